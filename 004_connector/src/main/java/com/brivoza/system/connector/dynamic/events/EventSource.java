/*
 * Keeps a process-wide registry of event listeners, grouped by event type and environment, and
 * tells the enterprise server about them through Subscriber requests. addListener records a
 * listener in a two-level table (key "eventType:environment", then session id) and sends a
 * subscribe request; removeListener drops it and sends an unsubscribe only when it is the last
 * entry for its key. When the guaranteed-events property is on, listeners instead go to one
 * EventListenerAdapter per user, and removal does nothing. Construction starts a queue handler
 * thread and a recovery thread, then registers for session events so that terminated outbound
 * sessions lose their listeners. mSubscribers and mSessionIDs are shared state, always changed
 * under mHashlock.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.connector.dynamic.newevents.EventListenerAdapter;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeNetException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * A singleton class that manages event listeners, and interfaces to the Enterprise
 * Server, such that net Subscribers are only sent during listener state changes.
 */
public class EventSource implements UserSessionListener {

private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

// Property indicating if guaranteed events should be used
	
private static final boolean USE_GUARANTEED_EVENTS =
        JdeProperty.getProperty(
            "EVENTS",
            "useGuaranteedEventsSystem",
			false);
	
/**
 * Passed unchanged as the timeout argument of every Subscriber and NetRequest built in this class.
 */
private static final int SUBSCRIPTION_TIMEOUT = 600000;
	
// NET message ID for event templates request
private static final int IE_MSG_EVENTTEMPLATE = 12005;

// NET message ID for event templates list request
private static final int IE_MSG_EVENTLIST = 12004;

/**
 * Resolved when the class loads; every session lookup and the session-listener registration go
 * through it.
 */
private static Connector sConnector = Connector.getInstance();
/**
 * Created lazily by getInstance and then reused for the life of the process.
 */
private static EventSource sEventSourceInstance = null;

/**
 * Maps the getHashKey string to an inner Hashtable from Integer session id to listener, so each
 * session holds at most one listener per key.
 */
private Hashtable mSubscribers;
/**
 * Maps each listener to the session id of its latest registration; the one-argument removeListener
 * and updateSession rely on it.
 */
private Hashtable mSessionIDs;

/**
 * Guards both mSubscribers and mSessionIDs; add, remove, findListeners and session termination all
 * lock on it.
 */
private Object mHashlock = new Object();

/**
 * Maps a user name to that user's EventListenerAdapter; it is filled only when guaranteed events
 * are enabled.
 */
private Map mAdapterMap;

/**
 * Kept so that destroy can stop the handler thread.
 */
private QueueHandler mQueueHandler;

//***********************************************************************************
/**
 * Class constructor.
 */
protected EventSource() throws SystemException {

	mSubscribers = new Hashtable();
	mSessionIDs = new Hashtable();
	
	mAdapterMap = new HashMap();

	// Integer.parseInt throws NumberFormatException on a non-numeric property, and that escapes
	// the constructor unwrapped rather than as a SystemException.
	int port = Integer.parseInt(JdeProperty.getProperty("EVENTS", "port", "0"));
	// Both limits default to 20 and are handed to QueueHandler unchanged.
	int ListenerMaxConnection =
		Integer.parseInt(
			JdeProperty.getProperty("EVENTS", "ListenerMaxConnection", "20"));
	int ListenerMaxQueueEntry =
		Integer.parseInt(
			JdeProperty.getProperty("EVENTS", "ListenerMaxQueueEntry", "20"));

	// If QueueHandler cannot open the port, no thread is started, the instance never registers as
	// a session listener, and the caller gets a SystemException.
	try {
		// Create and start message queue thread
		mQueueHandler =
					new QueueHandler(port, ListenerMaxConnection, ListenerMaxQueueEntry, this);

		// Start JDENet server thread
		new Thread(mQueueHandler, "Connector queue handler").start();

		// Shares the same port and this instance; as a daemon it will not keep the JVM alive,
		// unlike the queue handler thread.
		DBRecoveryHandler recoveryHandler = new DBRecoveryHandler(port, this);
		Thread thread = new Thread(recoveryHandler, "Connector DB recovery handler");
		thread.setDaemon(true);
		thread.start();

	} catch (JdeNetException e) {
		throw new SystemException("Cannot listen on the port :" + port, e);
	}

	// Add ourself to Connector's user session listeners
	sConnector.addUserSessionListener(this);

	if (sE1Logger.isDebug()) {
		sE1Logger.debug(
			13,
			"Listening on port " + port,
			null,
			null,
			null);
	}

}
//***********************************************************************************
/**
 * Returns singleton instance of Event Source.
 */
public synchronized static EventSource getInstance() throws SystemException {
	// Because the method is synchronized on the class, concurrent first calls build only one
	// instance; if construction throws, the field stays null and the next call tries again.
	if (sEventSourceInstance == null) {
		sEventSourceInstance = new EventSource();
	}
	return sEventSourceInstance;
}

//***********************************************************************************
/**
 * Adds a new listener to the set of listeners.
 */
public void addListener(EventListener listener, int sessionId)
	throws SystemException {

	// The guaranteed path neither touches mSubscribers or mSessionIDs nor sends a subscription;
	// the adapter takes over the listener.
	if(USE_GUARANTEED_EVENTS)
	// Using guaranteed events
	{
		// Get user Id for the session
		String userId = sConnector.getUserSession(sessionId).getUserName();

		// See if ListenerAdapter shared within this Event Source
		synchronized (mAdapterMap) {
		// The check and put run inside the mAdapterMap lock, so each user name gets exactly one
		// adapter.
		if(!mAdapterMap.containsKey(userId))
		// Adapter not yet created
		{
			// Create new Adapter
			mAdapterMap.put(
				userId, 
				new EventListenerAdapter(userId));
		}	
				
		// Add listener to adapter
		((EventListenerAdapter)mAdapterMap.get(userId)).addListener(
			listener,
			sessionId);						
		}
	}
	else
	// Not using guaranteed events
	{
	
		UserSession userSession = sConnector.getUserSession(sessionId);
	
		// Timed-out outbound sessions are rejected before any table is changed.
		if (userSession.isOutboundTimedout() == true) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(
					13,
					"Call made to addListener method in Java Connector EventSource class failed when the outbound usersession has been timed out.",
					null,
					null,
					null);
			}
			throw new InvalidSessionException("Outbound UserSession has been timed out");
		}
		
		// Get hashtable key
		String hKey = getHashKey(listener, sessionId);
		
		// Never set false, so a subscription is attempted whenever the SUBSCRIBE property allows
		// it.
		boolean bResubscribe = true;
	
		// Add new listener
		synchronized (mHashlock) {
			//--DEBUG
			if (sE1Logger.isDebug()) {
				StringBuffer buf = new StringBuffer(286);
				buf.append("Adding new listener for: ");
				buf.append(listener.getEventType());
				buf.append(" ");
				buf.append(userSession.getUserName());
				buf.append(" ");
				buf.append(userSession.getUserEnvironment());
				sE1Logger.debug(13, buf.toString(), null, null, null);
			}
	
			Hashtable table = null;
	
			// When the key already exists, a second listener from the same session replaces the
			// earlier one under that key.
			if (null != (table = (Hashtable) mSubscribers.get(hKey))) {
				table.put(new Integer(sessionId), listener);
			}
			else {
				//
				// Put new listener in table
				//
				table = new Hashtable();
				table.put(new Integer(sessionId), listener);
	
				mSubscribers.put(hKey, table);
			}
	
			// Registering the same listener again under another session overwrites this mapping
			// with the newer id.
			mSessionIDs.put(listener, new Integer(sessionId));
		}	
	
		// Read from JVM system properties, not JdeProperty; any value other than "Y" leaves the
		// listener registered locally only, with no server subscription.
		String defaultResubscribe = System.getProperty("SUBSCRIBE", "Y");
	
		// Subscribe listener to Enterprise Server
		if (bResubscribe && defaultResubscribe.equals("Y")) {
			// Create subscriber
			Subscriber subscriber = null;
			try {
				// Group listeners pass their group id as an extra Subscriber argument; all others
				// use the shorter constructor.
				if (listener instanceof GroupListener) {
					subscriber = new Subscriber(
						userSession.getUserName(),
						userSession.getUserPassword(),
						userSession.getUserEnvironment(),
						userSession.getHost(),
						userSession.getPort(),
						listener.getEventType(),
						SUBSCRIPTION_TIMEOUT,
						((GroupListener) listener).getGroupID());
				}
				else {
					subscriber = new Subscriber(
						userSession.getUserName(),
						userSession.getUserPassword(),
						userSession.getUserEnvironment(),
						userSession.getHost(),
						userSession.getPort(),
						listener.getEventType(),
						SUBSCRIPTION_TIMEOUT);
				}
	
				// The first argument is true here and false in removeListener, selecting subscribe
				// versus unsubscribe; the second flags persistent listeners.
				if (!subscriber.subscribe(true, listener instanceof PersistentListener)) {
	
					StringBuffer buf = new StringBuffer(286);
					buf.append("EXCEPTION: Subscription failed ");
					buf.append(listener.getEventType());
					buf.append(" ");
					buf.append(userSession.getUserName());
					buf.append(" ");
					buf.append(userSession.getUserEnvironment());
					sE1Logger.severe(13, buf.toString(), null, null, null);
	
	// This exception is caught by the catch (Exception) below, so it is logged again, the table
	// entries are rolled back, and it is rethrown wrapped.
	throw new SystemException(
		"Subscription failed for event type: "
			+ listener.getEventType()
			+ ", user: "
			+ userSession.getUserName()
			+ ", environment: "
			+ userSession.getUserEnvironment());
				}
			}
			catch (Exception e){
	
				StringBuffer buf = new StringBuffer(286);
				buf.append("EXCEPTION: ");
				buf.append(e);
				buf.append(".  Subscription failed for event type: ");
				buf.append(listener.getEventType());
				buf.append(", user: ");
				buf.append(userSession.getUserName());
				buf.append(", environment: ");
				buf.append(userSession.getUserEnvironment());
				sE1Logger.severe(13, buf.toString(), null, null, e);

				// Removes only entries that still point at this listener and session, so a
				// concurrent add that has already replaced them is not undone. An emptied inner
				// table stays in mSubscribers.
				synchronized (mHashlock) {
					Hashtable subTable = (Hashtable) mSubscribers.get(hKey);
					if (subTable != null && subTable.get(new Integer(sessionId)) == listener) {
						subTable.remove(new Integer(sessionId));
					}
					if (new Integer(sessionId).equals(mSessionIDs.get(listener))) {
						mSessionIDs.remove(listener);
					}
				}
	
				throw new SystemException(
				"Subscription failed for event type: "
					+ listener.getEventType()
					+ ", user: "
					+ userSession.getUserName()
					+ ", environment: "
					+ userSession.getUserEnvironment(), e);
			}
			
		}
	}
}
//***********************************************************************************
/**
 * Removes listener using the user session id it was registered with.  If no
 * session id is found, this call will not have any effect.
 */
public void removeListener(EventListener listener) throws SystemException {

	// Locate existing listener
	// by looking up user session id associated with the listener,
	// and calling the other removeListener
	Integer sessionId = null;

	// The lock is held across the nested call, which locks mHashlock again; Java monitors are
	// reentrant, so this does not deadlock.
	synchronized (mHashlock) {
		// Gets existing user session id
		if (null != (sessionId = (Integer) mSessionIDs.get(listener))) {
			removeListener(listener, sessionId.intValue());
		}
	}
}
//***********************************************************************************
/**
 * Removes listener based on a given user session id. When the last listener is
 * removed from the hash table, the net Subscriber is unsubscribed.
 * Has no effect when guaranteed events are used.
 */
public void removeListener(EventListener listener, int sessionId) throws SystemException {

	// With guaranteed events on, the method returns without doing anything, even when the listener
	// was added by the adapter path.
	if(!USE_GUARANTEED_EVENTS)
	// Not using guaranteed events
	{
		// Get hashtable key
		String hKey = getHashKey(listener, sessionId);
	
		Hashtable table = null;
	
		UserSession userSession = sConnector.getUserSession(sessionId);
	
		synchronized (mHashlock) {
			// When no table exists for the key, the call is a silent no-op.
			if(null != (table = (Hashtable)mSubscribers.get(hKey))) {
		
				//-- DEBUG
				if (sE1Logger.isDebug()) {
					StringBuffer buf = new StringBuffer(286);
					buf.append("Removing listener ");
					buf.append(listener.getEventType());
					buf.append(" ");
					buf.append(userSession.getUserName());
					buf.append(" ");
					buf.append(userSession.getUserEnvironment());
					sE1Logger.debug(13, buf.toString(), null, null, null);
				}
		
				// An unsubscribe is sent only when this session is the sole entry under the key;
				// e.g. if sessions 5 and 9 share "TYPE:ENV", removing 5 just drops its entry, and
				// removing 9 afterwards sends the unsubscribe.
				String defaultResubscribe = System.getProperty("SUBSCRIBE", "Y");
		
				// Removing last listener from Enterprise Server
				if (1 == table.size() && table.containsKey(new Integer(sessionId))
						&& defaultResubscribe.equals("Y")) {
		
					// Remove listener from Server
					// Create subscriber
					Subscriber subscriber = null;
		
					if (listener instanceof GroupListener) {
				subscriber =
					new Subscriber(
						userSession.getUserName(),
						userSession.getUserPassword(),
						userSession.getUserEnvironment(),
						userSession.getHost(),
						userSession.getPort(),
						listener.getEventType(),
						SUBSCRIPTION_TIMEOUT,
						((GroupListener) listener).getGroupID());
					}
					else {
				subscriber =
					new Subscriber(
						userSession.getUserName(),
							userSession.getUserPassword(),
							userSession.getUserEnvironment(),
							userSession.getHost(),
							userSession.getPort(),
							listener.getEventType(),
							SUBSCRIPTION_TIMEOUT); 							 
					}
		
					// A failed unsubscribe throws before the entry is removed, so the listener
					// stays registered locally and the call can be retried.
					if (!subscriber.subscribe(false, listener instanceof PersistentListener)) {
					 throw new SystemException(
								"Unsubscribe failed for event type: "
								+ listener.getEventType()
								+ ", user: "
								+ userSession.getUserName()
								+ ", environment: "
								+ userSession.getUserEnvironment());
					}                         
				}
				// A null result means this session had no listener under the key; that is only
				// logged at debug level.
				Object obj = table.remove(new Integer(sessionId));
				// The mapping is cleared only if it still names this session, so a newer
				// registration of the same listener survives.
				if (new Integer(sessionId).equals(mSessionIDs.get(listener))) {
					mSessionIDs.remove(listener);
				}
				if (obj == null) {
					if (sE1Logger.isDebug()) {
						StringBuffer buf = new StringBuffer(286);
						buf.append("Failed to remove listener for ");
						buf.append(listener.getEventType());
						buf.append(" ");
						buf.append(userSession.getUserName());
						buf.append(" ");
						buf.append(userSession.getUserEnvironment());
						sE1Logger.debug(13, buf.toString(), null, null, null);
					}
				}
			}
		}
	}
}
//***********************************************************************************
public void destroy() {
	// Stop any other threads here
	mQueueHandler.stop();
}
//***********************************************************************************
Object[] findListeners(String eventType, String environment) {
	// Returns null, not an empty array, when nothing is registered; the key is built in the same
	// "type:environment" form as getHashKey.
	Object[] objs = null;

	Hashtable table = null;
	synchronized (mHashlock) {
		if (null != (table = (Hashtable) mSubscribers.get(eventType + ":" + environment))) {
			// A snapshot array is copied under the lock, so callers can iterate without holding
			// mHashlock.
			objs = table.values().toArray();
		}
	}
	return objs;
}

//***********************************************************************************
/**
* Updates the last outbound access time of the given user session.
*/
public void updateSession(int userSessionId) {
		// Throws InvalidSessionException for a timed-out outbound session; otherwise refreshes its
		// last outbound access time.
		UserSession userSession = sConnector.getUserSession(userSessionId);
		
		if (userSession.isOutboundTimedout() == true) {
			throw new InvalidSessionException("Outbound UserSession has been timed out");
		}
		
		userSession.updateLastOutboundAccessTime();
}

//***********************************************************************************
/**
* Updates the user session the listener was registered with, if any.
*/
public void updateSession(com.brivoza.system.connector.dynamic.events.EventListener listener) {
		Integer sessionId = null;
		
		// Does nothing for a listener that was never registered or has already been removed.
		if (null != (sessionId = (Integer)mSessionIDs.get(listener))) {
			updateSession(sessionId.intValue());
		}
}

//***********************************************************************************
/**
* Retrieve event template from enterprise server
*/
public String getEventTemplate(String type, int sessionId) throws SystemException {

	StringBuffer mBuf = null;

	// Uses the INTEROP server and port, not the EVENTS port the queue handler listens on.
	String mServerName = JdeProperty.getProperty("INTEROP", "enterpriseServer", null);
	int port = Integer.parseInt(JdeProperty.getProperty("INTEROP", "port", "0"));
	
	UserSession mSession = sConnector.getUserSession(sessionId);
	if (mSession.isOutboundTimedout() == true) {
		throw new InvalidSessionException("Outbound UserSession has been timed out");
	}

	NetRequest mRequest = new NetRequest(
	mServerName,
	port,
	SUBSCRIPTION_TIMEOUT);

	try {
 	String[] response =
 			mRequest.execute(
				IE_MSG_EVENTTEMPLATE,
				new String[] {
						mSession.getUserName(),
						mSession.getUserPassword(),
						mSession.getUserEnvironment(),
						type});
		
		// Expects exactly a status "0" followed by the template; any other shape throws
		// SystemException directly, which the IOException handler does not catch.
		if (response.length == 2 && response[0].equals("0")) {
			return(response[1]);
		}
		else {
			throw new SystemException("Invalid JDENET message format for event template");
		}
	}

	catch (IOException e) {
		mBuf = new StringBuffer(286);
		mBuf.append("EXCEPTION: ");
		mBuf.append(e);
		mBuf.append(".  Template request failed for event type: ");
		mBuf.append(type);
		mBuf.append(", host: ");
			mBuf.append(mServerName);
			mBuf.append(", port: ");
			mBuf.append(port);
			sE1Logger.severe(13, mBuf.toString(), null, null, e);

 throw new SystemException(e.toString(), e);

	}
}
//***********************************************************************************
/**
* Retrieve event type list from enterprise server
*/
public Enumeration getEventTypes(int sessionId) throws SystemException {

	StringBuffer mBuf = null;

	Vector mVector = new Vector();

	String mServerName = JdeProperty.getProperty("INTEROP", "enterpriseServer", null);
	int port = Integer.parseInt(JdeProperty.getProperty("INTEROP", "port", "0"));

	UserSession mSession = sConnector.getUserSession(sessionId);
	if (mSession.isOutboundTimedout() == true) {
		throw new InvalidSessionException("Outbound UserSession has been timed out");
	}

	NetRequest mRequest = new NetRequest(
	mServerName,
	port,
	SUBSCRIPTION_TIMEOUT);

	try {
 	String[] response =
 		mRequest.execute(
			IE_MSG_EVENTLIST,
			new String[] {
				mSession.getUserName(),
				mSession.getUserPassword(),
				mSession.getUserEnvironment()});

	// A bad status does not throw; the caller gets an empty enumeration and only a debug message
	// is logged.
	if (response.length < 1 || !response[0].equals("0")) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(
					13,
					"Invalid JDE net message format for event types.",
					null,
					null,
					null);
			}
		}
		else {
			// Index 0 is the status, so a response {"0","A","B"} yields the types A and B.
			for (int i = 1; i < response.length; i++) {
				mVector.add(response[i].toString());
			}
		}
	}
	catch (IOException e) {
			mBuf = new StringBuffer(286);
			mBuf.append("EXCEPTION: ");
			mBuf.append(e);
			mBuf.append(".  Event type request failed.");
			mBuf.append(", host: ");
			mBuf.append(mServerName);
			mBuf.append(", port: ");
			mBuf.append(port);
			sE1Logger.severe(13, mBuf.toString(), null, null, e);

 throw new SystemException(e.toString(),e);

	}
	return mVector.elements();
}
//***********************************************************************************
/**
* Removes all listeners associated with a user session when it terminates
*/
@Override
public void onUserSessionEvent(UserSessionEvent event) {
	// Only outbound termination is handled; every other session event is ignored.
	if (event.getEventType() == UserSessionEvent.EventType.OUTBOUND_TERMINATE) {
		int sessionId = (int) event.getUserSession().getSessionID();
		Hashtable table = null;
		EventListener listener = null;
		UserSession userSession = sConnector.getUserSession(sessionId);

		if (sE1Logger.isDebug()) {
			StringBuffer buf = new StringBuffer(286);
			buf.append("Timeout session  and removing listener");
			buf.append(userSession.getUserName());
			buf.append(" ");
			buf.append(userSession.getUserEnvironment());
			sE1Logger.debug(13, buf.toString(), null, null, null);
		}
		// Walks every key's table looking for this session; removeListener re-enters the lock
		// already held here.
		synchronized (mHashlock) {
			Enumeration listeners = mSubscribers.elements();
			while (listeners.hasMoreElements()) {
				table = (Hashtable) listeners.nextElement();
				listener = (EventListener) table.get(new Integer(sessionId));
				
				try {
					// Persistent listeners are not passed to removeListener, so no unsubscribe is
					// sent for them, but the lines below still drop them locally.
					if (listener != null && !(listener instanceof PersistentListener)) {
						removeListener(listener, sessionId);							
					}
				}
				catch (SystemException e) {
					// A failed unsubscribe is only logged, so cleanup continues with the remaining
					// keys.
					sE1Logger.warn(13,
						"Fail to removeListener when User Session terminate:" + e.getMessage(), null, null, e);
				}
				// Runs unconditionally, so the local entry is gone even when removeListener was
				// skipped or threw.
				table.remove(new Integer(sessionId));
				if (listener != null && new Integer(sessionId).equals(mSessionIDs.get(listener))) {
					mSessionIDs.remove(listener);
				}
			}	
		}
	}
}

//***********************************************************************************
/**
 * Start all listener adapters.  Will not perform any action unless
 * guaranteed events are used
 */
public void start()
	throws SystemException {
	
	// Check if using guaranteed events
	if(USE_GUARANTEED_EVENTS)
	{	
		// Start all adapters
		for(Iterator i = mAdapterMap.values().iterator(); i.hasNext();)
		{
			((EventListenerAdapter)i.next()).start();
		}
	}
}		

//***********************************************************************************
/**
 * Stop and remove all listener adapters.  Will not perform any action 
 * unless guaranteed events are used
 */
public void stop()
	{

	// Check if using guaranteed events
	if(USE_GUARANTEED_EVENTS)
	{	
		// Stop all adapters
		for(Iterator i = mAdapterMap.values().iterator(); i.hasNext();)
		{
			((EventListenerAdapter)i.next()).stop();
		}

		// Remove adapters from the Map
		mAdapterMap.clear();
	}
}

//***********************************************************************************
private String getHashKey(EventListener listener, int sessionId) {
		// The key is eventType plus ":" plus the session's environment, so sessions of different
		// users in the same environment share one inner table.
		UserSession userSession = sConnector.getUserSession(sessionId);
		StringBuffer buf = new StringBuffer(100);
		// Create a key for this listener
		buf.append(listener.getEventType());
		buf.append(":");
		buf.append(userSession.getUserEnvironment());
		return buf.toString();
	}
}
