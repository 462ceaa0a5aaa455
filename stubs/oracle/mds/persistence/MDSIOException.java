// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

import oracle.mds.naming.ResourceName;

/** Reading or writing a document of the store failed. */
public class MDSIOException extends Exception {
  private final ResourceName resourceName;

  public MDSIOException(ResourceName resourceName, String message, Throwable cause) {
    super(message, cause);
    this.resourceName = resourceName;
  }

  /** The document the failure concerns. */
  public ResourceName getResourceName() {
    return resourceName;
  }
}
