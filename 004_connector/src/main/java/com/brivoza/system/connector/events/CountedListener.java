package com.brivoza.system.connector.events;

/**
 * A <code>EventListener</code> implementation that keeps a counter.
 *
 * @see        com.brivoza.system.connector.events.EventListener
 */
public interface CountedListener
    extends EventListener {

	/**
	 * Return the number of connectors registered to listen to this adapter.
	 *
	 * @return    call count for this listener
	 */
	public int getCallCount();
    /**
     * Decrement the number of connectors registered to listen to this adapter.
     */
    public void decCallCount() ;
}
