package com.brivoza.system.connector.events;

import com.brivoza.system.connector.FatalException;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.reject;
import com.brivoza.system.lib.JdeProperty;

/**
 * The <code>EventObject</code> encapsulates a OneWorld event/table notification received from
 * inbound asynchronous messaging to the JDE JDBj connector.
 *
 * @see        com.brivoza.system.connector.events.EventListener
 */
public class EventObject {
	private com.brivoza.system.connector.dynamic.events.EventObject adaptee;

	/**
	 * Whether the guaranteed events system is enabled
	 * (EVENTS / useGuaranteedEventsSystem property, default false).
	 *
	 */
	private static final boolean USE_GUARANTEED_EVENTS = JdeProperty.getProperty( "EVENTS",
	                                                                                  "useGuaranteedEventsSystem",
	                                                                                  false );

	/**
	 * Creates an event object of the given type, environment and data.
	 * No FatalExceptions are used.
	 */
	public EventObject( String type, String environ, String data ) {
		adaptee = new com.brivoza.system.connector.dynamic.events.EventObject(type,environ,data);
	}

	/**
	 * This is an internal constructor for adaptor use only.
	 */
	EventObject( com.brivoza.system.connector.dynamic.events.EventObject adaptee ) {
		this.adaptee = adaptee;
	}

	/**
	 * Return the type of event.
	 * @see        java.lang.String
	 */
	public String getType() {
		return adaptee.getType();
	}

	/**
	 * Returns the OneWorld runtime environment associated with the event/object notification
	 * @see        java.lang.String
	 */
	public String getEnviron() {
		return adaptee.getEnviron();
	}

	/**
	 * Return the data associated with the event.
	 * @see        java.lang.String
	 */
	public String getData() {
		return adaptee.getData();
	}

	/**
	 * Returns the time the Event occured
	 * @see        java.lang.String
	 */
	public String getTimestamp() {
		return adaptee.getTimestamp();
	}

	/**
	 * Provides client listener applications with an acknowledgement mechanism that
	 * a given event/notification has been fully received, and successfully processed.
	 *
	 *<p>
	 *Has no effect unless the guaranteed events system is enabled.
	 */
	public void acknowledge() throws reject {
		// When the flag is off, acknowledge does nothing and the underlying event is never
		// acknowledged.
		if ( USE_GUARANTEED_EVENTS ) {
			try {
				adaptee.acknowledge();
			}
			catch( SystemException se ) {
				// The checked SystemException is rethrown as a FatalException, keeping it as the
				// cause.
				throw new FatalException(se.getMessage(),se);
			}
		}
	}
}
