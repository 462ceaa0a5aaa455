// Stand-in for weblogic.descriptor.internal.AbstractDescriptorBeanHelper (WebLogic Server
// descriptor framework, not served by any registry): the property-name, hash, diff and copy
// defaults that a generated bean's Helper extends.
package weblogic.descriptor.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;

public abstract class AbstractDescriptorBeanHelper {
  private final AbstractDescriptorBean bean;
  private final List<BeanUpdateEvent.PropertyUpdate> diff = new ArrayList<BeanUpdateEvent.PropertyUpdate>();

  protected AbstractDescriptorBeanHelper(AbstractDescriptorBean bean) {
    this.bean = bean;
  }

  public String getPropertyName(int propIndex) {
    return null;
  }

  public int getPropertyIndex(String propName) {
    return -1;
  }

  public Iterator getChildren() {
    return Collections.emptyIterator();
  }

  /** The base bean holds no properties of its own, so it adds nothing to the hash. */
  protected long computeHashValue(CRC32 crc) {
    return 0L;
  }

  /** Starts a diff against the proposed bean; the subclass then compares its properties. */
  protected void computeDiff(AbstractDescriptorBean proposed) {
    diff.clear();
  }

  /** Records a change of the named property when the two values differ. */
  protected void computeDiff(String propertyName, Object currentValue, Object proposedValue, boolean derived) {
    boolean same = currentValue == null ? proposedValue == null : currentValue.equals(proposedValue);
    if (!same) {
      diff.add(new BeanUpdateEvent.PropertyUpdate(propertyName, BeanUpdateEvent.PropertyUpdate.CHANGE,
                                                  proposedValue == null, derived));
    }
  }

  /** The property changes found by the last computeDiff. */
  public List<BeanUpdateEvent.PropertyUpdate> getDiff() {
    return new ArrayList<BeanUpdateEvent.PropertyUpdate>(diff);
  }

  /** Reached for a property the subclass does not know. */
  protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
    throw new IllegalArgumentException("Unknown property " + update.getPropertyName() + " of " +
                                       bean.getClass().getName());
  }

  protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete,
                                              List excludeProps) {
    return initialCopy;
  }

  protected void inferSubTree(Class clazz, Object annotation) {
  }
}
