/*
 * Delivers events to a registered listener by running a daemon thread that polls the HTTP services
 * once the sessions have started. Each pass receives with the polling interval as timeout and
 * hands any event to the listener; connection-type failures trigger a wait, a reset of every
 * remote session and another pass, until a retry budget runs out. An unrecoverable failure is
 * logged, reported to the listener if it is an EventErrorListener, and closes the event session,
 * after which the loop exits. registerListener must be called before start.
 */
package com.brivoza.system.connector.dynamic.newevents.impl.http;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventErrorListener;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventListener;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.impl.IAsynchEventTransport;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientServiceAccessException;

public class AsynchEventTransportHTTPImpl extends AbstractEventTransportHTTPImpl
  implements IAsynchEventTransport
{
  private static E1Logger sE1Logger = JdeLog.getE1Logger(AsynchEventTransportHTTPImpl.class.getName());
  private static final int DEFAULT_MAX_CONNECT_RETRY = 30;
  private static final long DEFAULT_RETRY_WAIT_INTERVAL = 60000L;
  /**
   * Defaults are 60000 ms between reconnect attempts and 30 attempts; both are read once when the
   * class is initialized.
   */
  private static long sRetryWaitInterval = JdeProperty.getProperty("EVENTS", "RetryWaitInterval", 60000);
  private static int sMaxConnectionRetryCount = JdeProperty.getProperty("EVENTS", "MaxConnectRetry", DEFAULT_MAX_CONNECT_RETRY);
  private EventListener mEventListener;
  private Thread mEventPollingThread;

  public AsynchEventTransportHTTPImpl(ConnectorCredentials credentials, int ackType)
    throws FatalEventException
  {
    super(credentials, ackType);
  }

  public AsynchEventTransportHTTPImpl(UserSession session, int ackType) throws FatalEventException {
    super(session, ackType);
  }

  public AsynchEventTransportHTTPImpl(int serverNum, int ackType) throws FatalEventException {
    super(serverNum, ackType);
  }

  public AsynchEventTransportHTTPImpl(String enterprise, int ackType) throws FatalEventException {
    super(enterprise, ackType);
  }

  public void registerListener(EventListener listener)
  {
    // No null check is made; with no listener, the first event raises NullPointerException in the
    // polling thread, which the loop treats as unrecoverable.
    this.mEventListener = listener;
  }

  public void start()
    throws InvalidCredentialsException, SessionClosedException, SystemException
  {
    // Remote sessions are started before the thread launches, so the first poll goes to started
    // sessions; if super.start throws, no thread is created.
    super.start();

    launchEventPollingThread();
  }

  public void stop()
    throws SystemException, SessionClosedException
  {
    try
    {
      // Blocks until the polling loop ends, which happens only once the session no longer reports
      // started or an error ends it; the thread then finishes its current receive, up to one
      // polling interval. The polling thread itself stops here when an error closes the session,
      // and does not wait for itself; a transport never started has no thread to wait for.
      if (this.mEventPollingThread != null && Thread.currentThread() != this.mEventPollingThread) {
        this.mEventPollingThread.join();
      }
    } catch (InterruptedException e) {
      throw new SystemException("Unable to join the event polling thread :" + e.getMessage(), e);
    }

    super.stop();
  }

  private void launchEventPollingThread()
  {
    this.mEventPollingThread = new Thread(new EventPollingThread(this));
    // As a daemon thread it does not keep the JVM alive on its own.
    this.mEventPollingThread.setDaemon(true);
    this.mEventPollingThread.start();
  }

  public String toString()
  {
    return "Asynchronized Event HTTP Transportation";
  }

  static
  {
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13, "Connector will retry:" + sMaxConnectionRetryCount + " times while transaction is down", null, null, null);

      sE1Logger.debug(13, "Connector will wait:" + sRetryWaitInterval + " milli-second between every retry", null, null, null);
    }
  }

  private class EventPollingThread
    implements Runnable
  {
    /**
     * The transport passed in is the enclosing instance itself, so mTransport and
     * AsynchEventTransportHTTPImpl.this name the same object.
     */
    private AsynchEventTransportHTTPImpl mTransport = null;
    /**
     * Budget of consecutive failures; a pass that completes without an exception restores it.
     */
    private int mRetryCount = AsynchEventTransportHTTPImpl.sMaxConnectionRetryCount;

    public EventPollingThread(AsynchEventTransportHTTPImpl transport) {
      this.mTransport = transport;
    }

    public void run()
    {
      // Once the session no longer reports started, the loop exits after the current pass.
      while (this.mTransport.getEventSession().isStarted())
        try
        {
          EventObject eventObject = this.mTransport.receiveEventMessage(AbstractEventTransportHTTPImpl.sPollingInterval);
          if (eventObject != null)
          {
            // Exceptions the listener throws are caught below like receive failures, so an
            // EventHandlingException from onEvent leads to a reconnect.
            AsynchEventTransportHTTPImpl.this.mEventListener.onEvent(eventObject);
          }

          this.mRetryCount = AsynchEventTransportHTTPImpl.sMaxConnectionRetryCount;
        }
        catch (Exception e)
        {
          if (!handleEventProcessException(e))
            break;
        }
    }

    // connection-type errors are retried until the retry budget runs out; anything else ends polling
    private boolean handleEventProcessException(Exception e)
    {
      if (((e instanceof ClientServiceAccessException)) || ((e instanceof EventHandlingException)) || ((e instanceof FatalEventException)))
      {
        // Pre-decrement: with the default 30, failures 1 to 29 retry as the count goes from 29
        // down to 1, and the 30th consecutive failure reaches 0 and is unrecoverable; a setting of
        // 1 or less allows no retry.
        if (--this.mRetryCount > 0) {
          retryConnect();
          return true;
        }

      }

      // Any other exception type, such as a NullPointerException, skips retrying.
      handleUnrecoverableError(e);

      return false;
    }

    private void handleUnrecoverableError(Exception e)
    {
      AsynchEventTransportHTTPImpl.sE1Logger.severe(13, "Unable to recover the fatal error:" + e.getMessage(), null, null, e);

      // Only a listener that also implements EventErrorListener hears of the error.
      if ((AsynchEventTransportHTTPImpl.this.mEventListener instanceof EventErrorListener)) {
        ((EventErrorListener)AsynchEventTransportHTTPImpl.this.mEventListener).onError(e.getMessage(), e);
      }

      try
      {
        this.mTransport.getEventSession().close();
      }
      catch (SystemException se) {
        AsynchEventTransportHTTPImpl.sE1Logger.severe(13, "Failed to close EventSession " + se.getMessage(), null, null, se);
      }
    }

    private void retryConnect()
    {
      AsynchEventTransportHTTPImpl.sE1Logger.warn(13, "Lost the connection to transaction server, try to reconnect again", null, null, null);
      try
      {
        StringBuffer buf = new StringBuffer(286);
        // With the 60000 ms default this logs "Wait for 60 seconds"; integer division drops any
        // fraction, so 1500 ms shows as 1.
        buf.append("Wait for ").append(AsynchEventTransportHTTPImpl.sRetryWaitInterval / 1000L).append(" seconds ");
        AsynchEventTransportHTTPImpl.sE1Logger.severe(13, buf.toString(), null, null, null);

        Thread.sleep(AsynchEventTransportHTTPImpl.sRetryWaitInterval);
      } catch (InterruptedException e) {
        // An interrupted wait is only logged, and the reset goes ahead early.
        AsynchEventTransportHTTPImpl.sE1Logger.severe(13, e.toString(), null, null, e);
      }

      AsynchEventTransportHTTPImpl.sE1Logger.severe(13, "Try to re-establish connection to the transaction server", null, null, null);

      try
      {
        this.mTransport.reset();
      }
      catch (Exception e) {
        // A failed reset feeds back into the same handler, spending another unit of the budget and
        // possibly recursing into another retryConnect; its return value is ignored, so even when
        // the budget runs out here and the session is closed, the outer handler returns true and
        // the loop test decides.
        handleEventProcessException(e);
      }
    }
  }
}
