package com.brivoza.jas.homepage;

import java.io.Serializable;

import org.w3c.dom.Document;

/**
 * Per-user UI state held as an XML document. It is Serializable, so implementations must keep
 * their state serializable.
 */
public interface UserUiStateStore extends Serializable {
    
    // constants for retrieval of specific ui state information
    final int UISTATE_CAROUSEL                  = 1;
    final int UISTATE_E1PAGES                   = 2;
    final int UISTATE_NATIVE_CONTAINER_EXITS    = 3;

    final String UISTATE_CAROUSEL_STRING                = "carousel";
    final String UISTATE_E1PAGES_STRING                 = "e1pages";
    final String UISTATE_PREVIEW_E1PAGE                 = "preview_e1page";

    /**
     * Attribute name and element names used when reading or writing values in the state document.
     */
    final String VALUE_ATTRIBUTE = "value";
    final String SEQUENCE_ELEMENT = "sequence";
    final String ACTIVE_ELEMENT = "active";
    final String ROLE_ELEMENT = "role";
    
    // carousel ui state elements for use with getUIStateElementValue and
    // setUIStateElementValue
    final String CARO_SIDE                  = "side";
    final String CARO_EXPANDED              = "expanded";
    final String CARO_ACTIVE_TAB            = "activeTab";
    final String CARO_TABS_SHOWN            = "tabsShown";
    final String CARO_LIST_EXPANDED_OCL     = "listExpandedOCL";
    final String CARO_LIST_EXPANDED_RR      = "listExpandedRR";
    final String CARO_LIST_EXPANDED_FAV     = "listExpandedFAV";
    final String CARO_WHICH_CAPTION         = "whichCaption";
    final String CARO_EXPANDED_USER_FOLDERS = "expandedUserFolders";
    final String CARO_OPEN_USER_FOLDERS     = "openUserFolders";
    final String CARO_SECTION_ORDER         = "caroSectionOrder";
    final String CARO_OPEN_FAV_FOLDER_IDS   = "openFavFolderIds";
    final String CARO_OPEN_SECTIONS_BACK_PATHS   = "openSectionsBackPaths";
    final String CARO_HIDDEN_DEFAULT_SECTIONS = "hiddenDefaultSections";
    
    // device types for use with getUIStateElementValue and
    // setUIStateElementValue
    final String DESKTOP_DEVICE   = "desktop";
    final String IOS_DEVICE       = "ios";
    final String ANDROID_DEVICE   = "android";
    final String UNDEFINED_DEVICE = "undefined";
    final String DEFAULT_DEVICE   = DESKTOP_DEVICE;
	/**
	 * Interface fields are implicitly static final, but the contents of this array can still be
	 * changed by any caller.
	 */
	final String[] supportedDeviceTypes = {DESKTOP_DEVICE,IOS_DEVICE,ANDROID_DEVICE};
    
    // String used in uiState xml document to indicate element having device
    // specific values underneath
    final String DEVICE_SPECIFIC_STRING = "deviceSpecificElements";

    // returns the XML doc representing the UI state, e.g.:
    //
    // <ui_state>
    // <carousel side="right" expanded="false" activeTab="openpages">
    // </carousel>
    // <e1pages>
    // <preview_e1page value="something here?"/>
    // </e1pages>
    // </ui_state>
    public Document getUIStateDoc();
    
    //
    // getter/setters for pieces of uistate document.
    // All are stored as attributes except for CARO_SECTION_ORDER and
    // CARO_HIDDEN_DEFAULT_SECTIONS which are stored as text contents inside
    // an sequence or active element respectively.
    public String getUIStateElementValue(String xpathToElement, String elementName);

	public void setUIStateElementValue(String xpathToElement, String elementName, String Value);
        
    /**
     * Device-aware variant. The device type picks one value under the element marked by
     * DEVICE_SPECIFIC_STRING.
     */
    public String getUIStateElementValue(String xpathToElement, String elementName, String deviceType);

	public void setUIStateElementValue(String xpathToElement, String elementName, String deviceType, String Value);
    

}
