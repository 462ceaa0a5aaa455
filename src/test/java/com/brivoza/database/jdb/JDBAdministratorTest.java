/*
 * Exercises JDBAdministrator in two ways. The first test connects standalone to the H2 database
 * that createTables fills, reads one UDC through UDCLookup so that the connection pool and the
 * service cache hold entries, and deletes the row behind the cache. It then shows that the value
 * survives until refreshServiceCache. The second test builds the system tables from e1system.sql
 * and adds two data sources. It then runs JDBAdministratorScenario in a fresh class load to watch
 * the OCM cache list its data sources, empty and refill.
 */
package com.brivoza.database.jdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.base.util.CacheStatistics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * JDBAdministrator on a live connection: the statistics of the connection pool, cleaning
 * the pool, and refreshing the service cache so that a cached lookup reads the table again; after
 * JDB.connect, the data sources of the OCM cache, listed, counted and refreshed.
 */
class JDBAdministratorTest
{
   /**
    * MODE=Oracle lets H2 accept the SQL used for the 'O' database type. DB_CLOSE_DELAY=-1 keeps
    * the in-memory database until the JVM ends.
    */
   private static final String URL = "jdbc:h2:mem:jdbadmin;MODE=Oracle;DB_CLOSE_DELAY=-1";
   /**
    * A plain JDBC connection outside JDB, used to create the tables and to change rows without the
    * caches noticing.
    */
   private static Connection sKeepAlive;
   private static BaseDatabaseDataSource sDataSource;

   @TempDir
   Path dir;

   @BeforeAll
   static void createTables() throws Exception
   {
      sKeepAlive = DriverManager.getConnection(URL, "JDE", "JDE");
      try (Statement s = sKeepAlive.createStatement())
      {
         s.execute("CREATE SCHEMA ADMCTL");
         s.execute("CREATE TABLE ADMCTL.F0004 (DTSY CHAR(4), DTRT CHAR(2), DTDL01 VARCHAR(30), DTCNUM CHAR(1), DTCDL NUMBER(2))");
         s.execute("CREATE TABLE ADMCTL.F0005 (DRSY CHAR(4), DRRT CHAR(2), DRKY CHAR(10), DRLNGP CHAR(2), DRDL01 VARCHAR(30),"
                   + " DRDL02 VARCHAR(30), DRSPHD VARCHAR(10), DRUDCO CHAR(4), DRHRDC CHAR(1))");
         // One UDC value for system 00, type SA, with its key right-justified in the ten-character
         // DRKY.
         s.execute("INSERT INTO ADMCTL.F0005 VALUES ('00', 'SA', '         1', ' ', 'Active', ' ', ' ', ' ', 'N')");
      }
      // The owner matches the schema the tables were created in.
      Map settings = new HashMap();
      settings.put("name", "Control Tables - ADMIN");
      settings.put("databaseType", "O");
      settings.put("database", URL);
      settings.put("owner", "ADMCTL");
      sDataSource = new BaseDatabaseDataSource(settings);
   }

   @AfterAll
   static void close() throws Exception
   {
      sKeepAlive.close();
   }

   @Test
   void poolStatisticsAndCacheRefresh() throws Exception
   {
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource, JDBBootstrapSpecMap.getInstance());
      try
      {
         // The lookup is built on the bootstrap service cache, which is the cache whose statistics
         // and refresh are checked below.
         UDCLookup lookup = new UDCLookup(db, null, JDBBootstrapCaches.getBootstrapServiceCache(), null, null, null,
                                          "ADMENV", "*ALL");
         // This first read fills the cache, and that cached value is what outlives the delete.
         assertEquals("Active", lookup.getUDCInformation("00", "SA", "         1").getDescription().trim());

         CacheStatistics pool = JDBAdministrator.getConnectionPoolStatistics();
         assertTrue(pool.getNumberOfEntries() > 0, "the connection in use is pooled");

         try (Statement s = sKeepAlive.createStatement())
         {
            // Deleting through the outside connection leaves the cached entry in place.
            s.execute("DELETE FROM ADMCTL.F0005");
         }
         // still cached
         assertEquals("Active", lookup.getUDCInformation("00", "SA", "         1").getDescription().trim());
         assertTrue(JDBAdministrator.getServiceCacheStatistics().getNumberOfEntries() > 0);

         JDBAdministrator.refreshServiceCache();
         assertEquals(0, JDBAdministrator.getServiceCacheStatistics().getNumberOfEntries());
         // After the refresh the lookup has to read F0005 again, and with the row gone it gets
         // null.
         assertNull(lookup.getUDCInformation("00", "SA", "         1"), "read again after the refresh");
      }
      finally
      {
         db.close();
      }
      // Runs after db.close has given the connection back; cleaning then leaves the pool with zero
      // entries.
      JDBAdministrator.cleanConnectionPool();
      assertEquals(0, JDBAdministrator.getConnectionPoolStatistics().getNumberOfEntries());
   }

   @Test
   void ocmCacheListsCountsAndRefreshesDataSources() throws Exception
   {
      // A separate in-memory database, so the system schema from e1system.sql does not meet the
      // ADMCTL tables of the other test.
      String url = "jdbc:h2:mem:jdbadminocm;MODE=Oracle;DB_CLOSE_DELAY=-1";
      try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement())
      {
         // Builds the SY system tables from the webapp's script; the path is resolved against the
         // working directory.
         RunScript.execute(c, new StringReader(Files.readString(Paths.get("src/main/webapp/WEB-INF/e1system.sql"))));
         // Environment TESTENV maps the DEFAULT object to 'Business Data' and F0010 to 'Company
         // Data'.
         s.execute("INSERT INTO SY.F986101 VALUES ('TESTENV', 'DEFAULT', 'TBLE', '*PUBLIC', 'Business Data', 'AV', ' '),"
                   + " ('TESTENV', 'F0010', 'TBLE', '*PUBLIC', 'Company Data', 'AV', ' ')");
         // Both data sources point at this same database, with owners SY and CO.
         s.execute("INSERT INTO SY.F98611 VALUES ('Business Data', 'O', 'localhost', '1521', '" + url + "', ' ', ' ', 'SY',"
                   + " 'Y', 'N', 'N', 'N'), ('Company Data', 'O', 'localhost', '1521', '" + url + "', ' ', ' ', 'CO', 'Y', 'N',"
                   + " 'N', 'N')");
         s.execute("CREATE SCHEMA CO");
         // Company Data's owner is CO, so F0010 must also exist in that schema; it is copied from
         // SY.
         s.execute("CREATE TABLE CO.F0010 AS SELECT * FROM SY.F0010");

         int port = FreshRun.freePort();
         // Sign-on goes to a security server on the free port; the bootstrap data source is this
         // database, and the ORACLE driver name maps to H2.
         Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[JDENET]\nserviceNameConnect=" + port
            + "\n[JDBj-BOOTSTRAP DATA SOURCE]\nname=System - Test\ndatabaseType=O\ndatabase=" + url + "\nowner=SY\n"
            + "[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=JDE\nenvironment=TESTENV\nrole=*ALL\n[JDBj-JDBC DRIVERS]\n"
            + "ORACLE=org.h2.Driver\n[JDBj-RUNTIME PROPERTIES]\nautoDetectPackage=false\n",
            "user.JDE=JDE\nsystem.user=JDE\nsystem.password=JDE\n");
         // Expected trace: after the first connect both data sources are listed with 3 entries.
         // The UPDATE alone changes nothing, because the cache is not read again. The refresh
         // empties the cache to 0, and the next connect reloads it and shows dbhost2.
         Object seen = FreshRun.call(ini, "com.brivoza.database.jdb.JDBAdministratorScenario", "connectChangeAndRefresh",
                                     dir.resolve("users.properties").toString(), port, url);
         // the connection used both data sources; the cache also holds the table mappings (one entry)
         assertEquals("[Business Data@localhost, Company Data@localhost] 3 | [Business Data@localhost, Company Data@localhost] 3"
                      + " | [] 0 | [Business Data@localhost, Company Data@dbhost2] 3", seen);
      }
   }
}
