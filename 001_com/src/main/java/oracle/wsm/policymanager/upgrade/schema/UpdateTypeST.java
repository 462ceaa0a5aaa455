package oracle.wsm.policymanager.upgrade.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/** What a release does with a document. */
@XmlType(name = "updateTypeST")
@XmlEnum
public enum UpdateTypeST {
  /**
   * JAXB uses these constant names as the XML values, so renaming one breaks reading existing
   * documents.
   */
  CREATE,
  UPDATE,
  DELETE
}
