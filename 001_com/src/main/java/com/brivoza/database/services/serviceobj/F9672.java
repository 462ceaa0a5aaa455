/*
 * Describes table F9672 with prefix "SU" as 20 column handles, the FIELDS array that orders them,
 * and SPECS, which holds one data dictionary entry per field plus a closing JDBTableSpec. Class
 * initialization builds the one instance that getInstance returns, and getSpecs returns the spec
 * array. Unlike F9603, F9654, F9670 and F9671, the order of the SPECS entries here differs from
 * FIELDS at the start, so an index into one list does not always name the same field in the other.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;

public class F9672 extends com.brivoza.database.base.JDBTable
{
    /**
     * Built first; the TABLE_NAME it passes is a compile-time constant, so it already holds
     * "F9672" at that point.
     */
    private static final F9672 INSTANCE = new F9672();

    public static final String TABLE_NAME = "F9672";

    private static final String TABLE_PREFIX = "SU";

    /**
     * RLS comes first in FIELDS but second in SPECS, after PKGNAME.
     */
    public static final JDBField RLS_FIELD = new JDBField("RLS");

    public static final JDBField PACKAGE_NAME_FIELD = new JDBField("PKGNAME");

    /**
     * DOCO, SUDATE and SUTIME reuse the spec pairs that F9670 and F9671 give them: (8, 9), (6, 11)
     * and (6, 9).
     */
    public static final JDBField DOCO_FIELD = new JDBField("DOCO");

    public static final JDBField OBNM_FIELD = new JDBField("OBNM");

    public static final JDBField VERS_FIELD = new JDBField("VERS");

    public static final JDBField PATHCD_FIELD = new JDBField("PATHCD");

    public static final JDBField SUDATE_FIELD = new JDBField("SUDATE");

    public static final JDBField SUTIME_FIELD = new JDBField("SUTIME");

    public static final JDBField EV01_FIELD = new JDBField("EV01");

    /**
     * DATS gets (30, 2), the same pair that DL01 has in F9670 and F9654.
     */
    public static final JDBField DATS_FIELD = new JDBField("DATS");

    public static final JDBField EV02_FIELD = new JDBField("EV02");

    /**
     * FUTUSE1 through FUTUSE4 each get (4, 2).
     */
    public static final JDBField FUTUSE1_FIELD = new JDBField("FUTUSE1");

    public static final JDBField FUTUSE2_FIELD = new JDBField("FUTUSE2");

    public static final JDBField FUTUSE3_FIELD = new JDBField("FUTUSE3");

    public static final JDBField FUTUSE4_FIELD = new JDBField("FUTUSE4");

    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    public static final JDBField JOB_NUMBER_FIELD = new JDBField("JOBN");

    /**
     * RLS and PKGNAME come first here in the opposite order to SPECS; from DOCO through JOBN the
     * two lists match position for position.
     */
    public static final JDBField[] FIELDS =
    {
        RLS_FIELD,
        PACKAGE_NAME_FIELD,
        DOCO_FIELD,
        OBNM_FIELD,
        VERS_FIELD,
        PATHCD_FIELD,
        SUDATE_FIELD,
        SUTIME_FIELD,
        EV01_FIELD,
        DATS_FIELD,
        EV02_FIELD,
        FUTUSE1_FIELD,
        FUTUSE2_FIELD,
        FUTUSE3_FIELD,
        FUTUSE4_FIELD,
        PROGRAM_ID_FIELD,
        DATE_UPDATED_FIELD,
        TIME_LAST_UPDATED_FIELD,
        USER_ID_FIELD,
        JOB_NUMBER_FIELD
    };

    /**
     * EV01 and EV02 take width 1 with type 1 like other single-character flags. JOBN here is 10
     * with type 2, as in F9670 and F9603. The table spec passes the literal "F9672", which equals
     * TABLE_NAME.
     */
    private static final Object[] SPECS =
    {
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(RLS_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DOCO_FIELD, 8, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(OBNM_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(VERS_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PATHCD_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUDATE_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUTIME_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(EV01_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DATS_FIELD, 30, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(EV02_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(FUTUSE1_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(FUTUSE2_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(FUTUSE3_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(FUTUSE4_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(JOB_NUMBER_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBTableSpec("F9672", TABLE_PREFIX, FIELDS)
    };

    private F9672()
    {
        super(TABLE_NAME);
    }

    /**
     * Returns the single instance created at class initialization.
     */
    public static F9672 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the shared array itself: 20 field entries, then the table spec.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }

}
