package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0000193
 */
public final class D0000193Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the cNumericCharacter property.
     */
    public static final int C_NUMERIC_CHARACTER_PROPERTY_INDEX = 0;

    /**
     * Property name of the cNumericCharacter property.
     */
    public static final String C_NUMERIC_CHARACTER_PROPERTY_NAME = "cNumericCharacter";

    /**
     * Property index of the nIntegerValueToUse property.
     */
    public static final int N_INTEGER_VALUE_TO_USE_PROPERTY_INDEX = 1;

    /**
     * Property name of the nIntegerValueToUse property.
     */
    public static final String N_INTEGER_VALUE_TO_USE_PROPERTY_NAME = "nIntegerValueToUse";

    /**
     * Property index of the cIncrementDecrementFlag property.
     */
    public static final int C_INCREMENT_DECREMENT_FLAG_PROPERTY_INDEX = 2;

    /**
     * Property name of the cIncrementDecrementFlag property.
     */
    public static final String C_INCREMENT_DECREMENT_FLAG_PROPERTY_NAME = "cIncrementDecrementFlag";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. Position i in each array is the same property, and
     * each *_PROPERTY_INDEX constant must match its position (nIntegerValueToUse is 1).
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        C_NUMERIC_CHARACTER_PROPERTY_NAME,
        N_INTEGER_VALUE_TO_USE_PROPERTY_NAME,
        C_INCREMENT_DECREMENT_FLAG_PROPERTY_NAME
    };

    /**
     * Item ids run from 1 while indexes run from 0, so index 1 pairs with id 2.
     */
    private static final int[] ITEM_IDS = {
        1,
        2,
        3
    };

    /**
     * Defaults follow each property's type. The two String properties get empty strings, and the
     * Integer property gets an Integer zero rather than null.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        new Integer(0),
        ""
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would pass null arrays to the constructor.
     */
    private static final D0000193Metadata INSTANCE = new D0000193Metadata();

    private D0000193Metadata() {
        super("D0000193", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0000193 structures.
     *
     * @return an instance of the metadata for D0000193 structures
     */
    public static D0000193Metadata getInstance() {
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
