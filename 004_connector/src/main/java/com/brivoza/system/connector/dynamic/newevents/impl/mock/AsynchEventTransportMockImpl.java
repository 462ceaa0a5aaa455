package com.brivoza.system.connector.dynamic.newevents.impl.mock;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventErrorListener;
import com.brivoza.system.connector.dynamic.newevents.EventListener;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventTransport;
import com.brivoza.system.connector.dynamic.newevents.impl.IAsynchEventTransport;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientServiceAccessException;

/**
 * This class encapsulates an asynchronous event transport for the mock event service
 */
public class AsynchEventTransportMockImpl extends AbstractEventTransport implements IAsynchEventTransport 
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(AsynchEventTransportMockImpl.class.getName());

    /** the default delivery interval for event delivery, in milliseconds */
    private static final long DEFAULT_DELIVERY_INTERVAL = 5000;

    /** the number of times to try to connect to the server in case of an event process exception */
    private static final int MAX_CONNECT_RETRY = 2;

    /** the interval with which the client should retry establishing connection to the server */
    private static final long RECONNECT_INTERVAL = 2000;

    /** the <code>EventListener</code> that should be notified when the event is delivered */
    private EventListener mEventListener = null;

    /** constructs an asynchronous event transport */
    public AsynchEventTransportMockImpl(ConnectorCredentials aCredentials,
                                    int ackType) throws FatalEventException
    {
        super(aCredentials,ackType);
    }

    /** constructs an asynchronous event transport */
    public AsynchEventTransportMockImpl(UserSession aUserSession,
                                    int ackType) throws FatalEventException
    {
        super(aUserSession,ackType);
    }

    /** constructs an asynchronous event transport */
    public AsynchEventTransportMockImpl(String aAsServerDNS,
                                    int ackType) throws FatalEventException
    {
        super(aAsServerDNS,ackType);
    }
    
    /** constructs an asynchronous event transport */ 
    public AsynchEventTransportMockImpl(int sessionId, int ackType) throws FatalEventException
    {
		super(sessionId, ackType);
    }

    /** sets the <code>EventListener</code> on which the event should be delivered */
    public void registerListener(EventListener aListener)
    {
        mEventListener = aListener;
    }

    /** sets the <code>EventTransport</code> into running state */
    public void start() throws InvalidCredentialsException,
                                   SessionClosedException,
                                   SystemException
    {
        // The base start() runs first so that the session counts as started before the loop tests
        // isStarted(); otherwise the loop could exit at once.
        super.start();
        launchEventPollingThread();
    }

    /** launches the background thread that delivers mock events */
    private void launchEventPollingThread()
    {
        // The Runnable is an EventDeliveryThread, but it is wrapped in a plain Thread, so the
        // wrapper's run() is what executes. The sleep() calls inside are static and pause the
        // wrapper thread.
        Thread aThread = new Thread(new EventDeliveryThread(this));
        // As a daemon, the delivery loop does not keep the JVM alive once the application threads
        // end.
        aThread.setDaemon(true);
        aThread.start();
    }

    /** a thread that delivers events to the user application */
    private class EventDeliveryThread extends Thread
    {
        /** the async transport that is responsible for event delivery */
        private AsynchEventTransportMockImpl mTransport = null;

        /** the Event Delivery Interval, in milliseconds */
        private long mEventDeliveryInterval = 0;

        /** the number of retries to connect to the server */
        private int mConnectionRetryCount   = MAX_CONNECT_RETRY;

        /** the simulated server down time, in milliseconds */
        private long mServerDownTime        = 0;

        /** the time of the last check */
        private long mLastCheckTime         = 0;

        /** constructs an event delivery thread for the given transport */
        public EventDeliveryThread(AsynchEventTransportMockImpl aTransport)
        {
            mTransport = aTransport;
            mEventDeliveryInterval = getEventDeliveryInterval();
            mServerDownTime = getServerDownTime();
            mLastCheckTime = System.currentTimeMillis();
        }

        /** main processing for the event delivery thread */
        public void run()
        {
            boolean bProcessException = false;
            // The loop ends when the session stops, when retries run out, or when the pause
            // between deliveries is interrupted.
            while(getEventSession().isStarted())
            {
                try
                {
                    checkServerDown(); //checks if server is up or down

                    // mEventListener must be registered before start(); if it is null this throws
                    // a NullPointerException, which the catch does not cover, and the thread dies.
                    mEventListener.onEvent(new EventObjectMockImpl(mTransport.getEventSession()));

                    // connected successfully. Reset retry count
                    mConnectionRetryCount = MAX_CONNECT_RETRY;

                    // simulate a connection failure after each delivery
                    sE1Logger.severe(13,"Unable to connect to transaction server",null,null,null);
                    // Each pass ends with this simulated failure, so every delivery passes through
                    // the retry path. The reset above means a retry is always left after a
                    // success.
                    throw new EventProcessingException("Unable to connect to transaction server");
    
                }
                catch (EventProcessingException pe)
                {
                    // Timing after a success: the count goes from 2 to 1, the handler sleeps
                    // RECONNECT_INTERVAL (2000 ms), then the loop sleeps the delivery interval, so
                    // with defaults events arrive about every 7 seconds.
                    bProcessException = handleEventProcessException(pe);
                    if(bProcessException)
                    {
                        try
                        {
                            //  pause before delivering the next event
                            sleep(mEventDeliveryInterval);
                        }
                        catch (InterruptedException ignore)
                        {
                            //  shutdown EventDeliveryThread
                            break;
                        }
                    }
                    else
                    {
                        //  shutdown EventDeliveryThread
                        break;
                    }
                }
            }
        }

		/**
		* Handle the exception caught while dispatching event, with
		* available retries. This means that Thread would
		* wait for RECONNECT_INTERVAL and retry to establish the connection
		* @param pe The exception to handle
		* @return true if we have any connection retries pending and made the thread wait.
		*		 false, otherwise
		*/
		private boolean handleEventProcessException(Exception pe)
		{
			 boolean bResult = false;
			 // Decrement first: with MAX_CONNECT_RETRY 2, the second failure in a row with no
			 // success between reaches 0, calls onError, and ends the loop.
			 mConnectionRetryCount--;

			 if(mConnectionRetryCount <= 0)
			 {
				 // we already tried for MAX_CONNECT_RETRY times
				 if(mEventListener instanceof EventErrorListener)
				 {
					 EventErrorListener aErrorListener = (EventErrorListener)mEventListener;
					 aErrorListener.onError(pe.getMessage(),pe);
				 }
				 else
				 {
					 // this client does not expect to get an async callback on error
				 }
				 bResult = false;
			 }
			 else
			 {
				 // wait RECONNECT_INTERVAL time and proceed for retry
				 try
				 {
					 Thread.sleep(RECONNECT_INTERVAL);
				 }
				 catch(InterruptedException ie)
				 {
					 // An interrupt during the reconnect wait is only logged; a retry is still
					 // reported, so the loop goes on.
					 sE1Logger.severe(13,ie.toString(),null,null,ie);
					 // Log this exc and proceed
				 }
				 bResult = true;
			 }
			 return bResult;
		}

        /**
         * Simulates the server being unavailable while within the configured down time.
         * @throws ClientServiceAccessException if the simulated server is down
         */
        private void checkServerDown() throws ClientServiceAccessException {
            // A down time of zero, the default, turns the simulated outage off completely.
            if (mServerDownTime != 0)
            {
                long curTime = System.currentTimeMillis();
                // Worked example: with serverDownTime 3000 and a check 1000 ms after
                // mLastCheckTime, the check throws. mLastCheckTime is not changed, so the window
                // keeps measuring from the same start point until it has fully passed.
                if (curTime - mLastCheckTime < mServerDownTime)
                { 
                    sE1Logger.severe(13,"Unable to connect to transaction server",null,null,null);
                    // This exception goes to the EventProcessingException catch in run() and
                    // counts against the retry budget like a real failure.
                    throw new ClientServiceAccessException("Unable to connect to transaction server");
                }
                else
                {
                    mLastCheckTime = curTime;  // could have checked in a while, so set currentTime to LastChecktime.
                    return;
                }
            }
        }

        /** @return the simulated server down time */
        private long getServerDownTime() 
        {
            return JdeProperty.getProperty("EVENTS","serverDownTime",0);
        }

        /** @return the pulse with which the client should check for events */
        private long getEventDeliveryInterval() 
        {
            // The default is cast to int to match the int-default property lookup; 5000 fits with
            // no loss.
            return JdeProperty.getProperty("EVENTS","eventDeliveryInterval",(int) DEFAULT_DELIVERY_INTERVAL);
        }
    }
}
