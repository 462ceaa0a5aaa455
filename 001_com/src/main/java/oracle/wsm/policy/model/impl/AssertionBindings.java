/*
 * Mutable holder of an assertion's inline configurations and of references to configuration
 * documents still to be resolved; removeAllConfigReferences empties the references.
 */
package oracle.wsm.policy.model.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.wsm.policy.model.IAssertionBindings;
import oracle.wsm.policy.model.IConfig;
import oracle.wsm.policy.model.IConfigReference;

public class AssertionBindings implements IAssertionBindings {
  /**
   * Handed out live by getConfigs, unlike the references.
   */
  private final List<IConfig> configs = new ArrayList<IConfig>();
  private final List<IConfigReference> configReferences = new ArrayList<IConfigReference>();

  public List<IConfig> getConfigs() {
    return configs;
  }

  public void addConfig(IConfig config) {
    configs.add(config);
  }

  /** A copy of the references, so callers may add configs while iterating over it. */
  public List<IConfigReference> getConfigReferences() {
    // Because of the copy, adding to the returned list changes nothing here; addConfigReference is
    // the way to add one.
    return new ArrayList<IConfigReference>(configReferences);
  }

  public void addConfigReference(IConfigReference reference) {
    configReferences.add(reference);
  }

  public void removeAllConfigReferences() {
    configReferences.clear();
  }

  public String toString() {
    return "Bindings[" + configs + ", " + configReferences + "]";
  }
}
