// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.config;

/** The configuration an MDS instance is created with. */
public class MDSConfig {
  private final PConfig pConfig;

  public MDSConfig(PConfig pConfig) {
    this.pConfig = pConfig;
  }

  public PConfig getPConfig() {
    return pConfig;
  }
}
