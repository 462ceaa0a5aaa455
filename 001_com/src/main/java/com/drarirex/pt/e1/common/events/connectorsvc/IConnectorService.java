package com.drarirex.pt.e1.common.events.connectorsvc;

import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;

import java.util.LinkedList;

/**
 * The connector services of the event system for the JMS transport: where a user's events are
 * queued and what the user may subscribe to.
 */
public interface IConnectorService {

	/**
	 * JNDI name of the queue the user's events are put on.
	 */
	public String getQueueJNDIName(ConnectorCredentials credentials)
			throws InvalidCredentialsException, EventProcessingException;

	/**
	 * JNDI name of the connection factory of that queue.
	 */
	public String getQueueConFactJNDIName(ConnectorCredentials credentials)
			throws InvalidCredentialsException, EventProcessingException;

	/** Names (String) of the event types the user may subscribe to. */
	public LinkedList getEventList(ConnectorCredentials credentials)
			throws InvalidCredentialsException, EventProcessingException;

	/** Event types (EventTypeDefinition) matching the filter (an environment). */
	public LinkedList getEventList(ConnectorCredentials credentials, String filter)
			throws InvalidCredentialsException, EventProcessingException;

	/**
	 * The lists in this interface are raw; their element types are given only in the comments, so
	 * callers cast each element. Only this method and getEventSchema declare
	 * NotSupportedException.
	 */
	public String getEventTemplate(ConnectorCredentials credentials, String host, int port, String category,
			String type, String environment)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException;

	/**
	 * Takes the same arguments as getEventTemplate and can fail in the same ways.
	 */
	public String getEventSchema(ConnectorCredentials credentials, String host, int port, String category,
			String type, String environment)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException;

	/** Subscribers (MSMQSubscriber) whose events go to message queues. */
	public LinkedList getMSMQInfo() throws EventProcessingException;

	/** Subscriptions (Subscription) of the user. */
	public LinkedList getSubscriptions(ConnectorCredentials credentials)
			throws InvalidCredentialsException, NoSubscriberException, EventProcessingException;
}
