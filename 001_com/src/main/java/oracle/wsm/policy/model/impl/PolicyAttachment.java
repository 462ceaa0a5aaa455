/*
 * Holds one policy attachment: its name, the references to the policies it attaches and the
 * subjects they apply to. The getters hand out the live lists, which is how PolicyReader fills
 * them. The setters swap in the given list by reference, and addPolicySubject wraps a resource
 * pattern as a PolicySubject in the current subject list.
 */
package oracle.wsm.policy.model.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.wsm.policy.model.IPolicyAttachment;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;

public class PolicyAttachment implements IPolicyAttachment {
  private String name;
  private List<IPolicyReference> references = new ArrayList<IPolicyReference>();
  private List<IPolicySubject> subjects = new ArrayList<IPolicySubject>();

  public String getAttachmentName() {
    return name;
  }

  public void setAttachmentName(String name) {
    this.name = name;
  }

  public List<IPolicyReference> getPolicyReferences() {
    return references;
  }

  public void setPolicyReferences(List<IPolicyReference> references) {
    this.references = references;
  }

  public List<IPolicySubject> getPolicySubjectsObj() {
    return subjects;
  }

  public void setPolicySubjectsObj(List<IPolicySubject> subjects) {
    this.subjects = subjects;
  }

  public void addPolicySubject(String resourcePattern) {
    subjects.add(new PolicySubject(resourcePattern));
  }

  public String toString() {
    return "PolicyAttachment[" + name + ", " + references + " -> " + subjects + "]";
  }
}
