package com.brivoza.system.net;

/**
 * A process kernel could not be initialized, could not process a message or could not shut down.
 */
public class ProcessKernelException extends Exception {

	public ProcessKernelException(String message) {
		super(message);
	}

	/**
	 * Use this form to keep the underlying failure as cause.
	 */
	public ProcessKernelException(String message, Throwable cause) {
		super(message, cause);
	}
}
