// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.exception;

/** A change the session does not allow, for example in a read-only session. */
public class UnsupportedUpdateException extends Exception {
  public UnsupportedUpdateException(String message) {
    super(message);
  }
}
