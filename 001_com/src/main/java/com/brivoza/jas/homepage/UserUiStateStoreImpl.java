/*
 * Keeps one user's UI state as an XML DOM in memory and stores it as a UTF-8 byte blob in the
 * single F98950 row matched by the user id and the UI object type. Most public readers and setters
 * first reload the document through getUIStateDocFromDB, then read or edit the DOM, and the
 * setters finish with persistToDb. persistToDb re-fetches the row and then updates it, inserts it,
 * or does nothing when the stored copy already equals the one in memory. Values under e1pages are
 * grouped in a role element whose value attribute is the key from buildRoleKey. Names registered
 * under deviceSpecificElements are nested once more per device type, with desktop as the fallback.
 */
package com.brivoza.jas.homepage;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.XmlDocument;
import com.brivoza.database.base.JDBException;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Instance state is the current document, the owning session, the user id, the cached role key and
 * a transient flag recording whether the most recent table fetch threw; after deserialization that
 * flag starts false.
 */
public class UserUiStateStoreImpl implements UserUiStateStore, Serializable {

	private static E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.jas.homepage");

	/**
	 * The same table name goes both into every statement template and into each callTableIO call.
	 */
	private static final String F98950_TABLE = "F98950";

	/**
	 * Column names used in the where clauses of fetch and update and in the column list of an
	 * insert.
	 */
	private static final String USER_FIELD = "USER";
	private static final String BINDTA_FIELD = "BINDTA";
	private static final String UOTY_FIELD = "UOTY";
	private static final String OBNM_FIELD = "OBNM";
	private static final String FMNM_FIELD = "FMNM";
	private static final String ILST_FIELD = "ILST";
	private static final String VERS_FIELD = "VERS";
	private static final String LNGP_FIELD = "LNGP";
	private static final String SEQ_FIELD = "SEQ";

	/**
	 * Together with the user id, this object type picks out the one row that holds the document.
	 */
	private static final String UI_UO_TYPE = "UI";
	private static final String OBNM_VALUE = "E1PAGES";
	private static final String FMNM_VALUE = "E1PAGES";

	/**
	 * Fixed column values written only when a new row is inserted; updates touch only the blob.
	 */
	private static final BigDecimal SEQ_VALUE = new BigDecimal(0);
	private static final String LNGP_VALUE = "";
	private static final String ILST_VALUE = "";
	private static final String VERS_VALUE = "";

	/**
	 * Replaced on every reload from the database, so DOM nodes held from an earlier call may
	 * belong to a discarded document.
	 */
	private Document mUiDoc;
	private String mUserID;
	private UserSession mUsersession;
	/**
	 * Recomputed by buildRoleKey before each role lookup, so a role change in the session profile
	 * takes effect on the next call.
	 */
	private String mRoleKey;
	/**
	 * Set by performF98950Fetch and read by persistToDb, which refuses to write while it is true.
	 */
	private transient boolean mFetchFailed;

	private static final String ROOT_ELEMENT = "uistate";

	/**
	 * mUiDoc is still null here, so when the fetch finds no row or fails, getUIStateDocFromDB
	 * builds a fresh skeleton in memory; nothing is written until a setter persists.
	 */
	public UserUiStateStoreImpl(UserSession pUsersession, String pUserID) {
		super();

		mUserID = pUserID;
		mUsersession = pUsersession;
		mRoleKey = buildRoleKey();

		mUiDoc = getUIStateDocFromDB();
	}

	@Override
	public synchronized Document getUIStateDoc() {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized getUIStateDoc", null, null, null);
		}

		return mUiDoc;
	}

	/**
	 * Registers elementName as device-specific under parentName. For example, parentName "e1pages"
	 * and elementName "layout" on a document without markers append deviceSpecificElements, then
	 * e1pages, then an empty layout element to the root. Save errors are only logged; when the
	 * marker already exists the document is unchanged and persistToDb skips the write.
	 */
	public synchronized void makeStateElementDeviceSpecific(String parentName, String elementName) {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized makeStateElementDeviceSpecific", null, null, null);
		}

		mUiDoc = getUIStateDocFromDB();

		Element deviceSpecificElements = null;
		Element parentElement = null;
		Element childElement = null;
		Element deviceSpecificParentElement = null;

		NodeList deviceElemNodeList = mUiDoc.getElementsByTagName("deviceSpecificElements");
		// item(0) yields null for an empty list, which is how an absent marker section is
		// detected; getElementsByTagName searches all descendants, not only direct children.
		deviceSpecificElements = (Element) deviceElemNodeList.item(0);

		if (deviceSpecificElements != null) {
			NodeList parentElementNodeList = deviceSpecificElements.getElementsByTagName(parentName);
			parentElement = (Element) parentElementNodeList.item(0);

			if (parentElement != null) {
				NodeList childElementNodeList = parentElement.getElementsByTagName(elementName);
				childElement = (Element) childElementNodeList.item(0);

				if (childElement == null) {
					childElement = mUiDoc.createElement(elementName);
					parentElement.appendChild(childElement);
				}
			}
			else {
				deviceSpecificParentElement = mUiDoc.createElement(parentName);
				Element newChildElement = mUiDoc.createElement(elementName);
				deviceSpecificParentElement.appendChild(newChildElement);
				deviceSpecificElements.appendChild(deviceSpecificParentElement);
			}
		}
		else {
			deviceSpecificElements = mUiDoc.createElement("deviceSpecificElements");
			deviceSpecificParentElement = mUiDoc.createElement(parentName);
			Element newChildElement = mUiDoc.createElement(elementName);
			deviceSpecificParentElement.appendChild(newChildElement);
			deviceSpecificElements.appendChild(deviceSpecificParentElement);
			mUiDoc.getDocumentElement().appendChild(deviceSpecificElements);
		}


		try {
			persistToDb();
		}
		catch (JDBException jde) {
			sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, jde);
		}
		catch (IOException ioe) {
			sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, ioe);
		}
		catch (SAXException saxe) {
			sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, saxe);
		}
	}

	/**
	 * Read-only version of the lookup above: true only when the marker child exists under the
	 * first matching parent. It reads the current mUiDoc, so callers reload first.
	 */
	private boolean isStateElementDeviceSpecific(String parentName, String elementName) {
		boolean isDeviceSpecific = false;

		NodeList deviceElemNodeList = mUiDoc.getElementsByTagName("deviceSpecificElements");
		Element deviceSpecificElements = (Element) deviceElemNodeList.item(0);

		if (deviceSpecificElements != null) {
			NodeList parentElementNodeList = deviceSpecificElements.getElementsByTagName(parentName);
			Element parentElement = (Element) parentElementNodeList.item(0);

			if (parentElement != null) {
				NodeList childElementNodeList = parentElement.getElementsByTagName(elementName);
				Element childElement = (Element) childElementNodeList.item(0);

				if (childElement != null) {
					isDeviceSpecific = true;
				}
			}
		}

		return isDeviceSpecific;
	}

	/**
	 * Sets the field as well as returning it. With no row, or a fetch that threw, mUiDoc becomes
	 * null and createUiStateDoc builds the skeleton. If the fetch raises JDBException, the
	 * assignment never happens and the previous document stays.
	 */
	private synchronized Document getUIStateDocFromDB() {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized getUIStateDocFromDB", null, null, null);
		}

		try {
			mUiDoc = performF98950Fetch();

			if (mUiDoc == null) {
				createUiStateDoc();
			}
		}
		catch (JDBException jde) {
			sE1Logger.severe(20, "UserUiStateStoreImpl::getUIStateDoc ", null, null, jde);
		}

		return mUiDoc;
	}

	/**
	 * Returns the first element with this tag anywhere in the document in document order, or null,
	 * so a name also used deeper in the tree can match there.
	 */
	private Element getUIStateElement(String elementName) {
		NodeList nodelist = mUiDoc.getElementsByTagName(elementName);

		return (Element) nodelist.item(0);
	}

	@Override
	public String getUIStateElementValue(String elementName, String name) {
		return getUIStateElementValue(elementName, name, null);
	}

	@Override
	public synchronized String getUIStateElementValue(String elementName, String name, String deviceType) {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized getUIStateElementValue", null, null, null);
		}

		// The device-specific check runs against the document just reloaded from the database.
		mUiDoc = getUIStateDocFromDB();

		boolean isDeviceSpecificElement = isStateElementDeviceSpecific(elementName, name);

		mRoleKey = buildRoleKey();

		String retValue = null;
		if (elementName == null || name == null) {
			// Unable to retrieve value because element or value name is null
			sE1Logger.warn(5, "Error retrieving element " + name + " from UI state document.", null, null, null);
			return retValue;
		}

		Element elem = getUIStateElement(elementName);

		// The loop does not stop at the first match, so with duplicate role elements the last one
		// in document order is used; no matching role returns null.
		if (elementName.equals("e1pages")) {
			NodeList roles = elem.getElementsByTagName("role");
			Element tempElem = null;

			for (int i = 0; i < roles.getLength(); i++) {
				if (mRoleKey.equals(((Element) roles.item(i)).getAttribute("value"))) {
					tempElem = (Element) roles.item(i);
				}
			}

			if (tempElem != null) {
				elem = tempElem;
			}
			else {
				return null;
			}
		}

		if (elem != null) {
			if (isDeviceSpecificElement) {
				// getDeviceElement may move a node into a new desktop element; that move changes
				// only the in-memory document and is not persisted here.
				elem = getDeviceElement(elem, name, deviceType);
			}

			if (elem != null) {
				NodeList children = elem.getElementsByTagName(name);
				elem = (Element) children.item(0);
			}
		}

		if (elem == null) {
			return retValue;
		}
		else {
			// DOM getAttribute returns an empty string when the attribute is missing, so a found
			// element without a value yields "" rather than null.
			retValue = elem.getAttribute("value");
		}

		return retValue;
	}

	/**
	 * Fallback chain: requested type, then desktop, then migration. Example: a role holding layout
	 * directly and no device elements, asked for "tablet", finds neither tablet nor desktop. It
	 * moves layout into a new desktop element and returns that element, so the caller still reads
	 * the old value.
	 */
	private Element getDeviceElement(Element parent, String elementName, String deviceType) {
		// use desktop for the default device element
		if (deviceType == null || "undefined".equals(deviceType)) {
			deviceType = "desktop";
		}

		Element deviceElem = (Element) parent.getElementsByTagName(deviceType).item(0);
		if (deviceElem == null) {
			// no element found for the current device, so retrieve the value from the desktop element
			deviceType = "desktop";
			deviceElem = (Element) parent.getElementsByTagName(deviceType).item(0);
		}
		if (deviceElem == null) {
			Element elem = (Element) parent.getElementsByTagName(elementName).item(0);
			if (elem == null) {
				// Unable to retrieve value because the child element was not found in the document
				sE1Logger.warn(5, "Error retrieving element " + elementName + " from UI state document.", null, null, null);
				return null;
			}

			// move the existing value under a new device element
			Element tempDeviceElem = mUiDoc.createElement(deviceType);
			parent.removeChild(elem);
			tempDeviceElem.appendChild(elem);
			parent.appendChild(tempDeviceElem);

			deviceElem = tempDeviceElem;
		}

		return deviceElem;
	}

	@Override
	public synchronized void setUIStateElementValue(String elementName, String name, String value) {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized setUIStateElementValue", null, null, null);
		}

		mUiDoc = getUIStateDocFromDB();

        // debugPrint writes the freshly reloaded document to a file named from this prefix; any
        // failure there is swallowed.
        debugPrint("docBeforeUpdating");

		// Returns after the reload, so the in-memory document is still refreshed; a null or empty
		// value cannot be used to clear an entry.
		if (value == null || value.equals("")) {
			return ;
		}

		Element elementElem;
		Element nameElem;

		// A second lock, on the document object, taken inside this instance's monitor.
		synchronized(mUiDoc) {
			elementElem = getUIStateElement(elementName);

			if (elementElem == null) {
				elementElem = mUiDoc.createElement(elementName);
				nameElem = mUiDoc.createElement(name);
				nameElem.setAttribute("value", value);
				elementElem.appendChild(nameElem);

				mUiDoc.getDocumentElement().appendChild(elementElem);
			}
			else {
				NodeList children = elementElem.getElementsByTagName(name);
				nameElem = (Element) children.item(0);

				if (nameElem == null) {
					nameElem = mUiDoc.createElement(name);
					nameElem.setAttribute("value", value);
					elementElem.appendChild(nameElem);
				}
				else {
					nameElem.setAttribute("value", value);
				}
			}


			try {
				persistToDb();
			}
			catch (JDBException jde) {
				sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, jde);
			}
			catch (IOException ioe) {
				sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, ioe);
			}
			catch (SAXException saxe) {
				sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, saxe);
			}
		}
	}

	/**
	 * Device-specific variant; does nothing.
	 */
	@Override
	public void setUIStateElementValue(String elementName, String name, String value, String deviceType) {
	}

	/**
	 * Removes the stored values of every supported device type except desktop from the current
	 * role, leaving desktop values as the shared fallback. It does nothing when the role is
	 * missing.
	 */
	public synchronized void resetDeviceSpecificUIStateValues() {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized resetDeviceSpecificUIStateValues", null, null, null);
		}

		mUiDoc = getUIStateDocFromDB();

		// Arrays.asList is fixed-size and its remove would throw, so the list is copied before
		// desktop is removed.
		List<String> differentDeviceTypes = new ArrayList<String>(Arrays.asList(supportedDeviceTypes));

		differentDeviceTypes.remove("desktop");

		mRoleKey = buildRoleKey();

		// Relies on an e1pages element existing, which the skeleton from createUiStateDoc
		// provides.
		NodeList roles = getUIStateElement("e1pages").getElementsByTagName("role");
		Element roleElem = null;

		for (int i = 0; i < roles.getLength(); i++) {
			if (mRoleKey.equals(((Element) roles.item(i)).getAttribute("value"))) {
				roleElem = (Element) roles.item(i);
			}
		}

		if (roleElem == null) {
			return;
		}

		Element parentElem = roleElem;

		for (String device : differentDeviceTypes) {
			// drop every non-desktop device element of the current role
			Element deviceElem = (Element) parentElem.getElementsByTagName(device).item(0);
			if (deviceElem != null) {
				parentElem.removeChild(deviceElem);
			}
		}


		try {
			persistToDb();
		}
		catch (JDBException jde) {
			sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, jde);
		}
		catch (IOException ioe) {
			sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, ioe);
		}
		catch (SAXException saxe) {
			sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, saxe);
		}
	}

	/**
	 * A null device type is normalized to desktop by the three-argument overload.
	 */
	public void setUIStateE1PagesValue(String name, String value) {
		setUIStateE1PagesValue(name, null, value);
	}

	/**
	 * Role-scoped setter for e1pages. Example: key "R1" with no role element, a registered name
	 * "layout", device "tablet" and value "2col" appends a new role R1 element holding a tablet
	 * element whose layout has value 2col. An existing role or device element is reused, and an
	 * existing name only has its value replaced.
	 */
	public synchronized void setUIStateE1PagesValue(String name, String deviceType, String value) {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized setUIStateE1PagesValue", null, null, null);
		}

		mUiDoc = getUIStateDocFromDB();

		if (value == null || value.equals("")) {
			return ;
		}

		// Same normalization as getDeviceElement, so reads and writes agree on the default device
		// element.
		if (deviceType == null || "undefined".equals(deviceType)) {
			deviceType = "desktop";
		}

		mRoleKey = buildRoleKey();

		// Registration is looked up with "e1pages" as the parent, matching how
		// getUIStateElementValue checks it for this section.
		boolean isDeviceSpecificElement = isStateElementDeviceSpecific("e1pages", name);

		Element roleElem = null;
		Element e1pagesElem = null;
		Element nameElem = null;
		Element deviceElem = null;

		synchronized(mUiDoc) {
			e1pagesElem = getUIStateElement("e1pages");

			NodeList roles = e1pagesElem.getElementsByTagName("role");

			for (int i = 0; i < roles.getLength(); i++) {
				if (mRoleKey.equals(((Element) roles.item(i)).getAttribute("value"))) {
					roleElem = (Element) roles.item(i);
				}
			}

			if (roleElem == null) {
				roleElem = mUiDoc.createElement("role");
				roleElem.setAttribute("value", mRoleKey);
				nameElem = mUiDoc.createElement(name);
				nameElem.setAttribute("value", value);

				if (isDeviceSpecificElement) {
					deviceElem = mUiDoc.createElement(deviceType);
					deviceElem.appendChild(nameElem);
					roleElem.appendChild(deviceElem);
				}
				else {
					roleElem.appendChild(nameElem);
				}

				e1pagesElem.appendChild(roleElem);
			}
			else if (isDeviceSpecificElement) {
				deviceElem = (Element) roleElem.getElementsByTagName(deviceType).item(0);
				if (deviceElem == null) {
					deviceElem = mUiDoc.createElement(deviceType);
					nameElem = mUiDoc.createElement(name);
					nameElem.setAttribute("value", value);
					deviceElem.appendChild(nameElem);
					roleElem.appendChild(deviceElem);
				}
				else {
					NodeList children = deviceElem.getElementsByTagName(name);
					nameElem = (Element) children.item(0);
					if (nameElem == null) {
						nameElem = mUiDoc.createElement(name);
						nameElem.setAttribute("value", value);
						deviceElem.appendChild(nameElem);
					}
					else {
						nameElem.setAttribute("value", value);
					}
				}
			}
			else {
				NodeList children = roleElem.getElementsByTagName(name);
				nameElem = (Element) children.item(0);

				if (nameElem == null) {
					nameElem = mUiDoc.createElement(name);
					nameElem.setAttribute("value", value);
					roleElem.appendChild(nameElem);
				}
				else {
					nameElem.setAttribute("value", value);
				}
			}


			try {
				persistToDb();
			}
			catch (JDBException jde) {
				sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, jde);
			}
			catch (IOException ioe) {
				sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, ioe);
			}
			catch (SAXException saxe) {
				sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, saxe);
			}
		}
	}

	/**
	 * Carousel values are not role-scoped or device-scoped; the method relies on the carousel
	 * element that the skeleton creates.
	 */
	public synchronized void setUIStateCarouselValue(String name, String value) {
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(5, "entering synchronized setUIStateCarouselValue", null, null, null);
		}

		mUiDoc = getUIStateDocFromDB();

		if (value == null || value.equals("")) {
			return ;
		}

		Element nameElem = null;
		Element carouselElem = null;

		synchronized(mUiDoc) {
			carouselElem = getUIStateElement("carousel");

			NodeList children = carouselElem.getElementsByTagName(name);
			nameElem = (Element) children.item(0);

			if (nameElem == null) {
				nameElem = mUiDoc.createElement(name);
				nameElem.setAttribute("value", value);
				carouselElem.appendChild(nameElem);
			}
			else {
				nameElem.setAttribute("value", value);
			}


			try {
				persistToDb();
			}
			catch (JDBException jde) {
				sE1Logger.warn(20, "JDBException: Error saving the UI state information to the database", null, null, jde);
			}
			catch (IOException ioe) {
				sE1Logger.warn(20, "IOException: Error saving the UI state information to the database", null, null, ioe);
			}
			catch (SAXException saxe) {
				sE1Logger.warn(20, "SAXException: Error saving the UI state information to the database", null, null, saxe);
			}
		}
	}

	/**
	 * Does nothing when a document is already loaded. Otherwise it builds a uistate root holding
	 * e1pages, with one role element for the current key, and an empty carousel. It does not
	 * persist, so the first successful save inserts the row. If document creation throws, mUiDoc
	 * stays null.
	 */
	public void createUiStateDoc() {
		if (mUiDoc != null) {
			return;
		}

		try {
			mUiDoc = XmlDocument.createXmlDocument();
		} catch (Exception e) {
			return;
		}

		mRoleKey = buildRoleKey();

		Element docElem = mUiDoc.createElement(ROOT_ELEMENT);
		Element e1pagesElem = mUiDoc.createElement("e1pages");
		Element roleElem = mUiDoc.createElement("role");
		roleElem.setAttribute("value", mRoleKey);
		e1pagesElem.appendChild(roleElem);
		docElem.appendChild(e1pagesElem);
		docElem.appendChild(mUiDoc.createElement("carousel"));
		mUiDoc.appendChild(docElem);
	}

	/**
	 * Visits the root's direct children and removes those whose node name matches pElement's, then
	 * appends pElement as the last child.
	 */
	private void addUpdateElementToDoc(Element pElement) {
		Element docElem = mUiDoc.getDocumentElement();
		NodeList docNodeList = docElem.getChildNodes();

		if (docNodeList.getLength() > 0) {
			int position = 0;

			while ( position < docNodeList.getLength() ) {
				if (docNodeList.item(position).getNodeName().equals(pElement.getNodeName())) {
					docElem.removeChild(docNodeList.item(position));
				}
				++position;
			}
		}
		docElem.appendChild(pElement);
	}

	/**
	 * Single-row fetch of the blob column where USER and UOTY match. It returns null both when
	 * there is no row and when the call throws; only the latter sets mFetchFailed.
	 */
	private Document performF98950Fetch() throws JDBException
    {
        STemplate template = new STemplate(F98950_TABLE, NetConstants.FETCHSINGLE);

        template.addWhereColumn(USER_FIELD, mUserID, "=");		// where clause: user id
        template.addWhereColumn(UOTY_FIELD, UI_UO_TYPE, "=");	// UOTY
        template.addSelectColumn(BINDTA_FIELD);					// binary data field

        JASResultSet jasResultSet = null;
        // Reset on every fetch, so the flag always describes only the latest call; persistToDb
        // saves the old value before fetching again.
        mFetchFailed = false;

		try {
			NetManager netManager = mUsersession.getNetManager();
			DBResponse f98950DBResp = (DBResponse) netManager.callTableIO(F98950_TABLE, NetConstants.TABLEFETCHSINGLE, -1L, 1, template, NetManager.SYNC, null);
			jasResultSet = f98950DBResp.getJASResultSet();
		} catch (Exception e) {
			sE1Logger.severe(7, "Exception occurred when trying netManager.callTableIO", null, null, e);
			mFetchFailed = true;
			return null;
		}

		Document xmlDoc = null;
        // Only row 0 is read; a blob that fails to parse also yields null, as if no row existed.
        if (jasResultSet != null && jasResultSet.getRows() > 0) {
        	byte[] binX = (byte[]) jasResultSet.getValue(0, BINDTA_FIELD);
    		ByteArrayInputStream bArrIn = new ByteArrayInputStream(binX);
        	xmlDoc = byteArrayToXMLDocument(bArrIn);
        }

        return xmlDoc;
    }

    /**
     * Parses the stream as UTF-8; IO or parse errors are logged and give null instead of
     * propagating.
     */
    private Document byteArrayToXMLDocument(ByteArrayInputStream bArrIn) {
        String charEncoding = "UTF-8";
        Document xmlDoc = null;

        if (bArrIn != null) {
        	InputSource iSource = new InputSource(bArrIn);
        	iSource.setEncoding(charEncoding);

        	try {
        		xmlDoc = XmlDocument.createXmlDocument(iSource, false);
        	} catch (IOException e) {
        		sE1Logger.severe(5, "UserUiStateStoreImpl::byteArrayToXMLDocument(): IOException.", null, null, e);
        	} catch (SAXException e) {
        		sE1Logger.severe(5, "UserUiStateStoreImpl::byteArrayToXMLDocument(): SAXException.", null, null, e);
        	}
        }

    	return xmlDoc;
    }

    /**
     * Serializes the document into an in-memory UTF-8 stream; a null document or a write error
     * returns null.
     */
    private ByteArrayOutputStream byteArrayFromXMLDocument(Document xmlDoc) {
        String charEncoding = "UTF-8";
        ByteArrayOutputStream bArrOut = null;

        if (xmlDoc != null) {
        	try {
        		bArrOut = new ByteArrayOutputStream();
				BufferedWriter bWriter = new BufferedWriter(new OutputStreamWriter(bArrOut, charEncoding));
				XmlDocument.write(xmlDoc, bWriter);
			} catch(IOException e) {
        		bArrOut = null;

        		sE1Logger.severe(5, "UserUiStateStoreImpl::byteArrayFromXMLDocument(): IOException.", null, null, e);
        	} catch(TransformerException te) {
        		bArrOut = null;

        		sE1Logger.severe(5, "UserUiStateStoreImpl::byteArrayToXMLDocument(): SAXException.", null, null, te);
        	}
        }

    	return bArrOut;
    }

	/**
	 * Re-reads the stored document so that a write happens only when memory differs from the
	 * database. The choice between UPDATE and INSERT follows from whether a row exists.
	 */
	private synchronized void persistToDb() throws JDBException, SAXException, IOException {
		boolean recordFound = false;
		STemplate template = null;

		// Captured before the new fetch resets the flag. The IOException below is thrown when
		// either the caller's reload or this re-fetch failed, so a skeleton built after a failed
		// read never replaces a stored row.
		boolean docFromFailedFetch = mFetchFailed;
		Document currentDoc = performF98950Fetch();

		if (docFromFailedFetch || mFetchFailed) {
			throw new IOException("Unable to read the stored UI state before saving");
		}

		if (currentDoc != null) {
			// isEqualNode compares node names, attributes, values and children in order, so a call
			// that changed nothing makes no database round trip.
			if (currentDoc.isEqualNode(mUiDoc)) {
				// The UI Doc in memory is the same as what is available in DB.
				// No Update needed.
				return;
			}

			recordFound = true;
			template = new STemplate(F98950_TABLE, NetConstants.UPDATE);
		}
		else {
			template = new STemplate(F98950_TABLE, NetConstants.INSERT);
		}

		byte[] binArray = byteArrayFromXMLDocument(mUiDoc).toByteArray();
		template.addUpdateColumn(BINDTA_FIELD, binArray);
		NetManager netManager = null;

		DBResponse dbResp = null;
		netManager = mUsersession.getNetManager();
		try {
			if (recordFound) {
				template.addWhereColumn(USER_FIELD, mUserID, "=");	//where clause: user id
				template.addWhereColumn(UOTY_FIELD, UI_UO_TYPE, "=");		//uoty
				dbResp = (DBResponse) netManager.callTableIO(F98950_TABLE, NetConstants.UPDATETABLE, -1L, 1, template, NetManager.SYNC, null);
			}
			else {
				// A new row needs the fixed object, form, version and sequence values as well as
				// the key columns; an update only rewrites the blob.
				template.addUpdateColumn(OBNM_FIELD, OBNM_VALUE);
				template.addUpdateColumn(FMNM_FIELD, FMNM_VALUE);
				template.addUpdateColumn(ILST_FIELD, ILST_VALUE);
				template.addUpdateColumn(VERS_FIELD, VERS_VALUE);
				template.addUpdateColumn(LNGP_FIELD, LNGP_VALUE);
				template.addUpdateColumn(SEQ_FIELD, SEQ_VALUE);

				template.addUpdateColumn(USER_FIELD, mUserID);
				template.addUpdateColumn(UOTY_FIELD, UI_UO_TYPE);
				dbResp = (DBResponse) netManager.callTableIO(F98950_TABLE, NetConstants.INSERTTABLE, -1L, 1, template, NetManager.SYNC, null);
			}

			// instanceof also excludes a null response. An error reported by the database is
			// logged at application level and not thrown, so callers treat it as success.
			if (dbResp instanceof DBResponse) {
				if (dbResp.hasError()) {
					StringBuffer buffer = new StringBuffer(150);
					buffer.append("UserUiStateStoreImpl.persistToDb(): failed.");
					buffer.append("An error occurred while trying to update a record to database." + dbResp.getMOErrorDescription());

					sE1Logger.app(5, buffer.toString(), null, null, null);
				}
			}
		}
		catch(JASServiceException jase) {
			if(sE1Logger.isApp()) {
	            StringBuffer buffer = new StringBuffer(150);
	            buffer.append("UserUiStateStoreImpl.persistToDb(): failed.");
	            buffer.append("An error occurred while trying to update a record to database");
	            sE1Logger.app(5, buffer.toString(), null, null, jase);
	        }
		}
	}

	/**
	 * After this, getUIStateDoc returns null until a method that reloads from the database runs.
	 */
	public void cleanUp() {
		mUiDoc = null;
	}

	/*
	 *
	 * DOCUMENT DEBUG METHODS - These are helper methods with the purpose to help in debugging document elements
	 *
	 */

	private void debugPrint() {
		debugPrint(null, null);
	}

	private void debugPrint(Document pDoc) {
		debugPrint(pDoc, null);
	}

	private void debugPrint(String pPrefix) {
		debugPrint(null, pPrefix);
	}

	/**
	 * A null document means the current one. An existing file of the same name causes a random
	 * suffix from 0 to 99 to be added, for example prefix "docBeforeUpdating" becoming
	 * docBeforeUpdating42.xml. Every IO or transform error is ignored.
	 */
	private void debugPrint(Document pDoc, String pPrefix) {
		if (pDoc == null) {
			pDoc = mUiDoc;
		}

		FileOutputStream fos = null;
		BufferedWriter bWriter = null;
		String fPrint = null;

		if (pPrefix != null) {
			fPrint = "c:/logs/" + pPrefix + ".xml";
		}
		else {
			fPrint = "c:/logs/db_uiDoc.xml";
		}

    	File pFile = new File(fPrint);

		if (pFile.exists()) {
        	Random r = new Random();
        	if (pPrefix != null) {
        		fPrint = "c:/logs/" + pPrefix + r.nextInt(100) + ".xml";
        	}
        	else {
        		fPrint = "c:/logs/db_uiDoc" + r.nextInt(100) + ".xml";
        	}
        }

    	try {
    		fos = new FileOutputStream(fPrint);
    		bWriter = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
    		XmlDocument.write(pDoc,fos);
    		fos.close();
    		bWriter.close();
    	} catch (UnsupportedEncodingException uee) {
    	} catch (FileNotFoundException fnfe) {
    	} catch (IOException ioe) {
    	} catch (TransformerException te) {
    	}
	}

	/**
	 * Serializes with an identity transform, leaves out the XML declaration and removes every CR
	 * and LF so the whole document fits on one log line.
	 */
	private String debugDocToString(Document pDoc) {
		if (pDoc == null) {
			pDoc = mUiDoc;
		}

		Transformer transformer = null;
		TransformerFactory transfactory = TransformerFactory.newInstance();

		try {
			transformer = transfactory.newTransformer();
		} catch (TransformerConfigurationException tce) {
			System.out.println(tce.toString());
		}

		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();

		try {
			transformer.transform(new DOMSource(pDoc), new StreamResult(writer));
		} catch (TransformerException te) {
			System.out.println(te.toString());
		}

		String output = writer.getBuffer().toString().replaceAll("\n|\r", "");
		return output;
	}

	/**
	 * A user role other than "*ALL" is returned as-is. For "*ALL", a null active role or an active
	 * role of "*ALL" gives "*ALL", and any other active role is appended, as in "*ALL_MGR". That
	 * second branch also writes the result into mRoleKey.
	 */
	private String buildRoleKey() {
		// if the UserRole is not *ALL, simply return that value
		// otherwise we need to add ActiveRole
		if (! mUsersession.getUserProfile().getUserRole().equals("*ALL")) {
			return mUsersession.getUserProfile().getUserRole();
		}

		// put the ActiveRole after "*ALL_"
		String activeRolePart = mUsersession.getUserProfile().getActiveRole();
		if (activeRolePart == null || activeRolePart.equals("*ALL")
				|| ! mUsersession.getUserProfile().getUserRole().equals("*ALL")) {
			mRoleKey = mUsersession.getUserProfile().getUserRole();
		} else {
			mRoleKey = "*ALL_".concat(activeRolePart);
		}

		return mRoleKey;
	}
}
