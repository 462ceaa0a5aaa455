/*
 * JAXB maps the four fields straight onto attributes of the last-update element, reading the
 * fields rather than the getters.
 */
package oracle.wsm.policy.schema.repository;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The repository's last_update document: when the store last changed, when it was created and
 * from which build, and the repository version its seed documents come from.
 */
@XmlRootElement(name = "last-update", namespace = "http://xmlns.oracle.com/wsm/policy/repository")
@XmlAccessorType(XmlAccessType.FIELD)
public class RepositoryInfo {
  /**
   * Long rather than long so that an unset value stays null, and JAXB writes no attribute for a
   * null field.
   */
  @XmlAttribute(name = "timestamp")
  private Long timestamp;

  @XmlAttribute(name = "repositoryCreationTimestamp")
  private Long repositoryCreationTimestamp;

  @XmlAttribute(name = "buildInfo")
  private String buildInfo;

  @XmlAttribute(name = "repositoryVersion")
  private String repositoryVersion;

  public Long getTimestamp() {
    return timestamp;
  }

  /**
   * Takes a primitive, so this setter can never put the timestamp back to null, while the creation
   * timestamp setter accepts null.
   */
  public void setTimestamp(long timestamp) {
    this.timestamp = Long.valueOf(timestamp);
  }

  public Long getRepositoryCreationTimestamp() {
    return repositoryCreationTimestamp;
  }

  public void setRepositoryCreationTimestamp(Long timestamp) {
    this.repositoryCreationTimestamp = timestamp;
  }

  public String getBuildInfo() {
    return buildInfo;
  }

  public void setBuildInfo(String buildInfo) {
    this.buildInfo = buildInfo;
  }

  public String getRepositoryVersion() {
    return repositoryVersion;
  }

  public void setRepositoryVersion(String repositoryVersion) {
    this.repositoryVersion = repositoryVersion;
  }
}
