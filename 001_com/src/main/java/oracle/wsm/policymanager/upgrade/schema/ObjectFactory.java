package oracle.wsm.policymanager.upgrade.schema;

import javax.xml.bind.annotation.XmlRegistry;

/** Creates the types of the repository updates document; JAXB finds the package through it. */
@XmlRegistry
public class ObjectFactory {

  /**
   * One create method per type of the updates document.
   */
  public PolicyRepositoryUpdates createPolicyRepositoryUpdates() {
    return new PolicyRepositoryUpdates();
  }

  public Update createUpdate() {
    return new Update();
  }

  public DocEntry createDocEntry() {
    return new DocEntry();
  }
}
