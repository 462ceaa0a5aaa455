/*
 * Describes a two-property data structure named "D0900242" as a singleton. The name, the property
 * names and the parallel item-id and default arrays are handed once to the superclass constructor,
 * and every caller shares that one instance through getInstance, including after deserialization.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;
import java.util.Date;

public final class D0900242Metadata extends CanonicalDataStructureMetadata
	implements DataStructureMetadata
{
	public static final int SZ_COMPANY_PROPERTY_INDEX = 0;
	public static final String SZ_COMPANY_PROPERTY_NAME = "szCompany";
	public static final int JD_CURRENT_DATE_ROPERTY_INDEX = 1;
	public static final String JD_CURRENT_DATE_PROPERTY_NAME = "jdCurrentDate";	
	
	private static final String[] ALL_PROPERTY_NAMES =
	{
		SZ_COMPANY_PROPERTY_NAME,
		JD_CURRENT_DATE_PROPERTY_NAME
	};
	
	/**
	 * Item ids run one above each property index, so szCompany at index 0 has id 1 and
	 * jdCurrentDate at index 1 has id 2.
	 */
	private static final int[] ITEM_IDS =
	{
		1,
		2
	};
	
	private static final Object[] DEFAULT_VALUES =
	{
		"",
		new Date(0)
	};
	
	private static final D0900242Metadata INSTANCE = new D0900242Metadata();
	
	private D0900242Metadata()
	{
        super( "D0900242", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES );
    }

    /**
     * Retrieves the singleton metadata instance for this DataStructure.
     *
     * @return the singleton instance for this DataStructure
     */
    public static D0900242Metadata getInstance()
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
