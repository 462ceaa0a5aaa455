/*
 * Holds shared constants for network requests to the microservers: int codes for request types and
 * operations, short table operation codes, int status codes, and String keys for request argument
 * tables. OWRequest implements this interface and tests its type and operation fields against
 * these codes with ==, so each code is matched as a whole value and is not combined as a bit mask
 * there. For example, LAUNCHUBEWEB at 0x30 is its own type and not LAUNCHUBE at 0x20 plus
 * DICTIONARY at 0x10. A code's meaning depends on which field it is compared with.
 */
package com.brivoza.jas.net;

/**
 * NetConstants is a supporting interface to OonetworkCom.
 */
public interface NetConstants
{
    // microserver callout type
    /** OoJavaObject type */
    public final static int JAVAOBJECT = 0x01;     // for remote obj
    /** OoTable type */
    public final static int VIEW = 0x02;
    /** OoTable type */
    public final static int TABLE = 0x04;
    /** OoBSFN type */
    public final static int BSFN = 0x08;
    /**  Old DictionaryOnly */
    public final static int DICTIONARY = 0x10;
    /** OoLaunch type */
    public final static int LAUNCHUBE = 0x20;
    /** OoLaunch type */
    public final static int LAUNCHUBEWEB = 0x30;
    /** OoCacheFetch type */
    public final static int CACHEFETCH = 0x50;
    /** OoXMLPExecute type */
    public final static int XMLPEXEC = 0x60;
    /** OoXMLPRePublish type */
    public final static int XMLPREPUB = 0x70;
    /** OoXMLPRetrieveObject type */
    public final static int XMLPRETRIEVEOBJ = 0x80;
    //DD Request
    public final static int CROSSREFERENCE = 0x100;
    /**
     * Sort direction values for requests that ask for ordered data.
     */
    public final static int DESC = 0x40;
    public final static int ASC = 0x80;
    //Media Objects
    public final static int MEDIAOBJECT = 0x100;
    /**
     * The media object codes from here on are matched in OWRequest against the operation field,
     * while MEDIAOBJECT itself is matched against the type field.
     */
    public final static int TEXT = 0x200;
    /**
     * OWRequest.isMOImage is true only when operation equals this value.
     */
    public final static int IMAGE = 0x300;
    public final static int SAVEFILE = 0x400;
    public final static int DELETEFILE = 0x800;
    public final static int COPYSTGFILE = 0xB00;
    public final static int DELETEF00166 = 0xC00;
    /**
     * isMediaObjectQueue, isMediaObjectFile and isMediaObjectPath each compare the operation field
     * alone, so they hold for any request type.
     */
    public final static int MEDIAOBJECTQUEUE = 0X500; //for getting queue information
    public final static int MEDIAOBJECTFILE = 0X600;  //for  media Object file
    public final static int MEDIAOBJECTPATH = 0X700;  //for waiting retrieve path
    public final static int CUSTOM = 0x800;
    public final static int CLEAN = 0x900;
    // mo exist 
    public final static int MOEXIST = 0x1100;

    public final static int GLOSSARYTEXT = 0x2000;

    /** OoItemHelp type */
    public final static int ITEMHELP = 0x3000;

    /**
     * Matched against the type field only, by isGridPreference.
     */
    public final static int GRIDPREFERENCE = 0x4000;

    /**
     * Matched against the type field only, by isProcessOption.
     */
    public final static int PROCESSOPTION = 0x8000;
    /**
     * isErrorItem accepts this value in either the type or the operation field.
     */
    public final static int ERRORITEM = 0x10000;
    /** OoAssociateText type */
    public final static int ASSOCIATETEXT = 0x40000;
    /** OoDDValidation type */
    public final static int VALIDATION = 0x80000;

    // CQuery + CurrencyOperation
    // begin offset for CQueryOperation values 
    /** OoNextPage operation */
    public final static int NEXTPAGE = 0x100000;
    /**
     * CQuery operation codes, set in the operation field. Each value from NEXTPAGE up is a higher
     * power of two.
     */
    public final static int FETCHSINGLE = 0x200000;
    public final static int FETCHNEXT = 0x400000;
    public final static int SELECT = 0x800000;
    public final static int INSERT = 0x01000000;
    /**
     * OWRequest.isMediaObjectUpdate needs this operation together with the MEDIAOBJECT type, so an
     * UPDATE on any other type does not count as a media object update.
     */
    public final static int UPDATE = 0x02000000;
    public final static int DELETE = 0x04000000;
    public final static int SFU = 0x10000000;
    /** OoTransaction operation */
    public final static int TRANSACTION = 0x08000000;
    /** OoTable Close operation */
    public final static int CLOSE = 0x12000000;
    /** OoTable Count operation */
    public final static int COUNT = 0x20000000;

    public final static int RAWOBJECT = 0x10000000; // for raw data object

//************************************************************************************************************        
    public final static String REPORT_NAME = "REPORT_NAME";
    /**
     * Keys for a request's argument Hashtable. Each key's text is the same as its constant name,
     * so a literal string and the constant reach the same entry.
     */
    public final static String VERSION_NAME = "VERSION_NAME";
    public final static String DATA_SELECTION = "DATA_SELECTION";
    public final static String DATA_SEQUENCE = "DATA_SEQUENCE";
    public final static String SPEC_ONLY = "SPEC_ONLY";
    public final static String PO_TMPL_ID = "PO_TMPL_ID";
    public final static String PO_VALUE = "PO_VALUE";
    public final static String PO_FORMAT = "PO_FORMAT";
    public final static String DATA_SOURCE = "DATA_SOURCE";
    public final static String JDE_LOG = "JDE_LOG";
    public final static String JDEDEBUG_LOG = "JDEDEBUG_LOG";
    public final static String UBE_LOG_LEVEL = "UBE_LOG_LEVEL";
    public final static String JARGON_CODE = "JARGON_CODE";
    public final static String COVER_PAGE = "COVER_PAGE";
    public final static String JOB_QUEUE_NAME = "JOB_QUEUE_NAME";
    public final static String TC_PROMPTING = "TC_PROMPTING";
    public final static String PROCESS_TYPE = "PROCESS_TYPE";
    public final static String PRINT_INFORMATION = "PRINT_INFORMATION";
    public final static String EXECUTION_SERVER = "EXECUTION_SERVER";
    public final static String EXECUTION_ENV = "EXECUTION_ENV";
    public final static String UBE_JOB_NUMBER = "UBE_JOB_NUMBER";
    public final static String PRINT_PREVIEW = "PRINT_PREVIEW";
    /**
     * The four-argument OWRequest constructor looks up this key in its args and casts the value to
     * AuditInfo. A missing entry leaves the audit info null, and a value of any other type makes
     * the cast fail.
     */
    public final static String AUDIT_INFO = "AUDIT_INFO";

//=========================================================================

    /**
     * Table operation codes used with the <b>transaction</b> microserver.
     */
    public final static short UNDEFINED = 0x00;
    /**
     * Codes for the transaction microserver, numbered one after another from UNDEFINED at 0x00 up
     * to OPENHANDLE at 0x0A. Each is declared short.
     */
    public final static short OPENTABLE = 0x01;
    public final static short CLOSETABLE = 0x02;
    public final static short TABLESELECT = 0x03;
    public final static short TABLEFETCHNEXT = 0x04;

    public final static short INSERTTABLE = 0x05;
    public final static short UPDATETABLE = 0x06;
    public final static short DELETETABLE = 0x07;
    public final static short TABLEFETCHSINGLE = 0x08;
    public final static short TABLESELECTALL = 0x09;
    public final static short OPENHANDLE = 0x0A;
    /**
     * Constant used by instances of OWOnetworkView to make requests. <br><br><b> Value:
     * <i>0x80 </i></b>
     */

    public final static short VIEWIO = 0x80;

    public final static int DEFAULT_PAGE_SIZE = 10;


    /************* status codes *********************/


    public final static int NOROWSFETCHED = 0x01;
    public final static int ROWSFETCHED = 0x02;
    public final static int ROWSELECTED = 0x03;
    public final static int ROWUPDATED = 0x04;
    public final static int ROWINSERTED = 0x05;
    public final static int ROWDELETED = 0x06;
    /**
     * Zero marks failure, and every other status here is nonzero, from 0x01 to 0x06.
     */
    public final static int FAILED = 0x00;

    public final static int DDT_ALPHA_DESC = 0x41;
    public final static int DDT_GLOSSARY = 0x48;


    //XMLP Constant 

    public final static String REPORT_DEFINITION_NAME = "REPORT_DEFINITION_NAME";
    /**
     * XMLP argument keys. Like the keys above, they are looked up by their exact text.
     */
    public final static String REPORT_DEFINITION_SUBMIT_UID = "REPORT_DEFINITION_SUBMIT_UID";
    public final static String TEMPLATE_ID = "TEMPLATE_ID";
    public final static String TRANSFORMATION_ID = "TRANSFORMATION_ID";
    public final static String TRANSLATION_ID = "TRANLSATION_ID";
    public final static String OUTPUT_FORMAT = "OUTPUT_FORMAT";
    public final static String OUTPUT_DATA = "OUTPUT_DATA";
    public final static String EXECUTION_ERROR = "EXECUTION_ERROR";
    public final static String LANGUAGE = "LANGUAGE";
    public final static String REQUEST_TYPE = "REQUEST_TYPE";
    public final static String RD_SUBMITION_OPTION_GUID = "RD_SUBMITION_OPTION_GUID";
    public final static String RD_NAME = "RD_NAME";
    public final static String XML_OUTPUT_GUID = "XML_OUTPUT_GUID";
    public final static String FILENAME = "FILENAME";
    public final static String GUID = "GUID";
    public final static String RETURN_CODE = "RETURN_CODE";
    /**
     * Its value differs from its name. Code that looks up this role must use the value "*ALL", not
     * the constant's name.
     */
    public final static String ALLROLES = "*ALL";
    public final static String MENU_SYSTEMCODE = "MENU_SYSTEMCODE";
    /**
     * Unlike the keys around it, this holds message text rather than an argument name.
     */
    public final static String NOSPACE = "There is not enough space on the disk";

    public final static String OBJECT_TYPE = "OBJECT_TYPE";
    public final static String OBJECT_NAME = "OBJECT_NAME";

}
