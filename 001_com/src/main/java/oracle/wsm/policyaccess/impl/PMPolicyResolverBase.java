package oracle.wsm.policyaccess.impl;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.security.jps.internal.api.runtime.ActionExecutor;
import oracle.security.jps.internal.api.runtime.SubjectSecurity;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.impl.PolicyReference;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policymanager.IPolicyAccessService;
import oracle.wsm.policymanager.PolicyManagerFactory;

/** A resolver that asks the policy manager, through its policy access service, in the resolver's mode. */
public abstract class PMPolicyResolverBase implements IPolicyResolver {
  private IPolicyAccessService policyAccessService;

  protected abstract PolicyManagerFactory.PM_MODE_ENUM getResolverMode();

  public void init(Map<String, String> properties) throws PolicyAccessException {
    Map<String, String> joined = PolicyManagerFactory.joinPolicyAccessorConfig(properties);
    // Runtime failures while creating the service become WSM-06141, keeping the cause.
    try {
      policyAccessService = PolicyManagerFactory.createPolicyAccessService(getResolverMode(), joined);
    } catch (RuntimeException e) {
      throw new PolicyAccessException("WSM-06141", e);
    }
  }

  /** The service init created; null before init. */
  protected IPolicyAccessService getPolicyAccessService() {
    return policyAccessService;
  }

  /** An executor that runs actions as the user; the error code is used when there is none. */
  protected ActionExecutor getActionExecutor(final String user, String errorCodeToThrow) throws PolicyAccessException {
    ActionExecutor executor;
    try {
      // Runs privileged, so the executor lookup uses this code's permissions rather than the
      // caller's.
      executor = AccessController.doPrivileged(new PrivilegedExceptionAction<ActionExecutor>() {
        public ActionExecutor run() {
          return SubjectSecurity.getInstance().getActionExecutor(user);
        }
      });
    } catch (PrivilegedActionException e) {
      // A failed lookup and a missing executor both raise the error code the caller gave.
      throw new PolicyAccessException(errorCodeToThrow, e);
    }
    if (executor == null) {
      throw new PolicyAccessException(errorCodeToThrow);
    }
    return executor;
  }

  /** The policy of that name, looked up like any referenced policy. */
  public IPolicy getPolicy(String name, boolean includeConfigs) throws PolicyAccessException {
    List<IPolicyReference> refs = new ArrayList<IPolicyReference>();
    refs.add(new PolicyReference(name));
    // The set may hold policies other than the one asked for, so it is searched by name. The name
    // must not be null.
    IPolicySet set = getPolicies(refs, includeConfigs);
    for (IPolicy p : set.getPolicies()) {
      if (name.equals(p.getPolicyName())) {
        return p;
      }
    }
    // No policy of that name gives WSM-06119 with the name and the resolver mode.
    throw new PolicyAccessException("WSM-06119", name, getResolverMode());
  }
}
