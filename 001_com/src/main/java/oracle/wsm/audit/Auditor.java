package oracle.wsm.audit;

import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.jps.service.audit.AuditEvent;

/**
 * Records audit events of a WSM component to the audit log, the logger "oracle.wsm.audit" at level
 * FINE; auditing is enabled when that logger records FINE messages.
 */
public class Auditor {
  /** The component an auditor records events for. */
  public enum ContextType { PM_EJB, AGENT }

  /**
   * All components share this one logger; events are told apart only by the component prefix each
   * message carries.
   */
  private static final Logger AUDIT_LOG = Logger.getLogger("oracle.wsm.audit");

  private final ContextType contextType;

  private Auditor(ContextType contextType) {
    this.contextType = contextType;
  }

  /** An auditor for the component; the properties are not needed for the audit log. */
  public static Auditor createAuditor(ContextType contextType, Map<String, String> properties) {
    return new Auditor(contextType);
  }

  /** Whether events of that type and outcome are recorded; the filter object is not used. */
  public boolean isEnabled(String eventType, boolean status, Object filter, Date start, Date end) {
    // The event type, outcome and dates never change the answer; only whether the audit logger
    // records FINE does.
    return AUDIT_LOG.isLoggable(Level.FINE);
  }

  /** Records the event with how long it took to prepare. */
  public void log(AuditEvent event, Date start, Date prepared, Date checked) throws AuditException {
    try {
      // The duration is checked minus start in milliseconds; start at 1000 and checked at 1250
      // gives "(250 ms)".
      AUDIT_LOG.fine("[" + contextType + "] " + event + " (" + (checked.getTime() - start.getTime()) + " ms)");
    } catch (RuntimeException e) {
      // A runtime failure while building or writing the message, such as a null date, is rethrown
      // as the checked AuditException.
      throw new AuditException("Cannot record audit event " + event.getEventType(), e);
    }
  }
}
