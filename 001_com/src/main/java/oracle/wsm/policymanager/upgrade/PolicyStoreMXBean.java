/*
 * Declares the JMX management interface for two repository maintenance operations, upgrade and
 * reset, each returning a string map; the descriptions come from keys in the named resource
 * bundle.
 */
package oracle.wsm.policymanager.upgrade;

import java.util.Map;

import oracle.as.jmx.framework.annotations.Description;
import oracle.as.jmx.framework.annotations.ImmutableInfo;

@Description(resourceBundleBaseName="oracle.wsm.resources.clm.PMUpgradeMessageBundle", resourceKey="POLICY_STORE_MXBEAN_DESCRIPTION_MSG")
@ImmutableInfo("true")
public interface PolicyStoreMXBean {
  @Description(resourceBundleBaseName="oracle.wsm.resources.clm.PMUpgradeMessageBundle", resourceKey="UPGRADE_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG")
  public Map<String, String> upgradeWSMPolicyRepository()
    throws Exception;

  /**
   * In PolicyStoreMXBeanImpl the deletePartition flag chooses between wiping every stored document
   * and removing only seeded ones.
   */
  @Description(resourceBundleBaseName="oracle.wsm.resources.clm.PMUpgradeMessageBundle", resourceKey="RESET_WSM_POLICY_REPOSITORY_DESCRIPTION_MSG")
  public Map<String, String> resetWSMPolicyRepository(boolean deletePartition)
    throws Exception;
}
