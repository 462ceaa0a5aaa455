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
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDataImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

/**
 * The columns of the tables (DDCLMN specs) in F98711: table, data item, column name and sequence.
 */
public class DDCLMNDatabaseService extends SpecDatabaseService
{
    private static final String COL_PREFIX = "TD";
    private static final JDBTable F98711_TABLE = new JDBTable("F98711");
    private static final ColType OBNM_FIELD = new ColType("OBNM", 2, COL_PREFIX, 0, 0);
    private static final ColType OBND_FIELD = new ColType("OBND", 2, COL_PREFIX, 0, 0);
    private static final ColType SQLCLN_FIELD = new ColType("SQLCLN", 2, COL_PREFIX, 0, 0);
    private static final ColType SEQN_FIELD = new ColType("SEQN", 9, COL_PREFIX, 0, 0);
    private static final ColType[] F98711_FIELDS = new ColType[] {OBNM_FIELD, OBND_FIELD, SQLCLN_FIELD, SEQN_FIELD};

    public JDBFieldMap newPKeyFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDCLMN row = (IDDCLMN) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(OBNM_FIELD.getName(), row.getTableName());
            map.addField(OBND_FIELD.getName(), row.getColumnAlias());
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    public JDBFieldMap newUpdateFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        IDDCLMN row = (IDDCLMN) spec;
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            map.addField(SQLCLN_FIELD.getName(), row.getColumnName());
            map.addField(SEQN_FIELD.getName(), createMathNumeric(row.getSequenceNumber()));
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
            return new SpecDataImpl(new DDCLMNImpl(text(map, OBNM_FIELD), text(map, OBND_FIELD), text(map, SQLCLN_FIELD),
                                                   (int) number(map, SEQN_FIELD)), map);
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
        String[] fields = new String[F98711_FIELDS.length];
        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = F98711_FIELDS[i].getName();
        }
        return fields;
    }

    public int[] getFieldTypes()
    {
        int[] types = new int[F98711_FIELDS.length];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = F98711_FIELDS[i].getType();
        }
        return types;
    }

    public int[] getFieldDisplayDecimals()
    {
        int[] decimals = new int[F98711_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98711_FIELDS[i].getDisplayDecimal();
        }
        return decimals;
    }

    public int[] getFieldFileDecimals()
    {
        int[] decimals = new int[F98711_FIELDS.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = F98711_FIELDS[i].getFileDecimal();
        }
        return decimals;
    }

    public JDBDatabaseObject getDatabaseObject()
    {
        return F98711_TABLE;
    }

    /** The columns hold the spec itself: no blob. */
    public String getBlobFieldName()
    {
        return null;
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.DDCLMN;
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
