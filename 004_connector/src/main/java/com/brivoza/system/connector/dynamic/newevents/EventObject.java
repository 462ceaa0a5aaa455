package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.system.connector.dynamic.SystemException;

/**
 * This interface is used to represent a JD Edwards
 * event. A client would register or "subscribe" to receive an
 * instance of an event object.
 */

public interface EventObject { 

	   /**
	* Returns the type of the event
	* 
	* @return The type of the event
	*/
	public String getType( ); 
  
   /**
	* Returns the event category as a string.
	*
	* @return the event category
	*/
   public String getCategory( );
  
   /**
	* Gets the XML representation of the event as a string
	* 
	* @return The XML representation of the event
	*/
	public String getXMLPayload( ); 
 
   /**
	* Returns the sequence number and unique identifier of the event.
	* 
	* @return The sequence number of the event
	*/
   public long getSequenceNumber( ); 
 
	/**
	* Returns a JDECalendar object representing the date and time at which the
	* event occurred.
	* 
	* @return The JDECalendar representation of the time an event occured
	*/
   public JDECalendar getDateTime( ); 
  
	/**
	* Returns the environment where this event originated.
	* 
	* @return The environment in which the event occured 
	*/
   public String getEnvironment( ); 

	  /**
	   * Acknowledges this event and any event received prior to this one.
	   * @throws IllegalSessionStateException if the session is not open.
	   * @throws SystemException if an unexpected failure occurs.
	   */
	public void acknowledge( ) 
		throws IllegalSessionStateException, 
				com.brivoza.system.connector.dynamic.SystemException;

}
