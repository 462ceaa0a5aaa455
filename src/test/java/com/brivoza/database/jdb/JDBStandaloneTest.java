/*
 * Runs JDBStandalone connections against an H2 in-memory database in Oracle mode that holds one
 * table, F55TEST, in schema TESTDTA. The CRUD test inserts three rows and then selects, updates,
 * deletes and counts, checking the rows that each step leaves. The transaction test makes one
 * select fail inside a transaction and checks that commit is refused and both inserts are undone.
 * The last test checks the error code of a select on a table that does not exist. All three share
 * the table, and they use distinct keys: 1 to 3, and 11 and 12.
 */
package com.brivoza.database.jdb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.services.objectlookup.BaseDatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A standalone connection to an Oracle data source (H2 in Oracle mode) with select, insert,
 * update, delete and count, and the error of a select on a table that does not exist.
 */
class JDBStandaloneTest
{
   private static final String URL = "jdbc:h2:mem:jdbstandalone;MODE=Oracle;DB_CLOSE_DELAY=-1";
   private static Connection sKeepAlive;
   private static DatabaseDataSource sDataSource;

   @BeforeAll
   static void createTable() throws Exception
   {
      // A directory that does not exist, so nothing is read from default_path during these tests.
      System.setProperty("default_path", "target/no-such-dir");
      sKeepAlive = DriverManager.getConnection(URL, "JDE", "JDE");
      try (Statement s = sKeepAlive.createStatement())
      {
         s.execute("CREATE SCHEMA TESTDTA");
         // TSAMT keeps two decimals, so amounts such as 3.25 come back unchanged.
         s.execute("CREATE TABLE TESTDTA.F55TEST (TSKEY NUMBER(8) PRIMARY KEY, TSNAME VARCHAR(30), TSAMT NUMBER(15,2))");
      }
      Map settings = new HashMap();
      settings.put("name", "Business Data - TEST");
      settings.put("databaseType", "O");
      settings.put("database", URL);
      settings.put("owner", "TESTDTA");
      sDataSource = new BaseDatabaseDataSource(settings);
   }

   @AfterAll
   static void close() throws Exception
   {
      sKeepAlive.close();
   }

   @Test
   void standaloneCrud() throws Exception
   {
      JDBTable table = new JDBTable("F55TEST");
      JDBField key = new JDBField(table, "TSKEY");
      JDBField name = new JDBField(table, "TSNAME");
      JDBField amount = new JDBField(table, "TSAMT");
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource);
      try
      {
         for (int i = 1; i <= 3; i++)
         {
            JDBFieldAssignment row = new JDBFieldAssignment(key, Integer.valueOf(i));
            row.addField(name, "NAME" + i);
            // i + ".25" gives 1.25, 2.25 and 3.25.
            row.addField(amount, new BigDecimal(i + ".25"));
            assertEquals(1, db.insert(table, row));
         }

         // Keys 2 and 3 pass GE 2, and descending order returns 3, then 2, then null.
         JDBResultSet rs = db.select(table, new JDBField[] { key, name, amount },
                                     new JDBFieldComparison(key, JDBComparisonOp.GE, Integer.valueOf(2)),
                                     new JDBSortField(key, JDBSortDirection.DESCENDING));
         JDBFieldMap first = rs.fetchNext();
         assertEquals("NAME3", first.getString(name));
         // compareTo rather than equals, because BigDecimal.equals also compares scale.
         assertEquals(0, new BigDecimal("3.25").compareTo((BigDecimal) first.getValue(amount)));
         assertEquals("NAME2", rs.fetchNext().getString(name));
         assertNull(rs.fetchNext());
         rs.close();

         JDBFieldAssignment change = new JDBFieldAssignment(name, "CHANGED");
         // The return value is the count of rows changed: only key 2.
         assertEquals(1, db.update(table, new JDBFieldComparison(key, JDBComparisonOp.EQ, Integer.valueOf(2)), change));
         JDBFieldMap changed = db.selectSingleRow(table, new JDBField[] { name },
                                                  new JDBFieldComparison(key, JDBComparisonOp.EQ, Integer.valueOf(2)), null);
         assertEquals("CHANGED", changed.getString(name));

         assertEquals(1, db.delete(table, new JDBFieldComparison(key, JDBComparisonOp.EQ, Integer.valueOf(1))));
         // Deleting key 1 leaves keys 2 and 3. The count covers the whole table, so it also relies
         // on the transaction test leaving keys 11 and 12 rolled back.
         assertEquals(2, db.count(table));
         // Of keys 2 and 3, key 2 was renamed CHANGED, so only key 3 (NAME3) satisfies both sides
         // of the AND.
         assertEquals(1, db.count(table, new JDBCompositeSelection(
            new JDBFieldComparison(key, JDBComparisonOp.GT, Integer.valueOf(1)), JDBConjunctionOp.AND,
            new JDBFieldComparison(name, JDBComparisonOp.LIKE, "NAME%"))));
      }
      finally
      {
         db.close();
      }
   }

   @Test
   void failedSelectInTransactionMarksItAndKeepsItsConnection() throws Exception
   {
      JDBTable table = new JDBTable("F55TEST");
      JDBField key = new JDBField(table, "TSKEY");
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource);
      try
      {
         JDBTransaction transaction = db.getTransaction();
         transaction.begin();
         assertEquals(1, db.insert(table, new JDBFieldAssignment(key, Integer.valueOf(11))));
         assertThrows(JDBException.class, () -> db.select(new JDBTable("F55NONE")));
         // The insert after the failed select still succeeds, on the same transaction.
         assertEquals(1, db.insert(table, new JDBFieldAssignment(key, Integer.valueOf(12))));
         // The failed select has marked the transaction rollback-only, so commit throws instead of
         // committing.
         JDBException e = assertThrows(JDBException.class, transaction::commit);
         assertSame(JDBErrorCode.TRANSACTION_SET_TO_ROLLBACK_ONLY, e.getErrorCode());
         // No rows with key 11 or above remain, so both inserts inside the transaction were rolled
         // back.
         assertEquals(0, db.count(table, new JDBFieldComparison(key, JDBComparisonOp.GE, Integer.valueOf(11))));
      }
      finally
      {
         db.close();
      }
   }

   @Test
   void selectOnMissingTableReportsSqlError() throws Exception
   {
      JDBDatabaseAccess db = JDBStandalone.connect("JDE", "JDE", sDataSource);
      try
      {
         JDBException e = assertThrows(JDBException.class, () -> db.select(new JDBTable("F55NONE")));
         assertSame(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e.getErrorCode());
      }
      finally
      {
         db.close();
      }
   }
}
