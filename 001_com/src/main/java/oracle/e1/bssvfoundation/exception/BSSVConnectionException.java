package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

/**
 * Thrown when the business function or database side of a business service connection cannot
 * begin, commit or roll back its transaction.
 */
public class BSSVConnectionException extends BaseChainedException {

	private String mRequestID = null;

	/**
	 * Takes the request ID as a string rather than from a context; it may be null.
	 */
	public BSSVConnectionException(String requestID, String message, Throwable cause) {
		super(message, cause);
		mRequestID = requestID;
	}

	/**
	 * @return the ID of the request whose connection failed
	 */
	public String getRequestID() {
		return mRequestID;
	}
}
