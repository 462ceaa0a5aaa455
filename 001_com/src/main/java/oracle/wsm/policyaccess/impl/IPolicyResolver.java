package oracle.wsm.policyaccess.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policyaccess.PolicyAccessException;

/** Finds the policies that policy references name: in files, on the class path or at the policy manager. */
public interface IPolicyResolver {
  /**
   * PolicyAccessorImpl calls this once, right after creating the resolver, with its own
   * properties.
   */
  void init(Map<String, String> properties) throws PolicyAccessException;

  IPolicy getPolicy(String name, boolean includeConfigs) throws PolicyAccessException;

  /**
   * The policies referenced for the subjects; with synchronizeAttachmentEntries the resolver may
   * record which subjects use which policies.
   */
  IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjPolRefsMap,
                         boolean synchronizeAttachmentEntries, boolean includeConfigs) throws PolicyAccessException;

  /**
   * These references belong to no subject, so there are no attachment entries to record.
   */
  IPolicySet getPolicies(List<IPolicyReference> polRefs, boolean includeConfigs) throws PolicyAccessException;

  /** When the policies last changed. */
  Date getStoreTimestamp();

  /** Forgets which policies the subjects use. */
  void removeAttachmentEntries(List<IPolicySubject> policySubjects) throws PolicyAccessException;
}
