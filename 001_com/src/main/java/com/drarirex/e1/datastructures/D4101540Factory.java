package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D4101540Impl;

import java.io.ObjectStreamException;

/**
 * Singleton factory that creates D4101540 data objects backed by D4101540Impl.
 */
public final class D4101540Factory
	implements DataObjectFactory
{
    private static final D4101540Factory INSTANCE = new D4101540Factory();

    private D4101540Factory()
    {
    }

    /**
     * Retrieves the singleton factory for this DataStructure.
     *
     * @return the singleton factory for this DataStructure
     */
    public static D4101540Factory getInstance()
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
		// Creates a new object on every call.
		return new D4101540Impl();
	}

	/**
	 * A shortcut method to create data object instances.  Business function users can simply
	 * call D4101540Factory.createD4101540(), rather than
	 * (D4101540)D4101540Factory.getInstance().createDataObject().
	 *
	 * @return a new data object
	 */
	public static D4101540 createD4101540()
	{
		// The cast is safe because createDataObject always returns a D4101540Impl.
		return (D4101540)getInstance().createDataObject();
	}

}
