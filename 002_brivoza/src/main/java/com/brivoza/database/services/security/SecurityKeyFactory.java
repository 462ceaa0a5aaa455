package com.brivoza.database.services.security;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceKeyFactory;
import com.brivoza.database.services.serviceobj.F00950;

/*
 * CLASS: SecurityKeyFactory
 * OVERVIEW:
 *
 * This class builds SecurityKey objects from the database field maps.
 */
class  SecurityKeyFactory
implements JDBServiceKeyFactory
{
	/*
	 * CONSTANT: INSTANCE
	 * The singleton instance of this class.
	 */
	static final SecurityKeyFactory INSTANCE			  = new SecurityKeyFactory();
	
	
	/*
	 * This is a singleton class - the class constructor is private.
	 */
	private SecurityKeyFactory()
	{
		super();
	}
	
	public Class getType()
	{
		return (SecurityKey.class);
	}

	/**
	 * Returns a new SecurityKey for the current record in the result set. 
	 */
	public JDBServiceKey newKey( JDBFieldMap	destinationMap )
	throws JDBException
	{
		SecurityType secType=null;
		// USER_FIELD must be present and non-null, or normalize throws a NullPointerException.
		String				 userOrRole = "";
		String       objectName	= null;
		String       dataItem = null;
		String       secVersion = null;
		
		/*
		 * From the field map, create a security type.
		 */
		secType = SecurityType.newType( destinationMap.getString(F00950.SECURITY_TYPE_FIELD) );
		
		// Get key values from the result set (must always exist in the map).
		userOrRole = normalize( destinationMap.getString( F00950.USER_FIELD) );
		
		/*
		 * If the type is known, fill in only the fields that are significant
		 * for that type; otherwise the key holds just the user or role.
		 */
		if ( null != secType )
		{
			// Fields a type does not use stay null, so on lookup they match any value.
			if ( secType.isObjectNameSignificant() )
			{
    		objectName 		= normalize( destinationMap.getString(F00950.OBJECT_NAME_FIELD) );
			}
			if ( secType.isDataItemSignificant() )
			{
    		dataItem = normalize( destinationMap.getString( F00950.DATA_ITEM_FIELD) );
			}
			if ( secType.isSecurityVersionSignificant() )
			{
				// PSBF keys take their version from the PTH field; other types use the from value.
				// Either field must be present, because it is trimmed without a null check.
				if ( String.valueOf(SecurityType.PSBF_SECURITY_VAL).equals(secType.getTypeString()))
				{
    		  secVersion = destinationMap.getString(F00950.PTH_FIELD).trim();
				}
				else
				{
    		  secVersion = destinationMap.getString(F00950.FROM_VALUE_FIELD).trim();
				}
			}
		}


		return (new SecurityKey( secType, objectName, dataItem, userOrRole, secVersion));
	}

	/*
	 * Normalize will convert empty or space-only strings to null, if necessary.
	 * Used this way, a null means that the field was not informative for
	 * the key - so complete matches can be made even if the true F00950 record
	 * has empty fields.
	 */
	private static String normalize( String s )
	{
		// The input must not be null. For example, "  X " becomes "X", and "   " becomes null.
		String tmp = s.trim();
		if ( tmp.length() == 0 )
		{
			return (null);
		}
		return (tmp);
	}

}
