/*
 * Value object for an assertion template: name, category, attachTo, description and assertion are
 * fixed at construction, while the version information is set afterwards.
 */
package oracle.wsm.policy.model.impl;

import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IAssertionTemplate;
import oracle.wsm.policy.model.IVersionInfo;

public class AssertionTemplate implements IAssertionTemplate {
  private final String name;
  private final String category;
  private final String attachTo;
  private final String description;
  private final IAssertion assertion;
  /**
   * The only mutable field; it stays null until setVersionInfo is called.
   */
  private IVersionInfo versionInfo;

  public AssertionTemplate(String name, String category, String attachTo, String description, IAssertion assertion) {
    this.name = name;
    this.category = category;
    this.attachTo = attachTo;
    this.description = description;
    // The assertion is stored as given, not copied, so later changes to it show through
    // getAssertion.
    this.assertion = assertion;
  }

  public String getName() {
    return name;
  }

  public String getCategory() {
    return category;
  }

  public String getAttachTo() {
    return attachTo;
  }

  public String getDescription() {
    return description;
  }

  public IAssertion getAssertion() {
    return assertion;
  }

  public IVersionInfo getVersionInfo() {
    return versionInfo;
  }

  public void setVersionInfo(IVersionInfo versionInfo) {
    this.versionInfo = versionInfo;
  }

  public String toString() {
    // Only name and attachTo appear, e.g. "AssertionTemplate[x, y]"; category and description are
    // left out.
    return "AssertionTemplate[" + name + ", " + attachTo + "]";
  }
}
