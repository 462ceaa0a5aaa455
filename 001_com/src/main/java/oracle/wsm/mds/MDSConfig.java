package oracle.wsm.mds;

/**
 * How to reach a repository programmatically: persistence type "file" (mdsHome is the folder) or
 * "db" (JDBC URL, user and password), and the partition within it.
 */
public class MDSConfig {
  /**
   * Decides which location fields count: mdsHome for "file", the JDBC URL, user name and password
   * for "db".
   */
  private final String persistenceType;
  private final String mdsHome;
  private final String userName;
  private final String password;
  private final String jdbcURL;
  private final String partition;

  /**
   * Values are stored as given; nothing is checked here.
   */
  public MDSConfig(String persistenceType, String mdsHome, String userName, String password, String jdbcURL,
                   String partition) {
    this.persistenceType = persistenceType;
    this.mdsHome = mdsHome;
    this.userName = userName;
    this.password = password;
    this.jdbcURL = jdbcURL;
    this.partition = partition;
  }

  public String getPersistenceType() {
    return persistenceType;
  }

  public String getMdsHome() {
    return mdsHome;
  }

  public String getUserName() {
    return userName;
  }

  public String getPassword() {
    return password;
  }

  public String getJdbcURL() {
    return jdbcURL;
  }

  public String getPartition() {
    return partition;
  }
}
