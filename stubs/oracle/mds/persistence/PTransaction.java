// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.versioning.persistence.PTransactionVersionSupport;

/** Deletions staged at the persistence level and applied to the stores together on commit. */
public class PTransaction {
  private final PManager manager;
  private final List<Object[]> staged = new ArrayList<Object[]>();

  PTransaction(PManager manager) {
    this.manager = manager;
  }

  /** Stages the removal of the document; with allVersions also its history (the file store keeps none apart). */
  public void deleteDocument(PDocument document, boolean allVersions) {
    if (document.getStore().isReadOnly()) {
      throw new ReadOnlyStoreException(document.getStore() + " is read-only");
    }
    staged.add(new Object[] { document, null, null });
  }

  public void stageVersionDeletion(PDocument document, long from, long to) {
    if (document.getStore().isReadOnly()) {
      throw new ReadOnlyStoreException(document.getStore() + " is read-only");
    }
    staged.add(new Object[] { document, Long.valueOf(from), Long.valueOf(to) });
  }

  /** Version operations, or null when a store of the instance keeps no versions. */
  public PTransactionVersionSupport getVersionSupport() {
    return manager.getMDSInstance().supportsVersioning() ? new PTransactionVersionSupport(this) : null;
  }

  public void commit() throws MDSIOException {
    try {
      for (Object[] op : staged) {
        PDocument doc = (PDocument) op[0];
        String name = doc.getName().getAbsoluteName();
        if (op[1] == null) {
          doc.getStore().delete(name);
        } else {
          doc.getStore().deleteVersions(name, ((Long) op[1]).longValue(), ((Long) op[2]).longValue());
        }
        manager.getMDSInstance().evict(name);
      }
    } finally {
      staged.clear();
    }
  }

  public void rollback() throws MDSIOException {
    staged.clear();
  }
}
