package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Unchecked connection failure: a sign-on, relogin or connect that failed, or a connection that was
 * closed with its transaction still open.
 */
public class BSSVConnectionRuntimeException extends RuntimeException {

	private String mRequestID = null;

	public BSSVConnectionRuntimeException(String requestID, String message) {
		super(message);
		mRequestID = requestID;
	}

	public BSSVConnectionRuntimeException(IContext context, String message) {
		// A null context gives a null request ID instead of a NullPointerException.
		this(context == null ? null : context.getRequestID(), message);
	}

	/**
	 * @return the ID of the request whose connection failed
	 */
	public String getRequestID() {
		return mRequestID;
	}
}
