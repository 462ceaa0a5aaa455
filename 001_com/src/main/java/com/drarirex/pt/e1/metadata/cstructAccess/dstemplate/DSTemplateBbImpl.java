package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

public class DSTemplateBbImpl extends MDObjBbImpl implements IDSTemplate {

   /*
	* This factory object will create the proper instance of the DSTemplateBbImpl class, or the 
	* builder class and return it.
	*/
	public static final IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory() {
		@Override
		public IMetaDataObject createMetadataObject(ByteBuffer data) {
			return new DSTemplateBbImpl(data);
		}

		@Override
		public Builder createMetadataBuilder(ByteBufferAccess bba) {
			return new DSTemplateBuilderBbImpl(bba);
		}
	};
	

	/*
	 * This section is used for constants
	 */
	private static final int DSTMPL_SHORTNAME_LENGTH = 14;	
	private static final int DSTMPL_NAME_LENGTH = 60;	
	private static final int DSTMPL_SYSTEM_LENGTH = 4;
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateBbImpl.class.getName());
	
	//This variable "lVarLen" is not defined in the JDE Spec because it refers to the length of the 
	//data structure 
	private SpecFieldLVARLEN lVarLen = null;
	
	//"idFormatNum"=> Format Number. It is used to designate the Format Number of the Data Structure.
	private SpecFieldUInt idFormatNum = null; //4 byte aligned

	//"szDsTmplName"=> Data Structure Template Name (with 'GT' for Table):
	//This attribute is of type well known Type called NID. NID is the B&B fixed length Alphanumeric understandable by JDE
    private SpecFieldNID szDsTmplName = null; // 2 byte aligned
	
	//"nTemplateType"=> Template Type
	private SpecFieldShort nTemplateType = null; // 2 byte aligned
	
	// "szShortTemplateName"=> Short Template Name:
	private SpecFieldString szShortTemplateName = null; // not aligned
	
	// "szTemplateName"=> Full Template Name:
	private SpecFieldString szTemplateName = null; // not aligned
	
	// "szOwner"=> User ID to which this template is protected
	private SpecFieldNID szOwner = null; // 2 byte aligned
	
	//  "szSystemCode"=> System Code, for example X07.
	private SpecFieldString szSystemCode = null; // not aligned
	
	//  "idItemNext"=> Next unused item identifier (ITEM ID). Provides fast access to the last
	// assigned id without requiring a walk through all objects.
	private SpecFieldUInt idItemNext = null; // 4 byte aligned
	
	
	private SpecFieldShort nDtlCount = null; // 2 byte aligned
	private SpecFieldShort nCommentCount = null; // 2 byte aligned
	private SpecFieldShort nPageTitleCount = null; // 2 byte aligned
	
	private SpecFieldUInt ulLengthInVersData = null; // 4 byte aligned


	
	//	 "nativeAlignMember"=> This is used to carry over Alignment from Native structure 
	//   in System. Even if the members in the native structure are not 4 byte aligned  but for the whole structure to
	//   be contiguous in memory the whole structure needs to be 4 byte aligned. 
	//	 "nativeAlignMember" does exactly that, make sure the byte buffer has sufficient 
	//   allignment or "zero" padding
	private JdeNativeAlignmentMember nativeAlignMember;

	private DSTemplateDetailBbImpl[] detailWrappers = null;
	private DSCommentBbImpl[] commentWrappers = null;
	private DSPageTitleBbImpl[] pageTitleWrappers = null;
	

	// Create a new object containing an existing buffer (someone already created it for us).
	public DSTemplateBbImpl(ByteBuffer data) {
		super(data);
	    setupStructureAttributes();
		// The counts are only readable once the header fields are mapped, so the wrappers are
		// built after setupStructureAttributes and positioned after the header in the buffer.
		setupCollections(nDtlCount.getValue(),nCommentCount.getValue(),nPageTitleCount.getValue());
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25,"new DSTemplateBbImpl(ByteBuffer data) is called",null,null,null);
		}
	}

	// Create a new object containing a particular sized buffer.  (Someone wants us to create a new buffer.)
	public DSTemplateBbImpl(ByteBufferAccess bba,short detailCount, short commentCount, short pageTitleCount ) {
		// The buffer is sized for the header plus all requested details, comments and page titles
		// before the superclass sees it, so the counts here must match those later written into
		// nDtlCount, nCommentCount and nPageTitleCount.
		super(bba.getByteBuffer(calcNeededBufferSize(detailCount,commentCount,pageTitleCount)));
		// Clearing comes before the fields are mapped so that every field not set below starts as
		// zeros rather than leftover buffer content.
		clearBuffer();
	    setupStructureAttributes();
		setupCollections(detailCount,commentCount,pageTitleCount);
		// The length field records the full buffer size, including the detail, comment and page
		// title areas, not just the header.
		lVarLen.setValue(getSpecData().limit());
		idFormatNum.setValue(0L);
		szTemplateName.setString("");
		szSystemCode.setString("");
		// The counts are written into the buffer so that a later DSTemplateBbImpl(ByteBuffer) read
		// rebuilds the same number of wrappers.
		nDtlCount.setValue(detailCount);
		nCommentCount.setValue(commentCount);
		nPageTitleCount.setValue(pageTitleCount);
		if(sE1Logger.isDebug()) {
			sE1Logger.debug(25,"new DSTemplateBbImpl(ByteBuffer data) is called",null,null,null);
		}
	}
	
	
   /*
	* This method is used to assign the reference to every field in the structure. 
	*/
    @Override
    protected void setupStructureAttributes () {
    	// Each field is created in the order it sits in the buffer, so reordering, inserting or
    	// removing a line here moves every later field's offset and breaks reading of existing
    	// buffers.
    	ByteBuffer myBuffer = getSpecData();
		lVarLen = new SpecFieldLVARLEN(myBuffer);
		idFormatNum = new SpecFieldUInt(myBuffer);
		szDsTmplName = new SpecFieldNID(myBuffer);
		nTemplateType = new SpecFieldShort(myBuffer);
		szShortTemplateName = new SpecFieldString(DSTemplateBbImpl.DSTMPL_SHORTNAME_LENGTH, myBuffer);
		szTemplateName = new SpecFieldString(DSTemplateBbImpl.DSTMPL_NAME_LENGTH, myBuffer);
		szOwner = new SpecFieldNID(myBuffer);
		szSystemCode = new SpecFieldString(DSTemplateBbImpl.DSTMPL_SYSTEM_LENGTH, myBuffer);
		idItemNext = new SpecFieldUInt(myBuffer);
		nDtlCount = new SpecFieldShort(myBuffer);
		nCommentCount = new SpecFieldShort(myBuffer);
		nPageTitleCount = new SpecFieldShort(myBuffer);
	
		// ulLengthInVersData comes after the three counts and before the alignment padding, which
		// keeps the whole header 4 byte aligned.
		ulLengthInVersData =  new SpecFieldUInt(myBuffer);
		this.nativeAlignMember = new JdeNativeAlignmentMember(myBuffer);
		this.dumpFieldValues();
	}


    private void setupCollections(short detailCount,short commentCount,short pageTitleCount) {
		ByteBuffer myBuffer = getSpecData();
	   	// A count of zero gives an empty array and no wrappers, and the matching collection getter
	   	// then returns an empty list.
	   	this.detailWrappers = new DSTemplateDetailBbImpl[detailCount];
		for (int index = 0; index < this.detailWrappers.length; index++) {
			detailWrappers[index] = new DSTemplateDetailBbImpl(myBuffer);
		}
		
		this.commentWrappers = new DSCommentBbImpl[commentCount];
		for (int index = 0; index < this.commentWrappers.length; index++) {
			commentWrappers[index] = new DSCommentBbImpl(myBuffer);
		}
		
		this.pageTitleWrappers = new DSPageTitleBbImpl[pageTitleCount];
		for (int index = 0; index < this.pageTitleWrappers.length; index++) {
			pageTitleWrappers[index] = new DSPageTitleBbImpl(myBuffer);
		}
    }

    /*
	 * This method is used to get the value and return the field object referenced by "field"
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
	 */
	@Override
	protected Object getFieldValue(Field attr) throws IllegalAccessException {
		return attr.get(this);
	}
	
	/**
	 * Gives byte sizes for the fixed-length string fields: two bytes per character plus a two byte
	 * terminator, for example 14 characters gives 30 bytes, 60 gives 122 and 4 gives 10.
	 */
	public static int getUnknownFieldSize(Field field) {
		try {
			if ( field.equals(DSTemplateBbImpl.class.getDeclaredField("szShortTemplateName")) ) {
				return (DSTemplateBbImpl.DSTMPL_SHORTNAME_LENGTH * 2) + 2;
			}

			if ( field.equals(DSTemplateBbImpl.class.getDeclaredField("szTemplateName")) ) {
				return (DSTemplateBbImpl.DSTMPL_NAME_LENGTH * 2) + 2;
			}

			if ( field.equals(DSTemplateBbImpl.class.getDeclaredField("szSystemCode")) ) {
				return (DSTemplateBbImpl.DSTMPL_SYSTEM_LENGTH * 2) + 2;
			}
			
			
			// Any other field reaching here is an error; the AssertionError is not caught by the
			// NoSuchFieldException handler and propagates to the caller.
			throw new AssertionError(field.getName()+ " attribute needs to be supported by getUnknownFieldSize().");
		} catch (NoSuchFieldException e) {
	        // Reached when a field named above has been renamed, since getDeclaredField looks up
	        // the names as literal strings.
	        AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
	        sE1Logger.severe(25,null,null,null,ae);
	        throw ae;
		}
	}

	/**
	 * Returning null means this structure declares no complex-typed fields.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
		return null;
	}

	
	/*
     * This method is used to get the .spec type
     */
	@Override
	public JdeSpecType getSpecType() {
		return JdeSpecType.DSTMPL;
	}

	@Override
	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	//  Calculate the number of bytes of space that will be needed for the structure plus
	//  the given numbers of details, comments and page titles.
	static private int calcNeededBufferSize(short detailCount,short commentCount,short pageTitleCount) {
		// The running size is passed into each array calculation, so each array is sized from the
		// offset where it starts, after the header and any earlier arrays.
		int size = MDObjBbImpl.getNeededBufferSize(DSTemplateBbImpl.class);
		size += MDObjBbImpl.getNeededBufferSizeForArray(detailCount,DSTemplateDetailBbImpl.class,size);
		size += MDObjBbImpl.getNeededBufferSizeForArray(commentCount,DSCommentBbImpl.class,size);
		size += MDObjBbImpl.getNeededBufferSizeForArray(pageTitleCount,DSPageTitleBbImpl.class,size);
		return size;
	}


	@Override
	public NID getDsTemplateName() {
		return szDsTmplName.getNID();
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setDsTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	@Override
	public void setDsTemplateName(NID dStructTemplateName) {
		// A null name is rejected here, unlike the short name, full name and system code setters,
		// which pass null through to the field.
		if(null != dStructTemplateName)
			this.szDsTmplName.setNID(dStructTemplateName);
		else
			throw new IllegalArgumentException("DataStructureTemplateName must not be null");
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getTemplateType()
	 */
	@Override
	public TemplateType getTemplateType() {
		return TemplateType.getEnumFromNum(this.nTemplateType.getValue());
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setTemplateType(com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate.TemplateType)
	 */
	@Override
	public void setTemplateType(TemplateType tType) {
		if(null != tType)
			this.nTemplateType.setValue(tType.toShort());
		else
			throw new IllegalArgumentException("TemplateType type must not be null");	
		}
	
	@Override
	public ShortTemplateName getShortTemplateName() {
		// The field is only null before setupStructureAttributes has run.
		if(null == this.szShortTemplateName)
			return null;
					
		return new ShortTemplateName(this.szShortTemplateName.toString());
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setShortTemplateName(com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate.ShortTemplateName)
	 */
	@Override
	public void setShortTemplateName(ShortTemplateName shortName) {
		// A null short name is passed on as null rather than being rejected.
		if(null != shortName)
			this.szShortTemplateName.setString(shortName.toString());
		else
			this.szShortTemplateName.setString(null);
	}
	
	
	@Override
	public FullTemplateName getFullTemplateName() {
		if(null == this.szTemplateName)
			return null;
					
		return new FullTemplateName(this.szTemplateName.toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setFullTemplateName(com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate.FullTemplateName)
	 */
	@Override
	public void setFullTemplateName(FullTemplateName fullName) {
		if(null != fullName)
			this.szTemplateName.setString(fullName.toString());
		else
			this.szTemplateName.setString(null);
	}
	
	@Override
	public SystemCode getSystemCode() {
		if(null == this.szSystemCode)
			return null;
					
		return new SystemCode(this.szSystemCode.toString());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setSystemCode(com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate.SystemCode)
	 */
	@Override
	public void setSystemCode(SystemCode sysCode) {
		if(null != sysCode)
			this.szSystemCode.setString(sysCode.toString());
		else
			this.szSystemCode.setString(null);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getOwner()
	 */
	@Override
	public NID getOwner() {
		if(null == this.szOwner)
			return null;
		
		return this.szOwner.getNID();
	}
		
	
	/*
	 * (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setOwner(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	@Override
	public void setOwner(NID owner) {
	    this.szOwner.setNID(owner);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getNextItemID()
	 */
	@Override
	public UnsignedInt getNextItemID() {
		// The value is wrapped in a new UnsignedInt on each call.
		return new UnsignedInt(this.idItemNext.getValue());
	}
	

	@Override
	public void setNextItemID(UnsignedInt newNextItemID) {
		if(null != newNextItemID)
			this.idItemNext.setValue(newNextItemID.toLong());
		else
			throw new IllegalArgumentException("nextItemID must not be null");
	}
		
	@Override
	public Collection getDSTemplateDetails() {
		// Arrays.asList returns a fixed-size list backed by the wrapper array, so adding or
		// removing elements throws an exception.
		return Arrays.asList(this.detailWrappers);
	}

	@Override
    public Collection getDSComments() {
        return Arrays.asList(this.commentWrappers);
	}

	@Override
	public Collection getDSPageTitles() {
		return Arrays.asList(this.pageTitleWrappers);
	}

	@Override
	public UnsignedInt getLengthInVersData() {
		return new UnsignedInt(this.ulLengthInVersData.getValue());
	}
	
    @Override
    public void setLengthInVersData(UnsignedInt lengthInVersData) {
    	if (null == lengthInVersData) {
    		throw new IllegalArgumentException("lengthInVersData cannot be null.");
    	}
    	
    	this.ulLengthInVersData.setValue(lengthInVersData.toLong());
    }
	
}
