/*
 * Looks up one F0005 row by system code, user code and value and returns it as a UDCInformation,
 * using the generic lookup in JDBBaseLookupService. getUDCInformation fills a pooled UDCKey and
 * passes it to the base class's getSingle. SELECTION_FACTORY turns that key into an equality
 * filter on the three columns. DATA_FACTORY names the columns to read and builds the result object
 * from a fetched row. Both factories are static and hold no per-call state, so every UDCTable
 * instance shares them.
 */
package com.brivoza.database.services.udc;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F0005;
import com.brivoza.services.objectlookup.ObjectLookupService;

class UDCTable extends JDBBaseLookupService implements UDCLookupService
{
    private static final String SERVICE_NAME = "UDC table";

    /**
     * This is the same pool object that UDCLookup holds, and UDCTableValue uses it too, so keys
     * taken here come from and go back to one shared pool.
     */
    private static ObjectDispenser sUdcKeyDispenser = UDCLookup.sUdcKeyDispenser;

    private static final JDBServiceSelectionFactory SELECTION_FACTORY =
            new JDBServiceSelectionFactory()
    {
        // Adds one equality test each for system code, user code and value; the key's language is
        // not part of the filter.
        public JDBSelection newSelection(JDBServiceKey key)
        {
            UDCKey udcKey = (UDCKey)key;
            JDBCompositeSelection selection = new JDBCompositeSelection();
            selection.addSelection(new JDBFieldComparison(
                    F0005.SYSTEM_CODE_FIELD, JDBComparisonOp.EQ,
                    udcKey.getSystemCode()));
            selection.addSelection(new JDBFieldComparison(
                    F0005.USER_CODE_FIELD, JDBComparisonOp.EQ,
                    udcKey.getUserCode()));
            selection.addSelection(new JDBFieldComparison(F0005.VALUE_FIELD,
                    JDBComparisonOp.EQ, udcKey.getValue()));
            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY =
            new JDBServiceDataFactory()
    {
        // Columns fetched for each row; newObject reads every one of them back from the field map,
        // so a column removed here must also be removed there.
        private JDBField[] mFields =
        {
            F0005.DESCRIPTION_FIELD,
            F0005.LANGUAGE_CODE_FIELD,
            F0005.VALUE_FIELD,
            F0005.SPECIAL_HANDLING_CODE_FIELD,
            F0005.UDC_OWNERSHIP_CODE_FIELD,
            F0005.HARDCODED_FLAG_FIELD
        };

        public JDBField[] getFields()
        {
            return mFields;
        }

        public Class getType()
        {
            return UDCInformation.class;
        }

        public Object newObject(JDBFieldMap fieldMap) throws JDBException
        {
            String description    = fieldMap.getString(F0005.DESCRIPTION_FIELD);
            String language       = fieldMap.getString(F0005.LANGUAGE_CODE_FIELD);
            String value          = fieldMap.getString(F0005.VALUE_FIELD);
            String specialCode    = fieldMap.getString(F0005.
                                                       SPECIAL_HANDLING_CODE_FIELD);
            String ownershipCode  = fieldMap.getString(F0005.
                                                       UDC_OWNERSHIP_CODE_FIELD);
            // Only "y" or "Y" gives true; "N", a blank or any other text gives false, and a null
            // string would raise NullPointerException at toLowerCase.
            boolean hardcodedFlag = fieldMap.
                    getString(F0005.HARDCODED_FLAG_FIELD).
                    toLowerCase().equals("y");

            return new UDCInformation(description, language, value, specialCode,
                                      ownershipCode, hardcodedFlag);
        }
    };

    UDCTable(JDBDatabaseAccess dbAccess, JDBServiceCache cache,
             ObjectLookupService objectLookupService)
    {
        // Binds this service to the F0005 table and to the two static factories above.
        super(dbAccess, SERVICE_NAME, cache, F0005.getInstance(),
              SELECTION_FACTORY, null, DATA_FACTORY, null, objectLookupService,
              true);
    }

    public UDCInformation getUDCInformation(String systemCode, String userCode,
                                            String value) throws JDBException
    {
        UDCKey    key = null;

        try
        {
            // A pooled key may still hold values from its previous user, so every field is set
            // before the lookup, including language, which is cleared to null.
            key = (UDCKey)sUdcKeyDispenser.getObject();

            key.setLanguage(null);
            key.setSystemCode(systemCode);
            key.setUserCode(userCode);
            key.setValue(value);

            // The cast holds only if getSingle returns the object DATA_FACTORY built, which is a
            // UDCInformation.
            return (UDCInformation)super.getSingle(key);
        }
        finally
        {
            // Runs even when the lookup throws, so the key always returns to the pool; it must not
            // be kept past this call because other callers will reuse it.
            sUdcKeyDispenser.releaseObject(key);
        }
    }
}
