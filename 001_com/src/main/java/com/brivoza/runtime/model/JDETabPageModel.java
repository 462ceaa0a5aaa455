package com.brivoza.runtime.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * A page of a tab control: its id, title, the ids of its controls and whether it shows a subform.
 */
public class JDETabPageModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long mIDObject;
    private String mTitle;
    private final Vector mControls;
    private final boolean mSubform;
    /**
     * Pages start visible.
     */
    private boolean mVisible = true;

    public JDETabPageModel(Long id, String title, Vector controlIDs, boolean subform)
    {
        mIDObject = id;
        mTitle = title;
        // The vector is kept, not copied, so getControls returns the caller's own vector and
        // changes to it reach the page.
        mControls = controlIDs;
        mSubform = subform;
    }

    public Object getIDObject() { return mIDObject; }
    public void setTitle(String title) { mTitle = title; }

    /** @return the ids (Long) of the controls of the page. */
    public Vector getControls() { return mControls; }

    /** True when the page shows a subform, its only control. */
    public boolean isSubform() { return mSubform; }

    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
}
