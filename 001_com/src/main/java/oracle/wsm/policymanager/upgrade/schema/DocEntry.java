package oracle.wsm.policymanager.upgrade.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One document of a release: its name relative to its folder (as in the seed jar, such as
 * "oracle/wss_http_token_client_policy"), its type ("policy" or "assertiontemplate") and the update.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "docEntryType")
public class DocEntry {
  @XmlAttribute(name = "name", required = true)
  protected String name;

  @XmlAttribute(name = "documentType", required = true)
  protected String documentType;

  /**
   * May be null when the XML leaves the attribute out; read it through getUpdateType, which gives
   * the default.
   */
  @XmlAttribute(name = "updateType")
  protected UpdateTypeST updateType;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getDocumentType() {
    return documentType;
  }

  public void setDocumentType(String value) {
    this.documentType = value;
  }

  /** The update; CREATE when the entry does not say. */
  public UpdateTypeST getUpdateType() {
    return updateType == null ? UpdateTypeST.CREATE : updateType;
  }

  /**
   * Setting null brings back the CREATE default on read.
   */
  public void setUpdateType(UpdateTypeST value) {
    this.updateType = value;
  }
}
