/*
 * Manages a database session, a database access connection opened on first use, and a
 * manual-commit transaction. The context constructor signs on with the principal's token,
 * environment and role plus the given user environment; if sign-on fails it evicts the principal
 * from the principal cache and the manager's available connections, then throws an unchecked
 * exception. getJDBjConnection opens the connection if needed and, when auto commit is off, begins
 * one transaction that stays open until commit or rollback. commit and rollback always reset the
 * state to CLOSED, the transaction to null and the start time to -1, and close releases the
 * connection so the next getJDBjConnection reopens it. The request-ID constructor leaves the
 * session null, so setSessionID must run before getJDBjConnection or setSecurityTokenToJDBj.
 */
package oracle.e1.bssvfoundation.impl.connection;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Properties;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class DBConnection {
	// JDBJ specific
	private JDBDatabaseAccess mJDBjConnection = null;

	/**
	 * Non-null only while a manual-commit transaction is open.
	 */
	private JDBTransaction mJDBjTransaction = null;

	/**
	 * Passed to JDBSystem.connect and stored in the object lookup properties when the connection
	 * opens.
	 */
	private Session mJDBjSession = null;

	private boolean mAutoCommit = false;

	private String mRequestID;
	


	/**
	 * Holds one of the three state constants below: INACTIVE at first, ACTIVE once a transaction
	 * begins, CLOSED after commit or rollback.
	 */
	private String mTransactionState = "INACTIVE";

	private static SBFLogger sLogger = SBFLogger.getInstance();

	private static final String ACTIVE_TRANSACTION_STATE = "ACTIVE";

	private static final String INACTIVE_TRANSACTION_STATE = "INACTIVE";

	private static final String CLOSED_TRANSACTION_STATE = "CLOSED";
	
	/**
	 * Milliseconds when the transaction began; -1 when none is open.
	 */
	private long mTransactionStartTime = -1;

	/*
	 * Constructor
	 */
	public DBConnection(Context aContext, boolean aAutoCommit, UserEnv aUserEnv) {
		mRequestID = aContext.getRequestID();
		
		//Get principal from context
		 E1Principal lvPrinciple = aContext.getPrincipal();

		mAutoCommit = aAutoCommit;
			try {
				// The signed on session is the one the default connection connects with, and the
				// one new connections of the request take over through setSessionID.
				mJDBjSession = JDBSignon.signon(lvPrinciple.getToken(), 
						lvPrinciple.getEnvironment(), 
						lvPrinciple.getRole(), 
						aUserEnv);
				sLogger.debug(mRequestID, "DBConnection default connection created.");
			} catch (JDBException je) {
				// session could not be created so invalidate the corresponding
				// principal in the principal cache
				PrincipalCache.removePrincipal(lvPrinciple);
				// remove all available connections for corresponding principle
				SBFConnectionManager.getInstance().removeAvailableConnections(lvPrinciple);
				// The JDBException cause is not attached; only the message points to the logs.
				throw new BSSVConnectionRuntimeException(aContext,
						"JDBj signon failed. See logs for additional details");
			}

	}

	public DBConnection(String aRequestID, boolean aAutoCommit) {
		mRequestID = aRequestID;
		mAutoCommit = aAutoCommit;

		if (mAutoCommit)
			sLogger.debug(mRequestID,
					"DBConnection new auto commit connection created.");
		else
			sLogger.debug(mRequestID,
					"DBConnection new manual commit connection created.");
	}

	void setAutoCommit(boolean aAutoCommit) {
		mAutoCommit = aAutoCommit;
		// The flag is always stored, but the property reaches the database only if a connection is
		// open; otherwise createJDBjConnection applies the flag when it opens one.
		try {
			if(mJDBjConnection != null)
			mJDBjConnection.setProperty(JDBPropertyName.AUTO_COMMIT, aAutoCommit);
		} catch (JDBException e) {
			throw new BSSVConnectionRuntimeException(mRequestID,"unable to set property for JDBj connection . See logs for additional details");
	}

	}

	public void commit() throws BSSVConnectionException {
		try {
			if (mJDBjTransaction != null) {
				mJDBjTransaction.commit();
				sLogger.debug(mRequestID, 
						"DBConnection JDBjTransaction commited and in "
								+ CLOSED_TRANSACTION_STATE + " state.");
			}

		} catch (JDBException e) {
			// A failed commit is wrapped with the request ID; the finally block still discards the
			// transaction.
			throw new BSSVConnectionException(mRequestID,
					"JDBj transaction commit failed. See logs for more details.", e);
		} finally {
			setTransactionState(CLOSED_TRANSACTION_STATE);
			// Make sure that a new JDBj Transaction is not created while
			// closing.
			mJDBjTransaction = null;
			mTransactionStartTime = -1;
		}

	}

	public void rollback() throws BSSVConnectionException {
		try {
			if (mJDBjTransaction != null) {
				mJDBjTransaction.rollback();
				sLogger.debug(mRequestID, 
						"DBConnection JDBjTransaction rolled back and in "
								+ CLOSED_TRANSACTION_STATE + " state.");
			}

		} catch (JDBException e) {
			throw new BSSVConnectionException(mRequestID,
					"JDBj transaction rollback failed. See logs for more details.", e);
		} finally {
			setTransactionState(CLOSED_TRANSACTION_STATE);
			// Make sure that a new JDBj Transaction is not created while
			// closing.
			mJDBjTransaction = null;
			mTransactionStartTime = -1;
		}
	}

	/**
	 * Does nothing if no connection was opened, and does not end an open transaction or change the
	 * state, so callers roll back first, as SBFConnection does.
	 */
	void close() throws BSSVConnectionException {
		try {
			if (mJDBjConnection != null) {
				mJDBjConnection.close();
				// Set to null only after close returns; if close throws, the reference is kept.
				mJDBjConnection = null;
				mTransactionStartTime = -1;
				sLogger.debug(mRequestID, 
						"DBConnection JDBjConnection closed.");
			}

		} catch (JDBException e) {
			throw new BSSVConnectionException(mRequestID,
					"JDBj connection close failed. See logs for more details.", e);
		}
	}

	public JDBDatabaseAccess getJDBjConnection() throws BSSVConnectionException {
		if (mJDBjConnection == null) {
			// The connection is created with the current flag, so a manual-commit connection has
			// auto commit turned off before any transaction begins.
			createJDBjConnection(mAutoCommit);
		}

		// In manual mode a transaction begins only when none is held; after commit or rollback
		// sets it to null, the next call begins a new one with a new start time.
		if (mAutoCommit == false) {
			try {
				if (mJDBjTransaction == null) {
					mJDBjTransaction = mJDBjConnection.getTransaction();
					mJDBjTransaction.begin();
					
						mTransactionStartTime = System.currentTimeMillis();
					
					setTransactionState(ACTIVE_TRANSACTION_STATE);
					sLogger.debug(mRequestID, "DBConnection JDBjTransaction started and in "
						+ ACTIVE_TRANSACTION_STATE + " state.");				
				}
			} catch (JDBException e) {
				throw new BSSVConnectionException(mRequestID,
						"JDBj transaction begin failed. See logs for more details.",
						e);
			}
		}


		// In auto commit mode the connection is returned with no transaction.
		return mJDBjConnection;
	}
	

	void setRequestID(String aRequestID) {
		mRequestID = aRequestID;
	}

	public Session getSessionID() {
		return mJDBjSession;
	}

	void setSessionID(Session aSessionID) {
		mJDBjSession = aSessionID;
	}

	/**
	 * Looks up the object lookup service for this session through a "session" property, then
	 * connects the session with it; both failures become unchecked exceptions without their
	 * causes.
	 */
	private void createJDBjConnection(boolean aAutoCommit) {
		try {
			Properties lvProperties = new Properties();
			lvProperties.put("session", mJDBjSession);
			ObjectLookupService objectLookupService = ObjectLookupServiceLoader
					.findService(lvProperties);

			mJDBjConnection = JDBSystem.connect(mJDBjSession,
					objectLookupService);
			// new connection is a auto commit connection by default.
			sLogger.debug(mRequestID, "DBConnection JDBjConnection created.");

			// Connections start in auto commit mode, so the property is set only for manual
			// commit.
			if (aAutoCommit == false)
				mJDBjConnection.setProperty(JDBPropertyName.AUTO_COMMIT, false);

		} catch (JDBException je) {
			throw new BSSVConnectionRuntimeException(mRequestID,
					"JDBj connect failed . See logs for additional details");

		} catch (ServiceException se) {
			throw new BSSVConnectionRuntimeException(mRequestID,
					"ObjectLookupService failed. See logs for additional details");
		}

	}

	String getTransactionState() {
		return mTransactionState;
	}

	void setTransactionState(String aTransactionState) {
		mTransactionState = aTransactionState;
	}

	/**
	 * Writes the token into the session's user environment; with a null session this throws a
	 * NullPointerException.
	 */
	void setSecurityTokenToJDBj(SecurityToken aToken) {
		mJDBjSession.getUserEnv().setToken(aToken); 
	}

	public long getTransactionStartTime() {
		return mTransactionStartTime;
		
	}

}
