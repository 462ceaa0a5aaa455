package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D4803400Impl;

import java.io.ObjectStreamException;

/**
 * Singleton factory that creates D4803400 data objects backed by D4803400Impl.
 */
public final class D4803400Factory
	implements DataObjectFactory
{
    private static final D4803400Factory INSTANCE = new D4803400Factory();

    private D4803400Factory()
    {
    }

    /**
     * Retrieves the singleton factory for this DataStructure.
     *
     * @return the singleton factory for this DataStructure
     */
    public static D4803400Factory getInstance()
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
		// Returns a new instance on every call.
		return new D4803400Impl();
	}

	/**
	 * A shortcut method to create data object instances.  Business function users can simply
	 * call D4803400Factory.createD4803400(), rather than
	 * (D4803400)D4803400Factory.getInstance().createDataObject().
	 *
	 * @return a new data object
	 */
	public static D4803400 createD4803400()
	{
		// The cast holds because createDataObject always builds a D4803400Impl.
		return (D4803400)getInstance().createDataObject();
	}

}
