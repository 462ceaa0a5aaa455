package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;

/**
 * Base class for messages delivered to an event listener. Represents a generic outbound JDE event.
 * Subclasses are responsible for sending acknowledgments appropriately.
 */

public abstract class AbstractEventObject implements EventObject{
  private static E1Logger sE1Logger =
    JdeLog.getE1Logger(AbstractEventObject.class.getName());

  /**
   * String fields default to empty, not null, so toString and the getters never return null for
   * them unless a setter passes null.
   */
  private String mCategory = "";
  private String mType = "";
  private String mEnvironment = "";
  /**
   * Zero means no sequence number has been set.
   */
  private long mSequenceNumber = 0;
  private JDECalendar mDateTime = null;
  private String mPayload = null;
  private EventSession mSession = null;
  
  /**
   * Constructor taking in the subclass of EventSession which
   * is delivering the event.
   * @param session The event session which is delivering the event.
   */

  public AbstractEventObject(EventSession session){
   // The session must not be null; acknowledge dereferences it without a check.
   mSession = session;
  }
  /**
   * Acknowledges this event.
   * Acknowledgement is a no-op in the case of auto acknowledge. Calling acknowledge
   * in the case of auto acknowledgement will not cause an error to be thrown.
   * @throws com.brivoza.system.connector.dynamic.SystemException
   *         if any error occurred while trying to acknowledge the event.
   * @throws com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException
   *         If the event is acknowledged after the session that it appeared on has
   *         been closed, an exception will be thrown.
   */
   public void acknowledge() throws IllegalSessionStateException, SystemException {
     // The closed check comes first, so even under auto acknowledge a closed session raises an
     // error rather than a silent no-op.
     if (mSession.isClosed()) {
        String msg = "Cannot acknowledge an event when the associated event session has already been closed.";
        sE1Logger.severe(13, msg, null, null, null);
        throw new IllegalSessionStateException(msg);
     }
     // Mode 1 is auto acknowledge; the transport accepts only 1 and 2, so any other value is
     // treated as client acknowledge.
     if(mSession.getAcknowledgeMode()==1) { // auto acknowledge
        return;  //No-op
     }
     else {
       // The debug line is logged only if acknowledgeInternal returns without throwing.
       acknowledgeInternal(); //Abstract method for receiving class to override.
       if (sE1Logger.isDebug()) {
         StringBuffer buf = new StringBuffer(286);
         buf.append("Event (Sequence# ");
         buf.append(this.getSequenceNumber());
         buf.append(") ");
         buf.append("acknowledged.");

         sE1Logger.debug(13, buf.toString(), null,null, null);
       }
     }

   }
  /**
   * Returns the category of the event.
   * @return the category of the event.
   */
  public String getCategory() {
    return mCategory;
  }

  /**
   * Returns the type of the event.
   * @return the type of the event
   */
  public String getType() {
    return mType;
  }

  /**
   * Returns the JDE environment associated with the event.
   * @return the JDE environment associated with the event
   */
  public String getEnvironment() {
    return mEnvironment;
  }

  /**
   * Returns the sequence number of the event.
   * @return The sequence number for the event.
   */
  public long getSequenceNumber() {
    return mSequenceNumber;
  }

  /**
   * Returns the date and time of the event.
   * The dateTime is a JDECalendar object from which you can retrieve the JDE date
   * and time.
   * @return The date and time of the event, or null if none was set.
   */
  public JDECalendar getDateTime() {
    return mDateTime;
  }


  /**
   * Returns the xml payload of the event.
   * @return the xml representation of the event.
   */
  public String getXMLPayload() {
    // Same field as getPayload; both return the one stored payload string.
    return mPayload;
  }

  /**
   * Returns the xml payload of the event.
   * @return the xml representation of the event.
   */
  public String getPayload(){
    return mPayload;
  }

  /**
   * Returns a String representing this event object.
   * The string returned by toString is not designed for parsing,
   * it is intended for viewing only.
   *
   * @return a string representing this event object.
   */
  public String toString(){
    StringBuffer buf = new StringBuffer(100);
    buf.append("Category: " + mCategory + "\n");
    buf.append("Type: " + mType + "\n");
    buf.append("Environment: " + mEnvironment + "\n");
    buf.append("DateTime: " + mDateTime + "\n");
    buf.append("Sequence #: " + mSequenceNumber + "\n");
    buf.append("XML Payload: " + mPayload + "\n");

    return buf.toString();
  }


  /**
   * Sets the category of the event.
   * @param category Sets the category for the event.
   */
  protected void setCategory(String category){
    mCategory = category;
  }
  /**
   * Sets the date and time that the event occurred.
   * @param calendar Sets the date and time when the event occurred.
   */
  public void setDateTime(JDECalendar calendar){
    mDateTime = calendar;
  }

  /**
   * Sets the environment where the event occurred.
   * @param environment Sets the JDE environment for the event.
   */
  protected void setEnvironment(String environment){
    mEnvironment = environment;
  }

  /**
   * Sets the xml Payload of the event. The xml payload describes the event.
   * @param payload Sets the xml Payload of the event.
   */
  public void setPayload(String payload){
    mPayload = payload;
  }

  /**
   * Sets the sequence number of the event.
   * @param seq Sets the sequence number of the event.
   */
  protected void setSequenceNumber(long seq){
    mSequenceNumber = seq;
  }

  /**
   * Sets the type of database action which generated the event.
   * @param type Sets the type of database action performed.
   */
  protected void setType(String type){
    mType = type;
  }
  /**
   * returns the session which delivered the event.
   */
  protected EventSession getSession(){
    return mSession;
  }
  /**
   * Subclasses are resposible for implementing this method to allow
   * acknowledgements of different sorts.
   */
  protected abstract void acknowledgeInternal() throws IllegalSessionStateException, SystemException;


}
