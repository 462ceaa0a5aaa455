// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

/** A string that is not a valid absolute document name. */
public class InvalidReferenceException extends ReferenceException {
  public InvalidReferenceException(String message) {
    super(message);
  }
}
