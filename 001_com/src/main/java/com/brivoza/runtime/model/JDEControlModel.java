package com.brivoza.runtime.model;

import java.io.Serializable;

/**
 * The state a control of the web client keeps beyond its component: whether a popup is associated
 * with it, how it behaves on a subform, and for a label whether it describes another control.
 */
public class JDEControlModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * All flags start false: no popup, no subform behaviour, and no described control.
     */
    private boolean mPopupAssociated = false;
    private boolean mDefaultActionOnSubForm = false;
    private boolean mCustomizedOnSubForm = false;
    private boolean mAssocDescription = false;

    public JDEControlModel()
    {
    }

    public void setPopupAssociated(boolean associated) { mPopupAssociated = associated; }

    /** The button does its default action (OK, Cancel ...) on a subform. */
    public void setDefaultActionOnSubForm(boolean defaultAction) { mDefaultActionOnSubForm = defaultAction; }

    /** The button's action on a subform is defined by its event rules. */
    public void setCustomizedOnSubForm(boolean customized) { mCustomizedOnSubForm = customized; }

    /** True for a label that shows the description of another control's value. */
    public boolean isAssocDescription() { return mAssocDescription; }
    public void setAssocDescription(boolean assocDescription) { mAssocDescription = assocDescription; }
}
