// Stand-in for oracle.security.jps.internal.api.runtime.SubjectSecurity (Oracle Platform Security
// Services, not served by any registry): hands out executors that run actions as a named user.
package oracle.security.jps.internal.api.runtime;

import java.security.Principal;

import javax.security.auth.Subject;

public class SubjectSecurity {
  private static final SubjectSecurity INSTANCE = new SubjectSecurity();

  public static SubjectSecurity getInstance() {
    return INSTANCE;
  }

  /** An executor whose subject carries a principal of that user name. */
  public ActionExecutor getActionExecutor(final String userName) {
    Subject subject = new Subject();
    subject.getPrincipals().add(new Principal() {
      public String getName() {
        return userName;
      }

      public String toString() {
        return "User[" + userName + "]";
      }
    });
    return new ActionExecutor(subject);
  }
}
