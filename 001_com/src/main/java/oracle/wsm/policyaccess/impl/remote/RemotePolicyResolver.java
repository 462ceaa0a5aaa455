package oracle.wsm.policyaccess.impl.remote;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.jps.internal.api.runtime.ActionExecutor;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.PMPolicyResolverBase;
import oracle.wsm.policyaccess.impl.cache.IPolicyCache;
import oracle.wsm.policyaccess.impl.cache.PolicyCacheException;
import oracle.wsm.policyaccess.impl.cache.PolicyCacheImpl;
import oracle.wsm.policyaccess.logging.PAPMessageLogger;
import oracle.wsm.policymanager.IPolicyAccessService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerFactory;
import oracle.wsm.policymanager.PolicyManagerUtil;

/**
 * Policy resolver that fetches policies from the remote policy access
 * service through a policy cache.
 */
public class RemotePolicyResolver extends PMPolicyResolverBase {

    /**
     * CLASSNAME names the base class, so entering and exiting traces and the TRACE logger show
     * PMPolicyResolverBase, not this class.
     */
    final static private  String CLASSNAME = PMPolicyResolverBase.class.getName();

    final static private Logger TRACE = Logger.getLogger(RemotePolicyResolver.CLASSNAME);


    private IPolicyCache policyCache = null;

    @Override
    protected PolicyManagerFactory.PM_MODE_ENUM getResolverMode() {
        return PolicyManagerFactory.PM_MODE_ENUM.remote;
    }

    public RemotePolicyResolver() {
      super();
    }

    /**
     * This method is called by the PolicyResolverImpl or the deriving resolver to 
     * initialize the implemented resolver.
     * @param properties Map containing the required properties
     * @throws PolicyAccessException error during initialization.
     */
    @Override
    public void init(Map<String, String> properties) throws PolicyAccessException {
        if (TRACE.isLoggable(Level.FINEST)) {
            TRACE.finest("Inside init of policy resolver");
        }
        try {
            super.init(properties);
            IPolicyAccessService pas = getPolicyAccessService();
            if (TRACE.isLoggable(Level.FINEST)) {
                TRACE.finest("Creating policy cache");
            }
            // The cache is created only after super.init, because it needs the access service the
            // base class sets up.
            policyCache = new PolicyCacheImpl(pas);
            if (TRACE.isLoggable(Level.FINEST)) {
                TRACE.finest("Created cache");
            }
        } catch (PolicyAccessException pae) {
            if (TRACE.isLoggable(Level.FINEST)) {
                TRACE.finest("Error in creating cache");
            }            
            PAPMessageLogger.severeErrorInitializingPolResolver(pae);      
            // The error is logged and then rethrown, so policyCache stays null and later calls
            // fail.
            throw pae;
        }
    }

    /**
     * Returns a policy set containing all attached policies for all applicable
     * subjects.
     *
     * @param polSubjPolRefsMap Map of policy subjects and corresponding policy
     *     references. The list of policy references are pre-sorted in ascending
     *     order of priority. The policy set returned will contain policies
     *     in the same order.
     * @param synchronizeAttachmentEntries true = update the attachment entries
     * @param includeConfigs true = policy configurations are fetched along with 
     *    policies. 
     * @return A policy set that contains all the attached policies.
     *
     * @throws PolicyAccessException
     */
    @Override
    public IPolicySet getPolicies(final Map<IPolicySubject,List<IPolicyReference>> polSubjPolRefsMap, 
                                  final boolean synchronizeAttachmentEntries,
                                  final boolean includeConfigs) throws PolicyAccessException    {                                    
                                      
        IPolicySet set; 
    
        try {
            TRACE.entering(CLASSNAME, "getPolicies");
            if (TRACE.isLoggable(Level.FINEST)) {
                TRACE.finest(" entering the get policies of remote policy resolver: " + 
                             polSubjPolRefsMap + "*****   " + synchronizeAttachmentEntries);
                TRACE.finest("policyCache: " + policyCache);
            }
            
            // Without the system-user setting the cache is called under the caller's own identity.
            if (!PolicyManagerUtil.isUseOraSystemUser()) {
                return policyCache.getPolicies(polSubjPolRefsMap,
                                               synchronizeAttachmentEntries,
                                               includeConfigs);
            }

            // Execute the privileged action
            ActionExecutor executor = 
                                   getActionExecutor("OracleSystemUser", "WSM-06122");
            try
            {
                // The cache call runs as OracleSystemUser through the JPS ActionExecutor.
                set = executor.execute(new PrivilegedExceptionAction<IPolicySet>()
                {
                    public IPolicySet run() throws PolicyManagerException, 
                                                   PolicyCacheException {
                        return policyCache.getPolicies(polSubjPolRefsMap,
                                                       synchronizeAttachmentEntries,
                                                       includeConfigs);
                    }
                });
            }
            catch (PrivilegedActionException e)
            {
                // The checked cause is unwrapped so that WSM-06122 wraps the cache error itself.
                throw new PolicyAccessException("WSM-06122", e.getCause());
            }
        }
        // Dont catch Oracle Config Exceptions. These are the ones thrown by WSM.
        // Let these bubble up. Catch only specific exceptions.
        catch (PolicyManagerException e) {
            PAPMessageLogger.severeFetchingPolicyError( e);
            throw new PolicyAccessException("WSM-06122", e);
        }
        catch (PolicyCacheException pce) {
            PAPMessageLogger.severeFetchingPolicyError( pce);
            throw new PolicyAccessException("WSM-06122", pce);
        }
        finally {
            TRACE.exiting(CLASSNAME, "getPolicies");
        }

        return set;
    }
    
  /**
   * Returns a policy set containing all the listed policy for all applicable
   * subjects.
   *
   * @param polRefs List of policy refs to fetch. It is assumed that the
   * the list is already sorted in ascending order (by priority). The policy
   * set will contain policies in the same order
   * @param includeConfigs true = policy configurations are fetched
   *      along with policies.
   * @return A policy set that contains all the attached policies.
   *
   * @throws PolicyAccessException
   */
    @Override
    public IPolicySet getPolicies(final List<IPolicyReference> polRefs, 
                                  final boolean includeConfigs) 
                                     throws PolicyAccessException {                                         
        IPolicySet set;
    
        try {
            TRACE.entering(CLASSNAME, "getPolicies");
            
            if (!PolicyManagerUtil.isUseOraSystemUser()) {
                return policyCache.getPoliciesByPolicyReferencesMap(polRefs, includeConfigs);
            }

            // Execute the privileged action
            ActionExecutor executor = 
                                   getActionExecutor("OracleSystemUser", "WSM-06122");
            try
            {
                set = executor.execute(new PrivilegedExceptionAction<IPolicySet>()
                {
                    public IPolicySet run() throws PolicyManagerException, PolicyCacheException {
                        return policyCache.getPoliciesByPolicyReferencesMap(polRefs, includeConfigs);
                    }
                });
            }
            catch (PrivilegedActionException e)
            {
                throw new PolicyAccessException("WSM-06122", e.getCause());
            }
        }
        // Dont catch Oracle Config Exceptions. These are the ones thrown by WSM.
        // Let these bubble up. Catch only specific exceptions.
        catch (PolicyManagerException e) {
            PAPMessageLogger.severeFetchingPolicyError( e);
            throw new PolicyAccessException("WSM-06122", e);
        }
        catch (PolicyCacheException pce) {
            PAPMessageLogger.severeFetchingPolicyError( pce);
            throw new PolicyAccessException("WSM-06122", pce);
        }
        finally {
            TRACE.exiting(CLASSNAME, "getPolicies");
        }

        return set;                                             
    }

    /**
     * Get the store timestamp.
     *
     * @return timestamp Store timestamp.
     **/
    @Override
    public Date getStoreTimestamp() {
        Date storeTimestamp = null;
        try {
            TRACE.entering(CLASSNAME, "getStoreTimestamp");
            // On a cache failure the current time is returned, so callers always receive a
            // timestamp.
            storeTimestamp = policyCache.getStoreTimestamp();
            return storeTimestamp;
        }
        catch (PolicyCacheException e) {
            PAPMessageLogger.warningErrorRetrievingStoreTimestamp(e);
            return new Date();
        }
        finally {
            TRACE.exiting(CLASSNAME, "getStoreTimestamp");
        }
    }

   /**
     * Remove all attachment entries for the specified policy subjects.
     * @param policySubject List of policy subject for which to remove the entry
     * @throws PolicyAccessException if an exception occurs.
     */
    @Override
    public void removeAttachmentEntries(final List<IPolicySubject> policySubject)
                         throws PolicyAccessException {
        TRACE.entering(CLASSNAME, "removeAttachmentEntries");
        try {
            // Execute the privileged action
            if (PolicyManagerUtil.isUseOraSystemUser()) {
                ActionExecutor executor = 
                                   getActionExecutor("OracleSystemUser", "WSM-06146");
                try
                {
                    executor.execute(new PrivilegedExceptionAction<Object>()
                    {
                        public Object run() throws PolicyManagerException {
                                    // The same deletion runs here as OracleSystemUser; in the else
                                    // branch it runs under the caller's identity.
                                    getPolicyAccessService().
                                         deleteAttachmentEntries(policySubject);
                            return null;
                        }
                    });
                }
                catch (PrivilegedActionException e)
                {
                    throw new PolicyAccessException("WSM-06146", e.getCause());
                }
            }
            else {
                    getPolicyAccessService().
                          deleteAttachmentEntries(policySubject);
            }
        }
        // Dont catch Oracle Config Exceptions. These are the ones thrown by WSM.
        // Let these bubble up. Catch only specific exceptions.
        catch (PolicyManagerException e) {
            PAPMessageLogger.infoDeletingAttachmentEntries(e);
            throw new PolicyAccessException("WSM-06146", e);
        }
        finally {
            TRACE.exiting(CLASSNAME, "removeAttachmentEntries");
        }
    }
  
}
