// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.versioning;

/** One stored version of a document. */
public class Version {
  private final long versionNumber;
  private final long creationTime;
  private final String comment;
  private final String creator;

  public Version(long versionNumber, long creationTime, String comment, String creator) {
    this.versionNumber = versionNumber;
    this.creationTime = creationTime;
    this.comment = comment;
    this.creator = creator;
  }

  public long getVersionNumber() {
    return versionNumber;
  }

  /** When the version was written, in milliseconds since the epoch. */
  public long getCreationTime() {
    return creationTime;
  }

  public String getComment() {
    return comment;
  }

  public String getCreator() {
    return creator;
  }

  public boolean equals(Object o) {
    return o instanceof Version && ((Version) o).versionNumber == versionNumber;
  }

  public int hashCode() {
    return (int) versionNumber;
  }

  public String toString() {
    return "Version " + versionNumber;
  }
}
