/*
 * Caches web service policies and the policy store timestamp in one named Java Object Cache
 * region. Lookups are served from that region only when every requested reference is found there;
 * otherwise the full set is fetched from the policy access service and written back. The
 * constructor reads the size and tolerance settings, defines the region, then starts two daemon
 * threads. One thread drains queued subject-to-reference maps so the service can update
 * back-tracing entries; the other compares the cached timestamp with the service's and reloads
 * every cached policy when they differ. The region is shared by both threads and by request
 * callers, and writes to it go through one synchronized method.
 */
package oracle.wsm.policyaccess.impl.cache;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ias.cache.Attributes;
import oracle.ias.cache.CacheAccess;
import oracle.ias.cache.CacheException;
import oracle.ias.cache.CacheFullException;
import oracle.ias.cache.CacheNotAvailableException;
import oracle.ias.cache.RegionNotFoundException;
import oracle.security.jps.internal.api.runtime.ActionExecutor;
import oracle.security.jps.internal.api.runtime.SubjectSecurity;
import oracle.wsm.common.config.WsmConfig;
import oracle.wsm.policy.model.IPolicy;
import oracle.wsm.policy.model.IPolicyReference;
import oracle.wsm.policy.model.IPolicySet;
import oracle.wsm.policy.model.IPolicySubject;
import oracle.wsm.policy.model.impl.PolicyReference;
import oracle.wsm.policy.model.impl.PolicySet;
import oracle.wsm.policyaccess.PolicyAccessException;
import oracle.wsm.policyaccess.impl.PolicyAccessorImpl;
import oracle.wsm.policyaccess.logging.PAPMessageLogger;
import oracle.wsm.policymanager.IPolicyAccessService;
import oracle.wsm.policymanager.PolicyManagerException;
import oracle.wsm.policymanager.PolicyManagerUtil;

/**
 * Every operation opens its own CacheAccess on the policy region and closes it in a finally block,
 * so no handle is kept between calls.
 */
public class PolicyCacheImpl implements IPolicyCache
{
  /**
   * The logger and the entering/exiting traces use PolicyAccessorImpl's class name, so this class
   * logs under that logger rather than its own.
   */
  private static final String CLASSNAME = PolicyAccessorImpl.class.getName();
  private static final Logger TRACE = Logger.getLogger(CLASSNAME);

  private IPolicyAccessService pas = null;
  /**
   * Also passed to both background threads as their sleep interval, so a configured
   * cache.tolerance is read as milliseconds.
   */
  private long cacheTolerance = 60000;                        // 1 minute is the default cache tolerance
  /**
   * Always recomputed in the constructor from the configured tolerance; for example, a tolerance
   * of 30000 gives 60000. It becomes the time-to-live attribute of every policy entry and of the
   * timestamp entry.
   */
  private long timeToLive = cacheTolerance * 2;               // Times 2 the default cache tolerance
  /**
   * Applied only when the region is first defined; if the region already exists, the overflow
   * check uses that region's own max count instead.
   */
  private int maxPoliciesInCache = 200;                       // 200 is the default maximum number of Policies that can be cached
  private BackTracingSynchronizationThread btThread = new BackTracingSynchronizationThread();
  private PolicyCacheRefreshThread pcrThread = new PolicyCacheRefreshThread();
  private static final String POL_CACHE_REGION = "oracle.wsm.policyaccess.policycache";
  /**
   * This key shares the region with the policy entries, so the refresh thread must skip it when it
   * turns cached names into references.
   */
  private static final String STORE_TIME_STAMP = "store-timestamp";
  private static final String CACHE_TOLERANCE = "cache.tolerance";
  private static final String CACHE_SIZE = "cache.size";
  /**
   * Identity under which service calls run when PolicyManagerUtil.isUseOraSystemUser() is true.
   */
  private static final String ORACLE_SYSTEM_USER = "OracleSystemUser";
  
  public PolicyCacheImpl(IPolicyAccessService policyAccessService)
  {
    // Missing keys leave the field defaults in place; a value that fails to parse is logged at
    // fine level, and the default is kept as well.
    Map<String, String> cacheConfig = WsmConfig.getProperties("policy-cache");
    TRACE.fine("Cache configuration:" + cacheConfig);
    String cacheToleranceStr = cacheConfig.get(CACHE_TOLERANCE);
    if (null != cacheToleranceStr)
    {
      try
      {
        cacheTolerance = Long.parseLong(cacheToleranceStr);
      }
      catch (NumberFormatException nfe)
      {
        TRACE.fine("Could not reach policy cache configuratin from " +
                   "policy-accessor-config.xml:" + nfe);
      }
    }
    // Time to live is kept larger than the cache tolerance, at (cacheTolerance * 2)
    timeToLive = cacheTolerance * 2;
    String cacheSizeStr = cacheConfig.get(CACHE_SIZE);
    if (null != cacheSizeStr)
    {
      try
      {
        maxPoliciesInCache = Integer.parseInt(cacheSizeStr);
      }
      catch (NumberFormatException nfe)
      {
        TRACE.fine("Could not read policy cache configuratin from " +
                   "policy-accessor-config.xml:" + nfe);
      }
    }
    
    // The region is set up and pas assigned before either thread starts, because the refresh
    // thread opens the region and reads pas on its first pass.
    initCache();
    pas = policyAccessService;
    
    // Start Thread
    btThread.init(policyAccessService, cacheTolerance);
    // init must run before start so the thread's service and interval are set before run reads
    // them; daemon status keeps these loops from holding the JVM open.
    btThread.setDaemon(true);
    btThread.start();
    
    pcrThread.init(policyAccessService, cacheTolerance);
    pcrThread.setDaemon(true);
    pcrThread.start();
  }

  
  /**
   * Opens the region to confirm it exists and defines it with the configured max count only when
   * it is missing. A CacheException is logged as severe and not rethrown, so construction
   * continues and later calls report cache trouble as PolicyCacheException. When the region is
   * newly defined, cacc stays null and nothing is closed.
   */
  private void initCache()
  {
    CacheAccess cacc = null;
    try
    {
      Attributes attr = new Attributes();
      attr.setMaxCount(maxPoliciesInCache);
      try
      {
        cacc = CacheAccess.getAccess(POL_CACHE_REGION, true);
      }
      catch (RegionNotFoundException rnfe)
      {
        // Region does not exist yet, define it
        CacheAccess.defineRegion(POL_CACHE_REGION, attr);
      }
    }
    catch (CacheException cae)
    {
      PAPMessageLogger.severeCouldNotInitializePolicyCache(cae);
    }
    finally
    {
      if (null != cacc)
      {
        cacc.close();        
      }
    }
  }

  /**
   * Returns the cached store timestamp when present. On a miss it asks the service, stores a
   * non-null result and resets the entry's time-to-live, so after expiry the next call goes back
   * to the service. An unavailable cache becomes WSM-06152, and any other cache error becomes
   * WSM-06153.
   */
  public Date getStoreTimestamp() throws PolicyCacheException
  {
    CacheAccess cacc = null;
    try
    {
      cacc = CacheAccess.getAccess(POL_CACHE_REGION);
      if (cacc.isPresent(STORE_TIME_STAMP))
      {
        // Get store timestamp from the cache, if present
        return (Date)cacc.get(STORE_TIME_STAMP);
      }

      
      Attributes attr = new Attributes();
      attr.setTimeToLive(timeToLive);
      Date storeTimeStamp = pas.getStoreTimestamp();
      TRACE.finest("Could not find Store Timestamp in Policy Cache. Finished " +
                   "Retrieving store timestamp from WSM Policy Manager");
      if (null != storeTimeStamp)
      {
        TRACE.log(Level.FINEST ,"Adding timestamp {0} to Java Object Cache", new Object[]{storeTimeStamp});
        cacc.replace(STORE_TIME_STAMP, storeTimeStamp);
      }
      // Attributes are reset after the replace so the time-to-live covers the value just stored.
      cacc.resetAttributes(STORE_TIME_STAMP, attr);
      return storeTimeStamp;
    }
    catch (CacheNotAvailableException cnae)
    {
      TRACE.finest("Cache not available:" + cnae);
      PAPMessageLogger.severeCacheNotAvailable(cnae);
      throw new PolicyCacheException("WSM-06152", cnae);
    }
    catch (CacheException ce)
    {
      TRACE.finest("Cache not available:" + ce);
      PAPMessageLogger.severeCouldNotAccessPolicyCache(ce);
      throw new PolicyCacheException("WSM-06153", ce);
    }
    finally
    {
      if (cacc != null)
        cacc.close();
    }
  }
  
  /**
   * Flattens the references of all subjects into one list and takes one of three paths. With no
   * references it returns an empty set stamped with the store timestamp. If every reference is
   * cached, it builds the set from the cache. Otherwise it loads the whole set from the service
   * and re-caches it. For example, subjects holding 2 and 1 references give 3; if only 2 are
   * cached, the service is used.
   */
  public IPolicySet getPolicies(Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap,
                                boolean synchronizeAttachmentEntries, boolean includeConfigs) throws 
                                PolicyManagerException, PolicyCacheException
  {    
    TRACE.entering(CLASSNAME, "getPolicies");
    if (TRACE.isLoggable(Level.FINEST))
    {
      TRACE.finest("synchronizeAttachmentEntries: "+synchronizeAttachmentEntries);
      TRACE.finest("includeConfigs: "+includeConfigs);
    }
        
    // The map must be non-null, and a null list value makes addAll throw a NullPointerException.
    Collection<List<IPolicyReference>> listOfPolRefList = polSubjectPolRefMap.values();
    List<IPolicyReference> globalListOfPolRefs = new ArrayList<IPolicyReference>();
    for (List<IPolicyReference> polRefs:listOfPolRefList)
    {
      globalListOfPolRefs.addAll(polRefs);
    }
    boolean nonEmptyPolRefs = (globalListOfPolRefs.size() > 0);
    IPolicySet ps = null;
    
    if (!nonEmptyPolRefs)
    {
      TRACE.fine("Policy Subject does not contain policy references");
      if (synchronizeAttachmentEntries)
      {
        if (TRACE.isLoggable(Level.FINEST))
        {
          TRACE.finest("Before updating BTE");
          TRACE.finest("polSubjectPolRefMap *****  "+polSubjectPolRefMap);
        }
        TRACE.fine("Policy Subject does not contain policy references but " +
                   "requires synchronization of back tracing entries for usage analysis");
        // Only queues the work; the back-tracing thread makes the service call on its next cycle,
        // so this returns without waiting.
        updateBackTracingEntries(polSubjectPolRefMap, includeConfigs);
        if (TRACE.isLoggable(Level.FINEST))
        {
          TRACE.finest("After updating BTE");
        }
      }
      Date timestamp = getStoreTimestamp();
      PolicySet policySet = new PolicySet();
      policySet.setTimestamp(timestamp);
      ps = policySet;
    }
    else if (nonEmptyPolRefs)
    {
      TRACE.fine("Policy Subject contains policy references - will try to fetch from cache if not from WSM Policy Manager");
      boolean fetchFromPM = false;
      try
      {
        // A PolicyCacheException raised here or by getStoreTimestamp inside this block is not
        // passed to the caller; it switches to the service path instead.
        Map<IPolicyReference, IPolicy> polMap = getPoliciesFromCache(globalListOfPolRefs);
        
        if (TRACE.isLoggable(Level.FINEST))
        {
          TRACE.finest("polMap.size(): "+polMap.size());
          TRACE.finest("globalListOfPolRefs.size: "+globalListOfPolRefs.size());
        }
        
        // Misses are found by comparing sizes. The same reference object listed under two subjects
        // becomes a single map key, so the sizes differ and the service path is taken even when
        // the cache holds it.
        if (polMap.size() == globalListOfPolRefs.size())
        {
          TRACE.fine("Policy Subject contains policy references - all Policies found from Policy Cache");
          if (synchronizeAttachmentEntries)
          {
            if (TRACE.isLoggable(Level.FINEST))
            {
              TRACE.finest("Before updating BTE");
              TRACE.finest("Policy Subject contains policy references and requires " +
                           "synchronization of back tracing entries for usage analysis");
            }
            updateBackTracingEntries(polSubjectPolRefMap, includeConfigs);
            if (TRACE.isLoggable(Level.FINEST))
            {
              TRACE.finest("After updating BTE");
            }
          }
          Date timestamp = getStoreTimestamp();
          PolicySet policySet = new PolicySet();
          policySet.setTimestamp(timestamp);
          for (Map.Entry<IPolicyReference, IPolicy> entry: polMap.entrySet())
          {
            // Each cached policy is added under the URI of the reference that found it.
            policySet.addPolicy(entry.getValue(), entry.getKey().getPolicyURI());
          }
          ps = policySet;
        }
        else
        {
          TRACE.fine("Policy Subject contains policy references - could NOT find all policies from Policy Cache");
          fetchFromPM = true;
        }
      }
      catch (PolicyCacheException pce)
      {
        TRACE.fine("Cannot retreive from Policy Cache, will try fetching from WSM Policy Manager:" + pce);
        fetchFromPM = true;
      }
      if (fetchFromPM)
      {
        TRACE.fine("Retrieving Policies from WSM Policy Manager for : " + polSubjectPolRefMap);
        // On this path synchronizeAttachmentEntries goes straight to the service, so nothing is
        // queued for the back-tracing thread. Any failure while writing the results to the cache
        // propagates as PolicyCacheException.
        IPolicySet policySet = pas.getPolicies(polSubjectPolRefMap, synchronizeAttachmentEntries,
                                               includeConfigs);
        Date storeTimestamp = pas.getStoreTimestamp();
        TRACE.fine("Successfully Retrieved Policies from WSM Policy Manager :" + policySet.getPolicies());
        updatePoliciesInCacheAndTimeStamp(policySet.getPolicies(), storeTimestamp);
        TRACE.fine("Updated Policies in Policy Cache with latest from WSM Policy Manager");
        ps = policySet;
      }      
    }
    if (TRACE.isLoggable(Level.FINEST))
    {
      TRACE.finest(" exiting getPolicies with policyset"+ps);
    }
    TRACE.exiting(CLASSNAME, "getPolicies");
    return ps;
  }

  /**
   * Same cache-then-service logic as getPolicies for a flat reference list, without back-tracing;
   * a null or empty list yields an empty set carrying the store timestamp.
   */
  public IPolicySet getPoliciesByPolicyReferencesMap(List<IPolicyReference> polRefs, boolean includeConfigs) throws
                                                     PolicyManagerException, PolicyCacheException
  {
    TRACE.entering(CLASSNAME, "getPoliciesByPolicyReferencesMap");
    boolean nonEmptyPolRefs = (null != polRefs && polRefs.size() > 0);
    IPolicySet ps = null;
    if (TRACE.isLoggable(Level.FINEST))
    {
      TRACE.finest("nonEmptyPolRefs: "+nonEmptyPolRefs);
    }
    if (!nonEmptyPolRefs)
    {
      TRACE.fine("Does not contain policy references");
      Date timestamp = getStoreTimestamp();
      PolicySet policySet = new PolicySet();
      policySet.setTimestamp(timestamp);
      ps = policySet;
    }
    else if (nonEmptyPolRefs)
    {
      TRACE.fine("Contains policy references - need to fetch from Policy Cache or from WSM Policy Manager");
      boolean fetchFromPM = false;
      
      try
      {
        Map<IPolicyReference, IPolicy> polMap = getPoliciesFromCache(polRefs);
        if (polMap.size() == polRefs.size())
        {
          TRACE.fine("Policy Subject contains policy references - all Policies found from Policy Cache");
          Date timestamp = getStoreTimestamp();
          PolicySet policySet = new PolicySet();
          policySet.setTimestamp(timestamp);
          for (Map.Entry<IPolicyReference, IPolicy> entry: polMap.entrySet())
          {
            policySet.addPolicy(entry.getValue(), entry.getKey().getPolicyURI());
          }
          ps = policySet;
        }
        else
        {
          TRACE.fine("Could not find all Policies in Policy Cache");
          fetchFromPM = true;
        }
      }
      catch (PolicyCacheException pce)
      {
        TRACE.fine("Could not find Policies in Cache:"+pce);
        fetchFromPM = true;
      }
      if (TRACE.isLoggable(Level.FINEST))
      {
        TRACE.finest("fetchFromPM in JSE api: "+fetchFromPM);
      }
      if (fetchFromPM)
      {
        TRACE.fine("Retrieving Policies from WSM Policy Manager");
        IPolicySet policySet = pas.getPoliciesByPolicyReferencesMap(polRefs, includeConfigs);
        Date storeTimestamp = pas.getStoreTimestamp();
        TRACE.fine("Successfully Retrieved Policies from WSM Policy Manager");
        updatePoliciesInCacheAndTimeStamp(policySet.getPolicies(), storeTimestamp);
        TRACE.fine("Updated Policies in Policy Cache with latest from WSM Policy Manager");
        ps = policySet;
      }
    }
    TRACE.exiting(CLASSNAME, "getPoliciesByPolicyReferencesMap");
    return ps;
  }
  
  
  /**
   * Synchronized so request threads and the refresh thread cannot interleave the overflow check,
   * removals and puts on the region.
   */
  private synchronized void updatePoliciesInCacheAndTimeStamp(List<IPolicy> policies, Date storeTimeStamp) throws
                                                                                       PolicyCacheException
  {
    TRACE.entering(CLASSNAME, "updatePoliciesInCacheAndTimeStamp");
    CacheAccess cacc = null;
    Attributes attr = new Attributes();
    try
    {
      cacc = CacheAccess.getAccess(POL_CACHE_REGION);
      // Cache is done by policy: the key for each policy is its name, and the
      // stored object is the actual IPolicy object. Policies and the store
      // timestamp expire after the time to live, which is larger than the
      // cache tolerance, so the refresh thread can compare the stored timestamp
      // with the one from the PAS and recache the policies when it changes.
      if (cacc.getAttributes().getMaxCount() < (cacc.getCount() + policies.size()))
      {
        // Cache would overflow; clear it
        Object[] names = cacc.listNames();
        // The names include the timestamp key, so after a clear the timestamp is restored only if
        // storeTimeStamp is non-null; otherwise the next getStoreTimestamp call goes to the
        // service.
        cacc.destroy(names);
      }
      // One Attributes object supplies the same time-to-live to every policy put and to the
      // timestamp entry.
      attr.setTimeToLive(timeToLive);
      for (IPolicy pol:policies)
      {
        if (null != pol)
        {
          // Entries are keyed by policy name, and a null policy in the list is skipped.
          String uri = pol.getPolicyName();
                // Destroy existing Policy in cache 
		if (cacc.isPresent(uri))
		{
		   // The old entry is removed first, so the put below always meets an absent key and
		   // stores the object with fresh attributes.
		   cacc.destroy(uri);		   
		}
          TRACE.log(Level.FINEST, "Adding Policy {0} to Java Object Cache with attributes {1}, actual Policy is {2}",
                    new Object[]{uri, attr, pol});
          cacc.put(uri, attr, pol);
        }
      }
      // A null timestamp leaves any cached timestamp untouched.
      if (null != storeTimeStamp)
      {
        TRACE.log(Level.FINEST ,"Adding timestamp {0} to Java Object Cache", new Object[]{storeTimeStamp});
        // Keep track of the opaque time stamp coming from PAS.
        cacc.replace(STORE_TIME_STAMP, storeTimeStamp);
        cacc.resetAttributes(STORE_TIME_STAMP, attr);
      }
      TRACE.exiting(CLASSNAME, "updatePoliciesInCacheAndTimeStamp");
    }
    catch (CacheFullException cfe)
    {
      PAPMessageLogger.severeErrorRetrievingPols(cfe);
      TRACE.fine("Cache Full Exception:" + cfe);
      throw new PolicyCacheException("WSM-06151", cfe);
    }
    catch (CacheNotAvailableException cnae)
    {
      PAPMessageLogger.severeCacheNotAvailable(cnae);
      TRACE.fine("Cache Not Available:" + cnae);
      throw new PolicyCacheException("WSM-06152", cnae);
    }
    catch (CacheException ce)
    {
      PAPMessageLogger.severeErrorRetrievingPols(ce);
      TRACE.fine("Error Accessing Policy Cache:" + ce);
      PAPMessageLogger.severeCouldNotAccessPolicyCache(ce);
      throw new PolicyCacheException("WSM-06153", ce);
    }
    finally
    {
      if (cacc != null)
        cacc.close();
    }
  }

  
  /**
   * Returns only the hits, keyed by the reference that found them. Null references and URIs not
   * present in the region are left out, so callers detect misses by size. The region is opened
   * once for the whole list and closed in finally.
   */
  private Map<IPolicyReference, IPolicy> getPoliciesFromCache(List<IPolicyReference> polRefs) throws PolicyCacheException
  {
    Map<IPolicyReference, IPolicy> polMap = new HashMap<IPolicyReference, IPolicy>();
    CacheAccess cacc = null;
    try
    {
      cacc = CacheAccess.getAccess(POL_CACHE_REGION);
      for (IPolicyReference polRef:polRefs)
      {
        if (null != polRef)
        {
          String uri = polRef.getPolicyURI();
          if (cacc.isPresent(uri))
          {
            IPolicy pol = (IPolicy) cacc.get(uri);
            polMap.put(polRef, pol);
          }
        }
      }
    }
    catch (CacheNotAvailableException cnae)
    {
      TRACE.fine("Policy Cache Not Available:" + cnae);
      PAPMessageLogger.severeCacheNotAvailable(cnae);
      throw new PolicyCacheException("WSM-06152", cnae);
    }
    catch (CacheException ce)
    {
      TRACE.fine("Error accessing Policy Cache:" + ce);
      PAPMessageLogger.severeCouldNotAccessPolicyCache(ce);
      throw new PolicyCacheException("WSM-06153", ce);
    }
    finally
    {
      if (cacc != null)
        cacc.close();
    }
    return polMap;
  }
  
  
  public void clearCache()
  {
  }

  /**
   * Wraps the map and flag for the back-tracing thread. The entry holds the caller's map itself,
   * so changes the caller makes before the thread runs are what the service sees.
   */
  private void updateBackTracingEntries(Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap,
                                        boolean includeConfigs)
  {
    BackTracingEntry entry = new BackTracingEntry();
    entry.polSubjectPolRefMap = polSubjectPolRefMap;
    entry.includeConfigs = includeConfigs;
    if (TRACE.isLoggable(Level.FINEST))
    {
      TRACE.finest("Adding Entry to thread : " + entry);
    }
    btThread.addEntry(entry);
  }
  
  /**
   * Plain holder for one queued back-tracing request; the thread reads both fields directly.
   */
  class BackTracingEntry
  {
    Map<IPolicySubject, List<IPolicyReference>> polSubjectPolRefMap = null;
    boolean includeConfigs;
  } 
    
  /**
   * Each cycle holds the read lock while calling the service for every queued entry, then takes
   * the write lock to empty the list, then sleeps. Because addEntry needs the write lock, callers
   * queuing work block while a cycle is iterating.
   */
  class BackTracingSynchronizationThread extends Thread
  {
    /**
     * Replaced in init by the cache tolerance passed from the constructor.
     */
    private long sleepTime = 60000; // millis
    private List<BackTracingEntry> backTracingEntries = new ArrayList<BackTracingEntry>();
    boolean stopThread = false;
    private IPolicyAccessService policyAccessService = null;
    ReadWriteLock rwLock = new ReentrantReadWriteLock();
        
    public BackTracingSynchronizationThread()
    {
      super();
    }

    /**
     * Must be called before start; the constructor passes the cache tolerance as the refresh
     * interval.
     */
    public void init(IPolicyAccessService pas, long btrRefreshInterval)
    {   
      policyAccessService = pas;
      sleepTime = btrRefreshInterval;
    }
    
    /**
     * The write lock excludes the read-locked iteration in run, so the list is never changed while
     * the loop walks it.
     */
    public void addEntry(BackTracingEntry entry)
    {
      Lock writeLock = rwLock.writeLock();
      writeLock.lock();
      backTracingEntries.add(entry);
      writeLock.unlock();      
    }
    
    
    @SuppressWarnings( { "deprecation" })
    public void run()
    {
      
      do
      {
                if (TRACE.isLoggable(Level.FINEST))
                    TRACE.finest("Bactrace loop");
                    
        Lock readLock = null;
        try
        {
          // Synchronize the BTEs of the queued entries while holding the read lock
         
          readLock = rwLock.readLock();
          readLock.lock();
          if (TRACE.isLoggable(Level.FINEST))
                    TRACE.finest("backTracingEntries: " +backTracingEntries);
          if (backTracingEntries.size() > 0)
          {
            for (final BackTracingEntry entry : backTracingEntries)
            {
              try
              {
                //call getPolicies to just to update BTEs, do not cache results in local cache
                                if (TRACE.isLoggable(Level.FINEST))
                                    TRACE.finest(" printing polSubjectPolRefMap **** "+entry.polSubjectPolRefMap);
                // In system-user mode the call runs through the ActionExecutor for that user. A
                // PrivilegedActionException is logged as a warning with its cause, and a lookup
                // failure from getActionExecutor is caught below for this entry only, so the loop
                // moves on to the next entry.
                if (PolicyManagerUtil.isUseOraSystemUser())
                {
                            ActionExecutor executor = getActionExecutor(ORACLE_SYSTEM_USER, "WSM-06122");
                            try {
                            
                                executor.execute(new PrivilegedExceptionAction<IPolicySet>() {
                                    public IPolicySet run() throws PolicyManagerException{
					return policyAccessService.getPolicies(entry.polSubjectPolRefMap, true,
							entry.includeConfigs);
                                    }
                                });
				} catch (PrivilegedActionException e) {
					PAPMessageLogger.apiWarningGetPolicySetError(e.getCause());
				
				}
                        }
                        else
                        {
                            policyAccessService.getPolicies(entry.polSubjectPolRefMap, true,
                                               entry.includeConfigs);
          }
                TRACE.fine("Finished updating backtracing entries");
              }
              catch (PolicyManagerException pme)
              {
                TRACE.fine("Error occurred while updating backtracing entries:" + pme);
              }
              catch (PolicyAccessException pae) 
              {
                TRACE.fine("Error occurred while updating backtracing entries:" + pae);
              }
            }
             
          }
        } 
        finally
        {
          // readLock is null only if obtaining the lock object itself failed; otherwise the lock
          // taken above is released here.
          if (null != readLock)
          {
            readLock.unlock();
          }
          
          // Clear the processed entries while holding the write lock
          Lock writeLock = rwLock.writeLock();
          writeLock.lock();
          // Runs in finally, so entries whose service call failed are dropped too and are not
          // retried next cycle.
          backTracingEntries.clear();
          writeLock.unlock();
        }
        
        try
        {
                    if (TRACE.isLoggable(Level.FINEST))
                        TRACE.finest("BTC Sleeping for: "+ sleepTime);
          // stopThread interrupts this sleep, so the loop wakes early and rechecks its flag
          // instead of waiting the full interval.
          sleep(sleepTime);
        }
        catch (InterruptedException ie)
        {
          // do nothing        
        }          
      }
      while (!stopThread);
      
    }

    public void stopThread()
    {
      stopThread = true;
      this.interrupt();
    }

  }

  
  /**
   * Each cycle reads the service's store timestamp and compares it with the cached one. When the
   * cached timestamp is missing or differs, the thread fetches fresh policies for every cached key
   * except the timestamp key. It then replaces those entries and stores the new timestamp, and
   * sleeps for the cache tolerance.
   */
  class PolicyCacheRefreshThread extends Thread
  {
    private long cacheRefreshInterval = 60000; // millis
    boolean stopThread = false;
    private IPolicyAccessService policyAccessService = null;
    
    public PolicyCacheRefreshThread()
    {
      super();
    }

    public void init(IPolicyAccessService pas, long refreshInterval)
    {
            if (TRACE.isLoggable(Level.FINEST))
                TRACE.finest("PCR Thread init: "+ refreshInterval);
      policyAccessService = pas;
      cacheRefreshInterval = refreshInterval;
    }
    
    public void run()
    {
      
      do
      {
                if (TRACE.isLoggable(Level.FINEST))
                    TRACE.finest("Inside thread loop");
        CacheAccess cacc = null;
        try
        {
          // Reads the outer pas field, which the constructor assigns before this thread starts.
          Date storeTimeStamp = pas.getStoreTimestamp();
          cacc = CacheAccess.getAccess(POL_CACHE_REGION);
          boolean fetchFromPM = false;
          if (!cacc.isPresent(STORE_TIME_STAMP))
          {
            fetchFromPM = true;            
          }
          else
          {
            Date cacheTimeStamp = (Date) cacc.get(STORE_TIME_STAMP);
            // Date.equals returns false for a null argument, so a null timestamp from the service
            // always triggers a reload.
            fetchFromPM = !cacheTimeStamp.equals(storeTimeStamp);
          }
                if (TRACE.isLoggable(Level.FINEST))
                    TRACE.finest("fetchFromPM in run: "+ fetchFromPM);          
          if (fetchFromPM)
          {
            Object[] names = cacc.listNames();
            
            for (Object o:names)
            {
                        if (TRACE.isLoggable(Level.FINEST))
                            TRACE.finest("Name: "+ o);
            }
            // With an empty region nothing is fetched and no timestamp is stored, so the same
            // check repeats on the next cycle.
            if (null != names && 0 < names.length)
           {
              List<IPolicyReference> polRefs = new ArrayList<IPolicyReference>();
             for (int i = 0; i < names.length; i++)
              {

                if (!STORE_TIME_STAMP.equals(names[i]))
                {
                  // Each cached key string, other than the timestamp key, becomes a
                  // PolicyReference built from that string.
                  IPolicyReference polRef = new PolicyReference((String) names[i]);
                  polRefs.add(polRef);
                }
              }
              IPolicySet ps = null;
                        if (PolicyManagerUtil.isUseOraSystemUser())
                        {
                            ActionExecutor  executor = getActionExecutor(ORACLE_SYSTEM_USER, "WSM-06122");
                            try
                            {
                              ps = executor.execute(new PrivilegedExceptionAction<IPolicySet>() {
					public IPolicySet run() throws PolicyManagerException {
						return policyAccessService
								.getPoliciesByPolicyReferencesMap(polRefs,
										true);
					}
                                });
                            }
                            catch (PrivilegedActionException e)
                            {
                                PAPMessageLogger.apiWarningGetPolicySetError(e.getCause());
            }              
                        }
                        else
                        {
                            ps = policyAccessService.getPoliciesByPolicyReferencesMap(polRefs, true);
                        }
                        
              // Old entries are removed only after a non-null set arrives, so a failed or null
              // fetch leaves the previous policies in place until they expire.
              // updatePoliciesInCacheAndTimeStamp opens its own access and holds the instance lock
              // for the write.
              if(null !=ps)
              {
                  cacc.destroy(names);
                  updatePoliciesInCacheAndTimeStamp(ps.getPolicies(), storeTimeStamp);
              }
              else
              {
                  TRACE.fine("Ignoring null PolicySet returned from PolicyAccessService.");
              }
              TRACE.info("Finished Updating Policy Cache with Policies retrieved from WSM Policy Manager");
            }
          }
        }
        catch (PolicyManagerException pme)
        {
          // Checked failures are logged at fine level, and the loop goes on to sleep and try again
          // next cycle.
          TRACE.fine("Error occurred refreshing policy cache: " + pme);
        }
        catch (CacheNotAvailableException cnae)
        {
          TRACE.fine("Policy Cache Not Available:" + cnae);
        }
        catch (CacheException ce)
        {
          TRACE.fine("Error accessing Policy Cache:" + ce);
        }
        catch (PolicyCacheException pce)
        {
          TRACE.fine("Error accessing Policy Cache:" + pce);
        }
        catch (PolicyAccessException pae) 
        {
          TRACE.fine("Error accessing Policy Cache:" + pae);
        }
        finally
        {
          if (cacc != null)
            cacc.close();
        }
        
        try
        {
                    if (TRACE.isLoggable(Level.FINEST))
                        TRACE.finest("Sleeping for: "+ cacheRefreshInterval);
          sleep(cacheRefreshInterval);
        }
        catch (InterruptedException ie)
        {
          // do nothing        
        }
      }
      while (!stopThread);
    }

    public void stopThread()
    {
      stopThread = true;
      this.interrupt();
    }
  }

  
  /**
   * Signals both threads to stop by flag and interrupt, then destroys the whole region; a thread
   * in the middle of a cycle may still touch the region afterwards. Cache errors are logged, not
   * thrown.
   */
  public void destroyCache()
  {
    btThread.stopThread();
    pcrThread.stopThread();
    try
    {
      CacheAccess cacc = CacheAccess.getAccess(POL_CACHE_REGION);
      cacc.destroy();
    }
    catch (CacheNotAvailableException cnae)
    {
      TRACE.fine("Policy Cache Not Available:" + cnae);
    }
    catch (CacheException ce)
    {
      TRACE.fine("Error accessing Policy Cache:" + ce);
    }
  }


    /**
     * Looks up the executor inside doPrivileged so the SubjectSecurity call runs with this code's
     * own permissions. A lookup failure and a null result both become a PolicyAccessException
     * carrying the given error code.
     */
    private ActionExecutor getActionExecutor(final String oracleSystemUser, final String errorCodeToThrow) throws PolicyAccessException {
        ActionExecutor OraSystemUserExceutor = null;

        try {
            OraSystemUserExceutor = AccessController.doPrivileged(new PrivilegedExceptionAction<ActionExecutor>() {
                public ActionExecutor run() throws Exception{
                    return SubjectSecurity.getInstance().getActionExecutor(oracleSystemUser);
                }
            });
        } catch (PrivilegedActionException e) {
            throw new PolicyAccessException(errorCodeToThrow, e);
        }

        if (null == OraSystemUserExceutor) {
            throw new PolicyAccessException(errorCodeToThrow);
        }

        return OraSystemUserExceutor;
    }
}
