/*
 * Gives read and write access to one sort record. It holds the section and object ids of the
 * sorted column, an RDASortOrder direction, a parent object id with an optional parent database
 * reference, and sort flags. RDASortOrder is a two-value EnumBase set.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A sort record: a column a section sorts on and the direction.
 */
public interface IRDASort extends IRDARecord
{
   public UnsignedInt getSectionID();
   public void setSectionID(UnsignedInt aId);
   public UnsignedInt getObjectID();
   public void setObjectID(UnsignedInt aId);
   public RDASortOrder getSortOrder();
   public void setSortOrder(RDASortOrder aOrder);
   /**
    * There is no setter; the parent reference is added with createParentDbRef and dropped with
    * removeParentDbRef.
    */
   public IDBREF getParentDBRef();
   public void createParentDbRef();
   public void removeParentDbRef();
   public UnsignedInt getParentObjectID();
   public void setParentObjectID(UnsignedInt parentId);
   public UnsignedInt getSortPropertyFlags();
   public void setSortPropertyFlags(UnsignedInt flags);

   /**
    * The sort direction; the labels are the texts of the spec XML.
    */
   public static final class RDASortOrder extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * The labels are the letters "A" and "D", not the field names, so a lookup by label takes
       * those letters.
       */
      public static final RDASortOrder ASCENDING = new RDASortOrder("A");
      public static final RDASortOrder DESCENDING = new RDASortOrder("D");

      private RDASortOrder(String label)
      {
         super(label, RDASortOrder.class);
      }

      public static RDASortOrder getEnumFromNum(short num)
      {
         return (RDASortOrder) EnumBase.getEnumFromNum(RDASortOrder.class, num);
      }

      public static RDASortOrder getEnumFromLabel(String label)
      {
         return (RDASortOrder) EnumBase.getEnumFromLabel(RDASortOrder.class, label);
      }
   }
}
