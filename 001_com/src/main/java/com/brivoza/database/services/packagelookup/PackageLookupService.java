package com.brivoza.database.services.packagelookup;

import com.brivoza.base.install.JDEPackageInfo;
import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.serviceobj.F9651;
import com.brivoza.database.services.serviceobj.F96511;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.Session;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecManager;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;

import java.util.Properties;

/**
 * The PackageLookupService
 * 
 */
public class PackageLookupService
{
	/**
	 * These codes are matched against stored record names in F9651 and F96511; they are compared
	 * as strings, so "30" and "030" differ.
	 */
	private static final String F96511_TYPE_PACKAGE_NAME = "31";

	private static final String F96511_TYPE_PACKAGE_DATASOURCE = "33";

	private static final String F9651_TYPE_DEPLOYMENT_STATUS = "32";

	private static final String VALUE_UNAVAILABLE = "10";

	private static final String VALUE_PRODUCTION = "30";

	private static final String VALUE_PRE_DEPLOYMENT = "50";

	private static E1Logger sE1Logger = JdeLog.getE1Logger(PackageLookupService.class);

	private JDBDatabaseAccess mDatabaseAccess;

	private Session mSession;

	private ObjectLookupService mObjectLookupService;

	/**
	 * Constructor
	 */
	public PackageLookupService(Session inSession, JDBDatabaseAccess inDatabaseAccess) throws PackageLookupServiceException
	{
		if (inSession == null)
		{
			throw new NullPointerException("session");
		}
		
		mSession = inSession;
		mDatabaseAccess = inDatabaseAccess;

		// A null access argument is allowed and replaced by a logical connection for the session;
		// a null session is rejected above.
		if(mDatabaseAccess == null)
		{
			try
			{
				mDatabaseAccess = JDBSystem.getLogicalConnection(inSession, null);
			}
			catch (JDBException inException)
			{
				throw new PackageLookupServiceException(inException);
			}
		}

		Properties props = new Properties();
		props.put("session", mSession);
		try
		{
			mObjectLookupService = ObjectLookupServiceLoader.findService(props);
		}
		catch (ServiceException e)
		{
			sE1Logger.severe(25, e.getMessage(), null, null, e);
			throw new PackageLookupServiceException(e);
		}

	}

	/**
	 * Returns enterprise server (host port) based on the data source used by session 
	 * @return enterprise server (host port) 
	 * @throws PackageLookupServiceException if data source can't be found for session
	 */
	public EnterpriseServer getEnterPriseSvrHostPort() throws PackageLookupServiceException
	{
		String enterpriseSvr = null;
		int port = 0;
		try
		{
			enterpriseSvr = JdeProperty.getProperty("PACKAGE BUILD", "PackageDomainServer", "DEFAULT");
			port = JdeProperty.getProperty("PACKAGE BUILD", "PackageDomainPort", 0);
			// Both settings must be configured; if either the server is DEFAULT (any case,
			// surrounding spaces ignored) or the port is 0, both come from the first
			// business-function data source.
			if (enterpriseSvr.trim().toUpperCase().equals("DEFAULT") || port == 0)
			{
				BusinessLogicDataSource[] dataSources = mObjectLookupService.getBusinessLogicDataSources("DEFAULT",  ObjectType.BUSINESS_FUNCTION);

				// Only the first data source is used; an empty array would raise
				// ArrayIndexOutOfBoundsException, which is not caught here.
				enterpriseSvr = dataSources[0].getServerHost();
				// A non-numeric port raises NumberFormatException, which is not wrapped in
				// PackageLookupServiceException.
				port = Integer.parseInt(dataSources[0].getServerPort());
			}
		}
		catch (DataSourceNotFoundException inException)
		{
			sE1Logger.severe(25, inException.getMessage(), null, null, inException);
			throw new PackageLookupServiceException(inException);
		}

		// create a new enterprise server instance
		EnterpriseServer enterprise = new EnterpriseServer(enterpriseSvr, port);
		if(sE1Logger.isApp())
		{
			sE1Logger.app(25, "EnterPrise Server name: " + enterpriseSvr + " and Port number: "+ port, null, null, null);
		}
		return enterprise;
	}

	/**
	 * Returns the server deployment status by fetching the data from local F9651 JDE database table on enterprise server
	 * @return maps to values in F9651 to statuses in case it is 1) UNAVAILABLE or 2) PRE_DEPLOYMENT or 3) PRODUCTION.
	 *         UNDEFINED is returned if no value is found in F9651.
	 * @throws IllegalArgumentException if the value in F9651 is not one of the known statuses
	 * @param inServer the enterprise server
	 * @see EnterpriseServer
	 * @see ServerDeploymentStatus
	 */
	public ServerDeploymentStatus getServerDeploymentStatus(EnterpriseServer inServer) throws PackageLookupServiceException
	{
		ServerDeploymentStatus serverDeployStatus;

		// The port is compared as text, so 6017 is sent as "6017".
		String serverDeployStatusString = fetchFromF9651(F9651_TYPE_DEPLOYMENT_STATUS, inServer.getHostname(), Integer.toString(inServer.getPort()));
		if(serverDeployStatusString != null)
		{
			if(serverDeployStatusString.equals(VALUE_UNAVAILABLE))
			{
				serverDeployStatus = ServerDeploymentStatus.UNAVAILABLE;
			}
			else if(serverDeployStatusString.equals(VALUE_PRE_DEPLOYMENT))
			{
				serverDeployStatus = ServerDeploymentStatus.PRE_DEPLOYMENT;
			}
			else if(serverDeployStatusString.equals(VALUE_PRODUCTION))
			{
				serverDeployStatus = ServerDeploymentStatus.PRODUCTION;
			}
			else
			{
				// Unknown codes are not mapped to UNDEFINED; that status is kept for a missing row
				// only.
				throw new IllegalArgumentException(serverDeployStatusString);
			}
		}
		else
		{
			serverDeployStatus = ServerDeploymentStatus.UNDEFINED;
		}

		if(sE1Logger.isApp())
		{
			sE1Logger.app(25, "Deploymnent status: " + serverDeployStatus.toString(), null, null, null);
		}
		return serverDeployStatus;
	}

	/**
	 * Returns PackageInfo object from F96511 table
	 * @param inServer enterprise server info
	 * @param inPathcode pathcode
	 * @return PackageInfo object
	 * @throws PackageLookupServiceException
	 */
	public PackageInfo getPackageInfo(EnterpriseServer inServer, String inPathcode) throws PackageLookupServiceException
	{
		String server = inServer.getHostname();
		String port = Integer.toString(inServer.getPort());
		// Each value is fetched separately and either lookup throws if its row is missing, so a
		// returned package info always has both values.
		String packageName  = fetchFromF96511(F96511_TYPE_PACKAGE_NAME, server, port, inPathcode);
		String packageDs  = fetchFromF96511(F96511_TYPE_PACKAGE_DATASOURCE, server, port, inPathcode);

		return new JDEPackageInfo(packageName, packageDs);
	}

	/**
	 * Getspec manifest
	 * @param inPackageInfo
	 * @return ISpecManifest
	 * @throws PackageLookupServiceException
	 */
	public ISpecManifest getSpecManifest(PackageInfo inPackageInfo) throws PackageLookupServiceException
	{
		JDESpecRepository specRepository = null;
		ISpecManifest manifest = null;
		try
		{
			UserLoginInfo userLoginInfo;
			// Without credentials the session token is used to log in; otherwise user and
			// credentials are used.
			if( mSession.getCredentials() == null )
			{
				userLoginInfo = new UserLoginInfo( mSession.getToken(),
						mSession.getEnvironment(),
						mSession.getRole() );
			}
			else
			{
				userLoginInfo = new UserLoginInfo( mSession.getUser(),
						mSession.getCredentials(), 
						mSession.getEnvironment(), 
						mSession.getRole() );
			}
		
			specRepository = JDESpecManager.getSingleton().connectToRemote( userLoginInfo, inPackageInfo );
			JDESpecAccess specAccess = specRepository.getSpecAccess(JdeSpecType.MANIFEST);
			SpecManifestPrimarySpecKey psk = (SpecManifestPrimarySpecKey) JDESpecKeyFactory.create(JdeSpecType.MANIFEST, 1);
			psk.setManifestName(new ManifestName("MANIFEST"));
			manifest = (ISpecManifest) specAccess.selectSingle(psk).getMetaDataObject();
		}
		catch (JDESpecException jdeSpecException)
		{
			sE1Logger.severe(25, jdeSpecException.getMessage(), null, null, jdeSpecException);
			throw new PackageLookupServiceException(jdeSpecException);
		}
		catch (SecurityServerException ss)
		{
			sE1Logger.severe(25, ss.getMessage(), null, null, ss);
			throw new PackageLookupServiceException(ss);
		}
		finally
		{
			// The repository is closed on every path, including when a lookup throws, so no remote
			// connection is left open.
			if( specRepository != null )
			{
				try
				{
					specRepository.close();
				}
				catch (JDESpecException closeException)
				{
					sE1Logger.severe(25, closeException.getMessage(), null, null, closeException);
				}
				specRepository = null;
			}
		}
		return manifest;
	}

	/**
	 * Fetch the machine detail record name from F9651
	 * for the given machine, port and detail type.
	 * 
	 * @param inDetailType the machine detail type
	 * @param inMachine the machine key
	 * @param inPort the port number
	 * @return the trimmed record name, or null if not found
	 *
	 */
	private String fetchFromF9651(String inDetailType, String inMachine, String inPort) throws PackageLookupServiceException
	{
		String returnValue = null;

		JDBCompositeSelection rowSelection = new JDBCompositeSelection();
		try
		{
			JDBFieldComparison machineExpr = new JDBFieldComparison(F9651.MACHINE_KEY_FIELD,
																	JDBComparisonOp.EQ,
																	inMachine);
			JDBFieldComparison portExpr    = new JDBFieldComparison(F9651.PORT_NUMBER_FIELD,
																	JDBComparisonOp.EQ,
																	inPort);
			JDBFieldComparison typeExpr    = new JDBFieldComparison(F9651.MACHINE_DETAIL_TYPE_FIELD,
																	JDBComparisonOp.EQ,
																	inDetailType);

			rowSelection.addSelection(machineExpr);
			rowSelection.addSelection(portExpr);
			rowSelection.addSelection(typeExpr);

			JDBField[] fieldsToSelect = new JDBField[1];
			fieldsToSelect[0] = F9651.MACHINE_DETAIL_RECORD_NAME_FIELD;

			JDBTable f9651Table = new JDBTable("F9651");

			// Call on the JDBDatabaseAccess to perform the selection
			JDBFieldMap record = mDatabaseAccess.selectSingleRow(f9651Table, fieldsToSelect, rowSelection, null);

			if(record != null)
			{
				// Only the record name column is read; a missing row or null column yields null
				// rather than an error.
				returnValue = record.getString(F9651.MACHINE_DETAIL_RECORD_NAME_FIELD);

				if(returnValue != null)
				{
					// trim the string
					returnValue = returnValue.trim();
				}
			}
		}
		catch (JDBException inException)
		{
			sE1Logger.severe(25, inException.getMessage(), null, null, inException);
			throw new PackageLookupServiceException(inException);
		}

		return returnValue;
	}


	/**
	 * Fetch the server share path value from F96511
	 * for the given machine, port, pathcode and detail type.
	 * 
	 * @param inDetailType the machine detail type
	 * @param inMachine the machine key
	 * @param inPort the port number
	 * @param inPathcode the pathcode
	 * @return the trimmed value
	 * @throws PackageLookupServiceException if the value can't be found
	 *
	 */

	private String fetchFromF96511(String inDetailType, String inMachine, String inPort, String inPathcode)
	                           throws PackageLookupServiceException
	{
		String returnValue = null;

		JDBCompositeSelection rowSelection = new JDBCompositeSelection();
		try
		{
			JDBFieldComparison machineExpr = new JDBFieldComparison(F96511.MACHINE_KEY_FIELD,
																	JDBComparisonOp.EQ,
																	inMachine);
			JDBFieldComparison portExpr    = new JDBFieldComparison(F96511.PORT_NUMBER_FIELD,
																	JDBComparisonOp.EQ,
																	inPort);
			JDBFieldComparison pathcodeExpr    = new JDBFieldComparison(F96511.PATHCODE_FIELD,
																	JDBComparisonOp.EQ,
																	inPathcode);
			JDBFieldComparison typeExpr    = new JDBFieldComparison(F96511.MACHINE_DETAIL_TYPE_FIELD,
																	JDBComparisonOp.EQ,
																	inDetailType);

			rowSelection.addSelection(machineExpr);
			rowSelection.addSelection(portExpr);
			rowSelection.addSelection(pathcodeExpr);
			rowSelection.addSelection(typeExpr);

			JDBField[] fieldsToSelect = new JDBField[1];
			fieldsToSelect[0] = F96511.SERVER_SHARE_PATH_FIELD;

			JDBTable f96511Table = new JDBTable("F96511");

			// Call on the JDBDatabaseAccess to perform the selection
			JDBFieldMap record = mDatabaseAccess.selectSingleRow(f96511Table, fieldsToSelect, rowSelection, null);

			if(record != null)
			{
				returnValue = record.getString(F96511.SERVER_SHARE_PATH_FIELD);

				if(returnValue != null)
				{
					// trim the string
					returnValue = returnValue.trim();
				}
			}

			// Unlike fetchFromF9651, a missing row or null value here is an error, logged and
			// thrown with all four lookup keys.
			if(returnValue == null)
			{
				StringBuffer errorMessage = new StringBuffer(150);
				errorMessage.append("PackageLookUpService: Could not find attribute <");
				errorMessage.append(inDetailType);
				errorMessage.append("> in table F96511 for host <");
				errorMessage.append(inMachine);
				errorMessage.append(">, port <");
				errorMessage.append(inPort);
				errorMessage.append(">, pathcode <");
				errorMessage.append(inPathcode);
				errorMessage.append(">.");
				sE1Logger.severe(25, errorMessage.toString(), null, null, null);	
				throw new PackageLookupServiceException(errorMessage.toString());
			}
		}
		catch (JDBException inException)
		{
			sE1Logger.severe(25, inException.getMessage(), null, null, inException);
			throw new PackageLookupServiceException(inException);
		}

		return returnValue;
	}




}
