// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

/** A cache operation failed. */
public class CacheException extends Exception {
  public CacheException(String message) {
    super(message);
  }
}
