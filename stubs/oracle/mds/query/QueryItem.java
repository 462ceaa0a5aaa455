// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

/** An attribute of the root element that query results can be ordered by. */
public class QueryItem {
  private final String namespace;
  private final String localName;

  public QueryItem(String namespace, String localName) {
    this.namespace = namespace;
    this.localName = localName;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getLocalName() {
    return localName;
  }
}
