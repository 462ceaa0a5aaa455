/*
 * Builds one SoftCodingMaskFieldInformation for each F954002 row. The database layer reads the
 * FIELDS columns, calls newObject with the resulting field map, and uses getType to know the class
 * of the objects it gets back.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;

/**
 * This class is responsible for instantiating SoftCodingMaskFieldInformation objects from
 * rows in the f954002 table.
 *
 */

public class SoftCodingMaskFieldDataFactory
    implements JDBServiceDataFactory
{

    static final JDBServiceDataFactory INSTANCE = new SoftCodingMaskFieldDataFactory();

    @Override
    public JDBField[] getFields()
    {
        return F954002.FIELDS;
    }

    @Override
    public Class getType()
    {
        return SoftCodingMaskFieldInformation.class;
    }

    @Override
    public Object newObject(JDBFieldMap fieldMap)
        throws JDBException
    {
        // Each value is trimmed, so padding stored with the column does not reach callers or spoil
        // string comparisons.
        return new SoftCodingMaskFieldInformation(fieldMap.getString(F954002.USER_OR_ROLE_FIELD).trim(),
                                                  fieldMap.getString(F954002.ENVIRONMENT_FIELD).trim(),
                                                  fieldMap.getString(F954002.TEMPLATE_NAME_FIELD).trim(),
                                                  fieldMap.getString(F954002.MASK_FIELD).trim(),
                                                  fieldMap.getString(F954002.MASK_VALUE).trim());
    }

}
