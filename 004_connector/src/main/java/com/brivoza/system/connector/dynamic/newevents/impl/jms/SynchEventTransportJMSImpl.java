package com.brivoza.system.connector.dynamic.newevents.impl.jms;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * This class provides a synchronized event transportation mechanism for the JMS transport.
 * We used E1Logger for logging purpose
 */
class SynchEventTransportJMSImpl extends AbstractEventTransportJMSImpl implements ISynchEventTransport
{
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SynchEventTransportJMSImpl.class.getName());

	/**
	 * Constructor to ConnectorCredentials and int
	 * @param aCredentials ConnectorCredentials object
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public SynchEventTransportJMSImpl(ConnectorCredentials aCredentials, int ackType) throws FatalEventException
	{
		super(aCredentials, ackType);
	}

	/**
	 * Constructor to UserSession and int
	 * @param aUserSession A UserSession object
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public SynchEventTransportJMSImpl(UserSession aUserSession, int ackType) throws FatalEventException
	{
		super(aUserSession, ackType);
	}

	/**
	 * Constructor to session id and int
	 * @param aSessionID
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public SynchEventTransportJMSImpl(int aSessionID, int ackType) throws FatalEventException
	{
		super(aSessionID, ackType);
	}

	/**
	 * Constructor to server address and int
	 * @param aAsServerDNS the address for the JMS
	 * @param ackType the acknowledge type
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public SynchEventTransportJMSImpl(String aAsServerDNS, int ackType) throws FatalEventException
	{
		super(aAsServerDNS, ackType);
	}


	/**
	 * a blocking method that receives the _next_ event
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


	public EventObject receive() throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
	{
		// Stays null until the receiver returns, so on a JMSException nothing reaches
		// processJMSMessage and the caller gets a SystemException instead.
		Message aJMSMsg = null ;

		try
		{
			// receive the message
			aJMSMsg = getQueueReceiver().receive();
		}
		catch(JMSException aJMSException)
		{
			// The same text is logged and used as the SystemException message, with the
			// JMSException kept as the cause.
			String aMsg = "Error receiving a JMS message.";
			sE1Logger.severe(13, aMsg, null, null, aJMSException);
			throw new SystemException(aMsg,aJMSException);
		}

		// convert to a JEventObject
		return processJMSMessage(aJMSMsg);
	}


	/**
	 * a blocking method that waits up to timeoutMS milliseconds or until the _next_ event is received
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
	public EventObject receive(long timeoutMS) throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
	{
		// JMS returns null when timeoutMS passes with no message; that null goes to
		// processJMSMessage as it is, so its null handling decides what the caller sees on a
		// timeout.
		Message aJMSMsg = null ;

		try
		{
			// receive the message
			aJMSMsg = getQueueReceiver().receive(timeoutMS);
		}
		catch(JMSException aJMSException)
		{
			String aMsg = "Error receiving a JMS message.";
			sE1Logger.severe(13, aMsg, null, null, aJMSException);
			throw new SystemException(aMsg,aJMSException);
		}

		// convert to a JEventObject
		return processJMSMessage(aJMSMsg);
	}

	/**
	 * a non-blocking method that returns the _next_ event if one is immediately available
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
	public EventObject receiveNoWait()throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
	{
		// receiveNoWait returns null at once when no message is queued; that null goes to
		// processJMSMessage like the timeout case.
		Message aJMSMsg = null ;

		try
		{
			// receive the message
			aJMSMsg = getQueueReceiver().receiveNoWait();
		}
		catch(JMSException aJMSException)
		{
			String aMsg = "Error receiving a JMS message.";
			sE1Logger.severe(13, aMsg, null, null, aJMSException);
			throw new SystemException(aMsg,aJMSException);
		}

		// convert to a JEventObject
		return processJMSMessage(aJMSMsg);
	}

    /**
     * Fixed text naming the transport kind; it holds no session or connection state.
     */
    public String toString()
    {
        return "Synchronized JMS Event Transportation";
    }
}
