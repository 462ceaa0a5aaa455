/*
 * Immutable holder pairing a repository document's absolute name with its parsed DOM content and
 * optional version information.
 */
package oracle.wsm.mds;

import org.w3c.dom.Document;

import oracle.wsm.policy.model.IVersionInfo;

/** A repository document: its absolute name, content and version information (null when none). */
public class MDSArtifact {
  private final String name;
  private final Document document;
  private final IVersionInfo versionInfo;

  public MDSArtifact(String name, Document document, IVersionInfo versionInfo) {
    this.name = name;
    this.document = document;
    this.versionInfo = versionInfo;
  }

  public String getName() {
    return name;
  }

  public Document getDocument() {
    return document;
  }

  public IVersionInfo getVersionInfo() {
    return versionInfo;
  }

  public String toString() {
    // Without version info this gives e.g. "MDSArtifact[/policies/a]"; otherwise a comma and the
    // version's own toString follow the name.
    return "MDSArtifact[" + name + (versionInfo == null ? "" : ", " + versionInfo) + "]";
  }
}
