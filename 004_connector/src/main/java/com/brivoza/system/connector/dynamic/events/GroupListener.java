package com.brivoza.system.connector.dynamic.events;

/**
 * An interface that extends EventListener interface to support E1 group events.
 * A class implementing this interface must also filter the E1 Group ID specified 
 * by the method <code>getGroupID</code>. If the listener is not interested in 
 * group events, it is recommended to implement EventListener interface instead. 
 *
 */
public interface GroupListener extends EventListener {
	//***********************************************************************************
	/**
	 * Set the E1 Group ID. This will need to be a Group ID that is defined
	 * and maintained by E1.   
	 */
	public void setGroupID( String groupID);
			
	//***********************************************************************************
	/**
	 *	Get the E1 group ID.
	 */
	public String getGroupID();

}
