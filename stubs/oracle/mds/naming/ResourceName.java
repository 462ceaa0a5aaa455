// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

/** The absolute name of a resource of the store, such as "/policies/oracle/p1". */
public class ResourceName {
  private final String absoluteName;

  protected ResourceName(String absoluteName) {
    this.absoluteName = absoluteName;
  }

  public String getAbsoluteName() {
    return absoluteName;
  }

  public boolean equals(Object o) {
    return o instanceof ResourceName && ((ResourceName) o).absoluteName.equals(absoluteName);
  }

  public int hashCode() {
    return absoluteName.hashCode();
  }

  public String toString() {
    return absoluteName;
  }
}
