/*
 * Looks up a code type's description and length in F0004 by system code and user code.
 * getUDCTypeInformation fills a pooled UDCTypeKey and passes it to the base class's getSingle.
 * SELECTION_FACTORY matches the two codes, and DATA_FACTORY turns the fetched row into a
 * UDCTypeInformation. Unlike the F0005 services, this class keeps its own private key pool.
 */
package com.brivoza.database.services.udc;

import com.brivoza.base.datatypes.tagMathNumeric;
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
import com.brivoza.database.services.serviceobj.F0004;
import com.brivoza.services.objectlookup.ObjectLookupService;

class UDCTypeTable extends JDBBaseLookupService implements UDCTypeLookupService
{
    private static final String SERVICE_NAME = "UDC type table";

    /**
     * Private pool seeded with an empty prototype key; keys from it may hold codes from earlier
     * calls until they are set again.
     */
    private static ObjectDispenser sUdcTypeKeyDispenser =
            new ObjectDispenser(new UDCTypeKey(), 5);

    private static final JDBServiceSelectionFactory SELECTION_FACTORY =
            new JDBServiceSelectionFactory()
    {
        public JDBSelection newSelection(JDBServiceKey key)
        {
            // The cast assumes that getSingle passes back the UDCTypeKey it was given.
            UDCTypeKey typeKey = (UDCTypeKey)key;
            JDBCompositeSelection selection = new JDBCompositeSelection();
            selection.addSelection(new JDBFieldComparison(
                    F0004.SYSTEM_CODE_FIELD, JDBComparisonOp.EQ,
                    typeKey.getSystemCode()));
            selection.addSelection(new JDBFieldComparison(
                    F0004.USER_CODE_FIELD, JDBComparisonOp.EQ,
                    typeKey.getUserCode()));
            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY =
            new JDBServiceDataFactory()
    {
        // Only the description and the length are fetched; newObject reads both of these back.
        private JDBField[] mFields =
        {
            F0004.DESCRIPTION_FIELD,
            F0004.LENGTH_FIELD
        };

        public JDBField[] getFields()
        {
            return mFields;
        }

        public Class getType()
        {
            return UDCTypeInformation.class;
        }

        public Object newObject(JDBFieldMap fieldMap) throws JDBException
        {
            String description = fieldMap.getString(F0004.DESCRIPTION_FIELD);
            // The length comes back as a tagMathNumeric rather than a string, so it is cast and
            // converted to an int; any other value type here would raise ClassCastException.
            tagMathNumeric number = (tagMathNumeric)fieldMap.getValue(F0004.LENGTH_FIELD);
            int length = number.getIntValue();
            return new UDCTypeInformation(description, length);


        }

    };


    UDCTypeTable(JDBDatabaseAccess dbAccess, JDBServiceCache cache,
            ObjectLookupService objectLookupService)
    {
        // Binds this service to the F0004 table with the two-code selection and the
        // type-information factory.
        super(dbAccess,
              SERVICE_NAME,
              cache,
              F0004.getInstance(),
              SELECTION_FACTORY,
              null,
              DATA_FACTORY,
              null,
              objectLookupService,
              true);
    }

    public IUDCTypeInformation getUDCTypeInformation(String systemCode,
            String userCode) throws JDBException
    {
        UDCTypeKey    key = null;
        try
        {
            key = (UDCTypeKey)sUdcTypeKeyDispenser.getObject();

            // Both codes are overwritten, which also resets the key's stored hash, so no code or
            // hash from an earlier use survives.
            key.setSystemCode(systemCode);
            key.setUserCode(userCode);

            // The cast works because DATA_FACTORY builds UDCTypeInformation objects, which
            // implement IUDCTypeInformation.
            return (IUDCTypeInformation)super.getSingle(key);
        }
        finally
        {
            // Returns the key to the pool even when the lookup throws; the key must not be used
            // after this call.
            sUdcTypeKeyDispenser.releaseObject(key);
        }
    }
}
