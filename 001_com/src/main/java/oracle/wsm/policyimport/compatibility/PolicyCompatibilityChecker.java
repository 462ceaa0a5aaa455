/*
 * checkCompatibility picks the ports through ports(), then judges each policy against each port,
 * only recording messages in the result and returning nothing. For each port, the binding's
 * advertised policies from WSDLPolicyUtil are merged into one. That merged policy and the
 * candidate are both reduced to digests over a single namespace list. When no filters are given,
 * namespacesOf supplies that list from the merged policy's leaf assertions.
 */
package oracle.wsm.policyimport.compatibility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;

import oracle.wsm.policy.model.IAssertion;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.AbstractCompositeAssertion;
import oracle.wsm.policy.util.PolicyUtil;
import oracle.wsm.policy.wsdl.util.WSDLPolicyUtil;
import oracle.wsm.wsdl.fragments.EndPointFragment;
import oracle.wsm.wsdl.fragments.IWSDLFragment;
import oracle.wsm.wsdl.fragments.WSDLFragmentUtil;
import oracle.wsm.wsdl.fragments.WSDLUtils;

/**
 * Checks whether policies can be attached to a service. The service is the port the subject
 * names ("namespace#wsdl.endpoint(service/port)"), or every port of the WSDL when the subject names
 * none. A client policy does not fit a service. Where the WSDL advertises policies for a port, a
 * policy fits when one of its alternatives equals one of the advertised alternatives, both taken
 * over the advertised namespaces (or the namespace filters, when given).
 */
public class PolicyCompatibilityChecker {

  public void checkCompatibility(Definition definition, IPolicySubject subject, List<IPolicy> policies,
                                 List<String> namespaceFilters, IPolicyCompatibilityResultInternal result)
    throws CompatibilityCheckException {
    if (definition == null) {
      throw new CompatibilityCheckException("No WSDL to check against");
    }
    List<Port> ports = ports(definition, subject);
    // When WSDLUtils.getWSDLPort returns null for a named endpoint, ports() also returns an empty
    // list, so that case ends here too, with one message and no policy checked.
    if (ports.isEmpty()) {
      result.addIncompatibility("The WSDL has no port for " + (subject == null ? "the subject" : subject.getResourcePattern()));
      return;
    }
    for (IPolicy policy : policies) {
      if (policy == null) {
        continue;
      }
      if (PolicyUtil.isClientPolicy(policy)) {
        result.addIncompatibility("Policy " + policy.getPolicyName() + " is a client policy and cannot be attached to a service.");
        continue;
      }
      // A port without advertised policies accepts every policy. Each port a policy misses adds
      // its own message, so one policy can add several.
      for (Port port : ports) {
        List<IPolicy> advertised = WSDLPolicyUtil.getPoliciesAttachedToWSDLBinding(definition, port);
        if (advertised.isEmpty()) {
          continue;
        }
        // Merging runs left to right: advertised A, B and C become A.merge(B).merge(C).
        IPolicy merged = advertised.get(0);
        for (int i = 1; i < advertised.size(); i++) {
          merged = (IPolicy) merged.merge(advertised.get(i));
        }
        // Both digests use this same list, which keeps them comparable.
        List<String> namespaces = namespaceFilters != null ? namespaceFilters : new ArrayList<String>(namespacesOf(merged));
        // The limit of -1 keeps trailing empty pieces: "x|y|" yields x, y and an empty
        // alternative.
        Set<String> offered = new HashSet<String>(Arrays.asList(merged.getDigest(namespaces, null, true).split("\\|", -1)));
        boolean fits = false;
        // One shared alternative is enough. The loop does not stop early, but that changes no
        // result.
        for (String alternative : policy.getDigest(namespaces, null, true).split("\\|", -1)) {
          fits |= offered.contains(alternative);
        }
        if (!fits) {
          result.addIncompatibility("Policy " + policy.getPolicyName() + " does not match the policies advertised for port " +
                                    port.getName() + ".");
        }
      }
    }
  }

  /**
   * A subject that parses as an endpoint gives that port or none, with no fallback. A subject that
   * throws IllegalArgumentException or parses as another fragment gives every port of every
   * service.
   */
  private static List<Port> ports(Definition definition, IPolicySubject subject) {
    List<Port> ports = new ArrayList<Port>();
    if (subject != null && subject.getResourcePattern() != null) {
      try {
        IWSDLFragment fragment = WSDLFragmentUtil.parse(subject.getResourcePattern());
        if (fragment instanceof EndPointFragment) {
          Port port = WSDLUtils.getWSDLPort(definition, (EndPointFragment) fragment);
          if (port != null) {
            ports.add(port);
          }
          return ports;
        }
      } catch (IllegalArgumentException notAnEndpoint) {
        // the subject names no port: every port counts
      }
    }
    for (Object s : definition.getAllServices().values()) {
      ports.addAll(((Collection<Port>) ((Service) s).getPorts().values()));
    }
    return ports;
  }

  /**
   * Collects leaf namespaces depth-first. The LinkedHashSet drops repeats and keeps first-seen
   * order, and composites count only through their children.
   */
  private static Set<String> namespacesOf(IAssertion a) {
    Set<String> namespaces = new LinkedHashSet<String>();
    if (a instanceof AbstractCompositeAssertion) {
      for (IAssertion child : ((AbstractCompositeAssertion) a).getAssertions()) {
        namespaces.addAll(namespacesOf(child));
      }
    } else if (a != null) {
      namespaces.add(a.getQName().getNamespaceURI());
    }
    return namespaces;
  }
}
