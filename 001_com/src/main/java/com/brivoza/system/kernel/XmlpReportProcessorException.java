package com.brivoza.system.kernel;

/**
 * A report output request to the server (publish, republish, retrieve) failed.
 */
public class XmlpReportProcessorException extends Exception {

	public XmlpReportProcessorException(String message) {
		super(message);
	}

	public XmlpReportProcessorException(Throwable cause) {
		super(cause);
	}

	/**
	 * The cause comes first here, the reverse of Exception's own (message, cause) order.
	 */
	public XmlpReportProcessorException(Throwable cause, String message) {
		super(message, cause);
	}
}
