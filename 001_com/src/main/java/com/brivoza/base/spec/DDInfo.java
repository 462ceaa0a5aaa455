package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * The spec of a data dictionary item: how a column of its kind is typed, sized, edited and
 * displayed.
 */
public class DDInfo implements Serializable
{
   /**
    * Specs are stored serialized in PObjects, so this id stays fixed. A field change that
    * serialization cannot absorb makes stored items unreadable rather than failing here.
    */
   private static final long serialVersionUID = 1L;
   private String mAlias;
   private String mDDict;
   private int mType;
   private int mLength;
   private int mDecimals;
   private int mDispDecimals;
   private int mCurrency;
   private int mStyle;
   private String mAS400EditRule;
   private String mAS400EditParm1;
   private String mAS400EditParm2;
   private String mAS400DisplayRule;
   private String mAS400DisplayParm;
   private String mDfltValue;
   private String mSearchFormName;
   private String mEditRuleBFName;
   private String mEditRuleBFDSTR;
   private int[] mEditRuleBFItems;
   private String mDispRuleBFName;
   private String mDispRuleBFDSTR;
   private int[] mDispRuleBFItems;
   private String mNextNumberSystem;
   private int mNextNumberIndex;
   private String mDesc;
   private String mLongName;

   /**
    * Leaves every number 0 and every String and array null.
    */
   public DDInfo()
   {
   }

   /**
    * Makes a copy of a data dictionary item.
    */
   public DDInfo(DDInfo other)
   {
      mAlias = other.mAlias;
      mDDict = other.mDDict;
      mType = other.mType;
      mLength = other.mLength;
      mDecimals = other.mDecimals;
      mDispDecimals = other.mDispDecimals;
      mCurrency = other.mCurrency;
      mStyle = other.mStyle;
      mAS400EditRule = other.mAS400EditRule;
      mAS400EditParm1 = other.mAS400EditParm1;
      mAS400EditParm2 = other.mAS400EditParm2;
      mAS400DisplayRule = other.mAS400DisplayRule;
      mAS400DisplayParm = other.mAS400DisplayParm;
      mDfltValue = other.mDfltValue;
      mSearchFormName = other.mSearchFormName;
      mEditRuleBFName = other.mEditRuleBFName;
      mEditRuleBFDSTR = other.mEditRuleBFDSTR;
      // The item arrays are cloned so that the copy and the original can be changed apart. Strings
      // are immutable and are shared.
      mEditRuleBFItems = other.mEditRuleBFItems == null ? null : other.mEditRuleBFItems.clone();
      mDispRuleBFName = other.mDispRuleBFName;
      mDispRuleBFDSTR = other.mDispRuleBFDSTR;
      mDispRuleBFItems = other.mDispRuleBFItems == null ? null : other.mDispRuleBFItems.clone();
      mNextNumberSystem = other.mNextNumberSystem;
      mNextNumberIndex = other.mNextNumberIndex;
      mDesc = other.mDesc;
      mLongName = other.mLongName;
   }

   /**
    * Makes the spec of an item from its main values.
    */
   public DDInfo(String alias, int type, int length, int decimals, String dfltValue)
   {
      mAlias = alias;
      // The item name starts out equal to the alias. Call setDDict when the two differ.
      mDDict = alias;
      mType = type;
      mLength = length;
      mDecimals = decimals;
      // Displayed decimals start equal to stored decimals. Set them apart with setDispDecimals.
      mDispDecimals = decimals;
      mDfltValue = dfltValue;
   }

   /**
    * Returns the data dictionary alias, the logical column name.
    */
   public String getAlias()
   {
      return mAlias;
   }

   public void setAlias(String value)
   {
      mAlias = value;
   }

   /**
    * Returns the data dictionary item name.
    */
   public String getDDict()
   {
      return mDDict;
   }

   public void setDDict(String value)
   {
      mDDict = value;
   }

   /**
    * Returns the Everest data type (EVDT_ values: 1 character, 2 string, 9 math numeric, 11 date, 55 universal time, ...).
    */
   public int getType()
   {
      return mType;
   }

   public void setType(int value)
   {
      mType = value;
   }

   /**
    * Returns the length.
    */
   public int getLength()
   {
      return mLength;
   }

   public void setLength(int value)
   {
      mLength = value;
   }

   /**
    * Returns the number of stored decimals.
    */
   public int getDecimals()
   {
      return mDecimals;
   }

   public void setDecimals(int value)
   {
      mDecimals = value;
   }

   /**
    * Returns the number of displayed decimals.
    */
   public int getDispDecimals()
   {
      return mDispDecimals;
   }

   public void setDispDecimals(int value)
   {
      mDispDecimals = value;
   }

   /**
    * Returns 1 when the item holds a currency amount.
    */
   public int getCurrency()
   {
      return mCurrency;
   }

   public void setCurrency(int value)
   {
      mCurrency = value;
   }

   /**
    * Returns the style flags: 1 upper case, 2 no mandatory check.
    */
   public int getStyle()
   {
      // The flags combine as bits, so test each one with &. For example, 3 means upper case and no
      // mandatory check.
      return mStyle;
   }

   public void setStyle(int value)
   {
      mStyle = value;
   }

   /**
    * Returns the edit rule.
    */
   public String getAS400EditRule()
   {
      return mAS400EditRule;
   }

   public void setAS400EditRule(String value)
   {
      mAS400EditRule = value;
   }

   /**
    * Returns the first edit rule parameter.
    */
   public String getAS400EditParm1()
   {
      return mAS400EditParm1;
   }

   public void setAS400EditParm1(String value)
   {
      mAS400EditParm1 = value;
   }

   /**
    * Returns the second edit rule parameter.
    */
   public String getAS400EditParm2()
   {
      return mAS400EditParm2;
   }

   public void setAS400EditParm2(String value)
   {
      mAS400EditParm2 = value;
   }

   /**
    * Returns the display rule.
    */
   public String getAS400DisplayRule()
   {
      return mAS400DisplayRule;
   }

   public void setAS400DisplayRule(String value)
   {
      mAS400DisplayRule = value;
   }

   /**
    * Returns the display rule parameter.
    */
   public String getAS400DisplayParm()
   {
      return mAS400DisplayParm;
   }

   public void setAS400DisplayParm(String value)
   {
      mAS400DisplayParm = value;
   }

   /**
    * Returns the default value.
    */
   public String getDfltValue()
   {
      return mDfltValue;
   }

   public void setDfltValue(String value)
   {
      mDfltValue = value;
   }

   /**
    * Returns the search form.
    */
   public String getSearchFormName()
   {
      return mSearchFormName;
   }

   public void setSearchFormName(String value)
   {
      mSearchFormName = value;
   }

   /**
    * Returns the business function of the edit rule.
    */
   public String getEditRuleBFName()
   {
      return mEditRuleBFName;
   }

   public void setEditRuleBFName(String value)
   {
      mEditRuleBFName = value;
   }

   /**
    * Returns the data structure of the edit rule's business function.
    */
   public String getEditRuleBFDSTR()
   {
      return mEditRuleBFDSTR;
   }

   public void setEditRuleBFDSTR(String value)
   {
      mEditRuleBFDSTR = value;
   }

   /**
    * Returns the items of the edit rule's data structure.
    */
   public int[] getEditRuleBFItems()
   {
      // Returns the array itself, so changing its elements changes this spec. Only the copy
      // constructor clones it.
      return mEditRuleBFItems;
   }

   public void setEditRuleBFItems(int[] value)
   {
      // Keeps the array as given. Later changes made by the caller show in this spec.
      mEditRuleBFItems = value;
   }

   /**
    * Returns the business function of the display rule.
    */
   public String getDispRuleBFName()
   {
      return mDispRuleBFName;
   }

   public void setDispRuleBFName(String value)
   {
      mDispRuleBFName = value;
   }

   /**
    * Returns the data structure of the display rule's business function.
    */
   public String getDispRuleBFDSTR()
   {
      return mDispRuleBFDSTR;
   }

   public void setDispRuleBFDSTR(String value)
   {
      mDispRuleBFDSTR = value;
   }

   /**
    * Returns the items of the display rule's data structure.
    */
   public int[] getDispRuleBFItems()
   {
      // Returns the array itself, so changing its elements changes this spec.
      return mDispRuleBFItems;
   }

   public void setDispRuleBFItems(int[] value)
   {
      // Keeps the array as given, as setEditRuleBFItems does.
      mDispRuleBFItems = value;
   }

   /**
    * Returns the next number system.
    */
   public String getNextNumberSystem()
   {
      return mNextNumberSystem;
   }

   public void setNextNumberSystem(String value)
   {
      mNextNumberSystem = value;
   }

   /**
    * Returns the next number index.
    */
   public int getNextNumberIndex()
   {
      return mNextNumberIndex;
   }

   public void setNextNumberIndex(int value)
   {
      mNextNumberIndex = value;
   }

   /**
    * Returns the description.
    */
   public String getDesc()
   {
      return mDesc;
   }

   public void setDesc(String value)
   {
      mDesc = value;
   }

   /**
    * Returns the long name (row description).
    */
   public String getLongName()
   {
      return mLongName;
   }

   public void setLongName(String value)
   {
      mLongName = value;
   }

   public String toString()
   {
      // Shows only the main values. Two items that differ in other attributes print alike.
      return "DDInfo[" + mAlias + ", type " + mType + ", length " + mLength + ", decimals " + mDecimals + "]";
   }
}
