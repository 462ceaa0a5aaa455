package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.form.FormModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * The text search box of a form: it searches the text of the form's edit fields.
 */
public class VTTextSearch extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /** The fully qualified ids of the fields searched. */
    private final List mFields = new ArrayList();

    public VTTextSearch(ControlSpec spec)
    {
        super(spec);
    }

    /** Searches the edit fields of the form, out of its components by id. */
    public void setTextSearchFields(FormModel formModel, Hashtable components)
    {
        // Clearing first makes a repeated call replace the list rather than add to it, so ids are
        // not listed twice.
        mFields.clear();
        // Hashtable enumeration order is unspecified, so the list follows the table's order, not
        // the layout of the form.
        for (Enumeration e = components.elements(); e.hasMoreElements();)
        {
            Object component = e.nextElement();
            // Components of any other type in the table are passed over.
            if (component instanceof VTTextField)
            {
                mFields.add(((VTTextField) component).getFullyQualifiedId());
            }
        }
    }
}
