/*
 * Exposes login, logoff, event subscription and event metadata lookups keyed by plain int session
 * ids, wrapping the Connector and EventService singletons. A static Hashtable maps each session id
 * returned by login to a SessionCache. The SessionCache holds the user name and, once subscribe
 * has run, the open event session, so login must come before subscribe, unSubscribe and logoff for
 * that id. subscribe opens, registers and starts a client-acknowledge session, unSubscribe stops
 * and closes it, and logoff closes any still-open session before logging off and dropping the
 * entry. Each method logs a failure at severe level and rethrows the same exception.
 */
package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.drarirex.pt.e1.common.events.EventTypeDefinition;
import com.drarirex.pt.e1.common.events.Subscription;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

public class COMConnector {
    	// instance of the Connector Singleton
        private static Connector sCon = null;
        // instance of the E1Logger Singleton
        private static E1Logger sE1Logger = null;
		// <Integer sessionId, SessionCache> pair
		private static Hashtable sUserSessionMap = null;

		// static initializers
		static {
			// If Connector.getInstance throws, the exception is only logged and sCon keeps this
			// null value.
			sCon = null;
			sE1Logger = JdeLog.getE1Logger(COMConnector.class.getName());
			sUserSessionMap = new Hashtable();
			try {
				sCon = Connector.getInstance();
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector getInstance().",
					null, null, ex);
			}
		}

		// this wrapper encapsulates the user and the session
		private class SessionCache {
			private String mUserName;
			/**
			 * Null from login until subscribe stores a session, and set back to null by
			 * unSubscribe; logoff checks for that null.
			 */
			private EventSession mSession;

			SessionCache(String user, EventSession es) {
			    mUserName = user;
			    mSession = es;
			}

			public String getUserName() {
			    return mUserName;
			}

			public void setUserName(String user) {
			    mUserName = user;
			}

			public EventSession getEventSession() {
			    return mSession;
			}

			public void setEventSession(EventSession es) {
			    mSession = es;
			}
		}

		/**
		 * Package-private; all state is static, so every instance reads and writes the same
		 * session map.
		 */
		COMConnector() {}

		public int login(String user,
						 String password,
						 String environment,
						 String role) throws Exception {
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector login.", null, null, null);
		    // log in through the Connector
		    int sessionId = 0;
			try {
    			sessionId = sCon.login(user, password, environment, role);
    			// The new entry has no event session yet; if the Connector returns an id already
    			// in the map, put replaces the old entry.
    			sUserSessionMap.put(new Integer(sessionId), new SessionCache(user, null));
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector Login.",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector login successes.",
					null, null, null);
    		return sessionId;
		}

		public void logoff(int sessionId) throws Exception {
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector logoff.", null, null, null);
    		// The event session is closed before the Connector logoff, and the entry is removed
    		// only after both succeed, so a failure in either leaves it in the map.
    		try {
			    // With no entry for this id, get returns null and this call throws a
			    // NullPointerException, which the catch logs and rethrows; a login without
			    // subscribe leaves es null, so the close is skipped.
			    EventSession es = ((SessionCache)sUserSessionMap.get(
					new Integer(sessionId))).getEventSession();
    			// close the session if not yet
			    if (es != null && !es.isClosed())
    				es.close();
    			// logoff E1
    			sCon.logoff(sessionId);
    			// remove the pair from the hashMap
    			sUserSessionMap.remove(new Integer(sessionId));
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector logoff.",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector logoff successes.",
					null, null, null);
		}

        public void subscribe(int sessionId) throws Exception {
            if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector subscribe", null, null, null);
			// Requested with CLIENT_ACKNOWLEDGE, so removal of each event depends on acknowledge()
			// being called on its event object.
			AsyncEventSession es = null;
            try {
    			// Get AsyncEventSession from EventService
                es = EventService.getInstance().getAsyncEventSession(
                    sessionId, EventSession.CLIENT_ACKNOWLEDGE);
                // get the SessionCache Object
                SessionCache sc = (SessionCache)sUserSessionMap.get(
					new Integer(sessionId));
                String user = sc.getUserName();
                // Caching the session before registerListener and start means a failure in either
                // still leaves it where unSubscribe and logoff can close it.
                sc.setEventSession(es);
    			// register event listener
                es.registerListener(new COMListener(user));
    			// start EventSession
                es.start();
    		} catch (Exception ex) {
    			sE1Logger.severe(13,
    				"Exception caught in COMConnector subscribe.", null, null, ex);
    			throw ex;
            }
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector subscribe successes.", null, null, null);
        }

        public void unSubscribe(int sessionId) throws Exception {
            if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector unSubscribe", null, null, null);
    		try {
    			// get the cached event session
                SessionCache sc = (SessionCache)sUserSessionMap.get(
					new Integer(sessionId));
				// Null when subscribe has not run or unSubscribe already cleared it; stop then
				// throws a NullPointerException that is logged and rethrown.
				EventSession es = sc.getEventSession();
     			// stop EventSession
    			es.stop();
                // close the event session
				if (!es.isClosed())
				    es.close();
				// Clearing it lets logoff skip the close and lets a later subscribe store a fresh
				// session.
				sc.setEventSession(null);
            } catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector unSubscribe.",
					null, null, ex);
				throw ex;
            }
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector unSubscribe successes.",
					null, null, null);
        }

		public String getEventList(int sessionId) throws Exception {
			StringBuffer sb = new StringBuffer();
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector getEventList", null, null, null);
			try {
				LinkedList ll = EventService.getEventList(sessionId);
				Iterator iterator = ll.iterator();
				// Each element is cast to String and followed by a semicolon, so ["A","B"] gives
				// "A;B;" and an empty list gives an empty string.
				while (iterator.hasNext()) {
					sb.append((String)iterator.next());
					sb.append(";");
				}
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector getEventList.",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector getEventList successes.",
					null, null, null);
			return sb.toString();
		}

		public String getEventList(int sessionId, String environment) throws Exception {
			StringBuffer sb = new StringBuffer();
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector getEventList", null, null, null);
			try {
				LinkedList ll = EventService.getEventList(sessionId, environment);
				Iterator iterator = ll.iterator();
				while (iterator.hasNext()) {
					// Same joining, using each EventTypeDefinition's toString as the item text.
					sb.append(((EventTypeDefinition)iterator.next()).toString());
					sb.append(";");
				}
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector getEventList(sessionid, env).",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector getEventList successes.",
					null, null, null);
			return sb.toString();
		}

		public String getEventTemplate(int sessionId, String environment, String eventType, String templateType) throws Exception {
			String ret = null;
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector getEventTemplate", null, null, null);
			try {
				// The template string comes back from EventService as is, with no joining.
				ret = EventService.getEventTemplate(sessionId, environment, eventType, templateType);
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector getEventTemplate.",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector getEventTemplate successes.",
					null, null, null);
			return ret;
		}

		/**
		 * Static, unlike the other lookups, so callers need no instance; it uses only the static
		 * logger.
		 */
		public static String getSubscriptions(int sessionId) throws Exception {
			StringBuffer sb = new StringBuffer();
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"Entering COMConnector getSubscriptions", null, null, null);
			try {
				LinkedList ll = EventService.getSubscriptions(sessionId);
				Iterator iterator = ll.iterator();
				while (iterator.hasNext()) {
					sb.append(((Subscription)iterator.next()).toString());
					sb.append(";");
				}
			} catch (Exception ex) {
				sE1Logger.severe(13,
					"Exception caught in COMConnector getSubscriptions.",
					null, null, ex);
				throw ex;
			}
			if(sE1Logger.isDebug())
			    sE1Logger.debug(13,
					"COMConnector getSubscriptions successes.",
					null, null, null);
			return sb.toString();
		}
}
