package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * Thrown by the media object service when a media object record or its file cannot be stored,
 * read or deleted.
 */
public class MOServiceException extends BaseChainedException {

	private String mRequestID = null;

	/**
	 * Takes a message only, so no cause can be attached. A null context gives a null request ID.
	 */
	public MOServiceException(IContext context, String message) {
		super(message);
		mRequestID = context == null ? null : context.getRequestID();
	}

	public String getRequestID() {
		return mRequestID;
	}
}
