/*
 * Turns a map of settings into an immutable database data source. Each key is read through a
 * case-insensitive, trimmed lookup, and the Y/TRUE/1 flags become booleans. The constructor
 * rejects a databaseType that no DatabaseType matches by throwing IllegalArgumentException; every
 * other missing setting becomes an empty string, so no getter returns null. Identity is the name
 * alone: equals and hashCode both ignore case, so data sources with the same name compare equal
 * whatever their other settings.
 */
package com.brivoza.services.objectlookup;

import java.util.Iterator;
import java.util.Map;

/**
 * A database data source made from settings, for example a section of jdbj.ini:
 * <pre>
 *   name=System - 920          databaseType=O      server=localhost     serverPort=1521
 *   database=System - 920      physicalDatabase=E1 databaseInstance=    owner=SY920
 *   unicode=Y                  lob=N               translate=N          decimalShift=N
 * </pre>
 * Keys are matched without regard to case; a missing database name is the data source's own name,
 * flags are Y/N, TRUE/FALSE or 1/0.
 */
public class BaseDatabaseDataSource implements DatabaseDataSource {
    private final String name;
    private final DatabaseType databaseType;
    private final String server;
    private final String serverPort;
    private final String database;
    private final String physicalDatabase;
    private final String databaseInstance;
    private final String owner;
    private final boolean unicode;
    private final boolean lob;
    private final boolean translate;
    private final boolean decimalShift;

    public BaseDatabaseDataSource(Map settings) {
        name = value(settings, "name");
        String type = value(settings, "databaseType");
        databaseType = DatabaseType.forCode(type);
        if (databaseType == null) {
            // A missing databaseType fails here as well, since value hands forCode an empty string
            // that matches no kind's letter or name.
            throw new IllegalArgumentException("Data source '" + name + "': unknown databaseType '" + type + "'");
        }
        server = value(settings, "server");
        serverPort = value(settings, "serverPort");
        String db = value(settings, "database");
        // The data source name is the fallback: with name "System - 920" and no database setting,
        // getDatabase returns "System - 920".
        database = db.length() == 0 ? name : db;
        physicalDatabase = value(settings, "physicalDatabase");
        databaseInstance = value(settings, "databaseInstance");
        owner = value(settings, "owner");
        unicode = flag(settings, "unicode");
        lob = flag(settings, "lob");
        translate = flag(settings, "translate");
        decimalShift = flag(settings, "decimalShift");
    }

    /**
     * Scans every entry instead of calling get, so keys such as "DATABASETYPE" or " owner " still
     * match. Null keys are skipped and a null value reads as "". If two keys differ only by case,
     * the first one in the map's iteration order wins.
     */
    private static String value(Map settings, String key) {
        for (Iterator it = settings.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (e.getKey() != null && key.equalsIgnoreCase(e.getKey().toString().trim())) {
                return e.getValue() == null ? "" : e.getValue().toString().trim();
            }
        }
        return "";
    }

    private static boolean flag(Map settings, String key) {
        String v = value(settings, key);
        // Only Y and TRUE in any case, and exactly "1", count as true; anything else, including a
        // missing setting, is false.
        return v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("TRUE") || v.equals("1");
    }

    public String getName() {
        return name;
    }

    public DatabaseType getDatabaseType() {
        return databaseType;
    }

    public String getServer() {
        return server;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getDatabase() {
        return database;
    }

    public String getPhysicalDatabase() {
        return physicalDatabase;
    }

    public String getDatabaseInstance() {
        return databaseInstance;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * For SQL Server, MSDE and SSE with a physical database set, the prefix names both database
     * and owner: physicalDatabase E1 with owner SY920 gives "E1.SY920.". Every other type with
     * owner SY920 gives "SY920.", and an empty owner gives "".
     */
    public String getDatabasePrefix() {
        if (databaseType.isSQLServer() || databaseType.isMSDE() || databaseType.isSSE()) {
            if (physicalDatabase.length() > 0) {
                return physicalDatabase + "." + owner + ".";
            }
        }
        return owner.length() > 0 ? owner + "." : "";
    }

    public boolean isUnicode() {
        return unicode;
    }

    public boolean isLob() {
        return lob;
    }

    public boolean isTranslateOn() {
        return translate;
    }

    public boolean isLocal() {
        // True only for the MSDE, SSE and E1ORACLE kinds; Oracle, SQL Server, AS400 and UDB are
        // never local.
        return databaseType.isMSDE() || databaseType.isSSE() || databaseType.isE1Oracle();
    }

    public boolean isDecimalShift() {
        return decimalShift;
    }

    public boolean equals(Object o) {
        // Accepts any DatabaseDataSource implementation and compares only the names, ignoring
        // case.
        return (o instanceof DatabaseDataSource) && name.equalsIgnoreCase(((DatabaseDataSource) o).getName());
    }

    public int hashCode() {
        // Hashes the upper-cased name, so names that differ only by case hash alike, which matches
        // equals.
        return name.toUpperCase().hashCode();
    }

    public String toString() {
        // The javadoc's example settings give "System - 920 (ORACLE localhost:1521 E1 owner
        // SY920)". The port and owner parts drop out when they are empty.
        return name + " (" + databaseType + " " + server + (serverPort.length() > 0 ? ":" + serverPort : "")
            + " " + physicalDatabase + (owner.length() > 0 ? " owner " + owner : "") + ")";
    }
}
