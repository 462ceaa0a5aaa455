package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.lib.JdeProperty;

/**
 * Listener handler for MSMQ delivery.
 * Acknowledge once the call to native method returns with true
 */
public class MSMQListener implements EventListener {
  
  private static E1Logger sE1Logger = JdeLog.getE1Logger(MSMQListener.class.getName());
  private String mUserName;
  private String mQueueName;
  private String mLabelName;
  //Time limit in milliseconds to wait before attempting to send again
  private static final int WAITTIME = JdeProperty.getProperty("MSMQ", "MSMQWaitTime", 60000);
  
  static {
    try {
      // Loads the native library once, when the class is first initialized. A missing library
      // raises an Error, not an Exception, so this catch does not handle it.
      System.loadLibrary("JMSEvent");
    }
    catch (Exception e) {
      sE1Logger.severe(13, "Exception caught in loading JMSEVent.dll.", null, null, e); 
    }
  }

  MSMQListener(String user, String qname, String label) {
    mUserName = user;
    mQueueName = qname;
    mLabelName = label;
  }
  
  /**
   * onEvent receives an EventObject from queue and sends it to the MSMQ queue through
   * the native library, retrying until delivery succeeds, then acknowledges the event.
   */
  public void onEvent(EventObject event) {

    // Loops until the native call returns true, so one undeliverable event blocks this listener
    // indefinitely.
    boolean result = false;

    //continue looping till the native delivery returns true
    while (!result) {
      result  = onEventToMSMQ(event, mUserName, mQueueName, mLabelName);
      try {
        // Waits WAITTIME milliseconds between attempts, 60000 by default. An interrupt only cuts
        // the wait short and the loop goes on.
        if (!result) // If error, wait then send again
          Thread.sleep(WAITTIME);
      } catch (InterruptedException e) {
        if (sE1Logger.isDebug())
          sE1Logger.debug(13, "MSMQ: Wait Timer interrupted, " + mQueueName, null, null, null);
      }
    }    
    
    try {
      // Reached only after a successful delivery, so client acknowledge never confirms an event
      // that failed to send.
      event.acknowledge();
    }  
    catch (IllegalSessionStateException e) {
        sE1Logger.severe(13, null, null, null, e);        
    }    
    catch (SystemException e) {
      sE1Logger.severe(13, null, null, null, e);        
    }  
  }  

  /**
   * Native call to the MSMQ delivery library. Returns true if object is delivered successfully
   */  
  public native boolean onEventToMSMQ(EventObject event, String username, String qname, String label);     
}
