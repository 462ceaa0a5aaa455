/*
 * Adapts the broad JDBDatabaseAccess interface onto the parameter-object methods of a
 * JDBCondensedAccess delegate. Each query or change method checks its required argument and fills
 * a new JDBSelectParameters, JDBInsertParameters, JDBUpdateParameters or JDBDeleteParameters with
 * whatever options it was given. It then passes that object to the delegate's count, select,
 * insert, update or delete. Field lists given as names are turned into JDBField arrays by newArray
 * before they are set. close sets the shared mClosed flag, which the property methods check, and
 * also closes an optional associate access.
 */
package com.brivoza.database.impl.condensed;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.system.security.SecurityToken;

/**
 * Keeps no per-query state between calls. Every operation builds a fresh parameters object, so one
 * expander can forward any number of calls in sequence without a reset.
 */
public class JDBCondensedAccessExpander implements JDBDatabaseAccess
{
  /**
   * Becomes true only after close returns normally. Only getProperty and the three setProperty
   * overloads read it, and they throw OBJECT_IS_CLOSED once it is set.
   */
  private boolean mClosed = false;
  /**
   * Target of every forwarded call. It is set by the constructor and never reassigned, and most
   * methods dereference it, so an expander built with null fails on first use with a
   * NullPointerException.
   */
  private JDBCondensedAccess mDelegate = null;
  // Optional second access that is closed together with this one.
  private JDBDatabaseAccess mAssociateConnection;
  
  /**
   * Stores the delegate as given without a null check. No associate access exists until
   * setAssoicateConnection is called.
   */
  public JDBCondensedAccessExpander(JDBCondensedAccess delegate)
  {
    mDelegate = delegate;
  }

  /**
   * Returns the same instance that was passed to the constructor, giving callers direct access to
   * its parameter-object methods.
   */
  public JDBCondensedAccess getDelegate()
  {
    return mDelegate;
  }

  /**
   * Adds this expander to the chain first and then hands the same chain to the delegate, so
   * anything the delegate records comes after this entry.
   */
  public void trace(Chain chain)
  {
    chain.add(this);
    mDelegate.trace(chain);
  }
  
  /**
   * Replaces any associate set earlier. Passing null makes close skip the associate step.
   */
  public void setAssoicateConnection(JDBDatabaseAccess connection)
  {
    mAssociateConnection = connection;
  }
  
  /**
   * Closes the delegate before the associate. If the delegate's close throws, the associate is not
   * reached and mClosed keeps its old value.
   */
  public void close() throws JDBException
  {
    mDelegate.close();
    if (mAssociateConnection != null)
    {
      mAssociateConnection.close();
    }
    // Set last, so it is true only when both closes have returned without an exception.
    mClosed = true;
  }
  
  /**
   * The parameters carry just the database object with no selection set, so the count covers
   * whatever the delegate counts for an unfiltered query.
   */
  public long count(JDBDatabaseObject databaseObject) throws JDBException, NullPointerException
  {
    // Fails fast, before any delegate work, with a NullPointerException whose message is the
    // parameter name. Every public query and change method here repeats this check for its
    // required argument.
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    return mDelegate.count(parms);
  }
  
  /**
   * Only the database object is required. The selection is set as given, so a null selection
   * reaches the delegate unchanged and the delegate decides how to treat it.
   */
  public long count(JDBDatabaseObject databaseObject, JDBSelection selection) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    return mDelegate.count(parms);
  }
  
  /**
   * Builds delete parameters and returns the delegate's long result. The selection is not checked
   * here, so a null one passes straight through to the delegate.
   */
  public long delete(JDBDatabaseObject databaseObject, JDBSelection selection) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBDeleteParameters parms = new JDBDeleteParameters(databaseObject);
    parms.setSelection(selection);
    return mDelegate.delete(parms);
  }
  
  /**
   * Both arguments are required for a single-row insert. The field map is set unchanged and the
   * delegate's long result is returned.
   */
  public long insert(JDBDatabaseObject databaseObject, JDBFieldMap fieldAssignment) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    if ( fieldAssignment == null )
    {
      throw new NullPointerException("fieldAssignment");
    }
    
    JDBInsertParameters parms = new JDBInsertParameters(databaseObject);
    parms.setFieldAssignment(fieldAssignment);
    
    return mDelegate.insert(parms);
  }
  
  /**
   * Only the array reference is checked. Null elements are not looked for, and an empty array is
   * forwarded as is.
   */
  public long insert(JDBDatabaseObject databaseObject, JDBFieldMap[] fieldAssignment) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    if ( fieldAssignment == null )
    {
      throw new NullPointerException("fieldAssignment");
    }
    
    JDBInsertParameters parms = new JDBInsertParameters(databaseObject);
    parms.setFieldAssignment(fieldAssignment);
    
    return mDelegate.insert(parms);
  }

  /**
   * The fields array may be null and is set as given. The subquery is required.
   */
  public long insert(JDBDatabaseObject databaseObject, JDBField[] fields,
      JDBSubquery subquery) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    if (subquery == null )
    {
      throw new NullPointerException("subquery");
    }
      
    JDBInsertParameters parms = new JDBInsertParameters(databaseObject);
    parms.setFields(fields);
    // Wraps the subquery in its own select parameters, so the delegate receives a nested select
    // description rather than the raw JDBSubquery.
    parms.setSubquery(new JDBSelectParameters(subquery));
    
    return mDelegate.insert(parms);
  }
  

  /**
   * No fields, selection or sort are set, so the delegate gets only the database object.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    return mDelegate.select(parms);
  }
  
  /**
   * Field names are converted before the delegate is called. A bad name therefore ends the call
   * with a JDBException from JDBField.newField, and a null array leaves the field list null.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, String[] fields) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    return mDelegate.select(parms);
  }
  
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBField[] fields) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    return mDelegate.select(parms);
  }
  
  /**
   * Selection and sort are both optional and set as given. Fields are left unset on the
   * parameters.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  public JDBResultSet select(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  /**
   * Parameters are built from several database objects. Only the array reference is checked, not
   * its length or its elements.
   */
  public JDBResultSet select(JDBDatabaseObject[] databaseObjects, JDBField[] fields, JDBSelection selection, JDBSort sort)
      throws JDBException, NullPointerException
    {
      if (databaseObjects == null)
      {
        throw new NullPointerException("databaseObjects");
      }
      
      JDBSelectParameters parms = new JDBSelectParameters(databaseObjects);
      parms.setFields(fields);
      parms.setSelection(selection);
      parms.setSort(sort);      
      return mDelegate.select(parms);
    }

  /**
   * Adds a group-by to the selection and sort. Fields are left unset.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * Same as the JDBField overload below, except that the names go through newArray first. Unlike
   * that overload, it does not copy AExtUnionCols.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * The only method in this class that copies the database object's AExtUnionCols into the select
   * parameters.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    // Read from the database object after the null check above, so this call cannot dereference
    // null.
    parms.setAExtUnionCols( databaseObject.getAExtUnionCols() );
    return mDelegate.select(parms);
  }
  
  /**
   * The having selection is set even when null. The next overload differs on that point.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy, JDBSelection having) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setHavingSelection(having);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }

  /**
   * Adds a top-row limit. The value is forwarded without a range check, so 0 or a negative number
   * reaches the delegate unchanged.
   */
  public JDBResultSet select(JDBDatabaseObject databaseObject,
      JDBField[] fields, JDBSelection selection, JDBSort sort,
      JDBGroupBy groupBy, JDBSelection having, int top) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    // A null having leaves the parameters' own having value untouched instead of overwriting it
    // with null.
    if (having != null)
    {
      parms.setHavingSelection(having);
    }
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    parms.setNumTopRows(top);
    return mDelegate.select(parms);
  }
  
  /**
   * Multi-object form with group-by. As in the other array overload, only the array reference is
   * checked.
   */
  public JDBResultSet select(JDBDatabaseObject[] databaseObjects, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy)
      throws JDBException, NullPointerException
    {
      if (databaseObjects == null)
      {
        throw new NullPointerException("databaseObjects");
      }
      
      JDBSelectParameters parms = new JDBSelectParameters(databaseObjects);
      parms.setFields(fields);
      parms.setSelection(selection);
      parms.setSort(sort);      
      parms.setGroupBy(groupBy);
      return mDelegate.select(parms);
    }

  /**
   * Same as the plain select with selection and sort, plus the distinct flag. It still goes to the
   * delegate's select.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    return mDelegate.select(parms);
  }
  
  /**
   * Names are converted by newArray before the distinct flag is set. Each step only fills the
   * parameters, so this order has no effect on the result.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    return mDelegate.select(parms);
  }
  
  /**
   * Distinct select over explicit fields. Selection and sort may each be null.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    return mDelegate.select(parms);
  }

  /**
   * Distinct select with grouping and no explicit fields.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * String-name form of the distinct grouped select.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * JDBField form of the distinct grouped select.
   */
  public JDBResultSet selectDistinct(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * Uses the same parameters a distinct select would, minus a sort, but sends them to the
   * delegate's count. The caller gets a number instead of rows.
   */
  public long selectDistinctCount(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setDistinct(true);
    return mDelegate.count(parms);
  }
  
  /**
   * JDBField form of the distinct count. The field list is set without conversion.
   */
  public long selectDistinctCount(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setDistinct(true);
    return mDelegate.count(parms);
  }
  
  /**
   * Parameters are built from the join rather than a database object. The join is the only
   * required argument.
   */
  public JDBResultSet selectJoin(JDBJoin join)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    return mDelegate.select(parms);
  }
  
  /**
   * Names go through newArray, so a null array leaves the join's field list unset.
   */
  public JDBResultSet selectJoin(JDBJoin join, String[] fields)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(newArray(fields));
    return mDelegate.select(parms);
  }
  
  /**
   * Join select over explicit fields with no filter or sort.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    return mDelegate.select(parms);
  }
  
    /**
     * Join with selection and sort, and no explicit fields.
     */
    public JDBResultSet selectJoin(JDBJoin join, JDBSelection selection, JDBSort sort)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  /**
   * String-name form of the join select with selection and sort.
   */
  public JDBResultSet selectJoin(JDBJoin join, String[] fields, JDBSelection selection, JDBSort sort)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  /**
   * JDBField form of the join select with selection and sort.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  /**
   * Group-by is the only option set on the join parameters.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBGroupBy groupBy)
    throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * Join with explicit fields and group-by, and no selection or sort.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBGroupBy groupBy)
    throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * Join with selection, sort and group-by, and no explicit fields.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }
  
  /**
   * Sets all of fields, selection, sort and group-by on the join parameters.
   */
  public JDBResultSet selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy)
  throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    return mDelegate.select(parms);
  }

  /**
   * Distinct join count over the given fields with no selection.
   */
  public long selectDistinctJoinCount(JDBJoin join, JDBField[] fields) throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    parms.setDistinct(true);
    return mDelegate.count(parms);
  }
  
  /**
   * Unlike every other count path in this class, this one also sets a sort on the parameters it
   * sends to the delegate's count.
   */
  public long selectDistinctJoinCount(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (join == null)
    {
      throw new NullPointerException("join");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(join);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setDistinct(true);
    return mDelegate.count(parms);
  }

  /**
   * Reads only the first row and then closes the result set, so any further rows are discarded.
   * Whatever fetchNext returns, including for an empty result, is passed back unchanged.
   */
  private JDBFieldMap fetchSingleRow(JDBResultSet rs) throws JDBException
  {
    JDBFieldMap fields = rs.fetchNext();
    rs.close();  // close the result set to release its resources
    return fields;
  }
  
  /**
   * Runs a full select and keeps the first row, so the sort decides which row is returned. For
   * example, three matches sorted ascending by an amount of 5, 9 and 12 return the row with 5.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * String-name form of the single-row select. The names are converted before the query runs.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * JDBField form of the single-row select. The field list is set unchanged.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * With grouping, the row returned is the first grouped row in sort order.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * String-name form of the grouped single-row select.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, String[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(newArray(fields));
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * JDBField form of the grouped single-row select.
   */
  public JDBFieldMap selectSingleRow(JDBDatabaseObject databaseObject, JDBField[] fields, JDBSelection selection, JDBSort sort, JDBGroupBy groupBy) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(databaseObject);
    parms.setFields(fields);
    parms.setSelection(selection);
    parms.setSort(sort);
    parms.setGroupBy(groupBy);
    JDBResultSet rs = mDelegate.select(parms);
    return fetchSingleRow(rs);
  }
  
  /**
   * A null array gives a NullPointerException and an empty one an IllegalArgumentException, both
   * before any parameters are built. Null elements are not checked.
   */
  public JDBResultSet selectUnion(JDBSubquery[] subqueries) throws JDBException, NullPointerException, IllegalArgumentException
  {
    if (subqueries == null)
    {
      throw new NullPointerException("subqueries");
    }
    
    if (subqueries.length == 0)
    {
      throw new IllegalArgumentException("subqueries");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(subqueries);
    return mDelegate.select(parms);
  }
  
  /**
   * The union, all and distinct flags are set independently and their combination is not checked,
   * so all=true together with distinct=true is forwarded as is.
   */
  public JDBResultSet selectUnion(JDBSubquery[] subqueries, boolean union, boolean all, boolean distinct) throws JDBException, NullPointerException, IllegalArgumentException
  {
    if (subqueries == null)
    {
      throw new NullPointerException("subqueries");
    }
    
    if (subqueries.length == 0)
    {
      throw new IllegalArgumentException("subqueries");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(subqueries);
    parms.setUnion(union);
    parms.setUnionAll(all);
    parms.setDistinct(distinct);
    
    return mDelegate.select(parms);
  }
  
  /**
   * The sort is set on the combined parameters, not on any single subquery.
   */
  public JDBResultSet selectUnion(JDBSubquery[] subqueries, JDBSort sort) throws JDBException, NullPointerException, IllegalArgumentException
  {
    if (subqueries == null)
    {
      throw new NullPointerException("subqueries");
    }
    
    if (subqueries.length == 0)
    {
      throw new IllegalArgumentException("subqueries");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(subqueries);
    parms.setSort(sort);
    return mDelegate.select(parms);
  }
  
  /**
   * Combines the sorted union with the three flags. The same null and empty checks apply before
   * anything is built.
   */
  public JDBResultSet selectUnion(JDBSubquery[] subqueries, JDBSort sort, boolean union, boolean all, boolean distinct) throws JDBException, NullPointerException, IllegalArgumentException
  {
    if (subqueries == null)
    {
      throw new NullPointerException("subqueries");
    }
    
    if (subqueries.length == 0)
    {
      throw new IllegalArgumentException("subqueries");
    }
    
    JDBSelectParameters parms = new JDBSelectParameters(subqueries);
    parms.setSort(sort);
    parms.setUnion(union);
    parms.setUnionAll(all);
    parms.setDistinct(distinct);
    return mDelegate.select(parms);
  }


  /**
   * The field assignment is required and the selection is optional. The delegate's long result is
   * returned.
   */
  public long update(JDBDatabaseObject databaseObject, JDBSelection selection, JDBFieldMap fieldAssignment) throws JDBException, NullPointerException
  {
    if (databaseObject == null)
    {
      throw new NullPointerException("databaseObject");
    }
    if ( fieldAssignment == null )
    {
      throw new NullPointerException("fieldAssignment");
    }
    
    JDBUpdateParameters parms = new JDBUpdateParameters(databaseObject);
    parms.setSelection(selection);
    parms.setFieldAssignment(fieldAssignment);
    
    return mDelegate.update(parms);
  }
   

  /**
   * Returned straight from the delegate. This layer holds no transaction of its own.
   */
  public JDBTransaction getTransaction() throws JDBException
  {
    return mDelegate.getTransaction();
  }
  
  /**
   * After the closed check, reaches the named property through the delegate's handle and returns
   * its current value.
   */
  public Object getProperty(JDBPropertyName name) throws JDBException
  {
      if (mClosed)
      {
        throw new JDBException( JDBErrorCode.OBJECT_IS_CLOSED ); 
      }
      return mDelegate.getHandle().getConnectionProperty(name).get();
  }
  
  /**
   * The value is stored as an Object through set.
   */
  public void setProperty(JDBPropertyName name, Object value) throws JDBException
  {
      if (mClosed)
      {
        throw new JDBException( JDBErrorCode.OBJECT_IS_CLOSED ); 
      }
      mDelegate.getHandle().getConnectionProperty(name).set(value);
  }

  /**
   * Routes through setBoolean, so the primitive is handed on without boxing at this layer.
   */
  public void setProperty(JDBPropertyName name, boolean value) throws JDBException
  {
      if (mClosed)
      {
        throw new JDBException( JDBErrorCode.OBJECT_IS_CLOSED ); 
      }
      mDelegate.getHandle().getConnectionProperty(name).setBoolean(value);
  }

  /**
   * Overloads are chosen by static argument type. setProperty(name, 5) picks this int form, while
   * setProperty(name, Integer.valueOf(5)) matches the Object form without unboxing and picks that
   * one.
   */
  public void setProperty(JDBPropertyName name, int value) throws JDBException
  {
      if (mClosed)
      {
        throw new JDBException( JDBErrorCode.OBJECT_IS_CLOSED ); 
      }
      mDelegate.getHandle().getConnectionProperty(name).setInt(value);
  }
  
  /**
   * Forwards to the delegate with no extra arguments.
   */
  public JDBIndexMap getIndexInfo( JDBDatabaseObject databaseObject )
  throws JDBException
  {
    return mDelegate.getIndexInfo( databaseObject );
  }

  /**
   * existsOnly is passed through unchanged.
   */
  public JDBIndexMap getIndexInfo( JDBDatabaseObject databaseObject, boolean existsOnly )
      throws JDBException
  {
    return mDelegate.getIndexInfo( databaseObject, existsOnly );
  }
  
  /**
   * Answered entirely by the delegate.
   */
  public boolean doesTableExist( JDBDatabaseObject databaseObject )
  throws JDBException
  {
    return mDelegate.doesTableExist( databaseObject );
  }
  
  /**
   * Converts field names into fields.
   * @param fields the field names, may be null
   * @return the fields, or null if no names were given
   * @throws JDBException if a field cannot be created
   */
  static JDBField[] newArray(String[] fields) throws JDBException
  {
    // Null in gives null out, so callers pass null to setFields exactly as when no list is given.
    if (fields == null) return null;
    
    // The output keeps the input's length and order. For example, {"id", "name"} yields two fields
    // with the id field first, and an empty input gives an empty array, not null.
    JDBField[] fieldList = new JDBField[fields.length];
    for (int i=0; i<fields.length; i++)
    {
      // Each name is converted on its own. If any conversion throws, the exception leaves this
      // method and the partly filled array is dropped.
      fieldList[i] = JDBField.newField(fields[i]);
    }
    
    return fieldList;
  }
  
  /**
   * Forwarded to the delegate unchanged.
   */
  public SecurityToken getToken() throws JDBException 
  {
    return mDelegate.getToken();
  }
}
