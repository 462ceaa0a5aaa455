/*
 * Read-only view of one data dictionary item's attributes, as plain values (String, int, char,
 * boolean); IDDictSetter extends it with the matching setters. Descriptions and control texts take
 * a language argument.
 */
package com.drarirex.pt.e1.base.metadata.dictionary;

import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * A data dictionary item: its name, descriptions, data type, size, display and edit rules, next numbers and flags.
 */
public interface IDDDict
{
   public NID getDictName();
   public String getLongname();
   public String getSystemCode();
   /**
    * The data type comes in two forms: an int here and a JdeEVDT from getJdeEVDT.
    */
   public int getEVDT();
   public JdeEVDT getJdeEVDT();
   public int getLength();
   public int getDecimals();
   public int getDispDecimals();
   public NID getSearchFormName();
   public int getNextNumberIndex();
   public String getNextNumberSystem();
   public boolean isUpperCase();
   public boolean allowsBlank();
   public String getDefaultValue();
   public String getEditRule();
   public String getEditParm1();
   public String getEditParm2();
   public String getEditRuleBFName();
   public String getDisplayRule();
   public String getDisplayParm();
   public String getDisplayRuleBFName();
   public boolean canHaveSecurity();
   public char getType();
   public NID getClass400();
   public char getGlossaryClass();
   public char getErrorLevel();
   public short getControlType();
   public String getDescription(String userLang);
   public boolean isCurrency();
   public String getControlText(String language, String syr, int RowOrColumn);
   /**
    * Same as the three-argument form, plus a bDefaultLookup flag.
    */
   public String getControlText(String language, String syr, int RowOrColumn, boolean bDefaultLookup);
}

