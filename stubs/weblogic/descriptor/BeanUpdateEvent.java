// Stand-in for weblogic.descriptor.BeanUpdateEvent (WebLogic Server descriptor framework, not
// served by any registry): the change from a source bean to a proposed bean, one PropertyUpdate
// per changed property.
package weblogic.descriptor;

import java.util.ArrayList;
import java.util.List;

public class BeanUpdateEvent {
  private final DescriptorBean sourceBean;
  private final DescriptorBean proposedBean;
  private final List<PropertyUpdate> updates = new ArrayList<PropertyUpdate>();

  public BeanUpdateEvent(DescriptorBean sourceBean, DescriptorBean proposedBean) {
    this.sourceBean = sourceBean;
    this.proposedBean = proposedBean;
  }

  public DescriptorBean getSourceBean() {
    return sourceBean;
  }

  public DescriptorBean getProposedBean() {
    return proposedBean;
  }

  public void addUpdate(PropertyUpdate update) {
    updates.add(update);
  }

  public PropertyUpdate[] getUpdateList() {
    return updates.toArray(new PropertyUpdate[0]);
  }

  /** One changed property: CHANGE, ADD or REMOVE, possibly an unset or a derived change. */
  public static class PropertyUpdate {
    public static final int CHANGE = 1;
    public static final int ADD = 2;
    public static final int REMOVE = 3;

    private final String propertyName;
    private final int updateType;
    private final boolean unsetUpdate;
    private final boolean derivedUpdate;

    public PropertyUpdate(String propertyName, int updateType, boolean unsetUpdate, boolean derivedUpdate) {
      this.propertyName = propertyName;
      this.updateType = updateType;
      this.unsetUpdate = unsetUpdate;
      this.derivedUpdate = derivedUpdate;
    }

    public String getPropertyName() {
      return propertyName;
    }

    public int getUpdateType() {
      return updateType;
    }

    public boolean isUnsetUpdate() {
      return unsetUpdate;
    }

    public boolean isDerivedUpdate() {
      return derivedUpdate;
    }
  }
}
