package com.brivoza.database.jdb;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.system.security.Session;

import java.lang.reflect.Method;

import standin.enterprise.EnterpriseServer;
import standin.enterprise.StandInDirectory;

/**
 * JDB.connect against the enterprise server stand-in (sign-on) and the shipped system database (made
 * by JDBConnectTest), run with the classes loaded afresh (FreshRun) for the test's jdeinterop.ini.
 */
public class JDBConnectScenario
{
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
            JDBResultSet rs = db.select(table, new JDBField[] { new JDBField(table, "NAME") },
               new JDBFieldComparison(new JDBField(table, "CRYR"), JDBComparisonOp.EQ, "N"),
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

   /**
    * JDB.connect with a data source name that is not found, with the password and then with the
    * token of a session of its own; returns the error of each and whether the user is still signed
    * on at the stand-in once that own session is signed off too.
    */
   public static String connectToUnknownDataSource(String users, int port) throws Exception
   {
      EnterpriseServer server = EnterpriseServer.start(users, port);
      try
      {
         StringBuilder result = new StringBuilder();
         try
         {
            JDB.connect("JDE", "JDE", "DV920", "*ALL", "No Such Data Source");
         }
         catch (JDBException e)
         {
            result.append(e.getErrorCode()).append(',').append(signedOn("JDE")).append(',');
         }
         Session own = JDBSignon.signon("JDE", "JDE", "DV920", "*ALL");
         try
         {
            JDB.connect(own.getToken(), "DV920", "*ALL", "No Such Data Source");
         }
         catch (JDBException e)
         {
            result.append(e.getErrorCode()).append(',');
         }
         own.signoff();
         return result.append(signedOn("JDE")).toString();
      }
      finally
      {
         server.stop();
      }
   }

   /** Whether the stand-in holds a sign-on of the user that has not ended. */
   private static boolean signedOn(String user) throws Exception
   {
      Method current = StandInDirectory.class.getDeclaredMethod("getCurrent");
      Method isSignedOn = StandInDirectory.class.getDeclaredMethod("isSignedOn", String.class);
      current.setAccessible(true);
      isSignedOn.setAccessible(true);
      return (Boolean) isSignedOn.invoke(current.invoke(null), user);
   }
}
