/*
 * Declares policy compatibility checks and lookups of compatible client policies that take
 * subjects, references and WSDL as strings and return policies as strings.
 */
package oracle.wsm.policymanager.internal;

import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import oracle.wsm.policyimport.compatibility.IPolicyCompatibilityResult;
import oracle.wsm.policymanager.PolicyManagerException;

/** The policy service with subjects, references and policies as XML text. */
public interface IStringPolicyService {
  IPolicyCompatibilityResult checkCompatibilityString(String wsdlDefinition, String polSubjectStr,
                                                      List<String> polRefStrs) throws PolicyManagerException;

  /**
   * The WSDL can come as text or, in the next overload, as a parsed Definition; both return lists
   * grouped under string keys.
   */
  Map<String, List<String>> getCompatibleClientPoliciesAsString(String wsdlDefinition, QName serviceName,
                                                                String portName) throws PolicyManagerException;

  Map<String, List<String>> getCompatibleClientPoliciesAsString(Definition def, QName serviceName, String portName)
    throws PolicyManagerException;

  /**
   * Adding a category gives a single list instead of a map.
   */
  List<String> getCompatibleClientPoliciesAsString(String wsdlDefinition, QName serviceName, String portName,
                                                   String category) throws PolicyManagerException;
}
