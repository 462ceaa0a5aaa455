/*
 * Turns one row of the F00950 security table, handed over as a field map, into a typed security
 * entry object. The row's security type string is looked up through SecurityType.newType, and its
 * first character picks both the entry class and the flag columns that class is built from.
 * getFields and getType report the table fields and the result class, and INSTANCE is the single
 * shared factory because the constructor is private. A row with no registered type becomes an
 * exclusive entry if its trimmed user field is EXCLUSIVE; otherwise it is logged and yields null.
 */
package com.brivoza.database.services.security;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.serviceobj.F00950;

/*
 * CLASS: SecurityDataFactory
 * OVERVIEW:
 *
 * This class builds the SecurityEntry objects from the database result sets.
 */
class SecurityDataFactory
		implements JDBServiceDataFactory
{
	/*
	 * PRIVATE:
	 */
	private static E1Logger							sE1Logger						= JdeLog.getE1Logger( SecurityDataFactory.class.getName() );
	
	/*
	 * CONSTANT: INSTANCE
	 * The singleton instance of the class.
	 */
	static final JDBServiceDataFactory INSTANCE                  = new SecurityDataFactory();

	/**
	 * Unlike other exclusive records, this record does not have a unique
	 * security type.  All the other exclusive types have a unique security
	 * type identifier.
	 */
	public static final String				  EXCLUSIVE_ROW_SECURITY_USER= "EXCLUSIVE";
	/*
	 * This is a singleton class.
	 */
	private SecurityDataFactory()
	{
	}

	/**
	 * Every field that newObject reads by name comes from the same F00950 field set returned here.
	 */
	public JDBField[] getFields()
	{
		return F00950.FIELDS;
	}

	public Class getType()
	{
		return SecurityEntry.class;
	}

	/**
	 * Creates and returns a SecurityEntry object from the current record pointed
	 * to by the ResultSet.
	 *
	 * @param fieldMap.
	 * @return a SecurityEntry object.
	 * @exception JDBException in the event of an error.
	 */
	public Object newObject( JDBFieldMap fieldMap )
			throws JDBException
	{
		// secType stays null when the stored type string is not registered in SecurityType, which
		// sends the row to the exclusive-user check or the debug log below.
		SecurityType secType = null;

		SecurityEntry secEntry = null;

		/*
		 * From the field map, create a security type.
		 */
		secType = SecurityType.newType( fieldMap.getString( F00950.SECURITY_TYPE_FIELD ) );

		// Shared by the special-control cases 'U', 'L', 'I', 'K' and 'C'; each of them assigns it
		// before use.
		long tmpLongValue;
		char typeVal;

		/*
		 *For the current field, examine the security type and create the security 
		 *entry object of the correct type.
		 */
		if ( null != secType )
		{
			// Only the first character is examined; every registered key is built with
			// String.valueOf(char), so a non-null secType always has a one-character type string.
			typeVal = ((SecurityType) secType).getTypeString().charAt( 0 );

			// The switch has a case for each of the nineteen type characters registered in
			// SecurityType; a type added there without a case here reaches the default and throws.
			switch ( typeVal )
			{
				case 'M':

					secEntry = new SecurityEntryMisc( fieldMap
							.getString( F00950.INSTALL_FLAG_FIELD ), fieldMap
							.getString( F00950.RUN_FLAG_FIELD ) );
					break;

				case '1':

					// Action entries take six flags: add, change, copy, delete, scroll and select.
					secEntry = new SecurityEntryAction( fieldMap.getString( F00950.ADD_FLAG_FIELD ), fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.COPY_FLAG_FIELD ), fieldMap
							.getString( F00950.DELETE_FLAG_FIELD ), fieldMap
							.getString( F00950.SCROLL_FLAG_FIELD ), fieldMap
							.getString( F00950.SELECT_FLAG_FIELD ) );
					break;

				case '2':

					// Column entries trim the data item and object name, but the three flags are
					// passed as read.
					secEntry = new SecurityEntryColumn( fieldMap
							.getString( F00950.ADD_FLAG_FIELD ), fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ), fieldMap
							.getString( F00950.DATA_ITEM_FIELD ).trim(), fieldMap
							.getString( F00950.OBJECT_NAME_FIELD ).trim() );
					break;

				// Application ('3') and exclusive application ('9') rows share one entry class
				// that holds only the run flag.
				case '3':
				case '9':

					secEntry = new SecurityEntryApplication(fieldMap.getString(F00950.RUN_FLAG_FIELD));								
					break;

				case '4':

					// Only the data item is trimmed; the from and through values and the exclusive
					// flag are passed untrimmed.
					secEntry = new SecurityEntryRow( fieldMap.getString( F00950.ADD_FLAG_FIELD ), fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.DELETE_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ), fieldMap
							.getString( F00950.DATA_ITEM_FIELD ).trim(), fieldMap
							.getString( F00950.FROM_VALUE_FIELD ), fieldMap
							.getString( F00950.THROUGH_VALUE_FIELD ), fieldMap
							.getString( F00950.EXCLUSIVE_FLAG_FIELD ) );
					break;

				case '5':

					secEntry = new SecurityEntryProcOpt( fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.PROMPT_FOR_VERSION_FLAG_FIELD ), fieldMap
							.getString( F00950.SELECT_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ), fieldMap
							.getString( F00950.COPY_FLAG_FIELD ), fieldMap
							.getString( F00950.CAN_ADD_FIELD ), fieldMap
							.getString( F00950.SCROLL_FLAG_FIELD ) );

					break;

				case 'O':

					secEntry = new SecurityEntryPortal( fieldMap
							.getString( F00950.ADD_FLAG_FIELD ), fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ), fieldMap
							.getString( F00950.INSTALL_FLAG_FIELD ), fieldMap
							.getString( F00950.RUN_FLAG_FIELD ) );

					break;

				case 'A':

					secEntry = new SecurityEntryActivera( fieldMap.getString( F00950.ADD_FLAG_FIELD ), fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.COPY_FLAG_FIELD ), fieldMap
							.getString( F00950.DELETE_FLAG_FIELD ), fieldMap
							.getString( F00950.FAST_PATH_FLAG_FIELD ), fieldMap
							.getString( F00950.INSTALL_FLAG_FIELD ), fieldMap
							.getString( F00950.RUN_FLAG_FIELD ), fieldMap
							.getString( F00950.SELECT_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ) );
					break;

				case '6':

					// The exit id is read as a Long object, not a string; a missing value becomes
					// -1, so a null EXIT_ID_FIELD gives an exit entry with id -1.
					Long exitLong = (Long) fieldMap.getValue( F00950.EXIT_ID_FIELD );

					long tmpExitId = (null == exitLong) ? -1 : exitLong.longValue();

					secEntry = new SecurityEntryExit( fieldMap
							.getString( F00950.RUN_FLAG_FIELD ), tmpExitId );
					break;

				case '8':

					// Tab ids follow the same rule as exit ids: a null value becomes -1.
					Long tabLong = (Long) fieldMap.getValue( F00950.TAB_ID_FIELD );

					long tmpTabId = (null == tabLong) ? -1 : tabLong.longValue();

					secEntry = new SecurityEntryTab( fieldMap
							.getString( F00950.CHANGE_FLAG_FIELD ), fieldMap
							.getString( F00950.VIEW_FLAG_FIELD ), tmpTabId );
					break;

				case 'B':

					secEntry = new SecurityEntryDataBrowser( fieldMap.getString( F00950.RUN_FLAG_FIELD ), fieldMap.getString( F00950.SELECT_FLAG_FIELD ) );
					break;

				case 'G':

					secEntry = new SecurityEntryMediaObject( fieldMap.getString( F00950.ADD_FLAG_FIELD ),
					                                         fieldMap.getString( F00950.CHANGE_FLAG_FIELD ),
					                                         fieldMap.getString( F00950.DELETE_FLAG_FIELD ),
					                                         fieldMap.getString( F00950.VIEW_FLAG_FIELD ) );
					break;

				case 'U':
				case 'L':
				case 'I':

					// Button, link and image controls share one entry class keyed by OBID, with
					// null mapped to -1; the through-value column is passed as the third argument.
					Long tmpObid = (Long) fieldMap.getValue( F00950.OBID_FIELD );							
				  tmpLongValue = (null == tmpObid) ? -1 : tmpObid.longValue();
	
					secEntry = new SecurityEntrySpecialControls( fieldMap.getString( F00950.CHANGE_FLAG_FIELD ),
					                                             fieldMap.getString( F00950.VIEW_FLAG_FIELD ),
					                                          	 fieldMap.getString( F00950.THROUGH_VALUE_FIELD ),
					                                          	 tmpLongValue);
					break;
				case 'K':
					
	 				// Text blocks build the same special-control entry as 'U', 'L' and 'I', then
	 				// also store the delete-flag column as the encode flag through
	 				// setEncodeFlagValue.
	 				tmpObid = (Long) fieldMap.getValue( F00950.OBID_FIELD );
   				tmpLongValue = (null == tmpObid) ? -1 : tmpObid.longValue();
	
   				secEntry = new SecurityEntrySpecialControls(fieldMap.getString( F00950.CHANGE_FLAG_FIELD ),
                                                    	fieldMap.getString( F00950.VIEW_FLAG_FIELD ),
                                                    	fieldMap.getString( F00950.THROUGH_VALUE_FIELD ),
                                                    	tmpLongValue);
   				((SecurityEntrySpecialControls)secEntry).setEncodeFlagValue(fieldMap.getString( F00950.DELETE_FLAG_FIELD ));
   				break;
				case 'C':
					// Chart controls are built exactly like the 'U', 'L' and 'I' case, with no
					// encode flag set.
					tmpObid = (Long) fieldMap.getValue( F00950.OBID_FIELD );
	    		tmpLongValue = (null == tmpObid) ? -1 : tmpObid.longValue();
	    		
	    		secEntry = new SecurityEntrySpecialControls(fieldMap.getString( F00950.CHANGE_FLAG_FIELD ),
	                                                	fieldMap.getString( F00950.VIEW_FLAG_FIELD ),
	                                                	fieldMap.getString( F00950.THROUGH_VALUE_FIELD ),
	                                                	tmpLongValue);
	    		break;
				case 'S':
					// PSBF entries carry only the run flag.
					secEntry = new SecurityEntryPSBF(fieldMap.getString( F00950.RUN_FLAG_FIELD ));
	    		break;
				
				default:
					
					// The row is logged at severe level with the type character and user, then the
					// same text is thrown as SECURITY_ENTRY_VALUE_NOT_VALID, so no entry is
					// returned for it.
					sE1Logger.severe( 23,
					                  "Received unhandled security type (" + typeVal +
					                  "), " +
					                  "user (" +
					                  fieldMap.getString( F00950.USER_FIELD ) +
					                  ")",null, null ,null);
	
					throw new JDBException(JDBErrorCode.SECURITY_ENTRY_VALUE_NOT_VALID, "Received unhandled security type (" + typeVal +
					                  "), " +
					                  "user (" +
					                  fieldMap.getString( F00950.USER_FIELD ) +
					                  ")" );

			}
		}
		else if ( fieldMap.getString( F00950.USER_FIELD ).trim().equals( EXCLUSIVE_ROW_SECURITY_USER ) )
		{
			/*
			 * SPECIAL CASE:
			 * This is the EXCLUSIVE security record; it has no recognised
			 * security type and is identified only by the user field.
			 */
			secEntry = new SecurityEntryExclusive( fieldMap
					.getString( F00950.EXCLUSIVE_FLAG_FIELD ) );
		}
		else
		{
			/*
			 * DEFAULT is to log the record and return no entry, so that
			 * processing of the remaining security records can continue.
			 */
			sE1Logger.debug( 23,"Received unhandled security type (" +
			                 fieldMap.getString( F00950.SECURITY_TYPE_FIELD ) +
			                 "), " +
			                 "user (" +
			                 fieldMap.getString( F00950.USER_FIELD ) +
			                 ")",null, null ,null);
		}

		// Null is returned only when the type is unregistered and the user is not EXCLUSIVE, so
		// anything consuming this result must accept null.
		return secEntry;
	}
}
