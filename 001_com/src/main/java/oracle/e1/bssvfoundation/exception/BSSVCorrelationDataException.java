package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when the callback correlation data of a request is incomplete, so no callback URL or
 * header set can be built.
 */
public class BSSVCorrelationDataException extends BaseChainedException {

	private String mRequestID = null;

	public BSSVCorrelationDataException(IContext context, String message) {
		super(message);
		// The request ID is read once, when the exception is built, and a null context leaves it
		// null.
		mRequestID = context == null ? null : context.getRequestID();
	}

	public BSSVCorrelationDataException(IContext context, String message, Throwable cause) {
		super(message, cause);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
