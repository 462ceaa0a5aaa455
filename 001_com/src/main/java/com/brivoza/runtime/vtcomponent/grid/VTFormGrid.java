package com.brivoza.runtime.vtcomponent.grid;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.FormGridModel;
import com.brivoza.runtime.vtcomponent.VTComponent;

/**
 * The grid of a form: the grid itself, whether it keeps its size, its popups, and the form
 * variables shown in it.
 */
public class VTFormGrid extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private final FormGridModel mFormGridModel;
    private final VTGrid mGrid;
    /**
     * The three flags start false until their setters are called.
     */
    private boolean mFixedSize = false;
    private boolean mPopupAssociated = false;
    private boolean mSysDefaultPopup = false;
    /**
     * Both arrays are kept as passed, so later changes to them by the caller show through here.
     */
    private Object[] mGvIDs = null;
    private int[] mGvTypes = null;

    public VTFormGrid(FormGridModel model, VTGrid grid, ControlSpec spec)
    {
        super(spec);
        mFormGridModel = model;
        // The grid is fixed at construction, so getGrid always returns this one.
        mGrid = grid;
    }

    public VTGrid getGrid() { return mGrid; }

    public boolean isFixedSize() { return mFixedSize; }
    public void setFixedSize(boolean fixed) { mFixedSize = fixed; }

    public void associatePopup(boolean associated) { mPopupAssociated = associated; }
    public void sysDefaultPopup(boolean systemDefault) { mSysDefaultPopup = systemDefault; }

    /** The form variables shown in the grid, and their data types. */
    public void setGvIDs(Object[] ids) { mGvIDs = ids; }
    public void setGvTypes(int[] types) { mGvTypes = types; }
}
