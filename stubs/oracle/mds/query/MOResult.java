// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import oracle.mds.core.MOReference;
import oracle.mds.naming.DocumentName;

/** A matching metadata object. */
public class MOResult {
  private final DocumentName name;

  MOResult(DocumentName name) {
    this.name = name;
  }

  public DocumentName getMOName() {
    return name;
  }

  public MOReference getMOReference() {
    return new MOReference(name);
  }
}
