package oracle.wsm.policymanager;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;

/** What policy enforcement points ask of the policy manager: the policies of subjects and references. */
public interface IPolicyAccessService {
  /**
   * The policies referenced for the subjects. With synchronizeAttachmentEntries the repository's
   * attachments are brought in line with the references given for each subject.
   */
  IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap,
                         boolean synchronizeAttachmentEntries, boolean includeConfigs) throws PolicyManagerException;

  /**
   * Like getPolicies for references alone, without touching the repository's attachments.
   */
  IPolicySet getPoliciesByPolicyReferencesMap(List<IPolicyReference> polRefs, boolean includeConfigs)
    throws PolicyManagerException;

  /**
   * When the repository last changed, as IQueryService.getStoreTimestamp reports it.
   */
  Date getStoreTimestamp();

  /** Removes the subjects from every attachment. */
  void deleteAttachmentEntries(List<IPolicySubject> policySubjects) throws PolicyManagerException;
}
