// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.versioning;

import java.util.List;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.mopart.MOPart;
import oracle.mds.persistence.MDSIOException;

public class VersionHelper {
  /** The version information of the part's document, or null when its store keeps no versions. */
  public static VersionInfo getVersionInfo(MOPart part) {
    if (!part.getStore().supportsVersioning()) {
      return null;
    }
    try {
      List<Version> versions = part.getStore().listVersions(part.getName().getAbsoluteName());
      Version current = null;
      for (Version v : versions) {
        if (v.getVersionNumber() == part.getVersionNumber()) {
          current = v;
        }
      }
      return new VersionInfo(versions, current);
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
  }
}
