package oracle.e1.bssvfoundation.exception;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when the caller's user and roles have no permission to run a published business service
 * method.
 */
public class E1AuthorizationException extends RuntimeException {

	private String mRequestID = null;

	/**
	 * Unchecked, with no cause constructor. A null context gives a null request ID.
	 */
	public E1AuthorizationException(IContext context, String message) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
