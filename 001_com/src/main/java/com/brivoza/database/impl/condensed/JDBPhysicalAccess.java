package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;

/**
 * Access to one physical data source. The bottom layer runs the operations over JDBC; the layers
 * above it translate between the logical and the physical form of the operations.
 */
public interface JDBPhysicalAccess extends JDBAccessLayer
{
   /**
    * Releases the physical connection (back to its pool).
    */
   public void close() throws JDBException;

   /**
    * Sets the log that records the statements run inside a transaction; null runs each statement
    * in its own auto-commit transaction.
    */
   public void setOperationLog(JDBOperationLog operationLog) throws JDBException;

   /**
    * Returns the JDBC connection, or null when the access has none.
    */
   public Connection getConnection();

   /**
    * May be null; JDBAuditStatusAccess and JDBOperationLog both handle a null data source.
    */
   public DatabaseDataSource getDataSource();

   public void setDataSource(DatabaseDataSource dataSource);
}
