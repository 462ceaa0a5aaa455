/*
 * Resolves the data source that serves an object for one session. It reads object mappings from
 * F986101 and data source definitions from F98611 through the bootstrap OCM cache, opening a
 * physical connection for each lookup and closing it afterwards. Mapping rows for the session's
 * environment and the object's type are fetched by MappingKey, then ranked in memory, so the
 * database, business logic and QBE queries all use the same best-first list. Per-object overrides
 * are checked before any mapping; services made with the same override key share one override map,
 * which is guarded by synchronizing on it. Read, lookup and configuration failures all surface as
 * DataSourceNotFoundException.
 */
package com.brivoza.services.objectlookup;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.ocm.DataSourceKey;
import com.brivoza.database.services.serviceobj.F986101;
import com.brivoza.database.services.serviceobj.F98611;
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
 * Data sources (under a DataSourceKey) and the mappings of an object type are kept in the
 * bootstrap OCM cache, which JDBAdministrator lists and refreshes.
 * Enterprise servers are reached on the JdeNet port of the settings ([JDENET] serviceNameConnect).
 */
class OCMObjectLookupService implements ObjectLookupService {
    /** The settings of BaseDatabaseDataSource, in the order of F98611.FIELDS. */
    private static final String[] DS_SETTINGS = {
        "name", "databaseType", "server", "serverPort", "database", "physicalDatabase", "databaseInstance", "owner",
        "unicode", "lob", "translate", "decimalShift",
    };

    /**
     * Used in MAPPING_SELECTION so that only active rows are read and ranked.
     */
    private static final String ACTIVE = "AV";
    private static final String DEFAULT_OBJECT = "DEFAULT";
    /**
     * The wildcard user/role value; in mappings it ranks after an exact user or role match.
     */
    private static final String PUBLIC = "*PUBLIC";

    private static final JDBServiceSelectionFactory DATA_SOURCE_SELECTION = new JDBServiceSelectionFactory() {
        public JDBSelection newSelection(JDBServiceKey key) {
            // The cast means only DataSourceKey keys may be passed with this selection; the name
            // it compares is the trimmed one that getDatabaseDataSource(String) built.
            return new JDBFieldComparison(F98611.DATA_SOURCE_FIELD, JDBComparisonOp.EQ, ((DataSourceKey) key).getDataSourceName());
        }
    };

    /**
     * Turns each F98611 row into a BaseDatabaseDataSource by copying its columns into a settings
     * map under the DS_SETTINGS names.
     */
    private static final JDBServiceDataFactory DATA_SOURCE_DATA = new JDBServiceDataFactory() {
        public Class getType() {
            return DatabaseDataSource.class;
        }

        public JDBField[] getFields() {
            return F98611.FIELDS;
        }

        public Object newObject(JDBFieldMap row) throws JDBException {
            Map<String, String> settings = new HashMap<String, String>();
            // Index i pairs DS_SETTINGS with F98611.FIELDS, so both arrays must keep the same
            // order, or a column lands under the wrong setting.
            for (int i = 0; i < DS_SETTINGS.length; i++) {
                settings.put(DS_SETTINGS[i], trim(row.getString(F98611.FIELDS[i])));
            }
            // An unknown DBTYPE throws IllegalArgumentException here; lookUp catches that type and
            // rethrows it as DataSourceNotFoundException.
            return new BaseDatabaseDataSource(settings);
        }
    };

    private static final JDBServiceSelectionFactory MAPPING_SELECTION = new JDBServiceSelectionFactory() {
        // Filters only on environment, object type and the active status. Object name, user and
        // role stay out of the query, so one cached result serves every object of the type and is
        // ranked afterwards in mappings.
        public JDBSelection newSelection(JDBServiceKey key) {
            JDBCompositeSelection where = new JDBCompositeSelection();
            where.addSelection(new JDBFieldComparison(F986101.ENVIRONMENT_FIELD, JDBComparisonOp.EQ, ((MappingKey) key).environment));
            where.addSelection(new JDBFieldComparison(F986101.OBJECT_TYPE_FIELD, JDBComparisonOp.EQ, ((MappingKey) key).objectType));
            where.addSelection(new JDBFieldComparison(F986101.STATUS_FIELD, JDBComparisonOp.EQ, ACTIVE));
            return where;
        }
    };

    private static final JDBServiceDataFactory MAPPING_DATA = new JDBServiceDataFactory() {
        public Class getType() {
            return Mapping.class;
        }

        public JDBField[] getFields() {
            return F986101.FIELDS;
        }

        // Each column is trimmed and null becomes "", so the equalsIgnoreCase tests in mappings
        // are not thrown off by padding and never meet null.
        public Object newObject(JDBFieldMap row) throws JDBException {
            return new Mapping(trim(row.getString(F986101.OBJECT_NAME_FIELD)), trim(row.getString(F986101.USER_FIELD)),
                trim(row.getString(F986101.DATA_SOURCE_FIELD)), trim(row.getString(F986101.QBE_FIELD)));
        }
    };

    /** Overrides shared by the services made with the same override key. */
    private static final Map<String, Map<String, DatabaseDataSource>> sharedOverrides =
        new HashMap<String, Map<String, DatabaseDataSource>>();

    private final Session session;
    /**
     * Either a map private to this service or one shared through sharedOverrides; every read and
     * write locks on the map itself.
     */
    private final Map<String, DatabaseDataSource> overrides;

    /** An active F986101 row of an environment and object type. */
    private static final class Mapping {
        final String object;
        final String userRole;
        final String dataSource;
        final String qbe;

        Mapping(String object, String userRole, String dataSource, String qbe) {
            this.object = object;
            this.userRole = userRole;
            this.dataSource = dataSource;
            this.qbe = qbe;
        }
    }

    /** Key of the mappings of an object type in an environment in the OCM cache. */
    private static final class MappingKey extends JDBBaseServiceKey {
        private static final long serialVersionUID = 1L;

        final String environment;
        final String objectType;

        MappingKey(String environment, String objectType) {
            this.environment = environment;
            this.objectType = objectType;
        }

        /**
         * Exact, case-sensitive comparison of both fields; mappings trims the environment before
         * building the key so that padding does not split cache entries.
         */
        public boolean equals(Object o) {
            return o instanceof MappingKey && environment.equals(((MappingKey) o).environment)
                && objectType.equals(((MappingKey) o).objectType);
        }

        /**
         * Built from the same two fields as equals, so equal keys hash alike.
         */
        public int hashCode() {
            return environment.hashCode() * 31 + objectType.hashCode();
        }

        public String toString() {
            return "MappingKey[" + environment + "/" + objectType + "]";
        }
    }

    /**
     * A null override key gives this service its own map. Otherwise the get-or-create runs under
     * the sharedOverrides lock, so two services built at once with the same key end up holding the
     * same map.
     */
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
        // The type's string form, a slash and the trimmed, upper-cased name, so " abc " and "ABC"
        // share one override; a null name keys as the type followed by a slash.
        return objectType + "/" + (objectName == null ? "" : objectName.trim().toUpperCase());
    }

    /** Looks the key up in the OCM cache, reading the table through the bootstrap database on a miss. */
    private Object[] lookUp(JDBTable table, JDBServiceSelectionFactory selection, JDBServiceDataFactory data,
                            JDBServiceKey key) throws DataSourceNotFoundException {
        // Starts as null so that the finally block can tell whether a connection was opened before
        // a failure.
        JDBDatabaseAccess db = null;
        try {
            db = JDBSystem.getPhysicalConnection(session);
            // The lookup service is built around the connection just opened, and is then asked for
            // the key.
            return new JDBBaseLookupService(db, "OCM lookup", JDBBootstrapCaches.getBootstrapOCMCache(), table, selection,
                null, data, null, null, false).get(key);
        } catch (JDBException e) {
            // The message carries the key's toString, for example "Reading MappingKey[env/type]
            // failed: ...", followed by the database error.
            throw new DataSourceNotFoundException("Reading " + key + " failed: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new DataSourceNotFoundException(e.getMessage(), e);
        } finally {
            // Runs on success and on failure alike, so the connection opened for this lookup is
            // always released.
            close(db);
        }
    }

    /** The active mappings of the object (best first), from the object's own and the DEFAULT rows. */
    private List<Mapping> mappings(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        // Null name, user and role become "", so the comparisons below never meet null.
        String name = objectName == null ? "" : objectName.trim();
        String user = session.getUser() == null ? "" : session.getUser().trim();
        String role = session.getRole() == null ? "" : session.getRole().trim();
        // The session's environment must be non-null, because it is trimmed before the key is
        // built.
        Object[] rows = lookUp(F986101.getInstance(), MAPPING_SELECTION, MAPPING_DATA,
            new MappingKey(session.getEnvironment().trim(), objectType.toString()));
        List<Mapping> found = new ArrayList<Mapping>();
        // The object rank (0 own, 3 DEFAULT) plus the who rank (0 user, 1 role, 2 *PUBLIC) gives
        // sums 0 to 5. Rows are collected in rising sum order, and rows with the same sum keep
        // their cached order. For example, (obj, role, DS2) scores 1 and (DEFAULT, *PUBLIC, DS1)
        // scores 5, so DS2 comes first.
        for (int rank = 0; rank <= 5; rank++) {
            for (Object o : rows) {
                Mapping m = (Mapping) o;
                // A row for some other object scores -1 and is never added; an object literally
                // named DEFAULT always matches as its own object.
                int objRank = m.object.equalsIgnoreCase(name) ? 0 : m.object.equalsIgnoreCase(DEFAULT_OBJECT) ? 3 : -1;
                // When the user and role are the same string, a row naming it counts as the
                // user's, with rank 0.
                int whoRank = m.userRole.equalsIgnoreCase(user) ? 0 : m.userRole.equalsIgnoreCase(role) ? 1
                    : m.userRole.equalsIgnoreCase(PUBLIC) ? 2 : -1;
                if (objRank >= 0 && whoRank >= 0 && objRank + whoRank == rank) {
                    found.add(m);
                }
            }
        }
        // Throwing on an empty list means get(0) in the callers always has an element.
        if (found.isEmpty()) {
            throw new DataSourceNotFoundException("No data source is mapped to " + objectType + " " + name
                + " in environment " + session.getEnvironment());
        }
        return found;
    }

    public DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        synchronized (overrides) {
            // An override for the object and type is returned without touching the mapping tables.
            // The lock is released before the slower database lookup below.
            DatabaseDataSource o = overrides.get(key(objectName, objectType));
            if (o != null) {
                return o;
            }
        }
        // Takes the data source name of the best-ranked mapping and resolves its definition
        // through F98611.
        return getDatabaseDataSource(mappings(objectName, objectType).get(0).dataSource);
    }

    public DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException {
        String name = dataSourceName == null ? "" : dataSourceName.trim();
        Object[] found = lookUp(F98611.getInstance(), DATA_SOURCE_SELECTION, DATA_SOURCE_DATA, new DataSourceKey(name));
        // An undefined name throws; if several rows match, the first one returned is used.
        if (found.length == 0) {
            throw new DataSourceNotFoundException("Data source '" + name + "' is not defined");
        }
        return (DatabaseDataSource) found[0];
    }

    public BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        List<BusinessLogicDataSource> servers = new ArrayList<BusinessLogicDataSource>();
        List<String> seen = new ArrayList<String>();
        // One port serves every server: the [JDENET] serviceNameConnect setting, with 6003 passed
        // in as the default.
        String port = Integer.toString(JdeProperty.getProperty("JDENET", "serviceNameConnect", 6003));
        for (Mapping m : mappings(objectName, objectType)) {
            // Drops repeats by upper-cased name and keeps the first, best-ranked one: mappings to
            // DS1, ds1 and DS2 give two servers, DS1 and DS2.
            if (seen.contains(m.dataSource.toUpperCase())) {
                continue;
            }
            seen.add(m.dataSource.toUpperCase());
            // Each distinct data source's host comes from its F98611 definition; any undefined one
            // fails the whole call.
            String host = getDatabaseDataSource(m.dataSource).getServer();
            servers.add(new LogicServer(m.dataSource, host, port));
        }
        return servers.toArray(new BusinessLogicDataSource[servers.size()]);
    }

    public BusinessLogicDataSource getInteropServiceDataSource(String objectName) throws DataSourceNotFoundException {
        // The array is never empty, because mappings throws when nothing matches and the first
        // mapping is always kept.
        return getBusinessLogicDataSources(objectName, ObjectType.BUSINESS_FUNCTION)[0];
    }

    public void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource dataSource) {
        synchronized (overrides) {
            // Replaces any earlier override for the same key; with a shared map, the change is
            // seen by every service made with that override key.
            overrides.put(key(objectName, objectType), dataSource);
        }
    }

    public DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType) {
        synchronized (overrides) {
            // Returns the override that was removed, or null if none was set.
            return overrides.remove(key(objectName, objectType));
        }
    }

    public String getQBEStatus(String tableName) throws DataSourceNotFoundException {
        // Takes the QBE value of the best TABLE mapping; overrides are not consulted here.
        return mappings(tableName, ObjectType.TABLE).get(0).qbe;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static void close(JDBDatabaseAccess db) {
        if (db != null) {
            try {
                // Only a JDBException from close is swallowed; the lookup result or exception is
                // already settled.
                db.close();
            } catch (JDBException e) {
                // the lookup is done; a failed close changes nothing for it
            }
        }
    }

    public String toString() {
        // Shows the session's user and environment as they stand, untrimmed.
        return "OCMObjectLookupService[" + session.getUser() + "@" + session.getEnvironment() + "]";
    }

    /** An enterprise server of the OCM. */
    private static final class LogicServer implements BusinessLogicDataSource {
        private final String name;
        private final String host;
        private final String port;

        /**
         * Holds the server name, host and port as given, without checking them.
         */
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
