package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D03B0108
 */
public final class D03B0108Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the szDescription02 property.
     */
    public static final int SZ_DESCRIPTION02_PROPERTY_INDEX = 0;

    /**
     * Property name of the szDescription02 property.
     */
    public static final String SZ_DESCRIPTION02_PROPERTY_NAME = "szDescription02";

    /**
     * Property index of the mnAddressNumber property.
     */
    public static final int MN_ADDRESS_NUMBER_PROPERTY_INDEX = 1;

    /**
     * Property name of the mnAddressNumber property.
     */
    public static final String MN_ADDRESS_NUMBER_PROPERTY_NAME = "mnAddressNumber";

    /**
     * Position i is property i, matching the *_PROPERTY_INDEX constants and the indexes
     * D03B0108Impl uses.
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        SZ_DESCRIPTION02_PROPERTY_NAME,
        MN_ADDRESS_NUMBER_PROPERTY_NAME
    };

    /**
     * Parallel to ALL_PROPERTY_NAMES, one id per property.
     */
    private static final int[] ITEM_IDS = {
        1,
        2
    };

    /**
     * Parallel to the names: the description starts empty and the address number at zero.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        new MathNumeric(0)
    };

    /**
     * Must stay below the arrays, or the constructor would receive them still null.
     */
    private static final D03B0108Metadata INSTANCE = new D03B0108Metadata();

    private D03B0108Metadata() {
        super("D03B0108", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D03B0108 structures.
     *
     * @return an instance of the metadata for D03B0108 structures
     */
    public static D03B0108Metadata getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps deserialization from making a second metadata object.
     */
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
