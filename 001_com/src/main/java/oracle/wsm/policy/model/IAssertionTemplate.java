package oracle.wsm.policy.model;

import java.io.Serializable;

/**
 * A named assertion from which policies are authored, with the category and the subjects
 * (attachTo) it applies to.
 */
public interface IAssertionTemplate extends Serializable {
  String getName();

  String getCategory();

  /**
   * The kind of subject the template may be attached to, as a policy's attachTo.
   */
  String getAttachTo();

  String getDescription();

  IAssertion getAssertion();

  IVersionInfo getVersionInfo();

  void setVersionInfo(IVersionInfo versionInfo);
}
