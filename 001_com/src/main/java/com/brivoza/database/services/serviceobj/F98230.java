/*
 * Describes one database table, F98230, as a fixed set of named columns, with a data dictionary
 * spec for each column and a table spec, and exposes one shared instance of it. The column
 * constants are built first and then gathered into FIELDS. SPECS pairs each column with two
 * integers and ends with a JDBTableSpec that ties TABLE_NAME, the SS prefix and FIELDS together.
 * Callers reach the table through getInstance and the spec list through getSpecs, and the class
 * keeps no per-instance state beyond what the JDBTable constructor receives.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

@SuppressWarnings("unused")
public class F98230 extends JDBTable {
	/**
	 * Created eagerly during class initialization, before the JDBField constants and SPECS further
	 * down have been assigned, so the constructor must not read any of them. It can use TABLE_NAME
	 * only because that is a compile-time String constant the compiler inlines.
	 */
	private static final F98230 INSTANCE = new F98230();	
	public static final String TABLE_NAME = "F98230";

	/****************** Fields ******************/

	private static final String TABLE_PREFIX = "SS";

	/**
	 * Each constant wraps a column name string, and the same object is referenced from both FIELDS
	 * and SPECS, so a new column has to be declared here and then added to both arrays.
	 */
	public static final JDBField OMW_USER_FIELD = new JDBField("OMWUSER");
	public static final JDBField SYSTEM_SETTING_FIELD = new JDBField("OMWSET");
	public static final JDBField SYSTEM_SETTING_SEQ_FIELD = new JDBField("OMWSEQ");
	public static final JDBField SET_FLAG_FIELD = new JDBField("OMWSTFG");
	public static final JDBField SET_FLAG_2_FIELD = new JDBField("OMWSTFG2");
	public static final JDBField SET_STRING_FIELD = new JDBField("OMWSTSTR");
	public static final JDBField SET_STRING_2_FIELD = new JDBField("OMWSTSTR2");
	public static final JDBField SET_DATE_FIELD = new JDBField("OMWSTD");
	public static final JDBField SET_DATE_2_FIELD = new JDBField("OMWSTD2");
	public static final JDBField SET_NUMBER_FIELD = new JDBField("OMWSTN");
	public static final JDBField SET_NUMBER_2_FIELD = new JDBField("OMWSTN2");
	public static final JDBField OMWSSS1_FIELD = new JDBField("OMWSSS1");
	public static final JDBField OMWSSS2_FIELD = new JDBField("OMWSSS2");
	public static final JDBField OMWSSS3_FIELD = new JDBField("OMWSSS3");
	public static final JDBField OMWSSS4_FIELD = new JDBField("OMWSSS4");
	public static final JDBField OMWSSD1_FIELD = new JDBField("OMWSSD1");
	public static final JDBField OMWSSD2_FIELD = new JDBField("OMWSSD2");
	public static final JDBField OMWSSN1_FIELD = new JDBField("OMWSSN1");
	public static final JDBField OMWSSN2_FIELD = new JDBField("OMWSSN2");
	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");
	public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
	public static final JDBField USER_ID_FIELD = new JDBField("USER");
	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");
	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");
	public static final JDBField TIME_ZONES_FIELD = new JDBField("TIMEZONES");
	public static final JDBField DSAVNAME_FIELD = new JDBField("DSAVNAME");
	
	/**
	 * Holds all 26 column constants in declaration order and is passed unchanged to the
	 * JDBTableSpec at the end of SPECS; the trailing comma is legal Java and adds no element.
	 */
	public static final JDBField[] FIELDS = {
		OMW_USER_FIELD,			
		SYSTEM_SETTING_FIELD,
		SYSTEM_SETTING_SEQ_FIELD,
		SET_FLAG_FIELD,
		SET_FLAG_2_FIELD,
		SET_STRING_FIELD,
		SET_STRING_2_FIELD,
		SET_DATE_FIELD,
		SET_DATE_2_FIELD,
		SET_NUMBER_FIELD,
		SET_NUMBER_2_FIELD,
		OMWSSS1_FIELD,
		OMWSSS2_FIELD,
		OMWSSS3_FIELD,
		OMWSSS4_FIELD,
		OMWSSD1_FIELD,
		OMWSSD2_FIELD,
		OMWSSN1_FIELD,
		OMWSSN2_FIELD,
		PROGRAM_ID_FIELD,
		MACHINE_KEY_FIELD,
		USER_ID_FIELD,
		DATE_UPDATED_FIELD,
		TIME_LAST_UPDATED_FIELD,
		TIME_ZONES_FIELD,
		DSAVNAME_FIELD,
	};

	/**
	 * Holds one JDBDataDictionarySpec per column, in the same order as FIELDS, followed by a
	 * single JDBTableSpec as the last element; the array is typed Object because it mixes these
	 * two spec classes.
	 */
	private static final Object SPECS[] = {
		new JDBDataDictionarySpec(OMW_USER_FIELD, 10, 2),
		new JDBDataDictionarySpec(SYSTEM_SETTING_FIELD, 5, 2),
		new JDBDataDictionarySpec(SYSTEM_SETTING_SEQ_FIELD, 11, 9),
		new JDBDataDictionarySpec(SET_FLAG_FIELD, 1, 1),
		new JDBDataDictionarySpec(SET_FLAG_2_FIELD, 1, 1),
		new JDBDataDictionarySpec(SET_STRING_FIELD, 30, 2),
		new JDBDataDictionarySpec(SET_STRING_2_FIELD, 30, 2),
		new JDBDataDictionarySpec(SET_DATE_FIELD, 6, 11),
		new JDBDataDictionarySpec(SET_DATE_2_FIELD, 6, 11),
		new JDBDataDictionarySpec(SET_NUMBER_FIELD, 15, 9),
		new JDBDataDictionarySpec(SET_NUMBER_2_FIELD, 15, 9),
		new JDBDataDictionarySpec(OMWSSS1_FIELD, 30, 2),
		new JDBDataDictionarySpec(OMWSSS2_FIELD, 30, 2),
		new JDBDataDictionarySpec(OMWSSS3_FIELD, 30, 2),
		new JDBDataDictionarySpec(OMWSSS4_FIELD, 30, 2),
		new JDBDataDictionarySpec(OMWSSD1_FIELD, 6, 11),
		new JDBDataDictionarySpec(OMWSSD2_FIELD, 6, 11),
		new JDBDataDictionarySpec(OMWSSN1_FIELD, 11, 9),
		new JDBDataDictionarySpec(OMWSSN2_FIELD, 11, 9),
		new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
		new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
		new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
		new JDBDataDictionarySpec(TIME_ZONES_FIELD, 2, 2),
		new JDBDataDictionarySpec(DSAVNAME_FIELD, 10, 2),

		new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
	};

	/**************** Construct/get Instances ****************/

	private F98230() {
		// Passes only the table name to JDBTable, while the column layout is described through
		// SPECS.
		super(TABLE_NAME);
	}

	public static F98230 getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the static array itself, so every caller sees the same 27 entries.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
