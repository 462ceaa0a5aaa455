/*
 * Holds one user's display preferences, copied from a field map row in the package-private
 * constructor and never changed afterwards. Flags become booleans through isSet, time zone and
 * time format become ints, and the rest stay strings. getLanguage and getDecimalFormat supply
 * defaults where the stored value is missing.
 */
package com.brivoza.jas.services.userpref;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.services.serviceobj.F00921;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A user's display preferences, one row of F00921: language, country, date separator and format,
 * right-to-left layout and accessibility mode (flags "1" or "Y"), daylight saving rule, company,
 * decimal separator, version prefix, time zone and time format.
 */
public class UserDisplayPrefInfo implements Serializable
{
   /**
    * With the serial version fixed, Java serialization judges compatibility by the fields: adding
    * one is tolerated, but removing or retyping one can break reading older serialized forms.
    */
   private static final long serialVersionUID = 1L;

   private final String mLanguage;
   private final String mCountry;
   private final String mDateSeparator;
   private final String mDateFormat;
   private final boolean mRtlLayout;
   private final String mDstRule;
   private final String mCompany;
   private final String mDecimalFormat;
   private final String mVersionPrefix;
   private final int mUserTimeZone;
   private final int mTimeFormat;
   private final boolean mAccessibilityMode;

   UserDisplayPrefInfo(JDBFieldMap row) throws JDBException
   {
      mLanguage = UserPrefLookup.value(row, F00921.LANGUAGE_FIELD);
      mCountry = UserPrefLookup.value(row, F00921.COUNTRY_FIELD);
      mDateSeparator = UserPrefLookup.value(row, F00921.DATE_SEPARATOR_FIELD);
      mDateFormat = UserPrefLookup.value(row, F00921.DATE_FORMAT_FIELD);
      mRtlLayout = isSet(UserPrefLookup.value(row, F00921.RTL_LAYOUT_FIELD));
      mDstRule = UserPrefLookup.value(row, F00921.DST_RULE_FIELD);
      mCompany = UserPrefLookup.value(row, F00921.COMPANY_FIELD);
      mDecimalFormat = UserPrefLookup.value(row, F00921.DECIMAL_FORMAT_FIELD);
      mVersionPrefix = UserPrefLookup.value(row, F00921.VERSION_PREFIX_FIELD);
      mUserTimeZone = UserPrefLookup.intValue(row, F00921.TIME_ZONE_FIELD);
      mTimeFormat = UserPrefLookup.intValue(row, F00921.TIME_FORMAT_FIELD);
      mAccessibilityMode = isSet(UserPrefLookup.value(row, F00921.ACCESSIBILITY_MODE_FIELD));
   }

   /**
    * True for "1", "Y" or "y"; null, blank, "N" and "0" all give false.
    */
   private static boolean isSet(String flag)
   {
      return "1".equals(flag) || "Y".equalsIgnoreCase(flag);
   }

   /**
    * Only the language is made non-null here; the other string getters return whatever the row
    * gave.
    */
   public String getLanguage() { return mLanguage == null ? "" : mLanguage; }
   public String getCountry() { return mCountry; }
   public String getDateSeparator() { return mDateSeparator; }
   public String getDateFormat() { return mDateFormat; }
   public boolean getRtlLayout() { return mRtlLayout; }
   public String getDstRule() { return mDstRule; }
   public String getCompany() { return mCompany; }
   public String getVersionPrefix() { return mVersionPrefix; }
   public int getUserTimeZone() { return mUserTimeZone; }
   public int getTimeFormat() { return mTimeFormat; }
   public boolean isAccessibilityMode() { return mAccessibilityMode; }

   /**
    * @return the user's decimal separator, or when none is stored the one of the locale
    */
   public String getDecimalFormat(Locale locale)
   {
      // A null or empty stored separator falls through to the locale.
      if (mDecimalFormat != null && mDecimalFormat.length() > 0)
      {
         return mDecimalFormat;
      }
      // Takes the locale's decimal separator as a one-character string, for example "," for
      // Locale.GERMANY and "." for Locale.US.
      return String.valueOf(new DecimalFormatSymbols(locale).getDecimalSeparator());
   }
}
