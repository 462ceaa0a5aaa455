package com.brivoza.system.connector.dynamic;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.kernel.CallObjectException;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;

/**
 * Connector transaction for one user session; begin, commit and rollback act only in manual-commit
 * mode.
 */
public class OneworldTransactionImpl implements OneworldTransaction {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");

    
    private  int sessionID = 0;
    	
	private RemoteTranContext remoteTranContext = null;
	
	private boolean isManualCommit = true;
	
	private boolean hasTransactionBegin = false;
	
	
	/**
	 * Connector Transaction constructor
	 * @param sessonID int
	 */
	public OneworldTransactionImpl(int sessonID, boolean manaulOrAutoCommit) {
		this.isManualCommit = manaulOrAutoCommit;
		this.sessionID = sessonID;
		// In auto-commit mode the context is created once, here, and begin, commit and rollback
		// all return early, so it is never freed or cleared by this class.
		if (!this.isManualCommit) {
			// User Env only be used here
			UserEnv userEnv = Connector.getInstance().getUserSession(this.sessionID).getUserEnv();
			this.remoteTranContext = new RemoteTranContext(userEnv, "Dynamic Connector Application", isManualCommit);
		}
	}

	/**
	 * Default manual commit
	 * Connector Transaction constructor
	 * @param sessonID int
	 */	
	public OneworldTransactionImpl(int sessonID) {
		this(sessonID, true);
	}

	/**
	 * Manual commit on session 0; the argument is ignored
	 * Connector Transaction constructor
	 * @param manaulOrAutoCommit boolean
	 */	
	public OneworldTransactionImpl(boolean manaulOrAutoCommit) {
		// The flag is not passed on; this constructor always makes a manual-commit transaction on
		// session 0.
		this(0, true);
	}

	
	/**
	 * Instantiate the remote tran context for this 
	 * transaction
	 */
	public synchronized void begin() throws ServerFailureException {
		// Begin has no effect on non manual-commit
		if (!this.isManualCommit) {
			return;
		} 
		
		// A second begin without a commit or rollback in between is rejected, not nested.
		if (hasTransactionBegin) { // multiple begin
			throw new InvalidTransactionException("Transaction has already been started without commit or rollback");
		} else {
			// The context is null after each commit or rollback, so every new manual transaction
			// gets a new context.
			if (this.remoteTranContext == null) {
				UserEnv userEnv = Connector.getInstance().getUserSession(this.sessionID).getUserEnv();
				remoteTranContext = new RemoteTranContext(userEnv, "Dynamic Connector Application", isManualCommit);	
			}
			
			// set flag
			setTransactionHasBegun(true);
			if (sE1Logger.isDebug()) {
				StringBuffer stringBuff = new StringBuffer(286);
				stringBuff.append("Oneworld Transaction ");
				stringBuff.append(this.toString());
				stringBuff.append(" begin");
				sE1Logger.debug(13, stringBuff.toString(), null, null, null);
			}
		}
	}
	

	/**
	 * Commit the transaction by preparing, committing and freeing the
	 * remoteTranContext.
	 * 
	 * After commit, the remote tran context will has been set to null
	 * 
	 */
	public synchronized void commit() throws ServerFailureException {
		
		// commit has no effect on non manual-commit connection
		if (!this.isManualCommit) {
			return;
		} 
		
		try {
			// Commit before begin throws; the finally block still runs, leaving the state not
			// begun with a null context.
			if(!hasTransactionBegin) {
				throw new InvalidTransactionException("Transaction need to be started before commit");
			} else {
				// The prepare, commit and free steps run in this order; a failure in any one skips
				// the rest and is rethrown as ServerFailureException.
				this.remoteTranContext.prepareToCommit();
				this.remoteTranContext.commit();
				this.remoteTranContext.free();
				
				if (sE1Logger.isDebug()) {
					StringBuffer stringBuff = new StringBuffer(286);
					stringBuff.append("Oneworld Transaction ");
					stringBuff.append(this.toString());
					stringBuff.append(" commit");
					sE1Logger.debug(13, stringBuff.toString(), null, null, null);
				}			
			}
		} catch(CallObjectException coe) {
			StringBuffer sbuf = new StringBuffer();
			sbuf.append("Transaction commit fail:");
			sbuf.append(coe.toString());
			throw new ServerFailureException(sbuf.toString(), coe);
		} finally {
			// reset the state whether or not the commit succeeded
			this.setTransactionHasBegun(false);
			// Cleared even on failure, so a failed context is never reused; the next begin builds
			// a new one.
			this.remoteTranContext = null;
			
		}
	}

	/**
	 * Rollback all the remote server transactions which 
	 * associated to the transaction
	 * 
	 * After rollback, the remote tran context will has been set to null
	 * 
	 */
	
	public synchronized void rollback() throws ServerFailureException {
		
		// rollback has no effect on non manual-commit
		if (!this.isManualCommit) {
			return;
		}
		
		try {
			// Same rules as commit: rollback without begin throws, and the state is reset either
			// way.
			if(!hasTransactionBegin) {
				throw new InvalidTransactionException("Transaction need to be started before rollback");
			} else {
				this.remoteTranContext.rollback();
				this.remoteTranContext.free();
				
				if (sE1Logger.isDebug()) {
					StringBuffer stringBuff = new StringBuffer(286);
					stringBuff.append("Oneworld Transaction ");
					stringBuff.append(this.toString());
					stringBuff.append(" rollback");
					sE1Logger.debug(13, stringBuff.toString(), null, null, null);
				}			
			}
		} catch(CallObjectException coe) {
			StringBuffer sbuf = new StringBuffer();
			sbuf.append("Transaction rollback fail:");
			sbuf.append(coe.getMessage());
			throw new ServerFailureException(sbuf.toString(), coe);
		} finally {
			// reset the state whether or not the rollback succeeded
			this.setTransactionHasBegun(false);
			this.remoteTranContext = null;
		}	}

	
	public int getSessionID() {
		return this.sessionID;
	}
	
	public void setSessionID(int sID) {
		this.sessionID = sID;
	}
	
	/**
	 * get the current remote tran context
	 * @return RemoteTranContext, may be null
	 */
	public RemoteTranContext getRemoteTranContext() {
		return this.remoteTranContext;
	}
	
	public boolean transactionHasBegun() {
		return this.hasTransactionBegin;
	}

	/**
	 * @param hasTransactionBegin the hasTransactionBegin to set
	 */
	private void setTransactionHasBegun(boolean hasTransactionBegin) {
		this.hasTransactionBegin = hasTransactionBegin;
	}
	
	public boolean notBegun() {
		return !hasTransactionBegin;
	}
	
}
