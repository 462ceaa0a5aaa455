/*
 * A wsp:Policy whose repository attributes are plain mutable fields next to the inherited list of
 * children. normalize and merge both start from copyAttributes, so their results keep this
 * policy's name, status, digests, version and other attributes, while the children are rebuilt by
 * PolicyAlgebra or concatenated. validate checks the attributes and then walks nested composites,
 * adding every problem to the context instead of stopping at the first. Digests are computed by
 * PolicyAlgebra.
 */
package oracle.wsm.policy.model.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.wsm.policy.constants.PolicyConstants;
import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IVersionInfo;
import oracle.wsm.policy.model.PolicyModelException;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.validation.IValidationContext;
import oracle.wsm.policy.validation.impl.ValidationError;

/**
 * A wsp:Policy: its assertions all apply. The repository attributes are held as fields; any other
 * attribute of the policy element is kept as it was read.
 */
public class Policy extends AbstractCompositeAssertion implements IPolicy {
  private String name;
  private String id;
  private String category;
  private String attachTo;
  private String description;
  /**
   * New policies start enabled.
   */
  private STATUS status = STATUS.enabled;
  private String smartDigest;
  private String oracleSmartDigest;
  private IVersionInfo versionInfo;
  /**
   * -1 marks a count not yet taken, as distinct from a real 0.
   */
  private int subjectCount = -1;
  private final Map<QName, String> otherAttributes = new LinkedHashMap<QName, String>();

  public Policy() {
    super("Policy");
  }

  public Policy(String name) {
    this();
    this.name = name;
  }

  public String getPolicyName() {
    return name;
  }

  public void setPolicyName(String name) {
    this.name = name;
  }

  public String getPolicyId() {
    return id;
  }

  public void setPolicyId(String id) {
    this.id = id;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getAttachTo() {
    return attachTo;
  }

  public void setAttachTo(String attachTo) {
    this.attachTo = attachTo;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public STATUS getStatus() {
    return status;
  }

  public void setStatus(STATUS status) {
    this.status = status;
  }

  public String getSmartDigest() {
    return smartDigest;
  }

  public void setSmartDigest(String digest) {
    this.smartDigest = digest;
  }

  public String getOracleSmartDigest() {
    return oracleSmartDigest;
  }

  public void setOracleSmartDigest(String digest) {
    this.oracleSmartDigest = digest;
  }

  public IVersionInfo getVersionInfo() {
    return versionInfo;
  }

  public void setVersionInfo(IVersionInfo versionInfo) {
    this.versionInfo = versionInfo;
  }

  /** -1 until it was counted. */
  public int getSubjectCount() {
    return subjectCount;
  }

  public void setSubjectCount(int count) {
    this.subjectCount = count;
  }

  /** Attributes of the policy element other than the repository attributes, by name. */
  public Map<QName, String> getOtherAttributes() {
    return otherAttributes;
  }

  /**
   * Copies every attribute field but no assertions; versionInfo is shared by reference, while
   * otherAttributes entries go into the copy's own map, so later edits to one map leave the other
   * alone.
   */
  private Policy copyAttributes() {
    Policy p = new Policy(name);
    p.id = id;
    p.category = category;
    p.attachTo = attachTo;
    p.description = description;
    p.status = status;
    p.smartDigest = smartDigest;
    p.oracleSmartDigest = oracleSmartDigest;
    p.versionInfo = versionInfo;
    p.subjectCount = subjectCount;
    p.otherAttributes.putAll(otherAttributes);
    return p;
  }

  public IAssertion normalize() {
    // Passing the copy as the target gives the normal form this policy's attributes, where the
    // base class would use an empty Policy.
    return PolicyAlgebra.normalize(this, copyAttributes());
  }

  /** This policy's attributes with the assertions of both (a policy's assertions are taken one by one). */
  public IAssertion merge(IAssertion other) {
    Policy merged = copyAttributes();
    // This policy's children come first, then the other's; the child objects themselves are
    // shared, not cloned.
    merged.getAssertions().addAll(getAssertions());
    // A Policy argument is flattened: merging P[A,B] with Q[C] gives a copy of P holding A, B, C,
    // and Q's attributes are dropped. Any other assertion is added whole, and null adds nothing.
    if (other instanceof Policy) {
      merged.getAssertions().addAll(((Policy) other).getAssertions());
    } else if (other != null) {
      merged.addAssertion(other);
    }
    return merged;
  }

  public boolean hasPolicyAlternatives() {
    List<IAssertion> assertions = getAssertions();
    // True only for the normal-form shape: exactly one child, an ExactlyOne, with at least two
    // alternatives. One alternative, or extra top-level children, give false.
    return assertions.size() == 1 && assertions.get(0) instanceof XorCompositeAssertion &&
           ((XorCompositeAssertion) assertions.get(0)).getAssertions().size() > 1;
  }

  public IPolicyReference createRemotePolicyReference(boolean enabled) {
    // Built from the name alone; the id and the other attributes do not go into the reference.
    return new PolicyReference(name, enabled);
  }

  /**
   * A policy needs a name that is a valid repository path, a known category (if any), a valid
   * attachTo (if any), and configuration references with a URI.
   */
  public void validate(IValidationContext context) {
    // The placeholder only labels the errors; a missing name is still reported below.
    String source = name == null ? "<unnamed policy>" : name;
    if (name == null || name.trim().length() == 0) {
      context.addValidationError(new ValidationError(source, "The policy has no name."));
    } else if (name.indexOf('%') >= 0 || name.startsWith("/") || name.endsWith("/") || name.contains("//") ||
               name.trim().length() != name.length()) {
      // Rejected: names with "%", a leading or trailing slash, a doubled slash or surrounding
      // blanks; "oracle/a" passes, "/oracle/a" and "oracle//a" fail.
      context.addValidationError(new ValidationError(source, "The policy name \"" + name + "\" is not a valid path."));
    }
    if (category != null) {
      // The match is case sensitive, so "Security" is reported as unknown while "security" passes.
      boolean known = false;
      for (String c : PolicyConstants.CATEGORIES) {
        known |= c.equals(category);
      }
      if (!known) {
        context.addValidationError(new ValidationError(source, "Unknown category \"" + category + "\"."));
      }
    }
    if (attachTo != null) {
      try {
        // The result is discarded; the call only checks that attachTo parses, and its exception
        // message becomes the error text.
        PolicyUtil.getAttachToCombinations(attachTo);
      } catch (PolicyModelException pme) {
        context.addValidationError(new ValidationError(source, pme.getMessage()));
      }
    }
    validateAssertions(getAssertions(), source, context);
  }

  private static void validateAssertions(List<IAssertion> assertions, String source, IValidationContext context) {
    for (IAssertion a : assertions) {
      // An Oracle assertion with bindings has only its references checked and is not descended
      // into; composites are walked recursively, and other primitives are skipped.
      if (a instanceof SimpleOracleAssertion && ((SimpleOracleAssertion) a).getBindings() != null) {
        for (oracle.wsm.policy.model.IConfigReference ref :
             ((SimpleOracleAssertion) a).getBindings().getConfigReferences()) {
          if (ref.getConfigURI() == null || ref.getConfigURI().trim().length() == 0) {
            context.addValidationError(new ValidationError(source, "Assertion " + a.getQName() +
                                                           " refers to a configuration without a URI."));
          }
        }
      } else if (a instanceof AbstractCompositeAssertion) {
        validateAssertions(((AbstractCompositeAssertion) a).getAssertions(), source, context);
      }
    }
  }

  public String getDigest() {
    // Defaults: all namespaces, no ignored attributes, normalized form.
    return getDigest(null, null, true);
  }

  public String getDigest(List<String> namespaces, List<String> ignoredAttributes, boolean normalize) {
    return PolicyAlgebra.digest(this, namespaces, ignoredAttributes, normalize);
  }

  public String toString() {
    return "Policy[" + name + ", " + status + ", " + getAssertions() + "]";
  }
}
