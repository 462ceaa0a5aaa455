/*
 * Describes one column of a table conversion format through getter and setter pairs over typed
 * values: a length-capped name, an EVDT data type, unsigned sizes and offset, and a C driver type
 * from the nested enum. The database reference is read-only here, with no setter. Properties come
 * back as a raw Collection whose element type the interface does not state.
 */
package com.drarirex.pt.e1.base.metadata.tableConversion;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * A column of a table conversion format: its name, data item, data type, C driver type and UDC.
 */
public interface ITCColumn
{
   public ColumnName getName();
   public void setName(ColumnName name);
   /**
    * Sequence is a plain int, while length, offset and driver type size use UnsignedInt.
    */
   public int getSequence();
   public void setSequence(int sequence);
   public IDBREF getDBRef();
   public JdeEVDT getDataType();
   public void setDataType(JdeEVDT type);
   public UnsignedInt getDataItemLength();
   public void setDataItemLength(UnsignedInt length);
   public UnsignedInt getOffset();
   public void setOffset(UnsignedInt offset);
   public JDEDB_C_TYPES getCDriverType();
   public void setCDriverType(JDEDB_C_TYPES type);
   public UnsignedInt getCDriverTypeSize();
   public void setCDriverTypeSize(UnsignedInt size);
   public Collection getProperties();

   /**
    * The name of a column, up to 255 characters.
    */
   public static final class ColumnName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 255;

      /**
       * Throws IllegalArgumentException from FixedLengthString for null or for more than 255
       * characters; exactly 255 is accepted.
       */
      public ColumnName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The C data types of the database driver; the labels are the texts of the spec XML, numbered 0.. in this order.
    */
   public static final class JDEDB_C_TYPES extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * If numbers follow declaration order as the class comment states, JDEDB_C_DOUBLE is 0,
       * JDEDB_C_CHAR is 5 and JDEDB_C_INVALID is 12, so inserting or moving a constant would
       * renumber every one after it.
       */
      public static final JDEDB_C_TYPES JDEDB_C_DOUBLE = new JDEDB_C_TYPES("JDEDB_C_DOUBLE");
      public static final JDEDB_C_TYPES JDEDB_C_LONG = new JDEDB_C_TYPES("JDEDB_C_LONG");
      public static final JDEDB_C_TYPES JDEDB_C_ULONG = new JDEDB_C_TYPES("JDEDB_C_ULONG");
      public static final JDEDB_C_TYPES JDEDB_C_SHORT = new JDEDB_C_TYPES("JDEDB_C_SHORT");
      public static final JDEDB_C_TYPES JDEDB_C_USHORT = new JDEDB_C_TYPES("JDEDB_C_USHORT");
      public static final JDEDB_C_TYPES JDEDB_C_CHAR = new JDEDB_C_TYPES("JDEDB_C_CHAR");
      public static final JDEDB_C_TYPES JDEDB_C_BINARY = new JDEDB_C_TYPES("JDEDB_C_BINARY");
      public static final JDEDB_C_TYPES JDEDB_C_DATETIME = new JDEDB_C_TYPES("JDEDB_C_DATETIME");
      public static final JDEDB_C_TYPES JDEDB_C_VARCHAR = new JDEDB_C_TYPES("JDEDB_C_VARCHAR");
      public static final JDEDB_C_TYPES JDEDB_C_VARBINARY = new JDEDB_C_TYPES("JDEDB_C_VARBINARY");
      public static final JDEDB_C_TYPES JDEDB_C_LONGVARCHAR = new JDEDB_C_TYPES("JDEDB_C_LONGVARCHAR");
      public static final JDEDB_C_TYPES JDEDB_C_LONGVARBINARY = new JDEDB_C_TYPES("JDEDB_C_LONGVARBINARY");
      public static final JDEDB_C_TYPES JDEDB_C_INVALID = new JDEDB_C_TYPES("JDEDB_C_INVALID");

      /**
       * No number is passed, so the number comes from EnumBase rather than from this file.
       */
      private JDEDB_C_TYPES(String label)
      {
         super(label, JDEDB_C_TYPES.class);
      }

      /**
       * Delegates to EnumBase with this class and casts back; what it returns for a number with no
       * constant depends on EnumBase.
       */
      public static JDEDB_C_TYPES getEnumFromNum(short num)
      {
         return (JDEDB_C_TYPES) EnumBase.getEnumFromNum(JDEDB_C_TYPES.class, num);
      }

      public static JDEDB_C_TYPES getEnumFromLabel(String label)
      {
         return (JDEDB_C_TYPES) EnumBase.getEnumFromLabel(JDEDB_C_TYPES.class, label);
      }
   }
}
