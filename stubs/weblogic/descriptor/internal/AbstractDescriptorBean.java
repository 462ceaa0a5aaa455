// Stand-in for weblogic.descriptor.internal.AbstractDescriptorBean (WebLogic Server descriptor
// framework, not served by any registry): keeps which properties of a generated bean are set, its
// parent and generation, and the helper the bean creates.
package weblogic.descriptor.internal;

import java.util.BitSet;

import weblogic.descriptor.DescriptorBean;

public abstract class AbstractDescriptorBean implements DescriptorBean {
  private final BitSet setProperties = new BitSet();
  private final DescriptorBean parent;
  private final int generation;
  private AbstractDescriptorBeanHelper helper;

  public AbstractDescriptorBean() {
    this(null, 0);
  }

  public AbstractDescriptorBean(DescriptorBean parent, int initialGeneration) {
    this.parent = parent;
    this.generation = initialGeneration;
  }

  public DescriptorBean getParentBean() {
    return parent;
  }

  public int getGeneration() {
    return generation;
  }

  /** True once the property was set and not unset since. */
  protected boolean _isSet(int propIndex) {
    return setProperties.get(propIndex);
  }

  /** Called by every setter after the field changed: the property now counts as set. */
  protected void _postSet(int propIndex, Object oldValue, Object newValue) {
    _markSet(propIndex, true);
  }

  protected void _markSet(int propIndex, boolean isSet) {
    setProperties.set(propIndex, isSet);
  }

  /** Reached for an index the subclass does not know; only the flag is cleared. */
  protected void _unSet(int propIndex) {
    _markSet(propIndex, false);
  }

  /** Unsets the property when the update that copied it was an unset. */
  public void _conditionalUnset(boolean isUnset, int propIndex) {
    if (isUnset) {
      _unSet(propIndex);
    }
  }

  public boolean _isAnythingSet() {
    return !setProperties.isEmpty();
  }

  /** Beans without a key property have no key. */
  public Object _getKey() {
    return null;
  }

  public boolean _hasKey() {
    return false;
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
    return false;
  }

  /** The xpath of a property element directly below this bean's element. */
  protected String _getPropertyXpath(String propertyElementName) {
    return _getElementPath() + "/" + propertyElementName;
  }

  private String _getElementPath() {
    String own = getClass().getSimpleName();
    if (parent instanceof AbstractDescriptorBean) {
      return ((AbstractDescriptorBean) parent)._getElementPath() + "/" + own;
    }
    return "/" + own;
  }

  /** No checks beyond those of the setters. */
  public void _validate() throws IllegalArgumentException {
  }

  protected abstract AbstractDescriptorBeanHelper _createHelper();

  /** The helper of this bean, created on first use. */
  public AbstractDescriptorBeanHelper _getHelper() {
    if (helper == null) {
      helper = _createHelper();
    }
    return helper;
  }

  public abstract Munger.SchemaHelper _getSchemaHelper();

  public abstract String _getElementName(int propIndex);

  public abstract SchemaHelper _getSchemaHelper2();
}
