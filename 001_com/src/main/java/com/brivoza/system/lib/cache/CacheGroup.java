package com.brivoza.system.lib.cache;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds cache entries by key, each wrapped in a Cache, and expires them on a clock driven from
 * outside. The Hashtable gives per-call locking only, so a remove followed by a dispose is not
 * atomic.
 */
public class CacheGroup {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(CacheGroup.class.getName());
	
	/**
	 * Zero in timeToLive turns expiry off entirely, and cacheGroupCleanup returns at once.
	 */
	public static final long NEVER_EXPIRE = 0L;
	public static final long NEVER_CLEAN = 0L;
	public static final long SHORTEST = 1000*60;
	public static final long SHORT = 1000*60*5;
	public static final long LONG = 1000*60*10;
	/**
	 * The names do not follow the durations: LONGER is 150 minutes and LONGEST is 20 minutes.
	 */
	public static final long LONGER = 1000*60*150;
	public static final long LONGEST = 1000*60*20;

	/**
	 * A smaller number means a higher priority. The value is handed to CacheManager when the group
	 * registers.
	 */
	public static final int LOWEST = 5;
	public static final int LOWER = 4;
	public static final int NORMAL = 3;
	public static final int HIGHER = 2;
	public static final int HIGHEST = 1;

	private String cacheGroupName;	
    Vector cacheListeners;

    long timeToLive;
    long timeToClean;
	boolean useFuzzy = false;
    int threshHole = Integer.MAX_VALUE;
			
    int priority = 3;
	
    Hashtable myCache;
	
	private Object beingCleaned;
    
	private long timeCleanupStarted;
	private long timeCleanupEnded;
	private boolean wasUnclean = false;

	/**
	 * Constructor declaration
	 * 
	 * 
	 * @param cacheGroupName
	 */
	public CacheGroup(String cacheGroupName) {
		// Defaults to a five minute time to live, a five minute clean time and NORMAL priority.
		this(cacheGroupName, SHORT, SHORT, NORMAL);
	}

	/**
	 * Constructor declaration
	 * 
	 * 
	 * @param cacheGroupName
	 * @param timeToLive
	 * @param timeToClean
	 * @param priority
	 */
    public CacheGroup(String cacheGroupName, long timeToLive, long timeToClean, int priority) {
        this.cacheGroupName = cacheGroupName;
        this.timeToLive = timeToLive;
        this.timeToClean = timeToClean;
        this.priority = priority;
        
        timeCleanupStarted = System.currentTimeMillis();
        timeCleanupEnded = timeCleanupStarted;
        
        myCache = new Hashtable();
        // Registration happens inside the constructor, so the manager can reach this group before
        // any subclass constructor has run.
        CacheManager.getInstance().registerCacheGroup(this, priority);
        if(E1AgentUtils.isRunningInSCFManagedEnviroment()) {
            Hashtable attrs = new Hashtable();
            attrs.put("cacheGroupName",cacheGroupName);
            Server.getServer().registerRuntimeMetric(this, attrs, "cache_group");
        }
    }

	/**
	 * Return the cached object for key
	 * 
	 * 
	 * @param key
	 * 
	 * @return Object
	 */
	public final Object getCacheObject(Object key) {
		Cache wrapper = (Cache)myCache.get(key);
		if (wrapper!=null) {
			// When the caller supplied a Cache itself, that wrapper comes back instead of the
			// object it holds.
			if (wrapper.isExternal) return wrapper;
			else return wrapper.getObject();
		}
		return null;
	}

	/**
	 * Get the name of this cache group
	 * 
	 * 
	 * @return cacheGroupName
	 */
	public final String getCacheGroupName() {
        return cacheGroupName;
    }

	/**
	 * Set the amount of time (in ms) that cached objects are good for
	 * 
	 * 
	 * @param milliseconds
	 */
	public final void setCacheLiveTime(long milliseconds) {
		timeToLive = milliseconds;
	}

	/**
	 * Set the amount of time (in ms) before objects in this cache group will be considered for cleaning
	 * 
	 * 
	 * @param milliseconds
	 */
	public final void setCacheExpireTime(long milliseconds) {
		// This same field is also the counter used by ready(), so setting it moves the next
		// cleanup point.
		timeToClean = milliseconds;
	}

	/**
	 * Get the fuzzy setting
	 * 
	 * 
	 * @return boolean
	 * 
	 */
	public final boolean getUseFuzzy() {
		return useFuzzy;
	}

	/**
	 * Set the fuzzy setting
	 * 
	 * 
	 * @param fuzzy - True or false
	 * 
	 */
	public final void setUseFuzzy(boolean fuzzy) {
		useFuzzy = fuzzy;
	}

	/**
	 * Set the threshhold for cache groups to be considered...
	 * 
	 * 
	 * @param threshHole
	 */
	public final void setThreshHole(int threshHole) {
		this.threshHole = threshHole;
	}

	public void cacheGroupCleanup() {
		if (timeToLive==NEVER_EXPIRE) {
			sE1Logger.debug(22, "Cache never expire... " + cacheGroupName, null, null, null);
			return;
		}
		Object key;
		Cache wrapper;
		Enumeration keyEnum;

		// isMonitorBlocked relies on started being later than ended while this loop runs.
		timeCleanupStarted = System.currentTimeMillis();
		long time = timeToLive;

		// first, use keys as an iterator to remove elements in myCache
		keyEnum = myCache.keys();
		while(keyEnum.hasMoreElements()) {

			// now get the corresponding value for this key
			key = keyEnum.nextElement();

			wrapper = (Cache)myCache.get(key);

			// Expiry is measured against timeToLive; getFuzzyTime is not used here.
			if (wrapper.isExpired(time)) {
				if ( wrapper.isUserSessionCache() )
				{
					// when the cache is a user session cache, we need to logout the user asynchronously.
					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(22, "Expired User start ForceLogout CacheGroup " + cacheGroupName, null, null, null);
					}
					try
					{
						// Session entries are removed before disposal and fire no listener event.
						// Any failure while disposing is only logged at debug level.
						myCache.remove(key);
						wrapper.disposeByTimeout();
					}
					catch (Exception e)
					{
						sE1Logger.debug(22, "disposeByTimeout: " + e.getMessage(), null, null, e);
					}
				}
				else 
				{
					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(22, "ENTER:  remove() CacheGroup " + cacheGroupName, null, null, null);
					}

					// Entries that are not session entries go through remove(), which disposes
					// them and notifies the listeners.
					this.remove(key);

					if (sE1Logger.isDebug())
					{
						sE1Logger.debug(22, "RETURN: remove() CacheGroup " + cacheGroupName, null, null, null);
					}
				}
			}
		}
		timeCleanupEnded = System.currentTimeMillis();
		wasUnclean = false;
	}
	
	/**
	 * Reports true only on the second check in a row that finds a cleanup still running with
	 * expired entries still present. The first such check only arms wasUnclean.
	 */
	public boolean isMonitorBlocked() {
		boolean unclean = false;
		
		// When no cleanup is running, unclean stays false and a pending wasUnclean decides the
		// result.
		if(timeCleanupEnded < timeCleanupStarted) {
			Enumeration keyEnum = myCache.keys();
			long time = timeToLive;
			
			while(keyEnum.hasMoreElements() && !unclean) {
				Object key = keyEnum.nextElement();
				Cache wrapper = (Cache)myCache.get(key);
				
				if (wrapper.isExpired(time)) unclean = true;
			}
		}
		
		if(wasUnclean) {
			if(unclean) {
				return true;
			} else {
				return false;
			}
		} else {
			wasUnclean = unclean;
		}
				
		return false;
	}
	
    //if the cacheGroup is too small, clean it less often...
    //by increasing its life
	/**
	 * Get the fuzzy time...
	 * 
	 * 
	 * @return long
	 */
	public long getFuzzyTime() {
		long time = timeToLive;
		// Example: 10 entries with a threshHole of 100 gives perc = 0.1. The cast applies to
		// (1+perc) before the multiply, so (long)1.1 = 1 and time = 100 * timeToLive. With the
		// default threshHole of Integer.MAX_VALUE, perc is about 0.
		float perc = (float)(long)myCache.size()/threshHole;
		if (perc<.5) time = (long)(1+perc)*100*timeToLive;
		return time;
	}

	/**
	 * Get the time to live value
	 * 
	 * 
	 * @return long
	 */
	public long getTimeToLive() {
		return timeToLive;
	}

	/**
	 * Inform all listeners that the cache is being cleaned
	 * 
	 * 
	 * @param objectId
	 * @param oobject
	 */
	public void fireCacheCleaned(Object objectId, Object oobject) {
		CacheGroupListener listener;

		if (cacheListeners!=null) {
			for (int i=0; i<cacheListeners.size(); i++) {
				listener = (CacheGroupListener)cacheListeners.elementAt(i);
				listener.cacheCleaned(new CacheGroupListenerEvent(this, objectId, 0, oobject));
			}
		}
	}

	/**
	 * Add a new cache group listener
	 * 
	 * 
	 * @param cgl
	 */
	public final void addCacheGroupListener(CacheGroupListener cgl) {
		// The Vector is created lazily. contains() keeps any listener from being added twice.
		if (cacheListeners==null) cacheListeners = new Vector(2,2);
		if (!cacheListeners.contains(cgl)) cacheListeners.addElement(cgl);
	}

	/**
	 * Remove a cache group listener
	 * 
	 * 
	 * @param cgl
	 */
	public final void removeCacheGroupListener(CacheGroupListener cgl) {
		if (cacheListeners!=null) cacheListeners.removeElement(cgl);
	}

	public Object getObjectBeingCleaned() {
		return beingCleaned;
	}

	/**
	 * removeObject in a cacheGroup by the given key value
	 * 
	 * 
	 * @param key
	 * 
	 * @return Object
	 */
	public final Object remove(Object key) {
		Object oobject = null;
		if (key!=null) {
			Cache cache = (Cache)myCache.remove(key);
			if (cache!=null) {
				oobject = cache.getObject();
				if (oobject!=null) {
					if (sE1Logger.isDebug())
					{
						StringBuffer buf = new StringBuffer(286);
						buf.append("In CacheGroup.remove() before calling dispose(), CacheGroup ");
						buf.append(cacheGroupName);
						buf.append(" ");
						buf.append(oobject.getClass());
						buf.append(" Object ID ");
						buf.append(oobject.hashCode());
						sE1Logger.debug(22, buf.toString(), null, null, null);						
					}
					// Lets listeners call getObjectBeingCleaned while dispose and the events run.
					// This is one shared field, so concurrent removes overwrite each other.
					beingCleaned = oobject;
					cache.dispose();

					if (sE1Logger.isDebug())
					{
						StringBuffer buf = new StringBuffer(286);
						buf.append("In CacheGroup.remove(), before fireCacheCleaned, CacheGroup ");
						buf.append(cacheGroupName);
						buf.append(" ");
						buf.append(oobject.getClass());
						buf.append(" Object ID ");
						buf.append(oobject.hashCode());
						sE1Logger.debug(22, buf.toString(), null, null, null);						
					}
					// Listeners get back whatever form the caller put in: the external wrapper, or
					// the plain object.
					if (cache.isExternal) fireCacheCleaned(key, cache);
					else fireCacheCleaned(key, oobject);
					beingCleaned = null;
				}
			}
		}
		return oobject;
	}

	/**
	 * removeObject in a cacheGroup by the given key value - without throwing a cacheExpired event
	 * 
	 * 
	 * @param key
	 * 
	 * @return Object
	 */
	public final Object removeObject(Object key) {
		Object oobject = null;
		if (key!=null) {
			Cache cache = (Cache)myCache.remove(key);
			if (cache!=null) {
				oobject = cache.getObject();
				if (oobject!=null) {
					beingCleaned = oobject;
					cache.dispose();
					beingCleaned = null;
				}
			}
		}
		return oobject;
	}

	/**
	 * put a value in the cacheGroup
	 * 
	 * 
	 * @param key
	 * @param value
	 * 
	 * @return Object
	 */
	public final Object put(Object key, Object value) {
		return put(key, value, false);
	}

	/**
	 * Put a value in the cacheGroup
	 * 
	 * 
	 * @param key
	 * @param value
	 * @param bIsUserSessionCache
	 * 
	 * @return Object
	 */
	public final Object put(Object key, Object value, boolean bIsUserSessionCache) {
		// A Cache that is passed in is marked external and stored as it is. Any other value is
		// wrapped. Either way the session flag is overwritten.
		if (!(value instanceof Cache)) value = new Cache(value);
		else ((Cache)value).isExternal = true;
		((Cache)value).setUserSessionCache(bIsUserSessionCache);
		// Returns the previous wrapper, not the object inside it, and the old entry is not
		// disposed.
		return myCache.put(key, value);
	}

	/**
	 * Get an object
	 * 
	 * 
	 * @param key
	 * 
	 * @return Object
	 */
	public final Object get(Object key) {
		Cache wrapper = (Cache)myCache.get(key);
		if (wrapper!=null) {
			return wrapper.getObject();
		}
		return null;
	}

	/**
	 * Get an object without updating the last accessed time
	 * 
	 * 
	 * @param key
	 * 
	 * @return Object
	 */
	public final Object getNoUpdate(Object key) {		
		Cache wrapper = (Cache)myCache.get(key);
		if (wrapper!=null) return wrapper.getObjectNoUpdate();
		return null;
	}

	/**
	 * Get the cache entry based on key
	 * 
	 * 
	 * @return Cache
	 */
	public final Cache getCacheWrapper(Object key) {
		return (Cache)myCache.get(key);
	}

	/**
	 * Get a list of all the keys in a CacheGroup
	 * 
	 * 
	 * @return Enumeration
	 */
	public final Enumeration keys() {
		return myCache.keys();
	}

	/**
	 * Get a vector of all the elements in a CacheGroup
	 * 
	 * 
	 * @return Vector
	 */
	public final Vector getCacheElements() {
		Vector v = new Vector(myCache.size());
		Enumeration eElements = myCache.elements();
		
		while(eElements.hasMoreElements()) {
			v.addElement(eElements.nextElement());
		}
		return v;
	}

	/**
	 * Get a list of all the elements in a cacheGroup
	 * 
	 * 
	 * @return Enumeration
	 */
	//this is done this way because of the way cached objects are stored and retrieved...
	public final Enumeration elements() {
		Hashtable duplicate = new Hashtable(myCache.size());
		Enumeration eWrapper = myCache.elements();
		
		while (eWrapper.hasMoreElements()) {
			// The objects are used as keys, so equal objects fold into one and a null object would
			// throw.
			duplicate.put(((Cache)eWrapper.nextElement()).getObject(), "");
		}
		return duplicate.keys();
	}

	/**
	 * Remove all the elements from a cacheGroup
	 */
	public final void removeAll() {
		Object key;
		Enumeration enumeration = myCache.keys();

		while(enumeration.hasMoreElements()) {
			key = enumeration.nextElement();
			// Each entry goes through remove(), so listeners fire for every entry that holds an
			// object.
			remove(key);
		}
	}

	/**
	 * Size of the cacheGroup
	 * 
	 * 
	 * @return int
	 */
	public int size() {
		return myCache.size();
	}

	/**
	 * To string implementation
	 * 
	 * 
	 * @return String
	 */
	public String toString() {
		return "CacheGroup@" + Integer.toHexString(hashCode()) + "[" + cacheGroupName + "]";
	}

	public boolean ready(long milliseconds) {
		// Called with elapsed milliseconds. Example: timeToLive 300000 and ticks of 60000 give
		// true once the total reaches 180000, and the total then resets to 0. When timeToLive is 0
		// this always returns true.
		if (timeToClean >= (timeToLive*.5)) {
			timeToClean = 0;
			return true;
		}
		timeToClean += milliseconds;
		return false;
	}

}
