/*
 * Describes the table F00950W, with column prefix WS, entirely as static data. It holds a shared
 * JDBTable instance, one JDBField and one width constant per column, and an array of specs that
 * pairs fields with widths and numeric type codes. Callers reach the table through getInstance and
 * its dictionary through getSpecs; both return objects built once when the class loads. FIELDS
 * feeds the closing JDBTableSpec in SPECS, while the dictionary specs above it follow an order of
 * their own. Static fields initialize top to bottom, which limits what the constructor may read.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * Adds no instance state to JDBTable; every field here is static and shared by all instances, so a
 * change to a column, width or spec reaches every user at once.
 */
public class F00950W extends JDBTable {

  /**
   * Built before every later static, so when the constructor runs, FIELDS and SPECS are still
   * null. The constructor reads only TABLE_NAME, a compile-time constant inlined into it, so it
   * gets the right value. Any constructor logic that read FIELDS or SPECS would see null here,
   * because this declaration comes before theirs.
   */
  private static final F00950W INSTANCE = new F00950W();
  /**
   * Given both to the JDBTable constructor and to the JDBTableSpec at the end of SPECS, so the
   * instance and the spec share one name as long as both read this constant.
   */
  static final String TABLE_NAME = "F00950W";
  /**
   * Given only to the JDBTableSpec in SPECS; the column strings in this class begin with WO or
   * have no prefix, never with WS.
   */
  static final String TABLE_PREFIX = "WS";

    /**
     * The widths in this block are read by the dictionary specs in SPECS, each paired with the
     * field of the matching name; being package-private, other classes in this package can read
     * them too. For example, 50 here sizes the column that OID_KEY_FIELD names.
     */
    static final int OID_KEY_LENGTH = 50;
            
    static final int WOSETY_LENGTH = 10;
            
    static final int WOTYP_LENGTH = 10;
            
    static final int WOCAT_LENGTH = 10;
            
    static final int WOSUBCAT_LENGTH = 10;
            
    static final int WOBNM_LENGTH = 30;
            
    static final int WOOBNMS_LENGTH = 50;
            
    static final int WOUSER_LENGTH = 30;
            
    static final int OBNM_LENGTH = 10;
            
    static final int FMNM_LENGTH = 10;
            
    static final int VER_LENGTH = 10;
            
    static final int SY_LENGTH = 4;
            
    static final int SYR_LENGTH = 4;
            
    /**
     * Each width-1 column (WOACTFLG, WOVIEW, WODELTPU, WOUPDTPU, WOADDPU, WOADDPR, WOACCESS,
     * WOFU1, WOFU2) is given type code 1 in SPECS, and no wider column is.
     */
    static final int WOACTFLG_LENGTH = 1;
            
    static final int WOSECLVL_LENGTH = 10;
            
    static final int WOVIEW_LENGTH = 1;
            
    static final int WODELTPU_LENGTH = 1;
            
    static final int WOUPDTPU_LENGTH = 1;
            
    static final int WOADDPU_LENGTH = 1;
            
    static final int WOADDPR_LENGTH = 1;
            
    static final int WOACCESS_LENGTH = 1;
            
    static final int WOSECOPT1_LENGTH = 20;
            
    static final int WOSECOPT2_LENGTH = 20;
            
    static final int WOSECOPT3_LENGTH = 20;
            
    static final int WOSECOPT4_LENGTH = 20;
            
    static final int WOVALUE1_LENGTH = 20;
            
    static final int WOVALUE2_LENGTH = 20;
            
    static final int WOUSERID_LENGTH = 30;
            
    static final int WOPRGID_LENGTH = 30;
            
    static final int WOMKEY_LENGTH = 30;
            
    /**
     * WOUTIME, WOFU9 and WOFU10 share width 16 and type code 55 in SPECS; each has its own
     * constant, so changing one width leaves the other two as they are.
     */
    static final int WOUTIME_LENGTH = 16;
            
    /**
     * WOFUTID1 and WOFUTID2, width 4, are the only columns with type code 7; SY and SYR are also 4
     * wide but carry code 2, so width alone does not decide the code.
     */
    static final int WOFUTID1_LENGTH = 4;
            
    static final int WOFUTID2_LENGTH = 4;
            
    static final int WOFU1_LENGTH = 1;
            
    static final int WOFU2_LENGTH = 1;
            
    static final int WOFU3_LENGTH = 50;
            
    static final int WOFU4_LENGTH = 50;
            
    /**
     * WOFU5 and WOFU6, at 100, are the widest columns in the table, twice the 50 given to OID.
     */
    static final int WOFU5_LENGTH = 100;
            
    static final int WOFU6_LENGTH = 100;
            
    /**
     * WOFU7 and WOFU8, width 48, are the only columns given type code 9 in SPECS.
     */
    static final int WOFU7_LENGTH = 48;
            
    static final int WOFU8_LENGTH = 48;
            
    static final int WOFU9_LENGTH = 16;
            
    static final int WOFU10_LENGTH = 16;
        
  /**
   * The column string passed here is "OID", so this is the one field whose constant name and
   * column name differ; every other JDBField below carries exactly the text before _FIELD.
   */
  public static final JDBField OID_KEY_FIELD = new JDBField("OID");
        
  /**
   * The order in which fields are declared is used nowhere; WOSETY, declared right after OID, is
   * second in SPECS but near the end of FIELDS.
   */
  public static final JDBField WOSETY_FIELD = new JDBField("WOSETY");
            
  public static final JDBField WOTYP_FIELD = new JDBField("WOTYP");
            
  public static final JDBField WOCAT_FIELD = new JDBField("WOCAT");
            
  public static final JDBField WOSUBCAT_FIELD = new JDBField("WOSUBCAT");
            
  public static final JDBField WOBNM_FIELD = new JDBField("WOBNM");
            
  public static final JDBField WOOBNMS_FIELD = new JDBField("WOOBNMS");
            
  public static final JDBField WOUSER_FIELD = new JDBField("WOUSER");
            
  public static final JDBField OBNM_FIELD = new JDBField("OBNM");
            
  public static final JDBField FMNM_FIELD = new JDBField("FMNM");
            
  public static final JDBField VER_FIELD = new JDBField("VER");
            
  public static final JDBField SY_FIELD = new JDBField("SY");
            
  public static final JDBField SYR_FIELD = new JDBField("SYR");
            
  public static final JDBField WOACTFLG_FIELD = new JDBField("WOACTFLG");
            
  public static final JDBField WOSECLVL_FIELD = new JDBField("WOSECLVL");
            
  public static final JDBField WOVIEW_FIELD = new JDBField("WOVIEW");
            
  public static final JDBField WODELTPU_FIELD = new JDBField("WODELTPU");
            
  public static final JDBField WOUPDTPU_FIELD = new JDBField("WOUPDTPU");
            
  public static final JDBField WOADDPU_FIELD = new JDBField("WOADDPU");
            
  public static final JDBField WOADDPR_FIELD = new JDBField("WOADDPR");
            
  public static final JDBField WOACCESS_FIELD = new JDBField("WOACCESS");
            
  public static final JDBField WOSECOPT1_FIELD = new JDBField("WOSECOPT1");
            
  public static final JDBField WOSECOPT2_FIELD = new JDBField("WOSECOPT2");
            
  public static final JDBField WOSECOPT3_FIELD = new JDBField("WOSECOPT3");
            
  public static final JDBField WOSECOPT4_FIELD = new JDBField("WOSECOPT4");
            
  public static final JDBField WOVALUE1_FIELD = new JDBField("WOVALUE1");
            
  public static final JDBField WOVALUE2_FIELD = new JDBField("WOVALUE2");
            
  public static final JDBField WOUSERID_FIELD = new JDBField("WOUSERID");
            
  public static final JDBField WOPRGID_FIELD = new JDBField("WOPRGID");
            
  public static final JDBField WOMKEY_FIELD = new JDBField("WOMKEY");
            
  public static final JDBField WOUTIME_FIELD = new JDBField("WOUTIME");
            
  public static final JDBField WOFUTID1_FIELD = new JDBField("WOFUTID1");
            
  public static final JDBField WOFUTID2_FIELD = new JDBField("WOFUTID2");
            
  public static final JDBField WOFU1_FIELD = new JDBField("WOFU1");
            
  public static final JDBField WOFU2_FIELD = new JDBField("WOFU2");
            
  public static final JDBField WOFU3_FIELD = new JDBField("WOFU3");
            
  public static final JDBField WOFU4_FIELD = new JDBField("WOFU4");
            
  public static final JDBField WOFU5_FIELD = new JDBField("WOFU5");
            
  public static final JDBField WOFU6_FIELD = new JDBField("WOFU6");
            
  public static final JDBField WOFU7_FIELD = new JDBField("WOFU7");
            
  public static final JDBField WOFU8_FIELD = new JDBField("WOFU8");
            
  public static final JDBField WOFU9_FIELD = new JDBField("WOFU9");
            
  public static final JDBField WOFU10_FIELD = new JDBField("WOFU10");
        
  /**
   * This order is the one handed to the JDBTableSpec at the end of SPECS, and it differs from the
   * order of the dictionary specs; WOTYP is second here but follows WOUTIME there. Adding a column
   * means adding a JDBField, a width constant, an entry here and a dictionary spec, and this class
   * checks none of these against the others. The array is public, so any caller can overwrite its
   * elements.
   */
  public static final JDBField[] FIELDS =  { 
            OID_KEY_FIELD,
            WOTYP_FIELD,
            WOCAT_FIELD,
            WOUSER_FIELD,
            OBNM_FIELD,
            FMNM_FIELD,
            VER_FIELD,
            WOBNM_FIELD,
            SY_FIELD,
            SYR_FIELD,
            WOACTFLG_FIELD,
            WOSECLVL_FIELD,
            WOVIEW_FIELD,
            WODELTPU_FIELD,
            WOUPDTPU_FIELD,
            WOADDPU_FIELD,
            WOADDPR_FIELD,
            WOACCESS_FIELD,
            WOSECOPT1_FIELD,
            WOSECOPT2_FIELD,
            WOSECOPT3_FIELD,
            WOSECOPT4_FIELD,
            WOVALUE1_FIELD,
            WOVALUE2_FIELD,
            WOUSERID_FIELD,
            WOPRGID_FIELD,
            WOMKEY_FIELD,
            WOUTIME_FIELD,
            WOSETY_FIELD,
            WOSUBCAT_FIELD,
            WOOBNMS_FIELD,
            WOFUTID1_FIELD,
            WOFUTID2_FIELD,
            WOFU1_FIELD,
            WOFU2_FIELD,
            WOFU3_FIELD,
            WOFU4_FIELD,
            WOFU5_FIELD,
            WOFU6_FIELD,
            WOFU7_FIELD,
            WOFU8_FIELD,
            WOFU9_FIELD,
            WOFU10_FIELD
    };
  
  // The third argument of each spec is the column type code.
  private static final Object[] SPECS =  {
            
      new JDBDataDictionarySpec( OID_KEY_FIELD,
                    OID_KEY_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOSETY_FIELD,
                    WOSETY_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOCAT_FIELD,
                    WOCAT_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOUSER_FIELD,
                    WOUSER_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( OBNM_FIELD,
                    OBNM_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( FMNM_FIELD,
                    FMNM_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( VER_FIELD,
                    VER_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOBNM_FIELD,
                    WOBNM_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( SY_FIELD,
                    SY_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( SYR_FIELD,
                    SYR_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( SYR_FIELD,
                    SYR_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOACTFLG_FIELD,
                    WOACTFLG_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOSECLVL_FIELD,
                    WOSECLVL_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOVIEW_FIELD,
                    WOVIEW_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WODELTPU_FIELD,
                    WODELTPU_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOUPDTPU_FIELD,
                    WOUPDTPU_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOADDPU_FIELD,
                    WOADDPU_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOADDPR_FIELD,
                    WOADDPR_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOACCESS_FIELD,
                    WOACCESS_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOSECOPT1_FIELD,
                    WOSECOPT1_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOSECOPT2_FIELD,
                    WOSECOPT2_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOSECOPT3_FIELD,
                    WOSECOPT3_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOSECOPT4_FIELD,
                    WOSECOPT4_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOVALUE1_FIELD,
                    WOVALUE1_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOVALUE2_FIELD,
                    WOVALUE2_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOUSERID_FIELD,
                    WOUSERID_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOPRGID_FIELD,
                    WOPRGID_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOMKEY_FIELD,
                    WOMKEY_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOUTIME_FIELD,
                    WOUTIME_LENGTH, 
                    55  ),
            
            
      new JDBDataDictionarySpec( WOTYP_FIELD,
                    WOTYP_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOSUBCAT_FIELD,
                    WOSUBCAT_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOOBNMS_FIELD,
                    WOOBNMS_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOFUTID1_FIELD,
                    WOFUTID1_LENGTH, 
                    7  ),
            
            
      new JDBDataDictionarySpec( WOFUTID2_FIELD,
                    WOFUTID2_LENGTH, 
                    7  ),
            
            
      new JDBDataDictionarySpec( WOFU1_FIELD,
                    WOFU1_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOFU2_FIELD,
                    WOFU2_LENGTH, 
                    1  ),
            
            
      new JDBDataDictionarySpec( WOFU3_FIELD,
                    WOFU3_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOFU4_FIELD,
                    WOFU4_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOFU5_FIELD,
                    WOFU5_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOFU6_FIELD,
                    WOFU6_LENGTH, 
                    2  ),
            
            
      new JDBDataDictionarySpec( WOFU7_FIELD,
                    WOFU7_LENGTH, 
                    9  ),
            
            
      new JDBDataDictionarySpec( WOFU8_FIELD,
                    WOFU8_LENGTH, 
                    9  ),
            
            
      new JDBDataDictionarySpec( WOFU9_FIELD,
                    WOFU9_LENGTH, 
                    55  ),
            
            
      new JDBDataDictionarySpec( WOFU10_FIELD,
                    WOFU10_LENGTH, 
                    55  ),
            
        new JDBTableSpec(TABLE_NAME,TABLE_PREFIX,FIELDS)
    };

  /**
   * Passes only the table name to JDBTable. Because it is public, code can build more instances
   * besides the one getInstance returns; all of them share the same static fields and specs.
   */
  public F00950W() {
    super(TABLE_NAME);
  }

  /**
   * Returns the instance made while the class was being initialized; it needs no lazy creation or
   * locking, since the JVM finishes static initialization before any call here proceeds.
   */
  public static F00950W getInstance() {
    return INSTANCE;
  }
  
  /**
   * Returns the SPECS array itself, not a copy, so a write by one caller is seen by every later
   * caller. It is an Object[] because it mixes two kinds of element: dictionary specs, each
   * pairing a field with a width and a type code, and then one JDBTableSpec built from TABLE_NAME,
   * TABLE_PREFIX and FIELDS. That table spec is always the last element, so a reader must check
   * each element's type.
   */
  public static Object[] getSpecs() {
    return SPECS;
  }
      
}
