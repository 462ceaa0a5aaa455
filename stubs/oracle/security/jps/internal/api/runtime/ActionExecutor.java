// Stand-in for oracle.security.jps.internal.api.runtime.ActionExecutor (Oracle Platform Security
// Services, not served by any registry): runs actions as a given subject.
package oracle.security.jps.internal.api.runtime;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

public class ActionExecutor {
  private final Subject subject;

  public ActionExecutor(Subject subject) {
    this.subject = subject;
  }

  public Subject getSubject() {
    return subject;
  }

  @SuppressWarnings("removal")
  public <T> T execute(PrivilegedExceptionAction<T> action) throws PrivilegedActionException {
    return Subject.doAs(subject, action);
  }
}
