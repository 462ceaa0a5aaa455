package oracle.wsm.policy.model;

import java.io.Serializable;

/** Refers to a configuration document that an assertion's bindings take their properties from. */
public interface IConfigReference extends Serializable {
  /** The configuration's name, below /config in the repository. */
  String getConfigURI();
}
