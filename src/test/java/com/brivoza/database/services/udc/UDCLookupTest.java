/*
 * Creates the F0004 and F0005 tables in a named in-memory H2 database under schema TESTCTL,
 * describes that database in a settings map for a data source, and has each test open its own
 * standalone connection with the bootstrap specs and build a UDCLookup over it with a new
 * JDBServiceCache. A static connection opened in the setup creates the rows, and one test uses it
 * to delete a row under a running lookup. The last test wraps the connection in two layers of
 * dynamic proxies so that fetching throws, and records the result-set calls to check what the
 * lookup does after the failure.
 */
package com.brivoza.database.services.udc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * UDCLookup reads the UDC types (F0004) and values (F0005) of an Oracle data source (H2 in
 * Oracle mode) through a standalone connection with the bootstrap table specs, and keeps what it
 * read in its cache.
 */
class UDCLookupTest
{
   /**
    * DB_CLOSE_DELAY=-1 keeps the in-memory content for the life of the JVM, so the setup
    * connection and every connection JDBStandalone opens with this URL see the same tables.
    */
   private static final String URL = "jdbc:h2:mem:udclookup;MODE=Oracle;DB_CLOSE_DELAY=-1";
   /**
    * Opened before all tests and closed after them; used for the DDL and inserts, and for deleting
    * a row behind a lookup's cache.
    */
   private static Connection sKeepAlive;
   /**
    * Built once and shared by all tests, each of which opens its own connection from it.
    */
   private static DatabaseDataSource sDataSource;

   @BeforeAll
   static void createTables() throws Exception
   {
      sKeepAlive = DriverManager.getConnection(URL, "JDE", "JDE");
      try (Statement s = sKeepAlive.createStatement())
      {
         s.execute("CREATE SCHEMA TESTCTL");
         // DTCDL holds 1 for the only type, which the first test reads back as the type's length.
         s.execute("CREATE TABLE TESTCTL.F0004 (DTSY CHAR(4), DTRT CHAR(2), DTDL01 VARCHAR(30), DTCNUM CHAR(1), DTCDL NUMBER(2))");
         // DRKY is CHAR(10), so keys are stored right-aligned with leading blanks, and every
         // lookup passes the same ten-character form, such as nine blanks then "1".
         s.execute("CREATE TABLE TESTCTL.F0005 (DRSY CHAR(4), DRRT CHAR(2), DRKY CHAR(10), DRLNGP CHAR(2), DRDL01 VARCHAR(30),"
                   + " DRDL02 VARCHAR(30), DRSPHD VARCHAR(10), DRUDCO CHAR(4), DRHRDC CHAR(1))");
         s.execute("INSERT INTO TESTCTL.F0004 VALUES ('00', 'DW', 'Day of the Week', 'N', 1)");
         // DRHRDC is 'Y' for key 1 and 'N' for key 2, so only Monday is expected to report
         // isHardcoded.
         s.execute("INSERT INTO TESTCTL.F0005 VALUES ('00', 'DW', '         1', ' ', 'Monday', ' ', ' ', ' ', 'Y')");
         s.execute("INSERT INTO TESTCTL.F0005 VALUES ('00', 'DW', '         2', ' ', 'Tuesday', ' ', ' ', ' ', 'N')");
      }
      // The owner is the schema the tables were created in, and the database entry is the same
      // JDBC URL as the setup connection's.
      Map settings = new HashMap();
      settings.put("name", "Control Tables - TEST");
      settings.put("databaseType", "O");
      settings.put("database", URL);
      settings.put("owner", "TESTCTL");
      sDataSource = new BaseDatabaseDataSource(settings);
   }

   @AfterAll
   static void close() throws Exception
   {
      // The tables live on after this, held by DB_CLOSE_DELAY.
      sKeepAlive.close();
   }

   @Test
   void udcTypesAndValuesAreReadAndCached() throws Exception
   {
      // The F0004 and F0005 specs come from JDBBootstrapSpecMap, not from a spec table in this
      // database.
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource, JDBBootstrapSpecMap.getInstance());
      try
      {
         // The test depends only on the connection and the new cache; the nulls and the two
         // strings are passed as they are.
         UDCLookup lookup = new UDCLookup(db, null, new JDBServiceCache(), null, null, null, "TESTENV", "*ALL");

         IUDCTypeInformation type = lookup.getUDCTypeInformation("00", "DW");
         assertEquals("Day of the Week", type.getDescription().trim());
         assertEquals(1, type.getLength());

         IUDCInformation monday = lookup.getUDCInformation("00", "DW", "         1");
         assertNotNull(monday);
         assertEquals("Monday", monday.getDescription().trim());
         assertTrue(monday.isHardcoded());
         // A key absent from F0005 yields null, not an exception.
         assertNull(lookup.getUDCInformation("00", "DW", "         9"));

         // a value read once is served from the cache afterwards, even when the row is gone
         assertEquals("Tuesday", lookup.getUDCInformation("00", "DW", "         2").getDescription().trim());
         try (Statement s = sKeepAlive.createStatement())
         {
            // The delete goes through the setup connection, so the lookup sees it only if it reads
            // F0005 again.
            s.execute("DELETE FROM TESTCTL.F0005 WHERE DRKY = '         2'");
         }
         assertEquals("Tuesday", lookup.getUDCInformation("00", "DW", "         2").getDescription().trim());
         // a new lookup with its own cache reads the table again
         UDCLookup fresh = new UDCLookup(db, null, new JDBServiceCache(), null, null, null, "TESTENV", "*ALL");
         // The row is found gone here, so the cached Tuesday belonged to the first JDBServiceCache
         // and is not visible through the second one.
         assertNull(fresh.getUDCInformation("00", "DW", "         2"));
      }
      finally
      {
         // Closed in finally so a failed assertion does not leave the connection open.
         db.close();
      }
   }

   @Test
   void lookupInAnotherLanguageWithoutSecurityToken() throws Exception
   {
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource, JDBBootstrapSpecMap.getInstance());
      try
      {
         UDCLookup lookup = new UDCLookup(db, null, new JDBServiceCache(), null, null, null, "TESTENV", "*ALL");
         // No F0005 row has language "F", yet Monday is expected back for it.
         assertEquals("Monday", lookup.getUDCInformation("00", "DW", "F", "         1").getDescription().trim());
      }
      finally
      {
         db.close();
      }
   }

   @Test
   void resultSetIsClosedWhenFetchingFails() throws Exception
   {
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource, JDBBootstrapSpecMap.getInstance());
      List<String> calls = new ArrayList<>();
      // Forwards every call to the real connection; only the result set returned by select is
      // wrapped, in a proxy that logs each method name, throws on fetchNext and forwards the rest,
      // so the first fetch always fails.
      InvocationHandler failingFetch = (proxy, method, args) -> {
         Object result = method.invoke(db, args);
         return !method.getName().equals("select") ? result
            : Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { JDBResultSet.class }, (rs, m, a) -> {
               calls.add(m.getName());
               if (m.getName().equals("fetchNext"))
               {
                  throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED);
               }
               return m.invoke(result, a);
            });
      };
      try
      {
         // The lookup gets the outer proxy, so its select goes through failingFetch.
         UDCLookup lookup = new UDCLookup((JDBDatabaseAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { JDBDatabaseAccess.class }, failingFetch), null, new JDBServiceCache(), null, null, null, "TESTENV", "*ALL");
         assertThrows(JDBException.class, () -> lookup.getUDCTypeInformation("00", "DW"));
         // Exactly two result-set calls are expected, in this order: the failing fetch, then
         // close.
         assertEquals(List.of("fetchNext", "close"), calls);
      }
      finally
      {
         // Closes the real connection; the proxies hold no resources of their own.
         db.close();
      }
   }
}
