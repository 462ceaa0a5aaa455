package oracle.wsm.repository;

import java.util.Locale;

/** A document repository that sessions are opened on. */
public interface IRepository {
  /** A session whose changes are recorded for the creator; a null creator gives a read-only session. */
  ISession createSession(String creator, Locale locale);

  /**
   * When false, the repository keeps no document versions.
   */
  boolean isVersioningSupported();
}
