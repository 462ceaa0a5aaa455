package com.brivoza.system.connector.dynamic.newevents.impl.mock;

import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.InvalidAckTypeException;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventService;
import com.brivoza.system.connector.dynamic.newevents.impl.AsyncEventSessionImpl;
import com.brivoza.system.connector.dynamic.newevents.impl.SyncEventSessionImpl;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.EventTypeDefinition;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.SubscribedToEventType;
import com.drarirex.pt.e1.common.events.Subscription;
import com.drarirex.pt.e1.common.events.connectorsvc.MSMQSubscriber;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * This class encapsulates access to the Mock Event Interface service
 * @see com.brivoza.system.connector.dynamic.newevents.EventService
 */
public class EventServiceMockImpl extends AbstractEventService 
{

	/**
	 * Return new asynchronous event session
	 * @param aSessionID
	 * @return AsyncEventSession
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 * @throws InvalidAckTypeException when the ackType is not valid
	 * @throws InvalidSessionException when the session is not valid
	 */
	public AsyncEventSession getAsyncEventSession(int aSessionID, int ackType)
        throws  InvalidAckTypeException, 
                InvalidSessionException, 
                FatalEventException
	{
		return new AsyncEventSessionImpl(new AsynchEventTransportMockImpl(aSessionID, ackType));
	}
	

	/**
	 * Return new asynchronous event session
	 * @param asServerDNS
	 * @return AsyncEventSession
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 * @throws InvalidAckTypeException when the ackType is not valid
	 */
	public AsyncEventSession getMSMQAsyncEventSession(String asServerDNS, int ackType)
        throws  InvalidAckTypeException, 
                FatalEventException
	{
		return new AsyncEventSessionImpl(new AsynchEventTransportMockImpl(asServerDNS, ackType));
	}

	/**
	 * Return new synchronized event session
	 * @param aSessionID
	 * @return SyncEventSession
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 * @throws InvalidAckTypeException when the ackType is not valid
	 * @throws InvalidSessionException when the session is not valid
	 */
	public SyncEventSession getSyncEventSession(int aSessionID, int ackType)
        throws  InvalidAckTypeException, 
                InvalidSessionException, 
                FatalEventException
	{
		return new SyncEventSessionImpl(new SynchEventTransportMockImpl(aSessionID, ackType));
	}
	

	/**
	 * Return new synchronized event session
	 * @param asServerDNS
	 * @return SyncEventSession
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 * @throws InvalidAckTypeException when the ackType is not valid
	 * @throws InvalidSessionException when the session is not valid
	 */
	public SyncEventSession getMSMQSyncEventSession(String asServerDNS, int ackType)
        throws  InvalidAckTypeException, 
                InvalidSessionException,
                FatalEventException
	{
		return new SyncEventSessionImpl(new SynchEventTransportMockImpl(asServerDNS, ackType));
	}


    
	/**
	 * Returns a canned list
	 * @param aSessionID
	 * @return LinkedList of event categories
	 * @throws InvalidCredentialsException
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public LinkedList getEventList(int aSessionID) 
        throws  InvalidCredentialsException, 
                EventProcessingException, 
                FatalEventException 
	{
		LinkedList aList = new LinkedList();
		// This overload returns plain category strings, while the environment overloads return
		// EventTypeDefinition objects, so callers must cast to match.
		aList.add("RTSOOUT");
		aList.add("XAPIOPOUT");

		return aList;
	}

	/**
	 * Returns a canned list
	 * @param aSessionID
	 * @param environment
	 * @return LinkedList of event categories
	 * @throws InvalidCredentialsException
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public LinkedList getEventList(int aSessionID, String environment) 
        throws  InvalidCredentialsException, 
                EventProcessingException, 
                FatalEventException 
	{
		LinkedList aList = new LinkedList();
		// The environment argument is ignored; every call returns the same single
		// "debugEnvironment" definition.
		aList.add(new EventTypeDefinition("debugCategory", "debugType", "debugEnvironment", true, true));

		return aList;
	}

	/**
	 * Returns a canned list
	 * @param aSessionID
	 * @param environment
	 * @return LinkedList of event categories
	 * @throws InvalidCredentialsException
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event 
	 */
	public LinkedList getEventListForEnv(int aSessionID, String environment) 
        throws  InvalidCredentialsException, 
                EventProcessingException,
                FatalEventException
	{
		LinkedList aList = new LinkedList();
		aList.add(new EventTypeDefinition("debugCategory", "debugType", "debugEnvironment", true, true));

		return aList;
	}

	/**
	 * Return a canned template
	 * @param aSessionID
	 * @param aCategory
	 * @param aType
	 * @param aEnvName
	 * @return String representing template for event
	 * @throws NotSupportedException
	 * @throws InvalidCredentialsException
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public String getEventTemplate(int aSessionID, String aCategory, String aType, String aEnvName)
	throws 	NotSupportedException,
			InvalidCredentialsException,
			EventProcessingException,
			FatalEventException {

		// The session, category, type and environment are ignored; every request gets the same
		// fixed text.
		return new String("debugTemplate");
	}
	

	/**
	 * Return a canned schema
	 * @param aSessionID
	 * @param aCategory
	 * @param aType
	 * @param aEnvName
	 * @return String representing schema for event
	 * @throws NotSupportedException
	 * @throws InvalidCredentialsException
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public String getEventSchema(int aSessionID, String aCategory, String aType, String aEnvName)
	throws 	NotSupportedException,
			InvalidCredentialsException,
			EventProcessingException,
			FatalEventException {

		// The same fixed text is returned no matter what arguments are passed.
		return new String("debugSchema");
	}

	/**
	 * Return list of all Subscribers and their Subscriptions
	 * @param aSessionID
	 * @return LinkedList of Subscribers and their Subscriptions
	 * @throws InvalidCredentialsException
	 * @throws NoSubscriberException No subscriptions found
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public LinkedList getSubscriptions(int aSessionID) 
	throws 	InvalidCredentialsException, 
			NoSubscriberException,
			EventProcessingException,
			FatalEventException {

		// One subscription with one event type and one environment is always returned, so
		// NoSubscriberException is never thrown here.
		LinkedList aList = new LinkedList();
		HashSet eventTypes = new HashSet();
		eventTypes.add(new SubscribedToEventType("debugCategory", "debugType"));
		HashSet envs = new HashSet();
		envs.add("debugEnvironment");
		aList.add(new Subscription("debugName", "debugDescription", eventTypes, envs));

		return aList;
	}
	

	/**
	 * Return a list of MSMQ subscription information
	 * @return LinkedList of MSMQSubscriber objects
	 * @throws EventProcessingException when there is a ClientServiceExecutionException caught while processing an Event
	 * @throws FatalEventException when there is a severe failure while processing an Event
	 */
	public LinkedList getMSMQInfo() 
	throws 	EventProcessingException, 
			FatalEventException {

		LinkedList aList = new LinkedList();
		// Fixed sample MSMQ direct-format queue paths; nothing is looked up.
		aList.add(new MSMQSubscriber("User1", "DIRECT=OS:mqhost.example\\PRIVATE$\\qname1", "QLabel1"));
		aList.add(new MSMQSubscriber("User2", "DIRECT=OS:mqhost.example\\PRIVATE$\\qname2", "QLabel2"));

		return aList;
	}
}
