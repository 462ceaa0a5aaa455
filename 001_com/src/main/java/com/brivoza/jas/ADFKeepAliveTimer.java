package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.ADFSessionInfo;
import com.brivoza.system.kernel.ADFSessionManager;
import com.brivoza.system.lib.JdeProperty;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Schedules a recurring keep alive pass over the ADF sessions held by ADFSessionManager, on a
 * daemon timer so it never keeps the JVM alive.
 */
public class ADFKeepAliveTimer
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(ADFKeepAliveTimer.class.getName());

    Timer timer;

    /**
     * Raw text from the CACHE/UserSession entry; it stays null if the lookup throws, and the
     * constructor's Long.valueOf then fails.
     */
    private static String sessionTimeOut;

    static
    {
        try
        {
            sessionTimeOut = JdeProperty.getProperty("CACHE", "UserSession", "1200000");
        }
        catch (Exception e)
        {
            System.err.println("ADFSessionTimer:Error loading UserSession from JAS.ini");
        }
    }

    public ADFKeepAliveTimer()
    {
        String uxContextRoot = JdeProperty.getProperty("OWWEB", "SimplifiedUXContextRoot", "");
        // The keep alive task is only needed when a simplified UX context root is configured.
        if (!uxContextRoot.isEmpty())
        {
            // Long.valueOf throws NumberFormatException on non-numeric text, so a malformed
            // setting makes the constructor fail.
            long timerInterval = Long.valueOf(sessionTimeOut);

            // If we could not read the sessionTimeout then make the interval 60 seconds
            if (timerInterval <= 0)
            {
                timerInterval = 1 * 60 * 1000;
            }
            else
            {
                // If we have sessionTimeout, make the interval half of the time out period.
                timerInterval = timerInterval / 2;
            }

            sE1Logger.debug(5, "ADF Session Keep Alive Time Interval (milliseconds) " + timerInterval, null, null, null);

            // Create a daemon thread.
            timer = new Timer(true);

            // The first run comes one interval after construction, not immediately.
            timer.scheduleAtFixedRate(new ADFKeepAliveTask(), timerInterval, timerInterval);
        }
    }

    class ADFKeepAliveTask extends TimerTask
    {
        public void run()
        {
            if (ADFSessionManager.getADFSessionInfos() != null && ADFSessionManager.getADFSessionInfos().size() > 0)
            {
                Iterator it = ADFSessionManager.getADFSessionInfos().entrySet().iterator();

                // Iterate through ADFSessionInfo information from ADFSessionManager Map, checking to see
                // if a Keep Alive Ping needs to be sent.
                while (it.hasNext())
                {
                    Map.Entry pairs = (Map.Entry) it.next();

                    String keyBusinessService = (String) pairs.getKey();
                    ADFSessionInfo adfSessionInfo = (ADFSessionInfo) pairs.getValue();

                    // A ping is sent only when the session's time stamp is newer than the last
                    // keep alive, so an idle session gets no further pings.
                    if (adfSessionInfo.getTimeStamp() - adfSessionInfo.getLastKeepAliveTime() > 0)
                    {
                        ADFSessionManager.sendADFFacesGet(keyBusinessService, 2);
                        // Recording the send time stops the same activity from triggering another
                        // ping on the next pass.
                        adfSessionInfo.setLastKeepAliveTime(System.currentTimeMillis());
                        if (sE1Logger.isDebug())
                        {
                            sE1Logger.debug(5, "Keep Alive Sent to ADF " + keyBusinessService + " " + adfSessionInfo, null, null, null);
                        }
                    }
                }
            }
        }
    }
}
