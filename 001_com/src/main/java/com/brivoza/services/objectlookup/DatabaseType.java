package com.brivoza.services.objectlookup;

/**
 * The database product behind a data source. Each kind has one instance, so kinds compare with ==.
 * The settings name it by its letter (O Oracle, S SQL Server, I AS/400, U UDB/DB2, M MSDE,
 * E SQL Server Express, L the local E1 Oracle database) or by name.
 */
public final class DatabaseType {
    private static final DatabaseType ORACLE = new DatabaseType('O', "ORACLE");
    private static final DatabaseType SQLSERVER = new DatabaseType('S', "SQLSERVER");
    private static final DatabaseType AS400 = new DatabaseType('I', "AS400");
    private static final DatabaseType UDB = new DatabaseType('U', "UDB");
    private static final DatabaseType MSDE = new DatabaseType('M', "MSDE");
    private static final DatabaseType SSE = new DatabaseType('E', "SSE");
    private static final DatabaseType E1ORACLE = new DatabaseType('L', "E1ORACLE");
    /**
     * This is the order forCode searches in. Codes and names are all distinct, so the order does
     * not change the result.
     */
    private static final DatabaseType[] ALL = {ORACLE, SQLSERVER, AS400, UDB, MSDE, SSE, E1ORACLE};

    private final char code;
    private final String name;

    /**
     * Private, so the seven constants are the only instances and == is enough to compare them.
     */
    private DatabaseType(char code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The kind of a letter or name from the settings; null when unknown. */
    static DatabaseType forCode(String value) {
        if (value == null) {
            return null;
        }
        // Case and surrounding blanks do not matter: " o " and "oracle" both give ORACLE.
        String v = value.trim().toUpperCase();
        // DB2 is an extra name for UDB, alongside "U" and "UDB".
        if (v.equals("DB2")) {
            return UDB;
        }
        for (DatabaseType t : ALL) {
            // A single letter matches a code; a longer value matches only a full name, so "OR"
            // matches nothing.
            if ((v.length() == 1 && v.charAt(0) == t.code) || v.equals(t.name)) {
                return t;
            }
        }
        // Callers must handle null; BaseDatabaseDataSource turns it into an
        // IllegalArgumentException.
        return null;
    }

    public boolean isOracle() {
        return this == ORACLE;
    }

    public boolean isSQLServer() {
        return this == SQLSERVER;
    }

    public boolean isAS400() {
        return this == AS400;
    }

    public boolean isUDB() {
        return this == UDB;
    }

    public boolean isMSDE() {
        return this == MSDE;
    }

    public boolean isSSE() {
        return this == SSE;
    }

    public boolean isE1Oracle() {
        return this == E1ORACLE;
    }

    public String toString() {
        return name;
    }
}
