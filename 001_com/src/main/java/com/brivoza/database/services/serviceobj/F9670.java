/*
 * Describes table F9670 with prefix "SU" as 18 column handles built from bare column names, the
 * FIELDS array that fixes their order, and SPECS. SPECS holds one data dictionary entry per field
 * in that same order, followed by a JDBTableSpec over FIELDS. Class initialization builds the
 * single instance, which getInstance returns, and getSpecs exposes the spec array. SPECS must stay
 * below FIELDS, since the table spec reads FIELDS while SPECS is being built.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;

public class F9670 extends com.brivoza.database.base.JDBTable
{
    /**
     * Created before the constant declarations below; super(TABLE_NAME) still gets "F9670" because
     * a static final String initialized with a literal is inlined by the compiler.
     */
    private static final F9670 INSTANCE = new F9670();

    public static final String TABLE_NAME = "F9670";

    /**
     * F9672 passes the same prefix "SU" to its table spec, so the two specs differ in table name
     * and fields, not in prefix.
     */
    private static final String TABLE_PREFIX = "SU";

    public static final JDBField PACKAGE_NAME_FIELD = new JDBField("PKGNAME");

    /**
     * RLS, FRLS and TRLS each get the spec pair (10, 2), the same as PKGNAME.
     */
    public static final JDBField RLS_FIELD = new JDBField("RLS");

    public static final JDBField FRLS_FIELD = new JDBField("FRLS");

    public static final JDBField TRLS_FIELD = new JDBField("TRLS");

    public static final JDBField DL01_FIELD = new JDBField("DL01");

    public static final JDBField DOCO_FIELD = new JDBField("DOCO");

    public static final JDBField SUDATE_FIELD = new JDBField("SUDATE");

    public static final JDBField SUTYPE_FIELD = new JDBField("SUTYPE");

    /**
     * SUFUT1 through SUFUT5 all get (2, 2), the same pair as SUTYPE.
     */
    public static final JDBField SUFUT1_FIELD = new JDBField("SUFUT1");

    public static final JDBField SUFUT2_FIELD = new JDBField("SUFUT2");

    public static final JDBField SUFUT3_FIELD = new JDBField("SUFUT3");

    public static final JDBField SUFUT4_FIELD = new JDBField("SUFUT4");

    public static final JDBField SUFUT5_FIELD = new JDBField("SUFUT5");

    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    public static final JDBField JOB_NUMBER_FIELD = new JDBField("JOBN");

    /**
     * USER, PID, UPMJ, UPMT and JOBN close this list, with JOBN last, and the SPECS entries follow
     * the same order.
     */
    public static final JDBField[] FIELDS =
    {
        PACKAGE_NAME_FIELD,
        RLS_FIELD,
        FRLS_FIELD,
        TRLS_FIELD,
        DL01_FIELD,
        DOCO_FIELD,
        SUDATE_FIELD,
        SUTYPE_FIELD,
        SUFUT1_FIELD,
        SUFUT2_FIELD,
        SUFUT3_FIELD,
        SUFUT4_FIELD,
        SUFUT5_FIELD,
        USER_ID_FIELD,
        PROGRAM_ID_FIELD,
        DATE_UPDATED_FIELD,
        TIME_LAST_UPDATED_FIELD,
        JOB_NUMBER_FIELD
    };

    /**
     * DOCO is 8 wide with type 9, and SUDATE is 6 with type 11 like UPMJ. JOBN here is 10 with
     * type 2, as F9603 and F9672 give JOBN.
     */
    private static final Object[] SPECS =
    {
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(RLS_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(FRLS_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(TRLS_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DL01_FIELD, 30, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DOCO_FIELD, 8, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUDATE_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUTYPE_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT1_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT2_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT3_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT4_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT5_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(JOB_NUMBER_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBTableSpec(F9670.TABLE_NAME, F9670.TABLE_PREFIX, F9670.FIELDS)
    };

    private F9670()
    {
        super(TABLE_NAME);
    }

    /**
     * Always returns the object built during class initialization; the private constructor allows
     * no other.
     */
    public static F9670 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Hands back the shared array itself, so changes a caller makes to it are visible to later
     * callers.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }

}
