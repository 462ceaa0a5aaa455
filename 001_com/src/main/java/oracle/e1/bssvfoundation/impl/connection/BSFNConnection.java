/*
 * Wraps one user session of the business-function connector, keyed by the principal's session ID,
 * and runs an optional manual-commit transaction on it. getOWTransaction begins that transaction
 * lazily, and only when auto commit is off. commit and rollback end it, and their finally blocks
 * reset the state to CLOSED, the start time to -1 and the transaction to null even when the call
 * fails. isLoggedIn checks the session against the connector and its inbound timeout, and
 * reloginToERP replaces an expired session with a new session ID and user session. The request-ID
 * constructor leaves session ID, user session and principal null, so setSessionID, setUserSession
 * and setPrincipal must fill them before the session is used.
 */
package oracle.e1.bssvfoundation.impl.connection;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.OneworldTransaction;
import com.brivoza.system.connector.dynamic.ServerFailureException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.security.SecurityToken;

import javax.security.auth.login.LoginException;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class BSFNConnection {
	/**
	 * Connector singleton taken once in the static initializer; every instance looks up its user
	 * session through it.
	 */
	private static Connector sDynamicConnector = null;

	/**
	 * Null for connections built from a request ID until setSessionID is called; isLoggedIn
	 * unboxes it, so calling that first throws a NullPointerException.
	 */
	private Integer mSessionID = null;

	// mAutoCommit set in the context.
	private boolean mAutoCommit = false;

	/**
	 * Non-null from getOWTransaction until commit, rollback, reloginToERP or makeTransactionNull.
	 */
	private OneworldTransaction mTransaction = null;

	private UserSession mUserSession = null;
	
	private E1Principal mPrincipal = null;

	private String mRequestID = null;

	/**
	 * Holds one of the three state constants below: INACTIVE at first, ACTIVE once a transaction
	 * begins, and CLOSED after any commit or rollback call, even one that found no transaction.
	 */
	private String mTransactionState = "INACTIVE";

	private static SBFLogger sLogger = null;

	private static final String ACTIVE_TRANSACTION_STATE = "ACTIVE";

	private static final String INACTIVE_TRANSACTION_STATE = "INACTIVE";

	private static final String CLOSED_TRANSACTION_STATE = "CLOSED";
	
	/**
	 * Milliseconds from System.currentTimeMillis when the transaction began; -1 means no
	 * transaction is open.
	 */
	private long mTransactionStartTime = -1;

	static {
		sLogger = SBFLogger.getInstance();
		sDynamicConnector = Connector.getInstance();
	}

	// Create Default BSFNS connection
	BSFNConnection(Context aContext, boolean aAutoCommit) {
		// Binds to the principal's current session, so the user session looked up below is the one
		// the principal is signed on with.
		mPrincipal = aContext.getPrincipal();
		mRequestID = aContext.getRequestID();
		mAutoCommit = aAutoCommit;
		mSessionID = new Integer(mPrincipal.getSessionID());
		mUserSession = sDynamicConnector.getUserSession(mSessionID);
		sLogger.debug(mRequestID, "BSFNConnection default connection created.");
	}

	BSFNConnection(String aRequestID, boolean aAutoCommit) {
		mRequestID = aRequestID;
		mAutoCommit = aAutoCommit;

		if (mAutoCommit)
			sLogger.debug(mRequestID,
					"BSFNConnection new auto commit connection created.");
		else
			sLogger.debug(mRequestID,
					"BSFNConnection new manual commit connection created.");
	}

	void setAutoCommit(boolean aAutoCommit) {
		mAutoCommit = aAutoCommit;
	}

	boolean getAutoCommit() {
		return mAutoCommit;
	}

	public void commit() throws BSSVConnectionException {
		try {
			// Without a begun transaction the commit is skipped, but the finally block still marks
			// the connection CLOSED.
			if (mTransaction != null && mTransaction.transactionHasBegun()) {
				mTransaction.commit();
				sLogger.debug(mRequestID,
						"BSFN OneworldTransaction commited and in "
								+ CLOSED_TRANSACTION_STATE + " state.");
			}

		} catch (ServerFailureException e) {
			// ServerFailureException is caught before the general Exception so its message can
			// name a server failure; both are wrapped with the request ID and the cause.
			throw new BSSVConnectionException(mRequestID,
					"Server Failure - business function transaction commit failed.",
					e);
		} catch (Exception e) {
			throw new BSSVConnectionException(mRequestID,
					"Business function transaction commit failed.", e);
		} finally {
			// Runs on success and on failure, so a failed commit still leaves no transaction; the
			// next getOWTransaction starts a new one rather than retrying this one.
			setTransactionState(CLOSED_TRANSACTION_STATE);
			mTransactionStartTime = -1;
			mTransaction = null;
		}
	}

	public void rollback() throws BSSVConnectionException {
		try {
			// Same rule as commit: without a begun transaction only the finally block's reset
			// takes effect.
			if (mTransaction != null && mTransaction.transactionHasBegun()) {
				mTransaction.rollback();
				sLogger.debug(mRequestID,
						"BSFN OneworldTransaction rolled back and in "
								+ CLOSED_TRANSACTION_STATE + " state.");
			}

		} catch (ServerFailureException e) {
			throw new BSSVConnectionException(mRequestID,
					"Server Failure - business function transaction rollback failed.",
					e);
		} catch (Exception e) {
			throw new BSSVConnectionException(mRequestID,
					"Business function transaction rollback failed.", e);
		} finally {
			setTransactionState(CLOSED_TRANSACTION_STATE);
			mTransactionStartTime = -1;
			mTransaction = null;
		}
	}

	boolean isLoggedIn() {
		boolean	lvTimedOut = false;

		int lvSessionID = mSessionID.intValue();

		// The checks run in order: connector login, then inbound timeout, then refresh of the
		// access time; a failed check returns false before the access time is touched.
		if (!sDynamicConnector.isLoggedIn(lvSessionID)) {
			sLogger.debug(mRequestID, "BSFNConnection user not logged in.");
			return false;
		}

		try {
			lvTimedOut = mUserSession.isInboundTimedout();
		}
		catch (Exception ex)
		{
			// An exception from the timeout check is logged as severe and treated the same as an
			// expired session.
			sLogger.severe(mRequestID, "BSFNConnection session timed out with exception.", ex);
			return false;
		}

		if ( lvTimedOut )
		{
			sLogger.debug(mRequestID, "BSFNConnection session timed out.");
			return false;
		}

		// Reached only for a live session; the refresh keeps the session counted as recently used
		// for the next timeout check.
		mUserSession.updateLastInboundAccessTime() ; 
		return true;
	}

	void reloginToERP() {
		// The old transaction and user session are dropped first; if relogin throws, mUserSession
		// stays null while mSessionID keeps the old ID.
		mTransaction = null;
		mUserSession = null;
		mTransactionStartTime = -1;
		
		try
		{
		mSessionID = new Integer(mPrincipal.relogin(mRequestID));
		}
		catch (LoginException ex)
		{
			// The LoginException becomes an unchecked exception carrying the request ID but not
			// the cause.
			throw new BSSVConnectionRuntimeException(mRequestID, "Server Failure - Login failed, check server status or user credentials.");
		}
		mUserSession = sDynamicConnector.getUserSession(mSessionID);

		sLogger.debug(mRequestID, "BSFNConnection relogin succeeded.");
	}
	
	/**
	 * Passes the given session ID, normally the one held before reloginToERP, with the principal
	 * and this connection to the connection manager.
	 */
	void cleanupSession(Integer aSessionID) {
		SBFConnectionManager.getInstance().removeAndRenewConnectionsForSession(
				mRequestID, mPrincipal, aSessionID, this);
	}

	public Integer getSessionID() {
		return mSessionID;
	}

	void setSessionID(Integer aSessionID) {
		mSessionID = aSessionID;
	}

	public OneworldTransaction getOWTransaction() throws BSSVConnectionException{
		
		// Auto commit mode never opens a transaction and returns null, so callers must handle a
		// null result.
		if (mAutoCommit) {
			sLogger
					.debug(mRequestID,
							"BSFNConnection cannot begin OneworldTransaction in auto commit mode.");
			return null;
		}

		// Repeated calls within one transaction return the same begun transaction.
		if (mTransaction != null && mTransaction.transactionHasBegun())
			return mTransaction;

		mUserSession.setCommitMode(true);
		
		// If begin below fails, this transaction stays assigned but not begun, so the next call
		// creates another one.
		mTransaction = mUserSession.createOneworldTransaction(true);
		try {
			mTransaction.begin();
			// Start time and ACTIVE state are set only after begin succeeds, so a failed start
			// leaves the previous state in place.
			mTransactionStartTime = System.currentTimeMillis();
			setTransactionState(ACTIVE_TRANSACTION_STATE);
			sLogger.debug(mRequestID, "BSFNConnection OneworldTransaction started and in "
								+ ACTIVE_TRANSACTION_STATE + " state.");
		} catch(ServerFailureException ex){
			throw new BSSVConnectionException(mRequestID,
					"Server Failure - business function transaction start failed.",
					ex);
		} catch (Exception ex) {
			throw new BSSVConnectionException(mRequestID,
					"Business function transaction start failed.", ex);
		}
		return mTransaction;
	}

	void setRequestID(String aRequestID) {
		mRequestID = aRequestID;
	}

	public UserSession getUserSession() {
		return mUserSession;
	}

	void setUserSession(UserSession aUserSession) {
		mUserSession = aUserSession;
	}

	public long getTransactionStartTime() {
		return mTransactionStartTime;
	}

	String getTransactionState() {
		return mTransactionState;
	}

	void setTransactionState(String aTransactionState) {
		mTransactionState = aTransactionState;
	}

	SecurityToken getSecurityToken() {
		return mPrincipal.getToken(); 
	}

	public void setPrincipal(E1Principal aPrincipal) {
		this.mPrincipal = aPrincipal;

	}

	E1Principal getPrincipal() {
		return mPrincipal;
	}


	/**
	 * Drops the transaction reference without committing or rolling back; SBFConnection.close
	 * calls it after its rollback attempt.
	 */
	void makeTransactionNull() {
		mTransaction = null;
	}
}
