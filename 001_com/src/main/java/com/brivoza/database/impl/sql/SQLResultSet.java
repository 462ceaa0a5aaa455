/*
 * Wraps a JDBC result set and its prepared statement, handing rows out as field maps through
 * single and batched forward fetches, absolute fetches on scrollable cursors, and update or delete
 * of the current row. The constructor caches column types once and, in look-ahead mode, reads the
 * first row into mExtraRow; fetchNext then returns that held row and reads the next one into its
 * place, which is what lets hasMoreRows answer. Current-row changes run as positioned WHERE
 * CURRENT OF statements when the database support lacks updatable result sets, and otherwise
 * through the JDBC update and delete calls on the cursor itself. A manual-commit flag ties the
 * object to the connection's transaction: close commits it, several failure paths roll it back,
 * and both restore auto-commit and clear the flag so this happens at most once.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.CachedArrayList;
import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.DatabaseType;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Wraps a JDBC ResultSet and its PreparedStatement. Forward-only, read-only cursors keep one row
 * of look-ahead so hasMoreRows can answer without consuming a row; scrollable or updatable cursors,
 * and selects for update changed through positioned statements, read rows directly.
 */
class SQLResultSet implements JDBResultSet {

    /**
     * Closed together with mRs in close, and also the source of mConnection.
     */
    private PreparedStatement mPStmt;
    private ResultSet mRs;
    private SQLFieldMetaData mFieldMetaData;
    private boolean mScrollable;
    private boolean mUpdatable;
    private boolean mFetchExtraRow;
    /**
     * Row already read from JDBC but not yet returned; once look-ahead is on, null here means the
     * cursor is exhausted.
     */
    private JDBFieldMap mExtraRow;
    private Connection mConnection;
    private boolean mClosed = false;
	/**
	 * JDBC type codes by column, where index 0 holds column 1; the same array is handed to every
	 * SQLFieldMap built from this cursor.
	 */
	private int[] mColumnTypes;
    private DatabaseDataSource mDataSource;
    private DatabaseType mDatabaseType;
    private SQLDatabaseSupport mDatabaseSupport;
    private String mTableName;
    /**
     * True while the connection holds an open select-for-update transaction; cleared after the
     * first commit or rollback, so later calls to either helper do nothing.
     */
    private boolean mIsManualCommitReqd;
    private boolean mIsUnicodeDB;
	private boolean mIsUDBDataSource;
	private	boolean mIsOracleDataSource;

    private static E1Logger sE1Logger = JdeLog.getE1Logger(SQLResultSet.class);

    /**
      * This constructor builds a SQLResultSet which wraps the JDBC implementation
      * and adds row look-ahead, positioned update/delete and select-for-update
      * commit handling on top of what the JDBC API provides.
      **/
    SQLResultSet(ResultSet iRs, PreparedStatement iPStmt,
        DatabaseDataSource iDataSource,String iTableName, SQLDatabaseSupport iDatabaseSupport,
        boolean iIsManualCommitReqd, boolean iForUpdate)
        throws JDBException {
        try{
            mRs = iRs;
            ResultSetMetaData rsMetaData = iRs.getMetaData();
            mFieldMetaData = new SQLFieldMetaData( rsMetaData );
            mPStmt = iPStmt;
            // Kept for the positioned UPDATE and DELETE statements and for committing or rolling
            // back the select for update.
            mConnection = iPStmt.getConnection();
            mScrollable = iRs.getType() != ResultSet.TYPE_FORWARD_ONLY;
            mUpdatable = iRs.getConcurrency() == ResultSet.CONCUR_UPDATABLE;
            // Look-ahead is used only when the cursor is neither scrollable nor updatable nor a
            // select for update changed through positioned statements, because reading ahead moves
            // the JDBC cursor off the row that a positioned update, delete or absolute fetch would
            // act on.
            mFetchExtraRow = !mScrollable && !mUpdatable
                && !(iForUpdate && !iDatabaseSupport.isUpdateableResultSetSupported());
            mDataSource = iDataSource;
            mDatabaseType =  mDataSource.getDatabaseType();
            mDatabaseSupport = iDatabaseSupport;
            mIsUnicodeDB = mDataSource.isUnicode();
			mIsUDBDataSource = mDatabaseType.isUDB();
			mIsOracleDataSource = mDatabaseType.isOracle() || mDatabaseType.isE1Oracle();
            mTableName = iTableName;
            mIsManualCommitReqd = iIsManualCommitReqd;

            // Column types are read from the metadata once here, so building each row map does not
            // query the metadata again.
            mColumnTypes = new int[rsMetaData.getColumnCount()];
            for (int i=0,column=1;i<mColumnTypes.length;++i,++column){
               mColumnTypes[i] = rsMetaData.getColumnType(column);
            }

            if( mFetchExtraRow ) {
                // Priming the look-ahead lets hasMoreRows answer before any fetch; for an empty
                // result mExtraRow stays null and the first fetchNext returns null.
                mExtraRow = fetchNextDatabaseRecord();
            }

        }catch(SQLException e){
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
        }
    }

    public void close()
        throws JDBException{

        if( !mClosed){
            // The flag is set before closing anything, so a second call does nothing even when the
            // first one threw.
            mClosed = true;
            try{
                mRs.close();
                mPStmt.close();
                // The commit runs only after both JDBC objects closed without error; if either
                // close throws, the transaction is rolled back instead.
                commitSelectForUpdate();
            }catch(SQLException e){
                rollbackSelectForUpdate();
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
            }
        }
    }

    public boolean isClosed(){
        return mClosed;
    }

    public void deleteCurrent()
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        //Without updateable ResultSet support, fall back to executing a
        //positioned DELETE on the named cursor.
        if (!mDatabaseSupport.isUpdateableResultSetSupported()) {
            // Builds a statement shaped like " DELETE FROM <prefix><table> WHERE CURRENT OF
            // <cursor>", with the cursor name taken from the JDBC result set.
            StringBuffer sb = new StringBuffer(286);
            sb.append(" DELETE FROM ");
            sb.append(mDataSource.getDatabasePrefix());
            sb.append(mTableName);
            sb.append(" WHERE CURRENT OF ");
            PreparedStatement pstmt = null;

            try {
                // Kept inside the try because getCursorName can throw SQLException.
                sb.append(mRs.getCursorName());

                if (sE1Logger.isApp())
                    sE1Logger.app(23, sb.toString(), null /* no keys */, null /* no pathtable */, null /* no correlation tag */);

                pstmt = mConnection.prepareStatement(sb.toString());
                pstmt.executeUpdate();

            } catch (SQLException e) {
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
            } finally {
                try {
                    if (pstmt != null)
                        pstmt.close();
                } catch (SQLException e) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
                }
            }
        }
        else
        {
            // With updatable result sets supported but this cursor not updatable, the pending
            // select for update is rolled back before the error is raised.
            if( !mUpdatable ){
                rollbackSelectForUpdate();
                throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE );
            }
            try{
                mRs.deleteRow();
            }catch(SQLException e){
                rollbackSelectForUpdate();
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
            }
        }
    }

    public JDBFieldMap fetchAbsolute(int row )
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );
        try{
            if( !mScrollable )
                throw new JDBException(JDBErrorCode.RESULT_SET_NOT_SCROLLABLE);

            // Callers pass zero-based rows while JDBC absolute is one-based, so non-negative rows
            // shift by one, for example 0 becomes absolute(1); negative rows pass unchanged and
            // count back from the end, so -1 is the last row.
            if( row >= 0 )
                ++row;
            // absolute returns false when the position lands before the first or after the last
            // row, which becomes a null result here.
            if( !mRs.absolute(row) )
                return null;
        }catch(SQLException e){
            rollbackSelectForUpdate();
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
        }

         // The map reads the row the cursor now sits on.
         return new SQLFieldMap(mRs,mColumnTypes,mFieldMetaData,mIsUnicodeDB, mIsUDBDataSource, mIsOracleDataSource);
    }

    public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize)
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        // A size of -1 means no limit, any other negative size is rejected, and 0 yields an empty
        // array.
        if( fetchSize < -1 )
            throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID,new Integer(fetchSize));

        boolean finished = false;
        int index=0,row =beginRow;
        CachedArrayList dynamicList = new CachedArrayList( JDBFieldMap.class );
        while( ( fetchSize == -1 || index < fetchSize ) && !finished ){
            JDBFieldMap recordMap = fetchAbsolute(row);
            if( recordMap == null)
                finished = true;
            else
                dynamicList.add(recordMap);

            // Stops after row -1, since the next step would be 0, the first row. For example,
            // beginRow -3 with fetchSize 5 fetches rows -3, -2 and -1 and then ends with three
            // maps.
            if( row == -1 ){
                finished = true;
            }
            ++index;
            ++row;
        }

        // The returned array holds only the rows actually collected, possibly none.
        return (JDBFieldMap[])dynamicList.getCachedArray();
    }

    public JDBFieldMap fetchNext()
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        // In look-ahead mode a null held row means the end was already reached, so next is not
        // called again on an exhausted result set.
        if( mExtraRow == null &&  mFetchExtraRow )
            return null;

        // In look-ahead mode this reads the row after the one about to be returned.
        JDBFieldMap databaseRecord = fetchNextDatabaseRecord();

        // if this is non-scrollable cursor return the extra row.  otherwise
        // return the current row.
        if( !mFetchExtraRow )
            return databaseRecord;

        // Hands out the held row and keeps the row just read as the new look-ahead, so the JDBC
        // cursor is always one row ahead of the caller.
        JDBFieldMap recordToReturn = mExtraRow;
        mExtraRow = databaseRecord;
        return recordToReturn;
    }

    private JDBFieldMap fetchNextDatabaseRecord()
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        try{
            // next returning false means no row remains, reported to callers as null.
            if( !mRs.next() )
                return null;
        }catch(SQLException e){
            rollbackSelectForUpdate();
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
        }

        // Each call builds a new map over the cursor's current position.
        return new SQLFieldMap(mRs,mColumnTypes,mFieldMetaData,mIsUnicodeDB, mIsUDBDataSource, mIsOracleDataSource);
    }


    public JDBFieldMap[] fetchNext(int fetchSize)
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        if( fetchSize < -1 )
            throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID,new Integer(fetchSize));

        boolean finished = false;
        int index=0;
        CachedArrayList dynamicList = new CachedArrayList( JDBFieldMap.class );
        // Ends on the first null from fetchNext or when fetchSize maps are gathered; for example
        // fetchSize 3 over two remaining rows returns two maps.
        while( ( fetchSize == -1 || index < fetchSize ) && !finished ){
            JDBFieldMap recordMap = fetchNext();
            if( recordMap == null)
                finished = true;
            else
                dynamicList.add(recordMap);
            ++index;
        }

        return (JDBFieldMap[])dynamicList.getCachedArray();
    }

    public JDBFieldMetaData getFieldMetaData()
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        return mFieldMetaData;
    }

    public boolean hasMoreRows()
        throws JDBException{
        // Only the look-ahead mode knows in advance whether another row exists, so the call is
        // rejected for the cursors that read rows directly.
        if(!mFetchExtraRow)
            throw new JDBException(JDBErrorCode.HAS_MORE_ROWS_INVALID_FOR_RESULT_SET);
        return mExtraRow != null;
    }

    public boolean isScrollable()
        throws JDBException{
        return mScrollable;
    }

    public boolean isUpdatable()
        throws JDBException{
        return mUpdatable;
    }

    public void trace(Chain iChain){
        // Adds this result set itself to the chain.
        iChain.add(this);
    }

    public void updateCurrent(JDBFieldMap iMap)
        throws JDBException{
        if( mClosed)
            throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED );

        int field;
        JDBFieldMetaData fieldMetaData = iMap.getFieldMetaData();
        int numColumns = fieldMetaData.getFieldCount();


        //Without updateable ResultSet support, fall back to executing a
        //positioned UPDATE on the named cursor.
        if (!mDatabaseSupport.isUpdateableResultSetSupported()) {
            // Builds a statement shaped like " UPDATE <prefix><table> SET A= ?,B= ? WHERE CURRENT
            // OF <cursor>", one placeholder per field of iMap in field order, with a comma after
            // every field but the last.
            StringBuffer sb = new StringBuffer(286);
            sb.append(" UPDATE ");
            sb.append(mDataSource.getDatabasePrefix());
            sb.append(mTableName);
            sb.append(" SET ");

            for (field = 0; field < numColumns; field++) {
                sb.append(fieldMetaData.getField(field));
                sb.append("= ?");
                if (field < (numColumns - 1)) {
                    sb.append(',');
                }
            }
            sb.append(" WHERE CURRENT OF ");
            PreparedStatement pstmt = null;

            try {
                sb.append(mRs.getCursorName());

                pstmt = mConnection.prepareStatement(sb.toString());
                // SQLBind fills the placeholders from iMap's values in the same field order used
                // to write the SET list.
                SQLBind.bindObject(sb, iMap, numColumns, pstmt, mDatabaseSupport.isCandidateForFixedCharBinding(), mDatabaseSupport.isCandidateForClobStringBinding(), mDataSource.isUnicode(), mDataSource);
                pstmt.executeUpdate();

            } catch (SQLException e) {
                //no rollback of the select for update here because this is an update
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
            } finally {
                // The positioned statement is closed whether or not the update succeeded; a
                // failure to close raises its own exception.
                try {
                    if (pstmt != null)
                        pstmt.close();
                } catch (SQLException e) {
                    throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
                }
            }
        } else {

            // With updatable result sets supported but this cursor not updatable, the pending
            // select for update is rolled back before the error is raised.
            if( !mUpdatable ){
                rollbackSelectForUpdate();
                throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE );
            }

            try{

                Object paramObj = null;
                Calendar cal = null;
                if (sE1Logger.isApp())
                    sE1Logger.app(23, " Updateable ResultSet updated values are : ",null /* no keys */, null /* no pathtable */, null /* no correlation tag */);

                // The loop counts from 1 like JDBC columns, while the metadata and the map are
                // zero-based, hence field - 1 in each lookup.
                for( field = 1;field <= numColumns;field++){
                    JDBField f = fieldMetaData.getField(field -1);
                    SQLObject p = (SQLObject)iMap.getValue(field -1);
                    paramObj = p.getValue();


                    if (sE1Logger.isApp())
                    {
                        StringBuffer sb = new StringBuffer(100);
                        sb.append(" Param ");
                        sb.append(f);
                        sb.append(" : ");
                        sb.append(p);
                        sb.append(",");
                        sE1Logger.app(23, sb.toString(),null /* no keys */, null /* no pathtable */, null /* no correlation tag */);
                    }

                    // Shifts the timestamp back by the local zone offset, adding the DST savings
                    // when daylight time is in effect on that date. For example, at UTC+1 with DST,
                    // a stored summer 12:00 is written as 10:00 in epoch terms, a winter one as 11:00.
                    if( paramObj instanceof Timestamp){
                        cal = Calendar.getInstance();
                        int offset = cal.getTimeZone().getRawOffset();
                        if (cal.getTimeZone().inDaylightTime((Timestamp)paramObj))
                            offset += cal.getTimeZone().getDSTSavings();
                        // Subtracting the offset in milliseconds moves the instant; at UTC+1 in
                        // summer the offset is 3,600,000 plus 3,600,000 DST savings, so 7,200,000
                        // ms are removed.
                        long value = ((Timestamp)paramObj).getTime() - offset;

                         Timestamp newTimestamp = new Timestamp(value);
                         // Columns are addressed by the field's name, not by position in the
                         // result set.
                         mRs.updateTimestamp(f.getField(), newTimestamp);
                    }
                    else
                    {
                         // All values other than timestamps are passed unchanged to updateObject
                         // by column name.
                         mRs.updateObject(f.getField(), paramObj );
                    }
                }

                // The changed columns are written to the database by this single updateRow call,
                // after every field has been set on the cursor.
                mRs.updateRow();
            }catch(SQLException e){
                rollbackSelectForUpdate();
                throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
            }
        }
    }

    /**
     * Commits only while the manual-commit flag is set, then switches the connection back to
     * auto-commit.
     */
    private void commitSelectForUpdate() throws JDBException {
        //Commits a select for update at the end of a select statement.
        try {
            if (mIsManualCommitReqd)
            {
                if (mConnection != null)
                {
                    // The commit comes before auto-commit is switched back on, so the held row
                    // locks are released by an explicit commit.
                    mConnection.commit();
                    mConnection.setAutoCommit(true);
                    if (sE1Logger.isDebug())
                    {
                        sE1Logger.debug(23," Committing Oracle Select For Update Connection and resetting  to auto commit. ",null /* no keys */, null /* no pathtable */, null /* no correlation tag */);
                    }
                }
                // Cleared even when there is no connection, so a later commit or rollback does
                // nothing.
                mIsManualCommitReqd = false;
            }
        } catch (SQLException e) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
        }
    }

    /**
     * Rolls back only while the manual-commit flag is set, then switches the connection back to
     * auto-commit.
     */
    private void rollbackSelectForUpdate() throws JDBException {
        //Rolls back a select for update after an operation on the result set
        //threw an exception.
        try {
            if (mIsManualCommitReqd)
            {
                if (mConnection != null)
                {
                    // The rollback must come before auto-commit is switched on, because under JDBC
                    // enabling auto-commit mid-transaction commits the pending work.
                    mConnection.rollback();
                    mConnection.setAutoCommit(true);
                    if (sE1Logger.isDebug())
                    {
                        sE1Logger.debug(23," Rolling back Oracle Select For Update Connection and resetting to auto commit.",null /* no keys */, null /* no pathtable */, null /* no correlation tag */);
                    }
                }
                // Cleared so that close, which would otherwise commit, does nothing after a
                // rollback.
                mIsManualCommitReqd = false;
            }
        } catch (SQLException e) {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED,e,e.getMessage());
        }
    }
}
