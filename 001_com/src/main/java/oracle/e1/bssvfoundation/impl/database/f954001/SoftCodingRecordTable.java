package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * The SoftCodingRecordTable class represents a cached lookup table that
 * allows for lookup of data from F954001.  
 */
public class SoftCodingRecordTable extends JDBBaseLookupService
{
    /**
     * Package-private constructor
     */
    SoftCodingRecordTable(JDBDatabaseAccess database, JDBServiceCache serviceCache)
    {
        // The singleton table definition and the factory INSTANCE constants are passed to the base
        // lookup service. The final true argument and the two null slots are passed through
        // unchanged to JDBBaseLookupService.
        super(database,
              SERVICE_NAME,
              serviceCache,
              F954001.getInstance(),
              SoftCodingRecordSelectionFactory.INSTANCE,
              null,
              SoftCodingRecordDataFactory.INSTANCE,
              SoftCodingRecordKeyFactory.INSTANCE,
              null,
              true);
    }
    
    // Service name
    private static final String SERVICE_NAME = "Soft Coding Record table";
}
