/*
 * Acts as a client-side proxy to remote security servers. It turns logon, logoff, password change,
 * token validation, configuration lookup and extended-token requests into JdeMsg messages, sends
 * them over pooled JdeSocket connections, and decodes the replies into responses or plain values.
 * install creates a single instance and keeps it in a static field, while the static ssContext
 * holds the server list, port, timeout and stand-alone flag that the requests read. Most requests
 * walk ssContext.servers in list order and give each server up to three attempts, failing over to
 * the next server or throwing after the last. Credential and token payloads go through
 * JdeNetUtil.encrypt before sending, and received data packets pass through the same call before
 * they are decoded.
 */
package com.brivoza.system.security.proxy;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetAssociatedKernelException;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class SecurityServerProxyImpl extends NotificationBroadcasterSupport 
							implements SecurityServer {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityServerProxyImpl.class.getName());
	/**
	 * Shared by every request method. Each constructor call assigns it, so building a second
	 * instance replaces the settings that the installed instance also reads.
	 */
	static SecurityServerProxyContext ssContext = null;
	/**
	 * Holds the instance handed out by install. InteropLogin and validateInteropToken route their
	 * calls through this field rather than through the receiving object.
	 */
	static SecurityServerProxyImpl securityServer;
	/**
	 * These configuration keys are sent to the security kernel by processGetConfiguration, and
	 * their values come back as strings.
	 */
	static final String LDAP_AUTHENTICATION_KEY = "LDAPAuthentication";
	static final String LDAP_ROLEINLDAP_KEY = "RoleInLdap";
	static final String LDAP_LANGUAGE_KEY = "LanguageAttri";
	
	/**
	 * A reply entry with this role supplies the validated user id in validateTokenOnSecServer.
	 */
	static final String DEFAULT_ROLE = "*ALL";
	
	// JMX
	private ObjectName objectName = null;
	
	/**
	 * Only the first call creates the instance. Later calls log a warning, ignore their properties
	 * and return the existing instance unchanged.
	 */
	protected static SecurityServerProxyImpl install(Hashtable properties) {
		
		if ( securityServer == null ) {
			securityServer = new SecurityServerProxyImpl(properties);
		} else {
			sE1Logger.warn(7, "SecurityServer already exists, no override allowed", null, null, null);
		}
		
		return securityServer;
	}
	
	protected SecurityServerProxyImpl(Hashtable properties) {
		// A null property table yields a context built with its no-argument constructor; otherwise
		// the table is handed to the context.
		this(properties == null ? new SecurityServerProxyContext() : new SecurityServerProxyContext(properties));
	}
	
	/**
	 * Create an instance of this object.
	 * This should only be used internally to this package.
	 */
	protected SecurityServerProxyImpl(SecurityServerProxyContext context) {
		
		// Assigned to the static field, so every instance sees this context from now on.
		ssContext = context;
		
		// JMX
		try {
			// The object is registered as a runtime metric only in a managed environment, and the
			// returned name becomes the source of failure notifications. Outside that environment,
			// or when the name is malformed, objectName stays null and notifications carry a null
			// source.
			if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
				objectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(this, null, "security_server_proxy"));
			}
		} catch (MalformedObjectNameException e) {
			objectName = null;
		}
	}
	
	/**
	 * Executes the fully constructed SecMsgHandle
	 * @param handle secMsgHandle to use for the message
	 * @param loginType login type of the request
	 * @param sModel request data
	 */
	private void sendMsg(SecMsgHandle handle, byte loginType, SecValData sModel) 
			throws 	JdeNetAssociatedKernelException, 
					JdeNetException,
					java.io.InterruptedIOException,
					java.io.IOException {
		
		// healthy decides in the finally block whether the socket goes back to the pool as
		// reusable or as bad. Only closed-connection and I/O failures clear it, and both catch
		// blocks rethrow, so the caller still sees the exception.
		boolean healthy = true;
		JdeSocket soc = null;
		try {
			// The host comes from the handle but the port comes from the context. The timeout is
			// applied both to the checkout and to the socket itself.
			soc = JdeConnectionManager.getManager().checkout(handle.getHost(), ssContext.port, ssContext.timeout);
			soc.setTimeout(ssContext.timeout);
			// execute sends the request and leaves the reply packets in the same JdeMsg, which
			// callers then read through handle.getJdeMsg().
			handle.getJdeMsg().execute(soc);
			
		} catch (JdeNetConnectionClosedException jncce) {
			healthy = false;
			throw jncce;
		} catch (java.io.IOException ioe) {
			healthy = false;
			throw ioe;
		} finally {
			// soc is still null when checkout itself throws, so nothing goes back to the pool in
			// that case.
			if (soc != null) {
				if (healthy)
					JdeConnectionManager.getManager().checkin(soc);
				else
					JdeConnectionManager.getManager().checkinBad(soc);
			}
		}
	}
	
	/**
	 * Populates the JdeMsg of the handle with the encrypted request data,
	 * requesting host, login type and, if given, the security token.
	 * @param handle secMsgHandle whose message is filled
	 * @param loginType login type of the request
	 * @param sModel request data
	 * @param token security token to append, or null
	 */
	private void buildMsg(SecMsgHandle handle, byte loginType, SecValData sModel, SecurityToken token) 
		throws SecurityServerException {
		try {
			// The request data is serialised as UTF-16LE. The bytes are taken out before the
			// stream is closed and are then passed to encrypt in place.
			JdeNetOutputStream out = new JdeNetOutputStream();
	        out.setEncoding("UTF-16LE");
			sModel.writeObject(out);
			
			byte[] msgArray = out.getBytes();
			
			out.close();
			
			// Encrypt and add the message data to the JdeMsg
			JdeNetUtil.encrypt(msgArray);
			// The server reads the packets in this order: encrypted request data, a fixed text
			// field, this host's name in Unicode, the login type byte, and then the encrypted
			// token when one is given.
			handle.getJdeMsg().addData(msgArray);
			handle.getJdeMsg().addData("junk"); // placeholder field
			handle.getJdeMsg().addUnicodeData(InetAddress.getLocalHost().getHostName());
			handle.getJdeMsg().addData(loginType);
			if (token != null)
			{
				// The token is terminated with a NUL character before Unicode conversion; for
				// example, a three-character token is sent as four characters.
				String sToken = token.getToken() + '\0';
				
				byte[] unicodeBytes = null;
		        try {
		        	unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
		        }
		        catch(UnsupportedEncodingException uee) {
		        	sE1Logger.severe(7, 
		        		"LogOff: Failure while coverting to Unicode in Security Kernel : ",
		        		null, null, uee);
		        	
		        	throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		        }
		        
		        JdeNetUtil.encrypt(unicodeBytes);
				handle.getJdeMsg().addData(unicodeBytes); // security token, must be a Unicode data
			}
			
		} catch (Exception e) {
			sE1Logger.severe(7, "SecurityServer.buildMsg() Error: ", null, null, e);
			throw new SecurityServerException(e);
		}
	}

    /**
     * Builds and sends a new message of the given type to the host,
     * trying up to three times before giving up.
     */
	private SecMsgHandle processLogon(int msgType, byte loginType, SecValData sModel, String host, SecurityToken token) 
		throws SecurityServerException {
		// Each attempt builds a handle with a fresh JdeMsg, so packets from a failed attempt never
		// leak into the next one.
		SecMsgHandle handle = null;
		Exception ex = null;
		int trycount = 0;
		// Up to three attempts are made against the same host. A successful send breaks out with
		// the handle holding the reply.
		for (trycount = 0; trycount < 3; ++trycount) {
			try {
				handle = new SecMsgHandle(new JdeMsg(msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0), host, ssContext.port);
				// token validation requests carry the token instead of the request data
				if (msgType == eSecValidateUserByToken || msgType == eSecValidateToken)
				{
					buildTokenMsg(handle, loginType, token);
				}
				else 
				{
					// Non-token requests are built here without a token, whatever token argument
					// was passed in.
					buildMsg(handle, loginType, sModel, null);
				}
				sendMsg(handle, loginType, sModel);
			} catch (Exception e) {
				ex = e;
			}
			
			// ex is cleared after every failed attempt, so a non-null value here always belongs to
			// the current attempt.
			if (ex == null)
				break;
			
			// The third failure (trycount 2) is logged and thrown wrapped. The caller then decides
			// whether to try another server.
			if (trycount == 2) {
				StringBuffer sbuff = new StringBuffer(286);
				sbuff.append("Could not reach security server <"); 
				sbuff.append(host);
				sbuff.append(">, ");
				sbuff.append(ex.getMessage());
				sE1Logger.severe(7, sbuff.toString(), null, null, null);
				throw new SecurityServerException(ex);
			}
			
			ex = null;
			if (sE1Logger.isDebug()) {
				StringBuffer sbuff = new StringBuffer(286);
				sbuff.append("Failed to connect to security server <"); 
				sbuff.append(host);
				sbuff.append(">, trying ");
				// The count is zero-based; the first failure logs "trying 0".
				sbuff.append(trycount);
				sE1Logger.debug(7, sbuff.toString(), null, null, null);
			}
		}
		// Only reached after a successful attempt, because the third failure throws.
		return handle;
	}
	
	/**
	 * Calls into the security server with the msgType, trying to build the SecMsgHandle
	 * if one is not passed in.  Returns a populated SecurityServerResponse
	 */
	private SecurityServerResponse processSecurityServerRequest(SecMsgHandle handle, int msgType, byte loginType, SecValData sModel, SecurityToken token)
		throws SecurityServerException {
		
		Exception exception = null;
		SecurityServerProxyResponse sResponse = null;
		// Starts at 1, so any message type that never reads a reply status reports 1.
		int secstatus = 1;
		SecurityToken sToken = null;
			
		// The length check uses the short user id, or the long one when the short one is empty.
		// For example, an empty scuser with a 300-character scluser gives a length of 300. That
		// returns status 1 with the request's own entry and makes no network call.
		if (sModel.sec.scuser != null) {
			Vector validVect = new Vector(1);
			validVect.addElement(sModel.getSecurityEntry()) ;
				
			int length = 0;
			length = sModel.sec.scuser.length();
			if (length == 0) {
				length = sModel.sec.scluser.length();
			}
			if (length > 256) {
				if (sE1Logger.isDebug())
					sE1Logger.debug(2,"Error: User ID is too big. Maximum size should be 256 characters.", null, null, null);
				return new SecurityServerProxyResponse(1, null,  validVect);
			}
		}
	     
		// In stand-alone mode no server is contacted. The request's user id and password are
		// copied into scsecusr and scsecpwd, and status 0 is returned with that single entry.
		if ( ssContext.isStandAlone() ) {
			Vector validVect = new Vector(1);
			sModel.sec.scsecusr = sModel.sec.scuser;
			sModel.sec.scsecpwd = sModel.sec.scowpwd;		
			validVect.addElement(sModel.getSecurityEntry()) ;
		    sE1Logger.severe(7, "This is a StandAlone JAS, OW user id and pwd are used as sys user id and pwd", null, null, null);
		    return new SecurityServerProxyResponse(0, null,  validVect);
		    
		} else {
			// Servers are tried in list order. A parsed reply breaks out of the loop, and a
			// failure on the last server throws.
			for (int srvIndex = 0; srvIndex < ssContext.servers.length; srvIndex++) {
				try {
					// Without a handle, a fresh logon goes to the current server with its own
					// three attempts. With a handle, the new message is derived from the previous
					// one and is sent once to the previous host and port, whatever server index
					// the loop is on.
					if (handle == null) {
						handle = processLogon(msgType, loginType, sModel, ssContext.servers[srvIndex], null);
					} else {
//						Logon was previously set up and we are issuing a new command
//						Construct a new JdeMsg using the old JdeMsg to ensure the 
//						remote site and port are the same as the prior msg
						handle = new SecMsgHandle(new JdeMsg(handle.getJdeMsg(), msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0), handle.getHost(), handle.getPort());
						// Only the logoff message carries the caller's token.
						if (msgType == eSecComplete)
						{
							buildMsg(handle, loginType, sModel, token);
						}	
						else
						{
							buildMsg(handle, loginType, sModel, null);
						}
						sendMsg(handle, loginType, sModel);
					}
				} catch (JdeNetAssociatedKernelException jacne) {
					if (msgType != eSecComplete) {
						StringBuffer sbuff = new StringBuffer(286);
						sbuff.append("SecurityServer <"); 
						sbuff.append(handle.getHost());
						sbuff.append("> has been re-bounced or re-cycled");
						sE1Logger.warn(7, sbuff.toString(), null, null, jacne);
					}
					if (msgType == eSecComplete) {
						return null;
					} else if (msgType == eSecAlter) {
						handle = processLogon(eSecValidate, loginType, sModel, handle.getHost(), null);
						if (sE1Logger.isDebug())
							sE1Logger.debug(7, "Trying to reconnect to the security server", null, null, null);
					}
					exception = jacne;

				} catch (JdeNetException jne){
					exception = jne;
				} catch (InterruptedIOException iioe) {
					exception = iioe;
				} catch (IOException e) {
					exception = e;
				} catch (SecurityServerException e) {
					exception = e;
				}

				// Before the last server, the failure is logged and cleared and the loop moves on.
				// On the last server, a JMX notification listing every server and port is sent,
				// and then the failure is thrown.
				if (exception != null) {
					if (srvIndex < (ssContext.servers.length - 1)) {
						StringBuffer sbuff = new StringBuffer(286);
						sbuff.append("Could not reach security server <");
						sbuff.append(ssContext.servers[srvIndex]);
						sbuff.append(">, [STD] Failed over to "); 
						sbuff.append(ssContext.servers[srvIndex+1]);
						sE1Logger.severe(7, sbuff.toString(), null, null, null);
						exception = null;
					} else {
						sE1Logger.severe(7, "Attempts to all security server failed. [STD] "+exception.getMessage(), null, null, null);
						StringBuffer sbuff = new StringBuffer(286);
						sbuff.append("Failed to contact a valid security server.  The following security servers were used:\n");
						for (int i = 0; i < ssContext.servers.length; i++) {
							sbuff.append(ssContext.servers[i]).append(":").append((ssContext.getPort())).append("\n");
						}
						Notification n = new Notification("com.brivoza.system.security.SecurityServerConnectFailed", objectName, System.currentTimeMillis());
						n.setUserData(sbuff.toString());
						sendNotification(n);
						throw new SecurityServerException("FAILURE: " + exception.getMessage());
					}
					continue;
				}
					
				// From here the handle's message holds the reply. An empty reply throws instead of
				// failing over.
				int numReturnedJdeData = handle.getJdeMsg().getNumPackets();
					
				if ( numReturnedJdeData == 0 ){
					throw new SecurityServerException("FAILURE: Security Kernel has returned zero packet");
				}
					
				Vector validVect = new Vector(10, 10);
				byte[] saByteData = null;
					
				try	{
					// For a password logon, every packet except the last is a serialised
					// SecValData reply, and the last packet holds the token.
					if ( (msgType==eSecValidateUserByPwd) ) { 
						for(int i=0; i<numReturnedJdeData-1; ++i) {
							saByteData = ((JdeDataPacket) handle.getJdeMsg().getPacket(i)).getData();
							// Received bytes go through the same encrypt call used on outgoing
							// data before they are read.
							JdeNetUtil.encrypt(saByteData);
							// The first byte sets the byte order, where 1 selects UTF-16BE and any
							// other value UTF-16LE. It also sets whether fields are read with
							// natural alignment.
							int byteOrder = JdeNetUtil.getByteOrder(saByteData[0]);
							JdeNetInputStream jdis = null;
							
							if (byteOrder == 1)
								jdis = new JdeNetInputStream(saByteData, "UTF-16BE");
							else
								jdis = new JdeNetInputStream(saByteData, "UTF-16LE");
								
							jdis.setByteOrder(byteOrder);
							SecValData rreceive = null;
							
							rreceive = SecValData.readObject(jdis, JdeNetUtil.isNatualAlignment(saByteData[0]));
							
							// When the returned user differs from the returned role, ignoring
							// case, the request model takes the returned short and long user ids.
							// The login context built below then names that user.
							if ( !rreceive.sec.scuser.equalsIgnoreCase(rreceive.role) ) {
								sModel.setOneWorldUser(rreceive.sec.scuser);
								sModel.setOneWorldLongUser(rreceive.sec.scluser);
							}
											
							jdis.close();
							
							// Only entries with an accepted status are collected. Each packet
							// overwrites secstatus, so the last entry's status is the one
							// returned.
							if ( isValidStatus(rreceive.status) ) {
								validVect.addElement(rreceive.getSecurityEntry()) ;
							}
							
							secstatus = rreceive.status;
							// Status 8 is reported as 13. Status 15 is logged and raises a
							// notification through the agent, but the packet loop carries on.
							if (secstatus == 8)
								secstatus = 13;
							if (secstatus == 15) {
								sE1Logger.severe(7, " Security System Failure. Please see Security Server logs for details", null, null, null);
								StringBuffer sbuff = new StringBuffer(286);
								sbuff.append("Failed to contact a valid security server.  The following security servers were used:\n");
								for (int j = 0; j < ssContext.servers.length; j++) {
									sbuff.append(ssContext.servers[j]).append(":").append((ssContext.getPort())).append("\n");
								}
								E1Agent.getAgent().handleNotification(new Notification("com.brivoza.system.security.SecurityServerConnectFailed", objectName, System.currentTimeMillis(), sbuff.toString()),null);
								}
							}
						
							// The last packet is read directly as UTF-16LE text, without the
							// byte-order check used for the entries.
							saByteData = ((JdeDataPacket) handle.getJdeMsg().getPacket(numReturnedJdeData - 1)).getData();
							JdeNetUtil.encrypt(saByteData);
							try
							{
							String tokenString = new String(saByteData, "UTF-16LE");
							sToken = new SecurityToken(tokenString);		//set the token from last packet
							}
							catch(UnsupportedEncodingException uee)
							{
								sE1Logger.severe(7, 
				                		  "Failure while coverting token to Unicode in Security Kernel : ",
				                		  null, null, uee);
				              	throw new SecurityServerException("Failure while coverting token to Unicode in Security Kernel");
							}
					} else if ( msgType==eSecAlter || msgType==eSecRevalidate ) { 
						// Password-change and revalidation replies carry one SecValData in packet
						// 0. Its status is returned, but no entries are collected, so validVect
						// stays empty.
						saByteData = ((JdeDataPacket) handle.getJdeMsg().getPacket(0)).getData();
						JdeNetUtil.encrypt(saByteData);
						int byteOrder = JdeNetUtil.getByteOrder(saByteData[0]);
						JdeNetInputStream jdis = null;
							
						if (byteOrder == 1) 
							jdis = new JdeNetInputStream(saByteData, "UTF-16BE");
						else
							jdis = new JdeNetInputStream(saByteData, "UTF-16LE");
							
						jdis.setByteOrder(byteOrder);
						SecValData rreceive = null;
						
						rreceive = SecValData.readObject(jdis, JdeNetUtil.isNatualAlignment(saByteData[0]));
						
						if ( !rreceive.sec.scuser.equalsIgnoreCase(rreceive.role) ) {
							sModel.setOneWorldUser(rreceive.sec.scuser);
							sModel.setOneWorldLongUser(rreceive.sec.scluser);
						}
						secstatus = rreceive.status;
					} else if (msgType == eSecComplete) {
						// A logoff reply is not parsed; getting this far counts as success.
						secstatus = 0;
					}
					
				} catch (IOException ioe) {
						throw new SecurityServerException(ioe, "IO: read data failed " + ioe);
				}
					
				SecurityServerLoginContext loginContext = null;
				Hashtable loggedinInformation = new Hashtable();
				loggedinInformation.put("SecurityHandle", handle);
				// The handle is stored under "SecurityHandle" so that logoff and changePassword
				// can reuse it. The password kept is the short one when non-empty, otherwise the
				// long one.
				loginContext = new SecurityServerLoginContext(loginType, sModel.sec.scuser, sModel.sec.scowpwd.length()>0?sModel.sec.scowpwd:sModel.sec.scowlpwd, sToken, loggedinInformation, sModel.sec.scluser);
					
				// The short user id is passed for both of the last two arguments.
				sResponse = new SecurityServerProxyResponse(secstatus, loginContext,  validVect, sToken, sModel.sec.scuser, sModel.sec.scuser);
				// Break out of the loop
				exception = null;
				break;
			}
		}
		
		// Null here only when the server list is empty, because the loop otherwise breaks with a
		// response or throws.
		return sResponse;
	}
	
	/**
	 * Reads a code page from reply bytes. The first byte sets the byte order, three filler bytes
	 * follow it under natural alignment, and then an int is read and mapped to an encoding name by
	 * JdeUtil.
	 */
	private String getRemoteCodePage(byte[] dataBytes, boolean natualAlignment) throws IOException {
		JdeNetInputStream idis = new JdeNetInputStream(dataBytes);
		byte magicByte = idis.readByte();
		if (natualAlignment)
		{
            idis.readByte();
            idis.readByte();
            idis.readByte();
            
		}
		idis.setByteOrder(JdeNetUtil.getByteOrder(magicByte));
		int codePage = idis.readInt();
		idis.close();
		return JdeUtil.getEncoding(String.valueOf(codePage));
	}
	
	/**
	 * Retrieves the status information and any security information
	 * for the specified user
	 */
	public SecurityServerResponse login(byte loginType, String userId, String password) 
			throws SecurityServerException  {
		// Ids of at most 10 characters fill the short field, and those of 6 to 10 characters fill
		// the long field too; longer ids fill only the long field. For example, "ABC" sets only
		// the short id, "USER0001" sets both, and a 12-character id sets only the long one.
		SecValData sModel = null;
		
		sModel = new SecValData( ssContext.getStorageType(), ssContext.getRemoteCP(), ssContext.getRemoteOS());
		
		if ( userId != null ) {
			if (userId.length() <= 10 ) {
				if ( userId.length() < 6 ) {
					sModel.setOneWorldUser(userId);
				} else {
					sModel.setOneWorldUser(userId);
					sModel.setOneWorldLongUser(userId);
				}
			} else {
				sModel.setOneWorldLongUser(userId);
			}
		}
				
		// Passwords of at most 10 characters use the short field and longer ones the long field. A
		// null password leaves both unset.
		if ( password != null ) {
			if (password.length() <= 10 ) {
				sModel.setOneWorldPassword(password);
			} else {
				sModel.setOneWorldLongPassword(password);
			}
		}
		
		// No handle is passed, so a fresh logon connection is made to the first reachable server.
		return processSecurityServerRequest(null, eSecValidateUserByPwd, loginType, sModel, null);
	}
	
	/**
	 * Logs the user of the given login context off the security server
	 */
	public SecurityServerResponse logoff(SecurityServerLoginContext loginContext) 
			throws SecurityServerException  {
		// Everything needed comes from the context built at login, including the message handle
		// stored under "SecurityHandle".
		byte loginType = loginContext.getLoginType();
		String userId = loginContext.getUser();
		String password = loginContext.getPassword();
		String longUserId = loginContext.getLongUser();
		SecMsgHandle handle = (SecMsgHandle) loginContext.getLoggedinInfo().get("SecurityHandle");
		SecValData sModel = null;

		sModel = new SecValData( ssContext.getStorageType(), ssContext.getRemoteCP(), ssContext.getRemoteOS());
		
		// Unlike login, the long field takes the context's stored long id rather than the short
		// id, and a null long id leaves it unset. A null id, or one longer than 10 characters,
		// never fills the short field.
		if ( userId != null && userId.length() <= 10 ) {
			if ( userId.length() < 6 ) {
				sModel.setOneWorldUser(userId);
			} else {
				sModel.setOneWorldUser(userId);
				if (longUserId != null ) {
					sModel.setOneWorldLongUser(longUserId);
				}
			}
		} else {
			if (longUserId != null ) {
				sModel.setOneWorldLongUser(longUserId);
			}
		}
		
		if ( password != null ) {
			if ( password.length() <= 10 ) {
				sModel.setOneWorldPassword(password);
			} else {
				sModel.setOneWorldLongPassword(password);
			}
		}
			
		// With a stored handle, the logoff message is derived from it and carries the context's
		// token. If the server reports a lost association, the result is null.
		return processSecurityServerRequest(handle, eSecComplete, loginType, sModel, loginContext.getSecurityToken());
	}
	
	/**
	 * Change the users password
	 * 
	 */
	public SecurityServerResponse changePassword(
			SecurityServerLoginContext loginContext, byte loginType,
			String userId, String oldPassword, String newPassword)
			throws SecurityServerException {
		// A null context means there is no handle, so the change goes through a fresh logon to the
		// server list.
		SecMsgHandle handle = null;
		if (loginContext != null) {
			handle = (SecMsgHandle) loginContext.getLoggedinInfo().get(
					"SecurityHandle");
		}

		SecValData sModel = null;

		sModel = new SecValData(ssContext.getStorageType(), ssContext
				.getRemoteCP(), ssContext.getRemoteOS());

		// The user id and old password are split between short and long fields by the same 10- and
		// 6-character rules as login.
		if (userId != null) {
			if (userId.length() <= 10) {
				if (userId.length() < 6) {
					sModel.setOneWorldUser(userId);
				} else {
					sModel.setOneWorldUser(userId);
					sModel.setOneWorldLongUser(userId);
				}
			} else {
				sModel.setOneWorldLongUser(userId);
			}
		}

		if (oldPassword != null) {
			if (oldPassword.length() <= 10) {
				sModel.setOneWorldPassword(oldPassword);
			} else {
				sModel.setOneWorldLongPassword(oldPassword);
			}
		}

		// The new password follows the same 10-character split into its own pair of fields.
		if (newPassword != null) {
			if (newPassword.length() <= 10) {
				sModel.setNewOneWorldPassword(newPassword);
			} else {
				sModel.setNewOneWorldLongPassword(newPassword);
			}
		}

		
		return processSecurityServerRequest(handle,
				eSecAlter, loginType, sModel, null);
	}
	
	// ---------------------------------------------------------
	
	/**
	 * Interop Login
	 */
	public boolean validateInteropUser(String userId, String password) throws SecurityServerException {
		// Both external logins share one path and differ only in the message type sent.
		return validateExternalUser(userId, password, eSecValidateInteropUser);
	}
	
	/**
	 * XML Login
	 */
	public boolean validateXMLUser(String xmlUserId, String xmlPassword) throws SecurityServerException {
		return validateExternalUser(xmlUserId, xmlPassword, eSecValidateXMLUser);
	}
	
	/**
	 * Validates an external user against the security servers, trying each
	 * server up to three times.
	 */
	private boolean validateExternalUser(String userId, String password, int msgTypeProxy) throws SecurityServerException { 
		
		// The message is built once and executed again on every attempt against every server.
		JdeMsg msg = new JdeMsg(msgTypeProxy, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		msg.addData(userId);
		msg.addData(password);
		boolean healthy = true;
		JdeSocket soc = null;
		Exception exception = null;
		
		// Each server gets three attempts, and a zero status byte returns true at once.
		for (int srvIndex = 0; srvIndex < ssContext.servers.length; srvIndex++) {
			for (int trycount = 0; trycount < 3; trycount++) {
				try {

					// soc and healthy are reset on each attempt, so the finally block only handles
					// this attempt's socket.
					soc = null;
					healthy = true;
					soc = JdeConnectionManager.getManager().checkout(
							ssContext.servers[srvIndex], ssContext.port,
							ssContext.timeout);
					soc.setTimeout(ssContext.timeout);

					msg.execute(soc);
					// Only the first byte of packet 0 is read as the status.
					byte[] aByteStatus = ((JdeDataPacket)msg.getPacket(0)).getData();
					// a non-zero status is retried
					if ( aByteStatus[0] == 0 ) {
						return true;
					}
				} catch (JdeNetConnectionClosedException jncce) {
					// Closed connections and I/O errors mark the socket bad, while JdeNetException
					// and interrupted I/O leave it marked healthy.
					healthy = false;
					exception = jncce;
				} catch (JdeNetException jne) {
					exception = jne;
				} catch (java.io.InterruptedIOException ex) {
					exception = ex;
				} catch (java.io.IOException ioe) {
					healthy = false;
					exception = ioe;
				} finally {
					
					if (soc != null) {
						if (healthy)
							JdeConnectionManager.getManager().checkin(soc);
						else
							JdeConnectionManager.getManager().checkinBad(soc);
					}
				}
				// exception is cleared only when moving to the next server, so one failed attempt
				// on a server sends the loop to failover after that server's three attempts.
				if (exception != null) {
					if (sE1Logger.isDebug()) {
						StringBuffer sbuff = new StringBuffer(286);
						sbuff.append("Failed to connect to security server ");
						sbuff.append(ssContext.servers[srvIndex]);
						sbuff.append(", [Interop/XML]trying ");
						sbuff.append(trycount);
						sE1Logger.debug(7, sbuff.toString(),
								null, null, null);
					}
				}
			}
			// A failure on a server before the last is logged and the next server is tried; on the
			// last server it is thrown. If no attempt failed but none got status 0, the loop ends
			// and false is returned.
			if (exception != null) {
				if ( srvIndex < ((ssContext.servers.length) - 1) ) {
					StringBuffer sbuff = new StringBuffer(286);
					sbuff.append("Could not talk to security server ");
					sbuff.append(ssContext.servers[srvIndex]);
					sbuff.append(", [Interop/XML] ");
					sbuff.append(exception.getMessage());
					sE1Logger.severe(7, sbuff.toString(), null, null, exception);
					exception = null;
					continue;
				} else {
					sE1Logger.severe(7, "Attempt to all security servers failed.  [Interop/XML]", null, null, null);
					throw new SecurityServerException(exception);
				}
			}
		}
		
		return false;
	}
	
	public SecurityServerResponse InteropLogin(String userId, String password)
	throws SecurityServerException{
		
		byte[] initV = new byte[32]; // extended token key placeholder
		
		// The installed instance does the work, not necessarily the object this method is called
		// on.
		if (securityServer == null)     
			throw new SecurityServerException("Security Server has not been installed");
		
		// Login type 0 is used. The session is logged off straight away, so only the validity
		// result and the extended token are kept.
		SecurityServerResponse response = securityServer.login((byte)0, userId, password);
		if (response.getLoginContext() != null)
			securityServer.logoff(response.getLoginContext());
		if (response.isLoginValid())
		{
			// The extended token is fetched with the same user id and password and replaces the
			// token in the response.
			response.setToken(getExtendedTokenByPwd(userId, password, initV));
		}
		return response;				
	}
	
	// ----------------------------------------------------------------
	
	/**
	 * Retrieves security kernel configuration for LDAP Authentication 
	 */
	public boolean isLDAPAuthenticationEnabled(String userId, String password) throws SecurityServerException {
		
		// Only a value equal to "true", ignoring case, counts as enabled.
		String ldapAuthValue = processGetConfiguration(userId, password, LDAP_AUTHENTICATION_KEY, null);
		
		if ( "true".compareToIgnoreCase(ldapAuthValue) == 0 ) {
			return true;
		}
	
		return false;
	}
	
	/**
	 * Retrieves security kernel configuration for RoleInLdap
	 */
	public boolean isRoleRelationshipInLDAP(String userId, String password) throws SecurityServerException{
		
		String roleInLDAPVlue = processGetConfiguration(userId, password, LDAP_ROLEINLDAP_KEY, null);
		if ( "true".compareToIgnoreCase(roleInLDAPVlue) == 0 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Retrieves security kernel configuration for the language LDAP attribute
	 */
	public boolean isLanguageInLDAP(String userId, String password) throws SecurityServerException{
		
		String languageValue = processGetConfiguration(userId, password, LDAP_LANGUAGE_KEY, null);
		
		// Any non-blank value counts as configured; the value itself is not checked.
		if ( languageValue != null && languageValue.trim().length() > 0 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Fetches the value of a specified configuration from Security Kernel and returns it.
	 * 
	 * @param userId user id, used when no token is given
	 * @param password password, used when no token is given
	 * @param configKey A configuration key.
	 * @param token security token, or null
	 * @return String which contains value of the configuration.  
	 * Throws if all security servers fail.
	 */
	private String processGetConfiguration(
			String userId, 
			String password, 
			String configKey, 
			SecurityToken token) 
		throws SecurityServerException {
		
		JdeMsg msg = null;
		JdeSocket soc = null;
		boolean healthy = true;
		Exception exception = null;
		
		// Build the request message
		if ( token == null ) {
			msg = buildLDAPConfigMsg(userId, password, configKey);
		} else {
			msg = buildLDAPConfigMsgByToken(token, configKey);
		}
		
		// Each server gets three attempts with a freshly checked-out socket, and the message built
		// above is executed again each time.
		for (int srvIndex = 0; srvIndex < ssContext.servers.length; srvIndex++){
			
			for (int trycount = 0; trycount < 3; trycount++){
			try
			{
				soc = null;
				healthy = true;
				soc = JdeConnectionManager.getManager().checkout(ssContext.servers[srvIndex], ssContext.port, ssContext.timeout);
				soc.setTimeout(ssContext.timeout);
	
				msg.execute(soc);
	
				// Packet 0 is a Unicode status string parsed as an integer. For an accepted
				// status, packet 1 holds the value; any other status is logged and thrown.
				if ( isValidStatus(Integer.parseInt(((JdeUnicodePacket) msg.getPacket(0)).getString())) ) {
					JdeUnicodePacket jdPkt = (JdeUnicodePacket) msg.getPacket(1);
					return jdPkt.getString();
				} else {
					sE1Logger.severe(7, "Failure in retrieving configuration from Security Kernel", null, null, null);
					throw new SecurityServerException("Failure in retrieving configuration from Security Kernel");
				}
			}
			catch(JdeNetConnectionClosedException jncce)
			{
				healthy = false;
				exception = jncce;
			}
			catch (JdeNetException jne)
			{
				exception = jne;
			}
			catch (java.io.InterruptedIOException ex) {
				exception = ex;
			}
			catch(java.io.IOException ioe)
			{
				healthy = false;
				exception = ioe;
			}
			finally
			{
				if(soc != null)
				{
					if (healthy)
						JdeConnectionManager.getManager().checkin(soc);
					else
						JdeConnectionManager.getManager().checkinBad(soc);
				}
			}
			// Debug output only; the attempt number shown is zero-based.
			if (exception != null){
				if (sE1Logger.isDebug()){
					StringBuffer sbuff = new StringBuffer(286);
					sbuff.append("Failed to connect to security server "); 
					sbuff.append(ssContext.servers[srvIndex]);
					sbuff.append(", [Interop/XML]trying ");
					sbuff.append(trycount);
					sE1Logger.debug(7, sbuff.toString(), null, null, null);
				}
			}
			}
			// After three attempts on a server with a recorded failure, the next server is tried.
			// On the last server the failure is thrown.
			if (exception != null){
				if ( srvIndex < ((ssContext.servers.length) - 1) ) {	
					StringBuffer sbuff = new StringBuffer(286);
					sbuff.append("Could not talk to security server ");
					sbuff.append(ssContext.servers[srvIndex]);
					sbuff.append(", [Interop/XML] ");
					sbuff.append(exception.getMessage());
					sE1Logger.severe(7, sbuff.toString(), null, null, null);
					exception = null;
					continue;
				}
				else {
					sE1Logger.severe(7, "Attempt to all security servers failed.  [processGetConfiguration]", null, null, null);
					throw new SecurityServerException(exception);
				}
			}
			
		}
		// Reached only when the server list is empty, because every attempt otherwise returns,
		// throws or records a failure that ends in failover or a throw.
		return null;
	}
	
	/**
	 * Builds the configuration request from user id and password.
	 * @param userId
	 * @param password
	 * @param configKey
	 * @return JdeMsg
	 * @throws SecurityServerException
	 */
	private JdeMsg buildLDAPConfigMsg(
			String userId, 
			String password, 
			String configKey) 
		throws SecurityServerException {
		
		byte[] unicodeBytes = null;
		
		JdeMsg msg = null;
		
		// Packets go in this order: the user id as Unicode, the NUL-terminated password as
		// encrypted Unicode bytes, then the key as Unicode.
		msg = new JdeMsg(eSecGetLDAPConfigure, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		
		msg.addUnicodeData(userId);
		
		String sToken = password + '\0';
		
		try {
        	unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
        } catch (UnsupportedEncodingException e) {
        	sE1Logger.severe(7, 
                             "Failure while coverting to Unicode in Security Kernel : ",
                             null, null, e);
        	
        	throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
        }
        
        JdeNetUtil.encrypt(unicodeBytes);
		msg.addData(unicodeBytes); // password, must be a Unicode data
		
		msg.addUnicodeData(configKey);
		
		return msg;
	}
	
	/**
	 * Returns whether a status returned from the security server is
	 * one of the accepted ones: 0, 8, 13 and 14.
	 */
	private boolean isValidStatus(int status) {
		// Status 8 is accepted here as well as 13, although password login reports 8 as 13.
		if (	status == 0 			||
				status == 8 	||
				status == 13	||
				status == 14			) {
			return true;
		}		
		return false;
	}
	
	// Token Based APIs ---------------------------------------
	
	public boolean isLDAPAuthenticationEnabled(SecurityToken securityToken) throws SecurityServerException {
    	
		// Same check as the credential form, with the token sent in place of the user id and
		// password.
		String ldapAuthValue = processGetConfiguration(null, null, LDAP_AUTHENTICATION_KEY, securityToken);
		
		if ( "true".compareToIgnoreCase(ldapAuthValue) == 0 ) {
			return true;
		}
	
		return false;
	}
	
	public boolean isRoleRelationshipInLDAP(SecurityToken securityToken) throws SecurityServerException{
		
		String roleInLDAPVlue = processGetConfiguration(null, null, LDAP_ROLEINLDAP_KEY, securityToken);
		if ( "true".compareToIgnoreCase(roleInLDAPVlue) == 0 ) {
			return true;
		}
		return false;
	}
	
	public boolean isLanguageInLDAP(SecurityToken securityToken) throws SecurityServerException{
		
		String languageValue = processGetConfiguration(null, null, LDAP_LANGUAGE_KEY, securityToken);
		
		if ( languageValue != null && languageValue.trim().length() > 0 ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the configuration request from a security token.
	 * @param securityToken
	 * @param configKey
	 * @return JdeMsg
	 * @throws SecurityServerException
	 */
	private JdeMsg buildLDAPConfigMsgByToken(
			SecurityToken securityToken, 
			String configKey) 
		throws SecurityServerException {
		
		byte[] unicodeBytes = null;
		
		JdeMsg msg = null;
		
		// The token request carries the encrypted NUL-terminated token and then the key, with no
		// user id packet.
		msg = new JdeMsg(eSecGetLDAPConfigureByToken, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		
		String sToken = securityToken.getToken() + '\0';
		
		try {
        	unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
        } catch (UnsupportedEncodingException e) {
        	sE1Logger.severe(7, 
                             "Failure while coverting to Unicode in Security Kernel : ",
                             null, null, e);
        	
        	throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
        }
        
        JdeNetUtil.encrypt(unicodeBytes);
		msg.addData(unicodeBytes); // security token, must be a Unicode data
		
		msg.addUnicodeData(configKey);
		
		return msg;
	}
	
	
	public SecurityServerResponse validateToken(SecurityToken securityToken) throws SecurityServerException {
		return validateTokenOnSecServer(securityToken, null,eSecValidateUserByToken);
	}
	
	public SecurityServerResponse validateSignOnToken(SecurityToken securityToken, Vector aValidateEntries) throws SecurityServerException 
	{
		return validateTokenOnSecServer(securityToken, aValidateEntries,eSecValidateToken);
	}
	
	private SecurityServerResponse validateTokenOnSecServer(SecurityToken securityToken, Vector aValidateEntries,int cmdType) throws SecurityServerException 
	{
		Exception exception = null;
		SecurityServerProxyResponse sResponse = null;
		int secstatus = cmdType;
		SecMsgHandle handle = null;
		
		String userId = null;
		// Token validation always uses login type 0, both in the request and in the returned login
		// context.
		byte loginType = 0;
		
		// Token validation needs a server, so stand-alone mode throws instead of answering
		// locally.
		if (ssContext.isStandAlone())
		{
			sE1Logger.severe(7, "This is a standalone version, this version does not support token validation",
					null, null, null);
			throw new SecurityServerException("This standalone version does not support token validation");
		}
		
		if (sE1Logger.isDebug())
			sE1Logger.debug(7, "Validate token with msgType = "+cmdType, null, null, null);
		
		for (int srvIndex = 0; srvIndex < ssContext.servers.length; srvIndex++) 
		{
			try {
					// processLogon makes three attempts on this server and takes its token branch
					// for both command types here. sModel is null because that branch does not use
					// it.
					handle = processLogon(cmdType, loginType, null, ssContext.servers[srvIndex], securityToken);
			} catch (Exception e) {
				exception = e;
			}

			// Before the last server, the failure is logged and cleared and the next server is
			// tried; on the last server it is thrown.
			if (exception != null) {
				if (srvIndex < (ssContext.servers.length - 1)) {
					StringBuffer sbuff = new StringBuffer(286);
					sbuff.append("Could not reach security server <");
					sbuff.append(ssContext.servers[srvIndex]);
					sbuff.append(">, [STD] Failed over to "); 
					sbuff.append(ssContext.servers[srvIndex+1]);
					sE1Logger.severe(7,
						sbuff.toString(), null, null, exception);
					exception = null;
				} else {
					sE1Logger.severe(7, "Attempts to all security server failed. [STD] "+exception.getMessage(), null, null, exception);
					throw new SecurityServerException("FAILURE: " + exception.getMessage());
				}
				continue;
			}
			
			int numReturnedJdeData = handle.getJdeMsg().getNumPackets();
				
			// A reply with no packets leaves sResponse null but still ends the loop, so null is
			// returned.
			if ( numReturnedJdeData != 0 ){
				Vector validVect = new Vector(10, 10);
				byte[] saByteData = null;
					
				try	
				{
					// Unlike password logon, every packet here is a SecValData reply, and no token
					// packet is read.
					for(int i=0; i<numReturnedJdeData; ++i) {
						saByteData = ((JdeDataPacket) handle.getJdeMsg().getPacket(i)).getData();
						JdeNetUtil.encrypt(saByteData);
						int byteOrder = JdeNetUtil.getByteOrder(saByteData[0]);
						JdeNetInputStream jdis = null;
						
						if (byteOrder == 1)
							jdis = new JdeNetInputStream(saByteData, "UTF-16BE");
						else
							jdis = new JdeNetInputStream(saByteData, "UTF-16LE");
							
						jdis.setByteOrder(byteOrder);
						SecValData rreceive = null;
		
						rreceive = SecValData.readObject(jdis, JdeNetUtil.isNatualAlignment(saByteData[0]));
						jdis.close();
						
						// Each packet overwrites the status, so the last one decides the result.
						secstatus = rreceive.status;	
						// For sign-on validation with caller-supplied entries, only the user is
						// taken from each reply and the caller's entries are returned. Otherwise
						// accepted entries are collected, and the user comes from the entry whose
						// role is DEFAULT_ROLE. For example, replies with roles "A" and "*ALL"
						// yield the second reply's user.
						if (aValidateEntries != null && cmdType != eSecValidateUserByToken)
						{
							userId = rreceive.getSecurityEntry().getUser();
						}
						else
						{
							if ( isValidStatus(rreceive.status) ) 
							{
								validVect.addElement(rreceive.getSecurityEntry()) ;
							}
							if (DEFAULT_ROLE.equals(rreceive.role))
							{
							   userId = rreceive.getSecurityEntry().getUser();
							}
						}
					}
				} catch (IOException ioe) {
						throw new SecurityServerException(ioe, "Read data failed when communicating with Security Kernel" + ioe);
				}
				
				Hashtable loggedinInformation = new Hashtable();
				loggedinInformation.put("SecurityHandle", handle);
				// No password is stored. The handle is kept so that the context can be passed to
				// logoff.
				SecurityServerLoginContext loginContext = new SecurityServerLoginContext(loginType, userId, null, securityToken, loggedinInformation);
				
				if (aValidateEntries != null && cmdType != eSecValidateUserByToken)
				{
					sResponse = new SecurityServerProxyResponse(secstatus, loginContext,  aValidateEntries, securityToken, userId, userId);
				}
				else
				{
					sResponse = new SecurityServerProxyResponse(secstatus, loginContext,  validVect, securityToken, userId, userId);
				}
			}
			// Break out of the loop
			exception = null;
			break;
		}
		
		return sResponse;		
	}

	
	/**
	 * A token message carries the encrypted NUL-terminated token followed by this host's name in
	 * Unicode. Unlike buildMsg, it adds no request data or login type.
	 */
	private void buildTokenMsg(SecMsgHandle handle, byte loginType, SecurityToken token) 
	throws SecurityServerException {
		
		byte[] unicodeBytes = null;

		try {
			String sToken = token.getToken() + '\0';

			try {
				unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
			} catch (UnsupportedEncodingException e) {
				sE1Logger.severe(7,
						"Failure while coverting to Unicode in Security Kernel : ",
						null, null, e);

				throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
			}

			JdeNetUtil.encrypt(unicodeBytes);
			handle.getJdeMsg().addData(unicodeBytes); // security token, must be a
														// Unicode data
			handle.getJdeMsg().addUnicodeData(InetAddress.getLocalHost().getHostName());
		} catch (Exception e) {
			sE1Logger.severe(7, "Faliure while creating token message : ", null, null, e);
			throw new SecurityServerException("Faliure while creating token message");
		}
	}
	
	public SecurityServerResponse validateInteropToken(SecurityToken securityToken) throws SecurityServerException 
	{
		byte[] initV = new byte[32]; // extended token key placeholder
		
		// Uses the installed instance. The validation session is logged off at once, and when the
		// result is valid, the response's token is replaced by an extended one obtained with the
		// given token.
		SecurityServerResponse response = securityServer.validateToken(securityToken);
		securityServer.logoff(response.getLoginContext());
		if (response.isLoginValid())
		{
			response.setToken(getExtendedTokenByToken(securityToken, initV));
		}
		return response;
	}

	/**
	 * Both helpers forward to processGetExtendedToken, which picks the request form by whether a
	 * token is given.
	 */
	private SecurityToken getExtendedTokenByPwd(String userId, String password, byte[] initV)
	throws SecurityServerException
	{
		return processGetExtendedToken(userId, password, null, initV); 
	}
	
	private SecurityToken getExtendedTokenByToken(SecurityToken securityToken, byte[] initV) 
			throws SecurityServerException{
		return processGetExtendedToken(null, null, securityToken, initV); 
	}

	private SecurityToken processGetExtendedToken(String userId, String password, SecurityToken securityToken, byte[] initV)
	throws SecurityServerException {

		JdeMsg msg = null;
		JdeSocket soc = null;
		boolean healthy = true;
		Exception exception = null;
        SecurityToken extSecurityToken = null;
		
		// Build the request message
		if (securityToken == null) {
			msg = buildExtendedTokenByPwdMsg(userId, password, initV);
		} else {
			msg = buildExtendedTokenByTokenMsg(securityToken, initV);
		}
		
		for (int srvIndex = 0; srvIndex < ssContext.servers.length; srvIndex++) {

			// Each server gets three attempts with a fresh socket, and the same message is
			// executed again each time.
			for (int trycount = 0; trycount < 3; trycount++) {
				try {
					soc = null;
					healthy = true;
					soc = JdeConnectionManager.getManager().checkout(
							ssContext.servers[srvIndex], ssContext.port,
							ssContext.timeout);
					soc.setTimeout(ssContext.timeout);

					msg.execute(soc);

					// Packet 0 carries the status as a Unicode string. On an accepted status,
					// packet 1's bytes go through encrypt and are read as UTF-16LE into the new
					// token; any other status is logged and thrown.
					if (isValidStatus(Integer.parseInt(((JdeUnicodePacket) msg.getPacket(0))
							.getString()))) {
						JdeDataPacket ssDataPkt = ((JdeDataPacket)msg
								.getPacket(1));
						
						byte[] unicodeBytes = ssDataPkt.getData();
	                    JdeNetUtil.encrypt(unicodeBytes);
						try {
							String sToken = new String(unicodeBytes,
									"UTF-16LE");
							extSecurityToken = new SecurityToken(sToken);
							return extSecurityToken;
						} catch (UnsupportedEncodingException e) {
							sE1Logger.severe(7,
									"Failure while converting token to Unicode in Security Kernel : ",
									null, null, e);
							throw new SecurityServerException(
									"Failure while coverting token to Unicode in Security Kernel");
						}
						
					} else {
						sE1Logger.severe(7, "Failure in retrieving extended token from Security Kernel", null, null, null);
						throw new SecurityServerException("Failure in retrieving extended token from Security Kernel");
					}
				} catch (JdeNetConnectionClosedException jncce) {
					healthy = false;
					exception = jncce;
				} catch (JdeNetException jne) {
					exception = jne;
				} catch (java.io.InterruptedIOException ex) {
					exception = ex;
				} catch (java.io.IOException ioe) {
					healthy = false;
					exception = ioe;
				} finally {
					if (soc != null) {
						if (healthy)
							JdeConnectionManager.getManager().checkin(soc);
						else
							JdeConnectionManager.getManager().checkinBad(soc);
					}
				}
				if (exception != null) {
					if (sE1Logger.isDebug()) {
						StringBuffer sbuff = new StringBuffer(286);
						sbuff.append("Failed to connect to security server ");
						sbuff.append(ssContext.servers[srvIndex]);
						sbuff.append(", [processGetExtendedToken] trying ");
						sbuff.append(trycount);
						sE1Logger.debug(7, sbuff.toString(), null, null, exception);
					}
				}
			}
			// After three attempts on a server with a recorded failure, the next server is tried.
			// On the last server the failure is thrown.
			if (exception != null) {
				if ( srvIndex < ((ssContext.servers.length) - 1) ) {	
					StringBuffer sbuff = new StringBuffer(286);
					sbuff.append("Could not talk to security server ");
					sbuff.append(ssContext.servers[srvIndex]);
					sbuff.append(", [processGetExtendedToken] ");
					sbuff.append(exception.getMessage());
					sE1Logger.severe(7, sbuff.toString(), null, null, null);
					exception = null;
					continue;
				} else {	
					sE1Logger.severe(7, "Attempt to all security servers failed.  [processGetExtendedToken]",
							null, null, null);
					throw new SecurityServerException(exception);
				}
			}

		}
		// Reached only when the server list is empty, because each attempt otherwise returns,
		// throws or records a failure that ends in failover or a throw.
		return null;
	}

	private JdeMsg buildExtendedTokenByPwdMsg(String userId, String password, byte[] initV)
	throws SecurityServerException {
		
		byte[] unicodeBytes = null;
		
		JdeMsg msg = null;
		
		// Packets go in this order: the user id as Unicode, the encrypted NUL-terminated password,
		// then initV.
		msg = new JdeMsg(eSecGetExtendedTokenByPwd, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		
		msg.addUnicodeData(userId);
		
		String sToken = password + '\0';
		
		try {
        	unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
        } catch (UnsupportedEncodingException e) {
        	sE1Logger.severe(7, 
                             "Failure while coverting to Unicode in Security Kernel : ",
                             null, null, e);
        	
        	throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
        }
        
        JdeNetUtil.encrypt(unicodeBytes);
		msg.addData(unicodeBytes); // password, must be a Unicode data
		
		// As with the other payloads, encrypt is called for its effect on the array, and that same
		// array is then added, so the caller's initV is changed.
		JdeNetUtil.encrypt(initV);
		msg.addData(initV);

		return msg;
	}

	private JdeMsg buildExtendedTokenByTokenMsg(SecurityToken securityToken, byte[] initV)
	throws SecurityServerException {
		
		byte[] unicodeBytes = null;
		
		JdeMsg msg = null;
		
		// Packets go in this order: the encrypted NUL-terminated token, then initV after the same
		// in-place encrypt call; there is no user id.
		msg = new JdeMsg(eSecGetExtendedTokenByToken, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		
		String sToken = securityToken.getToken() + '\0';
		
		try {
        	unicodeBytes = JdeNetUtil.getUnicodeBytes(sToken);
        } catch (UnsupportedEncodingException e) {
        	sE1Logger.severe(7, 
                             "Failure while coverting to Unicode in Security Kernel : ",
                             null, null, e);
        	
        	throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
        }
        
        JdeNetUtil.encrypt(unicodeBytes);
		msg.addData(unicodeBytes); // security token, must be a Unicode data
		
		JdeNetUtil.encrypt(initV);
		msg.addData(initV);

		return msg;
	}
}
