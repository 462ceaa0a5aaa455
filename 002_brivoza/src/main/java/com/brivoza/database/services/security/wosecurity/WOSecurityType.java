/*
 * Defines a fixed set of security types and registers each one in a static map under its type
 * string, so newType can return the single shared instance. The constructor reads the name arrays
 * and writes to the map, so those fields are declared before the constants. Static initialisers
 * run in textual order, and reordering them would fail when the class loads. Deserialisation maps
 * back to the registered instance, which keeps reference comparisons valid.
 */
package com.brivoza.database.services.security.wosecurity;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WOSecurityType implements Serializable
{
	private final String mSecType;
	private final String mTypeDesc;
	private final int mSecTypeValue;
	private final boolean mWOObjectNameSignificant;

	private WOSecurityType(int secTypeVal, boolean woObjectNameSignificant)
	{
		mSecType = SECURITY_TYPE[secTypeVal];
		mTypeDesc = SECURITY_TYPE_DESC[secTypeVal];
		mWOObjectNameSignificant = woObjectNameSignificant;
		mSecTypeValue = secTypeVal;
		mSecTypeList.put(mSecType,this);
	}

	/**
	 * Trims the name and looks it up. An unrecognised name yields null; this includes UNKNOWN,
	 * which has a name but no instance. A null argument throws NullPointerException.
	 */
	public static WOSecurityType newType(String woSecType)
	{
		woSecType = woSecType.trim();
		return (WOSecurityType)mSecTypeList.get(woSecType);
	}

	public String getTypeString()
	{
		return mSecType;
	}
		
	public int getSecurityValue()
	{
		return mSecTypeValue;
	}

	public String toString()
	{ 
		return mTypeDesc;
	}
		
	/**
	 * Only the editor type is created with false.
	 */
	boolean isWOObjectNameSignificant()
	{
		return mWOObjectNameSignificant;
	}

	/**
	 * Replaces a deserialised copy with the registered instance for the same type string, and
	 * rejects any type string that is not registered.
	 */
	private Object readResolve() throws ObjectStreamException
	{
		Object o = mSecTypeList.get(mSecType);

		if(o == null)
		{
			throw new InvalidClassException("WOSecurityType");
		}

		return o;
	}

	private static Map mSecTypeList = new HashMap();

	public static final int UNKNOWN_SECURITY_VAL = 0;
	public static final int EDITOR_SECURITY_VAL = 1;
	public static final int PUBLISH_SECURITY_VAL = 2;
	public static final int ACCESS_SECURITY_VAL = 3;
	public static final int CONTENT_SECURITY_VAL = 4;
   
	public static final String SECURITY_TYPE_WOACTION = "ACTION"; // Editor Security 
	public static final String SECURITY_TYPE_WOVIEW = "VIEW"; // Publish User Defined Objects
        public static final String SECURITY_TYPE_WOACCESS = "ACCESS"; // Access User Defined Objects
        public static final String SECURITY_TYPE_WOCONTENT = "CONTENT"; // Content Link
	private static final String[] SECURITY_TYPE = { "UNKNOWN", SECURITY_TYPE_WOACTION, SECURITY_TYPE_WOVIEW, SECURITY_TYPE_WOACCESS, SECURITY_TYPE_WOCONTENT };

	private static final String[] SECURITY_TYPE_DESC = { "Unknown security", "Editor Access", "Publishing User Defined Object", "Access User Defined Object Feature", "Content Link"};
	
	public static final WOSecurityType EDITOR_SECURITY = new WOSecurityType(EDITOR_SECURITY_VAL, false);
	public static final WOSecurityType PUBLISH_SECURITY = new WOSecurityType(PUBLISH_SECURITY_VAL, true); 
	public static final WOSecurityType ACCESS_SECURITY = new WOSecurityType(ACCESS_SECURITY_VAL, true); 
	public static final WOSecurityType CONTENT_SECURITY = new WOSecurityType(CONTENT_SECURITY_VAL, true);
}
