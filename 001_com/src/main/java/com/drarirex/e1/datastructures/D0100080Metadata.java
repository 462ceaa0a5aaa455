package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0100080
 */
public final class D0100080Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the mnAddressNumber property.
     */
    public static final int MN_ADDRESS_NUMBER_PROPERTY_INDEX = 0;

    /**
     * Property name of the mnAddressNumber property.
     */
    public static final String MN_ADDRESS_NUMBER_PROPERTY_NAME = "mnAddressNumber";

    /**
     * Property index of the szAddressBookDescription property.
     */
    public static final int SZ_ADDRESS_BOOK_DESCRIPTION_ROPERTY_INDEX = 1;

    /**
     * Property name of the szAddressBookDescription property.
     */
    public static final String SZ_ADDRESS_BOOK_DESCRIPTION_PROPERTY_NAME = "szAddressBookDescription";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. The order must agree with the index constants
     * above: mnAddressNumber at 0, szAddressBookDescription at 1.
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        MN_ADDRESS_NUMBER_PROPERTY_NAME,
        SZ_ADDRESS_BOOK_DESCRIPTION_PROPERTY_NAME
    };

    /**
     * Item ids run from 1, one above each property index.
     */
    private static final int[] ITEM_IDS = {
        1,
        2
    };

    /**
     * A MathNumeric default for the numeric property and an empty string for the String property,
     * in the same order as the names.
     */
    private static final Object[] DEFAULT_VALUES = {
        new MathNumeric(),
        ""
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would pass null arrays to the constructor.
     */
    private static final D0100080Metadata INSTANCE = new D0100080Metadata();

    private D0100080Metadata() {
        super("D0100080", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0100080 structures.
     *
     * @return an instance of the metadata for D0100080 structures
     */
    public static D0100080Metadata getInstance() {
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
