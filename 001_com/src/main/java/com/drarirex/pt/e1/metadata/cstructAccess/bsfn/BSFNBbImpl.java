/*
 * Gives typed access to a business-function spec record held in a ByteBuffer.
 * setupStructureAttributes builds one accessor per record member over the shared spec data, from
 * the length and format number through names, descriptions, codes, counts and behavior fields to a
 * trailing alignment member. Instances wrap existing data, or, through the ByteBufferAccess
 * constructor, a freshly sized buffer that is cleared and given defaults. MY_FACTORY creates
 * instances over existing data and builders from a ByteBufferAccess. The get and set pairs convert
 * between buffer members and typed values such as FunctionName, NID and Category.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.bsfn;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class BSFNBbImpl extends MDObjBbImpl implements IBSFN
{

	/**
	 * Declaration of class scoped static variable E1Logger for logging
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSFNBbImpl.class.getName()) ;

	/**
	 * Factory handed to generic code: createMetadataObject wraps existing bytes with the buffer
	 * constructor, and createMetadataBuilder returns a BSFNBuilderBbImpl over the given access
	 * object.
	 */
	public static final IByteBufferSpecTypeFactory MY_FACTORY = new IByteBufferSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject( java.nio.ByteBuffer data)
		{
			return new BSFNBbImpl( data);
		}

		public Builder createMetadataBuilder(ByteBufferAccess dataAccess) {
			return new BSFNBuilderBbImpl(dataAccess);
		}
	} ;

    private static final int MAX_LEN_CAT = 3;

    private static final int MAX_LEN_FCNDESC = 80;

    /**
     * the lvarlen field - variable length
     */
    private SpecFieldLVARLEN mLVarLen = null;

    /**
     * the format number.
     */
    private SpecFieldUInt mIdFormatNum = null;

    /**
     * the function name.
     */
    private SpecFieldString mSzFcnName = null;

    /**
     * the source file name.
     */
    private SpecFieldString mSzSourceFileName = null;

    /**
     * module name.
     */
    private SpecFieldNID mSzAuthor = null;

    /**
     * the brief function description.
     */
    private SpecFieldString mSzFcnBriefDesc = null;

    /**
     * Detail function description.
     */
    private SpecFieldUInt mIdFcnDesc = null;

    /**
     * Hash total of the bsfn metadata.
     */
    private SpecFieldUInt mUlHashTotal = null;

    /**
     * The system code.
     */
    private SpecFieldString mSystemCode = null;

    private SpecFieldString mCatObject = null;

    private SpecFieldString mCatEvent = null;

    /**
     * Category code.
     */
    private SpecFieldString mSzCatCode = null;

    private SpecFieldUShort mNCountPrm = null;

    private SpecFieldUShort mWOrdinal = null;
 
    private SpecFieldUInt mDwStyle = null;

    private SpecFieldUInt mUlBehaviorIDPos = null;

    /**
     * DSTemplate name.
     */
    private SpecFieldNID mSzDsTmplName = null;

    /**
     * The location of the bsfn.
     */
    private SpecFieldChar mCSibflocn = null;

    private SpecFieldUInt mUlBehaviorIDCount = null;

    private JdeNativeAlignmentMember mNativeAlignMember;
    /**
     * Byte size of the spec data, set only by the ByteBufferAccess constructor and copied into
     * mLVarLen by initBuffer; it stays 0 for objects built over existing data, so initBuffer on
     * such an object records a length of 0.
     */
    private int mNeededCapacity;
    
    /**
     * The Constructor
     * 
     * @param data
     *            the data
     */
    public BSFNBbImpl( java.nio.ByteBuffer data)
    {
        super( data);
        
        setupStructureAttributes();
        
        if( sE1Logger.isDebug()) 
			sE1Logger.debug(25, "new BSFNBbImpl(ByteBuffer data) is called", null, null, null);

    }
    
    /**
     * Requests a buffer sized from the class layout, clears it, then builds the accessors. The
     * order matters: the accessors must exist before initBuffer writes through them, and
     * mNeededCapacity must be set before initBuffer copies it into the length member.
     */
    public BSFNBbImpl(ByteBufferAccess dataAccess) {
		super( dataAccess.getByteBuffer( MDObjBbImpl.getNeededBufferSize(BSFNBbImpl.class)) );
		clearBuffer();

		setupStructureAttributes();

		mNeededCapacity = getSpecData().limit();
		
		initBuffer();
		
        if( sE1Logger.isDebug()) 
			sE1Logger.debug(25, "new BSFNBbImpl(ByteBufferAccess dataAccess) is called", null, null, null);
	}

    /**
     * setupStructureAttributes method
     */
    protected void setupStructureAttributes()
    {
        // All accessors share specData and are created in a fixed sequence with fixed string
        // lengths: 32 for the function name, 80 for the source file name and brief description, 4
        // for the system code and 3 for each category member.
        java.nio.ByteBuffer specData = getSpecData();

        mLVarLen = new SpecFieldLVARLEN( specData);
        mIdFormatNum = new SpecFieldUInt( specData);
        mSzFcnName = new SpecFieldString( 32, specData);
        mSzSourceFileName = new SpecFieldString( 80, specData);
        mSzAuthor = new SpecFieldNID( specData);
        mSzFcnBriefDesc = new SpecFieldString( MAX_LEN_FCNDESC, specData);
        mIdFcnDesc = new SpecFieldUInt( specData);

        mUlHashTotal = new SpecFieldUInt( specData);
        mSystemCode = new SpecFieldString( 4, specData);
        mCatObject = new SpecFieldString( MAX_LEN_CAT, specData);
        mCatEvent = new SpecFieldString( MAX_LEN_CAT, specData);
        mSzCatCode = new SpecFieldString( MAX_LEN_CAT, specData);
        mNCountPrm = new SpecFieldUShort(  specData);
        mWOrdinal = new SpecFieldUShort(  specData);
        mDwStyle = new SpecFieldUInt( specData);
        mUlBehaviorIDPos = new SpecFieldUInt( specData);
        mSzDsTmplName = new SpecFieldNID( specData);
        mCSibflocn = new SpecFieldChar( specData);
        mUlBehaviorIDCount = new SpecFieldUInt( specData);

        mNativeAlignMember = new JdeNativeAlignmentMember( specData);
    }
    
	@Override
	protected Object getFieldValue(Field field) throws IllegalAccessException {
		// Reads the reflected member on this instance; an IllegalAccessException propagates to the
		// caller.
		return field.get(this);
	}
	
	/**
	 * Writes defaults: the length member gets mNeededCapacity, the seven numeric members get 0 and
	 * the five string members become empty. The function and source file names, both NIDs, the
	 * location character, the ordinal and the alignment member are not written and keep the
	 * buffer's existing bytes.
	 */
	public void initBuffer() {
		mLVarLen.setValue( mNeededCapacity);
        mIdFormatNum.setValue( 0L);
        mSzFcnBriefDesc.setString( "");
        mIdFcnDesc.setValue( 0L);
        mUlHashTotal.setValue( 0L);
        mSystemCode.setString( "");
        mCatObject.setString( "");
        mCatEvent.setString( "");
        mSzCatCode.setString( "");
        mNCountPrm.setValue( 0);
        mDwStyle.setValue( 0L);
        mUlBehaviorIDPos.setValue( 0L);
        mUlBehaviorIDCount.setValue( 0L);	
	}
	
	/**
     * getUnknownFieldSize method
     * 
     * @param alignedTof
     * @return the size of the given string field
     * @throws java.lang.AssertionError
     */
    public static int getUnknownFieldSize( Field alignedTof) throws java.lang.AssertionError
	{
        // Returns a byte size for the seven string members and throws AssertionError for any other
        // field. Each size is twice the member's declared length plus one: the function name's 32
        // gives (32+1)*2 = 66, 80 gives 162 for the source file name and brief description, 4
        // gives 10 for the system code, and 3 gives 8 for each category member.
        int retSize = 0;

        try
        {
            if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mSzFcnName")))
            {
                retSize = 66;

            } else {
                if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mSzSourceFileName")))
                {
                    retSize = 162;

                } else {
                    if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mSystemCode")))
                    {
                        retSize = 10;

                    } else {
                        if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mCatObject")))
                        {
                            retSize = 6 + 1 + 1;

                        } else {
                            if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mCatEvent")))
                            {
                                retSize = 6 + 1 + 1;

                            } else {
                                if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mSzCatCode")))
                                {
                                    retSize = 6 + 1 + 1;

                                } else {
                                    if( alignedTof.equals( BSFNBbImpl.class.getDeclaredField( "mSzFcnBriefDesc")))
                                    {
                                        retSize = 162;
                                    } 
                                    else
                                    {
                                        throw new java.lang.AssertionError( alignedTof.getName()+ " attribute needs to be supported by getUnknownFieldSize().");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch( NoSuchFieldException nsfe)
        {
			// A renamed member makes getDeclaredField fail; the error is logged before it is
			// thrown, so the cause also reaches the log.
			java.lang.AssertionError ae = new java.lang.AssertionError( "Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe( 25, null, null, null, ae);
			throw ae;
        }

        return retSize;
    }

    public FunctionName getFunctionName() {
        // Builds a new FunctionName from the member's text on each call; setFunctionName calls
        // toString on its argument, so it needs a non-null value.
        return new FunctionName(mSzFcnName.toString());
    }

    public void setFunctionName(FunctionName newFunctionName) {
    	mSzFcnName.setString(newFunctionName.toString());
    }

	public FcnBriefDesc getFcnBriefDesc() {
		// Returns null only while setupStructureAttributes has not yet created the accessor; the
		// system code and category getters use the same check.
		if( null == mSzFcnBriefDesc)
            return null;
		return new FcnBriefDesc(mSzFcnBriefDesc.toString());
	}

	public void setFcnBriefDesc(FcnBriefDesc fcnBrief) {
        // A null description is passed to setString as null, as in the system code and category
        // setters; the stored result then depends on SpecFieldString.
        if( null != fcnBrief)
        	mSzFcnBriefDesc.setString(fcnBrief.toString());
        else
        	mSzFcnBriefDesc.setString(null);
	}

	public SystemCode getSystemCode() {
		if( null == mSystemCode)
            return null;
		return new SystemCode(mSystemCode.toString());
	}

	public void setSystemCode(SystemCode newSystemCode) {
        if( null != newSystemCode)
            mSystemCode.setString(newSystemCode.toString());
        else
            mSystemCode.setString(null);
	}

	public Category getCatObject() {
		if( null == mCatObject)
            return null;		
		return new Category(mCatObject.toString());
	}

	public void setCatObject(Category catObject) {
        if( null != catObject)
        	mCatObject.setString(catObject.toString());
        else
        	mCatObject.setString(null);
	}

	public Category getCatEvent() {
		if( null == mCatEvent)
            return null;
		return new Category(mCatEvent.toString());
	}

	public void setCatEvent(Category catEvent) {
        if( null != catEvent)
        	mCatEvent.setString(catEvent.toString());
        else
        	mCatEvent.setString(null);
	}

	public SourceFileName getLibraryName() {
        // The library name is held in the source file name member, so these two methods map
        // SourceFileName to mSzSourceFileName.
        return new SourceFileName(mSzSourceFileName.toString());		
	}

	public void setLibraryName(SourceFileName newLibraryName) {
    	mSzSourceFileName.setString(newLibraryName.toString());
	}

	public NID getModuleName() {
		// The module name is held as an NID in the member named mSzAuthor.
		return mSzAuthor.getNID();		
	}

	public void setModuleName(NID newModuleName) {
		mSzAuthor.setNID(newModuleName);
	}
	

	public NID getDsTemplateName() {
		return mSzDsTmplName.getNID();
	}


	public void setDsTemplateName(NID newDsTemplateName) {
		mSzDsTmplName.setNID(newDsTemplateName);
	}

	public Types getBSFNLocation() {
		// The location is stored as text in a single char member. It is parsed as a short and
		// mapped through Types.getEnumFromNum, and text that is not a number makes parseShort
		// throw NumberFormatException to the caller.
		return Types.getEnumFromNum(Short.parseShort(mCSibflocn.toString()));
	}

    public void setBSFNLocation(Types bsfnLoc) {
        // Writes the decimal text of the enum's short value; for a value of 1 the text is 1, which
        // getBSFNLocation parses back.
        mCSibflocn.setString(bsfnLoc.toShort()+"");
	}

    public UnsignedShort getWOrdinal() {
       // Wraps the accessor's int value; setWOrdinal stores cnt.toInt() back through the same
       // accessor.
       return new UnsignedShort(mWOrdinal.getValue());
    }

    public void setWOrdinal(UnsignedShort cnt) {
    	mWOrdinal.setValue(cnt.toInt());
    }

	public JdeSpecType getSpecType() {
		return JdeSpecType.BUSFUNC;
	}
	  
    /* 
	 * @see com.drarirex.pt.e1.base.metadata.IMetaDataObject#getID()
	 */
	public String getID() {		
		// The identifier is computed by TypeUtils from this object, not read from a record member.
		return TypeUtils.getObjectID(this);
	}

	@Override
	public IBSFNOLInfo getOLInfo(UserLoginInfo uli, String spec) {
        // Ignores both arguments and returns null, so callers must handle a null result.
        return null;
  	}
}
