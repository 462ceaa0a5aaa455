/*
 * Holds a module entry with trimmed string properties name 0, type 1 and path 2, where the name is
 * the bean's key. _getKey returns the name, _hasKey returns true, and SchemaHelper2 reports index
 * 0 and element "name" as the only key. The type setter passes its value through
 * LegalChecks.checkInEnum with the allowed values "JDBC", "JMS" and "Interception". Initialization
 * and unsetting leave the type at "JDBC" instead of null. The nested Helper maps names to indexes,
 * hashes set properties, diffs, applies updates and copies, and SchemaHelper2 maps XML element
 * names to the same indexes.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

public class WeblogicModuleBeanImpl extends AbstractDescriptorBean implements WeblogicModuleBean, Serializable {
  /**
   * Field-to-index mapping is _Name 0, _Type 1, _Path 2; every switch and lookup below depends on
   * it.
   */
  private String _Name;
  private String _Path;
  private String _Type;

  public String getName() {
    return _Name;
  }

  public boolean isNameSet() {
    return _isSet(0);
  }

  public void setName(String value) {
    value = (value == null) ? null : value.trim();
    String old = _Name;
    _Name = value;
    _postSet(0, old, value);
  }

  public String getType() {
    return _Type;
  }

  public boolean isTypeSet() {
    return _isSet(1);
  }

  public void setType(String value) {
    value = (value == null) ? null : value.trim();
    // Trimming happens before the check, so " JMS " is compared as "JMS"; the value stored is
    // whatever checkInEnum returns.
    String[] _set = new String[]{"JDBC", "JMS", "Interception"};
    value = LegalChecks.checkInEnum("Type", value, _set);
    String old = _Type;
    _Type = value;
    _postSet(1, old, value);
  }

  public String getPath() {
    return _Path;
  }

  public boolean isPathSet() {
    return _isSet(2);
  }

  public void setPath(String value) {
    value = (value == null) ? null : value.trim();
    String old = _Path;
    _Path = value;
    _postSet(2, old, value);
  }

  public WeblogicModuleBeanImpl() {
    // Passing -1 initializes all fields, which sets _Type to "JDBC" without going through setType
    // or marking the property set.
    _initializeProperty(-1);
  }

  public WeblogicModuleBeanImpl(DescriptorBean parent, int initialGeneration) {
    super(parent, initialGeneration);
    _initializeProperty(-1);
  }

  /**
   * The key is the current name, so a bean without a name has a null key.
   */
  public Object _getKey() {
    return getName();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  public boolean _hasKey() {
    return true;
  }

  /**
   * Only the element "name" is checked against this bean's key XPath. Any other 4-character
   * element, such as "path", falls through into the default case and is decided by the superclass.
   */
  public boolean _isPropertyAKey(Munger.ReaderEventInfo event) {
    String elementName = event.getElementName();
    switch (elementName.length()) {
      case 4: 
        if (elementName.equals("name")) {
          return event.compareXpaths(_getPropertyXpath("name"));
        }
      default: 
        return super._isPropertyAKey(event);
    }
  }

  /**
   * An index outside 0 to 2 goes to the superclass; a known index is reset to its default and
   * marked unset, so unsetting Type restores "JDBC".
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
   * Same fall-through as in other beans of this kind: -1 resets Name, Path and Type in order 0, 2,
   * 1 and returns true. A single index resets just that field and returns true, and an unknown
   * index returns false. Type is the only field whose default is not null.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean _parentInit = propIndex > -1;
    if (!_parentInit) propIndex = 0;
    try {
      switch (propIndex) {
        case 0:
          _Name = null;
          if (_parentInit) return true;
        case 2:
          _Path = null;
          if (_parentInit) return true;
        case 1:
          _Type = "JDBC";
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
    private WeblogicModuleBeanImpl bean;

    protected Helper(WeblogicModuleBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "Name";
        case 1:
          return "Type";
        case 2:
          return "Path";
      }
      return super.getPropertyName(propIndex);
    }

    /**
     * Exact, case-sensitive lookup of bean property names; anything else goes to the superclass.
     */
    public int getPropertyIndex(String propName) {
      if (propName.equals("Name")) {
        return 0;
      }
      if (propName.equals("Path")) {
        return 2;
      }
      if (propName.equals("Type")) {
        return 1;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * No children are collected, so the iterator yields nothing.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    /**
     * Covers the superclass hash (only when non-zero) plus each set property as name then value,
     * in the order Name, Path, Type. A freshly built bean with only Name set to "m1" hashes the
     * bytes of "Namem1". Its "JDBC" default is skipped because Type is not marked set.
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
        if (bean.isNameSet()) {
          buf.append("Name");
          buf.append(String.valueOf(bean.getName()));
        }

        if (bean.isPathSet()) {
          buf.append("Path");
          buf.append(String.valueOf(bean.getPath()));
        }

        if (bean.isTypeSet()) {
          buf.append("Type");
          buf.append(String.valueOf(bean.getType()));
        }

        crc.update(buf.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * Compares in the order Name, Path, Type. Any exception, including a failed cast of a proposed
     * bean of another type, is wrapped in an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean proposed) {
      try {
        super.computeDiff(proposed);
        WeblogicModuleBeanImpl otherTyped = (WeblogicModuleBeanImpl) proposed;
        computeDiff("Name", bean.getName(), otherTyped.getName(), false);
        computeDiff("Path", bean.getPath(), otherTyped.getPath(), false);
        computeDiff("Type", bean.getType(), otherTyped.getType(), false);
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * Derived updates are skipped. Each known property is copied from the proposed bean through
     * its setter, so Type passes through the enum check again. _conditionalUnset then receives the
     * update's unset flag and the property's index.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        WeblogicModuleBeanImpl original = (WeblogicModuleBeanImpl) event.getSourceBean();
        WeblogicModuleBeanImpl proposed = (WeblogicModuleBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        update.getUpdateType();
        if (update.isDerivedUpdate()) {
          return;
        }
        if (propName.equals("Name")) {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 0);
        } else if (propName.equals("Path")) {
          original.setPath(proposed.getPath());
          original._conditionalUnset(update.isUnsetUpdate(), 2);
        } else if (propName.equals("Type")) {
          original.setType(proposed.getType());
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
     * Properties are copied only when set and not named in excludeProps. An unset Type is not
     * copied, so the copy keeps its own "JDBC" default.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        WeblogicModuleBeanImpl copy = (WeblogicModuleBeanImpl) initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        if ((excludeProps == null || (!excludeProps.contains("Name"))) && this.bean.isNameSet()) {
          copy.setName(this.bean.getName());
        }
        if ((excludeProps == null || (!excludeProps.contains("Path"))) && this.bean.isPathSet()) {
          copy.setPath(this.bean.getPath());
        }
        if ((excludeProps == null || (!excludeProps.contains("Type"))) && this.bean.isTypeSet()) {
          copy.setType(this.bean.getType());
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
   * Shared by all instances and created by the first call to _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper;

  public Munger.SchemaHelper _getSchemaHelper() {
    return null;
  }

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
     * All three element names are 4 characters long, so one length case compares each of them;
     * other lengths, and other 4-character names, go to the superclass.
     */
    public int getPropertyIndex(String elementName) {
      switch (elementName.length()) {
        case 4: 
          if (elementName.equals("name")) {
            return 0;
          }
          if (elementName.equals("path")) {
            return 2;
          }
          if (elementName.equals("type")) {
            return 1;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    /**
     * No property has its own nested schema helper, so each index is handled by the superclass.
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
          return "name";
        case 1:
          return "type";
        case 2:
          return "path";
      }
      return super.getElementName(propIndex);
    }

    /**
     * Only index 0, the name, is a key; other indexes go to the superclass.
     */
    public boolean isKey(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        default:
        {
          return super.isKey(propIndex);
        }
      }
    }

    public boolean hasKey() {
      return true;
    }

    /**
     * Returns a one-element array holding "name", matching the index that isKey accepts.
     */
    public String[] getKeyElementNames() {
      List indices = new ArrayList();
      indices.add("name");
      return (String[]) indices.toArray(new String[0]);
    }

  }

}
