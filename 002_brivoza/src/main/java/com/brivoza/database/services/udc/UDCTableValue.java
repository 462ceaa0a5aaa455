/*
 * Fetches every F0005 row for a given system code and user code and returns them as an array of
 * UDCInformation. getUDCInformation fills a pooled UDCKey and passes it to the base class's get.
 * SELECTION_FACTORY filters only on the two codes and ignores the value, so a single key matches
 * all values defined under that code pair. DATA_FACTORY reads the same six columns as UDCTable and
 * builds one UDCInformation from each row.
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

class UDCTableValue extends JDBBaseLookupService implements
        UDCValueLookupService
{
    private static final String SERVICE_NAME = "UDC table values";

    /**
     * This pool is shared with UDCLookup and UDCTable, so any key obtained from it may hold fields
     * set by those classes.
     */
    private static ObjectDispenser sUdcKeyDispenser = UDCLookup.sUdcKeyDispenser;

    private static final JDBServiceSelectionFactory SELECTION_FACTORY =
            new JDBServiceSelectionFactory()
    {
        // The filter tests only system code and user code, so one query can match many rows; the
        // key's value and language do not narrow it.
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

            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY =
            new JDBServiceDataFactory()
    {
        // Columns read for each row; each one listed here is read back by name in newObject.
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
            // True only for "y" or "Y"; any other text is false, and a null string would raise
            // NullPointerException.
            boolean hardcodedFlag = fieldMap.
                    getString(F0005.HARDCODED_FLAG_FIELD).
                    toLowerCase().equals("y");

            return new UDCInformation(description, language, value, specialCode,
                                      ownershipCode, hardcodedFlag);
        }

    };

    UDCTableValue(JDBDatabaseAccess dbAccess, JDBServiceCache cache,
             ObjectLookupService objectLookupService)
    {
        // Binds this service to F0005 with the code-pair selection, so get can return several
        // objects per key.
        super(dbAccess, SERVICE_NAME, cache, F0005.getInstance(),
              SELECTION_FACTORY, null, DATA_FACTORY, null, objectLookupService,
              true);
    }

    public UDCInformation[] getUDCInformation(String systemCode, String userCode)
                                              throws JDBException
    {
        UDCKey    key = null;
        try
        {
            key = (UDCKey)sUdcKeyDispenser.getObject();

            // Language and value are cleared to null even though the filter ignores them, so that
            // a pooled key carries no values left by an earlier caller.
            key.setLanguage(null);
            key.setSystemCode(systemCode);
            key.setUserCode(userCode);
            key.setValue(null);

            // Uses get rather than getSingle because the two-code filter may match several rows;
            // the result is cast to an array of UDCInformation.
            return (UDCInformation[])super.get(key);
        }
        finally
        {
            // Returns the key to the shared pool even when the lookup throws.
            sUdcKeyDispenser.releaseObject(key);
        }
    }
}
