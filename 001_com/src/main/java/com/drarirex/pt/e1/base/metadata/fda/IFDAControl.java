/*
 * Declares the contract for a control record in a form design spec. It adds to IFDARecord the
 * control's type, tab order, position and size, text ids, style words and links to a data item.
 * Two nested enums supply fixed values: FDAControlTypes for the kind of control and
 * AutoBehaviorTypes for a push button's automatic action. Both convert to and from stored numbers
 * and labels through EnumBase. Two optional parts, the data item reference and the data dictionary
 * overrides, are managed with create and remove methods instead of setters.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A control of a form: its type, text, position, data item and styles.
 */
public interface IFDAControl extends IFDARecord
{
   public UnsignedInt getTabOrderIndex();
   public void setTabOrderIndex(UnsignedInt tabOrderIndex);
   public FDAControlTypes getControlType();
   public void setControlType(FDAControlTypes controlType);
   public AutoBehaviorTypes getPushButtonAutoBehavior();
   public void setPushButtonAutoBehavior(AutoBehaviorTypes autoBehavior);
   /**
    * The data item reference has no setter. A caller adds it with createEditAndStaticControlDbref,
    * drops it with removeEditAndStaticControlDbref, and reads it through this getter in between.
    */
   public IDBREF getEditAndStaticControlDbref();
   public void createEditAndStaticControlDbref();
   public void removeEditAndStaticControlDbref();
   public boolean getIsValueRequired();
   public void setIsValueRequired(boolean required);
   /**
    * Position and size are four separate UnsignedInt values (left, top, width, height), each with
    * its own getter and setter.
    */
   public UnsignedInt getLeftCoordinate();
   public void setLeftCoordinate(UnsignedInt left);
   public UnsignedInt getTopCoordinate();
   public void setTopCoordinate(UnsignedInt top);
   public UnsignedInt getWidth();
   public void setWidth(UnsignedInt width);
   public UnsignedInt getHeight();
   public void setHeight(UnsignedInt height);
   /**
    * This style word and the flag words below are raw UnsignedInt values. This interface names
    * none of their bits, so callers read and write each word whole.
    */
   public UnsignedInt getWinStyleFlag();
   public void setWinStyleFlag(UnsignedInt ui);
   public boolean getOverrideTextFlag();
   public void setOverrideTextFlag(boolean overrideTextFlag);
   /**
    * The control's texts are held as numeric ids rather than strings. getTextId and
    * getToolTipTextId must be resolved elsewhere, such as against an IFDATEXT by its text id.
    */
   public UnsignedInt getTextId();
   public void setTextId(UnsignedInt ui);
   public UnsignedInt getToolTipTextId();
   public void setToolTipTextId(UnsignedInt ui);
   public UnsignedInt getObjectId();
   public void setObjectId(UnsignedInt ui);
   public UnsignedInt getWindowItemId();
   public void setWindowItemId(UnsignedInt ui);
   public UnsignedInt getCgStyle();
   public void setCgStyle(UnsignedInt ui);
   public UnsignedInt getStandardFlags();
   public void setStandardFlags(UnsignedInt ui);
   public UnsignedInt getExWindowsStyleFlag();
   public void setExWindowsStyleFlag(UnsignedInt ui);
   /**
    * The data dictionary overrides follow the same create, get and remove pattern as the data item
    * reference above.
    */
   public IDdOverrides getDdOverrides();
   public void createDdOverrides();
   public void removeDdOverrides();
   /**
    * The DB group id is the only id here kept as a signed short rather than an UnsignedInt.
    */
   public short getDBGroupID();
   public void setDBGroupID(short groupId);

   /**
    * The types of form controls; the labels are the texts of the spec XML, numbered 0.. in this order (UNDEFINED first).
    */
   public static final class FDAControlTypes extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final FDAControlTypes UNDEFINED = new FDAControlTypes("UNDEFINED");
      /**
       * Declaration order sets each number: PUSHBUTTON is 1, EDIT is 20 and BI is 32. Adding a
       * constant anywhere but the end renumbers every later one and breaks numbers already stored.
       */
      public static final FDAControlTypes PUSHBUTTON = new FDAControlTypes("PUSHBUTTON");
      public static final FDAControlTypes CHECKBOX = new FDAControlTypes("CHECKBOX");
      public static final FDAControlTypes RADIOBUTTON = new FDAControlTypes("RADIOBUTTON");
      public static final FDAControlTypes STATIC = new FDAControlTypes("STATIC");
      public static final FDAControlTypes COMBOBOX = new FDAControlTypes("COMBOBOX");
      public static final FDAControlTypes GROUPBOX = new FDAControlTypes("GROUPBOX");
      public static final FDAControlTypes DBGROUP = new FDAControlTypes("DBGROUP");
      public static final FDAControlTypes HYPERITEM = new FDAControlTypes("HYPERITEM");
      public static final FDAControlTypes BITMAP = new FDAControlTypes("BITMAP");
      public static final FDAControlTypes TAB = new FDAControlTypes("TAB");
      public static final FDAControlTypes TEXTVAR = new FDAControlTypes("TEXTVAR");
      public static final FDAControlTypes TABPAGE = new FDAControlTypes("TABPAGE");
      public static final FDAControlTypes TREE = new FDAControlTypes("TREE");
      public static final FDAControlTypes GRIDCOL = new FDAControlTypes("GRIDCOL");
      public static final FDAControlTypes MEDIAOBJECT = new FDAControlTypes("MEDIAOBJECT");
      public static final FDAControlTypes ACTIVEX = new FDAControlTypes("ACTIVEX");
      public static final FDAControlTypes TEXTBLOCK = new FDAControlTypes("TEXTBLOCK");
      public static final FDAControlTypes GRID = new FDAControlTypes("GRID");
      public static final FDAControlTypes PC = new FDAControlTypes("PC");
      public static final FDAControlTypes EDIT = new FDAControlTypes("EDIT");
      public static final FDAControlTypes HYPERBUTTON = new FDAControlTypes("HYPERBUTTON");
      public static final FDAControlTypes UDCEDIT = new FDAControlTypes("UDCEDIT");
      public static final FDAControlTypes SUBFORMPROXYEMBEDDED = new FDAControlTypes("SUBFORMPROXYEMBEDDED");
      public static final FDAControlTypes SUBFORMPROXYALIAS = new FDAControlTypes("SUBFORMPROXYALIAS");
      public static final FDAControlTypes SAVEDQUERY = new FDAControlTypes("SAVEDQUERY");
      public static final FDAControlTypes CALENDAR = new FDAControlTypes("CALENDAR");
      public static final FDAControlTypes PORTLET = new FDAControlTypes("PORTLET");
      public static final FDAControlTypes FUNCTION = new FDAControlTypes("FUNCTION");
      public static final FDAControlTypes WIZARD = new FDAControlTypes("WIZARD");
      public static final FDAControlTypes TEXTSEARCH = new FDAControlTypes("TEXTSEARCH");
      public static final FDAControlTypes CHART = new FDAControlTypes("CHART");
      public static final FDAControlTypes BI = new FDAControlTypes("BI");

      /**
       * The constructor is private, so the constants above are the only instances. Passing the
       * class files each label under FDAControlTypes for the static lookups below.
       */
      private FDAControlTypes(String label)
      {
         super(label, FDAControlTypes.class);
      }

      /**
       * Returns the constant's number from toInt(), so it can index an array sized by
       * getNumberOfControls. For example, CHECKBOX gives 2 and BI gives 32.
       */
      public int getArrayIndex()
      {
         return toInt();
      }

      /**
       * @return the number of control types, so getArrayIndex() runs 0..getNumberOfControls()-1.
       */
      public static int getNumberOfControls()
      {
         // Counts the constants registered for this class, 33 as declared here. An array of this
         // length therefore has one slot for each value getArrayIndex can return.
         return EnumBase.getEnums(FDAControlTypes.class).length;
      }

      /**
       * The number arrives as a short, the type stored in specs. The cast holds because the lookup
       * is keyed on FDAControlTypes.class.
       */
      public static FDAControlTypes getEnumFromNum(short num)
      {
         return (FDAControlTypes) EnumBase.getEnumFromNum(FDAControlTypes.class, num);
      }

      /**
       * Each label equals its field name, so the text "GRIDCOL" gives GRIDCOL.
       */
      public static FDAControlTypes getEnumFromLabel(String label)
      {
         return (FDAControlTypes) EnumBase.getEnumFromLabel(FDAControlTypes.class, label);
      }
   }

   /**
    * The automatic behaviors of a push button; the labels are the texts of the spec XML.
    */
   public static final class AutoBehaviorTypes extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * This label is "NO_AUTOBEHAVIOR", with an underscore the field name lacks, so a label
       * lookup must use that exact text. The other labels equal their field names.
       */
      public static final AutoBehaviorTypes NOAUTOBEHAVIOR = new AutoBehaviorTypes("NO_AUTOBEHAVIOR");
      public static final AutoBehaviorTypes PUSHB_OK = new AutoBehaviorTypes("PUSHB_OK");
      public static final AutoBehaviorTypes PUSHB_CANCEL = new AutoBehaviorTypes("PUSHB_CANCEL");
      public static final AutoBehaviorTypes PUSHB_DELETE = new AutoBehaviorTypes("PUSHB_DELETE");
      public static final AutoBehaviorTypes PUSHB_YES = new AutoBehaviorTypes("PUSHB_YES");
      public static final AutoBehaviorTypes PUSHB_NO = new AutoBehaviorTypes("PUSHB_NO");
      public static final AutoBehaviorTypes PUSHB_FIND = new AutoBehaviorTypes("PUSHB_FIND");
      public static final AutoBehaviorTypes PUSHB_CLEAR = new AutoBehaviorTypes("PUSHB_CLEAR");
      public static final AutoBehaviorTypes PUSHB_SAVE = new AutoBehaviorTypes("PUSHB_SAVE");
      public static final AutoBehaviorTypes PUSHB_SELECT = new AutoBehaviorTypes("PUSHB_SELECT");
      public static final AutoBehaviorTypes PUSHB_CUSTOM = new AutoBehaviorTypes("PUSHB_CUSTOM");

      /**
       * Like FDAControlTypes, this passes no number, so the values follow the order of the
       * constants above, with PUSHB_CUSTOM last.
       */
      private AutoBehaviorTypes(String label)
      {
         super(label, AutoBehaviorTypes.class);
      }

      /**
       * Casts the EnumBase result, which is keyed on AutoBehaviorTypes.class.
       */
      public static AutoBehaviorTypes getEnumFromNum(short num)
      {
         return (AutoBehaviorTypes) EnumBase.getEnumFromNum(AutoBehaviorTypes.class, num);
      }

      public static AutoBehaviorTypes getEnumFromLabel(String label)
      {
         return (AutoBehaviorTypes) EnumBase.getEnumFromLabel(AutoBehaviorTypes.class, label);
      }
   }
}
