/*
 * Declares the get/set pairs that each back-end spec object implements for one template member,
 * together with two value types those accessors use: IOType, whose four constants are looked up
 * either by stored number or by spec XML label, and FieldName, which passes its 32-character limit
 * to FixedLengthString on construction.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * One member of a data structure template: its item, dictionary alias, field name, direction and place on the page.
 */
public interface IDSTemplateDetail
{
   public UnsignedInt getItemID();
   public void setItemID(UnsignedInt id);
   public short getPageNumber();
   public void setPageNumber(short pageNumber);
   public short getDisplaySequence();
   public void setDisplaySequence(short displaySequence);
   public COPYWORD getCopyWord();
   public void setCopyWord(COPYWORD copyWord);
   public UnsignedInt getDsPromptID();
   public void setDsPromptID(UnsignedInt val);
   public NID getDDAlias();
   public void setDDAlias(NID ddAlias);
   public boolean getRequired();
   public void setRequired(boolean required);
   public IOType getIOType();
   public void setIOType(IOType ioType);
   public FieldName getFieldName();
   public void setFieldName(FieldName fn);
   public UnsignedInt getDsStyle();
   public void setDsStyle(UnsignedInt ui);
   public UnsignedInt getLengthInVersData();
   public void setLengthInVersData(UnsignedInt len);

   /**
    * The direction of a member; numbered 0.. in this order, the labels are the texts of the spec XML.
    */
   public static final class IOType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * By the numbering rule above, UNDEFINED is 0, IN is 1, OUT is 2 and BOTH is 3, so
       * reordering these lines changes what stored numbers mean.
       */
      public static final IOType UNDEFINED = new IOType("UNDEFINED");
      public static final IOType IN = new IOType("IN");
      public static final IOType OUT = new IOType("OUT");
      public static final IOType BOTH = new IOType("BOTH");

      /**
       * Private, so these four constants are the only IOType values.
       */
      private IOType(String label)
      {
         super(label, IOType.class);
      }

      /**
       * For example 2 gives OUT; the cast is needed because EnumBase returns its own type.
       */
      public static IOType getEnumFromNum(short num)
      {
         return (IOType) EnumBase.getEnumFromNum(IOType.class, num);
      }

      /**
       * Matches spec XML text, for example "BOTH" gives BOTH.
       */
      public static IOType getEnumFromLabel(String label)
      {
         return (IOType) EnumBase.getEnumFromLabel(IOType.class, label);
      }
   }

   /**
    * The field name of a member, up to 32 characters.
    */
   public static final class FieldName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * The limit each FieldName hands to FixedLengthString when it is constructed.
       */
      public static final int MAX_LENGTH = 32;

      public FieldName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
