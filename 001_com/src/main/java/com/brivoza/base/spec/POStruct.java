/*
 * A serializable holder whose two fields start null and are filled only through its setters; the
 * getters hand back the stored values as they are.
 */
package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * The data structure of processing options: its name and the ids of its items.
 */
public class POStruct implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String mDataStructureName;
   private Long[] mIdItems;

   public POStruct()
   {
   }

   public String getDataStructureName()
   {
      return mDataStructureName;
   }

   public void setDataStructureName(String dataStructureName)
   {
      mDataStructureName = dataStructureName;
   }

   public Long[] getIdItems()
   {
      return mIdItems;
   }

   /**
    * The array is kept, not copied, so later changes a caller makes to it show through getIdItems.
    */
   public void setIdItems(Long[] idItems)
   {
      mIdItems = idItems;
   }

   public String toString()
   {
      return "POStruct[" + mDataStructureName + "]";
   }
}
