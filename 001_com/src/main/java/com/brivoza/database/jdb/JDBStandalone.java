package com.brivoza.database.jdb;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.businessview.JDBBusinessViewAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessExpander;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.logical.JDBLogicalConnection;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.token.JDBCondensedAccessToken;
import com.brivoza.database.impl.usage.JDBUsageTrackingAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;

/*========================================================*/
/**
 * This is the public class that client applications use to connect
 * to E1 databases using JDB alone.
 * <p>
 * The connect(...) methods provide an appropriate
 * implementation of DatabaseAccess that allows standalone access to E1 databases.
 *
 * @see JDBVersion
 */
  /*========================================================*/
public class JDBStandalone {
  /**
   * Every standalone connection shares this single connection manager. removeConnection cleans its
   * pools.
   */
  private static JDBConnectionManager sConnectionManager = JDBConnectionManager.getInstance();
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBStandalone.class);
  private static JDBSystemProperties sSystemProperties = JDBSystemProperties.getInstance();
  
  static {
    // Runs the JDBVersion class initializer before any connect call. JDB does the same.
    JDBVersion.initialize();
  }

  /**
   * Private constructor to ensure this class
   * never gets instantiated. Use of class is
   * restricted to calling static methods.
   */
  private JDBStandalone () {}

  /*========================================================*/
  /**
   * This is how a client application can connect to host,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pPassword         the E1 logon password
   * @param pDataSource       the database information corresponding to the E1 runtime environment
   */
   /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, String pPassword, DatabaseDataSource pDataSource)
    throws JDBException, NullPointerException {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pPassword == null) {
      throw new NullPointerException("password");
    }

    if (pDataSource == null) {
      throw new NullPointerException("dataSource");
    }

    // Wraps the single data source in a lookup service and uses the ObjectLookupService overload.
    // Validation therefore happens twice, but the results match.
    return connect(pUser, pPassword, new SimpleObjectLookupService(pDataSource));
  }
  
  /*========================================================*/
  /**
   * This is how a client application can connect to host
   * with already valid security token,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pToken            the security token for E1 Connection
   * @param pDataSource       the database information corresponding to the E1 runtime environment
   */
   /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, SecurityToken pToken, DatabaseDataSource pDataSource) throws JDBException, NullPointerException {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pToken == null) {
      throw new NullPointerException("token");
    }
    // A token object holding a null or empty string is rejected the same as a missing token. All
    // three cases throw NullPointerException("token").
    if (pToken.getToken() == null) {
      throw new NullPointerException("token");
    }

    // An empty token string counts as missing here, even though a NullPointerException is thrown.
    if (0 == pToken.getToken().length()) {
      throw new NullPointerException("token");
    }

    if (pDataSource == null) {
      throw new NullPointerException("dataSource");
    }

    return connect(pUser, pToken, new SimpleObjectLookupService(pDataSource));
  }
  
  /*========================================================*/
  /**
   * This is how a client application can connect to host,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pPassword         the E1 logon password
   * @param pObjectService    the object lookup service used to lookup data source information
   */
  /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, String pPassword, ObjectLookupService pObjectService)
    throws JDBException, NullPointerException  {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pPassword == null) {
      throw new NullPointerException("password");
    }

    if (pObjectService == null) {
      throw new NullPointerException("objectLookupService");
    }

    // The signon carries the credentials that the standalone connection factory uses for physical
    // connections.
    DatabaseSignon dbSignon = new DatabaseSignon(pUser, pPassword);

    // One context handle is shared by the logical connection and the usage-tracking layer, so both
    // see the same context.
    JDBCondensedAccessHandle contextHandle = new JDBCondensedAccessHandle(sSystemProperties);
    
    // The user and lookup service go to the logical connection. The factory is built from the
    // shared connection manager, the signon and the same lookup service.
    JDBLogicalConnection logicalConnection = new JDBLogicalConnection(contextHandle, pUser, pObjectService, new JDBStandaloneConnectionFactory(sConnectionManager, dbSignon, pObjectService));
    
    JDBUsageTrackingAccess base = new JDBUsageTrackingAccess(contextHandle, logicalConnection);
    // The returned chain is expander, then usage tracking, then logical connection. The expander
    // is the outermost layer the caller sees.
    JDBCondensedAccessExpander delegate = new JDBCondensedAccessExpander(base);

    // Chain.trace is only built when debug logging is on, so normal calls skip the cost.
    if (sE1Logger.isDebug()) {
      Chain aChain = Chain.trace(delegate);
      sE1Logger.debug(23, "msg " + aChain, null, null, null);
    }

    // return CondensedAccessExpander
    return delegate;
  }
  
  /*========================================================*/
  /**
   * This is how a client application can connect to host
   * with already valid security token,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pToken            the E1 logon security token
   * @param pObjectService    the object lookup service used to lookup data source information
   */
  /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, SecurityToken pToken, ObjectLookupService pObjectService)
    throws JDBException, NullPointerException  {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pToken == null) {
      throw new NullPointerException("token");
    }
    if (pToken.getToken() == null) {
      throw new NullPointerException("token");
    }

    if (0 == pToken.getToken().length()) {
      throw new NullPointerException("token");
    }

    if (pObjectService == null) {
      throw new NullPointerException("objectLookupService");
    }

    // Standalone security token support
    DatabaseSignon dbSignon = new DatabaseSignon(pToken);

    JDBCondensedAccessHandle contextHandle = new JDBCondensedAccessHandle(sSystemProperties);
    
    JDBLogicalConnection logicalConnection = new JDBLogicalConnection(contextHandle, pUser, pObjectService, new JDBStandaloneConnectionFactory(sConnectionManager, dbSignon, pObjectService));
    
    JDBUsageTrackingAccess base = new JDBUsageTrackingAccess(contextHandle, logicalConnection);

    // The token layer sits between usage tracking and the expander. It ties the security token to
    // this access chain.
    JDBCondensedAccessToken delegate = null;
    try {
      // save this imp in JDBCondensedAccessToken
      delegate = new JDBCondensedAccessToken(contextHandle, base, pToken);
    }
    catch (Exception ex) {
      if (sE1Logger.isDebug()) {
        StringBuffer aMessage = new StringBuffer(286);
        aMessage.append("Exception occured in the JDBStandalone.connect(): ");
        aMessage.append("An Error occured while adding delegate JDBCondensedAccessToken:");
        aMessage.append(ex.toString());
        aMessage.append(" | User :");
        aMessage.append(pUser);
        sE1Logger.debug(23, aMessage.toString(),null,null,null);
      }
      throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
    }
    
    JDBCondensedAccessExpander dbAccess = new JDBCondensedAccessExpander(delegate);

    if (sE1Logger.isDebug()) {
      Chain aChain = Chain.trace(dbAccess);
      sE1Logger.debug(23, "Msg " + aChain, null, null, null);
    }

    // return CondensedAccessExpander
    return dbAccess;

  }

  /*========================================================*/
  /**
   * This is how a client application can connect to host with specmap,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pPassword         the E1 logon password
   * @param pDataSource       the database information corresponding to the E1 runtime environment
   * @param pSpecMap          the specmap corresponding to the E1 runtime environment
   */
   /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, String pPassword, DatabaseDataSource pDataSource, SpecMap pSpecMap)
    throws JDBException, NullPointerException  {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pPassword == null) {
      throw new NullPointerException("password");
    }
    // pDataSource is not checked here, so a null value is passed straight into
    // SimpleObjectLookupService.
    if (pSpecMap==null)
    {
     throw new NullPointerException("specMap");
    }
    
    SimpleObjectLookupService pObjectService = new SimpleObjectLookupService(pDataSource);
    DatabaseSignon dbSignon = new DatabaseSignon(pUser, pPassword);

    JDBCondensedAccessHandle contextHandle = new JDBCondensedAccessHandle(sSystemProperties);
    
    // The spec-aware factory also receives the spec map. It is used when physical connections are
    // created.
    JDBLogicalConnection logicalConnection = new JDBLogicalConnection(contextHandle, pUser, pObjectService, new JDBStandaloneWithSpecConnectionFactory(sConnectionManager, dbSignon, pSpecMap, pObjectService));
    
    // The business view layer sits directly over the logical connection. The chain is expander,
    // then usage tracking, then business view, then logical connection.
    JDBBusinessViewAccess jdbBVDbAccess = new JDBBusinessViewAccess(contextHandle, logicalConnection, pSpecMap);
    JDBUsageTrackingAccess jdbUDbAccess = new JDBUsageTrackingAccess(contextHandle, jdbBVDbAccess);
    JDBCondensedAccessExpander condensedAccess = new JDBCondensedAccessExpander(jdbUDbAccess);
    if (sE1Logger.isDebug()) {
      Chain aChain = Chain.trace(condensedAccess);
      sE1Logger.debug(23, " Msg " + aChain, null, null, null);
    }
    
    // return CondensedAccessExpander
    return condensedAccess;
  }

  /*========================================================*/
  /**
   * This is how a client application can connect to host with specmap,
   * using JDB alone.
   * </p><p>
   * @param pUser             the E1 logon user name
   * @param pToken            the E1 security token
   * @param pDataSource       the database information corresponding to the E1 runtime environment
   * @param pSpecMap          the specmap corresponding to the E1 runtime environment
   */
   /*========================================================*/
  public static JDBDatabaseAccess connect(String pUser, SecurityToken pToken, DatabaseDataSource pDataSource, SpecMap pSpecMap)
    throws JDBException, NullPointerException  {
    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pToken == null) {
      throw new NullPointerException("token");
    }
    if (pToken.getToken() == null) {
      throw new NullPointerException("token");
    }

    if (0 == pToken.getToken().length()) {
      throw new NullPointerException("token");
    }

    // As in the password variant, the data source is not checked before the lookup service is
    // built.
    if (pSpecMap==null)
    {
     throw new NullPointerException("specMap");
    }
    SimpleObjectLookupService pObjectService = new SimpleObjectLookupService(pDataSource);
    DatabaseSignon dbSignon = new DatabaseSignon(pToken);

    JDBCondensedAccessHandle contextHandle = new JDBCondensedAccessHandle(sSystemProperties);
    
    JDBLogicalConnection logicalConnection = new JDBLogicalConnection(contextHandle, pUser, pObjectService, new JDBStandaloneWithSpecConnectionFactory(sConnectionManager, dbSignon, pSpecMap, pObjectService));
    
    JDBBusinessViewAccess jdbBVDbAccess = new JDBBusinessViewAccess(contextHandle, logicalConnection, pSpecMap);
    // The token layer wraps usage tracking over the business view layer, so the token sits outside
    // the spec-aware layers.
    JDBUsageTrackingAccess jdbUDbAccess = new JDBUsageTrackingAccess(contextHandle, jdbBVDbAccess);
    
    JDBCondensedAccessToken delegate = null;
    try {
      // save this imp in JDBCondensedAccessToken
      delegate = new JDBCondensedAccessToken(contextHandle, jdbUDbAccess, pToken);
    }
    catch (Exception ex) {
      if (sE1Logger.isDebug()) {
        StringBuffer aMessage = new StringBuffer(286);
        aMessage.append("Exception occured in the JDBStandalone.connect():");
        aMessage.append(" An Error occured while adding delegate JDBCondensedAccessToken:");
        aMessage.append(ex.toString());
        aMessage.append(" | User :");
        aMessage.append(pUser);
        sE1Logger.debug(23, aMessage.toString(), null, null, null);
      }
      // Any exception from the token layer is reported as NO_TOKEN_AVAILABLE, and the cause is
      // dropped.
      throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
    }
    
    JDBCondensedAccessExpander dbAccess = new JDBCondensedAccessExpander(delegate);
    if (sE1Logger.isDebug()) {
      Chain aChain = Chain.trace(dbAccess);
      sE1Logger.debug(23, "Msg " + aChain, null, null, null);
    }

    // return CondensedAccessExpander
    return dbAccess;

  }

  /*========================================================*/
  /**
   * Removes the pooled connections to the specified data source
   * for the specified set of credentials.
   * </p><p>
   * @param pDataSource   the data source
   * @param pUser         the logon user
   * @param pPassword     the password corresponding to the logon user
   */
  /*========================================================*/
  public static void removeConnection(DatabaseDataSource pDataSource, String pUser, String pPassword)
    throws JDBException, NullPointerException {

    if (pDataSource == null) {
      throw new NullPointerException("dataSource");
    }

    if (pUser == null) {
      throw new NullPointerException("user");
    }

    if (pPassword == null) {
      throw new NullPointerException("password");
    }

    // Affects only pooled connections that match this data source and these credentials. Logical
    // connections already handed out are not touched here.
    sConnectionManager.cleanConnectionPool(pDataSource, pUser, pPassword);
  }
}
