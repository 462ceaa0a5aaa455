package com.brivoza.services.objectlookup;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The object configuration manager (OCM) of a session's environment, read from the system
 * (bootstrap) database:
 * <pre>
 *   F986101  object mappings   ENV, OBJNAME, OBJTYPE, USERROLE, DSNAME, STATUS, QBE
 *   F98611   data sources      DSNAME, DBTYPE, SERVER, SRVPORT, DATABASE, PHYSDB, INSTANCE, OWNER,
 *                              UNICODE, LOB, TRANSLATE, DECSHIFT
 * </pre>
 * A mapping applies when it is active (STATUS "AV") for the environment and the object (or
 * "DEFAULT" for all objects of its type) and for the user, the user's role or "*PUBLIC"; a mapping
 * of the object wins over DEFAULT, and within each the user's over the role's over *PUBLIC.
 * Enterprise servers are reached on the JdeNet port of the settings ([JDENET] serviceNameConnect).
 */
class OCMObjectLookupService implements ObjectLookupService {
    private static final JDBTable F986101 = new JDBTable("F986101");
    private static final JDBField MAP_ENV = new JDBField(F986101, "ENV");
    private static final JDBField MAP_OBJNAME = new JDBField(F986101, "OBJNAME");
    private static final JDBField MAP_OBJTYPE = new JDBField(F986101, "OBJTYPE");
    private static final JDBField MAP_USERROLE = new JDBField(F986101, "USERROLE");
    private static final JDBField MAP_DSNAME = new JDBField(F986101, "DSNAME");
    private static final JDBField MAP_STATUS = new JDBField(F986101, "STATUS");
    private static final JDBField MAP_QBE = new JDBField(F986101, "QBE");

    private static final JDBTable F98611 = new JDBTable("F98611");
    private static final JDBField DS_NAME = new JDBField(F98611, "DSNAME");
    private static final String[][] DS_SETTINGS = {
        {"DBTYPE", "databaseType"}, {"SERVER", "server"}, {"SRVPORT", "serverPort"}, {"DATABASE", "database"},
        {"PHYSDB", "physicalDatabase"}, {"INSTANCE", "databaseInstance"}, {"OWNER", "owner"},
        {"UNICODE", "unicode"}, {"LOB", "lob"}, {"TRANSLATE", "translate"}, {"DECSHIFT", "decimalShift"},
    };

    private static final String ACTIVE = "AV";
    private static final String DEFAULT_OBJECT = "DEFAULT";
    private static final String PUBLIC = "*PUBLIC";

    /** Overrides shared by the services made with the same override key. */
    private static final Map<String, Map<String, DatabaseDataSource>> sharedOverrides =
        new HashMap<String, Map<String, DatabaseDataSource>>();

    private final Session session;
    private final Map<String, DatabaseDataSource> overrides;
    private final Map<String, DatabaseDataSource> dataSources = new HashMap<String, DatabaseDataSource>();

    private static final class Mapping {
        final String dataSource;
        final String qbe;
        final int rank;

        Mapping(String dataSource, String qbe, int rank) {
            this.dataSource = dataSource;
            this.qbe = qbe;
            this.rank = rank;
        }
    }

    OCMObjectLookupService(Session session, String overrideKey) {
        this.session = session;
        if (overrideKey == null) {
            overrides = new HashMap<String, DatabaseDataSource>();
        } else {
            synchronized (sharedOverrides) {
                Map<String, DatabaseDataSource> m = sharedOverrides.get(overrideKey);
                if (m == null) {
                    m = new HashMap<String, DatabaseDataSource>();
                    sharedOverrides.put(overrideKey, m);
                }
                overrides = m;
            }
        }
    }

    private static String key(String objectName, ObjectType objectType) {
        return objectType + "/" + (objectName == null ? "" : objectName.trim().toUpperCase());
    }

    /** The active mappings of the object (best first), from the object's own and the DEFAULT rows. */
    private List<Mapping> mappings(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        String name = objectName == null ? "" : objectName.trim();
        String user = session.getUser() == null ? "" : session.getUser().trim();
        String role = session.getRole() == null ? "" : session.getRole().trim();
        List<Mapping> found = new ArrayList<Mapping>();
        JDBDatabaseAccess db = null;
        try {
            db = JDBSystem.getPhysicalConnection(session);
            JDBCompositeSelection where = new JDBCompositeSelection();
            where.addSelection(new JDBFieldComparison(MAP_ENV, JDBComparisonOp.EQ, session.getEnvironment().trim()));
            where.addSelection(new JDBFieldComparison(MAP_OBJTYPE, JDBComparisonOp.EQ, objectType.toString()));
            where.addSelection(new JDBFieldComparison(MAP_STATUS, JDBComparisonOp.EQ, ACTIVE));
            JDBResultSet rs = db.select(F986101, where, null);
            try {
                JDBFieldMap row;
                while ((row = rs.fetchNext()) != null) {
                    String obj = trim(row.getString(MAP_OBJNAME));
                    String who = trim(row.getString(MAP_USERROLE));
                    int objRank = obj.equalsIgnoreCase(name) ? 0 : obj.equalsIgnoreCase(DEFAULT_OBJECT) ? 3 : -1;
                    int whoRank = who.equalsIgnoreCase(user) ? 0 : who.equalsIgnoreCase(role) ? 1 : who.equalsIgnoreCase(PUBLIC) ? 2 : -1;
                    if (objRank < 0 || whoRank < 0) {
                        continue;
                    }
                    found.add(new Mapping(trim(row.getString(MAP_DSNAME)), trim(row.getString(MAP_QBE)), objRank + whoRank));
                }
            } finally {
                rs.close();
            }
        } catch (JDBException e) {
            throw new DataSourceNotFoundException("Reading the object configuration of " + objectType + " " + name
                + " failed: " + e.getMessage(), e);
        } finally {
            close(db);
        }
        java.util.Collections.sort(found, new java.util.Comparator<Mapping>() {
            public int compare(Mapping a, Mapping b) {
                return a.rank - b.rank;
            }
        });
        if (found.isEmpty()) {
            throw new DataSourceNotFoundException("No data source is mapped to " + objectType + " " + name
                + " in environment " + session.getEnvironment());
        }
        return found;
    }

    public DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        synchronized (overrides) {
            DatabaseDataSource o = overrides.get(key(objectName, objectType));
            if (o != null) {
                return o;
            }
        }
        return getDatabaseDataSource(mappings(objectName, objectType).get(0).dataSource);
    }

    public synchronized DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException {
        String name = dataSourceName == null ? "" : dataSourceName.trim();
        DatabaseDataSource ds = dataSources.get(name.toUpperCase());
        if (ds != null) {
            return ds;
        }
        Map<String, String> settings = readDataSource(name);
        try {
            ds = new BaseDatabaseDataSource(settings);
        } catch (IllegalArgumentException e) {
            throw new DataSourceNotFoundException(e.getMessage(), e);
        }
        dataSources.put(name.toUpperCase(), ds);
        return ds;
    }

    private Map<String, String> readDataSource(String name) throws DataSourceNotFoundException {
        JDBDatabaseAccess db = null;
        try {
            db = JDBSystem.getPhysicalConnection(session);
            JDBResultSet rs = db.select(F98611, new JDBFieldComparison(DS_NAME, JDBComparisonOp.EQ, name), null);
            try {
                JDBFieldMap row = rs.fetchNext();
                if (row == null) {
                    throw new DataSourceNotFoundException("Data source '" + name + "' is not defined");
                }
                Map<String, String> settings = new HashMap<String, String>();
                settings.put("name", trim(row.getString(DS_NAME)));
                for (String[] s : DS_SETTINGS) {
                    settings.put(s[1], trim(row.getString(new JDBField(F98611, s[0]))));
                }
                return settings;
            } finally {
                rs.close();
            }
        } catch (JDBException e) {
            throw new DataSourceNotFoundException("Reading data source '" + name + "' failed: " + e.getMessage(), e);
        } finally {
            close(db);
        }
    }

    public BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        List<BusinessLogicDataSource> servers = new ArrayList<BusinessLogicDataSource>();
        List<String> seen = new ArrayList<String>();
        String port = Integer.toString(JdeProperty.getProperty("JDENET", "serviceNameConnect", 6003));
        for (Mapping m : mappings(objectName, objectType)) {
            if (seen.contains(m.dataSource.toUpperCase())) {
                continue;
            }
            seen.add(m.dataSource.toUpperCase());
            String host = readDataSource(m.dataSource).get("server");
            servers.add(new LogicServer(m.dataSource, host, port));
        }
        return servers.toArray(new BusinessLogicDataSource[servers.size()]);
    }

    public BusinessLogicDataSource getInteropServiceDataSource(String objectName) throws DataSourceNotFoundException {
        return getBusinessLogicDataSources(objectName, ObjectType.BUSINESS_FUNCTION)[0];
    }

    public void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource dataSource) {
        synchronized (overrides) {
            overrides.put(key(objectName, objectType), dataSource);
        }
    }

    public DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType) {
        synchronized (overrides) {
            return overrides.remove(key(objectName, objectType));
        }
    }

    public String getQBEStatus(String tableName) throws DataSourceNotFoundException {
        return mappings(tableName, ObjectType.TABLE).get(0).qbe;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static void close(JDBDatabaseAccess db) {
        if (db != null) {
            try {
                db.close();
            } catch (JDBException e) {
                // the lookup is done; a failed close changes nothing for it
            }
        }
    }

    public String toString() {
        return "OCMObjectLookupService[" + session.getUser() + "@" + session.getEnvironment() + "]";
    }

    /** An enterprise server of the OCM. */
    private static final class LogicServer implements BusinessLogicDataSource {
        private final String name;
        private final String host;
        private final String port;

        LogicServer(String name, String host, String port) {
            this.name = name;
            this.host = host;
            this.port = port;
        }

        public String getName() {
            return name;
        }

        public String getServerHost() {
            return host;
        }

        public String getServerPort() {
            return port;
        }

        public String toString() {
            return name + " (" + host + ":" + port + ")";
        }
    }
}
