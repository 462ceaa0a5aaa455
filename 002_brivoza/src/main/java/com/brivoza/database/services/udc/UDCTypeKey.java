/*
 * Cache and lookup key made of a system code and a user code, pooled by UDCTypeTable. The hash is
 * computed lazily and stored, and both setters reset it to -1, so a reused key never keeps a hash
 * from its old codes.
 */
package com.brivoza.database.services.udc;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceKey;

class UDCTypeKey extends JDBBaseServiceKey implements JDBServiceKey, Prototype
{
    private String mSystemCode;
    private String mUserCode;
    /**
     * -1 means no hash has been computed yet. A real hash of -1 still works, because it is
     * recomputed on each call.
     */
    private int    mHhashCode = -1;

    UDCTypeKey()
    {
    }

    UDCTypeKey(String systemCode, String userCode)
    {
        mSystemCode = systemCode;
        mUserCode   = userCode;
    }

    String getSystemCode()
    {
        return mSystemCode;
    }

    String getUserCode()
    {
        return mUserCode;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof UDCTypeKey))
        {
            return false;
        }

        UDCTypeKey key = (UDCTypeKey)obj;
        // Compares the stored hashes first as a quick rejection before comparing the strings; a
        // null code raises NullPointerException here.
        if (key.hashCode() != hashCode())
        {
            return false;
        }

        return (mSystemCode.equals(key.mSystemCode) &&
        	    mUserCode.equals(key.mUserCode));
    }

    public int hashCode()
    {
        if (mHhashCode == -1)
        {
            mHhashCode = calculateHashCode();
        }

        return mHhashCode;
    }

    public Object newCopy()
    {
        return new UDCTypeKey(mSystemCode, mUserCode);
    }

    void setSystemCode(String systemCode)
    {
        mSystemCode = systemCode;
        mHhashCode  = -1;
    }

    void setUserCode(String userCode)
    {
        mUserCode  = userCode;
        mHhashCode = -1;
    }

    private int calculateHashCode()
    {
        // Gives 37 * (629 + systemCode hash) + userCode hash, with int overflow wrapping around;
        // swapping the two codes usually gives a different hash.
        return 37 * (37 * 17 + mSystemCode.hashCode()) + mUserCode.hashCode();
    }

    public String toString()
    {
        StringBuffer text = new StringBuffer(20);

        // For system code "01" and user code "ST" this gives "01-ST".
        text.append(mSystemCode);
        text.append('-');
        text.append(mUserCode);

        return text.toString();
    }
}
