/*
 * Adapts a generated FDAColumn bean to the IFDAColumn interface, so grid column records can be
 * read, edited and written as XML through MarshallingUtility. Each accessor reads or writes
 * theColumn directly, converting between the bean's long, int and String fields and the
 * UnsignedInt, UnsignedShort, NID and enum types. Besides the bean, the class holds wrappers for
 * its DdOverrides and Dbref children. recreateObjects builds them, so it must run whenever
 * theColumn is replaced, as both the bean constructor and unmarshal do. Optional numeric fields
 * use zero to mean unset: their setters store the value, then call the bean's delete method when
 * it is zero.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

public class FDAColumnCbImpl
implements IFDAColumn, IMarshaler, ICastorWrapper {

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(FDAColumnCbImpl.class.getName());

    private static final boolean defaultVisible = false ;
    private static final boolean defaultInputCapable = false;
    private static final boolean defaultOverrideText = false;

    /**
     * The bean behind every accessor; the two wrapper fields below wrap objects it owns, so they
     * must be rebuilt whenever this reference changes.
     */
    private FDAColumn theColumn;
    private DdOverridesCbImpl ddOvrCbImpl;
    private DbrefCbImpl dbrefCbImpl;

    /**
     * Delegates to the bean constructor first, so recreateObjects has already given the new empty
     * column a DdOverrides and a Dbref before this debug message is logged.
     */
    public FDAColumnCbImpl()
    {
        this(new FDAColumn());
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAColumnCbImpl called", null, null, null);
        }
    }

    /**
     * Fills the column from XML; a null reader raises IllegalArgumentException rather than
     * SerializationException.
     */
    public FDAColumnCbImpl(Reader r)
    throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAColumnCbImpl(Reader) called", null, null, null);
        }
        unmarshal(r);
    }

    public FDAColumnCbImpl(FDAColumn column)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDAColumnCbImpl(FDAColumn)", null, null, null);
        }

        theColumn = column;

        recreateObjects();
    }

    /**
     * Ensures both child objects exist on theColumn and wraps them, so getDdOverrides and getDbref
     * return non-null after construction or unmarshal. The wrappers are built around the bean's
     * own children, so edits made through them land in theColumn.
     */
    private void recreateObjects()
    {
        createDdOverrides();
        if(null == theColumn.getDbref())
        {
            theColumn.setDbref(new Dbref());
        }

        dbrefCbImpl = new DbrefCbImpl(theColumn.getDbref());
    }

    public void marshal(Writer writer)
    throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }

        MarshallingUtility.marshalObject(theColumn, MarshallingUtility.getMarshaller(writer));

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }

    private void unmarshal(Reader reader)
    throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Begin unmarshal", null, null, null);
        }
        if (reader == null)
        {
            sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
            throw new IllegalArgumentException("Input reader should not be null");
        }

        // The whole bean is replaced here, so the old wrappers would still point at the previous
        // column's children; recreateObjects below rebinds them.
        theColumn = (FDAColumn) MarshallingUtility.unmarshalObject(reader, FDAColumn.class);

        recreateObjects();
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAColumn", this);
    }

    public Object getCastorObject() {
        return theColumn;
    }
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDASPEC;
    }

    public IFDARecord.FDARecordTypes getRecordType() {
        return IFDARecord.FDARecordTypes.DR_COLUMN;
    }

    /**
     * The anonymous key calls back into this object on each request, so it reflects later setter
     * calls rather than values captured now. For a column the key is form name, grid id, a fixed
     * zero and sequence number; for example grid 3 with sequence 7 gives (form, 3, 0, 7).
     */
    public IFDARecordKey getKeyInfo()
    {
        IFDARecordKey retVal = new IFDARecordKey()
        {
            public NID getKeyElement1()
            {
                return getFormName();
            }

            public UnsignedInt getKeyElement2()
            {
                return getGridId();
            }

            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            public UnsignedInt getKeyElement4()
            {
                return getSequenceNumber();
            }

        };

        return retVal;
    }

    public NID getFormName()
    {
        return NID.createNIDNoThrow(theColumn.getFormName());
    }
    /**
     * Form name is part of the record key, so null is rejected instead of being stored.
     */
    public void setFormName(NID formName)
    {
        if(null != formName)
        {
            theColumn.setFormName(formName.toString());
        }
        else
        {
            throw new IllegalArgumentException("Form name should not be null");
        }
    }

    public UnsignedInt getGridId()
    {
        return new UnsignedInt(theColumn.getGridID());
    }

    /**
     * Grid id, sequence number and object id are required: null is rejected, and zero is stored as
     * is rather than deleted.
     */
    public void setGridId(UnsignedInt val)
    {
        if(null != val)
        {
            theColumn.setGridID(val.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Grid ID should not be null");
        }
    }

    public UnsignedInt getSequenceNumber()
    {
        return new UnsignedInt(theColumn.getSequenceNumber());
    }

    public void setSequenceNumber(UnsignedInt val)
    {
        if(null != val)
        {
            theColumn.setSequenceNumber(val.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Sequence Number should not be null");
        }
    }

    public UnsignedInt getObjectId()
    {
        return new UnsignedInt(theColumn.getObjectID());
    }

    public void setObjectId(UnsignedInt val)
    {
        if(null != val)
        {
            theColumn.setObjectID(val.toLong());
        }
        else
        {
            throw new IllegalArgumentException("ObjectId should not be null");
        }
    }

    public boolean getOverrideText()
    {
        return theColumn.getOverrideText();
    }
    /**
     * Only true is kept; passing false clears the field through deleteOverrideText, so the bean
     * treats it as absent.
     */
    public void setOverrideText( boolean b )
    {
        theColumn.setOverrideText(b);
        if( false == b )
        {
            theColumn.deleteOverrideText();
        }
    }

    public UnsignedInt getColumnTitleId()
    {
        return new UnsignedInt(theColumn.getColumnTitleId());
    }
    /**
     * Stores the converted value, then reads it back and deletes the field when it is zero. The
     * same store-then-clear pattern is used for window style, sort sequence, CG style, display
     * style, object association, value text and both flag words.
     */
    public void setColumnTitleId(UnsignedInt val)
    {
        theColumn.setColumnTitleId( DataTypeUtilities.unsignedIntToLong(val));
        if( 0 == theColumn.getColumnTitleId() )
        {
            theColumn.deleteColumnTitleId();
        }
    }

    public short getNumberOfTextChar()
    {
        return theColumn.getNumberOfTextChar();
    }

    /**
     * Unlike the other numeric fields, a zero character count is stored and not deleted.
     */
    public void setNumberOfTextChar(short numChar)
    {
        theColumn.setNumberOfTextChar(numChar);
    }

    public UnsignedInt getWindowStyle()
    {
        return new UnsignedInt(theColumn.getWindowStyle());
    }
    public void setWindowStyle(UnsignedInt val)
    {
        theColumn.setWindowStyle(DataTypeUtilities.unsignedIntToLong(val));
        if( 0 == theColumn.getWindowStyle() )
        {
            theColumn.deleteWindowStyle();
        }
    }

    public boolean getVisible()
    {
        return theColumn.getVisible();
    }

    /**
     * As with override text and input capable, false is represented by deleting the field.
     */
    public void setVisible(boolean b)
    {
        theColumn.setVisible( b );
        if( false == b )
        {
            theColumn.deleteVisible();
        }
    }

    public boolean getInputCapable()
    {
        return theColumn.getInputCapable();
    }

    public void setInputCapable(boolean b)
    {
        theColumn.setInputCapable( b );
        if( false == b )
        {
            theColumn.deleteInputCapable();
        }
    }

    public IDBREF getDbref()
    {
        return dbrefCbImpl;
    }

    /**
     * Replaces the wrapper and points theColumn at the wrapper's bean, keeping getDbref and the
     * marshalled column in step. The wrapper's Castor object must be a Dbref, or the cast fails.
     */
    public void setDbref(DbrefCbImpl dbrefCbImpl)
    {
        if(null != dbrefCbImpl)
        {
            this.dbrefCbImpl = dbrefCbImpl ;
            theColumn.setDbref((Dbref)this.dbrefCbImpl.getCastorObject());
        }
        else
        {
            throw new IllegalArgumentException("Dbref should not be null");
        }
    }

    public UnsignedShort getSortSequence()
    {
        return new UnsignedShort(theColumn.getSortSequence());
    }
    public void setSortSequence(UnsignedShort val)
    {
        theColumn.setSortSequence(DataTypeUtilities.unsignedShortToInt(val));
        if( 0 == theColumn.getSortSequence() )
        {
            theColumn.deleteSortSequence();
        }
    }

    /**
     * Converts through the enum label string; returns null when no sort order is stored.
     */
    public SortOrder getSortOrder()
    {
        if(null != theColumn.getSortOrder())
        {
            return SortOrder.getEnumFromLabel((theColumn.getSortOrder()).toString());
        }
        return null;
    }
    /**
     * Null removes the sort order by setting the bean field to null; otherwise the enum's string
     * form must match a SortOrderType value.
     */
    public void setSortOrder(SortOrder val)
    {
        if(null != val)
        {
            theColumn.setSortOrder(SortOrderType.fromValue(val.toString()));
        }
        else
        {
            theColumn.setSortOrder(null);
        }
    }

    public UnsignedInt getCgStyle()
    {
        return new UnsignedInt(theColumn.getCgStyle());
    }
    public void setCgStyle(UnsignedInt val)
    {
        theColumn.setCgStyle(DataTypeUtilities.unsignedIntToLong(val));
        if( 0 == theColumn.getCgStyle() )
        {
            theColumn.deleteCgStyle();
        }
    }

    public UnsignedShort getDisplayStyle()
    {
        return new UnsignedShort(theColumn.getDisplayStyle());
    }
    public void setDisplayStyle(UnsignedShort val)
    {
        theColumn.setDisplayStyle(DataTypeUtilities.unsignedShortToInt(val));
        if( 0 == theColumn.getDisplayStyle() )
        {
            theColumn.deleteDisplayStyle();
        }
    }

    public UnsignedInt getObjectAssocDesc()
    {
        return new UnsignedInt(theColumn.getObjectAssocDesc());
    }
    public void setObjectAssocDesc(UnsignedInt val)
    {
        theColumn.setObjectAssocDesc(DataTypeUtilities.unsignedIntToLong(val));
        if( 0 == theColumn.getObjectAssocDesc() )
        {
            theColumn.deleteObjectAssocDesc();
        }
    }

    public UnsignedInt getValueText()
    {
        return new UnsignedInt(theColumn.getValueText());
    }
    public void setValueText(UnsignedInt val)
    {
        theColumn.setValueText(DataTypeUtilities.unsignedIntToLong(val));
        if( 0 == theColumn.getValueText() )
        {
            theColumn.deleteValueText();
        }
    }

    public IDdOverrides getDdOverrides()
    {
        return this.ddOvrCbImpl;
    }

    /**
     * Reuses an existing DdOverrides on theColumn and creates an empty one only when none is
     * present. A new wrapper is made on every call, but it wraps the same bean object.
     */
    public void createDdOverrides()
    {
        if( null == theColumn.getDdOverrides() )
        {
            theColumn.setDdOverrides( new DdOverrides() );
        }
        ddOvrCbImpl = new DdOverridesCbImpl(theColumn.getDdOverrides());
    }

    /**
     * Drops only the wrapper: theColumn keeps its DdOverrides, getDdOverrides returns null, and a
     * later createDdOverrides rewraps the same object.
     */
    public void removeDdOverrides()
    {
        ddOvrCbImpl = null;
    }

    public UnsignedInt getFlags()
    {
        return new UnsignedInt(theColumn.getFlags());
    }

    /**
     * Example: setFlags(0) stores 0, then deletes the field, so the flags word is treated as
     * unset.
     */
    public void setFlags(UnsignedInt val)
    {
        theColumn.setFlags(   DataTypeUtilities.unsignedIntToLong(val)  );
        if( 0 == theColumn.getFlags() )
        {
            theColumn.deleteFlags();
        }
    }

    public UnsignedInt getMoreFlags()
    {
        return new UnsignedInt(theColumn.getMoreFlags());
    }

    public void setMoreFlags(UnsignedInt val)
    {
        theColumn.setMoreFlags(   DataTypeUtilities.unsignedIntToLong(val)  );
        if( 0 == theColumn.getMoreFlags() )
        {
            theColumn.deleteMoreFlags();
        }
    }
}
