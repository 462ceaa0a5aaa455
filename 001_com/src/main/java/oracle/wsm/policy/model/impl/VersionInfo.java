/*
 * Immutable record of one version of a document: number, date, comments and creator.
 */
package oracle.wsm.policy.model.impl;

import oracle.wsm.policy.model.IVersionInfo;

public class VersionInfo implements IVersionInfo {
  private final long version;
  private final long date;
  private final String comments;
  private final String creator;

  public VersionInfo(long version, long date, String comments, String creator) {
    this.version = version;
    this.date = date;
    this.comments = comments;
    this.creator = creator;
  }

  public long getVersion() {
    return version;
  }

  public long getDate() {
    return date;
  }

  public String getComments() {
    return comments;
  }

  public String getCreator() {
    return creator;
  }

  /**
   * Comments and creator play no part, so two records with the same version and date are equal.
   */
  public boolean equals(Object o) {
    if (!(o instanceof VersionInfo)) {
      return false;
    }
    VersionInfo v = (VersionInfo) o;
    return v.version == version && v.date == date;
  }

  public int hashCode() {
    // Folds both equality fields into an int, truncating on overflow; version 2 and date 10 give
    // 72.
    return (int) (version * 31 + date);
  }

  public String toString() {
    return "Version " + version + " (" + creator + ", " + date + ")";
  }
}
