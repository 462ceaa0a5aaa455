package com.brivoza.system.connector;

/**
 A simple key class to allow groups of objects to be removed easily from the Factory.
*/

public class GroupKey
{
    protected Object mKey = null;

    public GroupKey()
    {
    }

    public GroupKey(Object pKey)
    {
        mKey = pKey;
    }

    public boolean equals(Object pObject)
    {
        if (!(pObject instanceof GroupKey))
        {
            return false;
        }
        else
        {
            // A GroupKey built with no key equals only itself, so each no-argument GroupKey,
            // including the default one, is a separate group.
            if (mKey == null)
            {
                return this == pObject;
            }
            else
            {
                return mKey.equals(((GroupKey) pObject).mKey);
            }
        }
    }

    public int hashCode()
    {
        if (mKey == null)
        {
            // Identity hash for keyless instances, matching the identity test in equals.
            return super.hashCode();
        }
        else
        {
            return mKey.hashCode();
        }
    }
}
