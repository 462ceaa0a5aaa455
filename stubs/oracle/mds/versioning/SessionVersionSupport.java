// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.versioning;

import java.util.Map;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.mopart.MOPart;

/** The version operations of a session: comments on changed documents, reads of older versions. */
public class SessionVersionSupport {
  private final MDSSession session;

  public SessionVersionSupport(MDSSession session) {
    this.session = session;
  }

  /** The comment stored with the version the session writes for the changed object. */
  public void setVersionComment(MetadataObject mo, String comment) {
    session.setPendingComment(mo, comment);
  }

  /** The object as it was at the version given for its base part. */
  public MetadataObject getMetadataObject(MetadataObject mo, Map<MOPart, Version> versionOverrides) {
    Version version = versionOverrides.get(mo.getParts().get(0));
    if (version == null) {
      return mo;
    }
    return session.getMDSInstance().readVersion(mo.getParts().get(0), version.getVersionNumber());
  }
}
