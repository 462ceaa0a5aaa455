package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D0000118Impl;

import java.io.ObjectStreamException;

/**
 * <p>
 * Factory for data structure D0000118
 */
public final class D0000118Factory implements DataObjectFactory {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final D0000118Factory INSTANCE = new D0000118Factory();

    private D0000118Factory() {
        super();
    }

    /**
     * Returns an instance of the factory for D0000118 structures.
     *
     * @return an instance of the factory for D0000118 structures
     */
    public static D0000118Factory getInstance() {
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
        return new D0000118Impl();
    }



    /**
     * Creates a new D0000118 data structure.
     *
     * @return a new D0000118 data structure
     */
    public static D0000118 createD0000118() {
        // The cast holds only while createDataObject returns an object that implements D0000118.
        // Changing the class made there to one that does not would fail here with a
        // ClassCastException.
        return (D0000118)INSTANCE.createDataObject();
    }
}
