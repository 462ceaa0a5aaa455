package oracle.wsm.mds;

import javax.xml.namespace.QName;

import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.wsm.policy.constants.PolicyConstants;

/**
 * Builds the repository query conditions of the policy manager. Values and names may use "%" for
 * any text. Attribute conditions test the root element: "Id" is wsu:Id, "Name" the unqualified
 * Name, every other name an orawsp attribute.
 */
public class MDSQueryUtil {
  /**
   * Characters no document name has; a folder or id holding any of them yields no condition.
   */
  private static final String ILLEGAL = "*?\\:<>|\"";

  /**
   * A path in the form "/a/b": blanks trimmed, backslashes as slashes, slashes collapsed, a leading
   * slash and no trailing one; null or blank gives "".
   */
  public static String normalizePathString(String path) {
    if (path == null || path.trim().length() == 0) {
      return "";
    }
    // For example, " a\b//c/ " becomes "/a/b/c".
    String p = path.trim().replace('\\', '/');
    // Repeated because one pass turns "///" into "//".
    while (p.contains("//")) {
      p = p.replace("//", "/");
    }
    if (!p.startsWith("/")) {
      p = "/" + p;
    }
    while (p.length() > 1 && p.endsWith("/")) {
      p = p.substring(0, p.length() - 1);
    }
    // The root alone becomes "", so joining prefix and path never produces "//".
    return p.equals("/") ? "" : p;
  }

  private static boolean legal(String s) {
    for (int i = 0; i < s.length(); i++) {
      if (ILLEGAL.indexOf(s.charAt(i)) >= 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Documents below prefix + path. Without id, every document below it (in any subfolder). With
   * id, the documents named id: in that folder when a path or a folder within id is given,
   * otherwise anywhere below the prefix. Null when a name holds characters no document name has.
   */
  public static Condition buildNameCondition(String prefix, String path, String id) {
    // Prefix "policies" and path "oracle/" give "/policies/oracle".
    String folder = normalizePathString(prefix) + normalizePathString(path);
    if (!legal(folder)) {
      return null;
    }
    if (id == null || id.trim().length() == 0) {
      // An empty folder stands for the repository root.
      return ConditionFactory.createNameCondition(folder.length() == 0 ? "/" : folder, null, true);
    }
    String name = normalizePathString(id);
    if (!legal(name)) {
      return null;
    }
    // For a plain id "x", name is "/x", slash is 0, and the folder stays unchanged.
    int slash = name.lastIndexOf('/');
    // Subfolders are searched only when neither a path nor a folder within the id narrows the
    // place.
    boolean recursive = (path == null || path.trim().length() == 0) && slash == 0;
    // Id "oracle/p1" under prefix "/policies" searches "/policies/oracle" for "p1", without
    // recursion.
    folder = folder + name.substring(0, slash);
    return ConditionFactory.createNameCondition(folder.length() == 0 ? "/" : folder, name.substring(slash + 1), recursive);
  }

  private static QName attributeName(String attribute) {
    // Id is the wsu:Id attribute, not an orawsp one.
    if ("Id".equals(attribute)) {
      return new QName(PolicyConstants.WSU_NS, "Id");
    }
    if ("Name".equals(attribute)) {
      // Name is matched without a namespace.
      return new QName("", "Name");
    }
    return new QName(PolicyConstants.ORAWSP_NS, attribute);
  }

  /** Root elements whose attribute matches the value; null for a missing attribute or value. */
  public static Condition buildAttrCondition(String attribute, String value) {
    if (attribute == null || value == null) {
      return null;
    }
    return buildAttrCondition(attributeName(attribute), value);
  }

  /** Root elements whose attribute has one of the values exactly. */
  public static Condition buildAttrCondition(String attribute, String[] values) {
    // An empty value list yields no condition rather than one that matches nothing.
    if (attribute == null || values == null || values.length == 0) {
      return null;
    }
    QName q = attributeName(attribute);
    return ConditionFactory.createAttributeCondition(q.getNamespaceURI(), q.getLocalPart(), values);
  }

  public static Condition buildAttrCondition(QName attribute, String value) {
    if (attribute == null || value == null) {
      return null;
    }
    return ConditionFactory.createAttributeCondition(attribute.getNamespaceURI(), attribute.getLocalPart(), value);
  }

  /** Documents that contain the element; null for no element name. */
  public static Condition buildElementCondition(QName element) {
    if (element == null) {
      return null;
    }
    return ConditionFactory.createElementCondition(element.getNamespaceURI(), element.getLocalPart());
  }

  /**
   * Documents with an element whose text matches the pattern; partialMatch tells that the pattern
   * ends in "%", which stands for any text.
   */
  public static Condition buildTextCondition(String pattern, boolean partialMatch) {
    // A null or blank pattern yields no condition; otherwise surrounding blanks are trimmed.
    if (pattern == null || pattern.trim().length() == 0) {
      return null;
    }
    return ConditionFactory.createTextCondition(pattern.trim());
  }

  /** Documents whose root element has that name. */
  public static Condition createMOTypeCondition(String namespace, String localName) {
    return ConditionFactory.createTypeCondition(namespace, localName);
  }
}
