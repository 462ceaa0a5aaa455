/*
 * Describes table F98221 as a singleton JDBTable in the same shape as F98220. It has 29 column
 * constants, the FIELDS array that lists them, and SPECS, which pairs each column with two numbers
 * and ends with a JDBTableSpec carrying the name and the prefix PU. Its first column, OMWPRJID,
 * has the same name and the same 30 and 2 pair as the first column of F98220. Everything is fixed
 * when the class loads, and getInstance and getSpecs only hand out shared references.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F98221 extends JDBTable{

    /**
     * Private, so INSTANCE is the only object. This name literal, TABLE_NAME and the name in the
     * closing JDBTableSpec all read F98221 and have to be renamed together.
     */
    private F98221()
    {
        super("F98221");
    }

    public static F98221 getInstance()
    {
        return INSTANCE;
    }

    public static Object[] getSpecs()
    {
        return SPECS;
    }

    /**
     * Assigned first among the non-constant statics, so FIELDS and SPECS are still null while this
     * constructor runs.
     */
    private static final F98221 INSTANCE = new F98221();

    public static final String TABLE_NAME = "F98221";

    private static final String TABLE_PREFIX = "PU";

    public static final JDBField PROJECT_ID_FIELD = new JDBField("OMWPRJID");

    public static final JDBField PROJECT_USER_FIELD = new JDBField("OMWUSER");

    public static final JDBField USER_ROLE_FIELD = new JDBField("OMWUR");

    /**
     * This field's spec pair is 1 and 1, a pair no other column in either table uses.
     */
    public static final JDBField PROJECT_LEAD_FIELD = new JDBField("OMWPL");

    public static final JDBField DATE_ASSIGN_FIELD = new JDBField("OMWAD");

    public static final JDBField TIME_ASSIGN_FIELD = new JDBField("OMWTA");

    public static final JDBField ESTIMATE_HOUR_FIELD = new JDBField("OMWEHRS");

    public static final JDBField OMWPUS1_FIELD = new JDBField("OMWPUS1");

    public static final JDBField OMWPUS2_FIELD = new JDBField("OMWPUS2");

    public static final JDBField OMWPUS3_FIELD = new JDBField("OMWPUS3");

    public static final JDBField OMWPUS4_FIELD = new JDBField("OMWPUS4");

    public static final JDBField OMWPUS5_FIELD = new JDBField("OMWPUS5");

    public static final JDBField OMWPUD1_FIELD = new JDBField("OMWPUD1");

    public static final JDBField OMWPUD2_FIELD = new JDBField("OMWPUD2");

    public static final JDBField OMWPUD3_FIELD = new JDBField("OMWPUD3");

    public static final JDBField OMWPUD4_FIELD = new JDBField("OMWPUD4");

    public static final JDBField OMWPUD5_FIELD = new JDBField("OMWPUD5");

    public static final JDBField OMWPUN1_FIELD = new JDBField("OMWPUN1");

    public static final JDBField OMWPUN2_FIELD = new JDBField("OMWPUN2");

    public static final JDBField OMWPUN3_FIELD = new JDBField("OMWPUN3");

    public static final JDBField OMWPUN4_FIELD = new JDBField("OMWPUN4");

    public static final JDBField OMWPUN5_FIELD = new JDBField("OMWPUN5");

    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");

    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    public static final JDBField TIME_ZONES_FIELD = new JDBField("TIMEZONES");

    public static final JDBField DSAVNAME_FIELD = new JDBField("DSAVNAME");

    /**
     * Lists seven named columns, then five each of OMWPUS, OMWPUD and OMWPUN, then the same seven
     * trailing columns as F98220, 29 in all. SPECS repeats them in this order.
     */
    public static final JDBField FIELDS[] = { PROJECT_ID_FIELD, PROJECT_USER_FIELD, USER_ROLE_FIELD, PROJECT_LEAD_FIELD, DATE_ASSIGN_FIELD, TIME_ASSIGN_FIELD,
            ESTIMATE_HOUR_FIELD, OMWPUS1_FIELD, OMWPUS2_FIELD, OMWPUS3_FIELD, OMWPUS4_FIELD, OMWPUS5_FIELD, OMWPUD1_FIELD, OMWPUD2_FIELD, OMWPUD3_FIELD, OMWPUD4_FIELD,
            OMWPUD5_FIELD, OMWPUN1_FIELD, OMWPUN2_FIELD, OMWPUN3_FIELD, OMWPUN4_FIELD, OMWPUN5_FIELD, PROGRAM_ID_FIELD, MACHINE_KEY_FIELD, USER_ID_FIELD,
            DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, TIME_ZONES_FIELD, DSAVNAME_FIELD };

    /**
     * The 29 JDBDataDictionarySpec entries in FIELDS order plus the closing JDBTableSpec make 30
     * elements. OMWTA and UPMT share the pair 6 and 9, while OMWAD and UPMJ share 6 and 11, so
     * columns of equal first number can still differ in the second.
     */
    private static final Object SPECS[] = { new JDBDataDictionarySpec(PROJECT_ID_FIELD, 30, 2), new JDBDataDictionarySpec(PROJECT_USER_FIELD, 10, 2),
            new JDBDataDictionarySpec(USER_ROLE_FIELD, 5, 2), new JDBDataDictionarySpec(PROJECT_LEAD_FIELD, 1, 1), new JDBDataDictionarySpec(DATE_ASSIGN_FIELD, 6, 11),
            new JDBDataDictionarySpec(TIME_ASSIGN_FIELD, 6, 9), new JDBDataDictionarySpec(ESTIMATE_HOUR_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPUS1_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPUS2_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPUS3_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPUS4_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPUS5_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPUD1_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPUD2_FIELD, 6, 11), new JDBDataDictionarySpec(OMWPUD3_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPUD4_FIELD, 6, 11), new JDBDataDictionarySpec(OMWPUD5_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPUN1_FIELD, 11, 9), new JDBDataDictionarySpec(OMWPUN2_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPUN3_FIELD, 11, 9), new JDBDataDictionarySpec(OMWPUN4_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPUN5_FIELD, 11, 9), new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
            new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2), new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2), new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
            new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9), new JDBDataDictionarySpec(TIME_ZONES_FIELD, 2, 2),
            new JDBDataDictionarySpec(DSAVNAME_FIELD, 10, 2), new JDBTableSpec("F98221", "PU", FIELDS) };

}
