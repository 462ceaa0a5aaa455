// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.config;

import java.util.List;

/** The persistence configuration: which store holds which namespace. */
public class PConfig {
  private final List<NamespaceConfig> namespaceConfigs;

  public PConfig(List<NamespaceConfig> namespaceConfigs) {
    this.namespaceConfigs = namespaceConfigs;
  }

  public List<NamespaceConfig> getNamespaceConfig() {
    return namespaceConfigs;
  }
}
