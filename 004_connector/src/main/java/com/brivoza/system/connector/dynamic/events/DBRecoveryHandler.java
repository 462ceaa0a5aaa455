/*
 * Runs as a background task that waits for a settling delay, then polls forever for recovered
 * three-way protocol messages and hands each one to the listeners registered for its type and
 * environment. The constructor reads both delays from the INTEROP configuration section, and run()
 * uses them. Each polling round takes one event from the shared ReliableThreeWayProtocolReceiver,
 * asks the EventSource for matching listeners, and calls those that are not paused. After each
 * successful callback it updates the listener's session. Counted listeners are removed once their
 * remaining count reaches zero, and any listener whose callback or session update throws is
 * removed.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.lib.JdeProperty;

/**
 * This class takes care of recovering the aborted messages in the database
 *
 */
class DBRecoveryHandler implements Runnable {

    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(DBRecoveryHandler.class.getName());

    private int m_port;
    private EventSource m_theSrc;
    /**
     * Delay in milliseconds that run() waits once, before the first recovery attempt; it defaults
     * to 60000 (one minute).
     */
    private long m_SettlingTime;

    private static final String DEFAULT_SETTLING_TIME = "60000";

    /** The interval in milliseconds between recovery attempts */
    private long m_RecoverInterval;

    /** The default recovery interval */
    private static final String RECOVERY_DEFAULT_INTERVAL = "1000";
    /**
     * Create a DBRecoveryHandler to do recovery for a particular port.
     * If the interval wasn't specified in the configuration, a default interval of one second is used.
     * @param port the port to recover messages on
     * @param theSrc the event listener and dispatcher
     */
    public DBRecoveryHandler(int port, EventSource theSrc) {

        m_port = port;
        m_theSrc = theSrc;

        // Long.parseLong throws NumberFormatException if the configured value is not a whole
        // number, so a bad setting makes construction fail rather than fall back to the default.
        m_RecoverInterval =
            Long.parseLong(
                JdeProperty.getProperty(
                    "INTEROP",
                    "RecoveryInterval",
                    RECOVERY_DEFAULT_INTERVAL));

        m_SettlingTime =
            Long.parseLong(
                JdeProperty.getProperty(
                    "INTEROP",
                    "SettlingTime",
                    DEFAULT_SETTLING_TIME));

    }

    /**
     * Recovers messages for this port.
     * @see Runnable#run()
     */
    @Override
    public void run() {

        // An interrupt here is only logged at debug level. The thread goes straight on to polling,
        // so interrupting it does not stop the recovery loop.
        try {
            Thread.sleep(m_SettlingTime);
        } catch (InterruptedException e) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(
                    13,
                    "InterruptedException send to database handler thread ",
                    null,
                    null,
                    e);
            }
        }

        // The loop has no exit condition and every exception inside it is caught, so this thread
        // runs for the life of the process once started.
        while (true) {
            try {
                // Sleeping before each attempt means an empty poll or an event with no listeners
                // still waits a full interval (default 1000 ms) before the next try.
                Thread.sleep(m_RecoverInterval);
            } catch (InterruptedException e) {
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(
                        13,
                        "InterruptedException send to database handler thread ",
                        null,
                        null,
                        e);
                }
            }

            EventObject evt = null;
            Object[] listeners = null;

            evt = createThreeWayEventObject();

            // A null result means there was nothing to recover in this round.
            if (null == evt)
            {
                continue;
            }

            // The lookup uses both the event type and the environment, so only listeners
            // registered for that exact pair receive the event.
            listeners = m_theSrc.findListeners(evt.getType(), evt.getEnviron());

            // With no listeners the recovered event is not dispatched by this handler, and the
            // loop waits for the next interval.
            if (null == listeners)
            {
                continue;
            }
            
            if (sE1Logger.isDebug()) {
                StringBuffer logInfo = new StringBuffer(286);
                logInfo.append("Dispatching: ");
                logInfo.append(evt.getType());
                logInfo.append(" to ");
                logInfo.append(listeners.length);
                logInfo.append(" listeners.");

                sE1Logger.debug(
                    13,
                    logInfo.toString(),
                    null,
                    null,
                    null);
            }

            // Listeners are called one after another on this thread, so a slow callback delays
            // every later listener and the next recovery round.
            for (int i = 0; i < listeners.length; i++) {
                // call the event listener so long as it isn't
                // paused

                if (((EventListener) listeners[i]).isPaused()) {
                    continue;
                }

                // A counted listener whose count is already zero or less is skipped here but not
                // removed. Removal happens only right after a successful call brings the count
                // down to zero.
                if (((EventListener) listeners[i]) instanceof CountedListener) {
                    if (((CountedListener) listeners[i]).getCallCount() > 0) {
                        try {
                            ((EventListener) listeners[i]).onOneWorldEvent(evt);
                            // The session update and the count decrement happen only if the
                            // callback returns normally. Example: a count of 1 is called once,
                            // drops to 0, and the listener is then removed.
                            m_theSrc.updateSession((EventListener)listeners[i]);
                            ((CountedListener) listeners[i]).decCallCount();
                            if (((CountedListener) listeners[i]).getCallCount()
                                <= 0) {
                                try {

                                    if (sE1Logger.isDebug()) {
                                        sE1Logger.debug(
                                            13,
                                            "Listener reached event count limit.",
                                            null,
                                            null,
                                            null);
                                    }

                                    // The listener array was fetched before the loop, so removing
                                    // a listener here does not change the current round; it only
                                    // keeps later rounds from finding it.
                                    m_theSrc.removeListener(
                                        (EventListener) listeners[i]);

                                } catch (SystemException se) {
                                    if (sE1Logger.isDebug()) {
                                        sE1Logger.debug(
                                            13,
                                            "Failed to remove counted listener.",
                                            null,
                                            null,
                                            se);
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            if (sE1Logger.isDebug()) {
                                StringBuffer logInfo = new StringBuffer(286);
                                logInfo.append("Callback failed: ");
                                logInfo.append(evt.getType());
                                logInfo.append(" ");
                                logInfo.append(evt.getEnviron());

                                sE1Logger.debug(
                                    13,
                                    logInfo.toString(),
                                    null,
                                    null,
                                    t);
                            }

                                // Any Throwable from the callback, session update or decrement
                                // lands here, so a counted listener that fails is dropped even if
                                // it still had calls left.
                                try { // if there is an error
                                      // make sure it is not
                                      // sent out again.
                                	
                                    m_theSrc.removeListener(
                                        (EventListener) listeners[i]);

                                } catch (SystemException se) {
                                    if (sE1Logger.isDebug()) {
                                        sE1Logger.debug(
                                            13,
                                            "Failed to remove counted listener "
                                                + se,
                                            null,
                                            null,
                                            se);
                                    }
                                }
                        }
                    }

                } else {
                    // Uncounted listeners stay registered and are called again for every matching
                    // event, until their callback or session update throws.
                    try {
                        ((EventListener) listeners[i]).onOneWorldEvent(evt);
                        m_theSrc.updateSession((EventListener)listeners[i]);
                    } catch (Throwable t) {
                        if (sE1Logger.isDebug()) {
                            StringBuffer logInfo = new StringBuffer(286);
                            logInfo.append("Callback failed: ");
                            logInfo.append(evt.getType());
                            logInfo.append(" ");
                            logInfo.append(evt.getEnviron());

                            sE1Logger.debug(
                                13,
                                logInfo.toString(),
                                null,
                                null,
                                t);
                        }

                        try // if there is an error
                        // make sure it is not
                        // sent out again.
                        {
                            m_theSrc.removeListener(
                                (EventListener) listeners[i]);

                        } catch (SystemException se) {
                            if (sE1Logger.isDebug()) {
                                sE1Logger.debug(
                                    13,
                                    "Failed to remove listener " + se,
                                    null,
                                    null,
                                    se);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Find the next ThreeWay protocol message to recover.
     * @return EventObject next threeway protocol message to process.
     */
    private EventObject createThreeWayEventObject() {

        // The receiver comes from a static accessor, so every handler instance draws recovered
        // messages from the same source.
        ReliableThreeWayProtocolReceiver souReliableThreeWayMng =
            ReliableThreeWayProtocolReceiver
                .getReliableThreeWayProtocolReceiver();

        return souReliableThreeWayMng.recoverThreewayMessage();
    }
}
