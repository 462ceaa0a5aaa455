package com.brivoza.system.connector.dynamic;

/**
 * This interface represents an AIS user session listener.
 *
 */
public interface UserSessionListener
{
	/**
	 * Called when an AIS user session event occurs.
	 * @param event the AIS user session of the event occurred.
	 */
	void onUserSessionEvent(UserSessionEvent event);
}
