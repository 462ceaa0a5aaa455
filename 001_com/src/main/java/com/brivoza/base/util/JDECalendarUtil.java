package com.brivoza.base.util;

import com.brivoza.base.DSTRule;
import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.JDECalendarException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Formats and parses UTIME values (JDECalendar, held in UTC) in a user's time zone ("UTC+hh:mm")
 * with its daylight saving rule. Time formats: 0 is 12 hour with AM/PM, anything else 24 hour.
 * A text starting with "U" is in the universal form "Uyyyy-MM-dd HH:mm:ss" (UTC).
 */
public final class JDECalendarUtil {
    private static final String UNIVERSAL = "yyyy-MM-dd HH:mm:ss";

    private JDECalendarUtil() {
    }

    /** Milliseconds from the second time to the first. */
    public static long timeBetween(JDECalendar later, JDECalendar earlier) {
        // Positive when the first is later; 1500 means 1.5 seconds apart.
        return later.getTimeInMillis() - earlier.getTimeInMillis();
    }

    /**
     * The zone of a code ("UTC", "UTC+05:30", "UTC-08:00"; null for UTC) with the daylight saving
     * of the rule.
     */
    public static TimeZone getTimeZone(String code, DSTRule rule) {
        int raw = rawOffsetMinutes(code);
        // The zone ID is the code as typed, trimmed but not upper-cased; null becomes UTC.
        String id = code == null ? "UTC" : code.trim();
        // The rule's minutes become milliseconds; with no rule, or one without daylight saving,
        // the offset is fixed all year.
        if (rule != null && rule.hasDaylightSaving()) {
            return new SimpleTimeZone(raw * 60000, id,
                rule.getStartMonth(), rule.getStartWeek(), rule.getStartDayOfWeek(), rule.getStartMinutes() * 60000,
                rule.getEndMonth(), rule.getEndWeek(), rule.getEndDayOfWeek(), rule.getEndMinutes() * 60000,
                rule.getSavingsMinutes() * 60000);
        }
        return new SimpleTimeZone(raw * 60000, id);
    }

    /**
     * Minutes east of UTC: "UTC+05:30" gives 330, "GMT-08:00" gives -480, a bare "+2" gives 120.
     * The sign applies to hours and minutes alike. Numbers that cannot be read give 0, not an
     * error.
     */
    private static int rawOffsetMinutes(String code) {
        if (code == null) {
            return 0;
        }
        String c = code.trim().toUpperCase();
        if (c.startsWith("UTC") || c.startsWith("GMT")) {
            c = c.substring(3);
        }
        if (c.length() == 0) {
            return 0;
        }
        int sign = c.charAt(0) == '-' ? -1 : 1;
        if (c.charAt(0) == '+' || c.charAt(0) == '-') {
            c = c.substring(1);
        }
        String[] parts = c.split(":");
        try {
            int hours = Integer.parseInt(parts[0].trim());
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            return sign * (hours * 60 + minutes);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The date and time in the user's zone, with the date in the Java pattern and the time in the
     * time format. When no zone is given, the offset (minutes east of UTC) places the value.
     */
    public static String format(JDECalendar calendar, int offsetMinutes, String javaDateFormat, int timeFormat,
                                String timeZoneCode, DSTRule rule) {
        return format(calendar, offsetMinutes, javaDateFormat, timeFormat, 0, timeZoneCode, rule);
    }

    /** As the other format; a display option other than 0 puts the zone code after the time. */
    public static String format(JDECalendar calendar, int offsetMinutes, String javaDateFormat, int timeFormat,
                                int displayOption, String timeZoneCode, DSTRule rule) {
        // Without a zone code, the offset alone places the value, with no daylight saving.
        TimeZone zone = timeZoneCode != null ? getTimeZone(timeZoneCode, rule) : new SimpleTimeZone(offsetMinutes * 60000, "UTC");
        // With time format 0 the time reads like 01:05:00 PM; with any other value it reads
        // 13:05:00.
        String pattern = (javaDateFormat == null ? "MM/dd/yyyy" : javaDateFormat) + " " + (timeFormat == 0 ? "hh:mm:ss a" : "HH:mm:ss");
        // A new formatter on each call, as SimpleDateFormat is not thread safe.
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(zone);
        String text = f.format(new Date(calendar.getTimeInMillis()));
        // The code is added only when one was given, whatever the display option.
        if (displayOption != 0 && timeZoneCode != null) {
            text = text + " " + timeZoneCode;
        }
        return text;
    }

    /**
     * Reads a date and time the user typed ("date time" with the date in the user's order, MDY,
     * DMY or YMD, and separator; a two digit year below the century cut-off is 20xx) in the user's
     * zone, or the universal form, and returns it in UTC.
     */
    public static JDECalendar parseJDECalendar(String text, String dateSeparator, String dateFormat, int centuryCutOff,
                                               String timeZoneCode, DSTRule rule) throws JDECalendarException {
        if (text == null || text.trim().length() == 0) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "No date and time given");
        }
        String t = text.trim();
        TimeZone zone = getTimeZone(timeZoneCode, rule);
        // Any text starting with U or u is read as year-month-day in UTC, whatever the user's
        // zone, order or separator.
        if (t.charAt(0) == 'U' || t.charAt(0) == 'u') {
            t = t.substring(1).trim();
            zone = TimeZone.getTimeZone("UTC");
            // The time is everything after the first space; with no space it is midnight.
            int sp = t.indexOf(' ');
            String[] d = (sp < 0 ? t : t.substring(0, sp)).split("-");
            if (d.length != 3) {
                throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid universal date '" + text + "'");
            }
            return build(number(d[0], text), number(d[1], text), number(d[2], text), sp < 0 ? "" : t.substring(sp + 1), zone, text);
        }
        int sp = t.indexOf(' ');
        String datePart = sp < 0 ? t : t.substring(0, sp);
        String timePart = sp < 0 ? "" : t.substring(sp + 1).trim();
        String sep = dateSeparator == null || dateSeparator.length() == 0 ? "/" : dateSeparator;
        // The separator is quoted, so "." and other regex characters split literally.
        String[] d = datePart.split(java.util.regex.Pattern.quote(sep));
        if (d.length != 3) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid date '" + datePart + "'");
        }
        // The letters of the order give each field its role; any letter other than Y or M is taken
        // as the day.
        String order = dateFormat == null ? "MDY" : dateFormat.trim().toUpperCase();
        int y = 0, m = 0, day = 0;
        for (int i = 0; i < 3 && i < order.length(); i++) {
            int v = number(d[i], text);
            switch (order.charAt(i)) {
                // Only a year typed with one or two digits is windowed: with a cut-off of 50, "49"
                // becomes 2049 and "50" becomes 1950.
                case 'Y': y = d[i].trim().length() <= 2 ? (v < centuryCutOff ? 2000 + v : 1900 + v) : v; break;
                case 'M': m = v; break;
                default: day = v;
            }
        }
        return build(y, m, day, timePart, zone, text);
    }

    /**
     * Reads the fields as local time in the zone and returns that instant in UTC fields.
     */
    private static JDECalendar build(int year, int month, int day, String time, TimeZone zone, String text)
            throws JDECalendarException {
        int h = 0, mi = 0, s = 0;
        String tp = time.trim().toUpperCase();
        // A trailing AM or PM is stripped: 12 AM becomes hour 0, 1 PM becomes 13, and 12 PM stays
        // 12.
        boolean pm = tp.endsWith("PM");
        boolean am = tp.endsWith("AM");
        if (pm || am) {
            tp = tp.substring(0, tp.length() - 2).trim();
        }
        if (tp.length() > 0) {
            String[] p = tp.split(":");
            h = number(p[0], text);
            mi = p.length > 1 ? number(p[1], text) : 0;
            s = p.length > 2 ? number(p[2], text) : 0;
            if (pm && h < 12) {
                h += 12;
            } else if (am && h == 12) {
                h = 0;
            }
        }
        Calendar local = Calendar.getInstance(zone);
        // Clearing drops the current time, so unset fields and milliseconds are zero.
        local.clear();
        // Non-lenient, so month 13, day 31 of a 30 day month or hour 25 make getTimeInMillis throw
        // instead of rolling over.
        local.setLenient(false);
        // Calendar months count from 0.
        local.set(year, month - 1, day, h, mi, s);
        long millis;
        try {
            millis = local.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid date and time '" + text + "'");
        }
        // Read back in UTC, so the result holds the same instant in UTC fields.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(millis);
        return new JDECalendar(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
            utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND));
    }

    /**
     * A bad number reports the whole text, not only the field.
     */
    private static int number(String s, String text) throws JDECalendarException {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new JDECalendarException(JDECalendarException.INVALID_FIELD, "Invalid date and time '" + text + "'");
        }
    }
}
