package com.brivoza.system.kernel;

/**
 * The call could not be carried out by the system: no connection, the server failed, the reply
 * could not be read ... The error code tells which; messageText() gives its text.
 */
public class CallObjectSystemException extends CallObjectException {

	/** The reply of the server could not be decoded. */
	public static final int UNICODE_ERROR = 99;

	/** The request was not answered in time. */
	public static final int TIMEOUT = 1000;

	/** The request was already sent on this object. */
	public static final int ALREADY_INITIALIZED = 1001;

	/** The kernel the request was associated with is gone. */
	public static final int ASSOCIATED_KERNEL_LOST = 1002;

	/** The local host is unknown. */
	public static final int LOCAL_HOST_UNKNOWN = 1003;

	/** Reading or writing the connection failed. */
	public static final int NET_ERROR = 1004;

	/** The server does not support the request. */
	public static final int REQUEST_NOT_SUPPORTED = 1016;

	/** The server closed the connection. */
	public static final int CONNECTION_CLOSED = 1015;

	/** No connection to the server could be made. */
	public static final int CONNECT_FAILED = 1017;

	/**
	 * The message is the code's description alone.
	 */
	public CallObjectSystemException(int errorCode) {
		this(errorCode, null);
	}

	public CallObjectSystemException(int errorCode, String message) {
		// Example: (1004, "reset") gives "CallObject error 1004: network error: reset".
		super(errorCode, text(errorCode, message));
	}

	public CallObjectSystemException(String message) {
		// Code -1 with the message as given, without a description prefix.
		super(-1, message);
	}

	/**
	 * Returns the text of the error: the code's description followed by the detail, if any.
	 */
	public String messageText() {
		return getMessage();
	}

	private static String text(int errorCode, String detail) {
		String description = describe(errorCode);
		// A null or empty detail gives the description alone, with no trailing colon.
		if (detail == null || detail.length() == 0) {
			return description;
		}
		return description + ": " + detail;
	}

	static String describe(int errorCode) {
		switch (errorCode) {
		case 0:
			return "CallObject error 0: no error";
		case UNICODE_ERROR:
			return "CallObject error 99: character conversion failed";
		case TIMEOUT:
			return "CallObject error 1000: request timed out";
		case ALREADY_INITIALIZED:
			return "CallObject error 1001: remote environment already initialized";
		case ASSOCIATED_KERNEL_LOST:
			return "CallObject error 1002: associated kernel not found on the server";
		case LOCAL_HOST_UNKNOWN:
			return "CallObject error 1003: unable to get the local host name";
		case NET_ERROR:
			return "CallObject error 1004: network error";
		case 1005:
			return "CallObject error 1005: failover not allowed for the transaction";
		case 1006:
			return "CallObject error 1006: results are out of sync";
		case 1007:
			return "CallObject error 1007: unable to connect to the secondary server";
		case 1008:
			return "CallObject error 1008: retry not allowed";
		case 1009:
			return "CallObject error 1009: can't connect to server";
		case 1010:
			return "CallObject error 1010: unable to initialize the remote environment";
		case 1011:
			return "CallObject error 1011: unable to initialize the remote user";
		case 1012:
			return "CallObject error 1012: bad error packets in the reply";
		case 1013:
			return "CallObject error 1013: remote handle is null";
		case 1014:
			return "CallObject error 1014: OCM lookup failed";
		case CONNECTION_CLOSED:
			return "CallObject error 1015: connection closed by the server";
		case REQUEST_NOT_SUPPORTED:
			return "CallObject error 1016: request not supported by the server";
		case CONNECT_FAILED:
			return "CallObject error 1017: unable to connect to the server";
		// Codes 1005 to 1014 have texts but no constants. Any code not listed gives only its
		// number, such as "CallObject error 7".
		default:
			return "CallObject error " + errorCode;
		}
	}
}
