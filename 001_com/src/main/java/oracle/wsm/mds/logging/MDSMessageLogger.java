/*
 * Static helpers that write repository-access messages to the "oracle.wsm.mds" java.util.logging
 * logger at SEVERE or WARNING.
 */
package oracle.wsm.mds.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Log messages of the repository access. */
public class MDSMessageLogger {
  private static final Logger LOGGER = Logger.getLogger("oracle.wsm.mds");

  public static void severeNullAuditor(String method) {
    LOGGER.severe("No auditor is available; " + method + " records no audit events.");
  }

  public static void severeLogException(Throwable t) {
    // String.valueOf turns a null exception message into the text "null", and the throwable is
    // attached to the log record.
    LOGGER.log(Level.SEVERE, String.valueOf(t.getMessage()), t);
  }

  public static void warningLogException(Throwable t) {
    LOGGER.log(Level.WARNING, String.valueOf(t.getMessage()), t);
  }
}
