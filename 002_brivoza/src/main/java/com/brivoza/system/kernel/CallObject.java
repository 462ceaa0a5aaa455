/*
 * Runs one business function call for a user environment and transaction context. It routes the
 * call to a local Java or event-rules service, to a registered plugin class, or to an enterprise
 * server chosen through the installed OCM. On the server path, execute() resolves a host, gets a
 * RemoteEnv and builds a JdeMsg whose packets are read by position, then sends it and reads the
 * data structure, actions, properties and errors from the reply. Progress, timing, host and kernel
 * PID are kept in fields for getters and observers. A failed server call can fail over to a
 * secondary host through an override recorded in the transaction context.
 */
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
import com.drarirex.pt.e1.ppm.agent.Correlator;
import com.drarirex.pt.e1.ppm.api.IPSPerf;
import com.drarirex.pt.e1.ppm.api.IPSPerfContexts;
import com.drarirex.pt.e1.ppm.api.IPSPerfParams;
import com.drarirex.pt.e1.ppm.api.IPSPerfTrans;
import com.drarirex.pt.e1.ppm.api.IPSPerfTransInst;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CallObject {
   private static E1Logger sE1Logger = JdeLog.getE1Logger(CallObject.class);
   /**
    * Shared singletons: execute() asks sLocalLogicControl whether a module and function run
    * locally, then asks each service in turn whether it implements them.
    */
   private static final LocalLogicControl sLocalLogicControl = LocalLogicControl.getInstance();
   private static final JavaBsfnService sJavaBsfnService = JavaBsfnService.getInstance();
   private static final EventRulesService sEventRulesService = EventRulesService.getInstance();

   /**
    * When false, a function that the Java service implements is not run there; execute() then
    * falls through to the force check, the plugin lookup and the server path, and does not try
    * event rules.
    */
   private boolean mUseJavaBsfnService = true;
   private boolean mForceJavaBsfnService = false;
   /**
    * Message type placed in every business function request built by buildMsg.
    */
   private static final int CALLOBJECT = 901;

   /**
    * Message type of the process option cache refresh sent by sendProcOptRefreshMessage.
    */
   private static final int JDEMSGREFRESHPOCACHE = 912;

   public static final int UI_PROPLIST = 1;

   static final String OBJECT_TYPE = "BSFN";
   static final String DEFAULT_MODULE_NAME = new String();
   static final String DEFAULT_LIB_NAME = new String();

   /**
    * newTransaction receives the PMU and the filter level, and every monitoring step first checks
    * that psPerf is not masked at this filter level.
    */
   private static final int PERFMON_PMU = 101;
   private static final int PERFMON_FILETERLEVEL = 4;
   private static final int PERFMON_CONTEXTID1 = 5100;
   private static final int PERFMON_CONTEXTID2 = 5101;
   private static final int PERFMON_CONTEXTID3 = 5102;
   /**
    * Parameter slots filled by setPerfMonParams in a fixed order: error code, flatten time,
    * inflate time, plugin time, serialized object time, retry count, then the detail string.
    */
   private static final int PERFMON_PARAMID1 = 0;
   private static final int PERFMON_PARAMID2 = 1;
   private static final int PERFMON_PARAMID3 = 2;
   private static final int PERFMON_PARAMID4 = 3;
   private static final int PERFMON_PARAMID5 = 4;
   private static final int PERFMON_PARAMID6 = 5;
   private static final int PERFMON_PARAMID7 = 6;

   /**
    * Retry count of the server path: set to 0 before the try loop, to the number of tries after
    * it, and back to 0 before failover; it is reported as a performance parameter.
    */
   private int gi_retryCount;
   private IPSPerf psPerf;
   private static final String sp = "/";
   private IPSPerfTrans pt; // the transaction
   private IPSPerfTransInst pti; // the transaction instance
   private IPSPerfParams params; // the array of parameters
   private IPSPerfContexts contexts; // the array of contexts
   private long serializedObjectTime; // serialized object access time
   /**
    * Written from each system failure code, from the LOCAL host rejection (99) and from canConnect
    * failures; endPerfMon builds its stop message from this value.
    */
   private int callobjErrCode; // the error code when call object fails
   private long bsfnDSFlattenTime; // the time to flatten DS
   private long bsfnDSInFlateTime; // the time to inflate DS
   private long bsfnPlugInTime;    // the time to execute a plugin

   /**
    * Constant used as a dummy XappQueryWhere Value when there
    * is not one in the call
    */
   private static final String DUMMYAPPQUERYWHEREXML 
      = "DUMMYAPPQUERYWHEREXML";

   // ////////////////////////////////////////
   // internal state machine
   // ////////////////////////////////////////
   public static final int STATE_NOT_EXECUTED = 0;
   /**
    * currentState moves through these in the order the server path sets them: get remote env,
    * preprocess, executing, postprocess, then complete.
    */
   public static final int STATE_GET_REMOVE_ENV = 1;
   public static final int STATE_PREPROCESS = 2;
   public static final int STATE_GET_SOCKET = 3;
   public static final int STATE_EXECUTING = 4;
   public static final int STATE_POSTPROCESS = 5;
   public static final int STATE_COMPLETE = 6;

   // ////////////////////////////////////////
   // COMPLETION STATE
   // ////////////////////////////////////////
   public static final int COMPLETE_NOT_EXECUTED_YET = 0;
   /**
    * completionState is NO_ERR for an empty error list, APP_ERR for a list with entries, ENV_ERR
    * when no remote environment was obtained, and SYS_ERR on a system exception during the
    * request.
    */
   public static final int COMPLETE_NO_ERR = 1;
   public static final int COMPLETE_ENV_ERR = 2;
   public static final int COMPLETE_TIMEOUT_ERR = 3;
   public static final int COMPLETE_SYS_ERR = 4;
   public static final int COMPLETE_APP_ERR = 5;

   /**
    * Compared with the type set by setBSFNtype; performOCMLookup checks only CLIENT_SERVER.
    */
   public static final String CLIENT_ONLY = "1";
   public static final String CLIENT_SERVER = "2";
   public static final String SERVER_ONLY = "3";

   // ///////////////////////////////////////
   // ActionList types
   // ///////////////////////////////////////
   private static final short DATA_PKT = 0;
   private static final short ERR_PKT = 1;

   // ///////////////////////////////////////
   // Application Security
   // ///////////////////////////////////////
   private static final byte EXCLUSIVE_APP_SECURITY_YES = 1;
   private static final byte EXCLUSIVE_APP_SECURITY_NO = 0;

   // ///////////////////////////////////////
   // Retry
   // ///////////////////////////////////////
   private static final int MAX_TRIES = 1;
   /**
    * Milliseconds to sleep before retrying a clustered host, read from the JDENET section with a
    * default of 60000.
    */
   private static final int CLUSTER_RETRY_INTERVAL = JdeProperty.getProperty("JDENET", "ClusterRetryInterval", 60000);

   /**
    * Read once at class load; when true, performOCMLookup refuses localhost mappings for types
    * other than CLIENT_SERVER.
    */
   private static boolean WEB_DEVELOPMENT_SETUP = JdeProperty.getProperty("WEB DEVELOPMENT", "WebDevelopment", false);
   /**
    * Set by installOCM. The constructor refuses to build a call object until it is set, and every
    * host lookup goes through it.
    */
   private static OCMInterface sOcm;

   // ////////////////////////////////////////
   // if you want to intercept funciton calls, put into here.
   // ////////////////////////////////////////
   private static Hashtable sBsfnPlugIns = new Hashtable();

   // //////////////////////////////////
   // member variables
   // //////////////////////////////////
   private UserEnv mUserEnv; // who'se calling
   /**
    * Used for remote user lookups, retry decisions, the cache flag and server overrides;
    * mAutoTranContext supplies the session handle when this context is in manual commit.
    */
   private RemoteTranContext mTranContext;
   private RemoteTranContext mAutoTranContext;
   private boolean mExclusiveAppSecurity = false;
   private BehaviorCom mBehaviorCom; // info about the SESSION
   private String mFunctionName; // the function to call
   private String mLibName; // the dll / .so to find the BSFNS in
   private String mModuleName; // where to find it....
   private DSInterface mAppDS; // the data structure to use to make the call
   private SpecMap mSpecMap; // for flatten and inflate
   private long timeout; // the timeout
   private long startExecuteTime; // when did we start going?
   private long endExecuteTime; // when did we stop?
   private int currentState; // the state of execution
   private int completionState; // complete state
   private String hostname; // the host we were getting our work done on
   private int port; // the port we were connected to
   private int kernelPID; // the kernelPID we were derived from
   private CallObjectErrorList errors; // a container for all of our errors
   private CallObjectActionList cal = null; // actionlist we got back
   private CallObjectPropertyList propertyList; // the property list we got
                                                // back
   private boolean cacheInUse;
   /**
    * Set once performOCMLookup applies a server override; while true, executeViaEnterpriseServer
    * does not attempt another failover.
    */
   private boolean serverRemapped;
   /**
    * Defaults to 1252. getRemoteEnv may overwrite it with a mapped code page for the server's
    * platform, and the new value stays for later calls on this object.
    */
   private String codePage; // code page for transcoding

   private String type = null;
   /**
    * When set, xmlString and GUID are appended to the library name in the request, and a reply can
    * replace xmlString while keeping the same GUID.
    */
   private String xmlString = null; // Holds the serialized xml
   private String GUID = null; // A guid for cached xml
   /**
    * Written as four bytes right after the mode flag in the request's script packet.
    */
   private int runScopeID = 0; // Scope ID that the call is running within

   /**
    * Sent as the last request packet; when it is null, DUMMYAPPQUERYWHEREXML is sent instead.
    */
   private String mAppQueryWhereXML = null;
   private AuditInfo auditInfo = null;

   public String getAppQueryWhereXML() {
      return mAppQueryWhereXML;
   }

   /**
    * Set the APPQUERYWHEREXML for the call object.
    * @param mAppQueryWhereXML the xml that follows the spec.
    */
   public void setAppQueryWhereXML(String mAppQueryWhereXML) {
      this.mAppQueryWhereXML = mAppQueryWhereXML;
   }

   /**
    * this is used to set which scope ID the call object should be called
    * within. 
    * 
    * @param runScopeID
    *           the scope the object should run within
    */
   public void setRunScopeID(int runScopeID) {
      this.runScopeID = runScopeID;
   }

   /**
    * This method is used to hold onto a serialized form after it has been sent
    * to the receiving service.
    * 
    * @param guid
    *           The key to use to return the xml when it comes in
    * @param xml
    *           the serialized form
    */
   public void storeXMLString(String guid, String xml) {

      GUID = guid;
      xmlString = xml;
   }

   /**
    * This method is used to retrieve the XML string from the Call Object.
    * 
    * @return String Serialized XML
    */
   public String retrieveXMLString() {

      return xmlString;
   }

   /**
    * Checks whether the call object holds serialized XML or not
    * 
    * @return <code>true</code> if the call object holds serialized XML
    */
   public boolean hasXMLString() {
      // buildMsg uses this to decide whether to append the GUID and XML to the library name.
      if (xmlString == null) {
         return false;
      }
      return true;
   }

   /**
    * Shared by all instances. Because COObservable always reports a change, each notifyObservers
    * call reaches every registered observer, with the call object as the argument.
    */
   private static Observable observers = new COObservable();

   public static void addObserver(Observer obs) {

      observers.addObserver(obs);
   }

   public static void deleteObserver(Observer obs) {

      observers.deleteObserver(obs);
   }

   public static void installOCM(OCMInterface ocm) {

      sOcm = ocm;
   }

   public static OCMInterface getOCM() {

      return sOcm;
   }

   /**
    * This method is used to send a message to refresh ProcessOption cache for
    * faster performance
    * 
    * @param userEnv
    *           UserEnv the UserEnv Object
    * @param userName
    *           String user name
    */
   public static void sendProcOptRefreshMessage(UserEnv userEnv, String userName) {
      // send a message to refresh processoption cache
      long timeout = JdeUtil.getDefaultTimeout();
      if (sE1Logger.isDebug()) {
         sE1Logger.debug(23, "Start sending refresh PO message", null, null, null);
      }
      // A null user environment, or one with no remote environments, means there is nothing to
      // refresh, so the method returns after debug logging.
      if (userEnv == null) {
         if (sE1Logger.isDebug()) {
            StringBuffer str = new StringBuffer(75);
            str.append("User ");
            str.append(userName);
            str.append(" has no userEnv, no need to send any PO refresh");
            sE1Logger.debug(23, str.toString(), null, null, null);
         }
         return;
      }

      RemoteEnv[] envs = userEnv.getRemoteEnvs();

      int length = envs.length;

      if (length == 0) {
         if (sE1Logger.isDebug()) {
            StringBuffer str = new StringBuffer(75);
            str.append("User ");
            str.append(userName);
            str.append(" has no RemoteEnv, no need to send any PO refresh");
            sE1Logger.debug(23, str.toString(), null, null, null);
         }

         return;
      }

      // Each remote environment gets its own message. Null entries are skipped, and a missing
      // environment handle or a send failure is logged as a warning before the loop moves on to
      // the next host.
      for (int i = 0; i < length; ++i) {
         RemoteEnv remoteEnv = envs[i];

         if (remoteEnv != null) {
            if (sE1Logger.isDebug()) {
               StringBuffer buf = new StringBuffer(286);

               buf.append("Send refresh PO message to host ");
               buf.append(remoteEnv.getHost());

               buf.append(" for user ");
               buf.append(userName);

               sE1Logger.debug(23, buf.toString(), null, null, null);
            }

            // The environment handle added below is the only data packet of this message.
            JdeMsg msg = new JdeMsg(remoteEnv.getMsg(), JDEMSGREFRESHPOCACHE, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
            byte[] envHandle = remoteEnv.getHandle();

            if (envHandle == null) {
               StringBuffer buf = new StringBuffer(110);

               buf.append("CallObject.sendProcOptRefreshMessage(): ");

               buf.append("User ");
               buf.append(userName);

               buf.append(" envHandle is null, no need to send any PO refresh");

               sE1Logger.warn(23, buf.toString(), null, null, null);
               continue;
            }

            msg.addData(envHandle);

            try {
               // Uses the default timeout read at the top of the method.
               MsgHandler.sendCallObject(remoteEnv, msg, timeout);
            } catch (CallObjectSystemException e) {
               StringBuffer buf = new StringBuffer(286);

               buf.append("CallObject.sendProcOptRefreshMessage(): ");

               buf.append("Exception occurs for PO refresh, User ");
               buf.append(userName);

               buf.append("Exception: ");
               buf.append(e.getMessage());

               sE1Logger.warn(23, buf.toString(), null, null, e);
            }
         }
      }

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(23, "End sending refresh PO message", null, null, null);
      }
   }

   // //////////////////////////////////
   // Constructor
   // //////////////////////////////////
   public CallObject(UserEnv userEnv, RemoteTranContext ctx, BehaviorCom bcom, String functionName, String libName, String moduleName,
         DSInterface appDS, RemoteTranContext autoCommitCtx) {

      // Checked first so that no call object exists without a way to map modules to hosts.
      if (CallObject.sOcm == null) {
         throw errorLog(new JdeError("No OCM installed!!  Must install OCM with CallObject#installOCM(...) method."));
      }

      mUserEnv = userEnv;
      mTranContext = ctx;
      mFunctionName = functionName;
      mLibName = libName;
      mModuleName = moduleName;
      mAppDS = appDS;
      mAutoTranContext = autoCommitCtx;

      // Without a behavior com, one is built from the transaction context's application name and
      // the user name, so ctx and userEnv must both be non-null in that case.
      if (bcom == null) {
         mBehaviorCom = new BehaviorComImpl(ctx.getAppName(), userEnv.getUserName());
      } else {
         mBehaviorCom = bcom;
      }

      // This timeout is passed to MsgHandler.executeCallObject for every request.
      this.timeout = JdeUtil.getDefaultTimeout();
      this.codePage = "1252"; // default
   }

   /**
    * Delegates with a null behavior com, so one is created from the context and the user.
    */
   public CallObject(UserEnv userEnv, RemoteTranContext ctx, String functionName, String libName, String moduleName, DSInterface appDS,
         RemoteTranContext autoCommitCtx) {
      this(userEnv, ctx, null, functionName, libName, moduleName, appDS, autoCommitCtx);
   }

   /**
    * Creates a transaction with its parameters and contexts, fills them, and keeps the started
    * instance in pti. buildMsg calls it only when monitoring is active, and endPerfMon stops it
    * from executeRequest's finally block.
    */
   private void startPerfMon(String hostname, int port, int kernelID, int retryCount) {

      if (null != psPerf && !psPerf.isMasked(PERFMON_FILETERLEVEL)) {
         pt = psPerf.newTransaction(2, PERFMON_PMU, PERFMON_FILETERLEVEL);
         params = pt.newParams();
         contexts = pt.newContexts();

         setPerfMonContexts(hostname, port, kernelID);
         setPerfMonParams(retryCount);

         pti = pt.start(params, contexts, getExtraData(getErrors()));
      }
   }

   /**
    * Refreshes contexts and parameters so the timings and error code gathered since start are
    * recorded. It then stops pti with the message of a CallObjectSystemException built from
    * callobjErrCode, followed by getExtraData's error text. Nothing is stopped when pti was never
    * started.
    */
   private void endPerfMon(String hostname, int port, int kernelID, int retryCount) {

      if (null != psPerf && !psPerf.isMasked(PERFMON_FILETERLEVEL)) {

         setPerfMonContexts(hostname, port, kernelID);
         setPerfMonParams(retryCount);

         if (null != pti) {
            CallObjectSystemException coSysEx = new CallObjectSystemException(callobjErrCode);

            pti.stop(1, params, contexts, coSysEx.getMessage() + sp + getExtraData(getErrors()));
         }
      }
   }

   /**
    * Builds the detail from session handle, module, plugin class and commit mode, e.g.
    * "S1/B0001/NO BSFN PLUG IN/AUTO COMMIT" for session S1 with no plugin. Because && binds
    * tighter than ||, the mode is MANUAL when either context reports manual commit.
    */
   private void setPerfMonParams(int retryCount) {

      if (null != psPerf && !psPerf.isMasked(PERFMON_FILETERLEVEL) && null != params) {

         String bsfnPlugInName = null != sBsfnPlugIns && null != sBsfnPlugIns.get(mFunctionName) ? (String) sBsfnPlugIns.get(mFunctionName) : "NO BSFN PLUG IN";
         String sessionID = null != getUserEnv() && null != getUserEnv().getSessionHandle() ? getUserEnv().getSessionHandle().toString() : "UNKNOWN SESSION ID";
         String commitMode = null != mAutoTranContext && true == mAutoTranContext.getManualCommit() || null != mTranContext && true == mTranContext.getManualCommit() ? "MANUAL COMMIT" : "AUTO COMMIT";

         String bsfnDetail = sessionID + sp + mModuleName + sp + bsfnPlugInName + sp + commitMode;

         params.setNumeric(PERFMON_PARAMID1, callobjErrCode);
         params.setNumeric(PERFMON_PARAMID2, bsfnDSFlattenTime);
         params.setNumeric(PERFMON_PARAMID3, bsfnDSInFlateTime);
         params.setNumeric(PERFMON_PARAMID4, bsfnPlugInTime);
         params.setNumeric(PERFMON_PARAMID5, serializedObjectTime);
         params.setNumeric(PERFMON_PARAMID6, retryCount);
         params.setString(PERFMON_PARAMID7, bsfnDetail);
      }
   }

   /*****************************************************************************
    * <b>contexts</b> (PerfMon Contexts) <br>
    * contexts[0] : application specific requested bsfn <br>
    * contexts[1] : AIF client request <br>
    * contexts[2] : kernel execution info. <br>
    ****************************************************************************/
   private void setPerfMonContexts(String hostname, int port, int kernelID) {

      if (null != psPerf && !psPerf.isMasked(PERFMON_FILETERLEVEL) && null != contexts) {

         String appName = null != getBehaviorCom() && null != getBehaviorCom().getAppName() ? getBehaviorCom().getAppName() : "UNKNOWN App Name";
         String appNamePID = "";
         String reqBsfnName = null == mFunctionName ? "UNKNOWN BSFN" : mFunctionName;
         String e1Version = null != getBehaviorCom() && null != getBehaviorCom().getVersion() ? getBehaviorCom().getVersion() : "UNKNOWN VERSION";
         String correlatorInput = "";
         // The PID and correlator parts are empty strings, so this context looks like
         // "APP//FN/VER/".
         String contextString1 = appName + sp + appNamePID + sp + reqBsfnName + sp + e1Version + sp + correlatorInput;

         String epHost = null == hostname ? "UNKNOWN HOST" : hostname;
         String clientIP = null != getUserEnv() && null != getUserEnv().getUserName() ? getUserEnv().getUserName() : "UNKNOWN USER";
         String clientName = null != getUserEnv() && null != getUserEnv().getEnvironmentName() ? getUserEnv().getEnvironmentName() : "UNKNOWN ENV";
         String userRole = null != getUserEnv() && null != getUserEnv().getUserRole() ? getUserEnv().getUserRole() : "UNKNOWN ROLE";
         // The second context joins host, port, user name, environment name and role.
         String contextString2 = epHost + sp + port + sp + clientIP + sp + clientName + sp + userRole;

         String bsfnLibName = null == mLibName ? "UNKNOWN BSFN LIB NAME" : mLibName;
         // The third context joins module, library, kernel id and the current thread name.
         String depPID = mModuleName + sp + bsfnLibName + sp + kernelID + sp + Thread.currentThread().getName();

         contexts.set(PERFMON_CONTEXTID1, contextString1, PERFMON_CONTEXTID2, contextString2, PERFMON_CONTEXTID3, depPID);
      }
   }

   /**
    * Prefixes each error's string with a slash, e.g. two errors give "/first/second"; a null or
    * empty list gives the empty string.
    */
   private String getExtraData(CallObjectErrorList coErrList) {
      String extraData = "";
      if (coErrList != null) {
         int coErrListLen = coErrList.length();
         for (int i = 0; i < coErrListLen; i++) {
            extraData = extraData + sp + coErrList.getItem(i).toString();
         }
      } else {
         extraData = "";
      }
      return extraData;
   }

   public void setPSPerf(IPSPerf ipsPerf) {

      psPerf = ipsPerf;
   }

   public IPSPerf getPSPerf() {

      return psPerf;
   }

   public void setRetryCount(int retryCount) {

      gi_retryCount = retryCount;
   }

   public int getRetryCount() {

      return gi_retryCount;
   }

   public void setSerializedObjectTime(long sot) {
      this.serializedObjectTime = sot;
   }

   public long getSerializedObjectTime() {
      return this.serializedObjectTime;
   }

   public void setBSFNtype(String subType) {
      this.type = subType;
   }

   // /////////////////////////////////////////
   // set what codePage to use
   // /////////////////////////////////////////
   public void setCodePage(String codePage) {
      this.codePage = JdeUtil.getCodePage(codePage);
   }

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
    * Returns -1 until an end time has been recorded; after a plugin or server call it is the
    * elapsed milliseconds.
    */
   public long getExecuteTime() {
      if (endExecuteTime == 0) {
         return -1;
      }

      return (endExecuteTime - startExecuteTime);
   }

   public String getCurrentStateString() {
      return getStateString(currentState);
   }

   public String getHostname() {
      // Never returns null. Only getRemoteEnv sets the host, so it stays empty after local and
      // plugin calls.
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

   public BehaviorCom getBehaviorCom() {
      return mBehaviorCom;
   }

   /**
    * This is the function being executed. This is not thread safe!
    * 
    * @return String the function name
    */
   public String getFunctionName() {
      return mFunctionName;
   }

   /**
    * @param inLibName
    */
   public void setLibName(String inLibName) {
      mLibName = inLibName;
   }

   /**
    * @param inModuleName
    */
   public void setModuleName(String inModuleName) {
      mModuleName = inModuleName;
   }

   /**
    * @param inFunctionName
    */
   public void setFunctionName(String inFunctionName) {
      mFunctionName = inFunctionName;
   }

   /**
    * This is not thread safe!
    * 
    * @return UserEnv the user environment of the call
    */
   public UserEnv getUserEnv() {
      return mUserEnv;
   }

   public DSInterface getAppDS() {
      return mAppDS;
   }

   /**
    * Sets the data structure of the call. This is not thread safe!
    * 
    */
   public void setAppDS(DSInterface ds) {
      mAppDS = ds;
   }

   /**
    * This is not thread safe!
    * 
    * @return RemoteTranContext the transaction context of the call
    */
   public RemoteTranContext getTranContext() {
      return mTranContext;
   }

   /**
    * Set the application security. Use this if the jdeSecurity table has a row
    * for the current module. False means we will default to E1 security for
    * this BSFN
    * */
   public void setExAppSecurity(boolean needExAppSec) {
      mExclusiveAppSecurity = needExAppSec;
   }

   /**
    * @param auditInfo
    *           The audit information to set.
    */
   public void setAuditInfo(AuditInfo auditInfo) {
      this.auditInfo = auditInfo;
   }

   public void setSpecMap(SpecMap localSM) {
      mSpecMap = localSM;
   }

   public static void registerPlugIn(String bsfnName, String plugInClassName) {
      // A later registration for the same name replaces the class name, since Hashtable.put
      // overwrites.
      sBsfnPlugIns.put(bsfnName, plugInClassName);

      if (sE1Logger.isDebug()) {
         sE1Logger.debug(23, "CallObject: Registering BSFN plugin: " + bsfnName, null, null, null);
      }
   }

   /**
    * we have a saved BSFN we can call! Implement of plugin
    */
   private CallObjectErrorList executeViaPlugin() throws CallObjectException {
      startExecuteTime = System.currentTimeMillis();
      cal = null;

      String plugInClass = (String) sBsfnPlugIns.get(mFunctionName);

      if (plugInClass == null) {
         throw new CallObjectException("A CallObject PlugIn for BSFN:[" + mFunctionName + "] does not exist");
      }

      BSFNPlugIn plug = null;

      // A new instance is created by reflection on every call. Plugin classes therefore need a
      // public no-argument constructor, and no instance is shared between calls.
      try {
         Class runningClass = Class.forName(plugInClass);

         plug = (BSFNPlugIn) runningClass.newInstance();
      } catch (Exception e) {
         throw errorLog(new CallObjectException("Unable to create an instance of the BSFN PlugIn [" + plugInClass + "]"));
      }

      if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(60);

         buf.append("Executing: ");
         buf.append(mFunctionName);
         buf.append(" via BSFN plugin");

         sE1Logger.debug(23, buf.toString(), null, null, null);
      }

      // Only CallObjectException is logged and rethrown. The finally block records the end time
      // and the plugin time even when the plugin fails.
      CallObjectErrorList plugErrors;
      try {
         plug.initialize(this, mAppDS);
         plugErrors = plug.execute();
      } catch (CallObjectException e) {
         throw errorLog(e);
      } finally {
         endExecuteTime = System.currentTimeMillis();
         // Collect plug-in execution time for perf-monitor
         bsfnPlugInTime = (endExecuteTime - startExecuteTime);
      }

      // A null result becomes an empty list, so callers can always call length(); this path does
      // not update the errors field.
      if (plugErrors == null) {
         plugErrors = new CallObjectErrorList();
      }
      return plugErrors;
   }

   private CallObjectErrorList executeViaService(ICallObjectService service) throws CallObjectException {
      // Packs module, function, data structure, user, both contexts, spec map, audit info and
      // scope ID into one request. The reply's action list replaces cal and its error list
      // replaces errors. When there are errors, their texts are fetched through a remote
      // environment from an OCM lookup, so that lookup must succeed even for local calls that
      // report errors.
      CallObjectRequest request = new CallObjectRequest(
         mModuleName, mFunctionName, mAppDS, mUserEnv, mTranContext,
         mAutoTranContext, getSpecMap(), auditInfo, runScopeID
      );
      CallObjectResponse response = service.execute(request);

      cal = response.getActionList();
      CallObjectErrorList errorList = response.getErrorList();
      if (errorList.length() > 0) {
         errorList.retrieveAlphaDescriptionAndGlossaryText(getRemoteEnv(performOCMLookup(mUserEnv, mModuleName)));
      }
      errors = errorList;
      return errorList;
   }

   /**
    * Executes the business function: locally through the Java business
    * function or event rules service, through a registered plugin, or on the
    * enterprise server mapped by the OCM.
    * 
    * @throws CallObjectException
    *            If anything around the call goes wrong
    * @return The errors for this call.
    */
   public CallObjectErrorList execute() throws CallObjectException {
      if (sE1Logger.isApp()) {
         sE1Logger.app(23, "Object Called: " + mModuleName + "." + mFunctionName, null, null, null);
      }

      // Local routing needs a session handle for the existence checks and the spec map, so a
      // missing user environment or session fails before any lookup.
      if (sLocalLogicControl.runLocal(mModuleName, mFunctionName)) {
         if (mUserEnv == null || mUserEnv.getSessionHandle() == null) {
            StringBuffer buffer = new StringBuffer(175);
            buffer.append("User environment not correctly set-up to run local business logic");
            buffer.append(" | ModuleName: ");
            buffer.append(mModuleName);
            buffer.append(", Business Function Name: ");
            buffer.append(mFunctionName);

            sE1Logger.severe(23, buffer.toString(), null, null, null);

            throw new CallObjectException(buffer.toString());
         }

         SpecMap specMap = getSpecMap();

         // The Java service is checked before event rules. If it implements the function but
         // mUseJavaBsfnService is false, control leaves this block rather than trying event rules.
         if (sJavaBsfnService.doesObjectExist(mModuleName, mFunctionName, specMap, mUserEnv.getSessionHandle())) {
            if (mUseJavaBsfnService) {
               return executeViaService(sJavaBsfnService);
            }
         } else if (sEventRulesService.doesObjectExist(mModuleName, mFunctionName, specMap, mUserEnv.getSessionHandle())) {
            return executeViaService(sEventRulesService);
         } else {
            // A function configured as local with neither implementation present is an error; the
            // call does not fall back to the server.
            String message = "business logic " + mModuleName + "." + mFunctionName + " configured to run local but no implementation found";
            errorLog(message);
            throw new CallObjectException(message);
         }
      }

      // Reached only when the function is not configured as local, or when the Java service was
      // declined, so forcing the Java service here always fails.
      if (mForceJavaBsfnService) {
         String message = "The caller has forced the use of the Java business function service for " + mModuleName + "." + mFunctionName
               + ", but there is no entry in the local logic catalog";

         throw new CallObjectException(message);
      }

      /*
       * OK, it wasn't local so we need to figure out if they have registered a
       * BSFN to be called instead
       */
      if (sBsfnPlugIns.containsKey(mFunctionName)) {
         return executeViaPlugin();
      }

      return executeViaEnterpriseServer();
   }

   /**
    * Tries the OCM-mapped host, then rethrows, reports that the host answered, or fails over.
    * Codes 97, 98 and 1006 end the call at once; other failures leave doRetry true. After the
    * loop, a reachable primary means the call itself failed, so 1009 is thrown. Otherwise, when no
    * override was applied and the host is not clustered, a secondary host is recorded in the
    * transaction context and execute() starts over. If the second pass finds that override,
    * serverRemapped is set and blocks a further failover.
    */
   private CallObjectErrorList executeViaEnterpriseServer() throws CallObjectException {
      
      if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(130);

         buf.append("calling remote C BSFN: ");
         buf.append(" Module Name: ");
         buf.append(mModuleName);
         buf.append(", Business Function Name: ");
         buf.append(mFunctionName);

         sE1Logger.debug(23, buf.toString(), null, null, null);
      }

      CallObjectErrorList e = null;
      boolean doRetry = true;
      CallObjectException ex = null;
      HAP firstHap = null;
      boolean performOCMLookup = true;

      int i = 0;
      setRetryCount(i);
      while ((i < MAX_TRIES) && doRetry) {
         /**
          * If we are performing a retry, re-initialize state and release any
          * resources currently in use
          */
         if (doRetry && i > 0) {

            // A transaction in manual commit, or one that holds cache, is bound to its server, so
            // it ends with 1008 instead of retrying.
            if (!canRetry()) {
               throw errorLog(new CallObjectSystemException(1008));
            }

            if (firstHap != null) {
               if (performOCMLookup) {
                  mUserEnv.freeRemoteEnv(firstHap);
               } else {
                  mUserEnv.freeRemoteEnvLocal(firstHap);
               }
            }

            if (firstHap != null && firstHap.isClustered()) {
               StringBuffer buf = new StringBuffer(286);

               buf.append("CallObject.executeViaEnterpriseServer(): ");

               buf.append("CallObject failed, performing cluster retry");
               buf.append(" | Business Function Name: ");
               buf.append(mFunctionName);
               buf.append(", Host: ");
               buf.append(firstHap.getHost());
               sE1Logger.warn(23, buf.toString(), null, null, null);

               // An interrupt cuts the wait short and is only logged; the retry still proceeds.
               try {
                  Thread.sleep(CLUSTER_RETRY_INTERVAL);
               } catch (InterruptedException ie) {
                  StringBuffer sb = new StringBuffer(170);

                  sb.append("CallObject.executeViaEnterpriseServer(): ");

                  sb.append("CallObject Cluster Retry Error: ");
                  sb.append(" | Business Function Name: ");
                  sb.append(mFunctionName);
                  sb.append(", Host: ");
                  sb.append(firstHap.getHost());

                  sE1Logger.severe(23, sb.toString(), null, null, ie);
               }
            } else if (sE1Logger.isDebug()) {
               StringBuffer buf = new StringBuffer(150);

               buf.append("CallObject failed, performing automatic retry");
               buf.append(" | Business Function Name: ");
               buf.append(mFunctionName);
               buf.append(", Host: ");
               buf.append(firstHap.getHost());

               sE1Logger.debug(23, buf.toString(), null, null, null);
            }
         }

         // Find the HAP
         firstHap = performOCMLookup(mUserEnv, mModuleName);

         try {
            // Success clears doRetry, which ends the loop; the error list is returned at the end
            // of the method.
            e = execute(firstHap, i);
            doRetry = false;
         } catch (CallObjectSystemException ce) {
            ex = ce;
            int errCode = ce.getErrorCode();

            if (errCode == 97 || errCode == 98 || errCode == 1006) {

               // unrecoverable, rethrow error
               throw ce;
            }

            /*
             * Unable to allocate an environment or could not find kernel
             */
            if (errCode == 1015 || errCode == 1002 || errCode == 1017) {
               // Only changes how the previous environment is released on the next retry; the
               // lookup itself still runs.
               performOCMLookup = false;
            }
         } catch (CallObjectException cre) {
            ex = cre;
         }

         ++i;
      }

      setRetryCount(i);

      // failed to complete call. Now for some custom error handling processing
      // first - if we knew an Hap and didn't get a response on the primary try,
      // check to see if we
      // could connect to the server. We can't try failover if we connected but
      // the call failed.
      if (doRetry && i == MAX_TRIES) {
         if (firstHap.isClustered()) {
            StringBuffer sb = new StringBuffer(100);

            sb.append("Call Object cluster retry failed:");
            sb.append(mFunctionName);
            sb.append(firstHap.getHost());

            sE1Logger.warn(23, sb.toString(), null, null, null);
         }

         if (canConnect(firstHap)) {
            throw errorLog(new CallObjectSystemException(1009));
         }
      }

      if (doRetry && !serverRemapped && !firstHap.isClustered()) {
         /**
          * check to see if we can fail over
          */

         // reset retry count since we may try the secondary host
         setRetryCount(i = 0);

         // Find the SecondaryHAP
         HAP secondaryHap = performSecondaryMapping(mUserEnv, mModuleName);

         if (secondaryHap != null) {

            if (sE1Logger.isApp()) {
               StringBuffer buf = new StringBuffer(170);

               buf.append("Performing failover...  Primary server: ");
               buf.append(firstHap.getHost());
               buf.append(" not responding. Attempting to connect to secondary server: ");
               buf.append(secondaryHap.getHost());

               sE1Logger.app(23, buf.toString(), null, null, null);
            }

            // The secondary must accept an environment (1007 otherwise) and the transaction must
            // be retryable (1005 otherwise) before the call restarts.
            if (!canConnect(secondaryHap)) {
               throw errorLog(new CallObjectSystemException(1007));
            }

            if (!canRetry()) {
               throw errorLog(new CallObjectSystemException(1005));
            }

            errorLog("Failover successful: BSFNs have been remapped from " + firstHap.getHost() + " to " + secondaryHap.getHost());

            // Restarts the whole routing; performOCMLookup now finds the override recorded by
            // performSecondaryMapping.
            return execute();
         } else {
            if (sE1Logger.isDebug()) {
               sE1Logger.debug(23, "No secondary server defined. An error will be thrown", null, null, null);
            }
         }
      }

      // ex holds the last failure caught in the loop.
      if (doRetry) {
         // throw original exception, could not failover
         throw ex;
      } else {
         return e;
      }
   }

   /**
    * Probes a host by asking for a remote environment on its host and port with the current code
    * page. Any CallObjectException counts as unreachable, and its code is kept in callobjErrCode
    * for performance reporting.
    */
   private boolean canConnect(HAP firstHap) {
      if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(70);

         buf.append("Server Check: Checking if server ");
         buf.append(firstHap.getHost());
         buf.append(" is OK.");

         sE1Logger.debug(23, buf.toString(), null, null, null);
      }

      try {
         mUserEnv.getRemoteEnv(firstHap.getHost(), firstHap.getPort(), codePage);
      } catch (CallObjectException f) {
         callobjErrCode = f.getErrorCode();

         if (sE1Logger.isDebug()) {
            StringBuffer buf = new StringBuffer(75);

            buf.append("Server Check: Server ");
            buf.append(firstHap.getHost());
            buf.append(" is NOT OK!!");

            sE1Logger.debug(23, buf.toString(), null, null, null);
         }

         return false;
      }

      if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(70);

         buf.append("Server Check: Server ");
         buf.append(firstHap.getHost());
         buf.append(" is OK.");

         sE1Logger.debug(23, buf.toString(), null, null, null);
      }

      return true;
   }

   // retry if we do not have sticky Server
   private boolean canRetry() {
      // False in manual commit or when the context holds cache, since either ties the work to one
      // server; mTranContext must be non-null.
      return (!mTranContext.getManualCommit() && !mTranContext.hasCache());
   }

   /**
    * Executes the business function on the given server address.
    */
   public CallObjectErrorList execute(HAP serverHost) throws CallObjectException {
      // Skips OCM routing, plugins and failover, and sends straight to the given host as try 0.
      return execute(serverHost, 0);
   }

   /**
    * On an environment failure, records the code and marks the call complete with COMPLETE_ENV_ERR
    * before rethrowing. Other CallObjectExceptions, such as the LOCAL host rejection, pass through
    * without these updates.
    */
   private CallObjectErrorList execute(HAP serverHost, int tryCount) throws CallObjectException {
      RemoteEnv remoteEnv = null;

      try {
         currentState = STATE_GET_REMOVE_ENV;
         remoteEnv = getRemoteEnv(serverHost);
      } catch (CallObjectSystemException cse) {
         callobjErrCode = cse.getErrorCode();
         completionState = COMPLETE_ENV_ERR;
         currentState = STATE_COMPLETE;
         errorLog("execute of [" + mFunctionName + "] failed! " + "Unable to obtain an environment on " + serverHost.getHost() + ":" + serverHost.getPort());
         throw cse;
      }
      return execute(remoteEnv, tryCount);
   }

   private RemoteEnv getRemoteEnv(HAP serverHost) throws CallObjectException {
      // Host and port are recorded for getHostname and getPort before anything can fail. A host
      // named LOCAL, compared ignoring case, is rejected with error code 99.
      this.hostname = serverHost.getHost();
      this.port = serverHost.getPort();

      if (this.hostname.equalsIgnoreCase("LOCAL")) {

         String message = "CallObject.getRemoteEnv(): The function '" + mFunctionName + "' in module '" + mModuleName + "' is configured to run LOCAL.  LOCAL is not supported.";

         errorLog(message);

         errorLog("CallObject.getRemoteEnv(): Change OCM setting to run module '" + mModuleName + "' on a server");

         callobjErrCode = 99;

         throw new CallObjectException(message);
      }

      // convert DS to EBCDIC for AS400 servers unless disabled
      String codePagePerfDisabled = JdeProperty.getProperty("JDENET", "codePagePerf", "TRUE");
      boolean codePagePerfEnabled = false;
      if (codePagePerfDisabled.trim().toUpperCase().equals("TRUE") || codePagePerfDisabled.trim().equals("1")) {
         codePagePerfEnabled = true;
      }

      // The mapped code page is stored in the field, so it also applies to later calls and to
      // getCodePage.
      if (serverHost.getPlatform() == HAP.PLATFORM_AS400 && codePagePerfEnabled) {
         codePage = JdeUtil.mapASCIItoEBCDICCodePage(codePage);
      }

      return mUserEnv.getRemoteEnv(serverHost, codePage);
   }

   /**
    * Brackets the request with two observer notifications and timing. The finally block marks the
    * call complete, logs the elapsed time and sends a CallObjectEvent whose error code stays 0
    * unless a system exception occurred. A plain CallObjectException leaves completionState
    * unchanged.
    */
   private CallObjectErrorList execute(RemoteEnv remoteEnv, int tryCount) throws CallObjectException {
      int errCode = 0;
      if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(130);

         buf.append("Execute Business Function:");
         buf.append(mFunctionName);
         buf.append(", Host: ");
         buf.append(remoteEnv.getHost());
         buf.append(":");
         buf.append(remoteEnv.getPort());

         sE1Logger.debug(23, buf.toString(), null, null, null);
      }

      observers.notifyObservers(this);
      startExecuteTime = System.currentTimeMillis();

      try {

         CallObjectErrorList eList = executeRequest(mFunctionName, mLibName, mModuleName, mAppDS, remoteEnv, tryCount);

         // An error list with entries counts as an application error, not a failure, and is
         // returned to the caller.
         if (eList.length() > 0) {
            completionState = COMPLETE_APP_ERR;
         } else {
            completionState = COMPLETE_NO_ERR;
         }

         return eList; // execute and set all of our
         // results
      } catch (CallObjectSystemException cre) {
         callobjErrCode = cre.getErrorCode();
         completionState = COMPLETE_SYS_ERR;
         errCode = cre.getErrorCode();
         throw cre;
      } finally {
         currentState = STATE_COMPLETE;
         endExecuteTime = System.currentTimeMillis();

         long elapsedTime = endExecuteTime - startExecuteTime;

         if (sE1Logger.isDebug()) {
            StringBuffer buf = new StringBuffer(100);

            buf.append("Complete in ");
            buf.append(elapsedTime);
            buf.append("ms");
            buf.append(". Business Function: ");
            buf.append(mFunctionName);

            sE1Logger.debug(23, buf.toString(), null, null, null);
         }

         CallObjectEvent evt = new CallObjectEvent(remoteEnv.getHost(), remoteEnv.getPort(), mFunctionName, elapsedTime, errCode);

         CallObjectStatsManager.getManager().update(evt);
         observers.notifyObservers(this);
      }
   }

   /**
    * Builds and sends the request, then reads the reply from the same message: packet 0 is
    * inflated into the data structure, then the action list, property list and errors are read.
    * endPerfMon runs in finally, so the performance record is stopped on success and on failure.
    */
   private CallObjectErrorList executeRequest(String functionName, String libName, String moduleName, DSInterface dsi, RemoteEnv remoteEnv,
         int retryCount) throws CallObjectException {
      CallObjectErrorList err = null;
      String hostname = remoteEnv.getHost();
      int port = remoteEnv.getPort();
      JdeMsg msg = null;

      currentState = STATE_PREPROCESS;
      // Cleared so that a failed request does not report errors from an earlier call.
      errors = null;

      // //////////////////////////////////////////
      // Send off this proposal to the server.
      // //////////////////////////////////////////
      msg = buildMsg(remoteEnv, functionName, libName, dsi);
      // The kernel PID is taken from the message as soon as it is built; getKernelPID and the
      // performance contexts report it.
      kernelPID = msg.getKernelPID();

      try {
         try {
            currentState = STATE_EXECUTING;

            MsgHandler.executeCallObject(remoteEnv, msg, timeout);
         } catch (CallObjectSystemException jce) {
            // we want to fix up the error message here
            throw errorLog(jce, functionName);
         }

         currentState = STATE_POSTPROCESS;

         // //////////////////////////////////////////////////////////////////////////////////
         // Now unpack the stuff we got
         // //////////////////////////////////////////////////////////////////////////////////
         String encoding = "UTF-16LE";
         if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "CallObject inflating: Encoding " + encoding, null, null, null);
         }
         // After the exchange, packet 0 of msg is read as the returned data structure, decoded as
         // UTF-16LE to match the encoding used to flatten it.
         JdeNetInputStream strm = new JdeNetInputStream(((JdeDataPacket) msg.getPacket(0)).getData(), encoding);

         try {
            long inflateStartTime = System.currentTimeMillis();
            dsi.inflate(strm);
            // collect time for perf-monitoring
            bsfnDSInFlateTime = (System.currentTimeMillis() - inflateStartTime);

         } catch (Exception e) {
            StringBuffer buf = new StringBuffer(286);

            buf.append("CallObject.executeRequest(): trying appDS.inflate");

            buf.append("Unable to inflate data-struture for BSFN.");
            buf.append(" | Business Function Name: ");
            buf.append(functionName);
            buf.append(", DLL: ");
            buf.append(libName);
            buf.append(", Module Name: ");
            buf.append(moduleName);
            buf.append(", BSFN data structure: ");
            buf.append(dsi.toString());
            buf.append(", Host: ");
            buf.append(remoteEnv.getHost());
            buf.append(", User: ");
            buf.append(mUserEnv.getUserName());
            buf.append(", Environment: ");
            buf.append(mUserEnv.getEnvironmentName());

            sE1Logger.severe(23, buf.toString(), null, null, e);
            throw errorLog(new CallObjectException(e, "Unable to inflate data-struture for BSFN:" + functionName));
         }

         // For library names starting with JDBTRG, the whole inflated structure is logged at debug
         // level.
         if (sE1Logger.isDebug() && libName.startsWith("JDBTRG")) {
            StringBuffer buf = new StringBuffer(286);

            buf.append(" Trigger Business Function Name: ");
            buf.append(functionName);
            buf.append(", DLL: ");
            buf.append(libName);
            buf.append(", Module Name: ");
            buf.append(moduleName);
            buf.append(", BSFN data structure: \n");
            buf.append(dsi.toString());
            buf.append(", Host: ");
            buf.append(remoteEnv.getHost());
            buf.append(", User: ");
            buf.append(mUserEnv.getUserName());
            buf.append(", Environment: ");
            buf.append(mUserEnv.getEnvironmentName());

            sE1Logger.debug(23, buf.toString(), null, null, null);
         }

         try {
            // //////////////////////////////////////////////
            // Action List, Property List, then the errors
            // //////////////////////////////////////////////
            cal = new JdeNetCallObjectActionList(msg);
            propertyList = new CallObjectPropertyList(msg, cal.length());

            // The count passed on is the action entries plus the property entries plus the two
            // packets already read here (0 for data, 1 for the error code); for example, 3 actions
            // and 1 property give 6.
            err = handleErrors(cal.length() + propertyList.numOfElement + 2, remoteEnv, msg);

         } catch (CallObjectException coe) {
            errorLog("CallObject.executeRequest(): Problem executing function [" + functionName + "] lib [" + libName + "] " + coe.getMessage());
            throw coe;
         }
      } finally {
         endPerfMon(hostname, port, kernelPID, retryCount);
      }
      return err;
   }

   private CallObjectErrorList getErrors() {
      return errors;
   }

   public List getActions() {
      // Returns null, not an empty list, when no action list has been set.
      if (cal == null) {
         return null;
      }

      return cal.getActions();
   }

   public void setActions(CallObjectActionList cal) {
      this.cal = cal;
   }

   public PropertyItem[] getPropertyItems() {
      // Returns null when there are no properties, so callers must test for null rather than
      // length.
      if (propertyList == null || propertyList.length() == 0) {
         return null;
      }

      return (PropertyItem[]) propertyList.propertyItems.toArray(new PropertyItem[0]);
   }

   /**
    * Looks up both hosts. When a secondary exists, the transaction context records that the
    * primary host is replaced by it, and later lookups for that context consult this override.
    * Returns null when no secondary is configured, and the context is then unchanged.
    */
   private HAP performSecondaryMapping(UserEnv user, String moduleName) {
      HAP primaryHap = sOcm.getHAP(user, OBJECT_TYPE, moduleName);
      HAP secondaryHap = sOcm.getSecondaryHAP(user, OBJECT_TYPE, moduleName);

      // This is a hack for now; we really should not being overwriting the
      // contents of
      // the RemoteTranContext here
      if (secondaryHap != null) {
         mTranContext.overrideServer(primaryHap.getHost(), secondaryHap.getHost());
      }

      return secondaryHap;
   }

   /**
    * Throws 1014 with the module name when the OCM has no mapping. An override found for the
    * mapped host replaces only the host; the original mapping's port is kept, and serverRemapped
    * is set.
    */
   private HAP performOCMLookup(UserEnv user, String moduleName) throws CallObjectSystemException {
      HAP hap = sOcm.getHAP(user, OBJECT_TYPE, moduleName);

      if (hap == null) {
         throw new CallObjectSystemException(1014, "ModuleName: " + moduleName);
      }

      // In a web development setup, a mapping to the "localhost" literal is refused with 1009
      // unless the type is CLIENT_SERVER.
      if (WEB_DEVELOPMENT_SETUP && hap.getHost() == "localhost" && !CLIENT_SERVER.equals(type)) {
         throw new CallObjectSystemException(1009, "ModuleName: " + moduleName + " is of Type: " + type
               + " which cannot be mapped LOCAL");
      }

      String serverOverride = mTranContext.overrideServerFor(hap.getHost());

      if (serverOverride != null) {

         serverRemapped = true;

         if (sE1Logger.isDebug()) {
            StringBuffer buf = new StringBuffer(100);

            buf.append("Server override exists, mapping [");
            buf.append(hap.getHost());
            buf.append("] to [");
            buf.append(serverOverride);
            buf.append("]");

            sE1Logger.debug(23, buf.toString(), null, null, null);
         }

         hap = new HAP(serverOverride, hap.getPort());
      }

      return hap;
   }

   /**
    * Assembles the request packets in a fixed order: environment handle, remote user handle,
    * script packet, behavior com, format string, flattened data, function name, library name,
    * session handle, security flag, XAPI, audit format and data, two single bytes, then the
    * query-where XML. Adding, removing or reordering any addData call shifts every later packet.
    */
   private JdeMsg buildMsg(RemoteEnv remoteEnv, String functionName, String libName, DSInterface dsi) throws CallObjectException {
      JdeMsg msg = null;
      byte[] handlePacket = null;
      RemoteUser ru;

      ru = mTranContext.getRemoteUser(remoteEnv);
      msg = new JdeMsg(remoteEnv.getMsg(), CALLOBJECT, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
      handlePacket = ru.getEnv().getHandle();
      // Both handles are required; a null one aborts the call before anything is sent.
      if (handlePacket == null) {
         throw errorLog(new CallObjectException("Remote environment handle is null for calling  " + functionName));
      }
      msg.addData(handlePacket);
      handlePacket = ru.getHandle();
      if (handlePacket == null) {
         throw errorLog(new CallObjectException("Remote user handle is null for calling " + functionName));
      }
      msg.addData(handlePacket);

      // Performance Monitoring parameter
      String perfCallBack = "JavaCallObjectName" + System.currentTimeMillis();
      String perfModuleName = "0";
      byte bytePerfCallBack[] = null;
      int lenPerfCallBack = 0;
      String correlator = null;

      // Monitoring starts here, before sending, so its record covers the send and the reply
      // handling up to endPerfMon.
      if (null != psPerf && !psPerf.isMasked(PERFMON_FILETERLEVEL)) {

         startPerfMon(remoteEnv.getHost(), remoteEnv.getPort(), msg.getKernelPID(), getRetryCount());

         if (null != psPerf && null != psPerf.getAgent()) {

            // The current correlator, when present, is registered with psPerf under the remote
            // user name and is also sent inside the script packet.
            Correlator monCorrelator = psPerf.getAgent().getCurrentCorrelator();

            if (null != monCorrelator) {
               correlator = monCorrelator.toString();
               psPerf.setCorrelator(correlator, PERFMON_FILETERLEVEL, ru.remoteEnv.userName);
            }

            if (null != correlator) {
               if (sE1Logger.isDebug()) {
                  StringBuffer buf = new StringBuffer(100);

                  buf.append("Sending PerfMon Correlator String [");
                  buf.append(correlator);
                  buf.append("]");

                  sE1Logger.debug(23, buf.toString(), null, null, null);
               }

               // A failure while encoding only logs, and the correlator is left out of the packet.
               try {
                  JdeNetOutputStream ostrm = new JdeNetOutputStream();

                  ostrm.setByteOrder(0);
                  ostrm.setEncoding("UTF-16LE");
                  ostrm.writeString(correlator);

                  bytePerfCallBack = ostrm.getBytes();
                  lenPerfCallBack = bytePerfCallBack.length;
               } catch (Exception ex) {
                  StringBuffer buf = new StringBuffer(286);

                  buf.append("CallObject.buildMsg(): ");

                  buf.append("Problem with append PerfMon String, Exception: ");
                  buf.append(ex.getMessage());
                  buf.append(" | Business Function Name: ");
                  buf.append(functionName);
                  buf.append(", DLL: ");
                  buf.append(libName);
                  buf.append(", BSFN data structure: ");
                  buf.append(dsi.toString());
                  buf.append(", Host: ");
                  buf.append(remoteEnv.getHost());
                  buf.append(", User: ");
                  buf.append(mUserEnv.getUserName());
                  buf.append(", Environment: ");
                  buf.append(mUserEnv.getEnvironmentName());

                  sE1Logger.severe(23, buf.toString(), null, null, ex);
               }
            }
         }
      }
      // byte 0: mode flag, bytes 1-4: run scope ID, then the correlator
      byte[] scriptBytes = new byte[5 + lenPerfCallBack];

      // For example, a 20-byte correlator gives a 25-byte packet with the flag at 0, the scope ID
      // at 1 to 4 and the correlator at 5 to 24; without a correlator the packet is 5 bytes.
      scriptBytes[0] = 1;

      try {
         JdeNetOutputStream ostrm = new JdeNetOutputStream();

         // The stream's first four bytes are copied into positions 1 to 4; a failure leaves those
         // positions zero and is only logged.
         ostrm.setByteOrder(0);
         ostrm.writeInt(runScopeID);
         System.arraycopy(ostrm.getBytes(), 0, scriptBytes, 1, 4);
      } catch (Exception ex) {
         StringBuffer buf = new StringBuffer(286);

         buf.append("CallObject.buildMsg(): ");

         buf.append("Problem with append scope ID ");
         buf.append(" | Business Function Name: ");
         buf.append(functionName);
         buf.append(", DLL: ");
         buf.append(libName);
         buf.append(", BSFN data structure: ");
         buf.append(dsi.toString());
         buf.append(", Host: ");
         buf.append(remoteEnv.getHost());
         buf.append(", User: ");
         buf.append(mUserEnv.getUserName());
         buf.append(", Environment: ");
         buf.append(mUserEnv.getEnvironmentName());

         sE1Logger.severe(23, buf.toString(), null, null, ex);
      }
      if (null != bytePerfCallBack) {
         System.arraycopy(bytePerfCallBack, 0, scriptBytes, 5, bytePerfCallBack.length);
      }

      msg.addData(scriptBytes);
      // Built from mBehaviorCom; the tc argument does not affect its contents.
      msg.addData(createBehaviorCom(mTranContext));
      // Need to convert String to UNICODE before it is added to JdeMsg
      msg.addUnicodeData(dsi.getFormatString());

      try {
         // use unicode encoding
         String encoding = "UTF-16LE";
         if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "CallObject flattening: Encoding " + encoding, null, null, null);
         }

         JdeNetOutputStream ostrm = new JdeNetOutputStream();
         ostrm.setEncoding(encoding);

         // The flatten time is kept for the performance parameters.
         long flattenStartTime = System.currentTimeMillis();
         dsi.flatten(ostrm);
         // collect time for perf-monitoring
         bsfnDSFlattenTime = (System.currentTimeMillis() - flattenStartTime);
         byte[] ba = ostrm.getBytes();

         // A size mismatch between the format string and the bytes written is only logged; the
         // bytes are still sent.
         int numBytes = DSFoundation.sizeOfStruct(dsi.getFormatString());

         if (numBytes != ba.length) {
            errorLog("The format string:[" + dsi.getFormatString() + "] is " + numBytes + " bytes, but " + ba.length + " was written");
         }

         msg.addData(ba);
      } catch (Exception e) {
         StringBuffer buf = new StringBuffer(286);

         buf.append("CallObject.buildMsg(): ");

         buf.append("Problem with data-structure flatten: ");
         buf.append(" | Business Function Name: ");
         buf.append(functionName);
         buf.append(", DLL: ");
         buf.append(libName);
         buf.append(", BSFN data structure: ");
         buf.append(dsi.toString());
         buf.append(", Host: ");
         buf.append(remoteEnv.getHost());
         buf.append(", User: ");
         buf.append(mUserEnv.getUserName());
         buf.append(", Environment: ");
         buf.append(mUserEnv.getEnvironmentName());

         sE1Logger.severe(23, buf.toString(), null, null, e);

         throw errorLog(new CallObjectException(e, "Problem with data-structure flatten: " + e.getMessage()));
      }

      // Need to convert String to UNICODE before it is added to JdeMsg
      msg.addUnicodeData(functionName);

      // For example, library L with GUID G and XML X is sent as "L|G|X".
      StringBuffer libNameBuffer = new StringBuffer();
      libNameBuffer.append(libName);
      // Append the GUID and XMLString to the libName
      // separated by |
      if (hasXMLString()) {
         libNameBuffer.append("|");
         libNameBuffer.append(GUID);
         libNameBuffer.append("|");
         libNameBuffer.append(retrieveXMLString());
      }
      msg.addUnicodeData(libNameBuffer.toString());
      byte[] sessionHandle = null;

      // if we are in manual commit mode, use the sessionHandle from
      // mAutoTranContext
      if (mTranContext.getManualCommit()) {
         sessionHandle = mAutoTranContext.getRemoteUser(remoteEnv).getHandle();
      } else {
         // handlePacket still holds the remote user handle from above, so in auto commit that
         // handle is sent twice.
         sessionHandle = handlePacket;
      }

      msg.addData(sessionHandle);

      // //////////////////////////////////////////
      // Exclusive Application Security?
      // //////////////////////////////////////////
      if (mExclusiveAppSecurity) {
         msg.addData(EXCLUSIVE_APP_SECURITY_YES);
      } else {
         msg.addData(EXCLUSIVE_APP_SECURITY_NO);
      }

      // //////////////////////////////////////////////////////////
      // XAPI
      // //////////////////////////////////////////////////////////
      msg.addData(createXAPIFromBehaviorCom());

      // //////////////////////////////////////////////////////////
      // Audit Info
      // //////////////////////////////////////////////////////////
      if (auditInfo != null) {
         msg.addUnicodeData(AuditInfo.getFormatString());
         try {
            msg.addData(JdeNetUtil.createAuditInfoPacket(functionName, auditInfo, codePage));
         } catch (Exception e) {
            throw errorLog(new CallObjectException(e, "Error flattening AuditInfo packet"));
         }
      } else {
         msg.addUnicodeData("DUMMYAUDITINFO");
         msg.addUnicodeData("DUMMYAUDITINFO");
      }

      msg.addData((byte) 0);

      msg.addData((byte) 1);

      // //////////////////////////////////////////////////////////
      // Finally... see if they want to set a spec filter term
      // //////////////////////////////////////////////////////////
      String appQueryWhereXMLStr = getAppQueryWhereXML();
      if (appQueryWhereXMLStr == null) {
         appQueryWhereXMLStr = DUMMYAPPQUERYWHEREXML;
      } else {
         if (sE1Logger.isApp()) {
            sE1Logger.app(23, 
               "CallObject.buildMsg - "
               + "appQueryWhereXML = "+ appQueryWhereXMLStr, 
               null, null, null
            );
         }
      }
      msg.addUnicodeData(appQueryWhereXMLStr);

      
      return msg;
   }

   /**
    * Packet 1 holds the outcome: bytes 0 to 3 the error code, byte 4 a status that must be 1 when
    * present, byte 5 a cache flag, and an optional XML reply from byte 6. Codes above 90 throw;
    * lower codes produce an error list built from the remaining packets and tagged with the code.
    */
   private CallObjectErrorList handleErrors(int numErrors, RemoteEnv remoteEnv, JdeMsg msg) throws CallObjectSystemException, CallObjectException {
      int errCode;

      JdeDataPacket errCodePkt = (JdeDataPacket) msg.getPacket(1);
      byte[] flattenedErrCode = errCodePkt.getData();

      errCode = JdeNetUtil.getInt(flattenedErrCode);

      // A status byte other than 1 gives 1006, which executeViaEnterpriseServer treats as
      // unrecoverable.
      if (flattenedErrCode.length > 4 && flattenedErrCode[4] != 1) {
         throw new CallObjectSystemException(1006);
      }

      if (flattenedErrCode.length > 5) {
         cacheInUse = (flattenedErrCode[5] != 0) ? true : false;

         if (cacheInUse) {
            mTranContext.setCacheFlag();
         }
      }
	  
      if(flattenedErrCode.length > 6) {
    	  	// Decodes from index 6 up to, but not including, the last byte: a 10-byte packet
    	  	// yields indexes 6 to 8, and a 7-byte packet an empty string. The text replaces
    	  	// xmlString under the existing GUID.
    	  	byte[] xmlBytes = new byte[flattenedErrCode.length - 7];
    	  	System.arraycopy(flattenedErrCode, 6, xmlBytes, 0, 
    		   (flattenedErrCode.length - 7)
    	  	);
    	  	String xmlStr=null;
    	  	try {
    	  	   // the returned xml is decoded as UTF-8
		   xmlStr = new String(xmlBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
 	  	   throw new CallObjectSystemException(-1);
		}
		storeXMLString(GUID, xmlStr);
      }
      
      // Codes 97 and 98 thrown here are ones the retry loop rethrows without further tries.
      if (errCode > 90) {
         throw new CallObjectSystemException(errCode);
      }

      if (errCode != 0 && msg.getNumPackets() > 2) {
         if (sE1Logger.isDebug()) {
            sE1Logger.debug(23, "Total pkts recieved: " + msg.getNumPackets(), null, null, null);
         }
      }

      errors = new JdeNetCallObjectErrorList(numErrors, msg, remoteEnv);
      errors.setBSFNErrorCode(errCode);
      return errors;
   }

   /****************************************************************************
    * the XAPI stuff again... DO NOT change whthout modifying code on both sides
    * of the wire.
    */
   private byte[] createXAPIFromBehaviorCom() throws CallObjectException {
      JdeNetOutputStream ostream = null;
      byte[] baXapi = null;
      String encoding = "UTF-16LE";
      try {
         ostream = new JdeNetOutputStream();
         ostream.setEncoding(encoding);

         // /////////////////////////////////////
         // we have to send error and warning info, too
         // /////////////////////////////////////
         ostream.writeByte(mBehaviorCom.getXAPIFieldCount());
         ostream.writeInt(mBehaviorCom.getClientIP());
         ostream.writeShort(mBehaviorCom.getClientPort());
         ostream.writeInt(mBehaviorCom.getClientID());

         int ec = mBehaviorCom.getErrorCount();
         int wc = mBehaviorCom.getWarnCount();
         ostream.writeInt(ec);
         ostream.writeInt(wc);

         ostream.flush();

         if (sE1Logger.isDebug()) {
            StringBuffer buf = new StringBuffer(70);
            buf.append("CallObject sending:  Error Count = ");
            buf.append(ec);
            buf.append(" Warn Count =");
            buf.append(wc);
            sE1Logger.debug(23, buf.toString(), null, null, null);
         }
         baXapi = ostream.getBytes();
      } catch (IOException ioe) {
         throw errorLog(new CallObjectException(ioe, "Fatal Internal CallObject error: Unable to create behavior com"));
      }

      return baXapi;
   }

   /*****************************************************************************
    * The behaviorCom stuff... the server often looks for the
    * database changed and the bob mode. Put the code in here.
    * 
    * @param tc
    *           the current transcation context for the remote session
    * @throws CallObjectException
    *            if anything goes south
    * @returns byte[] the data to send "over the wire"
    */
   private byte[] createBehaviorCom(RemoteTranContext tc) throws CallObjectException {
      byte[] baBCom = null;
      JdeNetOutputStream ostream = null;
      String encoding = "UTF-16LE";
      try {

         ostream = new JdeNetOutputStream();
         ostream.setEncoding(encoding);

         // /////////////////////////////////////
         // Did the database change?
         // /////////////////////////////////////
         int databaseChanged = 0;
         if (mBehaviorCom.getDatabaseChanged()) {
            databaseChanged = 1;
         }
         ostream.writeInt(databaseChanged);

         // /////////////////////////////////////
         // And the mode is?
         // /////////////////////////////////////
         ostream.writeInt(mBehaviorCom.getBOBMode());

         // /////////////////////////////////////
         // padded user, application and version names
         // /////////////////////////////////////
         ostream.writeUnicodeStringPad(mBehaviorCom.getUserName(), 11);
         ostream.writeUnicodeStringPad(mBehaviorCom.getAppName(), 11);
         ostream.writeUnicodeStringPad(mBehaviorCom.getVersion(), 11);

         ostream.flush();
         baBCom = ostream.getBytes();
      } catch (IOException ioe) {
         throw errorLog(new CallObjectException(ioe, "Fatal Internal CallObject error: Unable to create behavior com"));
      }
      return baBCom;
   }

   private void traceLog(String trace) {
      traceLog(trace, null);
   }

   private JdeError errorLog(JdeError err) {
      // Each typed overload logs the message and returns its argument unchanged, so callers can
      // write throw errorLog(...).
      errorLog(err.getMessage());
      return err;
   }

   private CallObjectException errorLog(CallObjectException err) {
      errorLog(err.getMessage());
      return err;
   }

   private CallObjectSystemException errorLog(CallObjectSystemException err) {
      errorLog(err.getMessage());
      return err;
   }

   private CallObjectSystemException errorLog(CallObjectSystemException err, String functionName) {
      errorLog(err.getMessage() + " BSFN:" + functionName);
      return err;
   }

   private void errorLog(String message) {
      // Logs at warn level with this object's id, user and environment, so mUserEnv must be
      // non-null.
      StringBuffer buf = new StringBuffer(100);

      buf.append("*ERROR* ");
      coName(buf);
      buf.append(message);
      buf.append(" user:");
      buf.append(mUserEnv.getUserName());
      buf.append(" Env:");
      buf.append(mUserEnv.getEnvironmentName());

      sE1Logger.warn(5, buf.toString(), null, null, null);
   }

   private void traceLog(String trace, String bsfn) {
      traceLog(trace, bsfn, null);
   }

   private void coName(StringBuffer buff) {
      // Produces a prefix such as "CallObject@1b6d3586: " that identifies this instance by its
      // hash code.
      buff.append("CallObject");
      buff.append("@");
      buff.append(Integer.toHexString(this.hashCode()));
      buff.append(": ");
   }

   private String constructLog(String trace, String bsfn, String host) {
      // BSFN and host are added only when given. The call object's cache flag is added only once
      // the call is complete, since cacheInUse comes from the reply.
      StringBuffer buf = new StringBuffer(150);

      coName(buf);
      buf.append(trace);

      if (bsfn != null) {
         buf.append(" BSFN:");
         buf.append(bsfn.trim());
      }

      buf.append(" user:");
      buf.append(mUserEnv.getUserName());
      buf.append(" Env:");
      buf.append(mUserEnv.getEnvironmentName());

      if (host != null) {
         buf.append(" Host:");
         buf.append(host);
      }

      buf.append(" ManTran:");
      buf.append(mTranContext.getManualCommit());

      buf.append(" ScopeID:");
      buf.append(runScopeID);

      buf.append(" RTC-hasCache:");
      buf.append(mTranContext.hasCache());

      if (currentState == STATE_COMPLETE) {
         buf.append(" CO-hasCache:");
         buf.append(cacheInUse);
      }

      return buf.toString();
   }

   private void traceLog(String trace, String bsfn, String host) {
      if (sE1Logger.isDebug()) {
         sE1Logger.debug(23, constructLog(trace, bsfn, host), null, null, null);
      }
   }

   private void log(String trace, String bsfn, String host) {
      sE1Logger.warn(23, constructLog(trace, bsfn, host), null, null, null);
   }

   /**
    * Returns the useJavaBsfnService.
    * 
    * @return boolean
    */
   public boolean isUseJavaBsfnService() {
      return mUseJavaBsfnService;
   }

   /**
    * Allows the caller to use the Java business function service when the
    * business function is configured to run locally. The default is true.
    * 
    * @param useJavaBsfnService
    *           The useJavaBsfnService to set.
    * @see com.brivoza.system.kernel.CallObject#setForceJavaBsfnService(boolean)
    */
   public void setUseJavaBsfnService(boolean useJavaBsfnService) {
      mUseJavaBsfnService = useJavaBsfnService;
   }

   /**
    * Returns the forceJavaBsfnService.
    * 
    * @return boolean
    */
   public boolean isForceJavaBsfnService() {
      return mForceJavaBsfnService;
   }

   /**
    * Allows the caller to force the use of the Java business function service.
    * If this is true, the caller is required to modify the local-logic.cat
    * catalog. The default is false.
    * 
    * @param forceJavaBsfnService
    *           The forceJavaBsfnService to set.
    */
   public void setForceJavaBsfnService(boolean forceJavaBsfnService) {
      mForceJavaBsfnService = forceJavaBsfnService;
   }

   private SpecMap getSpecMap() throws CallObjectException {
      // Built on first use and kept; a map given through setSpecMap is used as is. Building needs
      // both the signon session and the user session, and a database exception is wrapped in a
      // CallObjectException.
      if (mSpecMap == null) {
         try {
            Session signonSession = mUserEnv.getSignonSession();
            IUserSession userSession;

            if (signonSession == null) {
               StringBuffer buffer = new StringBuffer(80);
               buffer.append("CallObject.getSpecMap(): ");

               buffer.append("Can't create spec map, signonSession is null");

               sE1Logger.severe(23, buffer.toString(), null, null, null);

               throw new CallObjectException(buffer.toString());
            }

            userSession = mUserEnv.getSessionHandle();
            if (userSession == null) {
               StringBuffer buffer = new StringBuffer(80);
               buffer.append("CallObject.getSpecMap(): ");

               buffer.append("Can't create spec map, userSession is null");

               sE1Logger.severe(23, buffer.toString(), null, null, null);

               throw new CallObjectException(buffer.toString());
            }

            mSpecMap = new SerializedSpecMap(signonSession, userSession.getSpecDBAccess(), JDBBootstrapCaches.getBootstrapSpecCache());
         } catch (JDBException e) {
            throw new CallObjectException(e, "failed to create spec map");
         }
      }
      return mSpecMap;
   }

   public static String getStateString(int state) {
      // Returns "Unknown" for values outside the state constants.
      switch (state) {
         case (STATE_NOT_EXECUTED):
            return "Not Executed";

         case (STATE_GET_REMOVE_ENV):
            return "Geting Remove Env";

         case (STATE_PREPROCESS):
            return "Preprocessing";

         case (STATE_GET_SOCKET):
            return "Getting socket";

         case (STATE_EXECUTING):
            return "Executing";

         case (STATE_POSTPROCESS):
            return "Postprocessing";

         case (STATE_COMPLETE):
            return "Complete";

         default:
            return "Unknown";
      }
   }

   /**
    * hasChanged always reports true, so notifyObservers delivers without a prior setChanged call,
    * which Observable otherwise requires.
    */
   public static class COObservable extends Observable {
      /**
       * @see java.util.Observable#hasChanged()
       */
      public boolean hasChanged() {
         return true;
      }
   }
}
