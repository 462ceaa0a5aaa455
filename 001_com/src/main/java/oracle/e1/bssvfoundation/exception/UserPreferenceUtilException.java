package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when the user preferences of the context's user cannot be loaded.
 */
public class UserPreferenceUtilException extends BaseChainedException {

	private String mRequestID = null;

	/**
	 * Always built with a cause. A null context leaves the request ID null.
	 */
	public UserPreferenceUtilException(IContext context, String message, Throwable cause) {
		super(message, cause);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
