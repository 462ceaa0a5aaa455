package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Describes table F98222 to the database layer. There is one instance, and static spec data lists
 * every column. FIELDS and SPECS name the same columns in the same order: each field gets one
 * JDBDataDictionarySpec (field, length, type code), and a single JDBTableSpec comes last. A column
 * added to FIELDS needs a matching dictionary entry in SPECS, and the reverse, or the two lists
 * fall out of step. Fields with the same column name in other tables, such as OMWOT, PID, MKEY,
 * USER, UPMJ and UPMT, are separate JDBField objects built from the same string.
 */
public class F98222 extends JDBTable {

    /**
     * Singleton instance
     */
    private static final F98222 INSTANCE = new F98222();

    /**
     * the table name used to setup this table object.
     */
    public static final String TABLE_NAME = "F98222";

    /**
     * the table prefix used by this table.
     */
    private static final String TABLE_PREFIX = "PO";

    /**
     *   JD Edwards Field Name: OMWPRJID - Project ID Constant representing the column name in the database.
     */
    public static final JDBField PROJECT_ID_FIELD = new JDBField("OMWPRJID");

    /**
     *   JD Edwards Field Name: OMWOBJID - Project Object Constant representing the column name in the database.
     */
    public static final JDBField PROJECT_OBJ_FIELD = new JDBField("OMWOBJID");

    /**
     *   JD Edwards Field Name: OMWOT - Object Type Constant representing the column name in the database.
     */
    public static final JDBField OBJECT_TYPE_FIELD = new JDBField("OMWOT");

    /**
     *   JD Edwards Field Name: SRCRLS - Source Release Constant representing the column name in the database.
     */
    public static final JDBField SRC_RELEASE_FIELD = new JDBField("SRCRLS");

    /**
     *   JD Edwards Field Name: OMWUSER - User ID Constant representing the column name in the database.
     */
    public static final JDBField OMW_USER_FIELD = new JDBField("OMWUSER");

    /**
     *   JD Edwards Field Name: OMWMKEY - Machine Key Constant representing the column name in the database.
     */
    public static final JDBField OMW_MKEY_FIELD = new JDBField("OMWMKEY");

    /**
     *   JD Edwards Field Name: ENHV - Environment Constant representing the column name in the database.
     */
    public static final JDBField ENVIRONMENT_FIELD = new JDBField("ENHV");

    /**
     *   JD Edwards Field Name: PATHCD - Path Code Constant representing the column name in the database.
     */
    public static final JDBField PATH_CODE_FIELD = new JDBField("PATHCD");

    /**
     *   JD Edwards Field Name: DATS - Data Source Constant representing the column name in the database.
     */
    public static final JDBField DATA_SOURCE_FIELD = new JDBField("DATS");

    /**
     *   JD Edwards Field Name: OMWCHS - Constant representing the column name in the database.
     */
    public static final JDBField OMWCHS_FIELD = new JDBField("OMWCHS");

    /**
     *   JD Edwards Field Name: OMWOST - Constant representing the column name in the database.
     */
    public static final JDBField OMWOST_FIELD = new JDBField("OMWOST");

    /**
     *   JD Edwards Field Name: OMWOVS - Constant representing the column name in the database.
     */
    public static final JDBField OMWOVS_FIELD = new JDBField("OMWOVS");

    /**
     *   JD Edwards Field Name: OMWOBSDT - Constant representing the column name in the database.
     */
    public static final JDBField OMWOBSDT_FIELD = new JDBField("OMWOBSDT");

    /**
     *   JD Edwards Field Name: OMWCRTDT - Constant representing the column name in the database.
     */
    public static final JDBField OMWCRTDT_FIELD = new JDBField("OMWCRTDT");

    /**
     *   JD Edwards Field Name: OMWAC - Action Code Constant representing the column name in the database.
     */
    public static final JDBField OMWAC_FIELD = new JDBField("OMWAC");

    /**
     *   JD Edwards Field Name: OMWTC - Constant representing the column name in the database.
     */
    public static final JDBField OMWTC_FIELD = new JDBField("OMWTC");

    /**
     *   JD Edwards Field Name: OMWTCV - Constant representing the column name in the database.
     */
    public static final JDBField OMWTCV_FIELD = new JDBField("OMWTCV");

    /**
     *   JD Edwards Field Name: OMWPOS1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOS1_FIELD = new JDBField("OMWPOS1");

    /**
     *   JD Edwards Field Name: OMWPOS2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOS2_FIELD = new JDBField("OMWPOS2");

    /**
     *   JD Edwards Field Name: OMWPOS3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOS3_FIELD = new JDBField("OMWPOS3");

    /**
     *   JD Edwards Field Name: OMWPOS4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOS4_FIELD = new JDBField("OMWPOS4");

    /**
     *   JD Edwards Field Name: OMWPOS5 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOS5_FIELD = new JDBField("OMWPOS5");

    /**
     *   JD Edwards Field Name: OMWPOD1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOD1_FIELD = new JDBField("OMWPOD1");

    /**
     *   JD Edwards Field Name: OMWPOD2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOD2_FIELD = new JDBField("OMWPOD2");

    /**
     *   JD Edwards Field Name: OMWPOD3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOD3_FIELD = new JDBField("OMWPOD3");

    /**
     *   JD Edwards Field Name: OMWPOD4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOD4_FIELD = new JDBField("OMWPOD4");

    /**
     *   JD Edwards Field Name: OMWPOD5 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPOD5_FIELD = new JDBField("OMWPOD5");

    /**
     *   JD Edwards Field Name: OMWPON1 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPON1_FIELD = new JDBField("OMWPON1");

    /**
     *   JD Edwards Field Name: OMWPON2 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPON2_FIELD = new JDBField("OMWPON2");

    /**
     *   JD Edwards Field Name: OMWPON3 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPON3_FIELD = new JDBField("OMWPON3");

    /**
     *   JD Edwards Field Name: OMWPON4 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPON4_FIELD = new JDBField("OMWPON4");

    /**
     *   JD Edwards Field Name: OMWPON5 - Constant representing the column name in the database.
     */
    public static final JDBField OMWPON5_FIELD = new JDBField("OMWPON5");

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
    public static final JDBField[] FIELDS = new JDBField[]{PROJECT_ID_FIELD, PROJECT_OBJ_FIELD, OBJECT_TYPE_FIELD, SRC_RELEASE_FIELD, OMW_USER_FIELD, OMW_MKEY_FIELD, ENVIRONMENT_FIELD, PATH_CODE_FIELD, DATA_SOURCE_FIELD, OMWCHS_FIELD, OMWOST_FIELD, OMWOVS_FIELD, OMWOBSDT_FIELD, OMWCRTDT_FIELD, OMWAC_FIELD, OMWTC_FIELD, OMWTCV_FIELD, OMWPOS1_FIELD, OMWPOS2_FIELD, OMWPOS3_FIELD, OMWPOS4_FIELD, OMWPOS5_FIELD, OMWPOD1_FIELD, OMWPOD2_FIELD, OMWPOD3_FIELD, OMWPOD4_FIELD, OMWPOD5_FIELD, OMWPON1_FIELD, OMWPON2_FIELD, OMWPON3_FIELD, OMWPON4_FIELD, OMWPON5_FIELD, PROGRAM_ID_FIELD, MACHINE_KEY_FIELD, USER_ID_FIELD, DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, TIME_ZONES_FIELD, DSAVNAME_FIELD};

    /**
     * the spec objects that describe this table.
     */
    private static final Object[] SPECS = {
            // define the data dictionary entries (field, length, type code);
            new JDBDataDictionarySpec(PROJECT_ID_FIELD, 30, 2),
            new JDBDataDictionarySpec(PROJECT_OBJ_FIELD, 200, 2),
            new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 10, 2),
            new JDBDataDictionarySpec(SRC_RELEASE_FIELD, 10, 2),
            new JDBDataDictionarySpec(OMW_USER_FIELD, 10, 2),
            new JDBDataDictionarySpec(OMW_MKEY_FIELD, 15, 2),
            new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
            new JDBDataDictionarySpec(PATH_CODE_FIELD, 10, 2),
            new JDBDataDictionarySpec(DATA_SOURCE_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWCHS_FIELD, 1, 1),
            new JDBDataDictionarySpec(OMWOST_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWOVS_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWOBSDT_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWCRTDT_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWAC_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWTC_FIELD, 10, 2),
            new JDBDataDictionarySpec(OMWTCV_FIELD, 10, 2),
            new JDBDataDictionarySpec(OMWPOS1_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPOS2_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPOS3_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPOS4_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPOS5_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPOD1_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPOD2_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPOD3_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPOD4_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPOD5_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPON1_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPON2_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPON3_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPON4_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPON5_FIELD, 11, 9),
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
    private F98222() {
        // This runs during static initialization, because INSTANCE is declared before FIELDS and
        // SPECS. It is safe only because TABLE_NAME is a compile-time String constant and is
        // inlined. If this constructor ever reads FIELDS, SPECS or any other non-constant static
        // field, it would see null at this point.
        super(TABLE_NAME);
    }

    /**
     * Get Singleton instance.
     */
    public static F98222 getInstance() {
        // Always returns the same object, which is created eagerly when the class is first loaded.
        // No locking is needed because the JVM's class initialization publishes it. There is no
        // other way to build an F98222, since the constructor is private.
        return INSTANCE;
    }

    /**
     * gets static array of Specs for this table.
     *
     * @return Object[] - array of specs.
     */
    public static Object[] getSpecs() {
        // Returns the shared static array itself, not a copy. Every caller gets the same array, so
        // an element replaced by one caller is seen by all others for the life of the class. The
        // order is 39 dictionary specs (one per entry in FIELDS) followed by the table spec, so
        // the table spec sits at index 39, which is FIELDS.length.
        return SPECS;
    }
}
