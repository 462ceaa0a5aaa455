package com.drarirex.pt.e1.metadata.dataAccess.dataStructures;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataStructures.IPOTEXT;
import com.drarirex.pt.e1.base.metadata.dataStructures.POTextType;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.ColType;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDataImpl;
import com.drarirex.pt.e1.metadata.dataAccess.SpecDatabaseService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The POTEXTDatabaseService reads & writes data
 * to and from the Relational Database Management system
 * for POTEXT specs.
 *
 */
public class POTEXTDatabaseService extends SpecDatabaseService{

	static private final String COL_PREFIX = "PT";
	private static final JDBTable F98306_TABLE = new JDBTable("F98306");
	private static final ColType OBNM_FIELD = new ColType("OBNM", 22,COL_PREFIX, 0, 0);
	private static final ColType POTP_FIELD = new ColType("POTP", 1,COL_PREFIX, 0, 0);
    private static final ColType ITNUM_FIELD = new ColType("ITNUM", 9,COL_PREFIX, 0, 0);
    private static final ColType SQNUM_FIELD = new ColType("SQNUM", 9,COL_PREFIX, 0, 0);
    private static final ColType LNGP_FIELD = new ColType("LNGP", 2,COL_PREFIX, 0, 0);
    private static final ColType CRTU_FIELD = new ColType("CRTU", 2,COL_PREFIX, 0, 0);
    private static final ColType UPMJ_FIELD =  new ColType("UPMJ", 11,COL_PREFIX, 0, 0);
    private static final ColType TDAY_FIELD =  new ColType("TDAY", 9,COL_PREFIX, 0, 0);
    private static final ColType PGTX_FIELD =  new ColType("PGTX", 2,COL_PREFIX, 0, 0);
    
    private static final ColType GKEY_FIELD =  new ColType("GKEY", 2,COL_PREFIX, 0, 0);
    private static final ColType HELPID1_FIELD = new ColType("HELPID1", 7,COL_PREFIX, 0, 0);
    private static final ColType HFNAME_FIELD = new ColType("HFNAME", 2,COL_PREFIX, 0, 0);
    private static final ColType POTEXT_FIELD = new ColType("POTX", 2,COL_PREFIX, 0, 0);
        
	/**
	 * The order of this array sets the order of the names, types and decimals returned by the
	 * getters below, so those parallel arrays stay aligned only while every field appears here
	 * once.
	 */
	private static final ColType[] F98306_FIELDS = new ColType[]{OBNM_FIELD, POTP_FIELD, ITNUM_FIELD, SQNUM_FIELD,
									        	LNGP_FIELD,CRTU_FIELD, UPMJ_FIELD, TDAY_FIELD, 
									        	PGTX_FIELD, GKEY_FIELD, HELPID1_FIELD,
									        	HFNAME_FIELD, POTEXT_FIELD};
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(POTEXTDatabaseService.class.getName());
	
	/**
	 * Construct a new primary key field map
	 * @param specData The spec object.
	 * @return the primary key field map
	 */
	public JDBFieldAssignment newPKeyFieldMap(IMetaDataObject specData) throws JDESpecException
	{
		// These five columns form the primary key; the text type is stored as the string form of
		// its short value.
		JDBFieldAssignment map = null;
		IPOTEXT html = (IPOTEXT) specData;
		
		String templateName = html.getTemplateName();
		String potxtType = String.valueOf(html.getTextType().toShort());
		tagMathNumeric mpItemNum = createMathNumeric(html.getItemNumber());
		tagMathNumeric mpSeqNum = createMathNumeric(html.getSequenceNumber());
		String languagePref = html.getLanguagePreference();
		
		try
		{
			map = new JDBFieldAssignment(OBNM_FIELD.getName(), templateName);
			map.addField(POTP_FIELD.getName(), potxtType);
			map.addField(ITNUM_FIELD.getName(), mpItemNum);
			map.addField(SQNUM_FIELD.getName(), mpSeqNum);
			map.addField(LNGP_FIELD.getName(), languagePref);
		}
		catch (JDBException e)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
		}
		
		return map;
	}
	
	/**
     * Get the RDB fields for select queries.
     * @return the spec RDB fields.
     */
    public String[] getFields()
    {
        String[] fields = new String[F98306_FIELDS.length];
        
        for (int i = 0; i < F98306_FIELDS.length; i++)
        {
            fields[i] = F98306_FIELDS[i].getName();
        }
        return fields;
    }
    
    /**
     * Get the RDB field types for select queries.
     * @return the spec RDB field types.
     */
    public int[] getFieldTypes()
    {
        int[] types = new int[F98306_FIELDS.length];
        for (int i = 0; i < F98306_FIELDS.length; i++) 
        {
        	types[i] = F98306_FIELDS[i].getType();
        }
        return types;
    }
    
    /**
     * Get the RDB fields for select queries.
     * @return the spec RDB fields.
     */
    protected String[] getFieldsWithColumnPrefix()
    {
        String[] fields = new String[F98306_FIELDS.length];
        
        for (int i = 0; i < F98306_FIELDS.length; i++) 
        {
            fields[i] = F98306_FIELDS[i].getFullName();
        }
        
        return fields;
    }
    
    /**
     * Get the display decimals for the spec fields.
     * @return the display decimals for the spec fields.
     */
    public int[] getFieldDisplayDecimals()
    {
        int[] decimals = new int[F98306_FIELDS.length];
        for (int i = 0; i < F98306_FIELDS.length; i++) 
        {
            decimals[i] = F98306_FIELDS[i].getDisplayDecimal();
        }
        return decimals;
    }
    
    /**
     * Get the file decimals for the spec fields.
     * @return the file decimals for the spec fields.
     */
    public int[] getFieldFileDecimals()
    {
        int[] decimals = new int[F98306_FIELDS.length];
        for (int i = 0; i < F98306_FIELDS.length; i++) 
        {
            decimals[i] = F98306_FIELDS[i].getFileDecimal();
        }
        return decimals;
    }
    
    /**
     * Get the JDEBase file name.
     * @return the JDBTable for this spec
     * 
     * @see com.brivoza.database.base.JDBDatabaseObject
     */
    public JDBDatabaseObject getDatabaseObject()
    {
        return POTEXTDatabaseService.F98306_TABLE;
    }
    
    /**
     * Gets the string which is used to retrieve the base64 encoded data.
     * @return A string name. Null if it should not be blobbed.
     */
    public String getBlobFieldName()
    {
        // Returning null means no column of this table is stored as a blob.
        return null;
    }

	/**
	 * Get the specType for this DatabaseService
	 * @return JdeSpecType
	 * @see JdeSpecType
	 */
	public JdeSpecType getSpecType() 
	{
		return JdeSpecType.POTEXT;
	}
	
    public JDBFieldMap newUpdateFieldMap(IMetaDataObject specData) throws JDESpecException
	{
    	IPOTEXT html = (IPOTEXT)specData;
		 
    	JDBFieldAssignment map=new JDBFieldAssignment();
		try
		{   
			map.addField(CRTU_FIELD.getName(), html.getCreatedByUserString());
			JDEDate date = html.getUpdatedDate();
			if(date != null)
			{
				SqlDate sqldate = new SqlDate(date.getYear(), date.getMonth(), date.getDay());
				map.addField(UPMJ_FIELD.getName(), sqldate);
			}
			else
			{
				// A missing update date is written as an explicit null, so the column is cleared
				// rather than left unchanged.
				map.addField(UPMJ_FIELD.getName(), null);
			}
			// The time is stored as an hhmmss number as produced by getUpdatedTime, e.g. 14:05:09
			// becomes 140509.
			map.addField(TDAY_FIELD.getName(), createMathNumeric(html.getUpdatedTime()));
			map.addField(PGTX_FIELD.getName(),html.getPageTextString());
			map.addField(GKEY_FIELD.getName(), html.getGlossaryOverride());
			map.addField(HELPID1_FIELD.getName(), new Long(html.getTopicNumber()));
			map.addField(HFNAME_FIELD.getName(), html.getTopicHelpFileName());
			map.addField(POTEXT_FIELD.getName(), html.getPOTextString());
		}
		catch(JDBException e)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
		}

		return map;
	}
    
    /**
	 * Create an instance of the Spec Data into a POTEXT spec.
	 * @param map The map containing all the data values for Spec by RDB Fields
	 * @param specRepository The <code>JDESpecDBRepository</code> that can be
	 *                       used to retrieve child spec data.
	 * @return JDESpecData The newly constructed Spec
	 * @exception JDESpecException Indicates an error constructing the Spec
	 */
    public JDESpecData newSpecData(JDBFieldMap map,JDESpecDBRepository specRepository) 
			throws JDESpecException
    {
		if( sE1Logger.isDebug() )
        {
            sE1Logger.debug(25,  
                    " Entering POTEXTDatabaseService.newSpecData().", null, null, null);
        }
		
		// A null map means no matching row, so the method returns null instead of throwing.
		if (map == null)
		{
		    if( sE1Logger.isDebug() )
	        {
	            sE1Logger.debug(25,  
	                    " Exiting POTEXTDatabaseService.newSpecData() with no data.", null, null, null);
	        }
			// The record wasn't in the table.
			return null;
		}

		try
		{
			// These casts and trim calls assume the columns come back non-null with the expected
			// Java types; any mismatch surfaces as the SPEC_DATA_CREATE_FAILURE thrown below.
			String templateName = (((String) map.getValue(OBNM_FIELD.getName())).trim());
			String potxtType = (((String) map.getValue(POTP_FIELD.getName())).trim());		
			int itemNum = ((tagMathNumeric) map.getValue(ITNUM_FIELD.getName())).getIntValue();
			int seqNum = ((tagMathNumeric) map.getValue(SQNUM_FIELD.getName())).getIntValue();
			
			// Language preference, page text and PO text are kept untrimmed, unlike the other
			// string columns.
			String languagePref = (String)map.getValue(LNGP_FIELD.getName());
			String createdByUser = ((String) map.getValue(CRTU_FIELD.getName())).trim();
			SqlDate date = (SqlDate) map.getValue(UPMJ_FIELD.getName());
			tagMathNumeric time = (tagMathNumeric) map.getValue(TDAY_FIELD.getName());
			
			String pageText = (String) map.getValue(PGTX_FIELD.getName());
			String glossaryOverride = (((String) map.getValue(GKEY_FIELD.getName()))).trim();
			long helpTopicNum = ((Long) map.getValue(HELPID1_FIELD.getName())).longValue();
			String helpFileName = (((String) map.getValue(HFNAME_FIELD.getName()))).trim();
			String poText = (String) map.getValue(POTEXT_FIELD.getName());
			
			
			POTextType textType = null;
			// Only "1", "2" and "3" are mapped through POTextType; any other stored value,
			// including blank, falls back to COMMENT instead of failing.
			if(!"1".equals(potxtType) && !"2".equals(potxtType) && !"3".equals(potxtType))
			{
				//The textType value is undefined.
				//Set the default POTextType in POTEXTImpl to COMMENT.
				textType = POTextType.COMMENT;
				
				if( sE1Logger.isDebug() )
		        {
		            StringBuffer sb = new StringBuffer(286);
		            sb.append("Retrieved undefined value (");
		            sb.append(potxtType);
		            sb.append(") for text type field for POTEXT spec from RDB. ");
		            sb.append("Setting the text type to the default POTextType.COMMENT.");
		            sE1Logger.debug(25, sb.toString(),
		                    null, null, null);
		        }
			}
			else
			{
				//The textType value is defined
				//so get the POTextType.
				textType = POTextType.getEnumFromNum(new Short(potxtType));
			}
			
			//Parse date and time fields into a timeUpdated field to set in POTEXTImpl.
			Date timeUpdated = createDateTime(date, time);
			
			POTEXTImpl specData = new POTEXTImpl(templateName, textType, itemNum, seqNum, languagePref, 
					createdByUser, timeUpdated, pageText, glossaryOverride, helpTopicNum,
					helpFileName, poText);
			
			if(sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "POTEXT spec = " + specData, null, null, null);
			}
			
			SpecDataImpl data = new SpecDataImpl(specData, null);
			
			if( sE1Logger.isDebug() )
	        {
	            sE1Logger.debug(25,  
	                    " Exiting POTEXTDatabaseService.newSpecData() with data.", null, null, null);
	        }
			
			return data;
		}
		catch (Exception e)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
		}
	}
    
    /**
     * This utility method parses information retrieved from the
     * date and time fields and returns a parsed date.
     * @param date - date to parse into date timeUpdated field
     * @param time - time to parse into date timeUpdated field
     * @return Date - the parsed date
     */
    static Date createDateTime(SqlDate date, tagMathNumeric time)
    {
    	String timeStr = null;
    	java.util.Date parsedDateTime = null;
    	StringBuffer formatedDate = new StringBuffer();
    	// The pattern starts as date-only; it is switched below only when a time is present, so a
    	// null time with a date parses "MMddyyyy" alone.
    	SimpleDateFormat sFormat = new SimpleDateFormat("MMddyyyy");
		if(date != null)
		{
			formatedDate.append(sFormat.format(date.getCalendar().getTime()));
		}
		if(time !=  null)
    	{
    		timeStr = time.toString();
    		//timeStr should be a six digit number formatted as hhmmss
        	if(timeStr != null)
        	{
        		if(timeStr.length() == 6 )
        		{
        			formatedDate.append(timeStr);    			    		
        		}
        		else if(timeStr.length() >= 0 && timeStr.length() < 6 )
        		{
        			//The retrieved time is 5 digits or less.
        			//Append 0s to the left of the timeStr
        			//to make the timeStr a 6 digit number.
        			formatedDate.append("000000".substring(timeStr.length()) + timeStr);
        		}
        		else	//timeStr.length > 6
        		{
        			// A time longer than six digits is replaced by midnight rather than truncated,
        			// and a warning is logged.
        			formatedDate.append("000000");
                	
	                StringBuffer sb = new StringBuffer(286);
	                sb.append("Unable to parse timeUpdated String " + timeStr);
	                sb.append(". The timeUpdated value for POTEXT spec exceeds six digits ");
	                sb.append("and is invalid. Setting the timeUpdated field");
	                sb.append(" in IPOTEXT to 000000.");
	                sE1Logger.warn(25, sb.toString(),
	                        null, null, null);
        		}
        		
        		//If the date field getting parsed into the dateTimeUpdated field is not null then
            	//concatenate the timeField with the dateField.  
            	if(date != null)
            	{
            		sFormat.applyPattern("MMddyyyyHHmmss");
            	}
            	else	//dateField == null
            	{
            		// With no date, only the time is parsed, so the result falls on the epoch day
            		// of SimpleDateFormat's default calendar.
            		sFormat.applyPattern("HHmmss");        		
            	}
        	}		
    	}
    	
    	try
        {
    		// When both date and time are null the string is empty and parsing fails, so the
    		// method returns null.
    		parsedDateTime = sFormat.parse(formatedDate.toString());
        }
    	catch (ParseException e)
        {
    		// A parse failure is not rethrown; callers get a null date-time and the message
    		// appears only at debug level.
    		parsedDateTime = null;
    		if (sE1Logger.isDebug() )
            {
                StringBuffer sb = new StringBuffer(286);
                sb.append("Unable to parse dateTime String ");
                sb.append(formatedDate.toString());
                sb.append(" . Either the date or time field retrieved from RDB");
                sb.append(" for POTEXT spec was invalid. Setting the dateTimeField");
                sb.append(" in IPOTEXT to null.");
                sE1Logger.debug(25, sb.toString(),
                        null, null, null);
            }
        }
    	return parsedDateTime;
    }
}
