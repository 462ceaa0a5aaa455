package com.brivoza.database.jdb;

import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.TreeSet;

import standin.enterprise.EnterpriseServer;

/**
 * The OCM cache as JDBAdministrator sees it after JDB.connect, run with the classes loaded afresh
 * (FreshRun) for JDBAdministratorTest's jdeinterop.ini.
 */
public class JDBAdministratorScenario
{
   /**
    * Static methods only.
    */
   private JDBAdministratorScenario()
   {
   }

   /**
    * Connects, changes the server of data source 'Company Data' in F98611, refreshes the OCM cache and
    * connects again; returns the data sources listed and the entries counted after each step.
    */
   public static String connectChangeAndRefresh(String users, int port, String url) throws Exception
   {
      EnterpriseServer server = EnterpriseServer.start(users, port);
      try
      {
         // Connecting fills the OCM cache; the connection itself is closed at once.
         JDB.connect("JDE", "JDE", "TESTENV", "*ALL").close();
         String seen = listed();
         try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement())
         {
            // Changed straight in the database, so the next listing still shows the cached
            // localhost.
            s.execute("UPDATE SY.F98611 SET OMSERVER = 'dbhost2' WHERE OMDSNAME = 'Company Data'");
         }
         seen += " | " + listed();
         // Empties the cache: the listing right after it is "[] 0" until someone connects again.
         JDBAdministrator.refreshOCMCache();
         seen += " | " + listed();
         // Reconnecting reloads the cache from F98611 and picks up dbhost2.
         JDB.connect("JDE", "JDE", "TESTENV", "*ALL").close();
         return seen + " | " + listed();
      }
      finally
      {
         server.stop();
      }
   }

   private static String listed() throws Exception
   {
      // A sorted set keeps the result independent of the cache's order.
      TreeSet<String> names = new TreeSet<String>();
      for (DatabaseDataSource ds : JDBAdministrator.getDataSources())
      {
         names.add(ds.getName() + "@" + ds.getServer());
      }
      return names + " " + JDBAdministrator.getOCMCacheStatistics().getNumberOfEntries();
   }
}
