// Stand-in for the Oracle Java Object Cache (oracle.ias.cache, not served by any registry): named
// in-memory regions of objects, each object with an optional time to live.
package oracle.ias.cache;

/**
 * Attributes of a region or of a cached object: the most objects a region may hold (0: no limit)
 * and how long an object stays valid, in milliseconds (0: forever).
 */
public class Attributes implements Cloneable {
  private int maxCount = 0;
  private long timeToLive = 0;

  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public void setTimeToLive(long timeToLive) {
    this.timeToLive = timeToLive;
  }

  public long getTimeToLive() {
    return timeToLive;
  }

  public String toString() {
    return "Attributes[maxCount=" + maxCount + ", timeToLive=" + timeToLive + "]";
  }
}
