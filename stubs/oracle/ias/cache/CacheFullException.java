// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

/** The region holds as many objects as it may. */
public class CacheFullException extends CacheException {
  public CacheFullException(String message) {
    super(message);
  }
}
