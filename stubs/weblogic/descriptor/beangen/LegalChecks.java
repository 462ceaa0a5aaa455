// Stand-in for weblogic.descriptor.beangen.LegalChecks (WebLogic Server descriptor framework, not
// served by any registry): the value checks that generated bean setters call.
package weblogic.descriptor.beangen;

public class LegalChecks {
  /**
   * Returns value when it is null or one of the legal values; otherwise throws
   * IllegalArgumentException naming the property.
   */
  public static String checkInEnum(String property, String value, String[] legalValues) {
    if (value == null) {
      return null;
    }
    for (String legal : legalValues) {
      if (legal.equals(value)) {
        return value;
      }
    }
    StringBuilder sb = new StringBuilder();
    for (String legal : legalValues) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(legal);
    }
    throw new IllegalArgumentException(property + " \"" + value + "\" is not one of: " + sb);
  }
}
