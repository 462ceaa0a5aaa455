// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.exception;

/** An unexpected failure of the metadata services. */
public class MDSRuntimeException extends RuntimeException {
  public MDSRuntimeException(String message) {
    super(message);
  }

  public MDSRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
