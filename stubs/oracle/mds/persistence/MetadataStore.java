// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence;

import java.util.List;

import oracle.mds.versioning.Version;

/**
 * Where documents are kept: each write of a document stores its content as a new version, numbered
 * from 1; the highest number is the current version. Names are absolute document names.
 */
public abstract class MetadataStore {

  /** The names of all stored documents, sorted. */
  public abstract List<String> listDocuments() throws MDSIOException;

  /** The number of the current version of the document, 0 when it does not exist. */
  public abstract long getCurrentVersion(String name) throws MDSIOException;

  /** The versions of the document, oldest first; empty when it does not exist. */
  public abstract List<Version> listVersions(String name) throws MDSIOException;

  /** The content of the given version (0: the current one), null when there is no such version. */
  public abstract byte[] read(String name, long version) throws MDSIOException;

  /** When the current version was written, in milliseconds; 0 when the document does not exist. */
  public abstract long lastModified(String name) throws MDSIOException;

  /** Stores the content as the next version of the document and returns its number. */
  public abstract long write(String name, byte[] content, String creator, String comment) throws MDSIOException;

  /** Removes the document with all its versions. */
  public abstract void delete(String name) throws MDSIOException;

  /**
   * Removes the versions from..to of the document. When the current version goes, the highest
   * remaining one becomes current; when none remains, the document is gone.
   */
  public abstract void deleteVersions(String name, long from, long to) throws MDSIOException;

  /** True when names below the folder name exist, i.e. it names a package rather than a document. */
  public boolean isPackage(String name) throws MDSIOException {
    String prefix = name.endsWith("/") ? name : name + "/";
    for (String doc : listDocuments()) {
      if (doc.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  public boolean isReadOnly() {
    return false;
  }

  public boolean supportsVersioning() {
    return true;
  }
}
