package com.brivoza.database.base;

import com.brivoza.base.util.ChainLink;

/**
 * The rows of a query, read forward with fetchNext or, when scrollable, by position with
 * fetchAbsolute. An updatable result set can change or delete its current row.
 */
public interface JDBResultSet extends ChainLink
{
   /**
    * Releases the rows; isClosed tells whether this has happened.
    */
   public void close() throws JDBException;

   public boolean isClosed();

   /**
    * Returns the next row, or null after the last row.
    */
   public JDBFieldMap fetchNext() throws JDBException;

   /**
    * Returns up to fetchSize next rows; -1 fetches all remaining rows.
    */
   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException;

   /**
    * Returns the row at a position, 0 for the first and negative counting from the end, or null
    * when there is no such row.
    */
   public JDBFieldMap fetchAbsolute(int row) throws JDBException;

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException;

   public JDBFieldMetaData getFieldMetaData() throws JDBException;

   /**
    * Indicates whether fetchNext would return another row.
    */
   public boolean hasMoreRows() throws JDBException;

   /**
    * fetchAbsolute applies only to a scrollable result set.
    */
   public boolean isScrollable() throws JDBException;

   /**
    * updateCurrent and deleteCurrent apply only to an updatable result set.
    */
   public boolean isUpdatable() throws JDBException;

   /**
    * Writes the values of the map into the current row.
    */
   public void updateCurrent(JDBFieldMap values) throws JDBException;

   /**
    * Removes the row last fetched.
    */
   public void deleteCurrent() throws JDBException;
}
