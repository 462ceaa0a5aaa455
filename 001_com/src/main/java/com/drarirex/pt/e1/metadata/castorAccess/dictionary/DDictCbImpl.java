/*
 * Adapts a Castor-generated DataItem to the IDDictSetter interface, so that data dictionary item
 * properties can be read and written as typed values. Getters read the wrapped item and turn
 * absent values into defaults: null strings become empty, null or empty single-character fields
 * become a space, and a missing EVDType becomes JdeEVDT.NoType. Setters do the reverse, storing
 * empty strings, zero numbers, false flags and blank characters as absent optional elements so the
 * generated object stays within its schema. The wrapped DataItem is the only state; it is either
 * created fresh or supplied by the caller and changed in place.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dictionary;

import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DataItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DDictCbImpl implements IDDictSetter {
   /**
    * Getters and setters read and write this object directly, so a change shows up in any other
    * holder of the same DataItem.
    */
   private DataItem mCastorDataItem;

   public DDictCbImpl() {
      mCastorDataItem = new DataItem();
   }

   /**
    * The given item is stored as is, not copied, so later setter calls change the caller's object;
    * a null item makes every later accessor call throw NullPointerException.
    */
   public DDictCbImpl(DataItem item) {
      mCastorDataItem = item;
   }

   public NID getDictName() {
      return new NID(mCastorDataItem.getAlias());
   }

   public String getLongname() {
      return mCastorDataItem.getLongName();
   }

   /**
    * Maps null to an empty string, so the getters that use it never return null; this pairs with
    * setters that store empty strings as null, so "" written comes back as "".
    */
   private static String getValidString(String text) {
      if (null == text) return "";
      return text;
   }

   public String getSystemCode() {
      return getValidString(mCastorDataItem.getSystemCode());
   }

   /**
    * Numeric form of getJdeEVDT, so an absent type gives NoType's number instead of failing on a
    * null.
    */
   public int getEVDT() {
      return getJdeEVDT().toInt();
   }

   public JdeEVDT getJdeEVDT() {
      //NoType is stored as an absent element
      if (mCastorDataItem.getEVDType() == null) {
         return JdeEVDT.NoType;
      }
      // Otherwise the Castor enum's string form is looked up as a JdeEVDT label; setJdeEVDT writes
      // the same string through EVDT.fromValue, so a type read back matches the one written.
      return JdeEVDT.getEnumFromLabel(mCastorDataItem.getEVDType().toString());
   }

   public int getLength() {
      return mCastorDataItem.getLength();
   }

   public int getDecimals() {
      return mCastorDataItem.getDecimals();
   }

   public int getDispDecimals() {
      return mCastorDataItem.getDisplayDecimals();
   }

   public NID getSearchFormName() {
      return NID.createNIDNoThrow(mCastorDataItem.getSearchFormID());
   }

   public int getNextNumberIndex() {
      return mCastorDataItem.getNextNumberIndex();
   }

   public String getNextNumberSystem() {
      return getValidString(mCastorDataItem.getNextNumberSystemCode());
   }

   public boolean isUpperCase() {
      return mCastorDataItem.getUpperCaseOnly();
   }

   public boolean allowsBlank() {
      return mCastorDataItem.getAllowsBlank();
   }

   public String getDefaultValue() {
      return getValidString(mCastorDataItem.getDefaultValue());
   }

   public String getEditRule() {
      return getValidString(mCastorDataItem.getEditRule());
   }

   public String getEditParm1() {
      return getValidString(mCastorDataItem.getEditParm1());
   }

   public String getEditParm2() {
      return getValidString(mCastorDataItem.getEditParm2());
   }

   public String getEditRuleBFName() {
      return getValidString(mCastorDataItem.getEditRuleFunction());
   }

   public String getDisplayRule() {
      return getValidString(mCastorDataItem.getDisplayRule());
   }

   public String getDisplayParm() {
      return getValidString(mCastorDataItem.getDisplayParm());
   }

   public String getDisplayRuleBFName() {
      return getValidString(mCastorDataItem.getDisplayRuleFunction());
   }

   public boolean canHaveSecurity() {
      return mCastorDataItem.getCanHaveSecurity();
   }

   /**
    * A null or empty stored type reads back as a space, and a longer string gives only its first
    * character; see getValidChar.
    */
   public char getType() {
      return getValidChar(mCastorDataItem.getType());
   }

   public NID getClass400() {
      return NID.createNIDNoThrow(mCastorDataItem.getAS400Class());
   }

   public char getGlossaryClass() {
      return getValidChar(mCastorDataItem.getGlossaryClass());
   }

   public char getErrorLevel() {
      return getValidChar(mCastorDataItem.getErrorLevel());
   }

   /**
    * Takes only the first character, so "AB" yields 'A' while null and "" both yield a space; the
    * single-character setters below pair with this by writing exactly one character.
    */
   private static char getValidChar(String text) {
      char result = ' ';
      if ((null != text) && (text.length() > 0)) {
         result = text.charAt(0);
      }
      return result;
   }

   public short getControlType() {
      return mCastorDataItem.getControlType();
   }

   private static final String UNSUPPORTED_OP_STR = "Need to implement database access to support this method.";

   public String getDescription(String rtName) {
      throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
   }

   public boolean isCurrency() {
      return mCastorDataItem.getIsCurrency();
   }

   public String getControlText(String rtName, String defaultText, int ctlType) {
      throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
   }

   public String getControlText(String rtName, String defaultText, int ctlType, boolean returnZeroIndex) {
      throw new UnsupportedOperationException(UNSUPPORTED_OP_STR);
   }

   /**
    * Null is rejected because the alias is written from the NID's string form.
    */
   public void setDictName(NID dict) {
      if (null == dict) throw new IllegalArgumentException("dict cannot be null");
      mCastorDataItem.setAlias(dict.toString());

   }

   public void setLongname(IDDictSetter.DDLongName longname) {
      if (null == longname) throw new IllegalArgumentException("name cannot be null");
      mCastorDataItem.setLongName(longname.toString());
   }

   /**
    * Null and empty codes both clear the element, and getSystemCode then reads back "" through
    * getValidString.
    */
   public void setSystemCode(SystemCode systemCode) {
      String code = null;
      if ((systemCode != null) && (systemCode.toString().length() > 0)) {
         code = systemCode.toString();
      }
      mCastorDataItem.setSystemCode(code);
   }

   /**
    * Null is rejected; NoType is written as an absent element to match the null check in
    * getJdeEVDT, and any other type goes through EVDT.fromValue with its string form.
    */
   public void setJdeEVDT(JdeEVDT evdt) {
      if (null == evdt) throw new IllegalArgumentException("evdt cannot be null");

      if (evdt == JdeEVDT.NoType) {
         mCastorDataItem.setEVDType(null);
      } else {
         mCastorDataItem.setEVDType(EVDT.fromValue(evdt.toString()));
      }
   }

   public void setLength(int length) {
      mCastorDataItem.setLength(length);
   }

   /**
    * The value is set first and the element is then deleted for zero, so a zero leaves the
    * optional element absent while any other value, such as 2, stays set; the argument must not be
    * null, since toInt is called on it.
    */
   public void setDecimals(UnsignedShort decimals) {
      mCastorDataItem.setDecimals(decimals.toInt());

      //obey the schema restriction to not have a 0 for an optional elem
      if (0 == decimals.toInt()) {
         mCastorDataItem.deleteDecimals();
      }
   }

   /**
    * Follows the same zero-means-absent rule as setDecimals and likewise needs a non-null
    * argument.
    */
   public void setDispDecimals(UnsignedShort dispDecimals) {
      mCastorDataItem.setDisplayDecimals(dispDecimals.toInt());

      //obey the schema restriction to not have a 0 for an optional elem
      if (0 == dispDecimals.toInt()) {
         mCastorDataItem.deleteDisplayDecimals();
      }
   }

   /**
    * Null clears the search form ID; a non-null NID is stored as its string form.
    */
   public void setSearchFormName(NID searchName) {
      String nidString = null;
      if (searchName != null) {
         nidString = searchName.toString();
      }
      mCastorDataItem.setSearchFormID(nidString);
   }

   /**
    * A zero index drops the optional element, as in setDecimals.
    */
   public void setNextNumberIndex(UnsignedShort nextNumberIndex) {
      mCastorDataItem.setNextNumberIndex(nextNumberIndex.toInt());

      //obey the schema restriction to not have a 0 for an optional elem
      if (nextNumberIndex.toInt() == 0) {
         mCastorDataItem.deleteNextNumberIndex();
      }
   }

   /**
    * The argument must not be null; an empty code is stored as null, so getNextNumberSystem reads
    * back "".
    */
   public void setNextNumberSystem(SystemCode nextNumberSystem) {
      String val = nextNumberSystem.toString();

      //an empty optional elem is left out
      if (val.length() == 0) {
         val = null;
      }

      mCastorDataItem.setNextNumberSystemCode(val);
   }

   /**
    * False is stored as an absent element rather than as an explicit false, so only true leaves
    * the flag present in the item.
    */
   public void setUpperCase(boolean isUpperCase) {
      mCastorDataItem.setUpperCaseOnly(isUpperCase);
      if (!isUpperCase) {
         mCastorDataItem.deleteUpperCaseOnly();
      }
   }

   /**
    * False leaves the element absent, as in setUpperCase.
    */
   public void setAllowsBlank(boolean allowsBlank) {
      mCastorDataItem.setAllowsBlank(allowsBlank);
      if (!allowsBlank) {
         mCastorDataItem.deleteAllowsBlank();
      }
   }

   /**
    * Empty text becomes null so the optional element is dropped, and getDefaultValue maps it back
    * to "". The edit and display rule setters below follow the same pattern, and each of them
    * needs a non-null argument because toString is called on it.
    */
   public void setDefaultValue(IDdOverrides.DefaultValue defaultValue) {
      String val = defaultValue.toString();
      if (val.length() == 0) {
         val = null;
      }        
      mCastorDataItem.setDefaultValue(val);
   }

   public void setEditRule(IDdOverrides.EditRule editRule) {
      String val = editRule.toString();
      //an empty optional elem is left out
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setEditRule(val);
   }

   public void setEditParm1(IDdOverrides.EditParm editParm1) {
      String val = editParm1.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setEditParm1(val);
   }

   public void setEditParm2(IDdOverrides.EditParm editParm2) {
      String val = editParm2.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setEditParm2(val);
   }

   public void setEditRuleBFName(FunctionName editRuleBFName) {
      String val = editRuleBFName.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setEditRuleFunction(val);
   }

   public void setDisplayRule(IDdOverrides.DispRule displayRule) {
      String val = displayRule.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setDisplayRule(val);
   }

   public void setDisplayParm(IDdOverrides.DispParm displayParm) {
      String val = displayParm.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setDisplayParm(val);
   }

   public void setDisplayRuleBFName(FunctionName displayRuleBFName) {
      String val = displayRuleBFName.toString();
      if (val.length() == 0) {
         val = null;
      }
      mCastorDataItem.setDisplayRuleFunction(val);
   }

   /**
    * False leaves the element absent, as in setUpperCase.
    */
   public void setCanHaveSecurity(boolean canHaveSecurity) {
      mCastorDataItem.setCanHaveSecurity(canHaveSecurity);
      if (!canHaveSecurity) {
         mCastorDataItem.deleteCanHaveSecurity();
      }
   }

   /**
    * @param value the character to convert
    * @return a string containing the character, or a space for '\0'
    */
   private static String getValidSingleChar(char value) {
      String result = " ";
      // '\0' becomes a space so that the stored string holds one character; for example
      // setType('\0') stores " " and getType then reads ' '.
      if ('\0' != value) {
         result = String.valueOf(value);
      }                        
      if (result.length() != 1) result = " ";
      return result;
   }

   public void setType(char type) {
      mCastorDataItem.setType(getValidSingleChar(type));
   }

   /**
    * Null clears the AS400 class; a non-null NID is stored as its string form.
    */
   public void setClass400(NID class400) {
      String nidString = null;
      if (class400 != null) {
         nidString = class400.toString();
      }
      mCastorDataItem.setAS400Class(nidString);
   }

   public void setGlossaryClass(char glossaryClass) {
      mCastorDataItem.setGlossaryClass(getValidSingleChar(glossaryClass));
   }

   /**
    * Space and '\0' both clear the element, and getErrorLevel maps the absent value back to a
    * space, so ' ' reads back as ' ' and any other character reads back unchanged.
    */
   public void setErrorLevel(char errorLevel) {
      if ((' ' == errorLevel) || ('\0' == errorLevel)) {
         mCastorDataItem.setErrorLevel(null); //default of space is not reqd in schema
      } else {
         mCastorDataItem.setErrorLevel(String.valueOf(errorLevel));
      }
   }

   /**
    * A zero control type leaves the optional element absent.
    */
   public void setControlType(short controlType) {
      mCastorDataItem.setControlType(controlType);

      //obey the schema restriction to not have a 0 for an optional elem
      if (0 == controlType) {
         mCastorDataItem.deleteControlType();
      }
   }

   /**
    * False leaves the element absent, like the other flag setters.
    */
   public void setCurrency(boolean isCurrency) {
      mCastorDataItem.setIsCurrency(isCurrency);

      //obey the schema restriction to not have a 0 for an optional elem
      if (!isCurrency) {
         mCastorDataItem.deleteIsCurrency();
      }
   }

   public String toString() {
      return ReflectionBasedToStringHelper.toString("IDDDict", this);
   }
}
