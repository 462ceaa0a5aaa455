/*
 * Declares read and validation lookups over the repository by name, ID, folder path, category,
 * attach-to value, assertion QName, digest or version. Every method except getStoreTimestamp
 * declares PolicyManagerException.
 */
package oracle.wsm.policymanager;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.validation.IValidationError;

/**
 * Reads policies, assertion templates and policy attachments from the repository. Paths are
 * folders below /policies (or /assertiontemplates, /policyAttachments); null means all of them.
 */
public interface IQueryService {

  /** The policy attributes a search can test. */
  enum Attributes { POLICY_ATTACHTO, POLICY_CATEGORY, POLICY_STATUS, POLICY_ID }

  IPolicy getPolicy(String policyName) throws PolicyManagerException;

  /**
   * This overload adds getConfig; the one-argument form carries no such flag.
   */
  IPolicy getPolicy(String policyName, boolean getConfig) throws PolicyManagerException;

  /**
   * For lookups by ID, this overload returns a single policy and the next one a list; both are
   * scoped by path.
   */
  IPolicy getPolicyByID(String path, String policyID) throws PolicyManagerException;

  List<IPolicy> getPoliciesByID(String path, String policyID) throws PolicyManagerException;

  /**
   * Both reference lookups return a map keyed by the given references; the second one adds
   * includeConfigs.
   */
  Map<IPolicyReference, IPolicy> getPoliciesByPolicyReferenceMap(List<IPolicyReference> polrefList)
    throws PolicyManagerException;

  Map<IPolicyReference, IPolicy> getPoliciesByPolicyReferencesMapObj(List<IPolicyReference> polRefs,
                                                                    boolean includeConfigs)
    throws PolicyManagerException;

  List<IPolicy> getPolicies(String path) throws PolicyManagerException;

  List<IPolicy> getPoliciesByCategory(String path, String category) throws PolicyManagerException;

  List<IPolicy> getPoliciesByAttachTo(String path, List<String> attachToList) throws PolicyManagerException;

  List<IPolicy> getPoliciesByCategoryAndAttachTo(String path, String category, List<String> attachToList)
    throws PolicyManagerException;

  /**
   * Takes an attribute QName and a digest value plus a single attachTo string, whereas the
   * attach-to search above takes a list.
   */
  List<IPolicy> getPoliciesBySmartDigestAndAttachTo(String path, QName attrQName, String smartDigestValue,
                                                    String attachTo) throws PolicyManagerException;

  List<IPolicy> getPoliciesByPolicyStatus(String path, IPolicy.STATUS status) throws PolicyManagerException;

  List<IPolicy> getPoliciesByAssertionQNameAndAttachTo(String path, QName assertionQName, String attachTo)
    throws PolicyManagerException;

  /**
   * Takes a resource pattern instead of a folder path.
   */
  List<IPolicy> getPoliciesForResource(String resourcePattern) throws PolicyManagerException;

  List<IPolicy> searchPolicies(SearchCriteria searchCriteria) throws PolicyManagerException;

  /**
   * Versions are addressed by name plus a long version number; the history methods take only the
   * name and return lists.
   */
  IPolicy getPolicyVersion(String policyName, long version) throws PolicyManagerException;

  List<IPolicy> getPolicyVersionHistory(String policyName) throws PolicyManagerException;

  /**
   * The assertion template methods follow the policy lookups: by name, folder, category, QName
   * with attachTo, version and history.
   */
  IAssertionTemplate getAssertionTemplate(String atName) throws PolicyManagerException;

  List<IAssertionTemplate> getAssertionTemplates(String atPath) throws PolicyManagerException;

  List<IAssertionTemplate> getAssertionTemplatesByCategory(String path, String category)
    throws PolicyManagerException;

  List<IAssertionTemplate> getAssertionTemplatesByQNameAndAttachTo(QName assertionQName, String attachTo)
    throws PolicyManagerException;

  IAssertionTemplate getAssertionTemplateVersion(String assertionTemplateName, long version)
    throws PolicyManagerException;

  List<IAssertionTemplate> getAssertionTemplateVersionHistory(String templateName) throws PolicyManagerException;

  /**
   * Attachments are looked up by attachment name, by policy name, or by folder path with a policy
   * ID.
   */
  IPolicyAttachment getAttachment(String attachmentName) throws PolicyManagerException;

  IPolicyAttachment getAttachmentByPolicyName(String policyName) throws PolicyManagerException;

  List<IPolicyAttachment> getAttachments(String path, String policyId) throws PolicyManagerException;

  /**
   * Validation returns errors keyed by each subject or policy given.
   */
  Map<IPolicySubject, List<IValidationError>> validatePolicySubjects(
    Map<IPolicySubject, List<IPolicyReference>> polSubjectsToValidate) throws PolicyManagerException;

  Map<IPolicy, List<IValidationError>> validatePolicies(List<IPolicy> policies) throws PolicyManagerException;

  /** When the repository last changed; reading it also seeds an empty repository. */
  Date getStoreTimestamp();

  boolean areTransactionsSupported() throws PolicyManagerException;
}
