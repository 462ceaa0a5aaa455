/*
 * Builds the database connection settings once, in a static initializer that runs when the class
 * is first loaded. It always builds an OCM data source from a required config section. Only when a
 * spec section names a data source does it also build a spec data source and pick its sign-on by
 * client type and database type. Any Exception thrown there is stored rather than thrown, and each
 * getter first rethrows it wrapped as a bootstrap error, so a failed setup shows up at call time.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.db.SecurityMobile;
import com.brivoza.system.security.db.SecurityWIN32LocalDB;

import java.util.Map;

public class JDBBootstrap
{
	 // ---------------------------- Member Fields ----------------------------- 

	private static final String BOOTSTRAP_DATA_SOURCE_SECTION = "JDBj-BOOTSTRAP DATA SOURCE";
	private static final String SPEC_DATA_SOURCE_SECTION = "JDBj-SPEC DATA SOURCE";
	
	/**
	 * Holds only the first failure, because recordBootstrapException ignores later ones.
	 */
	private static Throwable sBootstrapException = null; // remember the exception that occured, if any
	
	private static SpecMap sBootstrapSpecMap = null;
	private static DatabaseDataSource sOcmDataSource = null;
	private static DatabaseDataSource sSspecDataSource = null;
	private static DatabaseSignon sSpecDatabaseSignon = null;
	
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBBootstrap.class);

	
	// ---------------------------- Static Methods ---------------------------
	static
	{
		try
		{
			sBootstrapSpecMap = JDBBootstrapSpecMap.getInstance();

			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(23,
						"JDBj bootstrap spec map initialized.", null,null,null);
			}

			// --- initalize the OCM data source here ..
			JDBConfig config = JDBConfig.getInstance();

			Map configSection = config.getSection(BOOTSTRAP_DATA_SOURCE_SECTION);
			
			// A missing section stops the initializer here, so the OCM data source stays null and
			// every getter throws instead of returning it.
			if (configSection == null)
			{
				throw new JDBException(JDBErrorCode.MISSING_CONFIG_SECTION, BOOTSTRAP_DATA_SOURCE_SECTION);
			}
			
			sOcmDataSource = new BaseDatabaseDataSource(configSection);

			if (sE1Logger.isDebug())
			{
				StringBuffer buffer = new StringBuffer(100);
				buffer.append("JDBj bootstrap data source initialized: ");
				buffer.append(sOcmDataSource);
				buffer.append(".");
				sE1Logger.debug(23,buffer.toString(),
						null,null,null);
			}
			
			// --- Initialize the spec data source which overrides the OCM datasource.
			if (config.ifSectionExists(SPEC_DATA_SOURCE_SECTION) && !"".equals(config.getConfigValue(SPEC_DATA_SOURCE_SECTION, "name","")))	
			{
				if (sE1Logger.isDebug())
				{
					sE1Logger.debug(23,
							"The jdbj.ini defines a specification datasource overwride, OCM will not be used to the obtain spec datasource","The section ["+SPEC_DATA_SOURCE_SECTION+"] exists in the jdbj.ini which overrides any OCM mappings.",null,null);
				}
				
				// Reached only when the spec section exists and its name value is non-empty;
				// otherwise the spec data source and sign-on stay null and their getters return
				// null without error.
				sSspecDataSource = new BaseDatabaseDataSource(config.getSection(SPEC_DATA_SOURCE_SECTION));
				boolean isMsde = sSspecDataSource.getDatabaseType().isMSDE();
				boolean isSse = sSspecDataSource.getDatabaseType().isSSE();
				boolean isE1Oracle = sSspecDataSource.getDatabaseType().isE1Oracle();
				String user;
				String password;
				
				// A mobile client type wins over the database type. A local MSDE/SSE database
				// comes next, then E1 Oracle, and only in other cases are user and password read
				// from the spec section. For example, ClientType default with an SSE database
				// takes the local-database branch.
				if ("mobile".equalsIgnoreCase(JdeProperty.getProperty("INSTALL", "ClientType", "default")))
				{
					// mobile client mode - mobile user logon
					user = SecurityMobile.getMobileUser();
					password = SecurityMobile.getMobilePassword();
				}
				else
				{
				    if (isMsde || isSse)
				    {
				        // local MSDE/SSE database: use the sa account
				        user = "sa";
				        password=SecurityWIN32LocalDB.getLocalWIN32DBPwd();
				    }
				    else// reset the user/password pair if it has a E1 Oracle database
				    if( isE1Oracle )
				    {
				    	user = "SYSTEM";
				    	password = SecurityWIN32LocalDB.getLocalWIN32OracleDBPwd();
				    }
				    else
				    {				
						user = config.getConfigValue(SPEC_DATA_SOURCE_SECTION, "user");
						password = config.getConfigValue(SPEC_DATA_SOURCE_SECTION, "password");
				    }
				}				
				sSpecDatabaseSignon = new DatabaseSignon(user, password);

				if (sE1Logger.isDebug())
				{
					StringBuffer buffer = new StringBuffer(100);
					buffer.append("JDBj bootstrap spec physical connection properties initialized: ");
					buffer.append(sSpecDatabaseSignon);
					buffer.append(".");
					sE1Logger.debug(23,buffer.toString(),
							null,null,null);
				}
				
				// The LOB check runs only with debug logging on, and it only writes a log message.
				if (sE1Logger.isDebug() && sSspecDataSource.isLob())
				{
					sE1Logger.debug(23,
							"JDBj bootstrap shows column WBJPO of F989999 is BLOB type. Please check !",
							null,null,null); 
				}
			}							
		} 
		catch (Exception e)
		{
			// Catching here keeps the class loadable after a setup failure; callers get a
			// JDBException from a getter instead.
			recordBootstrapException(e);
		}
	}
	
	/**
	 * The class offers only static access, so no instances are made.
	 */
	private JDBBootstrap()
	{
	}
	
	private static void checkBootstrapException() throws JDBException
	{
		// Nothing in the class clears the stored failure, so once it is set every getter call
		// throws.
		if (sBootstrapException != null)
		{
			throw new JDBException(JDBErrorCode.BOOTSTRAP_ERROR, sBootstrapException);
		}
	}
	
	private static void recordBootstrapException(Throwable throwable)
	{
		// Keeps the earliest cause, so a later error can't hide the original one.
		if (sBootstrapException == null)
		{
			sBootstrapException = throwable;
		}
	}

	public static DatabaseDataSource getPhysicalOCMDatabaseDataSource() throws JDBException
	{
		checkBootstrapException();
		
		return sOcmDataSource;
	}

	/**
	 * Returns null without error when no spec override section was configured.
	 */
	public static DatabaseDataSource getPhysicalSpecDatabaseDataSource() throws JDBException
	{
		checkBootstrapException();
		
		return sSspecDataSource;
	}

	/**
	 * Same rule as the spec data source: null unless the spec override branch ran to completion.
	 */
	public static DatabaseSignon getSpecDatabaseSignon() throws JDBException
	{
		checkBootstrapException();
		
		return sSpecDatabaseSignon;
	}


}
