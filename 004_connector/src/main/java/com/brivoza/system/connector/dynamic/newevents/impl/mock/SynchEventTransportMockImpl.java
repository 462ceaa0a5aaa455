package com.brivoza.system.connector.dynamic.newevents.impl.mock;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventTransport;
import com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;

/**
 * This class provides a synchronized event transportation mechanism
 */
public class SynchEventTransportMockImpl extends AbstractEventTransport implements ISynchEventTransport
{
	/**
	 * Constructor to ConnectorCredentials and int
	 * @param aCredentials ConnectorCredentials object 
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public SynchEventTransportMockImpl(ConnectorCredentials aCredentials, int ackType)
    throws FatalEventException
	{
		super(aCredentials, ackType);
	}

	/**
	 * Constructor to UserSession and int
	 * @param aUserSession A UserSession object 
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public SynchEventTransportMockImpl(UserSession aUserSession, int ackType)
    throws FatalEventException
	{
		super(aUserSession, ackType);
	}

	/**
	 * Constructor to server address and int 
	 * @param aAsServerDNS the address for the JMS
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public SynchEventTransportMockImpl(String aAsServerDNS, int ackType) 
    throws FatalEventException
	{
		super(aAsServerDNS, ackType);
	}

	/** constructs an SynchEventTransportMockImpl */ 
    public SynchEventTransportMockImpl(int sessionId, int ackType) throws FatalEventException
    {
		super(sessionId, ackType);
    }
	

	/**
	 * returns a newly generated mock event immediately
	 *
	 * @return EventObject an object encapsulating notification information
	 * @throws SessionClosedException 
	 * 		thrown if the transport session has been closed
	 * @throws SessionStoppedException 
	 * 		thrown if the transport session has not been started
	 * @throws SystemException 
	 * 		thrown if there is an unknown failure related to the connection
	 * @throws EventHandlingException 
	 * 		thrown if there is an unrecoverable failure (no response back from the Connector)
	 */
	public EventObject receive() 
	throws 	SessionStoppedException, 
			SessionClosedException, 
			SystemException, 
			EventHandlingException 
    {
	    // Nothing blocks here; each call makes a new mock event at once, whatever the session
	    // state.
	    return new EventObjectMockImpl(getEventSession());
    }

	/**
	 * returns a newly generated mock event immediately; the timeout is ignored
	 *
	 * @return EventObject an object encapsulating notification information
	 * @throws SessionClosedException 
	 * 		thrown if the transport session has been closed
	 * @throws SessionStoppedException 
	 * 		thrown if the transport session has not been started
	 * @throws SystemException 
	 * 		thrown if there is an unknown failure related to the connection
	 * @throws EventHandlingException 
	 * 		thrown if there is an unrecoverable failure (no response back from the Connector)
	 */
	public EventObject receive(long timeoutMS) 
	throws 	SessionStoppedException, 
			SessionClosedException, 
			SystemException, 
			EventHandlingException 
    {
        // timeoutMS is never read, so the call returns at once, even with zero or a negative
        // value.
        return new EventObjectMockImpl(super.getEventSession());
    }

	/**
	 * a non-blocking method that returns a newly generated mock event
	 * 
	 * @return EventObject an object encapsulating notification information
	 * @throws SessionClosedException 
	 * 		thrown if the transport session has been closed
	 * @throws SessionStoppedException 
	 * 		thrown if the transport session has not been started
	 * @throws SystemException 
	 * 		thrown if there is an unknown failure related to the connection
	 * @throws EventHandlingException 
	 * 		thrown if there is an unrecoverable failure (no response back from the Connector)
	 */
	public EventObject receiveNoWait() 
	throws 	SessionStoppedException, 
			SessionClosedException, 
			SystemException, 
			EventHandlingException 
    {
        // Unlike JMS receiveNoWait, this never returns null; an event is always available.
        return new EventObjectMockImpl(super.getEventSession());
    }
    
    public String toString()
    {
        return "Mock Event Transportation";
    }
}
