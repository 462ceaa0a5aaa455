package com.brivoza.database.jdb;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;

import standin.enterprise.EnterpriseServer;

/**
 * JDB.connect against the enterprise server stand-in (sign-on) and the shipped system database (made
 * by JDBConnectTest), run with the classes loaded afresh (FreshRun) for the test's jdeinterop.ini.
 */
public class JDBConnectScenario
{
   /**
    * Static methods only.
    */
   private JDBConnectScenario()
   {
   }

   /**
    * Signs on with JDB.connect, selects the names of the companies (F0010) without currency
    * conversion, sorted by name; returns the names, or the error.
    */
   public static String connectAndSelect(String users, int port) throws Exception
   {
      EnterpriseServer server = EnterpriseServer.start(users, port);
      try
      {
         JDBDatabaseAccess db = JDB.connect("JDE", "JDE", "DV920", "*ALL");
         try
         {
            JDBTable table = new JDBTable("F0010");
            // CRYR = 'N' keeps only companies without currency conversion. The ascending sort
            // gives the order the test compares.
            JDBResultSet rs = db.select(table, new JDBField[] { new JDBField(table, "NAME") },
               new JDBFieldComparison(new JDBField(table, "CRYR"), JDBComparisonOp.EQ, "N"),
               new JDBSortField(new JDBField(table, "NAME"), JDBSortDirection.ASCENDING));
            StringBuilder names = new StringBuilder();
            JDBFieldMap row;
            while ((row = rs.fetchNext()) != null)
            {
               // Each name is trimmed and followed by a comma, so the result ends with a comma.
               names.append(row.getString(new JDBField(table, "NAME")).trim()).append(',');
            }
            rs.close();
            return names.toString();
         }
         finally
         {
            db.close();
         }
      }
      finally
      {
         // Stopped even when connecting or selecting fails, so the port is freed.
         server.stop();
      }
   }
}
