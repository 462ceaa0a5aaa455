package com.brivoza.jas;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBGroupBy;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBThreadLocalProperty;
import com.brivoza.jas.net.DBRequest;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.transaction.JASTransactionException;
import com.brivoza.jas.transaction.RemoteTransaction;
import com.brivoza.jas.transaction.TransactionFactory;
import com.brivoza.jas.transaction.TransactionID;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

public class JDBCProxy implements ServerComponent {

	private static E1Logger sE1Logger = JdeLog
			.getE1Logger(JDBCProxy.class);
	private UserManager userManager = null;
	private ResourceBundle resourceBundle;
	private JDBCResultGroup resultGroup = new JDBCResultGroup();
	private Hashtable jmiMethods = new Hashtable();
	private static final SecureRandom pageKeyRandom = new SecureRandom();

	long resultset_time = 0;
	
	/**
	 * Property setting constants
	 */
	private static final String NOT_SET 	= "not set";
	private static final String ENABLED 	= "enabled";
	private static final String DISABLED 	= "disabled";	
	
/**
 * JDBCProxy no argument constructor
 */
public JDBCProxy() {
}	
	
/**
 * Returns false if the UserManager lookup fails or returns null. Otherwise processServerRequest is
 * registered as a JMI method.
 */
public boolean serverInit(BaseServletProxy jfProxy) {
	try {
		userManager = (UserManager) jfProxy.getServerComponent("com.brivoza.jas.UserManager");
		if (userManager == null)
			return false;
	} catch (Exception exception) {
		sE1Logger.severe(7, "JDBCProxy.serverInit(): " +
			"An error occurred trying initializing JAS components.", null, null, exception);
		return false;
	}
	JMIMethod JDBJMIMethods[] = new JMIMethod[] {
		new JMIMethod("processServerRequest", (byte) 3, (byte) 0)
	};
	JMIMethod.registerMethods(jmiMethods, getClass().getMethods(),
		JDBJMIMethods);
	return true;
}


public JMIMethod getJMIMethod(String methodName) {
	return (JMIMethod) jmiMethods.get(methodName);
}


/**
 * Closes every cached cursor.
 */
public void notifyShutdown() {
	synchronized (this) {
		resultGroup.clear();
	}
}

/**
 * Never returns null. A null request gives error 401, any exception gives 106 with its stack
 * trace, and a null result gives 405.
 */
public Object processServerRequest(UserSession userSession, Object obj) {
	/**
	 * Entry point for processing JDBj request
	 */
	Object dbresponse = null;
	Object respObj;
	try {
		DBRequest request = (DBRequest) obj;
		if (request == null) 
			respObj = new DBResponse().addSystemError(JASOneWorldError.getErrorItem("401", userSession.getResourceBundle()));
		else {
			respObj = jdbcProxy(userSession, request);
		}	
	} catch (Exception e) {
		ErrorItem error =  JASOneWorldError.getErrorItem("106",userSession.getResourceBundle());
		error.setGlossaryTextTemplate(JASException.getStackTrace(e));
		respObj = new DBResponse().addSystemError(error);

		StringBuffer sb = new StringBuffer(286);
		sb.append("JDBCProxy.processServerRequest(): ");
		sb.append("An error occurred trying handling JDBC request(jdbcProxy)");
		sb.append(" | UserName : ");
		sb.append(userSession.getUserName());
		sb.append(", Environment : ");
		sb.append(userSession.getUserEnvironment());
		sb.append(", User Role : ");
		sb.append(userSession.getUserRole());
		
		sE1Logger.severe(7,sb.toString(),
				null, null, e);
	}
	
	/**
	 * Safety net
	 */
	if ( respObj == null ) {
		respObj = new DBResponse().addSystemError(JASOneWorldError.getErrorItem("405", userSession.getResourceBundle()));	
	}
	
	return respObj;

}	//end processServerRequest()

/**
 * This is the starting point for JDBC.  
 * Based on the JAS request object passed in this one method 
 * determines inserts/updates/deletes/select.
 */
public Object jdbcProxy(UserSession userSession, DBRequest request) {

	JDBResultSet queryResultSet = null;
	DBResponse respObj = null;
	resourceBundle = userSession.getResourceBundle();
	long pageId = request.getNextpagekey();
	TransactionID tid = request.getTransactionID();
	JDBDatabaseAccess jdbDatabaseAccess = null;
	STemplate sTemplate;
	boolean commitAtClosing = false;
	boolean isInvalid = false;
	
	/**
	 * The pageId of SFU requests is taken from the STemplate's nextPageForSFU
	 * field.
	 */
	if(request.isSFU()){
		sTemplate = request.getSTemplate();
		if(sTemplate != null){
			pageId = sTemplate.getNextpagekeyForSFU();
			commitAtClosing = sTemplate.getCommitAtClosing();
		}
	}		

	// Session activity is recorded except for E1 menu and AIS sessions.
	if (userManager != null && !userSession.isE1MenuSession() && !userSession.isAISSession()) {
		userManager.userActive(new Long(userSession.getSessionID()));
	}
	
	/**
	 * There are 2 types of requests to be serviced by this  
	 * JDBj proxy.  The first is that which needs a JDBDatabaseAccess, and the second is
	 * one that does not!
	 * 
	 * Requests for data beyond what was aquired in their first request (in other words, : 
	 * SJL_VIEW_NEXT_PAGE/SJL_TABLE_FETCH_NEXT/SJL_VIEW_FETCH_NEXT requests) does not need a JDBDatabaseAccess objects. 
	 * If such request comes in, there better be a result set store under its pagekey; 
	 * and that has yet to be closed.
	 */
	
	/**
	 * Requests for more data does not use up a JDBDatabaseAccess
	 */
	
	if (request.isViewNextPage() || request.isTableFetchNext() || request.isViewFetchNext()) {
		int selectListType = 1;
				
		/**
		 * Do not fetch the next page if the result set is not
		 * in cache!
		 */
		if (pageId == -1) 
			return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("300", userSession.getResourceBundle()));
		
		
		int pageSize = request.getPageSize();
		// A page size below 1 becomes 1. SFU always fetches one row at a time.
		if (pageSize < 1 || (request.isSFU() && pageSize > 1)) {
			pageSize = 1;	// fetch 1 record if the page size is not set or SFU
		} 
			
		try {
			JASResultSet resultSet = getNextPage(pageId, pageSize, request.isViewNextPage(), request.isSFU());
			int responseType = 1;
			if (resultSet != null) {
				responseType = 2;
			} 
			return new DBResponse(request.getOperation(), responseType, resultSet, resultSet.getNextPageID()); 
		} catch (JDBException jdbe) {
			// Closed or timed-out cursors map to error 347; every other failure maps to 346.
			if ((jdbe.getErrorCode() == JDBErrorCode.OBJECT_IS_CLOSED) || ((jdbe.getErrorCode() == JDBErrorCode.RESULT_SET_TIMED_OUT))) 
				return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("347", userSession.getResourceBundle()));
			else
				return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("346", jdbe, userSession.getResourceBundle()));
		} catch (Exception e) {
			return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("346", e, userSession.getResourceBundle()));
		}
	}
	
	/**
	 * Requests that actually executes a JDBDatabase operation
	 */
	else {

		try {

		// Non-SFU clean or close only drops the cached cursor and needs no database access.
		if((request.isClean() || request.isClose()) && !request.isSFU()){
			return doClean(pageId);
		}
			
		// A non-SFU request that still carries a page key discards that cursor before running a
		// new operation. SFU keeps it, because update and delete act on its current row.
		if(pageId != -1 && !request.isSFU()){
			removeResultSet(pageId);
		}
		
		/**
		 *  If a transaction ID is not passed in, the session's auto commit
		 *  database access is used; otherwise the access of the transaction.
		 */
		if (tid == null) {
			/**
			 * Use the override datasource if the request names one. 
			 */
			String dsName = request.getOverrideDataSourceName();
			if(dsName == null){
				jdbDatabaseAccess = userSession.getDatabaseAccess(); 
				if (sE1Logger.isApp()) {
				
					StringBuffer sb = new StringBuffer(286);
					sb.append("JDBCProxy.jdbcProxy(): ");
					sb.append("Operation is executed under an auto commit JDBj logical connection");
					sb.append(" for Usersession ID: ");
					sb.append(userSession.getSessionID());
					sb.append(" | UserName : ");
					sb.append(userSession.getUserName());
					sb.append(", Environment : ");
					sb.append(userSession.getUserEnvironment());
					sb.append(", User Role : ");
					sb.append(userSession.getUserRole());
					
					sE1Logger.app(7, 
						sb.toString(), null, null, null);
				}			
			}
			else{
				jdbDatabaseAccess = userSession.getDatabaseAccess(dsName);
				if (sE1Logger.isApp()) {
				
					StringBuffer sb = new StringBuffer(286);
					sb.append("JDBCProxy.jdbcProxy(): ");
					sb.append("Operation is executed under an auto commit JDBj logical ");
					sb.append("connection for Usersession ID: ");
					sb.append(userSession.getSessionID());
					sb.append(" and override datasource: ");
					sb.append(dsName);
					sb.append(" | UserName : ");
					sb.append(userSession.getUserName());
					sb.append(", Environment : ");
					sb.append(userSession.getUserEnvironment());
					sb.append(", User Role : ");
					sb.append(userSession.getUserRole());
					
					sE1Logger.app(7, 
						sb.toString(), null, null, null);

				}			
			}
			
		} else {
			// stateful
	 		RemoteTransaction rt = TransactionFactory.get(tid);
	 		if (rt != null)
	 			jdbDatabaseAccess = rt.getJDBDatabaseAccess();
			if (sE1Logger.isApp()) {
			
			
				StringBuffer sb = new StringBuffer(286);
				sb.append("JDBCProxy.jdbcProxy(): ");
				sb.append("Operation is executed under a manual commit JDBj logical ");
				sb.append("connection for Usersession ID: ");
				sb.append(userSession.getSessionID());
				sb.append(" and JAS transaction ID: ");
				sb.append(tid);
				sb.append(" | UserName : " + userSession.getUserName());
				sb.append(", Environment : " + userSession.getUserEnvironment());
				sb.append(", User Role : " + userSession.getUserRole());
				
				sE1Logger.app(7, 
					sb.toString(), null, null, null);

			}
		}
		
		// Only SFU requests reach here. The template's commitAtClosing decides between commit and
		// rollback. The transaction ID is cleared on the request, and the access obtained above is
		// closed before returning.
		if (request.isClean() || request.isClose()) {	// clean request or the user closed the cursor
	 		RemoteTransaction rt = TransactionFactory.get(tid);
	 		if (rt != null) {
	 			if(commitAtClosing){
		 			rt.commit();
	 			}
	 			else{
		 			rt.rollback();
	 			}
 			}
	 		else {
	 			TransactionFactory.remove(tid);
	 		}
 			tid = null;
 			request.setTransactionID(tid);
 			respObj = (DBResponse) doClean(pageId);
 			/**
 			 * Release the database access.
 			 */
 			if (jdbDatabaseAccess != null) {
 				jdbDatabaseAccess.close();
 				jdbDatabaseAccess = null;
 			}
 			return respObj;
 		}
		
		sTemplate = request.getSTemplate();	
		
		JDBDatabaseInput jdbDatabaseInput = new JDBDatabaseInput(sTemplate, request.getType(),userSession);
		JDBDatabaseObject jdbDatabaseObj = jdbDatabaseInput.getDatabaseObject();
		jdbDatabaseObj.setAExtUnionCols(request.getAExtUnionCols());
		
		// Count requests return key -1 and never cache a cursor.
		if (sTemplate.isCount()) {
			Long count = new Long(jdbDatabaseAccess.count(jdbDatabaseObj, jdbDatabaseInput.getJDBSelection()));
			respObj = new DBResponse(request.getOperation(),2, count,-1);
			return respObj;
		}
		
		JDBField[] jdbFields = jdbDatabaseInput.getJDBFields();
		JDBSelection jdbSelection = jdbDatabaseInput.getJDBSelection();
		JDBSelection jdbHavingSelection = jdbDatabaseInput.getJDBHavingSelection();
		JDBSort jdbSort = jdbDatabaseInput.getJDBSort();
		JDBGroupBy jdbGroupBy = jdbDatabaseInput.getJDBGroupBy();
		JDBFieldMap jdbFieldAssignment = jdbDatabaseInput.getJDBFieldAssignment();

		int pageSize = request.getPageSize();

 		respObj = null;
	 		
		/**
		 *  Set the exclusive application security flag from the template.
		 */
	 	if(sTemplate.getHasExAppSecurity()){
	 		// The access properties are set per request and are reset in the finally block below.
	 		jdbDatabaseAccess.setProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY, ENABLED);
	 	}
	 	else{
	 		jdbDatabaseAccess.setProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY, DISABLED);
	 	}

	 	/**
	 	 * The template's selectionFlag is passed to JDBj as the
	 	 * NO_WHERE_PAREN property.
	 	 */
	 	jdbDatabaseAccess.setProperty(JDBPropertyName.NO_WHERE_PAREN, sTemplate.getSelectionFlag());
	 	
		/**
		 * Passes audit file info to JDBj if present
		 */
	 	 	 
	 	if(sTemplate.getAuditInfo() != null){
	 		JDBThreadLocalProperty.getInstance().setProperty(JDBPropertyName.CFR_AUDIT_INFO, sTemplate.getAuditInfo());
	 	}
	 	
	 	// The run scope ID is set on every request. Audit info is set only when the template has
	 	// it.
	 	JDBThreadLocalProperty.getInstance().setProperty(JDBPropertyName.RUN_SCOPE_ID, new Integer(sTemplate.getRunScopeID()));
	 	
		
		if (request.isQuery()) {
			long localPageKey = -1;
			int selectListType = 2;
			if (request.isTableSelect())	// determine the type of the request
				selectListType = 3;
			if (request.isFetchSingle()) 	// if expected output is a single row
				pageSize = 1;
			if(request.isSFU()){
				/**
				 * For an update using the STATEFUL method you fetch one record 
				 * and then update that row only. You do this all on a single
				 * logical connection.
				 */
				if(pageSize > 1){
					pageSize = 1;		// fetch one record
				}
				
				// Makes the SFU cursor updatable so a later updateCurrent or deleteCurrent can act
				// on its current row.
				jdbDatabaseAccess.setProperty(JDBPropertyName.RESULT_SET_UPDATABLE, true);  // set result set updatable
			}			

			/**
			 * Limit the number of rows retrieved when the template sets
			 * a top row count.
			 */
			int numTopRows = sTemplate.getNumTopRows();
			// A positive top-row count limits the select. The having selection is passed only when
			// present.
			if(numTopRows > 0){
				queryResultSet = jdbDatabaseAccess.select(jdbDatabaseObj, jdbFields, jdbSelection, jdbSort, jdbGroupBy, jdbHavingSelection, numTopRows);			
			}else{
				if(jdbHavingSelection != null){
					queryResultSet = jdbDatabaseAccess.select(jdbDatabaseObj, jdbFields, jdbSelection, jdbSort, jdbGroupBy, jdbHavingSelection);
				}
				else{
					queryResultSet = jdbDatabaseAccess.select(jdbDatabaseObj, jdbFields, jdbSelection, jdbSort, jdbGroupBy);
				}
			}
			
			JDBFieldMap[] jdbRows = null;
			
			JASResultSet resultSet = new JASResultSet(queryResultSet.getFieldMetaData());
			// A page size below 1 fetches no rows here. The cursor is then cached below if rows
			// remain.
			if (pageSize < 1) {
				/**
				 * A page size below 1 fetches no rows here; the result
				 * set is kept for later pages.
				 */
			} else {
				jdbRows = queryResultSet.fetchNext(pageSize);
				if (jdbRows != null && jdbRows.length > 0) {
					resultSet.addData(jdbRows);
				}
			}	
			
			/**
			 * Result set is cached for SFU operations until the STemplate
			 * arrives having the cursor close flag set.
			 */
			if(request.isSFU()){
				/** Save the numRowsSFU in the sTemplate for the following update or delete */
				int numRowsSFU = 0;
				// Since SFU caps the page size at 1, this is 0 or 1. A page size below 1 fetches
				// nothing and leaves 0.
				if(jdbRows != null){
					numRowsSFU = jdbRows.length;
				}
				sTemplate.setNumRowsSFU(numRowsSFU);
				// An SFU select always caches its cursor, even with zero rows. Its key goes back
				// to the client through the template's nextpagekeyForSFU, which is read again at
				// the top of this method.
				localPageKey = addResultSet(queryResultSet);				
				/**
				 * Move the new nextPageForSFU up to the template 
				 * These values are returned to the client as nextpagekey
				 * that should be sent in the next page for continuing  
				 * the same operation in a stateful manner 
				 */						
				STemplate sTemplateForSFU = request.getSTemplate();
				if(sTemplateForSFU != null){
					sTemplateForSFU.setNextpagekeyForSFU(localPageKey);
				} 
			}else{
				// A non-SFU cursor is kept only when the page was filled or nothing was fetched,
				// the request is not fetch-single, and more rows remain. For example, page size 10
				// with 10 rows fetched and more pending is cached. 7 rows fetched closes the
				// cursor and leaves the key at -1.
				if (pageSize < 1 || (jdbRows != null && jdbRows.length == pageSize)) {
					if (!request.isFetchSingle() && queryResultSet.hasMoreRows()) {
						localPageKey = addResultSet(queryResultSet);
					} else {
						queryResultSet.close();
					}
				} else {
					queryResultSet.close();
				}
			} 
			
			resultSet.setNextPageID(localPageKey);
			respObj = new DBResponse(request.getOperation(),selectListType, resultSet, localPageKey);
		} else if (request.isUpdate()) {
			long resultCount = 0;
			if (jdbDatabaseInput.isInsert()) {
				resultCount = jdbDatabaseAccess.insert(jdbDatabaseObj, jdbFieldAssignment);
			} else if(jdbDatabaseInput.isUpdate()) {  // Update
				/**
				 * For an update using the STATEFUL method you fetch one record 
				 * and then update that row only. You do this all on a single
				 * logical connection.
				 */
				if(request.isSFU()){
					// the pageKey is the result set to update.
					// Need to fetch the result set from cache and update it					
					JDBResultSet JDBResultSetToUpdate = getResultSet(pageId);
					if(JDBResultSetToUpdate != null){
						JDBResultSetToUpdate.updateCurrent(jdbFieldAssignment);
						// The count reported is the row count saved in the template by the SFU
						// select, not a database count. If no cursor is cached under pageId,
						// nothing is updated and the count stays 0.
						resultCount = sTemplate.getNumRowsSFU();
				    }
				}else{
			    	resultCount = jdbDatabaseAccess.update(jdbDatabaseObj, jdbSelection, jdbFieldAssignment);
				}
			} else if(jdbDatabaseInput.isDelete()) {	// Delete 
				/**
				 * For a delete using the STATEFUL method you fetch one record 
				 * and then delete that row only. You do this all on a single
				 * logical connection.
				 */
				if(request.isSFU()){
					// the pageKey is the result set to delete from.
					// Need to fetch the result set from cache and delete its current row					
					JDBResultSet JDBResultSetToUpdate = getResultSet(pageId);
					if(JDBResultSetToUpdate != null){
						JDBResultSetToUpdate.deleteCurrent();
						resultCount = sTemplate.getNumRowsSFU();
				    }
				}else{
					resultCount = jdbDatabaseAccess.delete(jdbDatabaseObj, jdbSelection);
				}
			} else {	// invalid operation
				StringBuffer sb = new StringBuffer(286);
				sb.append("JDBCProxy.jdbcProxy(): ");
				sb.append("Invalid operation type specifed in STemplate");
				sb.append(sTemplate.getOperation());
				sb.append(" | UserName : ");
				sb.append(userSession.getUserName());
				sb.append(", Environment : ");
				sb.append(userSession.getUserEnvironment());
				sb.append(", User Role : ");
				sb.append(userSession.getUserRole());
				
				sE1Logger.severe(7, sb.toString(), null, null, null);
								
				return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("346", userSession.getResourceBundle()));
			}
			

			//	return the number of records affected
			respObj = new DBResponse((int) resultCount);
		
		}
		if (sE1Logger.isApp()) {
			sE1Logger.app(7,
					"JDBCProxy.jdbcProxy()>>>response is good(execute()) -> " + respObj, null, null, null);
		}
		return respObj;
		
		} catch (Exception e) {	

	 		// mark the transaction invalid
	 		if (tid != null) {
	 			try {
					// A successful mark sets isInvalid, which skips the property reset in finally.
					TransactionFactory.markInvalid(tid);
					isInvalid = true;
				} catch (JASTransactionException tx_ex) {
					StringBuffer sb = new StringBuffer(286);
					sb.append("JDBCProxy.jdbcProxy(): ");
					sb.append("Failed while marking transaction invalid for JAS transaction ID: "); 
					sb.append(tid);
					sb.append(" | UserName : ");
					sb.append(userSession.getUserName());
					sb.append(", Environment : ");
					sb.append(userSession.getUserEnvironment());
					sb.append(", User Role : ");
					sb.append(userSession.getUserRole());
					
					sE1Logger.severe(7, sb.toString(), null, null, tx_ex);
				}
				
	 		}	
	 		
			// Close local JDBResultSet in case of the error to prevent for leaking into cursors pool
			try {
				// The local cursor is closed on error so it is not left open.
				if (queryResultSet != null) {
					queryResultSet.close();
				}
			} catch (JDBException je) {
				StringBuffer sb = new StringBuffer(286);
				sb.append("JDBCProxy.jdbcProxy(): ");
				sb.append("JDBj Result Set close failed");
				sb.append(" | UserName : ");
				sb.append(userSession.getUserName());
				sb.append(", Environment : ");
				sb.append(userSession.getUserEnvironment());
				sb.append(", User Role : ");
				sb.append(userSession.getUserRole());
				
				sE1Logger.severe(7,sb.toString(), null, null, je);
			}
			
			StringBuffer sb = new StringBuffer(286);
			sb.append("JDBCProxy.jdbcProxy(): ");
			sb.append("JDBj database operation failed");
			sb.append(" | UserName : ");
			sb.append(userSession.getUserName());
			sb.append(", Environment : ");
			sb.append(userSession.getUserEnvironment());
			sb.append(", User Role : ");
			sb.append(userSession.getUserRole());
			
			sE1Logger.severe(7,sb.toString(), null, null, e);
			
			if (e instanceof JDBException){
				JDBErrorCode errCode = ((JDBException)e).getErrorCode();
				// These constraint and value errors become specific user errors instead of a
				// system error.
				if (errCode == JDBErrorCode.DUPLICATE_KEY_ERROR) {
					return new DBResponse().setErrors(new ErrorItem[] { JASOneWorldError.getErrorItem("317", userSession.getResourceBundle()) });
				} else if (errCode == JDBErrorCode.FOREIGN_KEY_ERROR) {
					return new DBResponse().setErrors(new ErrorItem[] { JASOneWorldError.getErrorItem("348", userSession.getResourceBundle()) });
				} else if (errCode == JDBErrorCode.VALUE_NOT_VALID_FOR_FIELD) {
					return new DBResponse().setErrors(new ErrorItem[] { JASOneWorldError.getErrorItem("349A", userSession.getResourceBundle()) });
				} else if (errCode == JDBErrorCode.UPDATE_VALUE_NOT_VALID_FOR_FIELD) {
					return new DBResponse().setErrors(new ErrorItem[] { JASOneWorldError.getErrorItem("349U", userSession.getResourceBundle()) });
				}
					
			}
			
			return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("346", e, userSession.getResourceBundle()));
		} finally {
			/**
			 * Reset the access properties unless the transaction was marked invalid.
			 */
			try{
				// The per-request access properties are reset so the next request on this access
				// does not inherit them. The reset is skipped once the transaction has been marked
				// invalid.
				if (jdbDatabaseAccess != null && !isInvalid) {
					jdbDatabaseAccess.setProperty(JDBPropertyName.EXCLUSIVE_APPLICATION_SECURITY, NOT_SET);
					jdbDatabaseAccess.setProperty(JDBPropertyName.NO_WHERE_PAREN, false);
				}
			} catch (Exception e) {
				// A return inside finally replaces whatever the try or catch block was returning,
				// including an error response already built there.
				return new DBResponse().addSystemError(JASOneWorldError.getErrorItem("346", e, userSession.getResourceBundle()));
			}
		} 
	} 
}	// end jdbcProxy method

private JASResultSet getNextPage(long pageKey, int pageLength, boolean viewNextPage, boolean lockNextPage)
		throws SQLException, JDBException {
	JDBResultSet resultSet = getResultSet(pageKey);
	long returnkey = pageKey;
	if(resultSet == null) {
		// The caller maps OBJECT_IS_CLOSED to error 347, the same as a timed-out cursor.
		throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED);
	} else {
		try {
			// For a plain non-SFU fetch with nothing left, this returns an empty set with next
			// page ID -1 and drops the cursor without fetching.
			if (!lockNextPage && !resultSet.hasMoreRows() && !viewNextPage) {
				JASResultSet resultSetToReturn = new JASResultSet(resultSet.getFieldMetaData());
				removeResultSet(pageKey);
				returnkey = -1;
				resultSetToReturn.setNextPageID(returnkey);		// This is required to notify end of processing
				return resultSetToReturn;
			}
			JDBFieldMetaData fmd = resultSet.getFieldMetaData();	
			JDBFieldMap[] rows = resultSet.fetchNext(pageLength);	
			JASResultSet resultSetToReturn = new JASResultSet(fmd);
			if (rows != null && rows.length > 0) {
				resultSetToReturn.addData(rows);
			}
			/**
			 * Note: If the number of rows fetched is NOT the page length
			 * requested, then the page is considered the end because the
			 * espectation is that if the user wants the next page, they are
			 * expecting to get pageLength rows back.  If the number is less,
			 * be it zero or one, there is no point in keep the result set around.
			 */ 
			if (!lockNextPage && (resultSetToReturn.getRows() != pageLength || (!resultSet.hasMoreRows() && viewNextPage))){
				removeResultSet(pageKey);
				returnkey = -1;
			}
			resultSetToReturn.setNextPageID(returnkey);
			return resultSetToReturn;
		} catch(JDBException e) {
			// A failed fetch discards the cursor, and removing it also closes it.
			removeResultSet(pageKey);
			throw e;
		}
	}
}

/**
 * Caches a result set under a new page key. It holds the same monitor as getResultSet,
 * removeResultSet, doClean and notifyShutdown, because JDBCResultGroup does no locking of its own.
 */
private synchronized long addResultSet(JDBResultSet incoming) throws
		SQLException {
	long newKey;
	do {
		// Keys come from a SecureRandom masked to a non-negative long, and the loop rejects 0 and
		// keys already cached, so every key is at least 1 and unique among the cached result sets.
		// -1 therefore always means "nothing cached".
		newKey = pageKeyRandom.nextLong() & Long.MAX_VALUE;
	} while (newKey < 1 || resultGroup.get(newKey) != null);
	resultGroup.put(newKey, incoming);
	return newKey;
}

private synchronized JDBResultSet getResultSet(long pageKey) throws SQLException {
	return resultGroup.get(pageKey);
}

private synchronized void removeResultSet(long pageKey) throws SQLException {
	if(pageKey > 0){
		resultGroup.remove(pageKey);
	}

}

/**
 * Returns DBResponse(0) for keys below 1 and DBResponse(1) when a cursor was found and closed. An
 * unknown key returns null, which processServerRequest turns into error 405.
 */
private synchronized Object doClean(long pageKey){
	if(pageKey < 1)
		return new DBResponse(0);
	else if(resultGroup.remove(pageKey) != null)
		return new DBResponse(1);
	
	return null;
}

/**
 *	JDB Result Set group.
 *	Holds the cached result sets by page key.
 */
private static class JDBCResultGroup {
	private Map contents = new HashMap();
		
	void clear() {
		for (Iterator jdbResultSet = contents.entrySet().iterator(); jdbResultSet.hasNext();) {
			Map.Entry jdbResultSetEntry = (Map.Entry) jdbResultSet.next();
			closeResultSet((JDBResultSet)jdbResultSetEntry.getValue());
		}
		contents.clear();
	}
	
	JDBResultSet get(long id) {
		return (JDBResultSet) contents.get(new Long(id));
	}
	
	void put(long id, JDBResultSet query) {
		contents.put(new Long(id), query);
	}
		
	/**
	 * Removing an entry also closes its result set, so callers must not close it again.
	 */
	JDBResultSet remove(long id) {
		JDBResultSet res = (JDBResultSet) contents.remove(new Long(id));
		if (res != null) closeResultSet(res);
		return res;
	}
	
	/**
	 * Close failures are logged and not rethrown, so clear and remove always finish.
	 */
	private void closeResultSet(JDBResultSet jdbResultSet) {
		try {
			jdbResultSet.close();
		} catch (JDBException e) {
		    sE1Logger.severe(7,"JDBCProxy.closeResultSet(): " +
		    	"Error occurred when closing JDBResultSet", null, null, e);
		}
	}

}


}	//end JDBCProxy class
