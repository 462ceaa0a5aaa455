// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

import oracle.mds.naming.DocumentName;

/** A stored document as the persistence layer sees it: its name, store and current version. */
public class PDocument {
  private final DocumentName name;
  private final MetadataStore store;
  private final long version;

  public PDocument(DocumentName name, MetadataStore store, long version) {
    this.name = name;
    this.store = store;
    this.version = version;
  }

  public DocumentName getName() {
    return name;
  }

  public MetadataStore getStore() {
    return store;
  }

  public long getVersion() {
    return version;
  }
}
