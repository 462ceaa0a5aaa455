package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

/**
 * Thrown when a soft coding record, after its masked fields and dynamic values are filled in, is
 * not well-formed XML.
 */
public class InvalidSoftCodingRecordException extends BaseChainedException {

	/**
	 * Keeps only the message and cause; no request ID is recorded.
	 */
	public InvalidSoftCodingRecordException(String message, Throwable cause) {
		super(message, cause);
	}
}
