package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Subscriber - Manage Subscriptions to the local Event Handler for JDE Events
 * In order to receive JDE Events the Client must have an Event Handler with a known Port.
 * This class communicates the hostname/port of the local Event Handler to a target EnterpriseOne server.
 *
 */
public class Subscriber {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

	private static final int IE_MSG_SUBSCRIBE	= 0x2EE1;

	String host;
	int port;
	String environment;
	String username;
	String password;
	String eventType;
	String groupID;
	int timeout;


	/**
	 * Constructor
	 *
	 * @param  username Username
	 * @param  password User password
	 * @param  environment EnterpriseOne Environment
	 * @param  host EnterpriseOne host name/machine
	 * @param  port EnterpriseOne Listen Port
	 * @param  eventType EnterpriseOne Event Subscribe Key (combination of event type and sub type)
	 * @param  connectTimeout JdeMsg Timeout in milliseconds
	 * @param  groupID group id associated with the event
	 */
	public Subscriber(String username, String password, String environment, String host, int port, String eventType, int connectTimeout, String groupID) {
		this.host = host;
		this.port = port;
		this.eventType = eventType;
		this.username = username;
		this.environment = environment;
		this.password = password;
		this.timeout = connectTimeout;
		this.groupID = groupID;
	}

	/**
	 * Constructor
	 *
	 * @param  username Username
	 * @param  password User password
	 * @param  environment EnterpriseOne Environment
	 * @param  host EnterpriseOne host name/machine
	 * @param  port EnterpriseOne Listen Port
	 * @param  eventType EnterpriseOne Event Subscribe Key (combination of event type and sub type)
	 * @param  connectTimeout JdeMsg Timeout in milliseconds
	 */
	public Subscriber(String username, String password, String environment, String host, int port, String eventType, int connectTimeout) {
		this(username, password, environment, host, port, eventType, connectTimeout, null);
	}


	/**
	 * Subscribe - Using parameters specified in the constructor, send an event Subscription Request
	 * to the the Enterprise One Server.
	 * Generate and send the request; it is a success if the server answers with "1".
	 *
	 * @param  subscribe Use boolean to differentiate between Subscribe and Unsubscribe
	 * @param  isSyncronousClient Enables you to subscribe as synchronous or async client
	 * @return boolean true if success!
	 */
	public boolean subscribe(boolean subscribe, boolean isSyncronousClient) {
		boolean success = false;
		try {
			String hostname = InetAddress.getLocalHost().getHostName();
			// Sends the local EVENTS port, or 0 when it is not set, so the server knows where to
			// deliver events.
			int listenport = Integer.parseInt(JdeProperty.getProperty("EVENTS", "port", "0"));

			NetRequest request = new NetRequest(host, port, timeout);

			// The server reads these fields by position, so their order matters. The flag is "1"
			// for synchronous and "0" for asynchronous.
			String[] data = { username, password, environment, hostname, Integer.toString(listenport),
					eventType, (subscribe ? "SUBSCRIBE" : "UNSUBSCRIBE"), (isSyncronousClient ? "1" : "0"), "Filter0" };
			String[] returnParams;
			if(null != groupID) {
				// When a group ID is set, it is appended as the tenth field. Otherwise only the
				// nine base fields are sent.
				String[] newData = new String[data.length + 1];
				System.arraycopy( data, 0, newData, 0, data.length );
				newData[newData.length - 1] = groupID;
				returnParams = request.execute(IE_MSG_SUBSCRIBE, newData);
			} else {
				returnParams = request.execute(IE_MSG_SUBSCRIBE, data);
			}

			// Only "1" in the first returned field means success. An empty reply leaves success
			// false.
			if ( returnParams.length > 0) {
				success = returnParams[0].equals("1");
			}

			if (sE1Logger.isDebug()) {
				StringBuffer sb = new StringBuffer(256+30);
				sb.append(subscribe ? "Subscription " : "Unsubscribe ");
				sb.append(success ? "successful " : "failed ");
				sb.append(host);
				sb.append(" ");
				sb.append(Integer.toString(port));
				sb.append(" ");
				sb.append(username);
				sb.append(" ");
				sb.append(environment);
				sb.append(" ");
				sb.append(eventType);

				sE1Logger.debug(13, sb.toString(), null, null, null);
			}

		} catch (IOException ioe) {
			// I/O failures are always logged as severe, not only in debug mode, and reported as
			// false.
			StringBuffer sb = new StringBuffer(256+30);
			sb.append("Subscription failed for ");

			sb.append(username);
			sb.append(" ");
			sb.append(eventType);
			sb.append(" ");
			sb.append(ioe.toString());

			sE1Logger.severe(13, sb.toString(), null, null, ioe);
			success =  false;
		}
    return success;
	}



}
