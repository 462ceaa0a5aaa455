package com.brivoza.system.connector.events;

/**
 * Adaptor class for persistent listeners.
 * 
 * This class wraps a <code>PersistentListener</code> of this package
 * and exposes it through the dynamic events
 * <code>PersistentListener</code> interface.
 *
 */
public class PersistentListenerAdaptor
    extends EventListenerAdaptor
    implements com.brivoza.system.connector.dynamic.events.PersistentListener
{

	/**
	 * Constructs a <code>PersistentListenerAdaptor</code> and associates it with the specified
	 * <code>PersistentListener</code>.
	 *
	 * @param dynListener the <code>PersistentListener</code> to wrap
	 */
	public PersistentListenerAdaptor( PersistentListener dynListener )
	{
		// Adds no behaviour; the type alone marks the listener as persistent for the dynamic event
		// source.
		super( dynListener );
	}
}
