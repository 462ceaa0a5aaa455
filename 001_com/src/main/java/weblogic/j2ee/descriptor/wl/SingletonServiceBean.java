package weblogic.j2ee.descriptor.wl;

/**
 * A singleton service of a WebLogic module: the class that implements it, the URI it is found
 * under and its name.
 */
public interface SingletonServiceBean {
  String getClassName();

  void setClassName(String value);

  /**
   * The URI under which the singleton service is found.
   */
  String getSingletonUri();

  void setSingletonUri(String value);

  String getName();

  void setName(String value);
}
