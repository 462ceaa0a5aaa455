package com.brivoza.system.connector.events;

/**
 * A <code>EventListener</code> that is associated with a group.
 *
 * @see        com.brivoza.system.connector.events.EventListener
 */
public interface GroupListener
    extends EventListener {
	/**
	 * Sets the ID of the group.
	 * 
	 * @param id the ID to set.
	 */
	public void setGroupID(String id);

	/**
	 * Returns the group ID.
	 * 
	 * @return The ID of the group.
	 */
	public String getGroupID();
}
