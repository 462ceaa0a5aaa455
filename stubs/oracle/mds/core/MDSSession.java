// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.exception.ReadOnlyStoreException;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.naming.DocumentName;
import oracle.mds.naming.ReferenceException;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.versioning.SessionVersionSupport;

/**
 * A unit of work on an MDS instance. Reads see the committed documents and this session's own
 * changes; creations, changes and deletions are kept in the session until flushChanges writes them
 * (each written document becomes a new version) or cancelChanges drops them.
 */
public class MDSSession {
  private final MDSInstance instance;
  private final SessionOptions options;
  private final Map<String, Change> changes = new LinkedHashMap<String, Change>();

  /** A pending change: a mutable object to write (create or modify), or a deletion. */
  private static class Change {
    final DocumentName name;
    final MetadataObject mo;
    final long baseVersion;
    String comment;

    Change(DocumentName name, MetadataObject mo, long baseVersion) {
      this.name = name;
      this.mo = mo;
      this.baseVersion = baseVersion;
    }
  }

  MDSSession(MDSInstance instance, SessionOptions options) {
    this.instance = instance;
    this.options = options;
  }

  public MDSInstance getMDSInstance() {
    return instance;
  }

  private static DocumentName toName(String name) throws ReferenceException {
    return DocumentName.create(name);
  }

  private synchronized Change pending(String name) {
    return changes.get(name);
  }

  public MOReference getMOReference(String name) throws ReferenceException {
    return new MOReference(toName(name));
  }

  public MetadataObject getMetadataObject(String name) throws MetadataNotFoundException, ReferenceException {
    DocumentName docName = toName(name);
    Change change = pending(name);
    if (change != null) {
      if (change.mo == null) {
        throw new MetadataNotFoundException(name + " was deleted in this session");
      }
      return change.mo;
    }
    MetadataObject mo;
    try {
      mo = instance.readCurrent(docName);
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
    if (mo == null) {
      throw new MetadataNotFoundException(name + " does not exist");
    }
    return mo;
  }

  /** A copy of the document that this session may change; the change is written on flush. */
  public synchronized MetadataObject getMutableMO(MOReference reference)
    throws MetadataNotFoundException, UnsupportedUpdateException {
    String name = reference.getName();
    Change change = changes.get(name);
    if (change != null) {
      if (change.mo == null) {
        throw new MetadataNotFoundException(name + " was deleted in this session");
      }
      return change.mo;
    }
    checkWritable(reference.getMOName());
    MetadataObject current;
    try {
      current = instance.readCurrent(reference.getMOName());
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
    if (current == null) {
      throw new MetadataNotFoundException(name + " does not exist");
    }
    MetadataObject mutable = new MetadataObject(instance, reference.getMOName(), current.getDocument(),
                                                current.getParts().get(0).getVersionNumber(),
                                                current.lastModified(), true);
    changes.put(name, new Change(reference.getMOName(), mutable, current.getParts().get(0).getVersionNumber()));
    return mutable;
  }

  private void checkWritable(DocumentName name) throws UnsupportedUpdateException {
    MetadataStore store = instance.getStore(name);
    if (store.isReadOnly()) {
      throw new ReadOnlyStoreException(store + " is read-only");
    }
  }

  /** Creates the document with a copy of the content (an empty document for null). */
  public synchronized MetadataObject createMetadataObject(String name, Document content)
    throws MetadataExistsException, ReferenceException, UnsupportedUpdateException {
    DocumentName docName = toName(name);
    checkWritable(docName);
    Change change = changes.get(name);
    long base;
    if (change != null) {
      if (change.mo != null) {
        throw new MetadataExistsException(name + " was already created in this session");
      }
      base = change.baseVersion;
    } else {
      try {
        base = instance.getStore(docName).getCurrentVersion(name);
      } catch (MDSIOException e) {
        throw new MDSRuntimeException(e.getMessage(), e);
      }
      if (base != 0) {
        throw new MetadataExistsException(name + " already exists");
      }
    }
    Document doc = MDSInstance.newDocument();
    if (content != null && content.getDocumentElement() != null) {
      doc.appendChild(doc.importNode(content.getDocumentElement(), true));
    }
    MetadataObject mo = new MetadataObject(instance, docName, doc, 0, 0, true);
    Change created = new Change(docName, mo, base);
    if (change != null) {
      created.comment = change.comment;
    }
    changes.put(name, created);
    return mo;
  }

  public synchronized void deleteMetadataObject(MOReference reference) throws UnsupportedUpdateException {
    String name = reference.getName();
    checkWritable(reference.getMOName());
    Change change = changes.get(name);
    long base;
    if (change != null) {
      base = change.baseVersion;
    } else {
      try {
        base = instance.getStore(reference.getMOName()).getCurrentVersion(name);
      } catch (MDSIOException e) {
        throw new MDSRuntimeException(e.getMessage(), e);
      }
    }
    if (base == 0) {
      // created in this session only: nothing to delete in the store
      changes.remove(name);
    } else {
      changes.put(name, new Change(reference.getMOName(), null, base));
    }
  }

  /** Records the comment stored with the version written for the changed object. */
  public synchronized void setPendingComment(MetadataObject mo, String comment) {
    Change change = changes.get(mo.getName());
    if (change != null && change.mo == mo) {
      change.comment = comment;
    }
  }

  public synchronized boolean hasChanges() {
    return !changes.isEmpty();
  }

  public synchronized void cancelChanges() {
    changes.clear();
  }

  /**
   * Writes the changes: every changed document must have a root element, and no document may have
   * changed in the store since this session read it; otherwise nothing is written.
   */
  public synchronized void flushChanges() throws ValidationException, MDSIOException, ConcurrentMOChangeException {
    List<Change> all = new ArrayList<Change>(changes.values());
    for (Change c : all) {
      if (c.mo != null && c.mo.getDocument().getDocumentElement() == null) {
        throw new ValidationException(c.name, c.name + " has no root element");
      }
      long current = instance.getStore(c.name).getCurrentVersion(c.name.getAbsoluteName());
      if (current != c.baseVersion) {
        throw new ConcurrentMOChangeException(new MOReference(c.name),
                                              c.name + " changed in the store since it was read (version " +
                                              c.baseVersion + ", now " + current + ")");
      }
    }
    String creator = options == null ? null : options.getCreator();
    try {
      for (Change c : all) {
        MetadataStore store = instance.getStore(c.name);
        String name = c.name.getAbsoluteName();
        if (c.mo == null) {
          store.delete(name);
        } else {
          store.write(name, MDSInstance.serialize(c.mo.getDocument()), creator == null ? "unknown" : creator,
                      c.comment);
        }
        instance.evictDocument(name);
        changes.remove(name);
      }
    } finally {
      if (!changes.isEmpty()) {
        // a write failed part way: what was not written is dropped with the failure
        changes.clear();
      }
    }
  }

  public SessionVersionSupport getVersionSupport() {
    return new SessionVersionSupport(this);
  }
}
