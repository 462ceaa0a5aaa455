// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import oracle.mds.naming.DocumentName;

/** A changed document that cannot be stored, such as one without a root element. */
public class ValidationException extends Exception {
  private final DocumentName moName;

  public ValidationException(DocumentName moName, String message) {
    super(message);
    this.moName = moName;
  }

  public DocumentName getMOName() {
    return moName;
  }
}
