package com.brivoza.system.connector.events;

/**
 * Adaptor class for event error listeners.
 * 
 * This class wraps an <code>EventErrorListener</code> of this package
 * and exposes it through the dynamic events
 * <code>EventErrorListener</code> interface.
 *
 */
public class EventErrorListenerAdaptor
    extends EventListenerAdaptor
    implements com.brivoza.system.connector.dynamic.events.EventErrorListener
{

	/**
	 * Constructs a <code>EventErrorListenerAdaptor</code> and associates it with the specified
	 * <code>EventErrorListener</code>.
	 *
	 * @param elistener the <code>EventErrorListener</code> to wrap
	 */
	public EventErrorListenerAdaptor( EventErrorListener elistener )
	{
		super( elistener );
	}

	/**
	 * Forwards an event error to the wrapped listener.
	 *
     * @param errorCondition the error condition
     * @param thr the error exception
	 */
	public void onError( String errorCondition, Throwable thr )
	{
		((EventErrorListener)getJCEventListener()).onError( errorCondition, thr );
	}
}
