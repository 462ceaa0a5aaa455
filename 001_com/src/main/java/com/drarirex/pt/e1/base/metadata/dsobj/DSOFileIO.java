package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * This is the interface for the data structure object File IO (DSOFileIO).
 */
public interface DSOFileIO extends DataStructObject
{
   /**
    * The type tells whether getName names a table, a view or a handle.
    */
   public DSOFileIO.FileIOType getType();
   public void setType(DSOFileIO.FileIOType type);
   public NID getName();
   public void setName(NID name);
   public DataStructObject.DataStructObjectRecordType getDSOType();

   /**
    * What a file IO operation works on; the labels are the texts of the spec XML.
    */
   public static final class FileIOType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Numbering starts at 0 here, unlike StructType and POTextType, which start at 1.
       */
      public static final FileIOType TABLE = new FileIOType("Table", (short) 0);
      public static final FileIOType VIEW = new FileIOType("View", (short) 1);
      public static final FileIOType HANDLE = new FileIOType("Handle", (short) 2);

      private FileIOType(String label, short num)
      {
         super(label, FileIOType.class, num);
      }

      public static FileIOType getEnumFromNum(short num)
      {
         return (FileIOType) EnumBase.getEnumFromNum(FileIOType.class, num);
      }

      /**
       * Takes the spec XML text, not the constant name: "View" gives VIEW.
       */
      public static FileIOType getEnumFromLabel(String label)
      {
         return (FileIOType) EnumBase.getEnumFromLabel(FileIOType.class, label);
      }
   }
}
