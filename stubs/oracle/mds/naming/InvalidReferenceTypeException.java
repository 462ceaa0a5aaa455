// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

/** A name that refers to a package (folder) where a document was expected. */
public class InvalidReferenceTypeException extends ReferenceException {
  public InvalidReferenceTypeException(String message) {
    super(message);
  }
}
