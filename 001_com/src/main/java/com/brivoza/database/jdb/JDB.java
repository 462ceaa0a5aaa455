package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.SecurityToken;

/*========================================================*/
/**
 This class is the central access point for E1 JDBC Layer (JDB). The connect(...)
 methods provide access to the E1 Database 

 @see JDBVersion
*/ 
/*========================================================*/
public class JDB
{
	/**
	 * Specifies that all roles should be searched when connecting.
	 */
	public static final String ALL_ROLES = "*ALL";

	/**
	 * Name of the implementation class for JDBConnector
	 */
	private static final String DEFAULT_CONNECTOR_IMPL =
		"com.brivoza.database.jdb.JDBConnectorImpl"
		;

	/* The implementation instance of JDBConnector */
	private static JDBConnector sConnector;

	/* The first exception that occurred during class initialization,
	 * if any. */
	private static Throwable sBootstrapException = null;

	/*========================================================*/
	/**
	 Statically initialize JDB
	*/
	/*========================================================*/
	static
	{
		// Force the class initializer for JDBVersion to run
		com.brivoza.database.jdb.JDBVersion.initialize();

		//
		// Create the JDBConnector instance:
		//
		try
		{
			// Reflection is used here, so JDB only needs JDBConnector to compile. If this fails,
			// sConnector stays null and every connect call fails with a NullPointerException. Only
			// checkBootstrapException turns the stored cause into a JDBException.
			sConnector = (JDBConnector)Class.forName(
				DEFAULT_CONNECTOR_IMPL).newInstance();
		}
		catch (ClassNotFoundException e)
		{
			// Each catch records the failure instead of throwing it. A throw from a static
			// initializer would leave the class unusable with an ExceptionInInitializerError.
			recordBootstrapException(e);
		}
		catch (IllegalAccessException e)
		{
			recordBootstrapException(e);
		}
		catch (InstantiationException e)
		{
			recordBootstrapException(e);
		}
	}

	/**
	 * Throw a JDBException if JDB has a bootstrap exception
	 * stored.
	 */
	static void checkBootstrapException()
		throws JDBException
	{
		// Callers use this to learn whether bootstrap failed. When it did, they get
		// JDBErrorCode.BOOTSTRAP_ERROR with the original cause attached.
		if (sBootstrapException != null)
			throw new JDBException(JDBErrorCode.BOOTSTRAP_ERROR,sBootstrapException);
	}

	/**
	 * Record the first exception that occurs during class
	 * initialization.
	 */
	private static void recordBootstrapException(Throwable pException)
	{
		// Only the first failure is kept, so later failures cannot hide the root cause.
		if (sBootstrapException == null)
			sBootstrapException = pException;
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.

	@param pUser			the E1 logon user name
	@param pPassword		the E1 logon password
	@param pEnvironment		the E1 runtime environment
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment)
		throws JDBException
	{
		// Every argument is checked before the connector is called. The NullPointerException
		// message names the argument that was null, so the caller can tell which one it was.
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		// The trailing null is passed as the spec map. No spec map is plugged into this
		// connection.
		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			null);
	}


	/**
	 * Token-based counterpart of the user/password overload. It likewise connects without a spec
	 * map.
	 */
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			null);
	}

	/**
	 * Unlike the user/password spec map overloads, this one rejects a null spec map.
	 */
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pSpecMap == null)
			throw new NullPointerException("specMap");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pSpecMap);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.

	@param pUser			the E1 logon user name
	@param pPassword		the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// No data source name is given here. The trailing null is passed to the connector as the
		// spec map argument.
		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			null);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.

	@param pSecurityToken	the E1 SecurityToken
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		String pRole)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// The trailing null in this token overload is likewise passed as the spec map.
		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pRole,
			null);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.

	@param pUser			the E1 logon user name
	@param pPassword	the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSourceName	the name of the E1 database data source.
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole,
		String pDataSourceName)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		if (pDataSourceName == null)
			throw new NullPointerException("dataSourceName");

		// A data source name is given here, but no spec map, so the last argument is null.
		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			pDataSourceName,
			null);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.

	@param pSecurityToken SecurityToken
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSourceName	the name of the E1 database data source.
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		String pRole,
		String pDataSourceName)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		if (pDataSourceName == null)
			throw new NullPointerException("dataSourceName");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pRole,
			pDataSourceName,
			null);
	}

   /*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.

	@param pUser			the E1 logon user name
	@param pPassword		the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pSpecMap			a Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		SpecMap pSpecMap)
		throws JDBException
	{
		// The role is not checked because this overload always supplies ALL_ROLES.
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		// Delegates with ALL_ROLES, so every role is searched. The spec map is passed through
		// unchecked and may be null.
		return JDB.connect(
			pUser,
			pPassword,
			pEnvironment,
			JDB.ALL_ROLES,
			pSpecMap);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.
	  For these E1 details, a role was passed

	@param pUser			the E1 logon user name
	@param pPassword	the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pSpecMap			the Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// pSpecMap is not checked here, so a null spec map reaches the connector unchanged.
		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			pSpecMap);
	}


	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.
	  For these E1 details, a role was passed

	@param pSecurityToken	the E1 logon object SecurityToken
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pSpecMap			the Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		String pRole,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// The token path requires a spec map, while the user/password path with a role allows
		// null.
		if (pSpecMap == null)
			throw new NullPointerException("specMap");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pRole,
			pSpecMap);
	}


	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.
	  For these E1 details, a role was passed

	@param pUser			the E1 logon user name
	@param pPassword	the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSourceName	the name of the E1 database data source.
	@param pSpecMap			the Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole,
		String pDataSourceName,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		if (pDataSourceName == null)
			throw new NullPointerException("dataSourceName");

		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			pDataSourceName,
			pSpecMap);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.

	@param pUserInfo		user logon information
	@param pSpecMap			a Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		UserLoginInfo pUserInfo,
		SpecMap pSpecMap)
		throws JDBException
	{
		// Only the login info object itself is checked. Its token, user, password, environment and
		// role reach the connector unvalidated.
		if (pUserInfo == null)
			throw new NullPointerException("userInfo");
		// usingToken selects the credentials. In token mode the user and password are never read;
		// otherwise the token is ignored.
		if (pUserInfo.usingToken())
		{
		  return sConnector.connect(pUserInfo.getToken(),
									pUserInfo.getEnvironment(),
									pUserInfo.getRole(),
									pSpecMap);
		}
		else
		{

		return sConnector.connect(
			pUserInfo.getUser(),
			pUserInfo.getPassword(),
			pUserInfo.getEnvironment(),
			pUserInfo.getRole(),
			pSpecMap);
		}
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.

	@param pUserInfo		user logon information
	@param pDataSource		the E1 database data source.
	@param pSpecMap			a Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		UserLoginInfo pUserInfo,
		DatabaseDataSource pDataSource,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pUserInfo == null)
			throw new NullPointerException("userInfo");
        // The same token-or-password choice is made here. The data source object and spec map are
        // passed through unchecked.
        if (pUserInfo.usingToken())
        {
          return sConnector.connect(pUserInfo.getToken(),
										pUserInfo.getEnvironment(),
										pUserInfo.getRole(),
										pDataSource,
										pSpecMap);
        }
        else
        {
		return sConnector.connect(
			pUserInfo.getUser(),
			pUserInfo.getPassword(),
			pUserInfo.getEnvironment(),
			pUserInfo.getRole(),
			pDataSource,
			pSpecMap);
        }
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.

	@param pUserInfo		user logon information
	@param pDataSourceName	the name of the E1 database data source.
	@param pSpecMap			a Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		UserLoginInfo pUserInfo,
		String pDataSourceName,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pUserInfo == null)
			throw new NullPointerException("userInfo");
        // The same choice is made here with a data source name. The name and spec map are passed
        // through unchecked.
        if (pUserInfo.usingToken())
        {
          return sConnector.connect(pUserInfo.getToken(),
										pUserInfo.getEnvironment(),
										pUserInfo.getRole(),
										pDataSourceName,
										pSpecMap);
        }
        else
        {
		return sConnector.connect(
			pUserInfo.getUser(),
			pUserInfo.getPassword(),
			pUserInfo.getEnvironment(),
			pUserInfo.getRole(),
			pDataSourceName,
			pSpecMap);
        }
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.
	  For these E1 details, a role was passed

	@param pUser			the E1 logon user name
	@param pPassword		the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSource		the E1 database data source.
	@param pSpecMap			the Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole,
		DatabaseDataSource pDataSource,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// The data source object is required, but the spec map may be null.
		if (pDataSource == null)
			throw new NullPointerException("dataSource");

		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			pDataSource,
			pSpecMap);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  For these E1 details, a role was passed

	@param pUser			the E1 logon user name
	@param pPassword		the E1 logon password
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSource		the E1 database data source.
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		String pUser,
		String pPassword,
		String pEnvironment,
		String pRole,
		DatabaseDataSource pDataSource)
		throws JDBException
	{
		if (pUser == null)
			throw new NullPointerException("user");

		if (pPassword == null)
			throw new NullPointerException("password");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		if (pDataSource == null)
			throw new NullPointerException("dataSource");

		// The data source is given without a spec map, so the last argument is null.
		return sConnector.connect(
			pUser,
			pPassword,
			pEnvironment,
			pRole,
			pDataSource,
			null);
	}

	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  For these E1 details, a role was passed

	@param pSecurityToken	  E1 SecurityToken
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSource		the E1 database data source.
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		String pRole,
		DatabaseDataSource pDataSource)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		if (pDataSource == null)
			throw new NullPointerException("dataSource");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pRole,
			pDataSource,
			null);
	}


	/**
	 * No arguments are checked here, so nulls go straight to the connector. The trailing null is
	 * its last argument.
	 */
	public static JDBDatabaseAccess connectExtendedToken( String pUser, String pPassword,
														  String pEnvironment, String pRole)
		 throws JDBException
    {
       return sConnector.connectExtendedToken(pUser, pPassword, pEnvironment, pRole, null);
    }
	/*========================================================*/
	/**
	  Call this method to request a DatabaseAccess object directly.
	  A plugged in spec map is passed on establishing the connection.
	  For these E1 details, a role was passed

	@param pSecurityToken	SecurityToken
	@param pEnvironment		the E1 runtime environment
	@param pRole			the E1 role
	@param pDataSource		the E1 database data source.
	@param pSpecMap			the Spec Map to plug in
	*/
	/*========================================================*/
	public static JDBDatabaseAccess connect(
		SecurityToken pSecurityToken,
		String pEnvironment,
		String pRole,
		DatabaseDataSource pDataSource,
		SpecMap pSpecMap)
		throws JDBException
	{
		if (pSecurityToken == null)
			throw new NullPointerException("securityToken");

		if (pEnvironment == null)
			throw new NullPointerException("environment");

		if (pRole == null)
			throw new NullPointerException("role");

		// The spec map is not checked in this overload and may be null.
		if (pDataSource == null)
			throw new NullPointerException("dataSource");

		return sConnector.connect(
			pSecurityToken,
			pEnvironment,
			pRole,
			pDataSource,
			pSpecMap);
	}
}
