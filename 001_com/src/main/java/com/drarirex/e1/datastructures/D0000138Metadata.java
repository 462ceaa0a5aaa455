package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0000138
 */
public final class D0000138Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the mnAmountField property.
     */
    public static final int MN_AMOUNT_FIELD_PROPERTY_INDEX = 0;

    /**
     * Property name of the mnAmountField property.
     */
    public static final String MN_AMOUNT_FIELD_PROPERTY_NAME = "mnAmountField";

    /**
     * Property index of the mnTotalAmountField property.
     */
    public static final int MN_TOTAL_AMOUNT_FIELD_PROPERTY_INDEX = 1;

    /**
     * Property name of the mnTotalAmountField property.
     */
    public static final String MN_TOTAL_AMOUNT_FIELD_PROPERTY_NAME = "mnTotalAmountField";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES, in the order of the *_PROPERTY_INDEX constants (0
     * and 1).
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        MN_AMOUNT_FIELD_PROPERTY_NAME,
        MN_TOTAL_AMOUNT_FIELD_PROPERTY_NAME
    };

    /**
     * Item ids run from 1, one above each property index.
     */
    private static final int[] ITEM_IDS = {
        1,
        2
    };

    /**
     * Defaults are MathNumeric objects, matching the types the getters return. Each array slot
     * holds its own instance.
     */
    private static final Object[] DEFAULT_VALUES = {
        new MathNumeric(),
        new MathNumeric()
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would pass null arrays to the constructor.
     */
    private static final D0000138Metadata INSTANCE = new D0000138Metadata();

    private D0000138Metadata() {
        super("D0000138", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0000138 structures.
     *
     * @return an instance of the metadata for D0000138 structures
     */
    public static D0000138Metadata getInstance() {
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
