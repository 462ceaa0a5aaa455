package com.brivoza.database.services.udc;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * This is the object that represents the primary key of the User Defined Code 
 * database table.
 * 
 */
class UDCKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
	/** The system code. */
	private String mSystemCode;

	/** The user code. */
	private String mUserCode;

	/** The value. */
	private String mValue;

	/** The language code. */
	private String mLanguage;

	/** The previously calculated hash code of this object. */
	private int mHashCode = -1;
	
	/**
	 * Constructs a default key object.
	 */
	UDCKey()
	{
	}
	
	/**
	 * Constructs a key object with the specified system code, user code,
	 * and value components.
	 * 
	 * @param systemCode  the system code.
	 * @param userCode the user code.
	 * @param value the value.
	 */
	UDCKey(String systemCode, String userCode, String value)
	{
		this(systemCode, userCode, value, null);
	}

	/**
	 * Constructs a key object with the specified system code, user code,
	 * value, and language code components.
	 * 
	 * @param systemCode the system code.
	 * @param userCode the user code.
	 * @param value the value.
	 * @param language the language code.
	 */
	UDCKey(String systemCode, String userCode, String value, String language)
	{
		mSystemCode = systemCode;
		mUserCode = userCode;
		mValue = value;
		mLanguage = language;
	}
	
	/**
	 * Returns the key's system code.
	 * 
	 * @return The system code.
	 */
	String getSystemCode()
	{
		return mSystemCode;
	}

	/**
	 * Returns the key's user code.
	 * 
	 * @return The user code.
	 */
	String getUserCode()
	{
		return mUserCode;
	}

	/**
	 * Returns the key's value.
	 * 
	 * @return The value.
	 */
	String getValue()
	{
		return mValue;
	}

	/**
	 * Returns the key's language code.
	 * 
	 * @return The language code.
	 */
	String getLanguage()
	{
		return mLanguage;
	}

	/**
	 * Compares this object to another, returns <code>true</code> if 
	 * they are considered equal.
	 * 
	 * @param obj the object with which to compare.
	 * 
	 * @return <code>true</code> if objects are equal, <code>false</code>
	 * if they are not.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		
		if (!(obj instanceof UDCKey))
			return false;
		
		UDCKey o = (UDCKey) obj;
		// The cached hash codes are compared first as a cheap rejection; equal keys always hash
		// alike, so this never rejects a true match.
		if (o.hashCode() != this.hashCode())
			return false;
		
		// System and user codes are compared with equals directly, so a key whose system or user
		// code is null throws here; value and language may be null.
		return mSystemCode.equals(o.mSystemCode) &&	
			   mUserCode.equals(o.mUserCode) && 
			   nullSensitiveCompare(mValue, o.mValue) && 
			   nullSensitiveCompare(mLanguage, o.mLanguage);
	}

	/**
	 * Returns the hash code of this class.
	 * 
	 * @return The hash code.
	 */
	public int hashCode()
	{
		// -1 marks "not yet computed"; a key whose real hash happens to be -1 is simply recomputed
		// on every call, which is slower but still correct.
		if (mHashCode == -1)
			mHashCode = calculateHashCode();
		return mHashCode;
	}

	/**
	 * Returns a copy of this object.
	 * 
	 * @return A new copy of this object.
	 */
	public Object newCopy()
	{
		// The copy shares the same String instances, which is enough because String is immutable;
		// the cached hash is left to be recomputed on first use.
		return new UDCKey(mSystemCode, mUserCode, mValue, mLanguage);
	}
	
	/**
	 * Sets the key's system code.
	 * 
	 * @param systemCode The system code.
	 */
	void setSystemCode(String systemCode)
	{
		mSystemCode = systemCode;
		// Every setter resets the cached hash so that a key reused through the dispenser does not
		// keep the hash of its previous contents.
		this.mHashCode = -1;
	}

	/**
	 * Sets the key's user code.
	 * 
	 * @param userCode The user code.
	 */
	void setUserCode(String userCode)
	{
		mUserCode = userCode;
		this.mHashCode = -1;
	}

	/**
	 * Sets the key's value.
	 * 
	 * @param value The value.
	 */
	void setValue(String value)
	{
		mValue = value;
		this.mHashCode = -1;
	}

	/**
	 * Sets the key's language code.
	 * 
	 * @param language The language code.
	 */
	void setLanguage(String language)
	{
		mLanguage = language;
		this.mHashCode = -1;
	}

	/**
	 * Calculates the hash code for this class.
	 * 
	 * @return The calculated hash code.
	 */
	private int calculateHashCode()
	{
		int code = 17;

		// System and user codes must be non-null here, or hashing throws a NullPointerException.
		code = 37*code + mSystemCode.hashCode();
		code = 37*code + mUserCode.hashCode();
		
		// A null value or language adds nothing, so a key with a null value hashes like one that
		// skips that term; equals still tells them apart through nullSensitiveCompare.
		if (mValue != null)
			code = 37*code + mValue.hashCode();
		if (mLanguage != null)
			code = 37*code + mLanguage.hashCode();
		
		return code;
	}
	
	/**
	 * Compares two objects, returns <code>true</code> if they are equal.
	 * 
	 * @param first the first object to compare.
	 * @param second the second object to compare.
	 * 
	 * @return <code>true</code> if they are equal.
	 */
	private static boolean nullSensitiveCompare(Object first, Object second)
	{
		if (first == null) return (second == null);
		if (second == null) return false;
		return (first.equals(second));
	}

    /**
     * Returns a string representation of this key.
     * 
     * @return a string representation of this key.
     */
    public String toString()
    {
        StringBuffer keyText = new StringBuffer(50);
        keyText.append(mSystemCode).append('-').append(mUserCode).append('-');
        // Null components print as "null", for example "01-ST-null-null" for a key built without
        // value or language.
        keyText.append(mValue).append('-').append(mLanguage);
        return keyText.toString();
    }
}
