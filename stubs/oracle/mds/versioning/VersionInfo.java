// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.versioning;

import java.util.List;

/** The versions of a document and the one a metadata object was read at. */
public class VersionInfo {
  private final List<Version> versions;
  private final Version version;

  public VersionInfo(List<Version> versions, Version version) {
    this.versions = versions;
    this.version = version;
  }

  /** All versions, oldest first. */
  public List<Version> listVersions() {
    return versions;
  }

  /** The version read, null for a document not yet stored. */
  public Version getVersion() {
    return version;
  }
}
