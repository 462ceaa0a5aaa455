/*
 * Describes table F9654 with prefix "DL" as 16 JDBField column handles, the FIELDS array that
 * orders them, and SPECS, which holds one data dictionary entry per field followed by a closing
 * JDBTableSpec. Class initialization creates one instance, and getInstance returns it. These
 * fields take only a column name, not the table instance, so their construction does not depend on
 * INSTANCE being built first. SPECS still needs FIELDS declared above it.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F9654 extends com.brivoza.database.base.JDBTable {

	/**
	 * Built before the TABLE_NAME declaration runs, which works because TABLE_NAME is a
	 * compile-time constant inlined into the constructor call.
	 */
	private static final F9654 INSTANCE = new F9654();

	public static final String TABLE_NAME = "F9654";

	private static final String TABLE_PREFIX = "DL";

	/**
	 * LOCAT and PARLOC share the spec pair (15, 2).
	 */
	public static final JDBField LOCATE_FIELD = new JDBField("LOCAT");

	public static final JDBField DL01_FIELD = new JDBField("DL01");

	public static final JDBField LOCCDE_FIELD = new JDBField("LOCCDE");

	public static final JDBField PARENT_LOCATE_FIELD = new JDBField("PARLOC");

	public static final JDBField LOCDEV_FIELD = new JDBField("LOCDEV");

	/**
	 * The three numeric future fields get (5, 9) and the three alpha ones get (10, 2).
	 */
	public static final JDBField FUTURE_NUMERIC1_FIELD = new JDBField("DLFNUM1");

	public static final JDBField FUTURE_NUMERIC2_FIELD = new JDBField("DLFNUM2");

	public static final JDBField FUTURE_NUMERIC3_FIELD = new JDBField("DLFNUM3");

	public static final JDBField FUTURE_ALPHA1_FIELD = new JDBField("DLFALPH1");

	public static final JDBField FUTURE_ALPHA2_FIELD = new JDBField("DLFALPH2");

	public static final JDBField FUTURE_ALPHA3_FIELD = new JDBField("DLFALPH3");

	public static final JDBField USER_ID_FIELD = new JDBField("USER");

	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

	public static final JDBField WORKSTATION_ID_FIELD = new JDBField("JOBN");

	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField(
			"UPMT");

	/**
	 * The SPECS entries follow this same order, and JDBTableSpec receives this array as the
	 * table's field list.
	 */
	public static final JDBField[] FIELDS = { LOCATE_FIELD, DL01_FIELD,
			LOCCDE_FIELD, PARENT_LOCATE_FIELD, LOCDEV_FIELD,
			FUTURE_NUMERIC1_FIELD, FUTURE_NUMERIC2_FIELD, FUTURE_NUMERIC3_FIELD,
			FUTURE_ALPHA1_FIELD, FUTURE_ALPHA2_FIELD, FUTURE_ALPHA3_FIELD,
			USER_ID_FIELD, PROGRAM_ID_FIELD, WORKSTATION_ID_FIELD,
			DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD };

	private static final Object[] SPECS = {
			new JDBDataDictionarySpec(LOCATE_FIELD, 15,
					2),
			new JDBDataDictionarySpec(DL01_FIELD, 30,
					2),
			new JDBDataDictionarySpec(LOCCDE_FIELD, 3,
					2),
			new JDBDataDictionarySpec(PARENT_LOCATE_FIELD, 15,
					2),
			new JDBDataDictionarySpec(LOCDEV_FIELD, 1,
					1),
			new JDBDataDictionarySpec(FUTURE_NUMERIC1_FIELD, 5,
					9),
			new JDBDataDictionarySpec(FUTURE_NUMERIC2_FIELD, 5,
					9),
			new JDBDataDictionarySpec(FUTURE_NUMERIC3_FIELD, 5,
					9),
			new JDBDataDictionarySpec(FUTURE_ALPHA1_FIELD, 10,
					2),
			new JDBDataDictionarySpec(FUTURE_ALPHA2_FIELD, 10,
					2),
			new JDBDataDictionarySpec(FUTURE_ALPHA3_FIELD, 10,
					2),
			new JDBDataDictionarySpec(USER_ID_FIELD, 10,
					2),
			new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10,
					2),
			new JDBDataDictionarySpec(WORKSTATION_ID_FIELD, 10,
					2),
			new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6,
					11),
			new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6,
					9),
			new JDBTableSpec(F9654.TABLE_NAME, F9654.TABLE_PREFIX, F9654.FIELDS) };

	private F9654() {
		super(TABLE_NAME);
	}

	public static F9654 getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the shared array itself: 16 field entries, then the table spec, 17 in all.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
