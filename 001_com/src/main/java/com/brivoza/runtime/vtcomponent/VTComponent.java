package com.brivoza.runtime.vtcomponent;

import com.brivoza.base.Rectangle;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.interfac.IControl;
import com.brivoza.runtime.interfac.IVTEventListener;
import com.brivoza.runtime.model.JDEControlModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;

import java.io.Serializable;

/**
 * A component of a form of the web client: its id, where it sits, its text, whether it is visible
 * and enabled, the form it belongs to and the command it issues.  The generator builds components
 * from control specs and saves them, serialized, with their form.
 */
public class VTComponent implements IControl, IVTEventListener, Serializable
{
    private static final long serialVersionUID = 1L;

    private Long mIDObject = null;
    private Rectangle mBounds = null;
    private String mTitle = null;
    private boolean mVisible = true;
    private boolean mEnabled = true;
    private int mControlOption = 0;
    private String mFullyQualifiedId = null;
    private String mActionCommand = null;
    private VTForm mFormOwner = null;
    private VTComponent mParentTabControl = null;
    /**
     * -1 until the component is placed on a tab page.
     */
    private int mTabPageNumber = -1;
    private boolean mDefaultFind = false;
    private boolean mFDAText = false;
    /**
     * Starts as a plain model; subclasses swap it through setModelValue.
     */
    private JDEControlModel mModel = new JDEControlModel();

    /**
     * For components not built from a spec, such as the root of a menu: id, bounds and text stay
     * null.
     */
    protected VTComponent()
    {
    }

    /** A component of the control the spec describes. */
    protected VTComponent(ControlSpec spec)
    {
        mIDObject = Long.valueOf(spec.idObject);
        // The spec values are copied into a new Rectangle, so later changes to the spec do not
        // move the component.
        mBounds = new Rectangle(spec.x, spec.y, spec.width, spec.height);
        mTitle = spec.szText;
        // The spec holds flags as chars and any non-zero char means set; bVisible is stated
        // directly, bDisabled is inverted into enabled.
        mVisible = '\0' != spec.bVisible;
        mEnabled = '\0' == spec.bDisabled;
    }

    public Long getIDObject() { return mIDObject; }
    protected void setIDObjectValue(Long id) { mIDObject = id; }

    public Rectangle getBounds() { return mBounds; }

    public void setBounds(int x, int y, int width, int height)
    {
        // Replaces the rectangle rather than changing it, so a Rectangle a caller got earlier
        // keeps the old bounds.
        mBounds = new Rectangle(x, y, width, height);
    }

    public String getTitle() { return mTitle; }
    public void setTitle(String title) { mTitle = title; }

    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    /** The option bits of the control (required entry, default find ...). */
    public int getControlOption() { return mControlOption; }
    public void setControlOption(int option) { mControlOption = option; }

    /** The id of the component within the forms and subforms that hold it. */
    public String getFullyQualifiedId() { return mFullyQualifiedId; }
    public void setFullyQualifiedId(String id) { mFullyQualifiedId = id; }

    public String getActionCommand() { return mActionCommand; }
    public void setActionCommand(String command) { mActionCommand = command; }

    public VTForm getFormOwner() { return mFormOwner; }
    public void setFormOwner(VTForm form) { mFormOwner = form; }

    /** The tab control, and its page, the component is on. */
    public void setParentTabControl(VTComponent tabControl) { mParentTabControl = tabControl; }
    public void setTabPageNumber(int page) { mTabPageNumber = page; }

    public JDEControlModel getModel() { return mModel; }
    protected void setModelValue(JDEControlModel model) { mModel = model; }

    /** True when the component's text comes from the form design text specs. */
    public void setIsFDAText(boolean fdaText) { mFDAText = fdaText; }

    /** True for the component that runs the find of its form when Enter is pressed. */
    public boolean isDefaultFind() { return mDefaultFind; }
    protected void setDefaultFind(boolean defaultFind) { mDefaultFind = defaultFind; }

    public String toString()
    {
        // Gives e.g. VTButton[12 &OK]; an unset id or text prints as null.
        return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "[" + mIDObject + " " + mTitle + "]";
    }
}
