/**
 * The repository updates document (updates.xml in the seed policies jar): the documents of the
 * base release and, per later version, the documents created, updated or deleted by it.
 */
@XmlSchema(namespace = "http://xmlns.oracle.com/wsm/policy/repository/updates",
           elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.wsm.policymanager.upgrade.schema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
