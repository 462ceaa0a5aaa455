/*
 * Holds a year, month and day as three final shorts, stored as given, with value equality, a hash
 * mixed from the three parts and a zero-padded year/month/day text form.
 */
package com.drarirex.pt.e1.base.metadata.types;

import java.io.Serializable;

/**
 * A calendar date as the specs hold it: year, month (1-12) and day. A date of all zeros means
 * "no date".
 */
public class JDEDate implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final short mYear;
   private final short mMonth;
   private final short mDay;

   public JDEDate(short year, short month, short day)
   {
      mYear = year;
      mMonth = month;
      mDay = day;
   }

   public short getYear()
   {
      return mYear;
   }

   public short getMonth()
   {
      return mMonth;
   }

   public short getDay()
   {
      return mDay;
   }

   public boolean equals(Object o)
   {
      if (!(o instanceof JDEDate))
      {
         return false;
      }
      JDEDate other = (JDEDate) o;
      return mYear == other.mYear && mMonth == other.mMonth && mDay == other.mDay;
   }

   public int hashCode()
   {
      // For 2020/1/15 this gives (2020*13+1)*32+15 = 840367.
      return (mYear * 13 + mMonth) * 32 + mDay;
   }

   public String toString()
   {
      // Pads to four and two digits, so year 5, month 3, day 7 prints as 0005/03/07, and the
      // all-zero date prints as 0000/00/00.
      return String.format("%04d/%02d/%02d", mYear, mMonth, mDay);
   }
}
