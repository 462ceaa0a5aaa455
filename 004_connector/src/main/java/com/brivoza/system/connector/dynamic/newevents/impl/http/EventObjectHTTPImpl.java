/*
 * Wraps one received HTTP event message as an event object, copying its category, type,
 * environment, sequence number, date and XML payload. It also keeps the client service, session id
 * and credentials needed to acknowledge it later through the same remote session.
 */
package com.brivoza.system.connector.dynamic.newevents.impl.http;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventObject;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;
import com.drarirex.pt.e1.common.events.clientsvc.ClientSessionClosedException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientSessionStoppedException;

public class EventObjectHTTPImpl extends AbstractEventObject
{
  private ClientService mClientService = null;
  private String mSessionID = null;
  private ConnectorCredentials mCredentials = null;

  public EventObjectHTTPImpl(EventMessage eventMessage, EventSession eventSession, ClientService clientService, String sessionID, ConnectorCredentials credentials)
  {
    super(eventSession);
    // The message and the three values acknowledgeInternal needs are checked before any field is
    // copied; the event session is passed to the superclass without a check here.
    if (eventMessage == null) {
      throw new NullPointerException("eventMessage is null");
    }
    if (clientService == null) {
      throw new NullPointerException("clientService is null");
    }
    if (credentials == null) {
      throw new NullPointerException("credentials is null");
    }
    if (sessionID == null) {
      throw new NullPointerException("sessionID is null");
    }
    setCategory(eventMessage.getCategory());
    setType(eventMessage.getType());
    setEnvironment(eventMessage.getEnvironment());
    setSequenceNumber(eventMessage.getSequenceNumber());
    setDateTime(eventMessage.getDateTime());
    setPayload(eventMessage.getXMLPayload());
    this.mClientService = clientService;
    this.mSessionID = sessionID;
    this.mCredentials = credentials;
  }

  protected void acknowledgeInternal()
    throws IllegalSessionStateException, SystemException
  {
    try
    {
      // The call carries only credentials and session id, not this event's sequence number.
      this.mClientService.acknowledgeEvents(this.mCredentials, this.mSessionID);
    }
    catch (ClientSessionStoppedException e) {
      // Stopped and closed sessions both map to IllegalSessionStateException with only the message
      // kept, while other processing errors keep their cause in SystemException.
      throw new IllegalSessionStateException(e.getMessage());
    }
    catch (ClientSessionClosedException e)
    {
      throw new IllegalSessionStateException(e.getMessage());
    }
    catch (EventProcessingException e) {
      throw new SystemException(e.getMessage(), e);
    }
  }
}
