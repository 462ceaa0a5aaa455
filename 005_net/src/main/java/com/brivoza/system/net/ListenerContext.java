package com.brivoza.system.net;

/**
 * What a process kernel is given when it is initialized: the listener its messages arrive on
 * (replies go back through JdeServerListener.putQueue) and the JDENET configuration with the
 * kernel definition that names it.
 */
public class ListenerContext {

	private final JdeServerListener serverListener;

	private final JdeNetConfig config;

	private final JdeNetConfig.KernelDef kernelDef;

	/**
	 * Holds the three references as given; nothing is checked, so a null argument is returned as
	 * null.
	 */
	public ListenerContext(JdeServerListener serverListener, JdeNetConfig config, JdeNetConfig.KernelDef kernelDef) {
		this.serverListener = serverListener;
		this.config = config;
		this.kernelDef = kernelDef;
	}

	public JdeServerListener getServerListener() {
		return serverListener;
	}

	public JdeNetConfig getConfig() {
		return config;
	}

	public JdeNetConfig.KernelDef getKernelDef() {
		return kernelDef;
	}
}
