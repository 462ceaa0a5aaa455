// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import java.util.Collections;
import java.util.List;

import org.w3c.dom.Document;

import oracle.mds.mopart.MOPart;
import oracle.mds.naming.DocumentName;
import oracle.mds.persistence.MDSIOException;

/**
 * A document as a session sees it: read from the store at some version (immutable), or a copy
 * being changed in a session (mutable) that the session writes on flush.
 */
public class MetadataObject {
  private final MDSInstance instance;
  private final DocumentName name;
  private final Document document;
  private final MOPart part;
  private final long lastModified;
  private final boolean mutable;

  MetadataObject(MDSInstance instance, DocumentName name, Document document, long version,
                 long lastModified, boolean mutable) {
    this.instance = instance;
    this.name = name;
    this.document = document;
    this.part = new MOPart(instance.getStore(name), name, version);
    this.lastModified = lastModified;
    this.mutable = mutable;
  }

  public String getName() {
    return name.getAbsoluteName();
  }

  public Document getDocument() {
    return document;
  }

  /** The parts of the object; the file store has only the base document. */
  public List<MOPart> getParts() {
    return Collections.singletonList(part);
  }

  public MOReference getReference() {
    return new MOReference(name);
  }

  public boolean isMutable() {
    return mutable;
  }

  /** True when the store holds a newer version than the one this object was read at. */
  public boolean isStale() {
    if (mutable) {
      return false;
    }
    try {
      return part.getStore().getCurrentVersion(name.getAbsoluteName()) != part.getVersionNumber();
    } catch (MDSIOException e) {
      return true;
    }
  }

  /** When the version read was written (0 for an object not yet stored). */
  public long lastModified() {
    return lastModified;
  }

  /** As lastModified(); the file store has neither customizations nor child parts. */
  public long lastModified(boolean includeCustomizations, boolean includeChildParts) {
    return lastModified;
  }

  MDSInstance getMDSInstance() {
    return instance;
  }

  public String toString() {
    return "MetadataObject[" + name + ", version " + part.getVersionNumber() + (mutable ? ", mutable]" : "]");
  }
}
