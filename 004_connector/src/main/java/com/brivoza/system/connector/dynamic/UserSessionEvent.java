package com.brivoza.system.connector.dynamic;

/**
 * This class represents a user session event.
 *
 */
public class UserSessionEvent
{
	private UserSession userSession = null;
	private EventType eventType = null;

	/**
	 * This class represents an AIS user session event.
	 */
	public static class EventType
  {
		/**
		 * The constructor is private, so the only instances are the constants below, and they can
		 * be compared with ==.
		 */
		private EventType()
    {
    }

		/**
		 * AIS user session inbound terminate event
		 */
		public static final EventType INBOUND_TERMINATE = new EventType();

    /**
     * AIS user session outbound terminate event
     */
    public static final EventType OUTBOUND_TERMINATE = new EventType();
  }

	/**
	 * Returns the AIS user session of the event.
	 * @return the AIS user session of the event.
	 */
	public UserSession getUserSession()
  {
    return userSession;
  }

	/**
	 * Returns the session event type.
	 * @return the session event type.
	 */
	public EventType getEventType()
  {
    return eventType;
  }

	/**
	 * @param userSession The AIS user session of the event.
	 * @param eventType The session event type.
	 */
	public UserSessionEvent(UserSession userSession, EventType eventType)
  {
    // Neither argument is checked, so either getter may return null.
    this.userSession = userSession;
    this.eventType = eventType;
  }
}
