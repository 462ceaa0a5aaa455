// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.exception;

/** A namespace string that is not an absolute folder path. */
public class InvalidNamespaceException extends Exception {
  public InvalidNamespaceException(String message) {
    super(message);
  }
}
