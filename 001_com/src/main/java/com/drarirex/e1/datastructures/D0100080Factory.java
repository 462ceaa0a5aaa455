package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D0100080Impl;

import java.io.ObjectStreamException;

/**
 * <p>
 * Factory for data structure D0100080
 */
public final class D0100080Factory implements DataObjectFactory {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final D0100080Factory INSTANCE = new D0100080Factory();

    private D0100080Factory() {
        super();
    }

    /**
     * Returns an instance of the factory for D0100080 structures.
     *
     * @return an instance of the factory for D0100080 structures
     */
    public static D0100080Factory getInstance() {
        return INSTANCE;
    }

    /*
     * Following this pattern for resolving a singleton upon deserialization ensures that all
     * instances of this singleton will coalesce to a single reference.
     */

    /*
     * (non-Javadoc)
     * @see java.io.Serializable#readResolve()
     */
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }


    /*
     * (non-Javadoc)
     * @see com.drarirex.e1.appsdk.dataobject.DataObjectFactory#createDataObject()
     */
    @Override
    public CanonicalDataObject createDataObject() {
        // Each call builds a new, separate structure; callers never share one through the factory.
        return new D0100080Impl();
    }



    /**
     * Creates a new D0100080 data structure.
     *
     * @return a new D0100080 data structure
     */
    public static D0100080 createD0100080() {
        // The cast holds only while createDataObject returns an object that implements D0100080.
        // Changing the class made there to one that does not would fail here with a
        // ClassCastException.
        return (D0100080)INSTANCE.createDataObject();
    }
}
