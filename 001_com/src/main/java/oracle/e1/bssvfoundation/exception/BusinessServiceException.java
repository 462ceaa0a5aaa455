package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown when a business service breaks the rules of the foundation, for example by finishing
 * more published methods than it started.
 */
public class BusinessServiceException extends BaseChainedException {

	private String mRequestID = null;

	/**
	 * The message comes before the context here, unlike the other foundation exceptions. A null
	 * context gives a null request ID.
	 */
	public BusinessServiceException(String message, IContext context) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public BusinessServiceException(String message, IContext context, Throwable cause) {
		super(message, cause);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
