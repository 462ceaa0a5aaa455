/*
 * Builds one data dictionary item by name from several dictionary tables and exposes its
 * attributes through read-only getters. The constructor runs loadData, which reads F9200 for the
 * system code and glossary group. Depending on that group, loadData then reads either F9210 for
 * full data-item attributes or F9207 for an error level. loadDescriptions then fills a map from
 * language to description from F9203. Control texts from F9202 are loaded only when
 * loadControlTexts is called, and getControlText returns null until then. Database failures in the
 * constructor are rethrown as JavaGenException, and a missing or unusable item also ends in that
 * exception.
 */
package com.brivoza.runtime.generator.engine;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.serviceobj.F9200;
import com.brivoza.database.services.serviceobj.F9202;
import com.brivoza.database.services.serviceobj.F9203;
import com.brivoza.database.services.serviceobj.F9207;
import com.brivoza.database.services.serviceobj.F9210;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * Every attribute is filled by the public constructor, so an instance made that way is fully
 * loaded apart from control texts; the protected no-argument constructor leaves all fields at
 * their defaults.
 */
public class IDDDictImpl implements IDDDict
{
    // Class variables
    private static final JDBTable   TABLE_F9200         = new JDBTable(
                                                               "F9200");
    private static final JDBTable   TABLE_F9202         = new JDBTable(
                                                               "F9202");
    private static final JDBTable   TABLE_F9203         = new JDBTable(
                                                               "F9203");
    private static final JDBTable   TABLE_F9207         = new JDBTable(
                                                               "F9207");
    private static final JDBTable   TABLE_F9210         = new JDBTable(
                                                               "F9210");
	/**
	 * Columns selected from F9200; loadData reads both by field, so a column removed here would
	 * break that read.
	 */
	private static final JDBField[] FIELDS_F9200        = new JDBField[]
	                                                    {
	                                                         F9200.SYSTEM_CODE_FIELD, // System Code
	                                                         // Glossary group
	                                                         F9200.GLOSSARY_FIELD
	                                                    };
	/**
	 * Columns read by loadControlTexts; language and SYR build the lookup key, and the row and two
	 * column titles become one F9202Data entry.
	 */
	private static final JDBField[] FIELDS_F9202        = new JDBField[]
	                                                    {
	                                                         F9202.LANGUAGE_FIELD, // Language code
	                                                         F9202.SYR_FIELD,
	                                                         F9202.ROW_DESCRIPTION_FIELD, // Row
	                                                                 // descr
	                                                         F9202.COLUMN_TITLE1_DESCRIPTION_FIELD, // Col
	                                                                 // descr
	                                                                 // #1
	                                                         F9202.COLUMN_TITLE2_DESCRIPTION_FIELD, // Col
	                                                                 // descr
	                                                                 // #2
	                                                    };
	
	/**
	 * DESCRIPTION supplies the text, while SYR and SCRN decide in loadDescriptions whether a row
	 * is a default description or an override that is dropped.
	 */
	private static final JDBField[] FIELDS_F9203        = new JDBField[]
	                                                    {
	                                                         F9203.LANGUAGE_FIELD, // Language code
	                                                         F9203.SYR_FIELD,
	                                                         F9203.SCRN_FIELD,
	                                                         F9203.DESCRIPTION_FIELD
	                                                    };
	
	/**
	 * F9207 is used only for error-type glossary groups and supplies just the error level.
	 */
	private static final JDBField[] FIELDS_F9207        = new JDBField[]
	                                                    {
	                                                         F9207.ERROR_LEVEL_FIELD // Message
	                                                                 // level
	                                                    };
	/**
	 * fetchF9210data reads each of these columns from the result map, so any column added or
	 * removed here must be matched there.
	 */
	private static final JDBField[] FIELDS_F9210        = new JDBField[]
	                                                    {
	                                                         F9210.LONG_NAME_FIELD, // Description
	                                                         F9210.DATA_TYPE_FIELD, // EverestType
	                                                         F9210.LENGTH_FIELD, // Length
	                                                         F9210.DECIMALS_FIELD, // Decimals
	                                                         F9210.DISP_DECIMALS_FIELD, // Display
	                                                                 // decimals
	                                                         F9210.SEARCH_FORMNAME_FIELD, // Search
	                                                                 // form
	                                                                 // name
	                                                         F9210.NEXT_NUMBER_INDEX_FIELD, // Next
	                                                                 // number
	                                                                 // index
	                                                         F9210.NEXT_NUMBER_SYSTEM_FIELD, // Next
	                                                                 // number
	                                                                 // system
	                                                         F9210.UPPERCASE_FLAG_FIELD, // U/C
	                                                                 // flag
	                                                         F9210.ALLOWBLANK_FLAG_FIELD, // Blank
	                                                                 // flag
	                                                         F9210.DEFAULT_VALUE_FIELD, // Default
	                                                                 // value
	                                                         F9210.AS400_EDITRULE_FIELD, // Edit
	                                                                 // rule
	                                                         F9210.AS400_EDITPARM1_FIELD, // Edit
	                                                                 // parm 1
	                                                         F9210.AS400_EDITPARM2_FIELD, // Edit
	                                                                 // parm 2
	                                                         F9210.EDITRULE_BFNAME_FIELD, // BF
	                                                                 // name
	                                                         F9210.AS400_DISPRULE_FIELD, // Display
	                                                                 // rule
	                                                         F9210.AS400_DISPPARM_FIELD, // Display
	                                                                 // parm
	                                                         F9210.DISPRULE_BFNAME_FIELD, // BF
	                                                                 // name
	                                                         F9210.SECURITY_FLAG_FIELD, // Security
	                                                                 // flag
	                                                         F9210.DATAITEM_TYPE_FIELD, // DD
	                                                                 // datatype
	                                                         F9210.AS400_CLASS_FIELD, // AS/400
	                                                                 // class
	                                                                 // (currency,
	                                                                 // etc.)
	                                                         F9210.CONTROL_TYPE_FIELD // Control
	                                                                 // Type
	                                                    };
	
	// Class constants
	private static final String     YES_STR             = "Y";
	/**
	 * Prefix for the status log line written when loadDescriptions skips an F9203 row that carries
	 * a SYR or SCRN override.
	 */
	private static final String     DROPDESCR           = "Dropping description for ";
	
	// Attributes
    private NID                     mDictName;          // Name of dictionary item
    private String                  mSysCode;           // System Code
    /**
     * First character of the F9200 glossary value; loadData uses it to choose between the F9210
     * and F9207 reads.
     */
    private char                    mGlossaryGroup;     // Glossary Group
    /**
     * Set only for glossary groups E, Y and H; for other groups it keeps the default char value.
     */
    private char                    mErrorLevel;        // Error Level
    private String                  mLongName;          // Description
    /**
     * Numeric data type from F9210; a blank or non-numeric column value becomes 0.
     */
    private int                     mEverestType;       // Everest Type
    private int                     mLength;            // Length
    private int                     mDecimals;          // Decimals
    private int                     mDispDecimals;      // Display Decimals
    private NID                     mSearchFormName;    // Search Form Name
    private int                     mNextNumberIndex;   // Next Number Index
	private String                  mNextNumberSystem;  // Next Number Sys Code
    /**
     * The three boolean flags start false and are set true only when the F9210 column equals "Y"
     * exactly, compared without trimming.
     */
    private boolean                 mUpperCase = false;            // Upper Case
    private boolean                 mAllowBlank = false;           // Allow Blank Values
    private String                  mDefaultValue;      // Default Value
    private String                  mEditRule;          // Edit Rule
    private String                  mEditParm1;         // EditRule Parm1
    private String                  mEditParm2;         // EditRule Parm2
    private String                  mEditRuleBusFunc;   // EditRule BusFunc
    private String                  mDispRule;          // Display Rule
    private String                  mDispParm;          // Display Rule Parm
    private String                  mDispRuleBusFunc;   // DispRule BusFunc
    private boolean                 mSecurityFlag = false;         // Security Allowed
    private char                    mType;              // DD Data Type
    private NID                     mClass400;          // AS400 Type
	/**
	 * 0 when the column is blank or non-numeric; a stored 1 is turned into 10 during loading.
	 */
	private short					mControlType;
	/**
	 * Maps a trimmed language code, or two blanks for the default language, to the trimmed
	 * description from an F9203 row without SYR or SCRN.
	 */
	private HashMap                 mDescriptions = new HashMap();
    /**
     * Stays null until loadControlTexts runs; keys come from buildF9202Key and values are
     * F9202Data entries.
     */
    private HashMap                 mF9202Data = null;
    
    // Constructors
    protected IDDDictImpl()
    {
    }
    public IDDDictImpl(JDBDatabaseAccess access, String dictItemName) throws JavaGenException
    {
        try {
            // loadData returns false when the F9200 row is missing, the glossary group is in
            // neither handled set, or the second table has no row.
            boolean bOK = loadData(access, dictItemName);
            if (bOK == false) {
                throw new JavaGenException(JavaGenErrorCode.IDDDICT_CONSTRUCTION_FAILURE, 
                                           dictItemName);
            }
            // Runs only after loadData succeeded, because it selects by mDictName, which is set
            // only when the F9200 row exists.
            loadDescriptions(access);
            logCreationStatus();
        } catch (JDBException ex) {
            // A JDBException from any of the loads ends construction here, wrapped with the item
            // name.
            throw new JavaGenException(JavaGenErrorCode.IDDDICT_DATABASE_ACCESS_FAILURE,
                                       ex,
                                       dictItemName);
        }
    }
    
    // Utility methods
    private void logCreationStatus()
    {
        // Builds "IDDDict created : NAME" followed by "_" and one log form per loaded language, in
        // the HashMap's iteration order, which is not sorted.
        StringBuffer       msg = new StringBuffer();
        Object[]           keys = null;
        msg.append("IDDDict created : ");
        msg.append(mDictName);
        keys = mDescriptions.keySet().toArray();
        for ( int i=0; i < keys.length; ++i ) {
            msg.append("_");
            msg.append( GenEngineUtil.getLogLangStr( (String) keys[i] ) );
        }
        Logger.writeStatusLog( msg.toString() );
    }
    private boolean loadData(JDBDatabaseAccess db, String itemName)
            throws JDBException
    {
        // Stays false unless the glossary branch below reports a successful second read.
        boolean isLoaded = false;
        JDBFieldMap fieldMap = null;
        // Load all the data required except the descriptions
        JDBFieldComparison comp =
		        new JDBFieldComparison(F9200.DATA_ITEM_FIELD,
		                               JDBComparisonOp.EQ, itemName);
        // Only the first row of this result is used; any further rows for the same item are
        // ignored.
        JDBResultSet rs = db.select(TABLE_F9200, FIELDS_F9200, comp, null);
        try {
            fieldMap = rs.fetchNext();
            if (null != fieldMap) {
                // The name is stored before the glossary check, so it is set even when loading
                // later fails.
                mDictName = new NID(itemName);
                mSysCode = fieldMap.getString(F9200.SYSTEM_CODE_FIELD)
                        .trim();             
                mGlossaryGroup = fieldMap.getString(F9200.GLOSSARY_FIELD).charAt(0);
                // Groups D, S, K and C read F9210; groups E, Y and H read F9207; any other group
                // leaves isLoaded false with no log. For example, a glossary value of "E" leads to
                // fetchF9207data.
                if (('D' == mGlossaryGroup)
                      || ('S' == mGlossaryGroup)
                      || ('K' == mGlossaryGroup)
                      || ('C' == mGlossaryGroup)) {
                    isLoaded = fetchF9210data(db, itemName);
                    if (! isLoaded) {
                        Logger.writeErrorLog("The dictionary item, " + itemName +
                                             ", does not have valid data in the F9210.");
                    }
                } else if (('E' == mGlossaryGroup)   
                             || ('Y' == mGlossaryGroup)
                             || ('H' == mGlossaryGroup)) {
                    isLoaded = fetchF9207data(db, itemName);    
                    if (! isLoaded) {
                        Logger.writeErrorLog("The dictionary item, " + itemName +
                                             ", does not have valid data in the F9207.");
                    }
                }
            } else   { 
                Logger.writeErrorLog("The dictionary item, " + itemName +
                                     ", does not exist in the F9200.");
            }
        } finally { 
            // Closing in finally frees the result set on every path; a close failure is swallowed
            // so it cannot replace the return value or an earlier exception.
            try { rs.close(); } catch (JDBException ex) {}
        }
        return isLoaded;
    }
    private boolean fetchF9207data(JDBDatabaseAccess db, String itemName)
            throws JDBException
    {
        boolean isLoaded = false;
        JDBFieldMap fieldMap = null;
        // Load all the data required except the descriptions
        JDBFieldComparison comp =
                new JDBFieldComparison(F9207.DATA_ITEM_FIELD,
                                       JDBComparisonOp.EQ, itemName);
        // Only the first matching F9207 row is read, and it supplies the error level.
        JDBResultSet rs = db.select(TABLE_F9207, FIELDS_F9207, comp, null);
        try {
            fieldMap = rs.fetchNext();
            if (null != fieldMap) {
                mErrorLevel = fieldMap.getString(F9207.ERROR_LEVEL_FIELD).charAt(0); 
                isLoaded = true;
            }
            // These strings are set to empty even when no F9207 row was found, so their getters
            // return "" rather than null for error-type items; the search form name and AS/400
            // class are not set here and stay null.
            mLongName = "";
            mNextNumberSystem = "";
            mDefaultValue = "";
            mEditRule = "";
            mEditParm1 = "";
            mEditParm2 = "";
            mEditRuleBusFunc = "";
            mDispRule = "";
            mDispParm = "";
            mDispRuleBusFunc = "";
         } finally { 
            try { rs.close(); } catch (JDBException ex) {}
         }
        return isLoaded;
    }
    private boolean fetchF9210data(JDBDatabaseAccess db, String itemName)
               throws JDBException
    {
        boolean isLoaded = false;
        JDBFieldMap fieldMap = null;
        // Load all the data required except the descriptions
        JDBFieldComparison comp =
                new JDBFieldComparison(F9210.DATA_ITEM_FIELD,
                                       JDBComparisonOp.EQ, itemName);
        JDBResultSet rs = 
                db.select(TABLE_F9210, FIELDS_F9210, comp, null);
        try {
            fieldMap = rs.fetchNext();
            // All attributes are filled only when a row exists; otherwise isLoaded stays false and
            // loadData logs the missing F9210 data.
            if (null != fieldMap) {
                mLongName =
                        fieldMap.getString(F9210.LONG_NAME_FIELD).trim();
                String dataType =
                       fieldMap.getString(F9210.DATA_TYPE_FIELD).trim();           
                // A blank data type gives 0 with no log; a non-numeric one such as "abc" is logged
                // and also becomes 0, so construction continues either way.
                if (0 == dataType.length()) {
                    mEverestType = 0;
                } else {
                    try {
                       mEverestType = Integer.parseInt(dataType);                  
                    } catch (NumberFormatException nfe) {
                        Logger.writeErrorLog(nfe.getMessage());
                        Logger.writeErrorLog("Invalid F9210.DATA_TYPE_FIELD"
                                                 + " for " + itemName);
                        Logger.writeErrorLog("Value of " + dataType + " has been converted "
                                                 +  "(in IDDDictImpl) to 0");
                        mEverestType = 0; 
                    }
                }

                tagMathNumeric lenData;
                tagMathNumeric decimalsData;
                // Length and decimals come back as tagMathNumeric objects, not strings, and are
                // cast and read as ints.
                lenData = (tagMathNumeric) fieldMap.getValue(F9210.LENGTH_FIELD);
                mLength = lenData.getIntValue();
                decimalsData = 
                        (tagMathNumeric) fieldMap.getValue(F9210.DECIMALS_FIELD);
                mDecimals = decimalsData.getIntValue();
                String dispDecimals = 
                       fieldMap.getString(F9210.DISP_DECIMALS_FIELD).trim();    
                // Same rule as the data type: a blank value gives 0, and an unparsable value is
                // logged and becomes 0.
                if (0 == dispDecimals.length()) {
                    mDispDecimals = 0;
                } else {
                    try {
                        mDispDecimals = Integer.parseInt(dispDecimals); 
                    } catch (NumberFormatException nfe) {
                        Logger.writeErrorLog(nfe.getMessage());
                        Logger.writeErrorLog("Invalid F9210.DISP_DECIMALS_FIELD"
                                                 + " for " + itemName);
                        Logger.writeErrorLog("Value of " + dispDecimals + " has been converted "
                                                 +  "(in IDDDictImpl) to 0");
                        mDispDecimals = 0; 
                     }
                 }
                 String searchName =
                       fieldMap.getString(F9210.SEARCH_FORMNAME_FIELD).trim();
                 mSearchFormName = NID.createNIDNoThrow(searchName);
                 tagMathNumeric nniIndex =
                     (tagMathNumeric) fieldMap.getValue(F9210.NEXT_NUMBER_INDEX_FIELD);
                 mNextNumberIndex = nniIndex.getIntValue();
                 mNextNumberSystem =
                       fieldMap.getString(F9210.NEXT_NUMBER_SYSTEM_FIELD).trim();
                 String upperCaseFlag = fieldMap.getString(F9210.UPPERCASE_FLAG_FIELD);
                 // The flag is compared untrimmed, so only the exact value "Y" sets mUpperCase;
                 // the same rule holds for the blank and security flags below.
                 if (upperCaseFlag.equals(YES_STR))
                     mUpperCase = true;
                 String allowBlankFlag = fieldMap.getString(F9210.ALLOWBLANK_FLAG_FIELD);
                 if (allowBlankFlag.equals(YES_STR))
                     mAllowBlank = true; 
                 mDefaultValue = 
                       fieldMap.getString(F9210.DEFAULT_VALUE_FIELD).trim(); 
                 mEditRule =
                       fieldMap.getString(F9210.AS400_EDITRULE_FIELD).trim();
                 mEditParm1 =
                       fieldMap.getString(F9210.AS400_EDITPARM1_FIELD).trim();
                 mEditParm2 =
                       fieldMap.getString(F9210.AS400_EDITPARM2_FIELD).trim();
                 mEditRuleBusFunc = 
                       fieldMap.getString(F9210.EDITRULE_BFNAME_FIELD).trim();
                 mDispRule = 
                     fieldMap.getString(F9210.AS400_DISPRULE_FIELD).trim();
                 mDispParm = 
                     fieldMap.getString(F9210.AS400_DISPPARM_FIELD).trim();
                 mDispRuleBusFunc = 
                     fieldMap.getString(F9210.DISPRULE_BFNAME_FIELD).trim();
                 String securityFlag = fieldMap.getString(F9210.SECURITY_FLAG_FIELD);
                 if (securityFlag.equals(YES_STR))
                     mSecurityFlag = true;
                 // The data item type keeps only the first character of the column value.
                 mType = fieldMap.getString(F9210.DATAITEM_TYPE_FIELD).charAt(0);
                 String class400 = fieldMap.getString(F9210.AS400_CLASS_FIELD).trim();
                 mClass400 = NID.createNIDNoThrow(class400);
                 // Add the control type to  dict item entry
                 String controlType = fieldMap.getString(F9210.CONTROL_TYPE_FIELD).trim();
                 if (0 == controlType.length()) {
                 	  mControlType = 0;
                 } else  {
                     try {
                         // shortValue keeps the low 16 bits, so a parsed value outside the short
                         // range wraps; for example 70000 becomes 4464.
                         mControlType = Integer.valueOf(controlType).shortValue(); 
                     } catch (NumberFormatException nfe) {
                    	Logger.writeErrorLog(nfe.getMessage());
                        Logger.writeErrorLog("Invalid F9210.CONTROL_TYPE_FIELD"
                                                 + " for " + itemName);
                        Logger.writeErrorLog("Value of " + controlType + " has been converted "
                                                 +  "(in IDDDictImpl) to 0");
                        mControlType = 0; 
                     }
                }
                // Runs after parsing, so both a stored "1" and " 1 " end up as 10.
                if (1 == mControlType) { // translate a 1 to a 10
                	mControlType = 10;
                }
                // Set only here, so it is true only when a row was found and every column was read
                // without an exception.
                isLoaded = true;
            }
        } finally { 
            try { rs.close(); } catch (JDBException ex) {}
        }
        return isLoaded;
    }
    private void loadDescriptions(JDBDatabaseAccess db)
                      throws JDBException
    {
        String lang, descr, syr, scrn;                      
        boolean bKeyDescr = true;        
        TreeSet defElseSyrScrnOverrideTS = new TreeSet();
        Object[] defElseSyrScrnOverrideArray = null;
        Object key = null;
        JDBFieldMap[] maps = null;
        // Selects every F9203 row for this item by its name, so each language and override variant
        // is seen.
        JDBFieldAssignment a1 = new JDBFieldAssignment(F9203.DTAI_FIELD,
                                                       mDictName.toString());
        JDBKeySelection keySel = new JDBKeySelection(1, a1);
        JDBResultSet rs = db.select(TABLE_F9203, FIELDS_F9203, keySel, null);
        try {
            maps = rs.fetchNext(-1); // Get all the rows
            for (int i = 0; i < maps.length; ++i) {
                // Reset for each row so that an override found on one row does not mark later
                // rows.
                bKeyDescr = true;
                lang = 
                      trimLanguage(maps[i].getString(F9203.LANGUAGE_FIELD));                
                syr = maps[i].getString(F9203.SYR_FIELD);  
                // A non-blank SYR marks the row as an override and is checked first, so a row with
                // both SYR and SCRN is logged under SYR only.
                if (! Statics.isNullOrBlank(syr)) {
                    bKeyDescr = false;       
                    Logger.writeStatusLog(DROPDESCR + mDictName + "/" + lang + " for SYR=" + syr);
                } else {
                    scrn = maps[i].getString(F9203.SCRN_FIELD);
                    if (! Statics.isNullOrBlank(scrn)) {
                        bKeyDescr = false;
                        Logger.writeStatusLog(DROPDESCR + mDictName + "/" + lang + " for SCRN=" + scrn);
                    }
                }
                if (bKeyDescr) {
                    descr =
                            maps[i].getString(F9203.DESCRIPTION_FIELD).trim();   
                    // If duplicates, last wins.
                    mDescriptions.put(lang, descr);
                } else {
                    // The TreeSet removes duplicate languages and sorts them for the check below.
                    defElseSyrScrnOverrideTS.add(lang);
                }
            }
        } finally {
            try { rs.close(); } catch (JDBException ex) {}   
        }               
        // After all rows are read, each override language without a default description is logged.
        // For example, rows (E, SYR=P01) and (F, no overrides) log a warning for E only.
        if (! defElseSyrScrnOverrideTS.isEmpty()) {           
            defElseSyrScrnOverrideArray = defElseSyrScrnOverrideTS.toArray();
            for (int i = 0; i < defElseSyrScrnOverrideArray.length; ++i) {
                key = (String) defElseSyrScrnOverrideArray[i];
                if (null == (String) mDescriptions.get((String) key)) {
                    Logger.writeStatusLog("IDDDict construction error for " + mDictName + " - no default " +
                            "description for language " + (String) key +
                            " - only overrides for SYR and/or SCRN");
                }
            }
        }
     }  // loadDescriptions
    public void loadControlTexts(JDBDatabaseAccess db)
    {
    	// Only the first call queries F9202; later calls keep whatever map that call built.
    	if (null == mF9202Data) {
            JDBFieldComparison comp =
                new JDBFieldComparison(F9202.DTAI_FIELD,
                                       JDBComparisonOp.EQ, 
                                       mDictName.toString().trim());
            JDBResultSet rs = null;
            JDBFieldMap map = null;    
            JDBFieldMap[] maps = null;  
            String language = null;
            String syr = null;
            String aKey = null;
            String rowvalue = null;
            String colvalue1 = null;
            String colvalue2 = null;
            F9202Data aF9202DataObj = null;
        
        	// The map is created before the query, so after a database failure it stays empty,
        	// later calls do not retry, and getControlText returns null.
        	mF9202Data = new HashMap();
        	try {
        	    rs = db.select(TABLE_F9202, FIELDS_F9202, comp, null);
        	    maps = rs.fetchNext(-1);
        	    for (int i = 0; i < maps.length; ++i) {
                    map = maps[i];
                    language = map.getString(F9202.LANGUAGE_FIELD);
                    syr = map.getString(F9202.SYR_FIELD);
                    rowvalue = map.getString(F9202.ROW_DESCRIPTION_FIELD);
                    colvalue1 = map.getString(F9202.COLUMN_TITLE1_DESCRIPTION_FIELD);
                    colvalue2 = map.getString(F9202.COLUMN_TITLE2_DESCRIPTION_FIELD);
                    // Rows with the same language and SYR produce the same key, so the last such
                    // row wins.
                    aKey = buildF9202Key(language, syr);
                    aF9202DataObj = new F9202Data(rowvalue, colvalue1, colvalue2);
                    mF9202Data.put(aKey, aF9202DataObj); 
        	    }
       	    } catch (JDBException ex) {
        	    // The failure is logged and not rethrown, so callers are not told that control
        	    // texts are missing.
        	    Logger.writeErrorLog("DB failure while fetching control text for " + 
        	    		                        mDictName + " from F9202!");
        	    // Note we continue normally.
           } finally {
        	    // rs is null when select itself failed, so it is closed only if it was opened.
        	    try { if (null != rs) rs.close(); } catch (JDBException ex) {}
            }          
    	} // if
    }
    private static String buildF9202Key(String language, String syr) 
    {
        // For example, language "E " and SYR "P01" give "E_P01", and null for both gives "_"; a
        // blank language adds nothing here, unlike trimLanguage, which uses two blanks.
        StringBuffer fmtstr = new StringBuffer();
        if (! Statics.isNullOrBlank(language)) {
            fmtstr.append(language.trim());
        }
        fmtstr.append("_");
        if (! Statics.isNullOrBlank(syr)) {
            fmtstr.append(syr.trim());
        }
        return fmtstr.toString();
    }
    // Get the Dictionary Item name
    public NID getDictName()
    {
        return mDictName;
    }
    // Get the long name
    public String getLongname()
    {
        return mLongName;
    }
    // Get the System Code
    public String getSystemCode()
    {
        return mSysCode;
    }
    // Get the Everest Type
    public int getEVDT()
    {
        return mEverestType;
    }
    public JdeEVDT getJdeEVDT()
    {
        // Converts the stored number into the enum form; for items loaded from F9207 this is the
        // enum for 0.
        return JdeEVDT.getEnumFromNum(mEverestType);
    }
    // Get the Length
    public int getLength()
    {
        return mLength;
    }
    // Get the Scale
    public int getDecimals()
    {
        return mDecimals;
    }

    // Get the Display Decimals (Meaningful for numeric data)
    public int getDispDecimals()
    {
        return mDispDecimals;
    }
    // Get the Search Form Name (Form ID)
    public NID getSearchFormName()
    {
        return mSearchFormName;
    }
    // Get the Next Number Index
    public int getNextNumberIndex()
    {
        return mNextNumberIndex;
    }
    // Get the Next Number System
    public String getNextNumberSystem()
    {
        return mNextNumberSystem;
    }
    // Do we upper case this data?
    public boolean isUpperCase() 
    {
        return mUpperCase;
    }
    // Are blank values allowed?
    public boolean allowsBlank()
    {
        return mAllowBlank;
    }
    // What is the default value?
    public String getDefaultValue()
    {
        return mDefaultValue;
    }
    // Edit rules
    public String getEditRule()
    {
        return mEditRule;
    }
    public String getEditParm1()
    {
        return mEditParm1;
    }
    public String getEditParm2()
    {
        return mEditParm2;
    }
    public String getEditRuleBFName()
    {
        return mEditRuleBusFunc;
    }
    // Display Rules
    public String getDisplayRule()
    {
        return mDispRule;
    }
    public String getDisplayParm()
    {
        return mDispParm;
    }
    public String getDisplayRuleBFName()
    {
        return mDispRuleBusFunc;
    }
    
    public boolean canHaveSecurity()
    {
        // True only when the F9210 security flag was exactly "Y".
        return mSecurityFlag;
    }
    public char getType()
    {
        // The first character of the F9210 data item type; unset for items loaded through F9207.
        return mType;
    }
    public NID getClass400()
    {
        // Null for items loaded through F9207, because only fetchF9210data sets it.
        return mClass400;
    }
    public char getGlossaryClass()
    {
        // The glossary group from F9200, which decided which second table was read.
        return mGlossaryGroup;
    }
    public char getErrorLevel()
    {
        // Set only for glossary groups E, Y and H; for other groups it is the default char value.
        return mErrorLevel;
    }
    public short getControlType() {
    	// Already mapped, so a stored 1 is returned as 10.
    	return mControlType;
    }
    public String getDescription(String userLang)
    {
        String descr = null;
        // The language is normalised the same way as the stored keys, so "F " finds the entry
        // saved under "F" and a blank or null language looks up the two-blank default.
        userLang = trimLanguage(userLang);
        descr = (String) mDescriptions.get(userLang);
        Logger.writeStatusLog("getDescription for language " + userLang + " is: " + descr);
        // Fallback order is the given language, then the default two-blank entry, then the empty
        // string, so the result is never null.
        if (null == descr) {
            // Fall back to the default (blank) language
            descr = (String) mDescriptions.get("  ");
            Logger.writeStatusLog("getDescription for DEFAULT_LANGUAGE is: " + descr);
        }
        if (null == descr) {
            descr = "";
            Logger.writeStatusLog("getDescription is EMPTY_STR");
        }
        return descr;
    }
    
    public boolean isCurrency()
    {
        // Returns false when no AS/400 class was loaded, as happens for items read through F9207.
        if (null == mClass400)
            return false;
        else
            return mClass400.equals("CURRENCY");
    }
    public String getControlText(String language, String syr, int RowOrColumn)
    {
        // Uses the narrower lookup, which never falls back to entries with a blank language.
        return getControlText(language, syr, RowOrColumn, false);
    }      
    public String getControlText(String language, String syr, 
    		                          int RowOrColumn, boolean bDefaultLookup)
    {
        String result = null;    
        F9202Data aF9202DataObj = null;    
        String lookupKey = null;
        // Returns null if loadControlTexts has not yet run, if no key matches, or if RowOrColumn
        // is not 1 or 2.
        if (null != mF9202Data) {
        	// Lookup order for language "E" and SYR "P01" is "E_P01", then "E_", and only with
        	// bDefaultLookup "_P01", then "_".
        	lookupKey = buildF9202Key(language, syr);
        	aF9202DataObj = (F9202Data) mF9202Data.get(lookupKey); 
        	if (null == aF9202DataObj) {
        		lookupKey = buildF9202Key(language, null);
        		aF9202DataObj = (F9202Data) mF9202Data.get(lookupKey); 
        		if ((null == aF9202DataObj) && bDefaultLookup) {
        			lookupKey = buildF9202Key(null, syr);
        			aF9202DataObj = (F9202Data) mF9202Data.get(lookupKey);   
                	if (null == aF9202DataObj) {
        	        lookupKey = buildF9202Key(null, null);
        	        aF9202DataObj = (F9202Data) mF9202Data.get(lookupKey);
        	} // if
            } // if
          } // if          
        } // if
        if (null != aF9202DataObj) {
            result = aF9202DataObj.getControlText(RowOrColumn);
        } 
        return result;
    }
    // Blank or null language maps to the default (two blanks) language
    private String trimLanguage(String language)
    {
        // Null or blank input becomes two blanks, the key under which loadDescriptions stores
        // default descriptions.
        String result;
        if (Statics.isNullOrBlank(language)) {
            result = "  ";
        } else {
            result = language.trim();
        }
        return result;
    }
    /**
     * Holds one F9202 row as a trimmed row text and a combined two-line column text.
     */
    private class F9202Data 
    {
    	private String mRowVal = "";
    	private String mColVal = "";
    	private F9202Data() {} // Prevent no-arg constructor use.
    	public F9202Data(String row, String colTitle1, String colTitle2) {
    		setRowVal(row);
    		setColVal(colTitle1, colTitle2);
    	}
    	private void setRowVal(String val)
        {
            mRowVal = null;
            // A null or blank row value is stored as empty, so getControlText(1) never returns
            // null for a stored entry.
            if (Statics.isNullOrBlank(val)) {
                mRowVal = "";
            } else {
                mRowVal = val.trim();
            }
        }
        private void setColVal(String val1, String val2)
        {
            StringBuffer buf = new StringBuffer();	         
            if (!Statics.isNullOrBlank(val1)) {
         	   buf.append(val1.trim());
            }
            // The separator is always added, so two blank titles give "\r\n"; the first title is
            // fully trimmed but the second loses only trailing blanks. For example "Order" and "
            // No " give "Order\r\n No".
            buf.append("\r\n");
            if (!Statics.isNullOrBlank(val2)) {
         	    buf.append(Statics.stripTrailingBlanks(val2));
            }
            mColVal = buf.toString();
        }
    	// 1: row description, 2: column description
    	public String getControlText(int idx)
    	{
    		String result = null;
    		// 1 selects the row text and 2 the column text; any other index leaves the result
    		// null.
    		switch (idx) {
    		case 1:
    			result = mRowVal;
    			break;
    		case 2:
    			result = mColVal;
    			break;
    	    default:
    	    	break;
    		}
    		return result;
    	} 	
    }
}
