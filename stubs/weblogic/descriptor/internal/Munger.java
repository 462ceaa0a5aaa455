// Stand-in for weblogic.descriptor.internal.Munger (WebLogic Server descriptor framework, not
// served by any registry): the reader-side types that generated descriptor beans refer to.
package weblogic.descriptor.internal;

public class Munger {
  /** Schema helper of the descriptor reader; the generated beans have none and return null. */
  public interface SchemaHelper {
  }

  /** The element the reader is positioned on, with the xpath that leads to it. */
  public static class ReaderEventInfo {
    private final String elementName;
    private final String xpath;

    public ReaderEventInfo(String elementName, String xpath) {
      this.elementName = elementName;
      this.xpath = xpath;
    }

    public String getElementName() {
      return elementName;
    }

    /** True when the given xpath names the same element path as this event's. */
    public boolean compareXpaths(String other) {
      return xpath != null && xpath.equals(other);
    }
  }
}
