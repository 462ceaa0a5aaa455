/*
 * Declares an event rule record that runs a table IO operation. The Operations value picks the
 * action, getDsFileIO gives the table or view object and getIndexId the index. getGBRParams
 * returns the parameter mappings. Operations converts between the numbers and labels stored in
 * specs.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * A table (file) IO record: the operation, the table or view and the parameter mapping.
 */
public interface IGBRFileIOOperation extends IGBRRecord
{
   public DSOFileIO getDsFileIO();
   public UnsignedInt getFlagWord();
   /**
    * Returns a raw Collection, so the interface does not fix the element type and callers must
    * cast.
    */
   public Collection getGBRParams();
   public UnsignedInt getIndexId();
   public Operations getOperation();
   public void setFlagWord(UnsignedInt flagWord);
   public void setIndexId(UnsignedInt index);
   public void setOperation(Operations in);

   /**
    * The table IO operations; the labels are the texts of the spec XML, numbered 1.. in this order.
    */
   public static final class Operations extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Unlike the form enums, these constants carry explicit numbers, so OPEN is 1 and
       * GET_ERROR_DATA is 12. No constant here has the number 0.
       */
      public static final Operations OPEN = new Operations("OPEN", (short) 1);
      public static final Operations CLOSE = new Operations("CLOSE", (short) 2);
      public static final Operations SELECT = new Operations("SELECT", (short) 3);
      public static final Operations FETCH_NEXT = new Operations("FETCH_NEXT", (short) 4);
      public static final Operations INSERT = new Operations("INSERT", (short) 5);
      public static final Operations UPDATE = new Operations("UPDATE", (short) 6);
      public static final Operations DELETE = new Operations("DELETE", (short) 7);
      public static final Operations FETCH_SINGLE = new Operations("FETCH_SINGLE", (short) 8);
      public static final Operations SELECT_ALL = new Operations("SELECT_ALL", (short) 9);
      public static final Operations OPENHANDLE = new Operations("OPENHANDLE", (short) 10);
      public static final Operations FLUSH_BUFFER = new Operations("FLUSH_BUFFER", (short) 11);
      public static final Operations GET_ERROR_DATA = new Operations("GET_ERROR_DATA", (short) 12);

      /**
       * Because the number is passed in, reordering the declarations changes nothing. Each
       * constant's literal, however, must stay as stored.
       */
      private Operations(String label, short num)
      {
         super(label, Operations.class, num);
      }

      /**
       * The value 4, for example, gives FETCH_NEXT. The cast holds because the lookup is keyed on
       * Operations.class.
       */
      public static Operations getEnumFromNum(short num)
      {
         return (Operations) EnumBase.getEnumFromNum(Operations.class, num);
      }

      /**
       * Each label equals its field name, so the text "FETCH_SINGLE" gives FETCH_SINGLE.
       */
      public static Operations getEnumFromLabel(String label)
      {
         return (Operations) EnumBase.getEnumFromLabel(Operations.class, label);
      }
   }
}
