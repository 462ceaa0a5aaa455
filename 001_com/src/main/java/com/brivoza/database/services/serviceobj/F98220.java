/*
 * Describes one database table, F98220, as a singleton JDBTable. It declares a JDBField constant
 * for each of its 50 columns and gathers them in FIELDS. SPECS pairs each field with two numbers
 * and ends with a JDBTableSpec that ties the table name and prefix to FIELDS. Callers reach the
 * table through getInstance and its layout through getSpecs. Nothing is computed at run time, so
 * the whole file is static data fixed when the class loads.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F98220 extends JDBTable
{

    /**
     * Private, so INSTANCE is the only object. The literal passed up here matches TABLE_NAME and
     * the name given to the JDBTableSpec at the end of SPECS, so renaming the table means changing
     * all three.
     */
    private F98220()
    {
        super("F98220");
    }

    /**
     * Returns the one object built when the class loads, so every call gives the same reference
     * and no lazy setup or locking takes place here.
     */
    public static F98220 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the SPECS array itself rather than a copy, so every caller sees the same elements
     * and a write into it by one caller would be seen by all others.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }

    /**
     * Static initializers run in textual order, so this object is built before FIELDS and SPECS
     * are assigned. A constructor that read either of them would see null. TABLE_NAME is a
     * compile-time constant and is not affected by this order.
     */
    private static final F98220 INSTANCE = new F98220();

    public static final String TABLE_NAME = "F98220";

    /**
     * The same value appears again as the literal "PM" passed to the JDBTableSpec at the end of
     * SPECS, so the two have to be changed together.
     */
    private static final String TABLE_PREFIX = "PM";

    /**
     * Each constant wraps one column name, and the Java name does not always echo it:
     * PRODUCT_CODE_FIELD maps to SYR and DOCO_FIELD to DOCO. Search by the column string when
     * tracing a column.
     */
    public static final JDBField PROJECT_ID_FIELD = new JDBField("OMWPRJID");

    public static final JDBField PROJECT_DESC_FIELD = new JDBField("OMWDESC");

    public static final JDBField OMWPS_FIELD = new JDBField("OMWPS");

    public static final JDBField OMWTYP_FIELD = new JDBField("OMWTYP");

    public static final JDBField SRC_RELEASE_FIELD = new JDBField("SRCRLS");

    public static final JDBField TRG_RELEASE_FIELD = new JDBField("TRGRLS");

    public static final JDBField OMWSV_FIELD = new JDBField("OMWSV");

    public static final JDBField PRODUCT_CODE_FIELD = new JDBField("SYR");

    public static final JDBField CREATION_DATE_FIELD = new JDBField("OMWCD");

    public static final JDBField START_DATE_FIELD = new JDBField("OMWSD");

    public static final JDBField PLAN_COMPLETE_DATE_FIELD = new JDBField("OMWPD");

    public static final JDBField COMPLETE_DATE_FIELD = new JDBField("OMWCMPD");

    public static final JDBField DOCO_FIELD = new JDBField("DOCO");

    public static final JDBField OMWPCC1_FIELD = new JDBField("OMWPCC1");

    public static final JDBField OMWPCC2_FIELD = new JDBField("OMWPCC2");

    public static final JDBField OMWPCC3_FIELD = new JDBField("OMWPCC3");

    public static final JDBField OMWPCC4_FIELD = new JDBField("OMWPCC4");

    public static final JDBField OMWPCC5_FIELD = new JDBField("OMWPCC5");

    public static final JDBField OMWPCC6_FIELD = new JDBField("OMWPCC6");

    public static final JDBField OMWPCC7_FIELD = new JDBField("OMWPCC7");

    public static final JDBField OMWPCC8_FIELD = new JDBField("OMWPCC8");

    public static final JDBField OMWPCC9_FIELD = new JDBField("OMWPCC9");

    public static final JDBField OMWPCC10_FIELD = new JDBField("OMWPCC10");

    public static final JDBField OMWPJS1_FIELD = new JDBField("OMWPJS1");

    public static final JDBField OMWPJS2_FIELD = new JDBField("OMWPJS2");

    public static final JDBField OMWPJS3_FIELD = new JDBField("OMWPJS3");

    public static final JDBField OMWPJS4_FIELD = new JDBField("OMWPJS4");

    public static final JDBField OMWPJS5_FIELD = new JDBField("OMWPJS5");

    public static final JDBField OMWPJS6_FIELD = new JDBField("OMWPJS6");

    public static final JDBField OMWPJS7_FIELD = new JDBField("OMWPJS7");

    public static final JDBField OMWPJS8_FIELD = new JDBField("OMWPJS8");

    public static final JDBField OMWPJS9_FIELD = new JDBField("OMWPJS9");

    public static final JDBField OMWPJS10_FIELD = new JDBField("OMWPJS10");

    public static final JDBField OMWPJD1_FIELD = new JDBField("OMWPJD1");

    public static final JDBField OMWPJD2_FIELD = new JDBField("OMWPJD2");

    public static final JDBField OMWPJD3_FIELD = new JDBField("OMWPJD3");

    public static final JDBField OMWPJD4_FIELD = new JDBField("OMWPJD4");

    public static final JDBField OMWPJD5_FIELD = new JDBField("OMWPJD5");

    public static final JDBField OMWPJN1_FIELD = new JDBField("OMWPJN1");

    public static final JDBField OMWPJN2_FIELD = new JDBField("OMWPJN2");

    public static final JDBField OMWPJN3_FIELD = new JDBField("OMWPJN3");

    public static final JDBField OMWPJN4_FIELD = new JDBField("OMWPJN4");

    public static final JDBField OMWPJN5_FIELD = new JDBField("OMWPJN5");

    /**
     * The seven trailing columns from PID through DSAVNAME appear with the same names and the same
     * number pairs in F98221.
     */
    public static final JDBField PROGRAM_ID_FIELD = new JDBField("PID");

    public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");

    public static final JDBField USER_ID_FIELD = new JDBField("USER");

    public static final JDBField DATE_UPDATED_FIELD = new JDBField("UPMJ");

    public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField("UPMT");

    public static final JDBField TIME_ZONES_FIELD = new JDBField("TIMEZONES");

    public static final JDBField DSAVNAME_FIELD = new JDBField("DSAVNAME");

    /**
     * Counting 13 named columns, ten OMWPCC, ten OMWPJS, five OMWPJD, five OMWPJN and seven
     * trailing columns gives 50 entries. SPECS lists the same 50 fields in this same order, and
     * the JDBTableSpec receives this array. Adding a column here and in SPECS at the same position
     * keeps the two aligned.
     */
    public static final JDBField FIELDS[] = { PROJECT_ID_FIELD, PROJECT_DESC_FIELD, OMWPS_FIELD, OMWTYP_FIELD, SRC_RELEASE_FIELD, TRG_RELEASE_FIELD, OMWSV_FIELD,
            PRODUCT_CODE_FIELD, CREATION_DATE_FIELD, START_DATE_FIELD, PLAN_COMPLETE_DATE_FIELD, COMPLETE_DATE_FIELD, DOCO_FIELD, OMWPCC1_FIELD, OMWPCC2_FIELD,
            OMWPCC3_FIELD, OMWPCC4_FIELD, OMWPCC5_FIELD, OMWPCC6_FIELD, OMWPCC7_FIELD, OMWPCC8_FIELD, OMWPCC9_FIELD, OMWPCC10_FIELD, OMWPJS1_FIELD, OMWPJS2_FIELD,
            OMWPJS3_FIELD, OMWPJS4_FIELD, OMWPJS5_FIELD, OMWPJS6_FIELD, OMWPJS7_FIELD, OMWPJS8_FIELD, OMWPJS9_FIELD, OMWPJS10_FIELD, OMWPJD1_FIELD, OMWPJD2_FIELD,
            OMWPJD3_FIELD, OMWPJD4_FIELD, OMWPJD5_FIELD, OMWPJN1_FIELD, OMWPJN2_FIELD, OMWPJN3_FIELD, OMWPJN4_FIELD, OMWPJN5_FIELD, PROGRAM_ID_FIELD, MACHINE_KEY_FIELD,
            USER_ID_FIELD, DATE_UPDATED_FIELD, TIME_LAST_UPDATED_FIELD, TIME_ZONES_FIELD, DSAVNAME_FIELD };

    /**
     * Holds one JDBDataDictionarySpec per field, each with two numbers passed through as given,
     * then one JDBTableSpec. That makes 51 elements, with the table spec as the last one. Fields
     * in one name group share one pair: each OMWPCC field uses 5 and 2, each OMWPJS field uses 30
     * and 2, and each OMWPJD field uses 6 and 11. The pair 6 and 11 also appears on the four
     * fields OMWCD, OMWSD, OMWPD and OMWCMPD.
     */
    private static final Object SPECS[] = { new JDBDataDictionarySpec(PROJECT_ID_FIELD, 30, 2), new JDBDataDictionarySpec(PROJECT_DESC_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPS_FIELD, 5, 2), new JDBDataDictionarySpec(OMWTYP_FIELD, 2, 2), new JDBDataDictionarySpec(SRC_RELEASE_FIELD, 10, 2),
            new JDBDataDictionarySpec(TRG_RELEASE_FIELD, 10, 2), new JDBDataDictionarySpec(OMWSV_FIELD, 2, 2), new JDBDataDictionarySpec(PRODUCT_CODE_FIELD, 4, 2),
            new JDBDataDictionarySpec(CREATION_DATE_FIELD, 6, 11), new JDBDataDictionarySpec(START_DATE_FIELD, 6, 11),
            new JDBDataDictionarySpec(PLAN_COMPLETE_DATE_FIELD, 6, 11), new JDBDataDictionarySpec(COMPLETE_DATE_FIELD, 6, 11),
            new JDBDataDictionarySpec(DOCO_FIELD, 8, 9), new JDBDataDictionarySpec(OMWPCC1_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC2_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWPCC3_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC4_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC5_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWPCC6_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC7_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC8_FIELD, 5, 2),
            new JDBDataDictionarySpec(OMWPCC9_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPCC10_FIELD, 5, 2), new JDBDataDictionarySpec(OMWPJS1_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPJS2_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS3_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS4_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPJS5_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS6_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS7_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPJS8_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS9_FIELD, 30, 2), new JDBDataDictionarySpec(OMWPJS10_FIELD, 30, 2),
            new JDBDataDictionarySpec(OMWPJD1_FIELD, 6, 11), new JDBDataDictionarySpec(OMWPJD2_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPJD3_FIELD, 6, 11), new JDBDataDictionarySpec(OMWPJD4_FIELD, 6, 11),
            new JDBDataDictionarySpec(OMWPJD5_FIELD, 6, 11), new JDBDataDictionarySpec(OMWPJN1_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPJN2_FIELD, 11, 9), new JDBDataDictionarySpec(OMWPJN3_FIELD, 11, 9),
            new JDBDataDictionarySpec(OMWPJN4_FIELD, 11, 9), new JDBDataDictionarySpec(OMWPJN5_FIELD, 11, 9),
            new JDBDataDictionarySpec(PROGRAM_ID_FIELD, 10, 2), new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2), new JDBDataDictionarySpec(USER_ID_FIELD, 10, 2),
            new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11), new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9),
            new JDBDataDictionarySpec(TIME_ZONES_FIELD, 2, 2), new JDBDataDictionarySpec(DSAVNAME_FIELD, 10, 2), new JDBTableSpec("F98220", "PM", FIELDS) };

}
