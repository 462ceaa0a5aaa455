package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;

/**
 * The SoftCodingRecordKeyFactory class implements the newKey() method
 * of {@link JDBServiceKeyFactory}.  Its role is to instantiate an object of the class
 * {@link SoftCodingRecordKey} upon request.  This factory is used by the {@link SoftCodingRecordTable}.
 * <p>
 * This class should not be instantiated directly by other classes, rather it
 * should be referenced through the INSTANCE constant.
 */
public class SoftCodingRecordKeyFactory implements JDBServiceKeyFactory
{
    /* 
     * @see com.brivoza.database.services.base.JDBServiceKeyFactory#getType()
     */
    @Override
    public Class getType()
    {
        // The key type has to agree with the type that SoftCodingRecordSelectionFactory casts to.
        return SoftCodingRecordKey.class;
    }

    /* 
     * @see com.brivoza.database.services.base.JDBServiceKeyFactory#newKey(com.brivoza.database.base.JDBFieldMap)
     */
    @Override
    public JDBServiceKey newKey(JDBFieldMap fieldMap) throws JDBException
    {
        // Keys are trimmed exactly as the data factory trims records, so keys built from rows use
        // the same form as the trimmed lookup keys.
        return new SoftCodingRecordKey(fieldMap.getString(F954001.USER_OR_ROLE_FIELD).trim(),
                                       fieldMap.getString(F954001.ENVIRONMENT_FIELD).trim(),
                                       fieldMap.getString(F954001.TEMPLATE_NAME_FIELD).trim());
    }

    /**
     * Static instance of the SoftCodingRecordKeyFactory class.  All entities
     * performing functions related to {@link SoftCodingRecordKey}
     * objects should reference this factory through this singleton.
     */
    static final SoftCodingRecordKeyFactory INSTANCE = new SoftCodingRecordKeyFactory();
}
