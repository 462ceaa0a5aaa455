/*
 * Describes table F9671 with prefix "SD" as 13 column handles, the FIELDS array that orders them,
 * and SPECS. SPECS pairs each field with two numbers in the same order and ends with a
 * JDBTableSpec over FIELDS. Class initialization builds the one instance that getInstance returns,
 * and getSpecs returns the spec array. SPECS relies on FIELDS being declared above it.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;

public class F9671 extends com.brivoza.database.base.JDBTable
{
    /**
     * Its constructor call reads TABLE_NAME before that declaration runs, which works only because
     * TABLE_NAME is a compile-time constant.
     */
    private static final F9671 INSTANCE = new F9671();

    public static final String TABLE_NAME = "F9671";

    private static final String TABLE_PREFIX = "SD";

    public static final JDBField PACKAGE_NAME_FIELD = new JDBField("PKGNAME");

    /**
     * SUDET and SUDS both get the spec pair (2, 2).
     */
    public static final JDBField SUDET_FIELD = new JDBField("SUDET");

    public static final JDBField SUDS_FIELD = new JDBField("SUDS");

    public static final JDBField SUDATE_FIELD = new JDBField("SUDATE");

    public static final JDBField SUTIME_FIELD = new JDBField("SUTIME");

    /**
     * The three future fields here also take (2, 2).
     */
    public static final JDBField SUFUT1_FIELD = new JDBField("SUFUT1");

    public static final JDBField SUFUT2_FIELD = new JDBField("SUFUT2");

    public static final JDBField SUFUT3_FIELD = new JDBField("SUFUT3");

    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    public static final JDBField JOB_NUMBER_FIELD = new JDBField("JOBN");

    /**
     * JDBTableSpec receives this 13-element array as the field list, and SPECS repeats its
     * elements in the same order.
     */
    public static final JDBField[] FIELDS =
    {
        PACKAGE_NAME_FIELD,
        SUDET_FIELD,
        SUDS_FIELD,
        SUDATE_FIELD,
        SUTIME_FIELD,
        SUFUT1_FIELD,
        SUFUT2_FIELD,
        SUFUT3_FIELD,
        USER_ID_FIELD,
        PROGRAM_ID_FIELD,
        DATE_UPDATED_FIELD,
        TIME_LAST_UPDATED_FIELD,
        JOB_NUMBER_FIELD
    };

    /**
     * SUDATE has the same spec as UPMJ (6, 11), and SUTIME the same as UPMT (6, 9). JOBN is 10
     * with type 2, as in F9670.
     */
    private static final Object[] SPECS =
    {
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUDET_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUDS_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUDATE_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUTIME_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT1_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT2_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(SUFUT3_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(JOB_NUMBER_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBTableSpec(F9671.TABLE_NAME, F9671.TABLE_PREFIX, F9671.FIELDS)
    };

    private F9671()
    {
        super(TABLE_NAME);
    }

    /**
     * Returns the instance built at class initialization; the private constructor makes it the
     * only one.
     */
    public static F9671 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the shared 14-element array itself, 13 field entries then the table spec, not a
     * copy.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }

}
