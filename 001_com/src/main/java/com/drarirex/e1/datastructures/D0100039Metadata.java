package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

/**
 * <p>
 * Metadata for data structure D0100039
 */
public final class D0100039Metadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {

    /**
     * Property index of the idBhvrErrorId property.
     */
    public static final int ID_BHVR_ERROR_ID_PROPERTY_INDEX = 0;

    /**
     * Property name of the idBhvrErrorId property.
     */
    public static final String ID_BHVR_ERROR_ID_PROPERTY_NAME = "idBhvrErrorId";

    /**
     * Property index of the szBehaviorEditString property.
     */
    public static final int SZ_BEHAVIOR_EDIT_STRING_PROPERTY_INDEX = 1;

    /**
     * Property name of the szBehaviorEditString property.
     */
    public static final String SZ_BEHAVIOR_EDIT_STRING_PROPERTY_NAME = "szBehaviorEditString";

    /**
     * Property index of the szDescription property.
     */
    public static final int SZ_DESCRIPTION_PROPERTY_INDEX = 2;

    /**
     * Property name of the szDescription property.
     */
    public static final String SZ_DESCRIPTION_PROPERTY_NAME = "szDescription";

    /**
     * Property index of the mnAddressNumber property.
     */
    public static final int MN_ADDRESS_NUMBER_PROPERTY_INDEX = 3;

    /**
     * Property name of the mnAddressNumber property.
     */
    public static final String MN_ADDRESS_NUMBER_PROPERTY_NAME = "mnAddressNumber";

    /**
     * Parallel to ITEM_IDS and DEFAULT_VALUES. Position i in each array is the same property, and
     * each *_PROPERTY_INDEX constant must equal its position here, from idBhvrErrorId at 0 to
     * mnAddressNumber at 3.
     */
    private static final String[] ALL_PROPERTY_NAMES = {
        ID_BHVR_ERROR_ID_PROPERTY_NAME,
        SZ_BEHAVIOR_EDIT_STRING_PROPERTY_NAME,
        SZ_DESCRIPTION_PROPERTY_NAME,
        MN_ADDRESS_NUMBER_PROPERTY_NAME
    };

    /**
     * Item ids run from 1 while indexes run from 0, so mnAddressNumber, at index 3, has id 4.
     */
    private static final int[] ITEM_IDS = {
        1,
        2,
        3,
        4
    };

    /**
     * Defaults follow each property's type in order: Integer zero, two empty strings, then a
     * MathNumeric. Reordering properties means reordering this array too.
     */
    private static final Object[] DEFAULT_VALUES = {
        new Integer(0),
        "",
        "",
        new MathNumeric()
    };

    /**
     * Must stay below the arrays. Static fields initialise in textual order, so declaring this
     * earlier would pass null arrays to the constructor.
     */
    private static final D0100039Metadata INSTANCE = new D0100039Metadata();

    private D0100039Metadata() {
        super("D0100039", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Returns an instance of the metadata for D0100039 structures.
     *
     * @return an instance of the metadata for D0100039 structures
     */
    public static D0100039Metadata getInstance() {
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
