// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.versioning.persistence;

import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.PTransaction;

/** Version deletions staged in a persistence transaction; they take effect on commit. */
public class PTransactionVersionSupport {
  private final PTransaction transaction;

  public PTransactionVersionSupport(PTransaction transaction) {
    this.transaction = transaction;
  }

  /** Removes the document and every version of it. */
  public void deleteAllVersions(PDocument document) {
    transaction.deleteDocument(document, true);
  }

  /** Removes the versions from..to of the document. */
  public void deleteVersions(PDocument document, long from, long to) throws MDSIOException {
    transaction.stageVersionDeletion(document, from, to);
  }
}
