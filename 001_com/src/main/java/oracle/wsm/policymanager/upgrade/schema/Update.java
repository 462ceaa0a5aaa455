/*
 * Maps one update or baseList element: its required version attribute and its docEntry children,
 * which JAXB puts into the list field in document order.
 */
package oracle.wsm.policymanager.upgrade.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** The documents of one release version. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateType", propOrder = { "docEntry" })
public class Update {
  @XmlElement(name = "docEntry")
  protected List<DocEntry> docEntry;

  @XmlAttribute(name = "version", required = true)
  protected String version;

  /** The live list of entries. */
  public List<DocEntry> getDocEntry() {
    // An element without docEntry children leaves the field null. Creating the list here lets
    // callers iterate or add without a null check.
    if (docEntry == null) {
      docEntry = new ArrayList<DocEntry>();
    }
    return docEntry;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String value) {
    this.version = value;
  }
}
