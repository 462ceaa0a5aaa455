/*
 * Runs health checks for the event server and reports each one as a map of string entries. check
 * builds three result maps in order: a deployment check that chains JNDI lookups, an HTTP probe of
 * the event client service and an optional JDBC DataSource connection; a bootstrap database access
 * check; and a trigger-status query against the physical database. Every map carries
 * HealthCheckName and a Result of Passed or Failed, and on failure usually a Message. executeQuery
 * leaves its connection, statement and result set in instance fields, and checkTrigger closes them
 * in its finally block, so the trigger check depends on that call order.
 */
package com.drarirex.pt.e1.server.enterprise.events.health;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.oracle.OracleTNS;
import com.brivoza.database.services.bootstrap.JDBBootstrap;
import com.brivoza.mgmt.HealthChecker;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;
import com.drarirex.pt.e1.server.enterprise.events.db.EventDBUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Management HealthChecker subclass whose check override returns the list of result maps;
 * hostName, useSsl and getPort are inherited, not declared here.
 */
public class RTEHealthChecker extends HealthChecker
{
	/**
	 * Uses the base HealthChecker logger category rather than one named after this class, so its
	 * output follows that logger's configuration.
	 */
	private static Logger logger = Logger.getLogger("com.brivoza.mgmt.HealthChecker");
	/**
	 * Connection opened by executeQuery and closed in checkTrigger's finally block; stays null if
	 * DriverManager throws.
	 */
	private Connection conn = null;
	/**
	 * Statement prepared by executeQuery on conn, closed with it in checkTrigger's finally block.
	 */
	private PreparedStatement pstmt = null;
	/**
	 * Result set from executeQuery; checkTrigger reads it through the returned reference, held in
	 * a local rs that shadows this field, while the finally block closes the field.
	 */
	private ResultSet rs = null;

	/**
	 * Looks up every value from getJmsResources through JNDIUtil and writes Passed into the
	 * caller's map only when no lookup throws; the looked-up object is discarded, so a lookup
	 * returning null still counts as found. HashMap iteration order decides which missing name is
	 * reported first.
	 */
	private void checkJMSResources(final Map<String, String> result)
	{
		Map<String, String> jmsJNDIs = getJmsResources();
		for (final String key : jmsJNDIs.keySet())
		{
			try
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkJMSResources" + " -  " + "Looking up JMS resource : " + jmsJNDIs.get(key));
				JNDIUtil.lookup(jmsJNDIs.get(key));
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkJMSResources" + " -  " + "JMS resource : " + jmsJNDIs.get(key) + " lookup successful");
			}
			catch (final Exception e)
			{
				logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkJMSResources" + " -  " + "JMS resource : " + jmsJNDIs.get(key) + " lookup failed");
				// The first failed lookup ends the method, leaving the remaining names unchecked
				// and the map holding Failed plus a message naming that resource.
				result.put("Result", "Failed");
				result.put("Message", "JMS resource " + jmsJNDIs.get(key) + " not found");
				return;
			}
		}
		// Reached only when no lookup threw.
		result.put("Result", "Passed");
	}

	/**
	 * Resolves the DataSource at jdbc/ plus the given name and opens one connection to prove it
	 * works, writing Passed or Failed with a message into the caller's map; for example rteds of
	 * myds resolves jdbc/myds.
	 */
	private void checkDataSource(final Map<String, String> result, final String rteds)
	{
		// Local variable shadows the conn field, so the connection used by the trigger check is
		// not touched here.
		Connection conn = null;
		try
		{
			logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "Looking up JDBC DataSource : " + rteds);
			final DataSource ds = (DataSource) JNDIUtil.lookup("jdbc/" + rteds);
			if (ds != null)
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "JDBC DataSource : " + rteds + " lookup successful");
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "Getting JDBC DataSource connection for DataSource : " + rteds);
				conn = ds.getConnection();
				// A null connection gives the connection-failed message; an exception from
				// getConnection instead reaches the catch and reports the lookup message.
				if (conn != null)
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "JDBC DataSource : " + rteds + " connection successful");
					result.put("Result", "Passed");
				}
				else
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "JDBC DataSource : " + rteds + " connection failed");
					result.put("Result", "Failed");
					result.put("Message", "Connection to DataSource " + rteds + " failed");
				}
			}
			else
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "JDBC DataSource : " + rteds + " not found");
				result.put("Result", "Failed");
				result.put("Message", "DataSource " + rteds + " not available");
			}
		}
		catch (final Exception e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkDataSource" + " -  " + "JDBC DataSource : " + rteds + " lookup failed");
			result.put("Result", "Failed");
			result.put("Message", "Unable to look up JDBC DataSource " + rteds);
		}
		finally
		{
			// Closes the connection opened only for this probe; a failing close is ignored so it
			// cannot replace the recorded result.
			try
			{
				if (conn != null)
				{
					conn.close();
				}
			}
			catch (final Exception e)
			{
			}
		}
	}

	/**
	 * Builds the DB Connection result from whether EventDBUtil.getDefaultDBAccess returns a
	 * non-null access object; no query runs, so obtaining the object is the whole test. Any
	 * exception becomes Failed with a generic message, and a non-null access object is closed
	 * afterwards either way.
	 */
	private Map<String, String> checkDBConnection()
	{
		final Map<String, String> result = new HashMap<>();
		result.put("HealthCheckName", "DB Connection");
		JDBDatabaseAccess dba = null;
		try
		{
			logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDBConnection" + " -  " + "Obtaining Bootstrap database connection");
			dba = EventDBUtil.getDefaultDBAccess();
			if (dba != null)
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDBConnection" + " -  " + "Bootstrap database connection obtained. DB Connection Healthcheck passed");
				result.put("Result", "Passed");
			}
			else
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkDBConnection" + " -  " + "Bootstrap database connection is null. DB Connection Healthcheck failed");
				result.put("Result", "Failed");
				result.put("Message", "Bootstrap database connection could not be established");
			}
		}
		catch (final Exception e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkDBConnection" + " -  " + "Unable to establish bootstrap database connection: " + e.getMessage());
			result.put("Result", "Failed");
			result.put("Message", "Unable to establish bootstrap database connection");
		}
		finally
		{
			try
			{
				if (dba != null)
				{
					dba.close();
				}
			}
			catch (final Exception e)
			{
			}
		}
		return result;
	}

	/**
	 * Reads the status of one named trigger from the catalog of the physical OCM database,
	 * choosing the JDBC URL form, connection properties and catalog query by database type, then
	 * maps the returned value onto Passed or Failed. It opens its own DriverManager connection
	 * with the signon user and password rather than going through a DataSource.
	 */
	private Map<String, String> checkTrigger()
	{
		final Map<String, String> result = new HashMap<>();
		result.put("HealthCheckName", "Event Trigger");

		try
		{
			final DatabaseDataSource dataSource = JDBBootstrap.getPhysicalOCMDatabaseDataSource();
			final DatabaseSignon dSignon = EventDBUtil.getSecuritySession().getDatabaseSignon(dataSource);
			// 150 is only the starting capacity; the builder grows as needed.
			final StringBuilder jdbcURL = new StringBuilder(150);
			final Properties jdbcProps = new Properties();
			// Both the data source and its signon must be present; otherwise no connection is
			// tried and the result reports a login failure.
			if ((dataSource != null) && (dSignon != null))
			{
				if (dataSource.getDatabaseType().isOracle())
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Database type is Oracle");
					final String stmt = "select status from all_triggers where trigger_name = 'F90710_EVT_RIB'";
					// The TNS string resolved from the database name follows the thin-driver
					// prefix, giving jdbc:oracle:thin:@ plus that string, and is also passed as
					// the database property.
					final String tns = OracleTNS.getTNS(dataSource.getDatabase());
					jdbcURL.append("jdbc:oracle:thin:@").append(tns);
					jdbcProps.put("user", dSignon.getUser());
					jdbcProps.put("password", dSignon.getPassword());
					jdbcProps.put("database", tns);

					// executeQuery returns null when connecting, preparing or executing throws an
					// SQLException, so a null result and an empty one both give the not-available
					// message.
					final ResultSet rs = executeQuery(jdbcURL.toString(), jdbcProps, stmt);
					if ((rs != null) && rs.next())
					{
						final String triggerStatus = rs.getString(1);
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status is " + triggerStatus);
						// Case-insensitive, so ENABLED and enabled pass and any other text, such
						// as DISABLED, fails; a null column value would throw a
						// NullPointerException that no catch here names, so it would reach check
						// and end the list after two maps.
						if (triggerStatus.equalsIgnoreCase("enabled"))
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check passed. Status is " + triggerStatus);
							result.put("Result", "Passed");
						}
						else
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check passed. Status is " + triggerStatus);
							result.put("Result", "Failed");
							result.put("Message", "Trigger F90710_EVT_RIB is not enabled");
						}
					}
					else
					{
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Resultset is null");
						result.put("Result", "Failed");
						result.put("Message", "Trigger F90710_EVT_RIB is not available");
					}
				}
				else if (dataSource.getDatabaseType().isSQLServer())
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Database type is SQL Server");
					final String stmt = "select is_disabled from sys.triggers where name = 'F90710_EVT_RIB'";
					jdbcURL.append("jdbc:sqlserver://");
					jdbcURL.append(dataSource.getServer()).append(":").append(dataSource.getServerPort());
					jdbcProps.put("user", dSignon.getUser());
					jdbcProps.put("password", dSignon.getPassword());
					jdbcProps.put("databasename", dataSource.getPhysicalDatabase());
					final ResultSet rs = executeQuery(jdbcURL.toString(), jdbcProps, stmt);
					if ((rs != null) && rs.next())
					{
						final int triggerStatus = rs.getInt(1);
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status is " + triggerStatus);
						// is_disabled is read as a number: 0 passes, and any other value, such as
						// 1, fails.
						if (triggerStatus == 0)
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check passed. Status is " + triggerStatus);
							result.put("Result", "Passed");
						}
						else
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check failed. Status is " + triggerStatus);
							result.put("Result", "Failed");
							result.put("Message", "Trigger F90710_EVT_RIB is not enabled");
						}
					}
					else
					{
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Resultset is null");
						result.put("Result", "Failed");
						result.put("Message", "Trigger F90710_EVT_RIB is not available");
					}
				}
				else if (dataSource.getDatabaseType().isUDB())
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Database type is UDB");
					final String stmt = "select enabled from syscat.triggers where trigname = 'F90710_EVT_RIB'";
					jdbcURL.append("jdbc:db2://");
					jdbcURL.append(dataSource.getServer()).append(":").append(dataSource.getServerPort()).append("/").append(dataSource.getDatabase());
					jdbcProps.put("user", dSignon.getUser());
					jdbcProps.put("password", dSignon.getPassword());
					final ResultSet rs = executeQuery(jdbcURL.toString(), jdbcProps, stmt);
					if ((rs != null) && rs.next())
					{
						final String triggerStatus = rs.getString(1);
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status is " + triggerStatus);
						// Case-insensitive, so y and Y pass; any other value fails.
						if (triggerStatus.equalsIgnoreCase("Y"))
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check passed. Status is " + triggerStatus);
							result.put("Result", "Passed");
						}
						else
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check failed. Status is " + triggerStatus);
							result.put("Result", "Failed");
							result.put("Message", "Trigger F90710_EVT_RIB is not enabled");
						}
					}
					else
					{
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Resultset is null");
						result.put("Result", "Failed");
						result.put("Message", "Trigger F90710_EVT_RIB is not available");
					}
				}
				else if (dataSource.getDatabaseType().isAS400())
				{
					logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Database type is DB2/400");
					final String stmt = "select enabled from syscat.triggers where trigname = 'F90710_EVT_RIB'";
					jdbcURL.append("jdbc:as400://");
					jdbcURL.append(dataSource.getServer()).append("/").append(dataSource.getDatabase());
					jdbcProps.put("user", dSignon.getUser());
					jdbcProps.put("password", dSignon.getPassword());
					final ResultSet rs = executeQuery(jdbcURL.toString(), jdbcProps, stmt);
					if ((rs != null) && rs.next())
					{
						final String triggerStatus = rs.getString(1);
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status is " + triggerStatus);
						if (triggerStatus.equalsIgnoreCase("Y"))
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check passed. Status is " + triggerStatus);
							result.put("Result", "Passed");
						}
						else
						{
							logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Trigger status check failed. Status is " + triggerStatus);
							result.put("Result", "Failed");
							result.put("Message", "Trigger F90710_EVT_RIB is not enabled");
						}
					}
					else
					{
						logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "Resultset is null. Trigger F90710_EVT_RIB is not available");
						result.put("Result", "Failed");
						result.put("Message", "Trigger F90710_EVT_RIB is not available");
					}
				}
				else
				{
					// Any other database type fails without a connection attempt, naming the type
					// in the message.
					result.put("Result", "Failed");
					result.put("Message", "Database type " + dataSource.getDatabaseType().toString() + " not supported");
				}
			}
			else
			{
				result.put("Result", "Failed");
				result.put("Message", "Login to database failed");
			}
		}
		catch (final JDBException e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "JDBException Trigger check failed. Exception: " + e.getMessage());
			result.put("Result", "Failed");
			result.put("Message", "Unable to check the trigger F90710_EVT_RIB");
		}
		catch (final EventProcessingException e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "EventProcessingException Trigger check failed. Exception: " + e.getMessage());
			result.put("Result", "Failed");
			result.put("Message", "Unable to check the trigger F90710_EVT_RIB");
		}
		catch (final SQLException e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkTrigger" + " -  " + "SQLException Trigger check failed. Exception: " + e.getMessage());
			result.put("Result", "Failed");
			result.put("Message", "Unable to check the trigger F90710_EVT_RIB");
		}
		finally
		{
			try
			{
				// Closes the fields filled by executeQuery in reverse order of opening; if one
				// close throws, the later ones in this block are skipped.
				if (rs != null)
				{
					rs.close();
				}
				if (pstmt != null)
				{
					pstmt.close();
				}
				if (conn != null)
				{
					conn.close();
				}
			}
			catch (final Exception e)
			{
			}
		}
		return result;
	}

	/**
	 * Opens a DriverManager connection, prepares and runs the statement, and returns the result
	 * set while keeping connection, statement and result in the fields for checkTrigger to close.
	 * An SQLException is logged at FINE and swallowed, and the method then returns the current rs
	 * field, which is null unless an earlier call on this instance assigned it.
	 */
	private ResultSet executeQuery(final String url, final Properties jdbcProps, final String stmt)
	{
		try
		{
			logger.log(Level.FINE, "RTEHealthChecker" + ":" + "executeQuery" + " -  " + "Executing query: " + stmt);
			conn = DriverManager.getConnection(url, jdbcProps);
			pstmt = conn.prepareStatement(stmt);
			rs = pstmt.executeQuery();
		}
		catch (final SQLException sqle)
		{
			logger.log(Level.FINE, "RTEHealthChecker" + ":" + "executeQuery" + " -  " + "SQLException occured: " + sqle.getMessage());
		}
		return rs;
	}

	private Map<String, String> getJmsResources()
	{
		// Fixed map from a short label to the JNDI name checked; the values cover queues,
		// connection factories, a topic and EJB home names, so the JMS check also covers those
		// EJBs. Only the values are used.
		final Map<String, String> jmsJNDIs = new HashMap<>();
		jmsJNDIs.put("TransferAgent", "jms/com/peoplesoft/pt/e1/server/enterprise/events/TriggerQueue");
		jmsJNDIs.put("EventQueue00", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue00");
		jmsJNDIs.put("EventQueue01", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue01");
		jmsJNDIs.put("EventQueue02", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue02");
		jmsJNDIs.put("EventQueue03", "jms/com/peoplesoft/pt/e1/server/enterprise/events/EventQueue03");
		jmsJNDIs.put("QueueTransfer", "jms/com/peoplesoft/pt/e1/server/enterprise/events/ESBQueue00");
		jmsJNDIs.put("SourceRouteQueue", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SourceRouteQueue");
		jmsJNDIs.put("SubQueue00", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue00");
		jmsJNDIs.put("SubQueue01", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue01");
		jmsJNDIs.put("SubQueue02", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue02");
		jmsJNDIs.put("SubQueue03", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue03");
		jmsJNDIs.put("SubQueue04", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue04");
		jmsJNDIs.put("SubQueue05", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue05");
		jmsJNDIs.put("SubQueue06", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue06");
		jmsJNDIs.put("SubQueue07", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue07");
		jmsJNDIs.put("SubQueue08", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue08");
		jmsJNDIs.put("SubQueue09", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue09");
		jmsJNDIs.put("SubQueue10", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue10");
		jmsJNDIs.put("SubQueue11", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue11");
		jmsJNDIs.put("SubQueue12", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue12");
		jmsJNDIs.put("SubQueue13", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue13");
		jmsJNDIs.put("SubQueue14", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue14");
		jmsJNDIs.put("SubQueue15", "jms/com/peoplesoft/pt/e1/server/enterprise/events/SubQueue15");
		jmsJNDIs.put("QueueConnectionFactory", "jms/com/peoplesoft/pt/e1/server/enterprise/events/QueueConnectionFactory");
		jmsJNDIs.put("TopicConnectionFactory", "jms/com/peoplesoft/pt/e1/server/enterprise/events/DataReloadTopicConnectionFactory");
		jmsJNDIs.put("EventCacheManager", "jms/com/peoplesoft/pt/e1/server/enterprise/events/DataReloadTopic");
		jmsJNDIs.put("ConnectorService", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/ConnectorServiceHome");
		jmsJNDIs.put("EventMonitoring", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/EventMonitoringHome");
		jmsJNDIs.put("AdminService", "ejb/com/peoplesoft/pt/e1/server/enterprise/events/ejb/AdminServiceHome");
		return jmsJNDIs;
	}

	/**
	 * Probes the event client service URL built from the inherited hostName, useSsl and getPort,
	 * treating only HTTP 500 as proof that the endpoint is deployed; any other status, such as 200
	 * or 404, fails.
	 */
	private void checkEventClientService(final Map<String, String> result)
	{
		logger.log(Level.FINEST, "Using hostname provided by admin.");
		if ((hostName == null) || hostName.isEmpty())
		{
			logger.log(Level.FINEST, "Hostname is not set so setting it to localhost.");
			// The default is written back into the inherited hostName field, so later checks on
			// this instance also use localhost.
			hostName = "localhost";
		}
		logger.log(Level.FINEST, "Using hostname: " + hostName);
		try
		{
			final String portNo = getPort();
			String url;
			if (useSsl)
			{
				url = "https://" + hostName + ":" + portNo + "/e1events/EventClientService";
			}
			else
			{
				url = "http://" + hostName + ":" + portNo + "/e1events/EventClientService";
			}
			final URL obj = new URL(url);
			final HttpURLConnection con = (HttpURLConnection) obj.openConnection();
			// getResponseCode sends the request, a GET by default; a refused connection, unknown
			// host or SSL error throws and lands in the catch.
			final int responseCode = con.getResponseCode();
			if (responseCode == 500)
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkEventClientService" + " -  " + "EventClientService connection successful");
				result.put("Result", "Passed");
			}
			else
			{
				logger.log(Level.FINE, "RTEHealthChecker" + ":" + "checkEventClientService" + " -  " + "EventClientService connection failed. Resp code: " + responseCode);
				result.put("Result", "Failed");
				result.put("Message", "Event service does not exist");
			}
		}
		catch (final Exception e)
		{
			logger.log(Level.SEVERE, "RTEHealthChecker" + ":" + "checkEventClientService" + " -  " + "Exception occurred: " + e.getMessage());
			result.put("Result", "Failed");
			result.put("Message", "Unable to check event service");
		}
	}

	/**
	 * Runs the deployment steps on one shared map, so a later step overwrites Result only after
	 * earlier ones passed; a Failed result halts the chain and keeps its message.
	 */
	private Map<String, String> checkRTEApplication()
	{
		final Map<String, String> result = new HashMap<>();
		String rteds = null;
		result.put("HealthCheckName", "Deployment");
		checkJMSResources(result);

		// If there is something wrong with the JMS lookup, then it doesn't need
		// to further, because it would definitely fail as well.
		if (!Objects.equals(result.get("Result"), "Failed"))
		{
			checkEventClientService(result);
		}

		// If there is something wrong with the Event client lookup, then it
		// doesn't need to further, because it would definitely fail as well.
		if (!Objects.equals(result.get("Result"), "Failed"))
		{
			// The DataSource step runs only when the rteds system property is set and non-empty;
			// otherwise the result stays at the Passed written by the service probe.
			rteds = System.getProperty("rteds");
			if ((rteds != null) && !Objects.equals(rteds, ""))
			{
				checkDataSource(result, rteds);
			}
		}

		return result;
	}

	/**
	 * Returns the result maps in fixed order: Deployment, DB Connection, Event Trigger. eventKey,
	 * componentName and logDirectory are not used here. An unchecked exception from one step stops
	 * the rest and is logged, and the list then holds only the maps completed before it.
	 */
	@Override
	public List<Map<String, String>> check(final String eventKey, final String componentName, final String logDirectory)
	{
		final List<Map<String, String>> healthCheckResult = new ArrayList<>();

		logger.log(Level.FINE, "RTEHealthChecker" + "'s" + " check Method is invoked");

		try
		{
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "About to Invoke checkRTEApplication");
			healthCheckResult.add(checkRTEApplication());
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "checkRTEApplication Completed");
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "About to Invoke getDBConnection");
			healthCheckResult.add(checkDBConnection());
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "getDBConnection Completed");
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "About to Invoke getTrigger");
			healthCheckResult.add(checkTrigger());
			logger.log(Level.FINE, "RTEHealthChecker" + " -  " + "getTrigger Completed");
		}
		catch (final Exception e)
		{
			// The stack trace is rendered into a string so that it is logged in a single SEVERE
			// record.
			final StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			logger.severe("RTEHealthChecker caught Exception:: " + e + "\n " + sw.toString());
		}
		return healthCheckResult;
	}
}
