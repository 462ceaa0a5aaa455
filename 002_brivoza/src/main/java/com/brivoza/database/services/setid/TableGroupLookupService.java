/*
 * Finds the table group name stored in F95311 for a given pair of keys and a type. getTableGroup
 * fills a pooled TableGroupKey with the three inputs. The selection factory turns that key into
 * one equality test per field, and the data factory maps a matching row to its TABLE_GROUP string,
 * which getSingle returns. The key pool is static and shared by every instance, and the key goes
 * back to it in a finally block.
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
import com.brivoza.database.services.serviceobj.F95311;

public class TableGroupLookupService extends JDBBaseLookupService
{
    private static final String SERVICE_NAME = "Table group lookup";

    /** Prevents allocation of table group key per retrieval */
    private static ObjectDispenser keyDispenser
        = new ObjectDispenser(new TableGroupKey(), 5);

    private static final JDBServiceSelectionFactory SELECTION_FACTORY
        = new JDBServiceSelectionFactory()
    {
        public JDBSelection newSelection(JDBServiceKey aKey)
        {
            // Only TableGroupKey keys are accepted; any other key type fails with
            // ClassCastException.
            TableGroupKey key = (TableGroupKey) aKey;

            // Tests follow the order key 1, key 2, type; the table group column is not filtered,
            // because it is the value being looked up.
            JDBCompositeSelection selection = new JDBCompositeSelection();
            selection.addSelection(new JDBFieldComparison(
                F95311.TGKEY1_FIELD, JDBComparisonOp.EQ, key.getTGKey1()));
            selection.addSelection(new JDBFieldComparison(
                F95311.TGKEY2_FIELD, JDBComparisonOp.EQ, key.getTGKey2()));
            selection.addSelection(new JDBFieldComparison(
                F95311.TGTYPE_FIELD, JDBComparisonOp.EQ, key.getTGType()));

            return selection;
        }
    };

    private static final JDBServiceDataFactory DATA_FACTORY
        = new JDBServiceDataFactory()
    {
        // TABLE_GROUP is the only column read back, and newObject turns it into the String the
        // lookup returns.
        private JDBField[] FIELDS = { F95311.TABLE_GROUP_FIELD };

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
            return map.getString(F95311.TABLE_GROUP_FIELD);
        }
    };

    /**
     * Creates a table group lookup service
     * @param jdbDatabaseAccess
     *        the authorized database access
     * @param cache the data source caching service
     */
    public TableGroupLookupService(JDBDatabaseAccess jdbDatabaseAccess,
        JDBServiceCache cache)
    {
        // F95311.getInstance() supplies the table, while the two static factories supply the query
        // and the row conversion.
        super(jdbDatabaseAccess, SERVICE_NAME, cache, F95311.getInstance(),
            SELECTION_FACTORY, null, DATA_FACTORY, null, null, true);
    }

    /**
     * The type parameter becomes the key's table group type.
     */
    public String getTableGroup(String tgKey1, String tgKey2, String type)
        throws JDBException
    {
        TableGroupKey key = null;

        try
        {
            // Borrows a pooled key in place of a new allocation; all three fields are overwritten
            // below.
            key = (TableGroupKey) keyDispenser.getObject();

            // Each setter clears the cached hash, so the key hashes on these inputs and not on
            // those of the previous borrower.
            key.setTGKey1(tgKey1);
            key.setTGKey2(tgKey2);
            key.setTGType(type);

            return (String) super.getSingle(key);
        }
        finally
        {
            // Runs even when getSingle throws, so the key always goes back to the pool.
            keyDispenser.releaseObject(key);
        }
    }

}
