package com.brivoza.system.connector.events;

/**
 * Adaptor class for event error listeners.
 * 
 * This class wraps a dynamic events <code>EventErrorListener</code>
 * and exposes it through the dynamic events
 * <code>EventErrorListener</code> interface as an
 * <code>EventListenerAdaptor</code>.
 *
 */
public class EventErrorListenerAdaptor
    extends EventListenerAdaptor
    implements com.brivoza.system.connector.dynamic.events.EventErrorListener
{

	/**
	 * Constructs a <code>EventErrorListenerAdaptor</code> and associates it with the specified
	 * dynamic events <code>EventErrorListener</code>.
	 *
	 * @param dynListener the dynamic events <code>EventErrorListener</code> to wrap
	 */
	public EventErrorListenerAdaptor( com.brivoza.system.connector.dynamic.events.EventErrorListener dynListener )
	{
		// The cast requires the wrapped dynamic listener to also implement this package's
		// EventListener; otherwise construction throws ClassCastException.
		super( (EventListener) dynListener );
	}

	/**
	 * Forwards an event error to the wrapped listener.
	 *
     * @param errorCondition the error condition
     * @param thr the error exception
	 */
	public void onError( String errorCondition, Throwable thr )
	{
		((com.brivoza.system.connector.dynamic.events.EventErrorListener)getJCEventListener()).onError( errorCondition, thr );
	}
}
