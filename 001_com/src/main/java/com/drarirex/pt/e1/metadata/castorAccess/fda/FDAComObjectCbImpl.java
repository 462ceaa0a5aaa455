/*
 * Adapts a generated FDAComObject bean to IFDAComObject, so ActiveX object records can be edited
 * and round-tripped as XML through MarshallingUtility. Each accessor works directly on
 * theFDAComObject and no child wrappers are kept, so when unmarshal replaces the bean nothing else
 * needs rebuilding. The record key is built lazily from the form name, the control object id and
 * the automation sequence number. Zero numeric values and empty byte arrays are stored as absent,
 * while the byte-array getters turn absence back into an empty array.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.FDAComObjectComObjectTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 *  Implementation class representing EnterpriseOne Activex Objects.
 *
 */
public class FDAComObjectCbImpl
    implements IFDAComObject, IMarshaler, ICastorWrapper
{

    private final static E1Logger sE1Logger = JdeLog.getE1Logger(FDAComObjectCbImpl.class.getName());

    private static final UnsignedShort defaultFDAComObjectGuideHeight  = new UnsignedShort( 600 );
    private static final UnsignedShort defaultFDAComObjectGuideWidth   = new UnsignedShort( 800 );

    /**
     * Shared zero-length result for absent byte arrays; being empty, it cannot be altered through
     * the reference callers receive.
     */
    private static final byte[] EMPTY_BYTE_ARRAY = new byte[] {};

    /**
     * The only state: every getter and setter reads or writes this bean.
     */
    private FDAComObject theFDAComObject;

    /**
     * Delegates to the bean constructor with an empty FDAComObject, so that constructor's debug
     * line is logged before this one.
     */
    public FDAComObjectCbImpl()
    {
        this(new FDAComObject());
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAComObjectCbImpl called", null, null, null);
        }
    }

    public FDAComObjectCbImpl(Reader r)
        throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAComObjectCbImpl(Reader) called", null, null, null);
        }
        unmarshal(r);
    }

    /**
     * Keeps the given bean itself, so later setters also change the caller's object.
     */
    public FDAComObjectCbImpl(FDAComObject comObject)
    {

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDAComObjectCbImpl(FDAComObject)", null, null, null);
        }

        theFDAComObject = comObject;
    }

    public void marshal(Writer writer)
        throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Begin marshal", null, null, null);
        }

        MarshallingUtility.marshalObject(theFDAComObject, MarshallingUtility.getMarshaller(writer));

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "End marshal", null, null, null);
        }
    }

    /**
     * Null input raises IllegalArgumentException before any parsing; the parsed bean replaces the
     * current one entirely.
     */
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

        theFDAComObject = (FDAComObject) MarshallingUtility.unmarshalObject(reader, FDAComObject.class);

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "Existing unmarshal", null, null, null);
        }
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAComObject", this);
    }

    public Object getCastorObject() {
        return theFDAComObject;
    }
    public JdeSpecType getSpecType() {
        return JdeSpecType.FDASPEC;
    }

    public IFDARecord.FDARecordTypes getRecordType() {

        return IFDARecord.FDARecordTypes.DR_COMOBJECT;
    }

    /**
     * Key elements call back into this object each time, so they track later setter calls. Element
     * 4 is always zero; for example control id 12 with sequence 2 gives (form, 12, 2, 0).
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
                return getActiveXControlObjectId();
            }

            public UnsignedShort getKeyElement3()
            {
                return getAutomationObjectSequenceNumber();
            }

            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }

        };

        return retVal;
    }

    public NID getFormName()
    {
        return NID.createNIDNoThrow( theFDAComObject.getFormName() );
    }

    /**
     * Unlike the column wrapper, a null name is allowed and clears the stored form name.
     */
    public void setFormName( NID formName )
    {
        if( null != formName )
        {
            theFDAComObject.setFormName(formName.toString());
        }
        else
        {
            theFDAComObject.setFormName( null );
        }
    }

    public UnsignedShort getAutomationObjectSequenceNumber()
    {
        return new UnsignedShort( theFDAComObject.getAutomationObjectSequenceNumber() );
    }
    /**
     * Null is rejected; zero is written and then deleted, so 0 is kept as an unset field.
     */
    public void setAutomationObjectSequenceNumber( UnsignedShort seqNumber )
    {
        if( null == seqNumber )
            throw new IllegalArgumentException("Automation Object Sequence Number should not be null");
        theFDAComObject.setAutomationObjectSequenceNumber( seqNumber.toInt() );
        if( 0 == seqNumber.toInt() )
        {
            theFDAComObject.deleteAutomationObjectSequenceNumber();
        }
    }

    public UnsignedInt getActiveXControlObjectId()
    {
        return new UnsignedInt(theFDAComObject.getActiveXControlObjectID());
    }

     public void setActiveXControlObjectId( UnsignedInt aoId)
    {
        if( null == aoId )
            throw new IllegalArgumentException("activeXControlObjectId must not be null" );
        theFDAComObject.setActiveXControlObjectID(aoId.toLong());
        if( 0 == aoId.toLong() )
        {
            theFDAComObject.deleteActiveXControlObjectID();
        }
    }

    /**
     * Converts through the enum label; returns null when no type is stored.
     */
    public ComObjectType getComObjectType()
    {
        if( null != theFDAComObject.getComObjectType() )
        {
            return ComObjectType.getEnumFromLabel( theFDAComObject.getComObjectType().toString() );
        }
        return null;
    }

    public void setComObjectType( ComObjectType val )
    {
        if( null != val )
        {
            theFDAComObject.setComObjectType( FDAComObjectComObjectTypeType.fromValue( val.toString() ));
        }
        else
        {
            theFDAComObject.setComObjectType( null );
        }
    }

    public JdeGuidString getCOMClassId()
    {
        return new JdeGuidString(theFDAComObject.getCOMClassId());
    }

    /**
     * The class id is required and null is rejected, whereas setIIDCP accepts null and clears that
     * field.
     */
    public void setCOMClassId(JdeGuidString classId)
    {
        if( null != classId )
        {
            theFDAComObject.setCOMClassId(classId.toString());
        }
        else
        {
            throw new IllegalArgumentException("COM Class Id should not be null");
        }
    }

    public JdeGuidString getIIDCP()
    {
        return JdeGuidString.createGuidNoThrow(theFDAComObject.getIIDCP());
    }

    public void setIIDCP(JdeGuidString val)
    {
        if( null != val )
        {
            theFDAComObject.setIIDCP(val.toString());
        }
        else
        {
            theFDAComObject.setIIDCP(null);
        }
    }

    public short getMajorLibVersionNumber()
    {
        return theFDAComObject.getMajorLibVersionNumber();
    }

    /**
     * Zero deletes the field; the check uses the argument directly because the short is stored
     * unchanged.
     */
    public void setMajorLibVersionNumber(short val)
    {
        theFDAComObject.setMajorLibVersionNumber(val);
        if( 0 == val )
        {
            theFDAComObject.deleteMajorLibVersionNumber();
        }
    }

     public short getMinorLibVersionNumber()
    {
        return theFDAComObject.getMinorLibVersionNumber();
    }

    public void setMinorLibVersionNumber(short val)
    {
        theFDAComObject.setMinorLibVersionNumber(val);
        if( 0 == val )
        {
            theFDAComObject.deleteMinorLibVersionNumber();
        }
    }

    public UnsignedInt getFlags()
    {
        return new UnsignedInt(theFDAComObject.getFlags());
    }

    /**
     * Stores the flag word and deletes it when it is zero; val is read through toLong, so it must
     * be non-null.
     */
    public void setFlags(UnsignedInt val)
    {
        theFDAComObject.setFlags(val.toLong() );
        if( 0 == val.toLong() )
        {
            theFDAComObject.deleteFlags();
        }
    }

     /**
      * Returns the shared empty array instead of null when no properties are stored, so callers
      * can check the length alone.
      */
     public byte[] getPropertiesByteArray()
    {
        byte[] retVal = theFDAComObject.getPropertiesByteArray();
        if(null == retVal)
        {
            retVal = EMPTY_BYTE_ARRAY;
        }


        return retVal;
    }

    /**
     * Null and zero-length inputs both clear the field; for example new byte[0] is stored as null
     * and later read back as EMPTY_BYTE_ARRAY.
     */
    public void setPropertiesByteArray(byte[] val)
    {
        if(null!=val && val.length > 0)
        {
            theFDAComObject.setPropertiesByteArray(val);
        }
        else
        {
            theFDAComObject.setPropertiesByteArray(null);
        }
    }

    public byte[] getLicenseKeyByteArray()
    {
        byte[] retVal = theFDAComObject.getLicenseKeyByteArray();
        if(null == retVal)
        {
            retVal = EMPTY_BYTE_ARRAY;
        }


        return retVal;
    }

    /**
     * Same rule as for properties: only a non-empty array is stored, and anything else clears the
     * license key.
     */
    public void setLicenseKeyByteArray(byte[] val)
    {
        if(null!=val && val.length > 0)
        {
            theFDAComObject.setLicenseKeyByteArray(val);
        }
        else
        {
            theFDAComObject.setLicenseKeyByteArray(null);
        }
    }

}
