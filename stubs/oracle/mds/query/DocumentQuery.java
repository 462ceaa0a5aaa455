// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.MDSSession;
import oracle.mds.naming.DocumentName;

/** A query whose results name the matching documents. */
public class DocumentQuery extends Query {
  DocumentQuery(MDSSession session, Condition condition) {
    super(session, condition);
  }

  public Iterator<DocumentResult> execute() {
    List<DocumentResult> results = new ArrayList<DocumentResult>();
    for (DocumentName name : run()) {
      results.add(new DocumentResult(name));
    }
    return results.iterator();
  }
}
