/*
 * Supplies the fixed schema of the eight-property D4100270 data structure as a shared singleton.
 * Its name, property names, item ids and defaults go to the superclass constructor once, at class
 * initialization. getInstance returns that object, and readResolve returns it in place of any
 * deserialized copy.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;

public final class D4100270Metadata extends CanonicalDataStructureMetadata
	implements DataStructureMetadata
{
	
	/**
	 * Index constants mirror positions in the three private arrays. For example,
	 * C_QUANTITIES_ZERO_FLAG at index 3 names the fourth entry, whose item id is 4 and whose
	 * default is an empty string.
	 */
	public static final int MN_SHORT_ITEM_NUMBER_PROPERTY_INDEX = 0;
	public static final String MN_SHORT_ITEM_NUMBER_PROPERTY_NAME = "mnShortItemNumber";
	public static final int SZ_BRANCH_PLANT_PROPERTY_INDEX = 1;	
	public static final String SZ_BRANCH_PLANT_PROPERTY_NAME = "szBranchPlant";
	public static final int C_SUPPRESS_ERROR_MESSAGE_PROPERTY_INDEX = 2;
	public static final String C_SUPPRESS_ERROR_MESSAGE_PROPERTY_NAME = "cSuppressErrorMessage";	
	public static final int C_QUANTITIES_ZERO_FLAG_PROPERTY_INDEX = 3;
	public static final String C_QUANTITIES_ZERO_FLAG_PROPERTY_NAME = "cQuantitiesZeroFlag";
	public static final int SZ_ERROR_MESSAGE_ID_PROPERTY_INDEX = 4;
	public static final String SZ_ERROR_MESSAGE_ID_PROPERTY_NAME = "szErrorMessageID";
	public static final int MN_QUANTITY_ON_ORDER_PROPERTY_INDEX = 5;	
	public static final String MN_QUANTITY_ON_ORDER_PROPERTY_NAME = "mnQuantityOnOrder";
	public static final int SZ_LOT_NUMBER_PROPERTY_INDEX = 6;
	public static final String SZ_LOT_NUMBER_PROPERTY_NAME = "szLotNumber";
	public static final int SZ_LOCATION_PROPERTY_INDEX = 7;
	public static final String SZ_LOCATION_PROPERTY_NAME = "szLocation";

	
	private static final String[] ALL_PROPERTY_NAMES =
	{
		MN_SHORT_ITEM_NUMBER_PROPERTY_NAME,
		SZ_BRANCH_PLANT_PROPERTY_NAME,
		C_SUPPRESS_ERROR_MESSAGE_PROPERTY_NAME,
		C_QUANTITIES_ZERO_FLAG_PROPERTY_NAME,
		SZ_ERROR_MESSAGE_ID_PROPERTY_NAME,
		MN_QUANTITY_ON_ORDER_PROPERTY_NAME,
		SZ_LOT_NUMBER_PROPERTY_NAME,
		SZ_LOCATION_PROPERTY_NAME
	};
	
	private static final int[] ITEM_IDS =
	{
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8
	};
	
	/**
	 * Only indexes 0 and 5, the short item number and the quantity on order, default to a
	 * MathNumeric from 0. The other six default to empty strings, matching the String accessors of
	 * D4100270.
	 */
	private static final Object[] DEFAULT_VALUES =
	{
		new MathNumeric(0),
		"",
		"",
		"",
		"",
		new MathNumeric(0),
		"",
		""
	};
	
	/**
	 * This must follow the arrays, since static initializers run in text order and the constructor
	 * reads them.
	 */
	private static final D4100270Metadata INSTANCE = new D4100270Metadata();
	
	private D4100270Metadata()
	{
        super( "D4100270", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES );
    }

    /**
     * Retrieves the singleton metadata instance for this DataStructure.
     *
     * @return the singleton instance for this DataStructure
     */
    public static D4100270Metadata getInstance()
    {
        return INSTANCE;
    }

	/**
	 * Keeps the singleton on deserialization.
	 */
    private Object readResolve() throws ObjectStreamException
    {
        return INSTANCE;
    }	
	
}
