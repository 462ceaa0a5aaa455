/*
 * Declares the operations a service delegate offers: building asynchronous or synchronous event
 * sessions, either from a numeric session id or from an MSMQ queue name, each with an
 * acknowledgement type, and querying event metadata for a session. The metadata calls return
 * untyped LinkedList results for event lists, filtered by category or environment, and for
 * subscriptions, and plain strings for an event's template or schema. Every method declares
 * FatalEventException; credential and processing failures are declared only by the query methods.
 */
package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.InvalidAckTypeException;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;

import java.util.LinkedList;

public interface IEventServiceDelegate
{
  public AsyncEventSession getAsyncEventSession(int sessionId, int ackType)
    throws InvalidAckTypeException, InvalidSessionException, FatalEventException;

  /**
   * Unlike the other three session factories, this one declares no InvalidSessionException, and it
   * takes no session id.
   */
  public AsyncEventSession getMSMQAsyncEventSession(String queueName, int ackType)
    throws InvalidAckTypeException, FatalEventException;

  public SyncEventSession getSyncEventSession(int sessionId, int ackType)
    throws InvalidAckTypeException, InvalidSessionException, FatalEventException;

  public SyncEventSession getMSMQSyncEventSession(String queueName, int ackType)
    throws InvalidAckTypeException, InvalidSessionException, FatalEventException;

  public LinkedList getEventList(int sessionId)
    throws InvalidCredentialsException, EventProcessingException, FatalEventException;

  public LinkedList getEventList(int sessionId, String category)throws InvalidCredentialsException, EventProcessingException, FatalEventException;

  public LinkedList getEventListForEnv(int sessionId, String environment)
    throws InvalidCredentialsException, EventProcessingException, FatalEventException;

  public String getEventTemplate(int sessionId, String category, String type, String environment)
    throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException;

  public String getEventSchema(int sessionId, String category, String type, String environment)
    throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException;

  public LinkedList getSubscriptions(int sessionId)
    throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, FatalEventException;

  /**
   * The only query that takes no session id and declares no credential failure.
   */
  public LinkedList getMSMQInfo()
    throws EventProcessingException, FatalEventException;
}
