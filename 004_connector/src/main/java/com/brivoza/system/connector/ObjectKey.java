package com.brivoza.system.connector;

/**
 A simple class for Factory keys. Note that this class is for use only with public no-argument constructors
 (or public constructors taking a single GroupKey parameter).
 */

public class ObjectKey
{
    /**
     * The class Factory instantiates; it may differ from mBaseClass, which alone identifies the
     * key.
     */
    protected Class mObjClass;
    protected String mObjName;
    protected Class mBaseClass;

    // Object name used when none is given.
    protected static final String DEFAULT_OBJECT_NAME = "default";

    public ObjectKey(Class pObjClass)
    {
        mObjClass = pObjClass;
        mObjName = DEFAULT_OBJECT_NAME;
        mBaseClass = pObjClass;
    }

    public ObjectKey(Class pObjClass, String pObjName)
    {
        mObjClass = pObjClass;
        mObjName = pObjName;
        mBaseClass = pObjClass;
    }

    public ObjectKey(Class pObjClass, Class pBaseClass)
    {
        mObjClass = pObjClass;
        mObjName = DEFAULT_OBJECT_NAME;
        mBaseClass = pBaseClass;
    }

    public ObjectKey(Class pObjClass, String pObjName, Class pBaseClass)
    {
        mObjClass = pObjClass;
        mObjName = pObjName;
        mBaseClass = pBaseClass;
    }

    public boolean equals(Object pObject)
    {
        if (!(pObject instanceof ObjectKey))
        {
            return false;
        }
        else
        {
            ObjectKey that = (ObjectKey) pObject;
            // Identity uses base class and name but not the concrete class, so keys for two
            // implementations of one base class share a cache slot in a group.
            return (mBaseClass.equals(that.mBaseClass) && mObjName.equals(that.mObjName));
        }
    }

    public int hashCode()
    {
        // Combine the object name and base class name, then use String's hashcode.
        return (mObjName + "*" + mBaseClass.getName()).hashCode();
    }
}
