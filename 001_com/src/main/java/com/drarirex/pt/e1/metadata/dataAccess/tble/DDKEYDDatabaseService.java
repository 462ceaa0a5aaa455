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
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDataImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

/**
 * The index columns of the tables (DDKEYD specs) in F98713: table, index, column sequence, data item and sort order.
 */
public class DDKEYDDatabaseService extends SpecDatabaseService
{
    private static final String COL_PREFIX = "TC";
    private static final JDBTable F98713_TABLE = new JDBTable("F98713");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType INID_FIELD = new ColType("INID", 9, COL_PREFIX, 0, 0);
    private static final ColType SEQN_FIELD = new ColType("SEQN", 9, COL_PREFIX, 0, 0);
    private static final ColType OBND_FIELD = new ColType("OBND", 2, COL_PREFIX, 0, 0);
    private static final ColType SRTO_FIELD = new ColType("SRTO", 1, COL_PREFIX, 0, 0);
    private static final ColType[] F98713_FIELDS = new ColType[] {OBNM_FIELD, INID_FIELD, SEQN_FIELD, OBND_FIELD, SRTO_FIELD};

    public JDBFieldMap newPKeyFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDKEYD row = (IDDKEYD) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(OBNM_FIELD.getName(), row.getTableName());
            map.addField(INID_FIELD.getName(), createMathNumeric(row.getIndexIdentifier()));
            map.addField(SEQN_FIELD.getName(), createMathNumeric(row.getColumnSequence()));
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    public JDBFieldMap newUpdateFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDKEYD row = (IDDKEYD) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(OBND_FIELD.getName(), row.getColumnAlias());
            map.addField(SRTO_FIELD.getName(), (null == row.getOrderBy()) ? null : row.getOrderBy().getLabel());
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
            String order = text(map, SRTO_FIELD);
            return new SpecDataImpl(new DDKEYDImpl(text(map, OBNM_FIELD), number(map, INID_FIELD), (int) number(map, SEQN_FIELD),
                                                   text(map, OBND_FIELD),
                                                   (order.length() == 0) ? null : IDDKEYD.OrderBy.getEnumFromLabel(order)), map);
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
        String[] fields = new String[F98713_FIELDS.length];
        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = F98713_FIELDS[i].getName();
        }
        return fields;
    }

    public int[] getFieldTypes()
    {
        int[] types = new int[F98713_FIELDS.length];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = F98713_FIELDS[i].getType();
        }
        return types;
    }

    public int[] getFieldDisplayDecimals()
    {
        int[] decimals = new int[F98713_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98713_FIELDS[i].getDisplayDecimal();
        }
        return decimals;
    }

    public int[] getFieldFileDecimals()
    {
        int[] decimals = new int[F98713_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98713_FIELDS[i].getFileDecimal();
        }
        return decimals;
    }

    public JDBDatabaseObject getDatabaseObject()
    {
        return F98713_TABLE;
    }

    /** The columns hold the spec itself: no blob. */
    public String getBlobFieldName()
    {
        return null;
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDKEYD;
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
