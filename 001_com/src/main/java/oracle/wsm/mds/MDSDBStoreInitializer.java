/*
 * Builds an MDS instance over a database metadata store, reusing the base class's setup that puts
 * the whole namespace in that one store.
 */
package oracle.wsm.mds;

import oracle.mds.core.MDSInstance;
import oracle.mds.persistence.stores.db.DBMetadataStore;

/** A repository in a database schema, reached through JDBC, in the given partition. */
public class MDSDBStoreInitializer extends MDSInitializer {
  private final String userName;
  private final String password;
  private final String jdbcURL;
  private final String partition;

  public MDSDBStoreInitializer(String userName, String password, String jdbcURL, String partition) {
    this.userName = userName;
    this.password = password;
    this.jdbcURL = jdbcURL;
    this.partition = partition;
  }

  public MDSInstance getMDSInstance() throws MDSAccessException {
    // The name passed to createInstance, and from there to getOrCreateInstance, joins URL, user
    // and partition; e.g. URL "jdbc:x", user "u", partition "p" gives "db:jdbc:x/u/p".
    return createInstance("db:" + jdbcURL + "/" + userName + "/" + partition,
                          new DBMetadataStore(userName, password, jdbcURL, partition));
  }
}
