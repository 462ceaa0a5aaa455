/*
 * Declares a remote query interface whose methods return policy manager data as strings: policies,
 * assertion templates and their version histories, attachments and policy references, singly, as
 * lists or keyed in maps. Every method declares RemoteException, and all but three also declare
 * PolicyManagerException, so callers must handle both transport and manager failures. Besides
 * strings, the interface also returns validation errors, policy reference objects, timestamps and
 * a boolean.
 */
package oracle.wsm.policymanager.internal;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.SearchCriteria;

/**
 * WS-Policy Manager String Query Service interface
 * This interface is for RMI access only. 
 */
public interface IStringQueryService {

  /**
   * Looks a policy up by name alone; the overload below takes the same name plus an inEffect flag.
   */
  String getPolicyAsString(String policyName) throws PolicyManagerException, 
            RemoteException;

  String getPolicyAsString(String policyName, boolean inEffect) throws PolicyManagerException,
          RemoteException;
  
  List<String> getPoliciesAsString(String category)
    throws PolicyManagerException, RemoteException;

  /**
   * Takes the category of getPoliciesAsString plus a resourceFilter string.
   */
  List<String> getPoliciesAsStringByCategory(String category, String resourceFilter) 
    throws PolicyManagerException, RemoteException;

  List<String> getPoliciesAsStringByPolicyStatus(String category, IPolicy.STATUS policyStatus) 
    throws PolicyManagerException, RemoteException;
  
  /**
   * Takes the same (category, policyId) pair as getPoliciesAsStringByID but returns one string
   * rather than a list.
   */
  String getPolicyAsStringByID(String category, String policyId) 
  throws PolicyManagerException, RemoteException;
  
  List<String> getPoliciesAsStringByID(String category, String policyId) 
  throws PolicyManagerException, RemoteException;
  
  /**
   * Combines the resourceFilter argument of getPoliciesAsStringByCategory with the matchPhases
   * list used by getPoliciesAsStringByAttachTo.
   */
  List<String> getPoliciesAsStringByCategoryAndAttachTo(String category, String resourceFilter,
          List<String> matchPhases)  
  throws PolicyManagerException, RemoteException;
  
  List<String> getPoliciesAsStringByAttachTo(String category, List<String> matchPhases)  
    throws PolicyManagerException, RemoteException;

  List<String> getPoliciesAsStringByPolicyReferences(List<String> policyReferences, boolean attachedOnly)
    throws PolicyManagerException, RemoteException;
  
  /**
   * Takes the same arguments as getPoliciesAsStringByPolicyReferences but returns a map from
   * string keys to string values instead of a list.
   */
  Map<String, String> getPoliciesAsStringByPolicyReferencesMap
                                    (List<String> policyReferences, boolean attachedOnly)
    throws PolicyManagerException, RemoteException;
   
  String getAssertionTemplateAsString(String assertionTemplateName) 
    throws PolicyManagerException, RemoteException;

  List<String> getAssertionTemplatesAsString(String category)
    throws PolicyManagerException, RemoteException;
  
  /**
   * History methods return lists of strings; getPolicyVersionAsString and
   * getAssertionTemplateVersionAsString fetch one entry, with the version given as a long.
   */
  List<String> getPolicyVersionHistoryAsString(String policyName) 
    throws PolicyManagerException, RemoteException;

  List<String> getAssertionTemplateVersionHistoryAsString(String AssertionTemplateName) 
      throws PolicyManagerException, RemoteException;
  
  List<String> getAssertionTemplatesAsStringByCategory(String category, String qName)
    throws PolicyManagerException, RemoteException;
  
  String getPolicyVersionAsString(String policyName, long version) 
    throws PolicyManagerException, RemoteException;

  String getAssertionTemplateVersionAsString(String assertionTemplateName, long version) 
    throws PolicyManagerException, RemoteException;

  String getAttachmentAsString(String resourceRef) 
    throws PolicyManagerException, RemoteException;

  String getAttachmentAsStringByPolicyName(String policyName)
    throws PolicyManagerException, RemoteException;
  
  List<String> getAttachmentsAsString(String category, String resourceFilter)  
    throws PolicyManagerException, RemoteException;

  List<String> getPoliciesAsStringForResource(String resourceRef)  
    throws PolicyManagerException, RemoteException;

  /**
   * Takes the qualified name as a QName object, where getAssertionTemplatesAsStringByCategory
   * takes it as a String.
   */
  List<String> getAssertionTemplatesAsStringByQNameAndAttachTo(QName qName, String appliesTo) 
    throws PolicyManagerException, RemoteException;
  
  List<String> searchPoliciesAsString(SearchCriteria searchCriteria) 
    throws PolicyManagerException, RemoteException;

  /**
   * The input maps each string key to a list of strings; the result maps string keys to lists of
   * IValidationError objects rather than strings.
   */
  Map<String, List<IValidationError>> validatePolicySubjectsString(
                                      Map<String, List<String>> subjectsPolicyMap) 
                                      throws PolicyManagerException, RemoteException;
  
  Map<String, List<IValidationError>> validatePoliciesString(List<String> policyRefs) 
    throws PolicyManagerException, RemoteException;
  
  List<String> getPolicyReferencesAsStringForResource(String resourceRef) 
                                throws PolicyManagerException, RemoteException;
  
  /**
   * Batch form over several resources that returns IPolicyReference objects grouped by string key,
   * where getPolicyReferencesAsStringForResource takes one resource and returns strings.
   */
  Map<String, List<IPolicyReference>> getPolicyReferencesForResource(List<String> resources)
                        throws PolicyManagerException, RemoteException;
  
  /**
   * Declares only RemoteException, so callers get no PolicyManagerException from this call.
   */
  public Date getStoreTimestampAsDate() 
    throws RemoteException; 
  
  /**
   * Remote method to determine if the repository in use supports transactions.
   * @return true if transactions are supported
   * @throws PolicyManagerException
   * @throws RemoteException
   */
  public boolean areTransactionsSupportedAsBooleanValue() 
    throws PolicyManagerException, RemoteException;

  /**
   * Returns the creation time stamp from 
   * the repository in use by this policy manager.
   * 
   * @return the repository creation time stamp
   * @throws RemoteException
   */
  Date getRepositoryCreationTimestamp() throws RemoteException;

  /**
   * Get the label of the base repository seed jar
   * @return the seed label
   * @throws RemoteException
   */
  String getRepositorySeedLabel() throws RemoteException;
}
