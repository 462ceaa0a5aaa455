package oracle.wsm.policymanager;

import java.util.HashMap;
import java.util.Map;

import oracle.wsm.common.config.WsmConfig;
import oracle.wsm.mds.MDSConfig;
import oracle.wsm.policymanager.impl.PolicyAccessService;
import oracle.wsm.policymanager.impl.PolicyService;
import oracle.wsm.policymanager.impl.QueryService;
import oracle.wsm.policymanager.impl.UpdateService;

/**
 * Creates the policy manager services. In remote mode they work on the policy manager's
 * repository, the one configured for the application (the folder of wsm.repository.path). In
 * local mode the properties may name another repository: mds.persistence.type "file" with
 * mds.home, or "db" with mds.jdbc.url, mds.user and mds.password; mds.partition for both. Without
 * them local mode uses the application's repository as well.
 */
public class PolicyManagerFactory {

  public enum PM_MODE_ENUM { local, remote }

  public static final String PERSISTENCE_TYPE = "mds.persistence.type";
  public static final String MDS_HOME = "mds.home";
  public static final String MDS_PARTITION = "mds.partition";
  public static final String MDS_JDBC_URL = "mds.jdbc.url";
  public static final String MDS_USER = "mds.user";
  public static final String MDS_PASSWORD = "mds.password";

  /**
   * Null unless local mode names a persistence type, and null means the application's repository.
   * Any other property may be absent and is then passed on as null.
   */
  private static MDSConfig config(PM_MODE_ENUM mode, Map<String, String> properties) {
    if (mode != PM_MODE_ENUM.local || properties == null || properties.get(PERSISTENCE_TYPE) == null) {
      return null;
    }
    return new MDSConfig(properties.get(PERSISTENCE_TYPE), properties.get(MDS_HOME), properties.get(MDS_USER),
                         properties.get(MDS_PASSWORD), properties.get(MDS_JDBC_URL), properties.get(MDS_PARTITION));
  }

  public static IQueryService createQueryService(PM_MODE_ENUM mode, Map<String, String> properties) {
    MDSConfig config = config(mode, properties);
    return config == null ? new QueryService() : new QueryService(config);
  }

  public static IUpdateService createUpdateService(PM_MODE_ENUM mode, Map<String, String> properties) {
    MDSConfig config = config(mode, properties);
    return config == null ? new UpdateService() : new UpdateService(config);
  }

  public static IPolicyService createPolicyService(PM_MODE_ENUM mode, Map<String, String> properties) {
    MDSConfig config = config(mode, properties);
    return config == null ? new PolicyService() : new PolicyService(config);
  }

  public static IPolicyAccessService createPolicyAccessService(PM_MODE_ENUM mode, Map<String, String> properties) {
    // Takes the config even when null, since PolicyAccessService builds its query and update
    // services from it on every call.
    return new PolicyAccessService(config(mode, properties));
  }

  /** The policy-accessor section of the WSM configuration, overridden by the given properties. */
  public static Map<String, String> joinPolicyAccessorConfig(Map<String, String> properties) {
    // Copies the section, so the overrides never write into the map WsmConfig returned.
    Map<String, String> joined = new HashMap<String, String>(WsmConfig.getProperties("policy-accessor"));
    // Null properties: the section alone.
    if (properties != null) {
      joined.putAll(properties);
    }
    return joined;
  }
}
