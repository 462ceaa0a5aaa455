/*
 * Gives read and write access to the section record of a report, identified by its section id.
 * Besides view name, flags, layout, font and scale, it links to other sections and objects by id:
 * parent section, trigger section and object, and row-description column object. It also keeps the
 * next object id. Three nested EnumBase sets give the section type, the sign-reversal rule and the
 * zero-row printing rule, each with lookups by number and label that delegate to EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A section of a report: its type, view, layout and print rules.
 */
public interface IRDASection extends IRDARecord
{
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt aId);
   public NID getViewName();
   public void setViewName(NID aNID);
   public UnsignedInt getSectionPropertyFlags();
   public void setSectionPropertyFlags(UnsignedInt flag);
   /**
    * The general section flags and the tabular flags are both UnsignedInt. The style flags below
    * are a plain int, and the space style flag is an UnsignedByte.
    */
   public UnsignedInt getTabularPropertyFlags();
   public void setTabularPropertyFlags(UnsignedInt flag);
   public RDASectionType getSectionType();
   public void setSectionType(RDASectionType aSectionType);
   public int getSectionStyleFlags();
   public void setSectionStyleFlags(int aFlag);
   /**
    * Left is UnsignedShort but top is UnsignedInt, so the two coordinates do not share a type.
    */
   public UnsignedShort getLeftCoordinate();
   public void setLeftCoordinate(UnsignedShort aCoord);
   public UnsignedInt getTopCoordinate();
   public void setTopCoordinate(UnsignedInt aCoord);
   public UnsignedShort getSectionWidth();
   public void setSectionWidth(UnsignedShort aWidth);
   public UnsignedShort getSectionHeight();
   public void setSectionHeight(UnsignedShort aHeight);
   public UnsignedInt getTextID();
   public void setTextID(UnsignedInt aId);
   public UnsignedInt getSectionObjectID();
   public void setSectionObjectID(UnsignedInt aId);
   public UnsignedInt getNextObjectID();
   public void setNextObjectID(UnsignedInt id);
   public IJdeLogFont getLogFont();
   public UnsignedShort getPointSize();
   public void setPointSize(UnsignedShort pointSize);
   public UnsignedInt getRGBColorRef();
   public void setRGBColorRef(UnsignedInt colorRef);
   public int getScaleFactor();
   public void setScaleFactor(int scaleFactor);
   public UnsignedInt getParentSectionID();
   public void setParentSectionID(UnsignedInt parentSectionID);
   /**
    * The trigger section and trigger object are set with separate calls, like the parent section
    * id.
    */
   public UnsignedInt getTriggerSectionID();
   public void setTriggerSectionID(UnsignedInt triggerSectionID);
   public UnsignedInt getTriggerObjectID();
   public void setTriggerObjectID(UnsignedInt triggerObjectID);
   /**
    * Both counts are plain signed short, so unlike the UnsignedShort fields they can hold negative
    * values.
    */
   public short getMaxColumnHeaderLines();
   public void setMaxColumnHeaderLines(short maxColumnHeaderLines);
   public short getNumOfRowItems();
   public void setNumOfRowItems(short numofrowitems);
   public UnsignedInt getRowDescColObjectID();
   public void setRowDescColObjectID(UnsignedInt id);
   public UnsignedByte getSpaceStyleFlag();
   public void setSpaceStyleFlag(UnsignedByte aFlags);
   public UnsignedShort getLevelOfDetail();
   public void setLevelOfdetail(UnsignedShort aLod);
   public RDARevSign getRevSign();
   public void setRevSign(RDARevSign aSign);
   public RDAPrintZeroRows getPrintZeroRows();
   public void setPrintZeroRows(RDAPrintZeroRows aPzr);
   public UnsignedInt getWizardTemplateID();
   public void setWizardTemplateID(UnsignedInt id);

   /**
    * The kinds of sections; the labels are the texts of the spec XML.
    */
   public static final class RDASectionType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final RDASectionType REPORT_HEADER = new RDASectionType("REPORT_HEADER");
      public static final RDASectionType REPORT_FOOTER = new RDASectionType("REPORT_FOOTER");
      public static final RDASectionType PAGE_HEADER = new RDASectionType("PAGE_HEADER");
      public static final RDASectionType PAGE_FOOTER = new RDASectionType("PAGE_FOOTER");
      public static final RDASectionType GROUP = new RDASectionType("GROUP");
      public static final RDASectionType COLUMNAR = new RDASectionType("COLUMNAR");
      public static final RDASectionType TABULAR = new RDASectionType("TABULAR");
      public static final RDASectionType LABELS = new RDASectionType("LABELS");

      /**
       * Private, so the eight constants above are all this class makes. No number is passed to
       * EnumBase.
       */
      private RDASectionType(String label)
      {
         super(label, RDASectionType.class);
      }

      public static RDASectionType getEnumFromNum(short num)
      {
         return (RDASectionType) EnumBase.getEnumFromNum(RDASectionType.class, num);
      }

      public static RDASectionType getEnumFromLabel(String label)
      {
         return (RDASectionType) EnumBase.getEnumFromLabel(RDASectionType.class, label);
      }
   }

   /**
    * When a section reverses the sign of amounts; the labels are the texts of the spec XML.
    */
   public static final class RDARevSign extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Labels equal the field names here, unlike RDAPrintZeroRows, where they are single letters.
       */
      public static final RDARevSign OFF = new RDARevSign("OFF");
      public static final RDARevSign PLONLY = new RDARevSign("PLONLY");
      public static final RDARevSign BALONLY = new RDARevSign("BALONLY");
      public static final RDARevSign ALL_POS = new RDARevSign("ALL_POS");

      private RDARevSign(String label)
      {
         super(label, RDARevSign.class);
      }

      public static RDARevSign getEnumFromNum(short num)
      {
         return (RDARevSign) EnumBase.getEnumFromNum(RDARevSign.class, num);
      }

      public static RDARevSign getEnumFromLabel(String label)
      {
         return (RDARevSign) EnumBase.getEnumFromLabel(RDARevSign.class, label);
      }
   }

   /**
    * Whether a section prints rows of zero amounts; the labels are the texts of the spec XML.
    */
   public static final class RDAPrintZeroRows extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * The label passed to EnumBase is the letter, not the field name, so getEnumFromLabel is
       * given "Y", "N" or "A".
       */
      public static final RDAPrintZeroRows YES = new RDAPrintZeroRows("Y");
      public static final RDAPrintZeroRows NO = new RDAPrintZeroRows("N");
      public static final RDAPrintZeroRows ALL = new RDAPrintZeroRows("A");

      private RDAPrintZeroRows(String label)
      {
         super(label, RDAPrintZeroRows.class);
      }

      /**
       * Delegates to EnumBase with this class and casts. The result for a number without a
       * constant is whatever EnumBase returns.
       */
      public static RDAPrintZeroRows getEnumFromNum(short num)
      {
         return (RDAPrintZeroRows) EnumBase.getEnumFromNum(RDAPrintZeroRows.class, num);
      }

      /**
       * "YES" is not one of these labels; "Y" is the label YES was built with.
       */
      public static RDAPrintZeroRows getEnumFromLabel(String label)
      {
         return (RDAPrintZeroRows) EnumBase.getEnumFromLabel(RDAPrintZeroRows.class, label);
      }
   }
}
