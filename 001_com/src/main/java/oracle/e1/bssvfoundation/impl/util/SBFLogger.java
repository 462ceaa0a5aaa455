/*
 * Formats log messages for four levels (severe, debug, warn and app) by putting a request or
 * context ID in front of them, then hands them to sE1Logger with the fixed code 39. Each level has
 * overloads that take either an IContext, whose getRequestID() supplies the ID, or a plain ID
 * string. All of them funnel into that level's five-argument string form, passing null for method,
 * object and throwable when these are not given. One shared instance serves every caller.
 */
package oracle.e1.bssvfoundation.impl.util;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.util.IBSSVLogger;

public final class SBFLogger implements IBSSVLogger
{

  // Private constructor.
  private SBFLogger()
  {
  }
  
  /**
   * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
   */
  private static final SBFLogger instance = new SBFLogger();
  
  public static SBFLogger getInstance()
  {
    return instance;
  }
  

  public void severe(IContext context, String message, Throwable throwable)
  {
    // A null context throws NullPointerException here, before anything is logged; the same holds
    // for every IContext overload.
    severe(context.getRequestID(), message, null, null, throwable);
  }

  public void severe(String contextID, String message, Throwable throwable)
  {
    severe(contextID, message, null, null, throwable);
  }
  
  public void severe(IContext context, String message, String method, Object obj, Throwable throwable)
  {
    severe(context.getRequestID(), message, method, obj, throwable);
  }

  public void severe(String contextID, String message, String method, Object obj, Throwable throwable)
  {
    // Builds the line as prefix, ID, four spaces and then the message: ID "R7" with message
    // "failed" gives "[Context ID: R7]    failed". A null ID is appended as the text "null".
    StringBuffer tempMessage = new StringBuffer();

    tempMessage.append("[Context ID: ");
    tempMessage.append(contextID);
    tempMessage.append("]    ");
    tempMessage.append(message);
    // Every level passes the same code 39, so only the method called tells the levels apart.
    sE1Logger.severe(39, tempMessage.toString(), method, obj, throwable);
  }

  
  
  public void debug(IContext context, String message)
  {
    this.debug(context.getRequestID(), message, null, null, null);
  }
  
  public void debug(String contextID, String message)
  {
    this.debug(contextID, message, null, null, null);
  }

  public void debug(IContext context, String message, String method, Object obj, Throwable throwable)
  {
    this.debug(context.getRequestID(), message, method, obj, throwable);
  }

  /**
   * Unlike the other three levels, this five-argument form is static; the instance overloads still
   * call it through this, which Java resolves statically, and it reads no instance state.
   */
  public static void debug(String contextID, String message, String method, Object obj, Throwable throwable)
  {
    StringBuffer tempMessage = new StringBuffer();

    tempMessage.append("[Context ID: ");
    tempMessage.append(contextID);
    tempMessage.append("]    ");
    tempMessage.append(message);
    sE1Logger.debug(39, tempMessage.toString(), method, obj, throwable);
  }

  public void warn(IContext context, String message)
  {
    this.warn(context.getRequestID(), message, null, null, null);
  }

  public void warn(String contextID, String message)
  {
    this.warn(contextID, message, null, null, null);
  }
  
  public void warn(IContext context, String message, String method, Object obj, Throwable throwable)
  {
    this.warn(context.getRequestID(), message, method, obj, throwable);
  }

  public void warn(String contextID, String message, String method, Object obj, Throwable throwable)
  {
    StringBuffer tempMessage = new StringBuffer();

    tempMessage.append("[Context ID: ");
    tempMessage.append(contextID);
    tempMessage.append("]    ");
    tempMessage.append(message);
    sE1Logger.warn(39, tempMessage.toString(), method, obj, throwable);
  }
  
  public void app(IContext context, String message)
  {
    this.app(context.getRequestID(), message, null, null, null);
  }
  public void app(String contextID, String message)
  {
    this.app(contextID, message, null, null, null);
  }
  public void app(IContext context, String message, String method, Object obj, Throwable throwable)
  {
    this.app(context.getRequestID(), message, method, obj, throwable);
  }
  
  public void app(String contextID, String message, String method, Object obj, Throwable throwable)
  {
    StringBuffer tempMessage = new StringBuffer();

    tempMessage.append("[Context ID: ");
    tempMessage.append(contextID);
    tempMessage.append("]    ");
    tempMessage.append(message);
    sE1Logger.app(39, tempMessage.toString(), method, obj, throwable);
  }

}
