package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0200098
 */
public final class D0200098Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the szUserId property.
     */
    public static final int SZ_USER_ID_PROPERTY_INDEX = 0;

    /**
     * Property name of the szUserId property.
     */
    public static final String SZ_USER_ID_PROPERTY_NAME = "szUserId";

    /**
     * Property index of the mnAddressNumber property.
     */
    public static final int MN_ADDRESS_NUMBER_PROPERTY_INDEX = 1;

    /**
     * Property name of the mnAddressNumber property.
     */
    public static final String MN_ADDRESS_NUMBER_PROPERTY_NAME = "mnAddressNumber";

    /**
     * Property index of the cSuppressErrorMessage property.
     */
    public static final int C_SUPPRESS_ERROR_MESSAGE_PROPERTY_INDEX = 2;

    /**
     * Property name of the cSuppressErrorMessage property.
     */
    public static final String C_SUPPRESS_ERROR_MESSAGE_PROPERTY_NAME = "cSuppressErrorMessage";

    /**
     * Property index of the szErrorMessageId property.
     */
    public static final int SZ_ERROR_MESSAGE_ID_PROPERTY_INDEX = 3;

    /**
     * Property name of the szErrorMessageId property.
     */
    public static final String SZ_ERROR_MESSAGE_ID_PROPERTY_NAME = "szErrorMessageId";

    /**
     * Position i is property i: this order must match the *_PROPERTY_INDEX constants and the
     * indexes D0200098Impl reads and writes.
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        SZ_USER_ID_PROPERTY_NAME,
        MN_ADDRESS_NUMBER_PROPERTY_NAME,
        C_SUPPRESS_ERROR_MESSAGE_PROPERTY_NAME,
        SZ_ERROR_MESSAGE_ID_PROPERTY_NAME
    };

    /**
     * Parallel to ALL_PROPERTY_NAMES, with one id per property in the same order.
     */
    private static final int[] ITEM_IDS = {
        1,
        2,
        3,
        4
    };

    /**
     * Parallel to the names: the strings start empty and mnAddressNumber starts at zero.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        new MathNumeric(0),
        "",
        ""
    };

    /**
     * Must stay below the arrays. Static fields initialize in text order, so declared above them,
     * the constructor would receive null arrays.
     */
    private static final D0200098Metadata INSTANCE = new D0200098Metadata();

    private D0200098Metadata() {
        super("D0200098", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0200098 structures.
     *
     * @return an instance of the metadata for D0200098 structures
     */
    public static D0200098Metadata getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps deserialization from making a second metadata object.
     */
    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
