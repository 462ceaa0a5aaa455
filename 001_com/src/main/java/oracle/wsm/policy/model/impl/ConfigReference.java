/*
 * Immutable reference to a configuration document by its URI; Policy.validate reports a null or
 * blank URI.
 */
package oracle.wsm.policy.model.impl;

import oracle.wsm.policy.model.IConfigReference;

public class ConfigReference implements IConfigReference {
  private final String uri;

  public ConfigReference(String uri) {
    this.uri = uri;
  }

  public String getConfigURI() {
    return uri;
  }

  public String toString() {
    return "ConfigReference[" + uri + "]";
  }
}
