/*
 * Public entry point for reading mask rows. A call borrows a key from a shared pool, fills in the
 * three lookup values, and asks the table service for the matching rows. The key goes back to the
 * pool afterwards.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * This class looks up information from Soft Coding Mask Field(F954002) table
 *
 */

public class SoftCodingMaskFieldLookupService
{

    /**
     * Static, so every service instance shares one pool of keys. The pool copies from a blank
     * prototype key.
     */
    private static ObjectDispenser sSoftCodingMaskFieldKeyDispenser = new ObjectDispenser(new SoftCodingMaskFieldKey(),
                                                                                 5);
    private SoftCodingMaskFieldTable mSoftCodingMaskFieldTable;

    public SoftCodingMaskFieldLookupService(JDBDatabaseAccess databaseAccess,
                                  JDBServiceCache serviceCache)
        throws JDBException
    {
        // Initialize the f954002 lookup table
        mSoftCodingMaskFieldTable = new SoftCodingMaskFieldTable(databaseAccess, serviceCache);
    }

    public SoftCodingMaskFieldInformation[] getSoftCodingMaskFields(String user,
                                                          String environment,
                                                          String templatename)
        throws JDBException
    {
        // Rejects nulls up front because the selection factory drops a null key part, which would
        // widen the query to every value of that column.
        if (user == null || environment == null || templatename == null)
        {
            throw new IllegalArgumentException("One or more arguments are invalid. "+
                                                "user:" + user + " "+
                                                "environment:" + environment + " "+
                                                "templateName:" + templatename);
        }
        SoftCodingMaskFieldKey key = null;
        try
        {
            // Each setter resets the key's cached hash, so a recycled key hashes on its new
            // values.
            key = (SoftCodingMaskFieldKey) sSoftCodingMaskFieldKeyDispenser.getObject();
            key.setUserOrRole(user);
            key.setEnvironment(environment);
            key.setTemplateName(templatename);

            // The result is an array of information objects, one per matching row.
            return (SoftCodingMaskFieldInformation[])mSoftCodingMaskFieldTable.get(key);
        }
        finally
            {
                // Runs even when the lookup throws, so the key always returns to the pool. Nothing
                // may hold on to it after this call.
                sSoftCodingMaskFieldKeyDispenser.releaseObject(key);
            }
        
    }

}
