// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A handle on one region; closed handles refuse further use. */
public class CacheAccess {
  private static final Map<String, Region> REGIONS = new HashMap<String, Region>();

  private static class Entry {
    final Object value;
    Attributes attributes;
    long stored = System.currentTimeMillis();

    Entry(Object value, Attributes attributes) {
      this.value = value;
      this.attributes = attributes;
    }

    boolean expired(long now) {
      long ttl = attributes == null ? 0 : attributes.getTimeToLive();
      return ttl > 0 && now - stored > ttl;
    }
  }

  private static class Region {
    final Attributes attributes;
    final LinkedHashMap<Object, Entry> entries = new LinkedHashMap<Object, Entry>();

    Region(Attributes attributes) {
      this.attributes = attributes;
    }

    void purge() {
      long now = System.currentTimeMillis();
      for (Iterator<Entry> it = entries.values().iterator(); it.hasNext();) {
        if (it.next().expired(now)) {
          it.remove();
        }
      }
    }
  }

  private final String regionName;
  private final Region region;
  private boolean closed = false;

  private CacheAccess(String regionName, Region region) {
    this.regionName = regionName;
    this.region = region;
  }

  public static void defineRegion(String name, Attributes attributes) throws CacheException {
    synchronized (REGIONS) {
      if (REGIONS.containsKey(name)) {
        throw new CacheException("Region " + name + " is already defined");
      }
      REGIONS.put(name, new Region(attributes == null ? new Attributes() : attributes));
    }
  }

  /** Access to a defined region. */
  public static CacheAccess getAccess(String name) throws CacheException {
    return getAccess(name, true);
  }

  /** With definedOnly false, a missing region is defined with default attributes. */
  public static CacheAccess getAccess(String name, boolean definedOnly) throws CacheException {
    synchronized (REGIONS) {
      Region region = REGIONS.get(name);
      if (region == null) {
        if (definedOnly) {
          throw new RegionNotFoundException("Region " + name + " is not defined");
        }
        region = new Region(new Attributes());
        REGIONS.put(name, region);
      }
      return new CacheAccess(name, region);
    }
  }

  private void check() throws CacheNotAvailableException {
    if (closed) {
      throw new CacheNotAvailableException("Access to region " + regionName + " is closed");
    }
  }

  public boolean isPresent(Object name) throws CacheException {
    check();
    synchronized (region) {
      region.purge();
      return region.entries.containsKey(name);
    }
  }

  public Object get(Object name) throws CacheException {
    check();
    synchronized (region) {
      region.purge();
      Entry e = region.entries.get(name);
      if (e == null) {
        throw new CacheException("No object " + name + " in region " + regionName);
      }
      return e.value;
    }
  }

  public void put(Object name, Attributes attributes, Object value) throws CacheException {
    check();
    synchronized (region) {
      region.purge();
      int max = region.attributes.getMaxCount();
      if (!region.entries.containsKey(name) && max > 0 && region.entries.size() >= max) {
        throw new CacheFullException("Region " + regionName + " holds its maximum of " + max + " objects");
      }
      region.entries.put(name, new Entry(value, attributes));
    }
  }

  /** Stores the value under the name, replacing any earlier one and keeping its attributes. */
  public void replace(Object name, Object value) throws CacheException {
    check();
    synchronized (region) {
      Entry old = region.entries.get(name);
      put(name, old == null ? null : old.attributes, value);
    }
  }

  /** New attributes for the object; its time to live counts from now. */
  public void resetAttributes(Object name, Attributes attributes) throws CacheException {
    check();
    synchronized (region) {
      Entry e = region.entries.get(name);
      if (e == null) {
        throw new CacheException("No object " + name + " in region " + regionName);
      }
      e.attributes = attributes;
      e.stored = System.currentTimeMillis();
    }
  }

  public Attributes getAttributes() throws CacheException {
    check();
    return region.attributes;
  }

  public int getCount() throws CacheException {
    check();
    synchronized (region) {
      region.purge();
      return region.entries.size();
    }
  }

  public Object[] listNames() throws CacheException {
    check();
    synchronized (region) {
      region.purge();
      return region.entries.keySet().toArray();
    }
  }

  public void destroy(Object name) throws CacheException {
    check();
    synchronized (region) {
      region.entries.remove(name);
    }
  }

  public void destroy(Object[] names) throws CacheException {
    check();
    synchronized (region) {
      for (Object name : names) {
        region.entries.remove(name);
      }
    }
  }

  /** Removes the whole region. */
  public void destroy() throws CacheException {
    check();
    synchronized (REGIONS) {
      REGIONS.remove(regionName);
    }
    closed = true;
  }

  public void close() {
    closed = true;
  }
}
