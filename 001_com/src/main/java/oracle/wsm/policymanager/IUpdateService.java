/*
 * Declares the write side of the policy manager. Policies and assertion templates can be created,
 * updated and deleted, each in single and list forms, with deletion by name or by object, and
 * version operations take a name with version numbers. Attachment entries bind policy references
 * to a policy subject; the calls on a subject return an IPolicySubjectAttachmentResult, while
 * deletions by resource pattern or by subject list return nothing. PolicyManagerFactory hands out
 * implementations bound to the application's repository or, in local mode, to one named by
 * properties.
 */
package oracle.wsm.policymanager;

import java.util.List;

import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;

/** Writes policies, assertion templates and policy attachments to the repository. */
public interface IUpdateService {
  IPolicy createPolicy(IPolicy policy) throws PolicyManagerException;

  List<IPolicy> createPolicy(List<IPolicy> policies) throws PolicyManagerException;

  IPolicy updatePolicy(IPolicy policy) throws PolicyManagerException;

  List<IPolicy> updatePolicies(List<IPolicy> policies) throws PolicyManagerException;

  void deletePolicy(String policyName) throws PolicyManagerException;

  void deletePolicy(IPolicy policy) throws PolicyManagerException;

  void deletePolicies(List<String> policyNames) throws PolicyManagerException;

  void deleteAllPolicies() throws PolicyManagerException;

  IPolicy promotePolicyToTip(String policyName, long version) throws PolicyManagerException;

  void deletePolicyVersions(String policyName, List<Long> versionNumbers) throws PolicyManagerException;

  IAssertionTemplate createAssertionTemplate(IAssertionTemplate assertionTemplate) throws PolicyManagerException;

  IAssertionTemplate updateAssertionTemplate(IAssertionTemplate assertionTemplate) throws PolicyManagerException;

  void deleteAssertionTemplate(IAssertionTemplate assertionTemplate) throws PolicyManagerException;

  void deleteAssertionTemplate(String assertionTemplateName) throws PolicyManagerException;

  void deleteAssertionTemplates(List<String> assertionTemplateNames) throws PolicyManagerException;

  void deleteAllAssertionTemplates() throws PolicyManagerException;

  IAssertionTemplate promoteAssertionTemplateToTip(String assertionTemplateName, long version)
    throws PolicyManagerException;

  void deleteAssertionTemplateVersions(String assertionTemplateName, List<Long> versionNumbers)
    throws PolicyManagerException;

  IPolicySubjectAttachmentResult addAttachmentEntries(IPolicySubject polSubject, List<IPolicyReference> polRefs)
    throws PolicyManagerException;

  IPolicySubjectAttachmentResult deleteAttachmentEntries(IPolicySubject polSubject, List<IPolicyReference> polRefs)
    throws PolicyManagerException;

  void deleteAttachmentEntries(String resourcePattern) throws PolicyManagerException;

  /**
   * PolicyAccessService fills this list with the resource pattern of each subject, so the strings
   * are resource patterns.
   */
  void deleteAttachmentEntries(List<String> policySubjects) throws PolicyManagerException;

  IPolicySubjectAttachmentResult updateAttachmentEntries(IPolicySubject polSubject, List<IPolicyReference> polRefs)
    throws PolicyManagerException;

  void deleteAllAttachments() throws PolicyManagerException;

  /**
   * PolicyAccessService.getPolicies checks this first; when it is false, the attachment entries
   * are not synchronized and the policies are only read.
   */
  boolean areTransactionsSupported();
}
