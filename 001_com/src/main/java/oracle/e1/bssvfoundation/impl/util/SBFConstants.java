/*
 * Turns the numeric return code of a CallSBF response into a readable line of the form code,
 * colon, text, through the single static getErrorText; the codes themselves are private, so
 * callers pass the raw int they received.
 */
package oracle.e1.bssvfoundation.impl.util;

/**
 * Return codes of a CallSBF request (the first packet of its response) and their texts.
 */
public class SBFConstants {

	/**
	 * Both 100 and 114 mean the call completed; 114 adds that messages came back, so a caller
	 * testing only for 100 sees 114 as a different outcome.
	 */
	private static final int SBF_SUCCESS = 100;

	private static final int SBF_CLASS_NOT_FOUND = 101;

	private static final int SBF_METHOD_NOT_INVOKED = 102;

	private static final int SBF_INVALID_SIGNATURE = 103;

	/**
	 * The codes run from 100 to 114 with no 104, so a 104 reaches the default branch and reads as
	 * unknown.
	 */
	private static final int SBF_INVALID_INPUT = 105;

	private static final int SBF_INVALID_OUTPUT = 106;

	private static final int SBF_CONNECTION_ERROR = 107;

	private static final int SBF_INVALID_PACKETS = 108;

	private static final int SBF_INVALID_USER = 109;

	private static final int SBF_INVALID_ENVIRONMENT = 110;

	private static final int SBF_INVALID_ROLE = 111;

	private static final int SBF_INVALID_TOKEN = 112;

	private static final int SBF_AUTHENTICATION_FAILURE = 113;

	private static final int SBF_SUCCESS_WITH_MESSAGES = 114;

	/**
	 * No instances: the class holds only constants and one static method.
	 */
	private SBFConstants() {
	}

	/**
	 * @return the text of a return code, e.g. 101 gives "101: Business service class not found"
	 */
	public static String getErrorText(int returnCode) {
		String text;
		switch (returnCode) {
		case SBF_SUCCESS:
			text = "Business service call completed successfully";
			break;
		case SBF_CLASS_NOT_FOUND:
			text = "Business service class not found";
			break;
		case SBF_METHOD_NOT_INVOKED:
			text = "Business service method not found or cannot be invoked";
			break;
		case SBF_INVALID_SIGNATURE:
			text = "Business service method has an invalid signature";
			break;
		case SBF_INVALID_INPUT:
			text = "Input value object could not be read from XML";
			break;
		case SBF_INVALID_OUTPUT:
			text = "Output value object could not be written as XML";
			break;
		case SBF_CONNECTION_ERROR:
			text = "Connection error during the business service call";
			break;
		case SBF_INVALID_PACKETS:
			text = "Invalid packets in call service message";
			break;
		case SBF_INVALID_USER:
			text = "Invalid user name in call service message";
			break;
		case SBF_INVALID_ENVIRONMENT:
			text = "Invalid environment in call service message";
			break;
		case SBF_INVALID_ROLE:
			text = "Invalid role in call service message";
			break;
		case SBF_INVALID_TOKEN:
			text = "Invalid security token in call service message";
			break;
		case SBF_AUTHENTICATION_FAILURE:
			text = "Authentication failure for business service request";
			break;
		case SBF_SUCCESS_WITH_MESSAGES:
			text = "Business service call completed with messages";
			break;
		// Any code outside the table, zero or negative included, still gets its number in front,
		// for example 99 gives "99: Unknown return code".
		default:
			text = "Unknown return code";
			break;
		}
		return returnCode + ": " + text;
	}
}
