/*
 * Presents a generated Table through the ITable interface: the wrapped castor object holds all the
 * data, and two aggregate collections pair wrapper lists with the castor column and index lists.
 * The loading constructor builds those collections first and then fills them by wrapping each
 * existing castor column and index. The empty constructor starts from a new Table with no entries.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.tble.IDDTableOLInfo;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Table;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Wraps a generated Table (a table held in a table conversion property): its columns and indices
 * are wrapper objects that share the castor data.
 */
public class TableCbImpl implements ITable, ICastorWrapper
{
    private final Table castorTable;

    /**
     * Built over the castor column list by initialize and handed out by getTableColumns.
     */
    private AggregateCollection aggregateColumns;

    private AggregateCollection aggregateIndices;

    public TableCbImpl()
    {
        castorTable = new Table();
        initialize();
    }

    public TableCbImpl(Table table) throws SerializationException
    {
        castorTable = table;
        // initialize must come first, because the wrapping calls below add into aggregateColumns
        // and aggregateIndices, which are null until then.
        initialize();
        // This table is passed as the parent of each wrapped column, and the indices are wrapped
        // after the columns.
        AggrCollUtil.wrapCastorCollection(this, castorTable.getTableColumnAsReference(), aggregateColumns,
                                          TableColumnCbImpl.wrapperFactory);
        AggrCollUtil.wrapCastorCollection(this, castorTable.getTableIndexAsReference(), aggregateIndices,
                                          TableIndexCbImpl.wrapperFactory);
    }

    private void initialize()
    {
        aggregateColumns = new AggregateCollection(TableColumnCbImpl.class, new ArrayList(),
                                                   castorTable.getTableColumnAsReference());
        aggregateIndices = new AggregateCollection(TableIndexCbImpl.class, new ArrayList(),
                                                   castorTable.getTableIndexAsReference());
    }

    public void setTableName(NID tblNm)
    {
        // A null NID clears the table ID; otherwise its string form is stored, and getTableName
        // returns that string.
        castorTable.setTableID((null == tblNm) ? null : tblNm.toString());
    }

    public String getTableName()
    {
        return castorTable.getTableID();
    }

    public SQLTableName getSQLTableName()
    {
        // Returns null when no SQL name is stored, instead of wrapping a null string.
        return (null == castorTable.getSQLTableName()) ? null : new SQLTableName(castorTable.getSQLTableName());
    }

    public void setSQLTableName(SQLTableName name)
    {
        castorTable.setSQLTableName((null == name) ? null : name.toString());
    }

    public Collection getTableIndices()
    {
        return aggregateIndices;
    }

    public Collection getTableColumns()
    {
        return aggregateColumns;
    }

    /**
     * A table held in a table conversion carries no object librarian information.
     */
    public IDDTableOLInfo getOLInfo()
    {
        return null;
    }

    public JdeSpecType getSpecType()
    {
        // Reported as the GLBLTBL spec type.
        return JdeSpecType.GLBLTBL;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public Object getCastorObject()
    {
        return castorTable;
    }
}
