package com.brivoza.database.impl.sql;

import com.brivoza.base.install.PackageInfo;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Chain;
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
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldFunction;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBFieldSubquery;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBIndexInfo;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBJoinType;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBLostConnectionException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBRangeSelection;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSetSelection;
import com.brivoza.database.base.JDBSetSubquery;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBSubquery;
import com.brivoza.database.base.JDBSubqueryTestOp;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.as400.AS400SQLSupport;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBOperationLog;
import com.brivoza.database.impl.condensed.JDBParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.math.JDBMathFieldAssignment;
import com.brivoza.database.impl.oracle.OracleSQLSupport;
import com.brivoza.database.impl.physical.ConnectionDecorator;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.physical.JDBPooledConnection;
import com.brivoza.database.impl.physical.JDBPreparedStatement;
import com.brivoza.database.impl.resultset.JDBCachedScrollableResultSet;
import com.brivoza.database.impl.sqlserver.SQLServerSQLSupport;
import com.brivoza.database.impl.udb.UDBSQLSupport;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import oracle.jdbc.OracleConnection;
import oracle.sql.BLOB;
import oracle.sql.CLOB;

/**
 * JDBPhysicalAccess for JDBC data sources. One instance wraps one Connection and its primary data
 * source, and the flags captured in the constructor steer parameter binding, LOB handling and
 * result set options for every later call on that instance.
 */
public class SQLPhysicalConnection implements JDBPhysicalAccess {

    /**
     * Source of the connection properties. The constructor reads several of them once, but
     * PACKAGE_INFO is fetched again each time a table name is rendered, so a change to that
     * property takes effect on the next statement.
     */
    private JDBCondensedAccessHandle mHandle;
    /**
     * The only connection used for statements. close() sets it to null only on the path that
     * deactivates a pooled connection after a read-only query timed out.
     */
    private Connection mConnection;
    /**
     * Primary data source. Its prefix qualifies single-table SQL, its type chose mDatabaseSupport,
     * and subquery data sources are checked against it. setDataSource replaces it and recomputes
     * mIsUnicode, but mDatabaseSupport and the candidate flags keep the values set in the
     * constructor.
     */
    private DatabaseDataSource mDataSource;
    /**
     * Credentials for this data source. In the shown code they are read only when a second AS400
     * connection is opened to start journalling.
     */
    private DatabaseSignon mDatabaseSignon;
    /**
     * Built in the constructor on the same Connection, so commit and rollback through it act on
     * the statements run here.
     */
    private JDBTransaction mTransaction;
    /**
     * Read on every select. A true value asks for an updatable result set, which also drops any
     * ORDER BY, may add ROWID and FOR UPDATE to the SQL, and may switch the connection to manual
     * commit.
     */
    private JDBConnectionProperty mResultSetUpdatable;
    /**
     * Read on every select. If the driver or the database support cannot give a scrollable cursor,
     * the forward-only result is wrapped in JDBCachedScrollableResultSet.
     */
    private JDBConnectionProperty mResultSetScrollable;
    /**
     * When non-null, each statement is logged to it before it runs: the SQL text for insert,
     * update and delete, and DUMMY_TRANSACTION_SELECT for count and select. setOperationLog also
     * switches auto-commit off while a log is set.
     */
    private JDBOperationLog mOperationLog = null;
    /**
     * When true, composite selections are rendered without their own surrounding parentheses,
     * unless the composite itself asks to keep them.
     */
    private JDBConnectionProperty mNoWhereParenProperty;
    /**
     * Copied from the data source and passed to each SQLBind call. When
     * mIsCandidateForTemporaryLob is also set, it picks the CLOB.createTemporary overload used for
     * Unicode data.
     */
    private boolean mIsUnicode;
    private boolean mIsCandidateForFixedCharBinding;
    private boolean mIsCandidateForClobStringBinding;
    /**
     * When true, BLOB and CLOB values in insert and update are copied into Oracle temporary LOBs
     * before binding. The temporary LOBs are freed in the finally blocks of those methods.
     */
    private boolean mIsCandidateForTemporaryLob;
    /**
     * May be null. In that case resolveDataSource returns mDataSource for every table.
     */
    private ObjectLookupService mObjectLookupService;
    /**
     * When true, table lookups are skipped and every table and union member uses mDataSource.
     */
    private JDBConnectionProperty mForceSingleDataSource;
    private SQLDatabaseSupport mDatabaseSupport;
    /**
     * When true, count and select run through JDBPreparedStatement.executeJDBCReadOnlyQuery
     * instead of the plain or MS SQL execute paths. This requires the connection to return
     * JDBPreparedStatement instances.
     */
    private JDBConnectionProperty mJDBCReadOnly;
    /**
     * close() reads this flag and clears it after deactivating the pooled connection.
     */
    private boolean mIsConnectionTimedOut;  // set only when a JDBC read-only query times out
    /**
     * Both top-row flags stay false unless the connection is a JDBPooledConnection. While false, a
     * top-row limit on a sorted select is left out of the SQL.
     */
    private boolean mAllowTopRows = false;
    private boolean mOffsetTopRows = false;
    /**
     * Log settings read once in the static block and shared by all instances. When in-line mode is
     * on, insert and update log the SQL with each '?' replaced by its value text instead of
     * logging one line per parameter.
     */
    private static boolean bIsJdbcSqlValInLineOn = false;
    /**
     * Text inserted after each in-lined value. When null, nothing is inserted.
     */
    private static String sJdbcSqlValDeLimiter = null;
    /**
     * Passed to SQLObject.toString when a value is in-lined into the logged SQL.
     */
    private static String sJdbcSqlValQuoteChar = null;
    /**
     * Keeps a config read failure from the static block so that class loading continues. Fields
     * not yet assigned before the failure keep their initial values; for example, the quote
     * character stays null if the first read fails.
     */
    private static JDBException sJdbException = null;
    private static JDBConfig sConfig;

    /*
    An AS400 error code for a journal error
    */
    private static final int AS400_JOURNAL_ERROR = -7008;

    /*
     * The UDB error obtained when no row is found for update/deletion. Will be returned
     * only when the data source is UDB.
     */
    private static final int UDB_ROW_NOT_FOUND_FOR_UPDATE_OR_DELETE_ERROR = 100;
    /*
     * The row count reported when no row is found for update/deletion.
     */
    private static final int NO_ROWS_TO_UPDATE_OR_DELETE = 0;

    /*
     * Text written to the operation log for select operations.
     */
    private static final String DUMMY_TRANSACTION_SELECT = "DUMMY TRANSACTION SELECT";


    /**
     * "GMT-00:00" is a custom time zone ID with a zero offset.
     */
    private static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone("GMT-00:00");

    /**
     * Package-visible calendar fixed to the zero-offset zone. It is one GregorianCalendar instance
     * shared by all users of this class.
     */
    static final Calendar UTC_CALENDAR = new GregorianCalendar(UTC_TIMEZONE);

    /*
     * Logger
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(SQLPhysicalConnection.class);

    /**
     * Table hint appended when the no-lock option is set
     */
    private static final String WITH_NO_LOCK = " WITH (NOLOCK) ";
    /**
     * Config section for the jdbj log
     */
    private static final String LOGS_SECTION = "JDBj-LOGS";
    /**
     * Config property indicating if jdbj sql values should in-line additionally with the parameter-marker form
     */
    private static final String JDBC_INLINE = "sqlValInLine";
    /**
     * Config property indicating the delimiter to separate each sql string formed as a result of
     * in-lining the sql values for its parameter-markers.
     * Only used together with JDBC_INLINE.
     */
    private static final String JDBC_DELIMIT = "sqlValDeLimiter";
    /**
     * Config property indicating the string to wrap a String type parameter value with.
     */
    private static final String JDBC_QUOTECHAR = "sqlValQuoteChar";

    static {
        // Runs once per class load, so changes to these settings reach this class only when it is
        // loaded again.
        sConfig = JDBConfig.getInstance();
        // The defaults used when a key is absent are: in-line logging off, no delimiter, and a
        // single quote as the quote character.
        try {
            bIsJdbcSqlValInLineOn = sConfig.getBooleanConfigValue(LOGS_SECTION, JDBC_INLINE, false);
            sJdbcSqlValDeLimiter = sConfig.getConfigValue(LOGS_SECTION, JDBC_DELIMIT, null);
            sJdbcSqlValQuoteChar = sConfig.getConfigValue(LOGS_SECTION, JDBC_QUOTECHAR, "'");
        } catch (JDBException jdbe) {
            sJdbException = jdbe;
        }
    }
        
    /*================================================
      Constructor
     ================================================*/

    public SQLPhysicalConnection(JDBCondensedAccessHandle handle,
                                 Connection connection,
                                 DatabaseDataSource ds,
                                 DatabaseSignon signon,
                                 ObjectLookupService service) throws JDBException {

        // Order matters here: mDataSource must be assigned before getDatabaseSpecificSupport reads
        // its type, and mDatabaseSupport must exist before the three candidate flags below are
        // taken from it.
        mHandle = handle;
        mConnection = connection;
        mDataSource = ds;
        mDatabaseSignon = signon;
        // Throws INVALID_DATASOURCE_TYPE when the type is none of Oracle, E1 Oracle, SQL Server,
        // AS400 or UDB, so no instance exists for other types.
        mDatabaseSupport = getDatabaseSpecificSupport();
        mResultSetScrollable = mHandle.getConnectionProperty(JDBPropertyName.RESULT_SET_SCROLLABLE);
        mResultSetUpdatable = mHandle.getConnectionProperty(JDBPropertyName.RESULT_SET_UPDATABLE);
        // The transaction object wraps the same Connection held in mConnection.
        mTransaction = new SQLPhysicalTransaction(mConnection);
        mIsUnicode = ds.isUnicode();
        mIsCandidateForClobStringBinding = mDatabaseSupport.isCandidateForClobStringBinding();
        mIsCandidateForFixedCharBinding = mDatabaseSupport.isCandidateForFixedCharBinding();
        mIsCandidateForTemporaryLob = mDatabaseSupport.isCandidateForTemporaryLob();
        mNoWhereParenProperty = mHandle.getConnectionProperty(JDBPropertyName.NO_WHERE_PAREN);
        mObjectLookupService = service;
        mForceSingleDataSource = mHandle.getConnectionProperty(JDBPropertyName.FORCE_SINGLE_DATA_SOURCE);
        mJDBCReadOnly = mHandle.getConnectionProperty(JDBPropertyName.JDBC_COLUMN_SECURITY);
        mIsConnectionTimedOut = false;
        //
        // The JDBPooledConnection knows whether this version of the database
        // supports the 'Offset 0 Rows' & 'Fetch First ROWS Only' clauses
        // 
        if( mConnection instanceof JDBPooledConnection ) {
            // The pooled connection knows whether the database supports OFFSET and FETCH FIRST.
            // Other Connection types leave both flags false.
            mAllowTopRows = ((JDBPooledConnection)mConnection).getAllowTopRows();
            mOffsetTopRows = ((JDBPooledConnection)mConnection).getOffsetTopRows();
        }
    }

    /*================================================
      Public methods
     ================================================*/

    /*
     * Closes the connection, deactivating it first if a read-only query timed out.
     */
    public void close() throws JDBException {
        // The order matters: deactivation and the null assignment come before the isClosed check,
        // so a timed-out read-only connection is not closed through this reference.
        try {
            /**
             * If the JDBC connection has timed out and it has been detached from the pooledconnection
             * the actual pooledconnection must be deactivated
             */
            if(mIsConnectionTimedOut && mConnection instanceof JDBPooledConnection) {
                    ((JDBPooledConnection)mConnection).deActivate();
                    // Dropping the reference skips the close below. Because the flag is cleared, a
                    // second close() goes straight to the null check.
                    mConnection = null;
                    mIsConnectionTimedOut = false;
            }
            // Checking isClosed first lets close() be called again without touching an already
            // closed connection.
            if (mConnection != null && !mConnection.isClosed()) {
                mConnection.close();
            }
        } catch (SQLException se) {
            // SQLException from deActivate, isClosed or close are all reported as
            // SQL_EXCEPTION_OCCURRED.
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
        }
    }

    /*
     * A physical implementation of the count method on a physical access.
     *
     */
    public long count(JDBSelectParameters params)
            throws JDBException, JDBLostConnectionException {

        // Recover query parameters.
        JDBDatabaseObject[] tables = params.getDatabaseObjects();
        // A null selection gives no WHERE clause from the caller. A WHERE may still appear when
        // join criteria are rendered into joinWhere.
        JDBSelection selection = params.getSelection();
        // The zeroth element is irrelevant unless tables.length is 1.
        DatabaseDataSource[] dataSource;
        // With several tables, each table gets its own data source, so dataSource[i] lines up with
        // tables[i]. With one table, mDataSource is used without a lookup.
        if (tables.length > 1) {
            dataSource = resolveDataSource(tables);
        } else {
            dataSource = new DatabaseDataSource[1];
            dataSource[0] = mDataSource;
        }

        // DISTINCT counts rows on the client: the distinct field list, or "*" when no fields are
        // given, is selected and the rows are counted while reading. Without DISTINCT the database
        // returns COUNT(*). For example, three distinct values give a count of 3 either way, but
        // the DISTINCT path reads three rows.
        boolean isDistinct = params.isDistinct();
        JDBField[] selectFields = params.getFields();

        /*
         * Format the SQL.
         */

        StringBuffer sql = new StringBuffer((4 * 50) +
                                            (8 * 8));
        sql.append("SELECT ");
        if (isDistinct) {
         sql.append(" DISTINCT ");
         if (selectFields == null) {
             sql.append("* ");
         } else {
             for (int i = 0; i < selectFields.length; i++) {
                 sql.append(selectFields[i]);
                 if (i < selectFields.length - 1) {
                   sql.append(',');
                 }
             }
         }
        } else {
         // A plain COUNT(*) returns exactly one row, which is read below with getLong(1).
         sql.append(" COUNT(*) ");
        }
        sql.append(" FROM ");
        // joinTypes stays null for simple joins. renderSQLJoinString takes that null to mean every
        // join selection is an inner join.
        JDBJoin join = params.getJoin();  // May be null
        JDBJoinSelection[] simpleJoin = params.getSimpleJoinSelection();  // May be null
        JDBJoinType[] joinTypes = null;
        if (params.isComplexJoin()) {
            joinTypes = params.getJoinType();
        }
        // joinWhere will get the conjunctive SQL live join clauses,
        // which will be appended to the WHERE clause (if any) that
        // depends on the join selection(s).
        StringBuffer joinWhere = new StringBuffer((5 * 50));
        // Set by the caller, or set to true by the MS SQL timeout retry below. When true, WITH
        // (NOLOCK) follows each table name.
        boolean nolockOption = params.getSQLNoLockOption();
        // As in select, an empty simple-join array is treated as no join.
        if (join != null || (simpleJoin != null && simpleJoin.length != 0)) {
            // Depending on the database, the join is written either as ANSI JOIN syntax in the
            // FROM clause, or as a table list plus criteria in joinWhere that go into the WHERE
            // clause below.
            renderSQLJoinString(join,
                                simpleJoin,
                                sql,
                                tables,
                                joinWhere,
                                nolockOption,
                                dataSource,
                                joinTypes);
        } // if
        else {  // only one table in the query
            // With no join only tables[0] is rendered, qualified by its prefix and extended by any
            // package-info suffix.
            sql.append(dataSource[0].getDatabasePrefix());
            sql.append(getTableNameWithPackageInfoFromRuntimeProperty(tables[0].getName()));
            if (nolockOption)
                sql.append(WITH_NO_LOCK);
        } // else

        // Collects the selection's literal values in the order their '?' markers are appended.
        // SQLBind binds them in that same order.
        List params2Bind = new LinkedList();
        // Example: selection S and join criteria J give " WHERE (S) AND (J)". joinWhere already
        // carries its own parentheses.
        if (selection != null || joinWhere.length() > 0) {
            sql.append(" WHERE ");
        }
        if (selection != null) {
            sql.append('(');
            renderSelection(sql, params2Bind, selection,
                            join, simpleJoin, joinTypes);
            sql.append(')');
            if (joinWhere.length() > 0) {
                sql.append(" AND ");
            }
        } // if
        if (joinWhere.length() > 0) {
            sql.append(joinWhere);
        }

        // Count and select log a fixed placeholder text instead of the SQL.
        if (mOperationLog != null) mOperationLog.log(mDataSource, SQLPhysicalConnection.DUMMY_TRANSACTION_SELECT);

        /*
         * Process an SQL query.
         */

        PreparedStatement statement = null;
        ResultSet results = null;
        long count = 0L;
        // The debug text built below includes the commit mode. getAutoCommit can throw, and that
        // exception is handled by the catch further down.
        try {
            // Log the SQL select
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer(4 * tables.length);
                tmp.append(mDatabaseSupport);
                tmp.append(" ConnectionHandle ");
                tmp.append(mConnection);
                if (mConnection.getAutoCommit()) {
                    tmp.append("  Auto");
                } else {
                    tmp.append("  Manual");
                }
                for (int index = 0; index < dataSource.length; index++)
                {
                    tmp.append("   datasource [" + index + "] :");
                    tmp.append(dataSource[index]);
                } /* for */
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
            // The statement is built from a snapshot of the SQL text, so later changes to the
            // buffer do not reach the database.
            statement = mConnection.prepareStatement(sql.toString());
            // Binds the collected values to the markers using the data source's binding flags.
            SQLBind.bindObject(sql,
                               params2Bind,
                               statement,
                               mIsCandidateForFixedCharBinding,
                               mIsCandidateForClobStringBinding,
			       mIsUnicode,
                               mDataSource);
            // The read-only path casts to JDBPreparedStatement. On QUERY_TIMED_OUT it marks the
            // connection so that close() deactivates the pooled connection, and then rethrows.
            if (mJDBCReadOnly.getBoolean()) {
            	try {
            		results = ((JDBPreparedStatement)statement).executeJDBCReadOnlyQuery();
            	} catch (JDBException e) {
            		if(e.getErrorCode() == JDBErrorCode.QUERY_TIMED_OUT) {
            			// Connection must be closed, since it is now with java query runner
            			mIsConnectionTimedOut = true;
            		}
            		throw e;
            	}
            } else if ((mDataSource.getDatabaseType().isSQLServer() || mDataSource.getDatabaseType().isMSDE() || 
                    mDataSource.getDatabaseType().isSSE()) && !params.getSQLNoLockOption()) {
		// The MS SQL path runs only while the no-lock option is off. On MS_SQL_QUERY_TIMEOUT it
		// turns the option on and calls count again. The new call rebuilds the SQL with WITH
		// (NOLOCK) and skips this branch, so there is at most one retry.
		try{
            		results = ((JDBPreparedStatement)statement).executeMSSQLQuery();
		} catch (JDBException e) {
            		if(e.getErrorCode() == JDBErrorCode.MS_SQL_QUERY_TIMEOUT) {
                        	params.setSQLNoLockOption(true);
                        	if (sE1Logger.isDebug()) {
                            		StringBuffer tmp = new StringBuffer(100);
                            		tmp.append("MS SQL query timed out. Retrying query with NOLOCK option..");
                            		sE1Logger.debug(23, tmp.toString(), null, null, null);
                        	}
                        	// Because this return is inside the try, the finally block closes this
                        	// attempt's statement after the retry has finished.
                        	return count(params);
                	}
            		throw e;
		}
	    } else {
                // Plain JDBC execution for other databases, and for SQL Server variants once the
                // no-lock option is set.
                results = statement.executeQuery();
            }
            // For DISTINCT, the count is the number of rows read, one increment for each next()
            // that returns true.
            if (isDistinct) {
                while (results.next()) {
                  count++;
                }
            }
            else {
                // Moves to the single COUNT(*) row before reading column 1.
                results.next();
                count = results.getLong(1);
            }
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer((4 * 50));
                tmp.append("Found ");
                tmp.append(count);
                tmp.append(" records for COUNT method.");
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
        } catch (SQLException se) {

            // The error text names each table with its resolved data source. This pairs index for
            // index because dataSource has the same length as tables.
            StringBuffer err = new StringBuffer((4 * 50));
            for (int tableIndex = 0; tableIndex < tables.length; tableIndex++)
            {
                err.append(" | Table or View Name = ");
                err.append(tables[tableIndex].getName());
                err.append(" | Data Source = ");
                err.append(dataSource[tableIndex].getName());
            }
            sE1Logger.severe(23, err.toString(), null, null, se);
            // Unlike delete, insert and update, count does not check the commit mode before
            // treating the error as a lost connection.
            if (SQLLostConnectMessage.isLostConnectException(se)) {
                close();
                throw new JDBLostConnectionException(se);
            } else {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
            }
        } finally {
            try {
                if (results != null) {
                    results.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException se) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
            }
        }

        /*
         * Finish up.
         */
        return count;

    }

    /**
     * Deletes the rows matched by the selection. A null selection renders no WHERE clause, so
     * every row of the table is deleted.
     */
    public long delete(JDBDeleteParameters params)
            throws JDBException, SQLJournalException {
        // Recover parameters.
        JDBTable table = (JDBTable) params.getDatabaseObject();
        JDBSelection selection = params.getSelection();  // may be null for an unconstrained delete.
        /*
         * Format the SQL.
         */
        StringBuffer sql = new StringBuffer((6 * 50) +
                                            (8 * 8));
        // Example: a table named TBL gives "DELETE FROM " plus the data source prefix plus TBL,
        // then " WHERE (" plus the rendered selection plus ")". Unlike insert and update, delete
        // never applies the _ADT audit suffix.
        sql.append("DELETE FROM ");
        sql.append(mDataSource.getDatabasePrefix());
        sql.append(getTableNameWithPackageInfoFromRuntimeProperty(table.getName()));
        List params2Bind = new LinkedList();
        if (selection != null) {
            sql.append(" WHERE ");
            sql.append('(');
            renderSelection(sql,
                            params2Bind,
                            selection);
            sql.append(')');
        }
        /*
         * Process an SQL table delete.
         */
        PreparedStatement statement = null;
        long result = 0L;
        try {
            /*
             * Do the database thing
             */

            if (mOperationLog != null) mOperationLog.log(mDataSource, sql.toString());

            // Log the SQL delete
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer((4 * 50));
                tmp.append(mDatabaseSupport);
                tmp.append(" ConnectionHandle ");
                tmp.append(mConnection);
                if (mConnection.getAutoCommit()) {
                    tmp.append("  Auto");
                } else {
                    tmp.append("  Manual");
                }
                tmp.append("   datasource : ");
                tmp.append(mDataSource);
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
            statement = mConnection.prepareStatement(sql.toString());
            SQLBind.bindObject(sql,
                               params2Bind,
                               statement,
                               mIsCandidateForFixedCharBinding,
                               mIsCandidateForClobStringBinding,
			       mIsUnicode,
                               mDataSource);
            // executeUpdate returns the number of rows deleted, and that number is the method's
            // result.
            result = statement.executeUpdate();
            if (sE1Logger.isApp()) {
                StringBuffer tmp = new StringBuffer((4 * 30));
                tmp.append("Deleted ");
                tmp.append((int) result);
                tmp.append(" records from table ");
                tmp.append(table.getName());
                sE1Logger.app(23, tmp.toString(), null, null, null);
            }
        } catch (SQLException se) {

            StringBuffer err = new StringBuffer((4 * 50));
            err.append("SQLException occured in the SQLPhysicalConnection.delete()");
            err.append(":");
            err.append(" | Vendor code = ");
            err.append(se.getErrorCode());
            err.append(", SQL state = ");
            err.append(se.getSQLState());
            err.append(" | Table or View Name = ");
            err.append(table.getName());
            err.append(" | Data Source = ");
            err.append(mDataSource.getName());

            sE1Logger.severe(23, err.toString(), null, null, se);

            // A lost connection is reported as such only under auto-commit. Under manual commit
            // the error goes on to the vendor-code checks below. The getAutoCommit call can itself
            // fail, which is handled by the inner catch.
            try {
                if (mConnection.getAutoCommit() && (SQLLostConnectMessage.isLostConnectException(se))) {
                    close();
                    throw new JDBLostConnectionException(se);
                }
            } catch (SQLException sqle) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
            }

            // A foreign key violation is mapped before the journalling check, so it never starts
            // journalling.
            if (mDatabaseSupport.isForeignKeyVendorCode(se.getErrorCode())) {
                throw new JDBException(JDBErrorCode.FOREIGN_KEY_ERROR, table.getName());
            }
            // Returns true only when journalling was started for this table. The caller then gets
            // SQLJournalException with the table name and physical database.
            if (checkAndActivateJournalling(table.getName(), se, mDataSource)) {
                // If journalling has been activated, throw an SQLJournalException
                throw new SQLJournalException(table.getName(),
                                           mDataSource.getPhysicalDatabase());
            }
            /*
             * This is to handle the UDB database, where no exception was thrown when a row was not found
             * for an update or delete operation. But a vendor specific code 100 was returned
             */
            if (mDatabaseSupport.isNoRecordUpdatedOrDeletedErrorObtained() &&
                se.getErrorCode() == UDB_ROW_NOT_FOUND_FOR_UPDATE_OR_DELETE_ERROR /*100*/) {
                // UDB reports "no row found" as vendor code 100. Here it becomes a result of 0
                // deleted rows, and the method returns normally.
                result = NO_ROWS_TO_UPDATE_OR_DELETE;
            } else {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
            }
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException sqle) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
            }
        }

        /*
         * Finish up.
         */
        return result;

    }

    /*
     * returns the created connection
     */
    public Connection getConnection() {
        return mConnection;
    }

    /*
     * returns the data source
     */
    public DatabaseDataSource getDataSource() {
        return mDataSource;
    }

    /**
     * Resets the data source and the Unicode flag taken from it.
     *
     * @param mDataSource
     */
    public void setDataSource(DatabaseDataSource mDataSource) {
        // The parameter shadows the field, hence this. mIsUnicode is recomputed so that later
        // binds follow the new data source.
        this.mDataSource = mDataSource;
        mIsUnicode = mDataSource.isUnicode();
    }

    /*
     * returns the handle
     */
    public JDBCondensedAccessHandle getHandle() {
        return mHandle;
    }

    /*
     * returns the transaction
     */
    public JDBTransaction getTransaction() {
        return mTransaction;
    }

    /*
     * A physical implementation of the insert method on a physical access.
     *
     */
    public long insert(JDBInsertParameters params)
            throws JDBException, SQLJournalException {

        // Recover query parameters.
        JDBTable table = (JDBTable) params.getDatabaseObject();
        // Inserts either the rows held in the field assignments or the rows produced by a
        // subquery. The return value is the number of rows inserted.
        PreparedStatement statement = null;
        // One JDBFieldMap per row. The columns come from values[0]'s metadata, so every row must
        // supply its values in the same order and number.
        JDBFieldMap[] values = params.getFieldAssignment();

        /*
         * Format the SQL.
         */
        StringBuffer sql = new StringBuffer((4 * 50) +
                                            (8 * 8));
        sql.append("INSERT INTO ");
        sql.append(mDataSource.getDatabasePrefix());
        // Applies the _ADT suffix when the audit status asks for it, and the package-info suffix
        // otherwise.
        sql.append(getADTJDBTableName(table.getName(),params));
        JDBSelectParameters subquery = params.getSubquery();
        // Without a subquery, the row values are bound directly. With a subquery, the rows come
        // from an INSERT ... SELECT built further below.
        if (subquery == null) {
            /*
             * Prepare an INSERT for the table. All fields in the insertParams
             * are given as parameters. Use the first element of the array as a
             * template to identify the fields for the INSERT statement (loop over values
             * upon execution and use addBatch).
             */
            JDBFieldMetaData meta = values[0].getFieldMetaData();

            // Example: fields A, B and C give "(A,B,C) VALUES (?,?,?)".
            int fieldCount = meta.getFieldCount();
            sql.append('(');
            for (int index = 0; index < fieldCount; index++) {
                sql.append(meta.getField(index));
                if (index < fieldCount - 1) {
                    sql.append(',');
                }
            }
            sql.append(")");
            sql.append(" VALUES (");
            for (int index = 0; index < fieldCount; index++) {
                sql.append('?');
                if (index < fieldCount - 1) {
                    sql.append(',');
                }
            }
            sql.append(')');

            if (mOperationLog != null) mOperationLog.log(mDataSource, sql.toString());

            /*
             * Process an SQL Table insert.
             */
            long inserted = 0;
            // Every temporary LOB created while binding is kept in these lists so that the finally
            // block can free it, whether the insert succeeds or fails.
            List blobList = new LinkedList();
            BLOB blob = null;
            List clobList = new LinkedList();
	    CLOB clob = null;
            try {

                /*
                 * Do the database thing.
                 */

                // Log the SQL insert
                if (sE1Logger.isDebug()) {

                    StringBuffer tmp = new StringBuffer((4 * 50));
                    tmp.append(mDatabaseSupport);
                    tmp.append(" ConnectionHandle ");
                    tmp.append(mConnection);
                    if (mConnection.getAutoCommit()) {
                        tmp.append("  Auto");
                    } else {
                        tmp.append("  Manual");
                    }
                    tmp.append("   datasource : ");
                    tmp.append(mDataSource);
                    sE1Logger.debug(23, tmp.toString(), null, null, null);
                }
                // The statement is prepared once and reused for every row.
                statement = mConnection.prepareStatement(sql.toString());
                // When in-line logging is off, the SQL is logged once and then each parameter of
                // each row is logged on its own line.
                if (sE1Logger.isApp() && !bIsJdbcSqlValInLineOn) {
                    sE1Logger.app(23, sql.toString(), null, null, null);
                    sE1Logger.app(23, " SQL statement parameter marker values are : ", null, null, null);
                } // 
                // A single row runs at once with executeUpdate. Several rows are added to a batch
                // and run together. For example, 5 rows give 5 addBatch calls and one
                // executeBatch.
                for (int i=0; i<values.length; i++) {
                    SQLObject temp = null;
                    int fieldIndex = 0;
                    // Set the objects for the parameter markers.
                    int parameterIndex = 0;
                    for (int index = 0; index < fieldCount; index++) {
                        temp = (SQLObject) values[i].getValue(index);
                        Object value = temp.getValue();
                        int type = temp.getJDBCType();
                        // Oracle temporary LOBs must be created on the driver's own connection, so
                        // any decorators are unwrapped first. The bytes are written from position
                        // 1 because LOB positions start at 1.
                        if (type == Types.BLOB && mIsCandidateForTemporaryLob) {
                            // Create a new temporary BLOB for this data source
                            blob = BLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection),
                                                        true, oracle.sql.BLOB.DURATION_SESSION);
                            // Put the values in the new BLOB
                            blob.putBytes(1L, (byte[]) value);
                            // Add this BLOB to the BLOB list
                            blobList.add(blob);
                            // The original value will point to the BLOB
                            value = (Object) blob;

                        } // if
                        // Unicode data sources use the createTemporary overload that takes an
                        // extra form argument. The String value is then copied into the CLOB.
                        if (type == Types.CLOB && mIsCandidateForTemporaryLob) {
			    if (mIsUnicode)  {
				clob = CLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection), true,
				    oracle.sql.BLOB.DURATION_SESSION, (short)2);
			    }
			    else {
				clob = CLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection), true,
				    oracle.sql.BLOB.DURATION_SESSION);
			    }
                            // Put the values in the new CLOB
                            clob.putString(1L, (String) value);

                            // Add this CLOB to the CLOB list
                            clobList.add(clob);
                            // The original value will point to the CLOB
                            value = (Object) clob;

                        } // if
                        // In-line mode replaces the first remaining '?' in the logged text with
                        // the value, then adds the delimiter if one is set. Since each replacement
                        // uses up one marker, the values land in marker order. For example,
                        // "VALUES (?,?)" becomes "VALUES (v1,?)" after the first value.
                        if (sE1Logger.isApp()) {
                            if (bIsJdbcSqlValInLineOn) {
                                // Determine if any ? exists in the sql
                                int startIndex = sql.indexOf("?");
                                if (startIndex != -1) {
                                    // The statement was already prepared from an earlier copy of
                                    // the text, so rewriting the buffer changes only what gets
                                    // logged.
                                    String sqlValInLine = temp.toString(sJdbcSqlValQuoteChar);
                                    sql.deleteCharAt(startIndex);
                                    sql.insert(startIndex, sqlValInLine);
                                    if (sJdbcSqlValDeLimiter != null) {
                                        sql.insert(startIndex + sqlValInLine.length(), sJdbcSqlValDeLimiter);
                                    }
                                }
                            } else {
                                // Parameter numbers in the log start at 1, matching the JDBC
                                // marker positions.
                                fieldIndex = index + 1;
                                StringBuffer tmp = new StringBuffer(50);
                                tmp.append(" Param");
                                tmp.append(fieldIndex);
                                tmp.append(" : ");
                                tmp.append(temp);
                                tmp.append(",");
                                sE1Logger.app(23, tmp.toString(), null, null, null);
                            }
                        } //
                        // JDBC parameter indexes start at 1, so column index 0 binds marker 1.
                        parameterIndex = index + 1;
                        // The single-value form of bindObject also receives the temporary-LOB
                        // flag, so the BLOB or CLOB created above can be bound as it is.
                        SQLBind.bindObject(parameterIndex,
                                           value,
                                           type,
                                           statement,
					   mIsCandidateForTemporaryLob,
					   mIsCandidateForFixedCharBinding,
					   mIsCandidateForClobStringBinding,
					   mIsUnicode,
                                           mDataSource);
                    } // for
                    // Logs the row's fully substituted SQL once, after all its values have been
                    // placed.
                    if (sE1Logger.isApp() && bIsJdbcSqlValInLineOn) {
                        sE1Logger.app(23, sql.toString(), null, null, null);
                    } //
                    if (values.length == 1) {
                      // Execute the INSERT.
                      inserted = statement.executeUpdate();
                    } else {
                      statement.addBatch();
                    }
                } // for
                // For a batch, the count is the number of entries in the array that executeBatch
                // returns, one per row. The per-entry update counts are not added up.
                if (values.length > 1) {
                    int[] result = statement.executeBatch();
                    inserted = result.length;
                }

                if (sE1Logger.isApp()) {
                    StringBuffer tmp = new StringBuffer((4 * 50));
                    tmp.append("Inserted ");
                    tmp.append((int) inserted);
                    tmp.append(" records into table ");
                    tmp.append(table.getName());
                    sE1Logger.app(23, tmp.toString(), null, null, null);
                }
            } catch (SQLException se) {

                StringBuffer err = new StringBuffer((4 * 50));
                err.append("SQLException occured in the SQLPhysicalConnection.insert()");
                err.append(":");
                err.append(" | Vendor code = ");
                err.append(se.getErrorCode());
                err.append(", SQL state = ");
                err.append(se.getSQLState());
                err.append(" | Table or View Name = ");
                err.append(table.getName());
                err.append(" | Data Source = ");
                err.append(mDataSource.getName());
                sE1Logger.severe(23, err.toString(), null, null, se);

                // As in delete, an error counts as a lost connection only under auto-commit.
                try {
                    if (mConnection.getAutoCommit() && SQLLostConnectMessage.isLostConnectException(se)) {
                        close();
                        throw new JDBLostConnectionException(se);
                    }
                } catch (SQLException sqle) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
                }

                // The journalling check comes before the duplicate key and foreign key mapping, so
                // on a journalled source an AS400_JOURNAL_ERROR is reported as
                // SQLJournalException.
                if (checkAndActivateJournalling(table.getName(), se, mDataSource)) {
                    // If journalling has been activated, throw an SQLJournalException
                    throw new SQLJournalException(table.getName(),
                                               mDataSource.getPhysicalDatabase());
                }
                // A failed multi-row batch on Oracle is rolled back. Then implicit statement
                // caching is turned off on the unwrapped OracleConnection and auto-commit is
                // turned back on, before DUPLICATE_KEY_ERROR is raised. Single-row inserts and
                // other databases go straight to the throw.
                if (mDatabaseSupport.isDuplicateKeyVendorCode(se.getErrorCode())) {
                    // On Oracle, roll back the failed batch and restore auto-commit
                    if ((mDataSource.getDatabaseType().isOracle() ||
                                  mDataSource.getDatabaseType().isE1Oracle())
                            && values.length > 1) {
                        try {
                            mConnection.rollback();
                            Connection conn = null;
                            conn = ConnectionDecorator.unwindDelegates(mConnection);
                            if (conn instanceof OracleConnection) {
                                // Disable the Oracle JDBC Implicit Cache mechanism
                                ((OracleConnection)conn).setImplicitCachingEnabled(false);
                            }
                            //
                            if (!mConnection.getAutoCommit()) {
                                mConnection.setAutoCommit(true);
                            }
                        } catch (SQLException sqle) {
                            // If this cleanup fails, the exception carries the cleanup error as
                            // its cause and the original insert error's message.
                            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, se.getMessage());
                        }
                    }
                    throw new JDBException(JDBErrorCode.DUPLICATE_KEY_ERROR, se, table.getName());
                } else if (mDatabaseSupport.isForeignKeyVendorCode(se.getErrorCode())) {
                    throw new JDBException(JDBErrorCode.FOREIGN_KEY_ERROR, se, table.getName());
                } else {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
                }
            } catch (Exception e) {
                // Catches non-SQL failures from the try body, such as a failed cast of a LOB value
                // or an exception raised while binding, and wraps them. Exceptions thrown inside
                // the SQLException handler above are not caught again here.
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
            } finally {
                // The statement is closed first, then each temporary CLOB and BLOB created during
                // binding is freed.
                try {
                    if (statement != null) {
                        statement.close();
                        statement = null;
                    }
                    // Free the temporary LOBs if any
                    for (Iterator iterator = clobList.iterator(); iterator.hasNext();) {
                        CLOB.freeTemporary((CLOB)iterator.next());
                    } // for
                    // Free the temporary LOBs if any
                    for (Iterator iterator = blobList.iterator(); iterator.hasNext();) {
                        BLOB.freeTemporary((BLOB)iterator.next());
                    } // for
                } catch (SQLException sqle) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
                }
            }

            /*
             * Finish up.
             */
            return inserted;
        } else {
            /*
             * Handle the insert from a subquery. Any assigned values are added
             * to the column list and selected as literals.
             */
            JDBField[] fields = params.getFields();
            // Example: fields A and B plus an assigned C = 5 give "INSERT INTO t(A,B,C) SELECT
            // x,y, ? FROM ...", with 5 bound to the marker. createSelectSQLString places the
            // literals after the select fields, so they line up with the extra columns.
            sql.append('(');
            for (int i = 0; i < fields.length; i++) {
                sql.append(fields[i]);
                if (i < fields.length - 1) {
                    sql.append(',');
                }
            }

            // Only the first field map is used on this path. Its values become literals selected
            // by the subquery.
            JDBFieldMap[] values2 = params.getFieldAssignment();
            List literalValues = new LinkedList();
            if (values2 != null) {
                if (values2.length != 0) {
                    JDBFieldMap mapping = values2[0];
                    JDBFieldMetaData meta = values2[0].getFieldMetaData();
                    for (int valueIndex = 0;
                            valueIndex < meta.getFieldCount();
                            valueIndex++) {
                        // Each assigned field is preceded by a comma because it follows the
                        // columns from getFields().
                        if (valueIndex <= meta.getFieldCount() - 1) {
                            sql.append(',');
                        }
                        sql.append(meta.getField(valueIndex));
                        literalValues.add(mapping.getValue(valueIndex));
                    }
                }
            }
            sql.append(")");
            List params2Bind = new LinkedList();
            // Only the subquery's first table is resolved. Its data source must be compatible with
            // this connection's source, otherwise the insert is refused before any SQL runs.
            JDBDatabaseObject[] tables = subquery.getDatabaseObjects();
            DatabaseDataSource[] dataSource = new DatabaseDataSource[1];
            dataSource[0] = resolveDataSource(tables[0]);
            if (!isValidCrossDSJoin(dataSource[0], mDataSource))
            {
                throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
            }
            // The literal values go into params2Bind before any WHERE values of the subquery. This
            // matches the order of their markers, because the select list is written before the
            // WHERE clause.
            createSelectSQLString(subquery,
                                  sql,
                                  params2Bind,
                                  literalValues,
                                  dataSource);

            if (mOperationLog != null) mOperationLog.log(mDataSource, sql.toString());

            /*
             * Process an SQL table insert.
             */

            long inserted = 0;
            try {

                // Log the SQL insert
                if (sE1Logger.isDebug()) {
                    StringBuffer tmp = new StringBuffer((4 * 50));
                    tmp.append(mDatabaseSupport);
                    tmp.append(" ConnectionHandle ");
                    tmp.append(mConnection);
                    if (mConnection.getAutoCommit()) {
                        tmp.append("  Auto");
                    } else {
                        tmp.append("  Manual");
                    }
                    tmp.append("   datasource : ");
                    tmp.append(mDataSource);
                    sE1Logger.debug(23, tmp.toString(), null, null, null);
                }
                statement = mConnection.prepareStatement(sql.toString());
                SQLBind.bindObject(sql,
                                   params2Bind,
                                   statement,
                                   mIsCandidateForFixedCharBinding,
				   mIsCandidateForClobStringBinding,
				   mIsUnicode,
                                   mDataSource);
                // The number of rows affected is whatever the INSERT ... SELECT produced.
                inserted = statement.executeUpdate();
                if (sE1Logger.isApp()) {
                    StringBuffer tmp = new StringBuffer((4 * 50));
                    tmp.append("Inserted ");
                    tmp.append((int) inserted);
                    tmp.append(" records into table ");
                    tmp.append(table.getName());
                    sE1Logger.app(23, tmp.toString(), null, null, null);
                }
            } catch (SQLException se) {
                StringBuffer err = new StringBuffer((4 * 50));
                err.append("SQLException occured in the SQLPhysicalConnection.insert()");
                err.append(":");
                err.append(" | Vendor code = ");
                err.append(se.getErrorCode());
                err.append(", SQL state = ");
                err.append(se.getSQLState());
                err.append(" | Table or View Name = ");
                err.append(table.getName());
                err.append(" | Data Source = ");
                err.append(mDataSource.getName());
                sE1Logger.severe(23, err.toString(), null, null, se);

                try {
                    if (mConnection.getAutoCommit() && SQLLostConnectMessage.isLostConnectException(se)) {
                        close();
                        throw new JDBLostConnectionException(se);
                    }
                } catch (SQLException sqle) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
                }
                if (checkAndActivateJournalling(table.getName(), se, mDataSource)) {
                    // If journalling has been activated, throw an SQLJournalException
                    throw new SQLJournalException(table.getName(),
                                               mDataSource.getPhysicalDatabase());
                }
                // The subquery path has no Oracle batch rollback, because it runs as one
                // statement.
                if (mDatabaseSupport.isDuplicateKeyVendorCode(se.getErrorCode())) {
                    throw new JDBException(JDBErrorCode.DUPLICATE_KEY_ERROR, se, table.getName());
                } else if (mDatabaseSupport.isForeignKeyVendorCode(se.getErrorCode())) {
                    throw new JDBException(JDBErrorCode.FOREIGN_KEY_ERROR, se, table.getName());
                } else {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
                }
            } finally {
                try {
                    if (statement != null) {
                        statement.close();
                    }
                } catch (SQLException sqle) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
                }
            }
            /*
             * Finish up.
             */
            return inserted;

        }
    }

    /*
     * A physical implementation of the select method on a physical access.
     *
     */
    public JDBResultSet select(JDBSelectParameters params)
            throws JDBException, JDBLostConnectionException {

        // Prepare the StringBuffer which will give us the query text.
        StringBuffer query = new StringBuffer((4 * 50) +
                                              (8 * 8));
        // Here we will accumulate the parameters of the SELECT statement
        List params2Bind = new LinkedList();
        // Only tables[0]'s name goes to SQLResultSet, even for a join.
        JDBDatabaseObject[] tables = params.getDatabaseObjects();
        DatabaseDataSource dataSource[] = new DatabaseDataSource[1];
        dataSource[0] = mDataSource;
        // connSetManual records that this call turned auto-commit off. The error path uses it to
        // roll back and restore auto-commit, and SQLResultSet receives it as well.
        boolean connSetManual = false ;
        boolean connAutoCommit = false ;

        /*
         * Create the SQL SELECT statement.
         */
        dataSource = createSelectSQLString(params,
                                           query,
                                           params2Bind,
					   null,
                                           dataSource);

        /*
         * Process an SQL query.
         */
        try {

            // Driver metadata decides which result set type and concurrency can be requested.
            DatabaseMetaData metaData = mConnection.getMetaData();
            boolean updatable = mResultSetUpdatable.getBoolean();
            boolean scrollable = mResultSetScrollable.getBoolean();
            // Set the most restrictive result set options detected via the
            // JDBConnectionProperty
            int concurrency = ResultSet.CONCUR_READ_ONLY;
            // The defaults are the most restrictive options, forward-only and read-only. They are
            // loosened only where the properties ask for more and the driver or the database
            // support allows it.
            int type = ResultSet.TYPE_FORWARD_ONLY;
            connAutoCommit = mConnection.getAutoCommit();
            // For a scrollable updatable request, the choices are tried in this order:
            // scroll-insensitive updatable, then scroll-sensitive updatable, then forward-only
            // updatable. A branch is also accepted when the database support declares updatable
            // result sets and the driver supports scroll-insensitive cursors.
            if (scrollable) {
                if (updatable) {
                    if (metaData.supportsResultSetConcurrency(ResultSet.TYPE_SCROLL_INSENSITIVE,
                            ResultSet.CONCUR_UPDATABLE) ||
                            (mDatabaseSupport.isUpdateableResultSetSupported() &&
                             metaData.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE))) {
                        concurrency = ResultSet.CONCUR_UPDATABLE;
                        type = ResultSet.TYPE_SCROLL_INSENSITIVE;

                    } else if (metaData.supportsResultSetConcurrency(
                                       ResultSet.TYPE_SCROLL_SENSITIVE,
                                       ResultSet.CONCUR_UPDATABLE) ||
                               (mDatabaseSupport.isUpdateableResultSetSupported() &&
                                metaData.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE))) {
                        concurrency = ResultSet.CONCUR_UPDATABLE;
                        type = ResultSet.TYPE_SCROLL_SENSITIVE;
                    } else if (metaData.supportsResultSetConcurrency(
                                       ResultSet.TYPE_FORWARD_ONLY,
                                       ResultSet.CONCUR_UPDATABLE) ||
                               mDatabaseSupport.isUpdateableResultSetSupported()) {
                        concurrency = ResultSet.CONCUR_UPDATABLE;
                    }
                } // if
                else {
                    // A scrollable read-only request prefers insensitive over sensitive. If
                    // neither is supported, the type stays forward-only.
                    if (metaData.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE)) {
                      type = ResultSet.TYPE_SCROLL_INSENSITIVE;
                    } else if (metaData.supportsResultSetType(ResultSet.TYPE_SCROLL_SENSITIVE)) {
                      type = ResultSet.TYPE_SCROLL_SENSITIVE;
                    }
                } // else
            } // if
            else {
                // For a forward-only updatable request, only the concurrency can change.
                if (updatable) {
                    if (metaData.supportsResultSetConcurrency(type,
                            ResultSet.CONCUR_UPDATABLE) ||
                            mDatabaseSupport.isUpdateableResultSetSupported()) {
                        concurrency = ResultSet.CONCUR_UPDATABLE;
                    }
                }
            }

            // The type returned by the driver for unrecognized JDBC
            // 2.0 Valued type constants
            // is not trusted in the context of this method.  So by
            // using the flag, always treated the type as not Scrollble if
            // the Datasource is not recognized to be Scrollble

            if (!mDatabaseSupport.isScrollableResultSetSupported()) {
                // This overrides any scrollable type picked above. Example: a scrollable request
                // on a source whose support denies scrolling ends up forward-only here and is
                // wrapped in JDBCachedScrollableResultSet below.
                type = ResultSet.TYPE_FORWARD_ONLY;
            }

            // Updatable selects that need the ROWID run under manual commit
            if ((updatable && mDatabaseSupport.isRowidNeeded() && connAutoCommit)) {

                // Updatable selects that need ROWID run under manual commit. The local flags are
                // updated so that the error path and SQLResultSet know this call made the switch.
                mConnection.setAutoCommit(false);
                connAutoCommit = false ;
                connSetManual = true ;

                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(23, " Activating manual commit on Oracle connection for a Select FOR Update. ", null, null, null);
                }
            }

            if (mOperationLog != null) mOperationLog.log(mDataSource, DUMMY_TRANSACTION_SELECT);

            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer((4 * 50));
                tmp.append(mDatabaseSupport);
                tmp.append(" ConnectionHandle ");
                tmp.append(mConnection);
                if (mConnection.getAutoCommit()) {
                    tmp.append("  Auto");
                } else {
                    tmp.append("  Manual");
                }
                for (int index = 0; index < dataSource.length; index++)
                {
                    tmp.append("  datasource [" + index + "] : ");
                    tmp.append(dataSource[index]);
                } /* for */
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
            // The statement is not closed in this method. It is passed to SQLResultSet together
            // with its ResultSet.
            PreparedStatement statement = mConnection.prepareStatement(
                                                  query.toString(), type, concurrency);

            ResultSet results = null;
            SQLBind.bindObject(query,
                               params2Bind,
                               statement,
			       mIsCandidateForFixedCharBinding,
			    mIsCandidateForClobStringBinding,
			    mIsUnicode,
                               mDataSource);
            // Same read-only timeout handling as in count: the connection is marked for
            // deactivation in close(), and the exception is rethrown.
            if (mJDBCReadOnly.getBoolean()) {
            	try {
            		results = ((JDBPreparedStatement)statement).executeJDBCReadOnlyQuery();
            	} catch (JDBException e) {
            		if(e.getErrorCode() == JDBErrorCode.QUERY_TIMED_OUT) {
            			// Connection must be closed, since it is now with java query runner
            			mIsConnectionTimedOut = true;
            		}
            		throw e;
            	}
            } else if ((mDataSource.getDatabaseType().isSQLServer() || mDataSource.getDatabaseType().isMSDE() ||
                    mDataSource.getDatabaseType().isSSE()) && !params.getSQLNoLockOption()) {
            	// MSSQL query, retried with the no lock option on timeout
		try {
            		// Same MS SQL timeout handling as in count: the no-lock option is set and
            		// select runs again, this time with WITH (NOLOCK) in the SQL.
            		results = ((JDBPreparedStatement)statement).executeMSSQLQuery();
		} catch (JDBException e) {
            		if(e.getErrorCode() == JDBErrorCode.MS_SQL_QUERY_TIMEOUT) {
                        	params.setSQLNoLockOption(true);
                        	if (sE1Logger.isDebug()) {
                            		StringBuffer tmp = new StringBuffer(100);
                            		tmp.append("MS SQL query timed out. Retrying query with NOLOCK option..");
                            		sE1Logger.debug(23, tmp.toString(), null, null, null);
                        	}
                        	return select(params);
                	}
            		throw e;
                }
		} else {
                results = statement.executeQuery();
            }
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer((4 * 25));
                tmp.append(" Result Set created : Type = ");
                tmp.append(type);
                tmp.append(" Concurrency = ");
                tmp.append(concurrency);
                sE1Logger.debug(23,tmp.toString(), null, null, null);
            }

            // Wraps the driver result with the settings that SQLResultSet needs for updates,
            // including whether this call switched to manual commit.
            SQLResultSet resultSet = new SQLResultSet(results,
                                                      statement,
                                                      mDataSource,
                                                      tables[0].getName(),
                                                      mDatabaseSupport,
                                                      connSetManual,
                                                      updatable);
            /*
             * If a scrollable result set was requested via the connection
             * property, but is not supported by the driver, cover the deficiency.
             */
            if ((type == ResultSet.TYPE_FORWARD_ONLY) && scrollable) {
                // Gives the caller scrolling even though the driver cursor is forward-only, by
                // wrapping it in the cached scrollable result set.
                return new JDBCachedScrollableResultSet(resultSet);
            }

            return resultSet;
        } catch (SQLException se) {

            try {
                // Any failure while building this log text is itself reported as
                // SQL_EXCEPTION_OCCURRED, in place of the original error.
                StringBuffer err = new StringBuffer((4 * 100));
                err.append("SQLException occured in the SQLPhysicalConnection.select()");
                err.append(":");

                if(connAutoCommit){
                    err.append("Auto");
                    err.append(":");
                }
                else{
                    err.append("Manual");
                    err.append(":");
                }
                for (int tableIndex = 0; tableIndex < tables.length; tableIndex++)
                {
                    err.append(" | Table or View Name = ");
                    err.append(tables[tableIndex].getName());
                    err.append(" - Data Source["+tableIndex+"] = ");
                    err.append(dataSource[tableIndex].getName());
                }
                sE1Logger.severe(23, err.toString(), null, null, se);
            } catch(Exception ex) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, ex, ex.getMessage());
            }

            // If this call turned off auto-commit, the work is rolled back and auto-commit is
            // restored. That restored mode then allows the lost-connection check below.
            try {
                if (connSetManual) {
                    mConnection.rollback();
                    mConnection.setAutoCommit(true);
                    connAutoCommit= true;
                }
            } catch (SQLException ex) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, ex, ex.getMessage());
            }

            // Lost-connection handling happens only under auto-commit, including auto-commit that
            // was just restored above.
            if(connAutoCommit && SQLLostConnectMessage.isLostConnectException(se)) {
                close();
                throw new JDBLostConnectionException(se);
            } else {

                /*
                 * Check if journalling needs to be activated
                 */
                for (int tableIndex = 0; tableIndex < tables.length; tableIndex++) {
                    // The journalling result is not used here: select raises the same
                    // SQL_EXCEPTION_OCCURRED whether or not journalling started.
                    checkAndActivateJournalling(tables[tableIndex].getName(), se , dataSource[tableIndex]);
                }

                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
            }

        } // catch
    }

    /*
     * Sets the operation log; auto-commit is on only while no log is set.
     */
    public void setOperationLog(JDBOperationLog op)
            throws JDBException {

        // The log is replaced before the commit mode is changed.
        mOperationLog = op;
        
        // Setting no log means auto-commit on. Setting a log means auto-commit off, so that logged
        // operations can be committed or rolled back together.
        boolean afOperationLog = mOperationLog == null;
        boolean requestedCommit = afOperationLog;

        // We do not want to violate E1 settings with respect
        // to commit/rollback during a transaction.

        try {
 
            // Auto-commit is changed only when it differs from the requested mode.
            if (requestedCommit != mConnection.getAutoCommit()) {
                mConnection.setAutoCommit(requestedCommit);
            }

    /*
     * Transactions run with at least READ COMMITTED isolation.
     */
            if ((!afOperationLog) && (
                        (mConnection.getTransactionIsolation() == 0) ||
                        (mConnection.getTransactionIsolation() == 1)) &&
                    (mConnection.getTransactionIsolation() != 2)) {
                    // The checks compare against the JDBC isolation constants 0 (NONE), 1
                    // (READ_UNCOMMITTED) and 2 (READ_COMMITTED). Example: isolation 1 is raised to
                    // READ_COMMITTED, while SERIALIZABLE (8) is left as it is.
                    mConnection.setTransactionIsolation(
                            Connection.TRANSACTION_READ_COMMITTED);
            }
        } catch(SQLException sqle) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
    }

    }
    
    /**
     * Adds this connection to the trace chain. toString gives its data source name.
     */
    public void trace(Chain messages) {
        messages.add(this);
    }
    
    /*
     * A physical implementation of the update method on a physical access.
     *
     */
    public long update(JDBUpdateParameters params)
            throws JDBException, SQLJournalException {
        long result = 0L;

        // Recover parameters.
        JDBTable table = (JDBTable) params.getDatabaseObject();
        // A field assignment is required: its metadata is read directly below, and it supplies the
        // SET columns.
        JDBFieldMap replaceValues = params.getFieldAssignment();
        JDBMathFieldAssignment[] mathFieldAssignment = params.getMathFieldAssignmentForSetClause();
        JDBFieldMetaData meta = replaceValues.getFieldMetaData();
        int fieldCount = meta.getFieldCount();
        JDBSelection selection = params.getSelection();  // May be unconstrained update (no where clause).

        /*
         * Format the SQL.
         */
        StringBuffer sql = new StringBuffer((4 * 50) +
                                            (8 * 8));
        // Example: fields A and B give "UPDATE " plus prefix and table, then " SET A= ?,B= ?".
        // Each math expression is appended after a comma, followed by an optional " WHERE (...)".
        sql.append("UPDATE ");
        sql.append(mDataSource.getDatabasePrefix());
        sql.append(getADTJDBTableName(table.getName(),params));
        List params2Bind = new LinkedList();
        sql.append(" SET ");
        for (int index = 0; index < fieldCount; index++) {
            sql.append(meta.getField(index));
            sql.append("= ");

            SQLObject temp = (SQLObject) replaceValues.getValue(index);
            // SET values go into params2Bind before any WHERE values, which matches marker order.
            params2Bind.add(temp);
            sql.append("?");
            if (index < fieldCount - 1) {
                sql.append(',');
            }
        } // for
        // Math assignments are written as complete expressions and add no markers.
        if( mathFieldAssignment != null ) {
            for( int index = 0; index < mathFieldAssignment.length; index++ ) {
                if (index <= mathFieldAssignment.length - 1) {
                    sql.append(',');
                }
                sql.append(mathFieldAssignment[index].getFinalExpression());
            } // for
        }/*if */
        // A null selection updates every row of the table.
        if (selection != null) {
            sql.append(" WHERE ");
            sql.append('(');
            renderSelection(sql,
                            params2Bind,
                            selection);
            sql.append(')');
        }

        if (mOperationLog != null) mOperationLog.log(mDataSource, sql.toString());

        /*
         * Process an SQL Table update.
         */
        PreparedStatement statement = null;
        List blobList = new LinkedList();
        List clobList = new LinkedList();
	CLOB clob = null;
        try {

            /*
             * Do the database thing.
             */
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer((4 * 50));
                tmp.append(mDatabaseSupport);
                tmp.append(" ConnectionHandle ");
                tmp.append(mConnection);
                if (mConnection.getAutoCommit()) {
                    tmp.append("  Auto");
                } else {
                    tmp.append("  Manual");
                }
                tmp.append("   datasource : ");
                tmp.append(mDataSource);
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
            statement = mConnection.prepareStatement(sql.toString());
            if (sE1Logger.isApp() && !bIsJdbcSqlValInLineOn) {
                sE1Logger.app(23, sql.toString(), null, null, null);
                sE1Logger.app(23, " SQL statement parameter marker values are : ", null, null, null);
            } //
            // counter numbers the logged parameters and parameterIndex the JDBC markers. Both
            // start at 1 and advance together.
            int counter  = 1;
            int parameterIndex = 0;
            SQLObject temp = null;

            // Update binds the values one by one instead of using the list form of SQLBind. This
            // lets BLOB and CLOB values, in the SET list or in the WHERE clause, be turned into
            // temporary LOBs first.
            for (Iterator iterator = params2Bind.iterator(); iterator.hasNext();) {
                temp = (SQLObject)iterator.next();
                Object value = temp.getValue();
                int type = temp.getJDBCType();
                // Same temporary BLOB handling as in insert, on the unwrapped Oracle connection.
                if (type == Types.BLOB && mIsCandidateForTemporaryLob) {
                    // Create a new temporary BLOB for this DS
                    BLOB tempBLOB = BLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection), true, oracle.sql.BLOB.DURATION_SESSION);
                    // Put the values in the new BLOB
                    tempBLOB.putBytes(1L, (byte[]) value);
                    // Add this BLOB to the BLOB list
                    blobList.add(tempBLOB);
                    // The original value will point to tempBLOB
                    value = (Object) tempBLOB;
                } // if
                // Same temporary CLOB handling as in insert, with the Unicode overload chosen by
                // mIsUnicode.
                if (type == Types.CLOB && mIsCandidateForTemporaryLob) {
		if (mIsUnicode)   {
		    clob = CLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection), true, oracle.sql.BLOB.DURATION_SESSION, (short)2);
		}
		else {
		    clob = CLOB.createTemporary(ConnectionDecorator.unwindDelegates(mConnection), true, oracle.sql.BLOB.DURATION_SESSION);
		}
                    // Put the values in the new CLOB
               	    clob.putString(1L, (String) value);
                    // Add this CLOB to the CLOB list
                    clobList.add(clob);
                    // The original value will point to the CLOB
                    value = (Object) clob;
                } // if
                // Same in-line log rewriting as in insert. Each value replaces the first remaining
                // '?' in the logged text.
                if (sE1Logger.isApp()) {
                  if (bIsJdbcSqlValInLineOn) {
                    // Determine if any ? exists in the sql
                    int startIndex = sql.indexOf("?");
                    if (startIndex != -1) {
                        String sqlValInLine = temp.toString(sJdbcSqlValQuoteChar);
                        sql.deleteCharAt(startIndex);
                        sql.insert(startIndex, sqlValInLine);
                        if (sJdbcSqlValDeLimiter != null) {
                            sql.insert(startIndex + sqlValInLine.length(), sJdbcSqlValDeLimiter);
                        }
                    }
                  } else {
                    StringBuffer tmp = new StringBuffer(50);
                    tmp.append(" Param");
                    tmp.append(counter);
                    tmp.append(" : ");
                    tmp.append(temp);
                    tmp.append(",");
                    sE1Logger.app(23, tmp.toString(), null, null, null);
                  }
                } //
                // Incremented before binding, so the first value goes to marker 1.
                parameterIndex++;
                SQLBind.bindObject(parameterIndex,
                                   value,
                                   type,
                                   statement,
			           mIsCandidateForTemporaryLob,
				   mIsCandidateForFixedCharBinding,
				   mIsCandidateForClobStringBinding,
			mIsUnicode,
                                   mDataSource);
                counter++;

            }
            if (sE1Logger.isApp() && bIsJdbcSqlValInLineOn) {
                sE1Logger.app(23, sql.toString(), null, null, null);
            } //
            /*
             * Execute the update operation
             */
            result = statement.executeUpdate();

            if (sE1Logger.isApp()) {
                StringBuffer tmp = new StringBuffer((4 * 50));
                tmp.append("Updated ");
                tmp.append((int) result);
                tmp.append(" records in ");
                tmp.append("table ");
                tmp.append(table.getName());
                sE1Logger.app(23, tmp.toString(), null, null, null);
            }
        } catch (SQLException se) {

            StringBuffer err = new StringBuffer((4 * 50));
            err.append("SQLException occured in the SQLPhysicalConnection.Update()");
            err.append(":");
            err.append(" | Vendor code = ");
            err.append(se.getErrorCode());
            err.append(", SQL state = ");
            err.append(se.getSQLState());
            err.append(" | Table or View Name = ");
            err.append(table.getName());
            err.append("  Data Source = ");
            err.append(mDataSource.getName());
            sE1Logger.severe(23, err.toString(), null, null, se);

            // As in delete and insert, an error is treated as a lost connection only under
            // auto-commit.
            try {
                if (mConnection.getAutoCommit() && SQLLostConnectMessage.isLostConnectException(se)) {
                    close();
                    throw new JDBLostConnectionException(se);
                }
            } catch (SQLException sqle) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
            }

            // Checked before the UDB row-not-found case and the key violation mapping.
            if (checkAndActivateJournalling(table.getName(), se, mDataSource)) {
                // If journalling has been activated, throw an SQLJournalException
                throw new SQLJournalException(table.getName(),
                                           mDataSource.getPhysicalDatabase());
            }

            /*
             * This is to handle the UDB database, where no exception was thrown when a row was not found
             * for an update or delete operation. But a vendor specific code 100 was returned
             */
            if (mDatabaseSupport.isNoRecordUpdatedOrDeletedErrorObtained() &&
                se.getErrorCode() == UDB_ROW_NOT_FOUND_FOR_UPDATE_OR_DELETE_ERROR /*100*/) {
                // In update the UDB code 100 check comes before duplicate key and foreign key
                // mapping. A match returns 0 rows updated without an error.
                result = NO_ROWS_TO_UPDATE_OR_DELETE;
            } else if (mDatabaseSupport.isDuplicateKeyVendorCode(se.getErrorCode())) {
                throw new JDBException(JDBErrorCode.DUPLICATE_KEY_ERROR, table.getName());
            }
            else if (mDatabaseSupport.isForeignKeyVendorCode(se.getErrorCode())) {
                throw new JDBException(JDBErrorCode.FOREIGN_KEY_ERROR, table.getName());
                } else {
                  throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
        }

        } catch (Exception e) {
            // Wraps non-SQL failures from the try body, such as a failed cast of a LOB value.
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
        } finally {
            // Closes the statement and then frees every temporary CLOB and BLOB created while
            // binding.
            try {
                if (statement != null) {
                    statement.close();
                    statement = null;
                }
                // Free the temporary LOBs if any
                for (Iterator iterator = clobList.iterator(); iterator.hasNext();) {
                    CLOB.freeTemporary((CLOB)iterator.next());
                } // for

                for (Iterator iterator = blobList.iterator(); iterator.hasNext();) {
                    BLOB.freeTemporary((BLOB)iterator.next());
                } // for

            } catch (SQLException sqle) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
            }
        }

        /*
         * Finish up.
         */
        return result;
    }

    public JDBIndexMap getIndexInfo(JDBDatabaseObject table)
                          throws JDBException, JDBLostConnectionException {
      // Defaults to exact statistics by passing false for approximate.
      return getIndexInfo(table, false);
    }

    public JDBIndexMap getIndexInfo(JDBDatabaseObject table, boolean isApproximate)
                          throws JDBException, JDBLostConnectionException {
        ResultSet results = null;
        JDBTable jdbtable = (JDBTable)table;
        // Only SQL Server passes the physical database as the metadata catalog. Other databases
        // pass null.
        String dbName = mDataSource.getPhysicalDatabase();
        JDBIndexMap indexMap;
        if (!mDataSource.getDatabaseType().isSQLServer()) {
          dbName = null;
        }
        // The schema is the physical database for AS400 and E1 Oracle, and the owner for the other
        // types. Oracle and E1 Oracle names are upper-cased; for example, an owner "abc" is looked
        // up as "ABC".
        String ownerName = mDataSource.getPhysicalDatabase();
        if (!mDataSource.getDatabaseType().isAS400()) {
          if (mDataSource.getDatabaseType().isE1Oracle()) {
            ownerName = mDataSource.getPhysicalDatabase();
          } else {
            ownerName = mDataSource.getOwner();
          }
          // Data source owner names are generally upper case
          if (mDataSource.getDatabaseType().isOracle() ||
              mDataSource.getDatabaseType().isE1Oracle()) {
            ownerName = ownerName.toUpperCase();
          }
        }
        try {
          // Passing false for unique asks for every index, not only unique ones.
          results = mConnection.getMetaData().getIndexInfo(dbName,
                                       ownerName,
                                       jdbtable.getName(),
                                       false,
                                       isApproximate);
          String indexName = null;
          JDBIndexInfo indexInfo = null;
          JDBSortDirection direction;
          String columnOrderString;
          indexMap = new JDBIndexMap();
          while (results.next()) {  // for rows in resultSet
            indexName = results.getString("INDEX_NAME");
            if (indexName == null)
              continue;  // skip stray table stats record
            // Any value other than "A", compared without case, counts as descending.
            columnOrderString = results.getString("ASC_OR_DESC");
            if (columnOrderString != null &&
                !columnOrderString.equalsIgnoreCase("A"))
              // null is treated as ascending
              direction = JDBSortDirection.DESCENDING;
            else
              direction = JDBSortDirection.ASCENDING;
            JDBSortField field = new JDBSortField(results.getString("COLUMN_NAME"), direction);
            // Metadata rows come one column at a time, so they are grouped by index name. The
            // first row of an index creates its entry, and later rows add their column with its
            // ordinal position.
            indexInfo = indexMap.getIndexInfo(indexName);
            if (indexInfo == null) {  // first column of each index
              // The index is unique when the NON_UNIQUE column is false.
              indexMap.add(new JDBIndexInfo(indexName, !results.getBoolean("NON_UNIQUE"),
                              results.getShort("TYPE"), results.getShort("ORDINAL_POSITION"),
                              field));
            } else {  //next column of an existing index
              indexInfo.addColumnInfo(results.getShort("ORDINAL_POSITION"), field);
            }

          } /* for rows in resultSet */
        }
        catch (SQLException se) {
          if(SQLLostConnectMessage.isLostConnectException(se)) {
            close();
            throw new JDBLostConnectionException(se);
          } else {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
          }
        }
        finally {
          try {
            if (results != null) {
              results.close();
            }
          } catch (SQLException sqle) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
          }
        }
        return indexMap;
      }


      public boolean doesTableExist(JDBDatabaseObject table) throws JDBException {
        // Tries TABLE first, and VIEW only if no table matched, so a view can need two metadata
        // queries.
        return (doesObjectExist(table, "TABLE") || doesObjectExist(table, "VIEW"));
      }

      private boolean doesObjectExist(JDBDatabaseObject table, String objectType)
              throws JDBException {
        // The catalog is used only for SQL Server, as in getIndexInfo.
        boolean tableExists = false;
        ResultSet results = null;
        DatabaseType dbType = mDataSource.getDatabaseType();
        String dbName = mDataSource.getPhysicalDatabase();
        if (!dbType.isSQLServer()) {
          dbName = null;
        }
        // The schema is the physical database for AS400 and E1 Oracle, and the owner otherwise.
        String ownerName = mDataSource.getPhysicalDatabase();
        if (!dbType.isAS400()) {
          ownerName = mDataSource.getOwner();
        }

        if (dbType.isE1Oracle()) {
          ownerName = mDataSource.getPhysicalDatabase();
        }

        // Data source owner names are generally upper case
        if (dbType.isOracle() || dbType.isE1Oracle() || dbType.isUDB()) {
          // Unlike getIndexInfo, this also upper-cases the owner for UDB.
          ownerName = ownerName.toUpperCase();
        }

        JDBTable jdbTable = (JDBTable) table;
        try {
          // The table name is passed as a metadata pattern, where '_' and '%' act as wildcards.
          // That is why each returned row is checked again below for an exact name match, ignoring
          // case.
          results = mConnection.getMetaData().getTables(dbName,
                  ownerName,
                  jdbTable.getName(),
                  null);
          String tableName;
          String tableType;
          while (results.next()) { // for rows in resultSet
            tableName = results.getString("TABLE_NAME");
            tableType = results.getString("TABLE_TYPE");
            // A row counts only if both its name and its type match. The loop stops at the first
            // such row.
            if (tableName.equalsIgnoreCase(jdbTable.getName())) {  //
              if (tableType.equalsIgnoreCase(objectType)) {
                tableExists = true;
                break;
              }
            }
          } // for rows in resultSet
        } catch (SQLException se) {
          if(SQLLostConnectMessage.isLostConnectException(se)) {
            close();
            throw new JDBLostConnectionException(se);
          } else {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, se, se.getMessage());
          }
        }
        finally {
          try {
            if (results != null) {
              results.close();
            }
          } catch (SQLException sqle) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
          }
        }
        return tableExists;
      }

    private boolean checkAndActivateJournalling(String tableName, SQLException se , DatabaseDataSource dataSource)
                throws JDBException {

      CallableStatement stmt = null;
      Connection journalConn = null;

      try {
            // Returns false unless the database support is a journalling candidate and the
            // connection is in manual commit.
            if (!mDatabaseSupport.isCandidateForJournalling() || mConnection.getAutoCommit()) {
                return false;
            }

            // Only AS400_JOURNAL_ERROR leads to an attempt to start journalling. Any other vendor
            // code returns false.
            if (se.getErrorCode() != AS400_JOURNAL_ERROR) {
                return false;
            }

            /*
           * If you got this far you probably have an AS400 failure
           * on a table that was not journalled.
           * Determine the connection properties,
           * create the connection,
           * start journalling and
           * close the resources.
           */
            Properties props = new Properties ();
            // Connection properties for the AS400 JDBC driver used by the jdbc:as400 URL below.
            // The native driver option is added only when the connection manager reports that
            // driver.
            props.put("package cache", "true");
            props.put("data compression", "true");
            if (JDBConnectionManager.isAS400NativeJDBCDriver()) {
                props.put("driver", "native");
            }
            props.put("translate binary", "true");
            props.put("prefetch", "false");
            props.put("prompt", "false");
            props.put("naming", "sql");
            // The separate connection signs on with the same user and password as this data
            // source.
            props.put("user",mDatabaseSignon.getUser());
            props.put("password",mDatabaseSignon.getPassword());
            if (JDBConnectionManager.isAS400ExtendedDynamicOn()) {
                props.put("extended dynamic", "true");
            } else {
                props.put("extended dynamic", "false");
            }
            // The package library defaults to the data source's physical database when the
            // connection manager has none set.
            props.put("package", JDBConnectionManager.getAS400PackageName());
            if (JDBConnectionManager.getAS400PackageLibraryName() == null) {
                props.put("package library", dataSource.getPhysicalDatabase());
            } else {
                props.put("package library", JDBConnectionManager.getAS400PackageLibraryName());
            }
            // Makes OWJRNL the only library on this connection's list.
            props.put("libraries", "OWJRNL");

            StringBuffer sb = new StringBuffer(40);
            sb.append("jdbc:as400://");
            sb.append(dataSource.getServer());
            sb.append("/OWJRNL");

            // A separate connection is used, so nothing on mConnection is affected. It is closed
            // in the finally block.
            journalConn = DriverManager.getConnection(sb.toString(), props);

            // Adds OWJRNL to the library list and makes it the current library before the
            // procedure call. The boolean results of rmtCmd are not used.
            rmtCmd(journalConn, "ADDLIBLE OWJRNL");
       rmtCmd(journalConn, "CHGCURLIB OWJRNL");

            // STRJOURNAL receives the table name and the library. Parameter 3 returns a status
            // text.
            stmt = journalConn.prepareCall("{ call STRJOURNAL(?,?,?) }");
            stmt.setString(1,tableName);
            stmt.setString(2,dataSource.getPhysicalDatabase());
            // Parameter 3 is also given an empty input value before it is registered as a CHAR
            // output.
            stmt.setString(3,""); //return value
            stmt.registerOutParameter(3, Types.CHAR);

            stmt.execute();
            String returnValue = stmt.getString(3);
            // Only a status beginning with "SUCCESS" counts as started. A null or any other status
            // is logged as a warning and raised as JOURNAL_STARTED_FAILURE.
            if (returnValue == null || !(returnValue.startsWith("SUCCESS"))) {
                // Journalling could not be started. Throw an exception
                scope: {
                    StringBuffer tmp = new StringBuffer(286);
                    tmp.append("Journalling could not be started on ");
                    tmp.append(tableName);
                    tmp.append(" in AS400 library");
                    tmp.append(dataSource.getPhysicalDatabase());
                    tmp.append(" with status : ");
                    tmp.append(returnValue);

                    sE1Logger.warn(23, tmp.toString(), null, null, null);
                    throw new JDBException(JDBErrorCode.JOURNAL_STARTED_FAILURE,
                                        tableName,
                                        dataSource.getPhysicalDatabase(),
                                        returnValue);
                }
            }
            if (sE1Logger.isDebug()) {
                StringBuffer tmp = new StringBuffer(286);
                tmp.append("Journalling started on ");
                tmp.append(tableName);
                tmp.append(" in AS400 library");
                tmp.append(dataSource.getPhysicalDatabase());
                sE1Logger.debug(23, tmp.toString(), null, null, null);
            }
            // True tells the caller to raise SQLJournalException instead of the usual error
            // mapping.
            return true;
      } catch (SQLException sqle) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
      } finally {
            // Closes the procedure statement and then the journal connection, whichever of them
            // was created.
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (journalConn != null) {
                    journalConn.close();
                }
            } catch (SQLException sqle) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, sqle, sqle.getMessage());
            }
        }
    }

    /*================================================
     Helper Methods
    ================================================*/

    private void createJoinFromClause(
      JDBJoin join,
      StringBuffer queryString,
      boolean nolockOption,
      JDBDatabaseObject[] tables,
      DatabaseDataSource[] dataSource)
      throws JDBException {

      // Writes a nested JDBJoin as ANSI syntax, recursing into the inner join first and wrapping
      // each level in " (" and " ) ". Example with inner joins: J2 over J1(A,B) and C gives " ( (A
      // INNER JOIN B ON a = b )  INNER JOIN C ON c = d ) ".
      JDBTable table = join.getTable();
      JDBJoin nextJoin = join.getJoin();
      // A join that contains another join renders that inner join as its left side. Only the
      // innermost join writes its own table.
      if (nextJoin != null) {
        queryString.append(" (");
        createJoinFromClause(nextJoin,
                             queryString,
                             nolockOption,
                             tables,
                             dataSource);
      }
      else if (table != null) {
        queryString.append(" (");

        // The prefix comes from the first table in the list whose name matches, ignoring any " T"
        // alias. If no table matches, no prefix is written.
        for (int tableIndex = 0; tableIndex<tables.length; tableIndex++)
        {
          if ((tables[tableIndex] instanceof JDBTable) &&
               tableNameEquals
               (table.getName(), ((JDBTable)tables[tableIndex]).getName()))
          {
            queryString.append(dataSource[tableIndex].getDatabasePrefix());
            break;
          }
        } /* for */

        queryString.append(table);
        if (nolockOption) queryString.append(WITH_NO_LOCK);
      }
      // Join types other than these four raise JOIN_TYPE_NOT_SUPPORTED.
      JDBJoinType joinType = join.getJoinType();
      if (joinType == JDBJoinType.SIMPLE_JOIN) {
        queryString.append(" INNER JOIN ");
      }
      else if (joinType == JDBJoinType.RIGHT_OUTER_JOIN) {
        queryString.append(" RIGHT OUTER JOIN ");
      }
      else if (joinType.isLeftOuterJoin()) {
        queryString.append(" LEFT OUTER JOIN ");
      }
      else if (joinType == JDBJoinType.FULL_JOIN) {
        queryString.append(" FULL OUTER JOIN ");
      }
      else {
        throw new JDBException(JDBErrorCode.JOIN_TYPE_NOT_SUPPORTED, joinType);
      }

      for (int tableIndex = 0; tableIndex<tables.length; tableIndex++)
      {
          if ((tables[tableIndex] instanceof JDBTable) &&
            tableNameEquals
            (join.getRHSTable().getName(), ((JDBTable)tables[tableIndex]).getName()))
          {
            queryString.append(dataSource[tableIndex].getDatabasePrefix());
            break;
          }
      } /* for */

      queryString.append(join.getRHSTable());
      if (nolockOption) queryString.append(WITH_NO_LOCK);
      queryString.append(" ON ");
      // Several join selections of one join are combined with " AND " after a single " ON ".
      JDBJoinSelection[] jsel = join.getJoinSelections();
      for (int k=0; k<jsel.length; k++) {
        if (k > 0) {
          queryString.append(" AND ");
        }
        queryString.append(jsel[k].getField());
        createJoinOperatorString(jsel[k], queryString);
        queryString.append(jsel[k].getRHSField());
      }
      queryString.append(" ) ");
    } // createJoinFromClause


   /**********
    * Secondary routine for join SQL generation.
    * Generate FROM clause for live joins (relevant sub-set of SELECT), in cases wherein
    * ANSI-standard joins are supported (polymorphic flag of SQLDatabaseSupport).
    **********/
    private void createJoinFromClause(JDBJoinSelection[] jsel,
                                      JDBJoinType[] joinTypes,
                                      StringBuffer queryString,
                                      boolean nolockOption,
                                      JDBDatabaseObject[] tables,
                                      DatabaseDataSource[] dataSource)
                                      throws JDBException {
        // Writes simple join selections as ANSI joins over the aliased tables T0, T1 and so on.
        // Each selection either adds a new table with its ON condition, or, when both its tables
        // are already in the FROM clause, adds its condition with " AND ".
        JDBJoinType joinType=null;
        List tableNamesUsed = new ArrayList();
        List tableList = new ArrayList();
        boolean LHSUsed = false;
        boolean RHSUsed = false;
        int k = 0;
        int i = 0;

        // If the reordered list does not hold exactly jsel.length entries, some selection could
        // not be linked to the tables already joined, and JOIN_TABLE_NOT_IN_JOIN_SELECTION is
        // raised.
        List orderedJoins = rearrangeJoins(jsel);
        if (orderedJoins.size() != jsel.length) {
          throw new JDBException(JDBErrorCode.JOIN_TABLE_NOT_IN_JOIN_SELECTION);
        }

        // i counts the emitted selections. k is the original index of the i-th selection in join
        // order, which is also used to pick its join type.
        while (i < jsel.length) {
          k = i;
          i++;
            LHSUsed = false;
            RHSUsed = false;
          k = ((Integer)orderedJoins.get(k)).intValue();
          JDBTable LHSTable = (JDBTable)jsel[k].getField().getDatabaseObject();
          JDBTable RHSTable = (JDBTable)jsel[k].getRHSField().getDatabaseObject();

          // The first selection writes its LHS table as the start of the FROM clause. The table
          // index is parsed from the alias text, so a table rendering as "T2" maps to tables[2].
          if (i == 1) {
            for (int tableIndex = 0; tableIndex<tables.length; tableIndex++)
            {
              if (tables[tableIndex] instanceof JDBTable &&
                    tableIndex == Integer.parseInt(LHSTable.toString().substring(1)))
              {
              queryString.append(dataSource[tableIndex].getDatabasePrefix());
              queryString.append(tables[tableIndex].getName());
              queryString.append(" T");
              queryString.append(tableIndex);
              tableNamesUsed.add("T" + tableIndex);
              break;
              }
            }
          }

          // RHSUsed is true when the RHS alias is already in the FROM clause. LHSUsed is checked
          // only when the RHS is used and k > 0.
          for (int tableIndex = 0; tableIndex < tableNamesUsed.size(); tableIndex++) {
            if (((String)tableNamesUsed.get(tableIndex)).equals(RHSTable.toString())) {
              RHSUsed = true;
              break;
            }
            RHSUsed = false;
          }
          if (RHSUsed && k > 0) {
              for (int tableIndex = 0; tableIndex < tableNamesUsed.size(); tableIndex++) {
                if (((String)tableNamesUsed.get(tableIndex)).equals(LHSTable.toString())) {
                  LHSUsed = true;
                  break;
                }
                LHSUsed = false;
              }
          }

          // If either table is new, a join keyword and that table are written. Otherwise the else
          // branch only adds the condition.
          if ((!LHSUsed || !RHSUsed)) {
            // The lock hint for the first table is written here, right after it and before the
            // first join keyword.
            if (nolockOption && i == 1) {
              queryString.append(WITH_NO_LOCK);
            }
            joinType = joinTypes[k];

            if (joinType == JDBJoinType.SIMPLE_JOIN) {
              queryString.append(" INNER JOIN ");
            }
            else if (joinType == JDBJoinType.RIGHT_OUTER_JOIN) {
              // When the RHS is already placed, the new table is the LHS, so the direction flips.
              // Example: T0.a = T1.b typed RIGHT OUTER with T1 placed becomes "T1 ... LEFT OUTER
              // JOIN T0", which still keeps every T1 row.
              if (RHSUsed == false) {
                queryString.append(" RIGHT OUTER JOIN ");
              }
              else {
                queryString.append(" LEFT OUTER JOIN ");
              }
            }

            else if (joinType.isLeftOuterJoin()) {
              // Left outer joins flip in the same way, to RIGHT OUTER JOIN, when the RHS table is
              // already placed.
              if (RHSUsed == false) {
                queryString.append(" LEFT OUTER JOIN ");
              }
              else {
            queryString.append(" RIGHT OUTER JOIN ");
              }
            }
            else if (joinType == JDBJoinType.FULL_JOIN) {
              queryString.append(" FULL OUTER JOIN ");
            }
            else {
                throw new JDBException(JDBErrorCode.JOIN_TYPE_NOT_SUPPORTED, joinType);
            }

            // The table added is the one not yet in the FROM clause: the LHS if the RHS is already
            // used, otherwise the RHS.
            JDBTable referenceTable = (RHSUsed ? LHSTable : RHSTable);
            for (int tableIndex = 0; tableIndex < tables.length; tableIndex++) {
              if (tables[tableIndex] instanceof JDBTable &&
                    tableIndex == Integer.parseInt(referenceTable.toString().substring(1))) {
                queryString.append(dataSource[tableIndex].getDatabasePrefix());
                queryString.append(tables[tableIndex].getName());
                queryString.append(" T");
                queryString.append(tableIndex);
                tableNamesUsed.add("T" + tableIndex);
                break;
              }
            }

            if (nolockOption) queryString.append(WITH_NO_LOCK);
            boolean matched = false;
            // tableList holds one entry per written condition, keyed by LHS alias plus RHS alias.
            // A repeated pair continues with " AND " instead of starting a new " ON ".
            for (int s = 0; s < tableList.size(); s++) {
              if ((LHSTable.toString() + RHSTable.toString()).equals(tableList.get(s))) {
                matched = true;
                break;
              }
            }
            if (matched) {
                  queryString.append(" AND ");
            }
            else {
                queryString.append(" ON ");
            }
            queryString.append(jsel[k].getField());
            createJoinOperatorString(jsel[k], queryString);
            queryString.append(jsel[k].getRHSField());
            // Records the pair so that a later selection on the same two tables can be recognised.
            tableList.add(LHSTable.toString() + RHSTable.toString());
          }
          else {
            // Both tables already joined: add the condition to the join
            queryString.append(" AND ");
            // Both tables are already joined, so this condition is added to the ON clause of the
            // latest join.
            queryString.append(jsel[k].getField());
            createJoinOperatorString(jsel[k], queryString);
            queryString.append(jsel[k].getRHSField());
            tableList.add(LHSTable.toString() + RHSTable.toString());
          }
        }
    }

    /**
     * Orders the selections so that each one after the first touches a table already reached. The
     * result is a list of original indexes. Example: 0:T0-T1, 1:T2-T3, 2:T1-T2 gives [0,2,1],
     * because selection 1 becomes reachable only after 2 adds T2.
     */
    private List rearrangeJoins(JDBJoinSelection jsel[]) {
      List orderedList = new ArrayList();
      List joinTableList = new ArrayList();
      int i = 1;

      // Selection 0 always comes first, and its two tables start the set of reached tables.
      orderedList.add(Integer.valueOf(0));
      joinTableList.add(jsel[0].getField().getDatabaseObject().toString());
      joinTableList.add(jsel[0].getRHSField().getDatabaseObject().toString());

      // At most jsel.length - 1 passes are made. The loop stops early once every selection has
      // been placed.
      while (i < jsel.length && orderedList.size() != jsel.length) {
        for (int k = 1; k < jsel.length; k++) {
          if (!orderedList.contains(k)) {
            JDBTable LHSTable = (JDBTable)jsel[k].getField().getDatabaseObject();
            JDBTable RHSTable = (JDBTable)jsel[k].getRHSField().getDatabaseObject();
            if (joinTableList.contains(LHSTable) &&
                joinTableList.contains(RHSTable)) {
              orderedList.add(Integer.valueOf(k));
            }
            // A selection whose LHS is already reached adds its RHS to the reached tables, and the
            // reverse case adds the LHS.
            if (joinTableList.contains(LHSTable.toString())) {
              joinTableList.add(RHSTable.toString());
              orderedList.add(Integer.valueOf(k));
            }
            else if (joinTableList.contains(RHSTable.toString())) {
              joinTableList.add(LHSTable.toString());
              orderedList.add(Integer.valueOf(k));
            }
          }
        }
        i++;
      }
      return orderedList;
    }

  /**
   * Maps the six comparison operators to SQL. Any other operator appends nothing, which leaves the
   * two fields next to each other.
   */
  private static void createJoinOperatorString(JDBJoinSelection jsel, StringBuffer queryString) {
    if (jsel.getOperator() == JDBComparisonOp.EQ) {
        queryString.append (" = ");
    }
    else if (jsel.getOperator() == JDBComparisonOp.LT) {
        queryString.append (" < ");
    }
    else if (jsel.getOperator() == JDBComparisonOp.GT) {
        queryString.append (" > ");
    }
      else if (jsel.getOperator() == JDBComparisonOp.LE) {
        queryString.append (" <= ");
    }
      else if (jsel.getOperator() == JDBComparisonOp.GE) {
        queryString.append (" >= ");
    }
      else if (jsel.getOperator() == JDBComparisonOp.NE) {
        queryString.append (" <> ");
    }
    return;
  }

    /**
     * Lists the tables with their aliases T0, T1, ...
     */
    private void createJoinTableString(StringBuffer queryString,
                                       JDBDatabaseObject[] tables,
                                       boolean nolockOption,
                                       DatabaseDataSource[] dataSource) throws JDBException {
        // Example: two tables give "prefix1name1 T0, prefix2name2 T1 ". The alias number is the
        // table's position in the array.
        for (int i = 0; i < tables.length; i++) {
            queryString.append(dataSource[i].getDatabasePrefix());
            queryString.append(tables[i].getName());
            queryString.append(" T");
            queryString.append(i);
            if (nolockOption) queryString.append(WITH_NO_LOCK);
            // Add comma to all but the last table.
            if (i < tables.length - 1) {
                // The comma separates this table from the next one.
                queryString.append(", ");
            } // if
            else {
                // Still padding to prevent error during token recognition
                queryString.append(" ");
            }
        } // For (i =0; ...
    }


    /**
     * Creates an SQL SELECT statement.
     *
     * @param subqueryParams values selected as literals after the fields, may be null
     * @return the data sources of the selected tables
     */
    private DatabaseDataSource[] createSelectSQLString(JDBSelectParameters params,
                StringBuffer sql, List params2Bind,
                List subqueryParams, DatabaseDataSource dataSource[]) throws JDBException {
        // Builds one SELECT, or a union of SELECTs, into sql. Marker values go into params2Bind in
        // the order they are written: select-list literals, then WHERE, then HAVING. Returns the
        // data sources used for the tables.
        boolean updatable = mResultSetUpdatable.getBoolean();
        JDBDatabaseObject[] tables = params.getDatabaseObjects();
        JDBSubquery[] unionSubqueries = params.getUnionSubqueries();
        DatabaseDataSource[] newDataSource;
        // With several tables the data sources are resolved per table. With one table the caller's
        // array itself is returned.
        if (tables.length> 1) {
          newDataSource = resolveDataSource(tables);
        }
        else {
          newDataSource = dataSource;
        }
        // A union is built by renderUnionSQL, and this method adds nothing more to it.
        if (unionSubqueries != null) {
            renderUnionSQL(params, sql, params2Bind);
        } else {
            JDBField[] selectFields = params.getFields();
            JDBSelection selection = params.getSelection();
            JDBSelection having = params.getHavingSelection();
            JDBSort sort = params.getSort();
            JDBGroupBy groupBy = params.getGroupBy();
            sql.append("SELECT ");
            if (params.isDistinct()) {
                sql.append(" DISTINCT ");
            }
            // Example: an updatable wildcard select on a database that needs a logical table name
            // gives "SELECT  t.* FROM prefix+name t". The same flag adds the " t " alias after the
            // table name below.
            boolean addWildcardPrefix = false;
            if (selectFields == null) {
                addWildcardPrefix = updatable && mDatabaseSupport.isLogicalTableNameNeededForWildCardSelectForUpdate();
                if (addWildcardPrefix) {
                    sql.append(" t.");
                }
                sql.append("* ");
            } else {
                for (int i = 0; i < selectFields.length; i++) {
                    // With one table, getField renders any field function, such as F(DISTINCT X).
                    // With several tables, the field's own text is used.
                    if (tables.length == 1) {
                        sql.append(getField(selectFields[i]));
                    }
                    else {
                        sql.append(selectFields[i]);
                    }
                    if (i < selectFields.length - 1) {
                        sql.append(',');
                    }
                }
            }
            //if the user didn't ask to select the row id but the driver suggests to do so
            //only for updateable result set
            if (updatable && mDatabaseSupport.isRowidNeeded()) {
                // Adds ROWID for updatable result sets when the database support asks for it.
                sql.append(",ROWID ");
            }
            // Example: two literal values add ", ? , ? " to the select list. Each value is
            // appended to params2Bind as its marker is written.
            if (subqueryParams != null && subqueryParams.size() != 0){
                int paramIndex = 0;
                for (Iterator iterator = subqueryParams.iterator();
                             iterator.hasNext(); paramIndex++)
                {
                        if (paramIndex < subqueryParams.size() ) {
                          sql.append(",");
                        }
                        Object value = iterator.next();
                        sql.append(" ? ");
                        params2Bind.add(value);
                }
            }
            sql.append(" FROM ");
            JDBJoin join = params.getJoin();  // May be null
            JDBJoinSelection[] jsel = params.getSimpleJoinSelection();  // May be null
            JDBJoinType[] joinTypes = null;
            if (params.isComplexJoin()) {
                joinTypes = params.getJoinType();
            }
            // joinWhere will get the conjunctive SQL live join clauses,
            // which will be appended to the WHERE clause (if any) that
            // depends on the join selection(s).
            StringBuffer joinWhere = new StringBuffer((5 * 50));
            boolean nolockOption = params.getSQLNoLockOption();
            // As in count, an empty simple-join array counts as no join.
            if (join != null || (jsel != null && jsel.length != 0)) {
                renderSQLJoinString(join,
                        jsel,
                        sql,
                        tables,
                        joinWhere,
                        nolockOption,
                        newDataSource,
                        joinTypes);
            } // if
            else {  // no join in the query
                // Several tables without a join become a comma list with aliases. Any join
                // condition must then come from the selection.
                if (params.getDatabaseObjects().length > 1) {
                    createJoinTableString(sql, tables, nolockOption, newDataSource);
                }
                else {
                    // A single table gets its prefix and any package-info suffix, then the
                    // optional " t " alias, then the optional lock hint.
                    sql.append(newDataSource[0].getDatabasePrefix());
                    sql.append(getTableNameWithPackageInfoFromRuntimeProperty
                        (tables[0].getName()));
                    if (addWildcardPrefix) {
                        sql.append(" t ");
                    }
                    if (nolockOption) sql.append(WITH_NO_LOCK);
                }
            }
            // Example: selection S and join criteria J give " WHERE (S) AND (J)". Either part
            // alone gives just that part.
            if (selection != null || joinWhere.length() > 0) {
                sql.append(" WHERE ");
            }
            if (selection != null) {
                sql.append('(');
                renderSelection(sql, params2Bind, selection,
                        join, jsel, joinTypes);
                sql.append(')');
                if (joinWhere.length() > 0) {
                sql.append(" AND ");
            }
            } // if
            if (joinWhere.length() > 0) {
                sql.append( joinWhere.toString() );
            }
            // GROUP BY and HAVING come after WHERE, so HAVING values are added to params2Bind
            // after the WHERE values.
            if (groupBy != null) {
                    sql.append(" GROUP BY ");
                  renderGroupBy(sql, groupBy);
            }
            if (having != null) {
                    sql.append(" HAVING (");
                      renderSelection(sql, params2Bind, having,
                      join, jsel, joinTypes);
            sql.append(')');
            }
            // A sort is written only for read-only selects. Example: 10 top rows with offset
            // support gives " ORDER BY ... OFFSET 0 ROWS FETCH FIRST 10 ROWS ONLY". A sorted
            // select without top-row support gets no row limit.
            if (sort != null && !updatable) {
                sql.append(" ORDER BY ");
                renderSort(sql, sort);
                if(params.getNumTopRows() > 0 && mAllowTopRows) {
                	if(mOffsetTopRows) {
                		sql.append(" OFFSET 0 ROWS");
                	}
                	sql.append(" FETCH FIRST " + params.getNumTopRows() + " ROWS ONLY");
                }
            } else if (sort != null) {
                if (sE1Logger.isDebug()) {
                	sE1Logger.debug(23,"User specified sort cannot be used as this makes the result set non updateable",
                              null, null, null);
                }
            } else if (params.getNumTopRows() > 0) {
        		// A top-row request on a select without a sort is refused. Updatable selects with
        		// a sort are not affected by this check.
        		throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, "using Top Rows without ORDER BY");
        	}
            // FOR UPDATE is added for updatable selects where the database needs it.
            if ( updatable && mDatabaseSupport.isSQLForUpdateClauseNeeded()) {
              sql.append(" FOR UPDATE ");
            }

        } // else
        return newDataSource;
    } // createSelectSQLString


  /**
   * Writes join criteria with Oracle-style (+) markers for a single join type. Example: level 0,
   * wrapped, left outer, one selection gives "(A.x = B.y (+) )".
   */
  private void createWhereJoinClause(JDBJoinSelection[] jsel, JDBJoinType joinType,
                                         StringBuffer joinWhere, int level, boolean wrappedParen) {

    // Only level 0 opens the parenthesis. Deeper levels continue the same group.
    if (level == 0) {
      joinWhere.append("(");
    }
    // At a level above 0, even the first criterion starts with " AND ", because it continues
    // criteria written earlier.
    for (int k=0; k<jsel.length; k++) {
      if (k > 0 || level > 0) {
        joinWhere.append(" AND ");
      }
      joinWhere.append(jsel[k].getField());
      // Full and right outer joins mark the left field with (+).
      if (joinType == JDBJoinType.FULL_JOIN ||
        joinType == JDBJoinType.RIGHT_OUTER_JOIN) {
        joinWhere.append(" (+) ");
      }
      createJoinOperatorString(jsel[k], joinWhere);
      joinWhere.append(jsel[k].getRHSField());
      // Full and left outer joins mark the right field with (+).
      if (joinType == JDBJoinType.FULL_JOIN ||
          joinType.isLeftOuterJoin()) {
        joinWhere.append(" (+) ");
      }
    }

    // The caller sets wrappedParen on the last level it writes, so this closes the parenthesis
    // opened at level 0.
    if (wrappedParen) {
      joinWhere.append(")");
    }
    return;
  }

    /**********
     * Secondary routine for join SQL generation.
     * Generate WHERE clause for live join.
     *
     * @param jsel  join selections
     * @param joinTypes join type of each join selection
     * @param joinWhere Current join WHERE text.
     **********/
    private void createWhereJoinClause(JDBJoinSelection[] jsel, JDBJoinType[] joinTypes,
                                       StringBuffer joinWhere, int level, boolean wrappedParen) {
      // Same rendering as the single-type version, except that each selection takes its own type
      // from joinTypes[k]. joinTypes therefore needs at least jsel.length entries.
      if (level == 0) {
        joinWhere.append("(");
      }
      for (int k=0; k<jsel.length; k++) {
        if (k > 0 || level > 0) {
          joinWhere.append(" AND ");
        }
        joinWhere.append(jsel[k].getField());
        // (+) goes on the left field for full or right outer joins, and on the right field for
        // full or left outer joins.
        if (joinTypes[k] == JDBJoinType.FULL_JOIN ||
            joinTypes[k] == JDBJoinType.RIGHT_OUTER_JOIN) {
          joinWhere.append(" (+) ");
        }
        createJoinOperatorString(jsel[k], joinWhere);
        joinWhere.append(jsel[k].getRHSField());
        if ((joinTypes[k] == JDBJoinType.FULL_JOIN ||
             joinTypes[k].isLeftOuterJoin())) {
          joinWhere.append(" (+) ");
        }
    }

      if (wrappedParen) {
      joinWhere.append(")");
      }


    }
    /**********
     * Secondary routine for create JDBSupport polymorphic instance
     **********/
    private SQLDatabaseSupport getDatabaseSpecificSupport () throws JDBException{
        // Reads mDataSource, so it must run after the constructor has assigned it.
        SQLDatabaseSupport mySupport = null;
        DatabaseType dbt = mDataSource.getDatabaseType();
        // Oracle and E1 Oracle share one support object.
        if (dbt.isOracle() || dbt.isE1Oracle()) {
            mySupport = OracleSQLSupport.getInstance();
        }
        else if (dbt.isSQLServer()) {
            mySupport = SQLServerSQLSupport.getInstance();
        }
        else if (dbt.isAS400()) {
            mySupport = AS400SQLSupport.getInstance();
        }
        else if (dbt.isUDB()) {
            mySupport = UDBSQLSupport.getInstance();
        }
        else {
          throw
            new JDBException(
              JDBErrorCode.INVALID_DATASOURCE_TYPE,
              dbt,
              mDataSource.getName());
        } // else
                return
                mySupport;
    }


    // Decides whether a selection on a field of an outer-joined table needs an
    // additional "OR field IS NULL" term; nested joins are checked recursively.
    private boolean isNullWhereNeededForJoin(JDBJoin join,
                                             JDBField fieldFromSelection,
                                             SQLObject value,
                                             JDBJoinSelection[] jsel,
                                             JDBJoinType[] joinTypes)
    {
        // Example: for T0 LEFT OUTER JOIN T1, a selection T1.c = 5 needs the extra term, giving "(
        // T1.c = ? OR T1.c IS NULL )", because T1 columns are null in rows that have no match.
        boolean nullWhereNeeded = false;
        boolean multipleJoins = false;
        JDBJoinType[] joinTypesDummy = null;
        JDBJoinType jtype = null;
        JDBJoinSelection[] jselnext = null;
        // Without any join information, no extra term is needed.
        if (join == null && joinTypes == null) {
      return false;
        }

        // A JDBJoin supplies one type for all its selections. Arrays supply one type per
        // selection, and nested joins are not followed for them.
        if (join != null) {
          jtype = join.getJoinType();
            jselnext = join.getJoinSelections();
        }
        else {
          joinTypesDummy = joinTypes;
          jselnext = jsel;
          multipleJoins = true;
        }

        if (jselnext != null) {
            for (int k = 0; k < jselnext.length; k++) {
              if (multipleJoins) {
                jtype = joinTypesDummy[k];
              }
                // The field must belong to the table that can be null-extended: the RHS table for
                // LEFT_OUTER_JOIN, the LHS table for RIGHT_OUTER_JOIN, and either table for
                // FULL_JOIN.
                if ((jtype == JDBJoinType.LEFT_OUTER_JOIN &&
                  fieldFromSelection.getDatabaseObject().equals(jselnext[k].getRHSField().getDatabaseObject())) ||
                (jtype == JDBJoinType.RIGHT_OUTER_JOIN &&
                  fieldFromSelection.getDatabaseObject().equals(jselnext[k].getField().getDatabaseObject())) ||
                (jtype == JDBJoinType.FULL_JOIN &&
                  (fieldFromSelection.getDatabaseObject().equals(jselnext[k].getRHSField().getDatabaseObject()) ||
                  fieldFromSelection.getDatabaseObject().equals(jselnext[k].getField().getDatabaseObject())))
                ) {
                  // A null literal is already rendered as IS NULL, so the extra term is only
                  // needed for a non-null value.
                  if (value.getValue() != null) {
                    nullWhereNeeded = true;
                    break;
                  }
                }
            } // for k
        } // if
      if (nullWhereNeeded) {
        return nullWhereNeeded;
      }
      if (multipleJoins) return nullWhereNeeded;
        // Checks the inner join next. The recursion ends when the innermost join's getJoin() gives
        // null, because that call has no join and no types.
        return isNullWhereNeededForJoin(join.getJoin(), fieldFromSelection,
                                            value, null, null);
    }

  /*
   * A field in a LIKE comparison must be RTRIM'd if the search string ends neither with a '%'
   * wildcard nor with a blank.
   */
  private boolean isRtrimRequired(DatabaseDataSource dataSource, Object value) {
      // Examples: "ABC" needs RTRIM, so the SQL becomes "RTRIM( field ) LIKE ?". "AB%" and "AB "
      // do not. Non-String values and the empty string never need it.
      boolean isRtrimRequired = false;
    // Non-Unicode SQL Server sources never get RTRIM, whatever the value.
    if ( dataSource.getDatabaseType().isSQLServer() &&
        !dataSource.isUnicode() ) {
      // non-Unicode SQL Server: no RTRIM
    }
    else {
      if (value != null && value instanceof String) {
        String strValue = (String)value;
        int length = strValue.length();
        if (length >= 1) {
          if ( (strValue.charAt(length - 1) != '%') && (strValue.charAt(length - 1) != ' ') ) {
            // the last char in the comparison is neither '%' nor ' '
            isRtrimRequired = true;
          }
        }
      }
    }
    return isRtrimRequired;
  }

  /**********
   * Create the FROM table list and the WHERE join clause for a JDBJoin,
   * recursing through nested joins.
   *
   * @return the join level reached.
   **********/
  private int renderJDBJoinFromAndWhere(
      JDBJoin join,
      StringBuffer queryString,
      StringBuffer joinWhere,
      int level,
      int maxLevels,
      JDBDatabaseObject[] tables,
      DatabaseDataSource[] dataSource) throws JDBException {

    // Writes a nested JDBJoin as a comma table list plus WHERE criteria, for databases that accept
    // join criteria in the WHERE clause. Example with A, B and C: the FROM gets "A, B, C" and
    // joinWhere gets "(A.x = B.y AND B.z = C.w)".
    int lvl = level;
    JDBTable table = join.getTable();
    JDBJoin nextJoin = join.getJoin();
    // Recursing first makes the innermost tables appear first. lvl then counts the join levels
    // written so far.
    if (nextJoin != null) {
      lvl = renderJDBJoinFromAndWhere(nextJoin, queryString, joinWhere,
                                          lvl, maxLevels, tables, dataSource);
      JDBJoinSelection[] jsel = join.getJoinSelections();
      JDBJoinType jtypeLoc = join.getJoinType();


      // The joinWhere will end up looking something like:
      // ( T1.x (+)  = T2.y AND T1.z = T3.q AND ...)
      lvl++;
      // wrappedParen is true on the last level, where lvl equals maxLevels - 2, which closes the
      // parenthesis that level 0 opened.
      createWhereJoinClause(jsel,
                            jtypeLoc,
                            joinWhere,
                            lvl,
                            lvl == maxLevels - 2);
    }
    else if (table != null) {
      // The innermost join writes its left table followed by a comma, then its criteria at the
      // current level.
      for (int tableIndex = 0; tableIndex<tables.length; tableIndex++)
      {
        if ((tables[tableIndex] instanceof JDBTable) &&
             tableNameEquals
             (table.getName(), ((JDBTable)tables[tableIndex]).getName()))
        {
          queryString.append(dataSource[tableIndex].getDatabasePrefix());
          break;
        }
      } /* for */

      queryString.append(table);
      queryString.append(", ");

      // With two tables, maxLevels is 2, so level 0 is also the last level and the clause closes
      // at once: "(A.x = B.y)".
      createWhereJoinClause(join.getJoinSelections(),
                            join.getJoinType(),
                            joinWhere,
                            lvl,
                            lvl == maxLevels - 2);
    }

    for (int tableIndex = 0; tableIndex<tables.length; tableIndex++)
    {
      if ((tables[tableIndex] instanceof JDBTable) &&
         tableNameEquals
         (join.getRHSTable().getName(), ((JDBTable)tables[tableIndex]).getName()))
      {
        queryString.append(dataSource[tableIndex].getDatabasePrefix());
        break;
      }
    } /* for */

    queryString.append(join.getRHSTable());
    // A comma follows the RHS table only while more levels remain, so the last table ends the
    // list.
    if (lvl < maxLevels - 2) {
      queryString.append(", ");
    }
    // Returns the level reached so that the outer join continues the numbering.
    return lvl;
  }


/**********
 * Secondary routine for SQL generation.
 * Generate WHERE clause for a selection.
 *
 * @param sql Current SQL string instance.
 * @param params Collection of parameters to be set.
 * @param selection JDBSelection to render.
 **********/
private void renderSelection(StringBuffer sql, List params,
                               JDBSelection selection)
        throws JDBException {
    // With no join context, no OR IS NULL terms are added.
    renderSelection(sql, params, selection, null, null, null);
}
/**
 * Renders one selection, recursing through composites and subqueries. Each branch appends SQL and
 * adds its literal values to params in the order their markers are written.
 */
private void renderSelection(
    StringBuffer sql,
    List params,
    JDBSelection selection,
    JDBJoin join,
    JDBJoinSelection[] jsel,
    JDBJoinType[] joinTypes)
    throws JDBException {

    // Special handling is provided for nulls (see below).
    if (selection instanceof JDBKeySelection) {
        // Key fields are combined with " AND ". Example: A = 1 and B = null give "A =  ?  AND B IS
        // NULL ", with one value bound.
        JDBFieldMap keymap = ((JDBKeySelection) selection).getValues();
        JDBFieldMetaData meta = keymap.getFieldMetaData();
        for (int valueIndex = 0; valueIndex < meta.getFieldCount(); valueIndex++) {
            if (valueIndex > 0) {
                sql.append(" AND ");
            }
            SQLObject value = null;
            Object keyValue = null;
            value = (SQLObject) keymap.getValue(valueIndex);
            keyValue = value.getValue();
            JDBField field = meta.getField(valueIndex);
            boolean nullWhereNeeded =
                    isNullWhereNeededForJoin(join, field, value, jsel, joinTypes);
            JDBJoinType jtype = null;
            if (join != null) {
              jtype = join.getJoinType();
            }
            // STANDARD_LEFT_OUTER_JOIN turns off the OR IS NULL wrapper for key selections, even
            // where isNullWhereNeededForJoin asks for it.
            boolean wrappedParen = (jtype == JDBJoinType.STANDARD_LEFT_OUTER_JOIN) ? false :
                                   nullWhereNeeded;

            if (wrappedParen) {
                sql.append(" ( ");
            }

            sql.append(field);
            // A null key value binds nothing and uses IS NULL, because "= NULL" is never true in
            // SQL.
            if (keyValue != null) {
                    sql.append(" = ");

                sql.append(" ? ");
                params.add(keymap.getValue(valueIndex));
            }
            else {
                sql.append(" IS NULL ");
            }

            // Tack on OR IS NULL if nullWhereNeeded
            if (wrappedParen) {
                sql.append(" OR ");
                sql.append(field);

                sql.append(" IS NULL ) ");

            }

        } // JDBKeySelection

    } else if (selection instanceof JDBFieldComparison) {
        JDBFieldComparison lessThan = (JDBFieldComparison) selection;
        // Only a literal right-hand side is bound, and only that case can get the OR IS NULL
        // wrapper.
        if (lessThan.rhsIsLiteral()) {
            JDBComparisonOp operator = lessThan.getOperator();
            SQLObject objectValue = null;
            objectValue = (SQLObject) lessThan.getRHSElement();
            Object value = objectValue.getValue();
            boolean nullWhereNeeded =
                    isNullWhereNeededForJoin(join, lessThan.getField(), objectValue, jsel, joinTypes);
            if (nullWhereNeeded) {
                sql.append(" ( ");
            }
            if (value != null) {
                // LIKE may wrap the field in RTRIM, based on the last character of the pattern.
                if (operator == JDBComparisonOp.LIKE) {
                    if (isRtrimRequired(mDataSource, value)) {
                        sql.append(" RTRIM( ");
                        sql.append(lessThan.getField());
                        sql.append(" ) ");
                    } else { // does not need to be RTRIMMED
                        sql.append(lessThan.getField());
                        sql.append(" ");
                    }
               } else {
                    sql.append(lessThan.getField());
                    sql.append(" ");
                }
                sql.append(operator);
                sql.append(" ? ");
                params.add(objectValue);
            } else {  // Value in the where clause is null
                // For null literals, EQ, LE and GE become IS NULL and NE becomes IS NOT NULL. Any
                // other operator, including LT, GT and LIKE, raises
                // INVALID_COMPARISON_OPERATOR_FOR_NULLS.
                sql.append(lessThan.getField());
                sql.append(" ");
                if (operator == JDBComparisonOp.EQ ||
                        operator == JDBComparisonOp.LE ||
                        operator == JDBComparisonOp.GE) {
                    sql.append(" IS NULL ");
                } else if (operator == JDBComparisonOp.NE) {
                    sql.append(" IS NOT NULL ");
                } else {
                    throw new JDBException(JDBErrorCode.INVALID_COMPARISON_OPERATOR_FOR_NULLS, operator);
                }

            }
            // Tack on OR IS NULL if nullWhereNeeded
            if (nullWhereNeeded) {
                sql.append(" OR ");
                sql.append(lessThan.getField());

                sql.append(" IS NULL ) ");

            }
        } else {  // RHS of assignment not a literal

            // A right-hand side that is not a literal, such as another field, is written as text
            // and binds no value.
            sql.append(lessThan.getField());
            sql.append(" ");
            sql.append(lessThan.getOperator());
            sql.append(" ");
            sql.append(lessThan.getRHSElement());
        }
    } // JDBFieldComparison
    else if (selection instanceof JDBCompositeSelection) {

        // Child selections are joined by the composite's operators in turn. Example: s1, s2 and s3
        // with AND and OR give "(s1 AND s2 OR s3)".
        Iterator selections =
                ((JDBCompositeSelection) selection).selections();
        Iterator operators =
                ((JDBCompositeSelection) selection).operators();
        boolean noWhereParen =
                this.mNoWhereParenProperty.getBoolean();
        boolean alwaysParen = ((JDBCompositeSelection)selection).getmAlwaysAllowParen();
        // The parentheses are left out only when NO_WHERE_PAREN is true and the composite does not
        // force them.
        if (!noWhereParen || alwaysParen) {
            sql.append('(');
        }
        while (selections.hasNext()) {
            renderSelection(sql,
                    params,
                    (JDBSelection) selections.next(),
                    join,
                    jsel,
                    joinTypes);
            if (operators.hasNext()) {
                sql.append(" ");
                sql.append((JDBConjunctionOp) operators.next());
                sql.append(" ");
            }
        }
        if (!noWhereParen || alwaysParen) {
            sql.append(')');
        }
    } // JDBCompositeSelection

    else if (selection instanceof JDBSetSelection) {
        // Example: three values give "F IN  (  ? ,  ? ,  ?  ) ". The closing parenthesis is
        // written after the last value.
        JDBSetSelection inSelection = (JDBSetSelection) selection;
        JDBField field = inSelection.getField();
        Object values[] = inSelection.getValues();

        // Reads values[0], so the set must not be empty. The first value alone decides whether the
        // OR IS NULL wrapper is used.
        boolean nullWhereNeeded =
                isNullWhereNeededForJoin(join, field, (SQLObject)values[0], jsel, joinTypes);
        if (nullWhereNeeded) {
            sql.append(" ( ");
        }
        sql.append(field);
        if (inSelection.isNegated()) {
            sql.append(" NOT IN ");
        } else { // IN - not negated
            sql.append(" IN ");
        }
        SQLObject objectValue = null;
        for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
            if (valueIndex > 0) {
                sql.append(" , ");
            } else {
                sql.append(" ( ");
            }
            objectValue = null;
            objectValue = (SQLObject)values[valueIndex];
                    // Every value must be non-null. A null value raises
                    // INVALID_COMPARISON_OPERATOR_FOR_NULLS with IN or NOT IN.
                    if (objectValue.getValue() != null) {
                        sql.append(" ? ");
                        params.add(values[valueIndex]);
                        if (valueIndex == values.length - 1) {
                            sql.append(" ) ");
                        }
            } else {  // Values designated by JDBSetSelection contain a null value
                String op = "IN";
                if(inSelection.isNegated()) {
                    op = "NOT IN";
                }
                throw new JDBException(JDBErrorCode.INVALID_COMPARISON_OPERATOR_FOR_NULLS, op);
            }

        }  // for values

        // Tack on OR IS NULL if needed

        if (nullWhereNeeded) {
            sql.append(" OR ");
            sql.append(field);
            sql.append(" IS NULL ) ");
        }
    } // JDBSetSelection

    else if (selection instanceof JDBRangeSelection) {
        JDBRangeSelection rangeSelection = (JDBRangeSelection) selection;
        JDBField field = rangeSelection.getField();
        SQLObject lowSelection = null,highSelection = null;
        Object low = null, high = null;
        lowSelection = (SQLObject) rangeSelection.getMinValue();
        highSelection = (SQLObject) rangeSelection.getMaxValue();
        low = lowSelection.getValue();
        high = highSelection.getValue();
        // The low bound alone decides whether the OR IS NULL wrapper is used.
        boolean nullWhereNeeded =
                isNullWhereNeededForJoin(join, field, lowSelection, jsel, joinTypes);
        if (nullWhereNeeded) {
            sql.append(" ( ");
        }
        sql.append(field);
        if (rangeSelection.isNegated()) {
            sql.append(" NOT BETWEEN ");
        } else {
            sql.append(" BETWEEN ");
        }
        // A between operator needs two non-null values
        if (low == null || high == null) {

            // BETWEEN needs both bounds. A null bound raises INVALID_COMPARISON_OPERATOR_FOR_NULLS
            // with the operator text.
            String op = "BETWEEN";
                if(rangeSelection.isNegated()) {
                    op =  "NOT BETWEEN";
                }
                throw new JDBException(JDBErrorCode.INVALID_COMPARISON_OPERATOR_FOR_NULLS, op);
            }

            // Example: "F BETWEEN ? AND  ? ", with the low value bound before the high value.
            sql.append('?');
        params.add(rangeSelection.getMinValue());
            sql.append(" AND ");
            sql.append(" ? ");
        params.add(rangeSelection.getMaxValue());

        // Tack on OR IS NULL if needed
        if (nullWhereNeeded) {
            sql.append(" OR ");
                        sql.append(field);
            sql.append(" IS NULL ) ");
        }
        } // JDBRangeSelection
      else if (selection instanceof JDBExistsSubquery) {
          // The subquery is written into the same SQL and parameter list, so its markers are bound
          // where they appear.
          JDBExistsSubquery existsSelection = (JDBExistsSubquery)selection;
          JDBSubquery mySubquery = existsSelection.getSubquery();
          JDBSelectParameters params2 = new JDBSelectParameters(mySubquery);

          if (existsSelection.isNegated()) {
        sql.append(" NOT ");
          }

        sql.append(" EXISTS( ");
        // A subquery on its own table must resolve to a data source compatible with this
        // connection. A subquery without a table uses mDataSource.
        DatabaseDataSource[] newDataSource = new DatabaseDataSource[1];
        if (mySubquery.getDatabaseObject() != null) {
          newDataSource[0] = resolveDataSource(mySubquery.getDatabaseObject());
          if (!isValidCrossDSJoin(newDataSource[0], mDataSource))
          {
            throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
          }
        }
        else {
          newDataSource[0] = mDataSource;
        }
          createSelectSQLString(params2, sql, params, null, newDataSource);
              sql.append(" )");

      } // JDBExistsSubquery
      else if (selection instanceof JDBFieldSubquery) {
          // Writes the field, the comparison operator, any test operator, and then the subquery in
          // parentheses.
          JDBFieldSubquery fieldSelection = (JDBFieldSubquery)selection;
          JDBSubquery mySubquery = fieldSelection.getSubquery();
          JDBSelectParameters params2 = new JDBSelectParameters(mySubquery);

          JDBField field = fieldSelection.getField();
          JDBComparisonOp operator = fieldSelection.getOperator();
          JDBSubqueryTestOp testOp = fieldSelection.getTest();

          sql.append( field.getField());
          sql.append( operator );
          sql.append( " " );
          if (testOp !=null){
            sql.append(testOp);
          }

          sql.append("(");
        DatabaseDataSource[] newDataSource = new DatabaseDataSource[1];
        if (mySubquery.getDatabaseObject() != null) {
          newDataSource[0] = resolveDataSource(mySubquery.getDatabaseObject());
          if (!isValidCrossDSJoin(newDataSource[0], mDataSource)) {
          throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
        }
        }
        else {
          newDataSource[0] = mDataSource;
        }
        createSelectSQLString(params2, sql, params, null, newDataSource);
        sql.append(")");

      } // JDBFieldSubquery
      else if (selection instanceof JDBSetSubquery  ) {
        // Writes "field IN (subquery)", or "field NOT IN (subquery)" when negated. Data sources
        // are checked as for EXISTS.
        JDBSetSubquery inSelection = (JDBSetSubquery)selection;
        JDBSubquery mySubquery = inSelection.getSubquery();
        JDBSelectParameters params2 = new JDBSelectParameters(mySubquery);
        boolean theNot = inSelection.isNegated();
        sql.append(inSelection.getField().getField());

        if ( theNot ) {
          sql.append(" NOT ");
        }
        sql.append(" IN ");
        sql.append("(");
        DatabaseDataSource[] newDataSource = new DatabaseDataSource[1];
        if (mySubquery.getDatabaseObject() != null) {
          newDataSource[0] = resolveDataSource(mySubquery.getDatabaseObject());
          if (!isValidCrossDSJoin(newDataSource[0], mDataSource)) {
          throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
        }
        }
        else {
          newDataSource[0] = mDataSource;
        }
        createSelectSQLString(params2, sql, params, null, newDataSource);
        sql.append(")");

      } // JDBSetSubquery
      else {
          // Selection types not handled above raise INVALID_JDBSELECTION_IMPLEMENTATION.
          throw new JDBException(JDBErrorCode.INVALID_JDBSELECTION_IMPLEMENTATION, selection.getClass());
      }

}

  /**********
   * Secondary routine for SQL generation.
   * Generate ORDER BY clause (sub-set of SELECT).
   *
   * @param keyFieldSelection JDBSort to render.
   * @param sql Current SQL string instance.
   **********/
  private void renderSort(StringBuffer sql, JDBSort keyFieldSelection)
          throws JDBException {
    // Example: a composite of A ascending and B descending gives "A ASC  , B DESC ". A direction
    // other than these two raises INTERNAL_ERROR.
    if (keyFieldSelection instanceof JDBSortField) {
          JDBSortField lessThan = (JDBSortField)keyFieldSelection;
        sql.append(lessThan.getField());
        JDBSortDirection direction = lessThan.getDirection();
        if (direction == JDBSortDirection.ASCENDING) {
            sql.append(" ASC ");
        } else if (direction == JDBSortDirection.DESCENDING) {
            sql.append(" DESC ");
        } else {
          throw new JDBException(JDBErrorCode.INTERNAL_ERROR);
        }
        }
        else if (keyFieldSelection instanceof JDBCompositeSort) {
          // Composite sorts recurse, so nested composites flatten into one comma list.
          Iterator selections =
            ((JDBCompositeSort)keyFieldSelection).sorts();
        for (int valueIndex = 0; selections.hasNext(); valueIndex++) {
            if (valueIndex > 0) {
                sql.append(" , ");
            }
            renderSort(sql, (JDBSort)selections.next());
        }
        }
        else {
      throw new JDBException(JDBErrorCode.INVALID_JDBSORT_IMPLEMENTATION, keyFieldSelection.getClass());
        }

  }

    /**********
     * Secondary routine for GROUP BY SQL generation.
     * Generate GROUP BY clause .
     *
     * @param sql Current query text.
     * @param keyFieldSelection JDBGroupBy to render.
     **********/
    private void renderGroupBy(StringBuffer sql,
                               JDBGroupBy keyFieldSelection)
            throws JDBException {
        // Composite group-bys recurse into one comma-separated list. Other types raise
        // INVALID_JDBGROUPBY_IMPLEMENTATION.
        if (keyFieldSelection instanceof JDBGroupByField) {
            sql.append(((JDBGroupByField)keyFieldSelection).getField());
        }
        else if (keyFieldSelection instanceof JDBCompositeGroupBy) {
            Iterator selections =
                    ((JDBCompositeGroupBy)keyFieldSelection).groupBys();
            for (int valueIndex = 0; selections.hasNext(); valueIndex++) {
                if (valueIndex > 0) {
                    sql.append(" , ");
                }
                renderGroupBy(sql, (JDBGroupBy)selections.next());
            }
        }
        else {
            throw new JDBException(JDBErrorCode.INVALID_JDBGROUPBY_IMPLEMENTATION, keyFieldSelection.getClass());
        }
    }

  /**
   * Renders the join into the FROM clause and, where the database allows it, the WHERE clause.
   */
  private void renderSQLJoinString(
      JDBJoin join,
      JDBJoinSelection[] jsel,
      StringBuffer queryString,
      JDBDatabaseObject[] tables,
      StringBuffer joinWhere,
      boolean nolockOption,
      DatabaseDataSource[] dataSource,
      JDBJoinType[] joinTypes)  throws JDBException {
    // Picks the join rendering. Simple join selections with types use a table list plus WHERE
    // criteria where the database allows it, and ANSI FROM joins otherwise. Simple selections
    // without types always use the table list. A nested JDBJoin follows the same allow-or-not
    // rule.
    int lvl = 0;
    if (jsel != null) {
        if (joinTypes != null) {
            if (mDatabaseSupport.isJoinCriteriaLegalInWhereClause()) {
      createJoinTableString(queryString, tables, nolockOption, dataSource);
                createWhereJoinClause(jsel, joinTypes, joinWhere, lvl, true);
         }
         else{
               createJoinFromClause(jsel, joinTypes, queryString, nolockOption, tables, dataSource);
             }
    }
    else {
      // Without join types, every simple selection is rendered as an inner join in the WHERE
      // clause.
      createJoinTableString(queryString, tables, nolockOption, dataSource);
            createWhereJoinClause(jsel, JDBJoinType.SIMPLE_JOIN, joinWhere, lvl, true);
     }
    }
  else if (join != null) {
      if (!mDatabaseSupport.isJoinCriteriaLegalInWhereClause()) {
        createJoinFromClause(join, queryString, nolockOption, tables, dataSource);
    }
    else{
        // tables.length is the level count that tells renderJDBJoinFromAndWhere when to close the
        // WHERE group and stop adding commas.
        renderJDBJoinFromAndWhere(join, queryString, joinWhere, lvl,
       	        tables.length, tables, dataSource);
        }
    } // else
  }

  /**
   * renderUnionSQL()
   * <br>------------------------------------------------------------
   * Secondary routine used for union selects.
   *
   * @param params	JDBSelectParameters
   * @param queryString	Current SQL statement.
   * <br>------------------------------------------------------------
   */
  private void renderUnionSQL(JDBSelectParameters params,
			 StringBuffer queryString, List sqlParams)
	  	 throws JDBException
  {
    // Each union member becomes its own JDBSelectParameters and SELECT, written into the shared
    // buffer and parameter list. One ORDER BY follows the last member.
    JDBSubquery[] unionSubqueries = params.getUnionSubqueries();
    JDBSort sort = params.getSort();
    DatabaseDataSource[] newDataSource = new DatabaseDataSource[1];

    // Add all the individual Selects.
    for( int index = 0; index < unionSubqueries.length; index++ )
    {
      // Each member inherits DISTINCT and the no-lock option from the outer parameters.
      JDBSelectParameters singleSelect = new JDBSelectParameters(unionSubqueries[index]);
      if( params.isDistinct() )
        singleSelect.setDistinct(true);
      singleSelect.setSQLNoLockOption(params.getSQLNoLockOption());

      // concatenate with union operator
      if( index > 0 && params.isUnion() )
        queryString.append(" UNION ");
      else
      if( index > 0 && params.isUnionAll() )
        queryString.append(" UNION ALL ");
      
      // A member with a table resolves its own data source, unless a single data source is forced.
      // A resolved source must be compatible with mDataSource.
      if( singleSelect.getDatabaseObject() != null )
      {
        if (mForceSingleDataSource.getBoolean()) {
          newDataSource[0] = mDataSource;
        }
        else {
          newDataSource[0] = resolveDataSource(singleSelect.getDatabaseObject());
          // Protect against cross data source queries
          if (!isValidCrossDSJoin(newDataSource[0], mDataSource))
          {
            throw new JDBException(JDBErrorCode.CROSS_DATA_SOURCE_OPERATION_NOT_SUPPORTED);
          }
        }
      }
      else {
        newDataSource[0] = mDataSource;
      }
      // The returned array is reused for the next member. For single-table members it is the same
      // array that was passed in.
      newDataSource = createSelectSQLString( singleSelect, queryString, sqlParams, null, newDataSource );
    } // for

    // add an order by if one is to be used
    if( sort != null )
    {
      // The sort applies to the whole union, because it comes after the last SELECT.
      queryString.append(" ORDER BY ");
      renderSort(queryString, sort);
    } // if
  } // renderUnionSQL()

    public String toString() {
        return mDataSource.getName();
    }


  private String getADTJDBTableName(String tableName,JDBParameters params) throws JDBException {
    // Example: audit status 2 turns "TBL" into "TBL_ADT" without a package-info suffix. Other
    // statuses go through the package-info rule.
    if(  params.getAuditStatus() == 2 ) { /* Append _ADT to table name */
      StringBuffer newTableName = new StringBuffer();
      newTableName.append(tableName);
      newTableName.append("_ADT");
      return newTableName.toString();
    }
    return getTableNameWithPackageInfoFromRuntimeProperty(tableName);
  }

  /**
   * Renders any function expressed by the field.
   */
  private String getField(JDBField field) {
    // A field without a name renders as its own text. Otherwise a function F wraps the name as
    // "F(name)" or "F(DISTINCT name)".
    String fieldName = field.getField();
    if (fieldName == null)
      return field.toString();
    JDBFieldFunction function = field.getFieldFunction();
    if (function != null) {
      StringBuffer functionalField = new StringBuffer(30);
      functionalField.append(function.toString()).append("(");
      if (function.isDistinct())
          functionalField.append("DISTINCT ");
      functionalField.append(fieldName).append(")");
      fieldName = functionalField.toString();
    }
    return fieldName;
  }

  /**
   * Appends the specification table name suffix from the JDBj runtime property PACKAGE_INFO
   * to the table name, if that property is set.
   * @return tablename
   * @param tablename
   */
  private String getTableNameWithPackageInfoFromRuntimeProperty(String tablename) throws JDBException {
    // Fetched on every call, so the current PACKAGE_INFO setting applies to each statement.
    JDBConnectionProperty packageInfoProperty = null;
    PackageInfo packageInfo = null;
    // Any failure reading the property is logged and raised as JDBException, so the statement is
    // not built.
    try {
      packageInfoProperty = mHandle.getConnectionProperty(JDBPropertyName.PACKAGE_INFO);
      packageInfo = (PackageInfo)packageInfoProperty.get();
    } catch (Exception e) {
      String message = "Exception occured in the SQLPhysicalConnection.getTableNameWithPackageInfoFromRuntimeProperty()"
        + ":Fail to fetch JDBj runtime property PACKAGE_INFO";
      sE1Logger.severe
          (23, message, null, null, e);
      throw new JDBException(e);
    }
    // Example: suffix "_X" turns "TBL" into "TBL_X". Without package info the name is returned
    // unchanged.
    if (packageInfo != null) {

      StringBuffer specTablename = new StringBuffer();
      specTablename.append(tablename);
      specTablename.append(packageInfo.getSpecTableNameSuffix());
      if (sE1Logger.isDebug()) {
        StringBuffer msg = new StringBuffer(286);
        msg.append("JDBj is using runtime ");
        msg.append("property to access the spec table ");
        msg.append(specTablename.toString());
        sE1Logger.debug(23, msg.toString(), null, null, null);
      }
      return specTablename.toString();
    }
    else {
      return tablename;
    }
  }

  /**
   * Raises NO_TOKEN_AVAILABLE on every call.
   */
  public SecurityToken getToken() throws JDBException {
    throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
  }


  // Resolve a single table by using ObjectLookupService.
  private DatabaseDataSource resolveDataSource(JDBDatabaseObject tableObject) throws JDBException {
    // Without a lookup service, or with a single data source forced, every table uses mDataSource.
    if (mObjectLookupService == null || mForceSingleDataSource.getBoolean()) {
      // Always use given DatabaseDataSource
      return mDataSource;
    } else {
      String tableName = tableObject.getName();
      try {
        // Example: "TBL T3" is looked up as "TBL". The position must be greater than 0, so a name
        // starting with " T" is looked up whole.
        int startOfAlias = tableName.indexOf(" T");
        if (startOfAlias > 0) {
          // This is an alias name - must strip the alias before passing to ObjectLookupService
          return mObjectLookupService.getDatabaseDataSource(tableName.substring(0,startOfAlias), ObjectType.TABLE);
        } else {
          // This is a table name
          return mObjectLookupService.getDatabaseDataSource(tableName, ObjectType.TABLE);
        }
      } catch (DataSourceNotFoundException dnfe) {
        throw new JDBException(JDBErrorCode.DATA_SOURCE_NOT_FOUND, dnfe, dnfe.getMessage());
      }
    }
  }


  // Resolve an array of tables by using ObjectLookupService.
  private DatabaseDataSource[] resolveDataSource(JDBDatabaseObject[] tableObjects) throws JDBException {
    // When a single data source is forced, index 0 is resolved and later entries copy it. An empty
    // input gives an empty array.
    DatabaseDataSource newDataSource[] = new DatabaseDataSource[tableObjects.length];
    for( int index = 0; index < tableObjects.length; index++ )
    {
      if ((index > 0) && (mForceSingleDataSource.getBoolean())) {
	newDataSource[index] = newDataSource[0];
      }
      else {
        newDataSource[index] = resolveDataSource(tableObjects[index]);
      }
    }
    return newDataSource;
  }

  // Compares table names, ignoring any " T" alias suffix.
  private boolean tableNameEquals(String name1, String name2) {
    // Example: "TBL T1" equals "TBL" and "TBL T2", because only the part before " T" is compared
    // when a name has an alias.
    int alias1 = name1.indexOf(" T");
    int alias2 = name2.indexOf(" T");
    boolean equals;
    if (alias1 == -1 && alias2 == -1) {
      equals = name1.equals(name2);
    } else if (alias1 > 0 && alias2 > 0) {
      equals = name1.substring(0, alias1).equals(name2.substring(0, alias2));
    } else if (alias1 > 0) {
      equals = name1.substring(0, alias1).equals(name2);
    } else {
      equals = name1.equals(name2.substring(0, alias2));
    }
    return equals;
  }


// Runs a CL command on the AS400 through QSYS.QCMDEXC; returns false if it fails.
private  static boolean rmtCmd( Connection conn, String cmdString )
{
    // Example: "X 'Y'" becomes "X ''Y''". Each quote is doubled so that it survives inside the SQL
    // string literal.
    StringBuffer str = new StringBuffer(cmdString);

    // i++ in the insert skips the quote just added, so each original quote is doubled only once.
    for ( int i = 0; i < str.length(); i++ )
       if ( str.charAt( i ) == '\'' )
         str.insert( i++, "'" );

    // The length is formatted with ten integer and five decimal digits. Example: a 15-character
    // command gives "0000000015.00000".
    DecimalFormat df = new DecimalFormat( "0000000000.00000;(#0.0#)" );
    // The length passed is that of the unescaped command, which matches the text the procedure
    // receives once SQL turns each doubled quote back into one.
    String cmd = "CALL QSYS.QCMDEXC('" + str + "', " +
                  df.format(cmdString.length()) + ")";
    Statement stmt = null;

    try
    {
       stmt = conn.createStatement();
       stmt.executeUpdate( cmd );
       stmt.close();
       return true;
    }
    catch( SQLException e )
    {
        // A failure is reported only by returning false. An error while closing the statement is
        // ignored.
        try{
           if (stmt != null) {
              stmt.close();
           }
        } catch( SQLException se) {}
        return false;
    }
}

    /**
     * Checks whether two data sources can be used together in one statement:
     * they must be of the same database type, refer to the same server or
     * database, and have the same Unicode setting.
     */
    boolean isValidCrossDSJoin (DatabaseDataSource ds1, DatabaseDataSource ds2) {
        // Example: two Oracle sources with databases "X" and "x", both Unicode, are compatible.
        // Sources of different types, or with different Unicode settings, are not.
        boolean retval = false;
        if (ds1.getDatabaseType() == ds2.getDatabaseType()) {
            if (ds1.getDatabaseType().isAS400()) { // AS400 - server check
                retval = (ds1.getServer().equalsIgnoreCase(ds2.getServer()));
            }
            else if (ds1.getDatabaseType().isSQLServer()){
                // Compare the physical databases when both are set,
                // otherwise compare the databases
                if((ds1.getPhysicalDatabase().trim().length() > 0)
                   && (ds2.getPhysicalDatabase().trim().length() > 0))
                    retval = (ds1.getPhysicalDatabase().equalsIgnoreCase(ds2.getPhysicalDatabase()));  // database is MSSQL
                else
                    retval = (ds1.getDatabase().equalsIgnoreCase(ds2.getDatabase()));
            }
            else if (ds1.getDatabaseType().isUDB()) {
                // UDB, Oracle and E1 Oracle compare the database names, ignoring case.
                retval = (ds1.getDatabase().equalsIgnoreCase(ds2.getDatabase()));  // database is UDB
            }
            else if (ds1.getDatabaseType().isOracle() || ds1.getDatabaseType().isE1Oracle()) {
                retval = (ds1.getDatabase().equalsIgnoreCase(ds2.getDatabase()));  // database is Oracle
            }
            else if (ds1.getDatabaseType().isMSDE() || ds1.getDatabaseType().isSSE()) {
                ds1.getDatabase().equalsIgnoreCase(ds2.getDatabase());
                // MSDE and SSE, like SQL Server, compare physical databases when both are
                // non-blank and database names otherwise.
                if ((ds1.getPhysicalDatabase().trim().length() > 0)
                    && (ds2.getPhysicalDatabase().trim().length() > 0))
                    retval = (ds1.getPhysicalDatabase().equalsIgnoreCase(ds2.getPhysicalDatabase()));  // database is MSSQL
                else
                    retval = (ds1.getDatabase().equalsIgnoreCase(ds2.getDatabase()));
            }
            // Unicode settings must match
            if (ds1.isUnicode() != ds2.isUnicode()) retval = false;

        } // if

        return retval;
    }
}
