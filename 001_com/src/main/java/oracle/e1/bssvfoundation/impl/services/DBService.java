package oracle.e1.bssvfoundation.impl.services;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.audit.Context;
import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.JDECalendarException;
import com.brivoza.database.base.JDBBusinessView;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.base.JDBThreadLocalProperty;

import java.util.Calendar;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.DBServiceException;
import oracle.e1.bssvfoundation.impl.connection.SBFConnection;
import oracle.e1.bssvfoundation.impl.connection.SBFConnectionManager;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.IDBService;

/**
 * This is the Application Service class that allows the developer to do basic 
 * DB insert/update/delete/select operations on tables
 * or business views on the database.
 */

public class DBService implements IDBService 
{
    ////////////////
    // Attributes //
    ////////////////

    private static final DBService SINGLETON = new DBService();

    /**
     * Constructor is declared as private for using the singleton pattern
     */
    private DBService() {
        
    }

    /**
     * Provides access to the singleton DBService object
     * 
     * @return an instance of the DBService implementation
     */
    public static DBService getInstance()
    {
        return SINGLETON;
    }

    /**
     * Updates the specified database table or business view with the field values
     * provided. Throws an exception if JDBException is encountered.
     * 
     * @param aDbConnection the connection to use, or null for the context's default connection
     * @param tableOrBusinessView the name of the table or business view onto
     * which data is being updated.
     * @param tableOrBusinessViewType either TABLE or BUSINESS_VIEW
     * @param fields List of fields for setting the values
     * @param values List of the values that are to be updated into the table/business view
     * @param builder where clause builder; must not be null
     * @return the number of rows that were updated
     * @throws oracle.e1.bssvfoundation.exception.DBServiceException
     **/
    @Override
    public long update(IContext context, 
                       IConnection aDbConnection,
                       String tableOrBusinessView, 
                       String tableOrBusinessViewType,
                       BSSVDBField[] fields, 
                       Object[] values, 
                       BSSVDBWhereClauseBuilder builder) 
        throws DBServiceException {
        
        JDBDatabaseAccess jdbAccess;
        long result = 0; //number of rows affected

        //get the connection
        try {
            // A null connection means the context's cached default connection is used. Any other
            // IConnection must be an SBFConnection, or the cast throws ClassCastException.
            if (null == aDbConnection) {
                context.getBSSVLogger().debug(context, "BSSV DB Update called with default connection");
                //get the context's default connection cached in the context
                jdbAccess = 
                      ((oracle.e1.bssvfoundation.impl.base.Context)context).getDefaultConnection()
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            } else {
                context.getBSSVLogger().debug(context, "BSSV DB Update called with non default connection");
                jdbAccess = ((SBFConnection)aDbConnection)
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            }
            result = updateInternal(context, jdbAccess, tableOrBusinessView, tableOrBusinessViewType, fields, values, builder);
        }
        catch (BSSVConnectionException be) {
            // Failure to obtain a connection is reported separately from failures during the
            // database operation itself.
            throw new DBServiceException(context, "Error getting Connection: " + be.getMessage(), be);
        }
        catch (JDBException e) {
            context.getBSSVLogger().severe(context, 
                                           "Exception occured in DBService.update(), errorCodeName = " + e.getErrorCodeName() + ", Message = " + e.getMessage(), 
                                           null,
                                           null,
                                           null);            
            // On a security error, the cached principal and its pooled connections are discarded,
            // so later calls for this principal do not reuse them. The exception is still rethrown
            // afterwards.
            if (JDBErrorCode.SECURITY_ERROR.equals(e.getErrorCode())) {
                context.getBSSVLogger().severe(context, "Cleaning connection pool", null, null, null);
                PrincipalCache.removePrincipal(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
                SBFConnectionManager.getInstance().removeAvailableConnections(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
            }
            // Every JDBException reaches the caller as a DBServiceException that keeps the
            // original as its cause.
            throw new DBServiceException(context, "Error during database operation: " + e.getMessage(), e);
        }
        return result;
    }
    
    /**
     * Runs after the connection has been resolved. JDBException is left to the caller, which logs
     * it and wraps it in DBServiceException.
     */
    private long updateInternal(IContext context, 
                                JDBDatabaseAccess jdbAccess,
                                String tableOrBusinessView, 
                                String tableOrBusinessViewType,
                                BSSVDBField[] fields, 
                                Object[] values, 
                                BSSVDBWhereClauseBuilder builder) 
        throws JDBException {
        
        long result = 0; //number of rows affected
        JDBDatabaseObject jdbDbObject;
                
        // Build SDK AuditInfo.
        buildAuditInfoObject(context);
        // The audit info is placed in the thread-local property before the database call, so that
        // the update below runs with this request's GUID, IP address, workstation and application
        // ID. Moving this after jdbAccess.update would leave the previous request's values on the
        // thread.
        
        // Fields and values are paired by index, so the lengths must match. This is an unchecked
        // IllegalArgumentException, which is not a JDBException, so update() passes it through
        // without logging or wrapping it.
        if (fields.length != values.length) {
            throw new IllegalArgumentException("Number of Fields not matching number of Values provided");
        }

        //check whether it is a table or a business view
        if (tableOrBusinessViewType.equalsIgnoreCase("TABLE")) {
            jdbDbObject = new JDBTable(tableOrBusinessView);
        }
        else {
            //create a JDBBusinessView Object
            jdbDbObject = new JDBBusinessView(tableOrBusinessView);
        }
        
        JDBFieldAssignment updateFieldsList = new JDBFieldAssignment();
        //build the updateFieldsList
        JDBField field = null;
        // The i-th value is assigned to the i-th field, so the caller's arrays must be in the same
        // order.
        for (int i = 0, n = fields.length; i < n; i++) {
            field = fields[i].getJDBField();
            Object fieldValue = values[i];
            
            // Calendar values are converted to JDECalendar with a UTC offset time zone
            if (fieldValue instanceof Calendar)
            {
                context.getBSSVLogger().debug(context, "BSSV DB Update called for Calendar field");
                Calendar fieldCal = (Calendar)fieldValue;
                if (fieldCal != null)
                {
                    // The offset includes any daylight saving in effect at this date, so it
                    // matches the wall-clock fields below. Example: a zone 5.5 hours
                    // ahead gives 19800000 ms, which becomes hrs 5 and min 30, and the string
                    // "UTC+5:30".
                    int offset = fieldCal.get(Calendar.ZONE_OFFSET) + fieldCal.get(Calendar.DST_OFFSET);
                    int hrs    = offset / 1000 / 60 / 60;
                    // Integer division truncates toward zero, so a negative offset gives a
                    // negative hrs and min. Example: -12600000 ms gives hrs -3 and min -30. The
                    // sign is written on its own below, and both parts go through Math.abs, which
                    // gives "UTC-3:30".
                    int min    = offset / 1000 / 60 % 60;
                    StringBuffer tz = new StringBuffer("UTC");
    
                    // A zero offset leaves the zone as plain "UTC" with no sign or digits. Minutes
                    // are appended without padding, so one hour ahead gives "UTC+1:0".
                    if (offset != 0)
                    {
                        if (offset > 0)
                        {
                            tz.append("+");
                        }
                        else if (offset < 0)
                        {
                            tz.append("-");
                        }
                        tz.append(Math.abs(hrs));
                        tz.append(":");
                        tz.append(Math.abs(min));
                    }
    
                    try
                    {
                        // Calendar.MONTH is zero-based in java.util.Calendar and is passed on
                        // unchanged. Milliseconds are not carried over, so stored times have
                        // second precision.
                        fieldValue = new JDECalendar( fieldCal.get( Calendar.YEAR ),
                                                   fieldCal.get( Calendar.MONTH ),
                                                   fieldCal.get( Calendar.DATE ),
                                                   fieldCal.get( Calendar.HOUR_OF_DAY ),
                                                   fieldCal.get( Calendar.MINUTE ),
                                                   fieldCal.get( Calendar.SECOND ),
                                                   tz.toString() );
                    } 
                    catch (JDECalendarException e) 
                    {
                     
                        // If the conversion fails, fieldValue still holds the original Calendar,
                        // and that object is what gets added to the assignment list. The error is
                        // logged and the update continues.
                        context.getBSSVLogger().severe(context, 
                                                       "Exception occurred in DBService.insertInternal() " +
                                                       "while creating JDECalendar from Calendar/GregorianCalendar",
                                                       null,
                                                       null,
                                                       null);            //JDECalendarException is logged and bypassed.
                    }
                }

            }

            updateFieldsList.addField(field, fieldValue);
        }

        JDBSelection whereClause = null;
        // A null builder is rejected before any SQL runs. The builder can still return a null
        // where clause, and that null is passed on to the database layer.
        if (builder == null)
        {
            throw new DBServiceException(context, "No data has been entered.  Data is required for updating records.");
        }
        else
        {
            whereClause = builder.createWhereClause();
            if (whereClause == null) {
                context.getBSSVLogger().debug(context, "BSSV DB Update called with null whereClause");
            }
        }
        // Returns the row count reported by the database layer. Zero means no row matched the
        // where clause.
        result = jdbAccess.update(jdbDbObject, whereClause, updateFieldsList);
        return result;
    }
    //----------------------------------------------------------------------------------------------
    
    /**
     * Inserts the specified database table or business view with the field values
     * provided. Throws an exception if JDBException is encountered.
     * 
     * @param aDbConnection the connection to use, or null for the context's default connection
     * @param tableOrBusinnessView the name of the table or business view into
     * which data is being inserted.
     * @param tableOrBusinessViewType either TABLE or BUSINESS_VIEW
     * @param fields List of fields for setting the values
     * @param values List of the values that are to be inserted into the table/business view
     * @return the number of rows that were inserted
     * @throws oracle.e1.bssvfoundation.exception.DBServiceException
    **/
    @Override
    public long insert(IContext context, IConnection aDbConnection, String tableOrBusinnessView, String tableOrBusinessViewType, BSSVDBField[] fields, Object[] values) {

        JDBDatabaseAccess jdbAccess;
        long result = 0;

        try {
            // A null connection selects the context's default connection. Otherwise the argument
            // is cast to SBFConnection.
            if (null == aDbConnection) {
                context.getBSSVLogger().debug(context, "BSSV DB Insert called with default connection");
                //get the context's default connection cached in the context
                jdbAccess = 
                      ((oracle.e1.bssvfoundation.impl.base.Context)context).getDefaultConnection()
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            }
            else {
                context.getBSSVLogger().debug(context, "BSSV DB Insert called with non default connection");
                jdbAccess = ((SBFConnection)aDbConnection)
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
                
            }
            result = insertInternal(context, jdbAccess, tableOrBusinnessView, tableOrBusinessViewType, fields, values);
        }
        catch(BSSVConnectionException be) {
            throw new DBServiceException(context, "Error getting Connection: " + be.getMessage(), be);
        }
        catch (JDBException e) {
            context.getBSSVLogger().severe(context, 
                                           "Exception occured in DBService.insert(), errorCodeName = " + e.getErrorCodeName() + ", Message = " + e.getMessage(), 
                                           null,
                                           null,
                                           null);            
            // On a security error, the principal and its available pooled connections are removed
            // before the exception is rethrown.
            if (JDBErrorCode.SECURITY_ERROR.equals(e.getErrorCode())) {
                context.getBSSVLogger().severe(context, "Cleaning connection pool", null, null, null);
                PrincipalCache.removePrincipal(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
                SBFConnectionManager.getInstance().removeAvailableConnections(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
            }
            throw new DBServiceException(context, "Error during database operation: " + e.getMessage(), e);
        }

        return result;
    }

    /**
     * Follows the same steps as updateInternal: set the audit info, check the lengths, choose
     * table or business view, then convert any Calendar values.
     */
    private long insertInternal(IContext context, JDBDatabaseAccess jdbAccess, String tableOrBusinnessView, String tableOrBusinessViewType, BSSVDBField[] fields, Object[] values)
        throws JDBException {
        
        // Build SDK AuditInfo.
        buildAuditInfoObject(context);
        // The audit info must be set on the thread before jdbAccess.insert so the new row carries
        // this request's audit data.
        
        long result = 0;

        // Values are matched to fields by position. A length mismatch throws before any object is
        // built or any SQL is sent.
        if (fields.length != values.length) {
            throw new IllegalArgumentException("Number of Fields not matching number of Values provided");
        }
        JDBDatabaseObject db = null;

        //check if we want to insert into a table or a business view
        if (tableOrBusinessViewType.equalsIgnoreCase("TABLE")) {
            db = new JDBTable(tableOrBusinnessView);
        }
        else {
            db = new JDBBusinessView(tableOrBusinnessView);
        }
        JDBFieldAssignment fieldAssignments = new JDBFieldAssignment();
        
       //build the insert clause 
        JDBField field = null;
        for (int i = 0, n = fields.length; i < n; i++) {
            field = fields[i].getJDBField();
            Object fieldValue = values[i];
            
            // Calendar values are converted to JDECalendar with a UTC offset time zone
            if (fieldValue instanceof Calendar)
            {
                context.getBSSVLogger().debug(context, "BSSV DB Insert called for Calendar field");
                Calendar fieldCal = (Calendar)fieldValue;
                if (fieldCal != null)
                {
                    // Builds a zone string of the form UTC[+|-]H:M. For example, a zone 2 hours
                    // behind gives hrs -2, min 0, and the string "UTC-2:0". Daylight saving in
                    // effect at this date is included.
                    int offset = fieldCal.get(Calendar.ZONE_OFFSET) + fieldCal.get(Calendar.DST_OFFSET);
                    int hrs    = offset / 1000 / 60 / 60;
                    int min    = offset / 1000 / 60 % 60;
                    StringBuffer tz = new StringBuffer("UTC");
    
                    if (offset != 0)
                    {
                        if (offset > 0)
                        {
                            tz.append("+");
                        }
                        else if (offset < 0)
                        {
                            tz.append("-");
                        }
                        tz.append(Math.abs(hrs));
                        tz.append(":");
                        tz.append(Math.abs(min));
                    }
    
                    try
                    {
                        fieldValue = new JDECalendar( fieldCal.get( Calendar.YEAR ),
                                                   fieldCal.get( Calendar.MONTH ),
                                                   fieldCal.get( Calendar.DATE ),
                                                   fieldCal.get( Calendar.HOUR_OF_DAY ),
                                                   fieldCal.get( Calendar.MINUTE ),
                                                   fieldCal.get( Calendar.SECOND ),
                                                   tz.toString() );
                    } 
                    catch (JDECalendarException e) 
                    {
                     
                        // On conversion failure, the original Calendar object is inserted in place
                        // of a JDECalendar. The error is only logged.
                        context.getBSSVLogger().severe(context, 
                                                       "Exception occurred in DBService.insertInternal() " +
                                                       "while creating JDECalendar from Calendar/GregorianCalendar",
                                                       null,
                                                       null,
                                                       null);            //JDECalendarException is logged and bypassed.
                    }
                }

           }
            
            fieldAssignments.addField(field, fieldValue);
        }
        // Returns the count reported by the database layer for this insert.
        result = jdbAccess.insert(db, fieldAssignments);
        return result;
    }

    /**
     * Method that deletes data from database
     * @param aDbConnection the connection to use, or null for the context's default connection
     * @param tableOrBusinessView the value of tableOrBusinessView
     * @param tableOrBusinessViewType TABLE or BUSINESS_VIEW
     * @param builder where clause builder; must not be null
     * @return the number of rows that were deleted
     * @throws oracle.e1.bssvfoundation.exception.DBServiceException
     */
    @Override
    public long delete(IContext context, 
                       IConnection aDbConnection,
                       String tableOrBusinessView,
                       String tableOrBusinessViewType,
                       BSSVDBWhereClauseBuilder builder) {

        JDBDatabaseAccess jdbAccess;
        long result = 0;
        //get the connection
        try {
            
            // A null connection uses the context's default connection. Otherwise the argument must
            // be an SBFConnection.
            if (null == aDbConnection) {
                context.getBSSVLogger().debug(context, "BSSV DB Delete called with default connection");
                //get the context's default connection cached in the context
                jdbAccess = 
                      ((oracle.e1.bssvfoundation.impl.base.Context)context).getDefaultConnection()
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            } 
            else {
                context.getBSSVLogger().debug(context, "BSSV DB Delete called with non default connection");
                jdbAccess = ((SBFConnection)aDbConnection)
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            }
            result = deleteInternal(context, jdbAccess, tableOrBusinessView, tableOrBusinessViewType, builder);            
        } 

        catch (BSSVConnectionException be) {
                throw new DBServiceException(context, "Error getting Connection: " + be.getMessage(), be);
        }
        catch (JDBException e) {
            context.getBSSVLogger().severe(context, 
                                           "Exception occured in DBService.delete(), errorCodeName = " + e.getErrorCodeName() + ", Message = " + e.getMessage(), 
                                           null,
                                           null,
                                           null);            
            // A security error clears the cached principal and its pooled connections before the
            // exception is rethrown.
            if (JDBErrorCode.SECURITY_ERROR.equals(e.getErrorCode())) {
                context.getBSSVLogger().severe(context, "Cleaning connection pool", null, null, null);
                PrincipalCache.removePrincipal(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
                SBFConnectionManager.getInstance().removeAvailableConnections(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
            }
            throw new DBServiceException(context, "Error during database operation: " + e.getMessage(), e);
        }
        return result;       
    }
    
    private long deleteInternal(IContext context, 
                                JDBDatabaseAccess jdbAccess, 
                                String tableOrBusinessView,
                                String tableOrBusinessViewType,
                                BSSVDBWhereClauseBuilder builder) 
        throws JDBException {
        
        long result = 0;
        
        // Build SDK AuditInfo.
        buildAuditInfoObject(context);
        // The audit info must be on the thread before the delete below runs.

        JDBDatabaseObject jdbDbObject;

        //check if we delete from a table or a business view
        if (tableOrBusinessViewType.equalsIgnoreCase("TABLE")) {
            jdbDbObject = new JDBTable(tableOrBusinessView);
        }
        else {
            //create a JDBBusinessView Object
            jdbDbObject = new JDBBusinessView(tableOrBusinessView);
        }

        JDBSelection tableWhereClause = null;
        //build the Delete clause
        if (builder == null) {
            throw new DBServiceException(context, "No data has been entered.  Data is required for deleting records.");
        }
        else {
            tableWhereClause = builder.createWhereClause();
            if (tableWhereClause == null) {
                context.getBSSVLogger().debug(context, "Delete called with null whereClause");
            }

        }
        // Returns the number of rows the database layer reports as deleted.
        result = jdbAccess.delete(jdbDbObject, tableWhereClause);
        return result;
    }
    
    /**
     * Method that selects data from database.
     * @param aDbConnection the connection to use, or null for the context's default connection
     * @param tableOrBusinessView the value of tableOrBusinessView provided
     * @param tableOrBusinessViewType either TABLE or BUSINESS_VIEW
     * @param distinctReq whether only distinct rows are selected
     * @param maxRows the maximum rows needed, or -1 for all rows
     * @param fields the fields desired
     * @param sorting the list of fields to sort by
     * @param builder where clause builder; must not be null
     * @return the values corresponding to the selection are returned in a BSSVDBResultSet object
     * @throws oracle.e1.bssvfoundation.exception.DBServiceException
     */
    @Override
    public BSSVDBResultSet select(IContext context, 
                                  IConnection aDbConnection,
                                  String tableOrBusinessView,
                                  String tableOrBusinessViewType,
                                  boolean distinctReq,
                                  long maxRows,
                                  BSSVDBField[] fields,
                                  BSSVDBSortField[] sorting,
                                  BSSVDBWhereClauseBuilder builder) {
        JDBDatabaseAccess jdbAccess;
        BSSVDBResultSet result = null;
        //get the connection
        try {
            // A null connection uses the context's default connection. Otherwise the argument must
            // be an SBFConnection.
            if (null == aDbConnection) {
                context.getBSSVLogger().debug(context, "BSSV DB Select called with default connection");
                //get the context's default connection cached in the context
                jdbAccess = 
                      ((oracle.e1.bssvfoundation.impl.base.Context)context).getDefaultConnection()
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
            }
            else {
                context.getBSSVLogger().debug(context, "BSSV DB Select called with non default connection");
                jdbAccess = ((SBFConnection)aDbConnection)
                      .getDBConnection((oracle.e1.bssvfoundation.impl.base.Context)context).getJDBjConnection();
                
            }           
            result = selectInternal(context, jdbAccess, tableOrBusinessView,tableOrBusinessViewType, distinctReq, maxRows, fields, sorting, builder);
        }
        catch (BSSVConnectionException be) {
            throw new DBServiceException(context, "Error getting Connection: " + be.getMessage(), be);
        }
        catch (JDBException e) {
            context.getBSSVLogger().severe(context, 
                                           "Exception occured in DBService.select(), errorCodeName = " + e.getErrorCodeName() + ", Message = " + e.getMessage(), 
                                           null,
                                           null,
                                           null);            
            // A security error clears the cached principal and its pooled connections before the
            // exception is rethrown.
            if (JDBErrorCode.SECURITY_ERROR.equals(e.getErrorCode())) {
                context.getBSSVLogger().severe(context, "Cleaning connection pool", null, null, null);
                PrincipalCache.removePrincipal(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
                SBFConnectionManager.getInstance().removeAvailableConnections(((oracle.e1.bssvfoundation.impl.base.Context)context).getPrincipal());
            }
            throw new DBServiceException(context, "Error during database operation: " + e.getMessage(), e);
        }        
        return result;
    }
    
    /**
     * Unlike the write operations, select does not set the audit info on the thread.
     */
    private BSSVDBResultSet selectInternal(IContext context, 
                                           JDBDatabaseAccess jdbAccess, 
                                           String tableOrBusinessView,
                                           String tableOrBusinessViewType,
                                           boolean distinctReq,
                                           long maxRows,
                                           BSSVDBField[] fields,
                                           BSSVDBSortField[] sorting,
                                           BSSVDBWhereClauseBuilder builder) 
        throws JDBException {
        
        BSSVDBResultSet selectResultSet = null;
        JDBResultSet jdbResultSet = null;
        JDBDatabaseObject jdbDbObject = null;
        JDBSelection tableWhereClause = null;
        JDBSort sort = null;
        JDBField[] selectFields = null;
                
        // Only -1 (fetch all) or a positive count is accepted. For example, 0 and -5 are both
        // rejected before any connection work is done.
        if (maxRows == 0 || maxRows < -1) {
            throw new IllegalArgumentException("Parameter maxRows must not be zero. " +
                                               "To retrieve all rows, the constant " +
                                               "IDBService.DB_FETCH_ALL should be used.");
        }

        //check if we select from a table or a business view
        if (tableOrBusinessViewType.equalsIgnoreCase("TABLE")) {
            jdbDbObject = new JDBTable(tableOrBusinessView);
        }
        else {
            //create a JDBBusinessView Object
            jdbDbObject = new JDBBusinessView(tableOrBusinessView);
        }

        
        // A null builder is refused. A null where clause from the builder selects every row.
        if (builder == null) {
            throw new DBServiceException(context, "No data has been entered.  Data is required for selecting records.");
        }
        else {
            tableWhereClause = builder.createWhereClause();
            if (tableWhereClause == null) {
                context.getBSSVLogger().debug(context, "WhereClause is null. All rows in table will be fetched.");
            }
        }

        // A null sorting array skips sort creation. createSorting can also return null, so both
        // cases reach the select with no ORDER BY.
        if (sorting != null) {
           sort = createSorting(sorting);
        }
        if (sort == null) {
            context.getBSSVLogger().debug(context, "No Sorting specified for select operation");
        }

        // selectFields keeps the same order as fields. Each result value is read back below by the
        // index it has in both arrays.
        selectFields = new JDBField[fields.length];
        for (int index = 0; index < fields.length; index++) {
            selectFields[index] = fields[index].getJDBField();
        }
        if (distinctReq) {
            jdbResultSet = jdbAccess.selectDistinct(jdbDbObject, selectFields, tableWhereClause, sort);
        }
        else {
            jdbResultSet = jdbAccess.select(jdbDbObject, selectFields, tableWhereClause, sort);
        }

        //fetch rows; -1 fetches all rows
        int rowCount = maxRows == -1 ? -1 : (int)maxRows;
        // A positive maxRows is cast to int, so values above Integer.MAX_VALUE do not keep their
        // size. Example: maxRows 10 fetches at most 10 rows, and hasMoreRows then reports whether
        // the cursor has more.
        JDBFieldMap[] dataBuffer = jdbResultSet.fetchNext(rowCount);
        //create a BSSVDBResultSet object
        selectResultSet = new BSSVDBResultSet(jdbResultSet.hasMoreRows());
        //create BSSVDBFieldMap objects
        BSSVDBFieldMap [] bssvDataBuffer = new BSSVDBFieldMap[dataBuffer.length];
        for (int index = 0; index < dataBuffer.length; index++) {
            BSSVDBFieldMap bssvFieldMap = new BSSVDBFieldMap();
            for (int fieldsIndex = 0; fieldsIndex < fields.length; ++fieldsIndex) {
                // Values are looked up by the JDBField that was used in the select and stored
                // under the caller's BSSVDBField, so callers read results with their own field
                // objects.
                Object value = dataBuffer[index].getValue(selectFields[fieldsIndex]);
                bssvFieldMap.addField(fields[fieldsIndex], value);
            }
            bssvDataBuffer[index] = bssvFieldMap;
        }
        //close the cursor
        jdbResultSet.close();
        // The field maps are attached after the cursor is closed. They are copies already held in
        // memory, not live cursor data.
        selectResultSet.setFieldMap(bssvDataBuffer);
        return selectResultSet;
    }
    
    /**
     * Method that converts BSSVDBSortField to JDBSort.
     * @param sorting BSSVDBSort to convert to JDBSort
     * @return JDBSort, or null if no sort field was added
     * @throws com.brivoza.database.base.JDBException
     */
    private JDBSort createSorting(BSSVDBSortField[] sorting) throws JDBException {
        // The composite sort is created only when the first entry is added, so the method returns
        // null when no entry is added.
        JDBCompositeSort sort = null;
        for (int index = 0; index < sorting.length; index++) {
            if (!sorting[index].equals("")) {
                if (sort == null) {
                    sort = new JDBCompositeSort();
                }
                // Sort fields are added in array order, so the first entry is the primary sort
                // key.
                sort.addSort(new JDBSortField(sorting[index].getSortField().getJDBField(), 
                                              sorting[index].getJDBSortDirection()));
               
            }
        }
        return sort;
    }

    /**
     * A new AuditInfo and Context are created for each call and set in the thread-local
     * property of the current thread.
     */
    private void buildAuditInfoObject(IContext context) throws JDBException {
        AuditInfo info = new AuditInfo();
        info.setGUID(context.getGUID());
        info.setIPAddress(context.getIPAddress());
        info.setWorkstationName(context.getWorkstationName());
        // Each call gets its own audit Context carrying the current application ID.
        info.setContext(new Context(context.getApplicationID(), "", "", ""));
        JDBThreadLocalProperty.getInstance().setProperty(JDBPropertyName.CFR_AUDIT_INFO, info);
        System.out.println("AuditInfo Object built");
    }
}
