package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when a value cannot be formatted: an unsupported type or a format that does not apply to
 * it.
 */
public class BSSVDataFormatterException extends BaseChainedException {

	private String mRequestID = null;

	public BSSVDataFormatterException(IContext context, String message) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public BSSVDataFormatterException(IContext context, String message, Throwable cause) {
		super(message, cause);
		// Reads the request ID the same way as the constructor above; a null context is allowed
		// and gives null.
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
