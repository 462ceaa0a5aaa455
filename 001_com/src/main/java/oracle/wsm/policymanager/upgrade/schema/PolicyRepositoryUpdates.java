/*
 * Holds the root element of the repository updates document after JAXB unmarshals it. Access is by
 * field, so JAXB fills baseList, the repeated update elements in document order and the
 * currentVersion attribute straight into the fields, without calling the setters.
 */
package oracle.wsm.policymanager.upgrade.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root of updates.xml: the current repository version, the base list of documents and the
 * updates of the later versions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "baseList", "update" })
@XmlRootElement(name = "policyRepositoryUpdates")
public class PolicyRepositoryUpdates {
  @XmlElement(name = "baseList", required = true)
  protected Update baseList;

  @XmlElement(name = "update")
  protected List<Update> update;

  @XmlAttribute(name = "currentVersion", required = true)
  protected String currentVersion;

  public Update getBaseList() {
    return baseList;
  }

  public void setBaseList(Update value) {
    this.baseList = value;
  }

  /** The live list of updates. */
  public List<Update> getUpdate() {
    // A document without update elements leaves the field null. Creating the list here gives
    // callers an empty list instead of null, and any list they add to is the one this object
    // holds.
    if (update == null) {
      update = new ArrayList<Update>();
    }
    return update;
  }

  public String getCurrentVersion() {
    return currentVersion;
  }

  public void setCurrentVersion(String value) {
    this.currentVersion = value;
  }
}
