/*
 * Each conversion is chosen by the DDInfo type code. It yields an SQLObject that pairs the
 * physical value with a java.sql.Types code for binding. The reverse direction unwraps an
 * SQLObject or plain value and builds the logical object. The private helpers toBigDecimal,
 * toJulian, fromJulian and toTimestamp do the value work for both directions, and
 * convertDefaultValues builds its results through the logical-to-physical path. The data source
 * given at construction is asked about decimal shift for every non-null math numeric value.
 */
package com.brivoza.database.impl.formatter;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.lib.MathNumeric;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Converts values between their logical form, as the data dictionary types them, and their
 * physical form in the database:
 * <ul>
 * <li>character and string items are character columns (blank padded to the item length where
 * asked);</li>
 * <li>math numeric items are decimal columns, logical tagMathNumeric values; on a data source with
 * decimal shift the stored number holds no decimal point (12.34 with 2 decimals is stored as 1234);</li>
 * <li>dates are numbers of the form CYYDDD (century, year, day of year; 0 for no date), logical
 * SqlDate values;</li>
 * <li>universal times are timestamps, logical JDECalendar values;</li>
 * <li>ID and long items are Long values, integer and short items Integer values;</li>
 * <li>binary items are byte arrays, long text items strings.</li>
 * </ul>
 */
public class JDBDataFormatter
{
   /**
    * Data dictionary type codes as DDInfo.getType returns them. The switches below choose the
    * conversion by these codes, and an unlisted code falls to the default branch.
    */
   public static final int EVDT_CHAR = 1;
   public static final int EVDT_STRING = 2;
   public static final int EVDT_SHORT = 3;
   public static final int EVDT_USHORT = 4;
   public static final int EVDT_LONG = 5;
   public static final int EVDT_ULONG = 6;
   public static final int EVDT_ID = 7;
   public static final int EVDT_ID2 = 8;
   public static final int EVDT_MATH_NUMERIC = 9;
   public static final int EVDT_JDEDATE = 11;
   public static final int EVDT_BYTE = 13;
   public static final int EVDT_BOOL = 14;
   public static final int EVDT_INT = 15;
   public static final int EVDT_BINARY = 17;
   public static final int EVDT_LONGVARCHAR = 18;
   public static final int EVDT_VARSTRING = 20;
   public static final int EVDT_LONGVARBINARY = 21;
   public static final int EVDT_NSTRING = 54;
   public static final int EVDT_JDEUTIME = 55;

   private final DatabaseDataSource mDataSource;
   private final JDBFormattingDatabaseSupport mSupport;
   private final boolean mCurrencyEnvironment;

   public JDBDataFormatter(DatabaseDataSource dataSource, JDBFormattingDatabaseSupport support,
                           boolean currencyEnvironment)
   {
      mDataSource = dataSource;
      mSupport = support;
      mCurrencyEnvironment = currencyEnvironment;
   }

   /**
    * The flag is only stored and returned; no conversion here reads it.
    */
   public boolean isCurrencyEnvironment()
   {
      return mCurrencyEnvironment;
   }

   /**
    * Same as the four-argument form, without blank padding.
    */
   public SQLObject convertFromLogicalToPhysicalFormat(Object value, TableInfo tableInfo, DDInfo ddInfo)
      throws JDBException
   {
      return convertFromLogicalToPhysicalFormat(value, tableInfo, ddInfo, false);
   }

   /**
    * Converts a logical value of a column to its physical form.
    * @param padToLength whether a character value is blank padded to the item length
    * @throws JDBException INCORRECT_CONVERSION_TO_DBFORMAT when the value does not fit the type
    */
   public SQLObject convertFromLogicalToPhysicalFormat(Object value, TableInfo tableInfo, DDInfo ddInfo,
                                                       boolean padToLength) throws JDBException
   {
      // An SQLObject is taken as already physical and returned unchanged, whatever the item type.
      if (value instanceof SQLObject)
      {
         return (SQLObject) value;
      }
      // With no DDInfo the type is 0, which matches no case, so the value is typed by its Java
      // class in byJavaType.
      int type = ddInfo == null ? 0 : ddInfo.getType();
      try
      {
         switch (type)
         {
            case EVDT_CHAR:
            case EVDT_STRING:
            case EVDT_VARSTRING:
            case EVDT_NSTRING:
            {
               // A null text value is bound as VARCHAR, even for a CHAR item.
               if (value == null)
               {
                  return new SQLObject(null, Types.VARCHAR);
               }
               String text = value.toString();
               if (padToLength)
               {
                  // Padding only widens: "AB" with length 5 becomes "AB" plus three blanks, and
                  // text longer than the item is not cut.
                  text = pad(text, ddInfo.getLength());
               }
               return new SQLObject(text, type == EVDT_CHAR ? Types.CHAR : Types.VARCHAR);
            }
            case EVDT_LONGVARCHAR:
               return new SQLObject(value == null ? null : value.toString(), Types.CLOB);
            case EVDT_MATH_NUMERIC:
            {
               BigDecimal number = toBigDecimal(value);
               // The shift applies only with a positive decimal count, so 5 with 3 decimals is
               // stored as 5000. A null value stays null.
               if (number != null && mDataSource.isDecimalShift() && ddInfo.getDecimals() > 0)
               {
                  number = number.movePointRight(ddInfo.getDecimals());
               }
               return new SQLObject(number, Types.NUMERIC);
            }
            case EVDT_JDEDATE:
               return new SQLObject(toJulian(value), Types.NUMERIC);
            case EVDT_JDEUTIME:
               return new SQLObject(toTimestamp(value), Types.TIMESTAMP);
            case EVDT_ID:
            case EVDT_ID2:
            case EVDT_LONG:
            case EVDT_ULONG:
            {
               BigDecimal number = toBigDecimal(value);
               // toBigInteger drops any fraction toward zero, so 12.9 gives 12 and -12.9 gives
               // -12.
               return new SQLObject(number == null ? null : new BigDecimal(number.toBigInteger()), Types.NUMERIC);
            }
            case EVDT_SHORT:
            case EVDT_USHORT:
            case EVDT_INT:
            case EVDT_BYTE:
            {
               BigDecimal number = toBigDecimal(value);
               // intValue drops the fraction and, outside the int range, keeps only the low 32
               // bits.
               return new SQLObject(number == null ? null : Integer.valueOf(number.intValue()), Types.INTEGER);
            }
            case EVDT_BOOL:
            {
               if (value == null)
               {
                  return new SQLObject(null, Types.INTEGER);
               }
               // A Boolean is used as it is. Any other value is true when its number is non-zero,
               // so "0" and blank text give 0, and text that is not a number throws.
               boolean flag = value instanceof Boolean ? ((Boolean) value).booleanValue()
                  : toBigDecimal(value).signum() != 0;
               return new SQLObject(Integer.valueOf(flag ? 1 : 0), Types.INTEGER);
            }
            case EVDT_BINARY:
            case EVDT_LONGVARBINARY:
               return new SQLObject(value, Types.BLOB);
            default:
               return byJavaType(value);
         }
      }
      catch (RuntimeException e)
      {
         // Every runtime failure in a conversion becomes one JDBException carrying the value and
         // its item. This covers text that is not a number or date and a value of the wrong class.
         throw new JDBException(JDBErrorCode.INCORRECT_CONVERSION_TO_DBFORMAT, e, value + " (" + ddInfo + ")");
      }
   }

   /**
    * Returns the physical value of a column that was given no value: the item's default value, or
    * blank, zero or no date by its type.
    */
   public SQLObject convertDefaultValues(TableInfo tableInfo, DDInfo ddInfo) throws JDBException
   {
      String dflt = ddInfo.getDfltValue();
      int type = ddInfo.getType();
      // A non-blank default is used trimmed. Date and universal time items are the exception: they
      // then get no value, while a date with no default gets zero instead.
      if (dflt != null && dflt.trim().length() > 0)
      {
         if (type == EVDT_JDEDATE || type == EVDT_JDEUTIME)
         {
            return convertFromLogicalToPhysicalFormat(null, tableInfo, ddInfo);
         }
         return convertFromLogicalToPhysicalFormat(dflt.trim(), tableInfo, ddInfo);
      }
      switch (type)
      {
         case EVDT_CHAR:
         case EVDT_STRING:
         case EVDT_VARSTRING:
         case EVDT_NSTRING:
            // A single blank, not padded, since this overload does not pad.
            return convertFromLogicalToPhysicalFormat(" ", tableInfo, ddInfo);
         case EVDT_JDEDATE:
            // Zero is the CYYDDD value for no date.
            return new SQLObject(BigDecimal.ZERO, Types.NUMERIC);
         case EVDT_JDEUTIME:
         case EVDT_LONGVARCHAR:
         case EVDT_BINARY:
         case EVDT_LONGVARBINARY:
            return convertFromLogicalToPhysicalFormat(null, tableInfo, ddInfo);
         default:
            // Every other type gets zero through its own conversion, so a boolean gives 0 and a
            // math numeric gives 0 whether shifted or not.
            return convertFromLogicalToPhysicalFormat(BigDecimal.ZERO, tableInfo, ddInfo);
      }
   }

   /**
    * Converts a physical value (an SQLObject or a plain value) of a column to its logical form.
    * @throws JDBException INCORRECT_CONVERSION_TO_OWFORMAT when the value does not fit the type
    */
   public Object convertFromPhysicalToLogicalFormat(Object physical, DDInfo ddInfo) throws JDBException
   {
      // Null, or a value with no DDInfo, is returned unwrapped but otherwise as read.
      Object value = physical instanceof SQLObject ? ((SQLObject) physical).getValue() : physical;
      if (value == null || ddInfo == null)
      {
         return value;
      }
      try
      {
         switch (ddInfo.getType())
         {
            case EVDT_CHAR:
            case EVDT_STRING:
            case EVDT_VARSTRING:
            case EVDT_NSTRING:
            case EVDT_LONGVARCHAR:
               // Bytes are decoded with the platform's default charset.
               return value instanceof byte[] ? new String((byte[]) value) : value.toString();
            case EVDT_MATH_NUMERIC:
            {
               BigDecimal number = toBigDecimal(value);
               // The reverse of the shift on write: a stored 5000 with 3 decimals becomes 5.000.
               if (mDataSource.isDecimalShift() && ddInfo.getDecimals() > 0)
               {
                  number = number.movePointLeft(ddInfo.getDecimals());
               }
               return new tagMathNumeric(number, 1);
            }
            case EVDT_JDEDATE:
               return fromJulian(value);
            case EVDT_JDEUTIME:
            {
               Timestamp timestamp = toTimestamp(value);
               JDECalendar calendar = new JDECalendar();
               calendar.setTimeInMillis(timestamp.getTime());
               return calendar;
            }
            case EVDT_ID:
            case EVDT_ID2:
            case EVDT_LONG:
            case EVDT_ULONG:
               return Long.valueOf(toBigDecimal(value).longValue());
            case EVDT_SHORT:
            case EVDT_USHORT:
            case EVDT_INT:
            case EVDT_BYTE:
               return Integer.valueOf(toBigDecimal(value).intValue());
            case EVDT_BOOL:
               return value instanceof Boolean ? value : Boolean.valueOf(toBigDecimal(value).signum() != 0);
            default:
               // Types without a case, binary and long binary among them, come back exactly as
               // read.
               return value;
         }
      }
      catch (RuntimeException e)
      {
         throw new JDBException(JDBErrorCode.INCORRECT_CONVERSION_TO_OWFORMAT, e, value + " (" + ddInfo + ")");
      }
   }

   /**
    * Returns the text unchanged when it is already as long as, or longer than, the target, which
    * includes any target of zero or less.
    */
   private static String pad(String text, int length)
   {
      if (text.length() >= length)
      {
         return text;
      }
      StringBuffer padded = new StringBuffer(length).append(text);
      while (padded.length() < length)
      {
         padded.append(' ');
      }
      return padded.toString();
   }

   /**
    * Checks run from the most specific type to plain text. A Character is read by its
    * one-character text, and anything else by its trimmed text, so " 42 " gives 42 and blank text
    * gives zero. Text that is not a number throws NumberFormatException for the caller to wrap.
    */
   private static BigDecimal toBigDecimal(Object value)
   {
      if (value == null)
      {
         return null;
      }
      if (value instanceof BigDecimal)
      {
         return (BigDecimal) value;
      }
      if (value instanceof MathNumeric)
      {
         return ((MathNumeric) value).asBigDecimal();
      }
      if (value instanceof tagMathNumeric)
      {
         return ((tagMathNumeric) value).asBigDecimal();
      }
      if (value instanceof Boolean)
      {
         return ((Boolean) value).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
      }
      if (value instanceof Character)
      {
         return new BigDecimal(String.valueOf(value));
      }
      String text = value.toString().trim();
      return text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
   }

   /**
    * Returns the CYYDDD number of a date value, or null for no date.
    */
   private static BigDecimal toJulian(Object value)
   {
      // Null stays null, so a missing date is bound as SQL NULL rather than 0.
      if (value == null)
      {
         return null;
      }
      Calendar calendar;
      if (value instanceof Calendar)
      {
         calendar = (Calendar) value;
      }
      else if (value instanceof java.util.Date)
      {
         calendar = new GregorianCalendar();
         calendar.setTime((java.util.Date) value);
      }
      else if (value.toString().indexOf('-') > 0)
      {
         // the text of a date as a field map's getString gives it: yyyy-mm-dd
         calendar = new GregorianCalendar();
         // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException
         // otherwise. The dash test requires a position greater than 0, so a negative number such
         // as "-5" is not read as date text.
         calendar.setTime(java.sql.Date.valueOf(value.toString().trim()));
      }
      else
      {
         // already a CYYDDD number
         return toBigDecimal(value);
      }
      // The year count past 1900 fills the thousands and the day of year fills the last three
      // digits: day 45 of year 125 past 1900 gives 125045.
      int julian = (calendar.get(Calendar.YEAR) - 1900) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
      return BigDecimal.valueOf(julian);
   }

   /**
    * Returns the SqlDate of a CYYDDD number, or null for 0.
    */
   private static Object fromJulian(Object value)
   {
      // A date value is wrapped as it is, with no CYYDDD decoding.
      if (value instanceof java.util.Date)
      {
         return new SqlDate((java.util.Date) value);
      }
      // intValue drops any fraction, and zero or a negative number means no date.
      int julian = toBigDecimal(value).intValue();
      if (julian <= 0)
      {
         return null;
      }
      Calendar calendar = new GregorianCalendar();
      // Clearing first drops the current time of day and other leftover fields, so only the year
      // and day set below shape the date.
      calendar.clear();
      calendar.set(Calendar.YEAR, 1900 + julian / 1000);
      // 125045 splits into year 1900 + 125 and day 45.
      calendar.set(Calendar.DAY_OF_YEAR, julian % 1000);
      return new SqlDate(calendar.getTime());
   }

   private static Timestamp toTimestamp(Object value)
   {
      if (value == null)
      {
         return null;
      }
      if (value instanceof Timestamp)
      {
         return (Timestamp) value;
      }
      if (value instanceof Calendar)
      {
         return new Timestamp(((Calendar) value).getTimeInMillis());
      }
      if (value instanceof java.util.Date)
      {
         return new Timestamp(((java.util.Date) value).getTime());
      }
      // Any other value must be text in JDBC timestamp form, yyyy-mm-dd hh:mm:ss with an optional
      // fraction, or valueOf throws IllegalArgumentException.
      return Timestamp.valueOf(value.toString().trim());
   }

   /**
    * The order of tests matters. Integer, Short and Byte are taken before other Numbers, so Long
    * and BigDecimal go as NUMERIC. Timestamp is taken before java.util.Date, which it extends, so
    * it keeps its time instead of becoming DATE.
    */
   private static SQLObject byJavaType(Object value)
   {
      if (value == null)
      {
         return new SQLObject(null, Types.VARCHAR);
      }
      if (value instanceof String || value instanceof Character)
      {
         return new SQLObject(value.toString(), Types.VARCHAR);
      }
      if (value instanceof Integer || value instanceof Short || value instanceof Byte)
      {
         return new SQLObject(Integer.valueOf(((Number) value).intValue()), Types.INTEGER);
      }
      if (value instanceof Number || value instanceof MathNumeric || value instanceof tagMathNumeric)
      {
         return new SQLObject(toBigDecimal(value), Types.NUMERIC);
      }
      if (value instanceof Timestamp || value instanceof Calendar)
      {
         return new SQLObject(toTimestamp(value), Types.TIMESTAMP);
      }
      if (value instanceof java.util.Date)
      {
         return new SQLObject(new java.sql.Date(((java.util.Date) value).getTime()), Types.DATE);
      }
      if (value instanceof byte[])
      {
         return new SQLObject(value, Types.BLOB);
      }
      if (value instanceof Boolean)
      {
         return new SQLObject(value, Types.BIT);
      }
      // Anything not matched is bound unchanged as OTHER.
      return new SQLObject(value, Types.OTHER);
   }

   public String toString()
   {
      // Reads the data source name, so the data source must be set.
      return "JDBDataFormatter[" + mDataSource.getName() + ", " + mSupport + "]";
   }
}
