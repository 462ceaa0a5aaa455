// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.mopart;

import oracle.mds.naming.DocumentName;
import oracle.mds.persistence.MetadataStore;

/** The base document of a metadata object as it was read: which store, name and version. */
public class MOPart {
  private final MetadataStore store;
  private final DocumentName name;
  private final long versionNumber;

  public MOPart(MetadataStore store, DocumentName name, long versionNumber) {
    this.store = store;
    this.name = name;
    this.versionNumber = versionNumber;
  }

  public MetadataStore getStore() {
    return store;
  }

  public DocumentName getName() {
    return name;
  }

  /** The version this part was read at; 0 for a document not yet stored. */
  public long getVersionNumber() {
    return versionNumber;
  }
}
