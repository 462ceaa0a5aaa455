package com.brivoza.database.services.abfullname;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * Key of an F0111 row, made of the parent address number and the line number; the hash is cached
 * and reset by both setters.
 */
class FullNameKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
	// ---------------------------- Member Fields ----------------------------- 
	
	/**
	 * The parent address number of the F0111 primary key.
	 */
	private tagMathNumeric	mAddressNumber;
	
	/**
	 * The line number of the F0111 primary key.
	 */
	private tagMathNumeric	mLineNumber;
	
    /**
     * The cached hash code for this object.
     */
    private int				mHashCode	= -1;
	
	// ----------------------------- Constructors ----------------------------- 
	
	/**
	 * Creates a key for a FullName with no key values assigned.
	 */
	FullNameKey()
	{
	}
	
	/**
	 * Creates a full name key for the given key value.
	 * <p>
	 * @param addressNumber The value of the address number.
	 * @param lineNumber The value of the line number.
	 */
	FullNameKey(tagMathNumeric addressNumber,tagMathNumeric lineNumber)
	{
		mAddressNumber = addressNumber;
		mLineNumber = lineNumber;
	}
	
	// ---------------------------- Public Methods ---------------------------
	
	tagMathNumeric getAddressNumber()
	{
		return mAddressNumber;
	}
	
	tagMathNumeric getLineNumber()
	{
		return mLineNumber;
	}

    /**
     * Indicates whether this object and the specified object are equal.
     * 
     * @param obj The object to test for equality against this object.
     */
	@Override	
    public boolean equals(Object obj)
    {
    	if (obj == this)
    	{
    		return true;
    	}
    	
    	if (!(obj instanceof FullNameKey))
		{
			return false;
		}
    	
		FullNameKey		key = (FullNameKey)obj;
		
		if (key.hashCode() != this.hashCode())
		{
			return false;
		}
		
		// The values are compared with equals, so two keys built from distinct but numerically
		// equal tagMathNumeric objects are equal; a null value matches only null.
		return (key.mAddressNumber == null ? mAddressNumber == null : key.mAddressNumber.equals(mAddressNumber))
			&& (key.mLineNumber == null ? mLineNumber == null : key.mLineNumber.equals(mLineNumber));
    }
	
    @Override
    public int hashCode()
    {
        // -1 means the hash has not been computed yet; a genuine hash of -1 is recomputed on every
        // call.
        if (mHashCode == -1)
        {
            mHashCode = calculateHashCode();
        }
	
        return mHashCode;
    }

    /** @see Prototype#newCopy() */
    public Object newCopy()
    {
		// The copy shares the same tagMathNumeric instances, so a key and its copy are equal.
		return new FullNameKey(mAddressNumber,mLineNumber);
    }

    /**
     * Sets the parent address number for the FullName key.
     * 
     * @param newAddressNumber The parent address number value to set.
     */
    void setAddressNumber(tagMathNumeric newAddressNumber)
    {
    	mAddressNumber = newAddressNumber;
        mHashCode = -1;
    }
	
    /**
     * Sets the line number for the FullName key.
     * 
     * @param newLineNumber The line number value to set.
     */
    void setLineNumber(tagMathNumeric newLineNumber)
    {
    	mLineNumber = newLineNumber;
        mHashCode = -1;
    }
	
	// --------------------------- Private Methods ---------------------------
	
    /**
     * Calculates a hash code value for this FullName key.
     *
     */
    private int calculateHashCode()
    {
        // Seed value for the hash code.
        int  hashCode = 57;
        
        // Each field is folded in as 37 * hash + field hash, so field order matters: address 2 and
        // line 3 differ from address 3 and line 2. A null field is skipped.
        if (mAddressNumber != null)
        {
            hashCode = (37 * hashCode) + mAddressNumber.hashCode();
        }
        
        // And lastly, lineNumber.
        if (mLineNumber != null)
        {
            hashCode = (37 * hashCode) + mLineNumber.hashCode();
        }
        
        return hashCode;
    }
}
