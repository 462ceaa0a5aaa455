package com.brivoza.base;

import java.io.Serializable;

/**
 * A daylight saving time rule: when it starts and ends (month 0-11, the week of the month 1-4 or
 * -1 for the last, day of week 1-7 as in java.util.Calendar, minutes after midnight) and the time
 * it adds. The rule made with no arguments has no daylight saving.
 */
public class DSTRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final int startMonth;
    private final int startWeek;
    private final int startDayOfWeek;
    private final int startMinutes;
    private final int endMonth;
    private final int endWeek;
    private final int endDayOfWeek;
    private final int endMinutes;
    private final int savingsMinutes;

    /**
     * All zero: savingsMinutes is 0, so hasDaylightSaving is false.
     */
    public DSTRule() {
        this("", 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public DSTRule(String name, int startMonth, int startWeek, int startDayOfWeek, int startMinutes,
                   int endMonth, int endWeek, int endDayOfWeek, int endMinutes, int savingsMinutes) {
        this.name = name;
        this.startMonth = startMonth;
        this.startWeek = startWeek;
        this.startDayOfWeek = startDayOfWeek;
        this.startMinutes = startMinutes;
        this.endMonth = endMonth;
        this.endWeek = endWeek;
        this.endDayOfWeek = endDayOfWeek;
        this.endMinutes = endMinutes;
        this.savingsMinutes = savingsMinutes;
    }

    /** Whether the rule has daylight saving at all. */
    public boolean hasDaylightSaving() {
        // Month 0 is January, so the week fields, never 0 in a real rule, show whether the rule is
        // set.
        return savingsMinutes != 0 && startWeek != 0 && endWeek != 0;
    }

    public String getName() { return name; }
    public int getStartMonth() { return startMonth; }
    public int getStartWeek() { return startWeek; }
    public int getStartDayOfWeek() { return startDayOfWeek; }
    public int getStartMinutes() { return startMinutes; }
    public int getEndMonth() { return endMonth; }
    public int getEndWeek() { return endWeek; }
    public int getEndDayOfWeek() { return endDayOfWeek; }
    public int getEndMinutes() { return endMinutes; }
    public int getSavingsMinutes() { return savingsMinutes; }

    public String toString() {
        // A rule with no saving prints as "none" whatever its name.
        return hasDaylightSaving() ? "DSTRule[" + name + "]" : "DSTRule[none]";
    }
}
