package com.brivoza.system.kernel;

import com.brivoza.base.PropertyItem;
import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.behaviorcom.BehaviorComImpl;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.bsfn.JavaBsfnService;
import com.brivoza.system.er.EventRulesService;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeError;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.security.Session;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Runs one business function by choosing a local service, a registered plugin or an enterprise
 * server found through the installed OCM. It records state, timing, errors and actions of the last
 * run.
 */
public class CallObject {
	private static E1Logger sE1Logger = JdeLog.getE1Logger(CallObject.class);
	
	private static final LocalLogicControl sLocalLogicControl = LocalLogicControl.getInstance();
	private static final JavaBsfnService sJavaBsfnService = JavaBsfnService.getInstance();
	private static final EventRulesService sEventRulesService = EventRulesService.getInstance();

	private boolean mUseJavaBsfnService = true;
	private boolean mForceJavaBsfnService = false;
	
	private static final int CALLOBJECT = 901;
	private static final int JDEMSGREFRESHPOCACHE = 912;

	public static final int UI_PROPLIST = 1;
	static final String OBJECT_TYPE = "BSFN";
	static final String DEFAULT_MODULE_NAME = new String();
	static final String DEFAULT_LIB_NAME = new String();

    private int gi_retryCount;

	private static final String sp = "/";
	private long serializedObjectTime;
	private int callobjErrCode;
	private long bsfnDSInFlateTime;
	private long bsfnDSFlattenTime;
	private long bsfnPlugInTime;

	private static final String DUMMYAPPQUERYWHEREXML = "DUMMYAPPQUERYWHEREXML";
    
    // State information.
    public static final int STATE_NOT_EXECUTED = 0;
    public static final int STATE_GET_REMOVE_ENV = 1;
	public static final int STATE_PREPROCESS = 2;
	public static final int STATE_GET_SOCKET = 3;
	public static final int STATE_EXECUTING = 4;	
    public static final int STATE_POSTPROCESS = 5;
    public static final int STATE_COMPLETE = 6;
    
    public static final int COMPLETE_NOT_EXECUTED_YET = 0;
    public static final int COMPLETE_NO_ERR = 1;
    public static final int COMPLETE_ENV_ERR = 2;
    public static final int COMPLETE_TIMEOUT_ERR = 3;
    public static final int COMPLETE_SYS_ERR = 4;
    public static final int COMPLETE_APP_ERR = 5;    
        
	/** Client mode. */
	public static final String CLIENT_ONLY = "1";

	/** Client and Server mode. */
	public static final String CLIENT_SERVER = "2";

	/** Server Side mode. */
	public static final String SERVER_ONLY = "3";

	private static final short DATA_PKT = 0;
	private static final short ERR_PKT = 1;
	private static final byte EXCLUSIVE_APP_SECURITY_YES = (byte) 1;
	private static final byte EXCLUSIVE_APP_SECURITY_NO = (byte) 0;

	private static final int MAX_TRIES = 2;
	private static final int CLUSTER_RETRY_INTERVAL = JdeProperty.getProperty("JDENET", "ClusterRetryInterval", 60000);		//Default retry interval is 1 minute = 60,000 milliseconds
	private static boolean WEB_DEVELOPMENT_SETUP = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false); 	//Default setup is Application Server setup
	
	private static OCMInterface sOcm;

    private static Hashtable sBsfnPlugIns = new Hashtable();

	// Session-specific properties
	private UserEnv mUserEnv;
	private RemoteTranContext mTranContext;
	private RemoteTranContext mAutoTranContext;
	private boolean mExclusiveAppSecurity = false;

	private BehaviorCom mBehaviorCom;

	// Server side properties
	private String mFunctionName;
	private String mLibName;
	private String mModuleName;
	private DSInterface mAppDS;

    private SpecMap mSpecMap; // Optional, can be set explicitly or retrieved in getSpecMap 
	
	// Server side behavior
	private long timeout;
	
	// CallObject instance properties
	private long startExecuteTime;
	private long endExecuteTime;
	private int currentState;
	private int completionState;
	private String hostname;
	private int port;
	private int kernelPID;
	/** List of errors, warnings, and status messages. */
	private CallObjectErrorList errors;
	private CallObjectActionList cal = null;
	private CallObjectPropertyList propertyList;
	private boolean cacheInUse;
	private boolean serverRemapped;

	private String codePage;
	private String type = null;

	private String xmlString = null;
	private String GUID = null;

	private int runScopeID = 0;
	
    private String mAppQueryWhereXML = null;
	private AuditInfo auditInfo = null;

	public String getAppQueryWhereXML() {
		return mAppQueryWhereXML;
	}

	public void setAppQueryWhereXML(String newAppQueryWhereXML) {
		mAppQueryWhereXML = newAppQueryWhereXML;
	}

	public void setRunScopeID(int aScopeID) {
		runScopeID = aScopeID;
	}

	public void storeXMLString(String guid, String xmlString) {
		this.GUID = guid;
		this.xmlString = xmlString;
	}

	public String retrieveXMLString() {
		return xmlString;
	}

	public boolean hasXMLString() {
		if (xmlString == null)
			return false;
		else
			return true;
	}

	private static Observable observers;

	static {
		observers = new COObservable();
	}

	/** Registers CallObject observers. */
	public static void addObserver(Observer o) {
		observers.addObserver(o);
	}

	public static void deleteObserver(Observer o) {
		observers.deleteObserver(o);
	}

	public static void installOCM(OCMInterface ocm) {
		sOcm = ocm;
	}

	public static OCMInterface getOCM() {
		return sOcm;
	}

	/**
	 * One refresh message is sent per remote environment. Null entries and null handles are
	 * skipped, and a failed send is logged without stopping the loop.
	 */
	public static void sendProcOptRefreshMessage(UserEnv userEnv,
			String userName) {
		long perms = JdeUtil.getDefaultTimeout();

		if (sE1Logger.isDebug()) {
			sE1Logger.debug(23, "Start sending refresh PO message", null, null,
					null);
		}

		if (userEnv == null ) {
			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(75);
				sb.append("User ");
				sb.append(userName);
				sb.append(" has no userEnv, no need to send any PO refresh");
				sE1Logger.debug(23, sb.toString(), null, null, null);
			}

			return;
		}

		RemoteEnv[] remoteEnvArr = userEnv.getRemoteEnvs();
		int numEnvs = remoteEnvArr.length;
		if (numEnvs == 0) {
			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(75);
				sb.append("User ");
				sb.append(userName);
				sb.append(" has no RemoteEnv, no need to send any PO refresh");
				sE1Logger.debug(23, sb.toString(), null, null, null);
			}

			return;
		}

		JdeMsg msg = null;

		for (int i = 0; i < numEnvs; i++) {
			RemoteEnv env = remoteEnvArr[i];

			if (env != null) {
				if (sE1Logger.isDebug()) {
					StringBuffer sb = new StringBuffer(286);

					sb.append("Send refresh PO message to host ");
					sb.append(env.getHost());
					sb.append(" for user ");
					sb.append(userName);
					sE1Logger.debug(23, sb.toString(), null, null, null);
				}

				msg = new JdeMsg(env.getMsg(), JDEMSGREFRESHPOCACHE, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

				byte[] envHandle = null;

				envHandle = env.getHandle();
				if (envHandle == null) {
					StringBuffer sb = new StringBuffer(110);

					sb
							.append("CallObject.sendProcOptRefreshMessage(): ");
					sb.append("User ");
					sb.append(userName);
					sb
							.append(" envHandle is null, no need to send any PO refresh");
					sE1Logger.warn(23, sb.toString(), null, null, null);
					continue;
				}

				msg.addData(envHandle);

				try {
					MsgHandler.sendCallObject(env, msg, perms);
				} catch (CallObjectSystemException ce) {
					StringBuffer sb = new StringBuffer(286);

					sb.append("CallObject.sendProcOptRefreshMessage(): ");
					sb
							.append("Exception occurs for PO refresh, User ");
					sb.append(userName);
					sb.append("Exception: ");
					sb.append(ce.getMessage());

					sE1Logger.warn(23, sb.toString(), null, null, ce);
				}
			}
		}

		if (sE1Logger.isDebug()) {
			sE1Logger.debug(23, "End sending refresh PO message", null, null,
					null);
		}
	}

	/**
	 * Creates a new CallObject for execution in the given userEnv, transaction
	 * context, behaviorCom, etc
	 * 
	 * @param userEnv
	 *            The user environment
	 * @param tranContext
	 *            The transaction context to run in
	 * @param behaviorCom
	 *            The behavior com
	 * @param functionName
	 *            The BSFN name
	 * @param libName
	 *            The DLL
	 * @param moduleName
	 *            The module name used to find the server in OCM
	 * @param appDS
	 *            The data-serializer
	 * @param autoTranContext
	 *            The auto-commit transaction context
	 */

	public CallObject(UserEnv userEnv, RemoteTranContext tranContext,
			BehaviorCom behaviorCom, String functionName, String libName,
			String moduleName, DSInterface appDS,
			RemoteTranContext autoTranContext) {
		// installOCM must be called before any CallObject is built.
		if (sOcm == null) {
			throw errorLog(new JdeError(
					"No OCM installed!!  Must install OCM with CallObject#installOCM(...) method."));
		}

		mUserEnv = userEnv;
		mTranContext = tranContext;
		mFunctionName = functionName;
		mLibName = libName;
		mModuleName = moduleName;
		mAppDS = appDS;
		mAutoTranContext = autoTranContext;

		// With no behavior com supplied, tranContext and userEnv must be non-null to build the
		// default.
		if (behaviorCom == null) {
			mBehaviorCom = new BehaviorComImpl(tranContext.getAppName(),
					userEnv.getUserName());
		} else {
			mBehaviorCom = behaviorCom;
        }

        this.timeout = JdeUtil.getDefaultTimeout();

		// This default bypasses the JdeUtil.getCodePage mapping that setCodePage applies.
		codePage = "1252";
	}

	/**
	 * Creates a new CallObject that uses a default behavior com.
	 * 
	 * @param userEnv
	 *            The user environment
	 * @param tranContext
	 *            The transaction context to run in
	 * @param functionName
	 *            The BSFN name
	 * @param libName
	 *            The DLL
	 * @param moduleName
	 *            The module name used to find the server in OCM
	 * @param appDS
	 *            The data-serializer
	 * @param autoTranContext
	 *            The auto-commit transaction context
	 */
	public CallObject(UserEnv userEnv, RemoteTranContext tranContext,
			String functionName, String libName, String moduleName, DSInterface appDS, RemoteTranContext autoTranContext) {
		this(userEnv, tranContext, null, functionName, libName, moduleName, appDS, autoTranContext);
	}

	/**
	 * Each item gets a leading separator, so two items give "/a/b". A null or empty list gives "".
	 */
	private String getExtraData(CallObjectErrorList errors) {
		int len;
		String extraStr = "";
		if (errors != null) {
			len = errors.length();
			for (int i = 0; i < len; i++) {
				extraStr = extraStr + sp + errors.getItem(i).toString();
			}
		} else
			extraStr = "";

		return extraStr;
	}

	public void setRetryCount(int retryCount) {
		gi_retryCount = retryCount;
	}

	public int getRetryCount() {
		return gi_retryCount;
	}

	public void setSerializedObjectTime(long aTimeSpanMillis) {
		serializedObjectTime = aTimeSpanMillis;
	}

	public long getSerializedObjectTime() {
		return serializedObjectTime;
	}

	public void setBSFNtype(String sType) {
		type = sType;
	}

	public void setCodePage(String codePage) {
		this.codePage = JdeUtil.getCodePage(codePage);
	}

	/**
	 * Returns the codepage that the CallObject is using.
	 * 
	 * @return <code>String</code> consists of the code page
	 */
	public String getCodePage() {
		return codePage;
	}

	public int getCurrentState() {
		return currentState;
	}

	public long getStartExecuteTime() {
		return startExecuteTime;
	}

	public long getEndExecuteTime() {
		return endExecuteTime;
	}

	/**
	 * Returns -1 until an end time has been recorded.
	 */
	public long getExecuteTime() {
		if (endExecuteTime == 0)
			return -1;
		return endExecuteTime - startExecuteTime;
	}

	public String getCurrentStateString() {
		return getStateString(currentState);
	}

	public String getHostname() {
		if (hostname == null) {
			return "";
		}
		return hostname;
	}

	public int getPort() {
		return port;
	}

	public int getKernelPID() {
		return kernelPID;
	}

	/**
	 * Returns the behaviorCom used in this CallObject
	 */
	public BehaviorCom getBehaviorCom() {
		return mBehaviorCom;
	}

	public String getFunctionName() {
		return mFunctionName;
	}

	public void setLibName(String aLibName) {
		mLibName = aLibName;
	}

	public void setModuleName(String aModuleName) {
		mModuleName = aModuleName;
	}

	public void setFunctionName(String aFunctionName) {
		mFunctionName = aFunctionName;
	}

	public UserEnv getUserEnv() {
		return mUserEnv;
	}

	public DSInterface getAppDS() {
		return mAppDS;
	}

	public void setAppDS(DSInterface appDS) {
		this.mAppDS = appDS;
	}

	public RemoteTranContext getTranContext() {
		return mTranContext;
	}

	public void setExAppSecurity(boolean exAppSecurity) {
		mExclusiveAppSecurity = exAppSecurity;
	}

	public void setAuditInfo(AuditInfo a) {
		auditInfo = a;
	}

    public void setSpecMap(SpecMap specMap) {
        this.mSpecMap = specMap;
	}

  	/**
  	 * The registry is static and keyed by function name. A later registration replaces the earlier
  	 * class for every CallObject.
  	 */
  	public static void registerPlugIn(String functionName, String pluginClass) {
        sBsfnPlugIns.put(functionName, pluginClass);
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(23, "CallObject: Registering BSFN plugin: "
					+ functionName, null, null, null);
		}
	}

	private CallObjectErrorList executeViaPlugin() throws CallObjectException {
		startExecuteTime = System.currentTimeMillis();
		cal = null;
		String pluginClassName = (String) sBsfnPlugIns.get(mFunctionName);
		if (pluginClassName == null) {
			throw new CallObjectException("A CallObject PlugIn for BSFN:[" + mFunctionName
					+ "] does not exist");
		}

		BSFNPlugIn pi = null;
		try {
			// A new plugin instance is created per call, so the class needs an accessible
			// no-argument constructor. Any creation failure becomes one CallObjectException.
			pi = (BSFNPlugIn) Class.forName(pluginClassName).newInstance();
		} catch (Exception e) {
			throw errorLog(new CallObjectException("Unable to create an instance of the BSFN PlugIn ["
					+ pluginClassName + "]"));
		}
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(60);
			sb.append("Executing: ");
			sb.append(mFunctionName);
			sb.append(" via BSFN plugin");
			sE1Logger.debug(23, sb.toString(), null, null, null);
		}
		CallObjectErrorList errorList;
		try {
			pi.initialize(this, mAppDS);
			errorList = pi.execute();
		} catch (CallObjectException e) {
			throw errorLog(e);
		} finally {
			// Timing is recorded even when the plugin throws. The plugin path leaves the errors
			// field untouched.
			endExecuteTime = System.currentTimeMillis();
			bsfnPlugInTime = endExecuteTime - startExecuteTime;
		}
		if (errorList == null) {
			errorList = new CallObjectErrorList();
		}
		return errorList;
	}

	/**
	 * Executes the service, setting properties for the actionList and response
	 * code if there were errors.
	 * @param service is a service that will execute the Call Object
	 * @return List containing errors, warnings, and status messages. Stores actionlist
	 * @throws CallObjectException
	 */
	private CallObjectErrorList executeViaService(ICallObjectService service) throws CallObjectException {
		CallObjectResponse response = service.execute(new CallObjectRequest(mModuleName, mFunctionName, mAppDS, mUserEnv, mTranContext, mAutoTranContext, getSpecMap(), auditInfo, runScopeID));
		cal = response.getActionList();
		CallObjectErrorList errorList = response.getErrorList();
		if(errorList.length() > 0) {
			// Descriptions are fetched only when errors exist, through a fresh OCM lookup. That
			// lookup can itself throw, for example 1014 when the module has no mapping.
			errorList.retrieveAlphaDescriptionAndGlossaryText(getRemoteEnv(performOCMLookup(mUserEnv, mModuleName)));
		}
		errors = errorList;
		return errorList;
	}
	
	/**
	 * Executes the CallObject, setting properties for the actionList and
	 * response code if there were errors, returns a list containing errors,
	 * warnings, and status messages.
	 * 
	 * @return List containing errors, warnings, and status messages
	 * @throws CallObjectException
	 */

	public CallObjectErrorList execute() throws CallObjectException {
		if(sE1Logger.isApp()) {
			sE1Logger.app(23, "Object Called: " + mModuleName + "." + mFunctionName, null, null, null);
		}
		
		// Dispatch order: local Java service, then local event rules, then the force check, then a
		// plugin, then the enterprise server. A Java object with mUseJavaBsfnService off falls
		// through past event rules to the force check.
		if (sLocalLogicControl.runLocal(mModuleName, mFunctionName)) {
			if (mUserEnv == null || mUserEnv.getSessionHandle() == null) {
				StringBuffer sb = new StringBuffer(175);
				sb.append("User environment not correctly set-up to run local business logic");
				sb.append(" | ModuleName: ");
				sb.append(mModuleName);
				sb.append(", Business Function Name: ");
				sb.append(mFunctionName);
				sE1Logger.severe(23, sb.toString(), null, null, null);
				throw new CallObjectException(sb.toString());
			}
			SpecMap specMap = getSpecMap();
			if (sJavaBsfnService.doesObjectExist(mModuleName, mFunctionName, specMap, mUserEnv.getSessionHandle())) {
				if(mUseJavaBsfnService) {
			        return executeViaService(sJavaBsfnService);
				}
			}
			else {
				if (sEventRulesService.doesObjectExist(mModuleName, mFunctionName, specMap, mUserEnv.getSessionHandle())) {
			        return executeViaService(sEventRulesService);
				}
				else {
					String msg = "business logic " + mModuleName + "." + mFunctionName + " configured to run local but no implementation found";
					errorLog(msg);
					throw new CallObjectException(msg);
				}
			}
		}
		// the Java business function service was not used, fall
		// through to a plugin or the enterprise server
		if(mForceJavaBsfnService) {
			String msg = "The caller has forced the use of the Java business function service for " + mModuleName + "." + mFunctionName + ", but there is no entry in the local logic catalog";
			throw new CallObjectException(msg);
		}
		if(sBsfnPlugIns.containsKey(mFunctionName)) {
			return executeViaPlugin();
		}
		else {
			return executeViaEnterpriseServer();
		}
	}

	private CallObjectErrorList executeViaEnterpriseServer()
			throws CallObjectException {
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(130);
			sb.append("calling remote C BSFN: ");
			sb.append(" Module Name: ");
			sb.append(mModuleName);
			sb.append(", Business Function Name: ");
			sb.append(mFunctionName);
			sE1Logger.debug(23, sb.toString(), null, null, null);
		}

		CallObjectErrorList errorList = null;
		boolean notSent = true; // flag to indicate whether to call again
		CallObjectException ce = null;
		HAP hap = null;
		boolean primaryServerAlive = true;
		int tryCount = 0;
		setRetryCount(tryCount);
		
		// MAX_TRIES of 2 allows one retry per server. The loop ends on the first successful send.
		while (notSent && tryCount < MAX_TRIES) {
			
			if ( notSent && tryCount > 0 ) {
				// Verify that it's OK to retry
				if ( !canRetry() )
					throw errorLog(new CallObjectSystemException(1008));
				// The previous attempt's remote environment is released before a new one is
				// obtained. A primary marked not alive is released only locally.
				if ( hap != null ) {
					if ( primaryServerAlive ) {
						mUserEnv.freeRemoteEnv(hap);
					} else {
						mUserEnv.freeRemoteEnvLocal(hap);
					}
				}
				//For cluster retry, sleep for a predetermined amount of time
				// before retrying to allow migration to finish.
				if (hap != null &&  hap.isClustered() ) {
					StringBuffer sb = new StringBuffer(286);
					sb.append("CallObject.executeViaEnterpriseServer(): ");
					sb.append("CallObject failed, performing cluster retry");
					sb.append(" | Business Function Name: ");
					sb.append(mFunctionName);
					sb.append(", Host: ");
					sb.append(hap.getHost());
					sE1Logger.warn(23, sb.toString(), null, null, null);
					try {
						Thread.sleep(CLUSTER_RETRY_INTERVAL);
					} catch (InterruptedException e) {
						StringBuffer sb2 = new StringBuffer(170);
						sb2.append("CallObject.executeViaEnterpriseServer(): ");
						sb2.append("CallObject Cluster Retry Error: ");
						sb2.append(" | Business Function Name: ");
						sb2.append(mFunctionName);
						sb2.append(", Host: ");
						sb2.append(hap.getHost());
						sE1Logger.severe(23, sb2.toString(), null, null, e);
					}
				} else {
					if (sE1Logger.isDebug()) {
						StringBuffer sb = new StringBuffer(150);
						sb.append("CallObject failed, performing automatic retry");
						sb.append(" | Business Function Name: ");
						sb.append(mFunctionName);
						sb.append(", Host: ");
						sb.append(hap.getHost());
						sE1Logger.debug(23, sb.toString(), null, null, null); //this debug log will allow us to know number of retries in log file.
					}
				}
			}

			// The lookup is repeated on each try so that a server override added to the
			// transaction context since the last try applies.
			hap = performOCMLookup(mUserEnv, mModuleName);
			
				try {
					errorList = execute(hap, tryCount);
					notSent = false;
				}
				// If tried to perform request, but got error while reading
				// the response, then tell caller to also retry.
				// If there is an error reading from socket, then connector
				// will throw CallObjectSystemException 
				catch (CallObjectSystemException e1) {
					ce = e1;
					int errCode = e1.getErrorCode();		
					// Don't care about these errors, as they are immediately
					// passed to caller so retry not necessary. This prevents
					// using up the retry counter with errors that caller sees
					// right away.
					if ( errCode == 97 || errCode == 98 || errCode == 1006 ) {
						throw e1;
					}
					else {	// Any other type of exception is not fatal.
						// These codes mark the primary as not alive, so the next retry frees its
						// environment through freeRemoteEnvLocal.
						if( errCode == 1015 || errCode == 1002 || errCode == 1017 ){
							primaryServerAlive = false;
						}
					}
	
				} catch (CallObjectException e2) {
					ce = e2;
				}
			tryCount++;
		}
		setRetryCount(tryCount);
		// Both tries failed. If the primary still accepts a connection, the failure is not treated
		// as a dead server and 1009 is thrown instead of failing over. Only an unreachable primary
		// goes on to failover.
		if ( notSent && tryCount == MAX_TRIES ) {
			if ( hap.isClustered() ) {
				StringBuffer sb = new StringBuffer(100);
				sb.append("Call Object cluster retry failed:");
				sb.append(mFunctionName);
				sb.append(hap.getHost());
				sE1Logger.warn(23, sb.toString(), null, null, null);
			}
			if (canConnect(hap))
				throw errorLog(new CallObjectSystemException(1009));
		}

		// If not already throw, and failover hasn't been performed previously,
		// see if we can failover
        if (notSent && !serverRemapped && !(hap.isClustered())) {
			setRetryCount(0);
			HAP secondaryHap = performSecondaryMapping(mUserEnv, mModuleName);
			if(secondaryHap!=null) {
				if (sE1Logger.isApp()) {
					StringBuffer sb = new StringBuffer(170);
					sb.append("Performing failover...  Primary server: ");
					sb.append(hap.getHost());
					sb.append(" not responding. Attempting to connect to secondary server: ");
					sb.append(secondaryHap.getHost());
					sE1Logger.app(23, sb.toString(), null, null, null);
				}
				//now try to connect to secondary server
				if (!canConnect( secondaryHap )) //if can't connect to secondary server, then there's no point in tying to run the request.
					throw errorLog(new CallObjectSystemException(1007));
				else if (!canRetry()) { //Check to see if we should retry after failover (i.e. not allowed to retry manual commit transactions)
					throw errorLog(new CallObjectSystemException(1005));
				}
				else {
					errorLog("Failover successful: BSFNs have been remapped from " + hap.getHost() + " to " + secondaryHap.getHost());
					// This re-enters the full dispatch, not just the enterprise path. The local
					// logic, plugin and force checks run again before the request reaches the
					// secondary host through the new override.
					return execute(); //try to run the request on secondary server
				}
			}
			else {
				if (sE1Logger.isDebug()) {
					StringBuffer sb = new StringBuffer(150);
					sb.append("No secondary server defined. An error will be thrown");
					sE1Logger.debug(23, sb.toString(), null, null, null);
				}
			}
		}
		// ce is set whenever notSent is still true here, since each failed try records its
		// exception.
		if (notSent)
			throw ce;

		return errorList;
	}

	private boolean canConnect( HAP hap ) {
		if( sE1Logger.isDebug() ) {
			StringBuffer sb = new StringBuffer( 70 );
			sb.append( "Server Check: Checking if server " );
			sb.append( hap.getHost() );
			sb.append( " is OK." );
			sE1Logger.debug( 23, sb.toString(), null, null, null );
		}
		try {
			mUserEnv.getRemoteEnv( hap.getHost(), hap.getPort(), codePage );
		}	catch( CallObjectException e2 ) {
			callobjErrCode = e2.getErrorCode();
			if( sE1Logger.isDebug() ) {
				StringBuffer sb = new StringBuffer( 75 );
				sb.append( "Server Check: Server " );
				sb.append( hap.getHost() );
				sb.append( " is NOT OK!!" );
				sE1Logger.debug( 23, sb.toString(), null, null, null );
			}
			return false;
		}
		if( sE1Logger.isDebug() ) {
			StringBuffer sb = new StringBuffer( 70 );
			sb.append( "Server Check: Server " );
			sb.append( hap.getHost() );
			sb.append( " is OK." );
			sE1Logger.debug( 23, sb.toString(), null, null, null );
		}
		return true;
	}


	private boolean canRetry() {
	    // Only allow retry on auto-commit, remote tran context, with no previous cache update.
	    return !mTranContext.getManualCommit() && !mTranContext.hasCache(); 
	}
	/**
	 * Executes on the server represented by the HAP
	 * 
	 * @param server
	 *            The HAP used by the OCM to represent where this CallObject
	 *            will be executed
	 * @return List containing errors, warnings, and status messages
	 * @throws CallObjectException
	 */

	public CallObjectErrorList execute(HAP server) throws CallObjectException {		
		return execute( server, 0 );
	}
	
	private CallObjectErrorList execute( HAP server, int acctReqCnt) throws CallObjectException {
		RemoteEnv remoteEnv = null;
		try {
			currentState = STATE_GET_REMOVE_ENV; // Getting the remote
													// environment (and open
													// socket if needed)
			remoteEnv = getRemoteEnv(server);
		} catch (CallObjectSystemException e) {
			callobjErrCode = e.getErrorCode();
			completionState = COMPLETE_ENV_ERR; // System environment
			currentState = STATE_COMPLETE;
			errorLog("execute of [" + mFunctionName + "] failed! Unable to obtain an environment on "
					+ server.getHost() + ":" + server.getPort());
			throw e;
		}
		return execute(remoteEnv, acctReqCnt);
	}

	private RemoteEnv getRemoteEnv(HAP server) throws CallObjectException {
		hostname = server.getHost();
		port = server.getPort();

		// Any case of "LOCAL" is rejected with callobjErrCode 99.
		if (hostname.equalsIgnoreCase("LOCAL")) {
			String errMessage = "CallObject.getRemoteEnv(): The function '" + mFunctionName
					+ "' in module '" + mModuleName
					+ "' is configured to run LOCAL.  LOCAL is not supported.";
			errorLog(errMessage);
			errorLog("CallObject.getRemoteEnv(): Change OCM setting" + " to run module '"
					+ mModuleName + "' on a server");
			callobjErrCode = 99;
			throw new CallObjectException(errMessage);
		}

		String iniCodePerf;
		
		boolean usingCodePerf;

		// map the code page only if codePagePerf is enabled
		iniCodePerf = JdeProperty.getProperty("JDENET", "codePagePerf", "TRUE");

		if (iniCodePerf.trim().toUpperCase().equals("TRUE")
				|| iniCodePerf.trim().equals("1")) {
			usingCodePerf = true;
		} else {
			usingCodePerf = false;
		}

		// The field itself is overwritten, so later uses on this object (connection checks, the
		// audit packet) see the mapped code page.
		if (server.getPlatform() == HAP.PLATFORM_AS400 && usingCodePerf) {
			codePage = JdeUtil.mapASCIItoEBCDICCodePage(codePage);
		}
		return mUserEnv.getRemoteEnv(server, codePage);
	}

	private CallObjectErrorList execute(RemoteEnv remoteEnv, int acctReqCnt) throws CallObjectException {		
		int exCode = 0;		
		if (sE1Logger.isDebug()) {
			StringBuffer sb = new StringBuffer(130);
			sb.append("Execute Business Function:");
			sb.append(mFunctionName);
			sb.append(", Host: ");			
			sb.append(remoteEnv.getHost());
			sb.append(":");
			sb.append(remoteEnv.getPort());
			sE1Logger.debug(23, sb.toString(), null, null, null);
		}

		// Observers are notified before and after the request. COObservable makes every
		// notifyObservers call deliver without setChanged.
		observers.notifyObservers(this);
		startExecuteTime = System.currentTimeMillis();

		try {
			CallObjectErrorList errorList = executeRequest(mFunctionName, mLibName, mModuleName, mAppDS, remoteEnv, acctReqCnt);
			if (errorList.length() > 0) {
				completionState = COMPLETE_APP_ERR;
			} else {
				completionState = COMPLETE_NO_ERR;
			}
			return errorList;
		} catch (CallObjectSystemException e3) {
			callobjErrCode = e3.getErrorCode();
			completionState = COMPLETE_SYS_ERR;
			exCode = e3.getErrorCode();
			throw e3;
		} finally {
			// Runs on success and failure, so the stats manager sees every attempt. exCode stays 0
			// except for system exceptions.
			currentState = STATE_COMPLETE;
			endExecuteTime = System.currentTimeMillis();
			long executeTime = endExecuteTime - startExecuteTime;

			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(100);
				sb.append("Complete in ");
				sb.append(executeTime);
				sb.append("ms");
				sb.append(". Business Function: ");
				sb.append(mFunctionName);

				sE1Logger.debug(23, sb.toString(), null, null, null);
			}

			CallObjectEvent coe = new CallObjectEvent(remoteEnv.getHost(),
					remoteEnv.getPort(), mFunctionName, executeTime, exCode);
			CallObjectStatsManager.getManager().update(coe);
			observers.notifyObservers(this);
		}		
	}

	private CallObjectErrorList executeRequest(String functionName,
			String libName, String moduleName, DSInterface appDS,
			RemoteEnv remoteEnv, int acctReqCnt)
			throws CallObjectException
	{
		String host = remoteEnv.getHost();
		int port = remoteEnv.getPort();

		JdeMsg msg;

		currentState = STATE_PREPROCESS;
		errors = null;
		
		msg = buildMsg(remoteEnv, functionName, libName, appDS);
		kernelPID = msg.getKernelPID();
		
		try {
			try {
				currentState = STATE_EXECUTING;
				// If requestor's role is client, then a remote/computational request must
				// be sent to an OneWorld enterprise server.
				MsgHandler.executeCallObject(remoteEnv, msg, timeout);
			} catch (CallObjectSystemException cose) {
				throw errorLog(cose, functionName);
			}

			currentState = STATE_POSTPROCESS;

			// Transfer the data to appDS
			String encoding = "UTF-16LE"; // All strings in DMapped structures
											// are ALWAYS LE
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(23, "CallObject inflating: Encoding " + encoding, null, null, null);
			}
			// Inflation always uses UTF-16LE, whatever codePage is set.
			JdeNetInputStream is = new JdeNetInputStream(((JdeDataPacket) msg.getPacket(DATA_PKT)).getData(), encoding);
			try {
                long time = System.currentTimeMillis();
				appDS.inflate(is);
				bsfnDSInFlateTime = System.currentTimeMillis() - time;
			} catch (Exception e5) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("CallObject.executeRequest(): trying appDS.inflate");
				sb.append("Unable to inflate data-struture for BSFN.");
				sb.append(" | Business Function Name: ");
				sb.append(functionName);
				sb.append(", DLL: ");
				sb.append(libName);
				sb.append(", Module Name: ");
				sb.append(moduleName);
				sb.append(", BSFN data structure: ");
				sb.append(appDS.toString());
				sb.append(", Host: ");
				sb.append(remoteEnv.getHost());
				sb.append(", User: ");
				sb.append(mUserEnv.getUserName());
				sb.append(", Environment: ");
				sb.append(mUserEnv.getEnvironmentName());
				sE1Logger.severe(23, sb.toString(), null, null, e5);
				
				throw errorLog(new CallObjectException(
						e5,
						"Unable to inflate data-struture for BSFN:"
								+ functionName));
			} // End appDS.inflate.

			if (sE1Logger.isDebug()) {
				if (libName.startsWith("JDBTRG")) {
					StringBuffer sb = new StringBuffer(286);
					sb.append(" Trigger Business Function Name: ");
					sb.append(functionName);
					sb.append(", DLL: ");
					sb.append(libName);
					sb.append(", Module Name: ");
					sb.append(moduleName);
					sb.append(", BSFN data structure: \n");
					sb.append(appDS.toString());
					sb.append(", Host: ");
					sb.append(remoteEnv.getHost());
					sb.append(", User: ");
					sb.append(mUserEnv.getUserName());
					sb.append(", Environment: ");
					sb.append(mUserEnv.getEnvironmentName());
					sE1Logger.debug(23, sb.toString(), null, null, null);
				}
			}

			try {
				cal = new JdeNetCallObjectActionList(msg);
				propertyList = new CallObjectPropertyList(msg, cal.length());
				//+2 accounts for the data and error packets at the start of the message
				errors = handleErrors(cal.length() + propertyList.numOfElement + 2, remoteEnv, msg);

			} catch (CallObjectException sji) {
				errorLog("CallObject.executeRequest(): Problem executing function ["
						+ functionName + "] lib [" + libName + "] " + sji.getMessage());

				throw sji;
			}

		}finally {
		}

		return errors;

	}

	/**
	 * Returns the <code>CallObjectErrorList</code> from the previous
	 * <code>execute()</code> call
	 */
	private CallObjectErrorList getErrors() {
		return errors;
	}

	public List getActions() {
		// Null until an execution path has set an action list.
		if (cal == null)
			return null;
		return cal.getActions();
	}
	
	public void setActions(CallObjectActionList actions) {
		cal = actions;
	}

	/**
	 * Returns the current properties' item set by server when running this
	 * CallObject.
	 */
	public PropertyItem[] getPropertyItems() {
		// No properties yields null rather than an empty array.
		if (propertyList == null || propertyList.length() == 0)
			return null;
		Object[] objArray = propertyList.propertyItems.toArray();
		int numElement = objArray.length;
		PropertyItem[] retArray = new PropertyItem[objArray.length];
		for (int i = 0; i < numElement; i++) {
			retArray[i] = (PropertyItem) objArray[i];
		}
		return retArray;
	}

    private HAP performSecondaryMapping(UserEnv userEnv, String moduleName) {
        HAP primaryHap = sOcm.getHAP(userEnv, OBJECT_TYPE, moduleName);
        HAP secondaryHap = sOcm.getSecondaryHAP(userEnv, OBJECT_TYPE, moduleName);
        if (secondaryHap != null) {
	        // The override lives on the transaction context, so later lookups through that context
	        // are sent to the secondary host.
	        mTranContext.overrideServer(primaryHap.getHost(), secondaryHap.getHost());
        }
        return secondaryHap;
    }

	private HAP performOCMLookup( UserEnv userEnv, String moduleName ) 
    		throws CallObjectSystemException {
        HAP hap = sOcm.getHAP(userEnv, OBJECT_TYPE, moduleName);		
		// This check runs before the null check. A null type also fails it, because only
		// CLIENT_SERVER passes.
		if (WEB_DEVELOPMENT_SETUP && hap != null && "localhost".equals(hap.getHost()) && !(CLIENT_SERVER.equals(type))) {
			//Error Code 1009: Can't connect to server
			throw new CallObjectSystemException(1009, 
					"ModuleName: " + moduleName + " is of Type: " + type + " which cannot be mapped LOCAL");
		}
	
		if(hap == null) {
			//Error Code 1014: OCM lookup failed
			throw new CallObjectSystemException(1014, 
					"ModuleName: " + moduleName);
		}
		String newHost = mTranContext.overrideServerFor( hap.getHost() );
		if( newHost != null ) {
			// A remapped host marks this object so that executeViaEnterpriseServer skips failover.
			serverRemapped = true;
			if( sE1Logger.isDebug() ) {
				StringBuffer sb = new StringBuffer( 100 );
				sb.append( "Server override exists, mapping [" );
				sb.append( hap.getHost() );
				sb.append( "] to [" );
				sb.append( newHost );
				sb.append( "]" );
				sE1Logger.debug( 23, sb.toString(), null, null, null );
			}
			// Only the overriding host and the original port are carried into the new HAP.
			hap = new HAP( newHost, hap.getPort() );
		}		
		return hap;
	}

	private JdeMsg buildMsg(RemoteEnv remoteEnv, String functionName,
			String libName, DSInterface appDS) throws CallObjectException {
		JdeMsg msg = null;
		byte[] packetData = null;
        byte[] userEnv = null;

		// User-specific distributed transaction context
		RemoteUser remoteUser = mTranContext.getRemoteUser(remoteEnv);

		// The request is positional: environment handle, user handle, scope packet, behavior com,
		// format string, flattened structure, function name, library name, transaction handle,
		// security byte, XAPI, two audit packets, two flag bytes and the where XML. The reply is
		// read the same way (packet 0 data, packet 1 status), so adding, dropping or reordering
		// packets breaks the exchange.
		msg = new JdeMsg(remoteEnv.getMsg(), CALLOBJECT, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		packetData = null;

		// For CallObject packet format

		packetData = remoteUser.getEnv().getHandle();
		if (packetData == null)
			throw errorLog(new CallObjectException(
					"Remote environment handle is null for calling  "
							+ functionName));
		msg.addData(packetData);

		packetData = remoteUser.getHandle();
		if (packetData == null)
			throw errorLog(new CallObjectException(
					"Remote user handle is null for calling " + functionName));
		msg.addData(packetData);
        // Keeps the remote user handle for reuse as the transaction handle when the context is not
        // manual commit.
        userEnv = packetData;
        
		String callObjectName = "JavaCallObjectName"
				+ System.currentTimeMillis();
		String transactionID = "0";

		// The packet is 5 bytes: byte 0 is 1 and bytes 1 to 4 carry runScopeID. If writing the ID
		// fails, the failure is only logged and the packet is still sent with bytes 1 to 4 left at
		// zero.
		packetData = new byte[5];
		packetData[0] = 1;
		try {
			JdeNetOutputStream os = new JdeNetOutputStream();
			os.setByteOrder(0);
			os.writeInt(runScopeID);
			System.arraycopy(os.getBytes(), 0, packetData, 1, 4);
		} catch (Exception e) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("CallObject.buildMsg(): ");
			sb.append("Problem with append scope ID ");
			sb.append(" | Business Function Name: ");
			sb.append(functionName);
			sb.append(", DLL: ");
			sb.append(libName);
			sb.append(", BSFN data structure: ");
			sb.append(appDS.toString());
			sb.append(", Host: ");
			sb.append(remoteEnv.getHost());
			sb.append(", User: ");
			sb.append(mUserEnv.getUserName());
			sb.append(", Environment: ");
			sb.append(mUserEnv.getEnvironmentName());
			sE1Logger.severe(23, sb.toString(), null, null, e);
		}
		msg.addData(packetData);

		packetData = createBehaviorCom(mTranContext);
		msg.addData(packetData);

		msg.addUnicodeData(appDS.getFormatString());

		try {
			String encoding = "UTF-16LE";
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(23, "CallObject flattening: Encoding " + encoding, null, null, null);
			}
			JdeNetOutputStream os = new JdeNetOutputStream();
			os.setEncoding(encoding);
            long time = System.currentTimeMillis();
			appDS.flatten(os);
			bsfnDSFlattenTime =  System.currentTimeMillis() - time;
			packetData = os.getBytes();
			int calculatedLength = DSFoundation.sizeOfStruct(appDS
					.getFormatString());
			// A size mismatch between the format string and the flattened bytes is only logged,
			// and the bytes are still sent.
			if (calculatedLength != packetData.length) {
				errorLog("The format string:[" + appDS.getFormatString()
						+ "] is " + calculatedLength + " bytes, but "
						+ packetData.length + " was written");
			}

			msg.addData(packetData);
		} catch (Exception e5) {
			StringBuffer sb = new StringBuffer(286);
			sb.append("CallObject.buildMsg(): ");
			sb.append("Problem with data-structure flatten: ");
			sb.append(" | Business Function Name: ");
			sb.append(functionName);
			sb.append(", DLL: ");
			sb.append(libName);
			sb.append(", BSFN data structure: ");
			sb.append(appDS.toString());
			sb.append(", Host: ");
			sb.append(remoteEnv.getHost());
			sb.append(", User: ");
			sb.append(mUserEnv.getUserName());
			sb.append(", Environment: ");
			sb.append(mUserEnv.getEnvironmentName());
			sE1Logger.severe(23, sb.toString(), null, null, e5);
			throw errorLog(new CallObjectException(e5,
					"Problem with data-structure flatten: " + e5.getMessage()));
		}

		msg.addUnicodeData(functionName);

        StringBuffer sb = new StringBuffer();

		sb.append(libName);

		// Example: library L with an XML string gives "L|guid|xml". Without one, only "L" is sent.
		if (hasXMLString()) {
			sb.append("|");
			sb.append(GUID);
			sb.append("|");
			sb.append(retrieveXMLString());
		}

		msg.addUnicodeData(sb.toString());
		
        byte[] transactionHandle = null;

		// Manual-commit calls send the auto-commit context's user handle as the transaction
		// handle. Otherwise the user handle already sent as the second packet is sent again.
		if (mTranContext.getManualCommit()) {
			// We use auto-tran mTranContext for auto-commit objects
			RemoteUser autoUser = mAutoTranContext.getRemoteUser(remoteEnv);
			transactionHandle = autoUser.getHandle();
		} else {
			transactionHandle = userEnv;
		}

		msg.addData(transactionHandle);

		if (mExclusiveAppSecurity) {
			msg.addData(EXCLUSIVE_APP_SECURITY_YES);
		} else {
			msg.addData(EXCLUSIVE_APP_SECURITY_NO);
		}

		msg.addData(createXAPIFromBehaviorCom());

		if (auditInfo != null) {
			msg.addUnicodeData(AuditInfo.getFormatString());

			try {
				msg
						.addData(JdeNetUtil.createAuditInfoPacket(functionName,
								auditInfo, codePage));
			} catch (Exception e) {
				throw errorLog(new CallObjectException(e,
						"Error flattening AuditInfo packet"));
			}
		} else {
			// Two placeholders keep the packet count equal to the audit branch, which also adds
			// two packets (format string and audit data). Every later packet therefore stays at
			// the same index.
			msg.addUnicodeData("DUMMYAUDITINFO");
			msg.addUnicodeData("DUMMYAUDITINFO");
        }
                        
		msg.addData((byte) 0);

		msg.addData((byte) 1);

		String appQueryWhereXML = getAppQueryWhereXML();

		if (appQueryWhereXML == null) {
            // The placeholder keeps the final packet present when no where clause is set.
            appQueryWhereXML = DUMMYAPPQUERYWHEREXML;            
		} else if (sE1Logger.isApp()) {
			sE1Logger.app(23, "CallObject.buildMsg - appQueryWhereXML = "
					+ appQueryWhereXML, null, null, null);
		}

		msg.addUnicodeData(appQueryWhereXML); // AppQueryWhereXML, or a placeholder
                                                // when not set.
		return msg;
	}

	private CallObjectErrorList handleErrors(int numOfPacketsToMsg, RemoteEnv env,
			JdeMsg msg) throws CallObjectSystemException, CallObjectException {
		byte[] packetData = ((JdeDataPacket) msg.getPacket(ERR_PKT)).getData();
		int newErrCode = JdeNetUtil.getInt(packetData);
		// Bytes from index 4 on are optional. A short packet skips the sync check, the cache flag
		// and the XML string.
		if (packetData.length > 4) {
			if (packetData[4] != 1) {
				//Error Code 1006: Results are out of sync 1 = Successful
				throw new CallObjectSystemException(1006);
			}
		}

		if (packetData.length > 5) {
			// Once the server reports a cache, the transaction context is flagged. This code never
			// clears it, so canRetry refuses every later retry on that context.
			cacheInUse = (packetData[5] != 0);
			if (cacheInUse)
				mTranContext.setCacheFlag();
		}

		if (packetData.length > 6) {
			try {
				String runLevel;
				// The status packet is read by position: index 4 must be 1 or 1006 is thrown,
				// index 5 is the cache flag, and bytes from index 6 up to but not including the
				// last byte are decoded as UTF-8. For a 20-byte packet that copies indices 6 to
				// 18, 13 bytes in all. A 7-byte packet yields an empty string.
				byte[] runLevelPkt = new byte[packetData.length - 7];
				System.arraycopy(packetData, 6, runLevelPkt, 0,
						packetData.length - 7);
				runLevel = new String(runLevelPkt, "UTF-8");
				// This keeps the current GUID but replaces the stored XML with what the server
				// returned, even when the call then fails below. The next buildMsg on this object
				// appends it to the library name packet.
				storeXMLString(GUID, runLevel);
			} catch (UnsupportedEncodingException uee) {
				throw new CallObjectSystemException(-1);
			}
		}

		// Any code above 90 becomes a system exception, which the retry loop classifies. Codes 1
		// to 90 stay application errors returned in the list.
		if (newErrCode > 90) {
			throw new CallObjectSystemException(newErrCode);// Is system
															// exception,
		} else if (newErrCode != 0) {
			// Check the non-systematic errors
			if (msg.getNumPackets() > 2) {
				if (sE1Logger.isDebug())
					sE1Logger.debug(23, "Total pkts recieved: "
							+ msg.getNumPackets(), null, null, null);
			}
		}
		errors = new JdeNetCallObjectErrorList(numOfPacketsToMsg,
                msg, env);
        errors.setBSFNErrorCode(newErrCode);
		return errors;
	}

	private byte[] createXAPIFromBehaviorCom() throws CallObjectException {
		byte[] dsBytes = null;
		try {
            String encoding = "UTF-16LE";
			JdeNetOutputStream os = new JdeNetOutputStream();
			os.setEncoding(encoding);

			// The field order is part of the request layout read by the server.
			os.writeByte(mBehaviorCom.getXAPIFieldCount());
			os.writeInt(mBehaviorCom.getClientIP());
			os.writeShort(mBehaviorCom.getClientPort());
			os.writeInt(mBehaviorCom.getClientID());

			int errorCount = mBehaviorCom.getErrorCount();
			int warnCount = mBehaviorCom.getWarnCount();

			os.writeInt(errorCount);
			os.writeInt(warnCount);

			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(70);
				sb.append("CallObject sending:  Error Count = ");
				sb.append(errorCount);
				sb.append(" Warn Count =");
				sb.append(warnCount);
				sE1Logger.debug(23, sb.toString(), null, null, null);
			}

			os.flush();
			dsBytes = os.getBytes();
			return dsBytes;
		} catch (IOException ioe) {
			throw errorLog(new CallObjectException(
					ioe,
					"Fatal Internal CallObject error: Unable to create behavior com"));
        }
	}

    private byte[] createBehaviorCom(RemoteTranContext remoteTranContext)
        throws CallObjectException {
        byte[] dsBytes = null;

        try {
            String encoding = "UTF-16LE";
            JdeNetOutputStream os = new JdeNetOutputStream();
            os.setEncoding(encoding);

			// The flag is sent as int 0 or 1.
			int DatabaseChanged = 0; 
			if (mBehaviorCom.getDatabaseChanged()) {
				DatabaseChanged = 1;
			}

			os.writeInt( DatabaseChanged );

			os.writeInt( mBehaviorCom.getBOBMode());

            // Each name is padded to 11 characters so the fields sit at fixed offsets.
            os.writeUnicodeStringPad(mBehaviorCom.getUserName(), 11);
            os.writeUnicodeStringPad(mBehaviorCom.getAppName(), 11);
            os.writeUnicodeStringPad(mBehaviorCom.getVersion(), 11);

            os.flush();
            dsBytes = os.getBytes();
        } catch (IOException ioe) {
            throw errorLog(new CallObjectException(
                ioe,
                "Fatal Internal CallObject error: Unable to create behavior com"));
        }

        return dsBytes;
    }
    
    private void traceLog( String aMessage )
    {
        traceLog( aMessage, null );
    }
    
    private JdeError errorLog( JdeError aError )
    {
        errorLog( aError.getMessage() );
        return aError;
    }

    private CallObjectException errorLog( CallObjectException aE )
    {
        errorLog( aE.getMessage() );
        return aE;
    }
    
    private CallObjectSystemException errorLog( CallObjectSystemException aE )
    {
        errorLog( aE.getMessage() );
        return aE;
    }

    private CallObjectSystemException errorLog(CallObjectSystemException aE,
        String bsfnName) {
        errorLog(aE.getMessage() + " BSFN:" + bsfnName);
        return aE;
    }
    
    private void errorLog( String aMessage ) {
		StringBuffer sb = new StringBuffer( 100 );
        sb.append( "*ERROR* " );
        coName( sb );
        sb.append( aMessage );
		sb.append( " user:" );
        sb.append( mUserEnv.getUserName() );
        sb.append( " Env:" );
        sb.append( mUserEnv.getEnvironmentName() );
        sE1Logger.warn(5, sb.toString(), null, null, null);
    }

    private void traceLog( String aMessage, String bsfnName )
    {
        traceLog( aMessage, bsfnName, null );
    }
    
    private void coName( StringBuffer aBuf )
    {
        aBuf.append( "CallObject" );
        aBuf.append( "@" );
        // The identity hash lets log lines from one instance be matched.
        aBuf.append( Integer.toHexString( hashCode() ) );
        aBuf.append( ": " );
    }

    private String constructLog( String aMessage, String bsfnName, String hostName )
    {
		StringBuffer sb = new StringBuffer( 150 );
        coName( sb );
        sb.append( aMessage );
        if ( bsfnName != null ) {
            sb.append( " BSFN:" );
            sb.append( bsfnName.trim() );
        }
		sb.append( " user:" );
        sb.append( mUserEnv.getUserName() );
        sb.append( " Env:" );
        sb.append( mUserEnv.getEnvironmentName() );
        if ( hostName != null ) {
            sb.append( " Host:" );
            sb.append( hostName );
        }

        sb.append( " ManTran:" );
		sb.append( mTranContext.getManualCommit() );

		sb.append( " ScopeID:" );
		sb.append( runScopeID );

		// The following are the "state" flags for this CallObject and the associated RemoteTranContext 
		sb.append( " RTC-hasCache:" );
		sb.append( mTranContext.hasCache() );

		// CallObject's "hasCache" flag set to true if one is returned from server 
		if( currentState == STATE_COMPLETE ) {
			sb.append( " CO-hasCache:" );
			sb.append( cacheInUse );
        }

        return sb.toString();
    }
    
    private void traceLog( String aMessage, String bsfnName, String hostName )
    {
        if( sE1Logger.isDebug() ) {
            sE1Logger.debug( 23, constructLog( aMessage, bsfnName, hostName ), null, null, null);
        }
    }

	private void log(String aMessage, String bsfnName, String hostName) {
		sE1Logger.warn(23, constructLog(aMessage, bsfnName, hostName), null, null, null);
	}
    
	/**
	 * You should use this flag carefully. This flag will indicate whether or
	 * not to execute the BSFN with Java BSFN Service or not. The caller is
	 * expected to know whether the business logic statically configured in the
	 * catalog. If the caller has any chance of not knowing whether the BSFN is
	 * in the local logic catalog, the usage of this flag should be avoided.
	 * Most supported interfaces and default usage of execution will perform
	 * dynamic decisions to execute with Java BSFN service or not, which is the
	 * default.
	 */
	public boolean isUseJavaBsfnService() {
		return mUseJavaBsfnService;
	}

	/**
	 * You should use this flag carefully. This flag will indicate whether or
	 * not to execute the BSFN with Java BSFN Service or not. The caller is
	 * expected to know whether the business logic statically configured in the
	 * catalog. If the caller has any chance of not knowing whether the BSFN is
	 * in the local logic catalog, the usage of this flag should be avoided.
	 * Most supported interfaces and default usage of execution will perform
	 * dynamic decisions to execute with Java BSFN service or not, which is the
	 * default.
	 */
	public void setUseJavaBsfnService(boolean useJavaBsfnService) {
		this.mUseJavaBsfnService = useJavaBsfnService;
	}

	/**
	 * This flag will force the use of the Java BSFN Service. NO DYNAMIC
	 * CHECKING will be done to determine whether Java BSFN service is really
	 * applicable. You should only resort to this for functional test
	 * requirements and for running an known basic business functions that are
	 * long running. If you do not know whether it is configured to run with
	 * Java BSFN service or not, you should use the <code>isUseJavaBsfnService()</code> 
	 * instead.
     */

	public boolean isForceJavaBsfnService() {		
		return mForceJavaBsfnService;
	}

	/**
	 * This flag will force the use of the Java BSFN Service. NO DYNAMIC
	 * CHECKING will be done to determine whether Java BSFN service is really
	 * applicable. You should only resort to this for functional test
	 * requirements and for running an known basic business functions that are
	 * long running. If you do not know whether it is configured to run with
	 * Java BSFN service or not, you should use the <code>isUseJavaBsfnService()</code> 
	 * instead.
     */
	public void setForceJavaBsfnService(boolean forceJavaBsfnService) {
		this.mForceJavaBsfnService = forceJavaBsfnService;
	}

    private SpecMap getSpecMap() throws CallObjectException {
        // The spec map is built once and cached. Both the signon session and the user session must
        // exist.
        if ( mSpecMap == null ) {
            try {
                Session signonSession = mUserEnv.getSignonSession();
                if (signonSession == null) {
                    StringBuffer sb = new StringBuffer(80);
                    sb.append("CallObject.getSpecMap(): ");
                    sb.append("Can't create spec map, signonSession is null");
                    sE1Logger.severe(23, sb.toString(), null, null, null);
                    throw new CallObjectException(sb.toString());
                }

                IUserSession userSession = mUserEnv.getSessionHandle();
                if (userSession == null) {
                    StringBuffer sb = new StringBuffer(80);
                    sb.append("CallObject.getSpecMap(): ");
                    sb.append("Can't create spec map, userSession is null");
                    sE1Logger.severe(23, sb.toString(), null, null, null);
                    throw new CallObjectException(sb.toString());
                }

                mSpecMap = new SerializedSpecMap(signonSession, userSession.getSpecDBAccess(), JDBBootstrapCaches.getBootstrapSpecCache());
            }

            catch ( JDBException jdbe ) {
                throw new CallObjectException( jdbe, "failed to create spec map" );
            }
        }
        return mSpecMap;
    }
    
    /**
     * Returns the state as string based on the given state number.
     * 
     * @param state
     *            the state number.
     * 
     * @return the state as string.
     */
    public static String getStateString(int state)
    {
        // Any value outside the state constants maps to "Unknown".
        switch (state) {
        case CallObject.STATE_NOT_EXECUTED:
            return "Not Executed";

        case CallObject.STATE_GET_REMOVE_ENV:
            return "Geting Remove Env";

        case CallObject.STATE_POSTPROCESS:
            return "Postprocessing";

        case CallObject.STATE_PREPROCESS:
            return "Preprocessing";

        case CallObject.STATE_COMPLETE:
            return "Complete";

        case CallObject.STATE_GET_SOCKET:
            return "Getting socket";

        case CallObject.STATE_EXECUTING:
            return "Executing";

        default:
            return "Unknown";
        }
    }

    /**
     * Used for implicitly notifying the observers when the CallObject's state is changed.
     */
    public static class COObservable extends Observable {
    	/** 
    	 * Override the default behavior of the Observable class:<br>
    	 * The goal here is to always notify the observers any time the notifyObservers method is called.
    	 * 
    	 * @return  <code>true</code> anyway.
    	 */
        @Override
        public boolean hasChanged() {
            // Observable delivers only when hasChanged is true, so returning true makes every
            // notifyObservers call reach the observers.
            return true;
        }
    }    

} // End CallObject.
