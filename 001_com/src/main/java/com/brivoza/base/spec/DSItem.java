package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * One item of a data structure template (DSTemplate2): its id, data dictionary item, name in the
 * structure, type, length, whether it is input, output or both, its display sequence and whether
 * it is required.
 */
public class DSItem implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** Id of the item in its structure. */
   public int idItem;

   /** Name of the data dictionary item. */
   public String szDict;

   /** Name of the item in the structure. */
   public String szDataItem;

   /** Data dictionary type of the item. */
   public int dataType;

   /** Length of the item. */
   public int length;

   /** Input (1), output (2) or both (3). */
   public int ioType;

   /** Sequence of the item on a prompt or form. */
   public int displaySequence;

   /** True when a value must be passed. */
   public boolean requiredFlag;

   /**
    * Fields start at 0, null and false. Callers fill in the public fields directly.
    */
   public DSItem()
   {
   }

   public int getDisplaySequence()
   {
      return displaySequence;
   }

   public int getDataType()
   {
      return dataType;
   }

   public String getDataItemName()
   {
      return szDataItem;
   }

   public boolean getRequiredFlag()
   {
      return requiredFlag;
   }

   public int getLength()
   {
      return length;
   }

   public String toString()
   {
      // For example, "3 | AN8 | mnAddressNumber | 9 | 8". The I/O type, the sequence and the
      // required flag are left out.
      return idItem + " | " + szDict + " | " + szDataItem + " | " + dataType + " | " + length;
   }
}
