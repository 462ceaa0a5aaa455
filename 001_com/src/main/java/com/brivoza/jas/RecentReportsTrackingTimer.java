/*
 * Periodically refreshes the "Recent Reports" data held by each cached user session, on a
 * background daemon timer. The constructor reads the refresh interval from the OWWEB property,
 * raises it to the minimum or falls back to the default, and schedules the inner task at a fixed
 * rate. On each run the task walks the keys of the session cache group, which was fetched once
 * when the object was built, and asks each session whose recent-reports data is initialized to
 * bring it up to date.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.KernelRecycleManager;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

public class RecentReportsTrackingTimer {
   
   /**
    * Debug output from this class is logged under the KernelRecycleManager logger name.
    */
   private static E1Logger sE1Logger = JdeLog.getE1Logger(KernelRecycleManager.class.getName());
   
   private Timer  timer;

   private static final  String REFRESH_RECENT_REPORTS_TIME_INTERVAL_DEFAULT_STR = "5000"; // 5 seconds
   private static final long REFRESH_RECENT_REPORTS_TIME_INTERVAL_DEFAULT = 5000; // 5 seconds
   private static final long REFRESH_RECENT_REPORTS_TIME_INTERVAL_MIN = 5000;     // 5 seconds
   
   /**
    * Looked up once, when the object is built, from the cache group named by
    * ServerConstants.cleanSession; each timer run reads the sessions through this reference.
    */
   private CacheGroup userManager = CacheManager.getInstance().getCacheGroup(ServerConstants.cleanSession);
   private long timerInterval;
   
   static private int count = 0;
   
   public  RecentReportsTrackingTimer() {
      try {
         timerInterval=
            Long.parseLong(JdeProperty.getProperty("OWWEB",
                                                   "refreshRecentReportsTimeInterval",
                                                   REFRESH_RECENT_REPORTS_TIME_INTERVAL_DEFAULT_STR));
         
         // Values below the minimum are raised to it, so a property of "1000" ends up as 5000 ms.
         if(timerInterval < REFRESH_RECENT_REPORTS_TIME_INTERVAL_MIN) {
            timerInterval = REFRESH_RECENT_REPORTS_TIME_INTERVAL_MIN;
         }
         
      } catch (NumberFormatException nfe) {
         // A non-numeric property such as "abc" falls back to 5000 ms; other exceptions are not
         // caught here and reach the caller.
         timerInterval = REFRESH_RECENT_REPORTS_TIME_INTERVAL_DEFAULT;
      }

      if(sE1Logger.isDebug()) {
         sE1Logger.debug(7,
                         "RecentReportsTrackingTimer: timerInterval = " + timerInterval,
                         null, null, null);
      }
      
      //------------------------------------
      // A daemon thread.
      //------------------------------------
      timer = new Timer(true);
      // The first run comes one interval after construction and later runs follow every interval;
      // because the timer is a daemon, it does not keep the JVM alive at shutdown.
      timer.scheduleAtFixedRate(new CheckRecentReportsTask(),
                                timerInterval, // delay before first run 
                                timerInterval);// delay between two runs
   }
   
   
   class CheckRecentReportsTask extends TimerTask {
      public void run() {
         
         //------------------------------------
         // Iterate thru all session objects
         //------------------------------------
         Enumeration enumeration = userManager.keys();
         while(enumeration.hasMoreElements()) {
            // Each value in the group is cast to UserSession, so a value of any other type would
            // raise ClassCastException and end this run.
            UserSession userSession = 
               (UserSession) userManager.getNoUpdate(enumeration.nextElement());
            
            //------------------------------------
            // If the "Recent Reports" data have
            // been initialized, make them current.
            //------------------------------------
            if(userSession != null && userSession.isRecentReportsInitialized()) {
               userSession.getRecentReportsInfo().makeDataCurrent(/*don't force*/false);
            }
         }
      }//run
   }
}
