/*
 * Matches each enabled reference to a policy by comparing its URI with policy names and reports
 * references that match none; then the first enabled, categorized policy claims its category and
 * every later, different policy of that category is reported.
 */
package oracle.wsm.policy.validation.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.validation.IValidationError;
import oracle.wsm.policy.validation.impl.ValidationError;

/**
 * Checks the policies attached to one subject: every reference must name an existing policy, and
 * of each category at most one enabled, referenced policy may apply.
 */
public class PolicySubjectValidatorUtil {

  public static List<IValidationError> validate(IPolicySubject subject, List<IPolicyReference> references,
                                                 List<IPolicy> policies) {
    List<IValidationError> errors = new ArrayList<IValidationError>();
    String source = subject == null ? "<no subject>" : subject.getResourcePattern();
    Map<String, IPolicy> byName = new HashMap<String, IPolicy>();
    if (policies != null) {
      for (IPolicy p : policies) {
        if (p != null) {
          // A later policy with the same name replaces an earlier one.
          byName.put(p.getPolicyName(), p);
        }
      }
    }
    Map<String, String> categoryUser = new HashMap<String, String>();
    if (references != null) {
      for (IPolicyReference ref : references) {
        // Disabled references are skipped before lookup, so a disabled reference to a missing
        // policy is not reported.
        if (ref == null || !ref.isEnabled()) {
          continue;
        }
        IPolicy policy = byName.get(ref.getPolicyURI());
        if (policy == null) {
          errors.add(new ValidationError(source, "The referenced policy " + ref.getPolicyURI() + " does not exist."));
          continue;
        }
        if (policy.getStatus() == IPolicy.STATUS.disabled || policy.getCategory() == null) {
          continue;
        }
        String other = categoryUser.get(policy.getCategory());
        // The first claimer keeps the category: with A, B and C in one category, the errors name A
        // and B, then A and C; referencing A twice is no conflict.
        if (other != null && !other.equals(policy.getPolicyName())) {
          errors.add(new ValidationError(source, "The policies " + other + " and " + policy.getPolicyName() +
                                         " both apply to category " + policy.getCategory() + "."));
        } else {
          categoryUser.put(policy.getCategory(), policy.getPolicyName());
        }
      }
    }
    return errors;
  }
}
