/*
 * Describes a fixed record layout named "D98ORCH" with 88 properties and passes it to
 * CanonicalDataStructureMetadata through one shared instance that is built eagerly. Three parallel
 * static arrays hold, position by position, each property's name, its numeric item id and its
 * default value. The private constructor passes all three arrays to the superclass along with the
 * structure name. The layout opens with six scalar fields and an input text. Twenty name/value
 * input pairs follow, then an output text, then twenty name/value output pairs. Callers get the
 * object from getInstance, and readResolve sends deserialization back to that same object.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructureMetadata;
import com.drarirex.e1.appsdk.bsfn.DataStructureMetadata;

import java.io.ObjectStreamException;

/**
 * The class is final and its only constructor is private, so the object built at class
 * initialization is the only one this code creates. This class adds only getInstance and
 * readResolve, so any behaviour DataStructureMetadata requires must come from the superclass or
 * from the interface itself.
 */
final public class D98ORCHMetadata extends CanonicalDataStructureMetadata implements DataStructureMetadata {
	
	/**
	 * Each property has a public NAME constant holding its field name and a paired INDEX constant.
	 * The NAME strings are compile-time constants, so classes compiled against them inline the
	 * text, and changing one means recompiling those callers as well. Nothing in this class reads
	 * the INDEX constants. The position a name takes in the superclass call comes only from its
	 * place in ALL_PROPERTY_NAMES.
	 */
	final public static String SZ_NAME_FUNCNM_PROPERTY_NAME = "szName_FUNCNM";
	/**
	 * The index constants from 0 through 46 equal the positions of their names in
	 * ALL_PROPERTY_NAMES. For example, szName_FUNCNM is at position 0 with index 0, and
	 * szName1_ENTRNM is at position 7 with index 7.
	 */
	final public static int SZ_NAME_FUNCNM_PROPERTY_INDEX = 0; 
	/**
	 * Positions 1, 2 and 3 are the only three properties with a non-empty default in
	 * DEFAULT_VALUES. The type field defaults to "ORCH", and the input and output type fields both
	 * default to "JSON".
	 */
	final public static String SZ_TYPE_WOTYP_PROPERTY_NAME = "szType_WOTYPE";
	final public static int SZ_TYPE_WOTYP_PROPERTY_INDEX = 1; 
	final public static String SZ_INPUT_TYPE_ACTYP_PROPERTY_NAME = "szInputType_ACTYP";
	final public static int SZ_INPUT_TYPE_ACTYP_PROPERTY_INDEX = 2; 
	final public static String SZ_OUTPUT_TYPE_ACTYP_PROPERTY_NAME = "szOutputType_ACTYP";
	final public static int SZ_OUTPUT_TYPE_ACTYP_PROPERTY_INDEX = 3; 
	/**
	 * Positions 4 and 5 come before the input text and default to the empty string, like every
	 * property after position 3.
	 */
	final public static String C_WAIT_FOR_RESPONSE_ER066_PROPERTY_NAME = "cWaitForResponse_ER066";
	final public static int C_WAIT_FOR_RESPONSE_ER066_PROPERTY_INDEX = 4; 
	final public static String C_ERROR_EV01_PROPERTY_NAME = "cError_EV01";
	final public static int C_ERROR_EV01_PROPERTY_INDEX = 5; 
	/**
	 * The input text is at position 6, just ahead of the first input pair, so its item id is 7.
	 */
	final public static String SZ_INPUT_STRING_REPTEXT_PROPERTY_NAME = "szInputString_REPTEXT";
	final public static int SZ_INPUT_STRING_REPTEXT_PROPERTY_INDEX = 6; 
	/**
	 * The twenty input pairs take positions 7 to 46, each name followed by its value. Pair n
	 * therefore has its name at position 2n+5 and its value at 2n+6. Pair 1 lands on 7 and 8, and
	 * pair 20 lands on 45 and 46.
	 */
	final public static String SZ_NAME_1_ENTRNM_PROPERTY_NAME = "szName1_ENTRNM";
	final public static int SZ_NAME_1_ENTRNM_PROPERTY_INDEX = 7; 
	final public static String SZ_VALUE_1_TSTRING_PROPERTY_NAME = "szValue1_TSTRING";
	final public static int SZ_VALUE_1_TSTRING_PROPERTY_INDEX = 8; 
	final public static String SZ_NAME_2_ENTRNM_PROPERTY_NAME = "szName2_ENTRNM";
	final public static int SZ_NAME_2_ENTRNM_PROPERTY_INDEX = 9; 
	final public static String SZ_VALUE_2_TSTRING_PROPERTY_NAME = "szValue2_TSTRING";
	final public static int SZ_VALUE_2_TSTRING_PROPERTY_INDEX = 10; 
	final public static String SZ_NAME_3_ENTRNM_PROPERTY_NAME = "szName3_ENTRNM";
	final public static int SZ_NAME_3_ENTRNM_PROPERTY_INDEX = 11; 
	final public static String SZ_VALUE_3_TSTRING_PROPERTY_NAME = "szValue3_TSTRING";
	final public static int SZ_VALUE_3_TSTRING_PROPERTY_INDEX = 12; 
	final public static String SZ_NAME_4_ENTRNM_PROPERTY_NAME = "szName4_ENTRNM";
	final public static int SZ_NAME_4_ENTRNM_PROPERTY_INDEX = 13; 
	final public static String SZ_VALUE_4_TSTRING_PROPERTY_NAME = "szValue4_TSTRING";
	final public static int SZ_VALUE_4_TSTRING_PROPERTY_INDEX = 14; 
	final public static String SZ_NAME_5_ENTRNM_PROPERTY_NAME = "szName5_ENTRNM";
	final public static int SZ_NAME_5_ENTRNM_PROPERTY_INDEX = 15; 
	final public static String SZ_VALUE_5_TSTRING_PROPERTY_NAME = "szValue5_TSTRING";
	final public static int SZ_VALUE_5_TSTRING_PROPERTY_INDEX = 16; 
	final public static String SZ_NAME_6_ENTRNM_PROPERTY_NAME = "szName6_ENTRNM";
	final public static int SZ_NAME_6_ENTRNM_PROPERTY_INDEX = 17; 
	final public static String SZ_VALUE_6_TSTRING_PROPERTY_NAME = "szValue6_TSTRING";
	final public static int SZ_VALUE_6_TSTRING_PROPERTY_INDEX = 18; 
	final public static String SZ_NAME_7_ENTRNM_PROPERTY_NAME = "szName7_ENTRNM";
	final public static int SZ_NAME_7_ENTRNM_PROPERTY_INDEX = 19; 
	final public static String SZ_VALUE_7_TSTRING_PROPERTY_NAME = "szValue7_TSTRING";
	final public static int SZ_VALUE_7_TSTRING_PROPERTY_INDEX = 20; 
	final public static String SZ_NAME_8_ENTRNM_PROPERTY_NAME = "szName8_ENTRNM";
	final public static int SZ_NAME_8_ENTRNM_PROPERTY_INDEX = 21; 
	final public static String SZ_VALUE_8_TSTRING_PROPERTY_NAME = "szValue8_TSTRING";
	final public static int SZ_VALUE_8_TSTRING_PROPERTY_INDEX = 22; 
	final public static String SZ_NAME_9_ENTRNM_PROPERTY_NAME = "szName9_ENTRNM";
	final public static int SZ_NAME_9_ENTRNM_PROPERTY_INDEX = 23; 
	final public static String SZ_VALUE_9_TSTRING_PROPERTY_NAME = "szValue9_TSTRING";
	final public static int SZ_VALUE_9_TSTRING_PROPERTY_INDEX = 24; 
	final public static String SZ_NAME_10_ENTRNM_PROPERTY_NAME = "szName10_ENTRNM";
	final public static int SZ_NAME_10_ENTRNM_PROPERTY_INDEX = 25; 
	final public static String SZ_VALUE_10_TSTRING_PROPERTY_NAME = "szValue10_TSTRING";
	final public static int SZ_VALUE_10_TSTRING_PROPERTY_INDEX = 26; 
	final public static String SZ_NAME_11_ENTRNM_PROPERTY_NAME = "szName11_ENTRNM";
	final public static int SZ_NAME_11_ENTRNM_PROPERTY_INDEX = 27; 
	final public static String SZ_VALUE_11_TSTRING_PROPERTY_NAME = "szValue11_TSTRING";
	final public static int SZ_VALUE_11_TSTRING_PROPERTY_INDEX = 28; 
	final public static String SZ_NAME_12_ENTRNM_PROPERTY_NAME = "szName12_ENTRNM";
	final public static int SZ_NAME_12_ENTRNM_PROPERTY_INDEX = 29; 
	final public static String SZ_VALUE_12_TSTRING_PROPERTY_NAME = "szValue12_TSTRING";
	final public static int SZ_VALUE_12_TSTRING_PROPERTY_INDEX = 30; 
	final public static String SZ_NAME_13_ENTRNM_PROPERTY_NAME = "szName13_ENTRNM";
	final public static int SZ_NAME_13_ENTRNM_PROPERTY_INDEX = 31; 
	final public static String SZ_VALUE_13_TSTRING_PROPERTY_NAME = "szValue13_TSTRING";
	final public static int SZ_VALUE_13_TSTRING_PROPERTY_INDEX = 32; 
	final public static String SZ_NAME_14_ENTRNM_PROPERTY_NAME = "szName14_ENTRNM";
	final public static int SZ_NAME_14_ENTRNM_PROPERTY_INDEX = 33; 
	final public static String SZ_VALUE_14_TSTRING_PROPERTY_NAME = "szValue14_TSTRING";
	final public static int SZ_VALUE_14_TSTRING_PROPERTY_INDEX = 34; 
	final public static String SZ_NAME_15_ENTRNM_PROPERTY_NAME = "szName15_ENTRNM";
	final public static int SZ_NAME_15_ENTRNM_PROPERTY_INDEX = 35; 
	final public static String SZ_VALUE_15_TSTRING_PROPERTY_NAME = "szValue15_TSTRING";
	final public static int SZ_VALUE_15_TSTRING_PROPERTY_INDEX = 36; 
	final public static String SZ_NAME_16_ENTRNM_PROPERTY_NAME = "szName16_ENTRNM";
	final public static int SZ_NAME_16_ENTRNM_PROPERTY_INDEX = 37; 
	final public static String SZ_VALUE_16_TSTRING_PROPERTY_NAME = "szValue16_TSTRING";
	final public static int SZ_VALUE_16_TSTRING_PROPERTY_INDEX = 38; 
	final public static String SZ_NAME_17_ENTRNM_PROPERTY_NAME = "szName17_ENTRNM";
	final public static int SZ_NAME_17_ENTRNM_PROPERTY_INDEX = 39; 
	final public static String SZ_VALUE_17_TSTRING_PROPERTY_NAME = "szValue17_TSTRING";
	final public static int SZ_VALUE_17_TSTRING_PROPERTY_INDEX = 40; 
	final public static String SZ_NAME_18_ENTRNM_PROPERTY_NAME = "szName18_ENTRNM";
	final public static int SZ_NAME_18_ENTRNM_PROPERTY_INDEX = 41; 
	final public static String SZ_VALUE_18_TSTRING_PROPERTY_NAME = "szValue18_TSTRING";
	final public static int SZ_VALUE_18_TSTRING_PROPERTY_INDEX = 42; 
	final public static String SZ_NAME_19_ENTRNM_PROPERTY_NAME = "szName19_ENTRNM";
	final public static int SZ_NAME_19_ENTRNM_PROPERTY_INDEX = 43; 
	final public static String SZ_VALUE_19_TSTRING_PROPERTY_NAME = "szValue19_TSTRING";
	final public static int SZ_VALUE_19_TSTRING_PROPERTY_INDEX = 44; 
	final public static String SZ_NAME_20_ENTRNM_PROPERTY_NAME = "szName20_ENTRNM";
	final public static int SZ_NAME_20_ENTRNM_PROPERTY_INDEX = 45; 
	final public static String SZ_VALUE_20_TSTRING_PROPERTY_NAME = "szValue20_TSTRING";
	final public static int SZ_VALUE_20_TSTRING_PROPERTY_INDEX = 46; 
	/**
	 * In ALL_PROPERTY_NAMES the output text comes right after the twentieth input value, at
	 * position 47, ahead of every output pair. Its item id is therefore 48 and its default is the
	 * empty string.
	 */
	final public static String SZ_OUTPUT_STRING_REPTEXT_PROPERTY_NAME = "szOutputString_REPTEXT";
	final public static int SZ_OUTPUT_STRING_REPTEXT_PROPERTY_INDEX = 87; 
	/**
	 * The output pairs take positions 48 to 87, with the same name-then-value order as the input
	 * pairs. Output pair n has its name at 2n+46 and its value at 2n+47. Pair 1 gives 48 and 49,
	 * and pair 20 gives 86 and 87, which is the last position in the 88-entry arrays.
	 */
	final public static String SZ_OUT_NAME_1_ENTRNM_PROPERTY_NAME = "szOutName1_ENTRNM";
	final public static int SZ_OUT_NAME_1_ENTRNM_PROPERTY_INDEX = 47; 
	final public static String SZ_OUT_VALUE_1_TSTRING_PROPERTY_NAME = "szOutValue1_TSTRING ";
	final public static int SZ_OUT_VALUE_1_TSTRING_PROPERTY_INDEX = 48; 
	final public static String SZ_OUT_NAME_2_ENTRNM_PROPERTY_NAME = "szOutName2_ENTRNM";
	final public static int SZ_OUT_NAME_2_ENTRNM_PROPERTY_INDEX = 49; 
	final public static String SZ_OUT_VALUE_2_TSTRING_PROPERTY_NAME = "szOutValue2_TSTRING ";
	final public static int SZ_OUT_VALUE_2_TSTRING_PROPERTY_INDEX = 50; 
	final public static String SZ_OUT_NAME_3_ENTRNM_PROPERTY_NAME = "szOutName3_ENTRNM";
	final public static int SZ_OUT_NAME_3_ENTRNM_PROPERTY_INDEX = 51; 
	final public static String SZ_OUT_VALUE_3_TSTRING_PROPERTY_NAME = "szOutValue3_TSTRING ";
	final public static int SZ_OUT_VALUE_3_TSTRING_PROPERTY_INDEX = 52; 
	final public static String SZ_OUT_NAME_4_ENTRNM_PROPERTY_NAME = "szOutName4_ENTRNM";
	final public static int SZ_OUT_NAME_4_ENTRNM_PROPERTY_INDEX = 53; 
	final public static String SZ_OUT_VALUE_4_TSTRING_PROPERTY_NAME = "szOutValue4_TSTRING ";
	final public static int SZ_OUT_VALUE_4_TSTRING_PROPERTY_INDEX = 54; 
	final public static String SZ_OUT_NAME_5_ENTRNM_PROPERTY_NAME = "szOutName5_ENTRNM";
	final public static int SZ_OUT_NAME_5_ENTRNM_PROPERTY_INDEX = 55; 
	final public static String SZ_OUT_VALUE_5_TSTRING_PROPERTY_NAME = "szOutValue5_TSTRING ";
	final public static int SZ_OUT_VALUE_5_TSTRING_PROPERTY_INDEX = 56; 
	final public static String SZ_OUT_NAME_6_ENTRNM_PROPERTY_NAME = "szOutName6_ENTRNM";
	final public static int SZ_OUT_NAME_6_ENTRNM_PROPERTY_INDEX = 57; 
	final public static String SZ_OUT_VALUE_6_TSTRING_PROPERTY_NAME = "szOutValue6_TSTRING ";
	final public static int SZ_OUT_VALUE_6_TSTRING_PROPERTY_INDEX = 58; 
	final public static String SZ_OUT_NAME_7_ENTRNM_PROPERTY_NAME = "szOutName7_ENTRNM";
	final public static int SZ_OUT_NAME_7_ENTRNM_PROPERTY_INDEX = 59; 
	final public static String SZ_OUT_VALUE_7_TSTRING_PROPERTY_NAME = "szOutValue7_TSTRING ";
	final public static int SZ_OUT_VALUE_7_TSTRING_PROPERTY_INDEX = 60; 
	final public static String SZ_OUT_NAME_8_ENTRNM_PROPERTY_NAME = "szOutName8_ENTRNM";
	final public static int SZ_OUT_NAME_8_ENTRNM_PROPERTY_INDEX = 61; 
	final public static String SZ_OUT_VALUE_8_TSTRING_PROPERTY_NAME = "szOutValue8_TSTRING ";
	final public static int SZ_OUT_VALUE_8_TSTRING_PROPERTY_INDEX = 62; 
	final public static String SZ_OUT_NAME_9_ENTRNM_PROPERTY_NAME = "szOutName9_ENTRNM";
	final public static int SZ_OUT_NAME_9_ENTRNM_PROPERTY_INDEX = 63; 
	final public static String SZ_OUT_VALUE_9_TSTRING_PROPERTY_NAME = "szOutValue9_TSTRING ";
	final public static int SZ_OUT_VALUE_9_TSTRING_PROPERTY_INDEX = 64; 
	final public static String SZ_OUT_NAME_10_ENTRNM_PROPERTY_NAME = "szOutName10_ENTRNM  ";
	final public static int SZ_OUT_NAME_10_ENTRNM_PROPERTY_INDEX = 65; 
	final public static String SZ_OUT_VALUE_10_TSTRING_PROPERTY_NAME = "szOutValue10_TSTRING ";
	final public static int SZ_OUT_VALUE_10_TSTRING_PROPERTY_INDEX = 66; 
	final public static String SZ_OUT_NAME_11_ENTRNM_PROPERTY_NAME = "szOutName11_ENTRNM  ";
	final public static int SZ_OUT_NAME_11_ENTRNM_PROPERTY_INDEX = 67; 
	final public static String SZ_OUT_VALUE_11_TSTRING_PROPERTY_NAME = "szOutValue11_TSTRING ";
	final public static int SZ_OUT_VALUE_11_TSTRING_PROPERTY_INDEX = 68; 
	final public static String SZ_OUT_NAME_12_ENTRNM_PROPERTY_NAME = "szOutName12_ENTRNM  ";
	final public static int SZ_OUT_NAME_12_ENTRNM_PROPERTY_INDEX = 69; 
	final public static String SZ_OUT_VALUE_12_TSTRING_PROPERTY_NAME = "szOutValue12_TSTRING ";
	final public static int SZ_OUT_VALUE_12_TSTRING_PROPERTY_INDEX = 70; 
	final public static String SZ_OUT_NAME_13_ENTRNM_PROPERTY_NAME = "szOutName13_ENTRNM  ";
	final public static int SZ_OUT_NAME_13_ENTRNM_PROPERTY_INDEX = 71; 
	final public static String SZ_OUT_VALUE_13_TSTRING_PROPERTY_NAME = "szOutValue13_TSTRING ";
	final public static int SZ_OUT_VALUE_13_TSTRING_PROPERTY_INDEX = 72; 
	final public static String SZ_OUT_NAME_14_ENTRNM_PROPERTY_NAME = "szOutName14_ENTRNM  ";
	final public static int SZ_OUT_NAME_14_ENTRNM_PROPERTY_INDEX = 73; 
	final public static String SZ_OUT_VALUE_14_TSTRING_PROPERTY_NAME = "szOutValue14_TSTRING ";
	final public static int SZ_OUT_VALUE_14_TSTRING_PROPERTY_INDEX = 74; 
	final public static String SZ_OUT_NAME_15_ENTRNM_PROPERTY_NAME = "szOutName15_ENTRNM  ";
	final public static int SZ_OUT_NAME_15_ENTRNM_PROPERTY_INDEX = 75; 
	final public static String SZ_OUT_VALUE_15_TSTRING_PROPERTY_NAME = "szOutValue15_TSTRING ";
	final public static int SZ_OUT_VALUE_15_TSTRING_PROPERTY_INDEX = 76; 
	final public static String SZ_OUT_NAME_16_ENTRNM_PROPERTY_NAME = "szOutName16_ENTRNM  ";
	final public static int SZ_OUT_NAME_16_ENTRNM_PROPERTY_INDEX = 77; 
	final public static String SZ_OUT_VALUE_16_TSTRING_PROPERTY_NAME = "szOutValue16_TSTRING ";
	final public static int SZ_OUT_VALUE_16_TSTRING_PROPERTY_INDEX = 78; 
	final public static String SZ_OUT_NAME_17_ENTRNM_PROPERTY_NAME = "szOutName17_ENTRNM  ";
	final public static int SZ_OUT_NAME_17_ENTRNM_PROPERTY_INDEX = 79; 
	final public static String SZ_OUT_VALUE_17_TSTRING_PROPERTY_NAME = "szOutValue17_TSTRING ";
	final public static int SZ_OUT_VALUE_17_TSTRING_PROPERTY_INDEX = 80; 
	final public static String SZ_OUT_NAME_18_ENTRNM_PROPERTY_NAME = "szOutName18_ENTRNM  ";
	final public static int SZ_OUT_NAME_18_ENTRNM_PROPERTY_INDEX = 81; 
	final public static String SZ_OUT_VALUE_18_TSTRING_PROPERTY_NAME = "szOutValue18_TSTRING ";
	final public static int SZ_OUT_VALUE_18_TSTRING_PROPERTY_INDEX = 82; 
	final public static String SZ_OUT_NAME_19_ENTRNM_PROPERTY_NAME = "szOutName19_ENTRNM  ";
	final public static int SZ_OUT_NAME_19_ENTRNM_PROPERTY_INDEX = 83; 
	final public static String SZ_OUT_VALUE_19_TSTRING_PROPERTY_NAME = "szOutValue19_TSTRING ";
	final public static int SZ_OUT_VALUE_19_TSTRING_PROPERTY_INDEX = 84; 
	final public static String SZ_OUT_NAME_20_ENTRNM_PROPERTY_NAME = "szOutName20_ENTRNM  ";
	final public static int SZ_OUT_NAME_20_ENTRNM_PROPERTY_INDEX = 85; 
	final public static String SZ_OUT_VALUE_20_TSTRING_PROPERTY_NAME = "szOutValue20_TSTRING ";
	final public static int SZ_OUT_VALUE_20_TSTRING_PROPERTY_INDEX = 86; 
	
	/**
	 * The order of this array is what counts. Position k here, in ITEM_IDS and in DEFAULT_VALUES
	 * together describe one property. Inserting, removing or moving a name needs the same edit in
	 * the other two arrays. All three must keep the same length, currently 88: 7 leading fields,
	 * 40 input entries, 1 output text and 40 output entries.
	 */
	final private static String[] ALL_PROPERTY_NAMES = {SZ_NAME_FUNCNM_PROPERTY_NAME, SZ_TYPE_WOTYP_PROPERTY_NAME, SZ_INPUT_TYPE_ACTYP_PROPERTY_NAME, SZ_OUTPUT_TYPE_ACTYP_PROPERTY_NAME, C_WAIT_FOR_RESPONSE_ER066_PROPERTY_NAME, C_ERROR_EV01_PROPERTY_NAME, SZ_INPUT_STRING_REPTEXT_PROPERTY_NAME, SZ_NAME_1_ENTRNM_PROPERTY_NAME, SZ_VALUE_1_TSTRING_PROPERTY_NAME, SZ_NAME_2_ENTRNM_PROPERTY_NAME, SZ_VALUE_2_TSTRING_PROPERTY_NAME, SZ_NAME_3_ENTRNM_PROPERTY_NAME, SZ_VALUE_3_TSTRING_PROPERTY_NAME, SZ_NAME_4_ENTRNM_PROPERTY_NAME, SZ_VALUE_4_TSTRING_PROPERTY_NAME, SZ_NAME_5_ENTRNM_PROPERTY_NAME, SZ_VALUE_5_TSTRING_PROPERTY_NAME, SZ_NAME_6_ENTRNM_PROPERTY_NAME, SZ_VALUE_6_TSTRING_PROPERTY_NAME, SZ_NAME_7_ENTRNM_PROPERTY_NAME, SZ_VALUE_7_TSTRING_PROPERTY_NAME, SZ_NAME_8_ENTRNM_PROPERTY_NAME, SZ_VALUE_8_TSTRING_PROPERTY_NAME, SZ_NAME_9_ENTRNM_PROPERTY_NAME, SZ_VALUE_9_TSTRING_PROPERTY_NAME, SZ_NAME_10_ENTRNM_PROPERTY_NAME, SZ_VALUE_10_TSTRING_PROPERTY_NAME, SZ_NAME_11_ENTRNM_PROPERTY_NAME, SZ_VALUE_11_TSTRING_PROPERTY_NAME, SZ_NAME_12_ENTRNM_PROPERTY_NAME, SZ_VALUE_12_TSTRING_PROPERTY_NAME, SZ_NAME_13_ENTRNM_PROPERTY_NAME, SZ_VALUE_13_TSTRING_PROPERTY_NAME, SZ_NAME_14_ENTRNM_PROPERTY_NAME, SZ_VALUE_14_TSTRING_PROPERTY_NAME, SZ_NAME_15_ENTRNM_PROPERTY_NAME, SZ_VALUE_15_TSTRING_PROPERTY_NAME, SZ_NAME_16_ENTRNM_PROPERTY_NAME, SZ_VALUE_16_TSTRING_PROPERTY_NAME, SZ_NAME_17_ENTRNM_PROPERTY_NAME, SZ_VALUE_17_TSTRING_PROPERTY_NAME, SZ_NAME_18_ENTRNM_PROPERTY_NAME, SZ_VALUE_18_TSTRING_PROPERTY_NAME, SZ_NAME_19_ENTRNM_PROPERTY_NAME, SZ_VALUE_19_TSTRING_PROPERTY_NAME, SZ_NAME_20_ENTRNM_PROPERTY_NAME, SZ_VALUE_20_TSTRING_PROPERTY_NAME, SZ_OUTPUT_STRING_REPTEXT_PROPERTY_NAME, SZ_OUT_NAME_1_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_1_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_2_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_2_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_3_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_3_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_4_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_4_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_5_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_5_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_6_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_6_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_7_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_7_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_8_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_8_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_9_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_9_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_10_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_10_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_11_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_11_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_12_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_12_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_13_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_13_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_14_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_14_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_15_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_15_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_16_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_16_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_17_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_17_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_18_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_18_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_19_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_19_TSTRING_PROPERTY_NAME, SZ_OUT_NAME_20_ENTRNM_PROPERTY_NAME, SZ_OUT_VALUE_20_TSTRING_PROPERTY_NAME};
	/**
	 * Item ids run from 1 to 88 and are always one more than the array position. For example,
	 * position 0 (szName_FUNCNM) gets id 1, position 47 (the output text) gets id 48, and position
	 * 87 (the last output value) gets id 88. A property added in the middle would shift the id of
	 * every later entry unless these numbers are set by hand.
	 */
	final private static int[] ITEM_IDS = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,86,87,88};
	/**
	 * The array is typed Object[], but every entry here is a String. Only positions 1 to 3 hold
	 * non-empty text; the other 85 entries are the empty string. The layout counts 4 values on the
	 * first line, 10 on each of the next eight lines and 4 on the last, which gives 4 + 80 + 4 =
	 * 88 and matches the other two arrays.
	 */
	private static final Object[] DEFAULT_VALUES = {"", "ORCH", "JSON", "JSON",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", ""};
	/**
	 * This field must stay below the three arrays. Static initializers run in text order, and
	 * array fields are never compile-time constants. An INSTANCE declared above them would run the
	 * constructor while ALL_PROPERTY_NAMES, ITEM_IDS and DEFAULT_VALUES were still null. Building
	 * it during class initialization also means every thread that calls getInstance sees the
	 * finished object without extra locking. Java finishes a class's static initialization before
	 * any other thread can use its statics.
	 */
	final private static D98ORCHMetadata INSTANCE = new D98ORCHMetadata();
	
	
	/*
	 * Private constructor
	 */
	private D98ORCHMetadata() {
		// The structure name "D98ORCH" and the three arrays go to the superclass in one call. The
		// superclass sees exactly the positions, ids and defaults listed above, in the same order.
		super("D98ORCH", ALL_PROPERTY_NAMES, ITEM_IDS, DEFAULT_VALUES);
	}
	
	/*
	 * Return the instance of the DS metadata for D98ORCH.
	 */
	public static D98ORCHMetadata getInstance() {
			// Returns the object built during class initialization. Each call yields the same
			// reference, so callers may compare instances with == and may share the object freely
			// across threads.
			return INSTANCE;
	}
	
	/*
	 * When java performs deserialization, the readResolve method is called on the deserialized object. When called
	 * on D98ORCHMetadata, the deserialized object is replaced with the result of the getInstance method
	 * which is the only instance of D98ORCHMetadata in the VM.
	 */
	private Object readResolve() throws ObjectStreamException {
			// When serialization calls this method, the deserialized copy and any field values
			// read from the stream are dropped. The caller then gets the running class's instance,
			// whose layout comes from the static arrays above and not from the stream. Java
			// serialization finds readResolve even though it is private, so its access level must
			// not change the behaviour.
			return getInstance();
	}


}
