package oracle.e1.bssvfoundation.exception;

import com.brivoza.base.util.BaseChainedException;

/**
 * Thrown when the stored values of a soft coding record's masked fields cannot be decrypted.
 */
public class UnableToDecryptMaskFieldsException extends BaseChainedException {

	/**
	 * Checked and without a request ID, carrying only a message and cause.
	 */
	public UnableToDecryptMaskFieldsException(String message, Throwable cause) {
		super(message, cause);
	}
}
