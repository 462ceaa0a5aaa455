package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * The SoftCodingRecordLookupService provides the Soft Coding Record lookup.
 * It makes use of a {@link SoftCodingRecordTable} object.
 */
public class SoftCodingRecordLookupService 
{
    
    public SoftCodingRecordLookupService(JDBDatabaseAccess access, JDBServiceCache cache) throws JDBException
    {
        mSoftCodingRecordTable = new SoftCodingRecordTable(access, cache);
    }

    
    /**
     * Returns information for a soft coding record
     * @param userOrRole the user or role to lookup
     * @param environment the environment for the soft coding record
     * @param templateName the name for the soft coded template/record
     * @return the SoftCodingRecordInformation object for the given parameters
     * @throws JDBException on database access problems
     */
    public SoftCodingRecordInformation getSoftCodingRecord(String userOrRole, String environment, String templateName) throws JDBException
    {
        // Null arguments are rejected here because the selection factory drops any null field from
        // the WHERE clause, which would widen the match to several rows.
        if (userOrRole == null || environment == null || templateName == null)
        {
            throw new IllegalArgumentException(
                "One or more arguments are invalid. e1UserOrRole:" + userOrRole + " environment:" + environment + " templateName:" + templateName);
        }

        SoftCodingRecordKey key = null;

        try
        {
            // Keys come from a shared static pool of five prototypes rather than being created for
            // each call. The finally block always returns the key to the pool, even when the
            // lookup throws.
            key = (SoftCodingRecordKey)sSoftCodingRecordKeyDispenser.getObject();

            key.setUserOrRole(userOrRole);
            key.setEnvironment(environment);
            key.setTemplateName(templateName);

            // Any key the cache holds on to must not be this pooled instance, since the instance
            // is reused once it is released.
            SoftCodingRecordInformation found = (SoftCodingRecordInformation)mSoftCodingRecordTable.getSingle(key);

            return found;
        }
        finally
        {
            // The key may still be null if getObject() itself threw before assigning it.
            sSoftCodingRecordKeyDispenser.releaseObject(key);
        }
    }    

    /**************************** Private Members ***************************/
    private SoftCodingRecordTable mSoftCodingRecordTable;

    // Pool of SoftCodingRecordKey objects used by this service
    private static ObjectDispenser sSoftCodingRecordKeyDispenser = new ObjectDispenser(new SoftCodingRecordKey(), 5);
}
