package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0900153
 */
public final class D0900153Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the szCompany property.
     */
    public static final int SZ_COMPANY_PROPERTY_INDEX = 0;

    /**
     * Property name of the szCompany property.
     */
    public static final String SZ_COMPANY_PROPERTY_NAME = "szCompany";

    /**
     * Property index of the szObject1 property.
     */
    public static final int SZ_OBJECT1_PROPERTY_INDEX = 1;

    /**
     * Property name of the szObject1 property.
     */
    public static final String SZ_OBJECT1_PROPERTY_NAME = "szObject1";

    /**
     * Property index of the szSubsidiary1 property.
     */
    public static final int SZ_SUBSIDIARY1_PROPERTY_INDEX = 2;

    /**
     * Property name of the szSubsidiary1 property.
     */
    public static final String SZ_SUBSIDIARY1_PROPERTY_NAME = "szSubsidiary1";

    /**
     * Property index of the szObject2 property.
     */
    public static final int SZ_OBJECT2_PROPERTY_INDEX = 3;

    /**
     * Property name of the szObject2 property.
     */
    public static final String SZ_OBJECT2_PROPERTY_NAME = "szObject2";

    /**
     * Property index of the szSubsidiary2 property.
     */
    public static final int SZ_SUBSIDIARY2_PROPERTY_INDEX = 4;

    /**
     * Property name of the szSubsidiary2 property.
     */
    public static final String SZ_SUBSIDIARY2_PROPERTY_NAME = "szSubsidiary2";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. Position i in each array is the same property, and
     * each *_PROPERTY_INDEX constant must equal its position, from szCompany at 0 to szSubsidiary2
     * at 4. Adding a property means extending all three arrays together.
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        SZ_COMPANY_PROPERTY_NAME,
        SZ_OBJECT1_PROPERTY_NAME,
        SZ_SUBSIDIARY1_PROPERTY_NAME,
        SZ_OBJECT2_PROPERTY_NAME,
        SZ_SUBSIDIARY2_PROPERTY_NAME
    };

    /**
     * Item ids run from 1 while indexes run from 0, so szSubsidiary2, at index 4, has id 5.
     */
    private static final int[] ITEM_IDS = {
        1,
        2,
        3,
        4,
        5
    };

    /**
     * One empty-string default for each of the five String properties, in the same order as the
     * names.
     */
    private static final Object[] DEFAULT_VALUES = {
        "",
        "",
        "",
        "",
        ""
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would pass null arrays to the constructor.
     */
    private static final D0900153Metadata INSTANCE = new D0900153Metadata();

    private D0900153Metadata() {
        super("D0900153", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0900153 structures.
     *
     * @return an instance of the metadata for D0900153 structures
     */
    public static D0900153Metadata getInstance() {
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
