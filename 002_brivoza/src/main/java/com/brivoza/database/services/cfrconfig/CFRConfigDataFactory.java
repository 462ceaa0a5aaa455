package com.brivoza.database.services.cfrconfig;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F9500001;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

/**
 * A data factory concrete implementation for the CFRConfigInformation
 * service.
 *
 */
class CFRConfigDataFactory implements JDBServiceDataFactory
{
	// ---------------------------- Static Fields -----------------------------
	
	/**
	 * The singleton instance of this data factory.
	 */
	static final JDBServiceDataFactory	INSTANCE	= new CFRConfigDataFactory();
	
	// ------------------------------ Constructors ---------------------------
    
    /**
     * Creates an instance of a data factory for a CFRConfigInformation service.
     */
	private CFRConfigDataFactory()
	{
	}
	
	
	// -------------------------- CFRConfig Service Data Factory ----------------------------
	
	/**
	 * Gets an array of stateless JDBField instances that represent
	 * the entirety of the a service's fields. This field list is used to 
	 * scroll the cursor across data retrieved from the service's base database
	 * tables, to establish the service's internal table object and to sort
	 * objects for one-pass matching when a scroll bulk fetch request is made.
	 *
	 * @return The array field instances that represent the service's data.
	 */
	public JDBField[] getFields()
	{
		return F9500001.FIELDS;
	}
	
	/**
	 * Get the object type that defines a service instance.  This type is
	 * used for some type safe matching of a services with its 
	 * services number.
	 * <p>
	 * @return The object type that defines a service instance for a data test.
	 */
	public Class getType()
	{
		return CFRConfigEntry.class;
	}
	
	/**
	 * Creates a services instance from a map of table data.
	 *
	 * @param map A field map containing a cursor's current row data.
	 * @return A services instance.
	 * @throws JDBException thrown if the services object cannot be created
	 * from this table data map.
	 */
	public Object newObject(JDBFieldMap map) throws JDBException
	{
		CFRConfigEntry	newInfo = null;

		String configcode = map.getString(F9500001.CONFIG_CODE_FIELD);
		configcode = (configcode == null) ? "" : configcode.trim();
		
		// Codes 1, 2, 3, 4 and 7 share one layout, a toggle and a message; code 6 holds signature
		// settings, code 5 holds audit data, and any other code, including an empty one, throws
		// InvalidParameterException.
		if ((configcode.equals("2"))||
			(configcode.equals("1"))||
			(configcode.equals("3"))||
			(configcode.equals("4"))||
			(configcode.equals("7")))
		{
			int toggle = 0;
			Object val = null;

			val = map.getValue(F9500001.TOGGLE_FIELD);
			// Both branches call intValue, so fractional toggles are truncated, for example 1.9
			// becomes 1; a null value gives 0 because null fails the instanceof check.
			if (val instanceof java.math.BigDecimal)
			{
				toggle = (val == null) ? 0 : ((BigDecimal)val).intValue();			
			}
			else
			{
				toggle = (val == null) ? 0 : ((Number) val).intValue();	
			}
			
			String textMsg = map.getString(F9500001.TEXT_MESSAGE_FIELD);
			textMsg = (textMsg == null) ? "" : textMsg.trim();
			
			newInfo = new CFRConfigEntry(configcode,toggle,textMsg);
		}
		else if (configcode.equals("6"))
		{
			int numSig = 0;
			int reason1 = 0;
			int reason2 = 0;
			int excludeSig = 0;
			boolean isDefUser = false;
			int isPrePop = 0;
			String textMsg = "";
			String role1 = "";
			String role2 = "";
			String realtimeReport = "";
				
			Object val = null;

			val = map.getValue(F9500001.NUMBER_SIGNATURE_FIELD);
			if (val instanceof java.math.BigDecimal)
			{
				numSig = (val == null) ? 0 : ((BigDecimal)val).intValue();			
			}
			else
			{
				numSig = (val == null) ? 0 : ((Number) val).intValue();	
			}
			
			// When no signatures are required the rest of the row is skipped and all other
			// settings keep their defaults.
			if (numSig <= 0 ) 
				return new CFRConfigEntry(numSig,isDefUser,excludeSig,reason1,reason2,textMsg,isPrePop,role1,role2,realtimeReport); 
			
			// Unlike the toggle, a null value here throws NullPointerException; the default user
			// is true only when the value is exactly 1.
			val = map.getValue(F9500001.DEFAULT_USER_FIELD);
			if (val instanceof java.math.BigDecimal) 
				isDefUser = (((BigDecimal)val).doubleValue() == 1d);
			else
				isDefUser = (((Number)val).doubleValue() == 1d);
			

			val = map.getValue(F9500001.DEFAULTUSER_PREPOPULATED_FIELD);
			if (val instanceof java.math.BigDecimal) 
				isPrePop = ((BigDecimal)val).intValue();
			else
				isPrePop = ((Number)val).intValue();		

			
			// The reason code and exclude columns are cast to tagMathNumeric and must be non-null.
			tagMathNumeric math_val = (tagMathNumeric)map.getValue(F9500001.REASON_CODE1_FIELD);
			reason1 = math_val.getIntValue();
			
			math_val = (tagMathNumeric)map.getValue(F9500001.REASON_CODE2_FIELD);
			reason2 = math_val.getIntValue();
			
			math_val = (tagMathNumeric)map.getValue(F9500001.EXCLUDE_SIGNATURE_FIELD);
			excludeSig = math_val.getIntValue();
			
			
			// The message is neither trimmed nor null-checked here, unlike the message for codes
			// 1, 2, 3, 4 and 7.
			textMsg = map.getString(F9500001.TEXT_MESSAGE_FIELD);
			
			role1 = map.getString(F9500001.ROLE_ONE_FIELD);
			role1 = (role1 == null)?"":role1.trim();
			
			role2 = map.getString(F9500001.ROLE_TWO_FIELD);
			role2 = (role2 == null)?"":role2.trim();
			
			realtimeReport = map.getString(F9500001.REALTIME_REPORT_FIELD);
			realtimeReport = (realtimeReport == null)?"":realtimeReport.trim();

			newInfo = new CFRConfigEntry(numSig,isDefUser,excludeSig,reason1,reason2,textMsg,isPrePop,role1,role2,realtimeReport);
		}
		else if (configcode.equals("5"))
		{
			String dataSource = map.getString(F9500001.DATASOURCE_FIELD);
			dataSource = (dataSource == null)?"":dataSource.trim();
			
			String shadowTable = map.getString(F9500001.SHADOW_TABLE_FIELD);
			shadowTable = (shadowTable == null)?"":shadowTable.trim();
			
			// audit ability flag 
			tagMathNumeric math_val = (tagMathNumeric)map.getValue(F9500001.AUDITING_ENABLED_FIELD);
			int abilityFlag = math_val.getIntValue();
			
			newInfo = new CFRConfigEntry(dataSource,shadowTable,abilityFlag);
		}
		else
			throw new InvalidParameterException("Invalid Configcode");
		return newInfo;
	}
}
