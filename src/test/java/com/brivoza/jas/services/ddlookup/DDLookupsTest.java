/*
 * Builds an in-memory H2 database in Oracle mode with schema SY and small F9203, F9202 and F00165
 * tables, then checks the three lookups through a standalone connection from LookupDatabase. Each
 * lookup gets the same database access and its own new JDBServiceCache, so no answer can come from
 * another lookup's cache. The rows are chosen so that each assertion has to pick one row out of
 * several by product code, screen or language.
 */
package com.brivoza.jas.services.ddlookup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.jas.services.LookupDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The data dictionary texts of item help: the alpha description (F9203) of the language, product
 * code and screen, falling back to the base language; the row and column descriptions (F9202) of
 * the product code or of none; the glossary (GT92002 media objects, F00165) of the screen and,
 * with the help divider, the item's general text after it.
 */
class DDLookupsTest
{
   /**
    * The named in-memory database is shared by every connection in this JVM, and DB_CLOSE_DELAY=-1
    * keeps it after connections close, so the lookup's own connection sees these tables.
    */
   private static final String URL = "jdbc:h2:mem:ddlookups;MODE=Oracle;DB_CLOSE_DELAY=-1";

   @Test
   void textsOfDataItems() throws Exception
   {
      // This connection stays open until the lookups are closed.
      try (Connection keep = DriverManager.getConnection(URL, "JDE", "JDE"); Statement s = keep.createStatement())
      {
         s.execute("CREATE SCHEMA SY");
         s.execute("CREATE TABLE SY.F9203 (FRDTAI CHAR(10), FRLNGP CHAR(2), FRSYR CHAR(4), FRSCRN CHAR(10), FRDSCA CHAR(40))");
         s.execute("CREATE TABLE SY.F9202 (FRDTAI CHAR(10), FRLNGP CHAR(2), FRSYR CHAR(4), FROWDI CHAR(40), FRCH1 CHAR(20),"
                   + " FRCH2 CHAR(20))");
         s.execute("CREATE TABLE SY.F00165 (GDOBNM CHAR(10), GDTXKY CHAR(254), GDTXFT VARCHAR(4000))");
         // AN8 has a base row, a row for product code 01, one for 01 and screen P01012, and a
         // French row with no product code.
         s.execute("INSERT INTO SY.F9203 VALUES ('AN8', ' ', ' ', ' ', 'Address Number'),"
                   + " ('AN8', ' ', '01', ' ', 'Address Book Number'), ('AN8', ' ', '01', 'P01012', 'Customer &1'),"
                   + " ('AN8', 'F', ' ', ' ', 'Numero d''adresse')");
         s.execute("INSERT INTO SY.F9202 VALUES ('MCU', ' ', ' ', 'Business Unit', 'Business', 'Unit'),"
                   + " ('MCU', ' ', '09', 'Cost Center', 'Cost', 'Center')");
         s.execute("INSERT INTO SY.F00165 VALUES ('GT92002', 'AN8|||', 'A number that identifies an entry.'),"
                   + " ('GT92002', 'AN8||01|P01012', 'The customer''s number.')");
         JDBDatabaseAccess db = LookupDatabase.connect(URL, "System - DDLOOKUPS");
         try
         {
            DDTextLookup alpha = new DDTextLookup(db, new JDBServiceCache(), null);
            // 01 and P01012 match the screen row exactly.
            assertEquals("Customer &1", alpha.getAlphaDescriptionTemplate("AN8", "01", "P01012", "").toString().trim());
            // P4210 has no row, so the product code 01 row without a screen answers.
            assertEquals("Address Book Number", alpha.getAlphaDescriptionTemplate("AN8", "01", "P4210", "").toString().trim());
            // Neither 55 nor language S has a row, so the base row answers.
            assertEquals("Address Number", alpha.getAlphaDescriptionTemplate("AN8", "55", " ", "S").toString().trim());
            // Language F returns the French row even though 01 and P01012 have rows of their own
            // in the base language.
            assertEquals("Numero d'adresse", alpha.getAlphaDescriptionTemplate("AN8", "01", "P01012", "F").toString().trim());
            // An item with no rows gives null, not an empty text.
            assertNull(alpha.getAlphaDescriptionTemplate("NONE", " ", " ", ""));

            F9202Lookup rowColumn = new F9202Lookup(db, new JDBServiceCache(), null);
            // 09 has its own row; product code 55 below falls back to the row with no product
            // code.
            assertEquals("Cost Center", rowColumn.getRowDescription("MCU", "09", " "));
            assertEquals("Business Unit", rowColumn.getColumnDescription("MCU", "55", " "));
            // No F9202 row has language F, and the answer is null rather than a fall back to the
            // base language.
            assertNull(rowColumn.getRowDescription("MCU", "09", "F"));

            F00165Lookup glossary = new F00165Lookup(db, new JDBServiceCache(), null);
            // With the flag false, only the text keyed AN8||01|P01012 is returned.
            assertEquals("The customer's number.",
                         glossary.getGlossaryTextTemplate("AN8", "01", "", "P01012", null, null, Boolean.FALSE));
            // With the flag true, the screen's text comes first, then the divider, then the
            // general text keyed AN8|||.
            assertEquals("The customer's number." + F00165Lookup.HELP_DIVIDER + "A number that identifies an entry.",
                         glossary.getGlossaryTextTemplate("AN8", "01", "", null, "P01012", null, Boolean.TRUE));
            // With F and P4210 no screen row matches, so only the general text is returned, with
            // no divider.
            assertEquals("A number that identifies an entry.",
                         glossary.getGlossaryTextTemplate("AN8", "01", "F", "P4210", null, null, Boolean.TRUE));
         }
         finally
         {
            db.close();
         }
      }
   }
}
