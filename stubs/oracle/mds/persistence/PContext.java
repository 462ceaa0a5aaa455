// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

/** The context of persistence-level operations of one MDS instance. */
public class PContext {
  private final PManager manager;

  PContext(PManager manager) {
    this.manager = manager;
  }

  public PManager getPManager() {
    return manager;
  }
}
