package com.brivoza.database.base;

import com.brivoza.base.util.ChainLink;
import com.brivoza.system.security.SecurityToken;

/**
 * Defines methods for accessing an enterprise server or relational database.
 */
public interface JDBDatabaseAccess extends ChainLink {

	/**
	 * Closes this database session.
	 * @exception JDBException Thrown if an exception occurs.
	 */
	public void close() throws JDBException;
	
	/**
	 * Counts the rows in a Business View.
	 * Use this method to count the rows in a Business View that has
	 * a compound (multi-field) key.
	 * @param view Business View identifier.
	 * @return Number of rows.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 */
	public long count(JDBDatabaseObject view) throws JDBException;
	
	/**
	 * Counts the rows in a Business View that match a set of selection criteria.
	 * Use this method to count the rows in a Business View that has
	 * a compound (multi-field) key.
	 * @param view Business View identifier.
	 * @param criteria Selection criteria identifying the rows to count.
	 * @return Number of rows.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBSelection
	 */
	public long count(JDBDatabaseObject view, JDBSelection criteria)
		throws JDBException;
	
	/**
	 * Deletes the rows of a Business View that match a set of selection criteria.
	 * @param view Business View identifier.
	 * @param criteria Selection criteria identifying the rows to delete.
	 * @return Number of rows deleted.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBSelection
	 */
	public long delete(JDBDatabaseObject view, JDBSelection criteria)
		throws JDBException;
	
	/**
	 * Inserts a row into a table, view, or business view.
	 * @param table Table or view identifier.
	 * @param row Row to insert, specified as an array of fields.
	 * @return Number of rows successfully inserted.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSubquery
	 */
	public long insert(JDBDatabaseObject table, JDBFieldMap row)
		throws JDBException;
	
	/**
	 * Inserts one or more rows into a table, view, or business view.
	 * @param table Table or view identifier.
	 * @param rows Rows to insert, specified as an array of fields.
	 * @return Number of rows successfully inserted.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSubquery
	 */
	public long insert(JDBDatabaseObject table, JDBFieldMap[] rows)
		throws JDBException;
	
	/**
	 * Inserts one or more rows into a table, view, or business view.
	 * @param table Table or view identifier.
	 * @param columns Column identifiers for the rows to insert.
	 * @param subquery Query specifying rows to insert.
	 * @return Number of rows successfully inserted.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSubquery
	 */
	public long insert(JDBDatabaseObject table, JDBField[] columns,
		JDBSubquery subquery) throws JDBException;
	
	/**
	 * Retrieves all rows from a Business View.
	 * @param view Business View identifier.
	 * @return Result set containing the Business View rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBResultSet
	 */
	public JDBResultSet select(JDBDatabaseObject view) throws JDBException;
	
	/**
	 * Retrieves all rows from a table, view, or Business View
	 * and returns only a subset of the fields.
	 * @param table Table, view, or Business View identifier.
	 * @param fields Fields to return for each row.
	 * @return Result set containing the rows and fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 */
	public JDBResultSet select(JDBDatabaseObject table, String[] fields)
		throws JDBException;
	
	/**
	 * Retrieves all rows from a table, view, or Business View
	 * and returns only a subset of the fields.
	 * @param table Table, view, or Business View identifier.
	 * @param fields Fields to return for each row.
	 * @return Result set containing the rows and fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 */
   public JDBResultSet select(JDBDatabaseObject table, JDBField[] fields)
      throws JDBException;
   
   /**
    * Retrieves the rows of a Business View that match a set of selection
    * criteria and returns the rows in a specified order.
    * @param view Business View identifier.
    * @param criteria Selection criteria identifying the rows to select.
    * @param sortOrder Order in which to sort the selected rows.
    * @return Result set containing the Business View rows specified.
    * @exception JDBException Thrown if an exception occurs.
    * @see JDBBusinessView
    * @see JDBResultSet
    * @see JDBSelection
    * @see JDBSort
    */
   public JDBResultSet select(JDBDatabaseObject view, JDBSelection criteria,
      JDBSort order) throws JDBException;
   
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria and returns the rows in a specified order.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet select(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
   
   /**
    * Retrieves the rows of a Business View that match a set of selection
    * criteria and returns the rows in a specified order.
    * @param view Business View identifier.
    * @param fields Fields to return.
    * @param criteria Selection criteria identifying the rows to select.
    * @param sortOrder Order in which to sort the selected rows.
    * @return Result set containing the rows and Business View fields specified.
    * @exception JDBException Thrown if an exception occurs.
    * @see JDBBusinessView
    * @see JDBField
    * @see JDBResultSet
    * @see JDBSelection
    * @see JDBSort
    */
   public JDBResultSet select(JDBDatabaseObject view, JDBField[] fields,
      JDBSelection criteria, JDBSort order) throws JDBException;
   
   /**
    * Retrieves the rows of a Business View that match a set of selection
    * criteria and returns the rows in a specified order.
    * @param view Business View identifier.
    * @param fields Fields to return.
    * @param criteria Selection criteria identifying the rows to select.
    * @param sortOrder Order in which to sort the selected rows.
    * @return Result set containing the rows and Business View fields specified.
    * @exception JDBException Thrown if an exception occurs.
    * @see JDBBusinessView
    * @see JDBField
    * @see JDBResultSet
    * @see JDBSelection
    * @see JDBSort
    */
   public JDBResultSet select(
         JDBDatabaseObject[] views,
         JDBField[] fields, 
         JDBSelection criteria,
         JDBSort order) throws JDBException;
   
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria, returns the rows in a specified order, and groups the rows
	 * by the specified fields.
	 * @param view Business View identifier.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @param grouping Group by specification.
	 * @return Result set containing the Business View rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort 
	 */
	public JDBResultSet select(JDBDatabaseObject view, JDBSelection criteria,
		JDBSort order, JDBGroupBy grouping) throws JDBException;
	
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria, returns the rows in a specified order, and groups the rows
	 * by the specified fields.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @param groupBy Group by specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet select(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy groupBy)
			throws JDBException;
	
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria, returns the rows in a specified order, and groups the rows
	 * by the specified fields.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @param groupBy Group by specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet select(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy groupBy)
			throws JDBException;
	
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria, returns the rows in a specified order, and groups the rows
	 * by the specified fields.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @param groupBy Group by specification.
	 * @param having Having specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
   public JDBResultSet select(JDBDatabaseObject view, JDBField[] fields,
      JDBSelection criteria, JDBSort order, JDBGroupBy groupBy,
      JDBSelection having) throws JDBException;
  
   /**
     * Retrieves the rows of a Business View that match a set of selection
     * criteria, returns the rows in a specified order, and groups the rows
     * by the specified fields.
     * @param view Business View identifier.
     * @param fields Fields to return.
     * @param criteria Selection criteria identifying the rows to select.
     * @param sortOrder Order in which to sort the selected rows.
     * @param groupBy Group by specification.
     * @param having Having specification.
     * @return JDBResultSet containing the rows and Business View fields specified.
     * @exception JDBException Thrown if an exception occurs.
     * @see JDBBusinessView
     * @see JDBField
     * @see JDBGroupBy
     * @see JDBResultSet
     * @see JDBSelection
     * @see JDBSort
     */
   public JDBResultSet select(
         JDBDatabaseObject table, 
         JDBField[] fields,
         JDBSelection selection, 
         JDBSort order, 
         JDBGroupBy groupBy,
         JDBSelection having, 
         int maximum) throws JDBException;
   
	/**
	 * Retrieves the rows of a Business View that match a set of selection
	 * criteria, returns the rows in a specified order, and groups the rows
	 * by the specified fields.
	 * @param views Business View identifiers.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @param groupBy Group by specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
   public JDBResultSet select(JDBDatabaseObject[] tables, JDBField[] fields,
         JDBSelection criteria,
         JDBSort order, JDBGroupBy groupBy)
			throws JDBException;
   
	/**
	 * Retrieves one instance of each unique row from a Business View that
	 * matches a set of selection criteria.
	 * @param view Business View identifier.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @return Result set containing the distinct Business View rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
   public JDBResultSet selectDistinct(JDBDatabaseObject view,
         JDBSelection criteria, JDBSort order)
      throws JDBException;
	
	/**
	 * Retrieves one instance of each unique row of specific fields from a
	 * Business View that matches a set of selection criteria.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectDistinct(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
	
	/**
	 * Retrieves one instance of each unique row of specific fields from a
	 * Business View that matches a set of selection criteria.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectDistinct(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
		
	/**
	 * Retrieves one instance of each unique row from a Business View that
	 * matches a set of selection criteria and applies a GROUP BY operation.
	 * @param view Business View identifier.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @param grouping Group by specification.
	 * @return Result set containing the distinct Business View rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectDistinct(JDBDatabaseObject view,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;
	
	/**
	 * Retrieves one instance of each unique row of specific fields from a
	 * Business View that matches a set of selection criteria and applies
	 * a SQL GROUP BY operation.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @param grouping Group by specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectDistinct(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;
	
	/**
	 * Retrieves one instance of each unique row of specific fields from a
	 * Business View that matches a set of selection criteria and applies
	 * a SQL GROUP BY operation.
	 * @param view Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the returned rows.
	 * @param grouping Group by specification.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBGroupBy
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectDistinct(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;

	/**
	 * Executes a SQL SELECT DISTINCT COUNT statement to count one instance of
	 * each unique row of specific fields from a Business View that matches a
	 * set of selection criteria.
	 * @param view Business View identifier.
	 * @param fields Fields included in the count.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @return Number of rows after combining the distinct values of the
	 * specified fields.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSelection
	 */
	public long selectDistinctCount(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria) throws JDBException;

	/**
	 * Executes a SQL SELECT DISTINCT COUNT statement to count one instance of
	 * each unique row of specific fields from a Business View that matches a
	 * set of selection criteria.
	 * @param view Business View identifier.
	 * @param fields Fields included in the count.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @return Number of rows after combining the distinct values of the
	 * specified fields.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSelection
	 */
	public long selectDistinctCount(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria) throws JDBException;

	/**
	 * Retrieves all rows from a compound object.
	 * @param join Compound object identifier.
	 * @return Result set containing the rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBJoin
	 * @see JDBResultSet
	 */
	public JDBResultSet selectJoin(JDBJoin join) throws JDBException;
	
	/**
	 * Retrieves all rows from a compound object and returns only a subset of
	 * the fields.
	 * @param join Compound object identifier.
	 * @param fields Fields to return for each row.
	 * @return Result set containing the rows and fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBField
	 * @see JDBJoin
	 * @see JDBResultSet
	 */
	public JDBResultSet selectJoin(JDBJoin join, String[] fields)
		throws JDBException;
	
	/**
	 * Retrieves all rows from a compound object and returns only a subset of
	 * the fields.
	 * @param join Compound object identifier.
	 * @param fields Fields to return for each row.
	 * @return Result set containing the rows and fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBField
	 * @see JDBJoin
	 * @see JDBResultSet
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields)
		throws JDBException;
	
	/**
	 * Retrieves the rows from a compound object that match a set of selection
	 * criteria and returns the rows in a specified order.
	 * @param join Compound object identifier.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @return Result set containing the Business View rows specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort 
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBSelection criteria,
		JDBSort order) throws JDBException;
	
	/**
	 * Retrieves the rows from a compound object that match a set of selection
	 * criteria and returns the rows in a specified order.
	 * @param join Compound object identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectJoin(JDBJoin join, String[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
	
	/**
	 * Retrieves the rows from a compound object that match a set of selection
	 * criteria and returns the rows in a specified order.
	 * @param join Compound object identifier.
	 * @param fields Fields to return.
	 * @param criteria Selection criteria identifying the rows to select.
	 * @param sortOrder Order in which to sort the selected rows.
	 * @return Result set containing the rows and Business View fields specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBResultSet
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;

	/**
	 * Executes a SQL SELECT DISTINCT COUNT statement to count one instance
	 * of each unique row of specific fields from a join based upon a JDBJoin
	 * object.
	 * @param join A JDBJoin object.
	 * @param fields The JDBFields included in the count.
	 * @return long The number of rows after combining the distinct values of
	 * the given fields.
	 * @throws JDBException Thrown if an exception occurs.
	 * @see JDBJoin
	 * @see JDBField
	 */
	public long selectDistinctJoinCount(JDBJoin join, JDBField[] fields)
		throws JDBException;
	
	/**
	 * Retrieves all rows from a compound object based upon a JDBJoin
	 * object and groups the rows by the specified fields.
	 * @param join A JDBJoin object of the view to retrieve from.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @return JDBResultSet The ResultSet with the returned records.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBJoin
	 * @see JDBGroupBy
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBGroupBy grouping)
		throws JDBException;
	
	/**
	 * Retrieves specific fields from all rows from a compound object based
	 * upon a JDBJoin object and groups the rows by the specified fields.
	 * @param join A JDBJoin object of the view to retrieve from.
	 * @param fields The JDBFields that indicate which fields to return in the
	 * result set.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @return JDBResultSet The ResultSet with the returned records.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBJoin
	 * @see JDBField
	 * @see JDBGroupBy
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields,
		JDBGroupBy grouping) throws JDBException;

	/**
	 * Retrieves all rows from a compound object based upon a JDBJoin
	 * object, returns the rows in a specified order, and groups the rows by the
	 * specified fields.
	 * @param join A JDBJoin object of the view to retrieve from.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @param criteria A JDBSelection object indicating the selection.
	 * @param sortOrder A JDBSort object indicating the sort order.
	 * @return JDBResultSet The ResultSet with the returned records.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBJoin
	 * @see JDBSelection
	 * @see JDBSort
	 * @see JDBGroupBy
	 */
	public JDBResultSet selectJoin(JDBJoin join,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;

	/**
	 * Retrieves specific fields from all rows from a compound object based
	 * upon a JDBJoin object, returns the rows in a specified order, and groups
	 * the rows by the specified fields.
	 * @param join A JDBJoin object of the view to retrieve from.
	 * @param fields The JDBFields that indicate which fields to return in the
	 * result set.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @param criteria A JDBSelection object indicating the selection.
	 * @param sortOrder A JDBSort object indicating the sort order.
	 * @return JDBResultSet The ResultSet with the returned records.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBJoin
	 * @see JDBField
	 * @see JDBSelection
	 * @see JDBSort
	 * @see JDBGroupBy
	 */
	public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection criteria,
		JDBSort order, JDBGroupBy grouping) throws JDBException;

	/**
	 * Executes a SQL SELECT DISTINCT COUNT statement to count one instance
	 * of each unique row of specific fields from a join based upon a JDBJoin
	 * object, and with a JDBSelection and a JDBSort.
	 * @param join A JDBJoin object.
	 * @param fields The JDBFields included in the count.
	 * @param criteria A JDBSelection object indicating the rows included in
	 * the selection.
	 * @param order A JDBSort object indicating the sequence in which to count
	 * the rows.
	 * @return long The number of rows after combining the distinct values of
	 * the given fields.
	 * @throws JDBException Thrown if an exception occurs.
	 * @see JDBJoin
	 * @see JDBField
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public long selectDistinctJoinCount(JDBJoin join, JDBField[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;

	/**
	 * Retrieves a single row from a Business View based upon a set of
	 * selection criteria and a sort order. To retrieve only the first row that
	 * matches a set of selection criteria, the caller must ensure that either
	 * the criteria and order uniquely identify no more than one row, or the
	 * order identifies a unique row when sorted first.
	 * @param view The Business View identifier.
	 * @param criteria The JDBSelection indicating the rows to be selected.
	 * @param order The JDBSort object indicating the order in which rows are
	 * to be returned.
	 * @return JDBFieldMap containing the activated Business View row matching
	 * the selection criteria, or null if no row matched the selection.
	 * @throws JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBFieldMap
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view,
		JDBSelection criteria, JDBSort order) throws JDBException;
	
	/**
	 * Retrieves a single row from a Business View based upon a set of
	 * selection criteria and a sort order. To retrieve only the first row that
	 * matches a set of selection criteria, the caller must ensure that either
	 * the criteria and order uniquely identify no more than one row, or the
	 * order identifies a unique row when sorted first.
	 * @param view The Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria The JDBSelection indicating the rows to be selected.
	 * @param order The JDBSort object indicating the order in which rows are
	 * to be returned.
	 * @return JDBFieldMap containing the activated Business View row matching
	 * the selection criteria, or null if no row matched the selection.
	 * @throws JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBFieldMap
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
	
	/**
	 * Retrieves a single row from a Business View based upon a set of
	 * selection criteria and a sort order. To retrieve only the first row that
	 * matches a set of selection criteria, the caller must ensure that either
	 * the criteria and order uniquely identify no more than one row, or the
	 * order identifies a unique row when sorted first.
	 * @param view The Business View identifier.
	 * @param fields Fields to return.
	 * @param criteria The JDBSelection indicating the rows to be selected.
	 * @param order The JDBSort object indicating the order in which rows are
	 * to be returned.
	 * @return JDBFieldMap containing the activated Business View row matching
	 * the selection criteria, or null if no row matched the selection.
	 * @throws JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBFieldMap
	 * @see JDBSelection
	 * @see JDBSort
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria, JDBSort order) throws JDBException;
	
	/**
	 * Retrieves a single row from a Business View based upon a set of
	 * selection criteria and a sort order, grouping the rows by the
	 * specified fields.
	 * @param view The Business View identifier.
	 * @param criteria A JDBSelection object indicating the selection.
	 * @param order A JDBSort object indicating the sort order.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @return JDBFieldMap The FieldMap with the returned record.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBSelection
	 * @see JDBSort
	 * @see JDBGroupBy
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view, JDBSelection criteria,
		JDBSort order, JDBGroupBy grouping) throws JDBException;
	
	/**
	 * Retrieves a single row of specific fields from a Business View based
	 * upon a set of selection criteria and a sort order, grouping the rows
	 * by the specified fields.
	 * @param view The Business View identifier.
	 * @param fields The JDBFields that indicate which fields to return in the
	 * result set.
	 * @param criteria A JDBSelection object indicating the selection.
	 * @param order A JDBSort object indicating the sort order.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @return JDBFieldMap The FieldMap with the returned record.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBField
	 * @see JDBSelection
	 * @see JDBSort
	 * @see JDBGroupBy
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view, String[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;
	
	/**
	 * Retrieves a single row of specific fields from a Business View based
	 * upon a set of selection criteria and a sort order, grouping the rows
	 * by the specified fields.
	 * @param view The Business View identifier.
	 * @param fields The JDBFields that indicate which fields to return in the
	 * result set.
	 * @param criteria A JDBSelection object indicating the selection.
	 * @param order A JDBSort object indicating the sort order.
	 * @param grouping The JDBGroupBy object which indicates how to group the
	 * records.
	 * @return JDBFieldMap The FieldMap with the returned record.
	 * @throws JDBException Thrown if an error occurs.
	 * @see JDBField
	 * @see JDBSelection
	 * @see JDBSort
	 * @see JDBGroupBy
	 */
	public JDBFieldMap selectSingleRow(JDBDatabaseObject view, JDBField[] fields,
		JDBSelection criteria, JDBSort order, JDBGroupBy grouping)
			throws JDBException;
	
	/**
	 * Retrieves rows from one or more subqueries and returns the result rows
	 * as a single result set.
	 * @param subqueries Subqueries identifying rows to be returned.
	 * @return Result set containing the row specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBResultSet
	 * @see JDBSubquery
	 */
	public JDBResultSet selectUnion(JDBSubquery[] subqueries) throws JDBException;

	/**
	 * Retrieves rows from one or more subqueries and returns the result rows
	 * as a single result set.
	 * @param subqueries Subqueries identifying rows to be returned
	 * @param isDistinct Indicates whether DISTINCT or ALL.
	 * @param hasOrderBy True if one of the subqueries have ORDER BY.
	 * @param useUOMFactor True to use UOMFactor.
	 * @return Result set containing the row specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBResultSet
	 * @see JDBSubquery
	 * @see JDBSort
	 */
	public JDBResultSet selectUnion(JDBSubquery[] subqueries, boolean isDistinct, boolean hasOrderBy,
		boolean useUOMFactor) throws JDBException;

	/**
	 * Retrieves rows from one or more subqueries and returns the result rows
	 * as a single result set.
	 * @param subqueries Subqueries identifying rows to be returned
	 * @param order The JDBSort object indicating the order in which rows are
	 * to be returned.
	 * @return Result set containing the row specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBResultSet
	 * @see JDBSubquery
	 * @see JDBSort
	 */
	public JDBResultSet selectUnion(JDBSubquery[] subqueries, JDBSort order) throws JDBException;

	/**
	 * Retrieves rows from one or more subqueries and returns the result rows
	 * as a single result set.
	 * @param subqueries Subqueries identifying rows to be returned
	 * @param order The JDBSort object indicating the order in which rows are
	 * to be returned.
	 * @param isDistinct Indicates whether DISTINCT or ALL.
	 * @param hasOrderBy True if one of the subqueries have ORDER BY.
	 * @param useUOMFactor True to use UOMFactor.
	 * @return Result set containing the row specified.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBResultSet
	 * @see JDBSubquery
	 * @see JDBSort
	 */
	public JDBResultSet selectUnion(JDBSubquery[] subqueries, JDBSort order, boolean isDistinct, 
		boolean hasOrderBy, boolean useUOMFactor) throws JDBException;

	/**
	 * Updates the rows of a Business View that match a set of selection
	 * criteria.
	 * If the selection criteria do not specify a match against the primary
	 * index, and the caller does not specify an update map, an exception
	 * is thrown to warn the caller against delete from where the server is
	 * forced to perform an unconditional delete.
	 * @param view Business View identifier.
	 * @param values Field values used for update.
	 * @param criteria Selection criteria identifying the rows to update.
	 * @return Number of rows updated.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBBusinessView
	 * @see JDBField
	 * @see JDBSelection
	 */
	public long update(JDBDatabaseObject view, JDBSelection criteria,
		JDBFieldMap values) throws JDBException;
	
	// Property accessors
	
	/**
	 * Gets the JDBTransaction of this JDBDatabaseAccess.
	 * @return JDBTransaction, or null if no transaction is active.
	 * @exception JDBException Thrown if an exception occurs.
	 */
	public JDBTransaction getTransaction() throws JDBException;
	
	/**
	 * Gets the server security token.
	 */
	public SecurityToken getToken() throws JDBException;
	
	/**
	 * Gets a property value for the specified JDBPropertyName.
	 * @param propertyName Name of the property to get.
	 * @return Value of the specified property.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBPropertyName
	 */
	public Object getProperty(JDBPropertyName propertyName) throws JDBException;
	
	/**
	 * Sets a property value for the specified JDB JDBPropertyName.
	 * If the property name is SAVE_TRANSACTION_ON_CLOSE and the original
	 * JDBDatabaseAccess chain was instantiated with TransactionMode.NONE
	 * (non-transactional mode), an IllegalArgumentException is thrown.
	 * @param propertyName Name of the property to set.
	 * @param value Value of the specified property.
	 * @exception JDBException Thrown if an exception occurs.
	 * @exception IllegalArgumentException Thrown if an argument is invalid.
	 * @see JDBPropertyName
	 */
	public void setProperty(JDBPropertyName propertyName, Object value)
		throws JDBException;
	
	/**
	 * Sets a property value for the specified JDBPropertyName.
	 * If the property name is SAVE_TRANSACTION_ON_CLOSE and the original
	 * JDBDatabaseAccess chain was instantiated with TransactionMode.NONE
	 * (non-transactional mode), an IllegalArgumentException is thrown.
	 * @param propertyName Name of the property to set.
	 * @param value Value of the specified property.
	 * @exception JDBException Thrown if an exception occurs.
	 * @exception IllegalArgumentException Thrown if an argument is invalid.
	 * @see JDBPropertyName
	 */
	public void setProperty(JDBPropertyName propertyName, boolean value)
		throws JDBException;
	
	/**
	 * Sets a property value for the specified JDBPropertyName.
	 * If the property name is SAVE_TRANSACTION_ON_CLOSE and the original
	 * JDBDatabaseAccess chain was instantiated with TransactionMode.NONE
	 * (non-transactional mode), an IllegalArgumentException is thrown.
	 * @param propertyName Name of the property to set.
	 * @param value Value of the specified property.
	 * @exception JDBException Thrown if an exception occurs.
	 * @exception IllegalArgumentException Thrown if an argument is invalid.
	 * @see JDBPropertyName
	 */
	public void setProperty(JDBPropertyName propertyName, int value)
		throws JDBException;

	/**
	 *  Gets the index name, sequence, and column type for each of the key
	 *  columns for a specified JDBTable or JDBView.
	 *  This method will return an IBM iseries only.
	 *  This method returns a JDBIndexMap containing the index map for
	 *  a specified JDBTable or JDBView.
	 *  @param table The JDBTable to provide information for.
	 *  @returns JDBIndexMap object containing the index map.
	 *  @see JDBIndexMap
	 */
	public JDBIndexMap getIndexInfo(JDBDatabaseObject table)
		throws JDBException;

	/**
	 * Gets the index name, sequence, and column type for each of the key
	 * columns fora specified JDBTable or JDBView.
	 * This method will return an IBM iseries only.
	 * This method returns a JDBIndexMap containing the index map for
	 * a specified JDBTable or JDBView.
	 * @param table The JDBTable to provide information for.
	 * @param unique True if the method should only return unique indices
	 * keys.
	 * @returns JDBIndexMap object containing the index map.
	 * @see JDBIndexMap
	 */
	public JDBIndexMap getIndexInfo(JDBDatabaseObject table, boolean unique)
		throws JDBException;

	/**
	 * Checks of a JDBTable object exists in the current library of the
	 * session.
	 * This method checks with the LIBL of the server corresponding to the
	 * specified DBAccess.
	 * @param table A JDBTable object to check
	 * @return True if the JDBTable object exists in the current library.
	 * @exception JDBException Thrown if an exception occurs.
	 * @see JDBTable
	 */
	public boolean doesTableExist(JDBDatabaseObject table)
		throws JDBException;
}
