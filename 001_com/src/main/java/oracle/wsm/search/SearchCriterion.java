package oracle.wsm.search;

import java.io.Serializable;
import java.text.ParseException;

/**
 * Names a repository document, "/type/uri" such as "/policies/oracle/p1", or, with "%" in the
 * URI, a pattern of names where "%" stands for any text.
 */
public class SearchCriterion implements Serializable {

  public enum Type { NAME, PATTERN }

  private final String documentType;
  private final String documentURI;
  private final Type type;

  /** The document of that type (the first folder, such as "policies") and URI (the rest of the name). */
  public SearchCriterion(String documentType, String documentURI) {
    this.documentType = documentType;
    // One leading slash is dropped, so "oracle/p1" and "/oracle/p1" give the same criterion and
    // getString never yields a double slash. documentURI must not be null.
    this.documentURI = documentURI.startsWith("/") ? documentURI.substring(1) : documentURI;
    // A % anywhere in the URI makes it a pattern. This is fixed here because the fields never
    // change.
    this.type = this.documentURI.indexOf('%') >= 0 ? Type.PATTERN : Type.NAME;
  }

  /** The criterion of an absolute name such as "/policies/oracle/p1". */
  public static SearchCriterion fromString(String name) throws ParseException {
    // This check runs before the trim, so a name with leading blanks is rejected even though its
    // trimmed form would pass.
    if (name == null || !name.startsWith("/")) {
      throw new ParseException("A document name starts with /: " + name, 0);
    }
    String s = name.trim();
    int slash = s.indexOf('/', 1);
    // slash == 1 rejects an empty type ("//x"), slash < 0 rejects a missing URI ("/policies"), and
    // a final slash rejects "/policies/". The error offset is the slash, or the end of the name
    // when there is none.
    if (slash <= 1 || slash == s.length() - 1) {
      throw new ParseException("A document name needs a type and a URI, /type/uri: " + name, slash < 0 ? s.length() : slash);
    }
    return new SearchCriterion(s.substring(1, slash), s.substring(slash + 1));
  }

  public Type getType() {
    return type;
  }

  /** The first folder of the name, such as "policies". */
  public String getDocumentType() {
    return documentType;
  }

  /** The rest of the name, such as "oracle/p1". */
  public String getDocumentURI() {
    return documentURI;
  }

  /** The absolute name (or name pattern). */
  public String getString() {
    return "/" + documentType + "/" + documentURI;
  }

  /**
   * Equality and hash code follow the absolute name, so ("a/b", "c") equals ("a", "b/c").
   */
  public boolean equals(Object o) {
    return o instanceof SearchCriterion && ((SearchCriterion) o).getString().equals(getString());
  }

  public int hashCode() {
    return getString().hashCode();
  }

  public String toString() {
    return getString();
  }
}
