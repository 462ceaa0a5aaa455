/*
 * Writable side of a data dictionary item; it extends IDDDict, so one object answers both the
 * getters and these setters. The setters take typed values (SystemCode, UnsignedShort,
 * FunctionName and the IDdOverrides member types) where the getters return String or int, so
 * callers wrap values before setting them. The data type is set only through setJdeEVDT; no setter
 * takes the int form that getEVDT returns.
 */
package com.drarirex.pt.e1.base.metadata.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.types.FixedLengthString;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

/**
 * Sets the attributes of a data dictionary item; DictionaryDirector copies an IDDDict through it.
 */
public interface IDDictSetter extends IDDDict
{
   public void setDictName(NID dict);
   /**
    * Takes a DDLongName, bounded to 40 characters, while getLongname returns a String.
    */
   public void setLongname(DDLongName longname);
   public void setSystemCode(SystemCode systemCode);
   public void setJdeEVDT(JdeEVDT evdt);
   /**
    * Length takes a plain int, unlike the decimals and next number setters, which take
    * UnsignedShort.
    */
   public void setLength(int length);
   public void setDecimals(UnsignedShort decimals);
   public void setDispDecimals(UnsignedShort dispDecimals);
   public void setSearchFormName(NID searchName);
   public void setNextNumberIndex(UnsignedShort nextNumberIndex);
   public void setNextNumberSystem(SystemCode nextNumberSystem);
   public void setUpperCase(boolean isUpperCase);
   public void setAllowsBlank(boolean allowsBlank);
   public void setDefaultValue(IDdOverrides.DefaultValue defaultValue);
   public void setEditRule(IDdOverrides.EditRule editRule);
   public void setEditParm1(IDdOverrides.EditParm editParm1);
   public void setEditParm2(IDdOverrides.EditParm editParm2);
   public void setEditRuleBFName(FunctionName editRuleBFName);
   public void setDisplayRule(IDdOverrides.DispRule displayRule);
   public void setDisplayParm(IDdOverrides.DispParm displayParm);
   public void setDisplayRuleBFName(FunctionName displayRuleBFName);
   public void setCanHaveSecurity(boolean canHaveSecurity);
   public void setType(char type);
   public void setClass400(NID class400);
   public void setGlossaryClass(char glossaryClass);
   public void setErrorLevel(char errorLevel);
   public void setControlType(short controlType);
   public void setCurrency(boolean isCurrency);

   /**
    * The long name (description) of a data dictionary item, up to 40 characters.
    */
   public static final class DDLongName extends FixedLengthString
   {
      private static final long serialVersionUID = 1L;

      /**
       * Passed to FixedLengthString as the fixed length of every DDLongName.
       */
      public static final int MAX_LENGTH = 40;

      public DDLongName(String value)
      {
         super(MAX_LENGTH, value);
      }
   }
}
