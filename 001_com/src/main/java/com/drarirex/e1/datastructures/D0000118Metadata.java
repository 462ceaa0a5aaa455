package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0000118
 */
public final class D0000118Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the szLanguagePreference property.
     */
    public static final int SZ_LANGUAGE_PREFRENCE_PROPERTY_INDEX = 0;

    /**
     * Property name of the szLanguagePreference property.
     */
    public static final String SZ_LANGUAGE_PREFRENCE_PROPERTY_NAME = "szLanguagePreference";

    /**
     * Property index of the szAccountId property.
     */
    public static final int SZ_ACCOUNT_ID_PROPERTY_INDEX = 1;

    /**
     * Property name of the szAccountId property.
     */
    public static final String SZ_ACCOUNT_ID_PROPERTY_NAME = "szAccountId";

    /**
     * Property index of the szDescription001 property.
     */
    public static final int SZ_DESCRIPTION001_PROPERTY_INDEX = 2;

    /**
     * Property name of the szDescription001 property.
     */
    public static final String SZ_DESCRIPTION001_PROPERTY_NAME = "szDescription001";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. Position i in each array describes the same
     * property, and each *_PROPERTY_INDEX constant must equal its name's position (szAccountId is
     * 1).
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        SZ_LANGUAGE_PREFRENCE_PROPERTY_NAME,
        SZ_ACCOUNT_ID_PROPERTY_NAME,
        SZ_DESCRIPTION001_PROPERTY_NAME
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
     * One default per property, in the same order. Empty strings match the three String getters.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        "",
        ""
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would hand null arrays to the constructor.
     */
    private static final D0000118Metadata INSTANCE = new D0000118Metadata();

    private D0000118Metadata() {
        super("D0000118", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0000118 structures.
     *
     * @return an instance of the metadata for D0000118 structures
     */
    public static D0000118Metadata getInstance() {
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
