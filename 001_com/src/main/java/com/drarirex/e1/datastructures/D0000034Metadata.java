package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0000034
 */
public final class D0000034Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the szObject property.
     */
    public static final int SZ_OBJECT_PROPERTY_INDEX = 0;

    /**
     * Property name of the szObject property.
     */
    public static final String SZ_OBJECT_PROPERTY_NAME = "szObject";

    /**
     * Property index of the szSubsidiary property.
     */
    public static final int SZ_SUBSIDIARY_PROPERTY_INDEX = 1;

    /**
     * Property name of the szSubsidiary property.
     */
    public static final String SZ_SUBSIDIARY_PROPERTY_NAME = "szSubsidiary";

    /**
     * Property index of the szObjectSubsidiary property.
     */
    public static final int SZ_OBJECT_SUBSIDIARY_PROPERTY_INDEX = 2;

    /**
     * Property name of the szObjectSubsidiary property.
     */
    public static final String SZ_OBJECT_SUBSIDIARY_PROPERTY_NAME = "szObjectSubsidiary";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. Position i in each array describes the same
     * property, and each *_PROPERTY_INDEX constant must equal its name's position here
     * (szSubsidiary is 1).
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        SZ_OBJECT_PROPERTY_NAME,
        SZ_SUBSIDIARY_PROPERTY_NAME,
        SZ_OBJECT_SUBSIDIARY_PROPERTY_NAME
    };

    /**
     * Item ids run from 1 while property indexes run from 0, so index 2 pairs with id 3.
     */
    private static final int[] ITEM_IDS = {
        1,
        2,
        3
    };

    /**
     * One default per property, in the same order. An empty string matches the String getters.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        "",
        ""
    };

    /**
     * Must stay below the three arrays. Static fields initialise in textual order, so moving this
     * line up would pass null arrays to the constructor.
     */
    private static final D0000034Metadata INSTANCE = new D0000034Metadata();

    private D0000034Metadata() {
        super("D0000034", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0000034 structures.
     *
     * @return an instance of the metadata for D0000034 structures
     */
    public static D0000034Metadata getInstance() {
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
}
