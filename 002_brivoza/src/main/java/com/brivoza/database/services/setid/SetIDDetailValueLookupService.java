/*
 * Lists the table group key values stored in F95321 for a set ID, table group, type and pair of
 * keys. The caller's five strings go into a pooled SetIDDetailKey whose key value is cleared. The
 * selection factory builds equality tests on those five fields only, and the data factory maps
 * each returned row to its TGKEY_VALUE string. The lookup calls get instead of getSingle and casts
 * the result to a String array. The static key pool is shared by every instance of the service.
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

public class SetIDDetailValueLookupService extends JDBBaseLookupService
{
    private static final String SERVICE_NAME = "Set-ID detail value retrieval";

    /** Prevents allocation of Set-ID detail key object per retrieval */
    private static ObjectDispenser setIDDetailKeyDispenser
        = new ObjectDispenser(new SetIDDetailKey(), 5);

    private static final JDBServiceSelectionFactory SELECTION_FACTORY
        = new JDBServiceSelectionFactory()
    {
        public JDBSelection newSelection(JDBServiceKey aKey)
        {
            // Only SetIDDetailKey keys are accepted; any other key type fails with
            // ClassCastException.
            SetIDDetailKey key = (SetIDDetailKey) aKey;

            // Unlike the validation service, no test is added on the key value column, so the
            // selection is not narrowed by it.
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

            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY
        = new JDBServiceDataFactory()
    {
        // The key value column is the only one read back, and it is the column that the selection
        // leaves open.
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

    /** Creates a Set-ID detail lookup service
      * @param jdbDatabaseAccess
      * the authorized database access
      * @param cache the data source caching service
      */
    public SetIDDetailValueLookupService(
        JDBDatabaseAccess jdbDatabaseAccess, JDBServiceCache cache)
    {
        super(jdbDatabaseAccess, SERVICE_NAME, cache, F95321.getInstance(),
            SELECTION_FACTORY, null, DATA_FACTORY, null, null, true);
    }

    /**
     * Takes no key value argument, since that column is what the lookup returns.
     */
    public String[] getTableGroupKeyValue(String tgSetID, String tableGroup,
        String tgType, String tgKey1, String tgKey2) throws JDBException
    {
        SetIDDetailKey key = null;

        try
        {
            // Borrows a pooled key in place of a new allocation; the setters below overwrite every
            // field.
            key = (SetIDDetailKey) setIDDetailKeyDispenser.getObject();

            key.setSetID(tgSetID);
            key.setTableGroup(tableGroup);
            key.setTableGroupKey1(tgKey1);
            key.setTableGroupKey2(tgKey2);
            // Clears any key value left by the previous borrower; the selection ignores this
            // field, but equals, hashCode and toString still read it.
            key.setTableGroupKeyValue(null);
            key.setTableGroupType(tgType);

            // Calls get rather than getSingle and casts the result to String[].
            return (String[]) super.get(key);
        }
        finally
        {
            // Returns the key to the shared pool even when the lookup throws.
            setIDDetailKeyDispenser.releaseObject(key);
        }
    }

}
