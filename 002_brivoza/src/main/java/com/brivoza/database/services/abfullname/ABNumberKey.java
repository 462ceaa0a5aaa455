package com.brivoza.database.services.abfullname;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

/**
 * Service key holding a single user name; its hash code is cached and reset by the setter, so
 * equals and hashCode stay in step after a change.
 */
class ABNumberKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
	// ---------------------------- Member Fields ----------------------------- 
	
	/**
	 * The userName of the ABNumber primary key.
	 */
	private String			mUserName;
	
    /**
     * The cached hash code for this object.
     */
    private int				mHashCode	= -1;
	
	// ----------------------------- Constructors ----------------------------- 
	
	/**
	 * Creates a key for a ABNumber with no key values assigned.
	 */
	ABNumberKey()
	{
	}
	
	/**
	 * Creates a ABNumber key for the given key value.
	 * <p>
	 * @param userName The value of the user name.
	 */
	ABNumberKey(String userName)
	{
		mUserName = userName;
	}
	
	// ---------------------------- Public Methods ---------------------------

	String getUserName()
	{
		return mUserName;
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
    	
    	if (!(obj instanceof ABNumberKey))
		{
			return false;
		}
    	
		ABNumberKey		key = (ABNumberKey)obj;
		
		// Comparing cached hashes first rejects most unequal keys without a string compare; equal
		// keys always have equal hashes, so this never rejects a true match.
		if (key.hashCode() != this.hashCode())
		{
			return false;
		}
		
		// A null user name equals only another null user name.
		return (mUserName == null) ? (key.mUserName == null) : mUserName.equals(key.mUserName);
    }
	
    @Override
    public int hashCode()
    {
        // -1 marks "not yet computed"; if the real hash happens to be -1 it is simply recomputed
        // on every call, which is correct but uncached.
        if (mHashCode == -1)
        {
            mHashCode = calculateHashCode();
        }
	
        return mHashCode;
    }

    /** @see Prototype#newCopy() */
    public Object newCopy()
    {
		return new ABNumberKey(mUserName);
    }

    /**
     * Sets the userName for the ABNumber key.
     * 
     * @param newName The userName value to set.
     */
    void setUserName(String newName)
    {
    	mUserName = newName;
        // Clearing the cache is required; otherwise a key stored in a hash map would keep its old
        // hash after the name changes.
        mHashCode = -1;
    }

	@Override
	public String toString()
	{
		return mUserName;
	}
	
	// --------------------------- Private Methods ---------------------------
	
    /**
     * Calculates a hash code value for this ABNumber key.
     *
     */
    private int calculateHashCode()
    {
        // Prime seed for the hash code.
        int  hashCode = 97;
        
        if (mUserName != null)
        {
            // With seed 97, a name hashing to 5 gives 37 * 97 + 5 = 3594; a null name leaves the
            // seed 97.
            hashCode = (37 * hashCode) + mUserName.hashCode();
        }

        return hashCode;
    }
}
