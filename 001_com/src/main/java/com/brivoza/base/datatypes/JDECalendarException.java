package com.brivoza.base.datatypes;

/**
 * Thrown when the fields given for a <tt>JDECalendar</tt> do not make a valid point in time.
 */
public class JDECalendarException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * The values getErrorCode returns.
     */
    public static final int INVALID_FIELD = 1;
    public static final int INVALID_TIME_ZONE = 2;

    private final int errorCode;

    public JDECalendarException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Any other code is named "UNKNOWN".
     */
    public String getErrorCodeName() {
        switch (errorCode) {
            case INVALID_FIELD: return "INVALID_FIELD";
            case INVALID_TIME_ZONE: return "INVALID_TIME_ZONE";
            default: return "UNKNOWN";
        }
    }
}
