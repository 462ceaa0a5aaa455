package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.JDEGridModel;
import com.brivoza.runtime.vtcomponent.VTComponent;
import com.brivoza.runtime.vtcomponent.form.VTForm;

import java.util.HashSet;
import java.util.Set;

/**
 * A grid: its model of columns, the rows shown on a page and the columns a popup is associated
 * with.
 */
public class VTGrid extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final JDEGridModel mGridModel;
    private int mPageSize = 0;
    private final Set mPopupColumns = new HashSet();

    public VTGrid(ControlSpec spec, JDEGridModel model, VTForm form)
    {
        super(spec);
        mGridModel = model;
        // The model is kept twice: here, typed as JDEGridModel for getModel, and in VTComponent.
        setModelValue(model);
        setFormOwner(form);
    }

    public JDEGridModel getModel() { return mGridModel; }

    /** The number of rows shown on a page. */
    public void setPageSize(int rows) { mPageSize = rows; }

    /** Associates a popup with the column of the given id, or removes it. */
    public void setPopupAssociated(boolean associated, int columnID)
    {
        if (associated)
        {
            // Kept in a set: associating a column twice keeps a single entry, and removing a
            // column that has no popup does nothing.
            mPopupColumns.add(Integer.valueOf(columnID));
        }
        else
        {
            mPopupColumns.remove(Integer.valueOf(columnID));
        }
    }
}
