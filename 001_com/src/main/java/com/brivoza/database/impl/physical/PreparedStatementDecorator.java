package com.brivoza.database.impl.physical;

import java.sql.PreparedStatement;

/**
 * A JDBC prepared statement that passes every call to another statement. Subclasses override the
 * calls they change.
 */
public class PreparedStatementDecorator implements PreparedStatement
{
   /** The decorated statement. */
   protected PreparedStatement mStatement;

   public PreparedStatementDecorator(PreparedStatement statement)
   {
      if (statement == null)
      {
         throw new NullPointerException("statement");
      }
      mStatement = statement;
   }

   /**
    * Returns the driver's own statement under any number of decorators, for the calls that need
    * the vendor's statement class.
    */
   public static PreparedStatement unwindDelegates(PreparedStatement statement)
   {
      PreparedStatement current = statement;
      while (current instanceof PreparedStatementDecorator)
      {
         current = ((PreparedStatementDecorator) current).mStatement;
      }
      return current;
   }

   public String toString()
   {
      return getClass().getName() + "[" + mStatement + "]";
   }

   public void addBatch() throws java.sql.SQLException
   {
      mStatement.addBatch();
   }

   public void addBatch(java.lang.String p0) throws java.sql.SQLException
   {
      mStatement.addBatch(p0);
   }

   public void cancel() throws java.sql.SQLException
   {
      mStatement.cancel();
   }

   public void clearBatch() throws java.sql.SQLException
   {
      mStatement.clearBatch();
   }

   public void clearParameters() throws java.sql.SQLException
   {
      mStatement.clearParameters();
   }

   public void clearWarnings() throws java.sql.SQLException
   {
      mStatement.clearWarnings();
   }

   public void close() throws java.sql.SQLException
   {
      mStatement.close();
   }

   public void closeOnCompletion() throws java.sql.SQLException
   {
      mStatement.closeOnCompletion();
   }

   public boolean execute() throws java.sql.SQLException
   {
      return mStatement.execute();
   }

   public boolean execute(java.lang.String p0, int[] p1) throws java.sql.SQLException
   {
      return mStatement.execute(p0, p1);
   }

   public boolean execute(java.lang.String p0, java.lang.String[] p1) throws java.sql.SQLException
   {
      return mStatement.execute(p0, p1);
   }

   public boolean execute(java.lang.String p0, int p1) throws java.sql.SQLException
   {
      return mStatement.execute(p0, p1);
   }

   public boolean execute(java.lang.String p0) throws java.sql.SQLException
   {
      return mStatement.execute(p0);
   }

   public int[] executeBatch() throws java.sql.SQLException
   {
      return mStatement.executeBatch();
   }

   public java.sql.ResultSet executeQuery() throws java.sql.SQLException
   {
      return mStatement.executeQuery();
   }

   public java.sql.ResultSet executeQuery(java.lang.String p0) throws java.sql.SQLException
   {
      return mStatement.executeQuery(p0);
   }

   public int executeUpdate() throws java.sql.SQLException
   {
      return mStatement.executeUpdate();
   }

   public int executeUpdate(java.lang.String p0, int[] p1) throws java.sql.SQLException
   {
      return mStatement.executeUpdate(p0, p1);
   }

   public int executeUpdate(java.lang.String p0, java.lang.String[] p1) throws java.sql.SQLException
   {
      return mStatement.executeUpdate(p0, p1);
   }

   public int executeUpdate(java.lang.String p0, int p1) throws java.sql.SQLException
   {
      return mStatement.executeUpdate(p0, p1);
   }

   public int executeUpdate(java.lang.String p0) throws java.sql.SQLException
   {
      return mStatement.executeUpdate(p0);
   }

   public java.sql.Connection getConnection() throws java.sql.SQLException
   {
      return mStatement.getConnection();
   }

   public int getFetchDirection() throws java.sql.SQLException
   {
      return mStatement.getFetchDirection();
   }

   public int getFetchSize() throws java.sql.SQLException
   {
      return mStatement.getFetchSize();
   }

   public java.sql.ResultSet getGeneratedKeys() throws java.sql.SQLException
   {
      return mStatement.getGeneratedKeys();
   }

   public int getMaxFieldSize() throws java.sql.SQLException
   {
      return mStatement.getMaxFieldSize();
   }

   public int getMaxRows() throws java.sql.SQLException
   {
      return mStatement.getMaxRows();
   }

   public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException
   {
      return mStatement.getMetaData();
   }

   public boolean getMoreResults() throws java.sql.SQLException
   {
      return mStatement.getMoreResults();
   }

   public boolean getMoreResults(int p0) throws java.sql.SQLException
   {
      return mStatement.getMoreResults(p0);
   }

   public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException
   {
      return mStatement.getParameterMetaData();
   }

   public int getQueryTimeout() throws java.sql.SQLException
   {
      return mStatement.getQueryTimeout();
   }

   public java.sql.ResultSet getResultSet() throws java.sql.SQLException
   {
      return mStatement.getResultSet();
   }

   public int getResultSetConcurrency() throws java.sql.SQLException
   {
      return mStatement.getResultSetConcurrency();
   }

   public int getResultSetHoldability() throws java.sql.SQLException
   {
      return mStatement.getResultSetHoldability();
   }

   public int getResultSetType() throws java.sql.SQLException
   {
      return mStatement.getResultSetType();
   }

   public int getUpdateCount() throws java.sql.SQLException
   {
      return mStatement.getUpdateCount();
   }

   public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
   {
      return mStatement.getWarnings();
   }

   public boolean isCloseOnCompletion() throws java.sql.SQLException
   {
      return mStatement.isCloseOnCompletion();
   }

   public boolean isClosed() throws java.sql.SQLException
   {
      return mStatement.isClosed();
   }

   public boolean isPoolable() throws java.sql.SQLException
   {
      return mStatement.isPoolable();
   }

   public boolean isWrapperFor(java.lang.Class<?> p0) throws java.sql.SQLException
   {
      return mStatement.isWrapperFor(p0);
   }

   public void setArray(int p0, java.sql.Array p1) throws java.sql.SQLException
   {
      mStatement.setArray(p0, p1);
   }

   public void setAsciiStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
   {
      mStatement.setAsciiStream(p0, p1, p2);
   }

   public void setAsciiStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
   {
      mStatement.setAsciiStream(p0, p1, p2);
   }

   public void setAsciiStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
   {
      mStatement.setAsciiStream(p0, p1);
   }

   public void setBigDecimal(int p0, java.math.BigDecimal p1) throws java.sql.SQLException
   {
      mStatement.setBigDecimal(p0, p1);
   }

   public void setBinaryStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
   {
      mStatement.setBinaryStream(p0, p1, p2);
   }

   public void setBinaryStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
   {
      mStatement.setBinaryStream(p0, p1, p2);
   }

   public void setBinaryStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
   {
      mStatement.setBinaryStream(p0, p1);
   }

   public void setBlob(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
   {
      mStatement.setBlob(p0, p1, p2);
   }

   public void setBlob(int p0, java.io.InputStream p1) throws java.sql.SQLException
   {
      mStatement.setBlob(p0, p1);
   }

   public void setBlob(int p0, java.sql.Blob p1) throws java.sql.SQLException
   {
      mStatement.setBlob(p0, p1);
   }

   public void setBoolean(int p0, boolean p1) throws java.sql.SQLException
   {
      mStatement.setBoolean(p0, p1);
   }

   public void setByte(int p0, byte p1) throws java.sql.SQLException
   {
      mStatement.setByte(p0, p1);
   }

   public void setBytes(int p0, byte[] p1) throws java.sql.SQLException
   {
      mStatement.setBytes(p0, p1);
   }

   public void setCharacterStream(int p0, java.io.Reader p1, int p2) throws java.sql.SQLException
   {
      mStatement.setCharacterStream(p0, p1, p2);
   }

   public void setCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
   {
      mStatement.setCharacterStream(p0, p1, p2);
   }

   public void setCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
   {
      mStatement.setCharacterStream(p0, p1);
   }

   public void setClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
   {
      mStatement.setClob(p0, p1, p2);
   }

   public void setClob(int p0, java.io.Reader p1) throws java.sql.SQLException
   {
      mStatement.setClob(p0, p1);
   }

   public void setClob(int p0, java.sql.Clob p1) throws java.sql.SQLException
   {
      mStatement.setClob(p0, p1);
   }

   public void setCursorName(java.lang.String p0) throws java.sql.SQLException
   {
      mStatement.setCursorName(p0);
   }

   public void setDate(int p0, java.sql.Date p1, java.util.Calendar p2) throws java.sql.SQLException
   {
      mStatement.setDate(p0, p1, p2);
   }

   public void setDate(int p0, java.sql.Date p1) throws java.sql.SQLException
   {
      mStatement.setDate(p0, p1);
   }

   public void setDouble(int p0, double p1) throws java.sql.SQLException
   {
      mStatement.setDouble(p0, p1);
   }

   public void setEscapeProcessing(boolean p0) throws java.sql.SQLException
   {
      mStatement.setEscapeProcessing(p0);
   }

   public void setFetchDirection(int p0) throws java.sql.SQLException
   {
      mStatement.setFetchDirection(p0);
   }

   public void setFetchSize(int p0) throws java.sql.SQLException
   {
      mStatement.setFetchSize(p0);
   }

   public void setFloat(int p0, float p1) throws java.sql.SQLException
   {
      mStatement.setFloat(p0, p1);
   }

   public void setInt(int p0, int p1) throws java.sql.SQLException
   {
      mStatement.setInt(p0, p1);
   }

   public void setLong(int p0, long p1) throws java.sql.SQLException
   {
      mStatement.setLong(p0, p1);
   }

   public void setMaxFieldSize(int p0) throws java.sql.SQLException
   {
      mStatement.setMaxFieldSize(p0);
   }

   public void setMaxRows(int p0) throws java.sql.SQLException
   {
      mStatement.setMaxRows(p0);
   }

   public void setNCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
   {
      mStatement.setNCharacterStream(p0, p1, p2);
   }

   public void setNCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
   {
      mStatement.setNCharacterStream(p0, p1);
   }

   public void setNClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
   {
      mStatement.setNClob(p0, p1, p2);
   }

   public void setNClob(int p0, java.io.Reader p1) throws java.sql.SQLException
   {
      mStatement.setNClob(p0, p1);
   }

   public void setNClob(int p0, java.sql.NClob p1) throws java.sql.SQLException
   {
      mStatement.setNClob(p0, p1);
   }

   public void setNString(int p0, java.lang.String p1) throws java.sql.SQLException
   {
      mStatement.setNString(p0, p1);
   }

   public void setNull(int p0, int p1, java.lang.String p2) throws java.sql.SQLException
   {
      mStatement.setNull(p0, p1, p2);
   }

   public void setNull(int p0, int p1) throws java.sql.SQLException
   {
      mStatement.setNull(p0, p1);
   }

   public void setObject(int p0, java.lang.Object p1, int p2, int p3) throws java.sql.SQLException
   {
      mStatement.setObject(p0, p1, p2, p3);
   }

   public void setObject(int p0, java.lang.Object p1, int p2) throws java.sql.SQLException
   {
      mStatement.setObject(p0, p1, p2);
   }

   public void setObject(int p0, java.lang.Object p1) throws java.sql.SQLException
   {
      mStatement.setObject(p0, p1);
   }

   public void setPoolable(boolean p0) throws java.sql.SQLException
   {
      mStatement.setPoolable(p0);
   }

   public void setQueryTimeout(int p0) throws java.sql.SQLException
   {
      mStatement.setQueryTimeout(p0);
   }

   public void setRef(int p0, java.sql.Ref p1) throws java.sql.SQLException
   {
      mStatement.setRef(p0, p1);
   }

   public void setRowId(int p0, java.sql.RowId p1) throws java.sql.SQLException
   {
      mStatement.setRowId(p0, p1);
   }

   public void setSQLXML(int p0, java.sql.SQLXML p1) throws java.sql.SQLException
   {
      mStatement.setSQLXML(p0, p1);
   }

   public void setShort(int p0, short p1) throws java.sql.SQLException
   {
      mStatement.setShort(p0, p1);
   }

   public void setString(int p0, java.lang.String p1) throws java.sql.SQLException
   {
      mStatement.setString(p0, p1);
   }

   public void setTime(int p0, java.sql.Time p1, java.util.Calendar p2) throws java.sql.SQLException
   {
      mStatement.setTime(p0, p1, p2);
   }

   public void setTime(int p0, java.sql.Time p1) throws java.sql.SQLException
   {
      mStatement.setTime(p0, p1);
   }

   public void setTimestamp(int p0, java.sql.Timestamp p1, java.util.Calendar p2) throws java.sql.SQLException
   {
      mStatement.setTimestamp(p0, p1, p2);
   }

   public void setTimestamp(int p0, java.sql.Timestamp p1) throws java.sql.SQLException
   {
      mStatement.setTimestamp(p0, p1);
   }

   public void setURL(int p0, java.net.URL p1) throws java.sql.SQLException
   {
      mStatement.setURL(p0, p1);
   }

   public void setUnicodeStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
   {
      mStatement.setUnicodeStream(p0, p1, p2);
   }

   public <T> T unwrap(java.lang.Class<T> p0) throws java.sql.SQLException
   {
      return mStatement.unwrap(p0);
   }

}
