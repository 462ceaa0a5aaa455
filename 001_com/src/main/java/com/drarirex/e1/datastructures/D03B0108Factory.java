package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D03B0108Impl;

import java.io.ObjectStreamException;

/**
 * <p>
 * Factory for data structure D03B0108
 */
public final class D03B0108Factory implements DataObjectFactory {

    /**
     * The one factory shared by every D03B0108 object.
     */
    private static final D03B0108Factory INSTANCE = new D03B0108Factory();

    private D03B0108Factory() {
        super();
    }

    /**
     * Returns an instance of the factory for D03B0108 structures.
     *
     * @return an instance of the factory for D03B0108 structures
     */
    public static D03B0108Factory getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps deserialization from making a second factory, since a data object read back must refer
     * to this instance.
     */
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }

    @Override
    public CanonicalDataObject createDataObject() {
        return new D03B0108Impl();
    }

    /**
     * Creates a new D03B0108 data structure.
     *
     * @return a new D03B0108 data structure
     */
    public static D03B0108 createD03B0108() {
        // The cast holds because createDataObject always returns a D03B0108Impl.
        return (D03B0108)INSTANCE.createDataObject();
    }
}
