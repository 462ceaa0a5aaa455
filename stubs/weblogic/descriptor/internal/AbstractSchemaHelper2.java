// Stand-in for weblogic.descriptor.internal.AbstractSchemaHelper2 (WebLogic Server descriptor
// framework, not served by any registry): the answers for an element or index a bean does not know.
package weblogic.descriptor.internal;

public abstract class AbstractSchemaHelper2 implements SchemaHelper {
  public int getPropertyIndex(String elementName) {
    return -1;
  }

  public SchemaHelper getSchemaHelper(int propIndex) {
    return null;
  }

  public String getElementName(int propIndex) {
    return null;
  }

  public boolean isKey(int propIndex) {
    return false;
  }

  public boolean hasKey() {
    return false;
  }

  public String[] getKeyElementNames() {
    return new String[0];
  }
}
