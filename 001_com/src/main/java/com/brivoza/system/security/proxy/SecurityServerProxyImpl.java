/*
 * Acts as the client side of a remote security kernel. It turns password logon, logoff, password
 * change, token validation, external-user checks, LDAP configuration lookups and extended-token
 * requests into JdeMsg messages, sends them over pooled JdeSocket connections, and turns the
 * replies into SecurityServerProxyResponse objects or plain values. All request paths read one
 * static SecurityServerProxyContext (server list, port, timeout, standalone flag), which the
 * constructors set. Requests walk ssContext.servers in order, failing over to the next entry, and
 * most also try each server up to three times. Logon stores its SecMsgHandle in the login context
 * under "SecurityHandle" so that logoff and changePassword can send on the same message chain.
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

/**
 * Extends NotificationBroadcasterSupport so that sendNotification can tell registered JMX
 * listeners when every security server has failed during a standard request.
 */
public class SecurityServerProxyImpl extends NotificationBroadcasterSupport implements SecurityServer// NOPMD
{
	private static E1Logger sE1Logger = JdeLog.getE1Logger(SecurityServerProxyImpl.class.getName());
	/**
	 * Static and assigned by every constructor call, so building a second instance replaces the
	 * configuration seen by all instances, including the installed singleton.
	 */
	static SecurityServerProxyContext ssContext = null;
	/**
	 * The single instance created by install and used by InteropLogin and validateInteropToken in
	 * place of this.
	 */
	static SecurityServerProxyImpl securityServer;
	/**
	 * Configuration keys sent verbatim in the LDAP configuration messages; the server's reply
	 * value for each key is read back by processGetConfiguration.
	 */
	static final String LDAP_AUTHENTICATION_KEY = "LDAPAuthentication";
	static final String LDAP_ROLEINLDAP_KEY = "RoleInLdap";
	static final String LDAP_LANGUAGE_KEY = "LanguageAttri";
	/**
	 * Role value that marks the record whose user becomes the token's user in
	 * validateTokenOnSecServer.
	 */
	static final String DEFAULT_ROLE = "*ALL";
	/**
	 * Source object of the connection-failure notifications; it stays null when the instance was
	 * not registered as a runtime metric.
	 */
	private ObjectName objectName = null;

	/**
	 * Creates the instance on the first call only; later calls ignore keysAndValues and return the
	 * first instance with its original context.
	 */
	protected static SecurityServerProxyImpl install(Hashtable keysAndValues)//NOPMD
	{
		if (securityServer == null)
			securityServer = new SecurityServerProxyImpl(keysAndValues);

		return securityServer;
	}

	protected SecurityServerProxyImpl(Hashtable keysAndValues)
	{
		// A null map gives a context built by the no-argument constructor instead of one read from
		// keys and values.
		this((keysAndValues == null) ? new SecurityServerProxyContext() : new SecurityServerProxyContext(keysAndValues));
	}

	protected SecurityServerProxyImpl(SecurityServerProxyContext secContext) //NOPMD
	{
		// Overwrites the shared static context before registration, so the new settings apply even
		// if registration fails.
		ssContext = secContext; //NOPMD
		// Register as a runtime metric so that notifications can be sent
		try
		{
			// Registration only happens in a managed environment; elsewhere objectName stays null
			// and notifications carry a null source.
			if(E1AgentUtils.isRunningInSCFManagedEnviroment())
			{
				objectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(this,null, "security_server_proxy"));
			}
		}
		catch(MalformedObjectNameException e)
		{
			// A malformed name is not fatal; the proxy keeps working and sends notifications with
			// a null source.
			objectName = null; //NOPMD
		}
	}

	/**
	 * Sends the already built message to the host stored in the handle and leaves the reply
	 * packets in that same JdeMsg, where processSecurityServerRequest reads them afterwards.
	 */
	private void sendMsg(SecMsgHandle secMsgHandle, SecValData secValData) throws JdeNetAssociatedKernelException, JdeNetException, InterruptedIOException, IOException
	{
		JdeSocket socket = null;

		// Decides in the finally block whether the socket goes back through checkin or checkinBad;
		// only closed-connection and IO failures clear it.
		boolean goodSocket = true;

		try
		{
			socket = JdeConnectionManager.getManager().checkout(secMsgHandle.getHost(), ssContext.port, ssContext.timeout);
			socket.setTimeout(ssContext.timeout);
			secMsgHandle.getJdeMsg().execute(socket);
		}
		catch (JdeNetConnectionClosedException cce)
		{
			// The exception is rethrown unchanged, so processLogon sees the original failure and
			// counts it as a failed attempt.
			goodSocket = false;
			throw cce;
		}
		catch (IOException ioe)
		{
			goodSocket = false;
			throw ioe;
		}
		finally
		{
			// The socket is null when checkout itself threw, so there is nothing to return;
			// otherwise it is returned on every path, success or failure.
			if (socket != null)
			{
				if (goodSocket)
					JdeConnectionManager.getManager().checkin(socket);
				else
					JdeConnectionManager.getManager().checkinBad(socket);
			}
		}
	}

	/**
	 * Appends the request packets in a fixed order: the serialized SecValData, a placeholder
	 * string, the local host name, a zero result-flag byte and, only when a token is given, the
	 * token bytes. Any failure is logged and rethrown as a SecurityServerException.
	 */
	private void buildMsg(SecMsgHandle secMsgHandle, SecValData secValData, SecurityToken securityToken) throws SecurityServerException
	{
		try
		{
			JdeNetOutputStream output = new JdeNetOutputStream();
			// The encoding is set before writeObject so that the strings in SecValData are written
			// as UTF-16LE.
			output.setEncoding("UTF-16LE");
			secValData.writeObject(output);
			// The bytes are taken before close; the array is passed through JdeNetUtil.encrypt
			// before it becomes the first packet.
			byte[] input = output.getBytes();
			output.close();

			JdeNetUtil.encrypt(input);
			secMsgHandle.getJdeMsg().addData(input);

			// Right now, not using this field in service
			secMsgHandle.getJdeMsg().addData("junk");
			// An UnknownHostException from the host lookup lands in the outer catch and is wrapped
			// like any other build failure.
			String hostName = InetAddress.getLocalHost().getHostName();
			secMsgHandle.getJdeMsg().addUnicodeData(hostName);

			// ResultFlag
			secMsgHandle.getJdeMsg().addData((byte) 0);

			// DB data , credential
			if (securityToken != null)
			{
				// String -> byte[] -> encrypt
				byte [] byteArray = null;
				byte [] nullTermin = null;
				String myToken = securityToken.getToken();
				// A NUL character is appended before the Unicode conversion, so the token bytes
				// end with a zero terminator.
				String appendNull = myToken + "\0";
				try
				{
					byteArray = JdeNetUtil.getUnicodeBytes(appendNull);
				}
				catch ( UnsupportedEncodingException e )
				{
					// The SecurityServerException thrown here is itself caught by the outer catch
					// below, so the caller receives it wrapped inside a second
					// SecurityServerException and it is logged twice.
					sE1Logger.severe(7, "LogOff: Failure while coverting to Unicode in Security Kernel : ", null, null, e);
					throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
				}
				JdeNetUtil.encrypt(byteArray);
				secMsgHandle.getJdeMsg().addData(byteArray);
			}
		} 
		catch (Exception e)
		{
			// Every build failure, including the conversion failure above, is logged here and
			// rethrown as a SecurityServerException.
			sE1Logger.severe(7, "SecurityServer.buildMsg() Error: ", null, null, e);
			throw new SecurityServerException(e);
		}
	}

	/**
	 * Makes up to three attempts against one host. Each attempt builds a new message (token types
	 * via buildTokenMsg, all others via buildMsg without a token) and sends it; the first
	 * successful send returns a handle whose JdeMsg holds the reply. After the third failure it
	 * logs at severe level and throws.
	 */
	private SecMsgHandle processLogon(int msgType, SecValData secValData, String host, SecurityToken secToken) throws SecurityServerException
	{
		SecMsgHandle secMsgHandle = null;
		Exception e = null;

		// Attempt to retry to get a connection to the logon server 3 times
		for (int numTries = 0; numTries < 3; numTries++)
		{
			try
			{
				// A new handle and JdeMsg per attempt keeps packets appended by a failed attempt
				// out of the next one.
				secMsgHandle = new SecMsgHandle(new JdeMsg(msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0), host, ssContext.port);
				if (msgType != eSecValidateUserByToken && msgType != eSecValidateToken)
				{
					buildMsg(secMsgHandle, secValData, null);
				}
				else
				{
					buildTokenMsg(secMsgHandle, secToken);
				}

				sendMsg(secMsgHandle, secValData);
			}
			catch (Exception ex)
			{
				// Any exception, including a build failure, counts as a failed attempt rather than
				// ending the loop.
				e = ex;
			}

			if (e == null)
				break;

			// numTries is zero-based, so the value 2 means the third failure; tries 0 and 1 only
			// reach the debug branch.
			if (numTries == 2)
			{
				StringBuffer buf = new StringBuffer(286);
				buf.append("Could not reach security server <");
				buf.append(host);
				buf.append(">, ");
				buf.append(e.getMessage());
				sE1Logger.severe(7, buf.toString(), null, null, null);

				throw new SecurityServerException(e);
			}
			else
			{
				// Clearing e is what lets the check after the next attempt see a success; without
				// it a single failure would end the loop on a later attempt.
				e = null;
				if (sE1Logger.isDebug())
				{
					StringBuffer buf = new StringBuffer(286);
					buf.append("Failed to connect to security server <");
					buf.append(host);
					buf.append(">, trying ");
					// The count logged is zero-based, so the first failure prints "trying 0".
					buf.append(numTries);
					sE1Logger.debug(7, buf.toString(), null, null, null);
				}
			}
		}
		// Reached only after a send without an exception, so the returned handle always carries a
		// reply.
		return secMsgHandle;
	}

	/**
	 * Handles password logon, revalidate, password change and logoff. Two early exits skip the
	 * network: an overlong user id and standalone mode. Otherwise it fails over across
	 * ssContext.servers, reusing the caller's handle when one is given, then parses the reply
	 * packets according to msgType and wraps the result with a login context holding the handle.
	 */
	private SecurityServerResponse processSecurityServerRequest(SecMsgHandle secMsgHandle, int msgType, SecValData secValData, SecurityToken secToken) throws SecurityServerException
	{
		Exception e = null;
		Vector securityEntries = null;
		SecurityServerProxyResponse loginResponse = null;
		// Stays 1 when msgType matches none of the parsing branches below.
		int status = 1;
		SecurityToken newToken = null;

		// This is an added check to see if the userid is too big for the security server
		if (secValData.sec.scuser != null)
		{
			securityEntries = new Vector(1);
			securityEntries.addElement(secValData.getSecurityEntry());

			byte userId[] = null;
			int stringLength = secValData.sec.scuser.length();
			if (stringLength == 0)
			{
				stringLength = secValData.sec.scluser.length();
			}

			if (stringLength > 256)
			{
				if (sE1Logger.isDebug())
					sE1Logger.debug(2, "Error: User ID is too big. Maximum size should be 256 characters.", null, null, null);
				// This early response has status 1, a null login context and only the locally
				// built entry.
				loginResponse = new SecurityServerProxyResponse(1, null, securityEntries);
				return loginResponse;
			}
		}

		// If stand alone, OW user id and pwd is sys user id and pwd
		if (ssContext.isStandAlone())
		{
			// Create entry and vector array manually
			securityEntries = new Vector(1);

			// Manual mapping first
			secValData.sec.scsecusr = secValData.sec.scuser;
			// In standalone mode the OneWorld user and password are copied into the sys fields
			// before getSecurityEntry, so the single entry carries them; status 0 is returned
			// without contacting any server.
			secValData.sec.scsecpwd = secValData.sec.scowpwd;

			securityEntries.addElement(secValData.getSecurityEntry());

			// Logged at severe level on every standalone request, not just once.
			sE1Logger.severe(7, "This is a StandAlone JAS, OW user id and pwd are used as sys user id and pwd", null, null, null);
			loginResponse = new SecurityServerProxyResponse(0, null, securityEntries);
			return loginResponse;
		}

		// Each pass targets the next server in the list; a successful parse breaks out, so at most
		// one server's reply is used.
		for (int retry = 0; retry < ssContext.servers.length; retry++)
		{
			try
			{

				// If secMsgHandle is not null then it has been created in the first round
				// therefore reuse its JdeMsg instead of re-creating it.
				if (secMsgHandle == null)
				{
					// With no handle the logon goes through processLogon, which itself makes up to
					// three attempts against this server before failover moves on.
					secMsgHandle = processLogon(msgType, secValData, ssContext.servers[retry], null);
				}
				else
				{

					// Failover mechanism
					secMsgHandle = new SecMsgHandle(new JdeMsg(secMsgHandle.getJdeMsg(), msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0), secMsgHandle.getHost(), secMsgHandle.getPort());

					// Only logoff carries the token, and this branch sends to the host stored in
					// the existing handle, chaining a new JdeMsg from the previous one.
					if (msgType == eSecComplete)
					{
						buildMsg(secMsgHandle, secValData, secToken);
					}
					else
					{
						buildMsg(secMsgHandle, secValData, null);
					}
					sendMsg(secMsgHandle, secValData);
				}
			}catch (JdeNetAssociatedKernelException e1)
			{
				// The rebound warning is logged for every message type except logoff.
				if (msgType != eSecComplete)
				{
					StringBuffer buf = new StringBuffer(286);
					buf.append("SecurityServer <");
					buf.append(secMsgHandle.getHost());
					buf.append("> has been re-bounced or re-cycled");
					sE1Logger.warn(7, buf.toString(), null, null, e1);
				}

				// Logoff leaves the loop here before e is set, so loginResponse stays null: no
				// failover, no notification, and the method returns null.
				if (msgType == eSecComplete)
				{
					break;
				}
				else if (msgType == eSecAlter)
				{
					//try to log in again
					secMsgHandle = processLogon(eSecValidate, secValData, secMsgHandle.getHost(), null);
					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(7, "Trying to reconnect to the security server", null, null, null);
					}
				}
				
				// Recording the exception means the failover handling below still runs, even after
				// the reconnect above succeeded.
				e = e1;
			}
			catch (JdeNetException jne)
			{
				e = jne;
			}
			catch (InterruptedIOException iioe) 
			{
				e = iioe;
			}
			catch (IOException ioe)
			{
				e = ioe;
			}
			catch (SecurityServerException sse)
			{
				e = sse;
			}

			// With two servers, for example, a failure at index 0 logs a failover to servers[1]
			// and continues; a failure at index 1 logs, sends the notification and throws.
			if (e != null)
			{
				if (retry < ssContext.servers.length - 1)
				{
					// OK, more servers to go
					StringBuffer buf = new StringBuffer(286);
					buf.append("Could not reach security server <");
					buf.append(ssContext.servers[retry]);
					buf.append(">, [STD] Failed over to ");
					buf.append(ssContext.servers[retry + 1]);
					sE1Logger.severe(7, buf.toString(), null, null, null);

					// Cleared so that the next server's attempt starts without the previous
					// failure.
					e = null;
					continue;
				}
				else
				{

					sE1Logger.severe(7, "Attempts to all security server failed. [STD] " + e.getMessage(), null, null, null);

					StringBuffer msg = new StringBuffer(286);
					msg.append("Failed to contact a valid security server.  The following security servers were used:\n");

					// The notification text lists every configured server as host:port, one per
					// line.
					for (int sNum = 0; sNum < ssContext.servers.length; sNum++)
					{
						//for the net address
						msg.append(ssContext.servers[sNum]).append(":").append(ssContext.getPort()).append("\n");
					}

					// Broadcast through NotificationBroadcasterSupport with objectName as source,
					// so listeners receive it even when objectName is null.
					Notification securityServerNotification = new Notification("com.brivoza.system.security.SecurityServerConnectFailed", objectName, System.currentTimeMillis());
					securityServerNotification.setUserData(msg.toString());
					sendNotification(securityServerNotification);

					throw new SecurityServerException("FAILURE: " + e.getMessage());
				}
			}

			// The reply packets are read from the same JdeMsg that sendMsg executed; a reply with
			// zero packets is a failure and does not fail over.
			int numRetPackets = secMsgHandle.getJdeMsg().getNumPackets();
			if (numRetPackets == 0)
			{
				throw new SecurityServerException("FAILURE: Security Kernel has returned zero packet");
			}

			// Initial capacity 10, growing by 10, for however many records the reply holds.
			securityEntries = new Vector(10, 10);

			try
			{
				// For password logon every packet except the last is a SecValData record, and the
				// last holds the token.
				if (msgType == eSecValidateUserByPwd)
				{
					byte[] input = null;
					// With 3 packets, indexes 0 and 1 are parsed as records and index 2 as the
					// token; with a single packet no record is parsed and status stays 1.
					for (int i = 0; i < numRetPackets - 1; i++)
					{
						input = ((JdeDataPacket) secMsgHandle.getJdeMsg().getPacket(i)).getData();

						// Incoming data goes through the same JdeNetUtil.encrypt call as outgoing
						// data before it is parsed.
						JdeNetUtil.encrypt(input);

						JdeNetInputStream input2 = null;
						// The first byte picks both the byte order (1 selects UTF-16BE, anything
						// else UTF-16LE) and, below, the alignment passed to readObject.
						int endian = JdeNetUtil.getByteOrder(input[0]);
						if (endian == 1)
						{
							input2 = new JdeNetInputStream(input, "UTF-16BE");
						}
						else
						{
							input2 = new JdeNetInputStream(input, "UTF-16LE");
						}
						input2.setByteOrder(endian);

						SecValData u2 = SecValData.readObject(input2, JdeNetUtil.isNatualAlignment(input[0]));

						// When a record's user differs from its role (case ignored), the server's
						// short and long user ids replace those in the request data; a later
						// record overwrites an earlier one.
						if (!u2.sec.scuser.equalsIgnoreCase(u2.role))
						{
							secValData.setOneWorldUser(u2.sec.scuser);
							secValData.setOneWorldLongUser(u2.sec.scluser);
						}

						input2.close();

						// Only records whose status isValidStatus accepts add an entry, but every
						// record still updates status below.
						if (isValidStatus(u2.status))
						{
							securityEntries.addElement(u2.getSecurityEntry());
						}

						// A status of 15 logs at severe level and passes an agent notification
						// listing the servers, yet parsing continues with the next packet.
						if (u2.status == 15)
						{
							sE1Logger.severe(7, " Security System Failure. Please see Security Server logs for details", null, null, null);

							StringBuffer msg = new StringBuffer(286);
							msg.append("Failed to contact a valid security server.  The following security servers were used:\n");

							for (int sNum = 0; sNum < ssContext.servers.length; sNum++)
							{
								//for the net address
								msg.append(ssContext.servers[sNum]).append(":").append(ssContext.getPort()).append("\n");
							}
							E1Agent.getAgent().handleNotification(new Notification("com.brivoza.system.security.SecurityServerConnectFailed", objectName, System.currentTimeMillis(), msg.toString()), null);
						}

						// The last record's status is the one returned; statuses 0 then 8 give 8.
						status = u2.status;
					}

					// Process token
					byte[] input3 = null;
					// The final packet, after JdeNetUtil.encrypt, is decoded as UTF-16LE and
					// wrapped as the new SecurityToken returned with the response.
					input3 = ((JdeDataPacket) secMsgHandle.getJdeMsg().getPacket(numRetPackets - 1)).getData();
					JdeNetUtil.encrypt(input3);

					String email;
					try
					{
						email = new String(input3, "UTF-16LE");
						newToken = new SecurityToken(email);
					}
					catch ( UnsupportedEncodingException e1 )
					{
						sE1Logger.severe(7, "Failure while coverting token to Unicode in Security Kernel : ", null, null, e1);
						throw new SecurityServerException("Failure while coverting token to Unicode in Security Kernel");
					}
				}
				else if (msgType == eSecRevalidate || msgType == eSecAlter)
				{
					// Revalidate and password change parse only the first packet, even if more
					// arrive.
					JdeNetInputStream input2 = null;

					byte[] input = ((JdeDataPacket) secMsgHandle.getJdeMsg().getPacket(0)).getData();
					JdeNetUtil.encrypt(input);

					int endian = JdeNetUtil.getByteOrder(input[0]);
					if (endian == 1)
					{
						input2 = new JdeNetInputStream(input, "UTF-16BE");
					}
					else
					{
						input2 = new JdeNetInputStream(input, "UTF-16LE");
					}
					input2.setByteOrder(endian);

					SecValData secData = SecValData.readObject(input2, JdeNetUtil.isNatualAlignment(input[0]));

					if (!secData.sec.scuser.equalsIgnoreCase(secData.role))
					{
						secValData.setOneWorldUser(secData.sec.scuser);
						secValData.setOneWorldLongUser(secData.sec.scluser);
					}

					status = secData.status;
				}
				// Logoff
				else if (msgType == eSecComplete)
				{
					// Logoff reads nothing from the reply; any reply with at least one packet
					// yields status 0.
					status = 0;
				}
			}
			catch (IOException ioe)
			{
				// A parse failure is wrapped and thrown at once; it does not trigger failover to
				// another server.
				throw new SecurityServerException(ioe, "IO: read data failed " + ioe);
			}
			Hashtable securityInfo = new Hashtable();
			// Stored under "SecurityHandle", the key that logoff and changePassword read to reuse
			// this handle.
			securityInfo.put("SecurityHandle", secMsgHandle);
			// The password recorded is scowpwd when non-empty, otherwise scowlpwd, matching how
			// the callers fill only one of the two.
			SecurityServerLoginContext securityContext = new SecurityServerLoginContext(STDLOGON, secValData.sec.scuser, (secValData.sec.scowpwd.length() > 0) ? secValData.sec.scowpwd : secValData.sec.scowlpwd, newToken,
							securityInfo, secValData.sec.scluser);
			loginResponse = new SecurityServerProxyResponse(status, securityContext, securityEntries, newToken, secValData.sec.scuser, secValData.sec.scuser);
			// Stops after the first server whose reply was parsed.
			break;
		}

		// Null only when the server list is empty or when logoff stopped on an associated-kernel
		// exception.
		return loginResponse;
	}

	private String getRemoteCodePage(byte[] byteArray, boolean skip) throws IOException
	{
		JdeNetInputStream input = new JdeNetInputStream(byteArray);
		byte b = input.readByte();

		if (skip)
		{ // Skip 3 bytes
			input.readByte();
			input.readByte();
			input.readByte();
		}

		input.setByteOrder(JdeNetUtil.getByteOrder(b));

		int numA = input.readInt();
		input.close();

		return JdeUtil.getEncoding(String.valueOf(numA));
	}

	/**
	 * Usernames of 5 characters or fewer fill only the short field, 6 to 10 fill both, and longer
	 * ones only the long field; for example "ABCDEFG" (7) sets both. Passwords of up to 10
	 * characters go in the short field, longer ones in the long field.
	 */
	public SecurityServerResponse login(String username, String password) throws SecurityServerException
	{
		SecurityServerResponse secProxyResponse = null;
		SecValData secValData = new SecValData(ssContext.getStorageType(), ssContext.getRemoteCP(), ssContext.getRemoteOS());

		if (username != null)
		{
			if (username.length() <= 10)
			{
				// Mid range name
				if (username.length() < 6)
				{
					// User
					secValData.setOneWorldUser(username);
				}
				else
				{
					// Long user name is also set for names longer than 5 characters
					secValData.setOneWorldUser(username);
					secValData.setOneWorldLongUser(username);
				}
			}
			else
			{
				secValData.setOneWorldLongUser(username);
			}
		}

		if (password != null)
		{
			if (password.length() <= 10)
			{
				secValData.setOneWorldPassword(password);
			}
			else
			{
				secValData.setOneWorldLongPassword(password);
			}
		}

		// A null handle makes processSecurityServerRequest start with a fresh logon through
		// processLogon.
		secProxyResponse = processSecurityServerRequest(null, eSecValidateUserByPwd, secValData, null);
		return secProxyResponse;
	}

	/**
	 * Rebuilds the request from the stored login context and sends eSecComplete with the context's
	 * token on the handle saved at logon; a missing handle leads to a fresh logon instead.
	 */
	public SecurityServerResponse logoff(SecurityServerLoginContext serverContext) throws SecurityServerException
	{
		SecurityServerResponse secProxyResponse = null;

		String user = serverContext.getUser();
		String pwd = serverContext.getPassword();
		String longUser = serverContext.getLongUser();
		Hashtable securityInfo = serverContext.getLoggedinInfo();
		SecMsgHandle secMsgHandle = (SecMsgHandle) securityInfo.get("SecurityHandle");
		SecValData secValData = new SecValData(ssContext.getStorageType(), ssContext.getRemoteCP(), ssContext.getRemoteOS());

		// A null user falls to the else branch, so only the long user is set, and only when
		// present.
		if (user != null && user.length() <= 10)
		{
			if (user.length() < 6)
			{
				// User id is mid range
				secValData.setOneWorldUser(user);
			}
			else // longer than 5 characters
			{
				secValData.setOneWorldUser(user);
				// For users of 6 to 10 characters the long field is filled from the context's long
				// user, not from the short user as login does.
				if (longUser != null)
				{
					secValData.setOneWorldLongUser(longUser);
				}
			}
		}
		else
		{
			if (longUser != null)
			{
				secValData.setOneWorldLongUser(longUser);
			}
		}

		if (pwd != null)
		{
			if (pwd.length() <= 10)
			{
				secValData.setOneWorldPassword(pwd);
			}
			else
			{
				secValData.setOneWorldLongPassword(pwd);
			}
		}

		secProxyResponse = processSecurityServerRequest(secMsgHandle, eSecComplete, secValData, serverContext.getSecurityToken());

		return secProxyResponse;
	}

	/**
	 * Follows the same username and password mapping as login and adds the new password, up to 10
	 * characters in the short field and longer ones in the long field. A null context means a null
	 * handle, so the change starts with a fresh logon.
	 */
	public SecurityServerResponse changePassword(SecurityServerLoginContext securityContext, String username, String password, String newPassword) throws SecurityServerException
	{
		SecurityServerResponse secProxyResponse = null;

		SecMsgHandle secMsgHandle = null;
		if (securityContext != null)
		{
			Hashtable securityInfo = securityContext.getLoggedinInfo();
			secMsgHandle = (SecMsgHandle) securityInfo.get("SecurityHandle");
		}
		SecValData secValData = new SecValData(ssContext.getStorageType(), ssContext.getRemoteCP(), ssContext.getRemoteOS());

		if (username != null)
		{
			if (username.length() <= 10)
			{
				// Mid range
				if (username.length() < 6)
				{
					secValData.setOneWorldUser(username);
				}
				else
				{
					// longer than 5 characters
					secValData.setOneWorldUser(username);
					secValData.setOneWorldLongUser(username);
				}
			}
			else
			{
				secValData.setOneWorldLongUser(username);
			}
		}

		if (password != null)
		{
			if (password.length() <= 10)
			{
				secValData.setOneWorldPassword(password);
			}
			else
			{
				secValData.setOneWorldLongPassword(password);
			}
		}

		if (newPassword != null)
		{
			if (newPassword.length() <= 10)
			{
				secValData.setNewOneWorldPassword(newPassword);
			}
			else
			{
				secValData.setNewOneWorldLongPassword(newPassword);
			}
		}

		// eSecAlter selects the reconnect path on an associated-kernel exception and the
		// first-packet parse of the reply.
		secProxyResponse = processSecurityServerRequest(secMsgHandle, eSecAlter, secValData, null);

		return secProxyResponse;
	}

	/**
	 * Delegates with the interop message type; the two strings are sent as given.
	 */
	public boolean validateInteropUser(String invalidPwdAddStr, String invalidPwdResetStr) throws SecurityServerException
	{
		return validateExternalUser(invalidPwdAddStr, invalidPwdResetStr, eSecValidateInteropUser);
	}

	/**
	 * Same exchange as validateInteropUser, differing only in message type.
	 */
	public boolean validateXMLUser(String invalidPwdAddStr, String invalidPwdResetStr) throws SecurityServerException
	{
		return validateExternalUser(invalidPwdAddStr, invalidPwdResetStr, eSecValidateXMLUser);
	}

	/**
	 * Validate an external user (via Interop login or XML submit)
	 */
	private boolean validateExternalUser(String invalidPwdAddStr, String invalidPwdResetStr, int messageType) throws SecurityServerException
	{
		// The message is built once and re-executed on every attempt across all servers.
		JdeMsg msg = new JdeMsg(messageType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		msg.addData(invalidPwdAddStr);
		msg.addData(invalidPwdResetStr);

		JdeSocket socket = null;

		Exception e = null;
		boolean goodSocket = true;

		for (int retry = 0; retry < ssContext.servers.length; retry++)
		{
			for (int numTries = 0; numTries < 3; numTries++)
			{
				try
				{
					// Reset per attempt so that the finally block only returns the socket checked
					// out by this attempt.
					socket = null;
					goodSocket = true;
					socket = JdeConnectionManager.getManager().checkout(ssContext.servers[retry], ssContext.port, ssContext.timeout);

					socket.setTimeout(ssContext.timeout);

					msg.execute(socket);

					byte[] b = ((JdeDataPacket) msg.getPacket(0)).getData();
					// A non-zero result falls through to the next attempt
					if (b[0] == 0)
					{
						// Returning from inside the try still runs the finally block, so the
						// socket is checked in.
						return true;
					}
				}
				catch (JdeNetConnectionClosedException ce)
				{
					// Closed-connection and IO failures send the socket back through checkinBad;
					// JdeNetException and InterruptedIOException keep it marked good.
					goodSocket = false;
					e = ce;
				}
				catch (JdeNetException je)
				{
					e = je;
				}
				catch (InterruptedIOException iioe)
				{
					e = iioe;
				}
				catch (IOException ioe)
				{
					goodSocket = false;
					e = ioe;
				}
				finally
				{
					if (socket != null)
					{
						if (goodSocket)
							JdeConnectionManager.getManager().checkin(socket);
						else
							JdeConnectionManager.getManager().checkinBad(socket);
					}
				}

				if (e != null)
				{
					if (sE1Logger.isDebug())
					{
						StringBuffer buf = new StringBuffer(286);
						buf.append("Failed to connect to security server ");
						buf.append(ssContext.servers[retry]);
						buf.append(", [Interop/XML]trying ");
						buf.append(numTries);
						sE1Logger.debug(7, buf.toString(), null, null, null);
					}
				}
			}

			if (e != null)
			{
				// Logs the failure and moves to the next server; on the last server a recorded
				// exception is thrown wrapped.
				if (retry < ssContext.servers.length - 1)
				{

					// OK, more servers to go
					StringBuffer buf = new StringBuffer(286);
					buf.append("Could not talk to security server ");
					buf.append(ssContext.servers[retry]);
					buf.append(", [Interop/XML] ");
					buf.append(e.getMessage());
					sE1Logger.severe(7, buf.toString(), null, null, e);

					e = null;
				}
				else
				{
					sE1Logger.severe(7, "Attempt to all security servers failed.  [Interop/XML]", null, null, null);
					throw new SecurityServerException(e);
				}
			}
		}

		// Reached when every attempt got a reply whose first byte was not zero.
		return false;
	}

	/**
	 * This method should only be used for Interop purpose. It does the same as
	 * login and logoff sequence internally. It's designed for Interop because
	 * Interop expects a security token immediately.
	 * 
	 * @param user
	 *            user id
	 * @param password
	 *            password
	 * @return SecurityServerResponse contains both login result and security
	 *         token
	 * @exception SecurityServerException
	 */
	public SecurityServerResponse InteropLogin(String user, String password) throws SecurityServerException
	{
		// Interop token key
		byte[] tokenkey = new byte[32]; //NOPMD

		// Depends on install having run, because the login and logoff below go through the
		// singleton rather than this.
		if (securityServer == null)
		{
			throw new SecurityServerException("Security Server has not been installed");
		}

		// Logs in and immediately logs off with the returned context, so the result reflects the
		// credentials without leaving the session open.
		SecurityServerResponse response = securityServer.login(user, password);
		if (response.getLoginContext() != null)
		{
			securityServer.logoff(response.getLoginContext());
		}

		// Only a valid login fetches an extended token by user and password, which then replaces
		// the response's token.
		if (response.isLoginValid())
		{
			SecurityToken extToken = getExtendedTokenByPwd(user, password, tokenkey);
			response.setToken(extToken);
		}
		return response;
	}

	public boolean isLDAPAuthenticationEnabled(String user, String password) throws SecurityServerException
	{
		String ret = processGetConfiguration(user, password, LDAP_AUTHENTICATION_KEY, null);
		// Enabled only when the server's value equals "true", ignoring case.
		if (("true".compareToIgnoreCase(ret) == 0))
		{
			return true;
		}
		return false;
	}

	public boolean isRoleRelationshipInLDAP(String user, String password) throws SecurityServerException
	{
		String ret = processGetConfiguration(user, password, LDAP_ROLEINLDAP_KEY, null);
		if (("true".compareToIgnoreCase(ret) == 0))
		{
			return true;
		}
		return false;
	}

	public boolean isLanguageInLDAP(String user, String password) throws SecurityServerException
	{
		String ret = processGetConfiguration(user, password, LDAP_LANGUAGE_KEY, null);
		// Any non-blank value means enabled; null or whitespace means not.
		if (ret == null || ret.trim().length() <= 0)
		{
			return false;
		}
		return true;
	}

	// Only get key value for now
	private String processGetConfiguration(String user, String password, String key, SecurityToken securityToken) throws SecurityServerException
	{
		Exception e = null;
		JdeMsg msg = null;
		String keyValue = null;
		JdeSocket socket = null;

		boolean goodSocket = true;

		// Build a message to call security server
		if (securityToken == null)
		{
			msg = buildLDAPConfigMsg(user, password, key);
		}
		else
		{
			msg = buildLDAPConfigMsgByToken(securityToken, key);
		}

		for (int retry = 0; retry < ssContext.servers.length; retry++)
		{
			for (int numTries = 0; numTries < 3; numTries++)
			{
				try
				{
					socket = null;
					goodSocket = true;
					socket = JdeConnectionManager.getManager().checkout(ssContext.servers[retry], ssContext.port, ssContext.timeout);
					socket.setTimeout(ssContext.timeout);

					msg.execute(socket);
					String tmpStatus = ((JdeUnicodePacket) msg.getPacket(0)).getString();
					// A non-numeric status makes Integer.parseInt throw a NumberFormatException,
					// which none of the catches below handle, so it leaves the method.
					if (isValidStatus(Integer.parseInt(tmpStatus)))
					{
						keyValue = ((JdeUnicodePacket) msg.getPacket(1)).getString();
					}
					else
					{
						sE1Logger.severe(7, "Failure in retrieving configuration from Security Kernel", null, null, null);
						// A rejected status is not one of the caught exception types, so it ends
						// the lookup at once without trying another server.
						throw new SecurityServerException("Failure in retrieving configuration from Security Kernel");
					}

					// Earlier returns here will leave finally clause to handle the socket
					return keyValue;
				}
				catch (JdeNetConnectionClosedException ce)
				{
					goodSocket = false;
					e = ce;
				}
				catch (JdeNetException je)
				{
					e = je;
				}
				catch (InterruptedIOException iioe)
				{
					e = iioe;
				}
				catch (IOException ioe)
				{
					goodSocket = false;
					e = ioe;
				}
				finally
				{
					if (socket != null)
					{
						if (goodSocket)
							JdeConnectionManager.getManager().checkin(socket);
						else
							JdeConnectionManager.getManager().checkinBad(socket);
					}
				}

				if (e != null)
				{
					if (sE1Logger.isDebug())
					{
						StringBuffer buf = new StringBuffer(286);
						buf.append("Failed to connect to security server ");
						buf.append(ssContext.servers[retry]);
						buf.append(", [Interop/XML]trying ");
						buf.append(numTries);
						sE1Logger.debug(7, buf.toString(), null, null, null);
					}
				}
			}

			if (e != null)
			{
				if (retry < ssContext.servers.length - 1)
				{
					// OK, more servers to go
					StringBuffer buf = new StringBuffer(286);
					buf.append("Could not talk to security server ");
					buf.append(ssContext.servers[retry]);
					buf.append(", [Interop/XML] ");
					buf.append(e.getMessage());
					sE1Logger.severe(7, buf.toString(), null, null, null);

					e = null;
				}
				else
				{
					sE1Logger.severe(7, "Attempt to all security servers failed.  [processGetConfiguration]", null, null, null);
					throw new SecurityServerException(e);
				}
			}
		}

		// Reached only with an empty server list, since each attempt either returns or records an
		// exception that the last server rethrows.
		return null;
	}

	/**
	 * Packet order: user as Unicode, password with a NUL terminator as Unicode bytes passed
	 * through JdeNetUtil.encrypt, then the configuration key as Unicode.
	 */
	private JdeMsg buildLDAPConfigMsg(String user, String password, String key) throws SecurityServerException
	{
		byte[] input = null;
		JdeMsg msg = null;
		msg = new JdeMsg(eSecGetLDAPConfigure, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		msg.addUnicodeData(user);
		String appendNull = password + "\0";
		try
		{
			input = JdeNetUtil.getUnicodeBytes(appendNull);
		}
		catch ( UnsupportedEncodingException e )
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ", null, null, e);
			throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(input);
		msg.addData(input);
		msg.addUnicodeData(key);

		return msg;
	}

	/**
	 * Statuses 0, 8, 13 and 14 are accepted; everything else, including 1 and 15, is rejected.
	 */
	private boolean isValidStatus(int status)
	{
		if ((status == 0) || (status == 8) || (status == 13) || (status == 14))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isLDAPAuthenticationEnabled(SecurityToken securityToken) throws SecurityServerException
	{
		// Token variant: a null user and password with a token make processGetConfiguration build
		// the by-token message.
		String ret = processGetConfiguration(null, null, LDAP_AUTHENTICATION_KEY, securityToken);
		if (("true".compareToIgnoreCase(ret) == 0))
		{
			return true;
		}
		return false;
	}

	public boolean isRoleRelationshipInLDAP(SecurityToken securityToken) throws SecurityServerException
	{
		String ret = processGetConfiguration(null, null, LDAP_ROLEINLDAP_KEY, securityToken);
		if (("true".compareToIgnoreCase(ret) == 0))
		{
			return true;
		}
		return false;
	}

	public boolean isLanguageInLDAP(SecurityToken securityToken) throws SecurityServerException
	{
		String ret = processGetConfiguration(null, null, LDAP_LANGUAGE_KEY, securityToken);
		// Same non-blank rule as the password variant.
		if (ret == null || ret.trim().length() <= 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * Packet order: the NUL-terminated token as Unicode bytes passed through JdeNetUtil.encrypt,
	 * then the key as Unicode.
	 */
	private JdeMsg buildLDAPConfigMsgByToken(SecurityToken securityToken, String key) throws SecurityServerException
	{
		JdeMsg msg = null;
		byte [] byteArray = null;
		byte [] nullTermin = null;

		msg = new JdeMsg(eSecGetLDAPConfigureByToken, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

		String myToken = securityToken.getToken();
		String appendNull = myToken + "\0";
		try
		{
			byteArray = JdeNetUtil.getUnicodeBytes(appendNull);
		}
		catch ( UnsupportedEncodingException e )
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ", null, null, e);
			throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(byteArray);
		msg.addData(byteArray);

		msg.addUnicodeData(key);

		return msg;
	}

	public SecurityServerResponse validateToken(SecurityToken securityToken) throws SecurityServerException
	{
		// eSecValidateUserByToken always collects entries from records with accepted statuses,
		// since the roles path requires another message type.
		SecurityServerResponse response = validateTokenOnSecServer(securityToken, null, eSecValidateUserByToken);
		return response;
	}

	public SecurityServerResponse validateSignOnToken(SecurityToken securityToken, Vector requestedRoles) throws SecurityServerException
	{
		// With non-null requestedRoles the response echoes those roles instead of entries read
		// from the reply.
		return validateTokenOnSecServer(securityToken, requestedRoles, eSecValidateToken);
	}

	/**
	 * Sends the token through processLogon to each server in turn, parses every reply packet as a
	 * SecValData record, and builds a response with a login context holding the handle and the
	 * original token. Standalone mode is rejected before any network use.
	 */
	private SecurityServerResponse validateTokenOnSecServer(SecurityToken securityToken, Vector requestedRoles, int msgType) throws SecurityServerException
	{
		Exception e = null;
		SecurityServerProxyResponse loginResponse = null;
		Vector securityEntries = null;
		int status = msgType;
		SecMsgHandle secMsgHandle = null;
		String userId = null;

		if (ssContext.isStandAlone())
		{
			sE1Logger.severe(7, "This is a standalone version, this version does not support token validation", null, null, null);
			throw new SecurityServerException("This standalone version does not support token validation");
		}

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "Validate token with msgType = " + msgType, null, null, null);
		}
		// Use this for-loop to take care of failover
		for (int retry = 0; retry < ssContext.servers.length; retry++)
		{
			try
			{
				// processLogon makes up to three attempts against this server with the token
				// message before the failure counts here.
				secMsgHandle = processLogon(msgType, null, ssContext.servers[retry], securityToken);
			}
			catch (Exception ex)
			{
				e = ex;
			}

			// Same failover pattern as processSecurityServerRequest, but the final failure sends
			// no notification.
			if (e != null)
			{
				if (retry < ssContext.servers.length - 1)
				{
					// OK, more servers to go
					StringBuffer buf = new StringBuffer(286);
					buf.append("Could not reach security server <");
					buf.append(ssContext.servers[retry]);
					buf.append(">, [STD] Failed over to ");
					buf.append(ssContext.servers[retry + 1]);
					sE1Logger.severe(7, buf.toString(), null, null, e);

					e = null;
					continue;
				}
				else
				{
					sE1Logger.severe(7, "Attempts to all security server failed. [STD] " + e.getMessage(), null, null, e);
					throw new SecurityServerException("FAILURE: " + e.getMessage());
				}
			}

			// A reply with no packets leaves loginResponse null and the loop breaks, so the method
			// returns null rather than throwing.
			int numRetPackets = secMsgHandle.getJdeMsg().getNumPackets();
			if (numRetPackets != 0)
			{
				securityEntries = new Vector(10, 10);
				try
				{
					byte[] input = null;
					// Unlike password logon, every packet here is a record; there is no trailing
					// token packet.
					for (int i = 0; i < numRetPackets; i++)
					{
						input = ((JdeDataPacket) secMsgHandle.getJdeMsg().getPacket(i)).getData();

						JdeNetUtil.encrypt(input);

						JdeNetInputStream input2 = null;
						int endian = JdeNetUtil.getByteOrder(input[0]);
						if (endian == 1)
						{
							input2 = new JdeNetInputStream(input, "UTF-16BE");
						}
						else
						{
							input2 = new JdeNetInputStream(input, "UTF-16LE");
						}
						input2.setByteOrder(endian);

						SecValData secValData = SecValData.readObject(input2, JdeNetUtil.isNatualAlignment(input[0]));

						input2.close();

						// The last record's status is the one returned.
						status = secValData.status;
						// validateSignOnToken and requestedRoles are passed in
						if (requestedRoles != null && msgType != eSecValidateUserByToken)
						{
							// On the roles path only the user id is taken from each record (the
							// last wins); no entries are collected.
							userId = secValData.getSecurityEntry().getUser();
						}
						// Token check or requestedRoles == null
						else
						{
							if (isValidStatus(secValData.status))
							{
								securityEntries.addElement(secValData.getSecurityEntry());
							}

							// On the token path the user id comes from the record whose role is
							// DEFAULT_ROLE.
							if (DEFAULT_ROLE.equals(secValData.role))
							{// Token check to look which OW user id is
								// associated to the token
								userId = secValData.getSecurityEntry().getUser();
							}
						}
					}
				}
				catch (IOException ioe)
				{
					throw new SecurityServerException(ioe, "Read data failed when communicating with Security Kernel" + ioe);
				}

				Hashtable securityInfo = new Hashtable();
				securityInfo.put("SecurityHandle", secMsgHandle);
				// The context has a null password and the caller's token, and stores the handle
				// for a later logoff.
				SecurityServerLoginContext securityContext = new SecurityServerLoginContext(STDLOGON, userId, null, securityToken, securityInfo);
				if (requestedRoles != null && msgType != eSecValidateUserByToken)
				{
					loginResponse = new SecurityServerProxyResponse(status, securityContext, requestedRoles, securityToken, userId, userId);
				}
				else
				{
					loginResponse = new SecurityServerProxyResponse(status, securityContext, securityEntries, securityToken, userId, userId);
				}
			}
			// Breaks after the first server that answered, whether or not the reply had packets.
			break;
		}

		return loginResponse;
	}

	/**
	 * Packet order: the NUL-terminated token as Unicode bytes passed through JdeNetUtil.encrypt,
	 * then the local host name as Unicode. Any failure, including the conversion failure, is
	 * rethrown with a generic message.
	 */
	private void buildTokenMsg(SecMsgHandle secMsgHandle, SecurityToken securityToken) throws SecurityServerException
	{
		byte [] byteArray = null;
		byte [] nullTermin = null;
		try
		{
			String myToken = securityToken.getToken();
			String appendNull = myToken + "\0";
			try
			{
				byteArray = JdeNetUtil.getUnicodeBytes(appendNull);
			}
			catch ( UnsupportedEncodingException e )
			{
				sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ", null, null, e);
				throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
			}
			JdeNetUtil.encrypt(byteArray);
			secMsgHandle.getJdeMsg().addData(byteArray);

			String hostName = InetAddress.getLocalHost().getHostName();
			secMsgHandle.getJdeMsg().addUnicodeData(hostName);
		}
		catch (Exception e)
		{
			sE1Logger.severe(7, "Faliure while creating token message : ", null, null, e);
			throw new SecurityServerException("Faliure while creating token message");
		}
	}

	/**
	 * This method should only be used for Interop purpose.
	 * 
	 * @param securityToken
	 *            security token Interop needs
	 * @return SecurityServerResponse contains validation result for token
	 * @exception SecurityServerException
	 */
	public SecurityServerResponse validateInteropToken(SecurityToken securityToken) throws SecurityServerException
	{
		// Interop token key
		byte[] tokenkey = new byte[32]; //NOPMD
		SecurityServerResponse response = null;
		// Validates through the singleton; its login context is then logged off at once, as
		// InteropLogin does.
		response = securityServer.validateToken(securityToken);
		securityServer.logoff(response.getLoginContext());

		// Only a valid validation fetches an extended token, which replaces the response's token.
		if (response.isLoginValid())
		{
			SecurityToken extToken = getExtendedTokenByToken(securityToken, tokenkey);
			response.setToken(extToken);
		}
		return response;
	}

	private SecurityToken getExtendedTokenByPwd(String user, String pwd, byte[] tokenkey) throws SecurityServerException
	{
		SecurityToken extendedToken = null;
		// A null token makes processGetExtendedToken build the user and password message.
		extendedToken = processGetExtendedToken(user, pwd, null, tokenkey);
		return extendedToken;
	}

	private SecurityToken getExtendedTokenByToken(SecurityToken securityToken, byte[] tokenkey) throws SecurityServerException
	{
		SecurityToken extendedToken = null;
		// A non-null token selects the by-token message.
		extendedToken = processGetExtendedToken(null, null, securityToken, tokenkey);
		return extendedToken;
	}

	/**
	 * Same retry and failover structure as processGetConfiguration: the first reply packet is a
	 * Unicode status, and an accepted status takes the second packet, passes it through
	 * JdeNetUtil.encrypt, decodes it as UTF-16LE and wraps it as a SecurityToken. A rejected
	 * status throws at once.
	 */
	private SecurityToken processGetExtendedToken(String user, String pwd, SecurityToken securityToken, byte[] tokenkey) throws SecurityServerException
	{
		Exception e = null;
		JdeMsg msg = null;
		SecurityToken extendedToken = null;
		JdeSocket socket = null;

		boolean goodSocket = true;

		// Build a message to call security server
		if (securityToken == null)
		{
			msg = buildExtendedTokenByPwdMsg(user, pwd, tokenkey);
		}
		else
		{
			msg = buildExtendedTokenByTokenMsg(securityToken, tokenkey);
		}

		for (int retry = 0; retry < ssContext.servers.length; retry++)
		{
			for (int numTries = 0; numTries < 3; numTries++)
			{
				try
				{
					socket = null;
					goodSocket = true;
					socket = JdeConnectionManager.getManager().checkout(ssContext.servers[retry], ssContext.port, ssContext.timeout);
					socket.setTimeout(ssContext.timeout);

					msg.execute(socket);

					String tmpStatus = ((JdeUnicodePacket) msg.getPacket(0)).getString();
					if (isValidStatus(Integer.parseInt(tmpStatus)))
					{
						byte[] input = ((JdeDataPacket) msg.getPacket(1)).getData();
						JdeNetUtil.encrypt(input);
						String email = null;
						try
						{
							email = new String(input, "UTF-16LE");
							extendedToken = new SecurityToken(email);
						}
						catch ( UnsupportedEncodingException e1 )
						{
							sE1Logger.severe(7, "Failure while converting token to Unicode in Security Kernel : ", null, null, e1);
							throw new SecurityServerException("Failure while coverting token to Unicode in Security Kernel");
						}
					}
					else
					{
						sE1Logger.severe(7, "Failure in retrieving extended token from Security Kernel", null, null, null);
						throw new SecurityServerException("Failure in retrieving extended token from Security Kernel");
					}
					// Earlier returns here will leave finally clause to handle the socket
					return extendedToken;
				}
				catch (JdeNetConnectionClosedException ce)
				{
					goodSocket = false;
					e = ce;
				}
				catch (JdeNetException je)
				{
					e = je;
				}
				catch (InterruptedIOException iioe)
				{
					e = iioe;
				}
				catch (IOException ioe)
				{
					goodSocket = false;
					e = ioe;
				}
				finally
				{
					if (socket != null)
					{
						if (goodSocket)
							JdeConnectionManager.getManager().checkin(socket);
						else
							JdeConnectionManager.getManager().checkinBad(socket);
					}
				}

				if (e != null)
				{
					if (sE1Logger.isDebug())
					{
						StringBuffer buf = new StringBuffer(286);
						buf.append("Failed to connect to security server ");
						buf.append(ssContext.servers[retry]);
						buf.append(", [processGetExtendedToken] trying ");
						buf.append(numTries);
						sE1Logger.debug(7, buf.toString(), null, null, e);
					}
				}
			}

			if (e != null)
			{
				if (retry < ssContext.servers.length - 1)
				{
					// OK, more servers to go
					StringBuffer buf = new StringBuffer(286);
					buf.append("Could not talk to security server ");
					buf.append(ssContext.servers[retry]);
					buf.append(", [processGetExtendedToken] ");
					buf.append(e.getMessage());
					sE1Logger.severe(7, buf.toString(), null, null, null);

					e = null;
				}
				else
				{
					sE1Logger.severe(7, "Attempt to all security servers failed.  [processGetExtendedToken]", null, null, null);
					throw new SecurityServerException(e);
				}
			}
		}

		// Reached only with an empty server list.
		return null;
	}

	/**
	 * Packet order: user as Unicode, then password with a NUL terminator as Unicode bytes, then
	 * the tokenkey array, each byte array passed through JdeNetUtil.encrypt first.
	 */
	private JdeMsg buildExtendedTokenByPwdMsg(String user, String pwd, byte[] tokenkey) throws SecurityServerException
	{
		byte[] input = null;
		JdeMsg msg = null;
		msg = new JdeMsg(eSecGetExtendedTokenByPwd, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		msg.addUnicodeData(user);
		String appendNull = pwd + "\0";
		try
		{
			input = JdeNetUtil.getUnicodeBytes(appendNull);
		}
		catch ( UnsupportedEncodingException e )
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ", null, null, e);
			throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(input);
		msg.addData(input);
		JdeNetUtil.encrypt(tokenkey);
		msg.addData(tokenkey);

		return msg;
	}

	/**
	 * Packet order: the NUL-terminated token as Unicode bytes, then the tokenkey array, both
	 * passed through JdeNetUtil.encrypt before being added.
	 */
	private JdeMsg buildExtendedTokenByTokenMsg(SecurityToken securityToken, byte[] tokenkey) throws SecurityServerException
	{
		byte [] byteArray = null;
		byte [] nullTermin = null;
		JdeMsg msg = null;

		msg = new JdeMsg(eSecGetExtendedTokenByToken, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);

		String myToken = securityToken.getToken();
		String appendNull = myToken + "\0";
		try
		{
			byteArray = JdeNetUtil.getUnicodeBytes(appendNull);
		}
		catch ( UnsupportedEncodingException e )
		{
			sE1Logger.severe(7, "Failure while coverting to Unicode in Security Kernel : ", null, null, e);
			throw new SecurityServerException("Failure while coverting to Unicode in Security Kernel");
		}
		JdeNetUtil.encrypt(byteArray);

		msg.addData(byteArray);

		JdeNetUtil.encrypt(tokenkey);
		msg.addData(tokenkey);

		return msg;
	}
}
