// Stand-in for oracle.security.jps.service.audit.AuditContext (Oracle Platform Security Services,
// not served by any registry): the execution context an audit event belongs to.
package oracle.security.jps.service.audit;

public class AuditContext {
  private final String executionContextId;

  public AuditContext(String executionContextId) {
    this.executionContextId = executionContextId;
  }

  public String getExecutionContextId() {
    return executionContextId;
  }
}
