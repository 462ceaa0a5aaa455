package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * Interface defining the methods that may be used on a synchronous JDE event session.
 * Use of an event session is valid from the time you open a session until you close it.
 */

public interface SyncEventSession extends EventSession {
  /**
   * Receives an EventObject. This call blocks until an event is returned. Use
   * receive(timeout) or receiveNoWait() if you do not wish to block subscription
   * to events until one has occured.
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionStoppedException
   *         If this method is called before start() has completed
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionClosedException
   *         If this method is called after close() has completed
   * @return an EventObject
   * @throws EventHandlingException
   *         further specifies the cause of the exception if there was an error
   *         handling an incoming xml payload or throwing an internal event.
   * @throws SystemException
   *         Indicates that a connection error has occured or another system error.
   */
  EventObject receive()
  throws SessionStoppedException, SessionClosedException,
         SystemException, EventHandlingException;

  /**
   * Receives an EventObject. This call blocks until an event is returned or the time
   * passed in as timeout has expired. Use receiveNoWait if you do not wish to block
   * subscription to events until one has occured.
   * @param timeout maximum amount of time in milliseconds to wait for an event.
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionStoppedException
   *         If this method is called before start() has completed
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionClosedException
   *         If this method is called after close() has completed
   * @return an EventObject or null if the timeout period expires without retrieving an incoming event.
   * @throws EventHandlingException
   *         further specifies the cause of the exception if there was an error
   *         handling an incoming xml payload or throwing an internal event.
   * @throws SystemException
   *         Indicates that a connection error has occured or another system error.
   */
  EventObject receive(long timeout)
  throws SessionStoppedException, SessionClosedException,
         SystemException, EventHandlingException;

  /**
   * Causes the Event Session to receive its next event (if already buffered) or
   * returns NULL if none is immediately available.
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionStoppedException
   *         If this method is called before start() has completed
   * @throws com.brivoza.system.connector.dynamic.newevents.SessionClosedException
   *         If this method is called after close() has completed
   * @return the next event object if one is immediately available, otherwise null
   * @throws EventHandlingException
   *         further specifies the cause of the exception if there was an error
   *         handling an incoming xml payload or throwing an internal event.
   * @throws SystemException
   *         Indicates that a connection error has occured or another system error.
   */
  EventObject receiveNoWait()
  throws SessionStoppedException, SessionClosedException,
         SystemException, EventHandlingException;
}// SyncEventSession
