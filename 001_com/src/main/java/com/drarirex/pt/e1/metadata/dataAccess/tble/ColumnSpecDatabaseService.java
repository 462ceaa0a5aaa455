/*
 * Maps specs to rows of one plain-column table and back. The constructor fixes the table, its
 * column list and the spec type. The two field-map methods each hand a fresh JDBFieldAssignment to
 * a subclass hook, and newSpecData turns a fetched row into spec data through newSpec. The
 * getField* methods derive parallel arrays from the same column list, so index i of each describes
 * the same column. The static text and number helpers read row values with defaults for null, for
 * use by the subclasses' newSpec.
 */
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
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDataImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

/**
 * The specs of a table of plain columns (no blob): a subclass names the table and its columns,
 * puts a spec's values into the key and the other columns and builds the spec of a row.
 */
abstract class ColumnSpecDatabaseService extends SpecDatabaseService
{
    private final JDBTable mTable;
    /**
     * The order of this array sets the order of every getField* array; the constructor stores the
     * caller's array as is, without copying it.
     */
    private final ColType[] mFields;
    private final JdeSpecType mSpecType;

    ColumnSpecDatabaseService(JDBTable table, ColType[] fields, JdeSpecType specType)
    {
        mTable = table;
        mFields = fields;
        mSpecType = specType;
    }

    /** Adds the primary key columns of the row of a spec, with the spec's values. */
    abstract void addPKeyFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException;

    /** Adds the non-key columns of the row of a spec, with the spec's values. */
    abstract void addUpdateFields(JDBFieldAssignment map, IMetaDataObject spec) throws JDBException;

    /** The spec of a row. */
    abstract IMetaDataObject newSpec(JDBFieldMap map) throws JDBException;

    /**
     * Any JDBException from the subclass is rethrown as SPEC_DATA_CREATE_FAILURE, so callers only
     * ever handle JDESpecException.
     */
    public JDBFieldMap newPKeyFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            addPKeyFields(map, spec);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    /**
     * Same wrapping as newPKeyFieldMap, but only the non-key columns go into this map, so the key
     * and update maps never overlap by construction of the subclasses.
     */
    public JDBFieldMap newUpdateFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        JDBFieldAssignment map = new JDBFieldAssignment();
        try
        {
            addUpdateFields(map, spec);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        return map;
    }

    /**
     * A null map (no row found) yields null instead of an exception; specRepository is not used
     * here.
     */
    public JDESpecData newSpecData(JDBFieldMap map, JDESpecDBRepository specRepository) throws JDESpecException
    {
        if (null == map)
        {
            return null;
        }
        try
        {
            // The spec data keeps both the built spec and the raw row map.
            return new SpecDataImpl(newSpec(map), map);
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

    /**
     * One entry per ColType, in declaration order; a four-column table gives a four-element array.
     */
    public String[] getFields()
    {
        String[] fields = new String[mFields.length];
        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = mFields[i].getName();
        }
        return fields;
    }

    public int[] getFieldTypes()
    {
        int[] types = new int[mFields.length];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = mFields[i].getType();
        }
        return types;
    }

    public int[] getFieldDisplayDecimals()
    {
        int[] decimals = new int[mFields.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = mFields[i].getDisplayDecimal();
        }
        return decimals;
    }

    public int[] getFieldFileDecimals()
    {
        int[] decimals = new int[mFields.length];
        for (int i = 0; i < decimals.length; i++)
        {
            decimals[i] = mFields[i].getFileDecimal();
        }
        return decimals;
    }

    public JDBDatabaseObject getDatabaseObject()
    {
        return mTable;
    }

    /** The columns hold the spec itself: no blob. */
    public String getBlobFieldName()
    {
        return null;
    }

    public JdeSpecType getSpecType()
    {
        return mSpecType;
    }

    /**
     * A null value reads as "", and padding is trimmed, so a value of "  F0101 " becomes "F0101".
     */
    static String text(JDBFieldMap map, ColType column) throws JDBException
    {
        Object value = map.getValue(column.getName());
        return (null == value) ? "" : value.toString().trim();
    }

    /**
     * A tagMathNumeric goes through BigDecimal.longValue, which drops any fraction (12.9 gives
     * 12). Null reads as 0, another Number uses its longValue, and any other value throws
     * ClassCastException, which newSpecData wraps.
     */
    static long number(JDBFieldMap map, ColType column) throws JDBException
    {
        Object value = map.getValue(column.getName());
        if (value instanceof tagMathNumeric)
        {
            return ((tagMathNumeric) value).asBigDecimal().longValue();
        }
        return (null == value) ? 0 : ((Number) value).longValue();
    }
}
