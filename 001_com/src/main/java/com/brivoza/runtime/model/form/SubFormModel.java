package com.brivoza.runtime.model.form;

import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;

/**
 * A subform: a form shown inside another form, reusable across forms, with or without a title bar,
 * possibly collapsible or a page of a wizard.
 */
public class SubFormModel extends FormModel
{
    private static final long serialVersionUID = 1L;

    /** Subform state bits: the subform is reusable. */
    private static final int REUSABLE = 0x01;

    /**
     * Fixed at construction from the spec's state flags; it has no setter.
     */
    private final boolean mReusable;
    /**
     * A title bar is on by default; collapsible, wizard page and suppressed wizard processing
     * start off.
     */
    private boolean mHasTitleSpace = true;
    private boolean mCollapsible = false;
    private boolean mWizardPage = false;
    private boolean mSuppressWizardProcessing = false;
    private int mTabIndex = 0;
    private Long mSaveButtonIDObject = null;

    public SubFormModel(FormSpec spec, FormInfo formInfo)
    {
        super(spec, formInfo);
        // Only bit 0x01 counts: state flags 0x03 and 0x01 both make the subform reusable, 0x02
        // does not.
        mReusable = 0 != (spec.bStateFlags & REUSABLE);
    }

    public boolean isReusable() { return mReusable; }
    public boolean hasTitleSpace() { return mHasTitleSpace; }
    public void setHasTitleSpace(boolean hasTitleSpace) { mHasTitleSpace = hasTitleSpace; }
    public void setCollapsible(boolean collapsible) { mCollapsible = collapsible; }
    public void setIsWizardPage(boolean wizardPage) { mWizardPage = wizardPage; }
    public void setSuppressWizardProcessing(boolean suppress) { mSuppressWizardProcessing = suppress; }

    /** The tab index the subform's controls start at. */
    public void setTabIndex(int index) { mTabIndex = index; }

    /** The Save button of the subform. */
    public void setSaveButtonIDObject(Long id) { mSaveButtonIDObject = id; }
}
