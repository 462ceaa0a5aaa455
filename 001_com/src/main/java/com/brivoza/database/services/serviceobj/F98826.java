/*
 * Describes table F98826 as thirty named columns with data dictionary specs under the UP prefix,
 * and exposes one shared instance and its spec list. It repeats every column of F98825 and adds
 * port, usage, install date, time and status columns, plus eight numbered MMFNUM and MMFALPH
 * columns. Data flows one way at class initialization: column constants go into FIELDS, FIELDS
 * goes into the JDBTableSpec at the end of SPECS, and getInstance and getSpecs return those static
 * objects.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

@SuppressWarnings("unused")
public class F98826 extends JDBTable {
	/**
	 * Created while the class initializes, before the thirty column constants and SPECS are
	 * assigned, so the constructor can rely only on TABLE_NAME, which the compiler inlines as a
	 * constant.
	 */
	private static final F98826 INSTANCE = new F98826();	
	public static final String TABLE_NAME = "F98826";

	/****************** Fields ******************/

	private static final String TABLE_PREFIX = "UP";

	public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
	public static final JDBField PACKAGE_NAME_FIELD = new JDBField("JDEPKGNM");
	public static final JDBField PATHCODE_FIELD = new JDBField("PATHCD");
	public static final JDBField PACKAGE_STATUS_FIELD = new JDBField("INPKST");
	/**
	 * The first of the columns this table adds over F98825; the shared columns keep the same names
	 * and the same spec numbers in both classes.
	 */
	public static final JDBField PORT_NUMBER_FIELD = new JDBField("PORTNUM");
	public static final JDBField USASGE_FIELD = new JDBField("USAGE");
	public static final JDBField DEPLOY_DATE_FIELD = new JDBField("DEPLDATE");
	public static final JDBField DEPLOY_TIME_FIELD = new JDBField("DEPLTIME");
	public static final JDBField MANDATORY_INSTALL_FIELD = new JDBField("DPLCD01");
	public static final JDBField PUSH_INSTALL_STATUS_FIELD = new JDBField("DPLCD02");
	public static final JDBField ENABLE_PUSH_FIELD = new JDBField("DPLCD03");
	public static final JDBField INSTALL_PKG_DATE_FIELD = new JDBField("INPKDT");
	public static final JDBField INSTALL_PKG_TIME_FIELD = new JDBField("INPKTM");
	public static final JDBField INSTALL_DATE_STATUS_FIELD = new JDBField("INDTST");
	public static final JDBField INSTALL_HELPS_STATUS_FIELD = new JDBField("INHPST");
	public static final JDBField INSTALL_SYSTEM_STATUS_FIELD = new JDBField("INSYST");
	public static final JDBField INSTALL_COMPONENT_STATUS_FIELD = new JDBField("INCOMST");
	/**
	 * MMFNUM1 to MMFNUM3 get identical specs, while MMFNUM4 and MMFALPH4 get a larger first number
	 * than the rest of their groups (15 against 5, and 20 against 10).
	 */
	public static final JDBField FUTURE_NUMERIC1_FIELD = new JDBField("MMFNUM1");
	public static final JDBField FUTURE_NUMERIC2_FIELD = new JDBField("MMFNUM2");
	public static final JDBField FUTURE_NUMERIC3_FIELD = new JDBField("MMFNUM3");
	public static final JDBField FUTURE_NUMERIC4_FIELD = new JDBField("MMFNUM4");
	public static final JDBField FUTURE_ALPHA1_FIELD = new JDBField("MMFALPH1");
	public static final JDBField FUTURE_ALPHA2_FIELD = new JDBField("MMFALPH2");
	public static final JDBField FUTURE_ALPHA3_FIELD = new JDBField("MMFALPH3");
	public static final JDBField FUTURE_ALPHA4_FIELD = new JDBField("MMFALPH4");
	public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");
	public static final JDBField JOB_NUMBER_FIELD = new JDBField("JOBN");
	public static final JDBField USER_ID_FIELD = new JDBField("USER");
	public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");
	public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");
	
	/**
	 * Lists all thirty column constants once, in declaration order, and the JDBDataDictionarySpec
	 * entries below follow the same order.
	 */
	public static final JDBField[] FIELDS = {
		MACHINE_KEY_FIELD,			
		PACKAGE_NAME_FIELD,
		PATHCODE_FIELD,
		PACKAGE_STATUS_FIELD,
		PORT_NUMBER_FIELD,
		USASGE_FIELD,
		DEPLOY_DATE_FIELD,
		DEPLOY_TIME_FIELD,
		MANDATORY_INSTALL_FIELD,
		PUSH_INSTALL_STATUS_FIELD,
		ENABLE_PUSH_FIELD,
		INSTALL_PKG_DATE_FIELD,
		INSTALL_PKG_TIME_FIELD,
		INSTALL_DATE_STATUS_FIELD,
		INSTALL_HELPS_STATUS_FIELD,
		INSTALL_SYSTEM_STATUS_FIELD,
		INSTALL_COMPONENT_STATUS_FIELD,
		FUTURE_NUMERIC1_FIELD,
		FUTURE_NUMERIC2_FIELD,
		FUTURE_NUMERIC3_FIELD,
		FUTURE_NUMERIC4_FIELD,
		FUTURE_ALPHA1_FIELD,
		FUTURE_ALPHA2_FIELD,
		FUTURE_ALPHA3_FIELD,
		FUTURE_ALPHA4_FIELD,
		PROGRAM_ID_FIELD,
		JOB_NUMBER_FIELD,
		USER_ID_FIELD,
		DATE_UPDATED_FIELD,
		TIME_LAST_UPDATED_FIELD,
	};

	/**
	 * Holds thirty-one elements in all: thirty column specs, each a field and two integers, then
	 * one JDBTableSpec built from TABLE_NAME, TABLE_PREFIX and FIELDS.
	 */
	private static final Object SPECS[] = {
		new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
		new JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
		new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
		new JDBDataDictionarySpec(PACKAGE_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(PORT_NUMBER_FIELD, 5, 9),
		new JDBDataDictionarySpec(USASGE_FIELD, 2, 2),
		new JDBDataDictionarySpec(DEPLOY_DATE_FIELD, 6, 11),
		new JDBDataDictionarySpec(DEPLOY_TIME_FIELD, 7, 9),
		new JDBDataDictionarySpec(MANDATORY_INSTALL_FIELD, 4, 2),
		new JDBDataDictionarySpec(PUSH_INSTALL_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(ENABLE_PUSH_FIELD, 4, 2),
		new JDBDataDictionarySpec(INSTALL_PKG_DATE_FIELD, 6, 11),
		new JDBDataDictionarySpec(INSTALL_PKG_TIME_FIELD, 6, 9),
		new JDBDataDictionarySpec(INSTALL_DATE_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(INSTALL_HELPS_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(INSTALL_SYSTEM_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(INSTALL_COMPONENT_STATUS_FIELD, 4, 2),
		new JDBDataDictionarySpec(FUTURE_NUMERIC1_FIELD, 5, 9),
		new JDBDataDictionarySpec(FUTURE_NUMERIC2_FIELD, 5, 9),
		new JDBDataDictionarySpec(FUTURE_NUMERIC3_FIELD, 5, 9),
		new JDBDataDictionarySpec(FUTURE_NUMERIC4_FIELD, 15, 9),
		new JDBDataDictionarySpec(FUTURE_ALPHA1_FIELD, 10, 2),
		new JDBDataDictionarySpec(FUTURE_ALPHA2_FIELD, 10, 2),
		new JDBDataDictionarySpec(FUTURE_ALPHA3_FIELD, 10, 2),
		new JDBDataDictionarySpec(FUTURE_ALPHA4_FIELD, 20, 2),
		new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(JOB_NUMBER_FIELD, 10, 2),
		new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
		new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
		new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),

		new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
	};

	/**************** Construct/get Instances ****************/

	private F98826() {
		// Passes only the table name to JDBTable, while the column layout is kept in SPECS.
		super(TABLE_NAME);
	}

	/**
	 * Returns the instance made during class initialization, so every call gives the same object.
	 */
	public static F98826 getInstance() {
		return INSTANCE;
	}

	/**
	 * Hands out the static SPECS array itself, the same reference on every call.
	 */
	public static Object[] getSpecs() {
		return SPECS;
	}
}
