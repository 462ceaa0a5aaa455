// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.mopart.MOPart;
import oracle.mds.naming.DocumentName;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PManager;

/**
 * One configured metadata service: the stores of its namespaces, a cache of the stored documents
 * read through it, and the sessions opened on it. Instances are shared by name.
 */
public class MDSInstance {
  private static final Map<String, MDSInstance> INSTANCES = new HashMap<String, MDSInstance>();

  private final String name;
  private final MDSConfig config;
  private final PManager pManager;
  /** name -> { Long version, Long lastModified, byte[] content } of the current version */
  private final Map<String, Object[]> cache = new HashMap<String, Object[]>();

  private MDSInstance(String name, MDSConfig config) {
    this.name = name;
    this.config = config;
    this.pManager = new PManager(this);
  }

  /** The instance of that name, created with the configuration on first use. */
  public static synchronized MDSInstance getOrCreateInstance(String name, MDSConfig config) {
    MDSInstance instance = INSTANCES.get(name);
    if (instance == null) {
      instance = new MDSInstance(name, config);
      INSTANCES.put(name, instance);
    }
    return instance;
  }

  public String getName() {
    return name;
  }

  public MDSConfig getMDSConfig() {
    return config;
  }

  /** Opens a session; the customization context is not used by the file store. */
  public MDSSession createSession(SessionOptions options, Object customizationContext) {
    return new MDSSession(this, options);
  }

  public PManager getPersistenceManager() {
    return pManager;
  }

  public synchronized void clearCache() {
    cache.clear();
  }

  synchronized void evictDocument(String docName) {
    cache.remove(docName);
  }

  /** Drops the cached copy of a document that was changed below the session level. */
  public void evict(String docName) {
    evictDocument(docName);
  }

  /** The store of the most specific namespace that holds the document. */
  public MetadataStore getStore(DocumentName docName) {
    NamespaceConfig best = null;
    for (NamespaceConfig nc : config.getPConfig().getNamespaceConfig()) {
      if (nc.getNamespace().includes(docName) &&
          (best == null || nc.getNamespace().getPath().length() > best.getNamespace().getPath().length())) {
        best = nc;
      }
    }
    if (best == null) {
      throw new MDSRuntimeException("No metadata store is configured for " + docName);
    }
    return best.getMetadataStore();
  }

  public List<MetadataStore> getStores() {
    Set<MetadataStore> stores = new LinkedHashSet<MetadataStore>();
    for (NamespaceConfig nc : config.getPConfig().getNamespaceConfig()) {
      stores.add(nc.getMetadataStore());
    }
    return new ArrayList<MetadataStore>(stores);
  }

  public boolean supportsVersioning() {
    for (MetadataStore store : getStores()) {
      if (!store.supportsVersioning()) {
        return false;
      }
    }
    return true;
  }

  /** The current version of the document as a new immutable object, or null when it does not exist. */
  MetadataObject readCurrent(DocumentName docName) throws MDSIOException {
    MetadataStore store = getStore(docName);
    String key = docName.getAbsoluteName();
    long version = store.getCurrentVersion(key);
    if (version == 0) {
      evictDocument(key);
      return null;
    }
    Object[] entry;
    synchronized (this) {
      entry = cache.get(key);
    }
    if (entry == null || ((Long) entry[0]).longValue() != version) {
      byte[] content = store.read(key, 0);
      if (content == null) {
        return null;
      }
      entry = new Object[] { Long.valueOf(version), Long.valueOf(store.lastModified(key)), content };
      synchronized (this) {
        cache.put(key, entry);
      }
    }
    return new MetadataObject(this, docName, parse((byte[]) entry[2]), version, ((Long) entry[1]).longValue(), false);
  }

  /** The given version of the part's document as an immutable object. */
  public MetadataObject readVersion(MOPart part, long version) {
    try {
      byte[] content = part.getStore().read(part.getName().getAbsoluteName(), version);
      if (content == null) {
        throw new MDSRuntimeException("Version " + version + " of " + part.getName() + " does not exist");
      }
      long created = 0;
      for (oracle.mds.versioning.Version v : part.getStore().listVersions(part.getName().getAbsoluteName())) {
        if (v.getVersionNumber() == version) {
          created = v.getCreationTime();
        }
      }
      return new MetadataObject(this, part.getName(), parse(content), version, created, false);
    } catch (MDSIOException e) {
      throw new MDSRuntimeException(e.getMessage(), e);
    }
  }

  static Document parse(byte[] content) {
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(content));
    } catch (Exception e) {
      throw new MDSRuntimeException("Cannot parse a stored document: " + e, e);
    }
  }

  static byte[] serialize(Document document) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      t.transform(new DOMSource(document), new StreamResult(out));
      return out.toByteArray();
    } catch (Exception e) {
      throw new MDSRuntimeException("Cannot serialize a document: " + e, e);
    }
  }

  static Document newDocument() {
    try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      return dbf.newDocumentBuilder().newDocument();
    } catch (Exception e) {
      throw new MDSRuntimeException("Cannot create a document: " + e, e);
    }
  }

  public String toString() {
    return "MDSInstance[" + name + "]";
  }
}
