package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.dataobject.CanonicalDataObject;
import com.drarirex.e1.appsdk.dataobject.DataObjectFactory;
import com.drarirex.e1.datastructures.internal.base.D0200098Impl;

import java.io.ObjectStreamException;

/**
 * <p>
 * Factory for data structure D0200098
 */
public final class D0200098Factory implements DataObjectFactory {

    /**
     * The one factory shared by every D0200098 object.
     */
    private static final D0200098Factory INSTANCE = new D0200098Factory();

    private D0200098Factory() {
        super();
    }

    /**
     * Returns an instance of the factory for D0200098 structures.
     *
     * @return an instance of the factory for D0200098 structures
     */
    public static D0200098Factory getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps deserialization from making a second factory: serializable data objects hold their
     * factory, and reading one back must yield this instance.
     */
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }

    @Override
    public CanonicalDataObject createDataObject() {
        return new D0200098Impl();
    }

    /**
     * Creates a new D0200098 data structure.
     *
     * @return a new D0200098 data structure
     */
    public static D0200098 createD0200098() {
        // The cast holds because createDataObject always returns a D0200098Impl.
        return (D0200098)INSTANCE.createDataObject();
    }
}
