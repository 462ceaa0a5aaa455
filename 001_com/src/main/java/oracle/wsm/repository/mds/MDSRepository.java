/*
 * Opens sessions on one MDS instance and wraps each in Session, together with the instance's
 * versioning support, this repository's auditor, the creator and the locale.
 */
package oracle.wsm.repository.mds;

import java.util.Locale;

import oracle.adf.share.ADFContext;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.SessionOptions;
import oracle.wsm.audit.Auditor;
import oracle.wsm.repository.IRepository;
import oracle.wsm.repository.ISession;

/** The repository of an MDS instance; its sessions audit their changes. */
public class MDSRepository implements IRepository {
  private final MDSInstance instance;
  private final Auditor auditor;

  /** The application's repository (see ADFContext). */
  public MDSRepository() {
    // The instance comes from the current ADF context, which must be set up before this
    // constructor runs.
    this((MDSInstance) ADFContext.getCurrent().getMDSInstanceAsObject());
  }

  public MDSRepository(MDSInstance instance) {
    this.instance = instance;
    // One auditor is created per repository and shared by every session it opens.
    this.auditor = Auditor.createAuditor(Auditor.ContextType.PM_EJB, null);
  }

  public ISession createSession(String creator, Locale locale) {
    // Sessions read committed data only, and the creator is passed both to MDS and to Session.
    SessionOptions options = new SessionOptions(IsolationLevel.READ_COMMITTED, locale, null, null, creator);
    return new Session(instance.createSession(options, null), isVersioningSupported(), auditor, creator, locale);
  }

  public boolean isVersioningSupported() {
    return instance.supportsVersioning();
  }
}
