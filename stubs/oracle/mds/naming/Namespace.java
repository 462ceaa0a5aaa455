// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

import oracle.mds.exception.InvalidNamespaceException;

/** A folder of the document name space, such as "/policies"; "/" is the whole name space. */
public class Namespace {
  private final String path;

  private Namespace(String path) {
    this.path = path;
  }

  public static Namespace create(String path) throws InvalidNamespaceException {
    if (path == null || !path.startsWith("/") || path.contains("//") || (path.length() > 1 && path.endsWith("/"))) {
      throw new InvalidNamespaceException("Invalid namespace: " + path);
    }
    return new Namespace(path);
  }

  public String getPath() {
    return path;
  }

  /** True when the other namespace lies within this one (or is the same). */
  public boolean includes(Namespace other) {
    return path.equals("/") || other.path.equals(path) || other.path.startsWith(path + "/");
  }

  /** True when the document lies within this namespace. */
  public boolean includes(DocumentName document) {
    return path.equals("/") || document.getAbsoluteName().startsWith(path + "/");
  }

  public String toString() {
    return path;
  }
}
