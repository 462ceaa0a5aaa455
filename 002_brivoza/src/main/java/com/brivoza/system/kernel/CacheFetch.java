/*
 * Fetches a named bulk tree cache from a server and inflates its rows into a caller-supplied
 * Vector. The no-argument execute() walks the user's configured remote environments in order and
 * calls execute(HAP) for each one. execute(HAP) obtains an environment and passes it to
 * execute(RemoteEnv), which times executeRequest(). executeRequest() builds the request through
 * buildMsg() and createBehaviorCom(), sends it and decodes the reply. The outcome comes back as a
 * string that execute() turns into a small numeric code or an exception, and a failed pass is
 * retried once when the transaction allows it; currentState and completionState record progress
 * for the getters and the state-string helpers.
 */
package com.brivoza.system.kernel;

import com.brivoza.base.behaviorcom.BehaviorCom;
import com.brivoza.base.behaviorcom.BehaviorComImpl;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.IntegerPool;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeError;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

public class CacheFetch
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(
			CacheFetch.class.getName());

	//call object id for cache fetch
	private static final int CACHEFETCH = 921;	
	
	//state of this object, 
	public static final int STATE_NOT_EXECUTED = 0;
	/**
	 * execute(HAP) and executeRequest() move currentState through these values in order, and
	 * execute(RemoteEnv) sets STATE_COMPLETE in a finally block whether or not the request failed.
	 */
	public static final int STATE_GET_REMOVE_ENV = 1;
	public static final int STATE_PREPROCESS = 2;
	public static final int STATE_GET_SOCKET = 3;
	public static final int STATE_EXECUTING = 4;
	public static final int STATE_POSTPROCESS = 5;
	public static final int STATE_COMPLETE = 6;

	//final state
	public static final int COMPLETE_NOT_EXECUTED_YET = 0;
	/**
	 * completionState becomes COMPLETE_ENV_ERR when no environment can be obtained, and
	 * COMPLETE_SYS_ERR when the request throws a system exception.
	 */
	public static final int COMPLETE_NO_ERR = 1;
	public static final int COMPLETE_ENV_ERR = 2;
	public static final int COMPLETE_TIMEOUT_ERR = 3;
	public static final int COMPLETE_SYS_ERR = 4;
	public static final int COMPLETE_APP_ERR = 5;
	/**
	 * Number of passes over the server list in execute(); the second pass runs only if canRetry()
	 * allows it.
	 */
	private static final int MAX_TRIES = 2;
	
	//thread sleep time in milliseconds when retrying a bulk fetch against alternate servers
	private static final int CLUSTER_RETRY_INTERVAL = JdeProperty.getProperty("JDENET", "ClusterRetryInterval", 60000);
	
	UserEnv userEnv;
	RemoteTranContext tranContext;

	RemoteTranContext autoTranContext;

	BehaviorCom behaviorCom;// behavior com handle
	
	/**
	 * These five values are sent as packets 4 through 8 of the request built by buildMsg().
	 */
	String cacheName;
	String DSName;
	int parentValue;
	int nodeValue;
	int nodeDescription;
	
	/**
	 * Result strings compared in execute(): BLT_SUCCESS is produced by executeRequest() itself,
	 * while the other two must match the error description text the server returns.
	 */
	private String BLT_SUCCESS = "BLT_SUCCESS";
	private String BTL_JDECACHENOTFOUND = "BTLJDECacheNotFound";
	private String BTL_EMPTYJDECACHE = "BTLEmptyJDECacheFound";
	
	/**
	 * Numeric outcomes that execute() stores in btlErrorCode and returns.
	 */
	private static final byte BTL_CACHESUCCESS = 0;
	private static final byte BTL_EMPTYCACHE = 2;
	private static final byte BTL_CACHENOTFOUND = 3;
	private static final byte BTL_CACHEFAILED = 5;

	/**
	 * Kept across loop iterations and calls; if the server list is empty, the for loop in
	 * execute() does not run and this value is returned unchanged.
	 */
	private int btlErrorCode = BTL_CACHESUCCESS;
	
	/**
	 * First byte of reply packet 0, read in executeRequest(); 0x00 means cache data follows.
	 */
	byte returnCode = 0x00;
	/**
	 * Filled by CacheFetchData.inflate() on success; nodeValueTypes goes to the same constructor.
	 */
	Vector results;
	int[] nodeValueTypes;

	/**
	 * Passed to MsgHandler.executeCallObject() as the wait limit; starts at
	 * JdeUtil.getDefaultTimeout().
	 */
	long timeout;

	/**
	 * Stamped with System.currentTimeMillis() in execute(RemoteEnv); endExecuteTime stays 0 until
	 * the first request finishes, which getExecuteTime() reports as -1.
	 */
	long startExecuteTime;
	long endExecuteTime;
	
	int currentState;
	int completionState;
	
	/**
	 * Set from the HAP on each execute(HAP) call, so they reflect the last server tried; kernelPID
	 * comes from the built request message.
	 */
	String hostname;
	int port;
	int kernelPID;
	
	/**
	 * Not reset by execute(), so a second call on the same instance starts with the count the
	 * first call left behind.
	 */
	int retryCount;
	boolean cacheInUse;
	boolean serverRemapped;
	
	String codePage;
	
	public CacheFetch(UserEnv userEnv, RemoteTranContext tranContext,
			BehaviorCom behaviorCom, String cacheName, String DSName, int parentValue,
			int nodeValue, int nodeDescription, Vector results, int[] nodeValueTypes,
			RemoteTranContext autoTranContext ) {
		this.userEnv = userEnv;
		this.tranContext = tranContext;
		this.cacheName = cacheName;
		this.DSName = DSName;
		this.parentValue = parentValue;
		this.nodeValue = nodeValue;
		this.nodeDescription = nodeDescription;
		this.results = results;
		this.nodeValueTypes = nodeValueTypes;
		this.autoTranContext = autoTranContext;

		// A null behaviorCom is replaced by one built from the transaction's app name and the user
		// name, so tranContext and userEnv must be non-null here.
		if (behaviorCom == null)
			this.behaviorCom = new BehaviorComImpl(tranContext.getAppName(), userEnv.getUserName());
		else
			this.behaviorCom = behaviorCom;

		this.timeout = JdeUtil.getDefaultTimeout();

		// Default code page until setCodePage() is called; it is passed to getRemoteEnv() for
		// every server.
		this.codePage = "1252";
	}

	/**
	 * Set code page for this BSFN call;
	 * <p>
	 * 
	 * @param codePage (decimal, not hex)
	 */
	public void setCodePage(String codePage)
	{
		this.codePage = JdeUtil.getCodePage(codePage);
	}

	/**
	 * Get the Code Page currently be used.
	 * <p>
	 * @returns the code page currently being used (decimal, not hex)
	 *
	 */
	public String getCodePage()
	{
		return this.codePage;
	}

	public int getCurrentState() {
		return currentState;
	}

	public int getCompletionState() {
		return completionState;
	}

	public long getStartExecuteTime() {
		return startExecuteTime;
	}

	public long getEndExecuteTime() {
		return endExecuteTime;
	}

	/**
	 * Example: a start of 1000 and an end of 1250 give 250 ms; -1 means no request has finished on
	 * this instance yet.
	 */
	public long getExecuteTime() {
		if (endExecuteTime == 0)
			return -1;
		
		return endExecuteTime - startExecuteTime;
	}

	public String getCompletionStateString() {
		return getCompletionStateString(completionState);
	}

	public String getCurrentStateString() {
		return getStateString(currentState);
	}

	public String getHostname() {
		// Returns an empty string before execute(HAP) has run.
		if (hostname == null)
			return "";
		else
			return hostname;
	}

	public int getPort() {
		return port;
	}

	public int getKernelPID() {
		return kernelPID;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public BehaviorCom getBehaviorCom() {
		return behaviorCom;
	}

	public UserEnv getUserEnv() {
		return userEnv;
	}

	public RemoteTranContext getTranContext() {
		return tranContext;
	}
	
	/**
	 * Tries the fetch up to MAX_TRIES (2) passes over the configured servers. Returns
	 * BTL_CACHESUCCESS (0) or BTL_EMPTYCACHE (2) from the first server that has the cache; if
	 * every server reports cache-not-found, the loop ends and BTL_CACHENOTFOUND (3) is returned.
	 */
	public int execute() throws CallObjectException {
		HAP hap = null;
		boolean trying = true;
		// Chooses between freeRemoteEnv and freeRemoteEnvLocal on retry; certain system error
		// codes switch it to the local variant.
		boolean remoteEnv = true;
		// Last exception caught in a pass; it is rethrown after the loop if no pass succeeded.
		CallObjectException caughtException = null;
		while (trying && retryCount < MAX_TRIES) {
			// Runs only before the second pass: a transaction with manual commit or an existing
			// cache stops the retry with system error 1008.
			if (trying && retryCount > 0)
			{
				if (!canRetry()) {
					throw errorLog(new CallObjectSystemException(1008));
				}
				if (hap != null)
				{
					if (remoteEnv)
					{
						userEnv.freeRemoteEnv(hap);
					}
					else
					{
						userEnv.freeRemoteEnvLocal(hap);						
					}
				}
				// For a clustered host the retry waits CLUSTER_RETRY_INTERVAL ms, 60000 by
				// default, read from the JDENET ClusterRetryInterval property; an interrupt is
				// logged and the retry goes ahead.
				if (hap != null && hap.isClustered()) {
					StringBuffer buf = new StringBuffer(286);
					buf.append("Bulk Tree Cache Fetch failed, performing cluster retry: ");
					buf.append(cacheName).append(":").append(hap.getHost());
					sE1Logger.severe(3, buf.toString(), null, null, null);
					try
					{
						Thread.sleep(CLUSTER_RETRY_INTERVAL);
					}
					catch(InterruptedException e)
					{
						// A Cluster retry should not terminate abnormly, if it does log a severe
						sE1Logger.severe(3, "CacheFetch Cluster Retry Error: ", null, null, e);
					}
				}
				else if (sE1Logger.isDebug()) {
					StringBuffer buf = new StringBuffer(286);
					buf.append("Bulk Tree Cache Fetch failed, performing automatic retry");
					buf.append(cacheName).append(":").append(hap != null ? hap.getHost() : "");
					sE1Logger.debug(3, buf.toString(), null, null, null);
				}
			}
					
			try
			{
				//connect to all configured servers in order until we 
				//find one that has the cache needed for the bulk fetch
				RemoteEnv[] remoteEnvs = getTranContext().getUserEnv().getRemoteEnvs();
				
				for (int i = 0; i < remoteEnvs.length; i++)
				{
					String serverName = remoteEnvs[i].getHost();
					int port = remoteEnvs[i].getPort();
					
					// execute(HAP) returns BLT_SUCCESS or the server's error text; a system
					// exception here lands in the catch below, and the remaining servers in this
					// pass are skipped.
					String result = execute(new HAP(serverName, port));
					//try the next server if this one does not have the cache
			
					if (result.equals(BTL_JDECACHENOTFOUND))
					{
						btlErrorCode = BTL_CACHENOTFOUND;
						continue;
					}
					//break early if cache is empty
					else if(result.equals(BTL_EMPTYJDECACHE)){
						trying = false;
						btlErrorCode = BTL_EMPTYCACHE;
						break;
					}
					else if (result.equals(BLT_SUCCESS))
					{
						trying = false;
						btlErrorCode = BTL_CACHESUCCESS;
						break;
					}
					else
					{
						// Any other description counts as a failure; the CallObjectException is
						// caught below and uses up one pass.
						trying = true;
						throw new CallObjectException(
							"Bulk Tree Cache Fetch Failed" + " Error Code: " + result + " Cache Name: " + cacheName );
					}
				}
				
				// Reached after a break or after every server reported not found; an empty server
				// list returns whatever btlErrorCode already held.
				return btlErrorCode;
			}
			catch (CallObjectSystemException e) {
				caughtException = e;
				
				int errorCode = e.getErrorCode();
				if (errorCode == 97 || 
					errorCode == 98 ||
					errorCode == 1006)
				{
					// For these errors we do not want any automatic failover.
					throw e;
				}
				else if (errorCode == 1015 ||
					  errorCode == 1002 || 
					  errorCode == 1017)
				{
					// After these codes the next pass frees hap with freeRemoteEnvLocal instead of
					// freeRemoteEnv, and the pass is still retried.
					remoteEnv = false;
				}
			}
			catch (CallObjectException e)
			{
				caughtException = e;
			}
			// Every failed pass counts, whether the exception was a system one or an application
			// one.
			retryCount++;
		}
	        
		// With MAX_TRIES at 2 this is reached after two failed passes; if the host still answers
		// canConnect(), a server-side error is thrown instead of the caught exception.
		if (trying && retryCount == MAX_TRIES )
		{
			if (hap != null && hap.isClustered()) {
				StringBuffer buf = new StringBuffer(286);
			
				buf.append("CacheFetch cluster retry failed: ");
				buf.append(cacheName).append(":").append(hap.getHost());
				sE1Logger.severe(3, buf.toString(), null, null, null);
			}
			if ( hap != null && canConnect(hap) )
	        {
				throw errorLog(new CallObjectSystemException(
					"Some CacheFetch problem on server. Failover will not occur"));
			}
		}
		
		// Rethrows the last failure when neither pass succeeded.
		if (trying)
			throw caughtException;
	        
	    return returnCode;
	}
	
	/**
	 * This method is called in the failover case. It returns 
	 * true if the server for the provided hap is running. Otherwise it returns false.
	 */
	private boolean canConnect(HAP hap)
	{
		if (sE1Logger.isDebug()) {
			StringBuffer buf = new StringBuffer(286);
			buf.append("Server Check: Checking if server ").append(hap.getHost()).append(" is OK." );
			sE1Logger.debug(3, buf.toString(), null, null, null);
		}
		
		try
		{
			// The whole test is whether getRemoteEnv() succeeds; any CallObjectException counts as
			// the server being down.
			userEnv.getRemoteEnv(hap.getHost(), hap.getPort(), codePage);
		}
		catch (CallObjectException e)
		{
			if (sE1Logger.isDebug()) {
				StringBuffer buf = new StringBuffer(286);
				buf.append("Server Check: Server ").append(hap.getHost()).append(" is NOT OK!!" );
				sE1Logger.debug(3, buf.toString(), null, null, e);
			}
			
			return false;
		}
		
		if (sE1Logger.isDebug()) {
			StringBuffer buf = new StringBuffer(286);
			buf.append("Server Check: Server ").append(hap.getHost()).append(" is OK." );
			sE1Logger.debug(3, buf.toString(), null, null, null);
		}
		
		return true;
	}
	
	/**
	 * Returns false when the transaction uses manual commit or already has a cache; execute()
	 * turns that into system error 1008.
	 */
	private boolean canRetry()
	{
		if (tranContext.getManualCommit() || tranContext.hasCache())
		{
			return false;
		}
		return true;
	}
			
	/**
	 * Records the server for getHostname() and getPort(), then obtains an environment and runs the
	 * request on it; the returned string is BLT_SUCCESS or the server's error description.
	 */
	public String execute(HAP hap) throws CallObjectException {
		String bsfnRequestResultCode ;
		hostname = hap.getHost();
		port = hap.getPort();
		RemoteEnv remoteEnv = null;

		// A host named LOCAL, in any letter case, is rejected with a CallObjectException, which
		// execute() treats as a retryable failure.
		if(hostname.equalsIgnoreCase("LOCAL"))
		{
			String fatalErrorMessage = "The cache is configured to run LOCAL. LOCAL is not supported.";
			errorLog(fatalErrorMessage);
			errorLog("Change OCM setting to run module on a server");
			throw new CallObjectException(fatalErrorMessage);
		}

		//grab an environment
		try {
			currentState = STATE_GET_REMOVE_ENV;
			remoteEnv = userEnv.getRemoteEnv(hostname, port, codePage);
		} catch (CallObjectSystemException e) {
			completionState = COMPLETE_ENV_ERR;
			currentState = STATE_COMPLETE;
			errorLog("execute of cache fetch [" + cacheName + "] failed! Unable to obtain an environment on "
					+ hostname + ":" + port);
			throw e;
		}
		
		bsfnRequestResultCode = execute(remoteEnv);
		return ( bsfnRequestResultCode ) ;
	}	

	/**
	 * Execute this CallObject on the given RemoteEnv and wait for the response.
	 * 
	 * @throws CallObjectException
	 * @throws CallObjectTimeoutException
	 * @throws CallObjectSystemException
	 */
	public String execute(RemoteEnv remoteEnv) throws CallObjectException {
		String bsfnRequestResultCode = null ;
		
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(3, "Starting Bulk Load Tree cacheFetch" + cacheName ,null, null, null);
		}
		
		startExecuteTime = System.currentTimeMillis();

		try {
			bsfnRequestResultCode = executeRequest(results, remoteEnv);
		} catch (CallObjectSystemException e) {
			// completionState is changed here only for system exceptions; other exceptions pass
			// through and leave it as it was.
			completionState = COMPLETE_SYS_ERR;
			throw e;
		} finally {			
			currentState = STATE_COMPLETE;
			endExecuteTime = System.currentTimeMillis();
			long elapsedTime = endExecuteTime - startExecuteTime;
									
			if (sE1Logger.isDebug())
			{
				StringBuffer buf = new StringBuffer(286);
				buf.append("complete in ").append(elapsedTime).append("ms");
				sE1Logger.debug(3, buf.toString(), null, cacheName, null);
			}
		}

		return (bsfnRequestResultCode );
	}

	/**
	 * Sends the request and decodes the reply by its first byte: 0x00 inflates the cache into
	 * results and yields BLT_SUCCESS, and every other code yields the text from packet 1 for
	 * execute() to interpret.
	 */
	private String executeRequest(Vector results, RemoteEnv env) throws CallObjectException {
		String bsfnRequestResultCode ;
		currentState = STATE_PREPROCESS;

		JdeMsg accocMsg = buildMsg(env, cacheName);

		// Taken from the request message before it is sent, and exposed through getKernelPID().
		kernelPID = accocMsg.getKernelPID();

		try {
			currentState = STATE_EXECUTING;
			// Blocks until the reply arrives or timeout elapses; the reply packets are then read
			// from accocMsg itself.
			MsgHandler.executeCallObject(env, accocMsg, timeout);
		} catch (CallObjectSystemException e) {
			// System exceptions are logged with the cache name and rethrown.
			throw errorLog(e, cacheName);
		}

		currentState = STATE_POSTPROCESS;

		// All numeric and text fields of the reply are decoded as UTF-16LE.
		String unicode = "UTF-16LE";
		
		if(sE1Logger.isDebug())
		{
			StringBuffer buf = new StringBuffer(32+unicode.length());
			buf.append("CacheFetch inflating: Encoding ").append(unicode);
			sE1Logger.debug(3, buf.toString(),null, null, null );
		}

		try {

			// packet 0 holds the return code
			JdeNetInputStream in = new JdeNetInputStream(((JdeDataPacket) accocMsg.getPacket(0)).getData(),unicode);

			returnCode = in.readByte();

			in.close();

			// Terminate... improper error packet received;
			if (  returnCode  == (byte) 0x03 ) {
				// Packet 1 holds the error text, which becomes the result string; for a missing
				// cache, execute() matches it against BTL_JDECACHENOTFOUND.
				String errorDescription = ((JdeUnicodePacket) accocMsg.getPacket(1)).getString();

				StringBuffer buf = new StringBuffer(286);
				buf.append("Bulk Tree Cache Fetch received error code: ").append(returnCode).append(" Error Description: ").append(errorDescription);					
				sE1Logger.severe(7, buf.toString(), null, null, null );
					
				bsfnRequestResultCode =errorDescription;
				
				return bsfnRequestResultCode;
			}

			// Handled like 0x03: the description from packet 1 is logged and returned.
			if(returnCode == (byte) 0x02) {
					
			String errorDescription = ((JdeUnicodePacket) accocMsg.getPacket(1)).getString();

				CacheFetchData cacheFetchData = new CacheFetchData((String) null, 0, results, nodeValueTypes);

				StringBuffer buf = new StringBuffer(286);
				buf.append("Bulk Tree Cache Fetch received error code: ").append(returnCode).append(" Error Description: ").append(errorDescription);					
				sE1Logger.severe(7, buf.toString(), null, null, null );
					
				
				bsfnRequestResultCode = errorDescription;
				return bsfnRequestResultCode;
			}
				
			if (returnCode==(byte) 0x00)  // Read Cache line count if success
			{
				
				in = new JdeNetInputStream(((JdeDataPacket) accocMsg.getPacket(1)).getData(),unicode);
				// Reply layout on success: packet 1 holds the line count, packet 2 the cache data
				// and packet 3 a file path string, and all three are handed to CacheFetchData.
				int lineCount = in.readInt();
				in.close();
				
				// Get Packet sequence
				
				JdeNetInputStream cacheDataInputStream = new JdeNetInputStream(((JdeDataPacket) accocMsg.getPacket(2)).getData(),unicode);
				String cacheFilepath = ((JdeUnicodePacket) accocMsg.getPacket(3)).getString();
				in.close();				
				CacheFetchData cacheFetchData = new CacheFetchData(cacheFilepath, lineCount, results, nodeValueTypes);
				
				// Inflation reads the stream from packet 2 and appends to results; an IOException
				// here is caught below.
				cacheFetchData.inflate(cacheDataInputStream);
				
				if (sE1Logger.isDebug()) {
						sE1Logger.debug(7, "Bulk Tree Cache received return code: " + returnCode, null, null, null);
				}
			
				bsfnRequestResultCode = BLT_SUCCESS;
				return bsfnRequestResultCode;
			}
			else{

				// Unlisted return codes are logged and return their packet 1 text, which execute()
				// turns into a CallObjectException unless it matches one of the marker strings.
				String errorDescription = ((JdeUnicodePacket) accocMsg.getPacket(1)).getString();
				StringBuffer buf = new StringBuffer(286);
				buf.append("Bulk Tree Cache Fetch received error code: ").append(returnCode).append(" Error Description: ").append(errorDescription);					
				sE1Logger.severe(7, buf.toString(), null, null, null );
								
				bsfnRequestResultCode= errorDescription;
				return bsfnRequestResultCode;
            }	
					
		} catch (IOException e) {
				// Wrapped as a plain CallObjectException, so execute() counts it as a failed pass
				// rather than stopping at once.
				sE1Logger.severe(3, "trying to inflate cacheFetch data" , null, null, e);
				throw errorLog(new CallObjectException(e, "Unable to inflate cache Fetch data:" + cacheName ));
		}
	}

	/**
	 * Builds the request with packets in a fixed order: environment handle, user handle, a
	 * one-byte DB flag, behavior data, cache name, data source name, then parentValue, nodeValue
	 * and nodeDescription as UTF-16LE ints.
	 */
	JdeMsg buildMsg(RemoteEnv env, String cacheName) throws CallObjectException {
		JdeMsg accocMsg = null;
		RemoteUser remoteUser = tranContext.getRemoteUser(env);//per BOB and per server
		accocMsg = new JdeMsg(env.getMsg(), CACHEFETCH  /* call object hdr */, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0 /* set to pos */);
		
		//add data packet 0
		byte[] data = remoteUser.getEnv().getHandle();
		// A null environment handle or user handle stops the build with a CallObjectException
		// before anything is sent.
		if (data == null)
			throw errorLog(new CallObjectException("Remote environment handle is null for CacheFetch  " + cacheName));
		accocMsg.addData(data);

		//add data packet 1
		data = null;
		data = remoteUser.getHandle();
		if (data == null)
			throw errorLog(new CallObjectException("Remote user handle is null for CacheFetch " + cacheName));

		accocMsg.addData(data);

		//add data packet 2
		byte fetchDB = 1;

		accocMsg.addData(new byte[] { fetchDB }); // Send Server DB flag for both datatypes  

		//add data packet 3
		data = createBehaviorCom(tranContext);
		accocMsg.addData(data);

		//add data packet 4 - cache name
		accocMsg.addUnicodeData(cacheName);
		
		//add data packet 5 - data source name
		accocMsg.addUnicodeData(DSName);

		//add data packet 6 - parentValue
		IntegerPool.getInteger(parentValue);
		// An IOException while encoding the three ints is only logged, so the message is returned
		// without the packets not yet added.
		try {				
				JdeNetOutputStream osEncoded = new JdeNetOutputStream();
				osEncoded.setEncoding("UTF-16LE");
				osEncoded.writeInt(IntegerPool.getInteger(parentValue));
				accocMsg.addData(osEncoded.getBytes() );
			
			//add data packet 7 - nodeValue
			osEncoded.writeInt(IntegerPool.getInteger(nodeValue));
			accocMsg.addData(osEncoded.getBytes() );
			
			
			//add data packet 8 - nodeDescription
			osEncoded.writeInt(IntegerPool.getInteger(nodeDescription));
			accocMsg.addData(osEncoded.getBytes() );

			osEncoded.close();
		} catch (IOException e) {
			sE1Logger.severe(7, "Error occured while adding data to accocMsg during bulk tree cache fetch", null, null, e);
		}

		return accocMsg;
	}
		
	/**
	 * Serialises behaviorCom for packet 3: a 0/1 database-changed int, the BOB mode int, then user
	 * name, app name and version, each written by writeUnicodeStringPad with width 11. Changing
	 * the field order or the width changes the bytes the server receives.
	 */
	private byte[] createBehaviorCom(RemoteTranContext tranContext) throws CallObjectException {
		byte[] newData = null;
		JdeNetOutputStream out = null;
		try {
			final String encoding =  "UTF-16LE";
			out = new JdeNetOutputStream();
			out.setEncoding(encoding);			
			
			int dbChanged = 0;			
			if(behaviorCom.getDatabaseChanged()){
					dbChanged = 1;
			}
				
			out.writeInt(dbChanged);
			out.writeInt(behaviorCom.getBOBMode());
			out.writeUnicodeStringPad(behaviorCom.getUserName(), 11);
			out.writeUnicodeStringPad(behaviorCom.getAppName(), 11);    
			out.writeUnicodeStringPad(behaviorCom.getVersion(), 11);
	
			out.flush();
			newData = out.getBytes();
		} catch (IOException e) {
			throw errorLog(new CallObjectException(e, "Fatal Internal CallObject error: Unable to create behavior com"));
		} 

		return newData;
	}

	
	/**
	 * Each overload logs the message and returns the same exception, so callers can write throw
	 * errorLog(...).
	 */
	private JdeError errorLog(JdeError e) {
		errorLog(e.getMessage());
		return e;
	}

	private CallObjectException errorLog(CallObjectException e) {
		errorLog(e.getMessage());
		return e;
	}

	private CallObjectSystemException errorLog(CallObjectSystemException e) {
		errorLog(e.getMessage());
		return e;
	}
	
	/**
	 * Appends the cache name after " BSFN:" to the logged text.
	 */
	private CallObjectSystemException errorLog(CallObjectSystemException e, String bsfnName) {
		errorLog(e.getMessage() + " BSFN:" + bsfnName);
		return e;
	}
	
	/**
	 * Log line format: *ERROR* CallObject@<hex hash>: message user:<name> Env:<env>, written at
	 * severe level.
	 */
	private void errorLog(String iError) {
		StringBuffer buf = new StringBuffer(90);
		buf.append("*ERROR* ");
		coName(buf);
		buf.append(iError);
		buf.append(" user:").append(userEnv.getUserName());
		buf.append(" Env:").append(userEnv.getEnvironmentName());
		sE1Logger.severe(3, buf.toString(), null, null, null);
	}
	
	private void coName(StringBuffer buf) {
		buf.append("CallObject").append("@").append(Integer.toHexString(hashCode())).append(": ");
	}

	/**
	 * hasChanged() answers true on every call, whatever setChanged() or clearChanged() last did.
	 */
	public static class COObservable extends Observable {
		@Override
		public boolean hasChanged() {
			return true;
		}
	}

	/**
	 * Maps COMPLETE_* values to labels; any other int gives Unknown.
	 */
	public static String getCompletionStateString(int state) {
		switch (state) {
			case COMPLETE_NOT_EXECUTED_YET :
				return "Not executed";
			case COMPLETE_NO_ERR :
				return "Success";
			case COMPLETE_ENV_ERR :
				return "Environment Error";
			case COMPLETE_TIMEOUT_ERR :
				return "Timeout Error";
			case COMPLETE_SYS_ERR :
				return "System Error";
			case COMPLETE_APP_ERR :
				return "Application Error";
			default :
				return "Unknown";
		}
	}

	/**
	 * Maps STATE_* values to labels; any other int gives Unknown.
	 */
	public static String getStateString(int state) {
		switch (state) {
			case STATE_NOT_EXECUTED :
				return "Not Executed";
			case STATE_GET_REMOVE_ENV :
				return "Geting Remove Env";
			case STATE_PREPROCESS :
				return "Preprocessing";
			case STATE_GET_SOCKET :
				return "Getting socket";
			case STATE_EXECUTING :
				return "Executing";
			case STATE_POSTPROCESS :
				return "Postprocessing";
			case STATE_COMPLETE :
				return "Complete";
			default :
				return "Unknown";
		}
	}
}
