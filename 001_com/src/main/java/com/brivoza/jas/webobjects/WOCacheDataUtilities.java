/*
 * Works out which web objects a user session may see for one category, application and form, by
 * matching the session's web-object view security entries against rows read through the V9860WB
 * business view. processWebObjSecurity marks the request as in process on the session, gets the
 * security through SecurityBroker and builds a fresh instance, then calls resolveWebObjects. That
 * method either takes the data-browser path, which scores one table or view and its data sources,
 * or runs getF9860WData for the user, group and public entries in that order, merging rows into
 * mWOObjectList by short-name ID. Short names that end up unpublished are dropped at the end.
 * setIsFromApplication must be called before resolveWebObjects, which sets the category,
 * application and form fields that the select builders read. appSecurityList caches run-permission
 * answers per application, form and version for the life of the instance.
 */
package com.brivoza.jas.webobjects;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.owsecurity.ApplicationSecurityEntry;
import com.brivoza.base.owsecurity.OWGenSecurity;
import com.brivoza.base.owsecurity.OWWebSecurity;
import com.brivoza.base.owsecurity.WOPublishSecurityEntry;
import com.brivoza.base.util.ObjectID;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.jas.UserSession;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.jas.security.JDESecurityConstants;
import com.brivoza.jas.security.SecurityBroker;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class WOCacheDataUtilities {
    /**
     * Class-wide logger; every failure path below logs and carries on instead of rethrowing, so
     * callers only ever see fewer or unpublished entries.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(WOCacheDataUtilities.class);
    private static final String NID_F9860W = "F9860W";
    private static final String NID_F9861W = "F9861W";
    /**
     * Table handles used only to qualify the field handles below; the query itself runs against
     * VIEW_V9860WB.
     */
    private static final JDBTable TABLE_F9860W = new JDBTable(NID_F9860W);
    private static final JDBTable TABLE_F9861W = new JDBTable(NID_F9861W);
    private static final String NID_V9860WB = "V9860WB";
    /**
     * getF9860WData selects through this business view, reading fields that are declared on
     * TABLE_F9860W and TABLE_F9861W.
     */
    private static final JDBBusinessView VIEW_V9860WB = new JDBBusinessView(NID_V9860WB);
    /**
     * Starting "previous" security level for the best-match searches. A real entry must compare
     * below or equal to 999 to be taken, depending on whether the search uses a strict or
     * non-strict comparison.
     */
    private static final int SEC_LEVEL_PREV = 999;
    /**
     * Starting role sequence for getDatasourceSecurity; because an entry is taken only when the
     * remembered sequence is less than or equal to its own, any entry with sequence -1 or higher
     * can be the first match.
     */
    private static final int ROLE_SEQ_PREV = -1;
    /**
     * WOBNM is the short-name ID; getF9860WData uses its value as the key of each object in
     * mWOObjectList.
     */
    private static final JDBField field_WOBNM = new JDBField(TABLE_F9860W, "WOBNM", 0);
    private static final JDBField field_WOOBNMS = new JDBField(TABLE_F9860W, "WOOBNMS", 0);
    private static final JDBField field_WOOBNML = new JDBField(TABLE_F9860W, "WOOBNML", 0);
    private static final JDBField field_WOTHRD = new JDBField(TABLE_F9860W, "WOTHRD", 0);
    private static final JDBField field_WOCAT = new JDBField(TABLE_F9860W, "WOCAT", 0);
    private static final JDBField field_OBNM = new JDBField(TABLE_F9860W, "OBNM", 0);
    private static final JDBField field_FMNM = new JDBField(TABLE_F9860W, "FMNM", 0);
    private static final JDBField field_VER = new JDBField(TABLE_F9860W, "VER", 0);
    private static final JDBField field_SY = new JDBField(TABLE_F9860W, "SY", 0);
    private static final JDBField field_SYR = new JDBField(TABLE_F9860W, "SYR", 0);
    /**
     * WOUSER and PATHCD filter the select in getF9860WData, and OID becomes each cached object's
     * object ID.
     */
    private static final JDBField field_WOUSER = new JDBField(TABLE_F9861W, "WOUSER", 0);
    private static final JDBField field_PATHCD = new JDBField(TABLE_F9861W, "PATHCD", 0);
    private static final JDBField field_OID = new JDBField(TABLE_F9861W, "OID", 0);
    /*
     * The list of security identifiers that produce a key that key in the
     * ApplicationSecurity Map
     */
    private static String[] m_AppVersionSecurityList = new String[] {"E1PAGE", "FORMEXTNS"};
    /**
     * Category, application and form of the current resolve; resolveWebObjects sets and trims
     * them, and buildKey, setF9860WSelect, getF9860WData and resolveDatabrowser read them.
     */
    private String mWOCat = null;
    private String mApplication = null;
    private String mFormName = null;
    /**
     * When true, setF9860WSelect filters on this instance's application and form plus the entry's
     * version, instead of the application and form held in each security entry.
     */
    private boolean mIsFromAppReq = false;
    /**
     * Keys are short-name IDs mapped to WOCacheData, plus on the data-browser path
     * "DATABROWSER|USER", "|ROLE" and "|*PUBLIC" mapped to raw entry arrays, and
     * "DATABROWSER|DATASOURCE" and "|SECURITY" mapped to nested Hashtables.
     */
    private Hashtable mWOObjectList = new Hashtable();
    /*
     * The ApplicationSecurity Map key = App|Form|Version the value = String
     * that is just 0 or 1
     */
    private Hashtable appSecurityList = new Hashtable();

    // Condensed key: category, application and form separated by '|'.
    public String buildKey() {
      // Trace: category CAT, application APP1 and form FRM1 give "CAT||APP1|FRM1", because a
      // separator is added after the category and again before the application. A blank
      // application gives "CAT||" followed by any form part. A blank form adds nothing. A null
      // category is appended as the text "null".
      StringBuffer sb = new StringBuffer(64);// Use an expected maximum length
                                             // here to create initially
      sb.append(mWOCat);
      sb.append("|");

      // Blank or null application still adds a separator, so the form, when present, always sits
      // after two separators from the category.
      if (mApplication == null || mApplication.trim().length() <= 0) {
        sb.append("|");
      } else {
        sb.append("|");
        sb.append(mApplication);
      }

      // No separator is added for a blank form, so keys with and without a form differ only in
      // their tail.
      if (mFormName == null || mFormName.trim().length() <= 0) {
      } else {
        sb.append("|");
        sb.append(mFormName);
      }

      return sb.toString();
    }

    public String getWebObjectCategory() {
        return mWOCat;
    }

    public String getApplicationID() {
        return mApplication;
    }

    public String getFormID() {
        return mFormName;
    }

    /**
     * Returns the instance's own table, unfiltered, including unpublished entries and any
     * DATABROWSER keys; changes made through it change this instance.
     */
    public Hashtable getWOObjectTable() {
        return mWOObjectList;
    }

    /*
     * Only Publish Object will be return
     */
    public Hashtable getWOObjectList() {
        // Returns null rather than an empty table when nothing has been resolved.
        if (mWOObjectList.isEmpty())
            return null;

        Enumeration enum2 = mWOObjectList.elements();
        // The returned copy is keyed by each entry's object ID (the OID column for rows from
        // getF9860WData), not by the short-name key of mWOObjectList.
        Hashtable tableList = new Hashtable();
        for (; enum2.hasMoreElements(); ) {
            WOCacheData objectData = (WOCacheData)enum2.nextElement();
            if (objectData.isPublished()) {
                tableList.put(objectData.getObjectID(), objectData);
            }
        }
        return tableList;
    }

    public void setIsFromApplication(boolean val) {
        // Takes effect only if set before resolveWebObjects runs, since the flag is read while the
        // selects are built.
        mIsFromAppReq = val;
    }

    public static void processWebObjSecurity(UserSession userSession, ObjectID objectData, int securityNo,
            boolean isFromAppRequest) {
        // The session reports whether this category, application and form has already been
        // resolved; if so the method returns before the try block, so the finally block does not
        // run either.
        boolean mWObjListComplete =
            userSession.setWebObjectInProcess(objectData.getWebObjectCategory(), objectData.getApplicationID(),
                objectData.getFormID());

        if (mWObjListComplete)
            return;

        try {
            // A category whose feature is not available to the session is skipped, but because
            // this return is inside the try, the finally block still marks the list completed.
            if (!userSession.isWebObjectFeatureAvailable(objectData.getWebObjectCategory()))
                return;

            SecurityBroker secBroker = new SecurityBroker();
            // Security for the requested security number; resolveWebObjects returns without work
            // when it is null or lacks web-object view control.
            OWWebSecurity owSecurity = secBroker.getOWWebSecurity(userSession, objectData, securityNo);
            // A new instance per call, so the object list and the application-security cache start
            // empty each time.
            WOCacheDataUtilities woUtility = new WOCacheDataUtilities();
            // Set the flag indicating where the request was launched from FDO
            // or APP
            woUtility.setIsFromApplication(isFromAppRequest);
            woUtility.resolveWebObjects(userSession, owSecurity, objectData.getWebObjectCategory(), objectData
                .getApplicationID(), objectData.getFormID());
            // Only a web-object view request for the PERSFORM category also records *BASE
            // default-form access entries on the session.
            if (securityNo == JDESecurityConstants.OWWEB_SEC_WOVIEW &&
                objectData.getWebObjectCategory().equals("PERSFORM")) {
                configureDefaultFormSecurity(userSession, owSecurity);
            }
            // Assign UGC Security
            if (securityNo == JDESecurityConstants.OWWEB_SEC_HOMEPAGE) {
                // Pass the resolved objects to UserSession
                userSession.setUGCSecurities(woUtility);
                // The instance's table is emptied right after setUGCSecurities receives it, so any
                // reference the session keeps to this same instance then sees an empty
                // mWOObjectList.
                woUtility.dispose();
            }
        } catch (Exception ecp) {
            // Any failure during resolving is logged as severe and not rethrown; the category is
            // still marked completed below.
            StringBuffer exMsg = new StringBuffer(286);
            exMsg.append("WOUtilityManagerThreads() had caught an exception for U-DO Cat (");
            exMsg.append(objectData.getWebObjectCategory() + ") :");
            sE1Logger.severe(7, exMsg.toString(), null, null, ecp);

        } finally {
            // The check is always true here, because the early return for a completed list happens
            // before the try; every path that enters the try therefore marks the list completed,
            // including failures.
            if (!mWObjListComplete)
                userSession.setWebObjectListCompleted(objectData.getWebObjectCategory(), objectData.getApplicationID(),
                    objectData.getFormID());
        }
    }

    /**
     * Picks the best data-source entry from the array stored under securityType, or returns null.
     * Only entries whose form is *DATASOURC or *ALL count; prodCode is compared with the product
     * code and sumProdCode with the reporting code, with *ALL matching anything. Among matches, an
     * entry with a lower role sequence than the chosen one never replaces it. A wildcard match
     * replaces it only at an equal or lower security level. An exact match on both codes is taken
     * regardless of level and ends the search.
     */
    private static WOPublishSecurityEntry getDatasourceSecurity(Hashtable woObjTable, String securityType,
            String prodCode, String sumProdCode) {
        WOPublishSecurityEntry dataSourceSecurity = null;
        boolean isMatChanged = false;
        String curProductCode = null;
        String curReportingCode = null;
        String curFormName = null;

        // A source type with no key, as when setDataSourceSecurity found no *DATASOURC entries,
        // yields null so the caller tries the next type.
        if (woObjTable.containsKey(securityType) == false)
            return (null);

        // The list stored under the requested security type is the one examined.
        Object[] securityList = (Object[])woObjTable.get(securityType);
        if (securityList == null || securityList.length < 1) {
            securityList = (Object[])woObjTable.get(securityType);
        }
        // An empty array also yields null.
        if (securityList == null || securityList.length <= 0)
            return (null);

        int previousSecurityLevel = SEC_LEVEL_PREV;
        int previousRoleSeq = ROLE_SEQ_PREV;
        for (int i = 0; i < securityList.length; i++) {
            WOPublishSecurityEntry objectData = (WOPublishSecurityEntry)securityList[i];
            curProductCode = objectData.getProductCode();
            curReportingCode = objectData.getReportingCode();
            curFormName = objectData.getFormName();
            int curSecLevel = objectData.getSecurityLevel();

            int curRoleSeq = objectData.getRoleSequence();

            boolean isFound = false;

            // Entries for any other form name are ignored entirely.
            if (curFormName.equals("*DATASOURC") || curFormName.equals("*ALL")) {
                // if product code and reporting code
                // are both *ALL
                if (curProductCode.equals("*ALL") && curReportingCode.equals("*ALL")) {
                    isFound = true;

                    // if either product code or reporting code
                    // is *ALL and the other has a value.
                } else if (curProductCode.equals("*ALL") || curReportingCode.equals("*ALL")) {

                    // if table have specific reporting code
                    if (curProductCode.equals("*ALL")) {
                        // With the product code wildcarded, only the reporting code has to match
                        // sumProdCode.
                        if (curReportingCode.equals(sumProdCode)) {
                            isFound = true;
                        }

                        // if table have specific product code
                    } else if (curReportingCode.equals("*ALL")) {
                        // With the reporting code wildcarded, only the product code has to match
                        // prodCode.
                        if (curProductCode.equals(prodCode)) {
                            isFound = true;
                        }
                    }

                    // Both codes are specific: an exact match ends the search.
                } else {
                    if (curProductCode.equals(prodCode) && curReportingCode.equals(sumProdCode)) {
                        isFound = true;
                        // Marks the exact match so the level test below is bypassed and the loop
                        // stops once it is taken.
                        isMatChanged = true;
                    }
                }

                if (isFound) {
                    // Role sequence is checked first; an entry at a lower sequence than the
                    // remembered one is passed over whatever its level.
                    if (previousRoleSeq <= curRoleSeq) {
                        // For wildcard matches a higher level loses, so at equal levels the later
                        // entry in the array replaces the earlier one.
                        if (isMatChanged == false && curSecLevel > previousSecurityLevel) {
                            isFound = false;
                        } else {
                            dataSourceSecurity = null;
                            dataSourceSecurity = objectData;
                            previousSecurityLevel = curSecLevel;
                            previousRoleSeq = curRoleSeq;
                            if (isMatChanged) {
                                // An exact product-and-reporting match is final; later entries are
                                // not examined.
                                break;
                            }
                            // Keep looking for a more specific entry.
                        }
                    } else {
                        // Lower role sequence than the remembered entry;
                        // continue looking...
                        isMatChanged = false;
                    }
                }
            }
        }
        return (dataSourceSecurity);
    } // private static WOPublishSecurityEntry
      // getDatasourceSecurity(Hashtable, String, String, String)

    private static boolean setTableDatasourceView(UserSession userSession, String prodCode, String sumProdCode) {
        // Returns whether data-source access for a table with these product and reporting codes is
        // published for the session. Sources are tried in the order USER, DATABROWSER|USER, ROLE,
        // DATABROWSER|ROLE, *PUBLIC, DATABROWSER|*PUBLIC, and the first that yields an entry
        // decides. The plain keys match those resolveDataSource writes and the DATABROWSER| keys
        // match those resolveDatabrowser writes; which table comes back is decided by
        // getWebObjectTable.
        Hashtable woObjTable =
            userSession.getWebObjectTable("DATABROWSE", "DATABROWSE", "*DATASOURC");
        WOPublishSecurityEntry dataSourceSecurity = null;
        boolean isPublished = false;

        // No table, or an empty one, means data-source access is not published.
        if (woObjTable == null || woObjTable.isEmpty())
            return isPublished;

        dataSourceSecurity = null;

        dataSourceSecurity = getDatasourceSecurity(woObjTable, "USER", prodCode, sumProdCode);
        if (dataSourceSecurity == null) {
            dataSourceSecurity = getDatasourceSecurity(woObjTable, "DATABROWSER|USER", prodCode, sumProdCode);
        }

        if (dataSourceSecurity == null) {
            dataSourceSecurity = getDatasourceSecurity(woObjTable, "ROLE", prodCode, sumProdCode);
            if (dataSourceSecurity == null) {
                dataSourceSecurity = getDatasourceSecurity(woObjTable, "DATABROWSER|ROLE", prodCode, sumProdCode);
            }
        }

        if (dataSourceSecurity == null) {
            dataSourceSecurity = getDatasourceSecurity(woObjTable, "*PUBLIC", prodCode, sumProdCode);
            if (dataSourceSecurity == null) {
                dataSourceSecurity = getDatasourceSecurity(woObjTable, "DATABROWSER|*PUBLIC", prodCode, sumProdCode);
            }
        }


        // At this point if, the dataSourceSecurity is not null,
        // set it to a boolean, and return.

        if (dataSourceSecurity != null) {
            // The chosen entry's own published flag is the answer; finding an entry is not enough
            // on its own.
            isPublished = dataSourceSecurity.isObjectPublished();
        }
        return isPublished;
    }


    // returnHashtable will have the table or view security flags.
    public static void setViewDatabrowserTableOrView(UserSession userSession, Object[] securityTable,
            String securityFlag, String tableOrViewName, Hashtable returnHashtable, ArrayList reflectionData) {
        // Decides whether the one table or view tableOrViewName is published for a single source
        // (securityFlag USER, ROLE or *PUBLIC) and merges the result into returnHashtable under
        // that name. reflectionData holds the F9860 lookup so the three calls from
        // resolveDatabrowser read F9860 only once. Wildcard entries (*ALL, *TABLE, *VIEW) are
        // scored by product and reporting code at strictly lower levels. An entry naming the table
        // exactly is taken at an equal or lower level and ends the scan.
        boolean isPublished = false;
        JASResultSet f9860Result = null;
        String sy = null;
        String syr = null;
        String funo = null;
        boolean isObjectFound = false;

        // A blank or null name adds nothing; resolveDatabrowser then falls back to its default
        // entry.
        if (tableOrViewName == null || tableOrViewName.trim().length() < 1)
            return;

        // Nothing to resolve for a name ending in *ALL
        if (tableOrViewName.endsWith("*ALL")) {
            return;
        }

        // Value should not be null
        if (securityTable == null || securityTable.length < 1)
            return;

        WOCacheData weObjectData = null;

        int previousSecurityLevel = SEC_LEVEL_PREV;

        // for security type table, we need to retrieve product and reporting
        // code
        if (securityTable.length > 0) {
            // The first call fills the cache; later calls read index 0.
            if (reflectionData.isEmpty()) {
                // this method will return a valid product code and reporting
                // code unless the
                // data source is just bad.
                f9860Result = getF9860TableView(userSession, tableOrViewName);
                // The result is added even when it is null, so later calls reuse the failed lookup
                // rather than querying again.
                reflectionData.add(f9860Result);
            } else {
                f9860Result = (JASResultSet)reflectionData.get(0);
            }

            // An object F9860 does not know still gets an entry with only its ID, application and
            // form set, replacing any earlier entry under that name; no role, published flag or
            // data-source flag is set here.
            if (f9860Result == null || f9860Result.getRows() <= 0) {
                // report and alert, if we are unsuccessful.
                StringBuffer logMsg = new StringBuffer(286);
                logMsg.append("WOCacheDataUtilities.setViewDatabrowserTableOrView - Failed to find table/view for ");
                logMsg.append(tableOrViewName);
                logMsg.append(" in Object Librarian");
                sE1Logger.app(7, logMsg.toString(), null, null, null);
                weObjectData = new WOCacheData("DATABROWSE");
                weObjectData.setObjectID(tableOrViewName);
                weObjectData.setApplicationID("DATABROWSE");
                weObjectData.setFormName(tableOrViewName);
                returnHashtable.put(tableOrViewName, weObjectData);
                return;
            }

            // SY is the product code and SYR the reporting code that wildcard entries are matched
            // against. FUNO is the object type, where TBLE is what *TABLE entries need and BSVW is
            // what *VIEW entries need.
            sy = ((String)f9860Result.getValue(0, "SY")).trim();
            syr = ((String)f9860Result.getValue(0, "SYR")).trim();
            funo = ((String)f9860Result.getValue(0, "FUNO")).trim();

        }

        // isTableNType records that some entry's form matched the object's type; isValidPrdCode
        // records that its product and reporting codes matched. They only decide the role of a
        // brand-new entry.
        boolean isTableNType = false;
        boolean isValidPrdCode = false;
        // Get the security entry

        for (int cnter = 0; cnter < securityTable.length; cnter++) {
            WOPublishSecurityEntry objectData = (WOPublishSecurityEntry)securityTable[cnter];
            String curFormName = objectData.getFormName();
            String curProductCode = objectData.getProductCode();
            String curReportingCode = objectData.getReportingCode();
            int curSecLevel = objectData.getSecurityLevel();

            // Set on the first pass, even for *DATASOURC entries that are skipped next, so any
            // non-empty array leads to an entry being written below.
            isObjectFound = true;
            // We do not deal with Data Source Here
            if (curFormName.equals("*DATASOURC")) {
                // Data-source entries are scored separately by setTableDatasourceView.
                continue;
            }

            // For a *ALL or *TABLE or *VIEW we need to check if the table type
            // in F9860

            if (curFormName.equals("*ALL") || curFormName.equals("*TABLE") ||
                curFormName.equals("*VIEW")) {

                // A *TABLE entry applies only to objects of type TBLE and a *VIEW entry only to
                // BSVW, while *ALL applies to both.
                boolean isFormTypeMatch = true;

                if (curFormName.equals("*TABLE")) {
                    if (funo.equals("TBLE")) {
                        isTableNType = true;
                    } else {
                        isFormTypeMatch = false;
                    }
                } else if (curFormName.equals("*VIEW")) {
                    if (funo.equals("BSVW")) {
                        isTableNType = true;
                    } else {
                        isFormTypeMatch = false;
                    }
                } else if (curFormName.equals("*ALL")) {
                    isTableNType = true;
                }

                if (!isFormTypeMatch) {
                    continue;
                }

                // For *TABLE *View and *All we need to check the product and
                // reporting code
                // for the table or view
                // If product code and reporting code
                // are both *ALL
                if (curProductCode.equals("*ALL") && curReportingCode.equals("*ALL")) {
                    isValidPrdCode = true;
                    if (curSecLevel < previousSecurityLevel) {
                        isPublished = objectData.isObjectPublished();
                        previousSecurityLevel = curSecLevel;
                    }
                    // if either product code or reporting code
                    // is *ALL and the other has a value.
                } else if (curProductCode.equals("*ALL") || curReportingCode.equals("*ALL")) {

                    // if product code is *ALL. then the only thing we need to
                    // validate is the
                    // reporting code.
                    if (curProductCode.equals("*ALL")) {
                        if (curReportingCode.equals(syr)) {
                            isValidPrdCode = true;
                            if (curSecLevel < previousSecurityLevel) {
                                isPublished = objectData.isObjectPublished();
                                previousSecurityLevel = curSecLevel;
                            }
                        }

                        // if reporting code is *ALL. then the only thing we
                        // need to validate is the
                        // product code.
                    } else if (curReportingCode.equals("*ALL")) {
                        if (curProductCode.equals(sy)) {
                            isValidPrdCode = true;
                            if (curSecLevel < previousSecurityLevel) {
                                isPublished = objectData.isObjectPublished();
                                previousSecurityLevel = curSecLevel;
                            }
                        }
                    }

                    // Both codes are specific: both must match.
                } else {
                    // Both codes given: the product code must equal SY and the reporting code must
                    // equal SYR.
                    if (curProductCode.equals(sy) && curReportingCode.equals(syr)) {
                        isValidPrdCode = true;
                        if (curSecLevel < previousSecurityLevel) {
                            isPublished = objectData.isObjectPublished();
                            previousSecurityLevel = curSecLevel;
                        }
                    }
                }

            } else {
                // The data type should be a specific table and so
                // it should match with its prod and report codes.
                if (curFormName.equals(tableOrViewName)) {
                    isTableNType = true;
                    isValidPrdCode = true;
                    // Taken at an equal or lower level than the best wildcard so far, and then the
                    // scan stops. At a higher level the entry is passed over and the scan
                    // continues, since the remembered level only ever falls from 999.
                    if (curSecLevel <= previousSecurityLevel) {
                        isPublished = objectData.isObjectPublished();
                        break;
                    }
                }
            }
        }

        if (isObjectFound) {
            weObjectData = new WOCacheData("DATABROWSE");
            weObjectData.setObjectID(tableOrViewName);
            weObjectData.setApplicationID("DATABROWSE");
            weObjectData.setFormName(tableOrViewName);
            // An earlier source already wrote this name, so the stored object is updated and the
            // one just built is discarded. USER always overwrites, ROLE overwrites entries marked
            // *PUBLIC or ROLE, and *PUBLIC only updates an entry still marked *PUBLIC. With
            // resolveDatabrowser's USER, ROLE, *PUBLIC order, a USER result therefore survives the
            // later calls.
            if (returnHashtable.containsKey(tableOrViewName)) {
                weObjectData = (WOCacheData)returnHashtable.get(tableOrViewName);
                // if new security source is at USER level. it overwrites
                // previous security entries.
                if (securityFlag.equals("USER")) {
                    weObjectData.setUserRole("USER");
                    weObjectData.setIsPublished(isPublished);

                    // if ROLE, then we only overwrite PUBLIC
                } else if (securityFlag.equals("ROLE")) {
                    if (weObjectData.getUserRole().equals("*PUBLIC") || weObjectData.getUserRole().equals("ROLE")) {
                        weObjectData.setUserRole("ROLE");
                        weObjectData.setIsPublished(isPublished);
                    }

                    // If PUBLIC, ignore if not public.
                } else {
                    if (weObjectData.getUserRole().equals("*PUBLIC")) {
                        weObjectData.setIsPublished(isPublished);
                    }
                }
                // remove the data and add later
                returnHashtable.remove(tableOrViewName);
            } else {
                weObjectData.setIsPublished(isPublished);
                // No previous entry for this table or view
                if (isTableNType) {
                    if (isValidPrdCode) {
                        weObjectData.setUserRole(securityFlag);
                    } else {
                        weObjectData.setUserRole("*PUBLIC");
                    }
                } else {
                    weObjectData.setUserRole("*PUBLIC");
                }
            }

            // Only tables get the data source security
            if (funo != null && funo.equals("TBLE")) {
                weObjectData.setIsDatasourceAllow(setTableDatasourceView(userSession, sy, syr));
            } else {
                weObjectData.setIsDatasourceAllow(false);
            }
            returnHashtable.put(tableOrViewName, weObjectData);
        }
    }

    // Used If Database Browser Security Comes In to get product and reporting
    // code
    public static JASResultSet getF9860TableView(UserSession userSession, String tableName) {
        // Reads SY, SYR and FUNO for the object named tableName from F9860 in one synchronous
        // single-row fetch through the session's NetManager. Any exception is logged and null is
        // returned; callers check getRows() for the case where no object matched.
        JASResultSet ds = null;
        NetManager netMgr = userSession.getNetManager();
        STemplate selTmp = new STemplate("F9860", NetConstants.FETCHSINGLE);
        selTmp.addSelectColumn("SY");
        selTmp.addSelectColumn("SYR");
        selTmp.addSelectColumn("FUNO");
        // Filters on the object name column OBNM equal to the given name.
        selTmp.addWhereColumn("OBNM", tableName, "=");

        DBResponse response = null;
        try {
            response =
                (DBResponse)netMgr.callTableIO("F9860", NetConstants.TABLEFETCHSINGLE, -1L,
                    1, selTmp, NetManager.SYNC, null);
            ds = response.getJASResultSet();
        } catch (Exception e) {
            sE1Logger.severe(7, "Failed to get table/view name from F9860 -" + e.getMessage(), null, null,
                e);
        }

        return ds;
    }



    /**
     * Keeps only the *DATASOURC entries of one source and stores them as an Object[] under
     * securityFlag. A source with none adds no key, which makes getDatasourceSecurity return null
     * for that type.
     */
    private void setDataSourceSecurity(Object[] srcSecurityTable, String securityFlag,
            Hashtable relationshipViewTable) {

        if (srcSecurityTable == null || srcSecurityTable.length < 1)
            return;

        List dsData = new ArrayList();
        for (int cter = 0; cter < srcSecurityTable.length; cter++) {
            WOPublishSecurityEntry objectData = (WOPublishSecurityEntry)srcSecurityTable[cter];
            if (objectData.getFormName().equals("*DATASOURC")) {
                dsData.add(objectData);
            }
        }

        if (dsData.size() > 0) {
            relationshipViewTable.put(securityFlag, dsData.toArray());
        }
    }

    /**
     * Rebuilds the DATABROWSER|DATASOURCE entry of mWOObjectList from the view security's user,
     * group and public entries, keyed USER, ROLE and *PUBLIC. The old entry is removed first, so
     * when no source has data-source entries no key is left at all.
     */
    private void resolveDataSource(OWWebSecurity appViewSecurity) {
        OWGenSecurity datasource = appViewSecurity.getSecurityControl(OWWebSecurity.SECURITY_TYPE_WOVIEW);
        Hashtable dsHashTable = new Hashtable();
        Object[] dataBrowserSecurity;
        String woCat = "DATABROWSER|DATASOURCE";
        // Remove any previous Data Source Security
        if (mWOObjectList.containsKey(woCat)) {
            mWOObjectList.remove(woCat);
        }

        dataBrowserSecurity = datasource.getUserSecurityEntry();
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {
            setDataSourceSecurity(dataBrowserSecurity, "USER", dsHashTable);
        }

        dataBrowserSecurity = datasource.getGroupSecurityEntry();
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {
            setDataSourceSecurity(dataBrowserSecurity, "ROLE", dsHashTable);
        }

        dataBrowserSecurity = datasource.getPublicSecurityEntry();
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {
            setDataSourceSecurity(dataBrowserSecurity, "*PUBLIC", dsHashTable);
        }

        if (!dsHashTable.isEmpty()) {
            mWOObjectList.put(woCat, dsHashTable);
        }
    }

    /**
     * Resolves the data-browser case: data sources first, then the user, group and public entry
     * arrays. Each array is stored raw under DATABROWSER|<source> and scored for the current form
     * by setViewDatabrowserTableOrView. The USER, ROLE, *PUBLIC order matters because the merge
     * there lets an earlier, more specific source keep its result. The merged per-table results
     * end up under DATABROWSER|SECURITY.
     */
    private void resolveDatabrowser(UserSession userSession, OWWebSecurity appViewSecurity) {
        OWGenSecurity datasource = appViewSecurity.getSecurityControl(OWWebSecurity.SECURITY_TYPE_WOVIEW);
        Hashtable tableParentsHashTable = new Hashtable();
        // Caches the F9860 lookup of the table or view
        ArrayList tableViewReflection = new ArrayList();
        Object[] dataBrowserSecurity;

        // First resolve all data sources
        resolveDataSource(appViewSecurity);

        // Put 'USER' Role Security
        dataBrowserSecurity = datasource.getUserSecurityEntry();
        // A source with no entries leaves its DATABROWSER| key, if one exists, as it was, and
        // contributes nothing to the merge.
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {

            String woCat = "DATABROWSER|USER";
            // Remove any previous Table View Security
            if (mWOObjectList.containsKey(woCat)) {
                mWOObjectList.remove(woCat);
            }
            mWOObjectList.put(woCat, dataBrowserSecurity);
            // For the specific Table or View we need to determine if the user
            // has access output will be added to parent
            setViewDatabrowserTableOrView(userSession, dataBrowserSecurity, "USER", mFormName, tableParentsHashTable,
                tableViewReflection);
        }


        // Put 'ROLE" Security
        dataBrowserSecurity = datasource.getGroupSecurityEntry();
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {
            String woCat = "DATABROWSER|ROLE";
            // Remove any previous Table View Security
            if (mWOObjectList.containsKey(woCat)) {
                mWOObjectList.remove(woCat);
            }
            mWOObjectList.put(woCat, dataBrowserSecurity);
            setViewDatabrowserTableOrView(userSession, dataBrowserSecurity, "ROLE", mFormName, tableParentsHashTable,
                tableViewReflection);
        }

        // Put '*PUBLIC" Security
        dataBrowserSecurity = datasource.getPublicSecurityEntry();
        if (dataBrowserSecurity != null && dataBrowserSecurity.length > 0) {
            String woCat = "DATABROWSER|*PUBLIC";
            // Remove any previous Table View Security
            if (mWOObjectList.containsKey(woCat)) {
                mWOObjectList.remove(woCat);
            }
            mWOObjectList.put(woCat, dataBrowserSecurity);
            setViewDatabrowserTableOrView(userSession, dataBrowserSecurity, "*PUBLIC", mFormName,
                tableParentsHashTable, tableViewReflection);
        }

        WOCacheData weObjectData = null;
        // If The parents are empty lets at least put a default
        if (tableParentsHashTable.size() < 1 || !tableParentsHashTable.containsKey(mFormName)) {
            weObjectData = new WOCacheData("DATABROWSE");
            weObjectData.setApplicationID("DATABROWSE");
            weObjectData.setUserRole("*PUBLIC");
            weObjectData.setIsPublished(false);
            if (mFormName != null && mFormName.trim().length() >= 1) {
                weObjectData.setObjectID(mFormName);
                weObjectData.setFormName(mFormName);
                tableParentsHashTable.put(mFormName, weObjectData);
            } else {
                weObjectData.setObjectID("DATABROWSE");
                weObjectData.setFormName("*ALL");
                tableParentsHashTable.put("DATABROWSE", weObjectData);
            }

        }

        // The cached F9860 result is dropped once all three sources are scored.
        if (!tableViewReflection.isEmpty()) {
            tableViewReflection.clear();
        }

        tableViewReflection = null;
        // Made a woCat to Search Table/View Parent in WOObject List
        String woCat = "DATABROWSER|SECURITY";

        // The merged table results replace any earlier DATABROWSER|SECURITY entry.
        mWOObjectList.put(woCat, tableParentsHashTable);
        // On this path the session receives the instance only after all results are in place.
        userSession.setWebObject(this);
    }

    public void resolveWebObjects(UserSession userSession, OWWebSecurity appViewSecurity, String curCategory,
            String curAppID, String curFormName) {

        // Without web-object view control nothing changes, not even the stored category,
        // application or form.
        if (appViewSecurity == null ||
            !appViewSecurity.hasSecurityControlFlag(OWWebSecurity.SECURITY_TYPE_WOVIEW)) {
            return;
        }

        // Stored and trimmed before any lookup, because buildKey, setF9860WSelect, getF9860WData
        // and resolveDatabrowser all read these fields.
        mApplication = curAppID;
        mFormName = curFormName;
        mWOCat = curCategory;

        // For sure we do not want space
        if (mApplication != null) {
            mApplication = mApplication.trim();
        }
        // For sure we do not want space
        if (mFormName != null) {
            mFormName = mFormName.trim();
        }
        // For sure we do not want space
        if (mWOCat != null) {
            mWOCat = mWOCat.trim();
        }

        // Only for database browser which the logic is different
        if (curCategory.equals("DATABROWSE")) {
            // Data-browser requests follow their own rules and return here; everything below
            // serves the other categories.
            resolveDatabrowser(userSession, appViewSecurity);
            return;
        }

        OWGenSecurity appViewSecurityControl = appViewSecurity.getSecurityControl(OWWebSecurity.SECURITY_TYPE_WOVIEW);
        Hashtable missingEntryHashtable = new Hashtable();
        Object[] appViewEntry;
        int i = 0;


        // On this path the session receives the instance before the lookups fill mWOObjectList.
        userSession.setWebObject(this);

        /*
         * Resolve Object Categories Fom User Security Entries Put 'USER' Role
         * Security
         */
        int userPrevSeq = SEC_LEVEL_PREV;
        // Each user entry runs its own select and merges the matching rows into mWOObjectList. The
        // first entry to produce a short name sets its initial state, and later entries can change
        // it only by the role-sequence and level rules in getF9860WData.
        appViewEntry = appViewSecurityControl.getUserSecurityEntry();
        for (i = 0; i < appViewEntry.length; i++) {
            // Cast the object to the Abstract Level
            getF9860WData(userSession, (WOPublishSecurityEntry)appViewEntry[i], missingEntryHashtable);
        }

        /*
         * Resolve Object Categories Fom User Group Security Entries Put 'ROLE'
         * Security
         */
        int groupPrevSeq = SEC_LEVEL_PREV;
        // Group entries are applied after user entries and can override them only at an equal or
        // higher role sequence.
        appViewEntry = appViewSecurityControl.getGroupSecurityEntry();
        for (i = 0; i < appViewEntry.length; i++) {
            // Cast the object to the Abstract Level
            getF9860WData(userSession, (WOPublishSecurityEntry)appViewEntry[i], missingEntryHashtable);
        }

        /*
         * Resolve Object Categories Fom User Public Security Entries Put
         * '*PUBLIC' Security
         */
        int publicPrevSeq = SEC_LEVEL_PREV;
        // Public entries are applied last, under the same rules.
        appViewEntry = appViewSecurityControl.getPublicSecurityEntry();
        for (i = 0; i < appViewEntry.length; i++) {
            // Cast the object to the Abstract Level
            getF9860WData(userSession, (WOPublishSecurityEntry)appViewEntry[i], missingEntryHashtable);
        }

        // Remove the unpublished objects from the object list
        Enumeration hashEnum = missingEntryHashtable.elements();
        // Values of missingEntryHashtable are the short names themselves, so each one is removed
        // from mWOObjectList here. Only published objects stay.
        while (hashEnum.hasMoreElements()) {
            String curWOObj = (String)hashEnum.nextElement();
            if (mWOObjectList != null && mWOObjectList.size() > 0) {
                mWOObjectList.remove(curWOObj);
            }
        }
        if (missingEntryHashtable.size() > 0) {
            missingEntryHashtable.clear();
        }
        missingEntryHashtable = null;
        // The debug total counts what remains after unpublished objects were removed.
        if (sE1Logger.isDebug()) {
            StringBuffer logMsg = new StringBuffer(286);
            logMsg.append("WOCacheDataUtilities.resolveWebObjects(): WOCAT (");
            logMsg.append(mWOCat + "), APP (");
            logMsg.append(mApplication + "), FORM (");
            logMsg.append(mFormName + "), Total in table (");
            logMsg.append(mWOObjectList.size() + ")");
            sE1Logger.debug(7, logMsg.toString(), null, null, null);
        }
    } // resolveWebObjects(UserSession userSession, OWWebSecurity
      // appViewSecurity,String curCategory,String curAppID,String curFormName)

    private JDBCompositeSelection setF9860WSelect(JDBCompositeSelection sel, WOPublishSecurityEntry objectData) {
        // Check the Syntax Security of the Web Security
        String curApp = "";

        // From an application request: filter on this instance's application and form, plus the
        // entry's version unless it is *ALL; blank values add no condition. Product and reporting
        // codes from the entry are added below in both modes. Example: entry version *ALL, product
        // code 01, blank reporting code, mApplication APP1, blank form gives OBNM = APP1 and SY =
        // 01.
        if (mIsFromAppReq) {
            if (!Statics.isNullOrBlank(mApplication)) {
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_OBNM, JDBComparisonOp.EQ, mApplication.trim())));
            }

            if (!Statics.isNullOrBlank(mFormName)) {
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_FMNM, JDBComparisonOp.EQ, mFormName.trim())));
            }

            String version = objectData.getVersion();
            if (!Statics.isNullOrBlank(version) && !version.equals("*ALL")) {
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_VER, JDBComparisonOp.EQ, version.trim())));
            }
        } else {

            // Otherwise the entry's own application is preferred, falling back to this instance's
            // application; *ALL or blank adds no condition.
            curApp = objectData.getApplicationID();

            // Check if there is an application ID in that object
            if (curApp != null && curApp.trim().length() > 0 && !curApp.equals("*ALL")) {
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_OBNM, JDBComparisonOp.EQ, curApp.trim())));
            }
            // Use the one from WOCacheDataUtilties
            else if (mApplication != null && mApplication.trim().length() > 0 && !mApplication.equals("*ALL")) {
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_OBNM, JDBComparisonOp.EQ, mApplication.trim())));
            }

            // If form is *ALL The logic is going to be different
            // Check if the there is a Form
            String curForm = objectData.getFormName();
            // The entry's form narrows the select unless it is *ALL, and its version is checked
            // only when the entry has a form at all.
            if (curForm != null && curForm.trim().length() > 0) {
                if (!curForm.equals("*ALL")) {
                    sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_FMNM, JDBComparisonOp.EQ, curForm.trim())));
                }
                // Check if Not *ALL Version Client
                String curVersion = objectData.getVersion();
                if (!curVersion.equals("*ALL")) {
                    sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_VER, JDBComparisonOp.EQ, curVersion.trim())));
                }
            }
            /*
             * Pass A Thru Condition usually for datasource we have to
             * management this
             */
            else if (mFormName != null && mFormName.trim().length() > 0 && !mFormName.equals("*ALL")) {
                // With no form on the entry, this instance's form is used unless it is *ALL.
                sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_FMNM, JDBComparisonOp.EQ, mFormName.trim())));
            }
        }
        // Add Selection
        String curProductCode = objectData.getProductCode();
        // Product and reporting codes narrow the select in both modes; *ALL or blank leaves them
        // open.
        if (curProductCode != null && curProductCode.trim().length() > 0 && !curProductCode.equals("*ALL")) {
            sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_SY, JDBComparisonOp.EQ, curProductCode.trim())));
        }

        // Add Selection
        String curReportCode = objectData.getReportingCode();
        if (curReportCode != null && curReportCode.trim().length() > 0 && !curReportCode.equals("*ALL")) {
            sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_SYR, JDBComparisonOp.EQ, curReportCode.trim())));
        }

        return sel;
    } // private JDBCompositeSelection setF9860WSelect(JDBCompositeSelection
      // sel, WOPublishSecurityEntry objectData)



    private void getF9860WData(UserSession userSession, WOPublishSecurityEntry objectData, Hashtable missingEntryHashtable) {
        JDBDatabaseAccess dba = null;
        JDBFieldMap[] fm = null;
        String curWOUser = null;
        JDBResultSet rs = null;
        JDBCompositeSelection sel = null;
        boolean isSingleWOShortName = false;
        boolean isDatabrowserTableNView = false;

        // The role written onto every object created from this entry comes from the entry, not
        // from the fetched row.
        String userRole = objectData.getUserRole().trim();

        dba = userSession.getDatabaseAccess();

        try {

            // Every select is limited to the current category.
            sel =
                new JDBCompositeSelection(new JDBFieldComparison(field_WOCAT, JDBComparisonOp.EQ, mWOCat.trim()));

            boolean isAllWOBNMS = false;

            // WOBNM Condition or Series of Condition
            String curWoObNm = objectData.getWOShortNameID();
            // A specific short name is filtered directly and skips the application/form/version
            // filters. A blank or *ALL short name selects by those filters and lets this entry
            // update any object already in the list.
            if (curWoObNm != null && (curWoObNm.trim().length() > 0)) {
                if (curWoObNm.equals("*ALL")) {
                    isAllWOBNMS = true;
                } else {
                    isSingleWOShortName = true;
                    sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_WOBNM, JDBComparisonOp.EQ,
                            curWoObNm.trim())));
                }
            } else {
                isAllWOBNMS = true;
            }

            // Check the Syntax Security of the Web Security
            if (isSingleWOShortName == false) {
                sel = setF9860WSelect(sel, objectData);
            }

            JASResultSet f9860Result = null;
            boolean isAllForms = false;
            String funo = null;

            // sy and syr are read along with the object type
            String sy = null;
            String syr = null;

            // Data-browser handling here depends on the application being DATABROWSE, whatever the
            // category.
            if (mApplication == null || !mApplication.equals("DATABROWSE")) {
                isDatabrowserTableNView = false;
            } else {
                isDatabrowserTableNView = true;
                if (mFormName == null || mFormName.trim().length() <= 0) {
                    isAllForms = true;
                } else {
                    // The form is looked up in F9860 so *TABLE and *VIEW entries can be checked
                    // against its type; a failed lookup leaves SY, SYR and FUNO null.
                    f9860Result = getF9860TableView(userSession, mFormName);

                    if (f9860Result != null && f9860Result.getRows() > 0) {
                        sy = ((String)f9860Result.getValue(0, "SY")).trim();
                        syr = ((String)f9860Result.getValue(0, "SYR")).trim();
                        funo = ((String)f9860Result.getValue(0, "FUNO")).trim();
                    }
                }
            }

            // Only public objects for the session's path code
            sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_WOUSER, JDBComparisonOp.EQ, "*PUBLIC")));
            // Rows are also limited to the session's path code.
            sel.addSelection(new JDBCompositeSelection(new JDBFieldComparison(field_PATHCD, JDBComparisonOp.EQ, userSession.getPathCode().trim())));

            JDBField fields[] =
                new JDBField[] {field_WOBNM, field_WOCAT, field_OBNM, field_FMNM, field_VER, field_WOOBNMS,
                    field_WOOBNML, field_WOTHRD, field_SY, field_SYR, field_OID, field_WOUSER, field_PATHCD};
            // The selected columns are the ones read from each fetched row below.
            rs = dba.select(VIEW_V9860WB, fields, sel, null);

            do {
                // Rows are fetched 200 at a time; the loop ends when a fetch returns nothing or no
                // rows remain.
                fm = rs.fetchNext(200);

                if (fm != null && fm.length > 0) {

                    for (int i = 0; i < fm.length; i++) {

                        // Each row has its own try, so a failing row is logged at debug level and
                        // the rest are still processed.
                        try {
                            curWOUser = null;
                            String curApp = fm[i].getString(field_OBNM).trim();
                            String curForm = fm[i].getString(field_FMNM).trim();
                            String curVersion = fm[i].getString(field_VER).trim();
                            String curCat = fm[i].getString(field_WOCAT).trim();
                            String curWoObNmS = fm[i].getString(field_WOOBNMS).trim();
                            curWoObNm = fm[i].getString(field_WOBNM).trim();

                            if (sE1Logger.isDebug()) {
                                StringBuilder logMsg = new StringBuilder(286).append("getF9860WData(): ").append(curCat) //$NON-NLS-1$
                                    .append(" ") //$NON-NLS-1$
                                    .append(" ") //$NON-NLS-1$
                                    .append(curWoObNm)
                                    .append(" ") //$NON-NLS-1$
                                    .append(curWoObNmS)
                                    .append(" ") //$NON-NLS-1$
                                    .append(fm[i].getString(field_WOUSER).trim()).append(" ") //$NON-NLS-1$
                                    .append(fm[i].getString(field_PATHCD).trim());
                                sE1Logger.debug(7, logMsg.toString(), null, null, null);
                            }

                            // A row that does not match the entry's application, form or version
                            // is still cached, but marked unpublished.
                            boolean isValidEntry = true;
                            String security = null;

                            // Check the entry's application, form and version
                            // against the row
                            security = objectData.getApplicationID();
                            // The entry's application must be *ALL or equal the row's application.
                            if (!security.equals("*ALL") && !security.equals(curApp)) {
                                isValidEntry = false;
                            }

                            security = objectData.getFormName();
                            // If Database Browser Is Enabled, we need some
                            // additional logic to deal with
                            // data source ( Display as TABLE )
                            if (isDatabrowserTableNView) {
                                // In the data-browser case a *VIEW entry skips forms that are not
                                // BSVW and a *TABLE entry skips those not TBLE. Skipped rows are
                                // dropped outright, not marked invalid. With no form set, the type
                                // check is not made.
                                if (security.equals("*ALL")) {
                                    // Its valid
                                } else {

                                    // Skip rows whose object type does not
                                    // match *VIEW or *TABLE
                                    if ((!isAllForms && isDatabrowserTableNView && security
                                        .equals("*VIEW") && !funo.equals("BSVW")) ||
                                            (!isAllForms && isDatabrowserTableNView && security
                                                .equals("*TABLE") && !funo.equals("TBLE"))) {
                                        continue;
                                    }

                                }

                                // User's UDC limits the tables and views
                                // that can be viewed
                                if (userSession.isDatabrowserUDCSetup()) {
                                    if (userSession.canViewDatabrowserTableOrBSVW(curForm) == false) {
                                        continue;
                                    }
                                }
                            } else if (!security.equals("*ALL") && !security.equals(curForm)) {

                                // Outside the data browser the entry's form must be *ALL or equal
                                // the row's form.
                                isValidEntry = false;
                            }

                            security = objectData.getVersion();
                            // The entry's version must be *ALL or equal the row's version.
                            if (!security.equals("*ALL") && !security.equals(curVersion)) {
                                isValidEntry = false;
                            }

                            // OID becomes the object ID; getWOObjectList keys its published copy
                            // by this value.
                            curWOUser = fm[i].getString(field_OID).trim();

                            if (curWOUser != null) {
                                WOCacheData weObjectData = new WOCacheData(curCat);
                                weObjectData.setObjectID(curWOUser);
                                weObjectData.setApplicationID(curApp);
                                weObjectData.setFormName(curForm);
                                weObjectData.setVersion(curVersion);
                                weObjectData.setWOShortName(curWoObNmS);
                                weObjectData.setWOShortNameID(curWoObNm);
                                weObjectData.setWODescription(fm[i].getString(field_WOOBNML).trim());
                                weObjectData.set3rdPartyVer(fm[i].getString(field_WOTHRD).trim());
                                weObjectData.setProductCode(fm[i].getString(field_SY).trim());
                                weObjectData.setUserRole(userRole);

                                // First time this short name is seen in this resolve: the object
                                // takes the entry's published flag, role sequence and security
                                // level.
                                if (mWOObjectList == null || mWOObjectList.size() <= 0 ||
                                        !mWOObjectList.containsKey(curWoObNm)) {
                                    weObjectData.setIsPublished(objectData.isObjectPublished());
                                    weObjectData.setRoleSequence(objectData.getRoleSequence());
                                    weObjectData.setSecurityLevel(objectData.getSecurityLevel());

                                    // Mark invalid entries as unpublished
                                    if (objectData.isObjectPublished() && !isDatabrowserTableNView) {

                                        if (isValidEntry == false) {
                                            weObjectData.setIsPublished(false);

                                        }
                                        // Application version security for the
                                        // listed categories
                                        else if (caByPassAppVersionSecurity(weObjectData.getWOCategory()) &&
                                            (curApp != null) && !curApp.isEmpty()) {
                                            boolean validateAppFormVers = true;
                                            // This could be Security Check
                                            // for specific Objects
                                            if (weObjectData.getWOCategory().equals("CAFE1")) {
                                                validateAppFormVers =
                                                    !userSession.isWebObjectFeatureAvailable("C1VSO");
                                            }

                                            if (validateAppFormVers) {
                                                // The answer is cached in appSecurityList, so
                                                // repeated application/form/version triples are
                                                // checked once per instance.
                                                weObjectData
                                                    .setIsPublished(validateAppSecurity(userSession, curApp,
                                                        curForm, curVersion));
                                            }
                                        }
                                    }

                                    // Unpublished short names are collected so resolveWebObjects
                                    // can remove them once all entries are processed.
                                    if (!weObjectData.isPublished()) {
                                        if (!missingEntryHashtable.contains(curWoObNm)) {
                                            missingEntryHashtable.put(curWoObNm, curWoObNm);
                                        }
                                    }
                                    mWOObjectList.put(curWoObNm, weObjectData);
                                } else {
                                    // This process checks whether the
                                    // WebObject + Version is
                                    // processed or not
                                    WOCacheData tmpWOCacheData =
                                        (WOCacheData)mWOObjectList.get(curWoObNm);
                                    // Later entries change a known object only at an equal or
                                    // higher role sequence than the one stored. They must also be
                                    // a *ALL/blank short-name search or name this object, and have
                                    // a lower level or a different sequence. Example: stored seq
                                    // 1, level 5, published; a new entry at seq 1, level 3,
                                    // unpublished turns it unpublished and lists it as missing.
                                    if (tmpWOCacheData != null &&
                                            tmpWOCacheData.getRoleSequence() <= objectData
                                                .getRoleSequence()) {
                                        // For now make it simple - if
                                        // published, set it...If not
                                        // add it for later
                                        String orgWOShortName = objectData.getWOShortNameID();
                                        if ((isAllWOBNMS || orgWOShortName.equals(curWoObNm)) &&
                                                (objectData.getSecurityLevel() < tmpWOCacheData
                                                    .getSecurityLevel() || tmpWOCacheData
                                                        .getRoleSequence() != objectData
                                                            .getRoleSequence())) {
                                            // The winning entry's level and sequence are stored so
                                            // later entries are compared against it.
                                            tmpWOCacheData.setSecurityLevel(objectData
                                                .getSecurityLevel());
                                            tmpWOCacheData.setRoleSequence(objectData
                                                .getRoleSequence());
                                            if (tmpWOCacheData.isPublished() == true) {
                                                // An invalid entry or an
                                                // unpublished security entry
                                                // makes it not published
                                                if (isValidEntry == false ||
                                                        !objectData.isObjectPublished()) {
                                                    tmpWOCacheData.setIsPublished(false);
                                                    if (!missingEntryHashtable.contains(curWoObNm)) {
                                                        missingEntryHashtable.put(curWoObNm, curWoObNm);
                                                    }
                                                }
                                            } else {
                                                // if setting to published
                                                if (isValidEntry &&
                                                        objectData.isObjectPublished()) {
                                                    // Example: stored unpublished at seq 1; a valid
                                                    // published entry at seq 2 publishes it and takes it
                                                    // off the missing list, so it survives the clean-up.
                                                    tmpWOCacheData.setIsPublished(true);
                                                    if (missingEntryHashtable
                                                        .contains(curWoObNm)) {
                                                        // set it as
                                                        // published and
                                                        // remove if it's an
                                                        // object
                                                        missingEntryHashtable.remove(curWoObNm);
                                                    }
                                                }

                                            }

                                        }
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            // A failure on one row is logged at debug level only, and the loop
                            // moves on to the next row.
                            sE1Logger.debug(7, ex.toString(), null, null, ex);

                        }
                    }
                } else {
                    break;
                } // if fm != null
            } while (rs.hasMoreRows());
        } catch (JDBException ex) {

            // A failed select or fetch is logged at debug level; objects already merged stay in
            // the list.
            sE1Logger.debug(7, ex.toString(), null, null, ex);

        } finally {

            try {
                // The result set is closed on every path once the select has been made.
                if (rs != null) {
                    rs.close();
                }
            } catch (JDBException ex) {
                sE1Logger.debug(7, ex.toString(), null, null, ex);

            }
        }
    }// End - private void getF9860WData(UserSession userSession,

    /**
     * Indicates whether objects of the given category are checked against
     * application version security.
     * 
     * @param woCategory the Web object category which is the form extensions,
     *            e1pages etc
     */
    private boolean caByPassAppVersionSecurity(String woCategory) {

        // Exact, case-sensitive match against m_AppVersionSecurityList, currently E1PAGE and
        // FORMEXTNS; a null category returns false.
        boolean found = false;
        int listcounter = 0;

        while (listcounter < m_AppVersionSecurityList.length) {
            if (m_AppVersionSecurityList[listcounter].equals(woCategory)) {
                found = true;
                break;
            }
            listcounter++;
        }
        return found;
    }

    /**
     * @param appID the application
     * @param formID the form
     * @param versionID the version
     * @return true if allowed to run
     */

    public boolean validateAppSecurity(UserSession userSession, String appID, String formID, String versionID) {
        // Decides whether the session may run an application form version and caches the answer
        // under "app|form|version". For example, "APP1|FRM1|V1" maps to "1" for allowed and "0"
        // for denied. A cached value is returned without calling SecurityBroker again.
        boolean run = true;
        OWWebSecurity appOWSecurity = null;
        final String delimitter = "|";
        ObjectID objecIdentification;
        objecIdentification = new ObjectID();
        objecIdentification.setAppID(appID);
        objecIdentification.setFormID(formID);
        objecIdentification.setVersionID(versionID);
        String key = appID + delimitter + formID + delimitter + versionID;
        String content;
        String toggle = "1";
        String toggle1 = "0";

        // check if we have some entries in the Map
        if (!appSecurityList.isEmpty() && appSecurityList.containsKey(key)) {
            // this means we might have a key
            // check number in string... if 1 or 0
            content = (String)appSecurityList.get(key);

            // this entry is save so just return true[1]
            if (content.charAt(0) == toggle.charAt(0)) {
                // Only the first character of the cached value is compared, "1" meaning allowed.
                return true;
            } else {
                return false;
            }
        }
        try {
            SecurityBroker securityBroker = new SecurityBroker();
            appOWSecurity =
                securityBroker.getOWWebSecurity(userSession, objecIdentification, JDESecurityConstants.OWWEB_SEC_APP);
            OWGenSecurity appSecurity = appOWSecurity.getApplicationSecurity();
            // Both outcomes are cached; a JASServiceException below is not, so the check is
            // retried on the next call.
            if (!canRunApp(appSecurity)) {
                run = false;
                appSecurityList.put(key, toggle1);
            } else {
                appSecurityList.put(key, toggle);
            }
        } catch (JASServiceException e) {
            // When security cannot be fetched, the form is treated as not runnable.
            run = false;
            sE1Logger.severe(7,
                "JASServiceException occured in the WOCacheDataUtilities.validateAppSecurity(): Fail to get the Home Page Security" +
                        e.getMessage(),
                null, null, e);
        }
        return run;
    }

    /**
     * Starts from "Y" and lets each non-empty source replace the value in the order public, group,
     * user, so the last non-empty source decides, with user over group over public. Only exactly
     * "N" denies. Example: public "N" and user "Y" gives "Y", so the form may run.
     */
    private boolean canRunApp(OWGenSecurity appSecurity) {
        String canRunApp = "Y";
        boolean run = true;
        Object[] appEntry = null;
        appEntry = appSecurity.getPublicSecurityEntry();
        if (appEntry != null && !(appEntry.length == 0)) {
            canRunApp = setRunEntry(appEntry);
        }
        appEntry = appSecurity.getGroupSecurityEntry();
        if (appEntry != null && !(appEntry.length == 0)) {
            canRunApp = setRunEntry(appEntry);
        }
        appEntry = appSecurity.getUserSecurityEntry();
        if (appEntry != null && !(appEntry.length == 0)) {
            canRunApp = setRunEntry(appEntry);
        }
        if (canRunApp.equals("N")) {
            run = false;
        }
        return run;
    }

    /**
     * Within one source, the lowest level present decides, checked in the order 1, 2, 3, 4, then
     * 6; entries at other levels are ignored. When one level appears twice, the later entry wins.
     * Example: entries at levels 4 ("N") and 2 ("Y") return "Y". With none of these levels
     * present, null is returned.
     */
    private String setRunEntry(Object[] appEntry) {
        String canRun1 = null;
        String canRun2 = null;
        String canRun3 = null;
        String canRun4 = null;
        String canRun6 = null;
        for (int j = 0; j < appEntry.length; j++) {
            if (((ApplicationSecurityEntry)appEntry[j]).getLevel() == 1) {
                canRun1 = ((ApplicationSecurityEntry)appEntry[j]).getRun();
            } else if (((ApplicationSecurityEntry)appEntry[j]).getLevel() == 2) {
                canRun2 = ((ApplicationSecurityEntry)appEntry[j]).getRun();
            } else if (((ApplicationSecurityEntry)appEntry[j]).getLevel() == 3) {
                canRun3 = ((ApplicationSecurityEntry)appEntry[j]).getRun();
            } else if (((ApplicationSecurityEntry)appEntry[j]).getLevel() == 4) {
                canRun4 = ((ApplicationSecurityEntry)appEntry[j]).getRun();
            } else if (((ApplicationSecurityEntry)appEntry[j]).getLevel() == 6) {
                canRun6 = ((ApplicationSecurityEntry)appEntry[j]).getRun();
            }
        }
        if (canRun1 != null) {
            return canRun1;
        } else if (canRun2 != null) {
            return canRun2;
        } else if (canRun3 != null) {
            return canRun3;
        } else if (canRun4 != null) {
            return canRun4;
        } else {
            return canRun6;
        }
    }

    /**
     * Empties mWOObjectList only; appSecurityList keeps its cached answers.
     */
    public void dispose() {
        Enumeration enum1 = null;
        enum1 = mWOObjectList.keys();
        while (enum1.hasMoreElements()) {
            Object key = null;
            key = enum1.nextElement();
            mWOObjectList.remove(key);
        }
        mWOObjectList.clear();
    }

    /**
     * Passes every user, group and public view entry whose built key contains *BASE to the
     * session, together with its canAccessBase answer, in that source order. Entries without *BASE
     * are ignored.
     */
    private static void configureDefaultFormSecurity(UserSession session, OWWebSecurity owSecurity) {

        OWGenSecurity newGenSecurity = owSecurity.getSecurityControl(OWWebSecurity.SECURITY_TYPE_WOVIEW);

        Object[] securityEntry = newGenSecurity.getUserSecurityEntry();
        for (int i = 0; i < securityEntry.length; i++) {
            WOPublishSecurityEntry securityObject = (WOPublishSecurityEntry)securityEntry[i];
            String keys = securityObject.buildKeys();
            if (keys.contains("*BASE")) {
                session.addDefaultFormAccessEntry(keys, securityObject.canAccessBase());
            }
        }

        securityEntry = newGenSecurity.getGroupSecurityEntry();
        for (int i = 0; i < securityEntry.length; i++) {
            WOPublishSecurityEntry securityObject = (WOPublishSecurityEntry)securityEntry[i];
            String keys = securityObject.buildKeys();
            if (keys.contains("*BASE")) {
                session.addDefaultFormAccessEntry(keys, securityObject.canAccessBase());
            }

        }

        securityEntry = newGenSecurity.getPublicSecurityEntry();
        for (int i = 0; i < securityEntry.length; i++) {
            WOPublishSecurityEntry securityObject = (WOPublishSecurityEntry)securityEntry[i];
            String keys = securityObject.buildKeys();
            if (keys.contains("*BASE")) {
                session.addDefaultFormAccessEntry(keys, securityObject.canAccessBase());
            }

        }
    }
}
