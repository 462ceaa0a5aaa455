/*
 * Describes where a report section writes its output, located by section and object ids. The
 * target is either a table named by an NID or a flat file at a path, and an RDAOperation tells
 * which kind of write is done. RDAOperation is a fixed EnumBase set whose two lookups delegate to
 * EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A destination record: the table a report writes to and how.
 */
public interface IRDADestination extends IRDARecord
{
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt ui);
   public UnsignedInt getObjectID();
   public void setObjectID(UnsignedInt ui);
   /**
    * The flag, the table name and the path are set through separate calls. A caller switching a
    * destination to a flat file therefore sets both the flag and the path.
    */
   public boolean isFlatFile();
   public void setFlatFile(boolean flatFile);
   public NID getTableName();
   public void setTableName(NID nid);
   public RDAOperation getOperationID();
   public void setOperationID(RDAOperation operation);
   public String getFlatFilePath();
   public void setFlatFilePath(String path);

   /**
    * How a report writes to its destination table; the labels are the texts of the spec XML.
    */
   public static final class RDAOperation extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final RDAOperation INSERT_ONLY = new RDAOperation("INSERT_ONLY");
      public static final RDAOperation UPDATE_ONLY = new RDAOperation("UPDATE_ONLY");
      public static final RDAOperation INSERT_OR_UPDATE = new RDAOperation("INSERT_OR_UPDATE");
      public static final RDAOperation DELETE_ONLY = new RDAOperation("DELETE_ONLY");

      /**
       * No number is passed to EnumBase, and each label is the same text as its field name.
       */
      private RDAOperation(String label)
      {
         super(label, RDAOperation.class);
      }

      public static RDAOperation getEnumFromNum(short num)
      {
         return (RDAOperation) EnumBase.getEnumFromNum(RDAOperation.class, num);
      }

      public static RDAOperation getEnumFromLabel(String label)
      {
         return (RDAOperation) EnumBase.getEnumFromLabel(RDAOperation.class, label);
      }
   }
}
