package com.brivoza.system.connector.events;

/**
 * Wraps an <code>EventListener</code> of this package and exposes it through
 * the dynamic events <code>EventListener</code> interface.
 *
 */
public class EventListenerAdaptor implements com.brivoza.system.connector.dynamic.events.EventListener {
	/**
	 * All calls are forwarded to this wrapped listener; it is not checked for null.
	 */
	protected EventListener jcListener;

	/**
	 * Constructor
	 * 
	 * @param listener
	 */
	public EventListenerAdaptor( EventListener listener ) {
		this.jcListener = listener;
	}
	
    /** Return the event type that the wrapped <code>EventListener</code> is listening for.
     *
     * @return        <code>String</code> that represents the event type this <code>EventListener</code> is listening for.
     * @see        com.brivoza.system.connector.events.EventListener#setEventType
     */
    public String getEventType() {
        return jcListener.getEventType();
    }


    /**
     * Set the event type that the wrapped <code>EventListener</code> is listening for.
     * @param        eventType  A <code>String</code> that represents the event type that the <code>EventListener</code> is
     * listening for.
     */
    public void setEventType(String eventType) {
        jcListener.setEventType(eventType);
    }


    /**
     * Return whether the wrapped <code>EventListener</code> is paused or not.
     *
     * @return        whether the <code>EventListener</code> is paused or not.
     * @see        com.brivoza.system.connector.events.EventListener#setPause
     * @see        com.brivoza.system.connector.events.EventListener#getEventType
     * @see        com.brivoza.system.connector.events.EventListener#setEventType
     * @see        com.brivoza.system.connector.events.EventListener#onOneWorldEvent
     */
    public boolean isPaused(){
        return jcListener.isPaused();
    } // returns if the listen has been paused.

    /**
     * Pauses or un pauses the wrapped <code>EventListener</code>.
     *
     * <CODE>setPause( true )</CODE> to pause the object
     *
     * <CODE>setPause( false )</CODE> to start the object
     *
     * @param        isPaused
     * @see        com.brivoza.system.connector.events.EventListener#isPaused
     * @see        com.brivoza.system.connector.events.EventListener#getEventType
     * @see        com.brivoza.system.connector.events.EventListener#setEventType
     * @see        com.brivoza.system.connector.events.EventListener#onOneWorldEvent
     */
    public void setPause( boolean isPaused ) { // stops to listen.
        jcListener.setPause(isPaused);
    }


    /**
     * <CODE>onOneWorldEvent</CODE> is notified when an one world event occur.
     * The dynamic event object is wrapped in an <code>EventObject</code> and
     * passed on to the wrapped listener.
     * @param        dynEo the dynamic events <code>EventObject</code>
     */
    public void onOneWorldEvent(com.brivoza.system.connector.dynamic.events.EventObject dynEo)
    {
    	// Each event is wrapped in a new EventObject, so listeners get a new instance per
    	// delivery.
    	EventObject eo = new EventObject(dynEo);
        jcListener.onOneWorldEvent( eo );
    }

    /**
     * Lets subclasses and EventSource reach the wrapped listener to cast it to a narrower
     * interface.
     */
    public EventListener getJCEventListener()
    {
    	return jcListener;
    }
}
