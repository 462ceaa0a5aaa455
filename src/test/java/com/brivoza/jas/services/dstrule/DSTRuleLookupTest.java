/*
 * Creates in-memory F00085 and F00085A tables in schema SY with one USA rule and two dated USA
 * rules, and checks both lookups through a standalone LookupDatabase connection. DSTRuleLookup
 * returns one rule by name; DSTEffectiveRuleLookup returns the dated rules in effective date
 * order, oldest first.
 */
package com.brivoza.jas.services.dstrule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.brivoza.base.DSTRule;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.jas.services.LookupDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The daylight saving rules of a user: the rule of F00085 by name (none for an unknown name) and
 * the rules of F00085A by effective date, oldest first.
 */
class DSTRuleLookupTest
{
   /**
    * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
    * lookup's connection sees the tables made here.
    */
   private static final String URL = "jdbc:h2:mem:dstrules;MODE=Oracle;DB_CLOSE_DELAY=-1";

   @Test
   void rulesByNameAndEffectiveDate() throws Exception
   {
      try (Connection keep = DriverManager.getConnection(URL, "JDE", "JDE"); Statement s = keep.createStatement())
      {
         s.execute("CREATE SCHEMA SY");
         s.execute("CREATE TABLE SY.F00085 (DSDSTR CHAR(10), DSSMON NUMBER(2), DSSWK NUMBER(1), DSSDOW NUMBER(1),"
                   + " DSSMIN NUMBER(4), DSEMON NUMBER(2), DSEWK NUMBER(1), DSEDOW NUMBER(1), DSEMIN NUMBER(4), DSSAVM NUMBER(3))");
         s.execute("CREATE TABLE SY.F00085A (DADSTR CHAR(10), DAEFTB NUMBER(6), DASMON NUMBER(2), DASWK NUMBER(1),"
                   + " DASDOW NUMBER(1), DASMIN NUMBER(4), DAEMON NUMBER(2), DAEWK NUMBER(1), DAEDOW NUMBER(1),"
                   + " DAEMIN NUMBER(4), DASAVM NUMBER(3))");
         s.execute("INSERT INTO SY.F00085 VALUES ('USA', 3, 2, 1, 120, 11, 1, 1, 120, 60)");
         // The newer date is inserted first, so the order checked below comes from the lookup and
         // not from insert order: 87001 is lower than 107001, so the row with start month 4 must
         // come first.
         s.execute("INSERT INTO SY.F00085A VALUES ('USA', 107001, 3, 2, 1, 120, 11, 1, 1, 120, 60),"
                   + " ('USA', 87001, 4, 1, 1, 120, 10, 5, 1, 120, 60)");
         JDBDatabaseAccess db = LookupDatabase.connect(URL, "System - DSTRULES");
         try
         {
            // The name is given with a trailing space and still finds the CHAR(10) row, and
            // getName returns it trimmed as USA.
            DSTRule usa = new DSTRuleLookup(db, null, new JDBServiceCache()).getDSTRule("USA ");
            assertEquals("USA", usa.getName());
            assertEquals(3, usa.getStartMonth());
            assertEquals(2, usa.getStartWeek());
            assertEquals(120, usa.getEndMinutes());
            assertEquals(60, usa.getSavingsMinutes());
            // An unknown name gives a rule without daylight saving rather than null.
            assertFalse(new DSTRuleLookup(db, null, new JDBServiceCache()).getDSTRule("NONE").hasDaylightSaving());

            DSTRule[] effective = new DSTEffectiveRuleLookup(db, null, new JDBServiceCache()).getDSTRules("USA");
            assertEquals(2, effective.length);
            assertEquals(4, effective[0].getStartMonth());
            assertEquals(3, effective[1].getStartMonth());
            // An unknown name gives an empty array rather than null.
            assertEquals(0, new DSTEffectiveRuleLookup(db, null, new JDBServiceCache()).getDSTRules("NONE").length);
         }
         finally
         {
            db.close();
         }
      }
   }
}
