package com.brivoza.system.connector.events;

/**
 * This interface needs to be implemented by a JDBj object 
 * that wants to receive events from an <code>EventSource</code>.
 *
 */
public interface EventListener {

    /**
     * Return the event type that this <code>EventListener</code> is listening for.
     *
     * @return        <code>String</code> that represents the event type this <code>EventListener</code> is listening for.
     */
    String getEventType();

    /**
     * Set the event type that this <code>EventListener</code> is listening for.  The
     * event type this <code>EventListener</code> is interested in must be set before calling
     * <code>EventSource.addListener</code>.
     *
     * @param        eventType  A <code>String</code> that represents the event type that the <code>EventListener</code> is
     * listening for.
     */
    void setEventType( String eventType );
    /**
     * Return whether this <code>EventListener</code> is paused or not.
     *
     * @return        whether the <code>EventListener</code> is paused or not.
     * @see        com.brivoza.system.connector.events.EventListener#setPause
     * @see        com.brivoza.system.connector.events.EventListener#getEventType
     * @see        com.brivoza.system.connector.events.EventListener#setEventType
     * @see        com.brivoza.system.connector.events.EventListener#onOneWorldEvent
     */

    boolean isPaused(); // returns if the listen has been paused.

    /**
     * Pauses or un pauses an <code>EventListener</code>.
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
    void setPause( boolean isPaused ); // stops to listen.

    /**
     * <CODE>onOneWorldEvent</CODE> is notified when an one world event occur.
     * It is the responsibility of the event engine to call onOneWorldEvent.
     * The event data can be read from the passed <code>EventObject</code>.
     *
     * @param        eventObj <code>EventObject</code>
     */
    void onOneWorldEvent( EventObject eventObj );
}
