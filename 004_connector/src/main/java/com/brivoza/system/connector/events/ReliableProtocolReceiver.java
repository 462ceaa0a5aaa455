package com.brivoza.system.connector.events;

import com.brivoza.system.net.JdeMsg;

/**
 * Delegates to the dynamic events <code>ReliableProtocolReceiver</code>.
 *
 */
public class ReliableProtocolReceiver
{
	/**
	 * Every call is forwarded to the dynamic receiver's shared instance.
	 */
	private com.brivoza.system.connector.dynamic.events.ReliableProtocolReceiver adaptee;

	/**
	 * Returns the shared <code>ReliableProtocolReceiver</code> instance,
	 * creating it on first use.
	 * @return The singleton instance of the <code>ReliableProtocolReceiver</code>.
	 */
	public static ReliableProtocolReceiver getReliableProtocolReceiver() {

		// Lazy creation is not synchronized; concurrent first calls can each create an instance.
		// The public constructor also allows more instances beside this one.
		if ( null == singletonInstance ) {
			singletonInstance = new ReliableProtocolReceiver();
		}
		return singletonInstance;	  
	}
	
	private static ReliableProtocolReceiver singletonInstance = null;

	/**
	 * Constructor
	 */
	public ReliableProtocolReceiver() {
		// Every instance wraps the same dynamic singleton, so separate instances still share
		// state.
		adaptee = com.brivoza.system.connector.dynamic.events.ReliableProtocolReceiver.getReliableProtocolReceiver();
	}


	/**
	 * init and shutdown do nothing; the dynamic receiver's lifecycle is not touched here.
	 */
	public void init() {
		return;
	}

	public void shutdown() {
		return;
	}

	public int getFirstUsableMessagePacket(JdeMsg responseMessage) {
		return adaptee.getFirstUsableMessagePacket(responseMessage);
	}
}
