// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

/** A document name that cannot be used. */
public class ReferenceException extends Exception {
  public ReferenceException(String message) {
    super(message);
  }
}
