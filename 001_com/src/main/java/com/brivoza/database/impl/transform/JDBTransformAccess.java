/*
 * Translates logical, spec-described database requests into physical ones and runs them through
 * the delegate inherited from JDBPhysicalAccessDelegate. Count, select, insert, update and delete
 * each pass through a logicalToPhysical overload, then the superclass call, then a
 * physicalToLogical overload. JDBTransformColumnName maps column names, JDBDataFormatter formats
 * values against table and data dictionary specs from the SpecMap, and selections, sorts,
 * group-bys, joins, unions and subqueries are rewritten recursively. Values of binary-object
 * columns over 30000 bytes are split by JDBChainedBinaryAccess into base and overflow segments,
 * and the overflow rows are written, updated or deleted during the transform, before the delegate
 * runs the base statement. The spec consistency setting decides when physical column metadata is
 * fetched and whether unlisted columns are read in physical order.
 */
package com.brivoza.database.impl.transform;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecException;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBExistsSubquery;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldFunction;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBFieldSubquery;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBParameterMarker;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSetSubquery;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSortIndex;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.as400.AS400FormattingSupport;
import com.brivoza.database.impl.audit.JDBAuditUtil;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.formatter.JDBDataFormatter;
import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.math.JDBMathFieldAssignment;
import com.brivoza.database.impl.math.JDBMathOperator;
import com.brivoza.database.impl.oracle.OracleFormattingSupport;
import com.brivoza.database.impl.resultset.JDBFieldSet;
import com.brivoza.database.impl.resultset.JDBFilteredResultSet;
import com.brivoza.database.impl.sqlserver.SQLServerFormattingSupport;
import com.brivoza.database.impl.udb.UDBFormattingSupport;
import com.brivoza.database.services.base.NativeDDInfo;
import com.brivoza.database.services.spec.JDBCompositeTableDDInfo;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Every public operation follows the same three steps: a logicalToPhysical overload builds new or
 * rewritten parameters, the superclass delegate runs them, and a physicalToLogical overload shapes
 * the result. No field is reassigned after construction, so the spec map, default data source and
 * formatting support are shared by every call. Only the physical connection's data source changes,
 * and the select transform restores it after each metadata lookup.
 */
public class JDBTransformAccess extends JDBPhysicalAccessDelegate implements JDBPhysicalAccess {
  /**
   * Used only to dump the physical and spec column lists at debug level, just before a spec and
   * physical column count mismatch is reported.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBTransformAccess.class);
  /**
   * Direction code in index details that gives a descending sort; every other code sorts
   * ascending, both in transformSort and in transformUnionSort.
   */
  private static final String DESC_SORT_DIRECTION = "D";
  /**
   * Binary values longer than this many bytes are split into a base segment kept in the row and an
   * overflow segment; a value of exactly 30000 bytes stays whole.
   */
  private static final int MAX_AS400_BLOB_SIZE = 30000;
  /**
   * Key under which getBaseAndOverflowBlobSegments returns the overflow segment; the base segment
   * is keyed by the table name that was passed to it.
   */
  private static final String BLOB_OVERFLOW_TABLE = "F98BLOB";
  /**
   * Field name that, when any field of a key selection has it, turns the whole key selection into
   * an AND of comparisons so that resolveOperator can pick LIKE or EQ for each field.
   */
  private static final String DC_ALIAS = "DC";
  // Operator outcomes for selections on the DC alias.
  // operator left unchanged (null value, value ending in %, or other aliases)
  private static final String NO_OPERATOR_CHANGE = "Same";
  // value shorter than the column: a trailing % is appended and LIKE is used
  private static final String LIKE_NEEDED = "LIKE";
  // value of full column length: exact match
  private static final String EQUAL_NEEDED = "EQUAL";

  /**
   * Supplies composite table specs and the dictionary entries of audit columns; when it is null,
   * the update transform hands its parameters through untouched.
   */
  private SpecMap mSpecMap;

  /**
   * Default data source: used for single-table requests, for metadata and formatting in insert,
   * update and delete, and for every table when no lookup service is set.
   */
  private DatabaseDataSource mDataSource;

  /**
   * Chosen once from mDataSource's database type; its flags decide overflow chaining, auto
   * columns, blank-padded literals and special column names for every request, including tables
   * resolved to other data sources.
   */
  private JDBFormattingDatabaseSupport mFormattingDatabaseSupport;

  /**
   * Shared connection used for metadata lookups and by the chained binary access; the select
   * transform points it at each table's data source for the lookup and then sets it back.
   */
  private JDBPhysicalAccess mPhysicalConnection;

  /**
   * Splits, stores, updates and deletes the overflow part of long binary values, and is also
   * handed to every transformed result set built by select.
   */
  private JDBChainedBinaryAccess mChainedBinaryAccess;

  /**
   * Lower-cased SPEC_CONSISTENCY_CHECK value: "full" fetches physical metadata for every request,
   * "minimal" fetches it only for selects with no field list, and any other value never fetches
   * it.
   */
  private String mSpecConsistencyCheckSetting;

  /**
   * Passed unchanged into every JDBDataFormatter this class creates.
   */
  private boolean mIsCurrencyEnvironment;

  /**
   * Live connection property; the select transform reads it again to reject multi-table selects
   * when result sets are updatable.
   */
  private JDBConnectionProperty mResultSetUpdatable;

  /**
   * Snapshot of mResultSetUpdatable taken at construction; select uses it to reject aggregate
   * functions and group by.
   */
  private boolean mIsResultSetUpdatable;

  /**
   * Cached from the formatting support and passed to every column-name transform.
   */
  private boolean mSupportsSpecialColumns;

  /**
   * Resolves each table's data source in multi-table requests; when it is null, every table uses
   * mDataSource.
   */
  private ObjectLookupService mObjectLookupService;

  /**
   * When true, tables after the first in a multi-table request reuse the first table's data source
   * instead of being looked up.
   */
  private JDBConnectionProperty mForceSingleDataSource;

  /**
   * Fields are assigned in dependency order: mDataSource before the formatting support is chosen
   * from it, and the formatting support and physical connection before the chained binary access
   * that receives them. Throws JDBException when the data source's database type has no formatting
   * support. The spec consistency property is expected to hold a String value.
   */
  public JDBTransformAccess(JDBCondensedAccessHandle handle, JDBPhysicalAccess delegate,
      SpecMap specMap, DatabaseDataSource dataSource, JDBPhysicalAccess physicalConnection,
      boolean isCurrencyEnvironment, ObjectLookupService objectLookupService)
      throws JDBException {
    super(handle, delegate);
    mSpecMap = specMap;
    mDataSource = dataSource;
    mFormattingDatabaseSupport = getDatabaseSpecificSupport();
    mPhysicalConnection = physicalConnection;
    // Lower-casing here lets the later comparisons against "full" and "minimal" ignore the
    // property's case.
    mSpecConsistencyCheckSetting = ((String) handle.getConnectionProperty(
        JDBPropertyName.SPEC_CONSISTENCY_CHECK).get()).toLowerCase();
    mIsCurrencyEnvironment = isCurrencyEnvironment;
    mChainedBinaryAccess =
        new JDBChainedBinaryAccess(mPhysicalConnection, mDataSource, mFormattingDatabaseSupport);
    mResultSetUpdatable = handle.getConnectionProperty(JDBPropertyName.RESULT_SET_UPDATABLE);
    mIsResultSetUpdatable = mResultSetUpdatable.getBoolean();
    mSupportsSpecialColumns = mFormattingDatabaseSupport.supportsSpecialColumns();
    mObjectLookupService = objectLookupService;
    mForceSingleDataSource = handle.getConnectionProperty(JDBPropertyName.FORCE_SINGLE_DATA_SOURCE);
  }


  /**
   * The table infos are filled by the transform and then dropped, because a count needs no result
   * mapping.
   */
  @Override
  public long count(JDBSelectParameters parameters) throws JDBException {
    return physicalToLogical( // this is always just return count, just keep for
        // code consistency
        super.count(logicalToPhysical(parameters, new TableInfo[parameters.getDatabaseObjects().length])));
  }

  /**
   * Overflow rows of long binary columns are removed inside the transform, so they are gone before
   * the delegate deletes the base rows.
   */
  @Override
  public long delete(JDBDeleteParameters parameters) throws JDBException {
    return physicalToLogical( // this is always just return count, just keep for
                              // code consistency
        super.delete(logicalToPhysical(parameters)));
  }

  /**
   * Overflow segments of long binary values are written inside the transform, before the delegate
   * inserts the base rows.
   */
  @Override
  public long insert(JDBInsertParameters parameters) throws JDBException {
    return physicalToLogical( // this is always just return count, just keep for
                              // code consistency
        super.insert(logicalToPhysical(parameters)));
  }

  @Override
  public JDBResultSet select(JDBSelectParameters parameters) throws JDBException {
    // updatable result sets allow neither aggregates nor group by
    if (mIsResultSetUpdatable) {
      // A nonzero status means the select list holds aggregate functions; the transform treats 1
      // as aggregates only and 2 as aggregates mixed with plain columns.
      if (parameters.getJDBFieldFunctionStatusInSelectClause() != 0) {
        throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_NOT_APPLY_UPDATABLE_RESULTSET);
      }

      if (parameters.getGroupBy() != null) {
        throw new JDBException(JDBErrorCode.GROUPBY_NOT_APPLY_UPDATABLE_RESULTSET);
      }
    }

    // The data sources, table infos and the three lists are created here because the transform
    // fills them and the result wrapper then reads the same instances to map each physical column
    // back to its logical field and spec.
    JDBDatabaseObject[] JDBDatabaseObjects = parameters.getDatabaseObjects();

    // Resolved once so that the transform and the result wrapper format each table's values
    // against the same data source.
    DatabaseDataSource[] dataSources = resolveDataSource(JDBDatabaseObjects);

    TableInfo[] tableInfos = new TableInfo[JDBDatabaseObjects.length];

    CachedArrayList ddInfos = new CachedArrayList(DDInfo.class);
    CachedArrayList logicalFields = new CachedArrayList(JDBField.class);
    CachedArrayList filterFields = new CachedArrayList(JDBField.class);

    // translate the logical status into the physical status and return
    // transformed physical
    // status in the parameters object itself.
    JDBSelectParameters physicalParameters =
        logicalToPhysical(parameters, tableInfos, ddInfos, logicalFields, filterFields, dataSources);

    // Convert the physical result set into something the upper layer
    // data structure can understand.
    JDBResultSet rs =
        physicalToLogical(super.select(physicalParameters), tableInfos, ddInfos, logicalFields,
            physicalParameters.getUnionSubqueries() != null, dataSources);

    // filterFields holds whatever addFieldsToList recorded while sort columns or primary keys were
    // appended to the select list; it stays empty when the transform appended nothing.
    return new JDBFilteredResultSet(rs, (JDBField[]) filterFields.getCachedArray(), false);
  }

  /**
   * Overflow segments of long binary values are written inside the transform, before the delegate
   * updates the base rows.
   */
  @Override
  public long update(JDBUpdateParameters parameters) throws JDBException {
    return physicalToLogical( // this is always just return count, just keep for
                              // code consistency
        super.update(logicalToPhysical(parameters)));
  }

  /*
   * determine if any column of the table is an AS400 chained binary object
   */
  private boolean doesAS400TableHaveBlob(JDBCompositeTableDDInfo cmpx) throws JDBException {
    // Stops at the first binary-object column; a table with no columns gives false.
    int columns = cmpx.getColumnCount();
    for (int i = 0; i < columns; i++) {
      DDInfo colInfo = cmpx.getDDInfo(i);
      if (mChainedBinaryAccess.isAS400BinaryObject(colInfo)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Oracle and E1Oracle types share one support; any type other than Oracle, SQL Server, AS400 or
   * UDB fails with INVALID_DATASOURCE_TYPE, naming the type and the data source.
   */
  private JDBFormattingDatabaseSupport getDatabaseSpecificSupport() throws JDBException {
    JDBFormattingDatabaseSupport fmtSupport = null;

    DatabaseType dbType = mDataSource.getDatabaseType();
    if (dbType.isOracle() || dbType.isE1Oracle()) {
      fmtSupport = OracleFormattingSupport.getInstance();

    } else if (dbType.isSQLServer()) {
      fmtSupport = SQLServerFormattingSupport.getInstance();

    } else if (dbType.isAS400()) {
      fmtSupport = AS400FormattingSupport.getInstance();

    } else if (dbType.isUDB()) {
      fmtSupport = UDBFormattingSupport.getInstance();

    } else {
      throw new JDBException(JDBErrorCode.INVALID_DATASOURCE_TYPE, dbType, mDataSource.getName());
    }
    return fmtSupport;
  }

  /**
   * Builds one field per primary key name, in key order, qualified with the table's SQL name
   * unless noTableQualifier is set; the select transform passes true when the select has a single
   * table. An empty key vector gives an empty array.
   */
  private static JDBField[] getLogicalPrimaryKey(TableInfo tableInfo, boolean noTableQualifier)
      throws JDBException {
    Vector primaryKeys = tableInfo.getPrimaryKeys();
    String primaryKeyName;
    int primaryKeyLen = primaryKeys.size();
    JDBField[] primaryKeyArray = new JDBField[primaryKeyLen];
    for (int i = 0; i < primaryKeyLen; i++) {
      primaryKeyName = (String) primaryKeys.elementAt(i);
      if (noTableQualifier) {
        primaryKeyArray[i] = new JDBField(primaryKeyName);

      } else {
        primaryKeyArray[i] =
            new JDBField(new JDBTable(tableInfo.getTableSQLName()), primaryKeyName);
      }
    }
    return primaryKeyArray;
  }

  /*
   * Figure out BLOB primary key columns based on the table definition and what is coming down from
   * application.
   */
  private JDBField[] getPhysicalPrimaryKey(Vector primaryKeys, TableInfo tableInfo,
      JDBFieldMetaData pmd) throws JDBException {
    // Keys are mapped against mDataSource with the same metadata as the rest of the request, and
    // the array keeps key order so that entry i lines up with entry i of getPrimaryKeyDDInfo.
    String primaryKeyName;
    int primaryKeyLen = primaryKeys.size();
    JDBField[] primaryKeyArray = new JDBField[primaryKeyLen];
    for (int i = 0; i < primaryKeyLen; i++) {
      primaryKeyName = (String) primaryKeys.elementAt(i);
      primaryKeyArray[i] =
          JDBTransformColumnName.createColName(mDataSource, tableInfo, new JDBField(primaryKeyName),
              pmd, mSupportsSpecialColumns, null);
    }
    return primaryKeyArray;
  }



  /**
   * Grouped by primary keys for chained binary objects.
   */
  private DDInfo[] getPrimaryKeyDDInfo(Vector primaryKeys, JDBCompositeTableDDInfo cmpx)
      throws JDBException {
    // Entry i is the spec for key i, in the same order as getPhysicalPrimaryKey; a name the
    // composite spec does not know gives whatever its getDDInfo returns, which getDDInfo below
    // checks for null.
    String primaryKeyName;
    int primaryKeyLen = primaryKeys.size();
    DDInfo[] primaryKeyInfo = new DDInfo[primaryKeyLen];
    for (int i = 0; i < primaryKeyLen; i++) {
      primaryKeyName = (String) primaryKeys.elementAt(i);
      primaryKeyInfo[i] = cmpx.getDDInfo(primaryKeyName);
    }
    return primaryKeyInfo;
  }

  /*
   * Find the index whose columns match the primary keys. Index details hold column name and sort
   * direction pairs.
   */
  private Vector getPrimaryIndexDetails(TableInfo tableInfo) {
    // Index details are flat vectors of column name and direction pairs, so an index with n
    // columns has 2n entries.
    Hashtable tableIndexInfo = tableInfo.getIndexInfos();
    Vector indexDetails = null;
    Vector primaryKeys = tableInfo.getPrimaryKeys();
    Enumeration enum_ = tableIndexInfo.elements();
    // both should match, get the details
    // browse all index before you give up
    int len = primaryKeys.size();
    int i;
    int j;
    String primaryKeyName;
    String indexKeyName;
    boolean matchFound = false;
    // Stops at the first index whose column list equals the primary key list in order; for keys
    // [A, B], details [A, x, B, y] match because 4 / 2 = 2 and both names agree, while [B, x, A,
    // y] fails on its first name.
    while (enum_.hasMoreElements() && matchFound == false) {
      j = 0;
      indexDetails = (Vector) enum_.nextElement();
      // Only indexes with exactly as many columns as the key are compared; any other index leaves
      // matchFound false from the previous round, so the scan goes on.
      if (len == indexDetails.size() / 2) {
        for (i = 0; i < len; i++) {
          // Reset for each column, so a mismatch after a partial match still ends the index with
          // false.
          matchFound = false;
          primaryKeyName = (String) primaryKeys.elementAt(i);
          indexKeyName = (String) indexDetails.elementAt(j);
          if (primaryKeyName != null && primaryKeyName.equals(indexKeyName)) {
            j++;
            j++; // skip the direction
            matchFound = true;
          } else {
            break;
          }
        }
      }
    }

    // An empty primary key list never matches, because the inner loop does not run and matchFound
    // stays false.
    if (matchFound == true) {
      return indexDetails;
    } else {
      return null;
    }
  }

  /*
   * Return the details of the first index of the table, or null if it has none.
   */
  private Vector getAnyIndexDetails(TableInfo tableInfo) {
    Hashtable tableIndexInfo = tableInfo.getIndexInfos();
    Vector indexDetails = null;
    // Hashtable enumeration order is unspecified, so with several indexes the one returned is not
    // tied to its index number.
    Enumeration enum_ = tableIndexInfo.elements();
    if (enum_.hasMoreElements() == true) {
      indexDetails = (Vector) enum_.nextElement();
    } else {
      indexDetails = null;
    }
    return indexDetails;
  }



  /**
   * Builds new delete parameters on the same database object with the selection mapped to physical
   * columns and values, then, for chaining-capable databases, removes overflow rows of long binary
   * columns before returning. Physical metadata is fetched only under the "full" setting;
   * otherwise pmd stays null for every column-name mapping.
   */
  private JDBDeleteParameters logicalToPhysical(JDBDeleteParameters parameters)
      throws JDBException {
    JDBDatabaseObject JDBDatabaseObject = parameters.getDatabaseObject();
    JDBCompositeTableDDInfo cmpx = parameters.getCompositeTableSpecs(mSpecMap);
    TableInfo tableInfo = cmpx.getTableInfo();

    JDBFieldMetaData pmd = null;
    if (mSpecConsistencyCheckSetting.equals("full")) {
      pmd = JDBDatabaseMetaDataMap.getMetaData(mDataSource, tableInfo.getTableSQLName(),
          mPhysicalConnection);
    }

    // Everything should be a valid logical data structure by the
    // time we get here but there is no guarantee that is is valid
    // physically.

    JDBDeleteParameters physicalDeleteParameters =
        new JDBDeleteParameters(JDBDatabaseObject);
    JDBSelection logicalSelection = parameters.getSelection();
    JDBSelection physicalSelection = null;
    // A delete with no selection keeps a null selection, and that null is also what the overflow
    // cleanup receives.
    if (logicalSelection != null) {
      physicalSelection = transformSelectionColumns(logicalSelection, tableInfo, pmd, cmpx);
      physicalDeleteParameters.setSelection(physicalSelection);
    }

    // check if the blob overflow table needs to be cleaned.
    if (mFormattingDatabaseSupport.isCandidateForChaining()) {
      if (mDataSource.isLob() || mDataSource.isTranslateOn()) {
        // large data is stored directly, no overflow rows to clean
      } else {
        // Only tables with at least one AS400 binary-object column can have overflow rows to
        // clean.
        if (doesAS400TableHaveBlob(cmpx)) {
          Vector primaryKeys = tableInfo.getPrimaryKeys();
          DDInfo[] pInfo = getPrimaryKeyDDInfo(primaryKeys, cmpx);
          JDBField[] pkey = getPhysicalPrimaryKey(primaryKeys, tableInfo, pmd);
          StringBuffer clauseBuffer = new StringBuffer();
          // When the selection covers the whole primary key, isFullPrimaryKey writes a matching
          // where clause into clauseBuffer and the overflow rows are deleted by that clause;
          // otherwise the full physical delete parameters go to the chained access.
          boolean fullPrimaryKeyPresent =
              mChainedBinaryAccess.isFullPrimaryKey(physicalSelection, pInfo, pkey, clauseBuffer);
          if (fullPrimaryKeyPresent) {
            mChainedBinaryAccess.delete(tableInfo.getTableSQLName(), clauseBuffer.toString());
          } else {
            mChainedBinaryAccess.delete(physicalDeleteParameters, pInfo, pkey, tableInfo);
          }
        }
      }
    }

    return physicalDeleteParameters;
  }

  /**
   * Handles two shapes. With row values, every spec column of the table is written for each row,
   * supplied values formatted and absent ones defaulted, and long binary values split before the
   * base insert. With insert-from-select, the subquery and the target field list are transformed
   * and any extra assignments get physical names.
   */
  private JDBInsertParameters logicalToPhysical(JDBInsertParameters parameters)
      throws JDBException {
    JDBDatabaseObject JDBDatabaseObject = parameters.getDatabaseObject();
    JDBCompositeTableDDInfo cmpx = parameters.getCompositeTableSpecs(mSpecMap);
    TableInfo tableInfo = cmpx.getTableInfo();
    JDBFieldMetaData pmd = null;
    if (mSpecConsistencyCheckSetting.equals("full")) {
      pmd = JDBDatabaseMetaDataMap.getMetaData(mDataSource, tableInfo.getTableSQLName(),
          mPhysicalConnection);
    }
    JDBInsertParameters physicalParameters = new JDBInsertParameters(JDBDatabaseObject);

    // Audit status is copied so the delegate sees the same setting; status 2 also adds the audit
    // columns below.
    physicalParameters.setAuditStatus(parameters.getAuditStatus());

    JDBSelectParameters subquery;
    if (parameters.getSubquery() == null) {
      JDBFieldMap[] parameterMap = parameters.getFieldAssignment();
      JDBFieldAssignment[] physicalFieldAssignment = new JDBFieldAssignment[parameterMap.length];
      // Declared outside the row loop, so the table name, overflow segment and key data keep the
      // values from the last oversized binary value found in any row, and stay null when none is
      // found.
      String primaryTableSQLName = null;
      byte[] tmpblb = null;
      DDInfo[] cInfo = null;
      JDBField[] pkey = null;
      for (int idx = 0; idx < parameterMap.length; idx++) {
        // Each row's own metadata decides which spec columns it supplies; every other spec column
        // gets a default value.
        JDBFieldMetaData _pmd = parameterMap[idx].getFieldMetaData();
        JDBFieldSet jfs = new JDBFieldSet(parameterMap[idx], true);
        JDBDataFormatter formatter = new JDBDataFormatter(mDataSource, mFormattingDatabaseSupport,
            mIsCurrencyEnvironment);
        Vector columns = tableInfo.getColumns();
        // by default use logicalTable as physical table

        primaryTableSQLName = tableInfo.getTableSQLName();

        int len = columns.size();
        // Walks spec columns in spec order, so cmpx.getDDInfo(i) lines up with column i and the
        // row's assignment lists its columns in that order.
        for (int i = 0; i < len; i++) {
          String columnName = (String) columns.elementAt(i);
          JDBField logicalColumn = new JDBField(columnName);

          JDBField columnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
              logicalColumn, pmd, mSupportsSpecialColumns, null);

          DDInfo colInfo = cmpx.getDDInfo(i);
          Object colValue = null;
          // findField gives -1 when the row lacks the column, which selects the formatter's
          // default value.
          int pos = _pmd.findField(jfs.get(logicalColumn));
          if (pos != -1) {
            colValue = parameterMap[idx].getValue(pos);

            colValue =
                formatter.convertFromLogicalToPhysicalFormat(colValue, tableInfo, colInfo);

          } else {
            colValue = formatter.convertDefaultValues(tableInfo, colInfo);
          }
          // chained blob values must be handled separately for inserts and updates.
          if (mChainedBinaryAccess.isAS400BinaryObject(colInfo)) {
            // The formatter is expected to return an SQLObject for binary-object columns; its byte
            // value is read to measure the length.
            byte[] blobValue = (byte[]) ((SQLObject) colValue).getValue();
            // now determine the length, over 30000 requires a chained insert.
            if (blobValue != null && blobValue.length > MAX_AS400_BLOB_SIZE) {
              // The base segment replaces the column value in place, so the base insert stores
              // only the part that fits.
              Map fieldSegments =
                  mChainedBinaryAccess.getBaseAndOverflowBlobSegments(primaryTableSQLName, blobValue);
              // now set the temporary BLOB as the internal value.
              ((SQLObject) colValue).setValue((byte[]) fieldSegments.get(primaryTableSQLName));

              // handle any overflow to base table
              tmpblb = (byte[]) fieldSegments.get(BLOB_OVERFLOW_TABLE);

              // handle primary keys from row data for blob overflow
              Vector primaryKeys = tableInfo.getPrimaryKeys();
              cInfo = getPrimaryKeyDDInfo(primaryKeys, cmpx);
              pkey = getPhysicalPrimaryKey(primaryKeys, tableInfo, pmd);
            }
          }

          // The first column creates the row's assignment and later ones append to it, giving one
          // assignment per row.
          if (physicalFieldAssignment[idx] == null) {
            physicalFieldAssignment[idx] = new JDBFieldAssignment(columnField, colValue);
          } else {
            physicalFieldAssignment[idx].addField(columnField, colValue);
          }
        }

        // Add 21 CFR Audit column here if it is needed.
        if (parameters.getAuditStatus() == 2) {
          // Audit columns are not in the table spec, so they are taken from the row's own fields
          // and their dictionary entries read from the spec map; a SpecException becomes a
          // JDBException.
          JDBFieldMetaData auditMD = parameterMap[idx].getFieldMetaData();
          for (int ii = 0; ii < auditMD.getFieldCount(); ii++) {
            JDBField auditField = auditMD.getField(ii);

            if (JDBAuditUtil.is21CFRAuditColumn(auditField.getField())) {
              JDBField columnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
                  auditField, pmd, mSupportsSpecialColumns, null);

              DDInfo colInfo;
              try {
                colInfo =
                    (DDInfo) mSpecMap.getSpec(new SpecReference(auditField.getField(),
                        SpecType.DICT));
              } catch (SpecException se) {
                throw new JDBException(se);
              }

              // The value is read at index ii of the row, the same position the audit field has in
              // the row metadata.
              Object colValue =
                  parameterMap[idx].getValue(ii);
              colValue =
                  formatter.convertFromLogicalToPhysicalFormat(colValue, tableInfo, colInfo);
              physicalFieldAssignment[idx]
                  .addField(columnField, colValue);
            }
          }
        }
      }

      // handle the binary objects
      mChainedBinaryAccess.insert(primaryTableSQLName, physicalFieldAssignment, cInfo, pkey, tmpblb);

      physicalParameters.setFieldAssignment(physicalFieldAssignment);

    } else {
      // Insert-from-select: the subquery's select list and the insert field list must both be
      // present and of equal length, because values are matched by position.
      subquery = parameters.getSubquery();
      JDBField[] selectedFields = subquery.getFields();
      JDBField[] insertedFields = parameters.getFields();
      if (selectedFields == null || insertedFields == null
          || selectedFields.length != insertedFields.length) {
        throw new JDBException(JDBErrorCode.PARAMS_NOT_VALID_FOR_INSERTFROMSELECT);
      }

      // The subquery is transformed as an ordinary select with its own data sources; its table
      // infos are not needed here.
      subquery =
          logicalToPhysical(subquery, new TableInfo[subquery.getDatabaseObjects().length]);

      JDBField[] physicalInsertedFields = new JDBField[insertedFields.length];
      for (int i = 0; i < insertedFields.length; i++) {
        physicalInsertedFields[i] =
            JDBTransformColumnName.createColName(mDataSource, tableInfo, insertedFields[i], pmd,
                mSupportsSpecialColumns, null);
      }
      physicalParameters.setFields(physicalInsertedFields);
      physicalParameters.setSubquery(subquery);

      // Optional extra assignments get physical column names but their values are passed on
      // without formatting; with none, the parameters built so far are returned.
      JDBFieldMap[] parameterMap = parameters.getFieldAssignment();
      if ((parameterMap == null) || (parameterMap.length == 0)) {
        return physicalParameters;
      }
      JDBFieldAssignment[] physicalFieldAssignment = new JDBFieldAssignment[parameterMap.length];
      for (int idx = 0; idx < parameterMap.length; idx++) {
        JDBFieldMetaData _pmd = parameterMap[idx].getFieldMetaData();
        for (int index = 0; index < _pmd.getFieldCount(); index++) {
          JDBField logicalColumn = _pmd.getField(index);
          JDBField columnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
              logicalColumn, pmd, mSupportsSpecialColumns, null);
          Object colValue =
              parameterMap[idx].getValue(index);
          if (physicalFieldAssignment[idx] == null) {
            physicalFieldAssignment[idx] = new JDBFieldAssignment(columnField, colValue);
          } else {
            physicalFieldAssignment[idx].addField(columnField, colValue);
          }
        }
      }
      physicalParameters.setFieldAssignment(physicalFieldAssignment);
    }

    return physicalParameters;
  }



  /**
   * Serves callers that need only the transformed parameters: the counting path,
   * insert-from-select, selection subqueries and union members after the first. The tableInfos
   * array passed in is still filled by the call.
   */
  private JDBSelectParameters logicalToPhysical(JDBSelectParameters parameters, TableInfo[] tableInfos)
      throws JDBException {
    // Since this is the non-transformed method, we do not care about
    // the DDInfo objects being passed back, but in order to continue
    // to be OO and use the same internal methods, we must pass a set of
    // throwaway DDInfo objects to the call in order to not break the
    // logic in the internal methods.
    // get all the DataSources

    return logicalToPhysical(parameters, tableInfos, new CachedArrayList(DDInfo.class),
        new CachedArrayList(JDBField.class), new CachedArrayList(JDBField.class), resolveDataSource(parameters
            .getDatabaseObjects()));

  }

  /**
   * Fills tableInfos from the composite specs, fetches physical metadata where the consistency
   * setting asks for it, rejects multi-table selects on updatable result sets, and then hands off
   * to the union or the table-and-join transform with the same lists and arrays.
   */
  private JDBSelectParameters logicalToPhysical(JDBSelectParameters parameters, TableInfo[] tableInfos,
      CachedArrayList ddInfos, CachedArrayList logicalFields, CachedArrayList filterFields,
      DatabaseDataSource[] dataSources) throws JDBException {
    JDBDatabaseObject[] JDBDatabaseObjects = parameters.getDatabaseObjects();
    // check if physical metadata needs to be gathered once is needed for
    // the columns to be
    // used all the table if not defined. It is only gathered once
    // instead of needing to be
    // done for every table if more than one table is being selected.
    JDBFieldMetaData[] pmd = new JDBFieldMetaData[JDBDatabaseObjects.length];
    // A select with no field list under "minimal" still needs physical metadata, because all
    // columns are then read in physical order; "full" fetches it in every case.
    boolean getAllColumns = false;
    if (parameters.getFields() == null) {
      if (mSpecConsistencyCheckSetting.equals("minimal")) {
        getAllColumns = true;
      }
    }
    JDBCompositeTableDDInfo[] cmpx = parameters.getCompositeTableSpecs(mSpecMap);
    for (int i = 0; i < JDBDatabaseObjects.length; i++) {
      tableInfos[i] = cmpx[i].getTableInfo();
      if (getAllColumns || mSpecConsistencyCheckSetting.equals("full")) {
        // The shared connection is pointed at the table's own data source only for the metadata
        // lookup and then set back, so later work on it uses the original source.
        DatabaseDataSource cp = mPhysicalConnection.getDataSource();
        mPhysicalConnection.setDataSource(dataSources[i]);
        pmd[i] = JDBDatabaseMetaDataMap.getMetaData(dataSources[i], tableInfos[i].getTableSQLName(),
            mPhysicalConnection);
        mPhysicalConnection.setDataSource(cp);
      }
    }
    // for.select update we only support single table queries
    if (mResultSetUpdatable.getBoolean()) {
      if (tableInfos.length > 1) {
        throw new JDBException(JDBErrorCode.FOR_UPDATE_SUPPORTED_ON_SINGLE_TABLES);
      }
    }
    JDBSelectParameters physicalSelectParameters;

    if (parameters.getUnionSubqueries() != null) {
      physicalSelectParameters =
          transformUnion(parameters, tableInfos, ddInfos, logicalFields, filterFields, pmd);
    } else {
      physicalSelectParameters =
          transformTablesAndJoins(parameters, tableInfos, ddInfos, logicalFields, filterFields, pmd,
              getAllColumns || mSpecConsistencyCheckSetting.equals("full"), cmpx, dataSources);
    }

    return physicalSelectParameters;
  }

  /**
   * Builds new update parameters with the selection, each SET column and value, and any math
   * assignments in physical form, and writes the overflow part of long binary values before
   * returning. A null spec map returns the caller's parameters unchanged.
   */
  private JDBUpdateParameters logicalToPhysical(JDBUpdateParameters parameters) throws JDBException {
    JDBDatabaseObject JDBDatabaseObject = parameters.getDatabaseObject();
    // The logical object name, not the table's SQL name, keys the blob segments and the overflow
    // update below.
    String tableName = JDBDatabaseObject.getName();
    if (mSpecMap == null) {
      return parameters;

    }

    JDBCompositeTableDDInfo cmpx = parameters.getCompositeTableSpecs(mSpecMap);
    TableInfo tableInfo = cmpx.getTableInfo();
    JDBDataFormatter formatter = new JDBDataFormatter(mDataSource, mFormattingDatabaseSupport,
        mIsCurrencyEnvironment);

    JDBFieldMetaData pmd = null;
    if (mSpecConsistencyCheckSetting.equals("full")) {
      pmd = JDBDatabaseMetaDataMap.getMetaData(mDataSource, tableInfo.getTableSQLName(),
          mPhysicalConnection);

    }


    // Everything should be a valid logical data structure by the
    // time we get here but there is no guarantee that is is valid
    // physically.
    JDBUpdateParameters physicalStatus = new JDBUpdateParameters(JDBDatabaseObject);

    int auditStatus = parameters.getAuditStatus();
    physicalStatus.setAuditStatus(auditStatus);

    JDBFieldMap fieldAssignment = parameters.getFieldAssignment();
    JDBSelection selection = parameters.getSelection();
    JDBMathFieldAssignment[] mathFieldAssignmentForSetClause =
        parameters.getMathFieldAssignmentForSetClause();
    JDBFieldMetaData _pdt = fieldAssignment.getFieldMetaData();
    int fieldCount = _pdt.getFieldCount();

    byte[] tmpblb = null;
    JDBSelection physicalSelection = null;
    if (selection != null) {
      physicalSelection = transformSelectionColumns(selection, tableInfo, pmd, cmpx);
      physicalStatus.setSelection(physicalSelection);
    }

    // Checked only after the selection has been transformed, so selection errors are reported
    // before an empty SET clause is.
    if (fieldCount == 0) {
      throw new JDBException(JDBErrorCode.N0_SET_CLAUSE_FOR_UPDATE);
    }

    JDBFieldAssignment assignments = null;
    for (int i = 0; i < fieldCount; i++) {
      JDBField logicalColumn = _pdt.getField(i);
      JDBField columnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
          logicalColumn, pmd, mSupportsSpecialColumns, null);
      DDInfo colInfo = null;
      Object colValue =
          fieldAssignment.getValue(i);

      // With audit status 2, audit columns take their dictionary entry from the spec map, since
      // the composite spec does not list them; every other column uses the composite spec.
      if (auditStatus == 2
          && JDBAuditUtil.is21CFRAuditColumn(logicalColumn.getField())) {
        try {
          colInfo =
              (DDInfo) mSpecMap.getSpec(new SpecReference(logicalColumn.getField(), SpecType.DICT));
        } catch (SpecException se) {
          throw new JDBException(se);
        }
      } else {
        colInfo = cmpx.getDDInfo(logicalColumn.getField());
      }
      // Every SET value is formatted against its dictionary entry before the binary size check
      // reads it.
      colValue = formatter.convertFromLogicalToPhysicalFormat(colValue, tableInfo, colInfo);


      // blb support
      if (mChainedBinaryAccess.isAS400BinaryObject(colInfo)) {
        // As in insert, a value over 30000 bytes keeps its base segment as the SET value and its
        // overflow segment in tmpblb; with several such columns, the last one's overflow is kept.
        byte[] blobValue = (byte[]) ((SQLObject) colValue).getValue();
        // now determine the length, over 30000 requires a chained update.
        if (blobValue != null && blobValue.length > MAX_AS400_BLOB_SIZE) {
          Map fieldSegments =
              mChainedBinaryAccess.getBaseAndOverflowBlobSegments(tableName, blobValue);
          // now set the temporary BLOB as the internal value.
          ((SQLObject) colValue).setValue((byte[]) fieldSegments.get(tableName));

          // handle any overflow to base table
          tmpblb = (byte[]) fieldSegments.get(BLOB_OVERFLOW_TABLE);

        }
      }

      // The first column creates the assignment and later ones append, keeping the caller's column
      // order.
      if (assignments == null) {
        assignments = new JDBFieldAssignment(columnField, colValue);
      } else {
        assignments.addField(columnField, colValue);
      }

    }
    physicalStatus.setFieldAssignment(assignments);

    // Math assignments
    if (mathFieldAssignmentForSetClause != null) {
      // Both sides of each math assignment get physical names; the operator and the value string
      // are copied as given.
      JDBMathFieldAssignment[] _mathFieldAssignment =
          new JDBMathFieldAssignment[mathFieldAssignmentForSetClause.length];
      for (int i = 0; i < mathFieldAssignmentForSetClause.length; i++) {
        JDBField lhsColumn =
            mathFieldAssignmentForSetClause[i].getLHSJDBField();
        JDBField rhsColumn =
            mathFieldAssignmentForSetClause[i].getRHSJDBField();
        JDBMathOperator _operator =
            mathFieldAssignmentForSetClause[i].getOperatorSymbol();
        String _mathValue =
            mathFieldAssignmentForSetClause[i].getValue();

        JDBField lhsColumnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
            lhsColumn, pmd, mSupportsSpecialColumns, null);
        JDBField rhsColumnField = JDBTransformColumnName.createColName(mDataSource, tableInfo,
            rhsColumn, pmd, mSupportsSpecialColumns, null);
        _mathFieldAssignment[i] =
            new JDBMathFieldAssignment(lhsColumnField, rhsColumnField, _operator,
                _mathValue);

      }
      physicalStatus.setMathFieldAssignmentForSetClause(_mathFieldAssignment);
    }

    // now do the actual update to the large object
    // need to determine if we are doing a single update to the complete set
    // of rows or a more complex set of conditions to update.
    if (tmpblb != null) {
      // The overflow update needs the key specs and physical key names; a selection covering the
      // full key is sent as a where clause together with the base assignments, otherwise the whole
      // physical update goes to the chained access.
      StringBuffer clauseBuffer = new StringBuffer();
      Vector primaryKeys = tableInfo.getPrimaryKeys();
      DDInfo[] pInfo = getPrimaryKeyDDInfo(primaryKeys, cmpx);
      JDBField[] pkey = getPhysicalPrimaryKey(primaryKeys, tableInfo, pmd);
      boolean fullPrimaryKeyPresent =
          mChainedBinaryAccess.isFullPrimaryKey(physicalSelection, pInfo, pkey, clauseBuffer);
      // now branch depending on how the complete statement should be sent.
      if (fullPrimaryKeyPresent) {
        // pass to database as where clause.
        mChainedBinaryAccess.update(tableName, clauseBuffer.toString(), assignments, pInfo, pkey,
            tmpblb);

      } else {
        // pass entire parameter statement.
        mChainedBinaryAccess.update(physicalStatus, pInfo, pkey, tableInfo, tmpblb);
      }
    }
    return physicalStatus;
  }

  private long physicalToLogical(long physicalRC) {
    // row counts need no conversion
    return physicalRC;
  }

  /**
   * Creates one formatter per data source, index-aligned with tableInfos, and wraps the physical
   * result set with the specs and logical fields the transform collected; mergeResultSets is true
   * only for unions.
   */
  private JDBResultSet physicalToLogical(JDBResultSet physicalRS, TableInfo[] tableInfos,
      CachedArrayList ddInfos, CachedArrayList logicalFields, boolean mergeResultSets,
      DatabaseDataSource[] dataSources) throws JDBException {
    // Create an instance of the result-set wrapper. The wrapper will
    // internally handle the logical-to-physical mapping.
    JDBDataFormatter[] dataFormatters = new JDBDataFormatter[dataSources.length];
    for (int i = 0; i < dataSources.length; i++) {
      dataFormatters[i] =
          new JDBDataFormatter(dataSources[i], mFormattingDatabaseSupport, mIsCurrencyEnvironment);
    }
    return new JDBTransformResultSet(physicalRS, dataSources, mChainedBinaryAccess, tableInfos,
        (DDInfo[]) ddInfos.getCachedArray(), (JDBField[]) logicalFields.getCachedArray(),
        mergeResultSets, dataFormatters, mSupportsSpecialColumns);
  }

  /**
   * Example on a DC column of length 10: "ABC" gives LIKE and callers append % to search "ABC%",
   * "ABCDEFGHIJ" or anything longer gives EQUAL, and "AB%" is left alone. Values on DC columns
   * must be Strings because of the cast.
   */
  private static String resolveOperator(Object val, DDInfo ddInfo) {
    // only non-null values on the DC alias without a trailing % change the operator
    if (val == null) {
      return NO_OPERATOR_CHANGE;
    }
    if (!"DC".equals(ddInfo.getAlias())) {
      return NO_OPERATOR_CHANGE;

    } else if (((String) val).endsWith("%")) {
      return NO_OPERATOR_CHANGE;

    } else {
      if (((String) val).length() < ddInfo.getLength()) {
        return LIKE_NEEDED;
      } else {
        return EQUAL_NEEDED;
      }
    }
  }

  /**
   * Recurses into a nested join first, then maps the join selections and rebuilds table names with
   * correlation names taken from the mapped selections. For a nested join only the right-hand
   * table is rebuilt; for a simple join the result's first table comes from getTable() and its
   * second from getRHSTable(). A join with neither a nested join nor a table gives null.
   */
  private JDBJoin transformJDBJoin(JDBJoin join, TableInfo[] tableInfos,
      JDBFieldMetaData[] physicalMetaDataTables, DatabaseDataSource[] dataSources) throws JDBException {
    JDBTable rhsTable = join.getTable();
    JDBJoin rhsJoin = join.getJoin();
    JDBJoinSelection[] joinSelections = join.getJoinSelections();
    // nested joins
    if (rhsJoin != null) {
      JDBJoin lhsJoin =
          transformJDBJoin(rhsJoin, tableInfos, physicalMetaDataTables, dataSources);
      joinSelections =
          transformJoinSelection(joinSelections, tableInfos, physicalMetaDataTables, dataSources);
      rhsTable = transfromJDBJoinTable(join.getJoinSelections(), joinSelections, join
          .getRHSTable(), true);
      return new JDBJoin(lhsJoin, rhsTable, join.getJoinType(), joinSelections);
    } else if (rhsTable != null) {
      joinSelections =
          transformJoinSelection(joinSelections, tableInfos, physicalMetaDataTables, dataSources);
      rhsTable = transfromJDBJoinTable(join.getJoinSelections(), joinSelections, rhsTable, false);
      JDBTable lhsTable =
          transfromJDBJoinTable(join.getJoinSelections(), joinSelections, join.getRHSTable(),
              false);
      return new JDBJoin(rhsTable, lhsTable, join.getJoinType(), joinSelections);
    }
    return null;
  }

  /**
   * Returns the old table name, a space, and the object name of the matching field in the first
   * mapped join selection. Example: old table A, whose first selection has its LHS field on A,
   * with the mapped LHS field on object B, gives "A B". Nested joins skip the LHS check; a table
   * matching neither side gives "A " with only the space. No join selections at all fails.
   */
  private JDBTable transfromJDBJoinTable(JDBJoinSelection[] oldJoinSelections,
      JDBJoinSelection[] newJoinSelections, JDBTable oldTable, boolean isNested)
      throws JDBException {
    if (oldJoinSelections.length > 0) {
      JDBField oldLHSField = oldJoinSelections[0].getField();
      JDBField oldRHSField = oldJoinSelections[0].getRHSField();
      StringBuffer correlationName = new StringBuffer();
      correlationName.append(oldTable.getName());
      correlationName.append(" ");
      if (!isNested && oldTable.equals(oldLHSField.getDatabaseObject())) {
        correlationName.append(newJoinSelections[0].getField().getDatabaseObject().getName());
      } else if (oldTable.equals(oldRHSField.getDatabaseObject())) {
        correlationName.append(newJoinSelections[0].getRHSField().getDatabaseObject().getName());
      }
      return new JDBTable(correlationName.toString());
    } else {
      throw new JDBException(JDBErrorCode.JOIN_TABLE_NOT_IN_JOIN_SELECTION, oldTable,
          oldJoinSelections);
    }
  }

  /**
   * Maps both sides of each join selection against all tables of the request and keeps the
   * operator; the result has the same length and order as the input.
   */
  private JDBJoinSelection[] transformJoinSelection(JDBJoinSelection[] joinSelections,
      TableInfo[] tableInfos, JDBFieldMetaData[] physicalMetaDataTables,
      DatabaseDataSource[] dataSources) throws JDBException {
    JDBJoinSelection[] newJoinSelections = new JDBJoinSelection[joinSelections.length];
    for (int i = 0; i < joinSelections.length; i++) {
      JDBField lhsField = joinSelections[i].getField();
      JDBField rhsField = joinSelections[i].getRHSField();
      lhsField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, lhsField,
              physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      rhsField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, rhsField,
              physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      newJoinSelections[i] =
          new JDBJoinSelection(lhsField, joinSelections[i].getOperator(), rhsField);
    }
    return newJoinSelections;
  }

  /*
   * This serves both select and update & delete
   */
  private JDBSelection transformSelectionColumns(JDBSelection logicalSelection,
      TableInfo masterTableInfo, JDBFieldMetaData pmd, JDBCompositeTableDDInfo cmpx)
      throws JDBException {
    // Wraps the single table in one-element arrays with mDataSource and a fresh formatter, so
    // every table location resolved downstream is 0.
    TableInfo[] tableInfos = new TableInfo[1];
    tableInfos[0] = masterTableInfo;

    JDBFieldMetaData[] physicalMetaDataTables = new JDBFieldMetaData[1];
    physicalMetaDataTables[0] = pmd;

    JDBCompositeTableDDInfo[] cmpxTableInfos = new JDBCompositeTableDDInfo[1];
    cmpxTableInfos[0] = cmpx;

    JDBDataFormatter[] dataFormatters = new JDBDataFormatter[1];
    dataFormatters[0] =
        new JDBDataFormatter(mDataSource, mFormattingDatabaseSupport, mIsCurrencyEnvironment);

    DatabaseDataSource[] cps = new DatabaseDataSource[1];
    cps[0] = mDataSource;

    return transformSelectionColumns(logicalSelection, tableInfos, physicalMetaDataTables,
        dataFormatters, cmpxTableInfos, cps);
  }

  /**
   * Recursively rebuilds a selection tree in physical form: each leaf's column is mapped, its
   * literal values formatted against the owning table's data source and spec, and subqueries
   * transformed as separate selects. Long text and binary columns are refused in key, literal, set
   * and range comparisons. A null selection gives null; an unknown selection class fails.
   */
  private JDBSelection transformSelectionColumns(JDBSelection logicalSelection,
      TableInfo[] tableInfos, JDBFieldMetaData[] physicalMetaDataTables,
      JDBDataFormatter[] dataFormatters, JDBCompositeTableDDInfo[] cmpxTableInfos,
      DatabaseDataSource[] dataSources) throws JDBException {
    if (logicalSelection == null) {
      return null;
    }

    if (logicalSelection instanceof JDBKeySelection) {
      JDBKeySelection logicalKeySelection = (JDBKeySelection) logicalSelection;
      // Key selections are checked against the index of the first table only.
      Hashtable tableIndexInfo = tableInfos[0].getIndexInfos();
      // Get details of the index information this time
      Integer logicalIndex = new Integer(logicalKeySelection.getIndex());
      // Index details are looked up by index number; index 0 with no such entry falls back to the
      // index whose columns match the primary key.
      Vector tableIndexDetails = (Vector) tableIndexInfo.get(logicalIndex);
      // if not found and index is 0, then use primary key.
      if ((tableIndexDetails == null) && (logicalKeySelection.getIndex() == 0)) {
        tableIndexDetails = getPrimaryIndexDetails(tableInfos[0]);
      }

      // no matching index
      if ((tableIndexDetails == null)) {
        throw new JDBException(JDBErrorCode.INVALID_INDEX_PASSED, logicalIndex, tableInfos[0]
            .getTableSQLName());
      }

      // Get value of the Map
      JDBFieldMap logicalFieldMap = logicalKeySelection.getValues();
      JDBFieldMetaData logicalPdt = logicalFieldMap.getFieldMetaData();

      // Compare(FieldCount > Vector.size) == TRUE Do not allow Sub setting
      int physicalIndex = 0;
      // The caller may give fewer fields than the index has, but not more, and each field must
      // name the index column at the same position, so the fields form a prefix. Example: index A,
      // B, C accepts fields A, B but rejects B alone, which fails on its first name.
      if ((tableIndexDetails.size() / 2) < logicalPdt.getFieldCount()) {
        throw new JDBException(JDBErrorCode.INDEX_FIELDMAP_INCOMPATIBLE, logicalIndex, tableInfos[0].getTableSQLName());
      }
      // find out if the DC alias is part of the key selection.
      boolean usingAlias = false;

      boolean found = false;

      // If any key field is named DC, found is set and every field becomes a comparison joined by
      // AND instead of a key assignment.
      for (int countField = 0; countField < logicalPdt.getFieldCount(); countField++) {
        usingAlias = DC_ALIAS.equals(logicalPdt.getField(countField).getField());
        if (usingAlias) {
          found = true;
          break;
        }
      }

      JDBFieldAssignment assignments = null;
      JDBCompositeSelection or = null;
      for (int i = 0; i < logicalPdt.getFieldCount(); i++) {
        JDBField logicalColumn = logicalPdt.getField(i);
        String logicalColumnName = logicalColumn.getField();
        String pdtColumn = (String) tableIndexDetails.elementAt(physicalIndex);
        Object logicalValue =
            logicalFieldMap.getValue(i);

        if (!pdtColumn.equals(logicalColumnName)) {
          throw new JDBException(JDBErrorCode.INDEX_FIELDMAP_INCOMPATIBLE, logicalIndex, tableInfos[0].getTableSQLName());
        }

        JDBField columnField =
            JDBTransformColumnName.createColName(dataSources, tableInfos, logicalColumn,
                physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
        DDInfo colInfo = getDDInfo(logicalColumn, cmpxTableInfos);

        String oper;
        // below cant be used in select statement
        if (colInfo.getType() == JDBDataFormatter.EVDT_LONGVARCHAR || colInfo.getType() == JDBDataFormatter.EVDT_BINARY || colInfo.getType() == JDBDataFormatter.EVDT_LONGVARBINARY) {
          throw new JDBException(JDBErrorCode.LONG_DATA_IN_WHERE, columnField.getField(), tableInfos[0]
              .getTableSQLName());
        }
        // Fields outside the DC case, and DC values that resolveOperator leaves alone, compare
        // with EQ.
        JDBComparisonOp _operator = JDBComparisonOp.EQ;
        if (found) {
          oper = resolveOperator(logicalValue, colInfo);
          Object _physicalValue;
          if (EQUAL_NEEDED.equals(oper)) {
            _operator = JDBComparisonOp.EQ;
          } else if (LIKE_NEEDED.equals(oper)) {
            // LIKE path: the value gets a trailing %, is formatted without the blank-padding flag,
            // and the loop moves straight to the next index pair, so the two increments at the
            // bottom are done here instead.
            _operator = JDBComparisonOp.LIKE;
            StringBuffer sb = new StringBuffer((String) logicalValue);

            sb.append("%");
            _physicalValue =
                dataFormatters[0].convertFromLogicalToPhysicalFormat(sb.toString(), tableInfos[0],
                    colInfo);
            JDBFieldComparison jfc =
                new JDBFieldComparison(columnField, _operator, _physicalValue);
            if (i == 0) {
              or = new JDBCompositeSelection(jfc);
            } else {
              or.addSelection(JDBConjunctionOp.AND, jfc);
            }
            physicalIndex++;
            physicalIndex++;
            continue;
          } else {
            _operator = JDBComparisonOp.EQ;
          }
        }
        // Literal forcing for blank padding is requested only when the support pads strings,
        // mDataSource is Unicode and the column holds at most 255 characters.
        Object physicalValue =
            dataFormatters[0].convertFromLogicalToPhysicalFormat(logicalValue, tableInfos[0],
                colInfo, mFormattingDatabaseSupport.isCandidateForBlankPaddedString()
                    && mDataSource.isUnicode() && colInfo.getLength() <= 255);
        if (found) {
          JDBFieldComparison jfc =
              new JDBFieldComparison(columnField, _operator, physicalValue);
          if (i == 0) {
            or = new JDBCompositeSelection(jfc);
          } else {
            or.addSelection(JDBConjunctionOp.AND, jfc);
          }
        } else {
          // Without DC the result stays a key selection with the caller's index number, now
          // carrying physical column names and values.
          if (i == 0) {
            assignments = new JDBFieldAssignment(columnField, physicalValue);
          } else {
            assignments.addField(columnField, physicalValue);
          }
        }
        physicalIndex++; // skip the column name
        physicalIndex++; // skip the sort direction
      }

      if (found) {

        return or;
      } else {
        // return a Key selection status here with the physical
        // information
        return new JDBKeySelection(((JDBKeySelection) logicalSelection).getIndex(), assignments);
      }

    } else if (logicalSelection instanceof JDBFieldComparison) {
      JDBFieldComparison logicalJFC = (JDBFieldComparison) logicalSelection;

      JDBField logicalTableColumn = logicalJFC.getField();
      JDBField physicalColumn = JDBTransformColumnName.createColName(dataSources, tableInfos,
          logicalTableColumn, physicalMetaDataTables, mSupportsSpecialColumns,
          mSpecConsistencyCheckSetting);
      int i;
      // Parameter markers are unwrapped to their values before any formatting or operator
      // decision.
      Object jfcVal = JDBParameterMarker.toValue(logicalJFC.getRHSElement());
      JDBComparisonOp _operator = logicalJFC.getOperator();

      // Only a literal right side is formatted; a field on the right side is mapped as a column,
      // and anything else passes through unchanged.
      if (logicalJFC.rhsIsLiteral()) {
        DDInfo columnInfo = getDDInfo(logicalTableColumn, cmpxTableInfos);
        String oper = NO_OPERATOR_CHANGE;
        oper = resolveOperator(jfcVal, columnInfo);
        // resolveOperator's outcome comes first; only when it leaves the operator alone does a
        // wildcard-free LIKE on a CHAR, NSTRING or STRING column become EQ, so LIKE 'ABC' turns
        // into = 'ABC' while LIKE 'AB%' stays LIKE.
        if (LIKE_NEEDED.equals(oper)) {
          StringBuffer sb = new StringBuffer((String) jfcVal);

          sb.append("%");
          _operator = JDBComparisonOp.LIKE;
          jfcVal = sb.toString();
        } else if (EQUAL_NEEDED.equals(oper)) {
          _operator = JDBComparisonOp.EQ;
        } else if (_operator == JDBComparisonOp.LIKE
            && (columnInfo.getType() == JDBDataFormatter.EVDT_CHAR || columnInfo.getType() == JDBDataFormatter.EVDT_NSTRING || columnInfo
                .getType() == JDBDataFormatter.EVDT_STRING)
            && jfcVal != null && ((String) jfcVal).indexOf('%') == -1) {
          // a LIKE without wildcard on a character column is an exact match
          _operator = JDBComparisonOp.EQ;
        }
        // The table location picks the table info, formatter and data source the value is
        // formatted against.
        i = JDBTransformColumnName.getTableLocation(tableInfos, logicalTableColumn);
        if (columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARCHAR || columnInfo.getType() == JDBDataFormatter.EVDT_BINARY || columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARBINARY) {
          throw new JDBException(JDBErrorCode.LONG_DATA_IN_WHERE, physicalColumn.getField(),
              tableInfos[i].getTableSQLName());
        }

        // Unlike the other leaves, the padding flag is off for LIKE comparisons.
        jfcVal =
            dataFormatters[i].convertFromLogicalToPhysicalFormat(jfcVal, tableInfos[i], columnInfo,
                mFormattingDatabaseSupport.isCandidateForBlankPaddedString()
                    && dataSources[i].isUnicode() && columnInfo.getLength() <= 255
                    && _operator != JDBComparisonOp.LIKE);

      } else if (jfcVal instanceof JDBField) {
        jfcVal =
            JDBTransformColumnName.createColName(dataSources, tableInfos, (JDBField) jfcVal,
                physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      }
      // The literal flag of the original comparison is carried over.
      return new JDBFieldComparison(physicalColumn, _operator, jfcVal, logicalJFC.rhsIsLiteral());
    } else if (logicalSelection instanceof JDBCompositeSelection) {
      int j;
      JDBCompositeSelection physicalCS = null;
      Iterator logicalSelectionIter = ((JDBCompositeSelection) logicalSelection).selections();
      Iterator logicalConjunctionOpIter =
          ((JDBCompositeSelection) logicalSelection).operators();

      // Operators are read one per selection after the first, so each nested result joins the new
      // tree with the operator that preceded it; an empty composite yields null. The parenthesis
      // flag is copied once the tree is built.
      j = 0;
      while (logicalSelectionIter.hasNext()) {
        JDBSelection nestedLogicalSelection =
            (JDBSelection) logicalSelectionIter.next();
        // recursively return a complete (no one level up) complex where
        // selection logic
        JDBSelection physicalSelection =
            transformSelectionColumns(nestedLogicalSelection, tableInfos, physicalMetaDataTables,
                dataFormatters, cmpxTableInfos, dataSources);
        if (j == 0) {
          physicalCS = new JDBCompositeSelection(physicalSelection);
        } else {
          physicalCS.addSelection((JDBConjunctionOp) logicalConjunctionOpIter.next(),
              physicalSelection);
        }
        ++j;
      }
      if (physicalCS != null) {
        physicalCS.setmAlwaysAllowParen(((JDBCompositeSelection) logicalSelection)
            .getmAlwaysAllowParen());
      }
      return physicalCS;
    } else if (logicalSelection instanceof JDBSetSelection) {
      JDBSetSelection logicalSetSelection = (JDBSetSelection) logicalSelection;

      JDBField logicalColumn = logicalSetSelection.getField();
      JDBField physicalColumn = JDBTransformColumnName.createColName(dataSources, tableInfos,
          logicalColumn, physicalMetaDataTables, mSupportsSpecialColumns,
          mSpecConsistencyCheckSetting);
      // Each value is unwrapped from any parameter marker and then formatted against the owning
      // table's spec; negation is kept.
      Object[] values = logicalSetSelection.getValues();
      Object[] resolvedVals = new Object[values.length];
      for (int i = 0; i < resolvedVals.length; i++) {
        resolvedVals[i] = JDBParameterMarker.toValue(values[i]);
      }
      int i;
      DDInfo columnInfo = getDDInfo(logicalColumn, cmpxTableInfos);
      i = JDBTransformColumnName.getTableLocation(tableInfos, logicalColumn);
      if (columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARCHAR || columnInfo.getType() == JDBDataFormatter.EVDT_BINARY || columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARBINARY) {
        throw new JDBException(JDBErrorCode.LONG_DATA_IN_WHERE, physicalColumn.getField(), tableInfos[i]
            .getTableSQLName());
      }
      boolean forceLiteralIfPadded = false;
      Object[] physicalValues;
      physicalValues = new Object[resolvedVals.length];
      for (int j = 0; j < resolvedVals.length; j++) {
        forceLiteralIfPadded = mFormattingDatabaseSupport.isCandidateForBlankPaddedString()
            && dataSources[i].isUnicode() && columnInfo.getLength() <= 255;
        Object logicalVal =
            resolvedVals[j];

        Object physicalVal =
            dataFormatters[i].convertFromLogicalToPhysicalFormat(logicalVal, tableInfos[i],
                columnInfo, forceLiteralIfPadded);
        physicalValues[j] = physicalVal;
      }
      return new JDBSetSelection(physicalColumn, physicalValues,
          logicalSetSelection.isNegated());
    } else if (logicalSelection instanceof JDBRangeSelection) {
      JDBRangeSelection logicalRangeSelection = (JDBRangeSelection) logicalSelection;

      JDBField logicalColumn = logicalRangeSelection.getField();
      JDBField physicalColumn = JDBTransformColumnName.createColName(dataSources, tableInfos,
          logicalColumn, physicalMetaDataTables, mSupportsSpecialColumns,
          mSpecConsistencyCheckSetting);
      DDInfo columnInfo = getDDInfo(logicalColumn, cmpxTableInfos);
      int i = JDBTransformColumnName.getTableLocation(tableInfos, logicalColumn);
      if (columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARCHAR || columnInfo.getType() == JDBDataFormatter.EVDT_BINARY || columnInfo.getType() == JDBDataFormatter.EVDT_LONGVARBINARY) {
        throw new JDBException(JDBErrorCode.LONG_DATA_IN_WHERE, physicalColumn.getField(), tableInfos[i]
            .getTableSQLName());
      }
      Object logicalMinValue =
          JDBParameterMarker.toValue(logicalRangeSelection.getMinValue());
      logicalMinValue =
          dataFormatters[i].convertFromLogicalToPhysicalFormat(logicalMinValue, tableInfos[i],
              columnInfo, mFormattingDatabaseSupport.isCandidateForBlankPaddedString()
                  && dataSources[i].isUnicode() && columnInfo.getLength() <= 255);
      Object logicalMaxValue =
          JDBParameterMarker.toValue(logicalRangeSelection.getMaxValue());
      logicalMaxValue =
          dataFormatters[i].convertFromLogicalToPhysicalFormat(logicalMaxValue, tableInfos[i],
              columnInfo, mFormattingDatabaseSupport.isCandidateForBlankPaddedString()
                  && dataSources[i].isUnicode() && columnInfo.getLength() <= 255);
      // When both bounds are present and their formatted values are equal, the range collapses to
      // one comparison: a range 5 to 5 becomes = 5, or <> 5 when negated. Formatted bounds are
      // expected to be SQLObjects.
      if (logicalMinValue != null && logicalMaxValue != null) {
        Object logicalMinVal = ((SQLObject) logicalMinValue).getValue();
        if (logicalMinVal != null) {
          Object logicalMaxVal = ((SQLObject) logicalMaxValue).getValue();
          if (logicalMinVal.equals(logicalMaxVal)) {
            if (logicalRangeSelection.isNegated()) {
              return new JDBFieldComparison(physicalColumn, JDBComparisonOp.NE, logicalMinValue);
            } else {
              return new JDBFieldComparison(physicalColumn, JDBComparisonOp.EQ, logicalMinValue);
            }
          }
        }
      }
      return new JDBRangeSelection(physicalColumn, logicalMinValue, logicalMaxValue,
          logicalRangeSelection.isNegated());
    } else if (logicalSelection instanceof JDBExistsSubquery) {
      JDBExistsSubquery logicalExistsSubquery = (JDBExistsSubquery) logicalSelection;

      JDBSubquery JDBSubquery =
          logicalExistsSubquery.getSubquery();

      // The subquery is transformed as its own select with fresh table infos and data sources,
      // then rebuilt from the transformed join if there is one, else from the database object,
      // with the transformed fields and selection.
      JDBSelectParameters newParameters = new JDBSelectParameters(JDBSubquery);
      JDBSelectParameters physicalSelectParameters =
          logicalToPhysical(newParameters, new TableInfo[newParameters.getDatabaseObjects().length]);
      JDBSubquery physicalSubquery;
      JDBJoin join = physicalSelectParameters.getJoin();
      if (join == null) {
        physicalSubquery =
            new JDBSubquery(physicalSelectParameters.getDatabaseObject(),
                physicalSelectParameters.getFields(), physicalSelectParameters.getSelection());
      } else {
        physicalSubquery =
            new JDBSubquery(join, physicalSelectParameters.getFields(), physicalSelectParameters
                .getSelection());
      }
      return new JDBExistsSubquery(physicalSubquery, logicalExistsSubquery.isNegated());
    } else if (logicalSelection instanceof JDBFieldSubquery) {
      JDBFieldSubquery logicalFieldSubquery = (JDBFieldSubquery) logicalSelection;

      JDBSubquery JDBSubquery =
          logicalFieldSubquery.getSubquery();
      // The compared field is mapped against the outer tables, and the subquery is rebuilt the
      // same way as for EXISTS.
      JDBField physicalJDBField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, logicalFieldSubquery
              .getField(), physicalMetaDataTables, mSupportsSpecialColumns,
              mSpecConsistencyCheckSetting);
      JDBSelectParameters newParameters = new JDBSelectParameters(JDBSubquery);
      JDBSelectParameters physicalSelectParameters =
          logicalToPhysical(newParameters, new TableInfo[newParameters.getDatabaseObjects().length]);
      JDBSubquery physicalSubquery;
      // if join is not null, then the original JDBSubquery must have be a JDBJoin
      JDBJoin join = physicalSelectParameters.getJoin();
      if (join == null) {
        physicalSubquery =
            new JDBSubquery(physicalSelectParameters.getDatabaseObject(),
                physicalSelectParameters.getFields(), physicalSelectParameters.getSelection());
      } else {
        physicalSubquery =
            new JDBSubquery(join, physicalSelectParameters.getFields(), physicalSelectParameters
                .getSelection());
      }
      return new JDBFieldSubquery(physicalJDBField, logicalFieldSubquery.getOperator(),
          logicalFieldSubquery.getTest(), physicalSubquery);
    } else if (logicalSelection instanceof JDBSetSubquery) {
      JDBSetSubquery logicalSetSubquery = (JDBSetSubquery) logicalSelection;

      JDBSubquery JDBSubquery =
          logicalSetSubquery.getSubquery();
      // Same rebuild as for the other subqueries; the IN field is mapped against the outer tables
      // and negation is kept.
      JDBField physicalJDBField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, logicalSetSubquery.getField(),
              physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      JDBSelectParameters newParameters = new JDBSelectParameters(JDBSubquery);
      JDBSelectParameters physicalSelectParameters =
          logicalToPhysical(newParameters, new TableInfo[newParameters.getDatabaseObjects().length]);
      JDBSubquery physicalSubquery;
      // if join is not null, then the original JDBSubquery must have be a JDBJoin
      JDBJoin join = physicalSelectParameters.getJoin();
      if (join == null) {
        physicalSubquery =
            new JDBSubquery(physicalSelectParameters.getDatabaseObject(),
                physicalSelectParameters.getFields(), physicalSelectParameters.getSelection());
      } else {
        physicalSubquery =
            new JDBSubquery(join, physicalSelectParameters.getFields(), physicalSelectParameters
                .getSelection());
      }
      return new JDBSetSubquery(physicalJDBField, physicalSubquery,
          ((JDBSetSubquery) logicalSelection).isNegated());
    } else {
      throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION,
          logicalSelection.getClass());
    }
  }

  /**
   * Maps a sort tree to physical columns. Logical sort fields are recorded in sortFields so they
   * can be added to the select list, and with group by the physical ones go into groupSortFields
   * so they can be checked against the select list.
   */
  private JDBSort transformSort(JDBSort logicalSort, TableInfo[] tableInfos,
      CachedArrayList sortFields, JDBFieldMetaData[] physicalMetaDataTables,
      int masterTableIndex, boolean groupByApplied, CachedArrayList groupSortFields,
      DatabaseDataSource[] dataSources) throws JDBException {
    if (logicalSort instanceof JDBSortField) {
      JDBSortField logicalSortField = (JDBSortField) logicalSort;
      JDBField logicalField = logicalSortField.getField();
      sortFields.add(logicalField);
      JDBField physicalField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, logicalField,
              physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      if (groupByApplied) {
        groupSortFields.add(physicalField);
      }
      return new JDBSortField(physicalField, logicalSortField.getDirection());

    } else if (logicalSort instanceof JDBSortIndex) {
      int logicalIndex = ((JDBSortIndex) logicalSort).getIndex();
      Vector indexDetails =
          (Vector) tableInfos[masterTableIndex].getIndexInfos().get(new Integer(logicalIndex));
      // Resolution order: the entry for this index number, then for index 0 the primary-key index,
      // then for any number still unresolved the first index the table enumerates; no index at
      // all, or empty details, fails.
      if (indexDetails == null) {
        if (logicalIndex == 0) {
          indexDetails = getPrimaryIndexDetails(tableInfos[masterTableIndex]);
        }
        // if primary key not defined or primary key index not being used.
        if (indexDetails == null) {
          indexDetails = getAnyIndexDetails(tableInfos[masterTableIndex]);
        }
      }
      if (indexDetails == null) {
        throw new JDBException(JDBErrorCode.INVALID_INDEX_PASSED, new Integer(logicalIndex),
            tableInfos[masterTableIndex].getTableSQLName());
      }
      if (indexDetails.size() == 0) {
        throw new JDBException(JDBErrorCode.INVALID_INDEX_PASSED, new Integer(logicalIndex),
            tableInfos[masterTableIndex].getTableSQLName());
      }
      String indexColumn;
      JDBCompositeSort jcs = null;
      // Details alternate column name and direction, so the loop steps by two; columns are
      // qualified with the master table's SQL name when the request has several tables, and a sort
      // field equal to one already added is skipped.
      for (int i = 0; i < indexDetails.size(); i = i + 2) {

        indexColumn = (String) indexDetails.elementAt(i);
        JDBField columnField;
        if (tableInfos.length > 1) {
          columnField =
              new JDBField(new JDBTable(tableInfos[masterTableIndex].getTableSQLName()),
                  indexColumn);
        } else {
          columnField = new JDBField(indexColumn);
        }
        sortFields.add(columnField);
        JDBField physicalColumn =
            JDBTransformColumnName.createColName(dataSources, tableInfos, columnField,
                physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
        if (groupByApplied) {
          groupSortFields.add(physicalColumn);
        }
        JDBSortDirection _direction = null;
        if (((String) indexDetails.elementAt(i + 1)).equals(DESC_SORT_DIRECTION)) {
          _direction = JDBSortDirection.DESCENDING;
        } else {
          _direction = JDBSortDirection.ASCENDING;
        }
        JDBSortField jsf = new JDBSortField(physicalColumn, _direction);
        if (i == 0) {
          jcs = new JDBCompositeSort(jsf);
        } else {
          if (!jcs.contains(jsf)) {
            jcs.addSort(jsf);
          }
        }
      }
      return jcs;

    } else if (logicalSort instanceof JDBCompositeSort) {
      int i;
      JDBCompositeSort jcs = null;
      Iterator logicalSortIter = ((JDBCompositeSort) logicalSort).sorts();
      i = 0;
      // Nested sorts are transformed in order and any equal to one already in the composite is
      // dropped.
      while (logicalSortIter.hasNext()) {
        JDBSort logicalSortStatus = (JDBSort) logicalSortIter.next();
        JDBSort physicalSort =
            transformSort(logicalSortStatus, tableInfos, sortFields, physicalMetaDataTables,
                masterTableIndex, groupByApplied, groupSortFields, dataSources);
        if (i == 0) {
          jcs = new JDBCompositeSort(physicalSort);
        } else {
          if (!jcs.contains(physicalSort)) {
            jcs.addSort(physicalSort);
          }
        }
        i++;
      }
      return jcs;

    } else {
      throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, logicalSort.getClass());
    }
  }

  /**
   * Maps each grouped field to its physical name and collects the physical fields in
   * groupByFields, in order, for the select-list checks in transformTablesAndJoins.
   */
  private JDBGroupBy transformGroupBy(JDBGroupBy logicalGroupBy, TableInfo[] tableInfos,
      CachedArrayList groupByFields, JDBFieldMetaData[] physicalMetaDataTables, int masterTableIndex,
      DatabaseDataSource[] dataSources) throws JDBException {
    if (logicalGroupBy instanceof JDBGroupByField) {
      JDBGroupByField logicalGroupByField = (JDBGroupByField) logicalGroupBy;
      JDBField logicalField = logicalGroupByField.getField();
      JDBField physicalField =
          JDBTransformColumnName.createColName(dataSources, tableInfos, logicalField,
              physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
      groupByFields.add(physicalField);
      return new JDBGroupByField(physicalField);

    } else if (logicalGroupBy instanceof JDBCompositeGroupBy) {
      int i;
      JDBCompositeGroupBy jcgb = null;
      Iterator logicalGroupByIter = ((JDBCompositeGroupBy) logicalGroupBy).groupBys();

      i = 0;
      while (logicalGroupByIter.hasNext()) {
        JDBGroupBy logicalGroupByStatus = (JDBGroupBy) logicalGroupByIter.next();
        JDBGroupBy physicalGroupBy =
            transformGroupBy(logicalGroupByStatus, tableInfos, groupByFields,
                physicalMetaDataTables, masterTableIndex, dataSources);
        if (i == 0) {
          jcgb = new JDBCompositeGroupBy(physicalGroupBy);
        } else {
          jcgb.addGroupBy(physicalGroupBy);
        }
        i++;
      }
      return jcgb;
    } else {
      throw new JDBException(JDBErrorCode.INVALID_JDBGROUPBY_IMPLEMENTATION, logicalGroupBy
          .getClass());
    }
  }

  /**
   * Rewrites the caller's parameters in place and returns the same object. Where and having go
   * first, then group by before sort, because groupByApplied decides whether sort fills
   * groupSortFields; sort comes before the select list because its fields may be appended to it.
   * Join and simple join selections are mapped last.
   */
  private JDBSelectParameters transformTablesAndJoins(JDBSelectParameters parameters,
      TableInfo[] tableInfos, CachedArrayList ddInfos, CachedArrayList logicalFields,
      CachedArrayList filterFields, JDBFieldMetaData[] physicalMetaDataTables, boolean getAllColumns,
      JDBCompositeTableDDInfo[] cmpx, DatabaseDataSource[] dataSources) throws JDBException {
    JDBField[] logicalSelectedFields = parameters.getFields();
    JDBSelection selection = parameters.getSelection();
    JDBSelection havingSelection = parameters.getHavingSelection();
    JDBSort sort = parameters.getSort();
    JDBGroupBy groupBy = parameters.getGroupBy();
    if (selection != null) {
      // One formatter per data source, index-aligned with tableInfos so table location i picks
      // formatter i.
      JDBDataFormatter[] dataFormatters = new JDBDataFormatter[dataSources.length];
      for (int i = 0; i < dataSources.length; i++) {
        dataFormatters[i] =
            new JDBDataFormatter(dataSources[i], mFormattingDatabaseSupport, mIsCurrencyEnvironment);
      }
      selection =
          transformSelectionColumns(selection, tableInfos, physicalMetaDataTables, dataFormatters,
              cmpx, dataSources);
      parameters.setSelection(selection);
    }

    if (havingSelection != null) {
      JDBDataFormatter[] dataFormatters = new JDBDataFormatter[dataSources.length];
      for (int i = 0; i < dataSources.length; i++) {
        dataFormatters[i] =
            new JDBDataFormatter(dataSources[i], mFormattingDatabaseSupport, mIsCurrencyEnvironment);
      }
      havingSelection =
          transformSelectionColumns(havingSelection, tableInfos, physicalMetaDataTables,
              dataFormatters, cmpx, dataSources);
      parameters.setHavingSelection(havingSelection);
    }

    CachedArrayList groupByFields = new CachedArrayList(JDBField.class);
    boolean groupByApplied = false;
    if (groupBy != null) {
      parameters.setGroupBy(
          transformGroupBy(groupBy, tableInfos, groupByFields, physicalMetaDataTables, parameters
              .getPrimaryTableLocation(), dataSources));
      groupByApplied = true;
    }

    CachedArrayList sortFields = new CachedArrayList(JDBField.class);
    CachedArrayList groupSortFields = null;
    if (groupByApplied) {
      groupSortFields = new CachedArrayList(JDBField.class);
    }

    if (sort != null) {
      parameters.setSort(
          transformSort(sort, tableInfos, sortFields, physicalMetaDataTables, parameters
              .getPrimaryTableLocation(), groupByApplied, groupSortFields, dataSources));
    }

    JDBField[] logicalJDBFields = null;
    if (logicalSelectedFields != null) {
      // 1: pure aggregate selection
      if (parameters.getJDBFieldFunctionStatusInSelectClause() == 1) {
        // Pure aggregate selects may not have a sort.
        if (sort != null) {
          throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_ORDERBY,
              "Pure Aggregate Selection can not have OrderBy clause");

        }
      } else {
        // 2: columns mixed with aggregates
        if (parameters.getJDBFieldFunctionStatusInSelectClause() == 2) {
          if (groupBy == null) {
            throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_MIX_WITHOUT_GROUPBY,
                "Aggregate and column list Selection must have group by clause");

          }
        }

        // Distinct selects without group by, and auto-column databases, get their logical sort
        // fields appended to the select list, with filterFields passed along to addFieldsToList.
        if (parameters.isDistinct() && !groupByApplied) {
          parameters.addFieldsToList((JDBField[]) sortFields.getCachedArray(), filterFields);
        }

        if (mFormattingDatabaseSupport.isCandidateForAutoColumns() && !groupByApplied) {
          parameters.addFieldsToList((JDBField[]) sortFields.getCachedArray(), filterFields);

          // AS400 special handling for primary keys when BLOB objects involved.
          for (int i = 0; i < tableInfos.length; i++) {
            // For tables with binary-object columns on data sources without LOB or translation
            // set, the logical primary key is appended as well, unqualified only when the select
            // has one table.
            if (!mDataSource.isLob() && !mDataSource.isTranslateOn()
                && doesAS400TableHaveBlob(cmpx[i])) {
              parameters.addFieldsToList(getLogicalPrimaryKey(tableInfos[i],
                  tableInfos.length == 1), filterFields);
            }
          }

        }
      }
      // Fields are read again so columns appended above are mapped too; each gets its physical
      // name, and its spec and logical field go into ddInfos and logicalFields in select-list
      // order.
      JDBField[] staticLogicalJDBFields = parameters.getFields();
      String[] logicalColumns = new String[staticLogicalJDBFields.length];

      for (int i = 0; i < staticLogicalJDBFields.length; i++) {
        logicalColumns[i] = staticLogicalJDBFields[i].getField();
      }

      JDBField[] physicalColumns = new JDBField[logicalColumns.length];
      for (int i = 0; i < logicalColumns.length; i++) {
        JDBField logicalColumnName = staticLogicalJDBFields[i];
        JDBField physicalColumnName =
            JDBTransformColumnName.createColName(dataSources, tableInfos, logicalColumnName,
                physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
        DDInfo colInfo = getDDInfo(staticLogicalJDBFields[i], cmpx);
        // COUNT on a binary or long text column fails here.
        validateCountLobColumn(physicalColumnName, colInfo);
        physicalColumns[i] = physicalColumnName;

        ddInfos.add(colInfo);

        logicalFields.add(logicalColumnName);
      }

      // With group by, every non-aggregate sort column must be a selected column, and every
      // non-aggregate selected column must be grouped. Example: SELECT A, B ... GROUP BY A reports
      // B.
      if (groupByApplied) {
        Object groupByInSortColumn = null;
        if (sort != null) {
          groupByInSortColumn =
              this.isAllDestinationInSourceColumn(physicalColumns,
                  (JDBField[]) groupSortFields.getCachedArray());
          if (groupByInSortColumn != null) {
            throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_ORDERBY,
                "For Selection with groupby, " + ((JDBField) groupByInSortColumn).getField()
                    + " is in OrderBy clause but not in non-aggregate select clause");

          }
        }

        groupByInSortColumn =
            this.isAllDestinationInSourceColumn((JDBField[]) groupByFields.getCachedArray(),
                physicalColumns);
        if (groupByInSortColumn != null) {
          throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_COLUMNLIST_GROUPBY,
              "For Selection, " + ((JDBField) groupByInSortColumn).getField()
                  + "is at select column list but not in groupby clause");

        }
      }
      parameters.setFields(physicalColumns);
    } else {
      // The array capacity is the total of every table's spec columns.
      int totalColumns = 0;
      for (int i = 0; i < tableInfos.length; i++) {
        Vector logicalColumns = tableInfos[i].getColumns();
        totalColumns += logicalColumns.size();
      }
      String[] logicalColumns = new String[totalColumns];
      logicalJDBFields = new JDBField[totalColumns];
      JDBField[] physicalColumns = null;
      if (groupByApplied) {
        physicalColumns = new JDBField[totalColumns];
      }
      // Without physical metadata, columns follow spec order, qualified by table SQL name when
      // there are several tables; the field list stays null unless group by needs it.
      if (getAllColumns == false) {

        int finalColCount = 0;
        for (int i = 0; i < tableInfos.length; i++) {
          Vector columns = tableInfos[i].getColumns();
          for (int j = 0; j < columns.size(); j++) {
            logicalColumns[finalColCount] = (String) columns.elementAt(j);
            if (tableInfos.length == 1) {
              logicalJDBFields[finalColCount] = new JDBField(logicalColumns[finalColCount]);
            } else {
              logicalJDBFields[finalColCount] =
                  new JDBField(new JDBTable(tableInfos[i].getTableSQLName()),
                      logicalColumns[finalColCount]);
            }

            ddInfos.add(cmpx[i].getDDInfo(j));

            if (groupByApplied) {
              physicalColumns[finalColCount] =
                  JDBTransformColumnName.createColName(dataSources, tableInfos,
                      logicalJDBFields[finalColCount], physicalMetaDataTables,
                      mSupportsSpecialColumns, mSpecConsistencyCheckSetting);

            }
            logicalFields.add(logicalJDBFields[finalColCount]);
            finalColCount++;
          }
        }
      } else {
        for (int i = 0; i < physicalMetaDataTables.length; i++) {
          Vector columns = tableInfos[i].getColumns();

          // Physical-order reading requires each table's physical column count to equal its spec
          // column count; on mismatch the debug log lists both sides before the request fails.
          if (physicalMetaDataTables[i].getFieldCount() != columns.size()) {

            if (sE1Logger.isDebug()) {
              StringBuffer lbuf = new StringBuffer(100);
              lbuf.append(" Table ");
              lbuf.append(tableInfos[i].getTableSQLName());
              lbuf.append(" in database ");
              lbuf.append(mDataSource.getDatabase());
              lbuf.append(" has the following( ");
              lbuf.append(physicalMetaDataTables[i].getFieldCount());
              lbuf.append(" ) physical columns: ");
              sE1Logger.debug(23, lbuf.toString(), null, null, null);
              for (int j = 0; j < physicalMetaDataTables[i].getFieldCount(); j++) {
                JDBField tempfield = physicalMetaDataTables[i].getField(j);
                sE1Logger.debug(23, tempfield.toString(), null, null, null);
              }

              // print the logical column names in spec
              lbuf = new StringBuffer(100);
              lbuf.append(" Table ");
              lbuf.append(tableInfos[i].getTableSQLName());
              lbuf.append(" in Specs has the following( ");
              lbuf.append(columns.size());
              lbuf.append(" )logical columns: ");
              sE1Logger.debug(23, lbuf.toString(), null, null, null);
              for (int j = 0; j < columns.size(); j++) {
                String columnName2 = (String) columns.elementAt(j);
                sE1Logger.debug(23, columnName2, null, null, null);
              }
            }

            throw new JDBException(JDBErrorCode.TABLE_SPECS_PHYSICAL_TABLE_MISMATCH, tableInfos[i]
                .getTableSQLName(), mDataSource.getDatabase());

          }
        }
        JDBField logicalJDBField;

        // EnterpriseOne DDInfo returned in
        // physical order
        DDInfo[] ddInfoArray = new DDInfo[totalColumns];
        int finalColCount = 0;
        for (int i = 0; i < tableInfos.length; i++) {
          Vector columns = tableInfos[i].getColumns();
          for (int j = 0; j < columns.size(); j++) {
            logicalColumns[finalColCount] = (String) columns.elementAt(j);
            if (tableInfos.length == 1) {
              logicalJDBField = new JDBField(logicalColumns[finalColCount]);
            } else {
              logicalJDBField =
                  new JDBField(new JDBTable(tableInfos[i].getTableSQLName()),
                      logicalColumns[finalColCount]);
            }
            JDBField physicalColumn =
                JDBTransformColumnName.createColName(dataSources, tableInfos, logicalJDBField,
                    physicalMetaDataTables, mSupportsSpecialColumns, mSpecConsistencyCheckSetting);
            // finalColCount - j counts the columns of earlier tables, so adding the column's
            // position in its own table's metadata gives its slot in physical order. Example: the
            // first table has 3 columns and the second table's spec column j = 1 sits at physical
            // position 0, so finalColCount is 4 and the slot is 4 - 1 + 0 = 3.
            int sequenceNumber = (finalColCount - j)
                + physicalMetaDataTables[i].findField(new JDBField(physicalColumn.getField()));

            // Positions within one table's metadata are offset by the column count of the earlier
            // tables, so each table fills its own slots.
            ddInfoArray[sequenceNumber] = cmpx[i].getDDInfo(j);

            logicalJDBFields[sequenceNumber] = logicalJDBField;

            if (groupByApplied) {
              physicalColumns[finalColCount] = physicalColumn;
            }
            finalColCount++;
          }
        }
        // The filled arrays replace the lists' contents instead of appending, because they were
        // filled by slot rather than in sequence.
        ddInfos.setCachedArray(ddInfoArray);
        logicalFields.setCachedArray(logicalJDBFields);
      }
      // Each non-aggregate column in the full column list must appear in the group by; the list
      // becomes the select list only in this case.
      if (groupByApplied) {
        Object groupByInSortColumn =
            this.isAllDestinationInSourceColumn((JDBField[]) groupByFields.getCachedArray(),
                physicalColumns);
        if (groupByInSortColumn != null) {
          throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_COLUMNLIST_GROUPBY,
              "For Selection, " + ((JDBField) groupByInSortColumn).getField()
                  + "is at select column list but not in groupby clause");

        }
        parameters.setFields(physicalColumns);
      }
    }

    JDBJoin join = parameters.getJoin();
    if (join != null) {
      // Joins are mapped after the select list, against the same table infos and metadata.
      join = transformJDBJoin(join, tableInfos, physicalMetaDataTables, dataSources);
      parameters.setJoin(join);
    }

    JDBJoinSelection[] simpleJoinSelection = parameters.getSimpleJoinSelection();
    if (simpleJoinSelection != null) {
      simpleJoinSelection =
          transformJoinSelection(simpleJoinSelection, tableInfos, physicalMetaDataTables, dataSources);
      parameters.setSimpleJoinSelection(simpleJoinSelection);
    }

    return parameters;
  }

  /**
   * Transforms each union member as its own select, first pushing down the parts of the outer
   * where and having clauses that refer to that member's table and ANDing them with the member's
   * own. Only the first member fills the caller's ddInfos, logicalFields and filterFields, so
   * result metadata follows its select list. The outer sort becomes positional, and the distinct
   * and union or union-all flags are copied.
   */
  private JDBSelectParameters transformUnion(JDBSelectParameters parameters, TableInfo[] tableInfos,
      CachedArrayList ddInfos, CachedArrayList logicalFields, CachedArrayList filterFields,
      JDBFieldMetaData[] logicalMetaDataTables) throws JDBException {
    JDBSubquery[] unionSubqueries = parameters.getUnionSubqueries();
    JDBSubquery[] newUnionSubqueries = new JDBSubquery[unionSubqueries.length];
    JDBSort sort = parameters.getSort();
    for (int i = 0; i < unionSubqueries.length; i++) {
      JDBField[] logicalFields1 = unionSubqueries[i].getFields();
      // Adjacent members must select the same number of fields when both list them.
      if (i > 0) {
        if (logicalFields1 != null) {
          if (unionSubqueries[i - 1].getFields() != null) {
            if (logicalFields1.length != unionSubqueries[i - 1].getFields().length) {
              throw new JDBException(JDBErrorCode.INEQUAL_SELECT_COLS_FROM_UNION_TABLES);

            }
          }
        }
      }
      JDBSelectParameters newParameters = new JDBSelectParameters(unionSubqueries[i]);
      JDBDatabaseObject[] _tables = newParameters.getDatabaseObjects();
      TableInfo[] physicalTableInfos = new TableInfo[_tables.length];

      JDBSelection selection = null;
      if (parameters.getSelection() != null) {
        selection =
            getSelectionForTable(parameters.getSelection(), unionSubqueries[i]
                .getDatabaseObject());
      }

      if (selection != null) {
        // Actually Where clause should be like JDBSelection for the
        // whole JDBUnion Query,do not judge by unionSubqueries[i].getSelection()
        if (newParameters.getSelection() != null) {
          newParameters.setSelection(new JDBCompositeSelection(newParameters.getSelection(),
              JDBConjunctionOp.AND, selection));
        } else {
          newParameters.setSelection(selection);
        }
      }

      JDBSelection havingSelection = null;
      if (parameters.getHavingSelection() != null) {
        havingSelection =
            getSelectionForTable(parameters.getHavingSelection(), unionSubqueries[i]
                .getDatabaseObject());
        if (havingSelection != null) {
          // Actually Having clause should be like JDBSelection for the
          // whole JDBUnion Query,do not judge by unionSubqueries[i].getHavingSelection()
          if (newParameters.getHavingSelection() != null) {
            newParameters.setHavingSelection(new JDBCompositeSelection(newParameters
                .getHavingSelection(), JDBConjunctionOp.AND, havingSelection));
          } else {
            newParameters.setHavingSelection(havingSelection);
          }
        }
      }

      JDBSelectParameters physicalParameters;
      if (i == 0) {
        // The first member uses the caller's lists and its own resolved data sources; later
        // members use throwaway lists.
        physicalParameters =
            logicalToPhysical(newParameters, physicalTableInfos, ddInfos, logicalFields,
                filterFields, resolveDataSource(newParameters.getDatabaseObjects()));
      } else {
        physicalParameters = logicalToPhysical(newParameters, physicalTableInfos);
      }
      // Each member is rebuilt from its transformed database object, fields, selection, group by
      // and having.
      newUnionSubqueries[i] =
          new JDBSubquery(physicalParameters.getDatabaseObject(), physicalParameters.getFields(),
              physicalParameters.getSelection(), physicalParameters.getGroupBy(),
              physicalParameters.getHavingSelection());
    }
    JDBSelectParameters newUnionSelectParameters = new JDBSelectParameters(newUnionSubqueries);

    // The lookup array is sized as table count times the first member's field count and filled
    // member by member, so each member is expected to list that many logical fields, one member
    // per table.
    if (sort != null && unionSubqueries[0].getFields() != null) {
      // the result Order By clause is only applicable for the whole
      // selection result
      JDBField[] inclusiveColumns =
          new JDBField[parameters.getDatabaseObjects().length
              * unionSubqueries[0].getFields().length];
      int count = 0;
      for (int i = 0; i < unionSubqueries.length; i++) {
        JDBField[] reducedColumns = unionSubqueries[i].getFields();
        for (int j = 0; j < reducedColumns.length; j++) {
          inclusiveColumns[count++] = reducedColumns[j];
        }
      }
      newUnionSelectParameters.setSort(transformUnionSort(sort, inclusiveColumns, tableInfos,
          logicalMetaDataTables, parameters.getPrimaryTableLocation()));

    }

    if (parameters.isDistinct()) {
      newUnionSelectParameters.setDistinct(true);
    }

    if (parameters.isUnion()) {
      newUnionSelectParameters.setUnion(true);
    } else if (parameters.isUnionAll()) {
      newUnionSelectParameters.setUnionAll(true);
    }

    return newUnionSelectParameters;
  }

  /**
   * Turns sort fields into 1-based column positions within one member's select list, which the
   * union's ORDER BY then uses in place of column names.
   */
  private JDBSort transformUnionSort(JDBSort logicalSort, JDBField[] inclusiveColumns,
      TableInfo[] tableInfos, JDBFieldMetaData[] logicalMetaDataTables, int masterTableIndex)
      throws JDBException {

    if (logicalSort instanceof JDBSortField) {
      JDBSortField logicalSortField = (JDBSortField) logicalSort;
      JDBField logicalField = logicalSortField.getField();
      // singleStatementReduction is the field count per member. Example with 3: a match at flat
      // index 4 gives 5, reduced by 3 to position 2; a field found in no member fails.
      int singleStatementReduction = inclusiveColumns.length / tableInfos.length;
      for (int i = 0; i < inclusiveColumns.length; i++) {
        if (inclusiveColumns[i].equals(logicalField)) {
          StringBuffer relativePosition = new StringBuffer();
          if (i < singleStatementReduction) {
            relativePosition.append((i + 1));
          } else {
            int seq = i + 1;
            while (seq > singleStatementReduction) {
              seq -= singleStatementReduction;
            }
            relativePosition.append(seq);
          }
          return new JDBSortField(new JDBField(relativePosition.toString()), logicalSortField
              .getDirection());
        }
      }
      throw new JDBException(JDBErrorCode.ORDERBY_COL_NOT_IN_UNION_SELECT, logicalField);

    } else if (logicalSort instanceof JDBSortIndex) {
      int logicalIndex = ((JDBSortIndex) logicalSort).getIndex();
      int singleStatementReduction = inclusiveColumns.length / tableInfos.length;
      Vector indexDetails =
          (Vector) tableInfos[masterTableIndex].getIndexInfos().get(new Integer(logicalIndex));
      // Only index 0 falls back to the primary-key index here; unlike transformSort, there is no
      // fallback to any index.
      if (indexDetails == null && logicalIndex == 0) {
        indexDetails = getPrimaryIndexDetails(tableInfos[masterTableIndex]);
      }
      if (indexDetails == null) {
        throw new JDBException(JDBErrorCode.INVALID_INDEX_PASSED, new Integer(logicalIndex),
            tableInfos[masterTableIndex].getTableSQLName());
      }
      String indexColumn;
      JDBCompositeSort jcs = null;
      for (int i = 0; i < indexDetails.size(); i = i + 2) {
        indexColumn = (String) indexDetails.elementAt(i);
        JDBField columnField;
        if (tableInfos.length > 1) {
          columnField =
              new JDBField(new JDBTable(tableInfos[masterTableIndex].getTableSQLName()),
                  indexColumn);
        } else {
          columnField = new JDBField(indexColumn);
        }
        // Each index column is looked up in the flat list; its position subtracts the field count
        // times the column's table location. Example with 3 fields per member, a match at flat
        // index 4 and table location 1: 5 - 3 = 2. Index columns found in no member are skipped.
        for (int coloumnIndex = 0; coloumnIndex < inclusiveColumns.length; coloumnIndex++) {

          if (inclusiveColumns[coloumnIndex].equals(columnField)) {
            StringBuffer relativePosition = new StringBuffer();
            if (coloumnIndex < singleStatementReduction) {
              relativePosition.append((coloumnIndex + 1));
            } else {
              relativePosition.append((coloumnIndex + 1)
                  - (singleStatementReduction * JDBTransformColumnName.getTableLocation(
                      tableInfos, columnField)));
            }
            JDBSortDirection _direction = null;
            if (((String) indexDetails.elementAt(i + 1)).equals(DESC_SORT_DIRECTION)) {
              _direction = JDBSortDirection.DESCENDING;
            } else {
              _direction = JDBSortDirection.ASCENDING;
            }
            JDBSortField jsf =
                new JDBSortField(new JDBField(relativePosition.toString()), _direction);

            if (i == 0) {
              jcs = new JDBCompositeSort(jsf);
            } else {
              if (!jcs.contains(jsf)) {
                jcs.addSort(jsf);
              }
            }
            break;
          }
        }
      }

      return jcs;

    } else if (logicalSort instanceof JDBCompositeSort) {
      int i;
      JDBCompositeSort jcs = null;
      Iterator logicalSortIter = ((JDBCompositeSort) logicalSort).sorts();
      i = 0;
      while (logicalSortIter.hasNext()) {
        JDBSort logicalSortStatus = (JDBSort) logicalSortIter.next();
        JDBSort physicalSort =
            transformUnionSort(logicalSortStatus, inclusiveColumns, tableInfos,
                logicalMetaDataTables, masterTableIndex);
        // Null results from nested sorts are skipped.
        if (physicalSort == null) {
          continue;
        }
        if (i == 0) {
          jcs = new JDBCompositeSort(physicalSort);
        } else {
          if (!jcs.contains(physicalSort)) {
            jcs.addSort(physicalSort);
          }
        }
        i++;

      }
      return jcs;
    } else {
      throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, logicalSort.getClass());
    }
  }

  /**
   * COUNT or COUNT DISTINCT with no field gets a NativeDDInfo built from the field's text with
   * fixed arguments. Otherwise the tables' specs are searched in order by field name alone, so a
   * name present in two tables resolves to the first; no match fails with SPEC_NOT_FOUND.
   */
  private DDInfo getDDInfo(JDBField logicalColumnName, JDBCompositeTableDDInfo[] cmpx)
      throws JDBException {
    String nlc = logicalColumnName.getField();
    // Function without any field name, identify as count(*), default it
    // to Number datatype
    if (nlc == null
        && (logicalColumnName.getFieldFunction() == JDBFieldFunction.COUNT || logicalColumnName
            .getFieldFunction() == JDBFieldFunction.COUNT_DISTINCT)) {
      return new NativeDDInfo(logicalColumnName.toString(), 64, 6);
    }

    DDInfo columnDDInfo = null;
    for (int i = 0; i < cmpx.length; i++) {
      columnDDInfo = cmpx[i].getDDInfo(nlc);
      if (columnDDInfo != null) {
        return columnDDInfo;
      } else {
        continue;
      }
    }
    throw new JDBException(JDBErrorCode.SPEC_NOT_FOUND, nlc);
  }

  /**
   * Returns the first source column, ignoring aggregate functions, that equals no non-function
   * destination column, or null when all match. Example: sources [A, B] against destinations [A]
   * return B.
   */
  private JDBField isAllDestinationInSourceColumn(JDBField[] destColumn, JDBField[] sourceColumns) {
    boolean matchingColumn = false;
    int j = 0;
    for (int i = 0; i < sourceColumns.length; i++) {
      matchingColumn = false;
      if (sourceColumns[i].getFieldFunction() != null) {
        continue;

      }
      for (j = 0; j < destColumn.length; j++) {
        if (destColumn[j].getFieldFunction() != null) {
          continue;
        } else if (sourceColumns[i].equals(destColumn[j])) {
          matchingColumn = true;
          break;
        }
      }
      if (matchingColumn == false) {
        return sourceColumns[i];

      }
    }
    return null;
  }

  /*
   * COUNT is not allowed on a LOB column.
   */

  private void validateCountLobColumn(JDBField columnField, DDInfo colInfo) throws JDBException {
    // Only EVDT_BINARY and EVDT_LONGVARCHAR count as LOB here; COUNT(*) passes because its field
    // name is null.
    boolean isColumnSelected = (columnField.getField() != null);
    boolean useCountFunction =
        (columnField.getFieldFunction() == JDBFieldFunction.COUNT || columnField.getFieldFunction() == JDBFieldFunction.COUNT_DISTINCT);
    int type = colInfo.getType();
    boolean isLobField = ((type == JDBDataFormatter.EVDT_BINARY) || (type == JDBDataFormatter.EVDT_LONGVARCHAR));
    if (isColumnSelected && useCountFunction && isLobField) {
      throw new JDBException(JDBErrorCode.AGGREGATE_FUNCTION_COUNT_NOT_APPLY_LOB_COLUMN, columnField
          .getField());
    }

  }

  /**
   * Keeps the parts of a where or having tree that compare fields of the given table, matched by
   * object identity rather than equals; a leaf for another table, or a composite with no kept
   * parts, yields null. Key selections and subqueries are not accepted.
   */
  private JDBSelection getSelectionForTable(JDBSelection s, JDBDatabaseObject table) throws JDBException {
    if (s == null) {
      return null;
    }

    if (s instanceof JDBFieldComparison) {
      JDBFieldComparison jcfs = (JDBFieldComparison) s;
      if (table == jcfs.getField().getDatabaseObject()) {
        return jcfs;
      } else {
        return null;
      }
    } else if (s instanceof JDBCompositeSelection) {
      int i = 0;
      JDBCompositeSelection selectionForTable = null;
      Iterator jcsIter = ((JDBCompositeSelection) s).selections();
      Iterator logicalConjunctionOpIter = ((JDBCompositeSelection) s).operators();
      // A nested selection that does not belong to this table is dropped; the operator iterator
      // advances for every selection after the first, and a kept selection uses the operator
      // read before it.
      int k = 0;
      while (jcsIter.hasNext()) {
        JDBSelection newSelection = (JDBSelection) jcsIter.next();
        JDBConjunctionOp op =
            k++ > 0 ? (JDBConjunctionOp) logicalConjunctionOpIter.next() : null;
        newSelection = getSelectionForTable(newSelection, table);
        if (newSelection != null) {
          if (i == 0) {
            selectionForTable = new JDBCompositeSelection(newSelection);
          } else {
            selectionForTable.addSelection(op, newSelection);
          }
          i++;
        }
      }
      if (selectionForTable != null) {
        selectionForTable
            .setmAlwaysAllowParen(((JDBCompositeSelection) s).getmAlwaysAllowParen());
      }
      return selectionForTable;
    } else if (s instanceof JDBSetSelection) {
      JDBSetSelection jse = (JDBSetSelection) s;
      if (table == jse.getField().getDatabaseObject()) {
        return jse;
      } else {
        return null;
      }
    } else if (s instanceof JDBRangeSelection) {
      JDBRangeSelection rse = (JDBRangeSelection) s;
      if (table == rse.getField().getDatabaseObject()) {
        return rse;
      } else {
        return null;
      }
    } else {
      throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION, s.getClass());
    }
  }

  /**
   * With no lookup service every table uses mDataSource. Otherwise the name is cut at its first "
   * T" when that is not at the start, so "TBL T1" is looked up as "TBL"; a name without it is
   * looked up whole. A missing data source becomes DATA_SOURCE_NOT_FOUND.
   */
  private DatabaseDataSource resolveDataSource(JDBDatabaseObject JDBDatabaseObject) throws JDBException {
    String tableName = JDBDatabaseObject.getName();
    DatabaseDataSource tableDS;
    try {
      if (mObjectLookupService == null) {
        tableDS = mDataSource;
        return tableDS;
      }
      // strip a trailing correlation name such as " T1"
      int length = tableName.indexOf(" T");
      if (length > 0) {
        tableDS =
            mObjectLookupService.getDatabaseDataSource(tableName.substring(0, length),
                ObjectType.TABLE);
      } else {
        tableDS = mObjectLookupService.getDatabaseDataSource(tableName, ObjectType.TABLE);
      }
      return tableDS;
    } catch (DataSourceNotFoundException ex) {
      throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, ex, ex.getMessage());
    }
  }

  private DatabaseDataSource[] resolveDataSource(JDBDatabaseObject[] JDBDatabaseObjects)
      throws JDBException {
    // A single object uses mDataSource without a lookup. With several, each is looked up, except
    // that with FORCE_SINGLE_DATA_SOURCE set the objects after the first copy the first one's
    // result.
    DatabaseDataSource[] cps = new DatabaseDataSource[JDBDatabaseObjects.length];
    if (JDBDatabaseObjects.length == 1) {
      cps[0] = mDataSource;
    } else {
      for (int i = 0; i < JDBDatabaseObjects.length; i++) {
        if (i > 0 && mForceSingleDataSource.getBoolean()) {
          cps[i] = cps[0];
        } else {
          cps[i] = resolveDataSource(JDBDatabaseObjects[i]);
        }
      }
    }
    return cps;
  }
}
