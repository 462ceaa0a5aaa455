/*
 * Declares string counterparts of the IUpdateService operations: policies and assertion templates
 * go in and come out as XML text, and the promotions take a name and a version and return text.
 * Attachment changes come in two shapes. Keyed by resource pattern, they return one result per
 * reference; keyed by a subject string, they return an IPolicySubjectAttachmentResultStr that also
 * carries validation errors.
 */
package oracle.wsm.policymanager.internal;

import java.util.List;

import oracle.wsm.policymanager.PolicyManagerException;

/** The update service with policies, templates, references and subjects as XML text. */
public interface IStringUpdateService {
  String createPolicyFromString(String policyStr) throws PolicyManagerException;

  List<String> createPoliciesFromString(List<String> policyStrs) throws PolicyManagerException;

  String updatePolicyFromString(String policyStr) throws PolicyManagerException;

  List<String> updatePoliciesFromString(List<String> policyStrs) throws PolicyManagerException;

  void deletePolicyString(String policyStr) throws PolicyManagerException;

  String promotePolicyToTipString(String policyName, long version) throws PolicyManagerException;

  String createAssertionTemplateFromString(String assertionTemplateStr) throws PolicyManagerException;

  String updateAssertionTemplateFromString(String assertionTemplateStr) throws PolicyManagerException;

  void deleteAssertionTemplateString(String assertionTemplateStr) throws PolicyManagerException;

  String promoteAssertionTemplateToTipString(String assertionTemplateName, long version) throws PolicyManagerException;

  /**
   * Each result gives the pattern, the reference text and a status, as PolicyAttachmentResultStr
   * holds them.
   */
  List<IPolicyAttachmentResultStr> addAttachmentEntriesString(String resourcePattern, List<String> polRefStrs)
    throws PolicyManagerException;

  List<IPolicyAttachmentResultStr> deleteAttachmentEntriesForResourcePattern(String resourcePattern,
                                                                             List<String> polRefStrs)
    throws PolicyManagerException;

  List<IPolicyAttachmentResultStr> updateAttachmentEntriesForResourcePattern(String resourcePattern,
                                                                             List<String> polRefStrs)
    throws PolicyManagerException;

  /**
   * The reverse direction: one policy, given as text, is attached to many resource patterns, and
   * no result is returned.
   */
  void addAttachmentEntryForPolicyString(String policyString, List<String> resourcePatterns)
    throws PolicyManagerException;

  void removeAttachmentEntryString(String policyString, List<String> resourcePatterns) throws PolicyManagerException;

  IPolicySubjectAttachmentResultStr addAttachmentEntriesAsString(String polSubjectStr, List<String> polRefStrs)
    throws PolicyManagerException;

  IPolicySubjectAttachmentResultStr deleteAttachmentEntriesForPolSubjectString(String polSubjectStr,
                                                                               List<String> polRefStrs)
    throws PolicyManagerException;

  IPolicySubjectAttachmentResultStr updateAttachmentEntriesForPolSubject(String polSubjectStr, List<String> polRefStrs)
    throws PolicyManagerException;
}
