/*
 * Describes table F98825 as fourteen named columns with data dictionary specs under the UP prefix,
 * and exposes a single shared instance plus its spec list. Column constants feed FIELDS, FIELDS
 * feeds the closing JDBTableSpec in SPECS, and getInstance and getSpecs hand out these static
 * objects without building anything new.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

@SuppressWarnings("unused")
public class F98825 extends JDBTable {
	/**
	 * Built during class initialization ahead of the column constants, so the constructor may use
	 * only the inlined TABLE_NAME constant, never FIELDS or SPECS.
	 */
	private static final F98825 INSTANCE = new F98825();	
	public static final String TABLE_NAME = "F98825";

	/****************** Fields ******************/

	private static final String TABLE_PREFIX = "UP";

	public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
	public static final JDBField PACKAGE_NAME_FIELD = new JDBField("JDEPKGNM");
	public static final JDBField PATHCODE_FIELD = new JDBField("PATHCD");
	public static final JDBField PACKAGE_STATUS_FIELD = new JDBField("INPKST");
	public static final JDBField DEPLOY_DATE_FIELD = new JDBField("DEPLDATE");
	public static final JDBField DEPLOY_TIME_FIELD = new JDBField("DEPLTIME");
	public static final JDBField MANDATORY_INSTALL_FIELD = new JDBField("DPLCD01");
	public static final JDBField PUSH_INSTALL_STATUS_FIELD = new JDBField("DPLCD02");
	public static final JDBField ENABLE_PUSH_FIELD = new JDBField("DPLCD03");
	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");
	public static final JDBField JOB_NUMBER_FIELD = new JDBField("JOBN");
	public static final JDBField USER_ID_FIELD = new JDBField("USER");
	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");
	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");
	
	/**
	 * The JDBDataDictionarySpec entries below list these same fourteen columns in the same order.
	 */
	public static final JDBField[] FIELDS = {
		MACHINE_KEY_FIELD,			
		PACKAGE_NAME_FIELD,
		PATHCODE_FIELD,
		PACKAGE_STATUS_FIELD,
		DEPLOY_DATE_FIELD,
		DEPLOY_TIME_FIELD,
		MANDATORY_INSTALL_FIELD,
		PUSH_INSTALL_STATUS_FIELD,
		ENABLE_PUSH_FIELD,
		PROGRAM_ID_FIELD,
		JOB_NUMBER_FIELD,
		USER_ID_FIELD,
		DATE_UPDATED_FIELD,
		TIME_LAST_UPDATED_FIELD,
	};

	/**
	 * Holds one spec per column, each pairing the column with two integers, and the JDBTableSpec
	 * closes the array, which is why its element type is Object.
	 */
	private static final Object SPECS[] = {
		new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
		new JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
		new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
		new JDBDataDictionarySpec(PACKAGE_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(DEPLOY_DATE_FIELD, 6, 11),
		new JDBDataDictionarySpec(DEPLOY_TIME_FIELD, 7, 9),
		new JDBDataDictionarySpec(MANDATORY_INSTALL_FIELD, 4, 2),
		new JDBDataDictionarySpec(PUSH_INSTALL_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(ENABLE_PUSH_FIELD, 4, 2),
		new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(JOB_NUMBER_FIELD, 10, 2),
		new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
		new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),

		new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
	};

	/**************** Construct/get Instances ****************/

	private F98825() {
		// Registers the table with JDBTable under its name only, while the columns are described
		// through SPECS.
		super(TABLE_NAME);
	}

	public static F98825 getInstance() {
		return INSTANCE;
	}

	public static Object[] getSpecs() {
		return SPECS;
	}
}
