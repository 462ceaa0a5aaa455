package com.brivoza.database.services.security;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/*
 * CLASS: SecurityType
 * OVERVIEW:
 *
 * This enum class represents the valid security types for an object entry.
 */
public class SecurityType
implements Serializable
{
	/*
	 * A map for storing immutable instances of this class for use with the
	 * newType() method.
	 */
	private static Map   values = new HashMap();
	
	/*
	 * Internal token - data field.
	 */
	private final String typeString;
	/**
	 * The readable description returned by toString; unmatched characters get the unknown
	 * description.
	 */
	private final String asString;
	
	private final boolean securityVersionSignificant;
	private final boolean objectNameSignificant;
	private final boolean dataItemSignificant;
	
	/*
	 * PUBLIC: Valid types
	 */
	public static final char ACTION_SECURITY_VAL					     = '1';
	public static final char COLUMN_SECURITY_VAL                 = '2';
	public static final char APPLICATION_SECURITY_VAL            = '3';
	public static final char ROW_SECURITY_VAL                    = '4';
	public static final char PROCESSING_OPTION_SECURITY_VAL      = '5';
	public static final char EXIT_SECURITY_VAL                   = '6';
	public static final char TAB_SECURITY_VAL                    = '8';
	public static final char EXCLUSIVE_APPLICATION_SECURITY_VAL  = '9';
	public static final char PORTAL_SECURITY_VAL                 = 'O';
	public static final char ACTIVE_ERA_SECURITY_VAL	           = 'A';
	public static final char MISCELLANEOUS_SECURITY_VAL	         = 'M';
	public static final char DATABROWSER_SECURITY_VAL            = 'B';
	public static final char MEDIAOBJECT_SECURITY_VAL	           = 'G';
	public static final char BUTTON_SECURITY_VAL                 = 'U';
	public static final char LINK_SECURITY_VAL                   = 'L';
	public static final char IMAGE_SECURITY_VAL                  = 'I';
	public static final char TEXTBLOCK_SECURITY_VAL              = 'K';
	public static final char CHARTCONTROL_SECURITY_VAL           = 'C';
	public static final char PSBF_SECURITY_VAL                   = 'S';
	
	/*
	 * PRIVATE DESCRIPTIONS.
	 */
	private static final String ACTION_SECURITY_DESC					= "Action security";
	private static final String COLUMN_SECURITY_DESC                 	= "Column security";
	private static final String APPLICATION_SECURITY_DESC            	= "Application security";
	private static final String ROW_SECURITY_DESC                    	= "Row security";
	private static final String PROCESSING_OPTION_SECURITY_DESC      	= "Processing option security";
	private static final String EXIT_SECURITY_DESC                   	= "Exit security";
	private static final String TAB_SECURITY_DESC              	     	= "Tab security";
	private static final String EXCLUSIVE_APPLICATION_SECURITY_DESC   = "Exclusive application security";
	private static final String PORTAL_SECURITY_DESC    		   		= "Portal security";
	private static final String ACTIVE_ERA_SECURITY_DESC 		   		= "ActiveEra security";
	private static final String MISCELLANEOUS_SECURITY_DESC	   			= "Miscellaneous security";
	private static final String DATABROWSER_SECURITY_DESC 		   		= "DataBrowser security";
	private static final String MEDIAOBJECT_SECURITY_DESC	   	   		= "MediaObject security";
	private static final String BUTTON_SECURITY_DESC			   		= "Button security";
	private static final String LINK_SECURITY_DESC						= "Link security";
	private static final String IMAGE_SECURITY_DESC						= "Image security";
	private static final String TEXTBLOCK_SECURITY_DESC             	= "Text Block security";
	private static final String CHARTCONTROL_SECURITY_DESC             	= "Chart Control security";
	private static final String UNKNOWN_SECURITY_DESC					= "Unknown security type";
	private static final String PSBF_SECURITY_DESC						= "PSBF security";
	private static final String HOMEPAGE_SECURITY_DESC					= "Configurable Home Page security";
	
	/*
	 * PUBLIC: Types of security policies.
	 */
	public static final SecurityType ACTION_SECURITY                 = new SecurityType(ACTION_SECURITY_VAL, false, true, true );                                                                  
	public static final SecurityType COLUMN_SECURITY                 = new SecurityType(COLUMN_SECURITY_VAL, false, true, true);
	public static final SecurityType APPLICATION_SECURITY            = new SecurityType(APPLICATION_SECURITY_VAL, false, true, true);
	public static final SecurityType ROW_SECURITY                    = new SecurityType(ROW_SECURITY_VAL, true, true, false);
	public static final SecurityType PROCESSING_OPTION_SECURITY      = new SecurityType(PROCESSING_OPTION_SECURITY_VAL, false, true, true);
	public static final SecurityType EXIT_SECURITY                   = new SecurityType(EXIT_SECURITY_VAL, true, true, false);
	public static final SecurityType TAB_SECURITY                    = new SecurityType(TAB_SECURITY_VAL, true, false, false);
	public static final SecurityType EXCLUSIVE_APPLICATION_SECURITY  = new SecurityType(EXCLUSIVE_APPLICATION_SECURITY_VAL, false, true, false);
	public static final SecurityType PORTAL_SECURITY                 = new SecurityType(PORTAL_SECURITY_VAL, false, true, false);
	public static final SecurityType ACTIVE_ERA_SECURITY             = new SecurityType(ACTIVE_ERA_SECURITY_VAL, false, true, false);
	public static final SecurityType MISCELLANEOUS_SECURITY          = new SecurityType(MISCELLANEOUS_SECURITY_VAL, false, true, false);
	public static final SecurityType DATABROWSER_SECURITY            = new SecurityType(DATABROWSER_SECURITY_VAL, false, true, false);
	public static final SecurityType MEDIAOBJECT_SECURITY            = new SecurityType(MEDIAOBJECT_SECURITY_VAL, false, true, true);
	public static final SecurityType BUTTON_SECURITY                 = new SecurityType(BUTTON_SECURITY_VAL,false, true, true);
	public static final SecurityType LINK_SECURITY                   = new SecurityType(LINK_SECURITY_VAL,false, true, true);
	public static final SecurityType IMAGE_SECURITY                  = new SecurityType(IMAGE_SECURITY_VAL,false, true, true);
	public static final SecurityType TEXTBLOCK_SECURITY              = new SecurityType(TEXTBLOCK_SECURITY_VAL,false, true, true);
	public static final SecurityType CHARTCONTROL_SECURITY           = new SecurityType(CHARTCONTROL_SECURITY_VAL,false, true, true);
	public static final SecurityType PSBF_SECURITY                   = new SecurityType(PSBF_SECURITY_VAL, false, true, true);
	
	
	/**
	 * Every instance registers itself in values. The map is created above these constants, so it
	 * already exists when they are built; moving it below them would cause a NullPointerException
	 * when the class loads.
	 */
	private SecurityType(char type, boolean dataItemSignificant, boolean objectNameSignificant, boolean securityVersionSignificant)
	{
		typeString = String.valueOf(type);
		
		// Create the description.
		switch(type)
		{
			case '1':
				asString = ACTION_SECURITY_DESC;
				break;
			case '2':
				asString = COLUMN_SECURITY_DESC;
				break;
			case '3':
				asString = APPLICATION_SECURITY_DESC;
				break;
			case '4':
				asString = ROW_SECURITY_DESC;
				break;
			case '5':
				asString = PROCESSING_OPTION_SECURITY_DESC;
				break;
			case '6':
				asString = EXIT_SECURITY_DESC;
				break;
			case '8':
				asString = TAB_SECURITY_DESC;
				break;
			case '9':
				asString = EXCLUSIVE_APPLICATION_SECURITY_DESC;
				break;
			case 'O':
				asString = PORTAL_SECURITY_DESC;
				break;
			case 'A':
				asString = ACTIVE_ERA_SECURITY_DESC;
				break;
			case 'M':
				asString = MISCELLANEOUS_SECURITY_DESC;
				break;
			case 'B':
				asString = DATABROWSER_SECURITY_DESC;
				break;
			case 'G':
				asString = MEDIAOBJECT_SECURITY_DESC;
				break;
			case 'U':
				asString = BUTTON_SECURITY_DESC;
				break;
			case 'L':
				asString = LINK_SECURITY_DESC;
				break;
			case 'I':
				asString = IMAGE_SECURITY_DESC;
				break;
			case 'K':
				asString = TEXTBLOCK_SECURITY_DESC;
				break;
			case 'C':
				asString = CHARTCONTROL_SECURITY_DESC;
				break;
			case 'S':
				asString = PSBF_SECURITY_DESC;
				break;
			default:
				asString = UNKNOWN_SECURITY_DESC;
		}
		
		// Set the remaining final values
		this.dataItemSignificant              = dataItemSignificant;
		this.objectNameSignificant            = objectNameSignificant;
		this.securityVersionSignificant       = securityVersionSignificant;
		
		// Store in the map for newType( String ).
		values.put(typeString,this);
	}
	
	/**
	 * Return the SecurityType registered for the given string value.
	 *
	 * @param type - the string value of the SecurityType.
	 *
	 * @return the matching SecurityType; or null if the type does not exist.
	 */
	static SecurityType newType( String type )
	{
		// This is a lookup, not a factory: unknown or null strings return null and no new type is
		// created.
		return((SecurityType)values.get(type));
	}

	/**
	 * This method returns the string value of this security type.
	 *
	 * @return - a string that represents this class.
	 */
	String getTypeString()
	{
		return(typeString);
	}

	/**
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return(asString);
	}

	/**
	 * This method is used to determine if this security type uses the data item significantly.
	 *
	 * @return true if the data item is used significantly, false otherwise.
	 */
	boolean isDataItemSignificant()
	{
		return(dataItemSignificant);
	}

	/**
	 * This method is used to determine if this security type uses the object name significantly.
	 *
	 * @return true if the object name is used significantly, false otherwise.
	 */
	boolean isObjectNameSignificant()
	{
		return(objectNameSignificant);
	}

	/**
	 * This method is used to determine if this security type uses the security version significantly.
	 *
	 * @return true if the security version is used significantly, false otherwise.
	 */
	boolean isSecurityVersionSignificant()
	{
		return(securityVersionSignificant);
	}

  /**
	 * This method is used to prevent duplicate instances of this class from
	 * being created on deserialization.
	 *
	 * @return an instance of this class that matches the one being deserialized
	 *         or an exception stating that no match exists.
	 * @exception ObjectStreamException if a match cannot be obtained.
	 */
	private Object readResolve() throws ObjectStreamException
	{
		// Swaps a deserialized copy for the shared instance, so comparing types with == keeps
		// working after serialization.
		Object result = values.get(typeString);
		
		if(result == null)
		{
		  throw(new InvalidClassException("SecurityType") );
		}
		
		return(result);
	}
}
