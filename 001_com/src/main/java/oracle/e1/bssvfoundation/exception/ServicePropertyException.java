package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when a service property key is invalid or missing, or its value cannot be read.
 */
public class ServicePropertyException extends BaseChainedException {

	private String mRequestID = null;

	public ServicePropertyException(IContext context, String message) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	/**
	 * The cause form, for values that cannot be read. A null context leaves the request ID null.
	 */
	public ServicePropertyException(IContext context, String message, Throwable cause) {
		super(message, cause);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
