package oracle.wsm.policy.model;

import java.io.Serializable;
import java.util.List;

/**
 * The configuration an Oracle assertion is bound to: configurations given inline and references to
 * configuration documents still to be resolved.
 */
public interface IAssertionBindings extends Serializable {
  List<IConfig> getConfigs();

  void addConfig(IConfig config);

  /**
   * References whose configuration documents have not been turned into configs yet.
   */
  List<IConfigReference> getConfigReferences();

  void removeAllConfigReferences();
}
