// Stand-in for Oracle Metadata Services (MDS, not served by any registry): the database-backed
// metadata store, one row per document version in the table MDS_DOCUMENT_VERSIONS of the
// partition's schema, reached through JDBC.
package oracle.mds.persistence.stores.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.mds.naming.DocumentName;
import oracle.mds.naming.InvalidReferenceException;
import oracle.mds.naming.ResourceName;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.versioning.Version;

public class DBMetadataStore extends MetadataStore {
  private static final String TABLE = "MDS_DOCUMENT_VERSIONS";

  private final String user;
  private final String password;
  private final String jdbcURL;
  private final String partition;
  private boolean tableChecked = false;

  public DBMetadataStore(String user, String password, String jdbcURL, String partition) {
    this.user = user;
    this.password = password;
    this.jdbcURL = jdbcURL;
    this.partition = partition == null ? "" : partition;
  }

  private MDSIOException failure(String name, Exception e) {
    ResourceName resource = null;
    if (name != null) {
      try {
        resource = DocumentName.create(name);
      } catch (InvalidReferenceException ire) {
        // reported without a name
      }
    }
    return new MDSIOException(resource, "Metadata repository access failed: " + e, e);
  }

  private Connection connect() throws SQLException {
    Connection con = DriverManager.getConnection(jdbcURL, user, password);
    if (!tableChecked) {
      try (Statement st = con.createStatement()) {
        st.executeQuery("SELECT COUNT(*) FROM " + TABLE).close();
      } catch (SQLException missing) {
        // On first connection this stub creates its table when a count query against it fails,
        // whereas a real MDS database repository needs its schema created beforehand and does not
        // create it on connect.
        try (Statement st = con.createStatement()) {
          st.executeUpdate("CREATE TABLE " + TABLE + " (PARTITION_NAME VARCHAR(200) NOT NULL, " +
                           "DOC_NAME VARCHAR(1000) NOT NULL, VERSION_NUM NUMERIC(19) NOT NULL, " +
                           "CREATED NUMERIC(19) NOT NULL, CREATOR VARCHAR(200), COMMENTS VARCHAR(4000), " +
                           "CONTENT BLOB, PRIMARY KEY (PARTITION_NAME, DOC_NAME, VERSION_NUM))");
        }
      }
      tableChecked = true;
    }
    return con;
  }

  public synchronized List<String> listDocuments() throws MDSIOException {
    List<String> names = new ArrayList<String>();
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("SELECT DISTINCT DOC_NAME FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? ORDER BY DOC_NAME")) {
      ps.setString(1, partition);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          names.add(rs.getString(1));
        }
      }
    } catch (SQLException e) {
      throw failure(null, e);
    }
    return names;
  }

  public synchronized long getCurrentVersion(String name) throws MDSIOException {
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("SELECT MAX(VERSION_NUM) FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? AND DOC_NAME = ?")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? rs.getLong(1) : 0;
      }
    } catch (SQLException e) {
      throw failure(name, e);
    }
  }

  public synchronized List<Version> listVersions(String name) throws MDSIOException {
    List<Version> versions = new ArrayList<Version>();
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("SELECT VERSION_NUM, CREATED, COMMENTS, CREATOR FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? AND DOC_NAME = ? ORDER BY VERSION_NUM")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          versions.add(new Version(rs.getLong(1), rs.getLong(2), rs.getString(3), rs.getString(4)));
        }
      }
    } catch (SQLException e) {
      throw failure(name, e);
    }
    return versions;
  }

  public synchronized byte[] read(String name, long version) throws MDSIOException {
    long v = version == 0 ? getCurrentVersion(name) : version;
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("SELECT CONTENT FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? AND DOC_NAME = ? AND VERSION_NUM = ?")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      ps.setLong(3, v);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? rs.getBytes(1) : null;
      }
    } catch (SQLException e) {
      throw failure(name, e);
    }
  }

  public synchronized long lastModified(String name) throws MDSIOException {
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("SELECT MAX(CREATED) FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? AND DOC_NAME = ?")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      try (ResultSet rs = ps.executeQuery()) {
        return rs.next() ? rs.getLong(1) : 0;
      }
    } catch (SQLException e) {
      throw failure(name, e);
    }
  }

  public synchronized long write(String name, byte[] content, String creator, String comment) throws MDSIOException {
    long next = getCurrentVersion(name) + 1;
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("INSERT INTO " + TABLE +
                                                     " (PARTITION_NAME, DOC_NAME, VERSION_NUM, CREATED, CREATOR, COMMENTS, CONTENT)" +
                                                     " VALUES (?, ?, ?, ?, ?, ?, ?)")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      ps.setLong(3, next);
      ps.setLong(4, System.currentTimeMillis());
      ps.setString(5, creator);
      ps.setString(6, comment);
      ps.setBytes(7, content);
      ps.executeUpdate();
      return next;
    } catch (SQLException e) {
      throw failure(name, e);
    }
  }

  public synchronized void delete(String name) throws MDSIOException {
    deleteVersions(name, 0, Long.MAX_VALUE);
  }

  public synchronized void deleteVersions(String name, long from, long to) throws MDSIOException {
    try (Connection con = connect();
         PreparedStatement ps = con.prepareStatement("DELETE FROM " + TABLE +
                                                     " WHERE PARTITION_NAME = ? AND DOC_NAME = ? AND VERSION_NUM BETWEEN ? AND ?")) {
      ps.setString(1, partition);
      ps.setString(2, name);
      ps.setLong(3, from);
      ps.setLong(4, to);
      ps.executeUpdate();
    } catch (SQLException e) {
      throw failure(name, e);
    }
  }

  public String toString() {
    return "DBMetadataStore[" + jdbcURL + ", partition " + partition + "]";
  }
}
