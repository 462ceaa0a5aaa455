/*
 * Defines the F954001 table for the JDB database layer as one shared instance. It declares a field
 * handle for each column, the subset of columns read for each record (FIELDS), and a SPECS array
 * that pairs fields with their data dictionary specs and ends with the table spec. Static fields
 * are set up in textual order, so FIELDS and SPECS must stay below the field handles they
 * reference.
 */
package oracle.e1.bssvfoundation.impl.database.f954001;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Table definition of F954001, which holds the soft coding records
 */
@SuppressWarnings("serial")
public class F954001 extends JDBTable
{
    /**
     * Private, so getInstance() is the only way to reach a table object.
     */
    private F954001()
    {
        super(TABLE_NAME);
    }

    /**
     * @return F954001 singleton object
     */
    public static F954001 getInstance()
    {
        // Returns the single object built when the class is initialized.
        return INSTANCE;
    }

    /**
     * @return F954001 data dictionary specs
     */
    public static Object[] getSpecs()
    {
        // Holds field specs followed by one table spec, so callers must check each entry's type.
        return SPECS;
    }
    
    // Table name
    static final String TABLE_NAME = "F954001";

    // Table prefix
    private static final String TABLE_PREFIX = "SC";
    
    // Table fields
    public static final JDBField USER_OR_ROLE_FIELD        = new JDBField("UGRP");
    public static final JDBField ENVIRONMENT_FIELD         = new JDBField("ENHV");
    public static final JDBField TEMPLATE_NAME_FIELD       = new JDBField("WSTPNAME");
    /**
     * Left out of FIELDS, so it is not loaded into SoftCodingRecordInformation objects.
     */
    public static final JDBField TEMPLATE_DESC_FIELD       = new JDBField("WSTPDES");
    public static final JDBField TEMPLATE_VALUE_FIELD      = new JDBField("WSTPVAL");
    public static final JDBField FUFIS1_FIELD              = new JDBField("FUFIS1");
    public static final JDBField FUFIS2_FIELD              = new JDBField("FUFIS2");
    public static final JDBField USER_FIELD                = new JDBField("USER");
    public static final JDBField MACHINE_KEY_FIELD         = new JDBField("MKEY");
    public static final JDBField PID_FIELD                 = new JDBField("PID");
    public static final JDBField UPMJ_FIELD                = new JDBField("UPMJ");
    public static final JDBField UPMT_FIELD                = new JDBField("UPMT");

    // Fields read for each soft coding record
    public static final JDBField[] FIELDS = new JDBField[] {
        USER_OR_ROLE_FIELD,
        ENVIRONMENT_FIELD,
        TEMPLATE_NAME_FIELD,
        TEMPLATE_VALUE_FIELD
    };
    
    /**
     * Built after every field handle and FIELDS; if it moved above them, it would capture null
     * references.
     */
    private static final Object[] SPECS = new Object[] 
    {
       // Field specs
       new JDBDataDictionarySpec(USER_OR_ROLE_FIELD,        10,    2),
       new JDBDataDictionarySpec(ENVIRONMENT_FIELD,         10,    2),
       new JDBDataDictionarySpec(TEMPLATE_NAME_FIELD,       30,    2),
       new JDBDataDictionarySpec(TEMPLATE_DESC_FIELD,       255,   2),
       new JDBDataDictionarySpec(TEMPLATE_VALUE_FIELD,      32000, 2),
       new JDBDataDictionarySpec(FUFIS1_FIELD,              40,    2),
       new JDBDataDictionarySpec(FUFIS1_FIELD,              40,    2),
       new JDBDataDictionarySpec(USER_FIELD,                10,    2),
       new JDBDataDictionarySpec(MACHINE_KEY_FIELD,         15,    2), 
       new JDBDataDictionarySpec(PID_FIELD,                 10,    2), 
       new JDBDataDictionarySpec(UPMJ_FIELD,                0,     9), 
       new JDBDataDictionarySpec(UPMT_FIELD,                0,     9), 
       // Table spec
       new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
    };

    /**
     * Declared last so that FIELDS and SPECS already exist when the instance is created.
     */
    private static final F954001 INSTANCE = new F954001();
}
