package oracle.wsm.policy.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** Policies together with the attachments that bind them to subjects, as of a store timestamp. */
public interface IPolicySet extends Serializable {
  /**
   * The policies that the attachments refer to by name, read as of getTimestamp().
   */
  List<IPolicy> getPolicies();

  void setPolicies(List<IPolicy> policies);

  List<IPolicyAttachment> getPolicyAttachments();

  void addPolicyAttachment(IPolicyAttachment attachment);

  /** The store timestamp the policies were read at, null when unknown. */
  Date getTimestamp();
}
