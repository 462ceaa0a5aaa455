// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.InvalidReferenceTypeException;

/** Persistence-level access to the stores of an MDS instance, below the session cache. */
public class PManager {
  private final MDSInstance instance;

  public PManager(MDSInstance instance) {
    this.instance = instance;
  }

  public MDSInstance getMDSInstance() {
    return instance;
  }

  public PContext createPContext() {
    return new PContext(this);
  }

  public PTransaction createTransaction(PContext context) {
    return new PTransaction(this);
  }

  /**
   * The stored document, or null when it does not exist. A name under which other documents lie
   * but which is no document itself names a package: InvalidReferenceTypeException.
   */
  public PDocument getDocument(PContext context, DocumentName name) throws InvalidReferenceTypeException {
    MetadataStore store = instance.getStore(name);
    try {
      long version = store.getCurrentVersion(name.getAbsoluteName());
      if (version == 0) {
        if (store.isPackage(name.getAbsoluteName())) {
          throw new InvalidReferenceTypeException(name + " is a package, not a document");
        }
        return null;
      }
      return new PDocument(name, store, version);
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
  }
}
