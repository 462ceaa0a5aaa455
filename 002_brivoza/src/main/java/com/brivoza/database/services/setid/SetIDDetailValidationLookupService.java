/*
 * Checks whether a given table group key value is stored in F95321 for a set ID, table group, type
 * and pair of keys. The caller's six strings are copied into a pooled SetIDDetailKey. The
 * selection factory turns that key into six equality comparisons, and the data factory turns a
 * matching row into its TGKEY_VALUE string, which getSingle returns. The key pool is static, so
 * every instance of the service draws from the same reusable keys, and each key is handed back in
 * a finally block.
 */
package com.brivoza.database.services.setid;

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
import com.brivoza.database.services.serviceobj.F95321;

public class SetIDDetailValidationLookupService extends JDBBaseLookupService
{
    /**
     * Passed to the base class as the service's name.
     */
    private static final String SERVICE_NAME = "Set-ID detail validation";

    /** Prevents allocation of Set-ID detail key object per retrieval */
    private static ObjectDispenser setIDDetailKeyDispenser
        = new ObjectDispenser(new SetIDDetailKey(), 5);

    private static final JDBServiceSelectionFactory SELECTION_FACTORY
        = new JDBServiceSelectionFactory()
    {
        public JDBSelection newSelection(JDBServiceKey aKey)
        {
            // Only SetIDDetailKey keys are accepted; any other key type fails here with
            // ClassCastException.
            SetIDDetailKey key = (SetIDDetailKey) aKey;

            // Adds one equality test per key field, the key value included, in the same order as
            // the key's own fields.
            JDBCompositeSelection selection = new JDBCompositeSelection();
            selection.addSelection(new JDBFieldComparison(
                F95321.TGSETID_FIELD, JDBComparisonOp.EQ, key.getSetID()));
            selection.addSelection(new JDBFieldComparison(
                F95321.TABLE_GROUP_FIELD, JDBComparisonOp.EQ, key.getTableGroup()));
            selection.addSelection(new JDBFieldComparison(
                F95321.TGTYPE_FIELD, JDBComparisonOp.EQ, key.getTableGroupType()));
            selection.addSelection(new JDBFieldComparison(
                F95321.TGKEY1_FIELD, JDBComparisonOp.EQ, key.getTableGroupKey1()));
            selection.addSelection(new JDBFieldComparison(
                F95321.TGKEY2_FIELD, JDBComparisonOp.EQ, key.getTableGroupKey2()));
            selection.addSelection(new JDBFieldComparison(
                F95321.TGKEY_VALUE_FIELD, JDBComparisonOp.EQ, key.getTableGroupKeyValue()));

            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY
        = new JDBServiceDataFactory()
    {
        // Only the key value column is read back; newObject turns it into a String, which matches
        // the type reported by getType.
        private JDBField[] FIELDS = { F95321.TGKEY_VALUE_FIELD };

        public JDBField[] getFields()
        {
            return FIELDS;
        }

        public Class getType()
        {
            return String.class;
        }

        public Object newObject(JDBFieldMap map) throws JDBException
        {
            return map.getString(F95321.TGKEY_VALUE_FIELD);
        }
    };

    /** Creates a Set-ID detail validation service
      * @param jdbDatabaseAccess
      * the authorized database access
      * @param cache the data source caching service
      */
    public SetIDDetailValidationLookupService(
        JDBDatabaseAccess jdbDatabaseAccess, JDBServiceCache cache)
    {
        // F95321.getInstance() supplies the table, while the two static factories supply the query
        // and the row conversion.
        super(jdbDatabaseAccess, SERVICE_NAME, cache, F95321.getInstance(),
            SELECTION_FACTORY, null, DATA_FACTORY, null, null, true);
    }

    /**
     * Returns the stored key value for the row that matches all six inputs, as built by
     * DATA_FACTORY.
     */
    public String getTableGroupKeyValue(String tgSetID, String tableGroup,
        String tgType, String tgKey1, String tgKey2, String tgKeyValue)
        throws JDBException
    {
        SetIDDetailKey key = null;

        try
        {
            // Borrows a key from the shared pool instead of allocating one per call; all of its
            // earlier values are overwritten below.
            key = (SetIDDetailKey) setIDDetailKeyDispenser.getObject();

            // Each setter also clears the cached hash, so the borrowed key hashes on these new
            // values and not on those of the previous borrower.
            key.setSetID(tgSetID);
            key.setTableGroup(tableGroup);
            key.setTableGroupKey1(tgKey1);
            key.setTableGroupKey2(tgKey2);
            key.setTableGroupKeyValue(tgKeyValue);
            key.setTableGroupType(tgType);

            return (String) super.getSingle(key);
        }
        finally
        {
            // Runs even when getSingle throws, so a failing lookup still returns the key to the
            // pool.
            setIDDetailKeyDispenser.releaseObject(key);
        }
    }

}
