package com.brivoza.database.jdb;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.businessview.JDBBusinessViewAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessExpander;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessFactory;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.logical.JDBLogicalConnection;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.security.JDBSecurityAccess;
import com.brivoza.database.impl.signon.JDBAutoSignoffAccess;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.impl.stub.JDBStubAccess;
import com.brivoza.database.impl.token.JDBCondensedAccessToken;
import com.brivoza.database.impl.usage.JDBUsageTrackingAccess;
import com.brivoza.database.services.bootstrap.JDBBootstrap;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.bootstrap.JDBBootstrapPhysicalConnectionFactory;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyInformation;
import com.brivoza.database.services.security.SecurityTableManager;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.SimpleObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Properties;

/**
 * Central class of JDBj.  It has methods for connecting to the databases and getting
 * logical connections (JDBLogicalConnection) backed by the connection manager.
 *
 */
public class JDBConnectorImpl implements JDBConnector, JDBSystemConnector
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBConnectorImpl.class);

    private static JDBSystemProperties sSystemProperties = JDBSystemProperties.getInstance();

    /**
     * Initializes the version information once, when the class is initialized.
     */
    static
    {
        // Runs once, when the class is initialized and before any connector instance can exist.
        JDBVersion.initialize();
    }

    /**
     * This default constructor has package access.
     */
    JDBConnectorImpl()
    {
    }

    /**
     * Connects to the OneWorld middleware system with the specified User ID and Password.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param user        name of the user who will log on to the OneWorld.
     * @param password    password for the user.
     * @param environment environment that the user will be signon to.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(String user, String password,
                                     String environment, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (user == null)
        {
            throw new NullPointerException("user");
        }
        if (password == null)
        {
            throw new NullPointerException("password");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }

        // Call the next method to create a JDBLogicalConnection object with
        // '*ALL' role.
        return connect(user, password, environment, "*ALL", map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified
     * Security Token.  The Security Server is called to validate the token
     * and assign the role.
     * <p>
     * If we cannot connect, an exception is thrown.
     * <p>
     * @param securityToken identifies the user and role
     * @param environment environment that the thread will sign on to
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(SecurityToken securityToken,
                                     String environment, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (securityToken == null)
        {
            throw new NullPointerException("securityToken");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        // Call the next method to create a JDBLogicalConnection object with
        // '*ALL' role.
        return connect(securityToken, environment, "*ALL", map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified User ID, Password, and Role.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param user        name of the user who will log on to the OneWorld.
     * @param password    password for the user.
     * @param environment environment that the user will be signon to.
     * @param role        optional role that the user will logon with.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(String user, String password,
                                     String environment, String role, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (user == null)
        {
            throw new NullPointerException("user");
        }
        if (password == null)
        {
            throw new NullPointerException("password");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        Session session = JDBSignon.signon(user, password, environment, role);
        // autoSignOff is true because the session is created by this call, and the returned chain
        // is responsible for ending it.
        return connect(session, createObjectLookupService(session), true, map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified Security Token.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param securityToken identifies the user and role
     * @param environment   environment that the thread will sign on to
     * @param role          optional role that the thread will logon with
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(SecurityToken securityToken, String environment,
                                     String role, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (securityToken == null)
        {
            throw new NullPointerException("securityToken");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        // The token is validated and a role is assigned by the signon. The session is created
        // here, so the chain owns it and autoSignOff is true.
        Session session = JDBSignon.signon(securityToken, environment, role);
        return connect(session, createObjectLookupService(session), true, map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified User ID, Password,
     * Role and DataSource.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param user           name of the user who will log on to the OneWorld.
     * @param password       password for the user.
     * @param environment    environment that the user will be signon to.
     * @param role           optional role that the user will logon with.
     * @param dataSourceName name of the database that will be used to validate the user.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException also if dataSourceName cannot be found
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(String user, String password,
                                     String environment, String role,
                                     String dataSourceName, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (user == null)
        {
            throw new NullPointerException("user");
        }
        if (password == null)
        {
            throw new NullPointerException("password");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        if (dataSourceName == null)
        {
            throw new NullPointerException("dataSourceName");
        }
        Session session = JDBSignon.signon(user, password, environment, role);
        ObjectLookupService objectLookupService = createObjectLookupService(session);
        DatabaseDataSource dataSource = null;
        try
        {
            // The name is resolved through a full lookup service built from the session. A name
            // that cannot be found becomes DATA_SOURCE_NOT_FOUND after signon has already
            // succeeded; that session is not handed to the access chain that would sign it off,
            // so it is signed off here.
            dataSource = objectLookupService.getDatabaseDataSource(dataSourceName);
        }
        catch (DataSourceNotFoundException e)
        {
            session.signoff();
            throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, e, e.getMessage());
        }
        // The connection that follows is restricted to this one data source. The logical and spec
        // connections created inside connect still build their own full lookup service from the
        // session.
        SimpleObjectLookupService simpleObjectLookupService = new SimpleObjectLookupService(dataSource);
        return connect(session, simpleObjectLookupService, true, map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified Security Token,
     * Role and DataSource.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param securityToken identifies the user and role
     * @param environment   environment that the thread will sign on to
     * @param role          optional role that the thread will logon with
     * @param dataSourceName name of the database that will be used to validate the user.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException also if dataSourceName cannot be found
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(SecurityToken securityToken, String environment,
                                     String role, String dataSourceName, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (securityToken == null)
        {
            throw new NullPointerException("securityToken");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        if (dataSourceName == null)
        {
            throw new NullPointerException("dataSourceName");
        }
        Session session = JDBSignon.signon(securityToken, environment, role);
        ObjectLookupService objectLookupService = createObjectLookupService(session);
        DatabaseDataSource dataSource = null;
        try
        {
            // The name is resolved the same way as in the user and password overload. A failed
            // lookup is reported as DATA_SOURCE_NOT_FOUND only after the token signon has already
            // taken place, so that session is signed off first.
            dataSource = objectLookupService.getDatabaseDataSource(dataSourceName);
        }
        catch (DataSourceNotFoundException e)
        {
            session.signoff();
            throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, e, e.getMessage());
        }
        SimpleObjectLookupService simpleObjectLookupService = new SimpleObjectLookupService(dataSource);
        return connect(session, simpleObjectLookupService, true, map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified User ID, Password,
     * Role and DataSource.
     * The Security Server is called to validate the user, role and get a Security Token.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param user       name of the user who will log on to the OneWorld.
     * @param password   password for the user.
     * @param environment    environment that the user will be signon to.
     * @param role       optional role that the user will logon with.
     * @param dataSource the database that will be used to validate the user.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(String user, String password,
                                     String environment, String role,
                                     DatabaseDataSource dataSource, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (user == null)
        {
            throw new NullPointerException("user");
        }
        if (password == null)
        {
            throw new NullPointerException("password");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        if (dataSource == null)
        {
            throw new NullPointerException("dataSource");
        }
        Session session = JDBSignon.signon(user, password, environment, role);
        SimpleObjectLookupService simpleObjectLookupService = new SimpleObjectLookupService(dataSource);
        return connect(session, simpleObjectLookupService, true, map);
    }

    /**
     * Connects to the OneWorld middleware system with the specified Security Token,
     * Role and DataSource.  The Security Server is called to validate the token
     * and assign a role to the token.
     * The user is simply logged on to the system. They do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param securityToken identifies the user and role
     * @param environment   environment that the thread will sign on to
     * @param role          optional role that the thread will logon with
     * @param dataSource    the database that will be used to validate the user.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException
     * @exception NullPointerException if any of the parameters are null
     */
    public JDBDatabaseAccess connect(SecurityToken securityToken, String environment,
                                     String role, DatabaseDataSource dataSource, SpecMap map)
            throws JDBException, NullPointerException
    {
        if (securityToken == null)
        {
            throw new NullPointerException("securityToken");
        }
        if (environment == null)
        {
            throw new NullPointerException("environment");
        }
        if (role == null)
        {
            throw new NullPointerException("role");
        }
        if (dataSource == null)
        {
            throw new NullPointerException("dataSource");
        }
        Session session = JDBSignon.signon(securityToken, environment, role);
        SimpleObjectLookupService simpleObjectLookupService = new SimpleObjectLookupService(dataSource);
        return connect(session, simpleObjectLookupService, true, map);
    }


    /**
     * Connects to the OneWorld middleware system with the session.
     * It should be cross checked with Security that the session is valid.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections
     *
     * @exception JDBException
     */
    @Override
    public JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService)
            throws JDBException
    {
        // The session is supplied by the caller, so autoSignOff is false and the chain never ends
        // that session. The map is null, so the serialized spec map is used.
        return connect(session, objectLookupService, false, null);
    }

    /**
     * Connects to the OneWorld middleware system with the session.
     * It should be cross checked with Security that the session is valid.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections
     *
     * @exception JDBException
     */
    @Override
    public JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService,
                                     SpecMap map)
            throws JDBException
    {
        // The session is supplied by the caller, so autoSignOff is false. A null map selects the
        // serialized spec map.
        return connect(session, objectLookupService, false, map);
    }

    /*
     * This method is the core connect() implementation that does everything for each
     * of the public connect methods.
     */
    private JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService,
                                      boolean autoSignOff, SpecMap map)
            throws JDBException
    {
        // Every public connect overload funnels into this method. A session that is not signed on
        // is rejected before any logical connection, spec connection or lookup service is built,
        // so a rejected call opens no physical resources.
        if (!session.isSignedOn())
        {
            throw new JDBException(JDBErrorCode.SESSION_NOT_SIGNED_ON);
        }

        //
        // The handle is shared by all layers of the access chain built below
        // and is given the outermost layer as the public logical connection.
        //
        JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(sSystemProperties);

        //
        // Logical connection used for the company lookup and the security tables.
        //
        JDBDatabaseAccess logicalConnection = getLogicalConnection(session, objectLookupService);

        //
        // Spec connection used to read the serialized specs.
        //
        JDBDatabaseAccess specConnection = getSpecConnection(session, objectLookupService);

        //
        // Determine whether we have a currency environment.
        //
        ICompanyInformation companyInformation = null;
        try
        {
            CompanyLookup companyLookup = new CompanyLookup(logicalConnection,
                    JDBBootstrapCaches.getBootstrapServiceCache(),
                    objectLookupService);
            companyInformation = companyLookup.getCompanyInformation();
        }
        catch (JDBException e)
        {
            sE1Logger.severe(23,
                             "JDBConnectorImpl.connect(): Retrying company lookup with bootstrap specs for F0010.",
                             null, null, e);
        }
        // A failed company lookup is only logged, not rethrown. Treating the environment as a
        // currency environment is the fallback when F0010 cannot be read, so connect still
        // succeeds and the physical connection factory below receives true.
        boolean currencyEnvironment = true; // Defaults to true if error reading F0010.
        if (companyInformation != null)
        {
            currencyEnvironment = companyInformation.isCurrencyEnvironment();
        }
        if (sE1Logger.isDebug())
        {
            StringBuffer buffer = new StringBuffer(75);
            buffer.append("Environment ");
            buffer.append(session.getEnvironment());
            if (currencyEnvironment)
            {
                buffer.append(" is ");
            }
            else
            {
                buffer.append(" is not ");
            }
            buffer.append(" a currency environment.");
            sE1Logger.debug(23, buffer.toString(), null, null, null);
        }

        // -------------------------------------------------------------------
        // Assign the spec map provided by the caller as the delegate, if any.
        // -------------------------------------------------------------------
        JDBSpecMapProxy jdbSpecMapProxy = new JDBSpecMapProxy();
        // A caller-supplied spec map becomes the proxy's delegate before any layer is built. When
        // no map is given, the proxy stays without a delegate until the serialized spec map is
        // assigned near the end of this method.
        if (map != null)
        {
            jdbSpecMapProxy.assignDelegate(map);
        }

        //
        // The JDBLogicalConnection is used to get physical connections
        // from the JDBConnectionManager singleton.
        //
        JDBCondensedAccess logicalConnectionFactory =
                new JDBLogicalConnection(handle,
                                         session.getUser(),
                                         objectLookupService,
                                         new JDBPhysicalConnectionFactory(session,
                                                                          JDBConnectionManager.getInstance(),
                                                                          jdbSpecMapProxy, currencyEnvironment,
                                                                          objectLookupService,
                                                                          logicalConnection));

        SecurityTableManager securityTableManager =
                new SecurityTableManager(logicalConnection,
                                         objectLookupService,
                                         JDBBootstrapCaches.getBootstrapSecurityCache());

        JDBCondensedAccess jdbSecurityAccess =
                new JDBSecurityAccess(handle,
                                      logicalConnectionFactory,
                                      securityTableManager,
                                      jdbSpecMapProxy,
                                      session);

        //
        // The JDBBusinessViewAccess wraps the security access layer for
        // executing business views.
        //
        JDBCondensedAccess businessViewAccess =
                new JDBBusinessViewAccess(handle, jdbSecurityAccess, jdbSpecMapProxy);

        //
        // The JDBUsageTrackingAccess is used to communicate the statistics with
        // the usage tracking manager
        //
        JDBCondensedAccess usageTrackingAccess = new JDBUsageTrackingAccess(handle, businessViewAccess);

        //
        // The JDBCondensedAccessToken access passes around the session token
        // from Security Server.  If we don't have a token then we won't connect
        // anywhere.
        //
        JDBCondensedAccess tokenAccess;
        try
        {
            // The token is read from the session here, after every inner layer already exists. If
            // the session cannot supply a token, the partly built chain is abandoned and no access
            // object is returned.
            tokenAccess = new JDBCondensedAccessToken(handle, usageTrackingAccess, session.getToken());
        }
        catch (SecurityServerException e)
        {
            sE1Logger.warn(23,
                           "JDBConnectorImpl.connect(): Exception while adding delegate JDBCondensedAccessToken:" +
                           e.toString(),
                           null, null, e);
            // The original SecurityServerException is only logged. The JDBException thrown here
            // carries just the error code, so the cause has to be found in the warning written
            // just above.
            throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
        }

        //
        // The JDBAutoSignoffAccess is used to destroy the Security session if this
        // object was created from a direct signon
        //
        JDBCondensedAccess autoSignoffAccess = new JDBAutoSignoffAccess(handle,
                                                                        tokenAccess,
                                                                        session,
                                                                        logicalConnection,
                                                                        specConnection,
                                                                        autoSignOff);

        //
        // Wrap the chain in the public expander and associate the logical connection.
        //
        JDBCondensedAccessExpander access = new JDBCondensedAccessExpander(autoSignoffAccess);
        // The logical connection opened for the company lookup and the security tables is
        // associated with the returned access object. The chain therefore stays tied to it after
        // this method returns.
        access.setAssoicateConnection(logicalConnection);

        if (sE1Logger.isDebug())
        {
            // The chain is traced only at debug level, so the walk over the layers costs nothing
            // when debug logging is off.
            Chain c = Chain.trace(access);
            sE1Logger.debug(23, null, null, c, null);
        }

        // -------------------------------------------------------------------
        // Assign the serialized spec map as the delegate
        // -------------------------------------------------------------------
        if (map == null)
        {
            SerializedSpecMap serializedSpecMap = new SerializedSpecMap(session,
                                                                        specConnection,
                                                                        JDBBootstrapCaches.getBootstrapSpecCache());
            jdbSpecMapProxy.assignDelegate(serializedSpecMap);
        }

        // The handle has to learn the outermost object last, after the expander wraps every layer.
        // The objects sharing this handle then reach the full public chain rather than an inner
        // layer.
        handle.setPublicLogicalConnection(access);

        return access;
    }

    /**
     * Provides an un-associated physical connection to the database using the authentication
     * infomation within the passed Session instance.
     *
     * @param session the authenticated session of the logged-in user.
     *
     * @return a physical connection to the database that is not managed by the JDBC transaction
     *         semantics.
     *
     * @exception JDBException In the event of any problems obtaining the connection.
     * @exception NullPointerException If the passed <code>session</code> is null.
     */
    @Override
    public JDBDatabaseAccess getPhysicalConnection(Session session)
            throws JDBException
    {
        JDBConnectionManager connManager = JDBConnectionManager.getInstance();
        JDBSystemProperties systemProperties = JDBSystemProperties.getInstance();
        // Both the database signon and the lookup service use the bootstrap OCM data source, so
        // the returned connection never goes through the session's object lookup service or
        // security layers.
        DatabaseSignon databaseSignon = session.getDatabaseSignon(
                JDBBootstrap.getPhysicalOCMDatabaseDataSource());
        JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(systemProperties);
        SimpleObjectLookupService simpleObjectLookupService =
                new SimpleObjectLookupService(JDBBootstrap.getPhysicalOCMDatabaseDataSource());
        JDBLogicalConnection logicalConnection = new JDBLogicalConnection(handle,
                                                                          session.getUser(),
                                                                          simpleObjectLookupService,
                                                                          new JDBBootstrapPhysicalConnectionFactory(
                                                                                  databaseSignon,
                                                                                  connManager,
                                                                                  JDBBootstrapSpecMap.getInstance(),
                                                                                  simpleObjectLookupService));
        JDBCondensedAccessExpander expander = new JDBCondensedAccessExpander(logicalConnection);
        // As in connect, the handle is pointed at the outermost expander before the connection is
        // returned.
        handle.setPublicLogicalConnection(expander);
        return expander;
    }

    /**
     * Provides a "logical" connection (logical connections are managed by the JDBJ
     * transaction semantics).
     *
     * @param session the authenticated session of the logged-in user.
     * @param objectLookupService an optional object lookup service
     *
     * @return a logical connection to the database.
     *
     * @exception JDBException In the event of any problems obtaining the physical connection.
     * @exception NullPointerException If the passed <code>session</code> is null.
     */
    @Override
    public JDBDatabaseAccess getLogicalConnection(Session session, ObjectLookupService objectLookupService)
            throws JDBException
    {
        /*
         * If we were passed a null object lookup service or we were
         * passed a simple one then create a new object lookup service
         * from the session. 
         */
        ObjectLookupService ols = objectLookupService;
        // A SimpleObjectLookupService is replaced here even when the caller passes one, so a
        // single data source bound through a dataSource overload is not used for this connection;
        // a full lookup service is built from the session instead.
        if (ols == null || ols instanceof SimpleObjectLookupService)
        {
            ols = createObjectLookupService(session);
        }

        JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(sSystemProperties);
        JDBLogicalConnection logicalConnection = new JDBLogicalConnection(handle,
                                                                          session.getUser(),
                                                                          ols,
                                                                          new JDBPhysicalConnectionFactory(
                                                                                  session,
                                                                                  JDBConnectionManager.getInstance(),
                                                                                  JDBBootstrapSpecMap.getInstance(),
                                                                                  false,
                                                                                  ols,
                                                                                  null));
        JDBBusinessViewAccess businessViewAccess = new JDBBusinessViewAccess(handle,
                                                                             logicalConnection,
                                                                             JDBBootstrapSpecMap.getInstance());
        JDBDatabaseAccess businessViewAccessExpander = new JDBCondensedAccessExpander(businessViewAccess);
        // This connection is forced to a single data source, and it is built on the bootstrap spec
        // map rather than the caller's map. That keeps the company and security-table reads it
        // serves independent of the spec map that is still being set up.
        businessViewAccessExpander.setProperty(JDBPropertyName.FORCE_SINGLE_DATA_SOURCE, true);
        handle.setPublicLogicalConnection(businessViewAccessExpander);
        return businessViewAccessExpander;
    }

    /**
     * Provides an un-associated "logical" connection (logical connections are managed
     * by the JDBJ transaction semantics) that can be used to read system spec data.
     *
     * @param session the authenticated session of the logged-in user.
     * @param objectLookupService an optional object lookup service
     *
     * @return a logical connection to the database.
     *
     * @exception JDBException In the event of any problems obtaining the physical connection.
     * @exception NullPointerException If the passed <code>session</code> is null.
     */
    @Override
    public JDBDatabaseAccess getSpecConnection(Session session, ObjectLookupService objectLookupService)
            throws JDBException
    {
        /*
         * If we were passed a null object lookup service or we were
         * passed a simple one then create a new object lookup service
         * from the session.
         */
        ObjectLookupService ols = objectLookupService;
        if (ols == null || ols instanceof SimpleObjectLookupService)
        {
            ols = createObjectLookupService(session);
        }

        JDBPhysicalAccessFactory physicalConnectionFactory = null;
        DatabaseDataSource dataSource = JDBBootstrap.getPhysicalSpecDatabaseDataSource();
        // With no physical spec data source configured, the spec connection is just another
        // logical connection built from the same session and lookup service.
        if (dataSource == null)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(23, "JDBj logical connection will be used as spec connection.", null, null, null);
            }
            return getLogicalConnection(session, ols);
        }

        try
        {
            // The configured data source is looked up by name in the lookup service, so an entry
            // in the data source master table takes precedence over the bootstrap definition of
            // the same name.
            dataSource = ols.getDatabaseDataSource(dataSource.getName());
            if (sE1Logger.isDebug())
            {
                StringBuffer buffer = new StringBuffer(100);
                buffer.append("JDBj spec data source initialized from data source master table: ");
                buffer.append(dataSource);
                buffer.append(".");
                sE1Logger.debug(23, buffer.toString(), null, null, null);
            }
            physicalConnectionFactory = new JDBPhysicalConnectionFactory(session,
                                                                         JDBConnectionManager.getInstance(),
                                                                         JDBBootstrapSpecMap.getInstance(), false,
                                                                         new SimpleObjectLookupService(
                                                                                 dataSource),
                                                                         null);
        }
        catch (DataSourceNotFoundException e)
        {
            if (sE1Logger.isDebug())
            {
                StringBuffer buffer = new StringBuffer(100);
                buffer.append("Using the JDBj datasource named '");
                buffer.append(dataSource);
                buffer.append("' as defined in the JDBJ.ini section [JDBj-SPEC DATA SOURCE].");
                sE1Logger.debug(23, buffer.toString(), null, null, null);
            }
            physicalConnectionFactory = new JDBBootstrapPhysicalConnectionFactory(
                    JDBBootstrap.getSpecDatabaseSignon(),
                    JDBConnectionManager.getInstance(),
                    JDBBootstrapSpecMap.getInstance());
        }

        JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(sSystemProperties);
        JDBLogicalConnection logicalConnection = new JDBLogicalConnection(handle,
                                                                          session.getUser(),
                                                                          new SimpleObjectLookupService(dataSource),
                                                                          physicalConnectionFactory);
        JDBBusinessViewAccess businessViewAccess = new JDBBusinessViewAccess(handle,
                                                                             logicalConnection,
                                                                             JDBBootstrapSpecMap.getInstance());
        JDBCondensedAccessExpander businessViewAccessExpander = new JDBCondensedAccessExpander(businessViewAccess);
        if (sE1Logger.isDebug())
        {
            StringBuffer buffer = new StringBuffer(286);
            buffer.append("JDBj spec connection initialized: ");
            buffer.append(businessViewAccessExpander);
            buffer.append(".");
            sE1Logger.debug(23, buffer.toString(), null, null, null);
        }
        handle.setPublicLogicalConnection(businessViewAccessExpander);
        return businessViewAccessExpander;
    }

    private static ObjectLookupService createObjectLookupService(Session session)
            throws JDBException
    {
        // The session is passed to the service loader under the key "session". A ServiceException
        // is turned into a JDBException that carries only an error code, and the cause is not
        // attached.
        Properties p = new Properties();
        p.put("session", session);
        ObjectLookupService objectLookupService = null;
        try
        {
            // Each call creates a new lookup service, so every connection built by connect and by
            // getLogicalConnection or getSpecConnection has its own service instance.
            objectLookupService = ObjectLookupServiceLoader.findService(p);
        }
        catch (ServiceException e)
        {
            throw new JDBException(JDBErrorCode.OBJECT_LOOKUP_SERVICE_CREATE_FAILED);
        }
        return objectLookupService;
    }

    /**
     * Returns a stub implementation of JDBDatabaseAccess.
     *
     * @return a stub implementation of JDBDatabaseAccess.
     *
     * @exception JDBException
     */
    public static JDBDatabaseAccess connectAsStub()
            throws JDBException
    {
        // The stub shares the same handle and expander wiring as a real connection but involves no
        // session, signon or database.
        JDBCondensedAccessHandle handle = new JDBCondensedAccessHandle(sSystemProperties);
        JDBStubAccess access = new JDBStubAccess(handle);
        JDBCondensedAccessExpander expander = new JDBCondensedAccessExpander(access);
        handle.setPublicLogicalConnection(expander);
        return expander;
    }

    /**
     * Connects to the OneWorld middleware system with the specified User ID, Password,
     * Environment and extended token using an extended signon.
     * The user is simply logged on to the system, they do not connect to
     * the database at this time.
     * <p>
     * If we cannot connect, an exception is thrown.
     *
     * @param user          name of the user who will log on to the OneWorld.
     * @param password      password for the user.
     * @param environment   environment that the user will be signon to.
     * @param extendedToken token used for the extended signon.
     *
     * @return a database access object for making business view and direct JDBC-like
     *         connections.
     *
     * @exception JDBException also if any of the user, password, environment or
     *            extendedToken parameters are null
     */
    public JDBDatabaseAccess connectExtendedToken(String user, String password,
                                                  String environment, String extendedToken, SpecMap map)
            throws JDBException
    {
        // Unlike the other connect methods, null arguments here are reported as a JDBException
        // with FIELD_NOT_VALID, not as a NullPointerException, and the warning does not say which
        // argument was null.
        if (user == null || password == null || environment == null || extendedToken == null)
        {
            sE1Logger.warn(4, "connectExtendedToken failed with a null parameter", null,
                           null);
            throw new JDBException(JDBErrorCode.FIELD_NOT_VALID);
        }
        Session session = JDBSignon.extendedSignon(user, password, environment, extendedToken);
        // The session from the extended signon is created here, so autoSignOff is true and the
        // returned chain owns that session.
        return connect(session, createObjectLookupService(session), true, map);
    }
}
