// Stand-in for oracle.security.jps.service.audit.AuditEvent (Oracle Platform Security Services,
// not served by any registry): one audit record with its type, category, outcome, message, the
// user who caused it, the resource concerned and further named attributes.
package oracle.security.jps.service.audit;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuditEvent {
  private final AuditContext context;
  private final String eventType;
  private final String eventCategory;
  private final boolean status;
  private final String message;
  private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
  private String initiator;
  private String failureCode;
  private String resource;

  public AuditEvent(AuditContext context, String eventType, String eventCategory, boolean status, String message) {
    this.context = context;
    this.eventType = eventType;
    this.eventCategory = eventCategory;
    this.status = status;
    this.message = message;
  }

  public void setInitiator(String initiator) {
    this.initiator = initiator;
  }

  public void setFailureCode(String failureCode) {
    this.failureCode = failureCode;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public void setAttributeLong(String name, long value) {
    attributes.put(name, Long.valueOf(value));
  }

  public String getEventType() {
    return eventType;
  }

  public String getEventCategory() {
    return eventCategory;
  }

  public boolean getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }

  public String getInitiator() {
    return initiator;
  }

  public String getFailureCode() {
    return failureCode;
  }

  public String getResource() {
    return resource;
  }

  public Map<String, Object> getAttributes() {
    return attributes;
  }

  public String toString() {
    return eventCategory + "/" + eventType + " " + (status ? "SUCCESS" : "FAILURE") +
           (failureCode == null ? "" : " " + failureCode) + " initiator=" + initiator + " resource=" + resource +
           (attributes.isEmpty() ? "" : " " + attributes) +
           (context == null || context.getExecutionContextId() == null ? "" : " ecid=" + context.getExecutionContextId()) +
           ": " + message;
  }
}
