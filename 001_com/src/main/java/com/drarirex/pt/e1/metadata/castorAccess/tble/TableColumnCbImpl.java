package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dictionary.DDictCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableColumn;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Iterator;

/**
 * Implementation of {@link ITableColumn}.
 */
public class TableColumnCbImpl implements ITableColumn, ICastorWrapper
{
    /**
     * Factory that AggrCollUtil uses to wrap each Castor column of a table. The parent passed in
     * must be the owning ITable, or the cast throws ClassCastException.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory =
        new AggrCollUtil.WrapperFactory()
        {
            public Object wrapObject(Object parent, Object castorColumn)
            {
                return new TableColumnCbImpl((TableColumn) castorColumn, (ITable) parent);
            }
            public String getTypeForInfo()
            {
                return "Table Column";
            }
        };

    private TableColumn castorTableCol;
    private DDictCbImpl ddict;
    private ITable myParent;

    /** Creates a new instance of TableColumnCbImpl */
    public TableColumnCbImpl( ITable table )
    {
        // Starts from an empty Castor column, so a column can be built in memory before it is
        // added to a table.
        this( new TableColumn(), table );
    }
    
    /** Creates a new instance of TableColumnCbImpl */
    public TableColumnCbImpl( TableColumn castorTableCol, ITable myParent )
    {
        this.castorTableCol = castorTableCol;
        // A DataItem must exist before the dictionary wrapper is made, because ddict is bound to
        // that DataItem object. If the DataItem were replaced later, ddict would still point at
        // the old one.
        if (this.castorTableCol.getDataItem() == null)
            this.castorTableCol.setDataItem( new DataItem() );
        this.ddict = new DDictCbImpl( this.castorTableCol.getDataItem() );
        // The Castor column is used before this check, so a null castorTableCol fails with a
        // NullPointerException, not this exception.
        if (myParent == null)
            throw new IllegalArgumentException( 
                 "Table column must have a non-null reference to its parent." );
        this.myParent = myParent;
    }

    // Include a toString implementation that internally uses 
    // ReflectionBasedToStringHelper
    public String toString()
    {
       return ReflectionBasedToStringHelper.toString( "ITableColumn", this );
    }
    
// <editor-fold defaultstate="collapsed" desc="Universally-implemented methods">

    /** 
     * Returns the column name (SQL name;  e.g. COMPANY).
     * @return column name
     */
    public String getColumnName()
    {
        return castorTableCol.getSQLColumnName();
    }
    
    /** 
     * Sets the column name (SQL name;  e.g. COMPANY).
     * @param sqlColName column name
     */
    public void setColumnName( SQLColumnName sqlColName )
    {
        if ( sqlColName == null )
            throw new IllegalArgumentException( "sqlColName cannot be null." );
        castorTableCol.setSQLColumnName( sqlColName.toString() );
    }
    
    
    /** 
     * Returns whether the column is special for the database.
     * @return whether the column is special for the database
     */
    public boolean isSpecial()
    {
        return castorTableCol.getIsSpecial();
    }
    
    /** 
     * Sets whether the column is special for the database.
     * @param special if <code>true</code>, the column is special for the 
     * database;  if <code>false</code>, the column is not special for the 
     * database
     */
    public void setSpecial( boolean special )
    {
        // False is stored by deleting the attribute instead of writing false. An unset flag and a
        // false flag therefore look the same in the Castor object.
        castorTableCol.setIsSpecial( special );
        if (!special)
            castorTableCol.deleteIsSpecial();
    }
    
    /**
     * Returns whether the column has security associated with it.
     * @return whether the column has security associated with it
     */
    public boolean hasSecurity()
    {
        return castorTableCol.getHasSecurity();
    }
    
    /**
     * Sets whether the column has security associated with it.
     * @param security if <code>true</code>, the column has security associated 
     * with it;  if <code>false</code>, the column does not have security 
     * associated with it
     */
    public void setSecurity( boolean security )
    {
        castorTableCol.setHasSecurity( security );
        // Same rule as setSpecial: false removes the attribute.
        if (!security)
            castorTableCol.deleteHasSecurity();
    }
    
    /**
     * Returns the settable data dictionary item associated with the database 
     * column.
     * @return the settable data dictionary item associated with the database 
     * column
     */
    public IDDictSetter getDDict()
    {
        return ddict;
    }
    
    /**
     * Returns the column alias, computed from the Data Item name.
     * @return data item name (i.e., column alias)
     */
    public String getColumnAlias()
    {
        // The alias is read through the dictionary wrapper but written straight to the DataItem in
        // setColumnAlias. Both reach the same DataItem object wrapped in the constructor.
        return getDDict().getDictName().toString();
    }
    
    /**
     * Sets the column alias.  It delegates to set the Data Item's alias.
     * @param alias data item name (i.e., column alias)
     */
    public void setColumnAlias( NID alias )
    {
        // A null alias throws NullPointerException here, because there is no explicit check as
        // there is in the SQLColumnName overload.
        castorTableCol.getDataItem().setAlias(alias.toString());
    }
    
    /**
     * Returns the name of the table to which this column belongs.
     * @return name of the table to which this column belongs
     */
    public String getTableName()
    {
        // The table name is held only by the parent. Setting it through any column renames the
        // whole table.
        return myParent.getTableName();
    }
    
    
    /**
     * Sets the name of the table to which this column belongs.
     * @param tableName name of the table to which this column belongs
     */
    public void setTableName( NID tableName )
    {
        myParent.setTableName(tableName);
    }
    
    /**
     * Returns the sequence number of this table column.
     * @return sequence number of this table column
     */
    public int getSequenceNumber()
    {
       // The sequence is the 1-based position of this wrapper in the parent's column collection,
       // found by identity. For example, the third column returns 3. Each call walks the
       // collection, and every entry must be a TableColumnCbImpl or the cast fails.
       int sequence = 1;
       for ( Iterator iterator = myParent.getTableColumns().iterator(); iterator.hasNext(); sequence++ )
       {
          TableColumnCbImpl impl = (TableColumnCbImpl) iterator.next();
          if ( impl == this )
          {
             return sequence;
          }
       }
       // Thrown as an Error when this wrapper is not in its parent's collection, for example a
       // column that was created but never added to it.
       throw new Error(
          "The column is not contained in its parent, " + myParent );
    }
    
    /**
     * Sets the name of this column.
     * @param columnName name of this column
     */
    public void setColumnName( String columnName )
    {
        // Unlike the SQLColumnName overload, this setter does no null check.
        castorTableCol.setSQLColumnName(columnName);
    }
    
    /**
     * Not supported; the sequence of a column is determined by its position 
     * in the owning table.
     * @param sequenceNumber The new sequence number for this column
     * @throws UnsupportedOperationException always
     */
    public void setSequenceNumber( short sequenceNumber )
    {
        //The sequence for a tabel column must be changed at the table level.
        throw new UnsupportedOperationException( 
                 "Column sequence must be changed at the ITable level." );
    }
// </editor-fold>
    
    /**
     * Interface method of {@link ICastorWrapper}.
     * @return the Castor object encapsulated by this wrapper
     */
    public Object getCastorObject()
    {
        return castorTableCol;
    }

    public int compareTo( Object o )
    {
        // Columns are ordered by their 1-based sequence within the table. The argument must be an
        // IDDCLMN.
        long otherSequence = ((IDDCLMN) o).getSequenceNumber();
        return ( int ) ( getSequenceNumber() - otherSequence );
    }

}
