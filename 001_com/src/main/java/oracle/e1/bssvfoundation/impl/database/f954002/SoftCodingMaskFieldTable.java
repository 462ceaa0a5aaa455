/*
 * Binds F954002, its selection, data and key factories, and the given cache into one lookup
 * service.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * This class represents the f954002 table.
 *
 */

public class SoftCodingMaskFieldTable extends JDBBaseLookupService
{
    private static final String SERVICE_NAME = "Soft Coding Mask Field table";

    /**
     * Package-private, so only classes in this package, such as the lookup service, can build it.
     */
    SoftCodingMaskFieldTable(JDBDatabaseAccess access, JDBServiceCache serviceCache)
    {
        // Passes null for the key matcher and key validator. The trailing true, per its comment,
        // marks empty result sets as valid.
        super(access,
              SERVICE_NAME,
              serviceCache,
              F954002.getInstance(),
              SoftCodingMaskFieldSelectionFactory.INSTANCE,
              null,     // key match
              SoftCodingMaskFieldDataFactory.INSTANCE,
              SoftCodingMaskFieldKeyFactory.INSTANCE,
              null,     // key validator
              true);    // valid empty sets
    }
}
