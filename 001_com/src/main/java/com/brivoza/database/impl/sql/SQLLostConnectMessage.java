package com.brivoza.database.impl.sql;

import java.sql.SQLException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLRecoverableException;
import java.sql.SQLTransientConnectionException;

/**
 * Tells whether a SQLException means that the connection to the database was lost.
 */
final class SQLLostConnectMessage
{
   /** Oracle codes of a lost session: not logged on, end-of-file on channel, not connected, I/O error, closed connection. */
   private static final int[] ORACLE_CODES = { 1012, 3113, 3114, 1033, 1034, 1089, 12571, 17002, 17008, 17410, 17447 };

   /** AS/400 and UDB codes of a broken connection. */
   private static final int[] DB2_CODES = { -30080, -30081, -30108, -4499 };

   private SQLLostConnectMessage()
   {
   }

   static boolean isLostConnectException(SQLException exception)
   {
      // Walks the whole getNextException chain; one link that looks like a lost connection is
      // enough.
      for (SQLException e = exception; e != null; e = e.getNextException())
      {
         // These JDBC subclasses mean a connection problem whatever the driver.
         if (e instanceof SQLNonTransientConnectionException || e instanceof SQLTransientConnectionException
             || e instanceof SQLRecoverableException)
         {
            return true;
         }
         String state = e.getSQLState();
         // SQL state class 08 is "connection exception".
         if (state != null && state.startsWith("08"))
         {
            return true;
         }
         // The codes of both lists are checked for every exception, whatever the database.
         int code = e.getErrorCode();
         for (int i = 0; i < ORACLE_CODES.length; i++)
         {
            if (code == ORACLE_CODES[i])
            {
               return true;
            }
         }
         for (int i = 0; i < DB2_CODES.length; i++)
         {
            if (code == DB2_CODES[i])
            {
               return true;
            }
         }
         // A link that names itself as its next exception would loop forever.
         if (e.getNextException() == e)
         {
            break;
         }
      }
      return false;
   }
}
