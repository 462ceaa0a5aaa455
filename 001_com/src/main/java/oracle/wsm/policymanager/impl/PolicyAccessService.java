/*
 * Answers policy access calls by building a fresh QueryService or UpdateService for each call over
 * the configured repository. getPolicies merges the references of all subjects and can first
 * synchronize each subject's attachment entries. It then resolves the merged references to
 * policies in a PolicySet stamped with the store timestamp.
 */
package oracle.wsm.policymanager.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.wsm.mds.MDSConfig;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.PolicySet;
import oracle.wsm.policymanager.IPolicyAccessService;
import oracle.wsm.policymanager.PolicyManagerException;

/** The policy access service over the query and update services of one repository. */
public class PolicyAccessService implements IPolicyAccessService {
  private final MDSConfig config;

  /** config null: the application's repository. */
  public PolicyAccessService(MDSConfig config) {
    this.config = config;
  }

  /**
   * No service is cached; each call gets a new instance bound to config.
   */
  private QueryService query() {
    return config == null ? new QueryService() : new QueryService(config);
  }

  private UpdateService update() {
    return config == null ? new UpdateService() : new UpdateService(config);
  }

  public IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap,
                                boolean synchronizeAttachmentEntries, boolean includeConfigs)
    throws PolicyManagerException {
    List<IPolicyReference> all = new ArrayList<IPolicyReference>();
    // The references of all subjects go into one list; a reference shared by two subjects appears
    // twice.
    for (List<IPolicyReference> refs : polSubjectPolRefMap.values()) {
      all.addAll(refs);
    }
    if (synchronizeAttachmentEntries) {
      UpdateService updater = update();
      // When the repository does not support transactions, synchronization is skipped, but the
      // policies are still read.
      if (updater.areTransactionsSupported()) {
        for (Map.Entry<IPolicySubject, List<IPolicyReference>> e : polSubjectPolRefMap.entrySet()) {
          updater.updateAttachmentEntries(e.getKey(), e.getValue(), false);
        }
      }
    }
    return getPoliciesByPolicyReferencesMap(all, includeConfigs);
  }

  public IPolicySet getPoliciesByPolicyReferencesMap(List<IPolicyReference> polRefs, boolean includeConfigs)
    throws PolicyManagerException {
    QueryService query = query();
    PolicySet set = new PolicySet();
    // Null or empty references give an empty set that still carries the timestamp.
    if (polRefs != null && !polRefs.isEmpty()) {
      for (Map.Entry<IPolicyReference, IPolicy> e : query.getPoliciesByPolicyReferencesMapObj(polRefs, includeConfigs).entrySet()) {
        // Each policy is stored under the URI of the reference that found it.
        set.addPolicy(e.getValue(), e.getKey().getPolicyURI());
      }
    }
    set.setTimestamp(query.getStoreTimestamp());
    return set;
  }

  public Date getStoreTimestamp() {
    return query().getStoreTimestamp();
  }

  public void deleteAttachmentEntries(List<IPolicySubject> policySubjects) throws PolicyManagerException {
    List<String> patterns = new ArrayList<String>();
    for (IPolicySubject s : policySubjects) {
      patterns.add(s.getResourcePattern());
    }
    update().deleteAttachmentEntries(patterns);
  }
}
