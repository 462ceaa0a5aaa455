// Stand-in for oracle.dms.context.ExecutionContext (Oracle Dynamic Monitoring Service, not served
// by any registry): the execution context of the current thread, identified by an ECID that is
// created with the context.
package oracle.dms.context;

import java.util.UUID;

public class ExecutionContext {
  private static final ThreadLocal<ExecutionContext> CURRENT = new ThreadLocal<ExecutionContext>() {
    protected ExecutionContext initialValue() {
      return new ExecutionContext(UUID.randomUUID().toString());
    }
  };

  private final String ecid;

  private ExecutionContext(String ecid) {
    this.ecid = ecid;
  }

  /** The context of the current thread. */
  public static ExecutionContext get() {
    return CURRENT.get();
  }

  /** The execution context id (ECID). */
  public String getIDasString() {
    return ecid;
  }
}
