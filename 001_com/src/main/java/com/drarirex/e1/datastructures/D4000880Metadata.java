/*
 * Supplies the fixed schema of the D4000880 data structure as a shared singleton with eighteen
 * properties. Each property has a public index constant and a name constant, plus a parallel item
 * id and default value. The three private arrays are ordered by those indexes and passed, with the
 * structure name, to the superclass constructor once, when the class initializes. Callers reach
 * the instance through getInstance, and readResolve makes deserialization hand back the same
 * object. The names and value types line up with the get/set pairs of D4000880.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.io.ObjectStreamException;
import java.util.Date;

public final class D4000880Metadata extends CanonicalDataStructureMetadata
	implements DataStructureMetadata
{
	
	/**
	 * Each INDEX constant is the position of its name in ALL_PROPERTY_NAMES and of its entries in
	 * ITEM_IDS and DEFAULT_VALUES. Inserting or removing a property means shifting every later
	 * index, name, id and default together.
	 */
	public static final int MN_ADDRESS_NUMBER_PROPERTY_INDEX = 0;
	public static final String MN_ADDRESS_NUMBER_PROPERTY_NAME = "mnAddressNumber";
	public static final int SZ_ALPHA_NAME_PROPERTY_INDEX = 1;	
	public static final String SZ_ALPHA_NAME_PROPERTY_NAME = "szAlphaName";
	public static final int JD_ADDRESS_EFFECTIVE_DATE_PROPERTY_INDEX = 2;
	public static final String JD_ADDRESS_EFFECTIVE_DATE_PROPERTY_NAME = "jdAddressEffectiveDate";	
	public static final int SZ_TAX_CERTIFICATE_PROPERTY_INDEX = 3;
	public static final String SZ_TAX_CERTIFICATE_PROPERTY_NAME = "szTaxCertificate";
	public static final int SZ_CREDIT_MESSAGE_PROPERTY_INDEX = 4;
	public static final String SZ_CREDIT_MESSAGE_PROPERTY_NAME = "szCreditMessage";
	public static final int MN_RELATED_ADDRESS_1_PROPERTY_INDEX = 5;
	public static final String MN_RELATED_ADDRESS_1_PROPERTY_NAME = "mnRelatedAddress1";
	public static final int MN_RELATED_ADDRESS_2_PROPERTY_INDEX = 6;	
	public static final String MN_RELATED_ADDRESS_2_PROPERTY_NAME = "mnRelatedAddress2";
	public static final int MN_RELATED_ADDRESS_3_PROPERTY_INDEX = 7;
	public static final String MN_RELATED_ADDRESS_3_PROPERTY_NAME = "mnRelatedAddress3";
	public static final int MN_RELATED_ADDRESS_4_PROPERTY_INDEX = 8;	
	public static final String MN_RELATED_ADDRESS_4_PROPERTY_NAME = "mnRelatedAddress4";
	public static final int MN_RELATED_ADDRESS_5_PROPERTY_INDEX = 9;
	public static final String MN_RELATED_ADDRESS_5_PROPERTY_NAME = "mnRelatedAddress5";	
	public static final int MN_RELATED_ADDRESS_6_PROPERTY_INDEX = 10;
	public static final String MN_RELATED_ADDRESS_6_PROPERTY_NAME = "mnRelatedAddress6";
	public static final int SZ_BRANCH_PLANT_PROPERTY_INDEX = 11;
	public static final String SZ_BRANCH_PLANT_PROPERTY_NAME = "szBranchPlant";	
	public static final int SZ_LANGUAGE_PREFERENCE_PROPERTY_INDEX = 12;
	public static final String SZ_LANGUAGE_PREFERENCE_PROPERTY_NAME = "szLanguagePreference";
	public static final int SZ_ERROR_MESSAGE_PROPERTY_INDEX = 13;
	public static final String SZ_ERROR_MESSAGE_PROPERTY_NAME = "szErrorMessage";
	public static final int C_SUPPRESS_ERROR_PROPERTY_INDEX = 14;	
	public static final String C_SUPPRESS_ERROR_PROPERTY_NAME = "cSuppressError";
	public static final int SZ_TAX_ID_PROPERTY_INDEX = 15;
	public static final String SZ_TAX_ID_PROPERTY_NAME = "szTaxID";	
	public static final int C_PERSON_CORPORATION_CODE_PROPERTY_INDEX = 16;
	public static final String C_PERSON_CORPORATION_CODE_PROPERTY_NAME = "cPersonCorporationCode";	
	public static final int MN_SYNCHRONIZATION_STATUS_PROPERTY_INDEX = 17;	
	public static final String MN_SYNCHRONIZATION_STATUS_PROPERTY_NAME = "mnSynchronizationStatus";

	
	private static final String[] ALL_PROPERTY_NAMES =
	{
		MN_ADDRESS_NUMBER_PROPERTY_NAME,
		SZ_ALPHA_NAME_PROPERTY_NAME,
		JD_ADDRESS_EFFECTIVE_DATE_PROPERTY_NAME,
		SZ_TAX_CERTIFICATE_PROPERTY_NAME,
		SZ_CREDIT_MESSAGE_PROPERTY_NAME,
		MN_RELATED_ADDRESS_1_PROPERTY_NAME,
		MN_RELATED_ADDRESS_2_PROPERTY_NAME,
		MN_RELATED_ADDRESS_3_PROPERTY_NAME,
		MN_RELATED_ADDRESS_4_PROPERTY_NAME,
		MN_RELATED_ADDRESS_5_PROPERTY_NAME,
		MN_RELATED_ADDRESS_6_PROPERTY_NAME,
		SZ_BRANCH_PLANT_PROPERTY_NAME,
		SZ_LANGUAGE_PREFERENCE_PROPERTY_NAME,
		SZ_ERROR_MESSAGE_PROPERTY_NAME,
		C_SUPPRESS_ERROR_PROPERTY_NAME,
		SZ_TAX_ID_PROPERTY_NAME,
		C_PERSON_CORPORATION_CODE_PROPERTY_NAME,
		MN_SYNCHRONIZATION_STATUS_PROPERTY_NAME
	};
	
	/**
	 * Ids are index plus one: mnAddressNumber at index 0 has id 1, and mnSynchronizationStatus at
	 * index 17 has id 18.
	 */
	private static final int[] ITEM_IDS =
	{
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		16,
		17,
		18
	};
	
	/**
	 * Each default matches the type the D4000880 getter returns: a MathNumeric from 0 for numeric
	 * properties, an empty string for text and single-character flags, and new Date(0) for
	 * jdAddressEffectiveDate.
	 */
	private static final Object[] DEFAULT_VALUES =
	{
		new MathNumeric(0),
		"",
		new Date(0),
		"",
		"",
		new MathNumeric(0),
		new MathNumeric(0),
		new MathNumeric(0),
		new MathNumeric(0),
		new MathNumeric(0),
		new MathNumeric(0),
		"",
		"",
		"",
		"",
		"",
		"",
		new MathNumeric(0)
	};
	
	/**
	 * This must stay after the three arrays, because static fields initialize in text order;
	 * moving this line above them would hand nulls to the constructor.
	 */
	private static final D4000880Metadata INSTANCE = new D4000880Metadata();
	
	/**
	 * The constructor is private, so no other code can construct a second instance directly.
	 */
	private D4000880Metadata()
	{
		super("D4000880", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
    }

    /**
     * Retrieves the singleton metadata instance for this DataStructure.
     *
     * @return the singleton instance for this DataStructure
     */
    public static D4000880Metadata getInstance()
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
