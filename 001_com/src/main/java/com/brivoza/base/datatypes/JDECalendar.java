package com.brivoza.base.datatypes;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A point in time as the JDE UTIME fields carry it: the date and time in universal time (UTC)
 * unless a time zone is given, and the display offset (minutes east of UTC) of the zone the value
 * is shown in. Months are counted from 0, as in <tt>java.util.Calendar</tt>.
 */
public class JDECalendar extends GregorianCalendar {
    private static final long serialVersionUID = 1L;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private int displayOffset = 0;

    /** Midnight, 1 January 1970 UTC; see setCurrentTime. */
    public JDECalendar() {
        // The default zone is UTC, so the display offset stays 0 unless a zone is given.
        super(UTC);
        setTimeInMillis(0);
    }

    public JDECalendar(int year, int month, int day, int hour, int minute, int second) throws JDECalendarException {
        this(year, month, day, hour, minute, second, null);
    }

    /**
     * @param timeZone "UTC", "UTC+hh:mm", "UTC-hh:mm" (or the same with GMT, or any Java zone id);
     *                 null means UTC.
     */
    public JDECalendar(int year, int month, int day, int hour, int minute, int second, String timeZone)
            throws JDECalendarException {
        super(UTC);
        TimeZone zone = UTC;
        if (timeZone != null && timeZone.trim().length() > 0) {
            String id = timeZone.trim();
            // Java knows "GMT+hh:mm" but not "UTC+hh:mm", so "UTC+05:30" is read as "GMT+05:30".
            if (id.toUpperCase().startsWith("UTC")) {
                id = "GMT" + id.substring(3);
            }
            zone = TimeZone.getTimeZone(id);
            // TimeZone.getTimeZone gives GMT for an id it does not know, so GMT is accepted only
            // when it was asked for.
            if ("GMT".equals(zone.getID()) && !id.equals("GMT")) {
                throw new JDECalendarException(JDECalendarException.INVALID_TIME_ZONE, "Unknown time zone '" + timeZone + "'");
            }
            setTimeZone(zone);
        }
        // Day has only a lower bound here; the strict calendar below checks the upper, for example
        // 31 in month 1.
        if (month < 0 || month > 11 || day < 1 || hour < 0 || hour > 23 || minute < 0 || minute > 59
                || second < 0 || second > 59 || year < 1) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid date/time " + year + "-"
                    + (month + 1) + "-" + day + " " + hour + ":" + minute + ":" + second);
        }
        // clear drops the epoch time set by super, so fields left unset do not carry over.
        clear();
        setLenient(false);
        set(year, month, day, hour, minute, second);
        try {
            // A strict calendar throws here for a day past the end of its month, for example 30
            // February.
            getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid date " + year + "-" + (month + 1) + "-" + day);
        } finally {
            // Lenient again, so later set and add calls roll over as usual.
            setLenient(true);
        }
        // The offset at this date, including any daylight saving: "UTC+05:30" gives 330.
        displayOffset = zone.getOffset(getTimeInMillis()) / 60000;
    }

    /** Sets this calendar to the current time. */
    public void setCurrentTime() {
        setTimeInMillis(System.currentTimeMillis());
    }

    /** Minutes east of UTC of the zone the value is displayed in. */
    public int getDisplayOffset() {
        return displayOffset;
    }

    /** The date part of this point in time, in this calendar's zone. */
    public SqlDate convertToSqlDate() {
        // Year, month and day are read in this calendar's zone; SqlDate then puts them at midnight
        // in the JVM's zone.
        return new SqlDate(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH));
    }
}
