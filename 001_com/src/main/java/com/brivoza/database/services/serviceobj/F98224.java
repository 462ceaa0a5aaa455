package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Describes table F98224 with a single instance and static field and spec arrays. FIELDS holds 26
 * columns, and SPECS holds one dictionary spec for each, in the same order, then the JDBTableSpec
 * with prefix "SR". The numbered OMWSMD columns in FIELDS are 1, 2, 4 and 5. Any added column must
 * be inserted at the same position in both FIELDS and SPECS so the lists stay aligned.
 */
public class F98224 extends JDBTable {

    /**
     * Singleton instance
     */
    private static final F98224 INSTANCE = new F98224();

    /**
     * the table name used to setup this table object.
     */
    public static final String TABLE_NAME = "F98224";

    /**
     * the table prefix used by this table.
     */
    private static final String TABLE_PREFIX = "SR";

    /**
     *   JD Edwards Field Name: OMWFPS - From Project Status Constant representing the column name in the database.
     */
    public static final JDBField FROM_PROJECT_STATUS_FIELD = new JDBField("OMWFPS");

    /**
     *   JD Edwards Field Name: OMWTPS - To Project Status Constant representing the column name in the database.
     */
    public static final JDBField TO_PROJECT_STATUS_FIELD = new JDBField("OMWTPS");

    /**
     *   JD Edwards Field Name: OMWUSER - Project User Constant representing the column name in the database.
     */
    public static final JDBField PROJECT_USER_FIELD = new JDBField("OMWUSER");

    /**
     *   JD Edwards Field Name: OMWSARF - From SAR Status Constant representing the column name in the database.
     */
    public static final JDBField FROM_SAR_STATUS_FIELD = new JDBField("OMWSARF");

    /**
     *   JD Edwards Field Name: OMWSART - To SAR Status Constant representing the column name in the database.
     */
    public static final JDBField TO_SAR_STATUS_FIELD = new JDBField("OMWSART");

    /**
     *   JD Edwards Field Name: OMWACTFLG - Active Flag Constant representing the column name in the database.
     */
    public static final JDBField ACTIVE_FLAG_FIELD = new JDBField("OMWACTFLG");

    /**
     *   JD Edwards Field Name: OMWSMS1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMS1_FIELD = new JDBField("OMWSMS1");

    /**
     *   JD Edwards Field Name: OMWSMS2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMS2_FIELD = new JDBField("OMWSMS2");

    /**
     *   JD Edwards Field Name: OMWSMS3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMS3_FIELD = new JDBField("OMWSMS3");

    /**
     *   JD Edwards Field Name: OMWSMS4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMS4_FIELD = new JDBField("OMWSMS4");

    /**
     *   JD Edwards Field Name: OMWSMD1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMD1_FIELD = new JDBField("OMWSMD1");

    /**
     *   JD Edwards Field Name: OMWSMD2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMD2_FIELD = new JDBField("OMWSMD2");

    /**
     *   JD Edwards Field Name: OMWSMD4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMD4_FIELD = new JDBField("OMWSMD4");

    /**
     *   JD Edwards Field Name: OMWSMD5 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMD5_FIELD = new JDBField("OMWSMD5");

    /**
     *   JD Edwards Field Name: OMWSMN1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMN1_FIELD = new JDBField("OMWSMN1");

    /**
     *   JD Edwards Field Name: OMWSMN2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMN2_FIELD = new JDBField("OMWSMN2");

    /**
     *   JD Edwards Field Name: OMWSMN3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMN3_FIELD = new JDBField("OMWSMN3");

    /**
     *   JD Edwards Field Name: OMWSMN4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMN4_FIELD = new JDBField("OMWSMN4");

    /**
     *   JD Edwards Field Name: OMWSMN5 - Constant representing the column name in the database.
     */
    public static final JDBField OMWSMN5_FIELD = new JDBField("OMWSMN5");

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
    public static final JDBField[] FIELDS = new JDBField[]{FROM_PROJECT_STATUS_FIELD, TO_PROJECT_STATUS_FIELD, PROJECT_USER_FIELD, FROM_SAR_STATUS_FIELD, TO_SAR_STATUS_FIELD, ACTIVE_FLAG_FIELD, OMWSMS1_FIELD, OMWSMS2_FIELD, OMWSMS3_FIELD, OMWSMS4_FIELD, OMWSMD1_FIELD, OMWSMD2_FIELD, OMWSMD4_FIELD, OMWSMD5_FIELD, OMWSMN1_FIELD, OMWSMN2_FIELD, OMWSMN3_FIELD, OMWSMN4_FIELD, OMWSMN5_FIELD, PROGRAM_ID_FIELD, MACHINE_KEY_FIELD, USER_ID_FIELD, DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, TIME_ZONES_FIELD, DSAVNAME_FIELD};

    /**
     * the spec objects that describe this table.
     */
    private static final Object[] SPECS = {
            // define the data dictionary entries (field, length, type code);
            new JDBDataDictionarySpec(FROM_PROJECT_STATUS_FIELD, 5, 2),
            new JDBDataDictionarySpec(TO_PROJECT_STATUS_FIELD, 5, 2),
            new JDBDataDictionarySpec(PROJECT_USER_FIELD, 10, 2),
            new JDBDataDictionarySpec(FROM_SAR_STATUS_FIELD, 5, 2),
            new JDBDataDictionarySpec(TO_SAR_STATUS_FIELD, 5, 2),
            new JDBDataDictionarySpec(ACTIVE_FLAG_FIELD, 1, 1),
            new JDBDataDictionarySpec(OMWSMS1_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWSMS2_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWSMS3_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWSMS4_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWSMD1_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWSMD2_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWSMD4_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWSMD5_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWSMN1_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWSMN2_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWSMN3_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWSMN4_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWSMN5_FIELD, 11, 9),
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
    private F98224() {
        // This runs during static initialization, before FIELDS and SPECS are assigned. Only the
        // inlined constant TABLE_NAME is available; any other static field read here would still
        // be null.
        super(TABLE_NAME);
    }

    /**
     * Get Singleton instance.
     */
    public static F98224 getInstance() {
        // Returns the eagerly created instance, which is the same reference on every call.
        return INSTANCE;
    }

    /**
     * gets static array of Specs for this table.
     *
     * @return Object[] - array of specs.
     */
    public static Object[] getSpecs() {
        // Returns the shared static array, not a copy. Its length is 27: 26 dictionary specs in
        // FIELDS order, then the table spec at index 26.
        return SPECS;
    }
}
