package com.brivoza.system.connector.events;

/**
 * A <code>EventListener</code> implementation that is notified of errors occurring during event processing.
 *
 * @see        com.brivoza.system.connector.events.EventListener
 */
public interface EventErrorListener
    extends EventListener{
	/**
	 * Provide notification of an error condition that occurs during event processing.
	 *
	 * @param errorCondition An <code>String</code> providing code, context or other diagnostic type information about a processing problem
	 * @param thr A <code>Throwable</code> that provides detailed info about a processing problem 
	 */
	void onError(String errorCondition, Throwable thr);
}
