package com.drarirex.pt.e1.metadata.cstructAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.MathNumericBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldJDEDate;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNullTermString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString10;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Date;

/**
 * Gives access to a POTEXT structure laid out in a ByteBuffer; the trailing text string is the
 * only variable-length part.
 */
public class POTEXTBbImpl extends MDObjBbImpl  implements IPOTEXT {

    public final static int PG_TEXT_STRING_SIZE = 255;
    
	/* This factory object will create the proper instance of the POTEXTBbImpl class, or the 
	 * builder class and return it.
	 */
    public final static IByteBufferSpecTypeFactory MY_FACTORY =
		new IByteBufferSpecTypeFactory() {
			@Override
			public IMetaDataObject createMetadataObject(ByteBuffer data) {
				return new POTEXTBbImpl(data);
			}

			@Override
			public Builder createMetadataBuilder(ByteBufferAccess bba) {
				return new POTEXTBuilderBbImpl(bba);
			}
		};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(POTEXTBbImpl.class.getName());

    //A member for the length of the data structure, this field is not part of the Data Structure.
	private SpecFieldLVARLEN mLVarLen;
	
	// Format Number: 
	private SpecFieldUInt mIdFormatNum;
	
	//PO Template Name:
	private SpecFieldNID mszPOTemplate;
	
	// PO Information Type:
	private SpecFieldChar mCPOTextType;
	
	//Reference item number:
	private SpecFieldUShort mIItemNumber;
	
	//Sequence number of item:
	private SpecFieldUShort mISequenceNumber;
	
	// Language Preference:
	private SpecFieldString mSzLanguagePref;
	
	// Id of User who created
	private SpecFieldString10 mSzCreatedByUser;
	
	// Date Updated
	private SpecFieldJDEDate mZDateUpdated;
	
	// Time Updated:
	private MathNumericBbImpl mnTimeUpdated;
	
	// Default string if no Glossary term available:
	private SpecFieldString mSzPOPgTextString;
	
	// Glossary override:
	private SpecFieldNID mSzPOGlossaryOverride;
	
	// Topic Help File Number:
	private SpecFieldUInt mIdPOTopicNumber;
	
	// Topic Help File Name:
	private SpecFieldNID mSzPOTopicHelpFile;
	
	//Vector data string	
	private SpecFieldString mSzPOTextString;
	

	/* This method creates the ByteBuffer for this POTEXTBbImpl, sized for the given IPOTEXT
	 * @param ByteBufferAccess
	 * @param IPOTEXT 
	 */
	static private ByteBuffer calcAndInitByteBuffer(ByteBufferAccess bba, IPOTEXT poText) {
		return bba.getByteBuffer(calcNeededBufferSize(poText));
	}
	

	/**
	 * The header size plus the trailing text at two bytes per character and a two byte terminator;
	 * a null text still takes 2 bytes, and "abc" takes 8.
	 */
	public static int calcNeededBufferSize(IPOTEXT poText){
		int size = MDObjBbImpl.getNeededBufferSize(POTEXTBbImpl.class);
		int dataBufferSize = 2;
		if (poText.getPOTextString() != null){
			dataBufferSize = 2 * (poText.getPOTextString().length() + 1);
		}
		
		size += dataBufferSize;
		return size;
	}
	  	
	/*
     * This method is used to get the buffer size of fields whose size cannot be derived from their type
     */
	public static int getUnknownFieldSize(Field field) {
		try {
			// 255 characters at two bytes each plus a two byte terminator gives 512 bytes.
			if ( field.equals(POTEXTBbImpl.class.getDeclaredField("mSzPOPgTextString")) ) {
				return (POTEXTBbImpl.PG_TEXT_STRING_SIZE  * 2) + 2;
			}

			// Time Updated is a nested math numeric structure, so its size is the size of that
			// structure.
			if ( field.equals(POTEXTBbImpl.class.getDeclaredField("mnTimeUpdated")) ) {
				return MDObjBbImpl.getNeededBufferSize(MathNumericBbImpl.class);
			}
			if ( field.equals(POTEXTBbImpl.class.getDeclaredField("mSzLanguagePref")) ) {
				// Six bytes holds two characters at two bytes each plus a two byte terminator.
				return 6;
			}
			if ( field.equals(POTEXTBbImpl.class.getDeclaredField("mSzPOTextString")) ) {
				// The trailing text adds nothing to the fixed header size; its bytes are added in
				// calcNeededBufferSize from the actual text.
				return 0;
			}

			// The message names SpecManifestBbImpl, but this error is raised for POTEXTBbImpl
			// fields.
			AssertionError ae =
			new AssertionError("SpecManifestBbImpl.getUnknownFieldSize() called for field " + field.getName() + ", not implemented.");
			sE1Logger.severe(25,null,null,null,ae);
			throw ae;
		} catch (NoSuchFieldException e) {
			AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
			sE1Logger.severe(25,null,null,null,ae);
			throw ae;
		}
	}

	public static int[] getComplexTypeFieldAndAlignmentSize(Field field) {
		try {
			// Only mnTimeUpdated has complex-type sizes; null is returned for every other field.
			if (field.equals(POTEXTBbImpl.class.getDeclaredField("mnTimeUpdated"))) {
				return MDObjBbImpl.getStructureSizes(MathNumericBbImpl.class);
			}
			return null;
		} catch (NoSuchFieldException e) {
			throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}
	}

	
	/* Constructor for POTEXTBbImpl calls its super with a new buffer sized for the given IPOTEXT 
	 * @param ByteBufferAccess
	 * @param IPOTEXT
	 */
	public  POTEXTBbImpl(ByteBufferAccess bba, IPOTEXT poText) {
		// The buffer must be sized from the same poText passed to setupStructureAttributes,
		// otherwise the fixed-length text field will not fit within the buffer.
		super(POTEXTBbImpl.calcAndInitByteBuffer(bba,poText));
		setupStructureAttributes(poText);
		// The time structure is cleared after mapping, because its fields only exist once
		// setupStructureAttributes has run.
		mnTimeUpdated.clearStructure();
		// Set the length of the structure:
		mLVarLen.setValue(getSpecData().limit());
		
	}
	
	/* Constructor for POTEXTBbImpl calls its super with an existing "ByteBuffer" 
	 * @param ByteBuffer
	 */
	public POTEXTBbImpl(ByteBuffer data) {
			super(data);
			setupStructureAttributes();
	}
	
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#setupStructureAttributes()
	 */
	@Override
	protected void setupStructureAttributes() {
			setupStructureAttributes(null);
		}
	
	/* This method is used to assign the reference to every field in the POTEXTBbImpl.
	 * @param IPOTEXT, or null when reading an existing buffer
	 */
	protected void setupStructureAttributes(IPOTEXT poText) {
		// Fields are created in buffer order, and each one takes its place after the previous one,
		// so the order here defines the binary layout.
		ByteBuffer myBuffer = getSpecData();
		
		this.mLVarLen = new SpecFieldLVARLEN(myBuffer);
		this.mIdFormatNum = new SpecFieldUInt(myBuffer);
		this.mszPOTemplate = new SpecFieldNID(myBuffer);
		this.mCPOTextType = new SpecFieldChar(myBuffer);
		this.mIItemNumber = new SpecFieldUShort(myBuffer);
		this.mISequenceNumber = new SpecFieldUShort(myBuffer);
		this.mSzLanguagePref = new SpecFieldString(2, myBuffer);
		this.mSzCreatedByUser = new SpecFieldString10(myBuffer);
		this.mZDateUpdated = new SpecFieldJDEDate(myBuffer);
		this.mnTimeUpdated = new MathNumericBbImpl(myBuffer);
		this.mSzPOPgTextString = new SpecFieldString(PG_TEXT_STRING_SIZE, myBuffer);
		this.mSzPOGlossaryOverride = new SpecFieldNID(myBuffer);
		this.mIdPOTopicNumber = new SpecFieldUInt(myBuffer);
		this.mSzPOTopicHelpFile =  new SpecFieldNID(myBuffer);
		
		//This Value can only be set at creation time.
		if (poText != null){
			// When building, the text field gets a fixed length taken from the supplied text, or 0
			// when the text is null; that length cannot grow later.
			int mLen = poText.getPOTextString() != null ? poText.getPOTextString().length() : 0;
			this.mSzPOTextString = new SpecFieldString(mLen , myBuffer);
		}else{
			// When reading an existing buffer, the text length is unknown, so the field is read up
			// to its terminator.
			this.mSzPOTextString = new SpecFieldNullTermString(myBuffer);
		}
		
		/*
		 * This length could have been initialized for a blank new object in this case we need to 
		 * change the value to reflect the position in the buffer.
		 */

		if (poText != null){
			// After all fields are mapped, the buffer position marks the end of the structure,
			// which is used as its length.
			mLVarLen.setValue(myBuffer.position());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
	 */
	@Override
	protected Object getFieldValue(Field attr) throws IllegalAccessException {
		return attr.get(this);
	}
	
	@Override
	public String getID() {
		return TypeUtils.getObjectID(this);
	}

	@Override
	public JdeSpecType getSpecType() {
		return JdeSpecType.POTEXT;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTemplateName()
	 */
	@Override
	public String getTemplateName() {
		return this.mszPOTemplate.toString();
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	@Override
	public void setTemplateName(NID templateName) {
		this.mszPOTemplate.setNID(templateName);
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTextType()
	 */
	@Override
	public POTextType getTextType() {
		// The char field holds the type number as text, so an empty or non-numeric value makes
		// parseShort throw a NumberFormatException, while an unknown number falls back to COMMENT.
		POTextType type = POTextType.getEnumFromNum(Short.parseShort(this.mCPOTextType.toString()));

		if(type == null)
			type = POTextType.COMMENT;

		return type;
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTextType(com.drarirex.pt.e1.base.metadata.dataStructures.POTextType)
	 */
	@Override
	public void setTextType(POTextType textType) {
		// A null type stores an empty string, which getTextType cannot parse back.
		if(textType == null)
			this.mCPOTextType.setString("");
		else
			this.mCPOTextType.setString(String.valueOf(textType.toShort()));
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getItemNumber()
	 */
	@Override
	public int getItemNumber() {

		return this.mIItemNumber.getValue();
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setItemNumber(int)
	 */
	@Override
	public void setItemNumber(int itemNumber) {
		this.mIItemNumber.setValue(itemNumber);
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getSequenceNumber()
	 */
	@Override
	public int getSequenceNumber() {
		return this.mISequenceNumber.getValue();
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setSequenceNumber(int)
	 */
	@Override
	public void setSequenceNumber(int sequenceNumber) {
		this.mISequenceNumber.setValue(sequenceNumber);
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getLanguagePreference()
	 */
	@Override
	public String getLanguagePreference() {
		return this.mSzLanguagePref.toString();
	}


		/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setLanguagePreference(com.drarirex.pt.e1.base.metadata.types.Language)
	 */
	@Override
	public void setLanguagePreference(Language languagePreference) {
		// A null language clears the two-character field.
		if(languagePreference == null)
			this.mSzLanguagePref.setString(""); // Clear the entry.
		else
			this.mSzLanguagePref.setString(languagePreference.toString());
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getCreatedByUserString()
	 */
	@Override
	public String getCreatedByUserString() {
		return this.mSzCreatedByUser.toString();
	}


	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setCreatedByUserString(java.lang.String)
	 */
	@Override
	public void setCreatedByUserString(String createdByUser) {
		this.mSzCreatedByUser.setString(createdByUser);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedDateTime()
	 */
	@Override
	public Date getUpdatedDateTime() {
		// Not supported, always returns null.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getPageTextString()
	 */
	@Override
	public String getPageTextString() {
		return this.mSzPOPgTextString.toString();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setPageTextString(java.lang.String)
	 */
	@Override
	public void setPageTextString(String pgTextString) {
		this.mSzPOPgTextString.setString(pgTextString);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getGlossaryOverride()
	 */
	@Override
	public String getGlossaryOverride() {
		return this.mSzPOGlossaryOverride.toString();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setGlossaryOverride(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	@Override
	public void setGlossaryOverride(NID glossaryOverride) {
		this.mSzPOGlossaryOverride.setNID(glossaryOverride);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTopicNumber()
	 */
	@Override
	public long getTopicNumber() {
		return this.mIdPOTopicNumber.getValue();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTopicNumber(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	@Override
	public void setTopicNumber(UnsignedInt topicNumber) {
		this.mIdPOTopicNumber.setValue(topicNumber.toLong());
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTopicHelpFileName()
	 */
	@Override
	public String getTopicHelpFileName() {
		return this.mSzPOTopicHelpFile.toString();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTopicHelpFileName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	@Override
	public void setTopicHelpFileName(NID topicHelpFileName) {
		this.mSzPOTopicHelpFile.setNID(topicHelpFileName);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getPOTextString()
	 */
	@Override
	public String getPOTextString() {
		return this.mSzPOTextString.toString();
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setPOTextString(java.lang.String)
	 */
	@Override
	public void setPOTextString(String poTextString) {
		// The text must fit the length fixed at creation, as sized in calcNeededBufferSize.
		this.mSzPOTextString.setString(poTextString);
	}

	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedDate()
	 */
	@Override
	public JDEDate getUpdatedDate() {
		return this.mZDateUpdated.getValue();
	}

	public void setUpdatedDate(JDEDate updatedDate) {
		this.mZDateUpdated.setValue(updatedDate);
	}

	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedTime()
	 */
	@Override
	public long getUpdatedTime() {
		return this.mnTimeUpdated.getValue();
	}

	// Sets the time and stores its number of decimal digits as the math numeric length.
	public void setUpdatedTime(long updatedTime) {
		this.mnTimeUpdated.setValue(updatedTime);
		// The stored length is the count of decimal characters including any sign, for example
		// 93015 gives 5 and -5 gives 2.
		Integer iLen = Long.toString(updatedTime).length();
		this.mnTimeUpdated.getNLength().setValue(iLen.shortValue());
	}

	/**
	 * @param updatedDate
	 * @param updatedTime
	 */
	@Override
	public void setUpdatedDateTime(JDEDate updatedDate, long updatedTime) {
		// The date is set before the time, and the two are written independently of each other.
		setUpdatedDate(updatedDate);
		setUpdatedTime(updatedTime);
	}

}
