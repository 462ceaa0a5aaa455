/*
 * Keeps one shared Connector that logs users in against the security server, holds each kept
 * session in a Hashtable under a random int ID, and ends sessions on logoff, timeout or shutdown.
 * The constructor reads the INTEROP host and port and the Server code page, and starts a daemon
 * sweep thread if any UserSession timeout is nonzero. All login and authenticate overloads funnel
 * into the two full loginBase methods, one for a password and one for a token. Listeners added
 * here get an inbound and an outbound terminate event, each at most once per session, before the
 * session is signed off. getHAP finds the host and port serving a BSFN, either from the INI or
 * through OCM.
 */
package com.brivoza.system.connector.dynamic;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.Errors;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.OCMInterfaceImpl;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeEvent;
import com.brivoza.system.lib.JdeEventListener;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.NotificationManager;
import com.brivoza.system.lib.Roles;
import com.brivoza.system.orchestrator.OrchestrationManager;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * Implements JdeEventListener so that the SHUTDOWN notification, registered when the sweep thread
 * starts, reaches notifyEvent.
 */
public class Connector implements JdeEventListener
{
   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger("com.brivoza.system.connector");

   /**
    * Role used by the overloads that take no role name; it is passed as is to Roles.isValidRole.
    */
   private static final String DEFAULT_ROLE = "*ALL";
   /**
    * Read once when the class loads and defaults to true, so getHAP asks OCM unless the INI turns
    * it off; a later change to the INI is not seen.
    */
   private static boolean ocmEnabled =
      JdeProperty.getProperty("OCM", "OCMEnabled", true);
   /**
    * hostname, port and codePage are filled by getProperties and copied onto every new
    * UserSession; a null host or a zero port never gets past getProperties.
    */
   private String hostname = null;
   private int port = 0;
   private String codePage = "1252";
   /**
    * Its monitor guards ID allocation, lookups and the timeout sweep; run() casts it to Hashtable
    * to enumerate keys, so the concrete type must stay a Hashtable.
    */
   private Map userSessions = new Hashtable();
   protected static Connector connectorInstance = null;
   /**
    * Session IDs come from nextInt, so any int value, including negatives, 0 and 1, can become an
    * ID.
    */
   private static Random random = new SecureRandom();
   /**
    * Raw list of UserSessionListener; fireUserSessionEvent holds its monitor while delivering, so
    * add and remove wait until a delivery ends.
    */
   private List userSessionListeners = new Vector();
   /**
    * Stays null when all three timeouts are zero; the null check in startSessionClearingThread
    * keeps it to one thread.
    */
   private Thread sessionClearThread = null;

   public final static boolean SBF_FOUNDATION_MODE = true;
   /**
    * Always false; it is the mode passed by every overload that takes no foundationConnectorMode
    * flag.
    */
   public final static boolean CLASSIC_CONNECTOR_MODE = !SBF_FOUNDATION_MODE;

   /**
    * Constructs a Connector
    *
    */
   protected Connector()
   {
      // Properties are read first, so a missing host or port throws before the thread is started
      // or the SHUTDOWN listener is registered.
      getProperties();
      startSessionClearingThread();
      new KernelRecyclingConnector();
   }

   /**
    * Creates the instance on first call under the class lock; if the constructor throws,
    * connectorInstance stays null and the next call tries again.
    */
   public static Connector getInstance()
   {
      if(connectorInstance == null)
      {
         synchronized(Connector.class)
         {
            if(connectorInstance == null)
            {
               connectorInstance = new Connector();
            }
         }
      }

      return connectorInstance;
   }


   /**
    * A missing enterpriseServer or a port that reads as 0 throws InvalidConfigurationException,
    * which logs itself; a non-numeric port fails in parseInt with NumberFormatException instead.
    */
   protected void getProperties()
      throws InvalidConfigurationException
   {
      hostname =
         JdeProperty.getProperty("INTEROP", "enterpriseServer", null);

      if (hostname == null)
      {
         throw new InvalidConfigurationException("enterpriseServer property not found in the INI file");
      }

      port = Integer.parseInt(
              JdeProperty.getProperty("INTEROP", "port", "0"));

      if (port == 0)
      {
         throw new InvalidConfigurationException("port property not found in the INI file");
      }

      codePage = JdeProperty.getProperty("Server", "codePage", "1252");

   }

   /**
    * Runs only if at least one timeout is nonzero; SHUTDOWN is registered before the thread
    * starts, so shutDown can always reach it, and daemon status means the thread does not keep the
    * JVM alive.
    */
   private void startSessionClearingThread()
   {
      if((UserSession.USERSESSION_TIMEOUT != 0 ||
          UserSession.MANUAL_TIMEOUT != 0 ||
          UserSession.OUTBOUND_TIMEOUT != 0)
         && sessionClearThread == null)
      {
         NotificationManager.add("SHUTDOWN", this);
         // Thread to clear the timing out user session.
         sessionClearThread =
            new Thread(new SessionClearingThread(),
                       "checking usersession");
         sessionClearThread.setPriority(Thread.MIN_PRIORITY);
         sessionClearThread.setDaemon(true);
         sessionClearThread.start();
         if(sE1Logger.isDebug())
            sE1Logger.debug(13,"Session clearning thread started", null, null, null);
      }
   }

   /**
    * Event Notification when shutdown occurs, it interrupts the
    * SessionClearingThread so that it exits
    *
    */
   public void notifyEvent(JdeEvent event)
   {
      // The interrupt breaks Thread.sleep in run(), whose InterruptedException handler then lets
      // the thread return.
      sessionClearThread.interrupt();
   }

   /**
    * Logs in through InteropLogin, then checks the role against the environment with the returned
    * token. A null response gives ServerFailureException and a failed login gives
    * InvalidLoginException, and the role check runs only once the login is valid.
    */
   public int loginBase(String username, String password,
                        String environment, String roleName,
                        boolean maintainSession,
                        boolean foundationConnectorMode)
      throws ServerFailureException
   {
      int sessionID = 0;
      Object lock = null;
      try
      {
         // attempt to make a connection to the security server
         SecurityServerResponse response =
            SecurityServerInstance.getInstance().InteropLogin(username,password);

         if (response == null)
         {
            throw new ServerFailureException("Unable to get the response from security server");
         }

         if (!response.isLoginValid())
         {
            throw new InvalidLoginException("Invalid UserName and/or Password");
         }

         // The role check uses the token string from the security server response, not anything
         // the caller passed.
         if (!Roles.isValidRole(username, roleName, environment, response.getToken().toString()))
         {
            throw new InvalidLoginException("Invalid Role Name and/or Environment");
         }

         // Without maintainSession nothing is stored and 1 is returned. A kept session's random ID
         // can also be 1, so the value alone does not tell whether a session exists; isLoggedIn
         // does.
         if (maintainSession)
         {
            synchronized(userSessions)
            {
               // Draws until an unused ID turns up; with few sessions one pass nearly always
               // suffices.
               while (true)
               {
                  sessionID = random.nextInt();
                  if (userSessions.get(new Integer(sessionID)) == null)
                  {
                     break;
                  }
               }

               // The session's user is the E1 user ID from the response, which need not match the
               // name the caller typed.
               UserSession session = new UserSession(sessionID,
                                     response.getE1UserID(), response.getToken(),
                                     environment, roleName, response, foundationConnectorMode);

               session.setHost(hostname);
               session.setPort(port);
               session.setCodePage(codePage);
               session.setSbfConnectorMode(foundationConnectorMode);
               session.setOrchestrationManager(new OrchestrationManager());
               // The put happens in the same synchronized block as the free-ID check, so two
               // concurrent logins cannot claim the same ID.
               userSessions.put(new Integer(sessionID),
                                session);

               if(sE1Logger.isDebug())
               {
                  // 286 is only the starting capacity; the buffer grows as needed.
                  StringBuffer message = new StringBuffer(286);
                  message.append("User ")
                     .append(username)
                     .append(" has login successfully");

                  sE1Logger.debug(13, message.toString(), null, null, null);
               }
            }
         }
         else
         {
            //only authenticate
            sessionID = 1;
         }
      }
      catch(SecurityServerException se)
      {
         // SecurityServerException means no security server could be reached; it is wrapped with
         // its message appended.
         String errMsg = "Cannot connect to any OneWorld Security Server." + se.getMessage();
         throw new ServerFailureException(errMsg, se);
      }
      catch(Exception e)
      {
         // Unchecked exceptions such as InvalidLoginException reach the caller with their own
         // type. Only checked ones are wrapped with the role and environment message.
         if (e instanceof RuntimeException)
         {
            throw (RuntimeException) e;
         }
         else
         {
            String errMsg = "  Exception occurred while validating role and/or environment in Java Connector Login method:" +
               e.getMessage();
            throw new ServerFailureException(errMsg, e);
         }
      }

      return sessionID;
   }

   /**
    * Same as the six-argument form, in classic mode (false).
    */
   public int loginBase(String username, String password,
                        String environment, String roleName,
                        boolean maintainSession)
      throws ServerFailureException
   {
      return loginBase(username, password, environment, roleName, maintainSession, CLASSIC_CONNECTOR_MODE);
   }

   /**
    * Validates the caller's token instead of a password. The username comes from the response, and
    * the error text on failure joins the returned status with the Errors text for its message ID.
    */
   public int loginBase(SecurityToken token,
                        String environment, String roleName,
                        boolean maintainSession,
                        boolean foundationConnectorMode)
      throws ServerFailureException
   {
      int sessionID = 0;
      Object lock = null;
      Object lock2 = null;
      try
      {
         SecurityServerResponse response =
            SecurityServerInstance.getInstance().validateInteropToken(token);

         if (response == null)
         {
            throw new ServerFailureException("Unable to get the response from security server");
         }

         if (!response.isLoginValid())
         {
            // Errors.get turns the response's error message ID into readable text for the
            // exception.
            throw new InvalidLoginException("Security Server returned error status: " + response.getStatus() + " - " + Errors.get(response.getErrorMessageID()));
         }

         // No name is passed in, so the validated token's response supplies it for the role check
         // and the session.
         String username = response.getE1UserID();

         if (!Roles.isValidRole(username, roleName, environment, response.getToken().toString()))
         {
            throw new InvalidLoginException("Invalid Role Name and/or Environment");
         }

         if (maintainSession)
         {
            // userSessions guards the allocation of a unique session ID
            synchronized(userSessions)
            {
               while (true)
               {
                  sessionID = random.nextInt();
                  if (userSessions.get(new Integer(sessionID)) == null)
                  {
                     break;
                  }
               }

               // Unlike the password form, the session keeps the caller's token, while the role
               // check above used response.getToken().
               UserSession session = new UserSession(sessionID,
                                     username, token,
                                     environment, roleName, response, foundationConnectorMode);

               session.setHost(hostname);
               session.setPort(port);
               session.setCodePage(codePage);
               session.setSbfConnectorMode(foundationConnectorMode);
               session.setOrchestrationManager(new OrchestrationManager());
               userSessions.put(new Integer(sessionID), session);

               if(sE1Logger.isDebug())
               {
                  StringBuffer message = new StringBuffer(286);
                  message.append("User ")
                     .append(username)
                     .append(" has login successfully");

                  sE1Logger.debug(13, message.toString(), null, null, null);
               }
            }
         }
         else
         {
            //only authenticate
            sessionID = 1;
         }
      }
      catch(SecurityServerException se)
      {
         String errMsg = "Cannot connect to any OneWorld Security Server." + se.getMessage();
         throw new ServerFailureException(errMsg, se);
      }
      catch(Exception e)
      {
         if (e instanceof RuntimeException)
         {
            throw (RuntimeException) e;
         }
         else
         {
            String errMsg = "  Exception occurred while validating role and/or environment in Java Connector Login method:" +
               e.getMessage();
            throw new ServerFailureException(errMsg, e);
         }
      }

      return sessionID;
   }

   /**
    * Token form in classic mode (false).
    */
   public int loginBase(SecurityToken token, String environment, String roleName, boolean maintainSession)
      throws ServerFailureException
   {
      return loginBase(token, environment, roleName, maintainSession, CLASSIC_CONNECTOR_MODE);

   }

   /**
    * Chain example: 384 calls 274 with "*ALL", which calls 181 with classic mode false.
    */
   public int loginBase(String username, String password,
                        String environment, boolean maintainSession)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(username, password, environment, DEFAULT_ROLE, maintainSession);
   }

   /**
    * Token form with role "*ALL", reaching 282 through 377.
    */
   public int loginBase(SecurityToken token,
                        String environment, boolean maintainSession)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(token, environment, DEFAULT_ROLE, maintainSession);
   }

   /**
    * The login overloads pass maintainSession true, so a session is stored and its random ID
    * returned.
    */
   public int login(String username, String password,
                    String environment, String roleName)
      throws ServerFailureException
   {
      return loginBase(username, password, environment, roleName, true);
   }

   /**
    * Same as the four-argument form but lets the caller pick the connector mode stored on the
    * session.
    */
   public int login(String username, String password,
                    String environment, String roleName,
                    boolean foundationConnectorMode)
      throws ServerFailureException
   {
      return loginBase(username, password, environment, roleName, true, foundationConnectorMode);
   }


   public int login(SecurityToken token,
                    String environment, String roleName)
      throws ServerFailureException
   {
      return loginBase(token, environment, roleName, true);
   }

   public int login(SecurityToken token,
                    String environment, String roleName,
                    boolean foundationConnectorMode)
      throws ServerFailureException
   {
      return loginBase(token, environment, roleName, true, foundationConnectorMode);
   }

   public int login(String username, String password, String environment)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(username, password, environment, true);
   }

   public int login(SecurityToken token, String environment)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(token, environment, true);
   }

   /**
    * The authenticate overloads pass maintainSession false: credentials and role are checked,
    * nothing is stored, and 1 is returned.
    */
   public int authenticate(String username, String password,
                           String environment, String roleName)
      throws ServerFailureException
   {
      return loginBase(username, password, environment, roleName, false);
   }

   public int authenticate(SecurityToken token,
                           String environment, String roleName)
      throws ServerFailureException
   {
      return loginBase(token, environment, roleName, false);
   }

   public int authenticate(String username, String password, String environment)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(username, password, environment, false);
   }

   public int authenticate(SecurityToken token, String environment)
      throws ServerFailureException, InvalidLoginException
   {
      return loginBase(token, environment, false);
   }


   /**
    * Returns null for an unknown ID instead of throwing as getUserSession does.
    */
   public Vector getSecurityEntries(int sessionId)
   {
      Object lock = null;
      UserSession session = null;

      synchronized(userSessions)
      {
         session = (UserSession) userSessions.get(new Integer(sessionId));
      }

      if (session != null)
      {
         return session.getSecurityEntries();
      }
      else
      {
         return null;
      }
   }


   /**
    * log off
    *
    */
   public void logoff(int sessionId)
   {
      // Fires both terminate events, then signs off, then removes the entry; an unknown ID does
      // nothing. Any exception, including one from a listener or signOff, is only logged as a
      // warning, and the entry stays in the map if it happens before the remove.
      Object lock = null;
      try
      {
         UserSession session =
            (UserSession) userSessions.get(new Integer(sessionId));

         if (session != null)
         {
            // Listeners hear both events while the session is still in the map and not yet signed
            // off.
            fireUserSessionEvent(session, UserSessionEvent.EventType.INBOUND_TERMINATE);
            fireUserSessionEvent(session, UserSessionEvent.EventType.OUTBOUND_TERMINATE);

            session.signOff();
            synchronized(userSessions)
            {
               userSessions.remove(new Integer(sessionId));
            }

            if(sE1Logger.isDebug())
            {
               StringBuffer message = new StringBuffer(286);
               message.append("User session ")
                  .append(sessionId)
                  .append(" for user ")
                  .append(session.getUserName())
                  .append(" log off completely");

               sE1Logger.debug(13, message.toString(), null, null, null);
            }
         }
      }
      catch (Exception e)
      {
         StringBuffer message = new StringBuffer(286);
         message.append("User session ")
            .append(sessionId)
            .append("log off fail :")
            .append(e.toString());
         sE1Logger.warn(13, message.toString(), null, null, e);
      }
   }

   /**
    * The hasFired and setFiredEvent flags stop the same event type being delivered twice for one
    * session. The flag is set only after every listener returns, so if a listener throws, the rest
    * are skipped, the flag stays unset, and the exception goes to the caller.
    */
   private void fireUserSessionEvent(UserSession session, UserSessionEvent.EventType eType)
   {
      if(!session.hasFired(eType))
      {
         UserSessionEvent event =
            new UserSessionEvent(session, eType);

         synchronized(userSessionListeners)
         {
            // Unchecked cast, since the field is a raw List.
            for(UserSessionListener listener : (List<UserSessionListener>) userSessionListeners)
            {
               listener.onUserSessionEvent(event);
            }
         }
         session.setFiredEvent(eType);
      }
   }

   /**
    * True only while the ID is in the map; the 1 returned by authenticate gives false unless a
    * kept session happens to hold that ID.
    */
   public boolean isLoggedIn(int sessionId)
   {
      boolean contains;
      synchronized(userSessions)
      {
         contains = userSessions.containsKey(new Integer(sessionId));
      }

      return contains;
   }

   // This method can be used by other classes that need a user session object
   // Note that it does all the checking needed for making sure that the session
   // exists.  It locks userSessions while looking the session up.
   public UserSession getUserSession(int sessionId)
   {
      Object lock = null;
      UserSession session;
      synchronized(userSessions)
      {
         session =
            (UserSession) userSessions.get(new Integer(sessionId));
      }

      if (session == null)
      {
         // InvalidSessionException logs itself at severe level when it is built, so each failed
         // lookup leaves a log entry.
         throw new InvalidSessionException("Cannot find the user session with session ID "
                                           + sessionId
                                           + " either because the user never login "
                                           + "or because the user session has been expired, "
                                           + "please (re)login");
      }
      else
      {
         return session;
      }
   }

   /**
    * Vector allows duplicates, so a listener added twice receives every event twice.
    */
   public void addUserSessionListener(UserSessionListener listener)
   {
      synchronized(userSessionListeners)
      {
         userSessionListeners.add(listener);
      }

      if(sE1Logger.isDebug())
      {
         StringBuffer message = new StringBuffer(286);
         message.append("UserSessionListener ")
            .append(listener.toString())
            .append(" has been added to the connector");

         sE1Logger.debug(13, message.toString(), null, null, null);
      }
   }

   /**
    * List.remove drops only the first occurrence of an equal listener.
    */
   public void removeUserSessionListener(UserSessionListener listener)
   {
      synchronized(userSessionListeners)
      {
         userSessionListeners.remove(listener);
      }

      if(sE1Logger.isDebug())
      {
         StringBuffer message = new StringBuffer(286);
         message.append("UserSessionListener ")
            .append(listener.toString())
            .append(" has been removed from")
            .append("the connector");

         sE1Logger.debug(13, message.toString(), null, null, null);
      }
   }

   /**
    * Logs off every session, then sends SHUTDOWN to stop the sweep thread; failures are logged at
    * severe level and not rethrown.
    */
   public void shutDown()
   {
      try
      {
         synchronized(userSessions)
         {
            // A snapshot array is walked because logoff removes entries from the map; the monitor
            // is reentrant, so logoff's own synchronized block does not block here.
            Object[] sessions = userSessions.values().toArray();
            for(int i = 0; i < sessions.length; i++)
               logoff((int)((UserSession)sessions[i]).getSessionID());
         }
         NotificationManager.notifyEvent(new JdeEvent()
                                         {
                                            // The name must match the "SHUTDOWN" registration in
                                            // startSessionClearingThread to reach notifyEvent.
                                            public String getName() { return "SHUTDOWN";}
                                            public Object getSource() { return Connector.this; }
                                         });
         if(sE1Logger.isDebug())
            sE1Logger.debug(13, "Connector shut down completely", null, null, null);
      }
      catch(Exception e)
      {
            sE1Logger.severe(13, "Fail to shut down connector: " + e.getMessage(), null, null, e);
      }
   }

   /**
    * get the HAP for the given bsfn method
    *
    * @param  bsfn the BSFN method name
    * @param  env the user environment object
    * @return HAP for the BSFN
    */
   public HAP getHAP(String bsfn, UserEnv env)
      throws SpecFailureException
   {
      // With OCM off it reads the INTEROP host and port again on every call and ignores bsfn and
      // env. With OCM on it tries the primary mapping, then the secondary one, and throws
      // SpecFailureException if both are null.
      Object lock = null;
      HAP hap = null;
      int count = 0;

      if (!ocmEnabled)
      {
         String server =
            JdeProperty.getProperty("INTEROP", "enterpriseServer", null);

         // This uses the int-default form of getProperty, unlike the string parse in
         // getProperties.
         int port = JdeProperty.getProperty("INTEROP", "port", 0);

         if(sE1Logger.isDebug())
         {
            StringBuffer message = new StringBuffer(286);
            message.append("OCM Disabled, get the spec from ")
               .append(server)
               .append(":")
               .append(port);
            sE1Logger.debug(13, message.toString(), null, null, null);
         }

         // In order to get the spec from this central server
         // The OCM must be disable and both host name and port must
         // be defined in the Interop Section of INI file.

         if (server != null && port != 0)
         {
            hap = new HAP(server, port);
         }
         else
         {
            // InvalidConfigurationException is unchecked and logs itself, so it is not declared
            // next to SpecFailureException.
            throw new InvalidConfigurationException("enterpriseServer and port in "
                                                    + "[interop] section must be set in INI setting if OCMEnable set to false");
         }
      }
      else
      {
         OCMInterface ocm = new OCMInterfaceImpl();
         hap = ocm.getHAP(env, "BSFN", bsfn);

         if (hap == null)
         {
            // Secondary mapping is consulted only when the primary gives no HAP.
            hap = ocm.getSecondaryHAP(env,  "BSFN", bsfn);
         }
         if (hap == null)
         {
            throw new SpecFailureException("Cannot find the OCM Mapping for "
                                           + "BSFNMethod " + bsfn);
         }
         else
         {
            if(sE1Logger.isDebug())
            {
               StringBuffer message = new StringBuffer(286);
               message.append("OCM enabled. Getting the spec from ")
                  .append(hap.getHost())
                  .append(":")
                  .append(hap.getPort());
               sE1Logger.debug(13, message.toString(), null, null, null);
            }
         }
      }

      return hap;
   }

   /**
    * Returns the live map, not a copy; code that walks it should hold its monitor as this class
    * does.
    */
   public Map getUserSessions()
   {
      return userSessions;
   }

   /**
    * Sweeps the session map on a fixed interval and ends sessions whose inbound or outbound side
    * has timed out.
    */
   private class SessionClearingThread implements Runnable
   {
      public SessionClearingThread()
      {
      }

      /**
       * Sleep interval in milliseconds: the smallest nonzero timeout, or 0 if all are zero.
       * Example: user 600000, manual 0, outbound 300000 gives max(0, 600000) = 600000, then
       * min(300000, 600000) = 300000.
       */
      private int getSleepTime()
      {
         int uTimeout = UserSession.USERSESSION_TIMEOUT;
         int mTimeout = UserSession.MANUAL_TIMEOUT;
         int oTimeout = UserSession.OUTBOUND_TIMEOUT;

         int nextTimeout = 0;
         // With both nonzero the smaller wins; if one is zero, max picks the other, or 0 when both
         // are.
         if(mTimeout != 0 && uTimeout !=0)
         {
            nextTimeout = Math.min(mTimeout, uTimeout);
         }
         else
         {
            nextTimeout = Math.max(mTimeout, uTimeout);
         }

         if(oTimeout != 0)
         {
            nextTimeout = (nextTimeout == 0) ? oTimeout : Math.min(oTimeout, nextTimeout);
         }
         return nextTimeout;
      }

      public void run()
      {
         int timeout = 0 ;
         // The interval is computed once, and a result of 0 ends the thread at once.
         if((timeout = getSleepTime()) != 0)
         {
            try
            {
               while(true)
               {
                  Thread.sleep(timeout);
                  // The map stays locked for the whole sweep, so logins and lookups wait until it
                  // ends.
                  synchronized(userSessions)
                  {
                     for(Enumeration sessionIDs = ((Hashtable)userSessions).keys(); sessionIDs.hasMoreElements();)
                     {
                        int sessionID = ((Integer)sessionIDs.nextElement()).intValue();
                        try
                        {
                        // getUserSession takes the same monitor again, which is allowed because it
                        // is reentrant.
                        UserSession session = getUserSession(sessionID);
                        if(session.isInboundTimedout())
                        {
                           fireUserSessionEvent(session, UserSessionEvent.EventType.INBOUND_TERMINATE);
                        }
                        if(session.isOutboundTimedout())
                        {
                           fireUserSessionEvent(session, UserSessionEvent.EventType.OUTBOUND_TERMINATE);
                        }
                        // Either timeout ends the whole session, after its events have fired.
                        if(session.isInboundTimedout() || session.isOutboundTimedout())
                        {
                           session.signOff();
                           userSessions.remove(new Integer(sessionID));
                           if(sE1Logger.isDebug())
                           {
                              StringBuffer message = new StringBuffer(286);
                              message.append("User session ")
                                 .append(sessionID)
                                 .append(" is time out and has been removed");

                              sE1Logger.debug(13, message.toString(), null, null, null);
                           }
                        }
                        }
                        catch(RuntimeException re)
                        {
                           // Catching per session keeps one failing session from stopping the
                           // sweep of the rest.
                           sE1Logger.warn(13, "User session " + sessionID + " timeout check fail :" + re.toString(), null, null, re);
                        }
                     }
                  }
               }
            }
            catch (InterruptedException ie)
            {
               // Reached when notifyEvent interrupts the sleep; the thread then returns.
               sE1Logger.debug(13,
                               "Java Connector user session timeout-checking thread has been interrupted.",
                               null, null, ie);
            }
         }
      }

   }
}
