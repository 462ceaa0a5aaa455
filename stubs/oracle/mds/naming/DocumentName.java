// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.naming;

/**
 * The absolute name of a document: "/" followed by segments separated by "/", none empty, without
 * a trailing "/" and without the characters that cannot appear in a file name or a query pattern.
 */
public class DocumentName extends ResourceName {
  private static final String ILLEGAL_CHARACTERS = "%*?\\:<>|\"";

  private DocumentName(String absoluteName) {
    super(absoluteName);
  }

  public static DocumentName create(String absoluteName) throws InvalidReferenceException {
    if (!isValidAbsoluteDocName(absoluteName)) {
      throw new InvalidReferenceException("Invalid absolute document name: " + absoluteName);
    }
    return new DocumentName(absoluteName);
  }

  public static boolean isValidAbsoluteDocName(String name) {
    if (name == null || name.length() < 2 || !name.startsWith("/") || name.endsWith("/") ||
        name.contains("//")) {
      return false;
    }
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      if (Character.isISOControl(c) || ILLEGAL_CHARACTERS.indexOf(c) >= 0) {
        return false;
      }
    }
    for (String segment : name.substring(1).split("/")) {
      if (segment.equals(".") || segment.equals("..")) {
        return false;
      }
    }
    return true;
  }

  /** The folder part: "/policies/oracle" for "/policies/oracle/p1", "/" for "/last_update". */
  public String getPath() {
    String name = getAbsoluteName();
    int slash = name.lastIndexOf('/');
    return slash == 0 ? "/" : name.substring(0, slash);
  }

  /** The last segment: "p1" for "/policies/oracle/p1". */
  public String getName() {
    String name = getAbsoluteName();
    return name.substring(name.lastIndexOf('/') + 1);
  }
}
