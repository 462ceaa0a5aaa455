/*
 * Combines one BSFNConnection and one DBConnection under a request ID and one auto-commit flag so
 * callers use them as a single IConnection. The context constructor builds a default pair bound to
 * the principal's sessions, with the database side signing on with the business-function user
 * session's environment. The request-ID constructor builds an empty pair that setConfigParameters
 * attaches to the context's default connection. commit commits the business-function side first
 * and rolls back the database side if that fails, and it rolls back both sides instead after
 * cancel. close rolls back whatever is still ACTIVE, returns the pair to auto commit, closes the
 * database connection and marks the pair checked in.
 */
package oracle.e1.bssvfoundation.impl.connection;

import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

public class SBFConnection implements IConnection{

	// Per BSFN specific connection
	private BSFNConnection mBSFNConn = null;

	// Per Database specific connection
	private DBConnection mDBConn = null;

	// Request ID to which this connection is bound
	private String mRequestID = null;

	// Transactional behavior of the connection
	private boolean mAutoCommit = false;

	// Flag that indicates when the connection is checked in to a connection
	// pool
	private boolean mIsCheckedIn = false;

	// Flag that indicates when the connection is closed towards a request to
	// cancel , used to perform rollback on all subsequent commits
	private boolean mIsCancelled = false;

	private static SBFLogger sLogger = SBFLogger.getInstance();
	
	/*
	 * Constructor
	 */

	SBFConnection(Context aContext, boolean aAutoCommit) {
		mRequestID = aContext.getRequestID();
		mAutoCommit = aAutoCommit;

		// The business-function side is built and validated before the database side exists, so an
		// expired session is renewed before the database side signs on with its user environment.
		mBSFNConn = new BSFNConnection(aContext, aAutoCommit);
		ensureConnectionIsValid(aContext);
		mDBConn = new DBConnection(aContext, aAutoCommit,mBSFNConn.getUserSession().getUserEnv());
		sLogger.debug(mRequestID, "SBFConnection default created.");
	}

	SBFConnection(String aRequestID, boolean aAutoCommit) {
		mRequestID = aRequestID;
		mAutoCommit = aAutoCommit;

		// Neither side has a session yet; setConfigParameters must run before the pair is used.
		mBSFNConn = new BSFNConnection(aRequestID, aAutoCommit);
		mDBConn = new DBConnection(aRequestID, aAutoCommit);
		sLogger.debug(mRequestID, "SBFConnection new connection created.");
	}

	
	public void commit() throws BSSVConnectionException {
		// Only logs; the calls below still run.
		if( mBSFNConn.getTransactionState() == "CLOSED" && mDBConn.getTransactionState() == "CLOSED")
		{
			sLogger.debug(mRequestID, "Attempting to commit a closed transaction ");
		}
			
		// In auto commit mode commit does nothing.
		if (mAutoCommit == false) {
			if (mIsCancelled) {
				sLogger
						.debug(mRequestID,
								"SBFConnection status is cancelled, rolling back BSFN & DB operations.");

				// A cancelled connection rolls back both sides without incrementing the rollback
				// counter.
				mBSFNConn.rollback();
				mDBConn.rollback();
			} else {
				// Commit of BSFN operation first
				try
				{
				// The business-function side commits first; on failure the database side is rolled
				// back and the original exception is rethrown, unless that rollback throws
				// instead.
				mBSFNConn.commit();
				}
				catch(BSSVConnectionException e)
				{
					sLogger.severe(mRequestID,
							"SBFConnection calling BSFNConnection commit failed, rolling back DB operation.",e);
					
					mDBConn.rollback();
					throw e ;
				}
				// Reached only after the business-function commit succeeded; an exception here
				// propagates and skips the commit counter.
				mDBConn.commit();
				SBFConnectionManager.addCommittedTrans();
				
			}
		}
	}
	
	public void rollback() throws BSSVConnectionException {
		if( mBSFNConn.getTransactionState() == "CLOSED" && mDBConn.getTransactionState() == "CLOSED")
		{
			sLogger.debug(mRequestID, "Attempting to rollback a closed transaction ");
		}
		
		if (mAutoCommit == false) {

			try
			{
			// Same pattern as commit: a failed business-function rollback still rolls back the
			// database side before rethrowing.
			mBSFNConn.rollback();
			}
			catch(BSSVConnectionException e)
			{
				sLogger.severe(mRequestID,
						"SBFConnection calling BSFNConnection rollback failed, rolling back DB operation.",e);
				
				mDBConn.rollback();
				throw e ;
			}
			mDBConn.rollback();
			// Counted only when both rollbacks return normally.
			SBFConnectionManager.addRolledbackTrans();

		}

	}

	public BSFNConnection getBSFNConnection(Context aContext) {
		ensureConnectionIsValid(aContext);
		return mBSFNConn;
	}

	/**
	 * Only the default request validates the session; otherwise the business-function side is
	 * returned unchecked.
	 */
	BSFNConnection getBSFNConnection(boolean aIsDefault, Context aContext) {
		if (aIsDefault)
			return getBSFNConnection(aContext);
		else
			return mBSFNConn;
	}

	public DBConnection getDBConnection(Context aContext) {
		ensureConnectionIsValid(aContext);
		return mDBConn;
	}

	/**
	 * Skipped while the session ID is null, as on an unconfigured request-ID connection. After an
	 * expired session it logs in again, cleans up the old session ID through the manager, discards
	 * the old database side and signs on a new one. The business-function transaction is lost
	 * because reloginToERP sets it to null without a rollback.
	 */
	private void ensureConnectionIsValid(Context aContext) {

		if(mBSFNConn.getSessionID()!=null) {
			if (!mBSFNConn.isLoggedIn()) {
				Integer lvOldSessionID = mBSFNConn.getSessionID();
				mBSFNConn.reloginToERP();
				mBSFNConn.cleanupSession(lvOldSessionID);
				if (mDBConn != null) {
					try {
						// DBConnection.close does not end a transaction, so an ACTIVE one is
						// rolled back first; failures are only logged so the rebuild below still
						// happens.
						if ("ACTIVE".equals(mDBConn.getTransactionState())) {
							mDBConn.rollback();
						}
						mDBConn.close();
					} catch (BSSVConnectionException e) {
						sLogger.severe(mRequestID,
								"SBFConnection calling DBConnection close failed.",e);
					}
				}
				// The new database side takes its auto-commit flag from the business-function side
				// and its user environment from the renewed user session.
				mDBConn = new DBConnection(aContext, mBSFNConn.getAutoCommit(),mBSFNConn.getUserSession().getUserEnv());
			}
		}
	}

	void setConnectionCheckedInStatus(boolean aIsCheckedIn) {
		mIsCheckedIn = aIsCheckedIn;
	}

	boolean getConnectionCheckedInStatus() {
		return mIsCheckedIn;
	}

	
	public boolean getConnectionCancelStatus() {
		return mIsCancelled;
	}

	
	void setConnectionCancelStatus(boolean aIsCancelled) {
		mIsCancelled = aIsCancelled;
	}
	
	
	/**
	 * Only sets the flag: the next commit then rolls back, and close no longer treats open work as
	 * a coding error.
	 */
	public void cancel() {
		setConnectionCancelStatus(true);
	}

	
	public void close() throws BSSVConnectionRuntimeException {
		// A cancelled connection closes with close(false) so that rolling back its open work does
		// not throw.
		if (mIsCancelled)
		{
			close(false);
		}
		else
		{
			close(true);

		}
	}

	/**
	 * Example: a manual connection begins a business-function transaction and is closed without
	 * commit. The rollback runs, the rollback counter rises, the pair returns to auto commit, the
	 * database side closes, the pair is marked checked in, and then the coding-error exception is
	 * thrown. A cancelled connection does the same except for the exception.
	 */
	void close(boolean aCheckUncommitted) throws BSSVConnectionRuntimeException
	{
		boolean lvRequiresRollback = false ;
		if(!mAutoCommit)
		{
			
			// rollback BSFN operations if any
			if("ACTIVE".
					equals(mBSFNConn.getTransactionState())) {
				if (mIsCancelled) {
					sLogger.
							debug(mRequestID, 
									"SBFConnection cancel called on new connection. Rolling back all operations.");
				} 
				else
				{
					sLogger.
						debug(mRequestID, 
									"SBFConnection commit/rollback not called on new connection. Rolling back all operations.");
				}
				
				try
				{
				// A failed business-function rollback is only logged, so the database rollback
				// below still runs.
				mBSFNConn.rollback();
				}
				catch(BSSVConnectionException e)
				{
					sLogger.severe(mRequestID,
							"SBFConnection calling BSFNConnection rollback failed, rolling back DB operation.",e);
				}
				mBSFNConn.makeTransactionNull();
				lvRequiresRollback = true;
			}
			
			
			// rollback DB operations if any 
			if("ACTIVE".
					equals(mDBConn.getTransactionState())) {
					// A failed database rollback throws at once, skipping the auto-commit reset,
					// the database close and the check-in.
					try {
						mDBConn.rollback();
						lvRequiresRollback = true;
					} catch (BSSVConnectionException e) {
						sLogger.severe(mRequestID,
								"SBFConnection calling DBConnection rollback failed.",e);
						throw new BSSVConnectionRuntimeException(mRequestID,"SBFConnection calling DBConnection rollback failed.");
				
					}
			}
			if(lvRequiresRollback == true)
			{
				SBFConnectionManager.addRolledbackTrans();
			}
			// return the connection to auto commit mode
			setAutoCommit(true);
			
		}

		try {
			// The database connection is closed in both modes; the business-function session is
			// left open.
			mDBConn.close();
		} catch (BSSVConnectionException e) {
			sLogger.severe(mRequestID,
					"SBFConnection calling DBConnection close failed.",e);
			throw new BSSVConnectionRuntimeException(mRequestID,"SBFConnection calling DBConnection close failed.");
	
		}

		// Marked checked in before the coding-error check, so the pair counts as returned even
		// when that exception follows.
		setConnectionCheckedInStatus(true);

		if(aCheckUncommitted == true && lvRequiresRollback == true)
		{
			throw new BSSVConnectionRuntimeException(mRequestID,"Close called on a manual commit connection without calling commit or rollback. Coding error.");
		}

	}

	public boolean getAutoCommit() {
		return mAutoCommit;
	}

	void setAutoCommit(boolean aAutoCommit) {
		mAutoCommit = aAutoCommit;
		// Passed to both sides; the database side also pushes the setting to an open database
		// connection.
		mBSFNConn.setAutoCommit(aAutoCommit);
		mDBConn.setAutoCommit(aAutoCommit);
	}

	void setRequestID(String aRequestID) {
		mRequestID = aRequestID;
		mBSFNConn.setRequestID(aRequestID);
		mDBConn.setRequestID(aRequestID);
	}

	/*
	 * Copies the configuration parameters of the default connection to the
	 * local BSFN and DB connections.
	 */
	void setConfigParameters(Context aContext) {
		//Get principal from context

		E1Principal lvPrinciple = aContext.getPrincipal();

		// Fetching through the default connection's accessors validates, and if needed renews, its
		// session first, so the IDs copied below are current.
		BSFNConnection lvBSFNConnection = aContext
				.getDefaultConnection().getBSFNConnection(aContext);
		DBConnection lvDBConnection = aContext.getDefaultConnection()
				.getDBConnection(aContext);
		// The business-function side shares the default connection's session ID and user session
		// object, but takes its principal from the context.
		mBSFNConn.setSessionID(lvBSFNConnection.getSessionID());
		mBSFNConn.setUserSession(lvBSFNConnection.getUserSession());
		mBSFNConn.setPrincipal(lvPrinciple);
		

		// The database side takes over the default connection's signed-on session and writes the
		// context principal's token into it.
		mDBConn.setSessionID(lvDBConnection.getSessionID());
		mDBConn.setSecurityTokenToJDBj(lvPrinciple.getToken());
	}

	public long getTransactionStartTime()
	{
		// Returns the earlier start time, ignoring a side at -1: DB -1 and BSFN 1000 gives 1000,
		// DB 500 and BSFN 1000 gives 500, and both -1 gives -1.
		long lvDBTime = mDBConn.getTransactionStartTime();
		long lvBSTime = mBSFNConn.getTransactionStartTime();
		
		if(lvDBTime == -1 )
		{
			return lvBSTime;
		}
		else if (lvBSTime == -1)
		{
			return lvDBTime ;
		}
		else
		{
			return lvDBTime < lvBSTime ? lvDBTime : lvBSTime ;
		}
	}

	public boolean isActive()
	{
		boolean lvActiveTS = false ;

		// Auto commit connections always report false; in manual mode either side in ACTIVE state
		// makes the pair active.
		if(!mAutoCommit)
		{

			if("ACTIVE".
				equals(mBSFNConn.getTransactionState())) {
				lvActiveTS = true ;
			} else if("ACTIVE".
					equals(mDBConn.getTransactionState())) {
				lvActiveTS = true ;
			}
		
		}
		
		return lvActiveTS;
	}
	
	

	}
