package com.brivoza.system.lib;

/**
 * A host and port of an enterprise server. Whether the host name stands for a cluster and which
 * platform the server runs on come from the [JDENET] settings: ClusterNames and AS400Servers,
 * each a comma separated list of host names.
 */
public class HAP {
    public static final int PLATFORM_UNKNOWN = 0;
    public static final int PLATFORM_AS400 = 1;

    private final String host;
    private final int port;

    public HAP(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * The setting is read again on each call rather than kept in the object.
     */
    public boolean isClustered() {
        return listed("ClusterNames");
    }

    public int getPlatform() {
        return listed("AS400Servers") ? PLATFORM_AS400 : PLATFORM_UNKNOWN;
    }

    private boolean listed(String key) {
        String list = JdeProperty.getProperty("JDENET", key, (String) null);
        // An unset list or a null host counts as not listed.
        if (list == null || host == null) {
            return false;
        }
        for (String name : list.split(",")) {
            // Entries and host are trimmed and compared without case, so " ent1 " matches "ENT1".
            if (name.trim().equalsIgnoreCase(host.trim())) {
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object o) {
        // Hosts compare without case; hashCode upper-cases the host so that equal objects hash
        // alike, e.g. "ent1:6017" and "ENT1:6017".
        return (o instanceof HAP) && port == ((HAP) o).port
            && (host == null ? ((HAP) o).host == null : host.equalsIgnoreCase(((HAP) o).host));
    }

    public int hashCode() {
        return (host == null ? 0 : host.toUpperCase().hashCode()) * 31 + port;
    }

    public String toString() {
        return host + ":" + port;
    }
}
