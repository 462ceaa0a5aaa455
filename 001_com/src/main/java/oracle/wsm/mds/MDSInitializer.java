package oracle.wsm.mds;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.InvalidNamespaceException;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.MetadataStore;

/** Sets up an MDS instance whose whole namespace lives in one store. */
public abstract class MDSInitializer {

  public abstract MDSInstance getMDSInstance() throws MDSAccessException;

  /** The shared instance of that name over the store. */
  protected MDSInstance createInstance(String name, MetadataStore store) throws MDSAccessException {
    List<NamespaceConfig> namespaces = new ArrayList<NamespaceConfig>();
    try {
      // The root namespace "/" maps every document to this single store.
      namespaces.add(new NamespaceConfig(Namespace.create("/"), store));
    } catch (InvalidNamespaceException e) {
      // A rejected namespace is reported as WSM-04509.
      throw new MDSAccessException("WSM-04509", e);
    }
    // An instance already created under this name is shared, so the name has to identify the
    // store.
    return MDSInstance.getOrCreateInstance(name, new MDSConfig(new PConfig(namespaces)));
  }
}
