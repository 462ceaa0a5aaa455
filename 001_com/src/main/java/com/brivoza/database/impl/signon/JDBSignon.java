package com.brivoza.database.impl.signon;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

/**
 * Signs users on and off through the security server and makes the JDBj sessions: a signed on
 * session holds the user's security token and the database signons of the security entries the
 * security server returned.
 */
public final class JDBSignon
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBSignon.class);

   private JDBSignon()
   {
   }

   /**
    * Signs the user on with the password.
    *
    * @exception JDBException SECURITY_ERROR2 when the security server refuses the user, or
    * SECURITY_ERROR when it cannot be reached
    */
   public static Session signon(String user, String password, String environment, String role)
      throws JDBException
   {
      // These explicit checks name the missing argument before the security server is called.
      if (user == null)
      {
         throw new NullPointerException("user");
      }
      if (password == null)
      {
         throw new NullPointerException("password");
      }
      return signon(user, password, environment, role, false);
   }

   /** Signs on through the security server's sign-on, or its interoperability sign-on. */
   private static Session signon(String user, String password, String environment, String role, boolean interop)
      throws JDBException
   {
      SecurityServerResponse response;
      try
      {
         response = interop ? getSecurityServer().InteropLogin(user, password)
                            : getSecurityServer().login(user, password);
      }
      catch (SecurityServerException e)
      {
         // SECURITY_ERROR means the server call itself failed. A refusal is reported separately by
         // checkResponse as SECURITY_ERROR2.
         throw new JDBException(JDBErrorCode.SECURITY_ERROR, e);
      }
      // A refused login is rejected here, so no session is ever built from it.
      checkResponse(response, user);
      return createSession(environment, role, user, password, response);
   }

   /**
    * Signs on the user the token belongs to; the security server validates the token.
    */
   public static Session signon(SecurityToken token, String environment, String role)
      throws JDBException
   {
      if (token == null)
      {
         throw new NullPointerException("token");
      }
      SecurityServerResponse response;
      try
      {
         response = getSecurityServer().validateToken(token);
      }
      catch (SecurityServerException e)
      {
         throw new JDBException(JDBErrorCode.SECURITY_ERROR, e);
      }
      checkResponse(response, null);
      // When the validation response carries no token, the session keeps the token the caller
      // passed.
      if (response.getToken() == null)
      {
         response.setToken(token);
      }
      // A null user takes the user from the response, and a null password makes a session known by
      // its token.
      return createSession(environment, role, null, null, response);
   }

   /**
    * Signs on with the token and gives the session the user environment the caller already has.
    */
   public static Session signon(SecurityToken token, String environment, String role, UserEnv userEnv)
      throws JDBException
   {
      // The cast holds because createSession only ever makes a JDBSignonSession.
      JDBSignonSession session = (JDBSignonSession)signon(token, environment, role);
      if (userEnv != null)
      {
         // A null user environment leaves the session's own environment in place.
         session.setUserEnv(userEnv);
      }
      return session;
   }

   /**
    * Signs on with the password or the token of the login information.
    */
   public static Session signon(UserLoginInfo userLoginInfo) throws JDBException
   {
      // userLoginInfo must not be null.
      if (userLoginInfo.usingToken())
      {
         return signon(userLoginInfo.getToken(), userLoginInfo.getEnvironment(), userLoginInfo.getRole());
      }
      return signon(userLoginInfo.getUser(), userLoginInfo.getPassword(), userLoginInfo.getEnvironment(),
                    userLoginInfo.getRole());
   }

   /**
    * Signs the user on with the password through the security server's interoperability sign-on and
    * makes a session in the role that carries the extended token it issues.
    */
   public static Session extendedSignon(String user, String password, String environment, String role)
      throws JDBException
   {
      return signon(user, password, environment, role, true);
   }

   /**
    * Makes the session of a user the security server has already signed on.
    *
    * @param password the user's password, or null when the session is to be known by its token
    */
   public static Session createJDBSession(String environment, String role, String password,
                                          SecurityServerResponse response)
      throws JDBException
   {
      if (response == null)
      {
         throw new NullPointerException("response");
      }
      checkResponse(response, null);
      return createSession(environment, role, null, password, response);
   }

   /**
    * Signs the session off: ends its signon at the security server.
    */
   public static void signoff(Session session) throws JDBException
   {
      if (session instanceof JDBSignonSession)
      {
         JDBSignonSession signonSession = (JDBSignonSession)session;
         // Only a signed on session goes back to the security server, so signing off twice does
         // nothing the second time.
         if (signonSession.isSignedOn())
         {
            // marks the session signed off, then comes back to signoff(JDBSignonSession)
            signonSession.signoff();
         }
      }
      else if (session != null)
      {
         session.signoff();
      }
   }

   static void signoff(JDBSignonSession session) throws JDBException
   {
      SecurityServerLoginContext context = session.getLoginContext();
      // A session without a login context has nothing to end at the security server.
      if (context == null)
      {
         return;
      }
      try
      {
         getSecurityServer().logoff(context);
      }
      catch (SecurityServerException e)
      {
         throw new JDBException(JDBErrorCode.SECURITY_ERROR, e);
      }
   }

   private static SecurityServer getSecurityServer() throws SecurityServerException
   {
      return SecurityServerInstance.getInstance();
   }

   private static void checkResponse(SecurityServerResponse response, String user) throws JDBException
   {
      if (response == null || !response.isLoginValid())
      {
         // -1 stands for a missing response, both as the status and as the error message ID.
         int status = response == null ? -1 : response.getStatus();
         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(23, "JDBj signon refused for user " + user + ", status " + status + ".",
                            null, null, null);
         }
         throw new JDBException(JDBErrorCode.SECURITY_ERROR2, String.valueOf(status),
                                String.valueOf(response == null ? -1 : response.getErrorMessageID()));
      }
   }

   private static JDBSignonSession createSession(String environment, String role, String user, String password,
                                                 SecurityServerResponse response)
      throws JDBException
   {
      // A user the caller gives wins over the user ID in the response. With neither,
      // SIGNON_INFO_NOT_FOUND is thrown.
      String sessionUser = user;
      if (sessionUser == null)
      {
         sessionUser = response.getE1UserID();
      }
      if (sessionUser == null)
      {
         throw new JDBException(JDBErrorCode.SIGNON_INFO_NOT_FOUND);
      }
      // A null role becomes "*ALL".
      String sessionRole = role == null ? "*ALL" : role;
      JDBSignonSession session;
      // A password session also keeps the response's token, which may be null. A token session
      // must get a token from the response, or NO_TOKEN_AVAILABLE is thrown.
      if (password != null)
      {
         session = new JDBSignonSession(environment, sessionUser, password, sessionRole, false,
                                        response.getLoginContext());
         session.setToken(response.getToken());
      }
      else
      {
         SecurityToken token = response.getToken();
         if (token == null)
         {
            throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
         }
         session = new JDBSignonSession(environment, token, sessionUser, sessionRole, false,
                                        response.getLoginContext());
      }
      // The session gets the database signons of the security entries the response returned.
      session.setSecurityEntryMap(response.getSecurityEntryMap());
      return session;
   }
}
