// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

/** No region of that name is defined. */
public class RegionNotFoundException extends CacheException {
  public RegionNotFoundException(String message) {
    super(message);
  }
}
