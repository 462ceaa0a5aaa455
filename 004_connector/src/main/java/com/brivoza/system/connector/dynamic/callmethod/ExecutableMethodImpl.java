package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.audit.Context;
import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.behaviorcom.BehaviorComImpl;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UniqueKeyGenerator;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidConfigurationException;
import com.brivoza.system.connector.dynamic.InvalidRemoteSessionException;
import com.brivoza.system.connector.dynamic.OneworldTransaction;
import com.brivoza.system.connector.dynamic.OneworldTransactionImpl;
import com.brivoza.system.connector.dynamic.ServerFailureException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.OCMInterfaceImpl;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeNetUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * ExecutableMethodImpl is concrete class of ExecutableMethod interface, 
 * it wraps and executes a kernel CallObject.
 * </p>
 * <p>
 * ExecutableMethodImpl translates the BSFNMethod by wrapping a CallObject and provides 
 * the I/O interface for the BSFN through its ExecutionParameterSet. 
 * </p>
 * <p>
 * CallObject is the kernel object that makes the remote call. 
 * </p>
 */
public class ExecutableMethodImpl implements ExecutableMethod {
	private static final E1Logger sE1Logger = JdeLog
	.getE1Logger("com.brivoza.system.connector");

    private BehaviorCom behaviorCOM = new BehaviorComImpl("DConnector", "DConnector");
	
	// BSFN method
	private BSFNMethod bsfnMethod = null;	
	
	// Execution parameter set
	private ExecutionParameterSet exeParams = null; 

    // language codepage 
    private String language = "E";
    /**
     * Read per instance, while the static block reads the same setting once at class load; only
     * this copy chooses the debug log text.
     */
    private boolean isOCMEnable = JdeProperty.getProperty(
    		"OCM", "OCMEnabled", true);
    
    /**
     * Shared by all instances and updated without synchronization across instances, so concurrent
     * calls on different objects can lose additions; the int sum can also overflow on long runs.
     */
    private static int totalTime = 0;
    public static int getTotalTime() {
    	return totalTime;
    }
    
    /**
     * CodeBlock to install the OCM interface used by CallObject.
     * When OCM is disabled, the HAP is built from the INTEROP enterpriseServer
     * and port settings of the INI file and returned for every request.
     */
    static {
        OCMInterface ocmi=null;
    	
    	// Runs once at class load. With OCM disabled, a missing host or a port of 0 throws here,
    	// which fails class initialization for every later use.
    	if ( JdeProperty.getProperty("OCM", "OCMEnabled", true) ) {
    		ocmi = new OCMInterfaceImpl();    		
    	} else {
    		String host = JdeProperty.getProperty("INTEROP", "enterpriseServer", null);
        	// A non-numeric port value throws NumberFormatException during class initialization.
        	int port =  Integer.parseInt(JdeProperty.getProperty("INTEROP", "port", "0"));
        	
        	if ( host == null || port == 0 ) {
        		throw new InvalidConfigurationException("Hostname or portnumber is not set up in INI file");        		
        	}
        	final HAP hap = new HAP (host, port);
        	// Every request, primary or secondary, is routed to the one fixed host and port from
        	// the INI file.
        	ocmi = new OCMInterface() {
        		public HAP getHAP (UserEnv userEnv, String JMDServer_Ignored, String clientHostname_ignored) {
        			return hap;
        		}
        		public HAP getSecondaryHAP (UserEnv userEnv, String JMDServer_Ignored, String clientHostname_ignored) {
        			return hap;
        		}
        	};
    	}
    	CallObject.installOCM(ocmi);
    }


    private AuditInfo mAuditInfo = null;
	private Context auditContext = null;
	private String auditAppId = "INTEROP";

    /**
     * Construct the object
     * 
     * @param method
     *            The BSFN method to execute
     */
    public ExecutableMethodImpl(BSFNMethod method) {
		this.mAuditInfo = new AuditInfo();
		// The audit context starts with the "INTEROP" application ID until setApplicationID
		// replaces its object name.
		String appID =  auditAppId;
		this.auditContext = new Context(appID, "", "", "");
        this.bsfnMethod = method;
        this.exeParams = new ExecutionParameterSet(this.bsfnMethod);
            
        // handling setting from .ini file
        getProperties();
    }
    
    
    public void setValue(String name, Object value) {
        this.exeParams.setValue(name, value);
    }

    public void setValues(Map values) {
        this.exeParams.setValues(values);
    }
    
    public Map getValues() {
        return this.exeParams.getValues( );
    }
    
    public Map getValueStrings() {
        return this.exeParams.getValueStrings( );
    }
    
    public String getValueString(String name) {
        return this.exeParams.getValueString(name);
    }
    
    public Object getValue(String name) {
       return this.exeParams.getValue(name);
    }
    
    public void resetValues() {
     this.exeParams.resetValues( );
    }
    

    public BSFNMethod getBSFNMethod() {
        return this.bsfnMethod;
    }

    /**
     * Execute a BSFN through a user session
     * 
     * @param jdeSessionId
     *            The cookie Id linked to this user session
     * @return The CallObjectErrorList returned by the BSFN call
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public synchronized CallObjectErrorList executeBSFN(int jdeSessionId)
            throws ServerFailureException {
        // get user session using its ID
        UserSession userSession = Connector.getInstance().getUserSession(jdeSessionId);

        // execute in default transaction
        return (doExecute(userSession.getDefaultRemoteTranContext(), userSession));
    }

    /**
     * Execute a BSFN through a user session, return warnings only
     * 
     * @param jdeSessionId
     *            The cookie Id linked to this user session
     * @return A list of BSFN returned warning messages. Note: The execution
     *         errors that the BSFN returned are obtained by calling
     *         getErrorList() on the thrown BSFNExecutionException
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    public synchronized BSFNExecutionWarning execute(int jdeSessionId) throws ServerFailureException {
        
        // get user session using its ID
        UserSession userSession = Connector.getInstance().getUserSession(jdeSessionId);
        
        // execute in default transaction
        return (execute(userSession.getDefaultRemoteTranContext(), userSession));

    }

    /**
     * The transaction must be a OneworldTransactionImpl; any other implementation fails the cast.
     */
    public synchronized BSFNExecutionWarning execute (
            OneworldTransaction owTransaction) throws ServerFailureException {

        UserSession userSession = Connector.getInstance().getUserSession(
                ((OneworldTransactionImpl) owTransaction).getSessionID());
        return (execute(((OneworldTransactionImpl) owTransaction)
                .getRemoteTranContext(), userSession));
    }

    public synchronized CallObjectErrorList executeBSFN (
            OneworldTransaction owTransaction) throws ServerFailureException {

        UserSession userSession = Connector.getInstance().getUserSession(
                ((OneworldTransactionImpl) owTransaction).getSessionID());
        return (doExecute(((OneworldTransactionImpl) owTransaction)
                .getRemoteTranContext(), userSession));
    }
    
    public void setCodePage( String codepage ) {
    	// Only these five code pages change the language; any other value keeps the previous one.
    	// A null code page throws.
    	if ( codepage.equals ("1252") ) {
    		this.language = "E";
    	} else if (codepage.equals("932") ) {
    		this.language = "J";
    	} else if (codepage.equals("936") ) {
    		this.language = "CS";
    	} else if (codepage.equals("950")) {
    		this.language = "CT";
    	} else if (codepage.equals("949")) {
    		this.language = "KO";
    	}
    }

    
    public void setBehaviorCom( BehaviorCom behaviorCOM ) {
        this.behaviorCOM = behaviorCOM;
    }
    
    public BehaviorCom getBehaviorCom( ) {
    	return this.behaviorCOM;
    }
    
	 
    /**
	 * Runs the BSFN through a kernel CallObject.
	 * 
	 * @param remoteTranContext
	 * @param userSession
	 * @return The CallObjectErrorList returned by the BSFN call
	 * @exception ServerFailureException
	 */
	private CallObjectErrorList doExecute (RemoteTranContext remoteTranContext,
		UserSession userSession) throws ServerFailureException {

		UserEnv userEnv = userSession.getUserEnv();

		RemoteTranContext remoteTranContextM = remoteTranContext;
		BehaviorCom behaviorComM = this.behaviorCOM;		
		String functionNameM = this.bsfnMethod.getName();
		String stringNameM = "";      
		String moduleNameM = this.bsfnMethod.getModuleName();		
		ExecutionParameterSet parametersM = this.exeParams;
		RemoteTranContext nonColContext = userSession.getDefaultRemoteTranContext();		
		
		// collect the unset input parameters
		List unsetList = this.exeParams.checkUnsetParameter();
		if ( !unsetList.isEmpty() ) {
			StringBuffer unsetValue = new StringBuffer();
			Iterator iterator = unsetList.iterator();
			while ( iterator.hasNext() ) {
			  unsetValue.append (iterator.next().toString() )
			  .append(";");
			}
			
		}

		CallObjectErrorList errorList = null;
        try {
        	// The user name is written into the shared BehaviorCom, so a BehaviorCom passed to
        	// several methods carries the last caller's user.
        	behaviorComM.setUserName(userSession.getUserName());
            CallObject callObject = new CallObject(userEnv,
                    remoteTranContextM, behaviorComM,
                    functionNameM, stringNameM, moduleNameM, parametersM,
                    nonColContext);
            callObject.setCodePage(language);
            if ( isOCMEnable == false ) {
            	if (sE1Logger.isDebug()) {
            		StringBuffer msg = new StringBuffer (286);
                	msg.append ("OCM disable:");
                	msg.append ("prepare to call BSFN method ").append(moduleNameM).append(".").append(functionNameM);
                	msg.append (" on host: ").append(userSession.getHost());
                	msg.append (" port:").append(userSession.getPort());
                	sE1Logger.debug (13, msg.toString(), null, null, null);
            	}
            }
            
            else 
            {  
            	if (sE1Logger.isDebug())
            		sE1Logger.debug (13, "OCM enable", null, null, null);
            }

			long startTime = System.currentTimeMillis();
			// Resolved values are stored back into the fields, so later calls reuse the first
			// workstation name and IP instead of resolving again.
			if(wNameStr == null || wNameStr.equals("")){
				wNameStr = JdeNetUtil.getHostName();
			}
			mAuditInfo.setWorkstationName(wNameStr);
			if(ipAddr == null || ipAddr.equals("")){
				try {
				ipAddr = InetAddress.getByName(JdeNetUtil.getHostName()).getHostAddress();
				} catch (UnknownHostException uh) {
				// Falls back to the current field value, which here is null or empty.
				ipAddr = getIPAddress();
				}
			}
			mAuditInfo.setIPAddress(ipAddr);
			// The GUID is generated before the call so that it is set on the
			// audit info sent to the server.
			if(guidstr == null || guidstr.equals("")){
			  try {
				guidstr = generateGUID();
			  } catch (Exception e) {
				// rethrow the exception so it can get handled by the caller
				sE1Logger.debug (13, "Problem occured while genrating GUID.", null, null, null);
				throw new Exception (e);
			  }
			}
			mAuditInfo.setGUID(getGUID());	
			
			mAuditInfo.setContext(getAuditContext());
			
			callObject.setAuditInfo(mAuditInfo);
            errorList = callObject.execute();
            
            long endTime = System.currentTimeMillis();
            int timeDiff = (int) (endTime - startTime);
            // Elapsed time covers audit setup and the remote call, truncated to int milliseconds.
            totalTime = totalTime + timeDiff;
            
            sE1Logger.debug (13, "GUID: "+guidstr+" Application ID: "+ getApplicationID() +" Workstation: "+ wNameStr + " IPAddress: " + ipAddr , null, null, null);
            if (sE1Logger.isDebug()) {
            	StringBuffer msg = new StringBuffer (286);
            	msg.append ("Call BSFN method ").append(moduleNameM).append(".").append(functionNameM);
            	msg.append (" completed");
            	sE1Logger.debug (13, msg.toString(), null, null, null);
            }
	    } catch (CallObjectException ce ) {
	    	// Error code 1008 is reported as an invalid remote session; every other
	    	// CallObjectException becomes a ServerFailureException.
	    	if ( ce.getErrorCode () == 1008) {
	    		throw new InvalidRemoteSessionException("Fail to execute BSFNMethod " + ce.toString(), ce);
	    	} else {
	    		throw new ServerFailureException("Fail to execute BSFNMethod " + ce.toString(), ce);
	    	}
        } catch ( Exception e) {
            throw new ServerFailureException("Exception:" + e.toString(), e);  
        }
		// Returned as received from CallObject; BSFN errors inside it do not throw here.
		return errorList;
	}

    /**
     * Do execution.
     * 
     * @param remoteTranContext
     * @param userSession
     * @return warning messages
     * @exception com.brivoza.system.connector.dynamic.ServerFailureException
     */
    private synchronized BSFNExecutionWarning  execute(
            RemoteTranContext remoteTranContext, UserSession userSession) throws ServerFailureException {
        
        String functionName = this.bsfnMethod.getName();
        String moduleName = this.bsfnMethod.getModuleName();
        // A null error list from doExecute would fail in BSFNErrorHandler, which calls hasError on
        // it.
        CallObjectErrorList errorList = doExecute (remoteTranContext, userSession);
        BSFNErrorHandler errorHandler = new BSFNErrorHandler(
                moduleName + "." + functionName, errorList);
        
        // if there are error messages, throw an exception
        if (errorHandler.hasErrors()) {
            
            // Errors take priority: warnings present alongside errors are dropped and only the
            // error messages are carried by the exception.
            throw new BSFNExecutionException("BSFN " + moduleName + "."
                    + functionName + " execution fail", errorHandler.getErrorList() );
        
        // no error. Check warnings
        } else {
            // Returns null, not an empty warning object, when there are neither errors nor
            // warnings.
            BSFNExecutionWarning warningMsgs = null;
            if ( errorHandler.hasWarnings() ) {
                warningMsgs = new BSFNExecutionWarning( errorHandler.getWarningList() );
            }
            return warningMsgs;
        }
    }
    
    
    private void getProperties() {
        String codePage = JdeProperty.getProperty("SERVER",
                "codePage", "1252");
        setCodePage( codePage );
        
    }


	private String generateGUID() throws Exception {
		try{
		final String X509_UNIQUE_ID_KEY = "OW WITHOUT GUID";
		
		  // Also stores the new GUID in the field, so the caller's assignment and getGUID see the
		  // same value.
		  guidstr = UniqueKeyGenerator.getNextGuid();
		} catch (Exception e) {
	  	  throw e;
      }
	  return guidstr;
	}
	
	public String getApplicationID() {
		return this.auditAppId;
	}
	
	public void setApplicationID(String appID){
		// Null or empty IDs are ignored, keeping the current application ID.
		if(appID != null && !appID.equals(""))
		{
			this.auditContext.setObjectName(appID);
			this.auditAppId = appID;
		}
	}
	
	private Context getAuditContext(){
		return this.auditContext;
	}


	private String guidstr = ""; 
	public void setGUID(String guid) {
	  this.guidstr = guid;
	}
	
	public String getGUID() {
      return this.guidstr;
	}
		
	private String wNameStr = ""; 
	/**
	* Workstation name for the audit info; resolved from the local host name when empty.
	*/
	public void setWorkstationName(String wName) {
	  this.wNameStr = wName;
	}
	
	public String getWorkstationName() {
      return this.wNameStr;
	}
	
	private String ipAddr = ""; 
	/**
	* IP address for the audit info; resolved from the local host name when empty.
	*/
	public void setIPAddress(String ipAddress) {
	  this.ipAddr = ipAddress;
	}
	
	public String getIPAddress() {
  	  return this.ipAddr;
	}
}
