// Stand-in for weblogic.descriptor.internal.SchemaHelper (WebLogic Server descriptor framework,
// not served by any registry): maps a bean's XML element names to its property indexes.
package weblogic.descriptor.internal;

public interface SchemaHelper {
  int getPropertyIndex(String elementName);

  SchemaHelper getSchemaHelper(int propIndex);

  String getElementName(int propIndex);

  boolean isKey(int propIndex);

  boolean hasKey();

  String[] getKeyElementNames();
}
