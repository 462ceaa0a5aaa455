/*
 * Describes the columns of table F9603 as JDBField handles, each built with a reference to the
 * single F9603 instance. FIELDS fixes their order. SPECS gives one data dictionary entry per
 * field, in the same order, and ends with a JDBTableSpec that joins the table name, the prefix
 * "PH" and FIELDS. Class initialization creates the one object that getInstance returns. The order
 * of the static fields matters: INSTANCE has to exist before the fields that take it, and FIELDS
 * before SPECS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;

/**
 * Passes the table name to the JDBTable constructor; because the constructor is private, class
 * initialization is the only place an F9603 is created.
 */
public class F9603 extends com.brivoza.database.base.JDBTable
{
    /**
     * Declared ahead of every JDBField because each field constructor receives INSTANCE; static
     * fields initialize top to bottom, so moving this line below them would pass null to those
     * constructors.
     */
    private static final F9603 INSTANCE = new F9603();

    /**
     * A compile-time constant, so the constructor run for INSTANCE above already sees "F9603" even
     * though this declaration comes later in the file.
     */
    static final String TABLE_NAME = "F9603";

    /**
     * Used only by the JDBTableSpec at the end of SPECS, together with TABLE_NAME and FIELDS.
     */
    static final String TABLE_PREFIX = "PH";

    /**
     * Package Name
     */
    public static final JDBField PACKAGE_NAME_FIELD = new JDBField(INSTANCE, "PKGNAME");

    /**
     * Package Description
     */
    public static final JDBField PACKAGE_DSC_FIELD = new JDBField(INSTANCE, "PKGDSC");

    /**
     * Path Code
     */
    public static final JDBField PATH_CODE_FIELD = new JDBField(INSTANCE, "PATHCD");

    /**
     * Is PTF
     */
    public static final JDBField ISPTF_FIELD = new JDBField(INSTANCE, "ISPTF");

    /**
     * Include Specs
     */
    public static final JDBField INCSPC_FIELD = new JDBField(INSTANCE, "INCSPC");

    /**
     * Package Status
     */
    public static final JDBField PCKSTS_FIELD = new JDBField(INSTANCE, "PCKSTS");

    /**
     * Package Dependency Status
     */
    public static final JDBField PKGDEPSTS_FIELD = new JDBField(INSTANCE, "PKGDEPSTS");

    /**
     * Base Package
     */
    public static final JDBField BASE_PACKAGE_FIELD = new JDBField(INSTANCE, "BSPCKNAME");

    /**
     * PKG3, PKG4 and PKG5 each get the spec pair (4, 2) in SPECS, the same pair as PKGDEPSTS.
     */
    public static final JDBField PKG3_FIELD = new JDBField(INSTANCE, "PKG3");

    public static final JDBField PKG4_FIELD = new JDBField(INSTANCE, "PKG4");

    public static final JDBField PKG5_FIELD = new JDBField(INSTANCE, "PKG5");

    /**
     * Future Field 1
     */
    public static final JDBField PKGDEFFUT1_FIELD = new JDBField(INSTANCE, "PKGDEFFUT1");

    /**
     * Future Field 2
     */
    public static final JDBField PKGDEFFUT2_FIELD = new JDBField(INSTANCE, "PKGDEFFUT2");

    /**
     * Future Field 3
     */
    public static final JDBField PKGDEFFUT3_FIELD = new JDBField(INSTANCE, "PKGDEFFUT3");

    /**
     * Future Field 4
     */
    public static final JDBField PKGDEFFUT4_FIELD = new JDBField(INSTANCE, "PKGDEFFUT4");

    /**
     * Program ID
     */
    public static final JDBField PROGRAM_ID_FIELD = new JDBField(INSTANCE, "PID");

    /**
     * Work Station ID
     */
    public static final JDBField WORK_STN_ID_FIELD = new JDBField(INSTANCE, "JOBN");

    /**
     * Date Updated
     */
    public static final JDBField DATE_UPDATED_FIELD = new JDBField(INSTANCE, "UPMJ");

    /**
     * Time Last Updated
     */
    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField(INSTANCE, "UPMT");

    /**
     * User ID
     */
    public static final JDBField USER_NAME_FIELD = new JDBField(INSTANCE, "USER");

    /**
     * JDBTableSpec receives this 20-element array as the table's field list, and the spec entries
     * below repeat the same order, one entry per element.
     */
    public static final JDBField[] FIELDS =
    {
        PACKAGE_NAME_FIELD,
        PACKAGE_DSC_FIELD,
        PATH_CODE_FIELD,
        ISPTF_FIELD,
        INCSPC_FIELD,
        PCKSTS_FIELD,
        PKGDEPSTS_FIELD,
        BASE_PACKAGE_FIELD,
        PKG3_FIELD,
        PKG4_FIELD,
        PKG5_FIELD,
        PKGDEFFUT1_FIELD,
        PKGDEFFUT2_FIELD,
        PKGDEFFUT3_FIELD,
        PKGDEFFUT4_FIELD,
        PROGRAM_ID_FIELD,
        WORK_STN_ID_FIELD,
        DATE_UPDATED_FIELD,
        TIME_LAST_UPDATED_FIELD,
        USER_NAME_FIELD
    };

    /**
     * Each data dictionary entry pairs one field with two numbers; for example, PKGNAME gets (10,
     * 2) and UPMJ gets (6, 11). The last element is the JDBTableSpec, which reads FIELDS, so this
     * declaration must stay below FIELDS.
     */
    private static final Object[] SPECS =
    {
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PACKAGE_DSC_FIELD, 30, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PATH_CODE_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(ISPTF_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(INCSPC_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PCKSTS_FIELD, 2, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKGDEPSTS_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(BASE_PACKAGE_FIELD, 20, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKG3_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKG4_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKG5_FIELD, 4, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKGDEFFUT1_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKGDEFFUT2_FIELD, 1, 1),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKGDEFFUT3_FIELD, 20, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PKGDEFFUT4_FIELD, 20, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(WORK_STN_ID_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
        new com.brivoza.database.services.base.JDBDataDictionarySpec(USER_NAME_FIELD, 10, 2),
        new com.brivoza.database.services.base.JDBTableSpec(F9603.TABLE_NAME, F9603.TABLE_PREFIX, F9603.FIELDS)
    };

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private F9603()
    {
        super(TABLE_NAME);
    }

    public static F9603 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the shared SPECS array rather than a copy: 21 entries, the 20 field specs followed
     * by the table spec.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }

}
