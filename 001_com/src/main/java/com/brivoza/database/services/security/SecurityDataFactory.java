/*
 * Turns one row of the F00950 security table, supplied as a JDBFieldMap, into a SecurityEntry
 * subclass, with INSTANCE as the single shared factory object. getFields names the columns the
 * feeding query must fetch so that newObject can read them, and getType reports SecurityEntry as
 * the common result type. newObject parses the security type column and picks a subclass by the
 * first character of its type string, reading only the flag, value and ID columns that subclass
 * needs. When SecurityType.newType returns null, the row becomes an exclusive entry if the user
 * column is the EXCLUSIVE marker, and null otherwise. A parsed but unhandled type character is
 * logged and raised as JDBException.
 */
package com.brivoza.database.services.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00950;

/**
 * Factory class used to create sub classes of SecurityEntry objects.
 */
class SecurityDataFactory implements JDBServiceDataFactory {
    //
    // CLASS MEMBERS
    //

    /** E1Logger instance. */
    private static E1Logger sE1Logger =
        JdeLog.getE1Logger(SecurityDataFactory.class.getName());

    /** singleton instance. */
    static final JDBServiceDataFactory INSTANCE = new SecurityDataFactory();

    /** exclusive user id for row security (F00950). */
    public static final String EXCLUSIVE_ROW_SECURITY_USER = "EXCLUSIVE";

    //
    // CONSTRUCTORS
    //

    /**
     * Private constructor - singleton.
     */
    private SecurityDataFactory() {

        // The constructor is private, so INSTANCE stays the only factory object; super() only runs
        // the inherited constructor.
        super();

    } // SecurityDataFactory

    //
    // METHODS
    //

    /**
     * Quick accessor to determine what fields to fetch when getting objects
     * created by this type of factory.
     * 
     * @return array of fields needed to create objects
     */
    public JDBField[] getFields() {
        // The query that feeds newObject must fetch these columns, because each branch below reads
        // its flags, IDs and the user column from the resulting field map by these F00950 field
        // constants.
        return F00950.FIELDS;

    } // getFields

    /**
     * Returns the type of object being created by this factory. In this case
     * it is a SecurityEntry.
     * 
     * @return class the type of object created by this factory.
     * 
     * @see SecurityEntry
     */
    public Class getType() {
        // Reports the base type rather than a concrete class, because newObject can return any of
        // several SecurityEntry subclasses depending on the type column.
        return SecurityEntry.class;

    } // getType

    /**
     * Creates a security entry object from the field map.
     * 
     * @param fm
     *            field map with security entry information
     * @return the security entry, or null if the entry is not handled
     * @throws JDBException
     *             if the security type is not valid.
     */
    public Object newObject(final JDBFieldMap fm) throws JDBException {
        // Stays null only for rows that reach the final debug-logging branch; every switch branch
        // either assigns it or throws.
        SecurityEntry entry = null;
        // When newType returns null, the switch is skipped and the row is routed to the
        // exclusive-user check further down.
        SecurityType secType =
            SecurityType.newType(fm.getString(F00950.SECURITY_TYPE_FIELD));

        if (null != secType) {
            // Only the first character of the type string picks the branch. For example, types
            // starting with '3' or '9' both produce an application entry, and 'C', 'I', 'L' and
            // 'U' all produce special-controls entries.
            char typeChar = secType.getTypeString().charAt(0);
            switch (typeChar) {
                case '1': // Action security
                    // Action security keeps all six flags exactly as read, untrimmed, and passes
                    // them in the constructor's order: add, change, copy, delete, scroll, select.
                    String addFlag = fm.getString(F00950.ADD_FLAG_FIELD);
                    String changeFlag = fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String copyFlag = fm.getString(F00950.COPY_FLAG_FIELD);
                    String deleteFlag = fm.getString(F00950.DELETE_FLAG_FIELD);
                    String scrollFlag = fm.getString(F00950.SCROLL_FLAG_FIELD);
                    String selectFlag = fm.getString(F00950.SELECT_FLAG_FIELD);
                    entry =
                        new SecurityEntryAction(addFlag, changeFlag, copyFlag,
                            deleteFlag, scrollFlag, selectFlag);
                    break;

                case '2': // Column security
                    // Column security trims only the data item and object name; the add, change
                    // and view flags go through as read.
                    String addFlagVal = fm.getString(F00950.ADD_FLAG_FIELD);
                    String changeFlagVal =
                        fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String viewFlagVal = fm.getString(F00950.VIEW_FLAG_FIELD);
                    String dataItem =
                        fm.getString(F00950.DATA_ITEM_FIELD).trim();
                    String objName =
                        fm.getString(F00950.OBJECT_NAME_FIELD).trim();
                    entry =
                        new SecurityEntryColumn(addFlagVal, changeFlagVal,
                            viewFlagVal, dataItem, objName);
                    break;

                case '3': // Application security
                case '9':
                    // runFlag is declared here, but a switch block is a single scope, so the 'M'
                    // branch below assigns and reuses this same variable. Moving or renaming this
                    // declaration therefore also affects that branch.
                    String runFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    entry = new SecurityEntryApplication(runFlag);
                    break;

                case '4': // Row security
                    // Row security trims only the data item. The from and through values stay
                    // untrimmed, and the exclusive flag travels with the range into
                    // SecurityEntryRow.
                    String rowAddFlag = fm.getString(F00950.ADD_FLAG_FIELD);
                    String rowChangeFlag =
                        fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String rowDeleteFlag =
                        fm.getString(F00950.DELETE_FLAG_FIELD);
                    String rowViewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    String rowDataItem =
                        fm.getString(F00950.DATA_ITEM_FIELD).trim();
                    String rowFromValue =
                        fm.getString(F00950.FROM_VALUE_FIELD);
                    String rowThruValue =
                        fm.getString(F00950.THROUGH_VALUE_FIELD);
                    String exclusiveFlag =
                        fm.getString(F00950.EXCLUSIVE_FLAG_FIELD);
                    entry =
                        new SecurityEntryRow(rowAddFlag, rowChangeFlag,
                            rowDeleteFlag, rowViewFlag, rowDataItem,
                            rowFromValue, rowThruValue, exclusiveFlag);
                    break;

                case '5': // Processing option security
                    // Processing option security reads the view flag as the prompt-view flag, and
                    // takes the can-add column separately from the add flag. The seven values are
                    // passed in this order.
                    String procChangeFlag =
                        fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String promptVersion =
                        fm.getString(F00950.PROMPT_FOR_VERSION_FLAG_FIELD);
                    String procSelectFlag =
                        fm.getString(F00950.SELECT_FLAG_FIELD);
                    String viewPromptFlag =
                        fm.getString(F00950.VIEW_FLAG_FIELD);
                    String procCopyFlag = fm.getString(F00950.COPY_FLAG_FIELD);
                    String procCanAddFlag = fm.getString(F00950.CAN_ADD_FIELD);
                    String procScrollFlag =
                        fm.getString(F00950.SCROLL_FLAG_FIELD);
                    entry =
                        new SecurityEntryProcOpt(procChangeFlag, promptVersion,
                            procSelectFlag, viewPromptFlag, procCopyFlag,
                            procCanAddFlag, procScrollFlag);
                    break;

                case '6': // Exit security
                    String exitRunFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    // tempLong, declared here, is reused by the tab, special-controls and 'K'
                    // branches through the shared switch scope. A missing exit ID becomes -1, so a
                    // row with no ID yields exitID -1 instead of failing when the Long is unboxed.
                    Long tempLong = (Long) fm.getValue(F00950.EXIT_ID_FIELD);
                    long exitID = (null == tempLong) ? -1L : tempLong.longValue();
                    entry = new SecurityEntryExit(exitRunFlag, exitID);
                    break;

                case '8': // Tab security
                    String tabChangeFlag =
                        fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String tabViewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    // Uses the same null handling as the exit ID: a row with no tab ID gives tabID
                    // -1.
                    tempLong = (Long) fm.getValue(F00950.TAB_ID_FIELD);
                    long tabID = (null == tempLong) ? -1L : tempLong.longValue();
                    entry = new SecurityEntryTab(tabChangeFlag, tabViewFlag,
                            tabID);
                    break;

                case 'A': // Activera security
                    String aAddFlag = fm.getString(F00950.ADD_FLAG_FIELD);
                    String aChangeFlag = fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String aCopyFlag = fm.getString(F00950.COPY_FLAG_FIELD);
                    String aDeleteFlag = fm.getString(F00950.DELETE_FLAG_FIELD);
                    String aFastPathFlag =
                        fm.getString(F00950.FAST_PATH_FLAG_FIELD);
                    String aInstallFlag =
                        fm.getString(F00950.INSTALL_FLAG_FIELD);
                    String aRunFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    String aSelectFlag = fm.getString(F00950.SELECT_FLAG_FIELD);
                    String aViewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    entry =
                        new SecurityEntryActivera(aAddFlag, aChangeFlag,
                            aCopyFlag, aDeleteFlag, aFastPathFlag,
                            aInstallFlag, aRunFlag, aSelectFlag, aViewFlag);
                    break;

                case 'B': // Data browser security
                    String brunFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    String bSelectFlag = fm.getString(F00950.SELECT_FLAG_FIELD);
                    entry = new SecurityEntryDataBrowser(brunFlag, bSelectFlag);
                    break;

                case 'C': // Special controls security
                case 'I':
                case 'L':
                case 'U':
                    // Four type characters share this branch and build the same entry. The through
                    // value and the object ID (OBID, -1 when absent) are passed along with the
                    // change and view flags.
                    String cChangeFlag = fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String cViewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    String throughValue =
                        fm.getString(F00950.THROUGH_VALUE_FIELD);
                    tempLong = (Long) fm.getValue(F00950.OBID_FIELD);
                    long oBID = (null == tempLong) ? -1L : tempLong.longValue();
                    entry =
                        new SecurityEntrySpecialControls(cChangeFlag,
                            cViewFlag, throughValue, oBID);
                    break;

                case 'G': // Media object security
                    String addG = fm.getString(F00950.ADD_FLAG_FIELD);
                    String changeG = fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String deleteG = fm.getString(F00950.DELETE_FLAG_FIELD);
                    String viewG = fm.getString(F00950.VIEW_FLAG_FIELD);
                    entry =
                        new SecurityEntryMediaObject(addG, changeG, deleteG,
                            viewG);
                    break;

                case 'K': // Special controls security with encode flag
                    // 'K' builds the same special-controls entry as 'C' but also needs an encode
                    // flag, which the constructor does not take.
                    String appChangeFlag =fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String appViewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    String appThroughValue =
                        fm.getString(F00950.THROUGH_VALUE_FIELD);
                    tempLong = (Long) fm.getValue(F00950.OBID_FIELD);
                    long appOBID = (null == tempLong) ? -1L : tempLong.longValue();

                    SecurityEntrySpecialControls appProdSecurity =
                        new SecurityEntrySpecialControls(appChangeFlag,
                            appViewFlag, appThroughValue, appOBID);

                    // the encode flag is stored in the delete flag column
                    String appEncodeFlag =
                        fm.getString(F00950.DELETE_FLAG_FIELD);
                    // The encode flag is set after construction, so this setter must run before
                    // the object is assigned to entry and returned.
                    appProdSecurity.setEncodeFlagValue(appEncodeFlag);
                    entry = appProdSecurity;
                    break;

                case 'M': // Miscellaneous security
                    String installFlag = fm.getString(F00950.INSTALL_FLAG_FIELD);
                    // Assigns the runFlag declared in the '3'/'9' branch. A second declaration is
                    // not allowed here, because that name is already in scope for the whole
                    // switch.
                    runFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    entry = new SecurityEntryMisc(installFlag, runFlag);
                    break;

                case 'O': // Portal security
                    String oAddFlag = fm.getString(F00950.ADD_FLAG_FIELD);
                    String oChangeFlag = fm.getString(F00950.CHANGE_FLAG_FIELD);
                    String oviewFlag = fm.getString(F00950.VIEW_FLAG_FIELD);
                    String oInstallFlag =
                        fm.getString(F00950.INSTALL_FLAG_FIELD);
                    String oRunFlag = fm.getString(F00950.RUN_FLAG_FIELD);
                    entry =
                        new SecurityEntryPortal(oAddFlag, oChangeFlag,
                            oviewFlag, oInstallFlag, oRunFlag);
                    break;
                case 'S': // PSBF security
                    // PSBF entries carry only the run flag.
                    entry = new SecurityEntryPSBF(fm.getString(F00950.RUN_FLAG_FIELD));
                    break;

                default:
                    // Any other first character is logged at severe level and then thrown as a
                    // JDBException with the same message, naming the type character and the user.
                    // The row is never silently dropped, and the exception propagates out of
                    // newObject.
                    sE1Logger.severe(23,
                            "Received unhandled security type ("
                            + typeChar + "), " + "user ("
                            + fm.getString(F00950.USER_FIELD) + ")",
                            null, null, null);
                    throw new JDBException(
                            JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID,
                            "Received unhandled security type ("
                            + typeChar + "), " + "user ("
                            + fm.getString(F00950.USER_FIELD) + ")");
            }
        } else if (fm.getString(F00950.USER_FIELD).trim().equals(
            EXCLUSIVE_ROW_SECURITY_USER)) {
            // This branch runs only when newType returned null. A row whose trimmed user column
            // equals EXCLUSIVE becomes an exclusive entry carrying just the exclusive flag; for
            // example, a user value of "EXCLUSIVE  " matches after trimming.
            String exclusiveFlag =
                fm.getString(F00950.EXCLUSIVE_FLAG_FIELD);
            entry = new SecurityEntryExclusive(exclusiveFlag);

        } else {
            // Any other unparsed type is logged at debug level only and leaves entry null. Unlike
            // the switch default, no exception is thrown.
            sE1Logger.debug(23, "Received unhandled security "
                + "type (" + fm.getString(F00950.SECURITY_TYPE_FIELD)
                + "), " + "user (" + fm.getString(F00950.USER_FIELD)
                + ")", null, null, null);
        }

        // Null reaches the caller only from the debug branch above.
        return entry;

    } // newObject

} // SecurityDataFactory
