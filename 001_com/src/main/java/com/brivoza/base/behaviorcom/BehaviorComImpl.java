/*
 * Holds the state sent with one business function call as a plain mutable bean. Only the
 * application and user names come in through the constructor. Every other field starts at a fixed
 * default until a setter changes it: mode 0, version empty, database not changed, and client ID,
 * IP, port and both counts 0. Each setter overwrites its field with no check.
 */
package com.brivoza.base.behaviorcom;

import java.io.Serializable;

/**
 * The behaviour of the calls of one application and user.
 */
public class BehaviorComImpl implements BehaviorCom, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Counts the five client fields sent: IP, port, ID, error count and warning count. If a client
     * field is added or removed, this number must change with it.
     */
    private static final int XAPI_FIELD_COUNT = 5;

    private int bobMode = 0;
    private String appName;
    private String userName;
    private String version = "";
    private boolean databaseChanged = false;
    private int clientID = 0;
    private int clientIP = 0;
    /**
     * The port is a short, so ports above 32767 are held as negative numbers by their bits.
     */
    private short clientPort = 0;
    private int errorCount = 0;
    private int warnCount = 0;

    public BehaviorComImpl(String appName, String userName) {
        this.appName = appName;
        this.userName = userName;
    }

    public int getBOBMode() { return bobMode; }
    public void setBOBMode(int mode) { bobMode = mode; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public boolean getDatabaseChanged() { return databaseChanged; }
    public void setDatabaseChanged(boolean databaseChanged) { this.databaseChanged = databaseChanged; }
    public int getClientID() { return clientID; }
    public void setClientID(int clientID) { this.clientID = clientID; }
    public int getClientIP() { return clientIP; }
    public void setClientIP(int clientIP) { this.clientIP = clientIP; }
    public short getClientPort() { return clientPort; }
    public void setClientPort(short clientPort) { this.clientPort = clientPort; }
    public int getErrorCount() { return errorCount; }
    public void setErrorCount(int errorCount) { this.errorCount = errorCount; }
    public int getWarnCount() { return warnCount; }
    public void setWarnCount(int warnCount) { this.warnCount = warnCount; }
    /**
     * Always the constant 5, whatever the fields hold.
     */
    public int getXAPIFieldCount() { return XAPI_FIELD_COUNT; }
}
