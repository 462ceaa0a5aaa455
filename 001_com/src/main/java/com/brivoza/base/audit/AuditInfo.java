package com.brivoza.base.audit;

import java.io.Serializable;

/**
 * Who made a change and from where, for the audit trail: the transaction GUID, the IP address and
 * name of the workstation, and the context of the change. It travels to the enterprise server in
 * the field order that getFormatString names.
 */
public class AuditInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The fields of the audit packet, in the order they are written. */
    private static final String FORMAT = "GUID|IPADDRESS|WORKSTATION|OBJECT|FORMORVERSION|VERSION|EVENT";

    /**
     * All fields stay null until set.
     */
    private String guid;
    private String ipAddress;
    private String workstationName;
    private Context context;

    /**
     * Reading the fields in another order would put values under the wrong names.
     */
    public static String getFormatString() {
        return FORMAT;
    }

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String toString() {
        return "AuditInfo[" + guid + ", " + ipAddress + ", " + workstationName + ", " + context + "]";
    }
}
