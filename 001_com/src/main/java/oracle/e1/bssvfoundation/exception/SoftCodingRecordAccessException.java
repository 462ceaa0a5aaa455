package oracle.e1.bssvfoundation.exception;

/**
 * Unchecked failure to read a soft coding record: a database error, a mask value that cannot be
 * decrypted or a record that cannot be parsed.
 */
public class SoftCodingRecordAccessException extends RuntimeException {

	/**
	 * Unchecked and without a request ID; the cause keeps the underlying failure.
	 */
	public SoftCodingRecordAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
