package com.brivoza.runtime.generator.engine;

import com.brivoza.runtime.vtcomponent.grid.VTFormGrid;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What the generation of one form (or one named event rule) gathers and shares between the
 * control and event rule generation: the data type of each control, the columns and keys of the
 * business view, the form variables shown in the grid, the grid, and the data type an operand being
 * built is assigned to.
 */
public class DataCache
{
    /** What is generated: 1 the event rules of a named event rule, 2 a form. */
    private final int mKind;

    /**
     * The getters hand out these live tables, not copies; the generation fills them and reads them
     * back through the getters.
     */
    private final Hashtable mEVDTs = new Hashtable();
    /**
     * This is not final because setBVTables replaces the whole map.
     */
    private HashMap mBVTables = new HashMap();
    private final Vector mBVKeys = new Vector();
    private final Hashtable mGVList = new Hashtable();
    private final Hashtable mMoreFlags = new Hashtable();
    /**
     * The grid, the two tree columns and the type override stay null until they are set.
     */
    private VTFormGrid mFormGrid = null;
    private Object mTreeNodeColumnID = null;
    private Object mNodeIDColumn = null;
    private JdeEVDT mDataTypeOverride = null;

    /**
     * kind is 1 or 2, as described on mKind.
     */
    public DataCache(int kind)
    {
        mKind = kind;
    }

    /** @return the data type (Integer) of each control and grid column, by id. */
    public Hashtable getEVDTs() { return mEVDTs; }

    /** @return the columns (BCItem) of the business view, by table column (DBRef). */
    public HashMap getBVTables() { return mBVTables; }
    /**
     * Replaces the map: a map got earlier from getBVTables keeps the old entries.
     */
    public void setBVTables(HashMap tables) { mBVTables = tables; }

    /** @return the key columns (DBRef) of the business view. */
    public Vector getBVKeys() { return mBVKeys; }

    /** @return the form variables (GVERObject) shown in the grid, by id. */
    public Hashtable getGVList() { return mGVList; }

    /** @return the more flags of each grid column, by column number. */
    public Hashtable getMoreFlags() { return mMoreFlags; }

    public VTFormGrid getFormGrid() { return mFormGrid; }
    public void setFormGrid(VTFormGrid formGrid) { mFormGrid = formGrid; }

    /** The grid column whose values are the texts of the tree nodes. */
    public Object getTreeNodeColumnID() { return mTreeNodeColumnID; }
    public void setTreeNodeColumnID(Object id) { mTreeNodeColumnID = id; }

    /** The grid column whose values are the ids of the tree nodes. */
    public Object getNodeIDColumn() { return mNodeIDColumn; }
    public void setNodeIDColumn(Object id) { mNodeIDColumn = id; }

    /** The data type the operand being built is assigned to, or null. */
    public JdeEVDT getDataTypeOverride() { return mDataTypeOverride; }
    public void setDataTypeOverride(JdeEVDT type) { mDataTypeOverride = type; }
    /**
     * After the operand is built, this keeps its type from applying to the next operand.
     */
    public void clearDataTypeOverride() { mDataTypeOverride = null; }
}
