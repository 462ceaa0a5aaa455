/*
 * Builds the per-request context for a published business service call. The constructor makes a
 * request ID, then settles the caller's E1Principal: the one passed in, one found in the
 * application server's security Subject, or the configuration-file principal from PrincipalCache.
 * It then asks the shared SBFConnectionManager for a default connection tied to this context. The
 * four-argument constructors also load role names for a "*ALL" role and check that the service
 * method is allowed, throwing E1AuthorizationException if not. Published-method start and finish
 * calls are paired through two counters. cleanupContext releases the connections and puts a
 * reusable principal back into PrincipalCache.
 */
package oracle.e1.bssvfoundation.impl.base;

import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.UniqueKeyGenerator;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.pathcode.PathcodeEntry;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.role.RoleInformation;
import com.brivoza.database.services.role.RoleLookup;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.security.Session;

import java.lang.reflect.Method;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.Principal;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BusinessServiceException;
import oracle.e1.bssvfoundation.exception.E1AuthorizationException;
import oracle.e1.bssvfoundation.exception.UserPreferenceUtilException;
import oracle.e1.bssvfoundation.http.HTTPAdapterService;
import oracle.e1.bssvfoundation.impl.connection.DBConnection;
import oracle.e1.bssvfoundation.impl.connection.SBFConnection;
import oracle.e1.bssvfoundation.impl.connection.SBFConnectionManager;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.impl.security.TempCache;
import oracle.e1.bssvfoundation.impl.security.jaas.E1AuthorizationModule;
import oracle.e1.bssvfoundation.impl.services.BSFNService;
import oracle.e1.bssvfoundation.impl.services.DBService;
import oracle.e1.bssvfoundation.impl.services.MOService;
import oracle.e1.bssvfoundation.impl.util.BSSVCorrelationDataManager;
import oracle.e1.bssvfoundation.impl.util.SBFDataFormatter;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;
import oracle.e1.bssvfoundation.impl.util.UserPreferenceUtil;
import oracle.e1.bssvfoundation.services.IBSFNService;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.services.IMOService;
import oracle.e1.bssvfoundation.util.IBSSVCorrelationDataManager;
import oracle.e1.bssvfoundation.util.IBSSVDataFormatter;
import oracle.e1.bssvfoundation.util.IBSSVLogger;

public class Context implements IContext {
	/**
	 * Set at the end of the two-argument constructor. Authorization, role lookup and
	 * cancelDefaultConnection all take their database connection from it, so it must be in place
	 * before any of them runs.
	 */
	private SBFConnection mDefaultConnection = null;
	/**
	 * One manager is shared by every context; connections are registered against the context
	 * passed in, which cleanupContext and getNewConnection rely on.
	 */
	private static SBFConnectionManager mConnectionManager = SBFConnectionManager
			.getInstance();

	private E1Principal mPrincipal = null;

	private String mRequestID = null;
	/**
	 * Both counters are raised together by incrementPublishedMethodCounter but lowered separately,
	 * so they can differ while published methods are still open.
	 */
	private int mFinishCounter = 0;
	private int mCloseCounter = 0;
	private UserPreference mUserPreference = null;
	private SBFDataFormatter msbfDataFormatter = null;
	private HTTPAdapterService mhttpAdapterService = null;
	private BSSVCorrelationDataManager mbssvCorrelationData = null;
	private long mStartTime = 0;
	private boolean mSuccess = false;

	public Context(boolean reusable) {
		this(reusable, null);
	}

	public Context(boolean reusable, E1Principal principal) {
		// Epoch milliseconds taken when the context is built, exposed through getStartTime.
		mStartTime = System.currentTimeMillis();
		try {
			mRequestID = UniqueKeyGenerator.getNextKey();
		} catch (Exception ex) {
	    	getBSSVLogger().severe(this, "Exception occured during context initialization", ex);
			ex.printStackTrace();
			// The context is never built without a request ID; the failure is logged and turned
			// into an unchecked exception.
			throw new RuntimeException("Exception occured during context initialization");
		}

		// A caller-supplied principal skips the whole Subject search and the in-use claim below.
		if(principal == null) {
		    // Look up the caller's principal from the application server's security subject
		    AccessControlContext acc = AccessController.getContext();
		    if(acc != null) {
		            Subject userSubject = null;
		            Class principalType = null;
		    
		            // The server type is found by which class can be loaded. A
		            // ClassNotFoundException on the first class moves to the second, and if that
		            // class is also missing, Subject.getSubject on the current access control
		            // context is used. Because these classes are reached only through reflection,
		            // the code compiles and loads without them.
		            try {
		            	// WLS
		            	Class securityClass = Class.forName("weblogic.security.Security");
		            	// principalType is set only on this WLS path, so the name lookup in the
		            	// principal loop runs only there.
		            	principalType = Class.forName("weblogic.security.principal.WLSUserImpl");
		            	SBFLogger.getInstance().debug("", "This is a WLS server");
		            	
		            	Method getCurrentSubjectMethod = securityClass.getDeclaredMethod("getCurrentSubject", new Class[0]);
		            	userSubject = (Subject)getCurrentSubjectMethod.invoke(null, (Object[]) null);
		            }catch (ClassNotFoundException cnfe){
		            	try{
		            		//WAS
		            		Class securityClass = Class.forName("com.ibm.websphere.security.auth.WSSubject");
		            		SBFLogger.getInstance().debug("", "This is a WAS server");
		            		Method getCurrentSubjectMethod = securityClass.getDeclaredMethod("getCallerSubject", new Class[0]);
		                	userSubject = (Subject)getCurrentSubjectMethod.invoke(null, (Object[]) null);
		            	}catch (ClassNotFoundException cnf){
		            		getBSSVLogger().debug(this, "This is a OAS server");
		            		// OAS
		            		userSubject = Subject.getSubject(acc);
		            	}catch (Throwable t){
		            		getBSSVLogger().severe(this, "Can not retrieve Subject from SOAP request on WAS server", t);
		            	}
		            } catch (Throwable t){
		            	// Any other failure on the WLS path leaves userSubject null, which ends in
		            	// the configuration-file fallback further down.
		            	getBSSVLogger().severe(this, "Can not retrieve Subject from SOAP request on WLS server", t);
		            }
		
		            if(userSubject != null) {
		                    Set set = (userSubject).getPrincipals();
		                    Iterator itr = set.iterator();
		                    Principal nextOne;
		                    while (itr.hasNext()) {
								nextOne = (Principal) itr.next();
								// A principal that is already an E1Principal is taken as the
								// candidate directly.
								if (nextOne instanceof E1Principal) {
									mPrincipal = (E1Principal) nextOne;
								} else {
									if (principalType != null && principalType.isInstance(nextOne)) {
										Object retriever = null;
										Object username = null;
										Class params[] = new Class[0];
										try {
											// WLS specific code
											// Get WLS username
											Method getNameMethod = principalType.getSuperclass().getDeclaredMethod("getName",params);
											username = getNameMethod.invoke(nextOne, (Object[]) null);

											String usname = (String) username;

											// retrieve the E1 principal from
											// the cache
											E1Principal p = TempCache
													.getPrincipal(usname);
											if (p == null) {
												SBFLogger.getInstance().debug(
														this,
														"E1 Principal is null from TempCache");
											}
											// p can be null here; the claim block below then
											// clears mPrincipal, and the loop goes on to the next
											// principal.
											mPrincipal = p;
										} catch (Throwable e) {
											getBSSVLogger()
													.severe(this,
															"Can not retrieve Principal on WLS server",
															e);
										}
									}
								}

								// The class-wide lock keeps two contexts from both taking the same
								// principal. The first to see isBeingUsed false marks it used and
								// stops the loop. Any candidate not claimed, whether null or
								// already in use, is cleared before the next principal is
								// examined.
								synchronized (Context.class) {
									if (mPrincipal != null && !mPrincipal.isBeingUsed()) {
										mPrincipal.setBeingUsed(true);
										getBSSVLogger()
												.debug(this, "Principal retrieved from subject.");
										break;
									}
									mPrincipal = null;
								}
							}
		                } else {
		                	getBSSVLogger().debug(this,"EnterpriseOne credentials could not be retrieved from request. Got NULL Subject.");
		                }
			} else {
				getBSSVLogger().debug(this,"EnterpriseOne credentials could not be retrieved from request. Got NULL Context.");
			}
		    
			// This also covers the case where every principal found was already in use, since
			// a principal that was not claimed is cleared in the loop above.
			if (mPrincipal == null) {
				getBSSVLogger().debug(this, "EnterpriseOne credentials could not be retrieved from request. Attempting to read credentials from configuration file.");
				// Last source of credentials, reached when no Subject principal could be claimed.
				mPrincipal = PrincipalCache.getIniPrincipal();
				if(mPrincipal == null) {
					// Without a principal no context can be built, so construction stops here.
					throw new RuntimeException("Credentials could not be validated from message or from configuration file.");
				}
			}
	} else {
		mPrincipal = principal;
	}

		getBSSVLogger().debug(this, "Initializing context with Request ID " + mRequestID);
				// Requested only after mPrincipal is settled; reusable is handed to the manager
				// unchanged.
				mDefaultConnection = mConnectionManager.getDefaultConnection(
				this, reusable);
				getBSSVLogger().debug(this, "Initializing default connection for context");
			}

	public Context(boolean reusable, String serviceName, String methodName) {
		this(reusable, null, serviceName, methodName);
	}

	public Context(boolean reusable, E1Principal principal, String serviceName,
			String methodName) {

		// After this call mPrincipal is non-null: the other constructor either sets it or throws.
		this(reusable, principal);

		// retrieve the role list once when the user's role is "*ALL"
		if (!mPrincipal.getRoleRetrieved()) {
			if (mPrincipal.getRole().equalsIgnoreCase("*ALL")) {
				mPrincipal.setRoleNames(retrieveUserRoles());
				mPrincipal.setRoleRetrieved(true);
			}
		}

		// ensure that the role is authorized to use the published method

		boolean isAuthorized = false;

		// The check runs only when both names are given and the role is either specific or "*ALL"
		// with role names loaded. For example, "*ALL" with a failed pathcode lookup leaves the
		// role names null, so isAuthorized stays false and the constructor throws. An empty array
		// (user with no roles) still goes to the authorization module.
		if ((mPrincipal.getRoleNames() != null || !(mPrincipal.getRole()
				.equalsIgnoreCase("*ALL")))
				&& serviceName != null && methodName != null) {
			isAuthorized = E1AuthorizationModule.getInstance().isAuthorized(
					serviceName, methodName, mPrincipal,
					mDefaultConnection.getDBConnection(this), this);
		}

		// A denial propagates out of the constructor, so the caller never gets a context it is not
		// allowed to use.
		if (!isAuthorized) {
			getBSSVLogger().severe(this, "Access is denied for user ", null);
			throw new E1AuthorizationException(
					this,
					"User is not authorized to invoke this published business service");
		}
		getBSSVLogger().debug(
				this,
				"Access to " + methodName + "() in " + serviceName
						+ " is granted for user " + mPrincipal.getName()
						+ " with role " + mPrincipal.getRole());
	}

	@Override
	public String getRequestID() {
		return mRequestID;
	}

	public SBFConnection getDefaultConnection() {
		return mDefaultConnection;
	}

	@Override
	public IBSFNService getBSFNService() {
		return BSFNService.getInstance();
	}

	@Override
	public IDBService getDBService() {
		return DBService.getInstance();
	}

	@Override
	public IBSSVLogger getBSSVLogger() {
		return SBFLogger.getInstance();
	}

	@Override
	public IConnection getNewConnection(boolean reusable) {
		// Each call gets a separate connection from the manager, registered against this context
		// so that cleanupContext covers it too.
		return mConnectionManager.getConnection(this, reusable);
	}

	public void cleanupContext() throws BSSVConnectionException {
		getBSSVLogger().debug(this, "Cleanup called for context");
		// Connections are cleaned up before a reusable principal is returned to PrincipalCache.
		// The principal's reusable flag is passed so the manager treats both cases consistently.
		mConnectionManager.cleanupConnections(this, mPrincipal.isReusable());
		if (mPrincipal.isReusable()) {
			PrincipalCache.addPrincipalToCache(mPrincipal);
		}
	}

	/**
	 * Asks the connection manager whether all transactions for this context's
	 * request have completed.
	 * 
	 * @return (boolean) True if all the transactions for this context have been
	 *         completed.
	 */
	public boolean allTransactionsComplete() {
		return mConnectionManager.allTransactionsComplete(mRequestID);
	}

	/**
	 * Called once per published method start; each call must later be matched by one
	 * decrementFinishCounter.
	 */
	public void incrementPublishedMethodCounter() {
		++mFinishCounter;
		++mCloseCounter;
	}

	/**
	 * Returns true only when the last open published method finishes. After two increments, the
	 * first decrement gives 1 and returns false, and the second gives 0 and returns true. A third
	 * call drops the counter to -1 and throws, leaving the counter at -1.
	 */
	public boolean decrementFinishCounter() throws BusinessServiceException {
		--mFinishCounter;
		if (mFinishCounter < 0) {
			throw (new BusinessServiceException(
					"Business Service Coding error. Calls to PublishedBusinessService.startPublishedMethod should be paired with calls to PublishedServiceBusinessFunction.finishPublishedMethod. Too many calls were made to finishPublishedMethod",
					this));
		} else if (mFinishCounter == 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getFinishCounter() {
		return mFinishCounter;
	}

	/**
	 * Unlike the finish counter, going below zero is not an error here; any value of zero or less
	 * reports true.
	 */
	public boolean decrementCloseCounter() {
		--mCloseCounter;
		if (mCloseCounter <= 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getCloseCounter() {
		return mCloseCounter;
	}

	public void cancelDefaultConnection() {
		// Requires the default connection from the constructor to be present.
		mDefaultConnection.cancel();
	}

	// User Preference START
	public UserPreference getUserPreference() {
		// Loaded once, keyed by the principal's name. If loading fails only a warning is logged
		// and the field stays null, so callers can get null and the next call tries again.
		if (mUserPreference == null) {
			try {
				mUserPreference = UserPreferenceUtil.getInstance()
						.loadUserPreference(this, mPrincipal.getName());
			} catch (UserPreferenceUtilException upue) {
				// This is a warning and not an error
				getBSSVLogger().warn(this,
						"Error occured while loading user preference", null,
						null, upue);
			}
		}

		return mUserPreference;
	}

	// User Preference END
	// get the BSSV data formatter
	@Override
	public IBSSVDataFormatter getBSSVDataFormatter() {
		// Created on first request and reused for the life of this context; the correctional data
		// manager and HTTP adapter below follow the same pattern.
		if (msbfDataFormatter == null) {
			msbfDataFormatter = new SBFDataFormatter(this);
		}
		return msbfDataFormatter;
	}

	// Get the BSSV correlation data manager
	@Override
	public IBSSVCorrelationDataManager getBSSVCorrelationDataManager() {
		if (mbssvCorrelationData == null) {
			mbssvCorrelationData = new BSSVCorrelationDataManager(this);
		}
		return mbssvCorrelationData;
	}

	@Override
	public HTTPAdapterService getHTTPAdapterService() {
		if (mhttpAdapterService == null) {
			mhttpAdapterService = new HTTPAdapterService(this);
		}
		return mhttpAdapterService;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public void setSuccess(boolean success) {
		mSuccess = success;
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public E1Principal getPrincipal() {
		return mPrincipal;
	}

	/**
	 * Returns null unless the role is "*ALL". The lookup goes from the session of the default
	 * database connection, to the pathcode for the principal's environment, to the roles of the
	 * user in that environment limited to that one pathcode. It returns null if the pathcode is
	 * not found or any of the three caught exceptions occurs, and an empty array if the role
	 * lookup returns null.
	 */
	public String[] retrieveUserRoles() {

		String[] roleNames = null;

		if (mPrincipal.getRole().equalsIgnoreCase("*ALL")) {

			getBSSVLogger().debug(this, "Fetching associated roles of the user");

			DBConnection dbCon = mDefaultConnection.getDBConnection(this);

			Session session = dbCon.getSessionID();

			java.util.Properties props = new java.util.Properties();

			// findService receives the session under the key "session".
			props.put("session", session);

			PathcodeEntry entry = null;
			RoleInformation[] role = null;

			try {
				PathcodeLookupService pathcodeService = new PathcodeLookupService(
						dbCon.getJDBjConnection(), null, session);

				entry = pathcodeService
						.getPathcodeInformation(mPrincipal.getEnvironment());

				if (entry != null) {

					// The role lookup takes an array of pathcodes; only the environment's single
					// pathcode is passed.
					String[] pathCode = new String[1];

					pathCode[0] = entry.getPathcode();

					ObjectLookupService ols = ObjectLookupServiceLoader
							.findService(props);

					RoleLookup roleLookup = new RoleLookup(JDBSystem
							.getLogicalConnection(session, ols), ols,
							JDBBootstrapCaches.getBootstrapSecurityCache(), true);

					role = roleLookup.getRoleInformation(mPrincipal.getName(),
							mPrincipal.getEnvironment(), null, "", true,
							pathCode);

					if (role != null) {
						roleNames = new String[role.length];
						for (int i = 0; i < role.length; i++) {
							roleNames[i] = role[i].getRole();
						}
					} else {
						roleNames = new String[0];
						getBSSVLogger().debug(this,
								"No role associated with the user");
					}
				} else {
					getBSSVLogger()
					.severe(this,
							"Can not retrieve roles due to not able to retrieve path code",
							null);
				}
			} catch (ServiceException se) {
				getBSSVLogger().severe(this,
						"Can not retrieve roles due to exception", se);
			} catch (JDBException e) {
				getBSSVLogger().severe(this,
						"Can not retrieve roles due to exception", e);
			} catch (BSSVConnectionException ce) {
				getBSSVLogger().severe(this,
						"Can not retrieve roles due to exception", ce);
			}
		}

		return roleNames;
	}
	
	
	/**
	 * Client metadata for the request, empty until set; the setters store any value given,
	 * including null.
	 */
	private String guid = "";  
	private String applicationID = "";   
	private String workstationName = "";   
	private String ipAddress = "";
	
	@Override
	public void setGUID(String str){
		guid = str;
	}
	
	@Override
	public String getGUID(){
		return guid;
	}
	
	@Override
	public void setApplicationID(String str) {
		applicationID = str;
	}
	
	@Override
	public String getApplicationID() {
		return applicationID;
	}
	
	@Override
	public void setIPAddress(String str){
		ipAddress = str;
	}
	
	@Override
	public String getIPAddress() {
		return ipAddress;
	}
	
	@Override
	public void setWorkstationName(String str){
		workstationName = str;
	}
	
	@Override
	public String getWorkstationName(){
		return  workstationName;
	}
	
	// MO
	@Override
	public IMOService getMOService() {
		return MOService.getInstance();
	}

}
