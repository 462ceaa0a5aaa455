package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;

import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * A POTEXTImpl class implements the IPOTEXT inteface.
 * It is an implementation of a POTEXT spec to get and set the data 
 * in a POTEXT spec.
 *
 */
public class POTEXTImpl implements IPOTEXT, IMarshaler {
	
	/**
	 * Both hooks create a new POTEXTDatabaseService for each call, so marshalling holds no shared
	 * state.
	 */
	public static final ICastorSpecTypeFactory FACTORY = new ICastorSpecTypeFactory() {
		public IMetaDataObject createMetadataObject(Reader in)
		throws SerializationException {
			return
			new POTEXTDatabaseService().unmarshalFromJdbXML(in);
		}
		public Builder createMetadataBuilder() {
			return new POTEXTBuilderImpl();
		}
	};
	
	private String mTemplateName;
	private POTextType mTextType;
	private int mItemNumber;
	private int mSequenceNumber;
	private String mLanguagePref;
	private String mCreatedByUser;
	private Date mDateTimeUpdated;
	private String mPageTextString;
	private String mGlossaryOverride;
	private long mTopicNumber;
	private String mTopicHelpFileName;
	private String mPoTextString;
	
	
	
	/**
	 * Default Constructor
	 */
	public POTEXTImpl()
	{
		
	}
	
	public POTEXTImpl(String name, POTextType textType, int itemNum, int seqNum, String languagePref, 
			String createdByUser, Date timeUpdated, String pageText, String glossOverride, long topicNum,
			String helpFileName, String poText)
	{
		mTemplateName = name;
		mTextType = textType;
		mItemNumber = itemNum;
		mSequenceNumber = seqNum;
		mLanguagePref = languagePref;
		mCreatedByUser =  createdByUser;
		mDateTimeUpdated = timeUpdated;
		mPageTextString = pageText;
		mGlossaryOverride = glossOverride;
		mTopicNumber = topicNum;
		mTopicHelpFileName = helpFileName;
		mPoTextString = poText;
	}
	
	public void marshal(Writer fout) throws SerializationException {
		
		new POTEXTDatabaseService().marshalToJdbXML(fout, this);
	}
	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTemplateName()
	 */
	public String getTemplateName() 
	{
		return mTemplateName;
	}

	/**
	 * @return POTextType
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTextType()
	 */
	public POTextType getTextType() 
	{
		return mTextType;
	}

	/**
	 * @return int
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getItemNumber()
	 */
	public int getItemNumber() 
	{
		return mItemNumber;
	}

	/**
	 * @return int
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getSequenceNumber()
	 */
	public int getSequenceNumber() 
	{
		return mSequenceNumber;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getLanguagePreference()
	 */
	public String getLanguagePreference() 
	{
		return mLanguagePref;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getCreatedByUserString()
	 */
	public String getCreatedByUserString() 
	{
		return mCreatedByUser;
	}
	
	/**
	 * @return Date
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedDateTime()
	 */
	public Date getUpdatedDateTime() 
	{
		return mDateTimeUpdated;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getPageTextString()
	 */
	public String getPageTextString() 
	{
		return mPageTextString;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getGlossaryOverride()
	 */
	public String getGlossaryOverride() 
	{
		return mGlossaryOverride;
	}

	/**
	 * @return long
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTopicNumber()
	 */
	public long getTopicNumber() 
	{
		return mTopicNumber;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getTopicHelpFileName()
	 */
	public String getTopicHelpFileName() 
	{
		return mTopicHelpFileName;
	}

	/**
	 * @return String
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getPOTextString()
	 */
	public String getPOTextString() 
	{
		return mPoTextString;
	}

	/**
	 * @return JdeSpecType
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getSpecType()
	 * @see com.drarirex.pt.e1.base.metadata.types.JdeSpecType
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.POTEXT;
	}
	
	/**
	 * @return String Return the key value for this Spec.
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}
	
	public String toString()
	{
		// The sequence number is not included in this text.
		StringBuffer sb = new StringBuffer(125);
		sb.append(mTemplateName);
		sb.append("_");
		sb.append(mTextType);
		sb.append("_");
		sb.append(mItemNumber);
		sb.append("_");
		sb.append(mLanguagePref);
		sb.append("_");
		sb.append(mCreatedByUser);
		sb.append("_");
		sb.append(mDateTimeUpdated);
		sb.append("_");
		sb.append(mPageTextString);
		sb.append("_");
		sb.append(mGlossaryOverride);
		sb.append("_");
		sb.append(mTopicNumber);
		sb.append("_");
		sb.append(mTopicHelpFileName);
		sb.append("_");
		sb.append(mPoTextString);
		
		return sb.toString();
	}
	
	// Setter methods
	/**
	 * @param name of the object being edited
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTemplateName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setTemplateName(NID name) {
		// Unlike the other NID setters, a null name is not checked and throws.
		mTemplateName = name.toString();
	}

	/**
	 * @param textType One of the enums of possible POText types
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTextType(com.drarirex.pt.e1.base.metadata.dataStructures.POTextType)
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.POTextType
	 */
	public void setTextType(POTextType textType) 
	{
		mTextType = textType;
	}

	/**
	 * @param item number of the line being editted
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setItemNumber(int)
	 */
	public void setItemNumber(int itemNumber) 
	{
		mItemNumber = itemNumber;
	}

	/**
	 * @param seqNum of the line being editted
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setSequenceNumber(int)
	 */
	public void setSequenceNumber(int seqNum) 
	{
		mSequenceNumber = seqNum;
	}

	/**
	 * @param languagePref
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setLanguagePreference(com.drarirex.pt.e1.base.metadata.types.Language)
	 */
	public void setLanguagePreference(Language languagePref)
	{
		// A null language is stored as the default language, never as null.
		mLanguagePref = (languagePref != null) ? languagePref.toString() : Language.DEFAULT_LANG.toString();
	}

	/**
	 * @param createdByUser
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setCreatedByUserString(java.lang.String)
	 */
	public void setCreatedByUserString(String createdByUser) {
		mCreatedByUser = createdByUser;
	}

	/**
	 * @param pageText
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setPageTextString(java.lang.String)
	 */
	public void setPageTextString(String pageText) {
		mPageTextString = pageText;
	}

	/**
	 * @param glossaryOverride
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setGlossaryOverride(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setGlossaryOverride(NID glossaryOverride)
	{
		// A null glossary override stays null; newUpdateFieldMap passes it through to the column
		// as is.
		mGlossaryOverride = (glossaryOverride != null ) ? glossaryOverride.toString() : null;
	}

	/**
	 * @param topicNumber
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTopicNumber(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
	 */
	public void setTopicNumber(UnsignedInt topicNumber) {
		// A null topic number is stored as 0, which cannot be told apart from a real topic 0.
		mTopicNumber = (topicNumber != null ) ? topicNumber.toLong() : 0;
	}

	/**
	 * @param helpFileName
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setTopicHelpFileName(com.drarirex.pt.e1.base.metadata.types.NID)
	 */
	public void setTopicHelpFileName(NID helpFileName)
	{
		mTopicHelpFileName = (helpFileName != null) ? helpFileName.toString() : null;
	}

	/**
	 * @param poText
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setPOTextString(java.lang.String)
	 */
	public void setPOTextString(String poText) {
		mPoTextString = poText;
	}
	
	/**
	 * @return JDEDate
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedDate()
	 */
	public JDEDate getUpdatedDate()
	{
		JDEDate date = null;
		if(mDateTimeUpdated != null)
		{
			// Year, month and day are read in the default time zone, the same one createDateTime
			// parses in, so a value round-trips through that zone.
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDateTimeUpdated);
			date = new JDEDate((short)cal.get(Calendar.YEAR),
					(short)(cal.get(Calendar.MONTH)+1),
					(short)cal.get(Calendar.DAY_OF_MONTH)
			);
		}
		
		return date;
	}

	/**
	 * @param date
	 * @param time
	 * @return void
	 * @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#setUpdatedDateTime(com.drarirex.pt.e1.base.metadata.types.JDEDate, long)
	 */
	public void setUpdatedDateTime(JDEDate date, long time) {
		// The time is expected as hhmmss; values longer than six digits become midnight in
		// createDateTime.
		BigDecimal bigDecTime = new BigDecimal(time);
		tagMathNumeric j = new tagMathNumeric();
			j.setBigDecimalValue(bigDecTime);
		
		SqlDate dt = null;
		if(date != null)
			dt = new SqlDate(date.getYear(),date.getMonth(), date.getDay());
		// Date and time are merged into one Date, and a parse failure leaves it null, so both
		// getUpdatedDate and getUpdatedTime then report no value.
		mDateTimeUpdated = POTEXTDatabaseService.createDateTime(dt, j);
	}

	/**
	* @return long updatedTime The update time as an hhmmss number
	* @see com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT#getUpdatedTime()
	*/
	public long getUpdatedTime()
	{
		// Returns 0 when no date-time is set, the same value as midnight.
		long result = 0;
		if(mDateTimeUpdated != null)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(mDateTimeUpdated);
			
			//Build the time as a zero-padded hhmmss number.
			StringBuffer s = new StringBuffer(6);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			if( hour < 10 ) s.append("0");
			s.append(hour);
			
			int min = cal.get(Calendar.MINUTE);
			if( min < 10 ) s.append("0");
			s.append(min);
			
			int sec = cal.get(Calendar.SECOND);
			if( sec < 10 ) s.append("0");
			s.append(sec);
			
			result = Long.parseLong(s.toString());
		}
		
		return result;
	}
}
