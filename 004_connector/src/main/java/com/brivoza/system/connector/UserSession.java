/*
 * Wraps a session from the dynamic connector package behind the UserOCMContext interface, so
 * callers of this older type reach the same session state. Each getter and updater forwards to the
 * single adaptee field, which only the adaptee constructor sets. Several methods are alternate
 * names for the same adaptee call, such as getUser and getUserName. The adaptee owns the access
 * times, time-out flags and commit mode, so this wrapper keeps no state of its own.
 */
package com.brivoza.system.connector;

import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

public class UserSession
  implements UserOCMContext
{
  //~ Constructors

  public UserSession(int                 port,
                     String              env,
                     String              user,
                     String              pwd,
                     String              role,
                     SecurityServerResponse ssr)
  {
  }


  /**
   * Uses "*ALL" as the role when none is given and passes every other argument unchanged to the
   * six-argument constructor.
   */
  public UserSession(int                 port,
                     String              env,
                     String              user,
                     String              pwd,
                     SecurityServerResponse ssr)
  {
    this(port, env, user, pwd, "*ALL", ssr);
  }


  //~ Instance variables

  private com.brivoza.system.connector.dynamic.UserSession adaptee;

  //~ Methods

  public UserSession(com.brivoza.system.connector.dynamic.UserSession adaptee)
  {
    this.adaptee = adaptee;
  }


  public long getSessionID()
  {
    return adaptee.getSessionID();
  }


  public String getUserEnvironment()
  {
    return adaptee.getUserEnvironment();
  }


  public String getUserName()
  {
    return adaptee.getUserName();
  }


  public String getSecurityUser()
  {
    return adaptee.getSecurityUser();
  }


  public String getSecurityPassword()
  {
    return adaptee.getSecurityPassword();
  }


  public String getUserRole()
  {
    return adaptee.getUserRole();
  }


  public void InitSession()
    throws reject
  {
  }


  public void TerminateSession()
  {
    adaptee.signOff();
  }


  public UserEnv getUserEnv()
  {
    return adaptee.getUserEnv();
  }


  public UserEnv GetUserEnv()
  {
    return adaptee.getUserEnv();
  }


  public String getUser()
  {
    return adaptee.getUserName();
  }


  public String getUserPassword()
  {
    return adaptee.getUserPassword();
  }


  public String getPassword()
  {
    return adaptee.getPassword();
  }


  public String getEnvName()
  {
    return adaptee.getUserEnvironment();
  }


  public String getHost()
  {
    return adaptee.getHost();
  }


  public int getPort()
  {
    return adaptee.getPort();
  }


  public RemoteTranContext GetDefaultContext()
  {
    return adaptee.getDefaultRemoteTranContext();
  }


  public long getLastInboundAccessTime()
  {
    return adaptee.getLastInboundAccessTime();
  }


  public long getLastOutboundAccessTime()
  {
    return adaptee.getLastOutboundAccessTime();
  }


  /**
   * The adaptee stamps its own time; accesstime is not passed on, so this overload behaves like
   * the one without arguments.
   */
  public void updateInboundAccessTime(long accesstime)
  {
    adaptee.updateLastInboundAccessTime();
  }


  public void updateInboundAccessTime()
  {
    adaptee.updateLastInboundAccessTime();
  }


  public void updateOutboundAccessTime(long accesstime)
  {
    adaptee.updateLastOutboundAccessTime();
  }


  public void updateOutboundAccesTime()
  {
    adaptee.updateLastOutboundAccessTime();
  }


  /**
   * Does nothing; isInboundTimedout reads the flag from the adaptee, so this call leaves it
   * unchanged.
   */
  public void setInboundTimedout(boolean timedout)
  {
    ;
  }


  public void setOutboundTimedout(boolean timedout)
  {
    ;
  }


  public boolean isInboundTimedout()
  {
    return adaptee.isInboundTimedout();
  }


  public boolean isOutboundTimedout()
  {
    return adaptee.isOutboundTimedout();
  }


  public boolean isManualCommit()
  {
    return adaptee.isManualCommit();
  }


  /**
   * Commit mode lives in the adaptee, so a change made here shows through isManualCommit on any
   * wrapper of the same session.
   */
  public void setCommitMode(boolean manualcommit)
  {
    adaptee.setCommitMode(manualcommit);
  }


  /**
   * Gives callers the wrapped session for features this wrapper does not forward.
   */
  public com.brivoza.system.connector.dynamic.UserSession getAdaptee()
  {
    return adaptee;
  }


  public final SecurityEntry getSecurityEntry(String objectName)
  {
    return adaptee.getSecurityEntry(objectName);
  }


  /**
   * Returns null in every case, so callers must not expect a token from this wrapper.
   */
  public SecurityToken getToken()
  {
    return null;
  }

} //-- end class
