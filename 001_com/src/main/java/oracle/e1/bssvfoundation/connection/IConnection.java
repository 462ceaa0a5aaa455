package oracle.e1.bssvfoundation.connection;

import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;

/**
 * A connection a business service gets from IContext.getNewConnection: in manual commit mode its
 * business function and database work is committed or rolled back together.
 */
public interface IConnection {

	/**
	 * Commits the business function and database work of a manual commit connection together. Call
	 * this or rollback before close.
	 */
	public void commit() throws BSSVConnectionException;

	public void rollback() throws BSSVConnectionException;

	/**
	 * Returns the connection; a manual commit connection whose work was neither committed nor
	 * rolled back is rolled back and the close then fails.
	 */
	public void close() throws BSSVConnectionRuntimeException;
}
