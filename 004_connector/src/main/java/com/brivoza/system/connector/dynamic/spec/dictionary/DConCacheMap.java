package com.brivoza.system.connector.dynamic.spec.dictionary;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An implementation of a Map that records the last access time of each key,
 * so that elements which have timed out can be purged.
 */
public class DConCacheMap implements Map, DConCache
{
	
	/**
	 * The data hash table.  This is one of the main hashtables.
	 */
	private HashMap dataHash;
	
	/**
	 * The time stamp hash table.  This is one of the main hashtables.
	 */
	private HashMap timeHash;
	
	/**
	 * Object used for synchronizing object access.
	 */
	private Object contentsLock = new Object();

    //Logging
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(DConCacheMap.class.getName()); 
	
    /**
     * Construct an empty DConCacheMap with the default capacity and
     * the default load factor.
     */
    public DConCacheMap()
    {
    	dataHash = new HashMap();
    	timeHash = new HashMap();
    }


    /**
     * Construct an empty DConCacheMap with the specified capacity and
     * the default load factor.
     *
     * @exception  IllegalArgumentException  if the initial capacity is 
     * less than zero.
     */
    public DConCacheMap(int initialCapacity)
	    throws IllegalArgumentException
    {
    	dataHash = new HashMap(initialCapacity);
    	timeHash = new HashMap(initialCapacity);
    }


    /**
     * Construct an empty DConCacheMap with the specified initial
     * capacity and the specified load factor.
     *
     * @exception  IllegalArgumentException  if the initial capacity is less
     * than zero, or if the load factor is <= 0.0
     */
    public DConCacheMap(int initialCapacity, float loadFactor)
    	throws IllegalArgumentException
    {
    	dataHash = new HashMap(initialCapacity, loadFactor);
    	timeHash = new HashMap(initialCapacity, loadFactor);
    }


    /**
     * Copy the contents of the passed in Map. 
     *
     */
    public DConCacheMap(Map otherMap)
    {
    	dataHash = new HashMap(otherMap);
    	// The copied entries get no timestamps from the HashMap constructor, so every key is
    	// stamped here; without it they would never be purged.
    	timeHash = new HashMap();
    	storeTimeAll();
    }
    
	/**
	 * Removes all mappings from this Map. 
	 */
	public void clear()
	{
		// Both tables are cleared under one lock so no reader sees data without its timestamp or
		// the reverse.
		synchronized (contentsLock)
		{
	    	dataHash.clear();
	    	timeHash.clear();
		}
	}


	/**
	 * Returns true if this map maps one or more keys to the specified value.
	 */
	public boolean containsValue(Object value)
		throws NullPointerException
	{
		synchronized (contentsLock)
		{
			// A match refreshes the timestamp of only one key, the last one getKeyFromValue finds;
			// other keys holding an equal value keep their old time.
			if (dataHash.containsValue(value))
			{
				storeTime(getKeyFromValue(value));
				return true;
			}
			
			return false;
		}
	}

	
	/**
	 * Returns true if this map contains a mapping for the specified key.
     */
	public boolean containsKey(Object key)
	{
		synchronized (contentsLock)
		{
			if (dataHash.containsKey(key))
			{
				storeTime(key);
				return true;
			}
			
			return false;
		}
	}


	/**
	 * Returns a set view of the mappings contained in this map.
	 */
	public Set entrySet()
	{
		synchronized (contentsLock)
		{
			// Handing out a view counts as touching every entry, since the caller may read any of
			// them through it.
			storeTimeAll();
			return new InternalSynchronizedCollection(dataHash.entrySet());
		}
	}


	/**
	 * Returns the value to which this map maps the specified key.
	 */
	public Object get(Object key)
	{
		synchronized (contentsLock)
		{
			Object retValue = dataHash.get(key);
			// A key mapped to null is not restamped, because a null result cannot be told apart
			// from a missing key.
			if (retValue != null)
				storeTime(key);
			
			return retValue;
		}
	}


	/**
	 * Returns true if this map contains no key-value mappings.
	 */
	public boolean isEmpty()
	{
		synchronized (contentsLock)
		{
			return dataHash.isEmpty();
		}
	}


	/**
	 * Returns a set view of the keys contained in this hashtable.
	 */
	public Set keySet()
	{
		synchronized (contentsLock)
		{
			storeTimeAll();
			// Changes made through the returned view reach the backing map, but they do not stamp
			// or unstamp timeHash.
			return new InternalSynchronizedCollection(dataHash.keySet());
		}
	}


	/**
	 * Associates the specified value with the specified key in this map.
	 */
	public Object put(Object key, Object value)
		throws NullPointerException
	{
		synchronized (contentsLock)
		{
			Object retValue = dataHash.put(key, value);
			// The key is stamped after the put, so a new key is never left without a time.
			storeTime(key);
			return retValue;
		}
	}


	/**
	 * Copies all of the mappings from the specified Map to this Map
	 */
	public void putAll(Map otherMap)
	{
		synchronized (contentsLock)
		{
			dataHash.putAll(otherMap);
			// Every key is restamped, not just the copied ones, so a bulk put resets the age of
			// the whole cache.
			storeTimeAll();
		}
	}


	/**
	 * Returns the number of keys in this map.
	 */
	public int size()
    {
		synchronized (contentsLock)
		{
			return dataHash.size();
		}
    }


	/**
	 * Removes the key (and its corresponding value) from this hashtable.
	 */
	public Object remove(Object key)
	{
		synchronized (contentsLock)
		{
			// Both tables drop the key together so purgeElements never sees a stamp for a key that
			// is gone.
			timeHash.remove(key);
			return dataHash.remove(key);
		}
	}


	/**
	 * Returns a collection view of the values contained in this map.
	 */
	public Collection values()
	{
		synchronized (contentsLock)
		{
			storeTimeAll();
			return new InternalSynchronizedCollection(dataHash.values()); 
		}
	}

	/**
	 * Returns a collection view of the values contained in this map.  This method does not
	 * actually update any timestamps.
	 */
	public Collection valuesWOTimeUpdate()
	{
		synchronized (contentsLock)
		{
			// Unlike values(), this read leaves every entry's age unchanged, so looking at the
			// cache does not keep entries alive.
			return new InternalSynchronizedCollection(dataHash.values()); 
		}
	}

	/**
	 * Store the current timestamp for the specified key.
	 */
	private void storeTime(Object key)
	{
		timeHash.put(key, new Long(System.currentTimeMillis()));
	}

	/**
	 * Clears all stamps and gives every current key the same fresh time. The keys are copied to a
	 * list first so that stamping does not run while the key set is being iterated.
	 */
	private void storeTimeAll()
	{
		timeHash.clear();
		
		Iterator keyIt = dataHash.keySet().iterator();
		List keys = new ArrayList();
		while (keyIt.hasNext()) {
			keys.add(keyIt.next());
		}
		keyIt = keys.iterator();
		
		while (keyIt.hasNext())
		{
			storeTime(keyIt.next());
		}
	}

	/**
	 * Returns the last key found that maps to the specified value, or null.
	 */
	private Object getKeyFromValue(Object value)
	{
		Iterator it = dataHash.keySet().iterator();
		Object key = null;
		Object candidate;
		Object otherValue;
		
		while (it.hasNext())
		{
			candidate = it.next();
			otherValue = dataHash.get(candidate);
			if (otherValue.equals(value))
			{
				key = candidate;
			}
		}
		
		return key;
	}
	/**
	 * Purge elements which have timed out.  Timeout is the given time in milliseconds
	 * since the last access of an element; values of zero or less purge nothing.
	 */
	public void purgeElements(long cacheTimeout)
	{
		Set entries;
		if (cacheTimeout > 0) {
			synchronized (contentsLock) {
				// The entries are copied under the lock and checked outside it, so the lock is not
				// held while logging. An entry touched after the copy can still be purged by its
				// older stamp.
				entries = new HashSet(timeHash.entrySet());
			}
			Iterator it = entries.iterator();
			
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Object key = entry.getKey();
				Long value = (Long) entry.getValue();
				long cachedTime = value.longValue();
				
				// Example: an entry stamped at 1000 with a timeout of 500 is purged from time 1500
				// on.
				if (cachedTime + cacheTimeout <= System.currentTimeMillis()) {
					remove(key);
					if (sE1Logger.isApp()) {
						sE1Logger.app(13, "SpecDictionary CacheMap has purged element " + key, null, null, null);
					}
				}
			}
		}
	}
	
	/**
	 * Wraps a live view so that each call on it takes the map's lock. Iterators are returned
	 * unlocked, so a caller walking one must hold contentsLock itself to keep it stable.
	 */
	private class InternalSynchronizedCollection implements Collection, Set
	{
		private Collection delegate;
		
		InternalSynchronizedCollection(Collection delegate)
		{
			this.delegate = delegate;
		}
		
		public boolean add(Object object)
		{
			synchronized(contentsLock)
			{
				return delegate.add(object);
			}
		}
		
		public boolean addAll(Collection collection)
		{
			synchronized(contentsLock)
			{
				return delegate.addAll(collection);
			}
		}
		
		public void clear()
		{
			synchronized(contentsLock)
			{
				delegate.clear();
			}
		}
		
		public boolean contains(Object object)
		{
			synchronized(contentsLock)
			{
				return delegate.contains(object);
			}
		}
		
		public boolean containsAll(Collection collection)
		{
			synchronized(contentsLock)
			{
				return delegate.containsAll(collection);
			}
		}

		public boolean equals(Object object)
		{
			synchronized(contentsLock)
			{
				return delegate.equals(object);
			}
		}
		
		public int hashCode()
		{
			synchronized(contentsLock)
			{
				return delegate.hashCode();
			}
		}

		public boolean isEmpty()
		{
			synchronized(contentsLock)
			{
				return delegate.isEmpty();
			}
		}
		
		public Iterator iterator()
		{
			synchronized(contentsLock)
			{
				return delegate.iterator();
			}
		}
		
		public boolean remove(Object object)
		{
			synchronized(contentsLock)
			{
				return delegate.remove(object);
			}
		}
		
		public boolean removeAll(Collection collection)
		{
			synchronized(contentsLock)
			{
				return delegate.removeAll(collection);
			}
		}
		
		public boolean retainAll(Collection collection)
		{
			synchronized(contentsLock)
			{
				return delegate.retainAll(collection);
			}
		}
		
		public int size()
		{
			synchronized(contentsLock)
			{
				return delegate.size();
			}
		}

		public Object[] toArray()
		{
			synchronized(contentsLock)
			{
				return delegate.toArray();
			}
		}
		
		public Object[] toArray(Object[] array)
		{
			synchronized(contentsLock)
			{
				return delegate.toArray(array);
			}
		}
	}

}
