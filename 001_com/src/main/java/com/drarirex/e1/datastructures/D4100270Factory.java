package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D4100270Impl;

import java.io.ObjectStreamException;

/**
 * Singleton factory that creates D4100270 data objects backed by D4100270Impl.
 */
public final class D4100270Factory
	implements DataObjectFactory
{
    private static final D4100270Factory INSTANCE = new D4100270Factory();

    private D4100270Factory()
    {
    }

    /**
     * Retrieves the singleton factory for this DataStructure.
     *
     * @return the singleton factory for this DataStructure
     */
    public static D4100270Factory getInstance()
    {
        return INSTANCE;
    }

	/**
	 * Keeps the singleton on deserialization.
	 */
    private Object readResolve() throws ObjectStreamException
    {
        return INSTANCE;
    }

	/**
	 * {@inheritDoc}
	 */
	public CanonicalDataObject createDataObject()
	{
		// Returns a fresh object on every call; nothing is cached.
		return new D4100270Impl();
	}

	/**
	 * A shortcut method to create data object instances.  Business function users can simply
	 * call D4100270Factory.createD4100270(), rather than
	 * (D4100270)D4100270Factory.getInstance().createDataObject().
	 *
	 * @return a new data object
	 */
	public static D4100270 createD4100270()
	{
		// The cast holds because createDataObject always builds a D4100270Impl.
		return (D4100270)getInstance().createDataObject();
	}

}
