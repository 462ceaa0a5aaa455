package com.brivoza.database.base;

import java.sql.SQLException;

/**
 * Thrown when the JDBC connection underneath an operation was lost. The operation may be retried
 * on a new connection.
 */
public class JDBLostConnectionException extends JDBException
{
   private static final long serialVersionUID = 1L;

   public JDBLostConnectionException(SQLException cause)
   {
      // The cause's message becomes this exception's message, so a null cause throws
      // NullPointerException here.
      super(JDBErrorCode.LOST_CONNECTION, cause, cause.getMessage());
   }
}
