package com.brivoza.database.impl.physical;

import java.sql.Connection;

/**
 * A JDBC connection that passes every call to another connection. Subclasses override the calls
 * they change.
 */
public class ConnectionDecorator implements Connection
{
   /** The decorated connection. */
   protected Connection mConnection;

   public ConnectionDecorator(Connection connection)
   {
      if (connection == null)
      {
         throw new NullPointerException("connection");
      }
      mConnection = connection;
   }

   /**
    * Returns the decorated connection.
    */
   public Connection getDelegate()
   {
      return mConnection;
   }

   /**
    * Returns the driver's own connection under any number of decorators, for the calls that need
    * the vendor's connection class.
    */
   public static Connection unwindDelegates(Connection connection)
   {
      Connection current = connection;
      while (current instanceof ConnectionDecorator)
      {
         current = ((ConnectionDecorator) current).mConnection;
      }
      return current;
   }

   public String toString()
   {
      return getClass().getName() + "[" + mConnection + "]";
   }

   public void abort(java.util.concurrent.Executor p0) throws java.sql.SQLException
   {
      mConnection.abort(p0);
   }

   public void clearWarnings() throws java.sql.SQLException
   {
      mConnection.clearWarnings();
   }

   public void close() throws java.sql.SQLException
   {
      mConnection.close();
   }

   public void commit() throws java.sql.SQLException
   {
      mConnection.commit();
   }

   public java.sql.Array createArrayOf(java.lang.String p0, java.lang.Object[] p1) throws java.sql.SQLException
   {
      return mConnection.createArrayOf(p0, p1);
   }

   public java.sql.Blob createBlob() throws java.sql.SQLException
   {
      return mConnection.createBlob();
   }

   public java.sql.Clob createClob() throws java.sql.SQLException
   {
      return mConnection.createClob();
   }

   public java.sql.NClob createNClob() throws java.sql.SQLException
   {
      return mConnection.createNClob();
   }

   public java.sql.SQLXML createSQLXML() throws java.sql.SQLException
   {
      return mConnection.createSQLXML();
   }

   public java.sql.Statement createStatement() throws java.sql.SQLException
   {
      return mConnection.createStatement();
   }

   public java.sql.Statement createStatement(int p0, int p1, int p2) throws java.sql.SQLException
   {
      return mConnection.createStatement(p0, p1, p2);
   }

   public java.sql.Statement createStatement(int p0, int p1) throws java.sql.SQLException
   {
      return mConnection.createStatement(p0, p1);
   }

   public java.sql.Struct createStruct(java.lang.String p0, java.lang.Object[] p1) throws java.sql.SQLException
   {
      return mConnection.createStruct(p0, p1);
   }

   public boolean getAutoCommit() throws java.sql.SQLException
   {
      return mConnection.getAutoCommit();
   }

   public java.lang.String getCatalog() throws java.sql.SQLException
   {
      return mConnection.getCatalog();
   }

   public java.util.Properties getClientInfo() throws java.sql.SQLException
   {
      return mConnection.getClientInfo();
   }

   public java.lang.String getClientInfo(java.lang.String p0) throws java.sql.SQLException
   {
      return mConnection.getClientInfo(p0);
   }

   public int getHoldability() throws java.sql.SQLException
   {
      return mConnection.getHoldability();
   }

   public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException
   {
      return mConnection.getMetaData();
   }

   public int getNetworkTimeout() throws java.sql.SQLException
   {
      return mConnection.getNetworkTimeout();
   }

   public java.lang.String getSchema() throws java.sql.SQLException
   {
      return mConnection.getSchema();
   }

   public int getTransactionIsolation() throws java.sql.SQLException
   {
      return mConnection.getTransactionIsolation();
   }

   public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException
   {
      return mConnection.getTypeMap();
   }

   public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
   {
      return mConnection.getWarnings();
   }

   public boolean isClosed() throws java.sql.SQLException
   {
      return mConnection.isClosed();
   }

   public boolean isReadOnly() throws java.sql.SQLException
   {
      return mConnection.isReadOnly();
   }

   public boolean isValid(int p0) throws java.sql.SQLException
   {
      return mConnection.isValid(p0);
   }

   public boolean isWrapperFor(java.lang.Class<?> p0) throws java.sql.SQLException
   {
      return mConnection.isWrapperFor(p0);
   }

   public java.lang.String nativeSQL(java.lang.String p0) throws java.sql.SQLException
   {
      return mConnection.nativeSQL(p0);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String p0, int p1, int p2, int p3) throws java.sql.SQLException
   {
      return mConnection.prepareCall(p0, p1, p2, p3);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String p0, int p1, int p2) throws java.sql.SQLException
   {
      return mConnection.prepareCall(p0, p1, p2);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String p0) throws java.sql.SQLException
   {
      return mConnection.prepareCall(p0);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0, int[] p1) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0, p1);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0, java.lang.String[] p1) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0, p1);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0, int p1, int p2, int p3) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0, p1, p2, p3);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0, int p1, int p2) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0, p1, p2);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0, int p1) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0, p1);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String p0) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(p0);
   }

   public void releaseSavepoint(java.sql.Savepoint p0) throws java.sql.SQLException
   {
      mConnection.releaseSavepoint(p0);
   }

   public void rollback() throws java.sql.SQLException
   {
      mConnection.rollback();
   }

   public void rollback(java.sql.Savepoint p0) throws java.sql.SQLException
   {
      mConnection.rollback(p0);
   }

   public void setAutoCommit(boolean p0) throws java.sql.SQLException
   {
      mConnection.setAutoCommit(p0);
   }

   public void setCatalog(java.lang.String p0) throws java.sql.SQLException
   {
      mConnection.setCatalog(p0);
   }

   public void setClientInfo(java.lang.String p0, java.lang.String p1) throws java.sql.SQLClientInfoException
   {
      mConnection.setClientInfo(p0, p1);
   }

   public void setClientInfo(java.util.Properties p0) throws java.sql.SQLClientInfoException
   {
      mConnection.setClientInfo(p0);
   }

   public void setHoldability(int p0) throws java.sql.SQLException
   {
      mConnection.setHoldability(p0);
   }

   public void setNetworkTimeout(java.util.concurrent.Executor p0, int p1) throws java.sql.SQLException
   {
      mConnection.setNetworkTimeout(p0, p1);
   }

   public void setReadOnly(boolean p0) throws java.sql.SQLException
   {
      mConnection.setReadOnly(p0);
   }

   public java.sql.Savepoint setSavepoint() throws java.sql.SQLException
   {
      return mConnection.setSavepoint();
   }

   public java.sql.Savepoint setSavepoint(java.lang.String p0) throws java.sql.SQLException
   {
      return mConnection.setSavepoint(p0);
   }

   public void setSchema(java.lang.String p0) throws java.sql.SQLException
   {
      mConnection.setSchema(p0);
   }

   public void setTransactionIsolation(int p0) throws java.sql.SQLException
   {
      mConnection.setTransactionIsolation(p0);
   }

   public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> p0) throws java.sql.SQLException
   {
      mConnection.setTypeMap(p0);
   }

   public <T> T unwrap(java.lang.Class<T> p0) throws java.sql.SQLException
   {
      return mConnection.unwrap(p0);
   }

}
