// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.MDSSession;
import oracle.mds.naming.DocumentName;

/** A query whose results name the matching documents. */
public class ElementQuery extends Query {
  ElementQuery(MDSSession session, Condition condition) {
    super(session, condition);
  }

  public Iterator<ElementResult> execute() {
    List<ElementResult> results = new ArrayList<ElementResult>();
    for (DocumentName name : run()) {
      results.add(new ElementResult(name));
    }
    return results.iterator();
  }
}
