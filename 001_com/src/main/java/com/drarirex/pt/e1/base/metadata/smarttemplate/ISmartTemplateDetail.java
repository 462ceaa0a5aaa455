/*
 * Describes one smart field template parameter through paired setters and getters, plus three
 * nested value types: the enum naming where the parameter's value comes from, and two
 * length-capped strings, one for a literal and one for a data item or comment. Numeric parts
 * travel as UnsignedInt and names as NID, so callers wrap raw values before setting them. Both
 * string types inherit the checks of FixedLengthString, so a value over 256 characters is rejected
 * when the wrapper is built, before any setter runs.
 */
package com.drarirex.pt.e1.base.metadata.smarttemplate;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * One parameter of a smart field template: where the value of the parameter comes from (a
 * literal, a table, a processing option, a system value, ...) and the data item it fills.
 */
public interface ISmartTemplateDetail
{
   /**
    * Sequence numbers are passed as UnsignedInt rather than int;
    * DataTypeUtilities.unsignedIntToLong turns a null one into 0 when a plain value is needed.
    */
   public void setSequenceNumber(UnsignedInt uSequenceNumber);

   public UnsignedInt getSequenceNumber();

   public void setRequiredParameterFieldFlag(boolean bRequiredParameterFieldFlag);

   public boolean getRequiredParameterFieldFlag();

   public void setDataDictionaryAlias(NID szDDAlias);

   public NID getDataDictionaryAlias();

   public void setReturnValueFlag(boolean bReturnValueFlag);

   public boolean getReturnValueFlag();

   public void setSmartTemplateType(SmartFieldsParamType nSmartTemplateType);

   public SmartFieldsParamType getSmartTemplateType();

   public void setLiteral(Literal szLiteral);

   public Literal getLiteral();

   public void setTableName(NID szTableName);

   public NID getTableName();

   public void setNamedMappingDDAlias(NID szNamedMappingDDAlias);

   public NID getNamedMappingDDAlias();

   /**
    * One field carries either a data structure alias or a comment; nothing in the DataItem type
    * tells the two apart.
    */
   public void setDataStructureDDAliasOrComment(DataItem szDataStructureDDAliasOrComment);

   public DataItem getDataStructureDDAliasOrComment();

   public void setSystemValue(UnsignedInt uSystemValue);

   public UnsignedInt getSystemValue();

   /**
    * Where the value of a smart field parameter comes from; the labels are those of the spec XML.
    */
   public static final class SmartFieldsParamType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final SmartFieldsParamType SMRT_LITERAL = new SmartFieldsParamType("SMRT_LITERAL");
      public static final SmartFieldsParamType SMRT_TABLE = new SmartFieldsParamType("SMRT_TABLE");
      public static final SmartFieldsParamType SMRT_PO = new SmartFieldsParamType("SMRT_PO");
      public static final SmartFieldsParamType SMRT_PROMPT_LIT = new SmartFieldsParamType("SMRT_PROMPT_LIT");
      public static final SmartFieldsParamType SMRT_SYSVAL = new SmartFieldsParamType("SMRT_SYSVAL");
      public static final SmartFieldsParamType SMRT_PORI = new SmartFieldsParamType("SMRT_PORI");
      public static final SmartFieldsParamType SMRT_RV = new SmartFieldsParamType("SMRT_RV");
      public static final SmartFieldsParamType SMRT_RC = new SmartFieldsParamType("SMRT_RC");
      public static final SmartFieldsParamType SMRT_PROMPT_RV = new SmartFieldsParamType("SMRT_PROMPT_RV");
      public static final SmartFieldsParamType SMRT_TABLE_PC = new SmartFieldsParamType("SMRT_TABLE_PC");
      public static final SmartFieldsParamType SMRT_DD_PV = new SmartFieldsParamType("SMRT_DD_PV");
      public static final SmartFieldsParamType SMRT_PROMPT_PV = new SmartFieldsParamType("SMRT_PROMPT_PV");

      /**
       * No number is passed, so EnumBase gives each of the twelve constants its number.
       */
      private SmartFieldsParamType(String label)
      {
         super(label, SmartFieldsParamType.class);
      }

      public static SmartFieldsParamType getEnumFromNum(short num)
      {
         return (SmartFieldsParamType) EnumBase.getEnumFromNum(SmartFieldsParamType.class, num);
      }

      public static SmartFieldsParamType getEnumFromLabel(String label)
      {
         return (SmartFieldsParamType) EnumBase.getEnumFromLabel(SmartFieldsParamType.class, label);
      }
   }

   /**
    * The literal value of a parameter.
    */
   public static final class Literal extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Literal and DataItem share the 256 cap, yet equal text in the two types is not equal,
       * because FixedLengthString.equals requires the same class.
       */
      public static final int MAX_LENGTH = 256;

      /**
       * A null value reaches FixedLengthString unchanged and so throws IllegalArgumentException,
       * unlike DataItem.
       */
      public Literal(String value)
      {
         super(MAX_LENGTH, value);
      }
   }

   /**
    * The data structure alias a parameter fills, or a comment; no value reads as empty.
    */
   public static final class DataItem extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      public static final int MAX_LENGTH = 256;

      public DataItem(String value)
      {
         // Null is replaced by the empty string before the length check, so DataItem never throws
         // for null; a 257-character value still throws from FixedLengthString.
         super(MAX_LENGTH, (null == value) ? "" : value);
      }
   }
}
