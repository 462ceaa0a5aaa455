package oracle.e1.bssvfoundation.impl.database.f986102;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Table definition of F986102, which records the business services servers of a cluster: the
 * object (BSSV), environment, host, port and status (AV available, NA not available) of each.
 */
@SuppressWarnings("serial")
public class F986102 extends JDBTable
{
    private F986102()
    {
        // TABLE_NAME is a compile-time constant, so it already has its value here although it is
        // declared below.
        super(TABLE_NAME);
    }

    // Table name
    static final String TABLE_NAME = "F986102";

    // Table prefix
    private static final String TABLE_PREFIX = "SI";

    /**
     * The table itself, as the database calls take it.
     */
    public static final F986102 TABLE = new F986102();

    // Table fields
    public static final JDBField OBNM      = new JDBField(TABLE, "OBNM");
    /**
     * Every field refers to TABLE, which must stay declared above them; static fields initialize
     * in textual order, so TABLE would still be null here otherwise.
     */
    public static final JDBField ENHV      = new JDBField(TABLE, "ENHV");
    public static final JDBField SVRHOST   = new JDBField(TABLE, "SVRHOST");
    public static final JDBField SVRPORT   = new JDBField(TABLE, "SVRPORT");
    public static final JDBField SVRSTATUS = new JDBField(TABLE, "SVRSTATUS");

    /**
     * Lists each field declared above, in the order that is also handed to JDBTableSpec in SPECS.
     */
    public static final JDBField[] FIELDS = new JDBField[] {
        OBNM,
        ENHV,
        SVRHOST,
        SVRPORT,
        SVRSTATUS
    };

    private static final Object[] SPECS = new Object[]
    {
       new JDBDataDictionarySpec(OBNM,      10, 2),
       new JDBDataDictionarySpec(ENHV,      10, 2),
       new JDBDataDictionarySpec(SVRHOST,   40, 2),
       new JDBDataDictionarySpec(SVRPORT,   10, 2),
       new JDBDataDictionarySpec(SVRSTATUS, 2,  2),
       new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
    };

    /**
     * @return F986102 data dictionary specs
     */
    public static Object[] getSpecs()
    {
        // Returns the array itself, so callers can replace its elements.
        return SPECS;
    }
}
