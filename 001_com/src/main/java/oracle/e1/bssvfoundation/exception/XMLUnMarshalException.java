package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

/**
 * Thrown when an XML payload cannot be read into a value object.
 */
public class XMLUnMarshalException extends BaseChainedException {

	/**
	 * Checked and without a request ID, carrying only a message and cause.
	 */
	public XMLUnMarshalException(String message, Throwable cause) {
		super(message, cause);
	}
}
