package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D0000138Impl;

import java.io.ObjectStreamException;

/**
 * <p>
 * Factory for data structure D0000138
 */
public final class D0000138Factory implements DataObjectFactory {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final D0000138Factory INSTANCE = new D0000138Factory();

    private D0000138Factory() {
        super();
    }

    /**
     * Returns an instance of the factory for D0000138 structures.
     *
     * @return an instance of the factory for D0000138 structures
     */
    public static D0000138Factory getInstance() {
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
        return new D0000138Impl();
    }



    /**
     * Creates a new D0000138 data structure.
     *
     * @return a new D0000138 data structure
     */
    public static D0000138 createD0000138() {
        // The cast holds only while createDataObject returns an object that implements D0000138.
        // Changing the class made there to one that does not would fail here with a
        // ClassCastException.
        return (D0000138)INSTANCE.createDataObject();
    }
}
