/*
 * Carries events over HTTP by holding one remote client service for each reachable URL in the
 * EVENTS eventServiceURL property. init creates a remote session on each service, and start, stop
 * and close walk the map applying the same step to every session; reset closes them all, then
 * rebuilds and starts them for reconnection. Receiving polls the services one after another and
 * wraps the first message in an EventObjectHTTPImpl tied to the service that delivered it. Every
 * loop reassigns mClientService, so it names the service touched last, which is what
 * getClientService and getSessionID return.
 */
package com.brivoza.system.connector.dynamic.newevents.impl.http;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventTransport;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;
import com.drarirex.pt.e1.common.events.clientsvc.ClientServiceAccessException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientSessionClosedException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientSessionStoppedException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

abstract class AbstractEventTransportHTTPImpl extends AbstractEventTransport
{
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(AbstractEventTransportHTTPImpl.class.getName());
  private static final long DEFAULT_POLLING_INTERVAL = 20000L;

  /**
   * Read once when the class is initialized and shared by every transport; the asynchronous
   * subclass passes it as the receive timeout in milliseconds.
   */
  protected static long sPollingInterval = getPollingInterval();

  /**
   * Working slot reassigned by every loop over the map; it is null until init or reset creates a
   * service.
   */
  private ClientService mClientService = null;

  /**
   * Static, so the URL list read by the latest init of any instance is the one that reset on every
   * instance rebuilds from.
   */
  private static String serviceUrlString = null;
  /**
   * Keyed by URL; each transport instance holds its own entries.
   */
  private Hashtable clientServiceMap = new Hashtable();

  public AbstractEventTransportHTTPImpl(ConnectorCredentials credentials, int ackType)
    throws FatalEventException
  {
    super(credentials, ackType);
  }

  public AbstractEventTransportHTTPImpl(UserSession session, int ackType)
    throws FatalEventException
  {
    super(session, ackType);
  }

  public AbstractEventTransportHTTPImpl(int serverNum, int ackType)
    throws FatalEventException
  {
    super(serverNum, ackType);
  }

  public AbstractEventTransportHTTPImpl(String enterprise, int ackType)
    throws FatalEventException
  {
    super(enterprise, ackType);
  }

  public void init()
    throws FatalEventException
  {
    super.init();

    serviceUrlString = JdeProperty.getProperty("EVENTS", "eventServiceURL", "");

    // the property may hold several service URLs separated by '|'
    StringTokenizer st = new StringTokenizer(serviceUrlString, "|");

    // A URL that cannot be parsed or reached is logged and skipped, so init can succeed with fewer
    // services or none; with no tokens the map stays empty, and start, stop and close then do
    // nothing.
    while (st.hasMoreTokens())
    {
      String singleURL = st.nextToken();

      try
      {
        URL url = new URL(singleURL);
        HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
        // Opening a connection and reading the response code acts as a reachability probe; any
        // status but 404, including server errors, counts as reachable.
        int responseCode = httpConn.getResponseCode();
        if (responseCode != 404)
        {
          try
          {
            mClientService = new ClientService(singleURL);
            // The session is created but not started; start does that step for every entry.
            String sessionID = mClientService.createEventSession(getCredentials());
            mClientService.setSessionId(sessionID);
            clientServiceMap.put(singleURL, mClientService);
          }
          catch (EventProcessingException e) {
            // A session failure on any URL aborts the whole init, unlike an unreachable URL;
            // services added for earlier URLs stay in the map.
            throw new FatalEventException(e.toString());
          }
        }
      }
      catch (MalformedURLException e) {
        sE1Logger.severe(13, "The event service url is malformed  ::   " + singleURL, null, null, null);
      }
      catch (IOException e)
      {
        sE1Logger.severe(13, "The connection to the url is not active  ::   " + singleURL, null, null, null);
      }
    }
  }

  public void start()
    throws InvalidCredentialsException, SessionClosedException, SystemException
  {
    try
    {
      Iterator entries = clientServiceMap.entrySet().iterator();
      while (entries.hasNext()) {
        Map.Entry entry = (Map.Entry)entries.next();
        mClientService = ((ClientService)entry.getValue());
        // Each service's session is started with the id stored on it by init or reset; the first
        // failure ends the loop, so later services are left unstarted.
        mClientService.startSession(getCredentials(), mClientService.getSessionId());
      }
    }
    catch (ClientSessionClosedException e) {
      throw new SessionClosedException(e.toString(), e);
    }
    catch (EventProcessingException e)
    {
      throw new FatalEventException(e.toString(), e);
    }
  }

  public void stop()
    throws SystemException, SessionClosedException
  {
    if (clientServiceMap.size() > 0)
      try
      {
        Iterator entries = clientServiceMap.entrySet().iterator();
        while (entries.hasNext()) {
          Map.Entry entry = (Map.Entry)entries.next();
          mClientService = ((ClientService)entry.getValue());
          mClientService.stopSession(getCredentials(), mClientService.getSessionId());
        }
      } catch (ClientSessionClosedException e) {
        throw new SessionClosedException(e.toString());
      } catch (EventProcessingException e) {
        throw new SystemException(e.toString());
      }
  }

  public void close()
    throws SystemException
  {
    if (clientServiceMap.size() > 0)
      try
      {
        Iterator entries = clientServiceMap.entrySet().iterator();
        while (entries.hasNext()) {
          Map.Entry entry = (Map.Entry)entries.next();
          mClientService = ((ClientService)entry.getValue());
          // Sessions are closed but the map is kept; only reset clears it.
          mClientService.closeSession(getCredentials(), mClientService.getSessionId());
        }
      } catch (EventProcessingException e) {
        throw new FatalEventException(e.toString(), e);
      }
  }

  protected ClientService getClientService()
  {
    return this.mClientService;
  }

  /**
   * Needs a service to have been created; before that mClientService is null and this throws
   * NullPointerException.
   */
  protected String getSessionID()
  {
    return this.mClientService.getSessionId();
  }

  /**
   * Polls the services in turn until one returns a message; that message is returned.
   */
  protected EventObject receiveEventMessage(long timeoutInMs)
    throws SessionClosedException, SessionStoppedException
  {
    EventMessage eventMessage = null;
    try {
      Iterator entries = clientServiceMap.entrySet().iterator();
      // The message test comes first, so the walk stops on the service that returned a message and
      // leaves mClientService pointing at it.
      while (eventMessage == null && entries.hasNext())
      {
        Map.Entry entry = (Map.Entry)entries.next();
        mClientService = ((ClientService)entry.getValue());

        // The timeout is passed to each service in full rather than divided, so the waits add up;
        // with three services that each wait the default 20000 ms, one call spans 60 seconds.
        eventMessage = mClientService.receive(getCredentials(), mClientService.getSessionId(), timeoutInMs);

        // In acknowledge mode 1 the session is acknowledged straight after each receive, including
        // a receive that returned nothing.
        if (getAcknowledgeMode() == 1) {
          mClientService.acknowledgeEvents(getCredentials(), mClientService.getSessionId());
        }
      }
    }
    catch (ClientSessionStoppedException e)
    {
      throw new SessionStoppedException(e.toString(), e);
    }
    catch (ClientSessionClosedException e) {
      throw new SessionClosedException(e.toString(), e);
    }
    catch (EventProcessingException e) {
      // Other processing failures surface as EventHandlingException, which the asynchronous
      // polling loop treats as retryable.
      throw new EventHandlingException(e.toString());
    }
    if (eventMessage == null) {
      return null;
    }
    // Because the walk stopped on the delivering service, the event object holds that service and
    // its session id for later acknowledgement.
    return new EventObjectHTTPImpl(eventMessage, getEventSession(), getClientService(), getSessionID(), getCredentials());
  }

  protected void reset()
    throws FatalEventException, ClientServiceAccessException
  {
    // Old sessions are closed first; a failure is only logged, and then the map is not cleared,
    // but each rebuilt service put under the same URL replaces its old entry.
    if (clientServiceMap.size() > 0) {
      try
      {
        Iterator entries = clientServiceMap.entrySet().iterator();
        while (entries.hasNext()) {
          Map.Entry entry = (Map.Entry)entries.next();
          mClientService = ((ClientService)entry.getValue());
          mClientService.closeSession(getCredentials(), mClientService.getSessionId());
        }
        clientServiceMap.clear();
      } catch (Exception e) {
        sE1Logger.warn(13, "Unable to close previous session during reset", null, null, null);
      }

    }

    // Unlike init, each new session is also started here, so no separate start call follows a
    // reset.
    StringTokenizer st = new StringTokenizer(serviceUrlString, "|");

    while (st.hasMoreTokens())
    {
      String singleURL = st.nextToken();

      try
      {
        URL url = new URL(singleURL);
        HttpURLConnection httpConn = (HttpURLConnection)url.openConnection();
        int responseCode = httpConn.getResponseCode();
        if (responseCode != 404)
        {
          try {
            mClientService = new ClientService(singleURL);
            String sessionID = mClientService.createEventSession(getCredentials());
            mClientService.setSessionId(sessionID);
            mClientService.startSession(getCredentials(), sessionID);

            clientServiceMap.put(singleURL, mClientService);
          }
          catch (InvalidCredentialsException e) {
            // Both failures become FatalEventException, which the asynchronous polling loop counts
            // as a retryable error.
            throw new FatalEventException(e.getMessage(), e);
          } catch (EventProcessingException e) {
            throw new FatalEventException(e.getMessage(), e);
          }
        }
      }
      catch (MalformedURLException e) {
        sE1Logger.severe(13, "The event service url is malformed  ::   " + singleURL, null, null, null);
      }
      catch (IOException e)
      {
        sE1Logger.severe(13, "The connection to the url is not active  ::   " + singleURL, null, null, null);
      }
    }
  }

  private static long getPollingInterval()
  {
    // Falls back to 20000 ms, that is 20 seconds, when the EVENTS EventPollingInterval property is
    // not set.
    return JdeProperty.getProperty("EVENTS", "EventPollingInterval", 20000);
  }
}
