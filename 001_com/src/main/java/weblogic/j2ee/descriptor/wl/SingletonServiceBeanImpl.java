/*
 * Holds a descriptor bean with three trimmed string properties, each bound to a fixed index: class
 * name 0, singleton URI 1 and name 2. That index links set-tracking, the Helper's name and index
 * lookups, hashing, diffing, update application, copying and the XML element names in
 * SchemaHelper2. Setters trim the value and pass the old and new value to _postSet under the same
 * index that the matching isXxxSet method queries. One SchemaHelper2 is created on first request
 * and kept in a static field shared by every instance.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

public class SingletonServiceBeanImpl extends AbstractDescriptorBean implements SingletonServiceBean, Serializable {
  /**
   * Field-to-index mapping is _ClassName 0, _SingletonUri 1, _Name 2; every switch and name lookup
   * below must agree with it.
   */
  private String _ClassName;
  private String _Name;
  private String _SingletonUri;

  public String getClassName() {
    return _ClassName;
  }

  public boolean isClassNameSet() {
    return _isSet(0);
  }

  public void setClassName(String value) {
    // " com.Foo " is stored as "com.Foo"; null is kept as null rather than trimmed, so the
    // property can be cleared.
    value = (value == null) ? null : value.trim();
    String old = _ClassName;
    _ClassName = value;
    _postSet(0, old, value);
  }

  public String getSingletonUri() {
    return _SingletonUri;
  }

  public boolean isSingletonUriSet() {
    return _isSet(1);
  }

  public void setSingletonUri(String value) {
    value = (value == null) ? null : value.trim();
    String old = _SingletonUri;
    _SingletonUri = value;
    _postSet(1, old, value);
  }

  public String getName() {
    return _Name;
  }

  public boolean isNameSet() {
    return _isSet(2);
  }

  public void setName(String value) {
    value = (value == null) ? null : value.trim();
    String old = _Name;
    _Name = value;
    _postSet(2, old, value);
  }

  public SingletonServiceBeanImpl() {
    // Passing -1 makes _initializeProperty reset all three fields instead of a single one.
    _initializeProperty(-1);
  }

  public SingletonServiceBeanImpl(DescriptorBean parent, int initialGeneration) {
    super(parent, initialGeneration);
    _initializeProperty(-1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  /**
   * _initializeProperty returns false only for an index outside 0 to 2, which then goes to the
   * superclass; a known index is reset to its default here and marked as not set.
   */
  protected void _unSet(int idx) {
    if ((!_initializeProperty(idx))) {
      super._unSet(idx);
    } else _markSet(idx, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Resets one field or all of them. With -1, _parentInit is false and the index becomes 0, so
   * control falls through cases 0, 2 and 1, clears every field and returns true. With 1, only
   * _SingletonUri is cleared and true is returned. With 7, the default case breaks and false is
   * returned. The case order 0, 2, 1 is what lets the fall-through from case 0 reach all three
   * fields.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean _parentInit = propIndex > -1;
    if (!_parentInit) propIndex = 0;
    try {
      switch (propIndex) {
        case 0:
          _ClassName = null;
          if (_parentInit) return true;
        case 2:
          _Name = null;
          if (_parentInit) return true;
        case 1:
          _SingletonUri = null;
          if (_parentInit) return true;
        default:
          if (_parentInit) break;
      }
      return (!_parentInit);
    }
    catch (RuntimeException re) {
      throw re;
    }
    catch (Exception e) {
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private SingletonServiceBeanImpl bean;

    protected Helper(SingletonServiceBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "ClassName";
        case 1:
          return "SingletonUri";
        case 2:
          return "Name";
      }
      return super.getPropertyName(propIndex);
    }

    /**
     * Matching is exact and case-sensitive, so "className" is not found here and goes to the
     * superclass.
     */
    public int getPropertyIndex(String propName) {
      if (propName.equals("ClassName")) {
        return 0;
      }
      if (propName.equals("Name")) {
        return 2;
      }
      if (propName.equals("SingletonUri")) {
        return 1;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * No child iterators are added, so the returned iterator is empty.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    /**
     * Builds one string from the superclass hash (left out when it is 0), then the name and value
     * of each property that is set, in the order ClassName, Name, SingletonUri. That string's
     * bytes in the platform default charset update the CRC. With only Name set to "a" and a
     * superclass hash of 0, the CRC covers the bytes of "Namea". Unset properties add nothing.
     */
    protected long computeHashValue(CRC32 crc) {
      try {
        StringBuffer buf = new StringBuffer();
        {
          long _currHash = super.computeHashValue(crc);
          if (_currHash != 0) {
            buf.append(String.valueOf(_currHash));
          }
        }
        long childValue = 0L;
        if (bean.isClassNameSet()) {
          buf.append("ClassName");
          // A property explicitly set to null still contributes, as the text "null".
          buf.append(String.valueOf(bean.getClassName()));
        }

        if (bean.isNameSet()) {
          buf.append("Name");
          buf.append(String.valueOf(bean.getName()));
        }

        if (bean.isSingletonUriSet()) {
          buf.append("SingletonUri");
          buf.append(String.valueOf(bean.getSingletonUri()));
        }

        crc.update(buf.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * No RuntimeException rethrow exists here, so a ClassCastException from a proposed bean of
     * another type also ends up wrapped in an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean proposed) {
      try {
        super.computeDiff(proposed);
        SingletonServiceBeanImpl otherTyped = (SingletonServiceBeanImpl) proposed;
        computeDiff("ClassName", bean.getClassName(), otherTyped.getClassName(), false);
        computeDiff("Name", bean.getName(), otherTyped.getName(), false);
        computeDiff("SingletonUri", bean.getSingletonUri(), otherTyped.getSingletonUri(), false);
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * Derived updates are ignored. For a known property, the proposed value is copied onto the
     * original through its setter, so it is trimmed again. The update's unset flag is then passed
     * to _conditionalUnset with that property's index. Unknown names go to the superclass.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        SingletonServiceBeanImpl original = (SingletonServiceBeanImpl) event.getSourceBean();
        SingletonServiceBeanImpl proposed = (SingletonServiceBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        update.getUpdateType();
        if (update.isDerivedUpdate()) {
          return;
        }
        if (propName.equals("ClassName")) {
          original.setClassName(proposed.getClassName());
          original._conditionalUnset(update.isUnsetUpdate(), 0);
        } else if (propName.equals("Name")) {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 2);
        } else if (propName.equals("SingletonUri")) {
          original.setSingletonUri(proposed.getSingletonUri());
          original._conditionalUnset(update.isUnsetUpdate(), 1);
        }
        else {
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException re) {
        throw re;
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * The superclass copy runs first. Each property is then copied only if it is set on this bean
     * and its name is not in excludeProps; a null excludeProps excludes nothing.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        SingletonServiceBeanImpl copy = (SingletonServiceBeanImpl) initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        if ((excludeProps == null || (!excludeProps.contains("ClassName"))) && this.bean.isClassNameSet()) {
          copy.setClassName(this.bean.getClassName());
        }
        if ((excludeProps == null || (!excludeProps.contains("Name"))) && this.bean.isNameSet()) {
          copy.setName(this.bean.getName());
        }
        if ((excludeProps == null || (!excludeProps.contains("SingletonUri"))) && this.bean.isSingletonUriSet()) {
          copy.setSingletonUri(this.bean.getSingletonUri());
        }
        return copy;
      }
      catch (RuntimeException re) {
        throw re;
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      Object currentAnnotation = null;
    }

  }

  /**
   * Shared by all instances and filled on the first call to _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper;

  public Munger.SchemaHelper _getSchemaHelper() {
    return null;
  }

  /**
   * Element names come from SchemaHelper2, for example index 1 gives "singleton-uri".
   */
  public String _getElementName(int propIndex) {
    return _getSchemaHelper2().getElementName(propIndex);
  }

  public SchemaHelper _getSchemaHelper2() {
    if (_schemaHelper == null) {
      _schemaHelper = new SchemaHelper2();
    }
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {

    /**
     * Dispatches on length before comparing text: "name" has length 4, "class-name" 10 and
     * "singleton-uri" 13. "name" returns 2; an unknown name of matching length, such as "path",
     * breaks out and goes to the superclass.
     */
    public int getPropertyIndex(String elementName) {
      switch (elementName.length()) {
        case 4: 
          if (elementName.equals("name")) {
            return 2;
          }
          break;
        case 10: 
          if (elementName.equals("class-name")) {
            return 0;
          }
          break;
        case 13: 
          if (elementName.equals("singleton-uri")) {
            return 1;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    /**
     * No property here has its own nested schema helper, so every index is handled by the
     * superclass.
     */
    public SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        default:
        {
          return super.getSchemaHelper(propIndex);
        }
      }
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "class-name";
        case 1:
          return "singleton-uri";
        case 2:
          return "name";
      }
      return super.getElementName(propIndex);
    }

  }

}
