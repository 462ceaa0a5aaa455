package com.brivoza.system.connector;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

/**
 A standard factory class.
 */
public class Factory
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(Factory.class.getName());

    /**
     GroupKey object for the default group. Pairs that map happily to the default group can simply elect to use this one.
     */
    public static final GroupKey DEFAULT_GROUP_KEY = new GroupKey();
    /**
     * Maps each GroupKey to its own Hashtable of ObjectKey to instance; groups are created on
     * first resolve and dropped only by removeGroup.
     */
    protected static Hashtable mGroupTable = new Hashtable();

    /**
     Simple exception for the factory class. Mostly, this is a bean for a checked exception, but it also undoes reflection
     stuff to enable us to return the real error that Java saw.
     */
    public static class FactoryException extends Exception
    {
        protected Throwable mError = null;

        /**
         * Protected so that, outside subclasses and this package, only Factory creates these.
         */
        protected FactoryException(Throwable pError)
        {
            mError = pError;
        }

        public Throwable getError()
        {
            return mError;
        }
    }

    public static Object resolve(ObjectKey pObjectKey) throws FactoryException
    {
        return resolve(DEFAULT_GROUP_KEY, pObjectKey);
    }

    public static Object resolve(GroupKey pGroupKey, ObjectKey pObjectKey) throws FactoryException
    {
        // The group lookup and the create-and-put below are separate Hashtable calls, so two
        // threads resolving a new group together can each install a table and one loses its cached
        // objects.
        Hashtable lGroup = (Hashtable) mGroupTable.get(pGroupKey);
        if (lGroup == null)
        {
            lGroup = new Hashtable();
            mGroupTable.put(pGroupKey, lGroup);
        }

        // An instance is built only when none is cached, so every later resolve with an equal
        // ObjectKey in the same group returns that same object.
        Object lReturnedObj = lGroup.get(pObjectKey);
        if (lReturnedObj == null)
        {
            try
            {
                try
                {
                    // The GroupKey constructor is tried first so the new object learns which group
                    // owns it.
                    Constructor lTheConstructor = pObjectKey.mObjClass.getConstructor(new Class[] {GroupKey.class});
                    lReturnedObj = lTheConstructor.newInstance(new Object[] {pGroupKey});
                }
                // Fall back to default constructor if the special one didn't exist.
                catch (NoSuchMethodException pError)
                {
                    // Any exception a no-argument constructor throws goes to the catch-all below,
                    // not unwrapped like the branch above.
                    lReturnedObj = pObjectKey.mObjClass.newInstance();
                }
            }
            // This method throws all manner of exceptions. Trap 'em all.
            catch (InvocationTargetException pError)
            {
                // Reports and wraps the constructor's own exception rather than the reflection
                // wrapper around it.
                sE1Logger.severe(13, pError.getTargetException() + " thrown in Java Connector Factory class 'resolve' method.", null, null, pError);
                throw new FactoryException(pError.getTargetException());
            }
            catch (Exception pError)
            {
                sE1Logger.severe(13, pError + " thrown in Java Connector Factory class 'resolve' method.", null, null, pError);
                throw new FactoryException(pError);
            }
            // Cached only after construction succeeds, so a failed resolve leaves nothing behind
            // and the next call tries again.
            lGroup.put(pObjectKey, lReturnedObj);
        }

        return lReturnedObj;
    }

    public void removeGroup(GroupKey pGroupKey)
    {
        mGroupTable.remove(pGroupKey);
    }
}
