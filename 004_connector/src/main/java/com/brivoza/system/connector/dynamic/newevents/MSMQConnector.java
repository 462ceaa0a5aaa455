package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.connectorsvc.MSMQSubscriber;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs as a TimerTask so each refresh pass executes on the single Timer thread; passes never
 * overlap, so the session map is only touched from that thread.
 */
public final class MSMQConnector extends TimerTask {
  
  private static E1Logger sE1Logger = JdeLog.getE1Logger(MSMQConnector.class.getName());
  //MSMQ subscriber refresh interval
  private static final long TIMELIMIT = JdeProperty.getProperty("MSMQ", "SubscriberRefreshInterval", 600000);
  /**
   * Maps subscriber name to its started AsyncEventSession; a name is present only after
   * registerListener and start both succeeded.
   */
  private Hashtable mUserSessionMap = new Hashtable();

  private LinkedList mUsers;//list of MSMQSubscriber
  private static EventService sEventService = EventService.getInstance();

  private MSMQConnector() {
  }

  /**
   * Creates a new MSMQConnector and Timer to scan for new MSMQ subscribers to deliver events to
   */
  public static void startMSMQEventDelivery() {   
       // First scan runs one second after startup, then every TIMELIMIT milliseconds; with the
       // default of 600000 that is every ten minutes. The Timer thread is not a daemon and is
       // never cancelled here.
       new Timer().scheduleAtFixedRate(new MSMQConnector(), 1000, TIMELIMIT);
       
       if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(286);
         buf.append("Timer and MSMQConnector created.\n");
         buf.append(" SubscriberRefreshInterval is ");
         buf.append(TIMELIMIT);
         buf.append("milliseconds");
         
         sE1Logger.debug(13, buf.toString(), null,null, null);
       }
  }
  
  /**
   * run will be executed in a separate thread by the java.util.Timer interface
   * Basic logic:
   * <li> Retrieve the list of MSMQ subscribers
   * <li> Create an event delivery session for each subscriber without one
   * <li> Close and remove sessions of subscribers no longer on the list
   */
  public void run() {
    
    if (sE1Logger.isDebug()) 
      sE1Logger.debug(13, "Searching for new MSMQ subscribers to register", null ,null, null);
    
    // If the lookup throws, mUsers keeps the list from the previous pass, so existing sessions are
    // kept rather than closed.
    try {
      // Get list subscribed to MSMQ delivery. Finite set
      mUsers = EventService.getMSMQInfo();
    }
    catch (EventProcessingException e) {
      sE1Logger.severe(13, null, null, null, e);
    }
    catch (FatalEventException e) {
      sE1Logger.severe(13, null, null, null, e);      
    }
    
    // An empty list still runs updateUserSession, so sessions of removed subscribers are closed
    // before returning; a missing list keeps them.
    if (null==mUsers || mUsers.isEmpty()) {
      if (sE1Logger.isDebug())
        sE1Logger.debug(13, "No subscriber found for MSMQ transport type", null, null, null);      
      if (null != mUsers)
        updateUserSession();
      return;
    }
    
    for (MSMQSubscriber user: (LinkedList<MSMQSubscriber>) mUsers) {

      //checks if session exists for user before creating new one
      String userName = user.getSubscriberName();
      String qName = user.getQueueName();
      String label = user.getQueueLabel();
      
      // Subscribers that already have a session are skipped; a subscriber whose registration
      // failed is retried on the next pass because nothing was stored for it.
      if (null==(AsyncEventSession) mUserSessionMap.get(userName)) {
        AsyncEventSession session = null;
        // Register user with EventService (2 = client acknowledge)
        try {
          // Acknowledge mode 2 is client acknowledge, which is why MSMQListener calls acknowledge
          // itself after delivery.
          session = sEventService.getMSMQAsyncEventSession(userName, 2);
          session.registerListener(new MSMQListener(userName, qName, label));
          session.start();
          // Stored only after start succeeds, so a session that failed part way is not kept in the
          // map.
          mUserSessionMap.put(userName, session);
        }
        catch (IllegalSessionStateException e) {
          sE1Logger.severe(13, null, null, null, e);      
        }
        catch (InvalidAckTypeException e) {
          sE1Logger.severe(13, null, null, null, e);                
        }  
        catch (SessionClosedException e) {
          sE1Logger.severe(13, null, null, null, e);                
        }
        catch (NoListenerException e) {
          sE1Logger.severe(13, null, null, null, e);                
        }
        catch (NoSubscriberException e) {
          sE1Logger.severe(13, null, null, null, e);                
        }
        catch (InvalidCredentialsException e) {
          sE1Logger.severe(13, null, null, null, e);                
        } 
        catch (SystemException e) {
          sE1Logger.severe(13, null, null, null, e);
        }
        finally {
          // A session that did not reach the map is closed so it does not stay open.
          if (null != session && session != mUserSessionMap.get(userName)) {
            try {
              session.close();
            }
            catch (Exception e) {
              sE1Logger.severe(13, null, null, null, e);
            }
          }
        }
      }                   
    }
    
    if (sE1Logger.isDebug()) 
      sE1Logger.debug(13, "Finish looking for new MSMQ subscribers", null, null, null);
    // Runs after new sessions are created, using the same mUsers list for both steps.
    updateUserSession();
  }
  
  /**
   * Updates the list of user sessions
   */
  private void updateUserSession() {
    // nothing to update if no session has been registered yet
    if (!mUserSessionMap.isEmpty()) {
      AsyncEventSession session;
      String currUsername;
      try {
        // Removal goes through the iterator so the key set can shrink while it is walked.
        Iterator userIter = mUserSessionMap.keySet().iterator();
        while (userIter.hasNext()) {
          // remove sessions of users no longer subscribed
          currUsername = (String) userIter.next();
          session= (AsyncEventSession) mUserSessionMap.get(currUsername);
          // Each check scans the whole subscriber list, so a pass costs sessions times
          // subscribers.
          if (!isUserStillValid(currUsername)) {
            // If User is stop subscribe Event delivery, then Find and Remove session for mapping
            session.stop();
            session.close();
            // Removed only after stop and close return; if either throws, the catch below ends the
            // whole sweep and the entry stays for the next pass.
            userIter.remove();
          }
        }
      }
      catch (SystemException e) {
        sE1Logger.severe(13, null, null, null, e);        
      }
    }
  }  
  
  /**
   * Current session owner still on the list
   */
  private boolean isUserStillValid(String userName) {

    // Compares by subscriber name only, the same key used in mUserSessionMap.
    for (MSMQSubscriber user: (LinkedList<MSMQSubscriber>) mUsers) { 
      if (userName.equals(user.getSubscriberName())) {
          return true;
      }
    }

    return false;
  }
}
