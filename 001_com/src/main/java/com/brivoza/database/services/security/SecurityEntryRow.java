package com.brivoza.database.services.security;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.base.datatypes.tagMathNumeric;

import java.math.BigDecimal;

/**
 * Row security (type 4): the add, change, delete and view permissions of the values of one data
 * item that lie between the from and through values. Row security on the business unit (MCU) is
 * business unit security, which grants the listed ranges even when exclusive row security is on.
 */
public class SecurityEntryRow extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /** The data item of business unit security. */
   static final String BUSINESS_UNIT_DATA_ITEM = "MCU";

   private final String mDataItem;
   private String mFromValue;
   private String mThroughValue;
   /**
    * Set only after padding has been applied; later calls then return at once.
    */
   private boolean mAdjusted = false;

   public SecurityEntryRow(String addFlag, String changeFlag, String deleteFlag, String viewFlag,
                           String dataItem, String fromValue, String throughValue, String exclusiveFlag)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.DELETE, deleteFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      setFlagValue(SecurityEntryFlagType.EXCLUSIVE, exclusiveFlag);
      mDataItem = dataItem;
      mFromValue = fromValue;
      mThroughValue = throughValue;
   }

   public String getDataItem()
   {
      return mDataItem;
   }

   public String getFromValue()
   {
      return mFromValue;
   }

   public String getThroughValue()
   {
      return mThroughValue;
   }

   public boolean isBusinessUnitSecurity()
   {
      // Trimmed and compared without regard to case, so " mcu " also counts as business unit
      // security.
      return mDataItem != null && BUSINESS_UNIT_DATA_ITEM.equalsIgnoreCase(mDataItem.trim());
   }

   /**
    * Right adjusts the from and through values the way the data item's display rule stores its
    * values: *RAZ pads them on the left with zeros, *RAB with blanks, to the length of the item.
    * Done once per entry.
    */
   public synchronized void updateRowSecurityEntryForRAZRAB(JDBCompositeTableDDInfo tableInfo)
      throws JDBException
   {
      // Also returns when the data item has no definition or no RAZ or RAB rule; mAdjusted stays
      // false then, so each later call checks again.
      if (mAdjusted || tableInfo == null || mDataItem == null)
      {
         return;
      }
      DDInfo ddInfo = tableInfo.getDDInfo(mDataItem.trim());
      if (ddInfo == null)
      {
         return;
      }
      String rule = ddInfo.getAS400DisplayRule();
      if (rule == null)
      {
         return;
      }
      rule = rule.trim().toUpperCase();
      char pad;
      // Matched on the end of the trimmed, upper-cased rule, so "*RAZ" and "*raz" both pad with
      // zeros.
      if (rule.endsWith("RAZ"))
      {
         pad = '0';
      }
      else if (rule.endsWith("RAB"))
      {
         pad = ' ';
      }
      else
      {
         return;
      }
      // Example: item length 6, rule *RAZ, from value "42" becomes "000042"; with *RAB it becomes
      // "    42".
      mFromValue = rightAdjust(mFromValue, ddInfo.getLength(), pad);
      mThroughValue = rightAdjust(mThroughValue, ddInfo.getLength(), pad);
      mAdjusted = true;
   }

   /**
    * A from or through value that is null or blank stands for the blank value " ".
    */
   public synchronized void updateRowSecurityEntryForBLANKS(JDBCompositeTableDDInfo tableInfo)
      throws JDBException
   {
      // Runs on every call and does not use tableInfo; a null, empty or all-blank value becomes a
      // single blank.
      if (mFromValue == null || mFromValue.trim().length() == 0)
      {
         mFromValue = " ";
      }
      if (mThroughValue == null || mThroughValue.trim().length() == 0)
      {
         mThroughValue = " ";
      }
   }

   private static String rightAdjust(String value, int length, char pad)
   {
      if (value == null)
      {
         return value;
      }
      String trimmed = value.trim();
      // Null, blank and values already at or over the length come back unchanged, untrimmed; only
      // shorter values are rebuilt from their trimmed text. Example: " 7 " with length 4 and pad
      // '0' gives "0007".
      if (trimmed.length() == 0 || trimmed.length() >= length)
      {
         return value;
      }
      StringBuffer buffer = new StringBuffer(length);
      for (int i = trimmed.length(); i < length; i++)
      {
         buffer.append(pad);
      }
      buffer.append(trimmed);
      return buffer.toString();
   }

   /**
    * True when the value lies between the from and the through value (both included). Numbers
    * compare as numbers, everything else as text without its trailing blanks.
    */
   public boolean isInRange(Object value) throws JDBException
   {
      if (value == null)
      {
         return false;
      }
      // Numeric comparison applies only when both bounds parse as decimals; otherwise the value
      // falls back to text. Example: 10 lies between "9" and "100" as numbers, but as text "10"
      // sorts before "9" and is out of range.
      BigDecimal number = asNumber(value);
      if (number != null)
      {
         BigDecimal from = parse(mFromValue);
         BigDecimal through = parse(mThroughValue);
         if (from != null && through != null)
         {
            return number.compareTo(from) >= 0 && number.compareTo(through) <= 0;
         }
      }
      String text = value.toString();
      // Text order is String.compareTo order, so it is case-sensitive; a null or blank bound
      // compares as a single blank.
      return compareText(text, mFromValue) >= 0 && compareText(text, mThroughValue) <= 0;
   }

   public boolean isInRange(String value) throws JDBException
   {
      // A numeric string still compares as text, since asNumber accepts only number types.
      return isInRange((Object)value);
   }

   private static BigDecimal asNumber(Object value)
   {
      if (value instanceof BigDecimal)
      {
         return (BigDecimal)value;
      }
      if (value instanceof Number)
      {
         // Goes through toString, so a Double of 1.5 becomes exactly 1.5 and not its binary
         // expansion.
         return new BigDecimal(value.toString());
      }
      if (value instanceof MathNumeric)
      {
         return ((MathNumeric)value).asBigDecimal();
      }
      if (value instanceof tagMathNumeric)
      {
         return ((tagMathNumeric)value).asBigDecimal();
      }
      return null;
   }

   private static BigDecimal parse(String value)
   {
      // A null, blank or non-numeric bound gives null, which sends isInRange to the text
      // comparison.
      if (value == null || value.trim().length() == 0)
      {
         return null;
      }
      try
      {
         return new BigDecimal(value.trim());
      }
      catch (NumberFormatException e)
      {
         return null;
      }
   }

   private static int compareText(String a, String b)
   {
      return rtrim(a).compareTo(rtrim(b));
   }

   /**
    * Only trailing spaces are removed, not tabs or leading blanks; a null or all-blank string
    * becomes one blank so that blank values compare equal. Example: "AB  " becomes "AB".
    */
   private static String rtrim(String s)
   {
      if (s == null)
      {
         return " ";
      }
      int end = s.length();
      while (end > 0 && s.charAt(end - 1) == ' ')
      {
         end--;
      }
      return end == 0 ? " " : s.substring(0, end);
   }
}
