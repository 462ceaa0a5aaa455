// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

/** A document changed in the store since the session read it. */
public class ConcurrentMOChangeException extends Exception {
  private final ConflictingChange change;

  public ConcurrentMOChangeException(MOReference reference, String message) {
    super(message);
    this.change = new ConflictingChange(reference);
  }

  public ConflictingChange getConflictingChange() {
    return change;
  }

  /** The change of this session that met the other change. */
  public static class ConflictingChange {
    private final MOReference reference;

    ConflictingChange(MOReference reference) {
      this.reference = reference;
    }

    public MOReference getMOReference() {
      return reference;
    }
  }
}
