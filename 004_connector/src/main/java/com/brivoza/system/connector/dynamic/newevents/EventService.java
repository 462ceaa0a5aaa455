package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.newevents.impl.IEventServiceDelegate;
import com.brivoza.system.connector.dynamic.newevents.impl.http.EventServiceHTTPImpl;
import com.brivoza.system.connector.dynamic.newevents.impl.jms.EventServiceJMSImpl;
import com.brivoza.system.connector.dynamic.newevents.impl.mock.EventServiceMockImpl;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;

import java.util.LinkedList;

/**
 *
 * This singleton provides the client with the means of creating a session
 * through which the client receives events and gets event metadata.
 *
 */
public final class EventService {

	// private constant for Event session name (internal reference)
	private static final String EVENTS_SESSION = "EVENTS";

	// private constant for transport type key (internal reference)
	private static final String TRANSPORT_KEY = "Transport";

	// private restricted constructor
	private EventService() {}

	// singleton instance
	private static EventService sEventService = null;

	// private class constant for the HTTP transport type (internal reference)
	private static final String TRANSPORT_HTTP = "HTTP";

	// private class constants for JMS transport type (internal reference)
	private static final String TRANSPORT_JMS = "JMS";

	// private class constants for Mock transport type (internal reference)
	private static final String TRANSPORT_MOCK = "MOCK";

	// instance to use singleton E1Logger instance
	private static E1Logger sE1Logger = JdeLog.getE1Logger(EventService.class.getName ());

	// this instance delegates the request to underlying EventService impl
	private static IEventServiceDelegate sEventServiceDelegate = getEventServiceDelegate();

	/**
	 * Synchronized so that concurrent first calls create a single instance; the delegate it uses
	 * is chosen once, when the class loads.
	 */
	public static synchronized EventService getInstance( ) {
		if (sEventService == null)
			 sEventService = new EventService( );

	  return sEventService;
	}

	/**
	 * Returns an asynchronous event session for the specified
	 * Transaction Server session id.  Once this call returned an instance of
	 * AsyncEventSession, users of this instance may register with it
	 * an instance of EventListener as well as start the session.  The
	 * following example assumes that the caller has a valid Transaction
	 * Server session id (<CODE>session</CODE>):
	 * <P/>
	 * AsyncEventSession aes = EventService.getInstance().
	 * <BR/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;getAsyncEventSession(session,
	 * <BR/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;EventSession.AUTO_ACKNOWLEDGE;
	 * <BR/>
	 * aes.registerListener(new EventListener() {
	 * <BR/>
	 * &nbsp;&nbsp;&nbsp;&nbsp;public void onEvent(EventObject e) {...}
	 * <BR/>
	 * });
	 * <BR/>
	 * aes.start();
	 * <BR/>
	 * ...
	 * <BR/>
	 * aes.stop();
	 * <BR/>
	 * aes.close();
	 * @param  sessionId transaction session id
	 * @param  ackMode acknowledgement mode.  Either of <CODE>AUTO_ACKNOWLEDGE 
	 * 			 </CODE> or <CODE>CLIENT_ACKNOWLEDGE</CODE>.
	 * @return an event session instance
	 * @throws InvalidAckTypeException if ackMode is not valid
	 * @throws InvalidSessionException if the specified sessionId is not valid
	 */
	public AsyncEventSession getAsyncEventSession(int sessionId, int ackMode)
		throws InvalidAckTypeException, InvalidSessionException,
		com.brivoza.system.connector.dynamic.newevents.FatalEventException {
		// valid acknowledge type?
		checkAckType(ackMode);

		// The ack mode is validated here before the transport delegate is called, so delegates
		// never see an invalid value.
		return sEventServiceDelegate.getAsyncEventSession(sessionId, ackMode);
	}

	/**
	 * Returns an asynchronous event session on the MSMQ transport layer.
	 * @param mqName qname of MSMQ transport used by the Transaction Server MIF
	 * @param ackMode acknowledgement mode.
	 * @return an event session instance on the MSMQ transport
	 * @throws InvalidAckTypeException if ackMode is not valid
	 */
	public AsyncEventSession getMSMQAsyncEventSession(String mqName, int ackMode)
		throws InvalidAckTypeException,
		com.brivoza.system.connector.dynamic.newevents.FatalEventException {
		// valid acknowledge type?
		checkAckType(ackMode);
		return sEventServiceDelegate.getMSMQAsyncEventSession(mqName, ackMode);
	}

	/**
	 * Returns a synchronous event session for the specified
	 * Transaction Server session id.
	 * @param  sessionId transaction session id
	 * @param  ackMode acknowledgement mode.  Either of AUTO_ACKNOWLEDGE or
	 *         CLIENT_ACKNOWLEDGE.
	 * @return an event session instance
	 * @throws InvalidAckTypeException if ackMode is not valid
	 * @throws InvalidSessionException if the specified sessionId is not valid
	 */
	public SyncEventSession getSyncEventSession(int sessionId, int ackMode)
		throws InvalidAckTypeException, InvalidSessionException,
		com.brivoza.system.connector.dynamic.newevents.FatalEventException {
		// valid acknowledge type?
		checkAckType(ackMode);
		return sEventServiceDelegate.getSyncEventSession(sessionId, ackMode);
	}

	/**
	 * Returns an synchronous event session on the MSMQ transport layer.
	 * @param mqName qname of MSMQ transport used by the Transaction Server MIF
	 * @param ackMode acknowledgement mode.
	 * @return an event session instance on the MSMQ transport
	 * @throws InvalidAckTypeException if ackMode is not valid
	 */
	public SyncEventSession getMSMQSyncEventSession(String mqName,
			int ackMode)
			throws InvalidAckTypeException, InvalidSessionException,
			com.brivoza.system.connector.dynamic.newevents.FatalEventException {
		// valid acknowledge type?
		checkAckType(ackMode);
		return sEventServiceDelegate.getMSMQSyncEventSession(mqName, ackMode);

	}

	/**
	   * Returns list of defined events populated in the published list
	   * @return A List of String.
	   * Published event types to which an user has permissions.
	   */
	public static LinkedList getEventList(int  sessionId)
		throws InvalidCredentialsException, EventProcessingException,
				FatalEventException {
			// Static methods go straight to the delegate and do not need getInstance().
			return sEventServiceDelegate.getEventList(sessionId);
	}

	/**
	   * Returns list of defined events populated in the published list
	   * for a given user and environment
	   * @return A List of EventTypeDefinition.  See com.drarirex.pt.e1.common.events.EventTypeDefinition.
	   * Published event types and corresponding categories to which an user has 
	   * permissions.
	   * @see com.drarirex.pt.e1.common.events.EventTypeDefinition
	   */
	public static LinkedList getEventList(int  sessionId, String environment)
		throws InvalidCredentialsException, EventProcessingException,
				FatalEventException {
			return sEventServiceDelegate.getEventList(sessionId, environment);
	}
	
	/**
	   * Returns list of defined events populated in the published list
	   * for a given user and environment
	   * @return A List of String for the given environment
	   * Published event types and corresponding categories to which an user has 
	   * permissions.
	   */
	public static LinkedList getEventListForEnv(int  sessionId, String environment)
		throws InvalidCredentialsException, EventProcessingException, FatalEventException {
		return sEventServiceDelegate.getEventListForEnv(sessionId, environment);
	}

	/**
	 * Returns a XML schema for a given eventType.
	 * @param  sessionId session id of the user
	 * @param  environment environment in which the eventType was published
	 * @param  eventType the eventType for which the schema is required.
	 * @param  payloadType the payload message type
	 * @return the schema of the eventType as a String.
	 * @throws NotSupportedException if this API is not supported by the ERP
	 */
	public static String getEventSchema(int sessionId, String environment, String eventType, String payloadType)
		 throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException {
		   return sEventServiceDelegate.getEventSchema(sessionId, environment, eventType, payloadType);
	}

	/**
	 * Returns a XML template for a given eventType.
	 * @param  sessionId session id of the user
	 * @param  environment environment in which the eventType was published
	 * @param  eventType the eventType for which the template is required.
	 * @param  payloadType the payload message type
	 * @return the template of the eventType as a String.
	 * @throws NotSupportedException if this API is not supported by the ERP
	 */
	public static String getEventTemplate(int sessionId, String environment, String eventType, String payloadType)
		 throws NotSupportedException, InvalidCredentialsException, EventProcessingException,
				FatalEventException {
			return sEventServiceDelegate.getEventTemplate(sessionId, environment, eventType, payloadType);
		}

	/**
	 * Returns a list of subscribed events and their properties for the user identified by the 
	 * session id.
	 *  
	 * @param  sessionId   session id of the user.
	 * @return a List of Subscription instance. 
	 */
	public static LinkedList getSubscriptions(int sessionId)
		throws InvalidCredentialsException, NoSubscriberException,
				EventProcessingException, FatalEventException {
		return sEventServiceDelegate.getSubscriptions(sessionId);
	}

	/**
	 * Returns MSMQ transport information. 
	 *  
	 * @return a List of MSMQ transport information. 
	 */
	static LinkedList getMSMQInfo()
		throws EventProcessingException,
				com.brivoza.system.connector.dynamic.newevents.FatalEventException {
			return sEventServiceDelegate.getMSMQInfo();
	}

	/**
      * Method to make sure we pass a valid acknowledgement mode
      * @param ackMode acknowledgement mode.
      * @throws InvalidAckTypeException if ackMode is not valid
      */
     private static void checkAckType(int ackMode)
        throws InvalidAckTypeException {
     	// Only AUTO_ACKNOWLEDGE (1) and CLIENT_ACKNOWLEDGE (2) pass this check.
     	if (ackMode != EventSession.AUTO_ACKNOWLEDGE &&
         	ackMode != EventSession.CLIENT_ACKNOWLEDGE) {

         	String message = "Invalid acknowledge type given to EventService.";
 	        sE1Logger.severe(13,
    	    	message, null, null, null);
        	throw new InvalidAckTypeException(message);
        }
    }

    /**
     * Method to get the transport implementation.
     */
    private static IEventServiceDelegate getEventServiceDelegate() {
		// Get the transport
		String transport = JdeProperty.getProperty(EVENTS_SESSION,
			TRANSPORT_KEY,
			TRANSPORT_HTTP );
		// The property is compared without regard to case, so "jms" and "JMS" select the same
		// transport.
		if (transport.equalsIgnoreCase(TRANSPORT_MOCK)) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(13, 
					"Create Event Service using Mock Transport",
					null, null, null);
			// Use the mock EventService
			return new EventServiceMockImpl( );
		}
		else if (transport.equalsIgnoreCase(TRANSPORT_JMS)) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(13, 
					"Create Event Service using JMS Transport",
					null, null, null);
			// Use the JMS EventService
			return new EventServiceJMSImpl( );
		}
		else if (transport.equalsIgnoreCase(TRANSPORT_HTTP)) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(13,
					"Create Event Service using HTTP Transport",
					null, null, null);
			// Use the HTTP EventService
			return new EventServiceHTTPImpl( );
		}
		else {
			// An unrecognised value falls back to the HTTP delegate, the same as the default
			// setting.
			sE1Logger.warn(13,
				"Unknown transport type:" + transport,
				null, null, null);
			sE1Logger.warn(13,
				"Create Event Service using Mock Transport by default",
				null, null, null);
			return new EventServiceHTTPImpl( );
		}
	}
}
