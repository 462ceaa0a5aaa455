/*
 * Holds the framework's fixed values: int ids and bit flags for forms, controls, grids, events and
 * special values, strings for labels, requests and keys, and a few Long, Integer and Color
 * objects. A static initializer fills BASEVALUES with "0" for each EVDT data type. validFormType
 * and validControlType search blank-separated id lists. validFormStyle, validFormPropeties,
 * validControlStyle and validGridStyle test a value against an OR-ed mask of allowed bits. The
 * resolveER overloads turn an ER id, given as text or int, into a name through a resolver that is
 * built on the first call and kept in a static field.
 */
package com.brivoza.base.util;

import com.brivoza.base.Color;

import java.util.Hashtable;

/******************************************************************************
 * Class Header - Description
 * Constants is a place to store default values that are used thru out
 * the whole framework - holds all the constant values and their
 * string representations
 *****************************************************************************/

public class Constants
{
  // Lazily created resolver used to map ER codes back to their constant names
  private static transient JdeVariableResolver resolver;
  /**
	 * Holds the initial value for each EVDT data type
	 */
  public static final transient Hashtable BASEVALUES = new Hashtable();
  /** Used in making sure formType in JdeForm is valid. */
  public static final int FORM_TYPE_MAIN = 40;
  /**
   * Form type ids are whole values, not bits, so OR-ing two of them yields a value that may match
   * neither. For example, 40 | 41 is 41 and 41 | 42 is 43. Every static final int or String here
   * with a literal initializer is a compile-time constant, so other classes copy its value into
   * their own code when they are compiled, and changing a value here only reaches them once they
   * are rebuilt.
   */
  public static final int FORM_TYPE_MODAL = 41;
  public static final int FORM_TYPE_MODELESS = 42;
  public static final int FORM_TYPE_FIND_BROWSE = 50;
  public static final int FORM_TYPE_FIX_INSPECT = 51;
  public static final int FORM_TYPE_HEADER_DETAIL = 52;
  public static final int FORM_TYPE_MESSAGE_FORM = 53;
  /**
   * Ids 40 to 42, 50 to 53, 1001, 1003, 1200 and 1201 are the ones written into FORMTYPE_ALL. The
   * other form type ids declared in this class, from 1202 to 1207, are absent from that list, so
   * validFormType returns false for them.
   */
  public static final int FORM_TYPE_HEADLESS_DETAIL = 1001;

  // NEW JAVA FORM TYPES...
  public static final int FORM_TYPE_SEARCH_SELECT = 1003;
  /**
   * The digits 1200 also appear as plain text in FORMTYPE_ALL. If this value changed without that
   * string changing too, validFormType would reject the new value and keep accepting 1200.
   */
  public static final int FORM_TYPE_PARENT_CHILD_BROWSE = 1200; //DO NOT CHANGE
  public static final int FORM_TYPE_MEDIA_OBJECT = 1201;
  /**
   * validFormType(-1) searches for " -1 ", which never occurs in FORMTYPE_ALL, so this value is
   * reported as invalid.
   */
  public static final int FORM_TYPE_UNDEFINED = -1;
  public static final int FORM_TYPE_POWER_EDIT = 1202;
  public static final int FORM_TYPE_POWER_BROWSE = 1203;
  // ADF FORM TYPES
  public static final int FORM_TYPE_SUBFORM = 1204;
  /**
   * validFormType(1205) returns false, because 1205 is not written in FORMTYPE_ALL.
   */
  public static final int FORM_TYPE_PORTLET =1205;
	//Homepage WIZARD FORM TYPE ( CAFE)
	public static final int FORM_TYPE_WIZARD = 1206;
	public static final int FORM_TYPE_EXTERNAL = 1207;

  // For composite object in top bar
  public static final int CGO_COMPAREEQ = 1;
  /**
   * These compare codes combine as bits. GE 3 equals 1 | 2 (EQ | GT), LE 5 equals 1 | 4 (EQ | LT),
   * NE 9 equals 1 | 8 (EQ | NOT), and RTSELECT 7 equals 1 | 2 | 4. The wildcard bits 16 and 32 lie
   * above all of them, so EQ with both wildcards set is 1 | 16 | 32 = 49.
   */
  public static final int CGO_COMPAREGT = 2;
  public static final int CGO_COMPARELT = 4;
  public static final int CGO_COMPARENOT = 8;
  public static final int CGO_COMPARENE = 9;
  public static final int CGO_COMPAREGE = 3;
  public static final int CGO_COMPARELE = 5;
  public static final int CGO_COMPARE_RTSELECT = 7;
  public static final int CGO_LEADING_WILDCARD = 16;
  public static final int CGO_TRAILING_WILDCARD = 32;

  public static final String NONE_FILTER = "NONEFILTER";

  //application run mode - window Or Java
  public static final short WINDOW_MODE = 0;
  /**
   * The run modes count from 0 (WINDOW_MODE 0, JAVA_MODE 1, HTML_MODE 2), while the engine types
   * below count from 1 (WINDOWS_ENGINE 1, JAVA_ENGINE 2, HTML_ENGINE 3). The same number therefore
   * names different things in the two sets: 1 is JAVA_MODE but WINDOWS_ENGINE.
   */
  public static final short JAVA_MODE = 1;
  public static final short HTML_MODE = 2;
  /**
   * Each OID string is paired by name with the short mode above it. WINDOW_MODE_OID is a single
   * underscore, and the other two wrap their text in underscores.
   */
  public static final String WINDOW_MODE_OID = "_";
  public static final String JAVA_MODE_OID = "_JAVA_";
  public static final String HTML_MODE_OID = "_HTML_";

  // this are the variable attribute data style and their relationship to
  //  the E1 version of each. These are sytem value object based
  // styles only, NOT table based. For table based styles, see below.
  public static final int DATA_NORMAL = 0;
  /**
   * Each data style is a single power of two, so styles can be OR-ed into one word and tested with
   * &. The two exceptions are noted at DATA_DFTCURSORALL and DATA_SORT.
   */
  public static final int DATA_NONEXTNUMBER = 1;
  public static final int DATA_PERSISTANT = 2;
  public static final int DATA_MANDATORYENTRY = 4;
  public static final int DATA_DFTCURSORADD = 8;
  public static final int DATA_DFTCURSORUPDATE = 16;
  public static final int DATA_UPPERCASE = 32;
  public static final int DATA_ASSOCDESC = 64;
  public static final int DATA_DISPLAYASTERISK = 128;
  public static final int DATA_NOEDITTRIGGER = 1024;
  public static final int DATA_NODISPLAYTRIGGER = 2048;
  public static final int DATA_NODISPLAYCURRENCY = 16384;
  /**
   * 24 equals DATA_DFTCURSORADD 8 | DATA_DFTCURSORUPDATE 16. A style that holds DFTCURSORALL
   * therefore also tests true for each of those two bits, and a word holding both of them equals
   * DFTCURSORALL.
   */
  public static final int DATA_DFTCURSORALL = 24;
  public static final int DATA_NOGBR = 256;
  /**
   * DATA_SORT and DATA_NOGBR share the bit 256. A style word with 256 set answers true for both
   * names, and nothing in the word tells which one was meant.
   */
  public static final int DATA_SORT = 256;
  public static final int DATA_NOFI = 512;
  public static final int DATA_ASSOCDESCOBJECT = 4096;
  public static final int DATA_DDOVERRIDES = 8192;
  /**
   * DATA_TABSTOP 0x10000 and the FDA_UTC bits 0x20000, 0x40000 and 0x80000 lie above bit 15.
   * CONTROLSTYLE_ALL covers only bits 0 to 15, so validControlStyle rejects any style that has one
   * of these set.
   */
  public static final int DATA_TABSTOP = 0x00010000;
  /**
   * 0x8000 is 32768, the highest bit that CONTROLSTYLE_ALL covers. It is the same value as
   * POWER_EDIT_HAS_NO_GRID, which is used in a different mask.
   */
  public static final int DATA_DISABLED = 0x00008000;
  public static final int FDA_UTC_DISP_DATE = 0x00020000;
  public static final int FDA_UTC_DISP_TIME = 0x00040000;
  public static final int FDA_UTC_DISP_OFFSET = 0x00080000;

  /**
   * The ids are written as literal digits, each followed by a blank, so validFormType can add a
   * blank in front and search for " id ". For example, 41 becomes " 41 " and is found, while 4
   * becomes " 4 " and is not found, although "4" appears inside "40". The text does not refer to
   * the FORM_TYPE constants, so editing one of those constants leaves this list unchanged.
   */
  private static final String FORMTYPE_ALL = "40 41 42 50 51 52 53 1001 1003 1200 1201 ";
  /**
   * FORM_STYLE values are bits that OR into one style word, and validFormStyle checks that word
   * against FORMSTYLE_ALL.
   */
  public static final int FORM_STYLE_NORMAL = 0;
  public static final int FORM_STYLE_NOUPDATEHEADER = 1;
  public static final int FORM_STYLE_NOUPDATEDETAIL = 2;
  public static final int FORM_STYLE_NOFETCHHEADER = 4;
  public static final int FORM_STYLE_NOFETCHDETAIL = 8;
  public static final int FORM_STYLE_ENDONADD = 32;
  public static final int FORM_ENABLE_IYFE_DISPLAY = 128;
  /**
   * 31 equals 1 | 2 | 4 | 8 | 16. It overlaps NOUPDATEHEADER, NOUPDATEDETAIL, NOFETCHHEADER and
   * NOFETCHDETAIL, so a style holding EXTRAPAGE also tests true for each of those four. Bit 16
   * gets no name of its own here.
   */
  public static final int FORM_STYLE_EXTRAPAGE = 31;
  public static final int FORM_STYLE_NOGBR = 256;
  public static final int FORM_STYLE_NOFI = 512;
  public static final int FORM_STYLE_FINDONCHANGE = 1024;
  /**
   * 64 (HTTPPOSTEVENTONLY) and 128 (FORM_ENABLE_IYFE_DISPLAY) are left out of FORMSTYLE_ALL, so
   * validFormStyle returns false for any style that contains them.
   */
  public static final int FORM_STYLE_HTTPPOSTEVENTONLY = 64;
  public static final int FORM_STYLE_NOENABLEOKBUTTON = 2048;
  /**
   * The FORM_MO bits run from 2^16 to 2^22 (65536 to 4194304), one bit each, above every bit in
   * FORMSTYLE_ALL.
   */
  public static final int FORM_MO_USEDEFAULTPROCESSING = 65536;
  public static final int FORM_MO_MEDIAOBJONLY = 131072;
  public static final int FORM_MO_DOCHANDLINGONLY = 262144;
  public static final int FORM_MO_CLICKONICONISEDIT_ROW = 524288;
  public static final int FORM_MO_CLICKONICONISEDIT_FORM = 1048576;
  public static final int FORM_MO_HDRDEFINED = 2097152;
  public static final int FORM_MO_DTLDEFINED = 4194304;
  /**
   * FORM_POPUP 0x10000000 is 2^28 and FORM_HOVER 0x20000000 is 2^29. They are the same bits as
   * CGTREE_LEVELCHANGECRITICALEVENT and CGTREE_NODESELECTCRITICALEVENT, so each value is only
   * meaningful within its own flag word.
   */
  public static final int FORM_POPUP = 0x10000000;
  public static final int FORM_HOVER = 0x20000000;

  /**
   * Subform state bits are the powers of two from 1 to 64. They reuse numbers found in the form
   * styles, so they belong in a separate flag word.
   */
  public static final int SUBFORMSTATE_HEADER_VISIBLE =  1;
  public static final int SUBFORMSTATE_NOFETCH_HEADER = 2;
  public static final int SUBFORMSTATE_NOUPDATE_HEADER = 4;
  public static final int SUBFORMSTATE_INCLUDE_IN_PARENT_TRANSACT = 8;
  public static final int SUBFORMSTATE_SUBFORM_ONLY_TRANSACT = 16;
  public static final int SUBFORMSTATE_REUSABLE = 32;
  public static final int SUBFORMSTATE_EDIT = 64;

  public static final int SAVEDQUERY_LINKS_VISIBLE = 1;
  public static final int SAVEDQUERY_LINKS_RIGHT = 2;

  /**
   * The OR works out to 1|2|4|8|32|31|256|512|1024|2048 = 3903, which is 0xF3F, and bit 16 comes
   * in through EXTRAPAGE 31. For example, validFormStyle(3) gives 3 & 3903 = 3 and returns true,
   * while validFormStyle(64) gives 64 & 3903 = 0 and returns false.
   */
  private static final int FORMSTYLE_ALL =  FORM_STYLE_NOUPDATEHEADER | FORM_STYLE_NOUPDATEDETAIL |
      FORM_STYLE_NOFETCHHEADER | FORM_STYLE_NOFETCHDETAIL |
          FORM_STYLE_ENDONADD | FORM_STYLE_EXTRAPAGE | FORM_STYLE_NOGBR |
      FORM_STYLE_NOFI | FORM_STYLE_FINDONCHANGE| FORM_STYLE_NOENABLEOKBUTTON;

  /**
   * Form properties form their own bit word, separate from the form styles.
   */
  public static final int FORM_TRANSACTION_ON = 1;
  public static final int POWER_EDIT_HAS_NO_GRID = 0x8000;
  /**
   * The mask is 0x8000 | 1 = 32769, so validFormPropeties accepts only 0, 1, 0x8000 and 0x8001.
   */
  private static final int FORMPROPERTIES_ALL = POWER_EDIT_HAS_NO_GRID | FORM_TRANSACTION_ON;
  public static final int DDVALIDATIONTRIGGER =  10;

  /**
   * View modes are ids, not bits. 2 | 6 is 6, so OR-ing ADD with UPDATE cannot be told apart from
   * UPDATE alone.
   */
  public static final int VIEW_MODE_ADD = 2;
  public static final int VIEW_MODE_UPDATE = 6;
  public static final int VIEW_MODE_INQUIRE = 8;

  // Form Mode Type (uses VIEW_MODE_Type)
  public static final int FORM_MODE_ADD =  VIEW_MODE_ADD;
  /**
   * These are copies made at compile time, so FORM_MODE_UPDATE == VIEW_MODE_UPDATE == 6 in any
   * comparison. FORM_MODE_COPY 9 has no VIEW_MODE counterpart.
   */
  public static final int FORM_MODE_UPDATE =  VIEW_MODE_UPDATE;
  public static final int FORM_MODE_INQUIRE =  VIEW_MODE_INQUIRE;
  public static final int FORM_MODE_COPY = 9;

  // Fomr Behavior attribute in the Form Property xml
  public static final int FORM_BEHAVIOR_DEFAULT  = 0;
  /**
   * The three behaviors 10078 to 10080 continue the run of SPCLVAL numbers that ends at
   * SPCLVAL_COPYMODE 10077 and resumes at SPCLVAL_SETVISIBLE 10081.
   */
  public static final int FORM_BEHAVIOR_SAVE_AND_CLOSE = 10078;
  public static final int FORM_BEHAVIOR_SAVE_AND_CONTINUE = 10079;
  public static final int FORM_BEHAVIOR_SAVE_AND_CLEAR  = 10080;

  // Modal Flag Type
  public static final int NON_MODAL = 0;
  public static final int MODAL_DISPLAY = 1;

  // Start Process Status
  public static final int START_PROCESS_FAILED = 1;
  /**
   * These statuses count 1 to 3, so 0 matches none of them.
   */
  public static final int START_PROCESS_SUCCESS  = 2;
  public static final int START_PROCESS_AWAITING  = 3;

  // ENV var literals
  public static final int  STARTPROCSTATUS = 105;

  //Engine types
  public static final int WINDOWS_ENGINE = 1;
  public static final int JAVA_ENGINE = 2;
  public static final int HTML_ENGINE  = 3;

  //Client types
  public static final int DEFAULT_CLIENT = 1;
  /**
   * Client types are ids 1 and 2, not bits.
   */
  public static final int MOBILE_CLIENT = 2;

  // Standard JDE IDs - LET the frame work worry about how they are rendered
  public static final int ADD_ID = 950;
  public static final int COPY_ID = 951;
  public static final int DELETE_ID = 952;
  public static final int FIND_ID = 953;
  public static final int OK_ID = 960;
  /**
   * OK_ID and SELECT_ID both hold 960. A switch can list only one of them as a case label, because
   * Java rejects duplicate case values. Any test against 960 matches both names.
   */
  public static final int SELECT_ID =  960;
  public static final int CHANGE_ID = 9604;
  public static final int SCROLL_ID = 9605;

  // Control Style
  public static final int CONTROL_STYLE_NORMAL =  DATA_NORMAL;
  /**
   * Every CONTROL_STYLE name copies a DATA value, so the two sets can be mixed in one style word.
   * CONTROL_STYLE_DFTCURSORUPDATE 16 is not listed directly in CONTROLSTYLE_ALL but enters it
   * through DATA_DFTCURSORALL 24.
   */
  public static final int  CONTROL_STYLE_NONEXTNUMBER = DATA_NONEXTNUMBER;
  public static final int CONTROL_STYLE_PERSISTANT = DATA_PERSISTANT;
  public static final int CONTROL_STYLE_MANDATORYENTRY = DATA_MANDATORYENTRY;
  public static final int CONTROL_STYLE_DFTCURSORADD  = DATA_DFTCURSORADD;
  public static final int CONTROL_STYLE_DFTCURSORUPDATE  = DATA_DFTCURSORUPDATE;
  public static final int CONTROL_STYLE_UPPERCASE =  DATA_UPPERCASE;
  public static final int CONTROL_STYLE_ASSOCDESC = DATA_ASSOCDESC;
  public static final int CONTROL_STYLE_DISPLAYASTERISK  = DATA_DISPLAYASTERISK;
  public static final int CONTROL_STYLE_NOEDITTRIGGER = DATA_NOEDITTRIGGER;
  public static final int CONTROL_STYLE_NODISPLAYTRIGGER = DATA_NODISPLAYTRIGGER;
  public static final int CONTROL_STYLE_NODISPLAYCURRENCY = DATA_NODISPLAYCURRENCY;
  public static final int CONTROL_STYLE_DFTCURSORALL       = DATA_DFTCURSORALL;
  public static final int CONTROL_STYLE_NOGBR         = DATA_NOGBR;
  public static final int CONTROL_STYLE_NOFI         = DATA_NOFI;
  public static final int CONTROL_STYLE_ASSOCDESCOBJECT = DATA_ASSOCDESCOBJECT;
  public static final int CONTROL_STYLE_DDOVERRIDES  = DATA_DDOVERRIDES;
  public static final int CONTROL_STYLE_DISABLED = DATA_DISABLED;

  // set maintainASpectRatio as default
  // so having value as 1
  public static final long JDE_BM_MAINTAINASPECTRATIO = 0x0000000000000001L;

  /**
   * The OR of these values covers every bit from 1 through 32768. That sums to 65535, or 0xFFFF,
   * so validControlStyle accepts any value whose set bits lie in the low 16 bits. For example,
   * DATA_MANDATORYENTRY | DATA_TABSTOP is 4 | 65536 = 65540, and 65540 & 65535 is 4, which is not
   * 65540, so the result is false.
   */
  private static final int CONTROLSTYLE_ALL = CONTROL_STYLE_NONEXTNUMBER | CONTROL_STYLE_PERSISTANT |
      CONTROL_STYLE_MANDATORYENTRY | CONTROL_STYLE_DFTCURSORADD | DATA_DFTCURSORALL |
      CONTROL_STYLE_UPPERCASE | CONTROL_STYLE_ASSOCDESC | CONTROL_STYLE_DISPLAYASTERISK |
      CONTROL_STYLE_NOEDITTRIGGER | CONTROL_STYLE_NODISPLAYTRIGGER | CONTROL_STYLE_NODISPLAYCURRENCY |
      CONTROL_STYLE_NOGBR | CONTROL_STYLE_NOFI | CONTROL_STYLE_ASSOCDESCOBJECT |
      CONTROL_STYLE_DDOVERRIDES | CONTROL_STYLE_DISABLED;

  //  Static Subform Properties
  public static final int SFP_HEADER_VISIBLE  = 1;
  /**
   * Subform properties are single bits from 1 to 16.
   */
  public static final int SFP_COLLAPSIBLE     = 2;
  public static final int SFP_TEXT_AT_INSTANCE = 4;
  public static final int SFP_SUPPRESS_WIZARD_PROCESSING = 8;
  public static final int SFP_WIZARD_PAGE = 16;

  // ControlType
  public static final int CONTROL_TYPE_UNDEFINED = 0;
  /**
   * Control types are whole ids, 0 to 18, then 50 and 51, then 62 to 75. They are not bits, so 1 |
   * 2 gives 3, which is a radio button rather than a pushbutton plus a checkbox.
   */
  public static final int CONTROL_TYPE_PUSHBUTTON =  1;
  public static final int CONTROL_TYPE_CHECKBOX = 2;
  public static final int CONTROL_TYPE_RADIOBUTTON =  3;
  public static final int CONTROL_TYPE_EDIT = 4;
  public static final int CONTROL_TYPE_STATIC = 5;
  public static final int CONTROL_TYPE_LISTBOX = 6;
  public static final int CONTROL_TYPE_COMBOBOX = 7;
  public static final int CONTROL_TYPE_GROUPBOX        = 8;
  public static final int CONTROL_TYPE_DBGROUP        = 9;
  public static final int CONTROL_TYPE_UDCEDIT = 10;
  public static final int CONTROL_TYPE_HYPERBUTTON = 11;
  public static final int CONTROL_TYPE_HYPERITEM      = 12;
  public static final int CONTROL_TYPE_BITMAP = 13;
  public static final int CONTROL_TYPE_WALLPAPER = 14;
  public static final int CONTROL_TYPE_TAB            = 15;
  public static final int CONTROL_TYPE_TEXTVAR         = 16;
  public static final int CONTROL_TYPE_TABPAGE = 17;
  public static final int CONTROL_TYPE_TREE = 18;
  public static final int CONTROL_TYPE_GRID   = 50;
  public static final int CONTROL_TYPE_GRIDCOL = 51;
  public static final int CONTROL_TYPE_PC = 62;
  public static final int CONTROL_TYPE_MEDIAOBJECT = 63;
  public static final int CONTROL_TYPE_DOCUMENTOBJECT = 64;
  public static final int CONTROL_TYPE_TEXTBLOCK = 65;
  /**
   * WFMAIN shares 3 with CONTROL_TYPE_RADIOBUTTON. Both names pass validControlType through the
   * same entry, and no comparison can tell them apart.
   */
  public static final int CONTROL_TYPE_WFMAIN = 3;
  public static final int CONTROL_TYPE_SUBFORMPROXYEMBEDDED = 66;
  public static final int CONTROL_TYPE_SUBFORMPROXYALIAS = 67;
  public static final int CONTROL_TYPE_SAVEDQUERY = 68;
  public static final int CONTROL_TYPE_CALENDAR = 69;
  public static final int CONTROL_TYPE_FUNCTIONALINTERFACE = 71;
  public static final int CONTROL_TYPE_WIZARD = 72;
	public static final int CONTROL_TYPE_TEXTSEARCH = 73;
  /**
   * CTRL_CHART 74 and CTRL_BI 75 are not part of CONTROLTYPE_ALL, so validControlType returns
   * false for them.
   */
  public static final int CTRL_CHART = 74;
//	Business Intelligence control
	public static final int CTRL_BI = 75;
  /**
   * Built by joining int constants with blanks, and because every part is a constant the result is
   * a compile-time String. It reads "1 2 3 4 5 6 7 8 9 10 11 12 13 14 50 51 62 63 64 3 69 73 71 ".
   * Unlike FORMTYPE_ALL it follows the constants, so changing a listed constant changes the value
   * that is accepted. The values 0, 15 to 18, 65 to 68, 72, 74 and 75 are absent, so
   * validControlType(15) returns false.
   */
  private static final String CONTROLTYPE_ALL = CONTROL_TYPE_PUSHBUTTON+" "+CONTROL_TYPE_CHECKBOX+
      " "+CONTROL_TYPE_RADIOBUTTON+" "+CONTROL_TYPE_EDIT+" "+CONTROL_TYPE_STATIC+
      " "+CONTROL_TYPE_LISTBOX+" "+CONTROL_TYPE_COMBOBOX+" "+CONTROL_TYPE_GROUPBOX+
      " "+CONTROL_TYPE_DBGROUP+" "+CONTROL_TYPE_UDCEDIT+" "+CONTROL_TYPE_HYPERBUTTON+
      " "+CONTROL_TYPE_HYPERITEM+" "+CONTROL_TYPE_BITMAP+" "+CONTROL_TYPE_WALLPAPER+
      " "+CONTROL_TYPE_GRID+" "+CONTROL_TYPE_GRIDCOL+
      " "+CONTROL_TYPE_PC+
      " "+CONTROL_TYPE_MEDIAOBJECT+
      " "+CONTROL_TYPE_DOCUMENTOBJECT+
      " "+CONTROL_TYPE_WFMAIN+
      " "+CONTROL_TYPE_CALENDAR+
			" "+CONTROL_TYPE_TEXTSEARCH+
      " "+CONTROL_TYPE_FUNCTIONALINTERFACE+" ";

  /**
   * Grid styles are bits. CGGRID_NORMAL 0 sets nothing, so OR-ing it in never changes a style
   * word.
   */
  public static final int CGGRID_NORMAL = 0;
  public static final int CGGRID_AUTOFINDONENTRY  = 1;
  public static final int CGGRID_AUTOFINDONCHANGES = 2;
  public static final int CGGRID_NOEMPTYROWS      = 4;
  public static final int CGGRID_NOPAGEATATIME    = 8;
  public static final int CGGRID_CLEARGRIDAFTERADD = 16;
  public static final int CGGRID_REFRESHGRIDAFTERUPDATE = 32;
  public static final int CGGRID_PROCESSALLOWS = 64;
  public static final int CGGRID_HIDEGRIDINPCCONTROL = 128;
  public static final int CGGRID_HIDE_HTML_ROW_SELECTOR = 4096;
  public static final int CGGRID_ENABLE_MULTI_LINE_EDIT = 8192;
  public static final int CGGRID_USE_ALT_GRID_ROW_FORMAT = 16384;
  /**
   * The grid bits from 65536 to 524288 hold the same values as CGTREE_DISABLEDRAGDROP through
   * CGTREE_SHOWALLDETAILS, so one bit test reads the same for a grid style as for a tree style.
   */
  public static final int CGGRID_DISABLEDROAGDROP = 65536;
  public static final int CGGRID_DISABLEMOVE = 131072;
  public static final int CGGRID_DISABLECOPY = 262144;
  public static final int CGGRID_SHOWALLDETAILS = 524288;
  // Tree control
  public static final int CGTREE_DISABLEDRAGDROP = 65536;
  public static final int CGTREE_DISABLEMOVE  = 131072;
  public static final int CGTREE_DISABLECOPY  = 262144;
  public static final int CGTREE_SHOWALLDETAILS = 524288;
  /**
   * 268435456 is 0x10000000 and 536870912 is 0x20000000, the same bits as FORM_POPUP and
   * FORM_HOVER.
   */
  public static final int CGTREE_LEVELCHANGECRITICALEVENT = 268435456;
  public static final int CGTREE_NODESELECTCRITICALEVENT = 536870912;
  /**
   * 1048576 is 0x100000, or 2^20.
   */
  public static final int NODE_ID_COLUMN = 1048576;

  /**
   * Grid feature bits run from 1 to 128. They reuse low numbers found elsewhere, so they belong in
   * their own flag word.
   */
  public static final int LOCATION_INDICATOR_ENABLED = 1;
  public static final int ENABLEMOVEUPDOWN = 2;
  public static final int ENABLEINOUTDENT = 4;
  public static final int ENABLEEXPANDALL = 8;
  public static final int CUSTOMIZE_GRID_DISABLED = 16;
  public static final int IMPORT_EXCEL_DISABLED = 32;
  public static final int EXPORT_EXCEL_DISABLED = 64;
  public static final int EXPORT_WORD_DISABLED = 128;

  public static final int EXPIMP_GENERIC_ENABLED = 1;
  public static final int EXPIMP_EXCEL_ENABLED = 2;
  public static final int EXPIMP_WORD_ENABLED = 4;

  /**
   * TABPAGE_SUBFORM and ENABLE_HOTHEY both hold 67108864, which is 0x4000000 or 2^26, the same
   * value as GCS_HYPERLINK. A word with this bit set reads true for all three names.
   */
  public static final int TABPAGE_SUBFORM = 67108864;
	public static final int ENABLE_HOTHEY = 67108864;

  /**
   * UBE_PROCESS_ASYNC and THREAD_PROCESS_ASYNC share 1. The flags in this group are the powers of
   * two from 1 to 32.
   */
  public static final int UBE_PROCESS_ASYNC = 1;
  public static final int THREAD_PROCESS_ASYNC = 1;
  public static final int UBE_PROCESS_BATCH = 2;
  public static final int VERSION_IMPLEMENTED = 4;
  public static final int TRXN_PROC_INCLUDE_IN_PARENT     = 8;
  public static final int MODELESS_FORM_INTERCONNECT    = 16;
  public static final int TRANSFER_FILTER = 32;

  /**
   * The mask works out to 0|1|2|4|8|16|32|64|128|65536 = 65791. validGridStyle(65536 | 1) returns
   * true. validGridStyle(4096), which is CGGRID_HIDE_HTML_ROW_SELECTOR, returns false, because
   * 4096 & 65791 = 0.
   */
  private static final int GRIDSTYLE_ALL = CGGRID_NORMAL | CGGRID_AUTOFINDONENTRY |
      CGGRID_AUTOFINDONCHANGES | CGGRID_NOEMPTYROWS | CGGRID_NOPAGEATATIME |
      CGGRID_CLEARGRIDAFTERADD | CGGRID_REFRESHGRIDAFTERUPDATE | CGGRID_PROCESSALLOWS | CGGRID_HIDEGRIDINPCCONTROL |
      CGGRID_DISABLEDROAGDROP;


  /**
   * Calendar view bits 1, 2 and 4 can be OR-ed, so 7 means all three views.
   */
  public static final int CAL_DAY_VIEW_VISIBLE = 1;
  public static final int CAL_WEEK_VIEW_VISIBLE = 2;
  public static final int CAL_MONTH_VIEW_VISIBLE = 4;

  // Lookup and validation items
  public static final String FIND = "Find";
  public static final String SELECT = "Select";
  public static final String OK = "OK";
  public static final String CANCEL = "Cancel";

  // CRUD operations
  public static final String ADD = "Add";
  public static final String COPY = "Copy";
  public static final String DELETE = "Delete";

  // Navigation
  public static final String CLOSE = "Close";
  public static final String UPDATE = "Update";
  public static final String NEXT = "Next";
  public static final String PREVIOUS = "Previous";

  // Other OOTB buttons
  public static final String SAVE = "Save";
  public static final String CLEAR = "Clear";
  public static final String EDIT = "Edit";
  public static final String SAVE_AND_CLOSE = "Save and Close";
  public static final String SAVE_AND_ADD_NEW = "Save and Add New";
  public static final String SAVE_AND_CONTINUE = "Save and Continue";
  public static final String SAVE_FOR_LATER = "Save for Later";
  public static final String SAVE_CHANGES = "Save Changes";


  // Used for WF Form

  public static final String ASSIGN = "Assign";
  public static final String REMOVE = "Remove";
  public static final String SUBMIT = "Submit";
  public static final String UNDO_CHANGES = "Undo Changes";

  // Client events
  public static final String FILE_EXIT = "File_Exit";
  public static final String ROW_EXIT = "Row_Exit";
  public static final String FORM_EXIT = "Form_Exit";
  public static final String REPORT_EXIT = "Report_Exit";
  public static final String VIEW_EXIT = "View_Exit";
  public static final String MODELESS_EXIT = "Modeless_Exit";

  //Client events associated with services
  public static final String AUTOMATIC_MO_ROW = "Automatic_MO_Row";
  public static final String AUTOMATIC_MO_FORM = "Automatic_MO_Form";

  // JDE Some Flags metadata fields
  public static final int JDE_UPPERCASE = 0x0001;
  /**
   * Flags 1, 2 and 4 are separate bits that can be combined in one word.
   */
  public static final int JDE_ALLOWBLANK = 0x0002;
  public static final int JDE_NOEDITRULE = 0x0004;

  // ER of interest to the Java code - define what is neccessary
  public static final int ER_UNDEFINED = -1;
  /**
   * ER_BUTTON_CLICKED and ER_SELECTION_CHANGED both hold 0, and so do NER_ER_CODE and TER_ER_CODE
   * further down. An ER code of 0 therefore matches all four names, and a switch can list only one
   * of them as a case.
   */
  public static final int ER_BUTTON_CLICKED = 0;
  public static final int ER_POST_BUTTON_CLICKED_INLINE = 1572;
  public static final int ER_POST_BUTTON_CLICKED = 1563;
  public static final int ER_POST_BUTTON_CLICKED_ASYNC = 1591;
  public static final int ER_SELECTION_CHANGED = 0;

  /**
   * 0x0100 is 256. ER_CONTROL_EXITED_CHANGED_ASYN 512 is 0x200. Both lie far below the 15xx and
   * 16xx block that holds most ER codes.
   */
  public static final int ER_CONTROL_IS_ENTERED = 0x0100;  //ON_ENTER
  public static final int ER_CONTROL_EXITED = 1570; //POST_CONTROL_CHANGED
  public static final int ER_CONTROL_EXITED_CHANGED_ASYN = 512; //solicited Entry ER
  public static final int ER_CONTROL_EXITED_CHANGED_INLINE = 1571; //solicited Entry ER
  public static final int ER_VISUAL_ASSIST_CLICKED = 1578;
  public static final int ER_POST_VISUAL_ASSIST_CLICKED = 1579;


  // Form -
  public static final int ER_DIALOG_INITIALIZED =  0x0110;
  public static final int ER_POST_DIALOG_INITIALIZED = 1536;
  public static final int ER_END_DIALOG = 1562;

  /**
   * The numbers do not follow the order of the events. BEFORE_ADD is 1076 while AFTER_ADD is 1568,
   * so a less-than test on ER codes cannot stand in for "earlier".
   */
  public static final int ER_CLEAR_SCREEN_BEFORE_ADD = 1076;
  public static final int ER_CLEAR_SCREEN_AFTER_ADD = 1568;
  public static final int ER_GRID_RECORD_FETCHED = 1537;
  public static final int ER_LAST_GRID_RECORD_READ = 1541;
  public static final int ER_ADD_REC_TO_DB_BEFORE = 1551;
  public static final int ER_ADD_REC_TO_DB_AFTER = 1552;
  public static final int ER_UPDATE_DB_REC_BEFORE = 1553;
  public static final int ER_UPDATE_DB_REC_AFTER = 1554;
  public static final int ER_WRITE_GRID_LINE_BEFORE = 1540;
  public static final int ER_WRITE_GRID_LINE_AFTER = 1567;
  // JDE Commit Event
  public static final int ER_POST_COMMIT = 1590; // fires after transacton commit

  //hdrdet - grid Events
  public static final int ER_ADD_GRID_REC_TO_DB_BEFORE = 1542;
  /**
   * 1542 to 1550 run consecutively. The next delete code is 1559, so no grid event here uses 1555
   * to 1558.
   */
  public static final int ER_ADD_GRID_REC_TO_DB_AFTER = 1543;
  public static final int ER_ALL_GRID_RECS_ADDED_TO_DB = 1544;
  public static final int ER_UPDATE_GRID_REC_TO_DB_BEFORE = 1545;
  public static final int ER_UPDATE_GRID_REC_TO_DB_AFTER = 1546;
  public static final int ER_ALL_GRID_RECS_UPDATED_TO_DB = 1547;
  public static final int ER_DELETE_GRID_REC_VERIFY_BEFORE = 1548;
  public static final int ER_DELETE_GRID_REC_VERIFY_AFTER = 1549;
  public static final int ER_DELETE_GRID_REC_FROM_DB_BEFORE = 1550;
  public static final int ER_DELETE_GRID_REC_FROM_DB_AFTER = 1559;
  public static final int ER_ALL_GRID_RECS_DELETED_FROM_DB = 1560;
  public static final int ER_ADD_LAST_ENTRY_ROW_TO_GRID = 1561;
  public static final int ER_DOUBLE_CLICK_ON_ROW_HEADER = 1564;
  public static final int ER_SET_FOCUS_ON_GRID = 1565;
  public static final int ER_KILL_FOCUS_ON_GRID = 1566;

  public static final int ER_REQUIRED_ENTRY_DUMMY_EVENT = 1577;

  // Browse grid events
  public static final int ER_ROW_ENTERED = 1582;
  /**
   * The browse-row codes lie in the 98xx range, apart from ER_ROW_ENTERED 1582.
   */
  public static final int ER_ROW_EXITED = 9880;
  public static final int ER_ROW_EXIT_CHANGED = 9870;
  public static final int ER_ROW_EXIT_CHANGED_ASYN = 9895;		
  /**
   * 1584 is shared with ER_GET_CUSTOM_TREE_NODE, so a code of 1584 matches both the grid row event
   * and the tree node event.
   */
  public static final int ER_GET_CUSTOM_GRID_ROW = 1584;

  // Tab page events
  public static final int ER_TABPAGE_IS_SELECTED = 9849;
  /**
   * The tab page codes are 9848 to 9850. UNSELECTED has the lowest number, so the numbers do not
   * follow the order select, initialize, unselect.
   */
  public static final int ER_TABPAGE_IS_INITIALIZED = 9850;
  public static final int ER_TABPAGE_IS_UNSELECTED = 9848;

  //Columns events
  public static final int ER_COL_EXITED = 9869;
  public static final int ER_COL_EXITED_CHANGED_INLINE = 9871;
  public static final int ER_COL_EXITED_CHANGED_ASYN = 9896;		
  public static final int ER_COL_VISUAL_ASSIST_CLICKED = 9863;
  public static final int ER_COL_POST_VISUAL_ASSIST_CLICKED = 9862;
  public static final int ER_COL_CLICKED = 9860;
  public static final int ER_COL_AGGREGATE_CLICKED = 9879;
  public static final int ER_COL_SELECTION_CHANGED = 1608;
  public static final int ER_COL_CELL_DISPLAY_CHANGED = 9856;

  //Product structure
  public static final int ER_PCN_NODEBMPCLICKED = 9776;
  /**
   * The PCN codes fall between 9776 and 9799. No constant here takes 9785, 9786, 9788 or 9793.
   */
  public static final int ER_PCN_NODEOUTDENTED = 9777;
  public static final int ER_PCN_NODEINDENTED = 9778;
  public static final int ER_PCN_NODEOUTDENT_VERIFYBEFORE = 9779;
  public static final int ER_PCN_NODEINDENT_VERIFYBEFORE = 9780;
  public static final int ER_PCN_NODEMOVEDDOWN = 9781;
  public static final int ER_PCN_NODEMOVEDUP = 9782;
  public static final int ER_PCN_NODEMOVEDOWN_VERIFYBEFORE = 9783;
  public static final int ER_PCN_NODEMOVEUP_VERIFYBEFORE = 9784;
  public static final int ER_PCN_LEVELCHANGED = 9787;
  public static final int ER_PCN_DRAGOVER = 9789;
  public static final int ER_PCN_CANCELDRAGDROP = 9790;
  public static final int ER_PCN_ENDDRAG = 9791;
  public static final int ER_PCN_BEGINDRAG = 9792;
  public static final int ER_PCN_KILLFOCUS = 9794;
  public static final int ER_PCN_SETFOCUS = 9795;
  public static final int ER_PCN_NODECOLLAPSE = 9796;
  public static final int ER_PCN_NODEEXPAND = 9797;
  public static final int ER_PCN_SELCHANGED = 9798;
  public static final int ER_PCN_NODEDELETE = 9799;
  /**
   * 1611 is also ER_ONACTION_PSYNCH_MODE.
   */
  public static final int ER_PSN_ONUSERACTION = 1611;

  /**
   * Shares 1584 with ER_GET_CUSTOM_GRID_ROW.
   */
  public static final int ER_GET_CUSTOM_TREE_NODE = 1584;

  // Tree node
  public static final int ER_TN_NODESELECTED = 9699;
  /**
   * The tree node codes count down from 9699 to 9693 in declaration order.
   */
  public static final int ER_TN_NODEEXPANDING = 9698;
  public static final int ER_TN_NODECOLLAPSING = 9697;
  public static final int ER_TN_LEAFDBLCLICK = 9696;
  public static final int ER_TN_NODEDELETED = 9695;
  public static final int ER_TN_TREESETFOCUS = 9694;
  public static final int ER_TN_TREEKILLFOCUS = 9693;

  public static final int ER_MEDIAOBJECTSHEADERSTRUCT      = 1574;
  public static final int ER_MEDIAOBJECTSDETAILSTRUCT      = 1575;

  // DD validation runtute
  public static final int ER_DD_VALIDATION = 1585;

  // wrapped ER_ROW_EXIT_CHANGED_ASYN & ER_COL_EXITED_CHANGED_ASYN
  public static final int ER_ROW_EXIT_CHANGED_ASYN_VALIDATE = -2;

  public static final int ER_GETASSOCIATEDTEXT = 1576;
  // Workflow Models
  public static final int ER_WM_SUBSCRIBE_EVENT = 1592;
  /**
   * From 1592 onward most new ER codes take the next free number, up to ER_FORM_SERVICE_REQUEST
   * 1631.
   */
  public static final int ER_NOTIFIED_BY_CHILD = 1593;
  //Following Event is raised when the focus enters/ leaves the subform.
  public static final int ER_ENTER_SUB_FORM  = 1594;
  public static final  int ER_LEAVE_SUB_FORM = 1595;
  public static final int ER_ROW_SELECTED = 1596;
  public static final int ER_NOTIFIED_BY_PARENT = 1597;
  // Calendar Activity Widget
  public static final int ER_LOAD_CALACTIVITY = 1598;
  public static final int ER_DRILLINTO_CALACTIVITY = 1599;
  public static final int ER_DRILLINTO_TIMESPAN = 1600;
  public static final int ER_ADDACTIVITY_BTN_CLICKED = 1602;
  public static final int ER_POST_ADDACTIVITY_BTN_CLICK = 1603;
  // PORTAL
  public static final int ER_PERSONALIZATION_APPLIED = 1604;
  public static final int ER_PORTAL_IS_EXITED = 1605;
  public static final int ER_PORTLET_INITIALIZED = 1606;

  public static final int ER_FUNCTIONALINTERFACE_CALLED = 1607;

  public static final int ER_POST_SAVE_ASYNCH = 1609;

  public static final int ER_ROW_UNSELECTED = 1610;

  public static final int ER_ONACTION_PSYNCH_MODE = 1611;

  //subform wizard external methods
  public static final int ER_SUBFORM_INITIALIAZED = 1612;
  public static final int ER_SUBFORM_ENTERED = 1613;
  public static final int ER_POST_SUBFORM_ENTERED = 1614;
  public static final int ER_SUBFORM_VALIDATE = 1615;
  public static final int ER_SUBFORM_WIZARD_PAGE_EXITED = 1616;
	/**
	 * 1617 and 1618 are taken by no constant here, so the subform codes jump from 1616 to 1619.
	 */
	public static final int ER_SUBFORM_REENTRY_SAVE = 1619;

  //hompage wizard
  public static final int ER_WIZARD_INITIALIZED = 1620;
  public static final int ER_POST_WIZARD_INITIALIZED = 1621;

  public static final int ER_WIZARD_PAGE_EXITED_BEFORE = 1622;
  public static final int ER_WIZARD_PAGE_EXITED_AFTER = 1623;

  public static final int ER_WIZARD_EXITED = 1624;

  public static final int ER_WIZARD_FINISHED_BEFORE = 1625;
  public static final int ER_WIZARD_FINISHED_AFTER = 1626;

  //With DM chart we may have to capture clicks on the chart for drill down
  public static final int ER_CHART_CLICKED = 1627;
  public static final int ER_MOUSE_IS_HOVERED = 1628;
  public static final int ER_COL_MOUSE_IS_HOVERED= 1629;
		//added for parallel Text block
		public static final int ER_PARALLEL_EVENT = 1630;
		
		public static final int ER_FORM_SERVICE_REQUEST = 1631;

  // Apply Query At Runtime
  public static final int APPLY_QUERY_RUNTIME = 9998;

  /**
   * 100000 lies far above every other ER code, and DD_RUNTIME 9999 sits next to
   * APPLY_QUERY_RUNTIME 9998.
   */
  public static final int ER_ORCHESTRATION = 100000;
  public static final int DD_RUNTIME = 9999;

  // Message Box control constants
  // Button identifiers
  public static final int MESSAGE_BOX_CONFIRM = 1;
  /**
   * Message box kinds are ids 1 to 4, not bits.
   */
  public static final int MESSAGE_BOX_ERROR = 2;
  public static final int MESSAGE_BOX_INFORMATION = 3;
  public static final int MESSAGE_BOX_WARNING = 4;

  // Transaction Processor return values
  public static final int TP_COMMIT_FAIL = 1;
  /**
   * FAIL is 1 and SUCCESS is 2 for both COMMIT and ACTION, so one comparison serves both result
   * names.
   */
  public static final int TP_ACTION_FAIL = 1;
  public static final int TP_COMMIT_SUCCESS = 2;
  public static final int TP_ACTION_SUCCESS = 2;
  public static final int TP_IN_TRANSACTION = 3;
  public static final int TP_NO_TRANSACTION = 4;
  /**
   * TIO kinds are shorts 0 to 2.
   */
  public static final short TIO_TABLE = 0;
  public static final short TIO_VIEW = 1;
  public static final short TIO_HANDLE = 2;

  // Some ER Constants for master file table I/O...
  public static final int ER_SUCCESS = 0;
  /**
   * ER_SUCCESS is 0, so a zero status matches this name, and any other status matches WARNING,
   * ERROR or a table state.
   */
  public static final int ER_WARNING = 1;
  public static final int ER_ERROR = 2;
  public static final int TABLE_NOT_OPEN = 3;
  public static final int TABLE_ALREADY_OPEN = 4;

  // Data dictionary field types
  public static final int EVDT_UNDEFINED = 0;
  /**
   * EVDT codes are ids, not bits. These codes are the keys of BASEVALUES.
   */
  public static final int EVDT_CHAR = 1;
  public static final int EVDT_SZCHAR = 2;
  /**
   * EVDT_STRING shares 2 with EVDT_SZCHAR, so both names reach the same BASEVALUES entry.
   */
  public static final int EVDT_STRING = 2;
  public static final int EVDT_SHORT = 3;
  public static final int EVDT_USHORT = 4;
  public static final int EVDT_LONG = 5;
  public static final int EVDT_ULONG = 6;
  public static final int EVDT_ID = 7;
  public static final int EVDT_ID2 = 8;
  public static final int EVDT_MATH_NUMERIC = 9;
  /**
   * EVDT_MATHNUM shares 9 with EVDT_MATH_NUMERIC.
   */
  public static final int EVDT_MATHNUM = 9;
  public static final int EVDT_JDEDATE = 11;
  public static final int EVDT_BYTE = 13;
  public static final int EVDT_BOOL = 14;
  public static final int EVDT_INT = 15;
  /**
   * 20 is never put into BASEVALUES, so BASEVALUES.get(new Integer(EVDT_VARSTRING)) returns null.
   */
  public static final int EVDT_VARSTRING = 20;
  public static final int EVDT_JDEUTIME = 55;
  public static final int EVDT_STRUCT = 254;

  // SVDialog Bit-wise Status Types
  public static final int STATUS_SUPPRESS_REC_ADD = 0x00000001;
  /**
   * Each status is one bit, from 0x1 to 0x40000, so several can be OR-ed into one status word.
   */
  public static final int STATUS_SUPPRESS_REC_UPDATE = 0x00000002;
  public static final int STATUS_SUPPRESS_REC_DELETE = 0x00000004;
  public static final int STATUS_INIT_DIALOG = 0x00000008;
  public static final int STATUS_SUPPRESS_GRID_LINE = 0x00000010;
  public static final int STATUS_WRITE_HDRDET_GRID = 0x00000020;
  public static final int STATUS_WRITE_BROWSE_GRID = 0x00000040;
  public static final int STATUS_HEADER_ADDED = 0x00000080;
  public static final int STATUS_PROCESSALLROWS_ONETIME = 0x00000100;
  public static final int STATUS_LAST_REC_FETCHED = 0x00000200;
  public static final int STATUS_HEADER_FETCHED = 0x00000400;
  public static final int STATUS_SUPPRESS_REC_COMMIT = 0x00000800;
  public static final int STATUS_SUPPRESS_VISUAL_ASSIST = 0x00001000;
  public static final int STATUS_EXPAND_ALL = 0x00002000;
  public static final int STATUS_IN_DELETE_PROCESS = 0x00004000;
  public static final int STATUS_IN_FIND_PROCESS = 0x00008000;
  public static final int STATUS_OVER_DB_LIMIT = 0x00010000;
  public static final int STATUS_CONTINUE_CUSTOM_FETCH = 0x00020000;
  public static final int STATUS_IN_EXPAND_PROCESS = 0x00040000;

  // Represents conditional states throughout client code path
  public static final int STATUS_CLEAR_DIALOG = 0x00000001;
  /**
   * This group starts again at 0x1, so STATUS_CLEAR_DIALOG == STATUS_SUPPRESS_REC_ADD == 1. The
   * two groups can only share a word if the values are kept apart, since a test for 1 answers for
   * both names.
   */
  public static final int STATUS_WRITE_GRID = 0x00000002;
  public static final int STATUS_DATA_CHANGE = 0x00000004;
  public static final int STATUS_DATA_COPY = 0x00000008;
  public static final int STATUS_DEFAULT_FOCUS = 0x00000010;
  public static final int STATUS_NEW_ROW = 0x00000020;
  public static final int STATUS_DATA_RETURNED = 0x00000040;
  public static final int STATUS_SUPPRESS_FIND = 0x00000080;
  public static final int STATUS_DEL_ROW = 0x00000100;
  public static final int STATUS_ENTRY_LINE_ADDED = 0x00000200;
  public static final int STATUS_SELECT_LOOP = 0x00000400;
  /**
   * The DLG_ names continue the same bit sequence as the STATUS_ names above, from 0x800 up to
   * 0x200000.
   */
  public static final int DLG_STATUS_FORM_LOADING = 0x00000800;
  public static final int DLG_STATUS_NO_FETCH = 0x00001000;
  public static final int DLG_STATUS_USEREXIT = 0x00002000;
  public static final int DLG_STATUS_HEADERCHANGED = 0x00004000;
  public static final int DLG_PCSTATUS_SUPPRESSEXPAND = 0x00008000;
  public static final int DLG_PCSTATUS_EXPANDINGFIRST = 0x00010000;
  public static final int DLG_PCSTATUS_DRAGDROP = 0x00020000;
  public static final int STATUS_SUPPRESS_RADIOBUTTON_CLICK = 0x00040000;
  public static final int DLG_STATUS_NEW_FDATEMPLATE = 0x00080000;
  public static final int DLG_STATUS_FI_LAUNCHED = 0x00100000;
  public static final int DLG_STATUS_GETMOREDATA = 0x00200000;

  // ControlGBRGrid Styles --> definitions for GridStyles variable
  // The primary grid types
  public static final int GCS_BROWSEMODE = 1;
  /**
   * GCS_BROWSEMODE 1 and GCS_UPDATEMODE 2 are separate bits, so a style word can carry both.
   */
  public static final int GCS_UPDATEMODE = 2;
  public static final int GCS_HIDEQBELINE = 4;
  public static final int GCS_HIDEROWHEADS = 8;
  public static final int GCS_HIDEROWLINES = 16;
  public static final int GCS_HIDECOLLINES = 32;
  public static final int GCS_MULTIPLESEL = 64;
  /**
   * CHECKBOX 0x10000 and COMBOBOX 0x1000 are distinct single bits, one hex digit apart.
   */
  public static final int GCS_CHECKBOX = 0x00010000;
  public static final int GCS_COMBOBOX = 0x00001000;
  /**
   * 2097152 is 0x200000.
   */
  public static final int GCS_ICONDISPLAY = 2097152;
  public static final int GCS_HYPERLINK = 0x4000000;
  public static final int GCS_SUPPORT_MULTI_CURRENCIES = 0x08000000;

  // constants for ICON_TYPE and ICON_VALUE for grid column
  public static final int ICON_ICON_TOOLTIP_DISPLAYED = 16;
  public static final int ICON_VALUE_TOOLTIP_DISPLAYED = 32;
  public static final int ICON_TYPE_TOOLTIP_DISPLAYED = 64;
  public static final int ICON_NAME_TOOLTIP_DISPLAYED = 128;

  // ProductSync flags mask and mapping ids
  public static final int PSYNC_FLAGS_MASK = 0xFF;
  /**
   * x & 0xFF keeps only the low eight bits. For example, 0x1234 & 0xFF is 0x34. The mapping ids
   * that follow are plain values from 1 to 11, not bits.
   */
  public static final int PSYNCMAPPING_NODE_ID = 1;
  public static final int PSYNCMAPPING_PATH_ID = 2;
  public static final int PSYNCMAPPING_PROCESS_SEQUENCE = 3;
  public static final int PSYNCMAPPING_PROCESS_NAME = 4;
  public static final int PSYNCMAPPING_EOL_FLAG = 5;
  public static final int PSYNCMAPPING_PARENT_NODE_ID = 6;
  public static final int PSYNCMAPPING_LINK_PATH_ID = 7;
  public static final int PSYNCMAPPING_LINK_PATH_TYPE = 8;
  public static final int PSYNCMAPPING_RETURN_NODE_ID = 9;
  public static final int PSYNCMAPPING_PARENT_PATH_ID = 10;
  public static final int PSYNCMAPPING_DISPLAY_TEXT = 11;

  // Grid column flags
  public static final int COLUMN_SORTABLE = 0x20000000;
  /**
   * 0x80000000 does not fit a positive int, so this holds Integer.MIN_VALUE, -2147483648. Test it
   * with (flags & DISALLOW_IN_SAVED_QUERY) != 0, not > 0. Widened to long, it becomes
   * 0xFFFFFFFF80000000.
   */
  public static final int DISALLOW_IN_SAVED_QUERY = 0x80000000;
  public static final int COLUMN_WRAPTEXT = 0x00004000;
  public static final int COLUMN_AGGREGATE = 0x00010000;
  public static final int COLUMN_BELONGS_TO_TREE = 0x00000040;
  public static final int COLUMN_TREE_HIDEINGRID = 0x00000080;
  public static final int COLUMN_DISABLE_QBE = 0x00000100;

  // Media object processing modes
  public static final char MO_PROCESSING_EXIST = '0';
  /**
   * The codes are chars: '0' to '9', then 'A' to 'G'. '9' is 57 and 'A' is 65, so adding one to
   * '9' gives ':', not 'A'.
   */
  public static final char MO_PROCESSING_EDIT = '1';
  public static final char MO_PROCESSING_DELETE = '2';
  public static final char MO_PROCESSING_DISPLAY = '3';
  public static final char MO_PROCESSING_GETTEXT = '4';
  public static final char MO_PROCESSING_DOC_INIT = '5';
  public static final char MO_PROCESSING_DOC_SEARCH = '6';
  public static final char MO_PROCESSING_DOC_LINK = '7';
  public static final char MO_PROCESSING_DOC_CLOSE = '8';
  public static final char MO_PROCESSING_DOC_VIEW = '9';
  public static final char MO_PROCESSING_SETTEXT = 'A';
  public static final char MO_PROCESSING_DELAYLOAD = 'B';
  public static final char MO_PROCESSING_DOC_CHECKIN = 'C';
  public static final char MO_PROCESSING_DOC_CHECKOUT = 'D';
  public static final char MO_PROCESSING_DOC_ERASECHECKOUT = 'E';
  public static final char MO_PROCESSING_SAVE = 'F';
  public static final char MO_PROCESSING_CHANGEKEY = 'G';

  /** Additional Column Predefined values */
  public static final int NUM_OF_DATABASE_FLAGS = 32;

  /** Additional Column Predefined values */
  public static final int MAXLEN_MATH_NUMERIC = 32;

  /**
   * 13 and 10 are the ASCII codes of carriage return and line feed.
   */
  public final static int CARRIAGE_RETURN = 13;
  public final static int LINE_FEED = 10;

  // generic literals
  /** Conditional Metric Results Message*/
  public static final String CONDITION_MET_ON_OR = "true";
  /**
   * Boolean.parseBoolean reads these two strings back as true and false.
   */
  public static final String CONDITION_FAIL_ON_AND = "false";

  /** OPERATION Literal Type */
  public static final int DB_INSERT = 1;
  /**
   * DB_NOCHANGE is 0, so an operation field left at its int default reads as no change.
   */
  public static final int DB_UPDATE = 2;
  public static final int DB_NOCHANGE = 0;

  /** Argument literals ALL, Yes, No  */
  public static final int ALLCONTROLSLITERAL = 1;
  /**
   * ALLCONTROLSLITERAL and YESLITERAL share 1, so a 1 in an argument matches both names.
   */
  public static final int YESLITERAL = 1;
  public static final int NOLITERAL = 2;
  /**
   * INVALIDCOLUMN -2 is the same value as ALLROWSLITERAL, SELECTALLROWS and ERROW_SELROW.
   */
  public static final int ALLCOLSLITERAL = -1;
  public static final int INVALIDCOLUMN = -2;

  /** Additional Java Only Argument literals [LOW LEVEL] */
  public static final int ALLROWSLITERAL = -2;
  /**
   * These row literals are negative, so they stay apart from any zero or positive index passed in
   * the same argument.
   */
  public static final int CURROWLITERAL = -3;
  public static final int AFTLASTROWLITERAL = -4;
  public static final int AFTCURROWLITERAL = -5;

  // PCControl Node Values
  public static final int CURRENTNODELITERAL = -6;
  /**
   * The node literals continue the negative run from -6 to -10. Several of them reappear under
   * other names: CURRENT_SELECTED, LAST_INSERTED, DRAG_OVER and DRAGOVERNODE.
   */
  public static final int LASTINSERTEDNODELITERAL = -7;
  public static final int DRAGNODELITERAL = -8;
  public static final int DROPNODELITERAL = -9;
  public static final int DRAGOVERNODELITERAL = -10;
  public static final int DRAGCURSORDEFAULT = 1;
  public static final int DRAGCURSORNODROP = 2;

  /**
   * The strings "1" and "2" match YESLITERAL 1 and NOLITERAL 2 written as text.
   */
  public static final String APPEND_YES = "1";
  public static final String APPEND_NO = "2";

  /**
   * CURRENT_SELECTED -6 and LAST_INSERTED -7 equal CURRENTNODELITERAL and LASTINSERTEDNODELITERAL.
   * DRAG_OVER -10 equals DRAGOVERNODELITERAL.
   */
  public final static int CURRENT_SELECTED = -6;
  public final static int LAST_INSERTED = -7;
  public final static int ALL = -14;
  public final static int DRAG_OVER = -10;

  /**
   * Placement codes -11 to -15 continue the negative run. UNDER_SPECIFIED_PARENT and the two after
   * it switch to 10030 to 10032.
   */
  public final static int UNDER_CURRENT_SELECTED = -11;
  public final static int AFTER_CURRENT_SELECTED = -13;
  public final static int AFTER_LAST_INSERTED = -12;
  public final static int UNDER_ROOT = -15;
  public final static int UNDER_SPECIFIED_PARENT = 10030;
  public final static int NOTAPPLICABLE = 10031;
  public final static int WITH_SPECIFIED_NODEVALUE = 10032;

  public static final int DEFAULT_BITMAP = 10058;
  public static final int NOCHANGE = 10044;
  public static final int DELTEALLACTIVITIES = 10045;
  public static final int CALENDARDAYVIEW = 10046;
  public static final int CALENDARWEEKVIEW = 10047;
  public static final int CALENDARMONTHVIEW = 10048;
  /**
   * GRIDBEFOREFIRSTROW 10061 is also SPCLVAL_FIRSTROWOPTION.
   */
  public static final int GRIDBEFOREFIRSTROW = 10061;

  /**
   * SELECTALLROWS -2 and CURRENTLYSELECTEDROW -3 equal ALLROWSLITERAL and CURROWLITERAL.
   */
  public final static int SELECTALLROWS = -2;
  public final static int CURRENTLYSELECTEDROW = -3;

  // Sort/Fetch Direction Constants JDEDB_ DIR_ORDER_
  public static final int JDEDB_SORT_ASC = 0;
  public static final int JDEDB_SORT_DESC = 1;

  // CUSTOM FETCH FILTER CONSTANTS
  public static final int JDEDB_ANDOR_AND = 0;
  /**
   * AND is 0 and OR is 1.
   */
  public static final int JDEDB_ANDOR_OR = 1;
  /**
   * These JDEDB comparison codes differ from the CGO_COMPARE codes. Equality is 2 here but 1
   * there, so a value from one set has to be mapped before it is used in the other.
   */
  public static final int JDEDB_CMP_LE = 0;
  public static final int JDEDB_CMP_GE = 1;
  public static final int JDEDB_CMP_EQ = 2;
  public static final int JDEDB_CMP_LT = 3;
  public static final int JDEDB_CMP_GT = 4;
  public static final int JDEDB_CMP_NE = 5;
  public static final int JDEDB_CMP_IN = 6;
  public static final int JDEDB_CMP_NI = 7;
  public static final int JDEDB_CMP_BW = 8;
  public static final int JDEDB_CMP_NB = 9;
  public static final int JDEDB_CMP_LK = 10;

  /** Suppl Data Constants */
  public static final int DSCW_COPYSOURCE = 0x0010;
  public static final int DSCW_COPYTARGET = 0x0020;
  /**
   * 0x30 equals 0x10 | 0x20, COPYSOURCE combined with COPYTARGET.
   */
  public static final int DSCW_COPYSOURCETARGET = 0x0030;
  /**
   * From here on the codes step by 0x10 and are not single bits. DSCW_EQUAL 0x50 contains 0x10, so
   * a bit test for COPYSOURCE would also match EQUAL. Codes 0x40 to 0x100 only work when compared
   * as whole values.
   */
  public static final int DSCW_UNDEFINED = 0x0040;
  public static final int DSCW_EQUAL = 0x0050;
  public static final int DSCW_NOTEQUAL = 0x0060;
  public static final int DSCW_LESSTHAN = 0x0070;
  public static final int DSCW_GRTRTHAN = 0x0080;
  public static final int DSCW_LESSOREQ = 0x0090;
  public static final int DSCW_GRTROREQ = 0x00A0;
  public static final int DSCW_INLIST = 0x00B0;
  public static final int DSCW_NOTINLIST = 0x00C0;
  public static final int DSCW_INRANGE = 0x00D0;
  public static final int DSCW_NOTINRANGE = 0x00E0;
  public static final int DSCW_EQORBLANK = 0x00F0;
  public static final int DSCW_LIKE = 0x0100;

  /** EditCell and non displayed Grid Control Constants */
  public static final int EC_SHOWSIGNNONE = 1;
  /**
   * The sign and format bits run from 1 to 1024. No name here uses 2.
   */
  public static final int EC_SHOWSIGNLEADING = 4;
  public static final int EC_SHOWSIGNCREDIT = 8;
  public static final int EC_SHOWSIGNTRAILING = 16;
  public static final int EC_SHOWSIGNBRACKETS = 32;
  public static final int EC_SHOWSEPERATOR = 64;
  public static final int EC_SHOWDECIMAL = 128;
  public static final int EC_SHOWNULL = 256;
  public static final int EC_SHOWPERCENT = 512;
  public static final int EC_SHOWASTERISK = 1024;

  /**
   * The ids 1 to 5 are shorts. CALCULATOR, CALENDAR and UDC have string names in the NID constants
   * right below.
   */
  public static final short REGULAR_FORM_INTERCONNECT = 1;
  public static final short CALCULATOR = 2;
  public static final short CALENDAR = 3;
  public static final short UDC = 4;
  public static final short VA_FORM_INTERCONNECT = 5;
  public static final String NID_CALCULATOR = "CALCULATOR";
  public static final String NID_CALENDAR = "CALENDAR";
  public static final String NID_UTIME = "UTIME";
  public static final String NID_UDC = "UDC";
  public static final String APP_UDC = "P0005S";

  /**
   * VA kinds are bytes 0 to 4, and NO_VA is 0.
   */
  public final static byte NO_VA = 0;
  public final static byte CALCULATOR_VA = 1;
  public final static byte CALENDAR_VA = 2;
  public final static byte FI_VA = 3;
  public final static byte UTIME_VA = 4;

  // System variable ids
  public static final Long Jas_Host_Name = new Long(7); // JAS Address
  /**
   * Each system variable id is its own Long made with new Long, so == against another Long of the
   * same number is false. Compare with equals or longValue instead. A Long key also never equals
   * an Integer key in a Hashtable, even when both hold the same number.
   */
  public static final Long Web_Server_Name = new Long(72);
  public static final Long Error_Status = new Long(101);
  public static final Long Form_Mode = new Long(102);
  public static final Long File_IO_Status = new Long(103);
  public static final Long Drag_Mode = new Long(104);
  /**
   * The number 105 also appears as the int STARTPROCSTATUS. The two differ in type, so new
   * Long(105).equals(new Integer(105)) is false.
   */
  public static final Long StartProcStatus = new Long(105);
  public static final Long Engine_Type = new Long(109);
  public static final Long Commit_Status = new Long(110);
  public static final Long XmlHandle = new Long(73);
  /**
   * 125 is one below KEY_SV_CURRENT_WIZARD_ACTION 126, but that one is an Integer, not a Long.
   */
  public static final Long Client_Type = new Long(125);
  public static final Long StartTime = new Long(77);
  public static final Long EndTime = new Long(78);
  public static final Long ActivityID = new Long(76);

  // Grid row bitmaps
  public static final int CHECKMARK_BITMAP = 1;
  public static final int XMARK_BITMAP = 2;
  public static final int ACTNMSG_BITMAP = 3;
  public static final int MULTILEVEL_BITMAP = 4;
  public static final int PLUS_BITMAP = 5;
  public static final int MINUS_BITMAP = 6;
  public static final int BLANK_BITMAP = 7;
  public static final int SIGMA_BITMAP = 8;
  public static final int DELTA_BITMAP = 9;
  public static final int NODROP_BITMAP = 10;
  public static final int DELETE_BITMAP = 11;
  public static final int INFO_BITMAP = 12;
  public static final int MULTILEVINC_BITMAP = 13;
  public static final int MULTILEVERROR_BITMAP = 14;
  public static final int PADLOCK_BITMAP = 15;

  /**
   * The trigger flags are single bits from 0x01 to 0x80, so all eight fit in one byte.
   */
  public static final int POST_FETCH_TRIGGER = 0x0001;
  public static final int PRE_UPDATE_TRIGGER = 0x0002;
  public static final int POST_UPDATE_TRIGGER = 0x0004;
  public static final int PRE_DELETE_TRIGGER = 0x0008;
  public static final int POST_DELETE_TRIGGER = 0x0010;
  public static final int PRE_INSERT_TRIGGER = 0x0020;
  public static final int POST_INSERT_TRIGGER = 0x0040;
  public static final int CURRENCY_TRIGGER = 0x0080;

  /** FORM PrintFormattedOption off */
  public static final int JDE_OPTION_OFF = 0;

  /**
  * Filter SpecialValue Literals
  * (used as dd operation to build predicate against a bsfn)
  */
  public final static int SPCLVAL_GENERIC_BASE = 0;
  /**
   * The generic special values count from 0. No constant here takes 8, 9, 10 or 12.
   */
  public final static int SPCLVAL_BLANK = 1;
  public final static int SPCLVAL_ZERO = 2;
  public final static int SPCLVAL_ONE = 3;
  public final static int SPCLVAL_NONE = 4;
  public final static int SPCLVAL_CURRENT = 5;
  public final static int SPCLVAL_NULLDATE = 6;
  public final static int SPCLVAL_NULLUTIME = 7;
  /**
   * SPCLVAL_TRUE shares 7 with SPCLVAL_NULLUTIME, so a special value of 7 matches both names.
   */
  public final static int SPCLVAL_TRUE = 7;
  public final static int SPCLVAL_ALL = 11;
  public final static int SPCLVAL_DEFAULTROWFORMAT = 13;
  public final static int SPCLVAL_ALTERNATIVEROWFORMAT = 14;

  /**
  * Filter SpecialValue Literals
  * (used as dd operation to build predicate against a bsfn)
  */
  public final static int SPCLVAL_UNIQUE_BASE = 10000;
  /**
   * The unique special values start just above SPCLVAL_UNIQUE_BASE 10000 and keep apart from the
   * generic ones below 15.
   */
  public final static int SPCLVAL_TC_YES = 10001;
  public final static int SPCLVAL_TC_NO = 10002;
  public final static int SPCLVAL_TC_IFTABLEEXISTS = 10003;
  public final static int SPCLVAL_NOSCALE = 10004;
  /**
   * SCALEn equals SPCLVAL_NOSCALE + n. For example, SCALE3 is 10004 + 3 = 10007 and SCALE10 is
   * 10014.
   */
  public final static int SPCLVAL_SCALE1 = 10005;
  public final static int SPCLVAL_SCALE2 = 10006;
  public final static int SPCLVAL_SCALE3 = 10007;
  public final static int SPCLVAL_SCALE4 = 10008;
  public final static int SPCLVAL_SCALE5 = 10009;
  public final static int SPCLVAL_SCALE6 = 10010;
  public final static int SPCLVAL_SCALE7 = 10011;
  public final static int SPCLVAL_SCALE8 = 10012;
  public final static int SPCLVAL_SCALE9 = 10013;
  public final static int SPCLVAL_SCALE10 = 10014;
  /**
   * 10015 to 10020 reappear near the end of the class under the node names
   * UNDER_DROP_NODE_AS_FIRST_CHILD, CURRENT_EXPAND_COLLAPS_PARENT, CURRENT_DELETED, ROOTNODE,
   * ALL_CHILDREN_UNDER_CURRENT and UNDER_CURRENT_EXPANDING.
   */
  public final static int SPCLVAL_DROPNODEASFIRSTCHILD = 10015;
  public final static int SPCLVAL_CURRENTFETCHEDNODE = 10016;
  public final static int SPCLVAL_CURRENTDELETEDNODE = 10017;
  public final static int SPCLVAL_ROOTNODE = 10018;
  public final static int SPCLVAL_ALLCURRENTCHILDREN = 10019;
  public final static int SPCLVAL_UNDEREXPANDINGPARENT = 10020;

  public static final int SPCLVAL_REMOVEALL = 10059;

  public static final int SPCLVAL_SETVISIBLE = 10081;
  public static final int SPCLVAL_SETHIDDEN = 10082;

  /**
   * The chart values 10084 to 10089 come in pairs: vertical and horizontal, then the four edges.
   */
  public static final int SPCLVAL_CHART_VERTICAL = 10084;
  public static final int SPCLVAL_CHART_HORIZONTAL = 10085;
  public static final int SPCLVAL_CHART_LEFT = 10086;
  public static final int SPCLVAL_CHART_TOP = 10087;
  public static final int SPCLVAL_CHART_BOTTOM = 10088;
  public static final int SPCLVAL_CHART_RIGHT = 10089;
  public static final int SPCLVAL_GROUPBOX = 10090;
  public static final int SPCLVAL_CURRENTFORMORSUBFORM = 10091;
  public static final int SPCLVAL_SUPPRESSONEVIEWMENU = 10092;
  public static final int SPCLVAL_LAUNCHMODIFIEDOVRSIDEPANEL = 10093;
  public static final int SPCLVAL_LOADNAMEDAQ = 10094;
  public static final int SPCLVAL_DELETEAQNAME = 10095;
  public static final int SPCLVAL_DELETEOVRNAME = 10096;
  public static final int SPCLVAL_DOESAQEXIST = 10097;
  public static final int SPCLVAL_DOESOVREXIST = 10098;
  public static final int SPCLVAL_FETCHLAYOUTS = 10099;
  public static final int SPCLVAL_FETCHFORMATS = 10100;
  public static final int SPCLVAL_RUNMODIFIEDOVR = 10101;
  public static final int SPCLVAL_EXPORTFRWRPT = 10102;
  public static final int SPCLVAL_IMPORTFRWRPT = 10103;
  public static final int SPCLVAL_ONEVIEW = 10104;
  public static final int SPCLVAL_QUERY = 10105;
  public static final int SPCLVAL_PUBLIC = 10106;
  public static final int SPCLVAL_ONEVIEWDESIGNTIMEXML = 10107;
  public static final int SPCLVAL_ONEVIEWRUNTIMEXML = 10108;
  public static final int SPCLVAL_AQEXAXML = 10109;
  public static final int SPCLVAL_AQWRTXML = 10110;
  public static final int SPCLVAL_WOPREVIEW = 10111;
  public static final int SPCLVAL_AQCRITERIAXML = 10112;
  public static final int SPCLVAL_ANALYZE = 10113;
  public static final int SPCLVAL_PDF = 10114;
  public static final int SPCLVAL_RTF = 10115;
  public static final int SPCLVAL_XLSX = 10116;
  public static final int SPCLVAL_PPT = 10117;
  public static final int SPCLVAL_PPTX = 10118;
  public static final int SPCLVAL_XML = 10119;
  public static final int SPCLVAL_CSV = 10120;
  public static final int SPCLVAL_EXPORTFRWROW = 10121;
  public static final int SPCLVAL_EXPORTFRWCOL = 10122;
  public static final int SPCLVAL_IMPORTFRWROW = 10123;
  public static final int SPCLVAL_IMPORTFRWCOL = 10124;


  /**
   * Border styles are bits 1, 2, 4 and 8. Three of them have HTML strings below; FLAT has none.
   */
  public final static int BORDER_STYLE_FLAT = 0x0001;
  public final static int BORDER_STYLE_MODAL_FRAME =0x0002;
  public final static int BORDER_STYLE_CLIENT_EDGE =0x0004;
  public final static int BORDER_STYLE_STATIC_EDGE =0x0008;
  public final static String HTML_BORDER_STYLE_MODAL_FRAME = "3 double gray";
  public final static String HTML_BORDER_STYLE_CLIENT_EDGE = "3 inset";
  public final static String HTML_BORDER_STYLE_STATIC_EDGE = "3 groove";

  public final static int LOGFONT_STYLE_NORMAL = 400;
  public final static int LOGFONT_STYLE_BOLD = 700;

  public final static String FONT_DEFAULT = "Default";
  public final static String FONT_ARIAL = "Arial";
  public final static String FONT_HELVETICA = "Helvetica";
  public final static int FONT_HEIGHT = 10;

  /**
   * The Java escape "\\" stands for one backslash, so the stored text is C:\javagen.log. The same
   * holds for DEFAULTERFILENAME.
   */
  public static final String DEFAULTLOGFILENAME = "C:\\javagen.log";
  public static final String DEFAULTERFILENAME = "C:\\erlog.log";

  /**
   * The variable style values are the separate bits 8, 32 and 64.
   */
  public static final int VARSTYLE_FORM = 8;
  public static final int VARSTYLE_GRID = 64;
  public static final int VARSTYLE_EVENT = 32;

  /**
   * The connection result codes fall between 1002 and 1017. No constant here takes 1004, 1009,
   * 1012, 1013 or 1014.
   */
  public final static int CONN_FAILED = 1002;
  public final static int HOST_NOT_FOUND = 1003;

  public final static int FAILOVER = 1005;
  public final static int TM_TRAN_CANCELLED = 1006;
  public final static int SERVER_DOWN = 1007;
  public final static int RETRY_NEEDED = 1008;
  public final static int REMOTE_ENV_INIT_FAILED = 1010;
  public final static int CONN_CLOSED = 1015;
  public final static int MSG_NOT_SUPPORTED = 1016;
  public final static int REMOTE_USER_INIT_FAILED = 1011;
  public static final int ASSOC_KERNEL_NOT_FOUND= 1017;

  public static final int BSFN_FATALERROR = 1;
  public static final int TABLEIO_FATALERROR = 2;

  public static final int DD_NO_EDIT_RULE = 1;
  public static final int DD_NO_DEFAULT = 2;
  public static final int DD_NO_NEXT_NUMBER = 4;
  public static final int DD_NO_CASE = 8;
  public static final int DD_NO_FORMAT_RULE = 16;
  public static final int DD_NO_VISUAL_ASSIST = 32;

  /**
   * 0xFFFF is 65535.
   */
  public static final int DEFAULT_DISP_DECIMALS = 0xFFFF;

  /// VTE  EventId
  public static final int VTE_CTRL_CHANGED = 1;
  /**
   * VTE event ids are whole values grouped by hundreds: controls and grid below 100, process
   * control from 101, tree from 201, media object from 301, and so on. They are compared as ids,
   * not bits.
   */
  public static final int VTE_CTRL_EXITED = 2;
  public static final int VTE_CTRL_SPECIAL_EXIT = 3;
  public static final int VTE_BTN_CLICKED = 4;
  public static final int VTE_TAB_CLICKED = 5;
  public static final int VTE_TEXTBLOCKCLK = 6;
  public static final int VTE_CTRL_ENTERED = 7;
  public static final int VTE_CTRL_SETACTIVE = 8;
  public static final int VTE_RT_FILTER_CHANGE = 9;
  public static final int VTE_CTRL_FOCUSED = 10;
  public static final int VTE_GRID_LEAVEQBE = 13;
  public static final int VTE_GRID_QBE_FIND = 14;
  public static final int VTE_GRID_CHECKMO = 18;
  public static final int VTE_GRID_ROWLABLEDBLCLK = 19;
  public static final int VTE_GRID_LEAVECELL = 21;
  public static final int VTE_GRID_NEXT_PAGE = 24;
  public static final int VTE_GRID_PREV_PAGE = 26;
  public static final int VTE_GRID_HYPER_CLICK = 28;
  public static final int VTE_GRID_CELL_CLICK = 30;
  public static final int VTE_GRID_QBE_VA_CLICK = 32;
  public static final int VTE_GRID_CELL_VA_CLICK = 34;
  public static final int VTE_GRID_NEXT_LINE = 36;
  public static final int VTE_GRID_ROW_DBLCLICK = 38;
  public static final int VTE_GRID_TABCHANGE = 39;
  public static final int VTE_GRID_ROWSSELECT = 40;
  public static final int VTE_GRID_INTERACTIVE_SELECTAROW = 41;
  public static final int VTE_GRID_SCROLL_LEFT = 42;
  public static final int VTE_GRID_SCROLL_TOP = 43;
  public static final int VTE_GRID_MAXIMIZE = 44;
  public static final int VTE_GRID_RESTORE = 45;
  public static final int VTE_GRID_SET_FOCUS_FOR_INSERT_GB_ROW = 46;
  public static final int VTE_GRID_SELECTALL = 47;
  public static final int VTE_GRID_UNSELECTALL = 48;
  public static final int VTE_GRID_SORT_CLICK = 49;
  public static final int VTE_GRID_GOTO_END = 50;
  public static final int VTE_GRID_SECTION_CHANGE = 51;  //Section change when change detail line within grid
  public static final int VTE_GRID_CELL_SELECTIONCHANGE = 52;
  public static final int VTE_GRID_ECB_SELECTION_CHANGED = 53;
  public static final int VTE_GRID_INSERT_ROW = 54;
  public static final int VTE_GRID_ECB_PROCESS_IMPORT = 55;
  public static final int VTE_GRID_ROW_MOUSE_HOVER = 56;
  public static final int VTE_GRID_COL_MOUSE_HOVER = 57;
  /**
   * The autosuggest ids jump from 57 to 61. No constant here takes 58 to 60.
   */
  public static final int VTE_CTRL_AUTOSUGGEST = 61;
  public static final int VTE_GRID_QBE_AUTOSUGGEST = 62;
  public static final int VTE_GRID_CELL_AUTOSUGGEST = 63;
  public static final int VTE_GRID_REQUEST_CAFEONE_CURSOR = 64;
  public static final int VTE_GRID_AGGREGATE_CLICK = 65;
  public static final int VTE_GRID_LEAVELVFILTER = 66;
  public static final int VTE_GRID_LEAVELVSORTER = 67;
	public static final int VTE_GRID_AIS_SILENT_NEXT_PAGE = 68;

  //Process Control events
  public static final int VTE_PC_NEXTPAGE = 101;
  /**
   * The process control ids run from 101 to 121. No constant here takes 103 to 105 or 114.
   */
  public static final int VTE_PC_PREVPAGE = 102;
  public static final int VTE_PC_COPY = 106;
  public static final int VTE_PC_EXPANDCONTRACT = 107;
  public static final int VTE_PC_SELECT_ROW = 108;
  public static final int VTE_PC_UNSELECT_ROW = 109;
  public static final int VTE_PC_UNSELECT_ALL = 110;
  public static final int VTE_PC_CUT = 111;
  public static final int VTE_PC_PASTE = 112;
  public static final int VTE_PC_LOCATIONINDICATOR = 113;
  public static final int VTE_PC_NODE_INDENT = 115;
  public static final int VTE_PC_NODE_OUTDENT = 116;
  public static final int VTE_PC_NODEMOVE_DOWN = 117;
  public static final int VTE_PC_NODEMOVE_UP = 118;
  public static final int VTE_PC_EXPAND_ALL = 119;
  public static final int VTE_PC_COLLAPSE_ALL = 120;
  public static final int VTE_PC_NODEBMPCLICK = 121;

  //Product structure events
  public static final int VTE_PS_ACTIONCLK = 140;
  public static final int VTE_PS_SCALE = 141;
  public static final int VTE_PS_SEGMENTLENGTH = 142;
  public static final int VTE_PS_SEGMENTINFO = 143;
  public static final int VTE_PS_DIM = 144;
  public static final int VTE_PS_DIMMODE = 145;

  //Tree events
  public static final int VTE_TREE_NEXTPAGE = 201;
  public static final int VTE_TREE_PREVPAGE = 202;
  public static final int VTE_TREE_EXPANDCONTRACT = 203;
  public static final int VTE_TREE_DBLCLICK = 204;
  public static final int VTE_TREE_ROW_SELECT = 205;

  //Media object events
  public static final int VTE_MO_ADDTEXT = 301;
  /**
   * The media object ids jump from 317 to 328. No constant here takes 318 to 327.
   */
  public static final int VTE_MO_ADDIMAGE = 302;
  public static final int VTE_MO_ADDURL = 303;
  public static final int VTE_MO_ADDOLE = 304;
  public static final int VTE_MO_CANCELADDOLE = 305;
  public static final int VTE_MO_DELETE = 306;
  public static final int VTE_MO_CANCEL = 307;
  public static final int VTE_MO_SAVEEXIT = 308;
  public static final int VTE_MO_GETFILELIST = 309;
  public static final int VTE_MO_OKADDFILE = 310;
  public static final int VTE_MO_CANCELADDFILE = 311;
  public static final int VTE_MO_SHORTCUT = 312;
  public static final int VTE_MO_CHARACTERIZE = 313;
  public static final int VTE_MO_TEMPLATE = 314;
  public static final int VTE_MO_ACTIVATE = 315;
  public static final int VTE_MO_BASIC = 316;
  public static final int VTE_MO_FORM_SELECT = 317;
  public static final int VTE_MO_FORM_SHORTCUT  = 328;
  public static final int VTE_MO_FORM_OLEMODIFIED = 329;
  public static final int VTE_MO_FORM_RTFMODIFIED = 330;
  public static final int VTE_MO_SPELLCHECK = 331;
  public static final int VTE_MO_CONVERT_RTF2HTML = 332;
  public static final int VTE_MO_DEFAULT_IMG = 333;
  public static final int VTE_MO_ADDDRAWING = 334;
  public static final int VTE_MO_CANCELADDDRAWING= 335;

  // business view grid menu
  public static final int VTE_CUSTOMIZEGRID = 405 ;
  /**
   * 409 has no constant here. The export ids restart at 450.
   */
  public static final int VTE_DATABROWSER = 406;
  public static final int VTE_EXPORTDATA = 407 ;
  public static final int VTE_IMPORTDATA = 408 ;
  public static final int VTE_IMPORT_PREVIEW = 410 ;
  public static final int VTE_IMPORT_OK = 411 ;
  public static final int VTE_IMPORT_CANCEL = 412 ;
  public static final int VTE_IMPORT_BROWSE_START = 413 ;
  public static final int VTE_IMPORT_BROWSE_RETURN = 414 ;
  public static final int VTE_IMPORT_RESET = 415 ;
  public static final int VTE_IMPORT_OPTION_CHANGE = 416;
  public static final int VTE_IMPORT_TYPE_CHANGE = 417;
  public static final int VTE_IMPORT_VALUE_CHANGE = 418;
  public static final int VTE_IMPORT_ALL_CHANGE = 419;
  public static final int VTE_IMPORT_GRID_BEGIN = 420;
  public static final int VTE_IMPORT_GRID_END = 421;

  public static final int VTE_EXPORT_OK = 450;
  public static final int VTE_EXPORT_CANCEL = 451;
  public static final int VTE_EXPORT_DATA_TYPE = 452;
  public static final int VTE_EXPORT_VALUE_CHANGE = 453;
  public static final int VTE_EXPORT_RESET = 454;
  public static final int VTE_EXPORT_TYPE_CHANGE = 455;
  public static final int VTE_EXPORT_EXCEL_RESET  =  456;
  public static final int VTE_EXPORT_WINDOW_CLOSE = 457;

  //Form events
  public static final int VTE_VA_CLICKED = 501;
  /**
   * 502 and 515 have no constant here.
   */
  public static final int VTE_FORM_PREVPAGE = 503;
  public static final int VTE_REDIRECT = 504;
  public static final int VTE_CHANGE_PASSWORD = 505;
  public static final int VTE_OPEN_FORM = 506;
  public static final int VTE_PROMPT_PO = 507;
  public static final int VTE_PROMPT_VERSION = 508;
  public static final int VTE_PROMPT_DSEL = 509;
  public static final int VTE_FAST_PATH = 510;
  public static final int VTE_MENU_LAUNCH = 511;
  public static final int VTE_SHORT_CUT = 512;
  public static final int VTE_BROWSER_BACK_CLICK = 513;
  public static final int VTE_BLIND_EXECUTION = 514;
  public static final int VTE_FORM_PREVIEW = 516;
  public static final int VTE_PO_PREVIEW = 517;
  public static final int VTE_PO_MASK = 518;
  public static final int VTE_PARALLEL_NOTIFIED = 519;
  public static final int VTE_OPEN_EXTERNAL_APP = 520;

  // Form control events
  public static final int VTE_CLOSE_FORM = 601;
  /**
   * The form control ids run on from 601 to 633 in declaration order.
   */
  public static final int VTE_FORM_NEXTPAGE = 602;
  public static final int VTE_CANCEL_WINDOW = 603;
  public static final int VTE_SWITCH_FORM = 604;
  public static final int VTE_SEND_SHORTCUT = 605;
  public static final int VTE_TOOLS_OPEN_FORM = 606;
  public static final int VTE_TOGGLE_SUBFORM = 607;

  public static final int VTE_AUTOPOPULATE = 608;

  public static final int VTE_JSR168_EDIT = 609;

  public static final int VTE_SAVEFORM = 610;
  public static final int VTE_SAVEFORMAS = 611;
  public static final int VTE_PASTEFORM = 612;
  public static final int VTE_PASTETOGRID = 613;
  public static final int VTE_COPYFORM = 614;
  public static final int VTE_COPYGRID = 615;
  public static final int VTE_DISABLEACTIVEX = 616;
  public static final int VTE_SELECTSEARCH = 617;
  public static final int VTE_PROCESSWARN = 618;

  public static final int VTE_FAVORITES = 619;
  public static final int VTE_PARAMETERIZED = 620;
  public static final int VTE_TURNONFORMAUTOSUGGEST = 621;
  public static final int VTE_TURNOFFFORMAUTOSUGGEST = 622;
  public static final int VTE_ADDFAVORITE = 623;
	public static final int VTE_TOGGLE_GROUPBOX = 624;
	public static final int VTE_TOGGLE_MODAL_STATE = 625;
  // Communications events
  public static final int VTE_SEND_EMAIL=626;
  public static final int VTE_SEND_MEETING_INVITE=627;
	public static final int VTE_LOAD_MO = 628;
  // external launch event
  public static final int VTE_CLOSE_EXTERNAL_APP = 629;
	// LCM event
  public static final int VTE_EXIT_LCM_MODE = 630;
	public static final int VTE_CLOSE_POPUP = 631;
	//View widget sidepanel custimazation
	public static final int VTE_SIDEPANEL_OPEN = 632;
	public static final int VTE_SIDEPANEL_CLOSE = 633;

  // Data Selection events
  public static final int VTE_DSEL_OK = 701;
  public static final int VTE_DSEL_CANCEL = 702;
  public static final int VTE_DSEL_LITERAL = 703;
  public static final int VTE_DSEL_ADDROW = 704;
  public static final int VTE_DSEL_ADVANCED = 705;
  public static final int VTE_DSEL_DELETE = 706;
  public static final int VTE_DSEL_UP = 707;
  public static final int VTE_DSEL_DOWN = 708;

  //Data Sequence events
  public static final int VTE_DSEQ_OK = 709;
  /**
   * From 701 to 731 each group takes the next block of numbers: data selection, data sequence, PO,
   * literal and grid tab format.
   */
  public static final int VTE_DSEQ_CANCEL = 710;
  public static final int VTE_DSEQ_ADD = 711;
  public static final int VTE_DSEQ_DELETE = 712;
  public static final int VTE_DSEQ_UP = 713;
  public static final int VTE_DSEQ_DOWN = 714;
  public static final int VTE_DSEQ_SHOWAVAIL = 715;
  //PO
  public static final int VTE_PO_OK = 716;
  public static final int VTE_PO_CANCEL = 717;
  public static final int VTE_PO_VA = 718;
  public static final int VTE_PO_TP_CHANGE = 719;

  //Literal
  public static final int VTE_LIT_OK = 720;
  public static final int VTE_LIT_CANCEL = 721;
  public static final int VTE_LIT_ADD = 722;
  public static final int VTE_LIT_DELETE = 723;
  public static final int VTE_LIT_VA = 724;
  public static final int VTE_LIT_TP_CHANGE = 725;

  //GridTabFormat
  public static final int VTE_GRIDTABFORMAT_OK = 726;
  public static final int VTE_GRIDTABFORMAT_CANCEL = 727;
  public static final int VTE_GRIDTABOPTION_CLOSE = 728;
  public static final int VTE_GRIDTABOPTION_CREATE = 729;
  public static final int VTE_GRIDTABOPTION_DELETE= 730;
  public static final int VTE_GRIDTABOPTION_MODIFY = 731;

	//Literal
	public static final int VTE_LIT_MASK = 740;

	//Select Search
	public static final int VTE_SELECTSEARCH_OK = 741;
	public static final int VTE_SELECTSEARCH_CANCEL = 742;
	public static final int VTE_CONFIGFAVORITES_OK = 743;
	public static final int VTE_CONFIGFAVORITES_CANCEL = 744;
  // Subform events
  public static final int VTE_SUBFORM_ENTERED = 800;
  public static final int VTE_SUBFORM_LEFT = 801;

  // Sales Calendar drilling events
  public static final int VTE_DRILLINTO_CALACTIVITY = 900;
  public static final int VTE_DRILLINTO_TIMESPAN = 901;
  public static final int VTE_ADDNEWACTIVITY = 902;
  public static final int VTE_SWITCHTO_MONTH = 903;
  public static final int VTE_SWITCHTO_WEEK = 904;
  public static final int VTE_SWITCHTO_DAY = 905;
  public static final int VTE_NAVIGATE_NEXT = 906;
  public static final int VTE_NAVIGATE_PREV = 907;
  public static final int VTE_DRILLINTO_GIVEN_DAY = 908;
  public static final int VTE_DRILLINTO_GIVEN_WEEK = 909;
  public static final int VTE_DRILLINTO_GIVEN_MONTH = 910;

	// Save The Query events
  public static final int VTE_SAVEQUERY_SAVE = 950;
	public static final int VTE_SAVEQUERY_CANCEL = 951;
  public static final int VTE_SAVEQUERY_TOGGLEOPTIONS = 952;
	public static final int VTE_SAVEQUERY_DELETE = 953;
	public static final int VTE_SAVEQUERY_EDIT = 954;
  public static final int VTE_SAVEQUERY_VIEWDETAILS = 955;
  public static final int VTE_SAVEQUERYLNK_CLICKED = 956;
  public static final int VTE_EDITQUERYLNK_CLICKED = 957;

  // Wizard Events
   public static final int VTE_WIZARD_CANCEL_CLICKED = 958;
  /**
   * 960 equals OK_ID and SELECT_ID, which are in another id set.
   */
  public static final int VTE_WIZARD_NEXT_CLICKED = 959;
  public static final int VTE_WIZARD_PREVIOUS_CLICKED = 960;
  public static final int VTE_WIZARD_FINISH_CLICKED = 961;
	public static final int VTE_WIZARD_SAVE_CLICKED = 962;
	public static final int VTE_WIZARD_JUMPTO_PAGE = 963;
	public static final int VTE_SAVEQUERY_MASK =969;
  public static final int VTE_UPLOAD_LOAD = 970; // FIle upload
  public static final int VTE_UPLOAD_CANCEL = 971; // FIle upload
  public static final int VTE_DOWNLOAD_CLOSE = 975; // File Download
  public static final int VTE_CHARTCLK= 980; // chart clicked
  public static final int VTE_TOGGLE_ERRORPOPUP= 990; // toggle `error popup
  public static final int VTE_TOGGLE_ERRORSUMMARY = 991; // to toggle error summary dialog
  public static final int VTE_DYNAMIC_COLRESIZE = 992;
  public static final int VTE_DYNAMIC_COLREORDER = 993;
  public static final int VTE_SAVE_DYNAMIC_FORMAT = 994;
  public static final int VTE_DYNAMIC_FORMEXIT_FAVADD = 995;
  public static final int VTE_DYNAMIC_ROWEXIT_FAVADD = 996;
  public static final int VTE_DYNAMIC_FORMEXIT_FAVREMOVE = 997;
  public static final int VTE_DYNAMIC_ROWEXIT_FAVREMOVE = 998;
   public static final int VTE_DYNAMIC_FORMEXIT_FAVREORDER = 999;
  public static final int VTE_DYNAMIC_ROWEXIT_FAVREORDER = 1000;
  /**
   * 1001 is also FORM_TYPE_HEADLESS_DETAIL, which is an unrelated id.
   */
  public static final int VTE_MOUSE_HOVER = 1001;
  //contact events
  public static final int VTE_VCARD_CLICK=1002;
  public static final int VTE_GRID_VCARD_CLICK=1003;
  public static final int VTE_GET_NEXT_CONTACTS=1004;
  public static final int VTE_GET_PREVIOUS_CONTACTS=1005;
  public static final int VTE_GRID_GET_NEXT_CONTACTS=1006;
  public static final int VTE_GRID_GET_PREVIOUS_CONTACTS=1007;
  public static final int VTE_GRID_SEND_EMAIL_CLICK= 1008;
  public static final int VTE_GRID_SEND_MEETING_INVITE_CLICK= 1009;
  //user prefrence events
  public static final int VTE_DYNAMIC_HIDE=1101;
  public static final int VTE_DYNAMIC_UNHIDE=1102;
  public static final int VTE_FREEZE_COLUMN=1103;
  public static final int VTE_UNFREEZE_COLUMN=1104;
  public static final int VTE_FREEZE_HIDE_COLUMN=1105;
	public static final int VTE_FREEZE_START_COLUMN=1107;
  //RTF to Html converter, event
  public static final int VTE_RTFTOHTML_OK=1108;
  public static final int VTE_RTFTOHTML_BACK=1109;
  public static final int VTE_RTFTOHTML_CONVERT=1110;
  public static final int VTE_RTFTOHTML_CANCEL=1111;
  public static final int VTE_RTFTOHTML_CLOSE=1112;
  public static final int VTE_RTFTOHTML_LOAD_BATCH=1113;
  public static final int VTE_EXIT_MENU_STATE_CHANGED=1114;
  public static final int VTE_EXIT_MENU_TAB_TOP_CHANGED=1115;
	public static final int VTE_CLEAR_FROM=1116;
  /**
   * 10000 lies far above every other VTE id.
   */
  public static final int VTE_XSSATTACK=10000;
//EUR
  public static final int VTE_EUR_BEGIN = 1300;
  /**
   * Each id declared between VTE_EUR_BEGIN 1300 and VTE_EUR_END 1399 lies inside those bounds, so
   * BEGIN < id < END holds for every one of them. No constant here takes 1303.
   */
  public static final int VTE_EUR_LOAD_REPORT_LIST = 1301;
  public static final int VTE_EUR_NEW_REPORT = 1302;
  public static final int VTE_EUR_CAPTURE = 1304;
  public static final int VTE_EUR_GEN_XML = 1305;
  public static final int VTE_EUR_RUN_REPORT = 1306;
  public static final int VTE_EUR_GET_TEMPLATE_IDS=1307;
  public static final int VTE_EUR_SAVE_REPORT=1308;
  public static final int VTE_EUR_SAVE_AS_REPORT=1309;
  public static final int VTE_EUR_SAVE_NEW_REPORT=1310;
  public static final int VTE_EUR_CREATE_REPORT=1311;
  public static final int VTE_EUR_EDIT_REPORT=1312;
  public static final int VTE_EUR_DELETE_REPORT=1313;
  public static final int VTE_EUR_SAVE_REPORTS_REG=1314; //save shared reports,
  public static final int VTE_EUR_ACTIVE_REPORT = 1315;
  public static final int VTE_EUR_ACTIVE_LAYOUT = 1316;
  public static final int VTE_EUR_CLEAR_ALL = 1317;
  public static final int VTE_EUR_ADD_ALL = 1318;
  public static final int VTE_EUR_UNCAPTURE = 1319;
  
  public static final int VTE_EUR_PROMOTE_REPORT= 1320;
  public static final int VTE_EUR_RESERVE_REPORT=1321;


  public static final int VTE_EUR_COPY_REPORT=1322; //copy report definition

  public static final int VTE_EUR_SYNC_REPORT=1323; //synchronze report definition to edit report page


  public static final int VTE_EUR_NAMING =1324;

	public static final int VTE_EUR_ROWSET = 1325;
	public static final int VTE_EUR_LOAD_CONSTANTS = 1326;

	public static final int VTE_EUR_RELOAD_REPORT=1327;

  public static final int VTE_EUR_FETCH_DRILLBACK_APP_FI=1328;

  public static final int VTE_EUR_NEW_SYSTEM_VAR=1329;
  public static final int VTE_EUR_SYSTEM_VAR_NAME_CHANGE=1330;
  public static final int VTE_EUR_SYSTEM_VAR_VALUE_CHANGE=1331;
  public static final int VTE_EUR_REMOVE_SYSTEM_VAR=1332;

  public static final int VTE_EUR_FETCH_APP_FORMS=1333;
	public static final int VTE_EUR_FETCH_APP_VERSIONS=1334;

  public static final int VTE_EUR_SAVE_MODIFIED_ONE_VIEW_REPORT=1335;
	public static final int VTE_EUR_EDIT_MODIFIED_ONE_VIEW_REPORT=1336;
	public static final int VTE_EUR_ACTIVE_LAYOUT_FOR_MOD_ONE_VIEW_REPORT=1337;
	public static final int VTE_EUR_RENDER_MODIFIED_ONE_VIEW_REPORT_PANEL=1338;

  public static final int VTE_EUR_END = 1399;
//AQ
  public static final int VTE_AQ_BEGIN = 1400;
  /**
   * The AQ ids lie between VTE_AQ_BEGIN 1400 and VTE_AQ_END 1499. No constant here takes 1405 or
   * 1406.
   */
  public static final int VTE_AQ_LOAD_CONSTANTS = 1401;
  public static final int VTE_AQ_LOAD_LEFT_LIST = 1402;
  public static final int VTE_AQ_LOAD_QUERY_LIST = 1403;
  public static final int VTE_AQ_LOAD_QUERY_MODEL = 1404;
  public static final int VTE_AQ_CAPTURE_CONDITION = 1407;   //add complex condition to form
  public static final int VTE_AQ_UNCAPTURE_CONDITION = 1408;
  public static final int VTE_AQ_SAVE_QUERY = 1409;
  public static final int VTE_AQ_SAVE_AS_QUERY = 1410;
  public static final int VTE_AQ_DELETE_QUERY = 1411;
  public static final int VTE_AQ_CHNAGE_OPERATOR = 1412;
  public static final int VTE_AQ_CHNAGE_VALUE = 1413;
  public static final int VTE_AQ_ADD_VALUE = 1414;
  public static final int VTE_AQ_REMOVE_VALUE = 1415;

  public static final int VTE_AQ_SET_DEFAULT = 1416;
  public static final int VTE_AQ_SET_AUTO_FIND = 1417;
  public static final int VTE_AQ_SET_LOGIC = 1418;

  public static final int VTE_AQ_POPULATE = 1419;

  public static final int VTE_AQ_SET_SV = 1420;
	public static final int VTE_AQ_SET_AUTO_CLEAR =1421;

  public static final int VTE_AQ_LOAD_OBJECT_ALLOWACTION=1422;

	public static final int VTE_AQ_SAVE_QUERY_MODIFIED=1423;
	public static final int VTE_AQ_DEL_MODIFIED = 1424;

  public static final int VTE_AQ_END = 1499;
//WL
  public static final int VTE_WL_BEGIN = 1500;
  /**
   * The watchlist ids lie between 1500 and 1519.
   */
  public static final int VTE_WL_LOAD_CONSTANTS = 1501;
  public static final int VTE_WL_LOAD_WATCHLIST = 1502;
	public static final int VTE_WL_DELETE_WATCHLIST = 1503;
	public static final int VTE_WL_LOAD_QUERY_MODEL = 1504;
  public static final int VTE_WL_END = 1519;
  //GF
  public static final int VTE_GF_BEGIN = 1600;
  public static final int VTE_GF_LOAD_CONSTANTS = 1601;
  public static final int VTE_GF_LOAD_GRIDFORMAT = 1602;  
	/**
	 * 1632 falls between VTE_GF_BEGIN 1600 and VTE_GF_END 1699, so a range test puts it in the GF
	 * group.
	 */
	public static final int VTE_GF_LCM_CLOSE=1632;
  public static final int VTE_GF_END = 1699;
  
  //Personalization
  public static final int VTE_PF_BEGIN = 1800;
  /**
   * The personalization ids lie between 1800 and 1899.
   */
  public static final int VTE_PF_RUNTIME = 1801;
  public static final int VTE_REFRESH_PERSONALIZE_FORM = 1802;
	public static final int VTE_GET_TAB_HTML = 1803;
  public static final int VTE_PF_OPEN = 1804;
  public static final int VTE_PF_CLOSE = 1805;
  public static final int VTE_PF_LCM_CLOSE = 1806;
  public static final int VTE_PF_LCM_OPEN = 1807;
  public static final int VTE_PF_SUBFORM_UNHIDE = 1808;
	public static final int VTE_PF_RUNTIME_COMPLETE=1809;
	public static final int VTE_GET_GRID_HTML = 1810;  
  public static final int VTE_GET_EXTENDED_HTML=1811;
	public static final int VTE_GET_ALL_BSV = 1812;
  public static final int VTE_PF_END = 1899;
	//FORMEXTENSIONS
  public static final int VTE_FORMEXTNS_BEGIN = 1900;
  public static final int VTE_FORMEXTNS_OPEN = 1901;
  public static final int VTE_FORMEXTNS_CLOSE = 1902;
 	public static final int VTE_FORMEXTNS_UPDATE_MODEL = 1903;
	/**
	 * This member is a String inside a block of int ids, so it cannot take part in a range test
	 * against BEGIN and END.
	 */
	public static final String VTE_FORMEXTNS_EXT_DATA = "EXT_DATA";
  public static final int VTE_FORMEXTNS_END = 1999;
// Editable Attachment
  public static final int VTE_EATT_BEGIN=1700;
  /**
   * The editable attachment range 1700 to 1799 sits numerically between GF and personalization,
   * though it is declared last. No constant here takes 1707.
   */
  public static final int VTE_EATT_LOAD_QUEUE_FILES=1701;
	public static final int VTE_EATT_ADD_IMAGE=1702;
	public static final int VTE_EATT_ADD_URL_FILE = 1703;
	public static final int VTE_EATT_DELETE_MO = 1704;
	public static final int VTE_EATT_ADD_TEXT = 1705;
	public static final int VTE_EATT_ALERT = 1706;
	public static final int VTE_EATT_RENAME_MO = 1708;
	public static final int VTE_EATT_EDIT_TEXT = 1709;
	public static final int VTE_EATT_LAUNCH_P98TMPL=1710;
	public static final int VTE_EATT_UPDATE_STATE=1711;
	public static final int VTE_EATT_LAUNCH_P00166=1712;
  public static final int VTE_EATT_END=1799;

	// Attachment categories
	public static final String ATTACHEMENT_CATEGORY_IMAGE="IMAGE";
  /**
   * The upper-case categories and the lower-case cloud kinds are different strings.
   * "IMAGE".equals("image") is false, so both spellings appear here and the comparison has to use
   * the right one.
   */
  public static final String ATTACHEMENT_CATEGORY_FILE="FILE";
	public static final String ATTACHEMENT_CATEGORY_TEXT_HTML="TEXT_HTML";
	public static final String ATTACHEMENT_CATEGORY_TEXT_RTF="TEXT_RTF";
  public static final String ATTACHEMENT_CATEGORY_URL="URL";
  public static final String ATTACHEMENT_CATEGORY_UNKNOWN="UNKNOWN";
  public static final String ATTACHEMENT_CATEGORY_CLOUD="CLOUD";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_AUDIO="audio";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_VIDEO="video";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_IMAGE="image";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_EXCEL="excel";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_POWERPOINT="powerpoint";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_TEXT="text";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_FOLDER="folder";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_ZIP="zip";
	public static final String ATTACHEMENT_CATEGORY_CLOUD_DOCUMENT="document";
  public static final String ATTACHEMENT_CATEGORY_JDELINK="JDELINK";

  /**
   * OUTPUT_XML is 0, so an int left at its default selects XML.
   */
  public static final int OUTPUT_XML=0;
  public static final int OUTPUT_HTML=1;

	// buttom style for PushButton = SBS_DEFPUSHButton
  public static final long SBS_DEFPUSHBUTTON = 1;

  // BSFN Expression Operator Codes
  public final static byte OP_ADD = 1;
  /**
   * The operator codes are bytes. Arithmetic is 1 to 5, negation is 10, comparisons are 20 to 30
   * and bitwise operators are 50 to 53, all well inside the byte range of -128 to 127.
   */
  public final static byte OP_SUB = 2;
  public final static byte OP_MUL = 3;
  public final static byte OP_DIV = 4;
  public final static byte OP_POW = 5;
  public final static byte OP_NEG = 10;
  public final static byte OP_EQ = 20;
  public final static byte OP_NE = 21;
  public final static byte OP_LT = 22;
  public final static byte OP_GT = 23;
  public final static byte OP_LE = 24;
  public final static byte OP_GE = 25;
  public final static byte OP_VIL = 26;
  public final static byte OP_NVIL = 27;
  public final static byte OP_INR = 28;
  public final static byte OP_NINR = 29;
  public final static byte OP_EOE = 30;
  public final static byte OP_BAND = 50;
  public final static byte OP_BIOR = 51;
  public final static byte OP_BXOR = 52;
  public final static byte OP_BNOT = 53;

  /** Constant values for java.util.Date y/m/d */
  public static final int ZERO_YEAR = 1900;
  public static final int ZERO_MONTH = 1;
  public static final int ZERO_DAY = 1;

  /** ER row identifiers */
  public static final int ERROW_NOROW = -1;
  /**
   * Row ids are negative from -1 to -3. The error levels count up from 0.
   */
  public static final int ERROW_SELROW = -2;
  public static final int ERROW_QBEROW = -3;
  public static final int ERROR_LEVEL_NONE = 0;
  public static final int ERROR_LEVEL_ERROR = 1;
  public static final int ERROR_LEVEL_WARNING = 2;
  public static final int ERROR_LEVEL_INFORMATIONAL = 3;
  public static final long BS_LEFTTEXT = 0x0020L;

  //Environment var
  public static final String ENV_VAR_OWVIRTUALGROUP = "OWVirtualGroup";
  public static final String ENV_VAR_CAPTURESERVICEREQUEST = "CaptureServiceRequest";
  public static final int SHOWINIVAL = 0;
  /**
   * The ints 0, 1 and 2 pair by name with the strings SHOW, HIDE and READONLY below.
   */
  public static final int HIDEINIVAL = 1;
  public static final int READONLYINIVAL = 2;

  /**
   * These three strings are not final, so they are not compile-time constants. Other classes read
   * them at run time, and any assignment to one changes what every reader sees.
   */
  public static String SHOWINISTRING = "SHOW";
  public static String HIDEINISTRING = "HIDE";
  public static String READONLYINISTRING = "READONLY";

  // generator obejcts
  public static final String STACKID = "stackId";
  public static final String MMDGDOCID = "MMDGDOCID";
  public static final String E1FormPreviewMode = "E1FormPreviewMode";
  /**
   * The generator object ids run from -1 to 28. No constant here takes 12 or 16.
   */
  public static final int SEROBJ_NONE_GENERATOR_OBJ = -1;
  public static final int SEROBJ_UNDEFINED = 0;
  /** GeneratorObject       -- Set FormIdentifier. */
  public static final int SEROBJ_FORM = 1;
  /** GeneratorObject       -- Set ViewIdentifier. */
  public static final int SEROBJ_BSVW = 2;
  /** GeneratorObject       -- Set Table Identifier. */
  public static final int SEROBJ_TABLE = 3;
  /** GeneratorObject       -- Set Data Dictionary Item Name. */
  public static final int SEROBJ_DD = 4;
  /**GeneratorObject        -- Set Version Identifier. */
  public static final int SEROBJ_VERSION = 5;
  /** GeneratorObject       -- Set Processing Option Identifier. */
  public static final int SEROBJ_POPROMPT = 6;
  /** GeneratorObject       -- Set Processing Option Data Identifier */
  public static final int SEROBJ_PODATA = 7;
  /** GeneratorObject       -- Set Menu Identifier */
  public static final int SEROBJ_MENU = 8;
  /** Generator-Object       -- Set User Override Items  */
  public static final int SEROBJ_BSFNVIEW = 9;
  /** Generator-Object       -- Set User Override Items  */
  public static final int SEROBJ_BSFNUBEDSTR = 10;
  /** Generator-Object       -- Set User Override Items  */
  public static final int SEROBJ_TBLEDSTR = 11;
  /** GeneratorObject       -- Set Report Section Construct */
  public static final int SEROBJ_REPORTSEL = 13;
  /** GeneratorObject       -- Set Report Section Construct */
  public static final int SEROBJ_REPORTSEQ = 14;
  /** GeneratorObject       -- Set NER Chain */
  public static final int SEROBJ_NER = 15;
  /** GeneratorObject       -- Set Either Table-Column or BlobColumn as an Ascii Stream */
  public static final int SEROBJ_BLC = 17;
  /** Used for TER-Dispatch */
  public static final int SEROBJ_ERMODULE = 18;
  /** GeneratorObject       -- Set Report PrintInformationStatus */
  public static final int SEROBJ_REPORTPRTINFO = 19;
  /** GeneratorObject       -- Set Application Information */
  public static final int SEROBJ_APPINFO = 20;
  /** GeneratorObject       -- Set Form ID and Data */
  public static final int SEROBJ_REPORT = 21;
  /** GeneratorObject       -- Set User Initiated Interactive Value and Id */
  public static final int SEROBJ_REPORTINFO = 22;

  /** -- Obsoleted */
  public static final int SEROBJ_REPORTJOBQUEUE = 23;
  /** -- Obsoleted */
  public static final int SEROBJ_REPORTLICENSING = 24;

  public static final int SEROBJ_CROSSREFERENCE = 25;

  /** FORM PAGE 2 CREATION STATEMENT Construct */
  public static final int SEROBJ_COMPOSITETABLE = 26;

  /** Used for TER-UserDefined */
  public static final int SEROBJ_TER = 27;
  public static final int SEROBJ_MANIFEST = 28;

  // Dialog unit scale factors
  public static final float DLUX = (float)1.28;
  /**
   * The double literals are cast to float. 1.875 is 15/8 and is stored exactly, so 100 * DLUY is
   * exactly 187.5. 1.28 has no exact binary form, so DLUX holds the nearest float and 100 * DLUX
   * comes out close to 128, but not necessarily equal to it.
   */
  public static final float DLUY = (float)1.875;

  /**
   * The edit styles are the bits 1, 2, 4 and 0x20.
   */
  public static final long ES_CENTER =             0x0001;
  public static final long ES_RIGHT =              0x0002;
  public static final long ES_MULTILINE =          0x0004;
  public static final long ES_PASSWORD =           0x0020; //std windows password

  /* control style ctrlMode
   definitions are in JdeControl */
  public static final long PCCTRLMODE_PRODUCTSYNC  = 0x00004000L;
  /**
   * The CTRLMODE values are single bits in a long.
   */
  public static final long CTRLMODE1_DISABLED        = 0x00800000L;  // disable update/entry
  public static final long CTRLMODE2_DISABLED        = 0x01000000L;  // disable edit
  /**
   * CTRLMODE3_DISABLED is its own bit, not the OR of the first two, which would be 0x01800000. The
   * same holds for CTRLMODE3_HIDDEN 0x80000 against 0x20000 | 0x40000 = 0x60000. A word with both
   * lower bits set therefore does not test true for mode 3.
   */
  public static final long CTRLMODE3_DISABLED        = 0x02000000L;  // disable both update/entry & edit
  public static final long CTRLMODE1_HIDDEN          = 0x00020000L;  // hide multiple components
  public static final long CTRLMODE2_HIDDEN          = 0x00040000L;  // hide edit
  public static final long CTRLMODE3_HIDDEN          = 0x00080000L;  // hide both edit  & assoc component

  /* Following are the flags that decide the behaviour of the Top Menu Button. */
  public static final long JMTB_POPUP              = 0x00000001;
  /**
   * POPUPEND and DISABLED share bit 0x2, so in one flag word that bit reads true for both names.
   */
  public static final long JMTB_POPUPEND           = 0x00000002;
  /* when use in submenu item, this will be disabled */
  public static final long JMTB_DISABLED           = 0x00000002;
  public static final long JMTB_POPUPCLOSE         = 0x00000008;
  /* Display menu seperator */
  public static final long JMTB_MENUSEPARATOR      = 0x00000010;
  /* Display content as button */
  public static final long JMTB_BUTTON             = 0x00000400;
  /* Display content as text */
  public static final long JMTB_TEXT               = 0x00000800;
  /* if button can execute predefined menu commands */
  public static final long JMTB_CMD                = 0x00100000;
	/* if button is a form exit */
	public static final long JMTB_FORMEXIT           = 0x02000000;
  /* if button is a row exit */
	public static final long JMTB_ROWEXIT            = 0x04000000;
  /* if button is a report exit */
	public static final long JMTB_REPORTEXIT         = 0x08000000;
  /* if button is a view exit */
	public static final long JMTB_VIEWEXIT           = 0x10000000;

  /* following three are the flags for the CGBitmap
   */
  public static final long CGBITMAP_NORMAL         = 0x00000000L;
  /**
   * CGBITMAP_NORMAL is 0, so it means no bits are set. Test for it with == 0 rather than with &.
   */
  public static final long CGBITMAP_CLICKABLE      = 0x00000001L;
  public static final long CGBITMAP_TILE           = 0x00000002L;

  /**
   * The justify flags are bits 1, 2 and 4.
   */
  public final static int GCTS_LEFTJUSTIFY               = 0x0001;
  public final static int GCTS_CENTERJUSTIFY             = 0x0002;
  public final static int GCTS_RIGHTJUSTIFY              = 0x0004;

  // used with CGHTMLEditor data browser operation..
  public static final long DWGBROPT_REPEAT          = 0x01;
  // Set this bit if posting html data is divided into pieces.
  public static final long DWGBROPT_HTMLPOST        = 0x10;

  // HTMLFilterWS flag
  public static final int WHITE_SPACE_CLEANUP = 0x10000000;

  /** Form Variable Type */
  public static final short FORM_VARIABLE = 1;
  /** Event Variable Type */
  public static final short EVENT_VARIABLE = 2;

  /** BusinessScript TYPE  */
  public static final byte NOOP = 0;
  /**
   * The script type codes are bytes between 0 and 21, and they are compared as whole values.
   */
  public static final byte ASSIGNMENT = 1;
  public static final byte BLOCK = 3;
  public static final byte BLOCKD = 4;
  public static final byte BUSFUNC = 5;
  public static final byte SYSFUNC = 7;
  public static final byte TABLEIO = 11;
  public static final byte IF = 13;
  public static final byte IFD = 14;
  public static final byte WHILE = 17;
  public static final byte WHILED = 18;
  public static final byte FORMCALL = 21;
  public static final byte REPORTCALL = 9;
  public static final byte EVENTVARIABLE = 19;

  /** Default media object identifiers */
  public static final int DEFAULTMO_FORM_IDOBJECT = -1;
  /**
   * The default media object ids are negative, -1 to -3.
   */
  public static final int DEFAULTMO_ROW_IDOBJECT = -2;
  public static final int DEFAULT_MEDIAOBJECT = -3;

  // LEVEL SECURITY TYPE
  // APPLICATION VERSION LEVEL SECURITY
  public static final int FORM_VERSION_LEVEL_SECURITY = 1;
  // APPLICATION LEVEL SECURITY
  public static final int FORM_LEVEL_SECURITY = 2;
  /**
   * The security levels are ids from 1 to 8, not bits, and UNKNOWN_LEVEL is -1.
   */
  public static final int APP_VERSION_LEVEL_SECURITY = 3;
  public static final int APP_LEVEL_SECURITY = 4;
  public static final int TABLE_LEVEL_SECURITY = 5;
  // CANNOT DENY ALL ACCESS FLAG
  public static final int ALL_LEVEL_SECURITY = 6;
  public static final int SUBFORM_VERSION_LEVEL_SECURITY = 7;
  public static final int SUBFORM_LEVEL_SECURITY = 8;
  // UNDEFINED
  public static final int UNKNOWN_LEVEL = -1;

  // Connection  constant
  public static final String DEFAULT_UID = "DEFAULT";
  /**
   * DEFAULT_LANGUAGE is two blanks, so its length is 2 and trim() would reduce it to length 0.
   */
  public static final String DEFAULT_LANGUAGE = "  ";

  // For JavaGen home components
  public static final Long LONG_ZERO = new Long(0);

  /**
   * LONG_ZERO, NER_CONTROL_ID and TER_CONTROL_ID are three separate Long objects. equals between
   * any two of them is true, while == is false.
   */
  public static final Long NER_CONTROL_ID = new Long(0);
  public static final int NER_ER_CODE = 0;

  // for JavaGen TER media object
  public static final Long TER_CONTROL_ID = new Long(0);
  public static final int TER_ER_CODE = 0;

  // constants for HTML5 Store and Restore
  public static final String HTMLOVRDAPPS_KEY = "HTMLAppOverrides";
  /**
   * These strings are the keys for storing and restoring HTML5 settings.
   */
  public static final String ALTROWFORMAT_KEY = "gridOverride";
  public static final String MULTILINEEDIT_KEY = "multiLineEdit";
  public static final String VIEWSIZE_KEY = "gridViewSize";
  public static final String FOOTERMENU_KEY = "footerMenu";

  //error handling
  public static final Color ERROR_COLOR =  new Color(255,124,124);
  /**
   * (255,255,1) matches WARNING_COLOR_HEX "#ffff01", with 0xff = 255 and 0x01 = 1.
   */
  public static final Color WARNING_COLOR =  new Color(255,255,1);
  /**
   * "#ff7c7c" matches ERROR_COLOR (255,124,124), since 0x7c = 124. The object and the hex form are
   * written out separately, so each must change whenever the other does.
   */
  public static final String ERROR_COLOR_HEX = "#ff7c7c";
  public static final String WARNING_COLOR_HEX = "#ffff01";
  /**
   * DISABLED_COLOR has no hex string beside it.
   */
  public static final Color DISABLED_COLOR =  new Color(229,229,229);

  // multi-window event results
  public static final int XAPI_EVENT_SUCCEED = 0;
  /**
   * 0 is the one success value. Failures are negative, from -1 to -5.
   */
  public static final int XAPI_FORM_NOT_OPEN = -1;
  public static final int XAPI_USER_LOGGEDOUT = -2;
  public static final int XAPI_INVALID_SUBSCRIBERID = -3;
  public static final int XAPI_INVALID_MESSAGETYPE = -4;
  public static final int XAPI_EVENT_UNSUCCEED = -5;

  /**
   * The error ids count down from 144 to 141 in declaration order.
   */
  public static final int ERRID_ROW = 144;
  public static final int ERRID_FORM = 143;
  public static final int ERRID_REPORT = 142;
  public static final int ERRID_VIEW2 = 141;

  //  DATA SOURCE STRUCT OBJECT TYPES. 
  //  KEEP VALUES IN SYNCH WITH DATADICTIONARYCONSTANTS05.H, UBECONSTANTS05.H and PARSETOCACHECONSTS
 
  // DATA SOURCE OBJECT TYPES FROM UBECONSTANTS05.H     
  public static final int DSOBJTYPE_UNDEFINED          =0;
  /**
   * The data source object types run without gaps from 0 to 50. DSOBJTYPE_ERK_ERPARAM 1012 stands
   * apart from them.
   */
  public static final int DSOBJTYPE_DBREF              =1;
  public static final int DSOBJTYPE_FORMCONTROL        =2;
  public static final int DSOBJTYPE_GRIDCOLUMN         =3;
  public static final int DSOBJTYPE_STABLECOLUMN       =4;  
  public static final int DSOBJTYPE_BSTABLECOLUMN      =5;  
  public static final int DSOBJTYPE_DSMEMBER           =6;
  public static final int DSOBJTYPE_SYSPREF            =7;
  public static final int DSOBJTYPE_USERPREF           =8;
  public static final int DSOBJTYPE_PROCOPT            =9;
  public static final int DSOBJTYPE_FORMINTCONN        =10;
  public static final int DSOBJTYPE_BHVRCOM            =11;
  public static final int DSOBJTYPE_LITERAL            =12;
  public static final int DSOBJTYPE_REPORT             =13;
  public static final int DSOBJTYPE_REPORTSECTION      =14;
  public static final int DSOBJTYPE_REPORTCONST        =15;
  public static final int DSOBJTYPE_REPORTVAR          =16;
  public static final int DSOBJTYPE_NAMEDCRIT          =17;
  public static final int DSOBJTYPE_EXPRESSION         =18;
  public static final int DSOBJTYPE_SYSTEMVAR          =19;
  public static final int DSOBJTYPE_CONSTANT           =20;
  public static final int DSOBJTYPE_SYSTEMVAL          =21;
  public static final int DSOBJTYPE_HYPERITEM          =22; 
  public static final int DSOBJTYPE_VARIABLE           =23;    
  public static final int DSOBJTYPE_TABULARROW         =24;    
  public static final int DSOBJTYPE_TABULARACELL       =25;    
  public static final int DSOBJTYPE_REPORTINTCONN      =26;    
  public static final int DSOBJTYPE_TABLECOLUMN        =27;    
  public static final int DSOBJTYPE_GRIDBUFCOLUMN      =28;    
  public static final int DSOBJTYPE_QBECOLUMN          =29;
  public static final int DSOBJTYPE_FILEIO             =30;
  public static final int DSOBJTYPE_ERREF              =31;
  public static final int DSOBJTYPE_STRUCT             =32;
  public static final int DSOBJTYPE_OUTCOL             =33;
  public static final int DSOBJTYPE_INPCOL             =34;
  public static final int DSOBJTYPE_FORMAT             =35;
  public static final int DSOBJTYPE_DDEFAULT           =36;
  public static final int DSOBJTYPE_SPCLVAL           =37;
  public static final int DSOBJTYPE_TEXTSUB           =38;
  public static final int DSOBJTYPE_TEXTVARIABLE      =39;
  public static final int DSOBJTYPE_TABPAGE           =40;
  public static final int DSOBJTYPE_COMEVENTPARAM 	  =41;
  public static final int DSOBJTYPE_PREVBSTABLECOLUMN =42;  
  public static final int DSOBJTYPE_PREVREPORTVAR     =43;
  public static final int DSOBJTYPE_TEXT   =44;
  public static final int DSOBJTYPE_NID   =45;
  public static final int DSOBJTYPE_INTEGER=46;
  public static final int DSOBJTYPE_SUBFORMCHILDLINK  =47;
  public static final int DSOBJTYPE_WORKFLOW_KEY  = 48;
  public static final int DSOBJTYPE_WORKFLOW_ATTR = 49;
  public static final int DSOBJTYPE_WORKFLOW_LOCAL= 50;
  
  // DSOBJTYPE CONSTANTS FROM PARSETOCACHECONSTS.H
  public static final int DSOBJTYPE_ERK_ERPARAM  =1012; 
  
    //Various types of row descriptors
    // TABULARROW  
   public static final String DDT_ROW_DESC ="R";
    // COLUMNS
   public static final String DDT_COL_TITLE ="C";
    
   /**
    * These strings are key names for state passed with a post.
    */
   public static final String IS_SILENTPOST = "IsSilentPost";						   
   public static final String ACTIVE_ELEMENT_NAME_KEY = "activeElement";
   public static final String GRID_SCROLL_LEFT = "gridScrollLeft";
   public static final String GRID_SCROLL_TOP = "gridScrollTop";
	
  // sysFm UTime constants 
  public static final int JDEUTIME_DATE_AND_TIME=1;
  /**
   * The UTime modes are 1 and 2, so 0 matches neither.
   */
  public static final int JDEUTIME_DATE_ONLY=2;
  
	// Retrieves all the newly introduced appPtForms
	public static final String APPENTRYPTFORMS = "APPENTRYPTFORMS";
	
  //CGO grid fetch types
	public static final int RUNTIME_FETCH = 1;	
	public static final int CUSTOM_FETCH = 2;
	
	/**
	 * -100 is also XSS_DETECTED.
	 */
	public static final int INVALIDROW = -100;
	
    //New UBE Special Variables for Subforms
	public static final int CURRENT_SUBFORM = 10024;
	/**
	 * The subform special values are 10024 to 10029 and 10033. The numbers in between belong to
	 * the node placement codes 10030 to 10032.
	 */
	public static final int SUBFORM_SAVE    = 10025;
	public static final int SUBFORM_DELETE  = 10026;	
	public static final int SUBFORM_FIND    = 10027;
	public static final int SUBFORM_CLEAR   = 10028;
	public static final int SUBFORM_SELECT  = 10029;	
	public static final int ALL_SUBFORMS          = 10033;   	
	/**
	 * These are Long objects made with new, so compare them with equals. A Long also never equals
	 * an Integer key in a Hashtable.
	 */
	public static final Long ALL_SUBFORMS_SYSFM_CONSTANT = new Long(-1);						    
	public static final Long CURRENT_SUBFORM_SYSFM_CONSTANT = new Long(-2);
    
	// New Special Variables for product structure control Operation
  public final static int SPCLVAL_PCINSERT = 10034;
  /**
   * The product structure values 10034 to 10040 follow on from ALL_SUBFORMS 10033.
   */
  public final static int SPCLVAL_PCUPDATE = 10035;
  public final static int SPCLVAL_PCPARENTNODE = 10036;
  public final static int SPCLVAL_PCFIRSTCHILD = 10037;
  public final static int SPCLVAL_PCLASTCHILD = 10038;
  public final static int SPCLVAL_PCNEXTSIBLING = 10039;
  public final static int SPCLVAL_PCPREVSIBLING = 10040;

  public final static int SPCLVAL_UNSELECTEDOPTION = 10060;
  /**
   * 10061 is also GRIDBEFOREFIRSTROW.
   */
  public final static int SPCLVAL_FIRSTROWOPTION = 10061;

  public final static int SPCLVAL_PCENABLED = 10062;
  public final static int SPCLVAL_PCDISABLED = 10063;
  public final static int SPCLVAL_PCROOTACTION = 10064;
  public final static int SPCLVAL_PCACTIONSEPARATOR = 10065;
  public final static int SPCLVAL_SELECTEDOPTION = 10066;

  //New Special Variables for subForm Attribute    
  public final static int SPCLVAL_COMPLETE     = 10073;
  /**
   * 10073 to 10077 are followed in number by FORM_BEHAVIOR 10078 to 10080 and then
   * SPCLVAL_SETVISIBLE 10081.
   */
  public final static int SPCLVAL_INCOMPLETE   = 10074; 
  public final static int SPCLVAL_UPDATEMODE   = 10075;
  public final static int SPCLVAL_ADDMODE      = 10076;
  public final static int SPCLVAL_COPYMODE      = 10077;

  // Used in Advance Selection Operator for calc OP 
  public static final String EQUALS = "=";
  /**
   * The operator strings mix symbols with lower-case words, and String.equals is case-sensitive,
   * so "Contains" does not match CONTAINS.
   */
  public static final String NOT_EQUAL = "<>";
  public static final String STARTS_WITH = "starts with";
  public static final String ENDS_WITH = "ends with";
  public static final String CONTAINS = "contains";
  public static final String GT_OR_EQUAL = ">="; 
  public static final String LT_OR_EQUAL = "<=";
  public static final String LESS_THAN = "<";
  public static final String GREATER_THAN = ">";
  /**
   * LIKE is the only upper-case word in this group.
   */
  public static final String LIKE = "LIKE";
  public static final String MATCHES_ALL = "matches all";
  public static final String MATCHES_ANY = "matches any";  
  
  // For application receovery
  public final static char APPREC_TIMEOUT = 'T';
  /**
   * The recovery kinds are single chars.
   */
  public final static char APPREC_VOLUNTARY = 'S';
  public final static char APPREC_FAILURE = 'F';

  /**
   * constants for supporting apprec
   */
  public static final int SAVE_SPECIFIED_DATA     = 0x40000000;
  /**
   * 0x40000000 is 2^30, the highest positive int bit. The APPREC modes 0 to 2 are whole ids.
   */
  public static final int APPREC_NONE			= 0;
  public static final int APPREC_ALL			= 1;
  public static final int APPREC_SPECIFIED		= 2;


  //For reentry save and criteria drag drop, for BSFN returns Special Value
  public static final String RECOVERY = "APPLICATIONRECOVERY";
  /**
   * These strings are tag names for saved form state.
   */
  public static final String CONTROL = "CONTROL";
  public static final String ID_OBJECT = "IDOBJ";
  public static final String CONTROL_DATA = "VALUE";
  public static final String CONTROL_VISIBLE = "VISIBLE";
  public static final String SUBFORM = "SUBFORM";
  public static final String GRID = "GRID";
  public static final String ROW = "ROW";
  public static final String COLUMNS = "COMLUMNINFO";
  public static final String COLUMN = "COLUMN";
  /**
   * String.split takes a regular expression, and "|" on its own splits between every character.
   * Splitting on this separator therefore needs Pattern.quote or the escaped form "\\|".
   */
  public static final String ECB_DATA_SEPARATOR = "|";


	// Constant Defined For Wizard
	public static final int UNVISITED = 0;
	/**
	 * The wizard page states count from 0 (UNVISITED). They differ from SPCLVAL_COMPLETE 10073 and
	 * SPCLVAL_INCOMPLETE 10074.
	 */
	public static final int COMPLETE = 1;
	public static final int INCOMPLETE = 2;

	//Wizard actions.
	public static final Integer WIZARD_ACTION_NONE = new Integer ( 1 ); //WHen the form is newly launched and not yet done any operation
	/**
	 * Each action is its own Integer made with new, so == against Integer.valueOf(2) is false.
	 * Compare with equals or intValue.
	 */
	public static final Integer WIZARD_ACTION_NEXT = new Integer ( 2 );
	public static final Integer WIZARD_ACTION_PREV = new Integer ( 3 );
	public static final Integer WIZARD_ACTION_CANCEL = new Integer ( 4 );
	public static final Integer WIZARD_ACTION_FINISH = new Integer ( 5 );
	public static final Integer WIZARD_ACTION_DIRECT_JUMP = new Integer ( 6 );
	public static final Integer WIZARD_ACTION_REENTRY_SAVE = new Integer ( 7 );

	/**
	 * This is an Integer, so in a Hashtable it never matches a Long key holding 126.
	 */
	public static final Integer KEY_SV_CURRENT_WIZARD_ACTION = new Integer ( 126 );	

//Multi-window feature related FormExt constants
	public static final int RE_ENTRY_SAVE_SUPPORTED = 1;
	/**
	 * The form extension flags are bits 1, 2, 4 and 8.
	 */
	public static final int ENABLE_TASKLIST = 2;
	public static final int PERCENT_INDICATOR = 4; //DO NOT CHANGE THIS FLAG
	public static final int NUMBER_INDICATOR = 8;

  public static final int STRINGBUFFER_SMALL = 16;
	/**
	 * Each size comes from the one before through four steps of n*2+2. For example, 16 goes to 34,
	 * 70, 142 and then 286, and 286 goes to 574, 1150, 2302 and then 4606.
	 */
	public static final int STRINGBUFFER_MEDIUM = 286;
	public static final int STRINGBUFFER_LARGE = 4606;
	public static final int STRINGBUFFER_XLARGE = 73726;

//M3C Tagging for Scope ID
	public static final String BSFN_SCOPE_ID = "RTJAS_SCOPEID";
	/**
	 * The scope id defaults to 0.
	 */
	public static final int DEFAULT_BSFN_SCOPE_ID = 0;

//M3C Performance measurement for ET
	public static final String BSFN_IPSPERF = "RTJAS_IPSPERF";

	public static final int WM_USER = 1024;

// Report template version name
	public static final String REPORT_TEMPLATE_VERSION_NAME = "+";

  /**
   * These node names share their values with SPCLVAL_DROPNODEASFIRSTCHILD through
   * SPCLVAL_UNDEREXPANDINGPARENT (10015 to 10020), so either set of names gives the same
   * comparison.
   */
  public static final int CURRENT_EXPAND_COLLAPS_PARENT = 10016;
  public static final int ALL_CHILDREN_UNDER_CURRENT = 10019;
  public static final int UNDER_CURRENT_EXPANDING = 10020;
  public static final int UNDER_DROP_NODE_AS_FIRST_CHILD = 10015;
  public static final int CURRENT_DELETED = 10017;
  public static final int ROOTNODE = 10018;
	/**
	 * -10 is also DRAGOVERNODELITERAL and DRAG_OVER.
	 */
	public static final int DRAGOVERNODE = -10;

  //Empty string holder
	public static final String EMPTY_STRING = "";
	public static final String BLANK_CHAR_STRING = " ";
	/**
	 * The int result XSS_DETECTED -100 shares its value with INVALIDROW.
	 */
	public static final String XSS_ATTACK_STRING = "***XSSATTACKDETECT***";
	public static final int XSS_DETECTED = -100;

	//Web Objects constants
	public static final String WEBOBJ_ALL = "*ALL";

	// Web Objects types
	public static final String WEBOBJ_TYPE_UGC = "UGC";
	/**
	 * The web object types are upper-case strings compared with equals.
	 */
	public static final String WEBOBJ_TYPE_TBLE = "TBLE";
	public static final String WEBOBJ_TYPE_BSVW = "BSVW";

	// content of Web Objects categories 
	public static final String WEBOBJ_CAT_E1PAGE = "E1PAGE";	
	/**
	 * Several category strings equal strings in other groups. "E1PAGE" is also
	 * WEBOBJ_CONTENT_E1PAGE and APP_TYPE_E1PAGE_APP, "ONEVIEW" is also WEBOBJ_CONTENT_OVR, and
	 * "IMAGE" is also ATTACHEMENT_CATEGORY_IMAGE, so equals cannot tell these apart.
	 */
	public static final String WEBOBJ_CAT_CAFE1 = "CAFE1";	
	public static final String WEBOBJ_CAT_RAIF = "RAIF";	
	public static final String WEBOBJ_CAT_ONEVIEW = "ONEVIEW";	
	public static final String WEBOBJ_CAT_WATCHLIST = "WATCHLIST";	
	public static final String WEBOBJ_CAT_GRIDFORMAT = "FORMAT";
	public static final String WEBOBJ_CAT_QUERY = "QUERY";
	public static final String WEBOBJ_CAT_DATABROWSE = "DATABROWSE";
	public static final String WEBOBJ_CAT_IMAGE = "IMAGE";
	public static final String WEBOBJ_CAT_COMPOSITE = "COMPOSITE";
	public static final String WEBOBJ_CAT_SEARCH = "SEARCH";
	public static final String WEBOBJ_CAT_CAPTURE = "RECORDER";
	public static final String WEBOBJ_CAT_NOTIFICATION = "NTF";
	public static final String WEBOBJ_CAT_ORCHESTRATION = "ORCH";
	public static final String WEBOBJ_CAT_RULE = "RULE";
	public static final String WEBOBJ_CAT_SERVICEREQUEST = "SREQ";
	public static final String WEBOBJ_CAT_WHITELIST = "WLST";
	public static final String WEBOBJ_CAT_XREF = "XREF";
	public static final String WEBOBJ_CAT_PERSFORM = "PERSFORM";
	public static final String WEBOBJ_CAT_SCHEDULER = "SCHEDULE";
	public static final String WEBOBJ_CAT_FORMEXTNS = "FORMEXTNS";
	public static final String WEBOBJ_CAT_TASKSEARCH = "TASKSEARCH";

	// content type for Tasks (web objects with type UGC)	
	public static final String WEBOBJ_CONTENT_URL = "GENERICURL";
	/**
	 * The content types are used for web objects whose type is UGC.
	 */
	public static final String WEBOBJ_CONTENT_OBIEE = "OBIEE";
	public static final String WEBOBJ_CONTENT_E1FORM = "E1FORM";
	public static final String WEBOBJ_CONTENT_OVR = "ONEVIEW";	
	public static final String WEBOBJ_CONTENT_ADF = "ADF";
	public static final String WEBOBJ_CONTENT_E1PAGE = "E1PAGE";	

	//Public user 
	public static final String USER_PUBLIC = "*PUBLIC";

  /**
   * The context names are lower-case strings.
   */
  public static final String CONTEXT_DESKTOP = "desktop";
  public static final String CONTEXT_ANDROID = "android";
  public static final String CONTEXT_IOS = "ios";
  public static final String CONTEXT_UNDEFINED = "undefined";

  public static final String AIS_FORM_SERVICE_REQUEST = "FormServiceRequest";
  /**
   * AIS_MEDIA_OBJECT_REQUEST and MEDIA_OBJECT_REQUEST hold the same text, "MediaObjectRequest".
   */
  public static final String AIS_MEDIA_OBJECT_REQUEST = "MediaObjectRequest";
  public static final String AIS_DATA_SERVICE_REQUEST = "DataServiceRequest";
  public static final String AIS_VERSION_SERVICE_REQUEST = "VersionServiceRequest";
  public static final String AIS_JARGON_SERVICE_REQUEST = "JargonServiceRequest";
  public static final String AIS_TASK_AUTH_SERVICE_REQUEST = "TaskAuthorizationRequest";
  public static final String AIS_PREFERENCE_SERVICE_REQUEST = "PreferenceServiceRequest";

  public static final String AIS_SEND_MESSAGE_REQUEST = "SendMessageRequest";
  public static final String AIS_SOFT_CODING_REQUEST = "SoftCodingRequest";
  public static final String AIS_UDO_SERVICE_REQUEST = "AISUDOService";
  public static final String AIS_WATCHLIST_REQUEST = "SilentAppLaunch";

  public static final String DISCOVER_REQUEST = "DiscoverRequest";
  public static final String SUBSCRIPTION_REQUEST = "SubscriptionRequest";
  public static final String NOTIFICATION_REQUEST = "NotificationRequest";
  public static final String UBE_REQUEST = "UBERequest";
  public static final String BSFN_REQUEST = "BSFNRequest";
  
  public static final String AIS_MONITOR_SERVICE = "MonitorServiceRequest";

  // path for services used by SME
  public static final String EOne_Services_For_SME = "EOneServicesForSME";

	//scheduler auto start
	public static final String SCHEDULER_AUTO_START_SERVICE_REQUEST = "SchedulerAutoStartRequest";

  // Media object services
  public static final String MEDIA_OBJECT_VIEWER_SERVLET = "moqueue";
  public static final String MEDIA_OBJECT_REQUEST = "MediaObjectRequest";
  /**
   * The default thumbnail size of 40 lies within the maximum of 200.
   */
  public static final int DEFAULT_THUMBNAIL_SIZE = 40;
  public static final int MAX_THUMBNAIL_SIZE = 200;

  /**
   * ROLE_ALL holds the same text as WEBOBJ_ALL.
   */
  public static final String ROLE_ALL = "*ALL";  
  
  // LoginType 
  public static final int LOGIN_TYPE_NORMAL = 0;
  /**
   * The login types count from 0, and LOGIN_TYPE_UNDEFINED is -1.
   */
  public static final int LOGIN_TYPE_AIS = 1;
  public static final int LOGIN_TYPE_AIS_JWT = 2;
  public static final int LOGIN_TYPE_SHORTCUT = 3;
  public static final int LOGIN_TYPE_DESIGNTOOLS = 4;
  public static final int LOGIN_TYPE_UNDEFINED = -1;

  // Used to determine what login we should perform [normal, silent, xss, etc.]
  public static final String HANDSHAKE_INIT_VALUE = "waiting";
  
  // AppTypes for MicroWebObjects
  public static final String APP_TYPE_UBE = "UBE";
  /**
   * The app type strings are compared with equals, and "E1PAGE" also appears among the web object
   * names.
   */
  public static final String APP_TYPE_ADF_APP = "ADFAPP";
  public static final String APP_TYPE_E1PAGE_APP = "E1PAGE";
  
  public static final String APP_TYPE_CMP_APP = "CMP";
  
  /**
   * 0 is success. The other values 1 and 2 name why a save failed.
   */
  public static final int FEXT_BSVW_SAVE_SUCCESS = 0 ;
  public static final int FEXT_BSVW_SAVE_PK_ERROR = 1;
  public static final int FEXT_BSVW_SAVE_UPD_FAILED = 2;

  /**
   * The config actions are 1 and 2, so 0 matches neither.
   */
  public static final int FEXT_CONFIG_ADD = 1;
  public static final int FEXT_CONFIG_UPDATE = 2; 

  /**
   * Runs once, when the class is first initialized. Reading a compile-time constant such as
   * EVDT_CHAR from another class does not trigger that. Reading BASEVALUES or calling one of the
   * methods does, so the table is filled before any outside code can read it.
   */
  static
  {
    // Keys are Integer objects, so lookups must use an Integer. A Long holding the same number
    // finds nothing. There are eighteen puts, but SZCHAR and STRING share 2 and MATH_NUMERIC and
    // MATHNUM share 9, so the table ends up with 16 entries.
    BASEVALUES.put(new Integer(EVDT_UNDEFINED), "0");
    BASEVALUES.put(new Integer(EVDT_CHAR), "0");
    BASEVALUES.put(new Integer(EVDT_BYTE), "0");
    BASEVALUES.put(new Integer(EVDT_INT), "0");
    BASEVALUES.put(new Integer(EVDT_JDEDATE), "0");
    // Key 2 is put again later through EVDT_STRING, which replaces this value with an equal one.
    BASEVALUES.put(new Integer(EVDT_SZCHAR), "0");
    BASEVALUES.put(new Integer(EVDT_JDEUTIME), "0");
    BASEVALUES.put(new Integer(EVDT_ID), "0");
    BASEVALUES.put(new Integer(EVDT_ID2), "0");
    BASEVALUES.put(new Integer(EVDT_MATH_NUMERIC), "0");
    BASEVALUES.put(new Integer(EVDT_LONG), "0");
    BASEVALUES.put(new Integer(EVDT_SHORT), "0");
    // Same key 9 as EVDT_MATH_NUMERIC, so this put replaces that entry rather than adding a new
    // one.
    BASEVALUES.put(new Integer(EVDT_MATHNUM), "0");
    BASEVALUES.put(new Integer(EVDT_ULONG), "0");
    BASEVALUES.put(new Integer(EVDT_USHORT), "0");
    BASEVALUES.put(new Integer(EVDT_STRING), "0");
    BASEVALUES.put(new Integer(EVDT_BOOL), "0");
    BASEVALUES.put(new Integer(EVDT_STRUCT), "0");
  }

  /**
   * Accepts only the ids written in FORMTYPE_ALL. Because the method adds a blank in front, the
   * search pattern " " + formType + " " can match the first entry as well as the others. For
   * example, 40 becomes " 40 " and is found in " 40 41 ... ".
   */
  public static boolean validFormType(int formType)
  {
    // leading blank so that only whole entries match
    if ((" " + FORMTYPE_ALL).indexOf(" " + formType + " ") != -1)
    {
      return true;
    }
    return false;
  }

  /**
   * (x & mask) == x holds only when x has no bit outside the mask. That makes 0 valid and any
   * negative value invalid, since the sign bit is not in FORMSTYLE_ALL.
   */
  public static final boolean validFormStyle(int formStyle)
  {
    return (formStyle & FORMSTYLE_ALL) == formStyle;
  }

  /**
   * Uses the same test as validFormStyle, with the mask 32769. For example, 0x8001 is accepted and
   * 2 is rejected.
   */
  public static final boolean validFormPropeties(int formProperties)
  {
    return (formProperties & FORMPROPERTIES_ALL) == formProperties;
  }

  /**
   * Uses the same test with the mask 0xFFFF, so any style whose set bits all lie in the low 16
   * bits passes.
   */
  public static final boolean validControlStyle(int controlStyle)
  {
    return (controlStyle & CONTROLSTYLE_ALL) == controlStyle;
  }

  /**
   * Searches CONTROLTYPE_ALL the same way validFormType searches its list. 5 becomes " 5 " and is
   * found. 15 becomes " 15 " and is not found, although "15" is not part of the list and "5"
   * appears in it. 0 returns false.
   */
  public static boolean validControlType(int controlType)
  {
    // leading blank so that only whole entries match
    if ((" " + CONTROLTYPE_ALL).indexOf(" " + controlType + " ") != -1)
    {
      return true;
    }
    return false;
  }

  /**
   * Uses the same test with the mask 65791, so bits 4096, 8192, 16384 and anything above 65536
   * make it return false.
   */
  public static final boolean validGridStyle(int gridStyle)
  {
    return (gridStyle & GRIDSTYLE_ALL) == gridStyle;
  }

  /**
   * Resolves an ER id given as "prefix_number" or "number" to its constant name,
   * or null if the number part is not numeric.
   */
  public static String resolveER(String erId)
  {
    // A null erId throws NullPointerException at indexOf, because the method is called on the
    // null.
    String number = erId;
    int underscore = erId.indexOf("_");
    if (underscore != -1)
    {
      // Cuts after the first underscore only. "ER_1570" becomes "1570", but "A_B_12" becomes
      // "B_12", which then fails to parse.
      number = number.substring(underscore + 1);
    }
    try
    {
      // Integer.valueOf reads a decimal int. Text that is blank, has spaces or is out of int range
      // throws NumberFormatException, which is caught below.
      return resolveER(Integer.valueOf(number).intValue());
    }
    catch (NumberFormatException e)
    {
      // Null here means that the text after the underscore was not an int. The int overload is
      // never called in that case.
      return null;
    }
  }

  /**
   * Accepts any int and returns whatever the resolver gives for it. The resolver is built once and
   * then shared by every caller of the class.
   */
  public static String resolveER(int erCode)
  {
    // The resolver is null only until the first call, because it is assigned once below and never
    // cleared.
    if (resolver == null)
    {
      // Built with the prefixes "ER_" and "MESSAGE_" and a fresh Constants instance, which comes
      // from the implicit no-argument constructor.
      resolver = new JdeVariableResolver("ER_", "MESSAGE_", new Constants());
    }
    return resolver.resolve(erCode);
  }
}
