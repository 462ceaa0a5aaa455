/*
 * A named configuration whose properties keep the order they were set in.
 */
package oracle.wsm.policy.model.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.wsm.policy.model.IConfig;

public class Config implements IConfig {
  private final String name;
  /**
   * Insertion order is kept; setProperty with an existing key replaces its value without moving
   * it.
   */
  private final LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

  public Config(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperty(String key, String value) {
    properties.put(key, value);
  }

  public String toString() {
    return "Config[" + name + ", " + properties + "]";
  }
}
