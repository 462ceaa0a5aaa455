/*
 * Holds one row of a user defined code list: value, description, language code, special handling
 * code, ownership flag and hardcoded flag. All of these are fixed at construction except the
 * description.
 */
package com.brivoza.database.services.udc;

import java.io.Serializable;

/**
 * A value of a user defined code list. Values sort by their description.
 */
public class UDCInformation implements IUDCInformation, Comparable, Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Not final, because setDescription may replace it after construction.
    */
   private String mDescription;
   private final String mLanguageCode;
   private final String mValue;
   private final String mSpecialHandlingCode;
   private final String mUDCOwnershipFlag;
   private final boolean mHardcoded;

   public UDCInformation(String description, String languageCode, String value, String specialHandlingCode,
                         String udcOwnershipFlag, boolean hardcoded)
   {
      mDescription = description;
      mLanguageCode = languageCode;
      mValue = value;
      mSpecialHandlingCode = specialHandlingCode;
      mUDCOwnershipFlag = udcOwnershipFlag;
      mHardcoded = hardcoded;
   }

   public String getDescription()
   {
      return mDescription;
   }

   /**
    * Replaces the description, for example by its translation.
    */
   public void setDescription(String description)
   {
      mDescription = description;
   }

   public String getLanguageCode()
   {
      return mLanguageCode;
   }

   public String getValue()
   {
      return mValue;
   }

   public String getSpecialHandlingCode()
   {
      return mSpecialHandlingCode;
   }

   public String getUDCOwnershipFlag()
   {
      return mUDCOwnershipFlag;
   }

   public boolean isHardcoded()
   {
      return mHardcoded;
   }

   /**
    * Compares by description, then by value.
    */
   public int compareTo(Object obj)
   {
      UDCInformation other = (UDCInformation) obj;
      // Null descriptions and values compare as empty strings, so they sort first.
      String a = mDescription == null ? "" : mDescription;
      String b = other.mDescription == null ? "" : other.mDescription;
      // The comparison is case sensitive; on equal descriptions the value decides, so ('Open','O')
      // sorts after ('Open','C').
      int c = a.compareTo(b);
      if (c != 0)
      {
         return c;
      }
      return (mValue == null ? "" : mValue).compareTo(other.mValue == null ? "" : other.mValue);
   }

   public String toString()
   {
      // Gives value=description, for example O=Open.
      return mValue + "=" + mDescription;
   }
}
