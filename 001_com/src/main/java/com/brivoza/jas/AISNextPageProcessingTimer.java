/*
 * Runs a background job that periodically drives pending AIS next-page processing for every user
 * session held in the "UserManager" cache group. The constructor reads the interval from
 * configuration, raises it to the minimum if needed, and schedules the inner task at that fixed
 * rate on a daemon timer, so the timer alone never keeps the JVM running. Each tick walks the
 * cache keys and hands any session with pending next-page info to that info's own processing.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

public class AISNextPageProcessingTimer
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(AISNextPageProcessingTimer.class.getName());
    
    private Timer timer;
    
    private final static String NEXT_PAGE_TIME_INTERVAL_DEFAULT_STR = "5000";
    private final static long NEXT_PAGE_TIME_INTERVAL_DEFAULT = 5000;
    private final static long NEXT_PAGE_TIME_INTERVAL_MIN = 5000;
    
    private CacheGroup userManager = CacheManager.getInstance().getCacheGroup("UserManager");
    private long timerInterval;
    
    public AISNextPageProcessingTimer()
    {
        // Get the timer interval from JAS.ini. If it does not exist, use default.
        // If it is below minimum, set to the minimum.
        try
        {
            // Example: a configured "2000" is raised to 5000 by the minimum check, "10000" stays
            // 10000, and a non-numeric value such as "abc" lands in the catch and uses 5000.
            timerInterval = Long.parseLong(JdeProperty.getProperty("OWWEB", "AISNextPageProcessorTimeInterval", NEXT_PAGE_TIME_INTERVAL_DEFAULT_STR)); 
            if(timerInterval < NEXT_PAGE_TIME_INTERVAL_MIN)
            {
                timerInterval = NEXT_PAGE_TIME_INTERVAL_MIN;
            }
        }
        catch(NumberFormatException nfe)
        {
            timerInterval = NEXT_PAGE_TIME_INTERVAL_DEFAULT;
        }
        
        if(sE1Logger.isDebug())
        {
            sE1Logger.debug(7, "AISNextPageProcessingTimer: timerInterval = " + timerInterval, null, null, null);
        }
        
        // Create a daemon thread.
        timer = new Timer(true);
        
        timer.scheduleAtFixedRate(new AISNextPageTask(), timerInterval, timerInterval);
    }

    class AISNextPageTask extends TimerTask
    {
        public void run()
        {
            // Keys are enumerated when the tick runs and each session is fetched again; a key
            // whose entry comes back null is skipped rather than failing the whole tick.
            Enumeration ule = userManager.keys();
            while(ule.hasMoreElements())
            {
                UserSession userSession = (UserSession)userManager.getNoUpdate(ule.nextElement());
    
                if(userSession != null && userSession.AISNextPageInfoExists() && userSession.getAISNextPageInfo().hasInfo())
                {
                    userSession.getAISNextPageInfo().performNextPageProcessing();
                }
            }
        }
    }
}
