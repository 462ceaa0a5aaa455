/*
 * Supplies the fixed schema of the five-property D4803400 data structure as a singleton. The name,
 * property names, item ids and defaults go once to the superclass constructor. getInstance shares
 * the instance, and readResolve makes deserialization return that same instance.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

public final class D4803400Metadata extends CanonicalDataStructureMetadata
	implements DataStructureMetadata
{
	
	public static final int SZ_COMPANY_PROPERTY_INDEX = 0;
	public static final String SZ_COMPANY_PROPERTY_NAME = "szCompany";
	public static final int C_SUPPRESS_ERROR_MESSAGES_PROPERTY_INDEX = 1;
	public static final String C_SUPPRESS_ERROR_MESSAGES_PROPERTY_NAME = "cSuppressErrorMessages";
	public static final int C_ERROR_CODE_PROPERTY_INDEX = 2;
	public static final String C_ERROR_CODE_PROPERTY_NAME = "cErrorCode";
	public static final int SZ_ERROR_MESSAGE_ID_PROPERTY_INDEX = 3;
	public static final String SZ_ERROR_MESSAGE_ID_PROPERTY_NAME = "szErrorMessageID";
	public static final int MN_WORK_ORDER_NUMBER_PROPERTY_INDEX = 4;
	public static final String MN_WORK_ORDER_NUMBER_PROPERTY_NAME = "mnWorkOrderNumber";
	private static final String[] ALL_PROPERTY_NAMES =
	{
		SZ_COMPANY_PROPERTY_NAME,
		C_SUPPRESS_ERROR_MESSAGES_PROPERTY_NAME,
		C_ERROR_CODE_PROPERTY_NAME,
		SZ_ERROR_MESSAGE_ID_PROPERTY_NAME,
		MN_WORK_ORDER_NUMBER_PROPERTY_NAME
	};
	
	/**
	 * The item id is index plus one, so mnWorkOrderNumber at index 4 has id 5.
	 */
	private static final int[] ITEM_IDS =
	{
		1,
		2,
		3,
		4,
		5
	};
	
	/**
	 * All five defaults are empty strings, including mnWorkOrderNumber, which D4803400 also
	 * declares as a String.
	 */
	private static final Object[] DEFAULT_VALUES =
	{
		"",
		"",
		"",
		"",
		""
	};
	
	/**
	 * This has to stay after the arrays above, since static fields initialize in text order and
	 * the constructor reads them.
	 */
	private static final D4803400Metadata INSTANCE = new D4803400Metadata();
	
	private D4803400Metadata()
	{
        super("D4803400", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Retrieves the singleton metadata instance for this DataStructure.
     *
     * @return the singleton instance for this DataStructure
     */
    public static D4803400Metadata getInstance()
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
