package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

/**
 * Thrown when a value object cannot be written as XML.
 */
public class XMLMarshalException extends BaseChainedException {

	/**
	 * Checked and without a request ID, carrying only a message and cause.
	 */
	public XMLMarshalException(String message, Throwable cause) {
		super(message, cause);
	}
}
