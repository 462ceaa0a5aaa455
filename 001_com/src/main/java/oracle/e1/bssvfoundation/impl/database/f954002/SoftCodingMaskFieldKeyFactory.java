/*
 * Builds the cache key for a fetched row from its user or role, environment and template name
 * columns. This lets rows be grouped under the same key a lookup asks for.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;

/**
 * This class is responsible for constructing a key that will be used for caching
 * the information from F954002.
 *
 */

public class SoftCodingMaskFieldKeyFactory
    implements JDBServiceKeyFactory
{

    static final SoftCodingMaskFieldKeyFactory INSTANCE = new SoftCodingMaskFieldKeyFactory();

    @Override
    public Class getType()
    {
        return SoftCodingMaskFieldKey.class;
    }

    @Override
    public  JDBServiceKey newKey(JDBFieldMap fieldMap)
        throws JDBException
    {
        // Trims the same three columns the data factory trims. A row's key therefore equals a
        // lookup key only when the caller passes unpadded strings.
        return new SoftCodingMaskFieldKey(fieldMap.getString(F954002.USER_OR_ROLE_FIELD).trim(),
                                          fieldMap.getString(F954002.ENVIRONMENT_FIELD).trim(),
                                          fieldMap.getString(F954002.TEMPLATE_NAME_FIELD).trim());
    }

}
