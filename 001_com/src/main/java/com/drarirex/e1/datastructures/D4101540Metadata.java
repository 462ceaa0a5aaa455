/*
 * Supplies the fixed six-property schema of the D4101540 data structure as a singleton built once
 * at class initialization. getInstance gives access to it, and readResolve makes deserialization
 * yield the same instance.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;
import java.util.Date;

public final class D4101540Metadata extends CanonicalDataStructureMetadata
	implements DataStructureMetadata
{
	
	/**
	 * Indexes 0 to 2 are the three date properties, 3 and 4 are the MathNumeric ones, and 5 is the
	 * error code. Each index selects the matching entry in all three private arrays.
	 */
	public final static  int JD_EXPIRATION_DATE_PROPERTY_INDEX = 0;
	public final static  String JD_EXPIRATION_DATE_PROPERTY_NAME = "jdExpirationDate";
	public final static  int JD_BASED_ON_DATE_PROPERTY_INDEX = 1;	
	public final static  String JD_BASED_ON_DATE_PROPERTY_NAME = "jdBasedOnDate";
	public final static  int JD_CALCULATION_DATE_PROPERTY_INDEX = 2;
	public final static  String JD_CALCULATION_DATE_PROPERTY_NAME = "jdCalculationDate";
	public final static  int MN_PERCENT_OF_LIFE_REMAINING_PROPERTY_INDEX = 3;	
	public final static  String MN_PERCENT_OF_LIFE_REMAINING_PROPERTY_NAME = "mnPercentOfLifeRemaining";
	public final static  int MN_NUMBER_OF_DAYS_REMAINING_PROPERTY_INDEX = 4;
	public final static  String MN_NUMBER_OF_DAYS_REMAINING_PROPERTY_NAME = "mnNumberOfDaysRemaining";
	public final static  int C_ERROR_CODE_PROPERTY_INDEX = 5;
	public final static  String C_ERROR_CODE_PROPERTY_NAME = "cErrorCode";

	private static final String[] ALL_PROPERTY_NAMES =
	{
		JD_EXPIRATION_DATE_PROPERTY_NAME,
		JD_BASED_ON_DATE_PROPERTY_NAME,
		JD_CALCULATION_DATE_PROPERTY_NAME,
		MN_PERCENT_OF_LIFE_REMAINING_PROPERTY_NAME,
		MN_NUMBER_OF_DAYS_REMAINING_PROPERTY_NAME,
		C_ERROR_CODE_PROPERTY_NAME
	};
	
	/**
	 * Ids are index plus one, so jdExpirationDate has id 1 and cErrorCode has id 6.
	 */
	private static final int[] ITEM_IDS =
	{
		1,
		2,
		3,
		4,
		5,
		6
	};
	
	/**
	 * new Date(0), the epoch instant, is the default for all three dates, and the error code
	 * defaults to an empty string.
	 */
	private static final Object[] DEFAULT_VALUES =
	{
		new Date(0),
		new Date(0),
		new Date(0),
		new MathNumeric(0),
		new MathNumeric(0),
		""		
	};
	
	/**
	 * This is kept below the arrays so they are already set when the constructor passes them to
	 * the superclass.
	 */
	private static final D4101540Metadata INSTANCE = new D4101540Metadata();
	
	private D4101540Metadata()
	{
        super( "D4101540", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES );
    }

    /**
     * Retrieves the singleton metadata instance for this DataStructure.
     *
     * @return the singleton instance for this DataStructure
     */
    public static D4101540Metadata getInstance()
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
