package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;

/**
 * This interface is used to represent a business Event session
 * on TWS.
 *
 */
public interface EventSession {
    /**
     * Constant indicating that the event session will automatically
     * acknowledge TWS, which is to remove/delete check of the event 
     * object on the fly after it is given to the correspondent event listener.
     */
    public static final int AUTO_ACKNOWLEDGE = 1;

    /**
     * Constant indicating that the client will acknowledge this
     * object, which is to call/acknowledge() on the event object when its processing is finished.  
     */
    public static final int CLIENT_ACKNOWLEDGE = 2;

    /**
     * Will create an event subscription and start to receive events from the
     * applicable Transaction Server Message Interface component(s) attached 
     * to the configured transport.
     * @throws InvalidCredentialsException if the credentials are invalid
     * @throws NoSubscriberException if no subscribers available on the TS components
     * @throws NoListenerException if no listener is registered with this session
     */
    public void start( ) throws InvalidCredentialsException,
								NoSubscriberException,
                                NoListenerException,
                                SessionClosedException,
								com.brivoza.system.connector.dynamic.SystemException;

    /**
	 * This call temporarily closes the event subscription.  It still keeps 
	 * the session and registered event listener(s) active.  To reopen the
	 * subscription and received pending events, user can call start( ) again.
 	 * Does nothing if the current EventSession is already closed.
	 */
    public void stop( ) throws com.brivoza.system.connector.dynamic.SystemException, SessionClosedException;

    /**
     * Close the event session.  This release all resources associated with 
     * this session and prevents further use of this session.
     */
    public void close( ) throws com.brivoza.system.connector.dynamic.SystemException;

    /**
     * Returns whether this event session has been closed.
     * @return true if the session is closed, otherwise false
     */
    public boolean isClosed( );

    /**
     * Returns whether this event session has been started.
     * @return true if the session is started, otherwise false
     */
	public boolean isStarted( );

	/**
	 * Returns the acknowledge mode that this event session was created with.
	 * 
	 * @return an int value indicating the mode of acknowledgment: <UL><LI>
	 * 	<CODE>AUTO_ACKNOWLEDGE</CODE> the eventing infrastructure will 
	 * automatically acknowledge to TWS that the event has been delivered 
   	 * <P> <LI><CODE>CLIENT_ACKNOWLEDGE</CODE> the programmer must call 
	 * <CODE>acknowledge()</CODE> on the event object in order to remove it
	 * from TWS.
	 */
	public int getAcknowledgeMode( );
}
