package oracle.wsm.policymanager;

import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policyimport.compatibility.IPolicyCompatibilityResult;

/** Matches policies against services: their compatibility with a WSDL and the client policies that fit it. */
public interface IPolicyService {
  /**
   * Checks the references against the WSDL for the subject; each incompatibility found becomes a
   * message of the result.
   */
  IPolicyCompatibilityResult checkCompatibility(String wsdlDefinition, IPolicySubject polSubject,
                                                List<IPolicyReference> polRefs) throws PolicyManagerException;

  /** The stored client policies that fit the service port, by category. */
  Map<String, List<IPolicy>> getCompatibleClientPolicies(String wsdlDefinition, QName serviceName, String portName)
    throws PolicyManagerException;

  /**
   * As above, for a WSDL already read into a definition.
   */
  Map<String, List<IPolicy>> getCompatibleClientPolicies(Definition def, QName serviceName, String portName)
    throws PolicyManagerException;

  /**
   * The fitting client policies of one category only.
   */
  List<IPolicy> getCompatibleClientPolicies(String wsdlDefinition, QName serviceName, String portName, String category)
    throws PolicyManagerException;
}
