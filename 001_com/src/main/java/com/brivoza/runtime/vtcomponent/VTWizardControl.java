package com.brivoza.runtime.vtcomponent;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The control that steps through the pages (subforms) of a wizard.
 */
public class VTWizardControl extends VTComponent
{
    private static final long serialVersionUID = 1L;

    /** The fully qualified ids of the page subforms, in page order. */
    private final List mPageIds;
    private boolean mSubformsReferenced = false;

    public VTWizardControl(ControlSpec spec, List pageIds)
    {
        super(spec);
        // Copied so that later changes to the caller's list do not change the pages.
        mPageIds = new ArrayList(pageIds);
    }

    /** Resolves the pages to the subforms of the wizard once its controls are all built. */
    public void setupSubformReference()
    {
        // Meant to run after all controls of the wizard are built; calling it again leaves the
        // flag set.
        mSubformsReferenced = true;
    }
}
