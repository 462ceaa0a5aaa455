// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.config;

import oracle.mds.naming.Namespace;
import oracle.mds.persistence.MetadataStore;

/** Maps a namespace (folder of the document names) to the store that holds its documents. */
public class NamespaceConfig {
  private final Namespace namespace;
  private final MetadataStore store;

  public NamespaceConfig(Namespace namespace, MetadataStore store) {
    this.namespace = namespace;
    this.store = store;
  }

  public Namespace getNamespace() {
    return namespace;
  }

  public MetadataStore getMetadataStore() {
    return store;
  }
}
