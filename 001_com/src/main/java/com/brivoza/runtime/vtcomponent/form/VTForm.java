package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.interfac.IControl;
import com.brivoza.runtime.interfac.ISubForm;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.vtcomponent.VTComponent;
import com.brivoza.runtime.vtcomponent.VTHyperMenuExit;
import com.brivoza.runtime.vtcomponent.VTTextSearch;
import com.brivoza.runtime.vtcomponent.grid.VTFormGrid;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * A form of the web client: its model, the components above and below its grid, its grid, its
 * menu exits, footer menu and text search.
 */
public class VTForm extends VTComponent
{
    private static final long serialVersionUID = 1L;

    private FormModel mFormModel;
    private final ArrayList mControlsAboveGrid = new ArrayList();
    private final ArrayList mControlsBelowGrid = new ArrayList();
    private VTFormGrid mFormGrid = null;
    private String mDefaultFindId = null;
    private String mFooterMenu = null;
    private Vector mFooterMenuItems = null;
    private Point mLowerRight = null;
    private VTHyperMenuExit mRootMenuExit = null;
    private VTTextSearch mTextSearch = null;

    public VTForm(FormModel formModel)
    {
        // Built without a ControlSpec; only the subform constructor passes one on.
        super();
        mFormModel = formModel;
    }

    /** A form that sits in a control of another form (a subform). */
    protected VTForm(ControlSpec spec)
    {
        // The model stays null here until a subform sets it, and until then getControl and
        // getVTEventListeners return null.
        super(spec);
    }

    public FormModel getFormModel() { return mFormModel; }
    protected void setFormModelValue(FormModel model) { mFormModel = model; }

    public void setIDObject(Long id) { setIDObjectValue(id); }

    public void addControlsAboveGrid(VTComponent control) { mControlsAboveGrid.add(control); }
    public void addControlsBelowGrid(VTComponent control) { mControlsBelowGrid.add(control); }
    /**
     * Returns the list itself, so a caller's changes alter the form's controls.
     */
    public ArrayList getControlsBelowGrid() { return mControlsBelowGrid; }

    public VTFormGrid getFormGrid() { return mFormGrid; }
    public void setFormGrid(VTFormGrid formGrid) { mFormGrid = formGrid; }

    /** @return the control of the form with the given id, or null. */
    public IControl getControl(Long id)
    {
        if (null == mFormModel)
        {
            return null;
        }
        for (Iterator it = mFormModel.getControls().iterator(); it.hasNext();)
        {
            // Every control of the model is cast to VTComponent; a control of any other kind would
            // throw ClassCastException.
            VTComponent control = (VTComponent) it.next();
            // id must not be null once the model has controls. A control whose own id is null just
            // does not match.
            if (id.equals(control.getIDObject()))
            {
                // If several controls share the id, the first in the model's order is returned.
                return control;
            }
        }
        return null;
    }

    /** @return the subform control of the form with the given id, or null. */
    public ISubForm getSubForm(Long id)
    {
        IControl control = getControl(id);
        // A control that exists but is not a subform also gives null.
        return (control instanceof ISubForm) ? (ISubForm) control : null;
    }

    /** @return the components that listen to the events of the form's controls, by key. */
    public HashMap getVTEventListeners()
    {
        return null == mFormModel ? null : mFormModel.getVTEventListeners();
    }

    /** The fully qualified id of the component that runs the find when Enter is pressed. */
    public void setDefaultFindId(String id) { mDefaultFindId = id; }

    public void setFooterMenu(String footerMenu) { mFooterMenu = footerMenu; }
    public void setFooterMenuItems(Vector items) { mFooterMenuItems = items; }

    /** The lower right corner of the lowest, rightmost control. */
    public void setLowerRight(Point lowerRight) { mLowerRight = lowerRight; }

    public void setRootMenuExit(VTHyperMenuExit root) { mRootMenuExit = root; }
    public void setTextSearch(VTTextSearch textSearch) { mTextSearch = textSearch; }
}
