package weblogic.j2ee.descriptor.wl;

/**
 * A module of a WebLogic application: its name, its type (JDBC, JMS or Interception) and the path
 * of its descriptor.
 */
public interface WeblogicModuleBean {
  String getName();

  void setName(String value);

  String getType();

  void setType(String value);

  /**
   * The path of the descriptor of this module.
   */
  String getPath();

  void setPath(String value);
}
