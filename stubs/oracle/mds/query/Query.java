// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

/** Evaluates a condition over every document of the session's stores, in name order. */
public abstract class Query {
  private final MDSSession session;
  private final Condition condition;
  private QueryItem orderBy;
  private boolean ascending = true;
  private boolean closed = false;

  Query(MDSSession session, Condition condition) {
    this.session = session;
    this.condition = condition;
  }

  /** Orders the results by the value of that attribute of the root element. */
  public void addOrdering(QueryItem item, boolean ascending) {
    this.orderBy = item;
    this.ascending = ascending;
  }

  /** The names of the matching documents. */
  List<DocumentName> run() {
    if (closed) {
      throw new IllegalStateException("query closed");
    }
    final Map<DocumentName, String> keys = new LinkedHashMap<DocumentName, String>();
    try {
      for (MetadataStore store : session.getMDSInstance().getStores()) {
        for (String n : store.listDocuments()) {
          DocumentName name = DocumentName.create(n);
          if (keys.containsKey(name) || session.getMDSInstance().getStore(name) != store) {
            continue;
          }
          Document doc;
          try {
            MetadataObject mo = session.getMetadataObject(n);
            doc = mo.getDocument();
          } catch (MetadataNotFoundException gone) {
            continue;
          }
          if (condition == null || condition.matches(name, doc)) {
            String key = orderBy == null || doc.getDocumentElement() == null ? null :
                         ConditionFactory.attribute(doc.getDocumentElement(), orderBy.getNamespace(), orderBy.getLocalName());
            keys.put(name, key == null ? n : key);
          }
        }
      }
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    } catch (ReferenceException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
    List<DocumentName> names = new ArrayList<DocumentName>(keys.keySet());
    Collections.sort(names, new Comparator<DocumentName>() {
      public int compare(DocumentName a, DocumentName b) {
        int c = keys.get(a).compareTo(keys.get(b));
        if (c == 0) {
          c = a.getAbsoluteName().compareTo(b.getAbsoluteName());
        }
        return ascending ? c : -c;
      }
    });
    return names;
  }

  public void close() {
    closed = true;
  }
}
