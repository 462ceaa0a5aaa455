// Stand-in for Oracle Metadata Services (MDS, not served by any registry): a file-backed metadata
// store whose documents are written, read, listed, versioned and queried from a folder.
package oracle.mds.persistence.stores.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import oracle.mds.naming.DocumentName;
import oracle.mds.naming.InvalidReferenceException;
import oracle.mds.naming.ResourceName;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.versioning.Version;

/**
 * Documents are files below the root folder: "/policies/p1" is root/policies/p1.xml, its current
 * version. Every version written is also kept in root/policies/p1.xml.versions/ as N.xml with
 * N.properties (creator, creation time, comment). A document file placed by hand, without a
 * versions folder, counts as version 1.
 */
public class FileMetadataStore extends MetadataStore {
  private static final String SUFFIX = ".xml";
  private static final String VERSIONS = ".versions";

  private final File root;

  public FileMetadataStore(String rootPath) {
    this(new File(rootPath));
  }

  public FileMetadataStore(File root) {
    this.root = root;
  }

  public File getRoot() {
    return root;
  }

  private File docFile(String name) {
    return new File(root, name.substring(1).replace('/', File.separatorChar) + SUFFIX);
  }

  private File versionsDir(String name) {
    File doc = docFile(name);
    return new File(doc.getParentFile(), doc.getName() + VERSIONS);
  }

  private static MDSIOException ioFailure(String name, String what, Throwable cause) {
    ResourceName resource;
    try {
      resource = DocumentName.create(name);
    } catch (InvalidReferenceException e) {
      resource = null;
    }
    return new MDSIOException(resource, what + " " + name + " failed: " + cause, cause);
  }

  public synchronized List<String> listDocuments() {
    List<String> names = new ArrayList<String>();
    collect(root, "", names);
    Collections.sort(names);
    return names;
  }

  private void collect(File dir, String path, List<String> names) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        if (!f.getName().endsWith(VERSIONS)) {
          collect(f, path + "/" + f.getName(), names);
        }
      } else if (f.getName().endsWith(SUFFIX)) {
        names.add(path + "/" + f.getName().substring(0, f.getName().length() - SUFFIX.length()));
      }
    }
  }

  private List<Long> versionNumbers(String name) {
    List<Long> numbers = new ArrayList<Long>();
    File[] files = versionsDir(name).listFiles();
    if (files != null) {
      for (File f : files) {
        String n = f.getName();
        if (n.endsWith(SUFFIX)) {
          try {
            numbers.add(Long.valueOf(n.substring(0, n.length() - SUFFIX.length())));
          } catch (NumberFormatException ignore) {
            // not a version file
          }
        }
      }
    }
    Collections.sort(numbers);
    return numbers;
  }

  public synchronized long getCurrentVersion(String name) {
    if (!docFile(name).isFile()) {
      return 0;
    }
    List<Long> numbers = versionNumbers(name);
    return numbers.isEmpty() ? 1 : numbers.get(numbers.size() - 1).longValue();
  }

  public synchronized List<Version> listVersions(String name) throws MDSIOException {
    List<Version> versions = new ArrayList<Version>();
    File doc = docFile(name);
    if (!doc.isFile()) {
      return versions;
    }
    List<Long> numbers = versionNumbers(name);
    if (numbers.isEmpty()) {
      versions.add(new Version(1, doc.lastModified(), null, null));
      return versions;
    }
    for (Long n : numbers) {
      Properties p = new Properties();
      File props = new File(versionsDir(name), n + ".properties");
      if (props.isFile()) {
        try (InputStream in = new FileInputStream(props)) {
          p.load(in);
        } catch (IOException e) {
          throw ioFailure(name, "Reading version " + n + " of", e);
        }
      }
      long created = Long.parseLong(p.getProperty("created", String.valueOf(props.lastModified())));
      versions.add(new Version(n.longValue(), created, p.getProperty("comment"), p.getProperty("creator")));
    }
    return versions;
  }

  public synchronized byte[] read(String name, long version) throws MDSIOException {
    File f;
    if (version == 0) {
      f = docFile(name);
    } else if (versionNumbers(name).isEmpty() && version == 1) {
      f = docFile(name);
    } else {
      f = new File(versionsDir(name), version + SUFFIX);
    }
    if (!f.isFile()) {
      return null;
    }
    try {
      return Files.readAllBytes(f.toPath());
    } catch (IOException e) {
      throw ioFailure(name, "Reading", e);
    }
  }

  public synchronized long lastModified(String name) {
    File f = docFile(name);
    return f.isFile() ? f.lastModified() : 0;
  }

  /**
   * This stub keeps every written version in a versions folder and can list, read and delete them,
   * whereas Oracle's file-based MDS store keeps no version history, since MDS versioning needs a
   * database repository.
   */
  public synchronized long write(String name, byte[] content, String creator, String comment) throws MDSIOException {
    File doc = docFile(name);
    File dir = versionsDir(name);
    try {
      if (doc.isFile() && versionNumbers(name).isEmpty()) {
        // keep a hand-placed document as version 1 before writing version 2
        dir.mkdirs();
        Files.copy(doc.toPath(), new File(dir, "1" + SUFFIX).toPath(), StandardCopyOption.REPLACE_EXISTING);
        writeProperties(new File(dir, "1.properties"), doc.lastModified(), null, null);
      }
      long next = getCurrentVersion(name) + 1;
      dir.mkdirs();
      writeFile(new File(dir, next + SUFFIX), content);
      writeProperties(new File(dir, next + ".properties"), System.currentTimeMillis(), creator, comment);
      writeFile(doc, content);
      return next;
    } catch (IOException e) {
      throw ioFailure(name, "Writing", e);
    }
  }

  private static void writeProperties(File f, long created, String creator, String comment) throws IOException {
    Properties p = new Properties();
    p.setProperty("created", String.valueOf(created));
    if (creator != null) {
      p.setProperty("creator", creator);
    }
    if (comment != null) {
      p.setProperty("comment", comment);
    }
    try (OutputStream out = new FileOutputStream(f)) {
      p.store(out, null);
    }
  }

  /** Writes through a temporary file that then replaces the target, so readers never see half a file. */
  private static void writeFile(File f, byte[] content) throws IOException {
    f.getParentFile().mkdirs();
    File tmp = new File(f.getParentFile(), f.getName() + ".tmp");
    Files.write(tmp.toPath(), content);
    Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public synchronized void delete(String name) throws MDSIOException {
    File doc = docFile(name);
    File dir = versionsDir(name);
    File[] files = dir.listFiles();
    if (files != null) {
      for (File f : files) {
        f.delete();
      }
    }
    dir.delete();
    if (doc.exists() && !doc.delete()) {
      throw ioFailure(name, "Deleting", new IOException("cannot delete " + doc));
    }
  }

  public synchronized void deleteVersions(String name, long from, long to) throws MDSIOException {
    List<Long> numbers = versionNumbers(name);
    if (numbers.isEmpty()) {
      if (from <= 1 && 1 <= to) {
        delete(name);
      }
      return;
    }
    File dir = versionsDir(name);
    long current = numbers.get(numbers.size() - 1).longValue();
    for (Long n : numbers) {
      if (from <= n.longValue() && n.longValue() <= to) {
        new File(dir, n + SUFFIX).delete();
        new File(dir, n + ".properties").delete();
      }
    }
    if (from <= current && current <= to) {
      List<Long> left = versionNumbers(name);
      if (left.isEmpty()) {
        delete(name);
      } else {
        try {
          writeFile(docFile(name), Files.readAllBytes(new File(dir, left.get(left.size() - 1) + SUFFIX).toPath()));
        } catch (IOException e) {
          throw ioFailure(name, "Restoring the latest version of", e);
        }
      }
    }
  }

  public String toString() {
    return "FileMetadataStore[" + root + "]";
  }
}
