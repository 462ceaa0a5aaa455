package com.brivoza.system.connector;

/**
*  Wrapper class for a date type.
*/

public class JDEDate
{
  private short m_year = 0;
  private short m_month = 0;
  private short m_day = 0;

  public JDEDate() {}

  /** Gets the year portion of the date */
  public short getYear() { return m_year; }

  /** Sets the year portion of the date */
  public void setYear(short year) { m_year = year; }

  /** Gets the month portion of the date */
  public short getMonth() { return m_month; }

  /** Sets the month portion of the date */
  public void setMonth(short month) { m_month = month; }

  /** Gets the day portion of the date */
  public short getDay() { return m_day; }

  /** Sets the day portion of the date */
  public void setDay(short day) { m_day = day; }

  /** Returns true if all the fields for this date are empty (0) */
  public boolean isDateNull()
  {
    // Zero in every field marks an unset date; a date with any nonzero part, even an invalid one
    // such as month 13, is not null.
    if ((m_year != 0) || (m_month != 0) || (m_day != 0))
      return false;
    else
      return true;
  }
}
