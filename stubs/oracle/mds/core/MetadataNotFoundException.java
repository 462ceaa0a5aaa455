// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

/** The named document does not exist. */
public class MetadataNotFoundException extends Exception {
  public MetadataNotFoundException(String message) {
    super(message);
  }
}
