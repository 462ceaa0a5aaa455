package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Describes table F98223 in the same shape as the other serviceobj tables: a single instance plus
 * static FIELDS and SPECS arrays. The 20 entries in FIELDS must match, in order, the first 20
 * dictionary specs in SPECS, with the JDBTableSpec (prefix "AA") last. OMWOT and OMWAC also appear
 * in F98222, but here they are separate JDBField objects with different constant names
 * (OBJECT_TYPE_FIELD, ACTION_CODE_FIELD).
 */
public class F98223 extends JDBTable {

    /**
     * Singleton instance
     */
    private static final F98223 INSTANCE = new F98223();

    /**
     * the table name used to setup this table object.
     */
    public static final String TABLE_NAME = "F98223";

    /**
     * the table prefix used by this table.
     */
    private static final String TABLE_PREFIX = "AA";

    /**
     *   JD Edwards Field Name: OMWPS - Project Status Constant representing the column name in the database.
     */
    public static final JDBField PROJECT_STATUS_FIELD = new JDBField("OMWPS");

    /**
     *   JD Edwards Field Name: OMWUR - User Role Constant representing the column name in the database.
     */
    public static final JDBField USER_ROLE_FIELD = new JDBField("OMWUR");

    /**
     *   JD Edwards Field Name: OMWOT - Object Type Constant representing the column name in the database.
     */
    public static final JDBField OBJECT_TYPE_FIELD = new JDBField("OMWOT");

    /**
     *   JD Edwards Field Name: OMWAC - Action Code Constant representing the column name in the database.
     */
    public static final JDBField ACTION_CODE_FIELD = new JDBField("OMWAC");

    /**
     *   JD Edwards Field Name: OMWAAS1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAS1_FIELD = new JDBField("OMWAAS1");

    /**
     *   JD Edwards Field Name: OMWAAS2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAS2_FIELD = new JDBField("OMWAAS2");

    /**
     *   JD Edwards Field Name: OMWAAS3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAS3_FIELD = new JDBField("OMWAAS3");

    /**
     *   JD Edwards Field Name: OMWAAD1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAD1_FIELD = new JDBField("OMWAAD1");

    /**
     *   JD Edwards Field Name: OMWAAD2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAD2_FIELD = new JDBField("OMWAAD2");

    /**
     *   JD Edwards Field Name: OMWAAD3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAD3_FIELD = new JDBField("OMWAAD3");

    /**
     *   JD Edwards Field Name: OMWAAN1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAN1_FIELD = new JDBField("OMWAAN1");

    /**
     *   JD Edwards Field Name: OMWAAN2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAN2_FIELD = new JDBField("OMWAAN2");

    /**
     *   JD Edwards Field Name: OMWAAN3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWAAN3_FIELD = new JDBField("OMWAAN3");

    /**
     *   JD Edwards Field Name: PID - Program ID Constant representing the column name in the database.
     */
    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    /**
     *   JD Edwards Field Name: MKEY - Machine Key Constant representing the column name in the database.
     */
    public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");

    /**
     *   JD Edwards Field Name: USER - User ID Constant representing the column name in the database.
     */
    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    /**
     *   JD Edwards Field Name: UPMJ - Date Updated Constant representing the column name in the database.
     */
    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    /**
     *   JD Edwards Field Name: UPMT - Time Last Updated Constant representing the column name in the database.
     */
    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    /**
     *   JD Edwards Field Name: TIMEZONES - Time Zones Constant representing the column name in the database.
     */
    public static final JDBField TIME_ZONES_FIELD = new JDBField("TIMEZONES");

    /**
     *   JD Edwards Field Name: DSAVNAME - Constant representing the column name in the database.
     */
    public static final JDBField DSAVNAME_FIELD = new JDBField("DSAVNAME");

    /**
     * all fields array.
     */
    public static final JDBField[] FIELDS = new JDBField[]{PROJECT_STATUS_FIELD, USER_ROLE_FIELD, OBJECT_TYPE_FIELD, ACTION_CODE_FIELD, OMWAAS1_FIELD, OMWAAS2_FIELD, OMWAAS3_FIELD, OMWAAD1_FIELD, OMWAAD2_FIELD, OMWAAD3_FIELD, OMWAAN1_FIELD, OMWAAN2_FIELD, OMWAAN3_FIELD, PROGRAM_ID_FIELD, MACHINE_KEY_FIELD, USER_ID_FIELD, DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, TIME_ZONES_FIELD, DSAVNAME_FIELD};

    /**
     * the spec objects that describe this table.
     */
    private static final Object[] SPECS = {
            // define the data dictionary entries (field, length, type code);
            new JDBDataDictionarySpec(PROJECT_STATUS_FIELD, 5, 2),
            new JDBDataDictionarySpec(USER_ROLE_FIELD, 5, 2),
            new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 10, 2),
            new JDBDataDictionarySpec(ACTION_CODE_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWAAS1_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWAAS2_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWAAS3_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWAAD1_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWAAD2_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWAAD3_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWAAN1_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWAAN2_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWAAN3_FIELD, 11, 9),
            new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
            new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
            new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
            new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
            new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
            new JDBDataDictionarySpec(TIME_ZONES_FIELD, 2, 2),
            new JDBDataDictionarySpec(DSAVNAME_FIELD, 10, 2),

            new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS),

    };

    /**
     * private constructor.
     */
    private F98223() {
        // This is called while INSTANCE is being initialized, before FIELDS and SPECS are
        // assigned. Only the constant TABLE_NAME may be used here; reading any non-constant static
        // field would yield null.
        super(TABLE_NAME);
    }

    /**
     * Get Singleton instance.
     */
    public static F98223 getInstance() {
        // Returns the one instance created at class load. Repeated calls return the same
        // reference.
        return INSTANCE;
    }

    /**
     * gets static array of Specs for this table.
     *
     * @return Object[] - array of specs.
     */
    public static Object[] getSpecs() {
        // Returns the shared static array without copying it, so any change made to its elements
        // affects every caller. Its length is FIELDS.length + 1 = 21, with the table spec at index
        // 20.
        return SPECS;
    }
}
