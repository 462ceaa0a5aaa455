// Stand-in for oracle.adf.share.ADFContext (Oracle ADF runtime, not served by any registry): the
// ADF context of the running application, which here holds one MDS instance whose metadata store
// is the folder named by the system property wsm.repository.path.
package oracle.adf.share;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.NamespaceConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.InvalidNamespaceException;
import oracle.mds.naming.Namespace;
import oracle.mds.persistence.stores.file.FileMetadataStore;

public class ADFContext {
  private static final ADFContext CURRENT = new ADFContext();

  public static ADFContext getCurrent() {
    return CURRENT;
  }

  /** The application's MDS instance; its store is the folder named by wsm.repository.path. */
  public Object getMDSInstanceAsObject() {
    String path = System.getProperty("wsm.repository.path");
    if (path == null || path.trim().length() == 0) {
      throw new IllegalStateException("No metadata store is configured: wsm.repository.path is not set");
    }
    List<NamespaceConfig> namespaces = new ArrayList<NamespaceConfig>();
    try {
      namespaces.add(new NamespaceConfig(Namespace.create("/"), new FileMetadataStore(path)));
    } catch (InvalidNamespaceException e) {
      throw new IllegalStateException(e);
    }
    return MDSInstance.getOrCreateInstance("adf:" + path, new MDSConfig(new PConfig(namespaces)));
  }
}
