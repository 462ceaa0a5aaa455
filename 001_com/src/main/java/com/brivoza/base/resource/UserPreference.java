/*
 * Holds a user's preferences as plain fields that setters fill one by one, and derives a few
 * values from them. getDecimalSeparator maps the decimal character to a numeric flag.
 * getSimpleDateFormatString turns the date order and separator into a Java date pattern, which
 * getSimpleDateFormat pairs with the user's locale. getDstRuleForDate picks between the single
 * daylight saving rule and the loaded list. The object is serializable, but the message bundle is
 * transient and is not carried along.
 */
package com.brivoza.base.resource;

import com.brivoza.base.DSTRule;
import com.brivoza.base.datatypes.SqlDate;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A signed-on user's preferences: the user profile values (menus, queues, masks ...), how dates,
 * times and numbers are shown (date order and separator, time format, time zone, decimal
 * character, daylight saving rule), the language and locale with its message bundle, and the
 * currency setting of the environment.
 */
public class UserPreference implements Serializable {
    /**
     * Kept fixed so that serialized preferences stay readable after compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /** The time zone codes a user's time zone index refers to (UTC offsets). */
    public static final String[] timeZoneCode = {
        "UTC-12:00", "UTC-11:00", "UTC-10:00", "UTC-09:30", "UTC-09:00", "UTC-08:00", "UTC-07:00",
        "UTC-06:00", "UTC-05:00", "UTC-04:30", "UTC-04:00", "UTC-03:30", "UTC-03:00", "UTC-02:30",
        "UTC-02:00", "UTC-01:00", "UTC", "UTC+01:00", "UTC+02:00", "UTC+03:00", "UTC+03:30",
        "UTC+04:00", "UTC+04:30", "UTC+05:00", "UTC+05:30", "UTC+05:45", "UTC+06:00", "UTC+06:30",
        "UTC+07:00", "UTC+08:00", "UTC+08:45", "UTC+09:00", "UTC+09:30", "UTC+10:00", "UTC+10:30",
        "UTC+11:00", "UTC+11:30", "UTC+12:00", "UTC+12:45", "UTC+13:00", "UTC+13:45", "UTC+14:00",
    };

    /** tagMathNumeric flags of the decimal character. */
    private static final int DECIMAL_PERIOD = 4;
    private static final int DECIMAL_COMMA = 8;
    /**
     * Every String preference starts as an empty string, so a getter returns "" until its setter
     * runs; a setter given null stores null.
     */
    private String menuIden = "";
    private String outQue = "";
    private String batchQue = "";
    private String jobPriority = "";
    private String outputPriority = "";
    private String loggingLevel = "";
    private String loggingSeverity = "";
    private String loggingMessage = "";
    private String printFileLib = "";
    private String authMask = "";
    private String jobMask = "";
    private String knowlMask = "";
    private String deptMask = "";
    private String addrNum = "";
    private String userType = "";
    private String progId = "";
    private String menuTravel = "";
    private String comEntry = "";
    private String curLib = "";
    private String iniProgram = "";
    private String levelDisplay = "";
    private String fastPath = "";
    private String user = "";
    private String company = "";
    private String decimalFormat = "";
    private String versionPrefix = "";
    private String countryPreference = "";
    private String languagePreference = "";
    private String dateSeparator = "";
    private String dateFormat = "";
    private String dstRuleKey = "";
    private String iconDisplay = "";
    private String multiLing = "";
    private String configuration = "";
    private String machinekey = "";
    private String currencyEnvironment = "";
    private String languageCode = "";
    /**
     * Default 16 is the position of "UTC" in timeZoneCode.
     */
    private int userTimeZone = 16;
    /**
     * Default 1 means 24 hour time, since getTimeFormat treats only 0 as 12 hour time.
     */
    private int timeFormat = 1;
    private boolean rtlLayout = false;
    private boolean currencyinfo = false;
    private boolean accessibilityMode = false;
    /**
     * Taken from the JVM default when the object is created; setLocale may replace it with null,
     * which getSimpleDateFormat falls back from but getLocale returns as is.
     */
    private Locale locale = Locale.getDefault();
    /**
     * Transient, so a deserialized copy has no bundle and getMessageResourceBundle returns null
     * until setMessageResourceBundle is called again.
     */
    private transient ResourceBundle messageResourceBundle = null;
    /**
     * Either the user's single rule or the list of rules by effective date may be set;
     * getDstRuleForDate prefers the single rule.
     */
    private DSTRule dstRule = null;
    private DSTRule[] dstRules = null;

    public void setMenuIden(String menuIden) {
        this.menuIden = menuIden;
    }

    public String getMenuIden() {
        return menuIden;
    }

    public void setOutQue(String outQue) {
        this.outQue = outQue;
    }

    public void setBatchQue(String batchQue) {
        this.batchQue = batchQue;
    }

    public void setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
    }

    public void setOutputPriority(String outputPriority) {
        this.outputPriority = outputPriority;
    }

    public void setLoggingLevel(String loggingLevel) {
        this.loggingLevel = loggingLevel;
    }

    public void setLoggingSeverity(String loggingSeverity) {
        this.loggingSeverity = loggingSeverity;
    }

    public void setLoggingMessage(String loggingMessage) {
        this.loggingMessage = loggingMessage;
    }

    public void setPrintFileLib(String printFileLib) {
        this.printFileLib = printFileLib;
    }

    public void setAuthMask(String authMask) {
        this.authMask = authMask;
    }

    public void setJobMask(String jobMask) {
        this.jobMask = jobMask;
    }

    public void setKnowlMask(String knowlMask) {
        this.knowlMask = knowlMask;
    }

    public void setDeptMask(String deptMask) {
        this.deptMask = deptMask;
    }

    public void setAddrNum(String addrNum) {
        this.addrNum = addrNum;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setProgId(String progId) {
        this.progId = progId;
    }

    public void setMenuTravel(String menuTravel) {
        this.menuTravel = menuTravel;
    }

    public void setComEntry(String comEntry) {
        this.comEntry = comEntry;
    }

    public void setCurLib(String curLib) {
        this.curLib = curLib;
    }

    public void setIniProgram(String iniProgram) {
        this.iniProgram = iniProgram;
    }

    public void setLevelDisplay(String levelDisplay) {
        this.levelDisplay = levelDisplay;
    }

    public void setFastPath(String fastPath) {
        this.fastPath = fastPath;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDecimalFormat(String decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public String getDecimalFormat() {
        return decimalFormat;
    }

    public void setVersionPrefix(String versionPrefix) {
        this.versionPrefix = versionPrefix;
    }

    public void setCountryPreference(String countryPreference) {
        this.countryPreference = countryPreference;
    }

    public String getCountryPreference() {
        return countryPreference;
    }

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public void setDateSeparator(String dateSeparator) {
        this.dateSeparator = dateSeparator;
    }

    public String getDateSeparator() {
        return dateSeparator;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDstRuleKey(String dstRuleKey) {
        this.dstRuleKey = dstRuleKey;
    }

    public String getDstRuleKey() {
        return dstRuleKey;
    }

    public void setIconDisplay(String iconDisplay) {
        this.iconDisplay = iconDisplay;
    }

    public void setMultiLing(String multiLing) {
        this.multiLing = multiLing;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public void setMachinekey(String machinekey) {
        this.machinekey = machinekey;
    }

    public String getMachinekey() {
        return machinekey;
    }

    public void setCurrencyEnvironment(String currencyEnvironment) {
        this.currencyEnvironment = currencyEnvironment;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getUserTimeZone() {
        return userTimeZone;
    }

    public void setUserTimeZone(int userTimeZone) {
        this.userTimeZone = userTimeZone;
    }

    /** 0 for 12 hour time with AM/PM, otherwise 24 hour time. */
    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setRtlLayout(boolean rtlLayout) {
        this.rtlLayout = rtlLayout;
    }

    public boolean getCurrencyinfo() {
        return currencyinfo;
    }

    public void setCurrencyinfo(boolean currencyinfo) {
        this.currencyinfo = currencyinfo;
    }

    public void setAccessibilityMode(boolean accessibilityMode) {
        this.accessibilityMode = accessibilityMode;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public ResourceBundle getMessageResourceBundle() {
        return messageResourceBundle;
    }

    public void setMessageResourceBundle(ResourceBundle messageResourceBundle) {
        this.messageResourceBundle = messageResourceBundle;
    }

    public DSTRule getDstRule() {
        return dstRule;
    }

    public void setDstRule(DSTRule dstRule) {
        this.dstRule = dstRule;
    }

    /**
     * The array is kept as given, not copied, so later changes to it by the caller show up in
     * getDstRuleForDate.
     */
    public void setDstRules(DSTRule[] dstRules) {
        this.dstRules = dstRules;
    }

    /**
     * The daylight saving rule in force on the date: the user's rule; when only the rules by
     * effective date were loaded, the first of them.
     */
    public DSTRule getDstRuleForDate(SqlDate date) {
        // With no single rule set, a non-empty array yields its element 0; when neither is set, or
        // the array is empty, the result is null.
        if (dstRule == null && dstRules != null && dstRules.length > 0) {
            return dstRules[0];
        }
        return dstRule;
    }

    /** The tagMathNumeric flag of the decimal character: 8 for ',', else 4 for '.'. */
    public int getDecimalSeparator() {
        // The value is trimmed before the test, so " , " gives 8, while ".", "", any other text
        // and null all give 4.
        return ",".equals(decimalFormat == null ? null : decimalFormat.trim()) ? DECIMAL_COMMA : DECIMAL_PERIOD;
    }

    /**
     * The Java date pattern of the date format (the order of D, M and Y, for example MDY or DMY,
     * with YYYY or YY for the year length, E for a four-digit year as in MDE) and the date separator.
     */
    public String getSimpleDateFormatString() {
        // A null or blank order defaults to MDY, and upper-casing lets "dmy" work like "DMY".
        String order = dateFormat == null || dateFormat.trim().length() == 0 ? "MDY" : dateFormat.trim().toUpperCase();
        // Unlike the order, the separator is not trimmed, so a single space stays a space; only
        // null or empty falls back to "/".
        String sep = dateSeparator == null || dateSeparator.length() == 0 ? "/" : dateSeparator;
        StringBuilder sb = new StringBuilder();
        // Decided before the letters are collapsed, because after that YYYY and YY look the same.
        boolean fourDigitYear = order.contains("YYYY") || order.contains("E");
        // YYYY must be replaced before YY: in the other order "YYYY" would become "YY" and yield
        // two year fields. Example: "MMDDYYYY" becomes "MDY" with fourDigitYear true.
        String letters = order.replace("YYYY", "Y").replace("YY", "Y").replace("MM", "M").replace("DD", "D");
        for (int i = 0; i < letters.length(); i++) {
            // The separator goes before each field except the first. Example: order "DMY" with "."
            // gives "dd.MM.yy", and "YYYYMMDD" with "-" gives "yyyy-MM-dd".
            if (sb.length() > 0) {
                sb.append(sep);
            }
            switch (letters.charAt(i)) {
                case 'E':
                // E also stands for the year; its presence has already set fourDigitYear, so "MDE"
                // gives "MM/dd/yyyy".
                case 'Y': sb.append(fourDigitYear ? "yyyy" : "yy"); break;
                case 'M': sb.append("MM"); break;
                case 'D': sb.append("dd"); break;
                default: break;
            }
        }
        return sb.toString();
    }

    public SimpleDateFormat getSimpleDateFormat() {
        // A new formatter is built on each call, so callers never share one between threads; a
        // null locale falls back to the JVM default.
        return new SimpleDateFormat(getSimpleDateFormatString(), locale == null ? Locale.getDefault() : locale);
    }
}
