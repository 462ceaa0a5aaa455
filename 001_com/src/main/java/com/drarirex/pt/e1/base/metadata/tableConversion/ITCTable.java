package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.brivoza.base.util.EnumBase;
import java.util.Collection;

/**
 * A table of a table conversion: its name, sequence, type and formats.
 */
public interface ITCTable
{
   public TableName getTableName();
   public void setTableName(TableName name);
   public int getSequence();
   public void setSequence(int sequence);
   /**
    * Formats are changed through the add and remove reference methods rather than by setting the
    * array.
    */
   public ITCFormat[] getTableFormats();
   public void addTCFormatRef(ITCFormat tcFormat);
   public void removeTCFormatRef(ITCFormat tcFormat);
   public TCTableType getTableType();
   public void setTableType(TCTableType type);
   public Collection getProperties();

   /**
    * The name of a table, up to 255 characters.
    */
   public static final class TableName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Up to 255 characters, whereas ITable.SQLTableName allows only 30.
       */
      public static final int MAX_LENGTH = 255;

      public TableName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The kinds of tables; the labels are the texts of the spec XML, numbered 0.. in this order.
    */
   public static final class TCTableType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Labels differ from the constant names: label lookup needs "E1Table", not
       * "eTCOneWorldTable". No numbers are passed, so numbering is left to EnumBase.
       */
      public static final TCTableType eTCOneWorldTable = new TCTableType("E1Table");
      public static final TCTableType eTCOneWorldView = new TCTableType("E1View");
      public static final TCTableType eTCForeignTable = new TCTableType("ForeignTable");
      public static final TCTableType eTCTextFile = new TCTableType("TextFile");

      private TCTableType(String label)
      {
         super(label, TCTableType.class);
      }

      public static TCTableType getEnumFromNum(short num)
      {
         return (TCTableType) EnumBase.getEnumFromNum(TCTableType.class, num);
      }

      public static TCTableType getEnumFromLabel(String label)
      {
         return (TCTableType) EnumBase.getEnumFromLabel(TCTableType.class, label);
      }
   }
}
