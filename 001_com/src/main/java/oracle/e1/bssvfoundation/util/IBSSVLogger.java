/*
 * Declares four logging levels (severe, debug, warn and app), each taking the IContext. Each level
 * accepts either a plain message or a message ID, message, object and throwable. Implementations
 * can share one E1Logger.
 */
package oracle.e1.bssvfoundation.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import oracle.e1.bssvfoundation.base.IContext;

public interface IBSSVLogger {

  public static final String loggerName = "oracle.e1.foundation.util.IBSSVLogger";
  
  /**
   * Interface fields are implicitly static and final, so this logger is fetched once under
   * loggerName.
   */
  public static E1Logger sE1Logger = JdeLog.getE1Logger(IBSSVLogger.loggerName);
	
	public void severe(IContext context,String msg, Throwable t);
	public void severe(IContext context, String msgID, String message, Object objectType,Throwable throwable);
	
	public void debug(IContext context, String msg);
	public void debug(IContext context,String msgID, String message, Object objectType,Throwable throwable);

	public void warn(IContext context, String msg);
	public void warn(IContext context,String msgID, String message, Object objectType,Throwable throwable);
	
	public void app(IContext context, String msg);
	public void app(IContext context,String msgID, String message, Object objectType,Throwable throwable);
}
