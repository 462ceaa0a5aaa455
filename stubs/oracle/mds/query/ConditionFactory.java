// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.query;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.mds.naming.DocumentName;

/**
 * Builds conditions. In patterns "%" stands for any sequence of characters; everything else
 * matches itself. Names are matched against the folder and the last segment of the document name.
 */
public class ConditionFactory {

  static Pattern toRegex(String pattern) {
    StringBuilder sb = new StringBuilder();
    for (String part : pattern.split("%", -1)) {
      if (sb.length() > 0 || pattern.startsWith("%")) {
        sb.append(".*");
      }
      sb.append(Pattern.quote(part));
    }
    return Pattern.compile(sb.toString(), Pattern.DOTALL);
  }

  private static boolean matches(String value, String pattern) {
    return value != null && (pattern.indexOf('%') < 0 ? value.equals(pattern) : toRegex(pattern).matcher(value).matches());
  }

  /** Documents directly in the folder whose name matches the pattern (null: any name). */
  public static Condition createNameCondition(String path, String namePattern) {
    return createNameCondition(path, namePattern, false);
  }

  /** As above; with searchSubFolders also documents in folders below it. */
  public static Condition createNameCondition(final String path, final String namePattern,
                                              final boolean searchSubFolders) {
    final String folder = (path == null || path.length() == 0) ? "/" :
                          (path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        String docFolder = name.getPath();
        boolean inFolder = docFolder.equals(folder) ||
                           (searchSubFolders && (folder.equals("/") || docFolder.startsWith(folder + "/")));
        return inFolder && (namePattern == null || ConditionFactory.matches(name.getName(), namePattern));
      }

      public String toString() {
        return "name " + folder + (searchSubFolders ? "/**/" : "/") + (namePattern == null ? "*" : namePattern);
      }
    };
  }

  /** Documents whose absolute name matches the pattern, such as "/policies/oracle/%". */
  public static Condition createPathCondition(final String namePattern) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        return ConditionFactory.matches(name.getAbsoluteName(), namePattern);
      }

      public String toString() {
        return "name like " + namePattern;
      }
    };
  }

  /** Documents whose root element has the attribute with a value matching the pattern. */
  public static Condition createAttributeCondition(final String namespace, final String localName,
                                                   final String valuePattern) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        Element root = document == null ? null : document.getDocumentElement();
        return root != null && ConditionFactory.matches(attribute(root, namespace, localName), valuePattern);
      }

      public String toString() {
        return "@{" + namespace + "}" + localName + " like " + valuePattern;
      }
    };
  }

  /** Documents whose root element has the attribute with one of the values. */
  public static Condition createAttributeCondition(final String namespace, final String localName,
                                                   final String[] values) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        Element root = document == null ? null : document.getDocumentElement();
        String value = root == null ? null : attribute(root, namespace, localName);
        return value != null && Arrays.asList(values).contains(value);
      }

      public String toString() {
        return "@{" + namespace + "}" + localName + " in " + Arrays.asList(values);
      }
    };
  }

  /** The attribute value; an unqualified attribute is taken for an empty or missing namespace. */
  static String attribute(Element element, String namespace, String localName) {
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      String local = a.getLocalName() == null ? a.getName() : a.getLocalName();
      String ns = a.getNamespaceURI();
      boolean sameNs = (namespace == null || namespace.length() == 0) ? ns == null : namespace.equals(ns);
      if (local.equals(localName) && sameNs) {
        return a.getValue();
      }
    }
    return null;
  }

  /** Documents that contain an element of that name. */
  public static Condition createElementCondition(final String namespace, final String localName) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        return document != null && document.getElementsByTagNameNS(namespace, localName).getLength() > 0;
      }

      public String toString() {
        return "element {" + namespace + "}" + localName;
      }
    };
  }

  /** Documents whose root element has that name. */
  public static Condition createTypeCondition(final String namespace, final String localName) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        Element root = document == null ? null : document.getDocumentElement();
        return root != null && localName.equals(root.getLocalName()) &&
               (namespace == null ? root.getNamespaceURI() == null : namespace.equals(root.getNamespaceURI()));
      }

      public String toString() {
        return "type {" + namespace + "}" + localName;
      }
    };
  }

  /** Documents with an element whose own text, trimmed, matches the pattern. */
  public static Condition createTextCondition(final String textPattern) {
    return new Condition() {
      public boolean matches(DocumentName name, Document document) {
        if (document == null) {
          return false;
        }
        NodeList all = document.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
          StringBuilder text = new StringBuilder();
          for (Node n = all.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
              text.append(n.getNodeValue());
            }
          }
          if (text.length() > 0 && ConditionFactory.matches(text.toString().trim(), textPattern)) {
            return true;
          }
        }
        return false;
      }

      public String toString() {
        return "text like " + textPattern;
      }
    };
  }
}
