package com.brivoza.database.impl.condensed;

import com.brivoza.base.util.ChainLink;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.SecurityToken;

import java.sql.Connection;

/**
 * Access to one physical data source. The bottom layer runs the operations over JDBC; the layers
 * above it translate between the logical and the physical form of the operations.
 */
public interface JDBPhysicalAccess extends ChainLink
{
   /**
    * Releases the physical connection (back to its pool).
    */
   public void close() throws JDBException;

   public long count(JDBSelectParameters parameters) throws JDBException;

   public long delete(JDBDeleteParameters parameters) throws JDBException;

   public long insert(JDBInsertParameters parameters) throws JDBException;

   public JDBResultSet select(JDBSelectParameters parameters) throws JDBException;

   public long update(JDBUpdateParameters parameters) throws JDBException;

   public JDBTransaction getTransaction() throws JDBException;

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject) throws JDBException;

   public JDBIndexMap getIndexInfo(JDBDatabaseObject databaseObject, boolean unique) throws JDBException;

   public boolean doesTableExist(JDBDatabaseObject databaseObject) throws JDBException;

   public SecurityToken getToken() throws JDBException;

   /**
    * Sets the log that records the statements run inside a transaction; null runs each statement
    * in its own auto-commit transaction.
    */
   public void setOperationLog(JDBOperationLog operationLog) throws JDBException;

   /**
    * Returns the JDBC connection, or null when the access has none.
    */
   public Connection getConnection();

   public DatabaseDataSource getDataSource();

   public void setDataSource(DatabaseDataSource dataSource);
}
