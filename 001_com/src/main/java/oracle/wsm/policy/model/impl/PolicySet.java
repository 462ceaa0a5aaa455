package oracle.wsm.policy.model.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicySet;

/** Policies by the URI they were referenced with, plus attachments and a store timestamp. */
public class PolicySet implements IPolicySet {
  /**
   * Insertion order is the order getPolicies returns.
   */
  private final Map<String, IPolicy> policies = new LinkedHashMap<String, IPolicy>();
  private final List<IPolicyAttachment> attachments = new ArrayList<IPolicyAttachment>();
  private Date timestamp;

  public List<IPolicy> getPolicies() {
    // A copy: changing it leaves the set unchanged.
    return new ArrayList<IPolicy>(policies.values());
  }

  public void setPolicies(List<IPolicy> list) {
    // Replaces every policy, keyed by its name.
    policies.clear();
    for (IPolicy p : list) {
      addPolicy(p, p.getPolicyName());
    }
  }

  /** Adds the policy under the URI it was referenced with; a later policy for the same URI replaces it. */
  public void addPolicy(IPolicy policy, String uri) {
    // A null URI falls back to the policy name. A key can hold only one policy.
    policies.put(uri == null ? policy.getPolicyName() : uri, policy);
  }

  /** The policy referenced with that URI, or null. */
  public IPolicy getPolicy(String uri) {
    return policies.get(uri);
  }

  public List<IPolicyAttachment> getPolicyAttachments() {
    // The live list; additions through it are kept.
    return attachments;
  }

  public void addPolicyAttachment(IPolicyAttachment attachment) {
    attachments.add(attachment);
  }

  public Date getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
  }

  public String toString() {
    return "PolicySet[" + policies.keySet() + ", " + attachments + ", " + timestamp + "]";
  }
}
