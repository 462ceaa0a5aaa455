package com.brivoza.runtime.vtcomponent.form;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.interfac.ISubForm;
import com.brivoza.runtime.model.MappingLink;
import com.brivoza.runtime.model.form.FormModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A subform: a form in a control of another form, which may hold subforms itself and maps its data
 * to its parent through a mapping link.
 */
public class VTSubForm extends VTForm implements ISubForm
{
    private static final long serialVersionUID = 1L;

    /**
     * The subform is taken to have title space until setHasTitleSpace turns it off.
     */
    private boolean mHasTitleSpace = true;
    private boolean mLeaf = false;
    private MappingLink mMappingLink = null;
    private final Map mChildSubForms = new HashMap();

    public VTSubForm(ControlSpec spec)
    {
        super(spec);
    }

    public void setFormModel(FormModel model) { setFormModelValue(model); }

    /** @return the controls of the subform. */
    public Collection getControls()
    {
        // setFormModel must be called first. The constructor leaves the model null, so this throws
        // NullPointerException until then.
        return getFormModel().getControls();
    }

    public void setHasTitleSpace(boolean hasTitleSpace) { mHasTitleSpace = hasTitleSpace; }
    public void setLeaf(boolean leaf) { mLeaf = leaf; }
    public void setMappingLink(MappingLink link) { mMappingLink = link; }

    /** Adds a subform held by this one, under its fully qualified id. */
    public void setChildSubForm(String fullyQualifiedId, VTSubForm child)
    {
        // A second child under the same id replaces the first.
        mChildSubForms.put(fullyQualifiedId, child);
    }
}
