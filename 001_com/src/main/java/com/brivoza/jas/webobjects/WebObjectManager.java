/*
 * Caches a session's user-defined-object (UDO) lists and security rows, and answers whether a
 * category, feature, action, data-browser table or view, or default form may be used. Object lists
 * live in mWebObjectTable under a "category|app|form" key from buildWOKey. A parallel flag table,
 * mWOCompleteFlag, records for the same key whether loading is in progress or complete. Readers
 * such as getWebObjectTable and getTableViewObject poll that flag up to five times, 100 ms apart,
 * before reading, so a loader should call setWebObjectInProcess, then setWebObject, then
 * setWebObjectListCompleted. Feature, action and link checks read WebObjectUDCSecurityModel
 * entries from mWebObjectUDCTable, which this class never fills itself but exposes through
 * getWebObjectUDCTable.
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectID;
import com.brivoza.jas.JASProperty;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.security.JDESecurityConstants;
import com.brivoza.jas.security.wosecurity.WebObjectUDCSecurityModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class WebObjectManager {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(WebObjectManager.class);

    /**
     * Maps a buildWOKey key to that key's table of objects. setWebObject replaces the entry
     * wholesale. The map is null after cleanUp until setWebObject recreates it.
     */
    private Hashtable mWebObjectTable;
    /**
     * Maps WebObjectUDCSecurityModel.buildKey(SY, RT, feature) to a security model. The "H95","UF"
     * entry for a feature is the feature-level gate, and its UDO SY/RT values may point to a
     * second entry used for create, publish and reserve checks.
     */
    private Hashtable mWebObjectUDCTable;
    /**
     * Created lazily by setCurrentWorkingUDO; null simply means nothing has been stored yet.
     */
    private Hashtable mUDOWorkingObj;
    /**
     * Values are "flag|marker|timestamp". Flag "2" means in process and "1" means complete. Marker
     * "1" is set at completion, and resetWebObjectCache switches it to "0" on its first check.
     */
    private Hashtable mWOCompleteFlag;
    private boolean mIsDatabrowserAvailable;
    /**
     * Tri-state: -1 means not yet checked, 1 means the UDC is set up, 0 means it is not.
     * isDatabrowserUDCSetup resolves it once and it is never reset.
     */
    private int mIsDatabrowserUDCSet;

    private static final String TABLE_TYPE = "TABLE";
    private static final String VIEW_TYPE = "VIEW";
    private static final String WO_INPROCESS_FLAG_CODE = "2";
    private static final String WO_COMPLETE_FLAG_CODE = "1";

    /**
     * Keys are seven pipe-separated parts ending in "*BASE"; values are the access flags read by
     * canAccessDefaultForm.
     */
    private HashMap<String, Boolean> defaultFormAccessMap;

    public WebObjectManager() {
        mWebObjectTable = new Hashtable();
        mWOCompleteFlag = new Hashtable();
        mWebObjectUDCTable = new Hashtable();
        mUDOWorkingObj = null;
        mIsDatabrowserAvailable = false;
        mIsDatabrowserUDCSet = -1;
        defaultFormAccessMap = new HashMap<String, Boolean>();
    }

    public Hashtable getWebObjectUDCTable() {
        return mWebObjectUDCTable;
    }

    /**
     * Returns null when nothing is cached, when the list for the key does not complete within the
     * wait, when the wait throws, or when the key is absent; otherwise it returns the live cached
     * table. Callers cannot tell these null cases apart.
     */
    public Hashtable getWebObjectTable(UserSession aUserSession, String aWebObjectCategory, String aApplicationID,
            String aFormID) {

        if (mWebObjectTable == null || mWebObjectTable.isEmpty())
            return null;

        Hashtable table = null;
        String key = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        // Computed before the wait so that an already completed list skips sleeping entirely.
        boolean isListCompleted = isWebObjectListCompleted(aWebObjectCategory, aApplicationID, aFormID);

        if (!isListCompleted) {
            try {
                int counter = 0;
                int maxAttempts = 5;
                // Waits at most 5 × 100 ms, about half a second, re-reading the flag each time.
                // After that it only logs and falls through with isListCompleted false, so the
                // method returns null.
                while (!isListCompleted && counter < maxAttempts) {
                    Thread.sleep(100);
                    counter++;
                    isListCompleted = isWebObjectListCompleted(aWebObjectCategory, aApplicationID, aFormID);
                }

                if (!isListCompleted && counter >= maxAttempts) {
                    StringBuffer aBuffer = new StringBuffer(286);
                    aBuffer.append("WebObjectManager.getWebObjectTable() -  UDO object failed");
                    aBuffer.append(" to get security in a timely manner. Category: ");
                    aBuffer.append(aWebObjectCategory + ", App: ");
                    aBuffer.append(aApplicationID + ", Form: ");
                    aBuffer.append(aFormID);
                    sE1Logger.app(7, aBuffer.toString(), null, null, null);
                }
            } catch (Exception ex) {
                StringBuffer aBuffer = new StringBuffer(286);
                aBuffer.append("WebObjectManager.getWebObjectTable() -  Exception has occurred. Category: ");
                aBuffer.append(aWebObjectCategory + ", App: ");
                aBuffer.append(aApplicationID + ", Form: ");
                aBuffer.append(aFormID + ". Exception: ");
                sE1Logger.severe(7, aBuffer.toString(), null, null, ex);
                return null;
            }
        }

        if (isListCompleted) {
            if (mWebObjectTable.containsKey(key)) {
                table = (Hashtable) mWebObjectTable.get(key);
                // The reload is requested after the table is read, so this caller gets the current
                // table even if a background refresh starts. reloadWebObjectCache only acts for
                // WATCHLIST once the refresh interval has elapsed.
                reloadWebObjectCache(aUserSession, aWebObjectCategory, aApplicationID, aFormID);
            }
        }
        return table;
    }

    /**
     * After this, getWebObjectTable returns null and the data-browser checks return false.
     * setWebObject, setWebObjectInProcess, setWebObjectListCompleted, removeWebObjectInProcess and
     * setCurrentWorkingUDO recreate their own tables when called again.
     */
    public void cleanUp() {
        if (mWebObjectTable != null && !mWebObjectTable.isEmpty()) {
            Hashtable table;
            Enumeration enumerator = mWebObjectTable.elements();
            while (enumerator.hasMoreElements()) {
                table = (Hashtable) enumerator.nextElement();
                // Inner tables are cleared in place, so a table a caller obtained earlier from
                // getWebObjectTable is emptied too.
                if (table != null && table.size() > 0)
                    table.clear();
                table = null;
            }
            mWebObjectTable.clear();
        }
        mWebObjectTable = null;

        if (mWOCompleteFlag != null && !mWOCompleteFlag.isEmpty()) {
            mWOCompleteFlag.clear();
        }
        mWOCompleteFlag = null;

        if (mWebObjectUDCTable != null && !mWebObjectUDCTable.isEmpty()) {
            mWebObjectUDCTable.clear();
        }
        mWebObjectUDCTable = null;

        if (mUDOWorkingObj != null && !mUDOWorkingObj.isEmpty()) {
            mUDOWorkingObj.clear();
        }
        mUDOWorkingObj = null;
    }

    public void setDatabrowserAvailability(boolean aDatabrowserAvail) {
        mIsDatabrowserAvailable = aDatabrowserAvail;
    }

    public boolean isDatabrowserAvailable() {
        return mIsDatabrowserAvailable;
    }

    /**
     * Only the first call consults the NetManager. Later calls return the cached answer and ignore
     * the argument.
     */
    public boolean isDatabrowserUDCSetup(NetManager aNetManager) {
        boolean isDataBrowseUDCSet = false;
        // validate the databrowser UDC setup for the first login
        // after that, mIsDatabrowserUDCSet should be > -1
        if (mIsDatabrowserUDCSet == -1) {
            if (WebObjectUDCSecurityModel.isDatabrowserUDCSetup(aNetManager))
                mIsDatabrowserUDCSet = 1;
            else
                mIsDatabrowserUDCSet = 0;
        }

        if (mIsDatabrowserUDCSet == 1)
            isDataBrowseUDCSet = true;

        return isDataBrowseUDCSet;
    }

    /**
     * A null object table from the utilities is ignored, and any existing entry for the key is
     * kept.
     */
    public void setWebObject(WOCacheDataUtilities aWOCacheDataUtilities) {
        Hashtable webObjectTable = aWOCacheDataUtilities.getWOObjectTable();
        String key = buildWOKey(aWOCacheDataUtilities.getWebObjectCategory(),
                aWOCacheDataUtilities.getApplicationID(), aWOCacheDataUtilities.getFormID());

        if (webObjectTable != null) {
            if (mWebObjectTable == null) {
                mWebObjectTable = new Hashtable();
            }
            if (mWebObjectTable.containsKey(key)) {
                Hashtable table = (Hashtable) mWebObjectTable.get(key);
                if (table != null) {
                    // The old table is cleared before it is replaced, so references handed out
                    // earlier by getWebObjectTable become empty rather than stale.
                    table.clear();
                    table = null;
                }
                mWebObjectTable.remove(key);
            }
            mWebObjectTable.put(key, webObjectTable);
        }
    }

    /**
     * Returns false only when this call registered the key as in process, which marks the caller
     * as the one that should load. Any existing flag, in process or complete, gives true. Example:
     * the first call stores "2|||" and returns false; a second call for the same key returns true.
     */
    public boolean setWebObjectInProcess(String aWebObjectCategory, String aApplicationID, String aFormID) {
        String key = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        boolean isWebObjectInProcessAlready = true;
        synchronized (key) {
            if (mWOCompleteFlag == null) {
                mWOCompleteFlag = new Hashtable();
            }
            if (!mWOCompleteFlag.containsKey(key)) {
                // String.split drops trailing empty strings, so "2|||" splits to the single part
                // "2". isWebObjectListCompleted therefore reads it as not complete, and
                // resetWebObjectCache finds only one part and does nothing.
                mWOCompleteFlag.put(key, WO_INPROCESS_FLAG_CODE + "|||");
                isWebObjectInProcessAlready = false;
            }
        }
        return isWebObjectInProcessAlready;
    }

    /**
     * Overwrites whatever flag the key had, including one that was never marked in process.
     */
    public void setWebObjectListCompleted(String aWebObjectCategory, String aApplicationID, String aFormID) {
        if (mWOCompleteFlag == null) {
            mWOCompleteFlag = new Hashtable();
        }
        String key = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        if (mWOCompleteFlag.containsKey(key))
            mWOCompleteFlag.remove(key);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String aCreateDate = dateFormat.format(calendar.getTime());

        // The stored value is flag "1", marker "1", then the current time in yyyyMMdd HH:mm:ss
        // form. Marker "1" tells resetWebObjectCache that no refresh check has run since
        // completion.
        String _value = WO_COMPLETE_FLAG_CODE + "|1" + "|" + aCreateDate;
        mWOCompleteFlag.put(key, _value);
    }

    /**
     * Removing the flag makes isWebObjectListCompleted false for the key, so readers wait, and it
     * lets setWebObjectInProcess claim the key again.
     */
    public void removeWebObjectInProcess(String aWebObjectCategory, String aApplicationID, String aFormID) {
        String key = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        synchronized (key) {
            if (mWOCompleteFlag == null) {
                mWOCompleteFlag = new Hashtable();
            }
            if (mWOCompleteFlag.containsKey(key)) {
                mWOCompleteFlag.remove(key);
            }
        }
    }

    /**
     * Only the first field decides. A missing key, an empty value or the in-process value "2|||"
     * all give false.
     */
    public boolean isWebObjectListCompleted(String aWebObjectCategory, String aApplicationID, String aFormID) {
        boolean complete = false;
        String value = getWebObjectCompletedString(aWebObjectCategory, aApplicationID, aFormID);
        if (value != null && value.length() > 0) {
            String[] split = value.split("\\|");
            if (split[0].equals(WO_COMPLETE_FLAG_CODE))
                complete = true;
        }
        return complete;
    }

    /**
     * A missing entry is logged unless the application id is null or "DATABROWSE"; the method
     * returns null in both cases.
     */
    private String getWebObjectCompletedString(String aWebObjectCategory, String aApplicationID, String aFormID) {
        if (mWOCompleteFlag == null) {
            sE1Logger.app(7,
                    "WebObjectManager.getWebObjectCompletedString() -  mWOCompleteFlag cache is NULL", null, null,
                    null);
            return null;
        }

        String aKey = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        String aWebObjectCompletedString = (String) mWOCompleteFlag.get(aKey);
        if (aWebObjectCompletedString == null && aApplicationID != null) {
            if (!aApplicationID.equals("DATABROWSE")) {
                StringBuffer aBuffer = new StringBuffer(286);
                aBuffer.append("WebObjectManager.getWebObjectCompletedString() - mWOCompleteFlag cache does not contain UDO category (");
                aBuffer.append(aWebObjectCategory);
                aBuffer.append(")");
                aBuffer.append(".  Either this UDO Category is missing from UDC H95|UO or the Special Hard Coded value is invalid");
                sE1Logger.app(7, aBuffer.toString(), null, null, null);
            }
        }

        return aWebObjectCompletedString;
    }

    /**
     * The feature-level check comes first, and a feature that is off short-circuits to false. For
     * DATABROWSE and TASKSEARCH that check alone decides. Any other feature also needs an entry
     * for exactly the given SY/RT whose isWebObjectAvailable is true, and a missing entry gives
     * false.
     */
    public boolean isWebObjectAvailable(String aSYvalue, String aRTvalue, String aWebObjectFeatureID) {

        boolean isAvailable = isWebObjectFeatureAvailable(aWebObjectFeatureID);

        if (!isAvailable || aWebObjectFeatureID.equals("DATABROWSE")
                || aWebObjectFeatureID.equals("TASKSEARCH")) {
            return isAvailable;
        } else {
            String key = WebObjectUDCSecurityModel.buildKey(aSYvalue, aRTvalue, aWebObjectFeatureID);
            WebObjectUDCSecurityModel aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
            isAvailable = false;
            if (aSecurityObj != null) {
                isAvailable = aSecurityObj.isWebObjectAvailable();
            }
        }

        return isAvailable;
    }

    /**
     * Two-level lookup: the feature's "H95","UF" entry must exist and be available. Its
     * content-link table is then searched by linkID, and that link entry's own feature flag is
     * returned. Any missing level gives false.
     */
    public boolean isWOContentLinkAvailable(String aWebObjectFeatureID, String linkID) {
        boolean isAvailable = false;
        String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);

        WebObjectUDCSecurityModel aSecurityObj = null;
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);

        if (aSecurityObj != null && aSecurityObj.isWebObjectFeatureAvailable()) {
            Hashtable table = aSecurityObj.getContentLinkTable();
            if (table != null) {
                aSecurityObj = (WebObjectUDCSecurityModel) table.get(linkID);
                if (aSecurityObj != null)
                    isAvailable = aSecurityObj.isWebObjectFeatureAvailable();
            }
        }
        return isAvailable;
    }

    /**
     * DATABROWSE is answered from the flag set through setDatabrowserAvailability, not from the
     * UDC table. Any other feature is read from its "H95","UF" entry and is false when absent.
     */
    public boolean isWebObjectFeatureAvailable(String aWebObjectFeatureID) {
        boolean isAvailable = false;
        if (aWebObjectFeatureID.equals("DATABROWSE"))
            isAvailable = mIsDatabrowserAvailable;
        else {
            String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);
            WebObjectUDCSecurityModel aSecurityObj = null;
            aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
            if (aSecurityObj != null)
                isAvailable = aSecurityObj.isWebObjectFeatureAvailable();
        }
        return isAvailable;
    }

    /**
     * Reads exactly the given SY/RT entry with no feature-level gate, unlike isWebObjectAvailable.
     */
    public boolean isWebObjectActionAvailable(String aSYvalue, String aRTvalue, String aWebObjectFeatureID) {
        boolean isAvailable = false;
        String key = WebObjectUDCSecurityModel.buildKey(aSYvalue, aRTvalue, aWebObjectFeatureID);
        WebObjectUDCSecurityModel aSecurityObj = null;
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
        if (aSecurityObj != null)
            isAvailable = aSecurityObj.isActionAvailable();
        return isAvailable;
    }

    /**
     * Does nothing when the feature entry is missing or unavailable. When the feature entry names
     * UDO SY/RT values, the call is delegated to the entry under those values instead of the
     * feature entry itself.
     */
    public void setWebObjectActionSecurityFeature(NetManager aNetManager, String aWebObjectFeatureID) {

        WebObjectUDCSecurityModel aSecurityObj = null;
        String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);

        if (aSecurityObj == null || !aSecurityObj.isWebObjectFeatureAvailable())
            return;

        if (aSecurityObj.getUDO_SYValue() != null && aSecurityObj.getUDO_RTValue() != null) {
            key = WebObjectUDCSecurityModel.buildKey(aSecurityObj.getUDO_SYValue(), aSecurityObj.getUDO_RTValue(),
                    aWebObjectFeatureID);
            aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
        }
        aSecurityObj.setWebObjectActionSecurityFeature(aNetManager);
    }

    /**
     * Same two-step resolution as setWebObjectActionSecurityFeature, returning the resolved
     * entry's canCreatePersonal, or false when the feature is missing or unavailable.
     */
    public boolean canCreateWebObjectFeature(String aWebObjectFeatureID) {
        boolean isAvailable = false;
        String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);
        WebObjectUDCSecurityModel aSecurityObj = null;
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);

        if (aSecurityObj == null || !aSecurityObj.isWebObjectFeatureAvailable())
            return isAvailable;

        if (aSecurityObj.getUDO_SYValue() != null && aSecurityObj.getUDO_RTValue() != null) {
            key = WebObjectUDCSecurityModel.buildKey(aSecurityObj.getUDO_SYValue(), aSecurityObj.getUDO_RTValue(),
                    aWebObjectFeatureID);
            aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
        }
        isAvailable = aSecurityObj.canCreatePersonal();
        return isAvailable;
    }

    /**
     * Same two-step resolution as setWebObjectActionSecurityFeature, returning the resolved
     * entry's canPublish.
     */
    public boolean canPublishWebObjectFeature(String aWebObjectFeatureID) {
        boolean isAvailable = false;
        String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);
        WebObjectUDCSecurityModel aSecurityObj = null;
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);

        if (aSecurityObj == null || !aSecurityObj.isWebObjectFeatureAvailable())
            return isAvailable;

        if (aSecurityObj.getUDO_SYValue() != null && aSecurityObj.getUDO_RTValue() != null) {
            key = WebObjectUDCSecurityModel.buildKey(aSecurityObj.getUDO_SYValue(), aSecurityObj.getUDO_RTValue(),
                    aWebObjectFeatureID);
            aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
        }
        isAvailable = aSecurityObj.canPublish();
        return isAvailable;
    }

    /**
     * Same two-step resolution as setWebObjectActionSecurityFeature, returning the resolved
     * entry's canReserve.
     */
    public boolean canReserveWebObjectFeature(String aWebObjectFeatureID) {
        boolean isAvailable = false;
        String key = WebObjectUDCSecurityModel.buildKey("H95", "UF", aWebObjectFeatureID);
        WebObjectUDCSecurityModel aSecurityObj = null;
        aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);

        if (aSecurityObj == null || !aSecurityObj.isWebObjectFeatureAvailable())
            return isAvailable;

        if (aSecurityObj.getUDO_SYValue() != null && aSecurityObj.getUDO_RTValue() != null) {
            key = WebObjectUDCSecurityModel.buildKey(aSecurityObj.getUDO_SYValue(), aSecurityObj.getUDO_RTValue(),
                    aWebObjectFeatureID);
            aSecurityObj = (WebObjectUDCSecurityModel) mWebObjectUDCTable.get(key);
        }
        isAvailable = aSecurityObj.canReserve();
        return isAvailable;
    }

    /**
     * Builds the cache key for a web object category, application and form.
     * 
     * @return String
     */
    private String buildWOKey(String aWOCategory, String aAppID, String aFormID) {
        // Examples: ("X","P01","W01") gives "X|P01|W01" and ("X","","W01") gives "X| |W01".
        // ("WATCHLIST",null,null) gives "WATCHLIST| ". Any DATABROWSE call gives
        // "DATABROWSE|DATABROWSE", so all tables share one key and one completion flag.
        StringBuffer buffer = new StringBuffer(80);
        buffer.append(aWOCategory);

        if (!aWOCategory.equals("DATABROWSE")) {
            // Blank or whitespace-only ids count as missing, but non-blank ids are appended
            // untrimmed, so " P01" and "P01" produce different keys.
            if (aAppID != null && aAppID.trim().length() > 0) {
                buffer.append("|");
                buffer.append(aAppID);
            } else
                buffer.append("| ");

            if (aFormID != null && aFormID.trim().length() > 0) {
                buffer.append("|");
                buffer.append(aFormID);
            }
        } else {
            buffer.append("|DATABROWSE");
        }
        return buffer.toString();
    }

    /**
     * Inherits getWebObjectTable's wait and its possible WATCHLIST reload. It is true only for a
     * table with at least one entry.
     */
    public boolean isWebObjectViewable(UserSession aUserSession, String aWebObjectCategory, String aApplicationID,
            String aFormID) {
        boolean _viewable = false;
        Hashtable webObjectTable = getWebObjectTable(aUserSession, aWebObjectCategory, aApplicationID, aFormID);
        if (webObjectTable != null && webObjectTable.size() > 0) {
            _viewable = true;
        }
        return _viewable;
    }

    /**
     * The cache key is always "DATABROWSE|DATABROWSE", so the wait covers the whole data-browser
     * list. Results are cached per file name in a "DATABROWSER|SECURITY" sub-table of that list.
     */
    private WOCacheData getTableViewObject(UserSession aUserSession, String fileNameOrAlias) {
        String key = buildWOKey("DATABROWSE", fileNameOrAlias, null);
        boolean isListCompleted = isWebObjectListCompleted("DATABROWSE", fileNameOrAlias, null);

        if (!isListCompleted) {
            try {
                int counter = 0;
                int maxAttempts = 5;
                while (!isListCompleted && counter < maxAttempts) {
                    Thread.sleep(100);
                    counter++;
                    isListCompleted = isWebObjectListCompleted("DATABROWSE", fileNameOrAlias, null);
                }

                if (!isListCompleted && counter >= maxAttempts) {
                    StringBuffer aBuffer = new StringBuffer(286);
                    aBuffer.append("WebObjectManager.getTableViewObject() -  UDO object failed");
                    aBuffer.append(" to get security in a timely manner. Category: ");
                    aBuffer.append("DATABROWSE" + ", Table or View: ");
                    aBuffer.append(fileNameOrAlias);
                    sE1Logger.app(7, aBuffer.toString(), null, null, null);
                }
            } catch (Exception ex) {
                StringBuffer aBuffer = new StringBuffer(286);
                aBuffer.append("WebObjectManager.getTableViewObject() -  Exception has occurred. Category: ");
                aBuffer.append("DATABROWSE" + ", Table or View: ");
                aBuffer.append(fileNameOrAlias + ". Exception: ");
                sE1Logger.severe(7, aBuffer.toString(), null, null, ex);
                return null;
            }
        }

        WOCacheData tableViewObject = null;

        ArrayList alternateWOID = new ArrayList();

        if (isListCompleted) {
            Hashtable table = null;
            Hashtable hashtable = null;
            Object[] WOKeys = null;
            // Trimming and upper-casing let " abc " and "ABC" share one cached entry.
            String fileName = fileNameOrAlias.trim().toUpperCase();

            if (mWebObjectTable.containsKey(key)) {
                table = (Hashtable) mWebObjectTable.get(key);
                String securityKey = "DATABROWSER|SECURITY";
                String userKey = "DATABROWSER|USER";
                String roleKey = "DATABROWSER|ROLE";
                String publicKey = "DATABROWSER|*PUBLIC";
                // Each user, role and public key list present is later passed, in the order USER,
                // ROLE, *PUBLIC, to setViewDatabrowserTableOrView, together with the shared
                // security table and the alternateWOID list.
                if (table.containsKey(securityKey))
                    hashtable = (Hashtable) table.get(securityKey);

                // A cache hit returns the stored entry without consulting any of the key lists.
                if (hashtable != null && hashtable.containsKey(fileName))
                    tableViewObject = (WOCacheData) hashtable.get(fileName);
                else {
                    // The security sub-table is attached to the list before it is filled, so
                    // entries built here stay cached for later calls.
                    if (hashtable == null) {
                        hashtable = new Hashtable();
                        table.put(securityKey, hashtable);
                    }

                    if (table.containsKey(userKey)) {
                        WOKeys = (Object[]) table.get(userKey);
                        WOCacheDataUtilities.setViewDatabrowserTableOrView(aUserSession, WOKeys,
                                "USER", fileName, hashtable, alternateWOID);
                    }

                    if (table.containsKey(roleKey)) {
                        WOKeys = (Object[]) table.get(roleKey);
                        WOCacheDataUtilities.setViewDatabrowserTableOrView(aUserSession, WOKeys,
                                "ROLE", fileName, hashtable, alternateWOID);
                    }

                    if (table.containsKey(publicKey)) {
                        WOKeys = (Object[]) table.get(publicKey);
                        WOCacheDataUtilities.setViewDatabrowserTableOrView(aUserSession, WOKeys,
                                "*PUBLIC", fileName, hashtable, alternateWOID);
                    }

                    // If no list produced any entry, the entries of the security table are passed
                    // as the key list for *PUBLIC.
                    if (hashtable == null || hashtable.size() < 1) {
                        WOKeys = ((Hashtable) table.get(securityKey)).values().toArray();
                        WOCacheDataUtilities.setViewDatabrowserTableOrView(aUserSession, WOKeys,
                                "*PUBLIC", fileName, hashtable, alternateWOID);
                    }
                }

                // When the lists produce no entry for the name, a default entry is built and
                // cached: *PUBLIC and unpublished. Later calls for that name then hit the cache,
                // and canViewDatabrowserTableOrBSVW answers false for it.
                if (hashtable == null || hashtable.size() < 1 || !hashtable.containsKey(fileName)) {
                    if (!hashtable.containsKey(fileName)) {
                        tableViewObject = new WOCacheData("DATABROWSE");
                        tableViewObject.setObjectID(fileName);
                        tableViewObject.setApplicationID("DATABROWSE");
                        tableViewObject.setFormName(fileName);
                        tableViewObject.setUserRole("*PUBLIC");
                        tableViewObject.setIsPublished(false);
                        hashtable.put(fileName, tableViewObject);
                    }
                } else {
                    if (hashtable.containsKey(fileName))
                        tableViewObject = (WOCacheData) hashtable.get(fileName);
                }
            }
        }

        if (!alternateWOID.isEmpty())
            alternateWOID.clear();
        alternateWOID = null;
        return tableViewObject;
    }

    /**
     * The gates run in order. Bad input or an empty cache gives false, and an unavailable data
     * browser gives false. If the data-browser UDC is not set up, the result is true with no
     * per-object security. Only otherwise is the table's own datasource flag read.
     */
    public boolean isDatasourceAllow(UserSession aUserSession, String fileNameOrAlias) {
        if (aUserSession == null || mWebObjectTable == null || mWebObjectTable.isEmpty() || fileNameOrAlias == null
                || fileNameOrAlias.trim().length() < 1) {
            return false;
        }

        if (!mIsDatabrowserAvailable)
            return false;

        // Resolves the tri-state lazily through the session's NetManager, so the next check sees 0
        // or 1.
        if (mIsDatabrowserUDCSet == -1)
            isDatabrowserUDCSetup(aUserSession.getNetManager());

        // no UDO or object security,
        if (mIsDatabrowserUDCSet == 0)
            return true;

        boolean datasourceAvail = false;
        WOCacheData tableViewObject = getTableViewObject(aUserSession, fileNameOrAlias);
        if (tableViewObject != null)
            datasourceAvail = tableViewObject.isDatasourceAllow();

        return datasourceAvail;
    }

    /**
     * Delegates with isONFly false, so an empty cache gives false.
     */
    public boolean canViewDatabrowserTableOrBSVW(UserSession aUserSession, String fileNameOrAlias) {
        return canViewDatabrowserTableOrBSVW(aUserSession, fileNameOrAlias, false);
    }

    /**
     * Reads FUNO from the first row returned by getF9860TableView. "VIEW" needs "BSVW" and "TABLE"
     * needs "TBLE", otherwise the result is false; no rows also gives false for these two types.
     * Any other type string gives true even when nothing was found. Example: type "TABLE" with
     * FUNO "BSVW" returns false.
     */
    public boolean isTableOrBSVWExisted(UserSession aUserSession, String fileNameOrAlias, String type) {
        JASResultSet tableViewResultSet = WOCacheDataUtilities.getF9860TableView(aUserSession, fileNameOrAlias);

        if (tableViewResultSet != null && tableViewResultSet.getRows() > 0) {
            String special = ((String) tableViewResultSet.getValue(0, "FUNO")).trim();
            final boolean isViewType = "VIEW".equals(type) && !special.trim().equals("BSVW");
            final boolean isTableType = "TABLE".equals(type) && !special.trim().equals("TBLE");
            if (isViewType || isTableType) {
                return false;
            }
        } else if ("VIEW".equals(type) || "TABLE".equals(type)) {
            return false;
        }
        return true;
    }

    /**
     * isONFly lets the check continue when the cache is empty but not null. Past the gates, the
     * answer is the table entry's published flag, so a name with no matching rule gets the
     * unpublished default entry and returns false.
     */
    public boolean canViewDatabrowserTableOrBSVW(UserSession aUserSession, String fileNameOrAlias, boolean isONFly) {
        if (aUserSession == null || mWebObjectTable == null || (mWebObjectTable.isEmpty() && !isONFly)
                || fileNameOrAlias == null || fileNameOrAlias.trim().length() < 1) {
            return false;
        }

        if (!mIsDatabrowserAvailable)
            return false;

        if (mIsDatabrowserUDCSet == -1)
            isDatabrowserUDCSetup(aUserSession.getNetManager());

        // no UDO or object security,
        if (mIsDatabrowserUDCSet == 0)
            return true;

        boolean isPublished = false;
        WOCacheData tableViewObject = getTableViewObject(aUserSession, fileNameOrAlias);
        if (tableViewObject != null)
            isPublished = tableViewObject.isPublished();

        return isPublished;
    }

    /**
     * Returns true only when the key's completion timestamp is older than the interval. The first
     * check after completion always returns false and restarts the clock.
     */
    private boolean resetWebObjectCache(String aWebObjectCategory, String aApplicationID, String aFormID) {
        // default value 2 hours
        String aRefreshInterval = JASProperty.getProperty("CACHE", "E1UDOCheckInterval", "7200000");

        long aTimeRange = -1;
        if (aRefreshInterval != null && aRefreshInterval.trim().length() >= 1) {
            aTimeRange = new Long(aRefreshInterval).longValue();
        }

        // A negative interval turns refresh off. Values below one minute are raised to 60000 ms,
        // so a setting of "30000" behaves as 60000.
        if (aTimeRange < 0) {
            // a negative interval disables the refresh
            aTimeRange = 0;
            return false;
        } else if (aTimeRange < 60000L) {
            // at least 1 minute
            aTimeRange = 60000L;
        }

        boolean needRefresh = false;
        String key = buildWOKey(aWebObjectCategory, aApplicationID, aFormID);
        String value = (String) mWOCompleteFlag.get(key);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();

        if (value != null) {
            String[] split = value.split("\\|");
            // Completion values split into three parts. The in-process value "2|||" gives one part
            // and is skipped, and so is a missing key.
            if (split != null && split.length > 1) {
                // Marker "1" appears only directly after setWebObjectListCompleted. This call
                // returns false and rewrites the value with marker "0", so the interval is
                // measured from the first check rather than from completion.
                if (split[1].equals("1")) {
                    // first check after loading: record the start of the refresh interval
                    String aCreateDate = dateFormat.format(calendar.getTime());
                    String _value = WO_COMPLETE_FLAG_CODE + "|0" + "|" + aCreateDate;
                    mWOCompleteFlag.remove(key);
                    mWOCompleteFlag.put(key, _value);
                } else {
                    try {
                        // Compares elapsed wall-clock time with the interval. Example: with
                        // 7200000 ms and a stamp 7260000 ms old, the elapsed time is larger, so a
                        // refresh is needed. A parse failure leaves the result false.
                        Date aRequestDate = dateFormat.parse(split[2]);
                        if (aTimeRange < (new Date().getTime() - aRequestDate.getTime()))
                            needRefresh = true;
                    } catch (Exception _e) {
                    }
                }
            }
        }
        return needRefresh;
    }

    public void reloadWebObjectCache(UserSession aUserSession, String aWebObjectCategory, String aApplicationID,
            String aFormID) {
        // Only WATCHLIST is ever reloaded. It needs both WATCHLIST availability under H95/UO and
        // an elapsed interval.
        if (aWebObjectCategory.equalsIgnoreCase("WATCHLIST")) {
            if (isWebObjectAvailable("H95", "UO", "WATCHLIST")
                    && resetWebObjectCache(aWebObjectCategory, null, null)) {
                ObjectID aObjectID = new ObjectID();
                aObjectID.setWebObjectCategory(aWebObjectCategory);
                if (aApplicationID != null)
                    aObjectID.setAppID(aApplicationID);
                if (aFormID != null)
                    aObjectID.setFormID(aFormID);

                // Dropping the in-process flag before starting the thread lets the key be claimed
                // again through setWebObjectInProcess.
                removeWebObjectInProcess(aWebObjectCategory, aApplicationID, aFormID);

                // The reload runs on a separate thread with the view-security constant, and this
                // method returns without waiting for it.
                WOUtilityManagerThreads _WOUtilityManagerThreads = new WOUtilityManagerThreads(aUserSession, aObjectID,
                        JDESecurityConstants.OWWEB_SEC_WOVIEW);
                _WOUtilityManagerThreads.start();
            }
        }
    }

    /**
     * Any old value is removed first, so passing null acts as a removal.
     */
    public void setCurrentWorkingUDO(String key, Object aValue) {
        if (mUDOWorkingObj == null) {
            mUDOWorkingObj = new Hashtable();
        }
        if (mUDOWorkingObj.containsKey(key))
            mUDOWorkingObj.remove(key);
        if (aValue != null)
            mUDOWorkingObj.put(key, aValue);
    }

    /**
     * Returns null when the map was never created, is empty, or lacks the key.
     */
    public Object getCurrentWorkingUDO(String key) {
        Object value = null;
        if (mUDOWorkingObj == null || mUDOWorkingObj.isEmpty()) {
            return null;
        }
        if (mUDOWorkingObj.containsKey(key))
            value = mUDOWorkingObj.get(key);

        return value;
    }

    public void addDefaultFormAccessEntry(String key, boolean isDefaultAccess) {
        // A duplicate key overwrites the earlier flag.
        defaultFormAccessMap.put(key, new Boolean(isDefaultAccess));
    }

    /**
     * Picks the most specific rule matching the request and returns its flag, or true when the
     * rebuilt key was never added. Null or blank version, user and role are treated as "*ALL", and
     * an empty version or a blank user or role matches only "*ALL" in that part.
     */
    public boolean canAccessDefaultForm(AppObjKey appObjKey, String user, String role) {
        String base = "*BASE";
        String all = "*ALL";
        boolean isEnabled = true;

        String[] defaultKey = new String[7];
        // With no match, the rebuilt key is seven "*ALL|" parts, and the result is true unless
        // exactly that key was added.
        Arrays.fill(defaultKey, all);
        String appID = appObjKey.getAppID();
        String form = appObjKey.getFormID();
        String version = appObjKey.getVersion();
        version = (version == null || version.equals("") || version.equals(null)) ? all : version;
        user = (user == null || user.trim().equals("") || user.equals(null)) ? all : user;
        role = (role == null || role.trim().equals("") || role.equals(null)) ? all : role;

        for (Map.Entry<String, Boolean> entry : defaultFormAccessMap.entrySet()) {
            // key parts: [1] application, [2] form, [3] version, [4] user, [5] role, [6] *BASE
            String[] key = entry.getKey().split("\\|");
            // A rule must match the application exactly, end in "*BASE", and have each of form,
            // version, user and role be "*ALL" or equal to the request; part 0 is never compared.
            if (!key[1].equals(appID) || !key[6].equals(base))
                continue;
            if (!((key[2].equals(all) || key[2].equals(form)) && (key[3].equals(all) || key[3].equals(version))
                    && (key[4].equals(all) || key[4].equals(user)) && (key[5].equals(all) || key[5].equals(role))))
                continue;

            // These three parts are taken from every match, even one that does not replace the
            // current best.
            defaultKey[0] = key[0];
            defaultKey[1] = key[1];
            defaultKey[6] = key[6];
            // A match replaces the best when it is specific at the first of form, version, user,
            // role where the best is still "*ALL". Example: best "X|P1|*ALL|*ALL|*ALL|*ALL|*BASE"
            // and match "X|P1|W1|*ALL|*ALL|*ALL|*BASE" copies the latter. Two matches specific at
            // different positions can replace each other, so the outcome can depend on HashMap
            // iteration order.
            if (defaultKey[2].equals(all) && !key[2].equals(all)) {
                System.arraycopy(key, 0, defaultKey, 0, defaultKey.length);
                continue;
            }
            if (defaultKey[3].equals(all) && !key[3].equals(all)) {
                System.arraycopy(key, 0, defaultKey, 0, defaultKey.length);
                continue;
            }
            if (defaultKey[4].equals(all) && !key[4].equals(all)) {
                System.arraycopy(key, 0, defaultKey, 0, defaultKey.length);
                continue;
            }
            if (defaultKey[5].equals(all) && !key[5].equals(all)) {
                System.arraycopy(key, 0, defaultKey, 0, defaultKey.length);
            }
        }

        // A "|" is appended after every part except "*BASE", rebuilding the stored key format, for
        // example "X|P1|W1|*ALL|*ALL|*ALL|*BASE".
        StringBuilder buildDeafultendKey = new StringBuilder();
        for (String part : defaultKey) {
            buildDeafultendKey.append(part);
            if (!part.equals("*BASE")) {
                buildDeafultendKey.append("|");
            }
        }

        if (defaultFormAccessMap.containsKey(buildDeafultendKey.toString())) {
            isEnabled = defaultFormAccessMap.get(buildDeafultendKey.toString());
        }

        return isEnabled;
    }
}
