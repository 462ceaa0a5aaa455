/*
 * Wraps a dynamic events Subscriber built from the same connection and subscription details, and
 * forwards subscribe calls to it, returning its result; the wrapper keeps no state of its own.
 */
package com.brivoza.system.connector.events;

/**
 * Event subscriber; delegates to the dynamic events <code>Subscriber</code>.
 */
public class Subscriber {
	private com.brivoza.system.connector.dynamic.events.Subscriber adaptee;
	public Subscriber( String subscriberID,
	                   String environment,
	                   String user,
	                   String pass,
	                   int connectType,
	                   String host,
	                   int port, 
	                   String eventSpec ) {
		adaptee = new com.brivoza.system.connector.dynamic.events.Subscriber( subscriberID, environment, user, pass, connectType, host, port, eventSpec );
	}
	public Subscriber( String subscriberID,
	                   String environment,
	                   String user, String pass,
	                   int connectType, String
	                   host, int port )
	{
		// Delegates with a null event spec, so the wrapped subscriber is built without one.
		this(subscriberID, environment, user, pass, connectType, host, port, null);
	}
	public boolean subscribe(boolean manager, boolean allowDuplicates)
	{		
		return adaptee.subscribe( manager, allowDuplicates );
	}	
}
