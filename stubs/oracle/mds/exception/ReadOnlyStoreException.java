// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.exception;

/** A change was attempted on a store that cannot be written. */
public class ReadOnlyStoreException extends MDSRuntimeException {
  public ReadOnlyStoreException(String message) {
    super(message);
  }
}
