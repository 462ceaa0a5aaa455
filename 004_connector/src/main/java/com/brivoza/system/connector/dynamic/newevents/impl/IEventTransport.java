/*
 * Declares the lifecycle and state that every event transport exposes: init prepares it, start and
 * stop turn delivery on and off, close ends it, and the owning event session is attached with
 * setEventSession. In the HTTP transports, an acknowledge mode of 1 makes each receive acknowledge
 * at once.
 */
package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;

public abstract interface IEventTransport
{
  public abstract void init()
    throws FatalEventException;

  public abstract void start()
    throws InvalidCredentialsException, SessionClosedException, SystemException;

  public abstract void stop()
    throws SystemException, SessionClosedException;

  public abstract void close()
    throws SystemException;

  public abstract ConnectorCredentials getCredentials();

  public abstract int getAcknowledgeMode();

  public abstract void setEventSession(EventSession session);

  public abstract EventSession getEventSession();
}
