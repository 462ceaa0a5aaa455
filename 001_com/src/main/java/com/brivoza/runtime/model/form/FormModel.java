package com.brivoza.runtime.model.form;

import com.brivoza.base.AppObjKey;
import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.interfac.ISubForm;
import com.brivoza.runtime.interfac.IVTEventListener;
import com.brivoza.runtime.model.BusinessView;
import com.brivoza.runtime.model.FormDS;
import com.brivoza.runtime.vtcomponent.VTComponent;
import com.brivoza.runtime.vtcomponent.VTMediaObject;
import com.brivoza.runtime.vtcomponent.VTTabPane;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The model of a form of the web client: the application and form it is, its business view, its
 * controls (by fully qualified id), the components that listen to their events, its hot keys and
 * media objects, and its data structure.
 */
public class FormModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Form style bits: media objects have a header, a detail structure. */
    private static final int MO_HEADER_STRUCTURE = 0x200000;
    private static final int MO_DETAIL_STRUCTURE = 0x400000;

    private final AppObjKey mAppObjKey;
    private final FormInfo mFormInfo;
    /**
     * The spec style is kept whole; the two media object getters test bits 0x200000 and 0x400000
     * of it.
     */
    private final int mStyle;
    /**
     * Not final, because setFormTitle replaces the text taken from the spec.
     */
    private String mFormTitle;
    private String mAppSystemCode = null;
    private final BusinessView mBusinessView;
    /**
     * Linked, so getControls gives insertion order; adding under an existing id replaces the
     * control but keeps its first place.
     */
    private final Map mControls = new LinkedHashMap();
    private final HashMap mVTEventListeners = new HashMap();
    private final List mHotkeyControls = new ArrayList();
    private final List mMediaObjects = new ArrayList();
    private final Map mControlsToInitializeAfterPostDialog = new LinkedHashMap();
    private FormDS mFormDataStructure = null;
    private String mBackGroundImage = null;
    private final Map mTextVariables = new HashMap();
    private final Map mTabPanes = new LinkedHashMap();

    public FormModel(FormSpec spec, FormInfo formInfo)
    {
        mAppObjKey = new AppObjKey(spec.szApplication, spec.szForm);
        // The spec mode is cast to short, so only its low 16 bits reach the key.
        mAppObjKey.setMode((short) spec.nMode);
        mFormInfo = formInfo;
        mStyle = spec.dwStyle;
        mFormTitle = spec.szText;
        // A null view name becomes empty and spaces around the name are dropped, so the business
        // view always gets a non-null name.
        mBusinessView = new BusinessView(null == spec.szView ? "" : spec.szView.trim());
    }

    public AppObjKey getAppObjKey() { return mAppObjKey; }

    public String getAppSystemCode() { return mAppSystemCode; }
    public void setAppSystemCode(String systemCode) { mAppSystemCode = systemCode; }

    public void setFormTitle(String title) { mFormTitle = title; }

    public BusinessView getBusinessView() { return mBusinessView; }

    /** Adds a control under its fully qualified id. */
    public void addControl(String fullyQualifiedId, VTComponent control)
    {
        mControls.put(fullyQualifiedId, control);
    }

    /** @return the controls, in the order they were added. */
    public Collection getControls()
    {
        return mControls.values();
    }

    /**
     * Removes a subform control that moved into another subform.
     * @return false if the id is not a subform of this form.
     */
    public boolean removeSubForm(String fullyQualifiedId)
    {
        // A missing id gives null, which is not an ISubForm, so unknown ids and other controls
        // return false and change nothing.
        if (mControls.get(fullyQualifiedId) instanceof ISubForm)
        {
            mControls.remove(fullyQualifiedId);
            return true;
        }
        return false;
    }

    /** Registers a component that listens to the events of the controls, under its key. */
    public void addVTEventListener(Object key, IVTEventListener listener)
    {
        mVTEventListeners.put(key, listener);
    }

    /**
     * Returns the map itself, so changes made by the caller change the form.
     */
    public HashMap getVTEventListeners() { return mVTEventListeners; }

    /** @return the controls reached by a hot key. */
    public List getHotkeyControls() { return mHotkeyControls; }

    public void addMO(VTMediaObject mediaObject)
    {
        mMediaObjects.add(mediaObject);
    }

    /** Registers a control to initialize again after the form returns from a dialog. */
    public void addControlsToInitializeAfterPostDialog(Object id, VTComponent control)
    {
        mControlsToInitializeAfterPostDialog.put(id, control);
    }

    /** @return true when the media objects of the form have a header structure. */
    public boolean getMoHeaderStructDefined() { return 0 != (mStyle & MO_HEADER_STRUCTURE); }

    /** @return true when the media objects of the grid rows have a detail structure. */
    public boolean getMoDetailStructDefined() { return 0 != (mStyle & MO_DETAIL_STRUCTURE); }

    public void setFormDataStructure(FormDS formDS) { mFormDataStructure = formDS; }

    /** The image shown behind the form. */
    public void setBackGroundImage(String image) { mBackGroundImage = image; }

    /** Sets the text of a text variable of the form, by its id. */
    public void setTextVariableValue(Long id, String text) { mTextVariables.put(id, text); }

    /** Registers a tab control of the form, by its id. */
    public void addTabPane(Long id, VTTabPane tabPane) { mTabPanes.put(id, tabPane); }

    public String toString()
    {
        // HeaderDetailModel prints as HeaderDetailModel[key], with the package dropped; a class
        // name with no dot is kept whole, since lastIndexOf gives -1.
        return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "[" + mAppObjKey + "]";
    }
}
