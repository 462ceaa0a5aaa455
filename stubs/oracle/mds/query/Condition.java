// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import org.w3c.dom.Document;

import oracle.mds.naming.DocumentName;

/** A test a stored document passes or fails; conditions combine with and/or. */
public abstract class Condition {

  /** True when the document of that name and content passes. */
  public abstract boolean matches(DocumentName name, Document document);

  public Condition and(final Condition other) {
    final Condition self = this;
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        return self.matches(name, document) && other.matches(name, document);
      }

      public String toString() {
        return "(" + self + " AND " + other + ")";
      }
    };
  }

  public Condition or(final Condition other) {
    final Condition self = this;
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        return self.matches(name, document) || other.matches(name, document);
      }

      public String toString() {
        return "(" + self + " OR " + other + ")";
      }
    };
  }
}
