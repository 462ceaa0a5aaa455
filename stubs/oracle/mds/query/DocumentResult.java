// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import oracle.mds.naming.DocumentName;

/** A matching document. */
public class DocumentResult {
  private final DocumentName name;

  DocumentResult(DocumentName name) {
    this.name = name;
  }

  public DocumentName getMOName() {
    return name;
  }
}
