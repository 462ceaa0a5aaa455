package oracle.wsm.policy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Records which policy subjects the referenced policies are attached to. An attachment is named
 * after the policy it belongs to.
 */
public interface IPolicyAttachment extends Serializable {
  String getAttachmentName();

  void setAttachmentName(String name);

  /**
   * May hold references that are disabled but kept.
   */
  List<IPolicyReference> getPolicyReferences();

  void setPolicyReferences(List<IPolicyReference> references);

  List<IPolicySubject> getPolicySubjectsObj();

  void setPolicySubjectsObj(List<IPolicySubject> subjects);

  /** Adds a subject by its resource pattern. */
  void addPolicySubject(String resourcePattern);
}
