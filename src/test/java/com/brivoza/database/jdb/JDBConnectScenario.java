package com.brivoza.database.jdb;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Vector;

import standin.enterprise.EnterpriseServer;

/**
 * JDB.connect against the enterprise server stand-in (sign-on) and an H2 database in Oracle mode
 * (bootstrap, OCM, security and serialized spec tables, made by JDBConnectTest), run with the
 * classes loaded afresh (FreshRun) for the test's jdeinterop.ini.
 */
public class JDBConnectScenario
{
   private JDBConnectScenario()
   {
   }

   /**
    * Stores the serialized specs of table F55TEST, signs on with JDB.connect, selects its rows with
    * TSAMT > 10 sorted by name; returns the names, or the error.
    */
   public static String connectAndSelect(String users, int port, String url) throws Exception
   {
      storeSpecs(url);
      EnterpriseServer server = EnterpriseServer.start(users, port);
      try
      {
         JDBDatabaseAccess db = JDB.connect("JDE", "JDE", "TESTENV", "*ALL");
         try
         {
            JDBTable table = new JDBTable("F55TEST");
            JDBResultSet rs = db.select(table, new JDBField[] { new JDBField(table, "NAME") },
               new JDBFieldComparison(new JDBField(table, "AMT"), JDBComparisonOp.GT, new java.math.BigDecimal(10)),
               new JDBSortField(new JDBField(table, "NAME"), JDBSortDirection.ASCENDING));
            StringBuilder names = new StringBuilder();
            JDBFieldMap row;
            while ((row = rs.fetchNext()) != null)
            {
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
         server.stop();
      }
   }

   private static void storeSpecs(String url) throws Exception
   {
      Vector columns = new Vector();
      columns.add("KEY");
      columns.add("NAME");
      columns.add("AMT");
      Vector keys = new Vector();
      keys.add("KEY");
      TableInfo table = new TableInfo("F55TEST", "TS", columns, keys);
      try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"))
      {
         store(c, "F55TEST", "TABLE", new PObject("F55TEST", table));
         store(c, "KEY", "DICT", new PObject("KEY", new DDInfo("KEY", 9, 8, 0, "0")));
         store(c, "NAME", "DICT", new PObject("NAME", new DDInfo("NAME", 2, 30, 0, " ")));
         store(c, "AMT", "DICT", new PObject("AMT", new DDInfo("AMT", 9, 15, 2, "0")));
      }
   }

   private static void store(Connection c, String name, String type, PObject spec) throws Exception
   {
      try (PreparedStatement p = c.prepareStatement("INSERT INTO SY.F989999 VALUES (?, ?, 'DEFAULT', ' ', ?, 126346)"))
      {
         p.setString(1, name);
         p.setString(2, type);
         p.setBytes(3, spec.getBytes());
         p.execute();
      }
   }
}
