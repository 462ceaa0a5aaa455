/*
 * Creates three tables in a shared in-memory H2 database over a plain JDBC connection, then opens
 * a second access to the same database through LookupDatabase and asks EnvironmentLookup for the
 * environments of a wide-area and a local-network sign-on. The plain connection stays open for the
 * whole test, and the lookup reads the rows it wrote.
 */
package com.brivoza.jas.services.env;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.jas.services.LookupDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The environments offered at sign-on: those of the user's and roles' library lists (F0093) that
 * have a path code (F00941), of the allowed path codes, and, over a wide area network, not kept
 * to the local network (F0094); by environment name, then in the order of the names asked for.
 */
class EnvironmentLookupTest
{
   /**
    * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after connections close, so
    * LookupDatabase.connect reaches the same tables; MODE=Oracle turns on H2's Oracle
    * compatibility.
    */
   private static final String URL = "jdbc:h2:mem:envlookup;MODE=Oracle;DB_CLOSE_DELAY=-1";

   @Test
   void environmentsOfUsersAndRoles() throws Exception
   {
      try (Connection keep = DriverManager.getConnection(URL, "JDE", "JDE"); Statement s = keep.createStatement())
      {
         s.execute("CREATE SCHEMA SY");
         s.execute("CREATE TABLE SY.F0093 (LLUSER CHAR(10), LLLL CHAR(10), LLSEQ NUMBER(7))");
         s.execute("CREATE TABLE SY.F0094 (LMLL CHAR(10), LMDL01 CHAR(30), LMWANF CHAR(1))");
         s.execute("CREATE TABLE SY.F00941 (EVENHV CHAR(10), EVPATHCD CHAR(10), EVRLS CHAR(10), EVDL01 CHAR(30))");
         // NOPATH has no F00941 row, so it is expected nowhere; the LLSEQ values do not set the
         // result order, as the local call below shows.
         s.execute("INSERT INTO SY.F0093 VALUES ('JDE', 'PY920', 2), ('JDE', 'DV920', 1), ('JDE', 'LOCAL', 3),"
                   + " ('JDE', 'NOPATH', 4), ('ROLEA', 'DV920', 1), ('ROLEA', 'PD920', 2)");
         // LOCAL is the only row with LMWANF 'N', so it appears in the local call but not the
         // wide-area one; PD920 has no row here.
         s.execute("INSERT INTO SY.F0094 VALUES ('DV920', 'Development', 'Y'), ('PY920', 'Prototype', ' '),"
                   + " ('LOCAL', 'Local only', 'N')");
         // The LOCAL environment maps to path code DV920, which toString shows as LOCAL(DV920).
         s.execute("INSERT INTO SY.F00941 VALUES ('DV920', 'DV920', 'E920', ' '), ('PY920', 'PY920', 'E920', ' '),"
                   + " ('PD920', 'PD920', 'E920', ' '), ('LOCAL', 'DV920', 'E920', ' ')");
         JDBDatabaseAccess db = LookupDatabase.connect(URL, "System - ENVLOOKUP");
         try
         {
            EnvironmentLookup lookup = new EnvironmentLookup(db, null, new JDBServiceCache());

            // PD920 of ROLEA is dropped because its path code is not in the allowed list, LOCAL
            // because it is kept to the local network, and NOPATH for lack of a path code.
            EnvironmentInformation[] wan = lookup.getEnvironmentInformation(new Object[] { "JDE", "ROLEA" },
                                                                            new String[] { "DV920", "PY920" }, true);
            // Each entry prints as user:environment(path code); DV920 sorts before PY920, and
            // within DV920 JDE comes before ROLEA because it was asked for first.
            assertEquals("JDE:DV920(DV920) ROLEA:DV920(DV920) JDE:PY920(PY920)", names(wan));
            assertEquals("Development", wan[0].getDescription());
            assertEquals("Development", wan[1].getDescription());

            // With no allowed list every path code passes, so LOCAL stays; it sorts by name before
            // PY920 even though its LLSEQ is 3 and PY920's is 2.
            EnvironmentInformation[] lan = lookup.getEnvironmentInformation(new Object[] { "JDE" }, null, false);
            assertEquals("JDE:DV920(DV920) JDE:LOCAL(DV920) JDE:PY920(PY920)", names(lan));
         }
         finally
         {
            db.close();
         }
      }
   }

   /**
    * Joins the toString of each entry with single spaces; an empty array gives the empty string.
    */
   private static String names(EnvironmentInformation[] environments)
   {
      StringBuilder sb = new StringBuilder();
      for (EnvironmentInformation e : environments)
      {
         sb.append(sb.length() == 0 ? "" : " ").append(e);
      }
      return sb.toString();
   }
}
