// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import oracle.mds.naming.DocumentName;

/** Refers to a document by its name, whether or not it exists. */
public class MOReference {
  private final DocumentName name;

  public MOReference(DocumentName name) {
    this.name = name;
  }

  public String getName() {
    return name.getAbsoluteName();
  }

  public DocumentName getMOName() {
    return name;
  }

  public boolean equals(Object o) {
    return o instanceof MOReference && ((MOReference) o).name.equals(name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return name.toString();
  }
}
