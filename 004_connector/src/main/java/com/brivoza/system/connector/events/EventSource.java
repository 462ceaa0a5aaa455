package com.brivoza.system.connector.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.Connector;
import com.brivoza.system.connector.FatalException;
import com.brivoza.system.connector.UserSession;
import com.brivoza.system.connector.dynamic.ApplicationException;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.reject;
import com.brivoza.system.lib.JdeProperty;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is a JDE JDBj Connector entry point used to facilitate event/notification delivery
 * to client side applications.  Client applications use this entry point to register
 * and de-register event listeners.
 *
 * Each registered <code>EventListener</code> is wrapped in an adaptor matching its
 * interface (<code>PersistentListener</code>, <code>GroupListener</code> or plain
 * <code>EventListener</code>) and handed to the dynamic events <code>EventSource</code>.
 *
 * @see  com.brivoza.system.connector.events.EventObject
 * @see	 com.brivoza.system.connector.events.EventListener
 * @see	 com.brivoza.system.connector.events.PersistentListener
 * @see	 com.brivoza.system.connector.events.EventErrorListener
 */
public class EventSource {
	/**
	 * The dynamic events EventSource this class delegates to.
	 */
	private static com.brivoza.system.connector.dynamic.events.EventSource sAdaptee;

	/**
	 * Whether the guaranteed events system is enabled
	 * (EVENTS / useGuaranteedEventsSystem property, default false).
	 *
	 */
	private static final boolean USE_GUARANTEED_EVENTS = JdeProperty.getProperty( "EVENTS",
	                                                                              "useGuaranteedEventsSystem",
	                                                                              false );
	/**
	 * It provides the mechanism for the logging of messages.
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( EventSource.class.getName()
	                                                             );
	/**
	 * The Connector that created this EventSource
	 */
	private Connector mConnector;
	/**
	 * This hashtable holds all the event listener adaptors for all event listeners.
	 */
	private Hashtable mEventListenerAdaptors;

	public EventSource(Connector connector) throws reject {
		super();
		try {
			mEventListenerAdaptors = new Hashtable();
			// Creating any EventSource replaces the shared adaptee for all instances.
			sAdaptee = com.brivoza.system.connector.dynamic.events.EventSource.getInstance();
			mConnector = connector;
		}
		catch( SystemException se ) {
			throw new FatalException(se.getMessage(),se);
		}
	}

	/**
	* Registers the listener with the EventSource.
    *
	* @param l The <code>EventListener</code>
	* @param result the index passed to the underlying event source
    *
    * @exception FatalException if the listener is null or registration fails
     *
	* @see com.brivoza.system.connector.events.EventListener
	*/
	public void addListener(EventListener l, int result ) throws reject {
		try {
			//	Check to make sure l is not null
			if ( null == l ) {
				throw new FatalException("Add Listener failed because Event Listener is null");
			}
			
			EventListenerAdaptor la = createEventListenerAdaptor(l);
			// The adaptor is stored only after the underlying registration succeeds, so a failed
			// add leaves no entry. Adding the same listener twice replaces the stored adaptor,
			// losing the first one.
			sAdaptee.addListener(la,result);
			//	Now put in hashtable
			mEventListenerAdaptors.put(l,la);
		}
		catch( SystemException e ) {
			throw new FatalException(e.getMessage(),e);
		}
	}
	/**
	* This listener will be deregistered from the EventSource.
	*
	* @param l The <code>EventListener</code>
    *
    * @exception FatalException if the listener is null or deregistration fails
	* @see com.brivoza.system.connector.events.EventListener
	*/
	public void removeListener(EventListener l ) throws reject {
		try {
			//	Check to make sure l is not null
			if ( null == l ) {
				throw new FatalException("Remove Listener failed because Event Listener is null");
			}
			
			//	First get the appropriate adaptor from the hashtable.
			EventListenerAdaptor la = getJCEventListenerAdaptor(l);
			sAdaptee.removeListener(la);
			//	Remove from the hashtable
			mEventListenerAdaptors.remove(l);
		}
		catch( SystemException se ) {
			throw new FatalException(se.getMessage(),se);
		}
	}
	/**
	* This listener will be deregistered from the EventSource.
	*
	* @param l The <code>EventListener</code>
	* @param result the index passed to the underlying event source
    *
    * @exception FatalException if the listener is null or deregistration fails
	* @see com.brivoza.system.connector.events.EventListener
	*/
	public void removeListener(EventListener l, int result) throws reject {
		try {
			//	Check to make sure l is not null
			if ( null == l ) {
				throw new FatalException("Remove Listener failed because Event Listener is null");
			}
			
			//	First get the appropriate adaptor from the hashtable.
			EventListenerAdaptor la = getJCEventListenerAdaptor(l);
			sAdaptee.removeListener(la,result);
			//	Remove from the hashtable
			mEventListenerAdaptors.remove(l);
		}
		catch( SystemException se ) {
			throw new FatalException(se.getMessage(),se);
		}
	}

	/**
	* Notification that the listener has set the usersession properties.
	*
	* @param index the index passed to the underlying event source
	* @return  true if the invocation was made.
     *
     * @exception FatalException if the update fails
     * @see com.brivoza.system.connector.dynamic.events.EventSource#updateSession
     * @see com.brivoza.system.connector.events.EventSource#getEventTemplate
     * @see com.brivoza.system.connector.events.EventSource#getEventTypes
	*/
    public boolean updateSession(int index) throws reject {
		// Only ApplicationException is converted; other failures propagate unchanged. Always
		// returns true when no exception is thrown.
		try {
			sAdaptee.updateSession( index );
		}
                catch( ApplicationException se ) {
			throw new FatalException( se.getMessage(), se );
		}
		return true;
	}

	/**
	* Updates the session of the specified listener in the EventSource.
	* @param l The <code>EventListener</code>
	* @return  true if the invocation was made.
     *
     * @exception FatalException if the listener is null or the update fails
	* @see com.brivoza.system.connector.events.EventListener
     * @see com.brivoza.system.connector.dynamic.events.EventSource#updateSession
     * @see com.brivoza.system.connector.events.EventSource#getEventTemplate
     * @see com.brivoza.system.connector.events.EventSource#getEventTypes
	*/
        public boolean updateSession(EventListener l) throws reject {
		try {
			//	Check to make sure l is not null
			if ( null == l ) {
				throw new FatalException("Update usersession failed because Event Listener is null");
			}
			
			//	Get the appropriate adaptor from the hashtable.
			EventListenerAdaptor la = getJCEventListenerAdaptor(l);
			sAdaptee.updateSession(la);
		}
                catch( ApplicationException se ) {
			throw new FatalException(se.getMessage(),se);
		}
		return true;
	}

	/**
	* Get the template of specified event.
    *
    * @param eventType the event type
	* @param index the index passed to the underlying event source
    * @exception FatalException if an FatalException occurs
	* @see com.brivoza.system.connector.events.EventSource#getEventTypes
	*/
    public String getEventTemplate( String eventType, int index ) throws reject {
		try {
			return sAdaptee.getEventTemplate( eventType, index );
		}
		catch( SystemException se ) {
			throw new FatalException( se.getMessage(), se );
		}
		catch ( ApplicationException ae ) {
			throw new FatalException( ae.getMessage(), ae );
		}
	}

	/**
	* Get the available event types.
    *
	* @param index the index passed to the underlying event source
    * @exception FatalException if an FatalException occurs
	* @see com.brivoza.system.connector.events.EventSource#getEventTemplate
	*/
    public Enumeration getEventTypes( int index ) throws reject {
		try {
			return sAdaptee.getEventTypes(index);
		}
		catch( SystemException se ) {
			throw new FatalException( se.getMessage(), se );
		}
		catch ( ApplicationException ae ) {
			throw new FatalException( ae.getMessage(), ae );
		}
	}


	/**
	 * Fails with a NullPointerException if the connector has no user session at this index.
	 */
	public void TerminateSession(int index) {
		UserSession us = mConnector.getUserSession(index);

		if (sE1Logger.isDebug()) {
		        // 286 is only the initial buffer capacity; longer messages still grow the buffer.
		        StringBuffer log = new StringBuffer(
		                                     286 );
				log.append( "Timeout session " );
				log.append( us.getUser() );
				log.append( " " );
				log.append( us.getEnvName() );
				sE1Logger.debug( 13, log.toString(), null, null, null );
        }
        if (sE1Logger.isDebug()) {
		        StringBuffer log = new StringBuffer(
		                                     286 );
				log.append( "Removing listener " );
				log.append( us.getUser() );
				log.append( " " );
				log.append( us.getEnvName() );
				sE1Logger.debug( 13, log.toString(), null, null, null );
        }
		//	Send an outbound terminate event for the session
		UserSessionEvent dUse  = new UserSessionEvent(us.getAdaptee(),UserSessionEvent.EventType.OUTBOUND_TERMINATE);
		// Termination is signalled as an outbound terminate event on the session's adaptee.
		sAdaptee.onUserSessionEvent(dUse);
    }

    /** Destroys the underlying event source. **/
    public void destroy() {
		// Destroys the shared adaptee, which affects every EventSource instance.
		sAdaptee.destroy();
	}

	/**
	 * Starts the event receiving framework for guaranteed events.  Calling
	 * this method when the "useGuaranteedEventsSystem" property is not enabled
	 * has no effect and is safe.
	 * @throws FatalException
	 */
        public void start() throws reject
        {
        	if ( USE_GUARANTEED_EVENTS )
        	{
	        	try {
	        		sAdaptee.start();
	        	} catch( SystemException se ) {
		    		throw new FatalException( se.getMessage(), se );
	    		}
        	}
        }

        /**
         * Stops the event receiving framework for guaranteed events.  Calling
         * this method when the "useGuaranteedEventsSystem" property is not enabled
         * has no effect and is safe.
    	 */
        public void stop()
        {
        	if ( USE_GUARANTEED_EVENTS )
		{
			sAdaptee.stop();
		}
        }
        
    /**
     * Returns the Connector API-based equivalent of this EventSource.
     * @return The Connector API <code>EventSource</code> adaptee
     */
    com.brivoza.system.connector.dynamic.events.EventSource getAdaptee() {
    	return sAdaptee;
    }

    /**
     * Returns the JCConnector event listener adaptor for the specified event listener.
     * @param jcListener The event listener to get the adaptor for
     * @return the <code>EventLisenerAdaptor</code> for the specified event listener
     */
	private EventListenerAdaptor getJCEventListenerAdaptor(EventListener jcListener) {
		return (EventListenerAdaptor) mEventListenerAdaptors.get(jcListener);
	}

	/**
	 * Creates and returns a JCConnector EventListenerAdaptor appropriate for the
	 * specified input event listener.
	 *
	 * @param listener the event listener to create an adaptor for
	 * @return a JCConnector event listener adaptor for the specified event listener.
	 */
	private EventListenerAdaptor createEventListenerAdaptor( EventListener listener ) {
		//	THe implementation below will return an event listener adaptor
		//	depending upon the interface of the adaptee.
		if ( listener instanceof PersistentListener ) {
			return new PersistentListenerAdaptor( (PersistentListener)listener );
		} 
		else if ( listener instanceof GroupListener ) {
			return new GroupListenerAdaptor( (GroupListener)listener );
		}
		else {
			return new EventListenerAdaptor( listener );
		}
	}
}
