/*
 * Forwards each java.sql.Connection method one to one to the connection held in mConnection, with
 * no added logic, so a subclass changes behaviour by overriding only the methods it needs.
 * Decorators can nest, and unwindDelegates follows mConnection through each layer to the innermost
 * connection that is not a decorator. The field is protected and not final, so subclasses may read
 * or replace it, and every forwarding call uses its current value.
 */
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

   /**
    * Rejects a null connection here, so each forwarding method can use mConnection without a check
    * of its own; the exception message names the parameter.
    */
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
      // Removes just one layer: for Outer(Inner(driver)) this returns Inner, while unwindDelegates
      // goes all the way down.
      return mConnection;
   }

   /**
    * Returns the driver's own connection under any number of decorators, for the calls that need
    * the vendor's connection class.
    */
   public static Connection unwindDelegates(Connection connection)
   {
      // Starts from the argument itself, so a connection that is not a decorator, or null, comes
      // back unchanged because instanceof is false.
      Connection current = connection;
      while (current instanceof ConnectionDecorator)
      {
         // Reads the field rather than calling getDelegate, so a subclass that overrides
         // getDelegate does not change the walk. Outer(Inner(driver)) steps to Inner, then to
         // driver, and stops.
         current = ((ConnectionDecorator) current).mConnection;
      }
      return current;
   }

   public String toString()
   {
      // The wrapped connection's own toString fills the brackets, so nested decorators print as
      // Outer[Inner[driver]] with fully qualified class names.
      return getClass().getName() + "[" + mConnection + "]";
   }

   public void abort(java.util.concurrent.Executor executor) throws java.sql.SQLException
   {
      mConnection.abort(executor);
   }

   public void clearWarnings() throws java.sql.SQLException
   {
      mConnection.clearWarnings();
   }

   /**
    * Closing a decorator closes the connection beneath it, down through every layer that does not
    * override close.
    */
   public void close() throws java.sql.SQLException
   {
      mConnection.close();
   }

   public void commit() throws java.sql.SQLException
   {
      // Commit and rollback act on the wrapped connection; this class holds no transaction state.
      mConnection.commit();
   }

   public java.sql.Array createArrayOf(java.lang.String typeName, java.lang.Object[] elements) throws java.sql.SQLException
   {
      return mConnection.createArrayOf(typeName, elements);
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

   /**
    * Statements come straight from the wrapped connection and are not decorated, so an override in
    * a subclass does not reach calls made later on the returned Statement. The same holds for
    * prepareStatement and prepareCall.
    */
   public java.sql.Statement createStatement() throws java.sql.SQLException
   {
      return mConnection.createStatement();
   }

   public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
   {
      return mConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
   }

   public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
   {
      return mConnection.createStatement(resultSetType, resultSetConcurrency);
   }

   public java.sql.Struct createStruct(java.lang.String typeName, java.lang.Object[] attributes) throws java.sql.SQLException
   {
      return mConnection.createStruct(typeName, attributes);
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

   public java.lang.String getClientInfo(java.lang.String name) throws java.sql.SQLException
   {
      return mConnection.getClientInfo(name);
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
      // There is no closed flag here: the answer is the wrapped connection's, so it changes only
      // when that connection closes.
      return mConnection.isClosed();
   }

   public boolean isReadOnly() throws java.sql.SQLException
   {
      return mConnection.isReadOnly();
   }

   public boolean isValid(int timeout) throws java.sql.SQLException
   {
      // The timeout, in seconds under the JDBC contract, is passed through unchanged.
      return mConnection.isValid(timeout);
   }

   public boolean isWrapperFor(java.lang.Class<?> iface) throws java.sql.SQLException
   {
      // Asks the wrapped connection, not this object, so a query for ConnectionDecorator itself is
      // answered by the layer below. Use unwindDelegates to reach the driver's connection.
      return mConnection.isWrapperFor(iface);
   }

   public java.lang.String nativeSQL(java.lang.String sql) throws java.sql.SQLException
   {
      return mConnection.nativeSQL(sql);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
   {
      return mConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String sql, int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
   {
      return mConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
   }

   public java.sql.CallableStatement prepareCall(java.lang.String sql) throws java.sql.SQLException
   {
      return mConnection.prepareCall(sql);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql, int[] columnIndexes) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql, columnIndexes);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql, java.lang.String[] columnNames) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql, columnNames);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql, int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql, int autoGeneratedKeys) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql, autoGeneratedKeys);
   }

   public java.sql.PreparedStatement prepareStatement(java.lang.String sql) throws java.sql.SQLException
   {
      return mConnection.prepareStatement(sql);
   }

   public void releaseSavepoint(java.sql.Savepoint savepoint) throws java.sql.SQLException
   {
      mConnection.releaseSavepoint(savepoint);
   }

   public void rollback() throws java.sql.SQLException
   {
      mConnection.rollback();
   }

   public void rollback(java.sql.Savepoint savepoint) throws java.sql.SQLException
   {
      mConnection.rollback(savepoint);
   }

   public void setAutoCommit(boolean autoCommit) throws java.sql.SQLException
   {
      // Autocommit is not cached here; getAutoCommit reads it back from the same wrapped
      // connection.
      mConnection.setAutoCommit(autoCommit);
   }

   public void setCatalog(java.lang.String catalog) throws java.sql.SQLException
   {
      mConnection.setCatalog(catalog);
   }

   public void setClientInfo(java.lang.String name, java.lang.String value) throws java.sql.SQLClientInfoException
   {
      // Declares SQLClientInfoException as the interface does, and the wrapped connection's
      // exception propagates unchanged.
      mConnection.setClientInfo(name, value);
   }

   public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException
   {
      mConnection.setClientInfo(properties);
   }

   public void setHoldability(int holdability) throws java.sql.SQLException
   {
      mConnection.setHoldability(holdability);
   }

   public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws java.sql.SQLException
   {
      // The executor and the timeout in milliseconds go to the wrapped connection untouched.
      mConnection.setNetworkTimeout(executor, milliseconds);
   }

   public void setReadOnly(boolean readOnly) throws java.sql.SQLException
   {
      mConnection.setReadOnly(readOnly);
   }

   public java.sql.Savepoint setSavepoint() throws java.sql.SQLException
   {
      // The savepoint object belongs to the wrapped connection; pass it back to rollback or
      // releaseSavepoint on the same chain.
      return mConnection.setSavepoint();
   }

   public java.sql.Savepoint setSavepoint(java.lang.String name) throws java.sql.SQLException
   {
      return mConnection.setSavepoint(name);
   }

   public void setSchema(java.lang.String schema) throws java.sql.SQLException
   {
      mConnection.setSchema(schema);
   }

   public void setTransactionIsolation(int level) throws java.sql.SQLException
   {
      // The isolation constant from java.sql.Connection goes through unchanged, and any check of
      // the level is left to the wrapped connection.
      mConnection.setTransactionIsolation(level);
   }

   public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> map) throws java.sql.SQLException
   {
      mConnection.setTypeMap(map);
   }

   public <T> T unwrap(java.lang.Class<T> iface) throws java.sql.SQLException
   {
      // As with isWrapperFor, unwrapping is done by the layer below, so the result comes from
      // there and not from this decorator.
      return mConnection.unwrap(iface);
   }

}
