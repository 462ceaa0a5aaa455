package com.drarirex.pt.e1.metadata.dataAccess.tble;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDataImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

/**
 * The index headers of the tables (DDKEYH specs) in F98712: table, index, description and the primary and unique flags.
 */
public class DDKEYHDatabaseService extends SpecDatabaseService
{
    private static final String COL_PREFIX = "TP";
    private static final JDBTable F98712_TABLE = new JDBTable("F98712");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType INID_FIELD = new ColType("INID", 9, COL_PREFIX, 0, 0);
    private static final ColType DL01_FIELD = new ColType("DL01", 2, COL_PREFIX, 0, 0);
    private static final ColType PRIM_FIELD = new ColType("PRIM", 1, COL_PREFIX, 0, 0);
    private static final ColType UKID_FIELD = new ColType("UKID", 1, COL_PREFIX, 0, 0);
    private static final ColType[] F98712_FIELDS = new ColType[] {OBNM_FIELD, INID_FIELD, DL01_FIELD, PRIM_FIELD, UKID_FIELD};

    public JDBFieldMap newPKeyFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDKEYH row = (IDDKEYH) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(OBNM_FIELD.getName(), row.getTableName());
            map.addField(INID_FIELD.getName(), createMathNumeric(row.getIndexIdentifier()));
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    public JDBFieldMap newUpdateFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDKEYH row = (IDDKEYH) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(DL01_FIELD.getName(), row.getDescription());
            map.addField(PRIM_FIELD.getName(), row.isPrimary() ? "1" : "0");
            map.addField(UKID_FIELD.getName(), row.isUnique() ? "1" : "0");
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    public JDESpecData newSpecData(JDBFieldMap map, JDESpecDBRepository specRepository) throws JDESpecException
    {
        if (null == map)
        {
            return null;
        }
        try
        {
            return new SpecDataImpl(new DDKEYHImpl(text(map, OBNM_FIELD), number(map, INID_FIELD), text(map, DL01_FIELD),
                                                   "1".equals(text(map, PRIM_FIELD)), "1".equals(text(map, UKID_FIELD))), map);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        catch (RuntimeException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    public String[] getFields()
    {
        String[] fields = new String[F98712_FIELDS.length];
        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = F98712_FIELDS[i].getName();
        }
        return fields;
    }

    public int[] getFieldTypes()
    {
        int[] types = new int[F98712_FIELDS.length];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = F98712_FIELDS[i].getType();
        }
        return types;
    }

    public int[] getFieldDisplayDecimals()
    {
        int[] decimals = new int[F98712_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98712_FIELDS[i].getDisplayDecimal();
        }
        return decimals;
    }

    public int[] getFieldFileDecimals()
    {
        int[] decimals = new int[F98712_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98712_FIELDS[i].getFileDecimal();
        }
        return decimals;
    }

    public JDBDatabaseObject getDatabaseObject()
    {
        return F98712_TABLE;
    }

    /** The columns hold the spec itself: no blob. */
    public String getBlobFieldName()
    {
        return null;
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDKEYH;
    }

    private static String text(JDBFieldMap map, ColType column) throws JDBException
    {
        Object value = map.getValue(column.getName());
        return (null == value) ? "" : value.toString().trim();
    }

    private static long number(JDBFieldMap map, ColType column) throws JDBException
    {
        Object value = map.getValue(column.getName());
        if (value instanceof tagMathNumeric)
        {
            return ((tagMathNumeric) value).asBigDecimal().longValue();
        }
        return (null == value) ? 0 : ((Number) value).longValue();
    }
}
