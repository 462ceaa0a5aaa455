/*
 * Declares the get/set pairs a back-end implementation exposes for one grid column record: where
 * it sits (grid, sequence and object IDs), its title text, visibility and input, its data item
 * reference, sorting, styles and two flag words. Most values come as getter and setter pairs; the
 * data item reference and the dictionary overrides do not, and are reached through the objects
 * their getters return. SortOrder gives the two sort directions with their spec XML labels.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * A column of a grid control: its data item, title, display and sort order.
 */
public interface IFDAColumn extends IFDARecord
{
   public UnsignedInt getGridId();
   public void setGridId(UnsignedInt val);
   public UnsignedInt getSequenceNumber();
   public void setSequenceNumber(UnsignedInt val);
   public UnsignedInt getObjectId();
   public void setObjectId(UnsignedInt val);
   public boolean getOverrideText();
   public void setOverrideText(boolean b);
   public UnsignedInt getColumnTitleId();
   public void setColumnTitleId(UnsignedInt val);
   public short getNumberOfTextChar();
   public void setNumberOfTextChar(short numChar);
   public UnsignedInt getWindowStyle();
   public void setWindowStyle(UnsignedInt val);
   public boolean getVisible();
   public void setVisible(boolean b);
   public boolean getInputCapable();
   public void setInputCapable(boolean b);
   /**
    * No setter: a copy fills the returned IDBREF in place, as
    * DirectorUtilities.copyDBREFs(column.getDbref(), source) does.
    */
   public IDBREF getDbref();
   public UnsignedShort getSortSequence();
   public void setSortSequence(UnsignedShort val);
   public SortOrder getSortOrder();
   public void setSortOrder(SortOrder val);
   public UnsignedInt getCgStyle();
   public void setCgStyle(UnsignedInt val);
   public UnsignedShort getDisplayStyle();
   public void setDisplayStyle(UnsignedShort val);
   public UnsignedInt getObjectAssocDesc();
   public void setObjectAssocDesc(UnsignedInt val);
   public UnsignedInt getValueText();
   public void setValueText(UnsignedInt val);
   /**
    * No setter: the overrides object is added by createDdOverrides and dropped by
    * removeDdOverrides.
    */
   public IDdOverrides getDdOverrides();
   public void createDdOverrides();
   public void removeDdOverrides();
   public UnsignedInt getFlags();
   public void setFlags(UnsignedInt val);
   public UnsignedInt getMoreFlags();
   public void setMoreFlags(UnsignedInt val);

   /**
    * The sort direction of a column; the labels are the texts of the spec XML.
    */
   public static final class SortOrder extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * The spec XML stores the direction as one letter, so getEnumFromLabel("D") gives
       * DESCENDING.
       */
      public static final SortOrder ASCENDING = new SortOrder("A");
      public static final SortOrder DESCENDING = new SortOrder("D");

      /**
       * Private, so ASCENDING and DESCENDING are the only values.
       */
      private SortOrder(String label)
      {
         super(label, SortOrder.class);
      }

      public static SortOrder getEnumFromNum(short num)
      {
         return (SortOrder) EnumBase.getEnumFromNum(SortOrder.class, num);
      }

      public static SortOrder getEnumFromLabel(String label)
      {
         return (SortOrder) EnumBase.getEnumFromLabel(SortOrder.class, label);
      }
   }
}
