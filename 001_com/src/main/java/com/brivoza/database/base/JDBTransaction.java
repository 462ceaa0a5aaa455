package com.brivoza.database.base;

/**
 * A database transaction. Between begin and commit or rollback, the operations of a connection
 * run in one transaction per data source.
 */
public interface JDBTransaction
{
   /**
    * The operations of a connection that follow run in one transaction per data source until
    * commit or rollback.
    */
   public void begin() throws JDBException;

   public void commit() throws JDBException;

   public void rollback() throws JDBException;
}
