/*
 * Gives read and write access to one object record inside a report section, located by section id,
 * sequence id and object sequence. Besides layout and display values, it links to other records by
 * id: a source section and object, an associate object, and text and column-header text. Two
 * optional parts, a database reference and a log font, are managed by create and remove calls
 * rather than setters. RDAObjectType is the fixed set of object kinds.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * An object of a report section: a constant, a variable, a data item, a line ...
 */
public interface IRDAObject extends IRDARecord
{
   /**
    * Section id and sequence id are UnsignedInt, while the object sequence below is the narrower
    * UnsignedShort.
    */
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt ui);
   public UnsignedInt getSequenceID();
   public void setSequenceID(UnsignedInt ui);
   public UnsignedShort getObjectSequence();
   public void setObjectSequence(UnsignedShort us);
   public UnsignedInt getObjectPropertyFlags();
   public void setObjectPropertyFlags(UnsignedInt ui);
   public RDAObjectType getObjectType();
   public void setObjectType(RDAObjectType type);
   public UnsignedInt getObjectStyleFlags();
   public void setObjectStyleFlags(UnsignedInt ui);
   /**
    * A plain signed short, unlike the unsigned wrappers used for the other numbers here, so a
    * negative value can be stored.
    */
   public short getDBGroup();
   public void setDBGroup(short dbGroup);
   /**
    * Left and top are both UnsignedShort here. IRDARow keeps its coordinates as UnsignedInt, and
    * IRDASection mixes the two.
    */
   public UnsignedShort getLeftCoordinate();
   public void setLeftCoordinate(UnsignedShort us);
   public UnsignedShort getTopCoordinate();
   public void setTopCoordinate(UnsignedShort us);
   public UnsignedShort getObjectWidth();
   public void setObjectWidth(UnsignedShort us);
   public UnsignedShort getObjectHeight();
   public void setObjectHeight(UnsignedShort us);
   public JdeEVDT getDataType();
   public void setDataType(JdeEVDT evdt);
   public UnsignedShort getDispLength();
   public void setDispLength(UnsignedShort us);
   public UnsignedShort getDispDecimals();
   public void setDispDecimals(UnsignedShort us);
   public UnsignedByte getDisplayStyle();
   public void setDisplayStyle(UnsignedByte ub);
   public char getEditCode();
   public void setEditCode(char editCode);
   /**
    * A plain signed int, as in IRDAReport, IRDARow and IRDASection.
    */
   public int getScaleFactor();
   public void setScaleFactor(int scaleFactor);
   public UnsignedInt getTextID();
   public void setTextID(UnsignedInt ui);
   public UnsignedInt getColumnHeaderTextID();
   public void setColumnHeaderTextID(UnsignedInt ui);
   public UnsignedInt getObjectID();
   public void setObjectID(UnsignedInt ui);
   public UnsignedShort getPointSize();
   public void setPointSize(UnsignedShort us);
   public UnsignedInt getRGBColorRef();
   public void setRGBColorRef(UnsignedInt ui);
   public JDEJustify getJustify();
   public void setJustify(JDEJustify justify);
   public RDATotalType getTotalType();
   public void setTotalType(RDATotalType type);
   /**
    * The source section and source object ids each have their own setter, so changing the source
    * means calling both.
    */
   public UnsignedInt getSourceSectionID();
   public void setSourceSectionID(UnsignedInt ui);
   public UnsignedInt getSourceObjectID();
   public void setSourceObjectID(UnsignedInt ui);
   public UnsignedInt getAssociateObjectID();
   public void setAssociateObjectID(UnsignedInt ui);
   /**
    * The database reference has no setter; the object offers createDbRef and removeDbRef in its
    * place.
    */
   public IDBREF getDBRef();
   public void createDbRef();
   public void removeDbRef();
   /**
    * The font follows the same pattern as the database reference: it is added with createLogFont
    * and dropped with removeLogFont rather than set.
    */
   public IJdeLogFont getLogFont();
   public void createLogFont();
   public void removeLogFont();

   /**
    * The kinds of report objects; the labels are the texts of the spec XML.
    */
   public static final class RDAObjectType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final RDAObjectType CONSTANT = new RDAObjectType("CONSTANT");
      public static final RDAObjectType VARIABLE = new RDAObjectType("VARIABLE");
      public static final RDAObjectType PAGENUMBER = new RDAObjectType("PAGENUMBER");
      public static final RDAObjectType SYSTEMDATE = new RDAObjectType("SYSTEMDATE");
      public static final RDAObjectType SYSTEMTIME = new RDAObjectType("SYSTEMTIME");
      public static final RDAObjectType BIT_MAP = new RDAObjectType("BIT_MAP");
      public static final RDAObjectType META_FILE = new RDAObjectType("META_FILE");
      public static final RDAObjectType TEXTVAR = new RDAObjectType("TEXTVAR");
      public static final RDAObjectType DBGROUP = new RDAObjectType("DBGROUP");
      public static final RDAObjectType LINE = new RDAObjectType("LINE");
      public static final RDAObjectType ROW = new RDAObjectType("ROW");
      public static final RDAObjectType CELL = new RDAObjectType("CELL");
      public static final RDAObjectType COMPTITLE = new RDAObjectType("COMPTITLE");
      public static final RDAObjectType VERSTITLE = new RDAObjectType("VERSTITLE");
      public static final RDAObjectType ASSOC_DESC = new RDAObjectType("ASSOC_DESC");
      public static final RDAObjectType TOTAL_PAGES = new RDAObjectType("TOTAL_PAGES");
      public static final RDAObjectType REPIMAGE = new RDAObjectType("REPIMAGE");
      public static final RDAObjectType REPGROUPBOX = new RDAObjectType("REPGROUPBOX");

      /**
       * Private, so the eighteen constants above are the whole set this class makes. No number is
       * passed to EnumBase.
       */
      private RDAObjectType(String label)
      {
         super(label, RDAObjectType.class);
      }

      /**
       * Hands the lookup to EnumBase with this class and casts the result. For a number that no
       * constant has, the result is whatever EnumBase returns.
       */
      public static RDAObjectType getEnumFromNum(short num)
      {
         return (RDAObjectType) EnumBase.getEnumFromNum(RDAObjectType.class, num);
      }

      public static RDAObjectType getEnumFromLabel(String label)
      {
         return (RDAObjectType) EnumBase.getEnumFromLabel(RDAObjectType.class, label);
      }
   }
}
