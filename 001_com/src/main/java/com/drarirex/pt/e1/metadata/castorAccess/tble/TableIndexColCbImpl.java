package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.IndexColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.Iterator;

/**
 * Implementation of {@link ITableIndexCol}.
 */
public class TableIndexColCbImpl implements ITableIndexCol, ICastorWrapper
{
    /**
     * Factory that wraps each Castor index column. The parent must be the owning ITableIndex.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory =
        new AggrCollUtil.WrapperFactory()
        {
            public Object wrapObject(Object parent, Object castorIndexCol)
            {
                return new TableIndexColCbImpl(
                	(IndexColumn) castorIndexCol, (ITableIndex) parent );
            }
            public String getTypeForInfo()
            {
                return "Table Index Column";
            }
        };

    /**
     * The default order is taken from a freshly built IndexColumn, so it follows whatever sort
     * order the Castor class starts with.
     */
    private static final IDDKEYD.OrderBy defaultOrderBy =
        IDDKEYD.OrderBy.getEnumFromLabel(new IndexColumn().getSortOrder().toString());

    private IndexColumn castorIndexCol;
    /** 
     * Reference to the containing index, to read and write index ID
     */
    private ITableIndex myParent;
    
    /** Creates a new instance of TableIndexColCbImpl */
    public TableIndexColCbImpl(ITableIndex index)
    {
        // Starts from an empty Castor index column, which has the default sort order.
        this( new IndexColumn(), index );
    }
    
    /**
     * Creates a new instance of TableIndexColCbImpl.
     * @param castorIndexCol A Castor serialization object (already read from disk).
     * @param myParent A reference to the containing Castor tree node element (an ITableIndex instance)
     */
    public TableIndexColCbImpl( IndexColumn castorIndexCol, ITableIndex myParent )
    {
        // The Castor object is stored before the parent check. A null parent throws, but the
        // Castor object is not checked.
        this.castorIndexCol = castorIndexCol;
        if (myParent == null)
            throw new IllegalArgumentException( 
                "Table index column must have a non-null reference to its parent." );
        this.myParent = myParent;
    }

    // Include a toString implementation that internally uses 
    // ReflectionBasedToStringHelper
    public String toString()
    {
       return ReflectionBasedToStringHelper.toString( "ITableIndexCol", this );
    }
    
// <editor-fold defaultstate="collapsed" desc="Universally-implemented methods">

    /**
     * Returns the column alias (Data Item name) associated with the column 
     * which comprises the index.
     * @return column alias (Data Item name) associated with the column which 
     * comprises the index
     */
    public String getColumnAlias()
    {
        return castorIndexCol.getColumnDataItem();
    }
    
    /**
     * Sets the column alias (Data Item name) associated with the column which 
     * comprises the index.
     * @param columnDataItem column alias (Data Item name) associated with the 
     * column which comprises the index
     */
    public void setColumnAlias( NID columnDataItem )
    {
        if ( columnDataItem == null )
            throw new IllegalArgumentException( "columnDataItem cannot be null." );
        castorIndexCol.setColumnDataItem( columnDataItem.toString() );
    }
    
    
    /**
     * Returns the sort order for the column within its index.
     * @return sort order for the column within its index
     */
    public IDDKEYD.OrderBy getOrderBy()
    {
        // An absent sort order is reported as the default order.
        if(castorIndexCol.getSortOrder() == null)
            return defaultOrderBy;
        else
        {
            return IDDKEYD.OrderBy.getEnumFromLabel(castorIndexCol.getSortOrder().toString());
        }
        
    }
    
    /**
     * Sets the sort order for the column within its index.
     * @param sortOrder sort order for the column within its index
     */
    public void setSortOrder( IDDKEYD.OrderBy sortOrder )
    {
        // The default order is written as null, so the attribute is left unset. Any other order is
        // stored through its label.
        if(sortOrder != defaultOrderBy)
        {
            // Return SortOrderType instance mapped from the given String.
            SortOrderType type = SortOrderType.fromValue(sortOrder.toString());
            
            // Set the value
            castorIndexCol.setSortOrder(type);
        }
        else
        {
            // Clearing the value makes getOrderBy return defaultOrderBy from then on.
            castorIndexCol.setSortOrder(null);
        }
    }
    
    /**
     * Sets the sort order for the column within its index.
     * @param orderBy sort order for the column within its index
     */
    public void setOrderBy( IDDKEYD.OrderBy orderBy )
    {
        // A null argument is ignored and the current sort order is kept. Unlike setSortOrder, the
        // default order is stored explicitly here, not as null.
        if(orderBy != null)
        {
            // Return SortOrderType instance mapped from the given String.
            SortOrderType type = SortOrderType.fromValue(orderBy.toString());
            
            // Set the value
            castorIndexCol.setSortOrder(type);
        }
    }
    
    /**
     * Returns the sequence in which the column is used within its index.
     * @return sequence in which the column is used within its index
     */
    public int getColumnSequence()
    {
        // The sequence is the 1-based position of this wrapper in the parent index's column
        // collection, found by identity. For example, the second column returns 2. Every entry
        // must be a TableIndexColCbImpl.
        int sequence = 1;
        for(
                Iterator iterator = 
                        myParent.getColumns().iterator();
                iterator.hasNext();
                sequence++)
        {
           TableIndexColCbImpl impl = (TableIndexColCbImpl) iterator.next();
           if(impl == this)
           {
               return sequence;
           }
        }
        // Thrown as an Error when this column is not in its parent index's collection.
        throw new Error(
                "The index column is not contained in its parent, " + myParent);
    }
    
    /**
     * Returns the name of the table onto which this column's index is 
     * defined.
     * @return name of the table onto which this column's index is defined
     */
    public String getTableName()
    {
        return myParent.getTableName();
    }
    
    /**
     * Sets the name of the table onto which this column's index is 
     * defined.
     * @param tableName name of the table onto which this column's index is defined
     */
    public void setTableName( NID tableName )
    {
        // This goes through the index to its table, so it renames the whole table.
        myParent.setTableName(tableName);
    }
    
    /**
     * Returns the ID number for this column's index.
     * @return ID number for this column's index
     */
    public long getIndexIdentifier()
    {
        return myParent.getIndexIdentifier();
    }
    
    /**
     * Sets the ID number for this column's index.
     * @param indexIdentifier ID number for this column's index
     */
    public void setIndexIdentifier(UnsignedInt indexIdentifier )
    {
        // Changes the identifier of the whole parent index, which every column of that index
        // shares.
        myParent.setIndexIdentifier( indexIdentifier );
    }
// </editor-fold>

    /**
     * Interface method of {@link ICastorWrapper}.
     * @return the Castor object encapsulated by this wrapper
     */
    public Object getCastorObject()
    {
        return castorIndexCol;
    }

    public void setColumnSequence( int columnSequence )
    {
        // The sequence comes from the column's position in the parent index's collection, so it
        // cannot be set here.
        throw new UnsupportedOperationException( 
                 "Column sequence must be changed at the ITableIndex level." );
    }

    public int compareTo( Object o )
    {
        // Index columns are ordered by their sequence within the index. The argument must be an
        // IDDKEYD.
        long otherSequence = ((IDDKEYD) o).getColumnSequence();
        return ( int ) ( getColumnSequence() - otherSequence );
    }

}
