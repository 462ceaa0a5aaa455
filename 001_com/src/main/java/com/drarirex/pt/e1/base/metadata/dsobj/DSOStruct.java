package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.EnumBase;
import java.util.Collection;

/**
 * This is the interface for the data structure object Struct (DSOStruct).
 */
public interface DSOStruct extends DataStructObject
{
   /**
    * A raw Collection, so elements need a cast, and what they are depends on getStructType.
    */
   public Collection getObjects();
   public DSOStruct.StructType getStructType();
   public void setStructType(DSOStruct.StructType structType);
   /**
    * A single nested object, held apart from the collection returned by getObjects.
    */
   public DataStructObject getDSObject();
   public void setDSObject(DataStructObject dsobject);
   public DataStructObject.DataStructObjectRecordType getDSOType();

   /**
    * The kind of a struct; it decides what the struct holds (data structure objects, GBR parameters or ER parameters).
    */
   public static final class StructType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Numbering starts at 1, and getEnumFromNum maps the stored number back to a constant.
       */
      public static final StructType TXTSUBST = new StructType("TXTSUBST", (short) 1);
      public static final StructType DSMAPPING = new StructType("DSMAPPING", (short) 2);
      public static final StructType GTCHARACTERIZATION = new StructType("GTCHARACTERIZATION", (short) 3);
      public static final StructType STRUCT_RECIPIENT = new StructType("STRUCT_RECIPIENT", (short) 4);

      private StructType(String label, short num)
      {
         super(label, StructType.class, num);
      }

      public static StructType getEnumFromNum(short num)
      {
         return (StructType) EnumBase.getEnumFromNum(StructType.class, num);
      }

      public static StructType getEnumFromLabel(String label)
      {
         return (StructType) EnumBase.getEnumFromLabel(StructType.class, label);
      }
   }
}
