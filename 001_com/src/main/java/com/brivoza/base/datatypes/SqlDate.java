package com.brivoza.base.datatypes;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date without time of day, as the JDE date columns and the kernel date fields hold it. Months
 * are counted from 1.
 */
public class SqlDate extends java.sql.Date {
    private static final long serialVersionUID = 1L;

    /** The date of the given year, month (1-12) and day, at midnight local time. */
    public SqlDate(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public SqlDate(int year, int month, int day, int hour, int minute, int second) {
        super(millis(year, month, day, hour, minute, second));
    }

    public SqlDate(long millis) {
        super(millis);
    }

    public SqlDate(java.util.Date date) {
        super(date.getTime());
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        // Built in the JVM's default zone, so the same fields give other milliseconds in another
        // zone.
        GregorianCalendar c = new GregorianCalendar(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A calendar set to this date. */
    public Calendar getCalendar() {
        // Read in the JVM's default zone, the one the date was built in.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(this);
        return c;
    }

    public int getOfYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /** The month, counted from 1. */
    public int getOfMonth() {
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public int getOfDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }
}
