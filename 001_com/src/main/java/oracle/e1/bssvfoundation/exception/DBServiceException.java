package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown by the database service when no connection can be had or a database operation fails; the
 * database layer's exception is kept as the cause.
 */
public class DBServiceException extends RuntimeException {

	private String mRequestID = null;

	/**
	 * Unchecked, so callers of the database service need not declare it. A null context gives a
	 * null request ID.
	 */
	public DBServiceException(IContext context, String message) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public DBServiceException(IContext context, String message, Throwable cause) {
		super(message, cause);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
