package oracle.wsm.policy.model;

import java.io.Serializable;
import java.util.Map;

/** A named set of configuration properties. */
public interface IConfig extends Serializable {
  /**
   * Names this set; the values themselves come from getProperties().
   */
  String getName();

  /** The properties by name, in document order. */
  Map<String, String> getProperties();
}
