package com.brivoza.system.net;

/**
 * The kernel process a message was associated with is no longer known to the server
 * (it was recycled or the server was restarted).
 */
public class JdeNetAssociatedKernelException extends JdeNetException {

	public JdeNetAssociatedKernelException() {
		super();
	}

	/**
	 * JdeMsg.execute throws this when the reply's return code is RC_NO_ASSOCIATED_KERNEL.
	 */
	public JdeNetAssociatedKernelException(String message) {
		super(message);
	}
}
