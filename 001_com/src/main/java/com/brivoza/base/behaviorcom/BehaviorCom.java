package com.brivoza.base.behaviorcom;

/**
 * How a business function call behaves and who makes it, as sent with the call: the business
 * object behaviour (BOB) mode, the calling application, user and version, whether the database was
 * changed, and the client (IP, port, ID) with the errors and warnings it already holds.
 */
public interface BehaviorCom {
    /**
     * The business object behaviour mode of the call.
     */
    int getBOBMode();

    void setBOBMode(int mode);

    String getAppName();

    void setAppName(String appName);

    String getUserName();

    void setUserName(String userName);

    String getVersion();

    void setVersion(String version);

    boolean getDatabaseChanged();

    void setDatabaseChanged(boolean databaseChanged);

    int getClientID();

    void setClientID(int clientID);

    int getClientIP();

    void setClientIP(int clientIP);

    /**
     * A short, so a port above 32767 reads as negative; mask with 0xFFFF to get the number.
     */
    short getClientPort();

    void setClientPort(short clientPort);

    int getErrorCount();

    void setErrorCount(int errorCount);

    int getWarnCount();

    void setWarnCount(int warnCount);

    /** The number of client (XAPI) fields sent: IP, port, ID, error count and warning count. */
    int getXAPIFieldCount();
}
