// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import oracle.mds.core.MDSSession;

public class QueryFactory {
  public static ElementQuery createElementQuery(MDSSession session, Condition condition) {
    return new ElementQuery(session, condition);
  }

  public static DocumentQuery createDocumentQuery(MDSSession session, Condition condition) {
    return new DocumentQuery(session, condition);
  }

  public static MOQuery createMOQuery(MDSSession session, Condition condition) {
    return new MOQuery(session, condition);
  }
}
