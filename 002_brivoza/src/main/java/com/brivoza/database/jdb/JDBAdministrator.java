package com.brivoza.database.jdb;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.physical.JDBPreparedStatement;
import com.brivoza.database.impl.resultset.JDBTimedResultSet;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.impl.transaction.JDBLogicalTransaction;
import com.brivoza.database.services.base.JDBServiceAugmentedKey;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.ocm.DataSourceKey;
import com.brivoza.database.services.serviceobj.F989998;
import com.brivoza.database.services.serviceobj.F989999;
import com.brivoza.database.services.spec.SerializedSpecKey;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.lang.reflect.Constructor;
import java.util.Iterator;

/**
 * The JDBAdministrator class allows applications to perform administrative functions such as 
 * cleaning the connection pool or changing system properties.
 */
public class JDBAdministrator
{
    // Seed variables
    private static JDBAdministrator theAdministrator = null;
    
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBAdministrator.class.getName());
    
    private static JDBSystemProperties sSystemProperties = JDBSystemProperties.getInstance();
    
    /**
     * Pool of reusable SerializedSpecKey instances for the spec-refresh methods, built from a
     * prototype key with 5 as its size argument; borrowed keys must be released in a finally
     * block.
     */
    private static ObjectDispenser sSpecKeyDispenser = new ObjectDispenser(new SerializedSpecKey(), 5);
    
    /**
     * Private constructor for a JDBAdministrator.
     */
    private JDBAdministrator()
    {
        // Registers this instance as a runtime metric only inside the managed environment;
        // elsewhere the constructor does nothing.
        if (E1AgentUtils.isRunningInSCFManagedEnviroment())
            Server.getServer().registerRuntimeMetric(this, null, "jdb_administrator");
    }

    /**
     * Used to get the singleton instance of a JDBAdministrator.
     * 
     * @return a JDBAdministrator object.
     */
    public static JDBAdministrator getInstance()
    {
        // The whole check-and-create runs under the class lock so two threads cannot each build an
        // instance and register the runtime metric twice.
        synchronized (JDBAdministrator.class)
        {
            if (theAdministrator == null)
            {
                theAdministrator = new JDBAdministrator();
            }
        }

        // Read outside the lock; once assigned, the field is never reset, so later callers get the
        // same instance.
        return theAdministrator;
    }

    /**
     * Used to clean the connection pool of unused physical connections.
     * 
     * @param dataSource
     *            the datasource for which to clean the connection pool.
     * @param user
     *            the user for which to clean the connection pool.
     * @param environment
     *            the environment for which to clean the connection pool.
     * @exception JDBException
     *                if an error occurs while cleaning the connection pool.
     */
    public static void cleanConnectionPool(DatabaseDataSource dataSource, String user, String environment)
            throws JDBException
    {
        JDBConnectionManager.getInstance().cleanConnectionPool(dataSource, user, environment);
    }

    /**
     * Used to clean the entire connection pool.
     * 
     * @exception JDBException
     *                if an error occurs while cleaning the connection pool.
     */
    public static void cleanConnectionPool() throws JDBException
    {
        JDBConnectionManager.getInstance().cleanAllConnectionPools();
    }

    /**
     * Used to clean the prepared statement cache of unused prepared statements.
     * 
     * @param dataSource
     *            the datasource for which to clean the statement cache.
     * @param user
     *            the user for which to clean the statement cache.
     * @param environment
     *            the environment for which to clean the statement cache.
     * @exception JDBException
     *                if an error occurs while cleaning the statement cache.
     */
    public static void cleanPreparedStatementCache(DatabaseDataSource dataSource, String user, String environment)
            throws JDBException
    {
        JDBConnectionManager.getInstance().cleanPreparedStatementCache(dataSource, user, environment);
    }

    /**
     * Used to clean the entire prepared statement cache.
     * 
     * @exception JDBException
     *                if an error occurs while cleaning the prepared statement cache.
     */
    public static void cleanPreparedStatementCache() throws JDBException
    {
        JDBConnectionManager.getInstance().cleanPreparedStatementCache();
    }

    /**
     * Used to get the statistics of the connection pool.
     * 
     * @return the statistics of the connection pool.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getConnectionPoolStatistics() throws JDBException
    {
        return JDBConnectionManager.getInstance().getConnectionPoolStatistics();
    }

    /**
     * Used to get the list of system data sources.
     * 
     * @return the list of system data source.
     * @exception JDBException
     *                if an error occurs while getting the data source information.
     */
    public static synchronized DatabaseDataSource[] getDataSources() throws JDBException
    {
        // Every OCM cache entry is scanned and only entries under a DataSourceKey are kept; other
        // key types share this cache.
        JDBServiceCache cache = JDBBootstrapCaches.getBootstrapOCMCache();
        CachedArrayList dataSources = new CachedArrayList(DatabaseDataSource.class);
        Iterator iter = cache.getKeyIterator();

        while (iter.hasNext())
        {
            Object thisKey = iter.next();

            // Keys that are not augmented service keys are skipped rather than cast, so unrelated
            // entries cannot cause a ClassCastException.
            if (thisKey instanceof JDBServiceAugmentedKey)
            {
                JDBServiceAugmentedKey key = (JDBServiceAugmentedKey) thisKey;

                if (key.getServiceKey() instanceof DataSourceKey)
                {
                    // Each data-source entry is expected to be an Object array whose first element
                    // is the data source; empty arrays and other first elements are skipped.
                    Object[] values = (Object[]) cache.get(key);

                    if (values.length > 0)
                    {
                        if (values[0] instanceof DatabaseDataSource)
                            dataSources.add((DatabaseDataSource) values[0]);
                    }
                }
            }
        }

        // CachedArrayList was built with DatabaseDataSource.class so this array can be cast to
        // DatabaseDataSource[]. With no matching entries the result is an empty array.
        return (DatabaseDataSource[]) dataSources.getCachedArray();
    }

    /**
     * Used to get the statistics of the prepared statement cache.
     * 
     * @return the statistics of the prepared statement cache.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getPreparedStatementCacheStatistics() throws JDBException
    {
        return JDBConnectionManager.getInstance().getPreparedStatementCacheStatistics();
    }

    /**
     * Used to get the value of a specific property.
     * 
     * @param propertyName
     *            the property name whose value you want to get.
     * @return the current property value.
     * @exception JDBException
     *                if an error occurs while getting the property value.
     */
    public static Object getProperty(JDBPropertyName propertyName) throws JDBException
    {
        return sSystemProperties.get(propertyName);
    }

    /**
     * Used to get the value of a specific property value. This version of the getProperty method takes the property
     * name as a string instead of the ordinal version acquired using JDBPropertyName.getPropertyNames().
     * 
     * @param propertyName
     *            the property name whose value you want to get.
     * @return the current property value.
     * @exception Exception
     *                if an unexpected error occurs while getting the property value.
     */
    public static Object getProperty(String propertyName) throws Exception
    {
        JDBPropertyName[] names = JDBPropertyName.getPropertyNames();
        int i = 0;

        // Linear scan comparing names exactly (case-sensitive); a null propertyName matches
        // nothing and falls through to the not-found exception rather than a NullPointerException.
        while ((i < names.length) && (!names[i].getName().equals(propertyName)))
            ++i;

        if (i >= names.length)
            throw new Exception("Unable to find the property named '" + propertyName + "'.");

        // Delegates to the typed overload, so lookups by name and by JDBPropertyName return the
        // same value.
        return (getProperty(names[i]));
    }

    /**
     * Used to get the statistics of the OCM cache.
     * 
     * @return the statistics of the OCM cache.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getOCMCacheStatistics() throws JDBException
    {
        return JDBBootstrapCaches.getBootstrapOCMCache().getCacheStatistics();
    }

    /**
     * Used to get the statistics of the security cache.
     * 
     * @return the statistics of the security cache.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getSecurityCacheStatistics() throws JDBException
    {
        return JDBBootstrapCaches.getBootstrapSecurityCache().getCacheStatistics();
    }

    /**
     * Used to get the statistics of the service cache.
     * 
     * @return the statistics of the service cache.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getServiceCacheStatistics() throws JDBException
    {
        return JDBBootstrapCaches.getBootstrapServiceCache().getCacheStatistics();
    }

    /**
     * Used to get the statistics of the spec cache.
     * 
     * @return the statistics of the spec cache.
     * @exception JDBException
     *                if an error occurs while getting the statistics.
     */
    public static CacheStatistics getSpecCacheStatistics() throws JDBException
    {
        return JDBBootstrapCaches.getBootstrapSpecCache().getCacheStatistics();
    }

    /**
     * Used to clean all the cached objects from the entire system.
     */
    public static void refreshAll() throws JDBException
    {
        // The config cache is refreshed first, then service, OCM, security and spec. An exception
        // from one refresh stops the later ones.
        refreshConfigCache();
        refreshServiceCache();
        refreshOCMCache();
        refreshSecurityCache();
        refreshSpecCache();
    }

    /**
     * Used to clean the cached objects from the config cache.
     */
    public static void refreshConfigCache() throws JDBException
    {        
        // Each refresh logs at warn level before clearing, so cache clears appear in the log even
        // when info output is off.
        sE1Logger.warn(23, "Clearing objects in the config cache.", null, null, null);
        JDBConfig.getInstance().refreshConfigCache();
    }

    /**
     * Used to clean the cached objects from the OCM cache.
     */
    public static void refreshOCMCache() throws JDBException
    {
        sE1Logger.warn(23, "Clearing objects in the OCM cache.", null, null, null);
        JDBBootstrapCaches.getBootstrapOCMCache().refresh();
    }

    /**
     * Used to clean the cached objects from the security cache.
     */
    public static void refreshSecurityCache() throws JDBException
    {
        sE1Logger.warn(23, "Clearing objects in the security cache.", null, null, null);
        JDBBootstrapCaches.getBootstrapSecurityCache().refresh();
    }

    /**
     * Used to clean the cached objects from the service cache.
     */
    public static void refreshServiceCache() throws JDBException
    {
        sE1Logger.warn(23, "Clearing objects in the service cache.", null, null, null);
        JDBBootstrapCaches.getBootstrapServiceCache().refresh();
    }

    /**
     * Used to clean the cached objects from the spec cache.
     */
    public static void refreshSpecCache() throws JDBException
    {
        sE1Logger.warn(23, "Clearing objects in the spec cache.", null, null, null);
        JDBBootstrapCaches.getBootstrapSpecCache().refresh();
    }

    /**
     * Used to clean the cached objects from the spec cache by user.
     * 
     * @param user
     *            the user whose objects you want to clean.
     */
    public static void refreshSpecByUser(String user) throws JDBException
    {
        // By passing null as the object name, the spec cache assumes
        // we are cleaning by user ID.
        SerializedSpecKey key = null;

        try
        {
            // The key comes from a shared pool of reusable instances, so every field is set
            // explicitly here; a field left unset would carry whatever the previous borrower
            // stored.
            key = (SerializedSpecKey) sSpecKeyDispenser.getObject();
            // A null spec reference tells the spec cache to refresh by user ID alone rather than
            // by a single object.
            key.setSpecReference(null);
            key.setUser(user);
            // Language is always cleared to null so a value left by an earlier borrower cannot
            // narrow the refresh.
            key.setLanguage(null);
            JDBBootstrapCaches.getBootstrapSpecCache().refresh(key);
        }
        finally
        {
            // Returns the key to the pool even when the refresh throws. If getObject itself
            // failed, key is still null here and null is what gets released.
            sSpecKeyDispenser.releaseObject(key);
        }
    }

    /**
     * Used to clean the cached objects from the spec cache by user and object name combination.
     * 
     * @param user
     *            the user ID of the object you want to clean.
     * @param object
     *            the object name of the object you want to clean.
     */
    public static void refreshSpecByUserAndObject(String user, String object) throws JDBException
    {
        // By passing a valid object name, the spec cache assume we are
        // cleaning by user ID and object name.
        SerializedSpecKey key = null;

        try
        {
            key = (SerializedSpecKey) sSpecKeyDispenser.getObject();
            // A non-null spec reference narrows the refresh to this user and object pair; the
            // SpecReference is built from the object name as given.
            key.setSpecReference(new SpecReference(object));
            key.setUser(user);
            // Cleared for the same reason as in refreshSpecByUser: the pooled key may hold a
            // language from a previous use.
            key.setLanguage(null);
            JDBBootstrapCaches.getBootstrapSpecCache().refresh(key);
        }
        finally
        {
            sSpecKeyDispenser.releaseObject(key);
        }
    }

    /**
     * Used to set the value of a specific property.
     * 
     * @param propertyName
     *            the property name whose value you want to set.
     * @param propertyValue
     *            the new property value.
     * @exception JDBException
     *                if an error occurs while setting the property value.
     */
    public static void setProperty(JDBPropertyName propertyName, Object propertyValue) throws JDBException
    {
        sSystemProperties.set(propertyName, propertyValue);
    }

    /**
     * Used to set the value of a specific boolean property.
     * 
     * @param propertyName
     *            the property name whose value you want to set.
     * @param propertyValue
     *            the new property value.
     * @exception JDBException
     *                if an error occurs while setting the property value.
     */
    public static void setProperty(JDBPropertyName propertyName, boolean propertyValue) throws JDBException
    {
        sSystemProperties.setBoolean(propertyName, propertyValue);
    }

    /**
     * Used to set the value of a specific integer property.
     * 
     * @param propertyName
     *            the property name whose value you want to set.
     * @param propertyValue
     *            the new property value.
     * @exception JDBException
     *                if an error occurs while setting the property value.
     */
    public static void setProperty(JDBPropertyName propertyName, int propertyValue) throws JDBException
    {
        sSystemProperties.setInt(propertyName, propertyValue);
    }

    /**
     * Used to set the value of a specific property. This version of the setProperty method takes the property name as a
     * string instead of the ordinal version acquired using JDBPropertyName.getPropertyNames().
     * 
     * @param propertyName
     *            the name of the property whose value you want to set.
     * @param propertyValue
     *            the new property value.
     * @exception Exception
     *                if an error occurs while setting the property value.
     */
    public static void setProperty(String propertyName, String propertyValue) throws Exception
    {
        try
        {
            JDBPropertyName[] names = JDBPropertyName.getPropertyNames();
            int i = 0;

            // Same exact-match scan as getProperty(String); an unknown name throws inside the try,
            // so the caller sees it wrapped in the generic "Unable to set" exception with the
            // not-found exception as its cause.
            while ((i < names.length) && (!names[i].getName().equals(propertyName)))
                ++i;

            if (i >= names.length)
                throw new Exception("Unable to find the property named '" + propertyName + "'.");

            Class propClass = names[i].getValueType();

            // String-typed properties take the text unchanged; no conversion is applied.
            if (propClass.equals(String.class))
            {
                setProperty(names[i], propertyValue);
            }
            else
            {
                // For anything besides a String property value, the string is
                // converted by invoking a public constructor of the property's
                // value type that takes a single String argument. If no such
                // constructor exists, nothing is set.
                Constructor[] cons = propClass.getConstructors();

                // Only the first public single-String constructor is used. If the value type has
                // none, the loop ends without calling setProperty and the method returns normally,
                // so a failed conversion of this kind is silent.
                for (int j = 0; j < cons.length; j++)
                {
                    Class[] argTypes = cons[j].getParameterTypes();

                    if ((argTypes.length == 1) && (argTypes[0].equals(String.class)))
                    {
                        // A constructor that rejects the text (for example Integer with "abc")
                        // throws; the resulting InvocationTargetException is caught below and
                        // rethrown with the original as its cause.
                        setProperty(names[i], cons[j].newInstance(new Object[]{propertyValue}));
                        break;
                    }
                }
            }
        }
        catch (Throwable t)
        {
            throw new Exception("Unable to set the JDB property named '" + propertyName + "' to value '" + propertyValue
                    + "'.  Ensure the value is of the correct format.", t);
        }
    }

    /**
     * Used to clear serialized objects in the system.
     * 
     * @param user
     *            the user used to lookup and open an OCM connection
     * @param password
     *            the password used to lookup and open an OCM connection.
     * @param environment
     *            the environment used to lookup and open an OCM connection
     * @param role
     *            the role used to lookup and open an OCM connection
     * @param tokenValue
     *            the token value used to lookup and open an OCM connection
     * @exception JDBException
     *                thrown if an error occurs while attempting to clear the serialized objects from the system.
     */
    public static void clearSerializedObjects(String user, String password, String environment, String role,
            String tokenValue) throws JDBException
    {
        // A token, when present, takes precedence, and user and password are then ignored; without
        // one, sign-on uses user and password.
        if (tokenValue != null)
        {
            clearSerializedObjects(new UserLoginInfo(new SecurityToken(tokenValue), environment, role));
        }
        else
        {
            clearSerializedObjects(new UserLoginInfo(user, password, environment, role));
        }
    }

    /**
     * Used to clear serialized objects in the system.
     * 
     * @param userLoginInfo
     *            the login information needed to lookup and open an OCM connection.
     * @exception JDBException
     *                thrown if an error occurs while attempting to clear the serialized objects from the system.
     */
    public static void clearSerializedObjects(UserLoginInfo userLoginInfo) throws JDBException
    {
        JDBDatabaseAccess connection = null;
        Session session = null;

        try
        {
            // Sign-on comes before the spec connection because the connection is opened for this
            // session.
            session = JDBSignon.signon(userLoginInfo);
            connection = JDBSystem.getSpecConnection(session, null);
            clearSerializedObjects(connection);
        }
        finally
        {
            // Cleanup runs in reverse order of acquisition: the connection closes before the
            // session signs off. Each is checked for null because sign-on or connection opening
            // may have failed partway.
            if (connection != null)
            {
                connection.close();
            }
            if (session != null)
            {
                session.signoff();
            }
        }
    }

    /**
     * Used to clear serialized objects in the system.
     * 
     * @param connection
     *            a database connection to the spec database.
     * @exception JDBException
     *                thrown if an error occurs while attempting to clear the serialized objects from the system.
     */
    public static void clearSerializedObjects(JDBDatabaseAccess connection) throws JDBException
    {
        sE1Logger.warn(23, "Clearing all serialized objects in F989999.", null, null,
                null);
        // A null filter deletes every row of F989999, and F989998 is emptied next, so both tables
        // are cleared, not just the rows of one object.
        connection.delete(F989999.getInstance(), null);
        sE1Logger.warn(23, "Clearing all serialized objects dependencies in F989998.",
                null, null, null);
        connection.delete(F989998.getInstance(), null);
        // The spec cache is refreshed only after both deletes succeed; if a delete throws, the
        // cache is left as it was.
        refreshSpecCache();
    }

    /**
     * Used to shut down the JDBj system.  Clears any cached items, stops any threads
     * and cancels any timers held in JDBj.
     */
    public static void shutDownJDBj() throws JDBException
    {
        // Checked-out connections are cleaned before the pool itself so that those connections are
        // not kept out of the pool cleanup.
        JDBConnectionManager.getInstance().cleanCheckedoutConnections();
        JDBAdministrator.cleanConnectionPool();
        // The pool thread is stopped only after the pool has been cleaned, so no pool work remains
        // for it.
        JDBConnectionManager.getInstance().stopThreadInConnectionPool();
        // The statement, result-set and transaction timers are stopped before the caches are
        // refreshed.
        JDBPreparedStatement.stopTimer();
        JDBTimedResultSet.stopTimer();
        JDBLogicalTransaction.stopTimer();
        // Caches are cleared last; any exception in an earlier step stops the shutdown before this
        // point.
        refreshAll();
    }
}
