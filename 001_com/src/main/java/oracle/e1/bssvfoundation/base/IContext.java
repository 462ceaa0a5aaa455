package oracle.e1.bssvfoundation.base;

import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.http.HTTPAdapterService;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.services.IMOService;
import oracle.e1.bssvfoundation.util.IBSSVCorrelationDataManager;
import oracle.e1.bssvfoundation.util.IBSSVDataFormatter;
import oracle.e1.bssvfoundation.util.IBSSVLogger;

/**
 * What a business service sees of the request it runs in: the request ID, the services it may call,
 * new connections, and the audit values (GUID, application, workstation, IP address) that are
 * written with its database changes.
 */
public interface IContext {

	/**
	 * The ID each foundation exception built with this context records as its request ID.
	 */
	public String getRequestID();

	public IBSFNService getBSFNService();

	public IDBService getDBService();

	public IMOService getMOService();

	public IBSSVLogger getBSSVLogger();

	/**
	 * @param reusable true for an auto commit connection, false for one whose transaction is
	 *        committed or rolled back explicitly
	 */
	public IConnection getNewConnection(boolean reusable);

	public IBSSVDataFormatter getBSSVDataFormatter();

	public IBSSVCorrelationDataManager getBSSVCorrelationDataManager();

	public HTTPAdapterService getHTTPAdapterService();

	/**
	 * BSFNService copies the GUID, application ID, workstation name and IP address onto every
	 * business function call before it runs.
	 */
	public void setGUID(String str);

	public String getGUID();

	public void setApplicationID(String str);

	public String getApplicationID();

	public void setIPAddress(String str);

	public String getIPAddress();

	public void setWorkstationName(String str);

	public String getWorkstationName();
}
