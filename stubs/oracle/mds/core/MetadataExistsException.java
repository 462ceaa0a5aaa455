// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

/** A document of that name exists already. */
public class MetadataExistsException extends Exception {
  public MetadataExistsException(String message) {
    super(message);
  }
}
