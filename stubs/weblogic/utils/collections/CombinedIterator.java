// Stand-in for weblogic.utils.collections.CombinedIterator (WebLogic Server utilities, not served
// by any registry): iterates over the elements of several iterators, one after the other.
package weblogic.utils.collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class CombinedIterator implements Iterator {
  private final List<Iterator> iterators;
  private int current = 0;

  public CombinedIterator(List iterators) {
    this.iterators = iterators;
  }

  public boolean hasNext() {
    while (current < iterators.size()) {
      if (iterators.get(current).hasNext()) {
        return true;
      }
      current++;
    }
    return false;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return iterators.get(current).next();
  }
}
