package oracle.wsm.policymanager.bean;

import java.security.AccessController;
import java.security.Principal;
import java.util.Iterator;
import java.util.Locale;

import javax.security.auth.Subject;

import oracle.wsm.repository.IRepository;
import oracle.wsm.repository.ISession;
import oracle.wsm.repository.mds.MDSRepository;

/**
 * Base of the policy manager beans: the repository they work on and its sessions. Writing sessions
 * record the caller, the first principal of the current subject or else the operating system user.
 */
public abstract class AbstractBean {
  private final IRepository repository;

  /** On the application's repository. */
  protected AbstractBean() {
    this(new MDSRepository());
  }

  protected AbstractBean(IRepository repository) {
    this.repository = repository;
  }

  protected IRepository getRepository() {
    return repository;
  }

  /** A session; a writing session records the caller as creator, any other is read-only. */
  protected ISession createSession(boolean write) {
    return repository.createSession(write ? getCreator() : null, Locale.getDefault());
  }

  protected boolean isVersioningSupported() {
    return repository.isVersioningSupported();
  }

  @SuppressWarnings("removal")
  protected String getCreator() {
    try {
      // Subject.getSubject is deprecated for removal, hence the suppression.
      Subject subject = Subject.getSubject(AccessController.getContext());
      if (subject != null) {
        Iterator<Principal> principals = subject.getPrincipals().iterator();
        if (principals.hasNext()) {
          // Only the first principal counts, and the iteration order of the principal set decides
          // which one that is.
          return principals.next().getName();
        }
      }
    } catch (SecurityException se) {
      // the subject cannot be read: fall back to the system user
    }
    // Reached when there is no subject, when it has no principals, or when reading it is denied.
    return System.getProperty("user.name");
  }
}
