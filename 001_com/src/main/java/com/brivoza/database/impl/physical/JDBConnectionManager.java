package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.oracle.OracleTNS;
import com.brivoza.database.impl.sql.SQLPhysicalConnection;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Hands out the physical connections of the database layer. JDBC connections are opened per data
 * source and database user and kept in JDBConnectionPool; each request gets a
 * SQLPhysicalConnection over a pooled connection, and closing it puts the connection back.
 * <p>
 * The JDBC driver of each vendor can be set in the [JDBj-JDBC DRIVERS] section of jdbj.ini (keys
 * ORACLE, SQLSERVER, UDB, AS400). The URL is built from the data source: for Oracle from the
 * tnsnames.ora entry of the database (or the database itself when no entry is found), for the
 * others from server, port and database. A database value that is itself a JDBC URL (jdbc:...) is
 * used as it is.
 */
public class JDBConnectionManager
{
   private static final String DRIVERS_SECTION = "JDBj-JDBC DRIVERS";

   private static final String ORACLE = "ORACLE";
   private static final String SQLSERVER = "SQLSERVER";
   private static final String UDB = "UDB";
   private static final String AS400 = "AS400";

   private static final String ORACLE_DRIVER = "oracle.jdbc.OracleDriver";
   private static final String SQLSERVER_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
   private static final String UDB_DRIVER = "com.ibm.db2.jcc.DB2Driver";
   private static final String AS400_DRIVER = "com.ibm.as400.access.AS400JDBCDriver";
   private static final String AS400_NATIVE_DRIVER = "com.ibm.db2.jdbc.app.DB2Driver";

   /**
    * INSTANCE is built before sE1Logger is set, so nothing run by the constructor may log.
    */
   private static final JDBConnectionManager INSTANCE = new JDBConnectionManager();

   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectionManager.class);

   /**
    * The shared pool. Every pool call in this class holds its monitor.
    */
   private final JDBConnectionPool mPool = JDBConnectionPool.getInstance();

   /** The keys of all pools opened so far. */
   private final Set mPoolKeys = Collections.synchronizedSet(new HashSet());

   /** The active connections, checked in or out, for the statement cache statistics. */
   private final List mConnections = Collections.synchronizedList(new ArrayList());

   private final BaseCacheStatistics mStatementStatistics = new BaseCacheStatistics("JDBj Prepared Statement Cache")
   {
      public int getNumberOfEntries()
      {
         int count = 0;
         // Dead connections are pruned first, so only usable connections add to the count.
         removeClosedConnections();
         synchronized (mConnections)
         {
            for (Iterator i = mConnections.iterator(); i.hasNext();)
            {
               count += ((JDBPooledConnection) i.next()).getCachedStatementCount();
            }
         }
         return count;
      }
   };

   private JDBConnectionManager()
   {
   }

   public static JDBConnectionManager getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns a physical access over a pooled JDBC connection for the data source, logged on as the
    * database user of the signon.
    */
   public JDBPhysicalAccess getConnection(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                          DatabaseSignon signon) throws JDBException
   {
      return getConnection(handle, dataSource, signon, null);
   }

   /**
    * Returns a physical access over a pooled JDBC connection for the data source, logged on as the
    * database user of the signon; the lookup service resolves the data sources of further tables
    * of a statement.
    */
   public JDBPhysicalAccess getConnection(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                          DatabaseSignon signon, ObjectLookupService objectLookupService)
      throws JDBException
   {
      if (dataSource == null)
      {
         throw new NullPointerException("dataSource");
      }
      if (signon == null)
      {
         // A missing signon is reported with the data source name rather than failing later at
         // connect.
         throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND, dataSource.getName());
      }
      JDBPooledConnection connection = getPooledConnection(dataSource, signon);
      try
      {
         return new SQLPhysicalConnection(handle, connection, dataSource, signon, objectLookupService);
      }
      catch (JDBException e)
      {
         // If the wrapper cannot be built, the pooled connection is closed so it is not held
         // forever. A close failure is ignored to keep the first error.
         try
         {
            connection.close();
         }
         catch (SQLException ignored)
         {
            // the original failure is reported
         }
         throw e;
      }
   }

   private JDBPooledConnection getPooledConnection(DatabaseDataSource dataSource, DatabaseSignon signon)
      throws JDBException
   {
      // Element 0 is the full key with the digest; element 1 is the display key without it.
      String[] poolKeys = getPoolKeys(dataSource, signon.getUser(), signon.getPassword());
      mPoolKeys.add(poolKeys[0]);
      // Takes connections from the pool until one is usable or the pool is empty. The liveness
      // check runs outside the pool lock.
      while (true)
      {
         JDBPooledConnection connection;
         synchronized (mPool)
         {
            connection = mPool.checkOut(poolKeys);
         }
         if (connection == null)
         {
            break;
         }
         if (isUsable(connection))
         {
            return connection;
         }
         // A dead connection leaves the pool.
         try
         {
            // A dead connection is dropped from the statistics and from the produced count, so the
            // pool may make a replacement.
            connection.deActivate();
         }
         catch (SQLException e)
         {
            // it is gone either way
         }
         mConnections.remove(connection);
         synchronized (mPool)
         {
            mPool.decrementProducedConnections(1, poolKeys[0]);
         }
      }

      // Nothing in the pool: open the connections the pool asks for, keep one and pool the others.
      int count;
      synchronized (mPool)
      {
         // At least one connection is opened, even when the pool asks for none.
         count = Math.max(1, mPool.getCountOfNewConnectionsNeeded(poolKeys[0]));
      }
      JDBPooledConnection result = null;
      for (int i = 0; i < count; i++)
      {
         JDBPooledConnection connection;
         try
         {
            connection = new JDBPooledConnection(openConnection(dataSource, signon), poolKeys, this);
         }
         catch (JDBException e)
         {
            // Only a failure of the first connection reaches the caller. Later failures just stop
            // making more, keeping the ones already opened.
            if (result == null)
            {
               throw e;
            }
            break;
         }
         // Pruned before each add, so the list does not grow with dead connections.
         removeClosedConnections();
         mConnections.add(connection);
         synchronized (mPool)
         {
            mPool.incrementProducedConnections(1, poolKeys[0]);
            // The first new connection is the one returned, recorded as checked out; the others go
            // straight into the pool.
            if (result == null)
            {
               result = connection;
               mPool.addToCheckedoutList(poolKeys, connection);
            }
            else
            {
               mPool.checkIn(poolKeys, connection);
            }
         }
      }
      return result;
   }

   private void removeClosedConnections()
   {
      synchronized (mConnections)
      {
         for (Iterator i = mConnections.iterator(); i.hasNext();)
         {
            if (!isUsable((JDBPooledConnection) i.next()))
            {
               i.remove();
            }
         }
      }
   }

   private boolean isUsable(JDBPooledConnection connection)
   {
      try
      {
         // Usable means active and not closed at the driver. Any SQLException from the check
         // counts as unusable.
         return connection.isActive() && !connection.getDelegate().isClosed();
      }
      catch (SQLException e)
      {
         return false;
      }
   }

   /**
    * Opens a JDBC connection for the data source.
    * @throws JDBException JDBCDRIVER_NOT_FOUND or DATABASE_CONNECT_FAILED
    */
   private Connection openConnection(DatabaseDataSource dataSource, DatabaseSignon signon) throws JDBException
   {
      DatabaseType type = dataSource.getDatabaseType();
      String vendor = getVendor(dataSource);
      // The driver comes from the [JDBj-JDBC DRIVERS] key of the vendor, else the vendor's
      // default.
      String driver = JDBConfig.getInstance().getConfigValue(DRIVERS_SECTION, vendor, getDefaultDriver(vendor));
      try
      {
         // Loading the driver class lets it register with DriverManager before getConnection.
         Class.forName(driver);
      }
      catch (ClassNotFoundException e)
      {
         sE1Logger.severe(23, "JDBC driver " + driver + " not found for data source " + dataSource.getName(), null,
                          null, e);
         throw new JDBException(JDBErrorCode.JDBCDRIVER_NOT_FOUND, e);
      }

      String url = getURL(dataSource, vendor);
      Properties properties = new Properties();
      // User and password are sent only when set, so a null leaves them to the driver or the URL.
      if (signon.getUser() != null)
      {
         properties.put("user", signon.getUser());
      }
      if (signon.getPassword() != null)
      {
         properties.put("password", signon.getPassword());
      }
      if (AS400.equals(vendor))
      {
         properties.put("naming", "sql");
         properties.put("translate binary", "true");
         properties.put("prompt", "false");
         properties.put("extended dynamic", String.valueOf(isAS400ExtendedDynamicOn()));
         properties.put("package", getAS400PackageName());
         String library = getAS400PackageLibraryName();
         // Without a configured package library, the physical database name of the data source is
         // used.
         properties.put("package library", library != null ? library : dataSource.getPhysicalDatabase());
         if (isAS400NativeJDBCDriver())
         {
            properties.put("driver", "native");
         }
      }
      Connection connection;
      try
      {
         connection = DriverManager.getConnection(url, properties);
      }
      catch (SQLException e)
      {
         sE1Logger.severe(23, "Connection to data source " + dataSource.getName() + " at " + url + " failed: "
                          + e.getMessage(), null, null, e);
         throw new JDBException(JDBErrorCode.DATABASE_CONNECT_FAILED, e, dataSource.getName());
      }
      try
      {
         // Every new connection starts in auto-commit. Its isolation is set only when configured.
         connection.setAutoCommit(true);
         int isolation = getIsolation();
         if (isolation >= 0)
         {
            connection.setTransactionIsolation(isolation);
         }
      }
      catch (SQLException e)
      {
         try
         {
            // The half-set-up connection is closed so it is not leaked; its close failure is
            // ignored.
            connection.close();
         }
         catch (SQLException ignored)
         {
            // the original failure is reported
         }
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(23, "Opened JDBC connection to " + url + " for data source " + dataSource.getName()
                         + " (" + type + ")", null, null, null);
      }
      return connection;
   }

   /**
    * Returns the JDBC isolation level of the TRANSACTION_ISOLATION property, or -1 for the
    * driver's default.
    */
   private int getIsolation() throws JDBException
   {
      String value = (String) JDBSystemProperties.getInstance().get(JDBPropertyName.TRANSACTION_ISOLATION);
      // Values are matched exactly and case-sensitively; anything else, or no value, gives -1.
      if ("none".equals(value))
      {
         return Connection.TRANSACTION_NONE;
      }
      if ("read uncommitted".equals(value))
      {
         return Connection.TRANSACTION_READ_UNCOMMITTED;
      }
      if ("read committed".equals(value))
      {
         return Connection.TRANSACTION_READ_COMMITTED;
      }
      if ("repeatable read".equals(value))
      {
         return Connection.TRANSACTION_REPEATABLE_READ;
      }
      if ("serializable".equals(value))
      {
         return Connection.TRANSACTION_SERIALIZABLE;
      }
      return -1;
   }

   private static String getVendor(DatabaseDataSource dataSource) throws JDBException
   {
      DatabaseType type = dataSource.getDatabaseType();
      if (type.isOracle() || type.isE1Oracle())
      {
         return ORACLE;
      }
      if (type.isSQLServer() || type.isMSDE() || type.isSSE())
      {
         return SQLSERVER;
      }
      if (type.isUDB())
      {
         return UDB;
      }
      if (type.isAS400())
      {
         return AS400;
      }
      // Any other database type is rejected with its type and the data source name.
      throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_TYPE, type, dataSource.getName());
   }

   private static String getDefaultDriver(String vendor) throws JDBException
   {
      if (ORACLE.equals(vendor))
      {
         return ORACLE_DRIVER;
      }
      if (SQLSERVER.equals(vendor))
      {
         return SQLSERVER_DRIVER;
      }
      if (UDB.equals(vendor))
      {
         return UDB_DRIVER;
      }
      // Any other vendor is AS400; the native driver flag chooses between the two drivers.
      return isAS400NativeJDBCDriver() ? AS400_NATIVE_DRIVER : AS400_DRIVER;
   }

   private static String getURL(DatabaseDataSource dataSource, String vendor) throws JDBException
   {
      String database = dataSource.getDatabase() == null ? "" : dataSource.getDatabase().trim();
      // A database that already is a JDBC URL, in any case, is used as it is, and for Oracle no
      // tnsnames lookup is made.
      if (database.toLowerCase().startsWith("jdbc:"))
      {
         return database;
      }
      String server = dataSource.getServer() == null ? "" : dataSource.getServer().trim();
      String port = dataSource.getServerPort() == null ? "" : String.valueOf(dataSource.getServerPort()).trim();
      // Port 0 means no port, so the driver default applies.
      if (port.equals("0"))
      {
         port = "";
      }
      StringBuffer url = new StringBuffer(100);
      if (ORACLE.equals(vendor))
      {
         url.append("jdbc:oracle:thin:@").append(OracleTNS.getTNS(database));
      }
      else if (SQLSERVER.equals(vendor))
      {
         url.append("jdbc:sqlserver://").append(server);
         if (port.length() > 0)
         {
            url.append(':').append(port);
         }
         url.append(";databaseName=").append(database);
      }
      else if (UDB.equals(vendor))
      {
         url.append("jdbc:db2://").append(server);
         if (port.length() > 0)
         {
            url.append(':').append(port);
         }
         url.append('/').append(database);
      }
      else if (isAS400NativeJDBCDriver())
      {
         // The native driver connects locally, so server and database are not part of the URL.
         url.append("jdbc:db2:*LOCAL");
      }
      else
      {
         url.append("jdbc:as400://").append(server);
      }
      return url.toString();
   }

   /**
    * Returns {key, display key} of the pool of a data source and database user. The key holds a
    * digest of the password, so a wrong password never gets a pooled connection.
    */
   private static String[] getPoolKeys(DatabaseDataSource dataSource, String user, String password)
   {
      String display = dataSource.getName() + "|" + user;
      // For example "DS|USER|" followed by 64 hex digits. A null password is digested as the empty
      // string, so null and "" share a pool.
      return new String[] { display + "|" + digest(password), display };
   }

   private static String digest(String text)
   {
      try
      {
         MessageDigest md = MessageDigest.getInstance("SHA-256");
         byte[] hash = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
         StringBuffer hex = new StringBuffer(hash.length * 2);
         for (int i = 0; i < hash.length; i++)
         {
            // Two lowercase hex digits per byte, high nibble first: byte 0x3F gives "3f". The mask
            // drops the sign extension of negative bytes.
            hex.append(Character.forDigit((hash[i] >> 4) & 0xF, 16)).append(Character.forDigit(hash[i] & 0xF, 16));
         }
         return hex.toString();
      }
      catch (NoSuchAlgorithmException e)
      {
         // Without SHA-256, the decimal hashCode of the password stands in the key instead.
         return String.valueOf(text == null ? 0 : text.hashCode());
      }
   }

   /**
    * Puts a connection back into its pool.
    */
   void checkIn(JDBPooledConnection connection) throws JDBException
   {
      synchronized (mPool)
      {
         mPool.checkIn(connection.getPoolKeys(), connection);
      }
   }

   void markStatementCacheHit()
   {
      mStatementStatistics.markHit();
   }

   void markStatementCacheMiss()
   {
      mStatementStatistics.markMiss();
   }

   /**
    * Closes the pooled connections of a data source and database user. The third value is not
    * part of the match, so every pool of the user on the data source is cleaned.
    */
   public void cleanConnectionPool(DatabaseDataSource dataSource, String user, String password) throws JDBException
   {
      // The trailing "|" keeps user "AB" from matching the pools of user "ABC".
      String prefix = dataSource.getName() + "|" + user + "|";
      for (Iterator i = snapshotKeys().iterator(); i.hasNext();)
      {
         String key = (String) i.next();
         if (key.startsWith(prefix))
         {
            mPool.cleanPool(key);
         }
      }
   }

   /**
    * Closes the pooled connections of every pool.
    */
   public void cleanAllConnectionPools() throws JDBException
   {
      mPool.cleanPool();
   }

   /**
    * Closes the connections that are checked out, rolling back their transactions.
    */
   public void cleanCheckedoutConnections() throws JDBException
   {
      mPool.cleanCheckedoutPool();
   }

   public void cleanPreparedStatementCache(DatabaseDataSource dataSource, String user, String environment)
      throws JDBException
   {
      String prefix = dataSource.getName() + "|" + user + "|";
      for (Iterator i = snapshotKeys().iterator(); i.hasNext();)
      {
         String key = (String) i.next();
         if (key.startsWith(prefix))
         {
            mPool.cleanPreparedStatementCache(key);
         }
      }
   }

   public void cleanPreparedStatementCache() throws JDBException
   {
      mPool.cleanPreparedStatementCache();
   }

   public CacheStatistics getConnectionPoolStatistics() throws JDBException
   {
      return mPool.getConnectionPoolStatistics();
   }

   public CacheStatistics getPreparedStatementCacheStatistics()
   {
      return mStatementStatistics;
   }

   /**
    * Stops the thread that removes expired connections from the pools.
    */
   public void stopThreadInConnectionPool()
   {
      // The pending work is cancelled before the timer is stopped.
      mPool.cancel();
      mPool.stopTimer();
   }

   private List snapshotKeys()
   {
      synchronized (mPoolKeys)
      {
         // A synchronized set must be locked by hand while it is copied; callers then iterate the
         // copy without the lock.
         return new ArrayList(mPoolKeys);
      }
   }

   public static boolean isAS400NativeJDBCDriver()
   {
      return getBooleanProperty(JDBPropertyName.AS400_NATIVE_JDBC_DRIVER);
   }

   public static boolean isAS400ExtendedDynamicOn()
   {
      return getBooleanProperty(JDBPropertyName.AS400_EXTENDED_DYNAMIC);
   }

   public static String getAS400PackageName()
   {
      return (String) getProperty(JDBPropertyName.AS400_PACKAGE);
   }

   public static String getAS400PackageLibraryName()
   {
      return (String) getProperty(JDBPropertyName.AS400_PACKAGE_LIBRARY);
   }

   private static Object getProperty(JDBPropertyName name)
   {
      try
      {
         return JDBSystemProperties.getInstance().get(name);
      }
      catch (JDBException e)
      {
         // If the property cannot be read, its default value is used instead.
         return name.getDefaultValue();
      }
   }

   private static boolean getBooleanProperty(JDBPropertyName name)
   {
      Object value = getProperty(name);
      // A missing or non-Boolean value counts as false.
      return value instanceof Boolean && ((Boolean) value).booleanValue();
   }
}
