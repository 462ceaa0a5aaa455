/*
 * Builds the ordered list of pages a user may see and keeps per-user UI state for the "e1pages"
 * and "carousel" elements. setUGCSecurities takes the web object table from a WOCacheDataUtilities
 * and creates the UI state store. It turns each published object into a "pageID|role" string
 * through addToSecList, then writes a default sequence and per-device active page where none is
 * stored. resolveUIStateData returns a copy of that list, filtered by active role and reordered by
 * the stored sequence. cleanUp drops both the list and the store.
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.homepage.HomePageUtilities;
import com.brivoza.jas.homepage.UserUiStateStore;
import com.brivoza.jas.homepage.UserUiStateStoreImpl;
import com.brivoza.jas.net.NetManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class WebObjectUGCManager {
	
	/** Logging context. */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(WebObjectUGCManager.class);	
	/**
	 * Entries are "pageID|role" strings, unique by page ID. The list is null until
	 * setUGCSecurities builds it and again after cleanUp.
	 */
	private ArrayList mUGCSecurities = null;
	private UserUiStateStoreImpl mUiDocStore = null;
	/**
	 * addToSecList sets this false while it runs and true when it ends; it is set true at once
	 * when there is no object table.
	 */
	private boolean mIsSecCompleted = false;
	
	/**
	 * Set while the e1pages element is in the 'preview_e1page' state; 
	 * in that state the e1pages UI State values are not written.      */
	private boolean mPreviewE1PageActive = false;
	
	
	public WebObjectUGCManager() {
	}
	
	/**
	 * After this, getUGCSecurities returns null and getUiGenericSetting returns "" until
	 * setUGCSecurities runs again.
	 */
	public void cleanUp() {
		if (mUGCSecurities != null && !mUGCSecurities.isEmpty()) {
			mUGCSecurities.clear();
		}
		mUGCSecurities = null;
		
		if ( null != mUiDocStore ) {
			mUiDocStore.cleanUp();
		}
		mUiDocStore = null;
	}
	
	public ArrayList getUGCSecurities() {
		return mUGCSecurities;
	}
	
	
	public Hashtable getE1PageTable() {
		Hashtable secHT = null;
		if (mUGCSecurities != null && !mUGCSecurities.isEmpty()) {
			secHT = HomePageUtilities.getInstance().getHomePageTable(mUGCSecurities);
		}
		return secHT;
	}
	
	
	public String getUiCarouselSetting(String sState) {
		return getUiGenericSetting("carousel",
				sState, null);
	}
	
	public String getUiGenericSetting(String objElementName, String sState,
			String deviceType) {

		// Returns "" rather than null when no store exists, so callers that test the length treat
		// the setting as unset.
		String value = "";
		if (mUiDocStore != null) {
			value = mUiDocStore.getUIStateElementValue(objElementName, sState,
					deviceType);

		} else {
			sE1Logger.warn(7,
					"UI State type not created correctly.", null, null);
		}
		return value;
	}
	


	public void setUGCSecurities(UserSession sessn, WOCacheDataUtilities caches) {
		Hashtable secHT = null;
		// The store is created only when a cache is given; with no cache the method returns below
		// without one.
		if ( caches != null ) {		
			setUiDocStore(sessn);
			secHT = caches.getWOObjectTable();
		}
		
		// Any earlier list is left untouched here; the method only marks the list as completed.
		if (secHT == null || secHT.isEmpty()) {
			mIsSecCompleted = true;
			sE1Logger.debug(7, "Only one E1Page is published, not determining the Sequence Element and Active Element",null,null);
			return;
		}

		if (mUGCSecurities != null && !mUGCSecurities.isEmpty()) {
			mUGCSecurities.clear();
		}
		mUGCSecurities = null;
		mUGCSecurities = new ArrayList(secHT.size());
		// Scratch list of keys for unpublished objects, used only during this build.
		ArrayList slist = new ArrayList(secHT.size());
		addToSecList(sessn.getNetManager(), secHT, mUGCSecurities, slist, 0);

		if (slist.size() > 0) {
			slist.clear();
		}
		slist = null;
		
		// Stored values are read before any defaults are written, so the checks below see only
		// what was saved earlier. "sequence" is read once for all devices, while "active" is read
		// once per supported device type.
		String seqElement = getUiGenericSetting("e1pages",
				"sequence", null);
		
		String[] devTypes = UserUiStateStore.supportedDeviceTypes;
		
		String[] activeElements = new String[devTypes.length];
		
		for (int i = 0; i < devTypes.length; i++) {
			activeElements[i] = getUiGenericSetting("e1pages",
					"active", devTypes[i]);
		}
		
		String activeElement = "";
		
		// Joins the entries in list order, e.g. ["P1|R1","P2|*PUBLIC"] gives "P1|R1,P2|*PUBLIC".
		String defaultSeqElement = processSequenceString();
		String defaultActiveE1Page = "";
		
		// The list can be empty when no object was published or no page was valid; then no
		// defaults are written.
		if (mUGCSecurities.size() == 0) {
			sE1Logger.debug(7, "Only one E1Page is published, not determining the Sequence Element and Active Element",null,null);
			return;
		}
		
		// The first entry, in Hashtable enumeration order, becomes the default active page for
		// every device with no stored value.
		defaultActiveE1Page = (String) mUGCSecurities.get(0);
		
		// Check e1pages sequence, if not there, set it
		if ((seqElement == null) || (seqElement.length() == 0)) {
			sE1Logger.debug(7, "sequence element is empty, setting it at login time.",null,null);
			mUiDocStore.setUIStateE1PagesValue("sequence", defaultSeqElement);
		}

		// Check e1pages active, if not there, set it to default
		for (int i = 0; i < activeElements.length; i++) {
			activeElement = activeElements[i];
			
			if ((activeElement == null) || (activeElement.length() == 0)) {
				if ( defaultActiveE1Page != null &&
						defaultActiveE1Page.length() != 0 ) {
					sE1Logger.debug(7,"active element is empty, setting it at login time.",null,null);
					
					mUiDocStore.setUIStateE1PagesValue("active", devTypes[i],
							defaultActiveE1Page);					
				}
			}
		}
	}
	
	public void setUIStateData(String objElementName, String sState,
			String arrElementValue) {
		setUIStateData(objElementName, sState, null, arrElementValue);
	}
	 
	/**
	 * Needs the store created by setUiDocStore beforehand.
	 */
	public void resetDeviceSpecificUIStateValues() {
		mUiDocStore.resetDeviceSpecificUIStateValues();
	}
	
	/**
	 * Empties the list but keeps the instance, whereas cleanUp sets it to null.
	 */
	public void removeUGCSecurities() {
		if (mUGCSecurities != null && mUGCSecurities.size() > 0) {
			mUGCSecurities.clear();
		}
	}

	/**
	 * @param preview the mPreviewE1PageActive to set
	 */
	public void setPreviewE1PageActive(boolean preview) {
		mPreviewE1PageActive = preview;
	}

	/**
	 * @return the mPreviewE1PageActive
	 */
	public boolean isPreviewE1PageActive() {
		return mPreviewE1PageActive;
	}

	public void setUIStateData(String objElementName, String sState,
			String deviceType, String arrElementValue) {
		// The value "preview_e1page" only sets the preview flag and writes nothing. Any other
		// e1pages value goes to the store for the given device, and carousel values ignore the
		// device.
		if (objElementName.equals("e1pages")) {
			if (arrElementValue.equals("preview_e1page")) {
				setPreviewE1PageActive(true);
			} else {
				setPreviewE1PageActive(false);
				
				mUiDocStore.setUIStateE1PagesValue(sState,
						deviceType, arrElementValue);
			}
		} else if ((mUiDocStore != null)
				&& (objElementName.equals("carousel"))) {
			mUiDocStore.setUIStateCarouselValue(sState, arrElementValue);
		} else {
			sE1Logger
					.warn(7,
							"UI State type is not supported at this time. '"
									+ objElementName + "'", null, null);
		}
	}
	
	/**
	 * Returns a copy of the page list, restricted to the active role when the user
	 * role is *ALL, and ordered by the stored e1pages sequence.
	 */
	public ArrayList resolveUIStateData(UserSession sessn) {
		// A null or empty list is returned as it is, not copied.
		if (mUGCSecurities == null || mUGCSecurities.isEmpty()) {
			return mUGCSecurities;
		}
		
		ArrayList resolvedList = new ArrayList(mUGCSecurities.size());
		for (String secItem : (ArrayList<String>) mUGCSecurities) {
			resolvedList.add(secItem);
		}
		
		ArrayList removeList = new ArrayList();
		// Filtering applies only when the profile role is "*ALL" and a concrete active role is
		// set. The owner is the text after the last "|". With active role "R1" and user "USER1",
		// entries "P1|R1", "P2|R2" and "P3|*PUBLIC" keep P1 and P3.
		if (sessn.getUserProfile().getUserRole().equals("*ALL")
				&& sessn.getUserProfile().getActiveRole() != null
				&& !sessn.getUserProfile().getActiveRole().equals("*ALL")) {
			String activeRole = sessn.getUserProfile().getActiveRole();
			String userName = sessn.getUserProfile().getUserName();
			
			for (int i = 0; i < resolvedList.size(); i++) {
				String item = (String) resolvedList.get(i);
				String[] subs = item.split("\\|");
				String owner = subs[subs.length - 1];
				
				if (!activeRole.equals(owner) && !userName.equals(owner)
						&& !"*PUBLIC".equals(owner)) {
					removeList.add(item);
				}
			}
			
			// Removals are collected first, so the loop above does not skip items as indices
			// shift.
			if (!removeList.isEmpty()) {
				for (String item : (ArrayList<String>) removeList) {
					resolvedList.remove(item);
				}
			}
		}
		
		if (mUiDocStore == null) {
			return resolvedList;
		}
		if (mUiDocStore.getUIStateDoc() == null) {
			return resolvedList;
		}
		
		String seqElement = getUiGenericSetting("e1pages",
				"sequence", null);
		if (seqElement == null) {
			return resolvedList;
		}
		
		// Move each page to the position given by the stored sequence
		String[] seqItems = seqElement.split(",");
		// Sequence items are whole "pageID|role" strings, as processSequenceString writes them.
		// With list [A,B,C] and sequence "C,A", C moves from index 2 to 0, giving [C,A,B]; A is
		// then already at index 1 and stays. Items missing from the list are ignored, and pages
		// not named keep their relative order.
		for (int i = 0; i < seqItems.length; i++) {
			if (resolvedList.contains(seqItems[i]) && resolvedList.indexOf(seqItems[i]) != i) {
				resolvedList.remove(seqItems[i]);
				// i can reach past the end when the sequence names pages the filter removed, so
				// the item is appended instead.
				if (i < resolvedList.size()) {
					resolvedList.add(i, seqItems[i]);
				} else {
					resolvedList.add(seqItems[i]);
				}
			}
		}
		return resolvedList;
	}
	
	
	/**
	 * Returns "" for an empty list and expects the list to be non-null.
	 */
	private String processSequenceString() {
		StringBuffer sBuff = new StringBuffer(64);
		String seqString = "";
		
		if (mUGCSecurities.isEmpty()) {
			return seqString;
		}
		
		Iterator secItem = mUGCSecurities.iterator();

		while (secItem.hasNext()) {
			sBuff.append((String) secItem.next());
			
			if ( secItem.hasNext() ) {
				// Only append ',' if there exist more string to be appended.
				sBuff.append(",");
			}
		}
		seqString = sBuff.toString();
		return seqString;
	}
	
	public void setUiDocStore(UserSession sessn) {
		// The store is created once per manager, so later calls with another session keep the
		// first store. Making "active" device-specific lets each device type keep its own active
		// page, while "sequence" stays shared.
		if (mUiDocStore == null) {
			mUiDocStore = new UserUiStateStoreImpl(sessn, sessn.getUserName()
					.trim());
			mUiDocStore.makeStateElementDeviceSpecific(
					"e1pages", "active");
		}
	}
	
	public boolean isSecurityListCompleted() {
		return mIsSecCompleted;
	}
	
	public void setSecurityListCompleted(boolean flag) {
		mIsSecCompleted = flag;
	}	
	
	/**
	 * Builds a key for each cached object from its short-name ID, category and product code.
	 * Unpublished keys go into noE1PageSecList, and any later object with a recorded key is
	 * skipped, published or not. A published object gets a page ID from HomePageUtilities. A valid
	 * ID not yet in the list is added as "pageID|role", and seqid is raised by one for each entry
	 * added.
	 */
	private int addToSecList(NetManager netMgr, Hashtable secHT,
									 			 ArrayList secList,
									 			 ArrayList noE1PageSecList,
									 			 int seqid) {
		
		HomePageUtilities hpUtils = HomePageUtilities.getInstance();
		
		Enumeration secElements = secHT.elements();
		
		mIsSecCompleted = false;

		WOCacheData secData = null;
		boolean isActive = true;
		int secElementsCounter = 0;
		
		while (secElements.hasMoreElements()) {
			isActive = true;
			secData = (WOCacheData) secElements.nextElement();
			
			try {
				
				
				if (sE1Logger.isDebug()) {
					secElementsCounter++;
					sE1Logger.debug(7, "addToSecList has total " + secHT.size() + " records, handling :"
							+ secData.getWOShortNameID() + ",getWOObjectShortNameID:" + secData.getObjectName() + ", index = "+ secElementsCounter, null, null);
				}				
								
				String noPageFlag = HomePageUtilities.buildCacheKey(
						 																			   secData.getWOShortNameID(), 
						 																			   secData.getWOCategory(), 
						 																			   secData.getProductCode(), 
						 																			   " ");

				for (int x = 0; x < noE1PageSecList.size(); x++) {
					if ( ( noPageFlag != null )
							&& ( noPageFlag.equalsIgnoreCase((String)noE1PageSecList.get(x)) ) ) {
						isActive = false;
						break;
					}
				}								
				
				if (( !secData.isPublished() )&&( isActive )) {
					// Remember the unpublished object so it is skipped
					// without calling the server again.

					noE1PageSecList.add(noPageFlag);
					continue;
				}
				
				if ( !isActive ) {
					continue;
				}
				
				String E1PageID = hpUtils.getHomePageRec(netMgr, secData);				
				boolean existFlag = false;
				
				if ((E1PageID != null) && hpUtils.isHomePageValid(E1PageID)) {

					Iterator secItem=secList.iterator();
					String item = null;
					String[] subs = null;

					// Scans every entry and compares the part before "|". A page reached through
					// two objects is kept once, with the role of the first object enumerated.
					while (secItem.hasNext()) {
						item = (String) secItem.next();
						subs = item.split("\\|"); 
						
						if ( subs[0].equals(E1PageID.trim())) {
							existFlag = true;
						} 
						
					}
					
					if ( existFlag )
						continue;
					
					StringBuffer sBuff = new StringBuffer(64);
					
					sBuff.append(E1PageID.trim());  
					sBuff.append("|");
					// A null role throws here; the catch below logs the object and moves on to the
					// next one.
					sBuff.append(secData.getUserRole().trim());
					
					seqid++;
					secList.add(sBuff.toString());
				}				
				
			} catch (Exception e) {
				sE1Logger.severe(7, "addToSecList catched exception on object " + secData.getWOShortNameID(), null, null);
			}
		}
		
		mIsSecCompleted = true;
		return seqid;
	}
}
