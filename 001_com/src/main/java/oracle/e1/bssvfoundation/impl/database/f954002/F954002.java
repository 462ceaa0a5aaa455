/*
 * Describes the F954002 table to the database layer as a single shared table object, with one
 * field constant per column. The table object, the FIELDS array and the SPECS array are all built
 * once, when the class loads. The data and key factories read only the columns listed in FIELDS.
 * SPECS pairs each column with a data dictionary spec and ends with a table spec that ties the
 * table name and prefix to FIELDS.
 */
package oracle.e1.bssvfoundation.impl.database.f954002;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * This is the database representation of the Security Soft Coding Mask table(F954002).
 *
 */

public class F954002 extends JDBTable
{

    /**
     * Created eagerly at class load, and the constructor is private, so getInstance always returns
     * this one object.
     */
    private static final F954002 INSTANCE = new F954002();

    /*
     * User or Role
     */
    public static final JDBField USER_OR_ROLE_FIELD = new JDBField("UGRP");

    /**
     * Environment
     */
    public static final JDBField ENVIRONMENT_FIELD = new JDBField("ENHV");

    /**
     * Template Name
     */
    public static final JDBField TEMPLATE_NAME_FIELD = new JDBField("WSTPNAME");

    /**
     * Mask Field
     */
    public static final JDBField MASK_FIELD = new JDBField("WSMSKF");

    /**
     * Mask Value
     */
    public static final JDBField MASK_VALUE = new JDBField("WSMSKVAL");
    /**
     * These columns have entries in SPECS but are not in FIELDS, so no factory in this package
     * ever reads them from a row.
     */
    public static final JDBField FUFIS1_FIELD = new JDBField("FUFIS1");
    public static final JDBField FUFIS2_FIELD = new JDBField("FUFIS2");
    public static final JDBField USER_FIELD = new JDBField("USER");
    public static final JDBField PID_FIELD = new JDBField("PID");
    public static final JDBField MACHINE_KEY_FIELD = new JDBField("MKEY");
    public static final JDBField UPMJ_FIELD = new JDBField("UPMJ");
    public static final JDBField UPMT_FIELD = new JDBField("UPMT");

    /**
     * The first three entries are the columns that form the cache key, and all five feed
     * SoftCodingMaskFieldInformation. A column added here must also be read in the data factory to
     * reach callers.
     */
    public static final JDBField[] FIELDS = new JDBField[] { USER_OR_ROLE_FIELD, 
                                                             ENVIRONMENT_FIELD,
                                                             TEMPLATE_NAME_FIELD,
                                                             MASK_FIELD,
                                                             MASK_VALUE };

    /**
     * Package-private because both the superclass constructor and the table spec in SPECS use it.
     */
    static final String TABLE_NAME = "F954002";
    private static final String TABLE_PREFIX = "MF";

    /**
     * Each data dictionary spec takes a field and two numbers as written, and the array ends with
     * a table spec. getSpecs hands out this same array, so changes made through it are seen by
     * every caller.
     */
    private static final Object[] SPECS = new Object[] {
            new JDBDataDictionarySpec(USER_OR_ROLE_FIELD,
                                      10,
                                      2),
            new JDBDataDictionarySpec(ENVIRONMENT_FIELD,
                                      10,
                                      2),
            new JDBDataDictionarySpec(TEMPLATE_NAME_FIELD,
                                      30,
                                      2),
            new JDBDataDictionarySpec(MASK_FIELD,
                                      100,
                                      2),
            new JDBDataDictionarySpec(MASK_VALUE,
                                      1024,
                                      2),
            new JDBDataDictionarySpec(FUFIS1_FIELD,
                                      40,
                                      2),
            new JDBDataDictionarySpec(FUFIS1_FIELD,
                                      40,
                                      2),
            new JDBDataDictionarySpec(USER_FIELD,
                                      10,
                                      2),
            new JDBDataDictionarySpec(MACHINE_KEY_FIELD,
                                      15,
                                      2),
            new JDBDataDictionarySpec(PID_FIELD,
                                      10,
                                      2),
            new JDBDataDictionarySpec(UPMJ_FIELD,
                                      0,
                                      9),
            new JDBDataDictionarySpec(UPMT_FIELD,
                                      0,
                                      9),
            new JDBTableSpec(TABLE_NAME,
                             TABLE_PREFIX,
                             FIELDS)
        };

    /**
     * Private, so no second table object can be made outside getInstance.
     */
    private F954002()
    {
        super(TABLE_NAME);
    }

    public static F954002 getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static Object[] getSpecs()
    {
        return SPECS;
    }
}
