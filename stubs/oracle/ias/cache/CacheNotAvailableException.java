// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

/** The cache access was closed. */
public class CacheNotAvailableException extends CacheException {
  public CacheNotAvailableException(String message) {
    super(message);
  }
}
