/*
 * Creates the security table F00950 in schema SY of an H2 in-memory database in Oracle mode, fills
 * four rows through row() and opens one connection with the bootstrap spec map for the whole
 * class. The single test builds a SecurityTableManager over that connection with a new
 * JDBServiceCache. It reads the exclusive row security entry, a user's business unit row security
 * and the exclusive application security of P01012, resolved for a role and for *PUBLIC.
 */
package com.brivoza.database.services.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The security entries of the security table (F00950) read through SecurityDataFactory:
 * the entries of the user come first, then those of the role, then those of *PUBLIC.
 */
class SecurityTableManagerTest
{
   private static final String URL = "jdbc:h2:mem:securitytable;MODE=Oracle;DB_CLOSE_DELAY=-1";
   /**
    * Column order of the INSERT in row(); it must match the order of the values that row() builds.
    */
   private static final String COLUMNS = "FSUSER, FSOBNM, FSDTAI, FSFSTYPE, FSPTHCD, FSFRVL, FSTHVL, FSEXIT, FSTABID, FSOBID,"
      + " FSVIEW, FSADD, FSCHNG, FSDLT, FSRUN, FSINST, FSSLCT, FSCOPY, FSSCRL, FSEXCL, FSFPTH, FSPVER, FSCADD";
   private static Connection sKeepAlive;
   private static JDBDatabaseAccess sDb;

   @BeforeAll
   static void createTable() throws Exception
   {
      sKeepAlive = DriverManager.getConnection(URL, "JDE", "JDE");
      try (Statement s = sKeepAlive.createStatement())
      {
         s.execute("CREATE SCHEMA SY");
         s.execute("CREATE TABLE SY.F00950 (FSUSER CHAR(10), FSOBNM CHAR(10), FSDTAI CHAR(10), FSFSTYPE CHAR(1),"
                   + " FSPTHCD CHAR(10), FSFRVL VARCHAR(40), FSTHVL VARCHAR(40), FSEXIT NUMBER(10), FSTABID NUMBER(10),"
                   + " FSOBID NUMBER(10), FSVIEW CHAR(1), FSADD CHAR(1), FSCHNG CHAR(1), FSDLT CHAR(1), FSRUN CHAR(1),"
                   + " FSINST CHAR(1), FSSLCT CHAR(1), FSCOPY CHAR(1), FSSCRL CHAR(1), FSEXCL CHAR(1), FSFPTH CHAR(1),"
                   + " FSPVER CHAR(1), FSCADD CHAR(1))");
         // inclusive row security
         row(s, "EXCLUSIVE", " ", " ", " ", " ", " ", "1", "0");
         // row security of the user on the business unit: view 1 to 5, no change
         row(s, "JDE", " ", "MCU", "4", "         1", "         5", "1", "0");
         // exclusive application security of P01012: for the role, and for everyone else
         row(s, "ROLEA", "P01012", " ", "9", " ", " ", "0", "1");
         // *PUBLIC row for P01012 with run '0'; it is what a role without its own row falls back
         // to.
         row(s, "*PUBLIC", "P01012", " ", "9", " ", " ", "0", "0");
      }
      Map settings = new HashMap();
      settings.put("name", "System - TEST");
      settings.put("databaseType", "O");
      settings.put("database", URL);
      settings.put("owner", "SY");
      // One connection for the whole class, closed in close() before the keep-alive connection.
      sDb = JDBStandalone.connect("JDE", "JDE", new BaseDatabaseDataSource(settings), JDBBootstrapSpecMap.getInstance());
   }

   /**
    * Only the varying fields are parameters. The path code is blank and the three numbers are 0.
    * Add, change and delete are '0', and after run every flag is '0' except FSEXCL, which is '1'.
    */
   private static void row(Statement s, String user, String object, String dataItem, String type, String from,
                           String through, String view, String run) throws Exception
   {
      s.execute("INSERT INTO SY.F00950 (" + COLUMNS + ") VALUES ('" + user + "', '" + object + "', '" + dataItem + "', '"
                + type + "', ' ', '" + from + "', '" + through + "', 0, 0, 0, '" + view + "', '0', '0', '0', '" + run
                + "', '0', '0', '0', '0', '1', '0', '0', '0')");
   }

   @AfterAll
   static void close() throws Exception
   {
      sDb.close();
      sKeepAlive.close();
   }

   @Test
   void entriesOfUserThenRoleThenPublic() throws Exception
   {
      // A cache of its own, empty at the start, so every entry is read from this database.
      SecurityTableManager manager = new SecurityTableManager(sDb, null, new JDBServiceCache());

      SecurityEntry exclusive = manager.getExclusiveRowSecurityEntry();
      assertNotNull(exclusive);
      // row() sets FSEXCL to '1' in every row, so the flag value is "1".
      assertEquals("1", exclusive.getFlagValue(SecurityEntryFlagType.EXCLUSIVE));

      // Only the JDE row with data item MCU matches this user and field.
      SecurityEntry[] rows = manager.getRowSecurityEntries(new JDBTable("F0911"),
         new JDBField(new JDBTable("F0911"), "MCU"), "JDE", "TESTENV", "*ALL");
      assertEquals(1, rows.length);
      assertTrue(rows[0].isBusinessUnitSecurity());
      assertTrue(rows[0].getFlag(SecurityEntryFlagType.VIEW));
      assertFalse(rows[0].getFlag(SecurityEntryFlagType.CHANGE));
      // "         3" lies between the padded bounds "         1" and "         5"; "         7"
      // lies past the upper one.
      assertTrue(rows[0].isInRange("         3"));
      assertFalse(rows[0].isInRange("         7"));
      // No row names OTHER or *PUBLIC for MCU, so the result is an empty array rather than null.
      assertEquals(0, manager.getRowSecurityEntries(new JDBTable("F0911"),
         new JDBField(new JDBTable("F0911"), "MCU"), "OTHER", "TESTENV", "*ALL").length);

      // the role's entry, when the user has none
      SecurityEntry forRole = manager.getExclusiveApplicationSecurityEntry("P01012", "JDE", "TESTENV", "ROLEA");
      // ROLEA's row carries run '1', and this shows that the role's row was picked.
      assertTrue(forRole.getFlag(SecurityEntryFlagType.RUN));
      // *PUBLIC's entry, when neither the user nor the role has one
      SecurityEntry forPublic = manager.getExclusiveApplicationSecurityEntry("P01012", "JDE", "TESTENV", "ROLEB");
      // ROLEB has no row, so the *PUBLIC row with run '0' is returned.
      assertFalse(forPublic.getFlag(SecurityEntryFlagType.RUN));
      // No row names P4210, not even for *PUBLIC, so there is no entry.
      assertNull(manager.getExclusiveApplicationSecurityEntry("P4210", "JDE", "TESTENV", "ROLEA"));
   }
}
