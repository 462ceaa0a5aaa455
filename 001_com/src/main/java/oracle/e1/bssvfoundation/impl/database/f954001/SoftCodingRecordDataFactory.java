package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;

/**
 * The SoftCodingRecordDataFactory class implements the newObject() method
 * of {@link JDBServiceDataFactory}.  Its role is to instantiate an object
 * of the class {@link SoftCodingRecordInformation} upon request.  This 
 * factory is used by the {@link SoftCodingRecordTable}.
 * <p>
 * This class should not be instantiated directly by other classes, rather it
 * should be referenced through the INSTANCE constant.
 */
public class SoftCodingRecordDataFactory implements JDBServiceDataFactory
{
    /* 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#getFields()
     */
    @Override
    public JDBField[] getFields()
    {
        // The lookup reads exactly these four columns; any field that newObject reads must also
        // appear in F954001.FIELDS.
        return F954001.FIELDS;
    }

    /* 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#getType()
     */
    @Override
    public Class getType()
    {
        return SoftCodingRecordInformation.class;
    }

    /* 
     * @see com.brivoza.database.services.base.JDBServiceDataFactory#newObject(com.brivoza.database.base.JDBFieldMap)
     */
    @Override
    public Object newObject(JDBFieldMap fields) throws JDBException
    {
        // Every column is trimmed, so a padded fixed-width value such as "JDE       " comes back
        // as "JDE". This assumes the field map never returns null, since trim() on null would
        // throw a NullPointerException.
        return new SoftCodingRecordInformation(
            fields.getString(F954001.USER_OR_ROLE_FIELD).trim(),
            fields.getString(F954001.ENVIRONMENT_FIELD).trim(),
            fields.getString(F954001.TEMPLATE_NAME_FIELD).trim(),
            fields.getString(F954001.TEMPLATE_VALUE_FIELD).trim());
    }

    /**
     * Static instance of the SoftCodingRecordDataFactory class.  All entities
     * performing functions related to {@link SoftCodingRecordInformation}
     * objects should reference this factory through this singleton.
     */
    static final JDBServiceDataFactory INSTANCE = new SoftCodingRecordDataFactory();
}
