/*
 * Startup entry point that gets a remote policy manager query service and reads its store
 * timestamp once, logging success or failure at FINE level.
 */
package oracle.wsm.policymanager.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.wsm.policymanager.IQueryService;
import oracle.wsm.policymanager.PolicyManagerFactory;

public class PolicyManagerStartup
{
    private static final String CLASSNAME = PolicyManagerStartup.class.getName();
    private static final Logger LOGGER    = Logger.getLogger(CLASSNAME);

    public static void main( String[] args ) {
        try {
          // Get remote query service
          IQueryService querySrvc = PolicyManagerFactory.createQueryService(PolicyManagerFactory.PM_MODE_ENUM.remote, null);
          // Reading the store timestamp seeds the datastore
          querySrvc.getStoreTimestamp();
          LOGGER.fine("Successully Seeded OWSM datastore");
        } catch (Throwable t) {
          // Catching Throwable stops any failure, errors included, from leaving main, and the
          // cause shows only when FINE logging is on.
          LOGGER.log(Level.FINE, "Failed to seed OWSM datastore at startup", t);
        }
    }
}
