package com.brivoza.runtime.model;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.JDEGridModel;

import java.util.HashMap;

/**
 * The model of a parent/child control: a grid whose rows form a tree, the column its node ids and
 * texts come from, and the key columns substituted between parent and child rows.
 */
public class JDEPCControlModel extends JDEControlModel
{
    private static final long serialVersionUID = 1L;

    private final Long mIDObject;
    private final JDETreeModel mTreeModel;
    private final JDEGridModel mGridModel;
    private HashMap mKeySubstitutionMap = new HashMap();
    /**
     * -1 means no node id column has been set yet.
     */
    private int mNodeIDColIndex = -1;
    private Object mNodeTextColIDObj = null;

    public JDEPCControlModel(ControlSpec spec, JDETreeModel treeModel, JDEGridModel gridModel)
    {
        // Only the id of the spec is kept, boxed as a Long, and the spec must not be null.
        mIDObject = Long.valueOf(spec.idObject);
        mTreeModel = treeModel;
        mGridModel = gridModel;
    }

    public JDEGridModel getGridModel() { return mGridModel; }

    public HashMap getKeySubstitutionMap() { return mKeySubstitutionMap; }
    /**
     * The map is stored as given. The getter returns that same map, so changes made through it
     * change this model.
     */
    public void setKeySubstitutionMap(HashMap map) { mKeySubstitutionMap = map; }

    public void setNodeIDColIndex(int index) { mNodeIDColIndex = index; }
    public void setNodeTextColIDObj(Object id) { mNodeTextColIDObj = id; }
}
