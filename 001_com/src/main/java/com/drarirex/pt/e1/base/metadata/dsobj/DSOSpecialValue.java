/*
 * Declares a data structure object that pairs a special-value type with its data, and defines that
 * type as a fixed set of named, numbered constants built on EnumBase. Implementations expose the
 * Type and Data properties through getter and setter pairs, and the nested SpecialValueType class
 * supplies the values for Type. Each constant carries a display name and a short number.
 * getEnumFromNum maps a number back to its constant by handing EnumBase the same class token that
 * the constructor passes. The numbers fall into two ascending runs, one starting at 0 and one
 * starting at 10000.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;

/**
 * This is the interface for the data structure object Special Value (DSOSpecialValue).
 */
public interface DSOSpecialValue extends DataStructObject {

  /** Accessor for the Type property of this data structure object. */
  SpecialValueType getType();
  /**
   * Type and Data are set through separate calls, and nothing in this interface ties a given
   * SpecialValueType to a particular SpecialValueData. Keeping the two consistent is left to
   * whoever sets them.
   */
  void setType(SpecialValueType type);

  /** Accessor for the Data property of this data structure object. */
  SpecialValueData getData();
  /**
   * Declared apart from setType, so an implementation receives type and data in two calls, in
   * whatever order the caller chooses. Code that reads both should not rely on either one having
   * been set first.
   */
  void setData(SpecialValueData data);

  /**
   * smart-data type for DSO Special Value SpecialValueType.
   */
  public static final class SpecialValueType extends EnumBase {
    /**
     * The display name is the first constructor argument and is not always the same as the field
     * identifier. For example, Scale2 shows as "Scale by 10" and TCIfTableExists as "TC Table
     * Exists". Code that matches on the display string must use that string, not the Java field
     * name. GenericBase at 0 opens the first run of numbers.
     */
    public static final SpecialValueType GenericBase = new SpecialValueType("Generic Base", 	(short) 0    );
    /**
     * Blank through Alternate take the numbers 1 to 14, each one above the previous field. The
     * first run is therefore contiguous from GenericBase at 0 up to Alternate at 14, with no gaps.
     */
    public static final SpecialValueType Blank = new SpecialValueType("Blank", 	(short) 1    );
    public static final SpecialValueType Zero = new SpecialValueType("Zero", 	(short) 2    );
    public static final SpecialValueType One = new SpecialValueType("One", 	(short) 3    );
    public static final SpecialValueType None = new SpecialValueType("None", 	(short) 4    );
    public static final SpecialValueType Current = new SpecialValueType("Current", 	(short) 5    );
    /**
     * NullDate at 6 and NullTime at 12 are not adjacent, because Home, End and All sit between
     * them. Ranges of numbers do not put the two null values together.
     */
    public static final SpecialValueType NullDate = new SpecialValueType("Null Date", 	(short) 6    );
    public static final SpecialValueType True = new SpecialValueType("True", 	(short) 7    );
    public static final SpecialValueType False = new SpecialValueType("False", 	(short) 8    );
    public static final SpecialValueType Home = new SpecialValueType("Home", 	(short) 9    );
    public static final SpecialValueType End = new SpecialValueType("End", 	(short) 10    );
    public static final SpecialValueType All = new SpecialValueType("All", 	(short) 11    );
    public static final SpecialValueType NullTime = new SpecialValueType("Null Time", 	(short) 12    );
    public static final SpecialValueType Default = new SpecialValueType("Default", 	(short) 13    );
    public static final SpecialValueType Alternate = new SpecialValueType("Alternate", 	(short) 14    );
    /**
     * UniqueBase opens the second run at 10000, and each later number can be read as an offset
     * from it: TCYes is 10000 + 1 = 10001, and NoScale is 10000 + 4 = 10004. Every number here is
     * below 32767, the largest short, so the (short) casts keep each literal unchanged. A literal
     * above 32767 would wrap to a negative short.
     */
    public static final SpecialValueType UniqueBase = new SpecialValueType("Unique Base", 	(short) 10000    );
    /**
     * TCYes, TCNo and TCIfTableExists occupy 10001 to 10003, directly after UniqueBase.
     */
    public static final SpecialValueType TCYes = new SpecialValueType("TC yes", 	(short) 10001    );
    public static final SpecialValueType TCNo = new SpecialValueType("TC No", 	(short) 10002    );
    public static final SpecialValueType TCIfTableExists = new SpecialValueType("TC Table Exists", 	(short) 10003    );
    public static final SpecialValueType NoScale = new SpecialValueType("No Scale", 	(short) 10004    );
    /**
     * Scale1 to Scale10 follow NoScale one step at a time, taking 10005 to 10014. The display name
     * of ScaleN reads "Scale by" followed by 10 to the power N minus 1. So Scale3 is numbered
     * 10004 + 3 = 10007 and named "Scale by 100", and Scale10 carries nine zeros.
     */
    public static final SpecialValueType Scale1 = new SpecialValueType("Scale by 1", 	(short) 10005    );
    public static final SpecialValueType Scale2 = new SpecialValueType("Scale by 10", 	(short) 10006    );
    public static final SpecialValueType Scale3 = new SpecialValueType("Scale by 100", 	(short) 10007    );
    public static final SpecialValueType Scale4 = new SpecialValueType("Scale by 1000", 	(short) 10008    );
    public static final SpecialValueType Scale5 = new SpecialValueType("Scale by 10000", 	(short) 10009    );
    public static final SpecialValueType Scale6 = new SpecialValueType("Scale by 100000", 	(short) 10010    );
    public static final SpecialValueType Scale7 = new SpecialValueType("Scale by 1000000", 	(short) 10011    );
    public static final SpecialValueType Scale8 = new SpecialValueType("Scale by 10000000", 	(short) 10012    );
    public static final SpecialValueType Scale9 = new SpecialValueType("Scale by 100000000", 	(short) 10013    );
    public static final SpecialValueType Scale10 = new SpecialValueType("Scale by 1000000000", 	(short) 10014    );
    /**
     * Numbering continues one step at a time through the node, recipient and message constants,
     * from 10015 to 10023, without gaps.
     */
    public static final SpecialValueType DropNodeAsFirstChild = new SpecialValueType("Drop Node As First Child", 	(short) 10015    );
    public static final SpecialValueType CurrentFetchedNode = new SpecialValueType("Current Fetched Node", 	(short) 10016    );
    public static final SpecialValueType CurrentDeletedNode = new SpecialValueType("Current Deleted Node", 	(short) 10017    );
    public static final SpecialValueType RootNode = new SpecialValueType("Root Node", 	(short) 10018    );
    public static final SpecialValueType AllCurrentChildren = new SpecialValueType("All current Children", 	(short) 10019    );
    public static final SpecialValueType UnderExpandingParent = new SpecialValueType("Under Expanding Parent", 	(short) 10020    );
    public static final SpecialValueType UseRecipientRule = new SpecialValueType("Use Recipient Rule", 	(short) 10021    );
    public static final SpecialValueType SingleRecipient = new SpecialValueType("Single Recipient", 	(short) 10022    );
    public static final SpecialValueType MessageStructType = new SpecialValueType("Message Struct Type", 	(short) 10023    );
    /**
     * From this field to the end of the list, each display name is exactly the same text as its
     * field identifier. For these constants, the name string and the Java field name match one to
     * one.
     */
    public static final SpecialValueType SPCLVAL_CURRENTSUBFORM = new SpecialValueType("SPCLVAL_CURRENTSUBFORM", 	(short) 10024    );
    public static final SpecialValueType SPCLVAL_SFSAVE = new SpecialValueType("SPCLVAL_SFSAVE", 	(short) 10025    );
    public static final SpecialValueType SPCLVAL_SFDELETE = new SpecialValueType("SPCLVAL_SFDELETE", 	(short) 10026    );
    public static final SpecialValueType SPCLVAL_SFFIND = new SpecialValueType("SPCLVAL_SFFIND", 	(short) 10027    );
    public static final SpecialValueType SPCLVAL_SFCLEAR = new SpecialValueType("SPCLVAL_SFCLEAR", 	(short) 10028    );
    public static final SpecialValueType SPCLVAL_SFSELECT = new SpecialValueType("SPCLVAL_SFSELECT", 	(short) 10029    );
    public static final SpecialValueType SPCLVAL_UNDERSPECPARENT = new SpecialValueType("SPCLVAL_UNDERSPECPARENT", 	(short) 10030    );
    public static final SpecialValueType SPCLVAL_NA = new SpecialValueType("SPCLVAL_NA", 	(short) 10031    );
    public static final SpecialValueType SPCLVAL_WITHSPECNODEID = new SpecialValueType("SPCLVAL_WITHSPECNODEID", 	(short) 10032    );
    public static final SpecialValueType SPCLVAL_ALLCHILDREN = new SpecialValueType("SPCLVAL_ALLCHILDREN", 	(short) 10033    );
    public static final SpecialValueType SPCLVAL_PCINSERT = new SpecialValueType("SPCLVAL_PCINSERT", 	(short) 10034    );
    public static final SpecialValueType SPCLVAL_PCUPDATE = new SpecialValueType("SPCLVAL_PCUPDATE", 	(short) 10035    );
    public static final SpecialValueType SPCLVAL_PCPARENTNODE = new SpecialValueType("SPCLVAL_PCPARENTNODE", 	(short) 10036    );
    public static final SpecialValueType SPCLVAL_PCFIRSTCHILD = new SpecialValueType("SPCLVAL_PCFIRSTCHILD", 	(short) 10037    );
    public static final SpecialValueType SPCLVAL_PCLASTCHILD = new SpecialValueType("SPCLVAL_PCLASTCHILD", 	(short) 10038    );
    public static final SpecialValueType SPCLVAL_PCNEXTSIBLING = new SpecialValueType("SPCLVAL_PCNEXTSIBLING", 	(short) 10039    );
    public static final SpecialValueType SPCLVAL_PCPREVSIBLING = new SpecialValueType("SPCLVAL_PCPREVSIBLING", 	(short) 10040    );
    /**
     * SPCLVAL_CALLOW through SPCLVAL_CALDEFAULTCALBITMAP hold the consecutive numbers 10041 to
     * 10058.
     */
    public static final SpecialValueType SPCLVAL_CALLOW = new SpecialValueType("SPCLVAL_CALLOW", 	(short) 10041    );
    public static final SpecialValueType SPCLVAL_CALDEFAULT = new SpecialValueType("SPCLVAL_CALDEFAULT", 	(short) 10042    );
    public static final SpecialValueType SPCLVAL_CALHIGH = new SpecialValueType("SPCLVAL_CALHIGH", 	(short) 10043    );
    public static final SpecialValueType SPCLVAL_CALNOCHANGE = new SpecialValueType("SPCLVAL_CALNOCHANGE", 	(short) 10044    );
    public static final SpecialValueType SPCLVAL_CALDELALLACT = new SpecialValueType("SPCLVAL_CALDELALLACT", 	(short) 10045    );
    public static final SpecialValueType SPCLVAL_CALDAYVIEW = new SpecialValueType("SPCLVAL_CALDAYVIEW", 	(short) 10046    );
    public static final SpecialValueType SPCLVAL_CALWEEKVIEW = new SpecialValueType("SPCLVAL_CALWEEKVIEW", 	(short) 10047    );
    public static final SpecialValueType SPCLVAL_CALMONTHVIEW = new SpecialValueType("SPCLVAL_CALMONTHVIEW", 	(short) 10048    );
    public static final SpecialValueType SPCLVAL_CALMULTIMONTHVIEW = new SpecialValueType("SPCLVAL_CALMULTIMONTHVIEW", 	(short) 10049    );
    /**
     * Sunday to Saturday run in order from 10050 to 10056. Adding 10050 to a Sunday-based index
     * from 0 to 6 gives the matching number; for example, 10050 + 3 = 10053 is
     * SPCLVAL_CALWEDNESDAY.
     */
    public static final SpecialValueType SPCLVAL_CALSUNDAY = new SpecialValueType("SPCLVAL_CALSUNDAY", 	(short) 10050    );
    public static final SpecialValueType SPCLVAL_CALMONDAY = new SpecialValueType("SPCLVAL_CALMONDAY", 	(short) 10051    );
    public static final SpecialValueType SPCLVAL_CALTUESDAY = new SpecialValueType("SPCLVAL_CALTUESDAY", 	(short) 10052    );
    public static final SpecialValueType SPCLVAL_CALWEDNESDAY = new SpecialValueType("SPCLVAL_CALWEDNESDAY", 	(short) 10053    );
    public static final SpecialValueType SPCLVAL_CALTHURSDAY = new SpecialValueType("SPCLVAL_CALTHURSDAY", 	(short) 10054    );
    public static final SpecialValueType SPCLVAL_CALFRIDAY = new SpecialValueType("SPCLVAL_CALFRIDAY", 	(short) 10055    );
    public static final SpecialValueType SPCLVAL_CALSATURDAY = new SpecialValueType("SPCLVAL_CALSATURDAY", 	(short) 10056    );
    public static final SpecialValueType SPCLVAL_CALCHOOSECALBITMAP = new SpecialValueType("SPCLVAL_CALCHOOSECALBITMAP", 	(short) 10057    );
    public static final SpecialValueType SPCLVAL_CALDEFAULTCALBITMAP = new SpecialValueType("SPCLVAL_CALDEFAULTCALBITMAP", 	(short) 10058    );
    public static final SpecialValueType SPCLVAL_REMOVEALL = new SpecialValueType("SPCLVAL_REMOVEALL", 	(short) 10059    );
    public static final SpecialValueType SPCLVAL_UNSELECTEDOPTION = new SpecialValueType("SPCLVAL_UNSELECTEDOPTION", 	(short) 10060    );
    public static final SpecialValueType SPCLVAL_FIRSTROWOPTION = new SpecialValueType("SPCLVAL_FIRSTROWOPTION", 	(short) 10061    );
    public static final SpecialValueType SPCLVAL_PCENABLED = new SpecialValueType("SPCLVAL_PCENABLED", 	(short) 10062    );
    public static final SpecialValueType SPCLVAL_PCDISABLED = new SpecialValueType("SPCLVAL_PCDISABLED", 	(short) 10063    );
    public static final SpecialValueType SPCLVAL_PCROOTACTION = new SpecialValueType("SPCLVAL_PCROOTACTION", 	(short) 10064    );
    public static final SpecialValueType SPCLVAL_PCACTIONSEPARATOR = new SpecialValueType("SPCLVAL_PCACTIONSEPARATOR", 	(short) 10065    );
    public static final SpecialValueType SPCLVAL_SELECTEDOPTION = new SpecialValueType("SPCLVAL_SELECTEDOPTION", 	(short) 10066    );
    /**
     * Numbering skips from 10066 to 10070, so 10067, 10068 and 10069 belong to no constant here.
     * Passing one of those numbers to getEnumFromNum asks EnumBase for a number that this class
     * never declared.
     */
    public static final SpecialValueType SPCLVAL_RECIPIENT_TYPE = new SpecialValueType("SPCLVAL_RECIPIENT_TYPE", 	(short) 10070    );
    public static final SpecialValueType SPCLVAL_MAILMERGE = new SpecialValueType("SPCLVAL_MAILMERGE", 	(short) 10071    );
    public static final SpecialValueType SPCLVAL_DOCGEN = new SpecialValueType("SPCLVAL_DOCGEN", 	(short) 10072    );
    public static final SpecialValueType SPCLVAL_STATUS_COMPLETE = new SpecialValueType("SPCLVAL_STATUS_COMPLETE", 	(short) 10073    );
    public static final SpecialValueType SPCLVAL_STATUS_INCOMPLETE = new SpecialValueType("SPCLVAL_STATUS_INCOMPLETE", 	(short) 10074    );
    /**
     * The three SPCLVAL_FORM_MODE constants take 10075 to 10077, and the three SPCLVAL_SAVE
     * constants right after them take 10078 to 10080, so each trio is consecutive.
     */
    public static final SpecialValueType SPCLVAL_FORM_MODE_UPDATE = new SpecialValueType("SPCLVAL_FORM_MODE_UPDATE", 	(short) 10075    );
    public static final SpecialValueType SPCLVAL_FORM_MODE_ADD = new SpecialValueType("SPCLVAL_FORM_MODE_ADD", 	(short) 10076    );
    public static final SpecialValueType SPCLVAL_FORM_MODE_COPY = new SpecialValueType("SPCLVAL_FORM_MODE_COPY", 	(short) 10077    );
    public static final SpecialValueType SPCLVAL_SAVECLOSE = new SpecialValueType("SPCLVAL_SAVECLOSE", 	(short) 10078    );
    public static final SpecialValueType SPCLVAL_SAVECONTINUE = new SpecialValueType("SPCLVAL_SAVECONTINUE", 	(short) 10079    );
    public static final SpecialValueType SPCLVAL_SAVECLEAR = new SpecialValueType("SPCLVAL_SAVECLEAR", 	(short) 10080    );
    public static final SpecialValueType SPCLVAL_SETVISIBLE = new SpecialValueType("SPCLVAL_SETVISIBLE", 	(short) 10081    );
    public static final SpecialValueType SPCLVAL_SETHIDDEN = new SpecialValueType("SPCLVAL_SETHIDDEN", 	(short) 10082    );
    public static final SpecialValueType SPCLVAL_IMAGEPICKER = new SpecialValueType("SPCLVAL_IMAGEPICKER", 	(short) 10083    );
    /**
     * The six SPCLVAL_CHART constants fill 10084 to 10089 in one unbroken block.
     */
    public static final SpecialValueType SPCLVAL_CHART_VERTICAL = new SpecialValueType("SPCLVAL_CHART_VERTICAL", 	(short) 10084    );
    public static final SpecialValueType SPCLVAL_CHART_HORIZONTAL = new SpecialValueType("SPCLVAL_CHART_HORIZONTAL", 	(short) 10085    );
    public static final SpecialValueType SPCLVAL_CHART_LEFT = new SpecialValueType("SPCLVAL_CHART_LEFT", 	(short) 10086    );
    public static final SpecialValueType SPCLVAL_CHART_TOP = new SpecialValueType("SPCLVAL_CHART_TOP", 	(short) 10087    );
    public static final SpecialValueType SPCLVAL_CHART_BOTTOM = new SpecialValueType("SPCLVAL_CHART_BOTTOM", 	(short) 10088    );
    public static final SpecialValueType SPCLVAL_CHART_RIGHT = new SpecialValueType("SPCLVAL_CHART_RIGHT", 	(short) 10089    );
    public static final SpecialValueType SPCLVAL_GROUPBOX = new SpecialValueType("SPCLVAL_GROUPBOX", 	(short) 10090    );
    public static final SpecialValueType SPCLVAL_CURRENTFORMORSUBFORM = new SpecialValueType("SPCLVAL_CURRENTFORMORSUBFORM", 	(short) 10091    );
    public static final SpecialValueType SPCLVAL_SUPPRESSONEVIEWMENU = new SpecialValueType("SPCLVAL_SUPPRESSONEVIEWMENU", 	(short) 10092    );
    public static final SpecialValueType SPCLVAL_LAUNCHMODIFIEDOVRSIDEPANEL = new SpecialValueType("SPCLVAL_LAUNCHMODIFIEDOVRSIDEPANEL", 	(short) 10093    );
    public static final SpecialValueType SPCLVAL_LOADNAMEDAQ = new SpecialValueType("SPCLVAL_LOADNAMEDAQ", 	(short) 10094    );
    public static final SpecialValueType SPCLVAL_DELETEAQNAME = new SpecialValueType("SPCLVAL_DELETEAQNAME", 	(short) 10095    );
    public static final SpecialValueType SPCLVAL_DELETEOVRNAME = new SpecialValueType("SPCLVAL_DELETEOVRNAME", 	(short) 10096    );
    public static final SpecialValueType SPCLVAL_DOESAQEXIST = new SpecialValueType("SPCLVAL_DOESAQEXIST", 	(short) 10097    );
    public static final SpecialValueType SPCLVAL_DOESOVREXIST = new SpecialValueType("SPCLVAL_DOESOVREXIST", 	(short) 10098    );
    public static final SpecialValueType SPCLVAL_FETCHLAYOUTS = new SpecialValueType("SPCLVAL_FETCHLAYOUTS", 	(short) 10099    );
    public static final SpecialValueType SPCLVAL_FETCHFORMATS = new SpecialValueType("SPCLVAL_FETCHFORMATS", 	(short) 10100    );
    public static final SpecialValueType SPCLVAL_RUNMODIFIEDOVR = new SpecialValueType("SPCLVAL_RUNMODIFIEDOVR", 	(short) 10101    );
    public static final SpecialValueType SPCLVAL_EXPORTFRWRPT = new SpecialValueType("SPCLVAL_EXPORTFRWRPT", 	(short) 10102    );
    public static final SpecialValueType SPCLVAL_IMPORTFRWRPT = new SpecialValueType("SPCLVAL_IMPORTFRWRPT", 	(short) 10103    );
    public static final SpecialValueType SPCLVAL_ONEVIEW = new SpecialValueType("SPCLVAL_ONEVIEW", 	(short) 10104    );
    public static final SpecialValueType SPCLVAL_QUERY = new SpecialValueType("SPCLVAL_QUERY", 	(short) 10105    );
    public static final SpecialValueType SPCLVAL_PUBLIC = new SpecialValueType("SPCLVAL_PUBLIC", 	(short) 10106    );
    public static final SpecialValueType SPCLVAL_OVRDESIGNXML = new SpecialValueType("SPCLVAL_OVRDESIGNXML", 	(short) 10107    );
    public static final SpecialValueType SPCLVAL_OVRRUNXML = new SpecialValueType("SPCLVAL_OVRRUNXML", 	(short) 10108    );
    public static final SpecialValueType SPCLVAL_AQEXAXML = new SpecialValueType("SPCLVAL_AQEXAXML", 	(short) 10109    );
    public static final SpecialValueType SPCLVAL_AQWRTXML = new SpecialValueType("SPCLVAL_AQWRTXML", 	(short) 10110    );
    public static final SpecialValueType SPCLVAL_WOPREVIEW = new SpecialValueType("SPCLVAL_WOPREVIEW", 	(short) 10111    );
    public static final SpecialValueType SPCLVAL_AQCRITERIAXML = new SpecialValueType("SPCLVAL_AQCRITERIAXML", 	(short) 10112    );
    public static final SpecialValueType SPCLVAL_ANALYZE = new SpecialValueType("SPCLVAL_ANALYZE", 	(short) 10113    );
    public static final SpecialValueType SPCLVAL_PDF = new SpecialValueType("SPCLVAL_PDF", 	(short) 10114    );
    public static final SpecialValueType SPCLVAL_RTF = new SpecialValueType("SPCLVAL_RTF", 	(short) 10115    );
    public static final SpecialValueType SPCLVAL_XLSX = new SpecialValueType("SPCLVAL_XLSX", 	(short) 10116    );
    public static final SpecialValueType SPCLVAL_PPT = new SpecialValueType("SPCLVAL_PPT", 	(short) 10117    );
    public static final SpecialValueType SPCLVAL_PPTX = new SpecialValueType("SPCLVAL_PPTX", 	(short) 10118    );
    public static final SpecialValueType SPCLVAL_XML = new SpecialValueType("SPCLVAL_XML", 	(short) 10119    );
    public static final SpecialValueType SPCLVAL_CSV = new SpecialValueType("SPCLVAL_CSV", 	(short) 10120    );
    public static final SpecialValueType SPCLVAL_EXPORTFRWROW = new SpecialValueType("SPCLVAL_EXPORTFRWROW", 	(short) 10121    );
    public static final SpecialValueType SPCLVAL_EXPORTFRWCOL = new SpecialValueType("SPCLVAL_EXPORTFRWCOL", 	(short) 10122    );
    public static final SpecialValueType SPCLVAL_IMPORTFRWROW = new SpecialValueType("SPCLVAL_IMPORTFRWROW", 	(short) 10123    );
    /**
     * SPCLVAL_IMPORTFRWCOL at 10124 holds the highest number. Across both runs, each number is
     * used at most once in the list. This matters because getEnumFromNum identifies a constant by
     * its number alone.
     */
    public static final SpecialValueType SPCLVAL_IMPORTFRWCOL = new SpecialValueType("SPCLVAL_IMPORTFRWCOL", 	(short) 10124    );

    /**
     * The constructor is private and the class is final, so the static fields above are the only
     * instances. The constructor passes the display name, this class as the token, and the number
     * up to EnumBase. That same class token is what getEnumFromNum hands to EnumBase for the
     * reverse lookup.
     */
    private SpecialValueType(String name, short num) {
      super(name, SpecialValueType.class, num);
    }

    /**
     * Reverse lookup from a short to a constant: EnumBase.getEnumFromNum is called with
     * SpecialValueType.class and the number, and the result is cast to SpecialValueType. Among the
     * declared fields, 10001 belongs to TCYes and 2 belongs to Zero. What comes back for a number
     * not declared above depends on EnumBase and is not decided here.
     */
    public static SpecialValueType getEnumFromNum(short num) {
      return (SpecialValueType) EnumBase.getEnumFromNum(SpecialValueType.class, num);
    }
  }
}
