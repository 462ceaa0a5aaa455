package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * A data item reference: the data dictionary item, its data type and the way it is copied.
 */
public interface IDSItem
{
   public COPYWORD getCopyWord();
   public DataItem getDataItem();
   public NID getDictionaryId();
   /**
    * The display sequence and page order the item for display; both are signed shorts.
    */
   public short getDisplaySequence();
   /**
    * The from and to objects are the two ends of the copy that the copy word describes.
    */
   public DataStructObject getDsObjFrom();
   public void setDsObjFrom(DataStructObject frmObj);
   public DataStructObject getDsObjTo();
   public void setDsObjTo(DataStructObject toObj);
   public UnsignedInt getDsPromptId();
   public UnsignedInt getItemId();
   public short getPage();
   public void setCopyWord(COPYWORD copyWord);
   public void setDataItem(DataItem dataItem);
   public void setDictionaryId(NID dictionaryId);
   public void setDisplaySequence(short dispSeq);
   public void setDsPromptId(UnsignedInt dsPromptId);
   public void setItemId(UnsignedInt itemId);
   public void setPage(short page);

   /**
    * A data dictionary item alias, or a comment, of up to 256 characters.
    */
   public static final class DataItem extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 256;

      /**
       * As in JdeGuidString, the length check is left to FixedLengthString. A text over 256
       * characters fails there.
       */
      public DataItem(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
