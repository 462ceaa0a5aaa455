package oracle.wsm.mds;

import java.io.File;
import java.util.List;

import oracle.mds.core.MDSInstance;
import oracle.mds.persistence.stores.file.FileMetadataStore;

/**
 * A repository in a folder: the first module directory, or its subfolder named after the partition
 * when one is given.
 */
public class MDSFileStoreInitializer extends MDSInitializer {
  private final File root;

  public MDSFileStoreInitializer(List<File> moduleDirs, String partition) {
    // Only the first module directory is used; an empty list throws IndexOutOfBoundsException.
    File dir = moduleDirs.get(0);
    // A null or blank partition uses the directory itself.
    this.root = (partition == null || partition.trim().length() == 0) ? dir : new File(dir, partition);
  }

  public MDSInstance getMDSInstance() throws MDSAccessException {
    // The instance is named by absolute path, so a folder given relatively resolves against the
    // working directory.
    return createInstance("file:" + root.getAbsolutePath(), new FileMetadataStore(root));
  }
}
