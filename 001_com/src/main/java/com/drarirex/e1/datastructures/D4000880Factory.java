package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D4000880Impl;

import java.io.ObjectStreamException;

/**
 * Singleton factory that creates D4000880 data objects backed by D4000880Impl.
 */
public final class D4000880Factory
	implements DataObjectFactory
{
    private static final D4000880Factory INSTANCE = new D4000880Factory();

    private D4000880Factory()
    {
    }

    /**
     * Retrieves the singleton factory for this DataStructure.
     *
     * @return the singleton factory for this DataStructure
     */
    public static D4000880Factory getInstance()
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
		// Returns a new instance on every call, so callers never share state.
		return new D4000880Impl();
	}

	/**
	 * A shortcut method to create data object instances.  Business function users can simply
	 * call D4000880Factory.createD4000880(), rather than
	 * (D4000880)D4000880Factory.getInstance().createDataObject().
	 *
	 * @return a new data object
	 */
	public static D4000880 createD4000880()
	{
		// The cast cannot fail because createDataObject always returns a D4000880Impl, which is
		// assumed to implement D4000880.
		return (D4000880)getInstance().createDataObject();
	}

}
