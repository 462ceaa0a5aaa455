package oracle.wsm.policyaccess.impl.cache;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policymanager.PolicyManagerException;

/** Policies kept near their user and refreshed from the policy manager when the store changes. */
public interface IPolicyCache {
  Date getStoreTimestamp() throws PolicyCacheException;

  /**
   * With synchronizeAttachmentEntries the cache may record which subjects use which policies, as a
   * resolver does.
   */
  IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap,
                         boolean synchronizeAttachmentEntries, boolean includeConfigs)
    throws PolicyManagerException, PolicyCacheException;

  /**
   * For references tied to no subject, so there are no attachment entries to synchronize.
   */
  IPolicySet getPoliciesByPolicyReferencesMap(List<IPolicyReference> polRefs, boolean includeConfigs)
    throws PolicyManagerException, PolicyCacheException;

  void clearCache();

  /** Stops the refresh threads and drops the cached policies. */
  void destroyCache();
}
