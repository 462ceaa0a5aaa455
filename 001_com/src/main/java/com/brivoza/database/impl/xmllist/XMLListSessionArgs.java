/*
 * Resolves and holds the connection settings for a business-function server: host and port come
 * from the object lookup service's "DEFAULT" business-function data sources, and user,
 * credentials, token and environment come from the database session. Every value is read once in
 * the constructor and only exposed through getters afterwards. Lookup failures, a non-numeric port
 * and security-server errors are each rethrown as JDBException with XMLLIST_ERROR, so a caller
 * gets either a fully populated object or an exception.
 */
package com.brivoza.database.impl.xmllist;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.BusinessLogicDataSource;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

/**
 * Used internally to store server connection information used to setup
 * Enterprise Connectors within an XMLList.
 */
class XMLListSessionArgs 
{
	// Direct logging all to E1Logger
	private static E1Logger sE1Logger =
		JdeLog.getE1Logger(XMLListSessionArgs.class);
		
    private String 				mServerHost;
    private int 				mServerPort;
    private String 				mUser;
    private String 				mPassword;
    private SecurityToken 		mToken;
    private String				mEnvironment;
    
    /**
     * Constructor
     * 
     * @param olsSvcGateway			Used to get server host and port information.
     * @param dbSession				Used to get server user, password, token and environment.
     */
    XMLListSessionArgs(ObjectLookupService olsSvcGateway, Session dbSession)
        throws JDBException
    {
        // first, get server host and port from olsSvcGateway
        try
        {
			if(sE1Logger.isDebug())
				sE1Logger.debug(23, "Resolving XML List session args", null, null, null);
			            
            BusinessLogicDataSource dataSource = null;            
            BusinessLogicDataSource[] dataSourceArray =
                olsSvcGateway.getBusinessLogicDataSources(
                    "DEFAULT",
                    ObjectType.BUSINESS_FUNCTION);
            
            // Only the first data source returned is used; an empty array raises
            // ArrayIndexOutOfBoundsException, which neither catch block below translates.
            dataSource = dataSourceArray[0];
            
            this.mServerHost = dataSource.getServerHost();
            // The port arrives as a string, so a value such as "80x" throws NumberFormatException,
            // which the second catch turns into a JDBException.
            this.mServerPort = Integer.parseInt(dataSource.getServerPort());
            
            // The guard skips building the message when debug logging is off.
            if (sE1Logger.isDebug()) 
            {
				StringBuffer strBuff = new StringBuffer(286);
				strBuff.append("Server host = ");
				strBuff.append(this.mServerHost);
				strBuff.append(", Server port = ");
				strBuff.append(this.mServerPort);
				strBuff.append(".");
				sE1Logger.debug(23, strBuff.toString(), null, null, null);
			}
        }
        catch (DataSourceNotFoundException ex)
        {
            throw new JDBException(
                JDBErrorCode.XMLLIST_ERROR, ex, ex.getMessage());
        }
        catch (NumberFormatException ex)
        {
            throw new JDBException(
                JDBErrorCode.XMLLIST_ERROR, ex, ex.getMessage());
        }
        
        // next, copy mUser, mPassword, mToken and mEnvironment from dbSession
        try
        {
            this.mUser = dbSession.getUser();
            // The session's credentials are what getPassword later returns.
            this.mPassword = dbSession.getCredentials();
            this.mToken = dbSession.getToken();
            this.mEnvironment = dbSession.getEnvironment();
			
			if (sE1Logger.isDebug()) 
            {
				StringBuffer strBuff = new StringBuffer(286);
				strBuff.append("User = ");
				strBuff.append(this.mUser);
				strBuff.append(".\n Password = ");
				// Non-null secrets are logged as asterisks so only their presence shows; a null
				// appends the text "null".
				strBuff.append(XMLListSessionArgs.logSensitiveInformation(this.mPassword));
				strBuff.append(".\n Token = ");
				strBuff.append(XMLListSessionArgs.logSensitiveInformation(this.mToken));
				strBuff.append(".\n Environment = ");
				strBuff.append(this.mEnvironment);
				strBuff.append(".");
				sE1Logger.debug(23, strBuff.toString(), null, null, null);
			}
        }
        catch (SecurityServerException ex)
        {
            // A failure in any of the four session calls aborts construction, so no partly filled
            // instance reaches the caller.
            throw new JDBException(
                JDBErrorCode.XMLLIST_ERROR, ex, ex.getMessage());
        }
    }
    
	/**
	 * Masks a value for logging: returns null for null and a fixed asterisk string otherwise,
	 * never the value itself.
	 */
	private static String logSensitiveInformation(Object informationToReport)
	{
		return informationToReport == null ? null : "********";			
	}

    public String getServerHost()
    {
        return this.mServerHost;
    }
    
    public int getServerPort()
    {
        return this.mServerPort;
    }
    
    public String getUser()
    {
        return this.mUser;
    }
    
    public String getPassword()
    {
        return this.mPassword;
    }
    
    public SecurityToken getToken()
    {
        return this.mToken;
    }
    
    public String getEnvironment()
    {
        return this.mEnvironment;
    }
}
