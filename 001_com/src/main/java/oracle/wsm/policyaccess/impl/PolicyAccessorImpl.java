/*
 * Picks one resolver in the constructor, initializes it with the same properties, and forwards
 * each call to it; the choice is fixed for the object's life.
 */
package oracle.wsm.policyaccess.impl;

import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.classpath.ClasspathPolicyResolver;
import oracle.wsm.policyaccess.impl.file.FilePolicyResolver;
import oracle.wsm.policyaccess.impl.remote.RemotePolicyResolver;

/**
 * Where policy enforcement gets its policies: the resolver named by the property "policy.resolver"
 * ("file", "classpath" or "remote", the default), initialized with the same properties.
 */
public class PolicyAccessorImpl {
  public static final String RESOLVER = "policy.resolver";

  private final IPolicyResolver resolver;

  public PolicyAccessorImpl(Map<String, String> properties) throws PolicyAccessException {
    // A null map, a missing key or any other value selects the remote resolver. Matching is
    // case-sensitive, so "File" also gives remote.
    String kind = properties == null ? null : properties.get(RESOLVER);
    if ("file".equals(kind)) {
      resolver = new FilePolicyResolver();
    } else if ("classpath".equals(kind)) {
      resolver = new ClasspathPolicyResolver();
    } else {
      resolver = new RemotePolicyResolver();
    }
    // The whole map, resolver key included, reaches init. If init throws, the exception leaves the
    // constructor and no accessor is created.
    resolver.init(properties);
  }

  public IPolicy getPolicy(String name, boolean includeConfigs) throws PolicyAccessException {
    return resolver.getPolicy(name, includeConfigs);
  }

  public IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjPolRefsMap,
                                boolean synchronizeAttachmentEntries, boolean includeConfigs) throws PolicyAccessException {
    return resolver.getPolicies(polSubjPolRefsMap, synchronizeAttachmentEntries, includeConfigs);
  }

  public Date getStoreTimestamp() {
    return resolver.getStoreTimestamp();
  }
}
