/*
 * Opens a JDB connection for one spec repository and hands out one JDESpecAccess per supported
 * spec type. Each constructor picks a data source (none for the environment's mappings, the
 * central objects of a path code, a named data source, or a package's data source) and, for a
 * package, a table name suffix. getSpecAccess looks the type up in SERVICES and wraps a new
 * SpecDatabaseService in DBSpecAccess, whose reads scan the service's table through the shared
 * connection and filter rows by key in Java. After close the connection field is null and every
 * access method throws REPOSITORY_CLOSED.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDB;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.er.GBRLINKDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYDDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYHDatabaseService;

import java.util.HashMap;
import java.util.Properties;
import java.util.Map;

/**
 * The spec repository in the relational database, reached through JDB: the environment's own
 * spec tables (local), the central objects of a path code, the tables of a named data source, or
 * the spec tables of a deployed package (its data source and table name suffix). Each spec type
 * is read and written by its SpecDatabaseService.
 */
public class SpecDBRepositoryImpl implements JDESpecDBRepository
{
    /** The data source of the central objects of a path code is this prefix and the path code. */
    public static final String CENTRAL_OBJECTS_PREFIX = "Central Objects - ";

    /**
     * Used only to warn when closing a result set fails.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecDBRepositoryImpl.class.getName());

    /**
     * Spec types this repository can serve; any type not listed makes getSpecAccess throw
     * SPEC_TYPE_NOT_SUPPORTED. Each class needs a no-argument constructor, as it is created by
     * reflection.
     */
    private static final Map<JdeSpecType, Class<? extends SpecDatabaseService>> SERVICES =
        new HashMap<JdeSpecType, Class<? extends SpecDatabaseService>>();

    static
    {
        SERVICES.put(JdeSpecType.GBRLINK, GBRLINKDatabaseService.class);
        SERVICES.put(JdeSpecType.POTEXT, POTEXTDatabaseService.class);
        SERVICES.put(JdeSpecType.DDCLMN, DDCLMNDatabaseService.class);
        SERVICES.put(JdeSpecType.DDKEYD, DDKEYDDatabaseService.class);
        SERVICES.put(JdeSpecType.DDKEYH, DDKEYHDatabaseService.class);
    }

    /**
     * The connection shared by every DBSpecAccess made here; close sets it to null, which is how
     * checkOpen detects a closed repository.
     */
    private JDBDatabaseAccess mDatabaseAccess;

    /** Appended to the names of the spec tables (the spec tables of a package), or empty. */
    private final String mTableSuffix;

    public SpecDBRepositoryImpl(UserLoginInfo userLoginInfo) throws JDESpecException
    {
        this(connect(userLoginInfo, null), null);
    }

    public SpecDBRepositoryImpl(Session session) throws JDESpecException
    {
        this(connect(session, null), null);
    }

    /**
     * The data source is the prefix and the trimmed path code, e.g. a path code of " PD " gives
     * "Central Objects - PD".
     */
    public SpecDBRepositoryImpl(UserLoginInfo userLoginInfo, JDESpecManager.PathCode pathCode) throws JDESpecException
    {
        this(connect(userLoginInfo, CENTRAL_OBJECTS_PREFIX + pathCode.toString().trim()), null);
    }

    public SpecDBRepositoryImpl(Session session, JDESpecManager.PathCode pathCode) throws JDESpecException
    {
        this(connect(session, CENTRAL_OBJECTS_PREFIX + pathCode.toString().trim()), null);
    }

    public SpecDBRepositoryImpl(UserLoginInfo userLoginInfo, JDESpecManager.DataSource dataSource) throws JDESpecException
    {
        this(connect(userLoginInfo, dataSource.toString().trim()), null);
    }

    public SpecDBRepositoryImpl(Session session, JDESpecManager.DataSource dataSource) throws JDESpecException
    {
        this(connect(session, dataSource.toString().trim()), null);
    }

    /**
     * Both the data source and the table suffix come from the package, so reads and inserts go to
     * the package's copies of the spec tables.
     */
    public SpecDBRepositoryImpl(UserLoginInfo userLoginInfo, PackageInfo packageInfo) throws JDESpecException
    {
        this(connect(userLoginInfo, packageInfo.getDataSourceName()), packageInfo.getSpecTableNameSuffix());
    }

    public SpecDBRepositoryImpl(Session session, PackageInfo packageInfo) throws JDESpecException
    {
        this(connect(session, packageInfo.getDataSourceName()), packageInfo.getSpecTableNameSuffix());
    }

    private SpecDBRepositoryImpl(JDBDatabaseAccess databaseAccess, String tableSuffix)
    {
        mDatabaseAccess = databaseAccess;
        // A null suffix becomes empty, which DBSpecAccess takes as the signal to use the service's
        // table unchanged.
        mTableSuffix = (null == tableSuffix) ? "" : tableSuffix.trim();
    }

    /**
     * Connects with the login, to the data source of the given name, or by the environment's
     * mappings when dataSourceName is null.
     */
    private static JDBDatabaseAccess connect(UserLoginInfo info, String dataSourceName) throws JDESpecException
    {
        try
        {
            // A token login connects with the token, otherwise with user and password; each form
            // connects by the environment's mappings when no data source is named.
            if (info.usingToken())
            {
                return (null == dataSourceName) ? JDB.connect(info.getToken(), info.getEnvironment(), info.getRole())
                    : JDB.connect(info.getToken(), info.getEnvironment(), info.getRole(), dataSourceName);
            }
            return (null == dataSourceName) ? JDB.connect(info.getUser(), info.getPassword(), info.getEnvironment(), info.getRole())
                : JDB.connect(info.getUser(), info.getPassword(), info.getEnvironment(), info.getRole(), dataSourceName);
        }
        catch (JDBException e)
        {
            // Any connection failure is reported as a failed repository load.
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
    }

    private static JDBDatabaseAccess connect(Session session, String dataSourceName) throws JDESpecException
    {
        try
        {
            // Without a data source name the connection comes from JDBSystem with an object lookup
            // service found for this session.
            if (null == dataSourceName)
            {
                Properties properties = new Properties();
                properties.put("session", session);
                return JDBSystem.connect(session, ObjectLookupServiceLoader.findService(properties));
            }
            return JDB.connect(session.getToken(), session.getEnvironment(), session.getRole(), dataSourceName);
        }
        catch (JDBException e)
        {
            // All three failures map to the same error code, each keeping its cause.
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
        catch (SecurityServerException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
        catch (ServiceException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
    }

    public JDBDatabaseAccess getDatabaseAccess()
    {
        return mDatabaseAccess;
    }

    public JDESpecAccess getSpecAccess(JdeSpecType specType) throws JDESpecException
    {
        // Checked first so a closed repository fails before any service is created.
        checkOpen();
        Class<? extends SpecDatabaseService> serviceClass = SERVICES.get(specType);
        if (null == serviceClass)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED);
        }
        try
        {
            // A new service instance is made for each call, so two accesses never share a service
            // object.
            return new DBSpecAccess(serviceClass.getDeclaredConstructor().newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
        }
    }

    public void close() throws JDESpecException
    {
        if (null != mDatabaseAccess)
        {
            try
            {
                mDatabaseAccess.close();
            }
            catch (JDBException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_REP_LOAD_FAILED, e);
            }
            finally
            {
                // Cleared in finally so that even a failed close leaves the repository closed; a
                // second close then does nothing.
                mDatabaseAccess = null;
            }
        }
    }

    private void checkOpen() throws JDESpecException
    {
        if (null == mDatabaseAccess)
        {
            throw new JDESpecException(JDESpecErrorCode.REPOSITORY_CLOSED);
        }
    }

    /**
     * The specs of one type in their table. A spec matches a key when the key of the spec (the
     * key of the same class set from the spec) matches it.
     */
    private final class DBSpecAccess implements JDESpecAccess
    {
        private final SpecDatabaseService mService;

        private final JDBDatabaseObject mTable;

        DBSpecAccess(SpecDatabaseService service)
        {
            mService = service;
            // With a package suffix the table name becomes the service's table name plus the
            // suffix, e.g. ABC with suffix _P gives ABC_P; otherwise the service's own database
            // object is used.
            mTable = (0 == mTableSuffix.length()) ? service.getDatabaseObject()
                : new JDBTable(service.getDatabaseObject().getName() + mTableSuffix);
        }

        public JdeSpecType getSpecType()
        {
            return mService.getSpecType();
        }

        private boolean matches(JDESpecKey key, IMetaDataObject spec) throws JDESpecException
        {
            if (null == key)
            {
                // A null key matches every spec, so select(null) and count(null) cover the whole
                // table.
                return true;
            }
            try
            {
                // A fresh key of the caller's key class is filled from the spec and its key string
                // tested against the caller's key; the key class therefore needs a no-argument
                // constructor.
                JDESpecKey specKey = key.getClass().getDeclaredConstructor().newInstance();
                specKey.setFromSpec(spec);
                return key.matches(specKey.getKeyString());
            }
            catch (ReflectiveOperationException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED, e);
            }
        }

        /** The next spec of the rows that matches the key, or null at their end. */
        private JDESpecData next(JDBResultSet rows, JDESpecKey key) throws JDESpecException
        {
            try
            {
                JDBFieldMap row;
                // Rows are fetched until one yields a spec that matches; rows for which the
                // service returns null are skipped, e.g. the base service returns null when the
                // blob column is null.
                while (null != (row = rows.fetchNext()))
                {
                    JDESpecData data = mService.newSpecData(row, SpecDBRepositoryImpl.this);
                    if (null != data && matches(key, data.getMetaDataObject()))
                    {
                        return data;
                    }
                }
                // Null marks the end of the rows; every caller here relies on it to stop.
                return null;
            }
            catch (JDBException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED, e);
            }
        }

        private JDBResultSet open() throws JDESpecException
        {
            checkOpen();
            try
            {
                // Every call selects the full table with the service's columns; no key goes into
                // the query, as filtering happens in next.
                return mDatabaseAccess.select(mTable, mService.getFields());
            }
            catch (JDBException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED, e);
            }
        }

        private void close(JDBResultSet rows)
        {
            try
            {
                rows.close();
            }
            catch (JDBException e)
            {
                // A failed close is only logged, so it cannot replace the result or exception of
                // the finally blocks that call it.
                sE1Logger.warn(25, "Closing the rows of " + mTable.getName() + " failed", null, null, e);
            }
        }

        public JDESpecData selectSingle(JDESpecKey key) throws JDESpecException
        {
            JDBResultSet rows = open();
            try
            {
                // Returns the first matching spec in the order the rows come back, or null; the
                // rows are closed either way.
                return next(rows, key);
            }
            finally
            {
                close(rows);
            }
        }

        public JDESpecResultSet select(final JDESpecKey key) throws JDESpecException
        {
            final JDBResultSet rows = open();
            return new JDESpecResultSet()
            {
                // Fetched one ahead, so hasNext is just a null check and the rows can be closed as
                // soon as the last match is taken.
                private JDESpecData mNext = next(rows, key);

                public boolean hasNext()
                {
                    return null != mNext;
                }

                public JDESpecData fetchNext() throws JDESpecException
                {
                    JDESpecData result = mNext;
                    // Once null, no more rows are read; otherwise the next match is fetched before
                    // the current one is returned.
                    mNext = (null == result) ? null : next(rows, key);
                    // Rows are closed when the last match is handed out; a caller that stops early
                    // must call close.
                    if (null == mNext)
                    {
                        SpecDBRepositoryImpl.DBSpecAccess.this.close(rows);
                    }
                    return result;
                }

                public void close()
                {
                    // Clearing mNext makes hasNext false after close.
                    mNext = null;
                    SpecDBRepositoryImpl.DBSpecAccess.this.close(rows);
                }
            };
        }

        public long count(JDESpecKey key) throws JDESpecException
        {
            JDBResultSet rows = open();
            try
            {
                // Counts by reading and matching every row, so each row's spec is built even when
                // only the number is wanted.
                long count = 0;
                while (null != next(rows, key))
                {
                    count++;
                }
                return count;
            }
            finally
            {
                close(rows);
            }
        }

        public void insert(IMetaDataObject spec) throws JDESpecException
        {
            // Insert checks the connection itself since it does not go through open.
            checkOpen();
            try
            {
                JDBFieldAssignment row = new JDBFieldAssignment();
                // Key columns and the other columns are joined in one row; with the base service
                // the other columns are the spec's XML in its blob column.
                row.addFields(mService.newPKeyFieldMap(spec));
                row.addFields(mService.newUpdateFieldMap(spec));
                mDatabaseAccess.insert(mTable, row);
            }
            catch (JDBException e)
            {
                throw new JDESpecException(JDESpecErrorCode.SPEC_WRITE_FAILED, e);
            }
        }
    }
}
