package com.drarirex.pt.e1.metadata.castorAccess.tble;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYH;
import com.drarirex.pt.e1.base.metadata.tble.ITable;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TableIndex;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Implementation of {@link ITableIndex}.
 * Each instance encapsulates a TableIndex Castor object.
 */
public class TableIndexCbImpl implements ITableIndex, ICastorWrapper
{
    /**
     * Factory that AggrCollUtil uses to wrap each Castor index of a table. The parent must be the
     * owning ITable.
     */
    static AggrCollUtil.WrapperFactory wrapperFactory =
        new AggrCollUtil.WrapperFactory()
        {
            public Object wrapObject(Object parent, Object castorIndex) throws SerializationException 
            {
                return new TableIndexCbImpl((TableIndex) castorIndex, (ITable) parent );
            }
    
            public String getTypeForInfo()
            {
                return "Table Index";
            }
        };

    private TableIndex castorTableIndex;

    /**
     * The columns which belong to this index.
     */
    private AggregateCollection aggregateIndexCols;
    
    /** 
     * Reference to the containing table, to read and write, its name.
     */
    private ITable myParent;
    
    /**
     * Create a new instance with a new Castor representation.
     * @param table Reference to the containing {@link ITable} instance.
     */
    public TableIndexCbImpl( ITable table )
    {
        // Construct a new, empty Castor index.
        castorTableIndex = new TableIndex();
        // initialize reads castorTableIndex, so the field must be assigned before this call.
        initialize(table);
    }
    
    /** Creates a new instance of TableIndexCbImpl. 
     * @param castorTableIndex         A {@link TableIndex} instance to encapsulate a pre-existing Castor tree
     * @param myParent                 Reference to the containing ITable instance.
     */
    public TableIndexCbImpl( TableIndex castorTableIndex, ITable myParent )
        throws SerializationException
    {
        // This field must be set before initialize, because initialize binds the aggregate
        // collection to this index's Castor column list.
        this.castorTableIndex = castorTableIndex;
        
        initialize(myParent);
        
        // Wrap Castor Index Columns
        AggrCollUtil.wrapCastorCollection(this,
                this.castorTableIndex.getIndexColumnAsReference(),  // A collection of index columns
                getColumns(),                          // A collection of defined, wrapped columns
                // Wrapper for a single index column instance
                TableIndexColCbImpl.wrapperFactory);
    } //TableIndexCbImpl( TableIndex castorTableIndex, ITable myParent )
    
    /**
     * General initialization for all overloads of the constructor.
     * @param myParent Reference to the containing ITable instance.
     */
    private void initialize(ITable myParent )
    {
        // Every index needs its parent, because the table name is read and written only through
        // it.
        if (myParent == null)
            throw new IllegalArgumentException( 
                "Table index must have a non-null reference to its parent." );
        
        this.myParent = myParent;
        
        // The wrapper list starts empty and is kept alongside the Castor index-column list, so
        // that additions through getColumns reach both.
        aggregateIndexCols = new AggregateCollection( TableIndexColCbImpl.class, 
                    new ArrayList(), 
                    this.castorTableIndex.getIndexColumnAsReference() );
    }
    
    // Include a toString implementation that internally uses 
    // ReflectionBasedToStringHelper
    public String toString()
    {
       return ReflectionBasedToStringHelper.toString( "ITableIndex", this );
    }

// <editor-fold defaultstate="collapsed" desc="Universally-implemented methods">

    /**
     * Returns the index identifier.
     * @return index identifier
     */
    public long getIndexIdentifier()
    {
        return castorTableIndex.getID();
    }
    
    /**
     * Sets the index identifier.
     * @param indexIdentifier index identifier
     */
    public void setIndexIdentifier( UnsignedInt indexIdentifier )
    {
        // The identifier is stored as a long taken from an UnsignedInt. A null argument throws
        // NullPointerException.
        castorTableIndex.setID( indexIdentifier.toLong() );
    }
    
    /**
     * Returns the index description.
     * @return index description
     */
    public String getDescription()
    {
        return castorTableIndex.getDescription();
    }
    
    /**
     * Sets the index description.
     * @param desc index description
     */
    public void setDescription( IDDKEYH.IndexDescription desc )
    {
        if ( desc == null )
            throw new IllegalArgumentException( "desc cannot be null." );
        castorTableIndex.setDescription( desc.toString() );
    }
    
    
    /**
     * Returns whether the index is a primary index for the table.
     * @return if <code>true</code>, the index is a primary index for the 
     * table
     */
    public boolean isPrimary()
    {
        return castorTableIndex.getIsPrimary();
    }
    
    /**
     * Sets whether the index is a primary index for the table.
     * @param primary if <code>true</code>, the index is a primary index for 
     * the table
     */
    public void setPrimary( boolean primary )
    {
        // False is stored by deleting the attribute, so an unset flag and a false flag look the
        // same.
        castorTableIndex.setIsPrimary( primary );
        if (!primary)
            castorTableIndex.deleteIsPrimary();
    }
    
    /**
     * Returns whether the index's values must be unique.
     * @return if <code>true</code>, the index's values must be unique
     */
    public boolean isUnique()
    {
        return castorTableIndex.getIsUnique();
    }
    
    /**
     * Sets whether the index's values must be unique.
     * @param unique if <code>true</code>, the index's values must be unique
     */
    public void setUnique( boolean unique )
    {
        // Same rule as setPrimary: false removes the attribute.
        castorTableIndex.setIsUnique( unique );
        if (!unique)
            castorTableIndex.deleteIsUnique();
    }
    
    /**
     * Returns a modifyable collection of index columns (instances of 
     * {@link ITableIndexCol}).
     * @return index columns (instances of {@link ITableIndexCol})
     */
    public Collection getColumns()
    {
        // This returns the live aggregate collection, not a copy. Its order sets each index
        // column's sequence number.
        return aggregateIndexCols;
    }
    
    /**
     * Returns the name of the table onto which this index is defined.
     * @return name of the table onto which this index is defined
     */
    public String getTableName()
    {
        return myParent.getTableName();
    }
    
    /**
     * Sets the name of the table onto which this index is defined.
     * @param tableName name of the table onto which this index is defined
     */
    public void setTableName( NID tableName )
    {
        // Renames the parent table, which affects every column and index of that table.
        myParent.setTableName(tableName);
    }
// </editor-fold>
    
    public int compareTo( Object o )
    {
        // Indexes are ordered by identifier. The argument must be an ITableIndex.
        long indexIdentifier = ((ITableIndex) o).getIndexIdentifier();
        return ( int ) ( getIndexIdentifier() - indexIdentifier );
    }

    /**
     * Interface method of {@link ICastorWrapper}.
     * @return the Castor object encapsulated by this wrapper
     */
    public Object getCastorObject()
    {
        return castorTableIndex;
    }
}
