/*
 * Turns one incoming message into an EventObject and delivers it to the listeners that the
 * EventSource holds for that event's type and environment, one message per Runnable. run gets the
 * event from the reliable three-way receiver, asks the source for matching listeners and calls
 * each one. After a callback returns normally it reports back through updateSession. It calls
 * removeListener when a counted listener's budget is used up or when a callback throws.
 * createEventObject holds a direct parser for a message made of a "type:environ" packet followed
 * by a name-value data packet.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeUnicodePacket;

/**
 * Helper class used by EventSource 
 */
class MessageHandler implements Runnable
{
    /* 
    ** Static
    */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza."
                                                                 + "system." 
                                                                 + "connector");

    /* 
    ** Instance
    */

    /**
     * Constructor.
     *
     * @param msg, JDE message
     * @param src, Java callback service
     */
    public MessageHandler(JdeMsg msg, EventSource src)
    {
        m_theMsg = msg;
        m_theSrc = src;
    }

    public void run()
    {
        EventObject theNewEvent = null;

        // When the receiver returns null, no listener is looked up or called and only the exit
        // message is logged.
        theNewEvent = createThreeWayEventObject();

        if (null != theNewEvent)
        {
            // Find and dispatch to listeners, if any
            Object[] theList = m_theSrc.findListeners(theNewEvent.getType(), 
                                                      theNewEvent.getEnviron());

            // A null list means no listener matched; an empty array simply runs the loop zero
            // times.
            if (null != theList)
            {
                if (sE1Logger.isDebug())
                {
                    StringBuffer theBuf = new StringBuffer(286);
                    theBuf.append("Dispatching: ");
                    theBuf.append(theNewEvent.getType());
                    theBuf.append(" to ");
                    theBuf.append(theList.length);
                    theBuf.append(" listeners.");
                    sE1Logger.debug(13,
                                    theBuf.toString(),
                                    null, null, null);
                }
                for (int i = 0; i < theList.length; i++)
                {
					
					// Paused listeners miss this event but stay registered with the source.
					if( ((EventListener)theList[i]).isPaused() )
					{
						continue;
					}
					else 
					{	
						// Counted listeners are called only while their count is above zero; one
						// already at zero is skipped here without being removed.
						if ( (EventListener)theList[i] instanceof CountedListener) 
						{
							if (((CountedListener)theList[i]).getCallCount() > 0) 
							{
								try 
								{
									((EventListener)theList[i]).onOneWorldEvent(theNewEvent);
									// The session update and the decrement run only after the
									// callback returned normally, so a throwing callback does not
									// use up a count but leads to removal in the catch below.
									m_theSrc.updateSession((EventListener)theList[i]);
									((CountedListener)theList[i]).decCallCount();
									// Example: a listener with a count of 1 gets this one
									// delivery, is decremented to 0 and is removed right after it.
									if (((CountedListener)theList[i]).getCallCount() <= 0) 
									{
										try 
										{
											if (sE1Logger.isDebug())
											{
												sE1Logger.debug(13,
													"com.brivoza.system.connector.dynamic.sample.events.Listener reached event count limit.",
													null, null, null);
											}
											// A failed removal is only logged, and the loop goes
											// on to the next listener.
											m_theSrc.removeListener((EventListener)theList[i]);
										}
										catch (SystemException e) 
										{
											if (sE1Logger.isDebug())
											{
												sE1Logger.debug(13,
													"Failed to remove counted listener.",
													null, null, e);
											}
										}
									}
								}
								catch (Throwable e)
								{
									// Any Throwable from the callback, the session update or the
									// decrement removes the listener, so one failing listener does
									// not stop delivery to the rest of the array.
									if (sE1Logger.isDebug())
									{
										StringBuffer theBuf = new StringBuffer(286);
										theBuf.append("Callback failed: ");
										theBuf.append(theNewEvent.getType());
										theBuf.append(" ");
										theBuf.append(theNewEvent.getEnviron());
										sE1Logger.debug(13,
												theBuf.toString(),
												null, null, e);
									}    				
									try 
									{
										m_theSrc.removeListener((EventListener)theList[i]);
									}
									catch (SystemException ex)
									{
										if (sE1Logger.isDebug())
										{
											sE1Logger.debug(13,
													"Failed to remove counted listener " + ex,
													null, null, ex);
										}  				
									}
								}    			
							}
						}
						else 
						{
							try 
							{
								((EventListener)theList[i]).onOneWorldEvent(theNewEvent);
								// As for counted listeners, the session is updated only after the
								// callback succeeded.
								m_theSrc.updateSession((EventListener)theList[i]);
							}
							catch (Throwable e)
							{
								System.out.println(e.getMessage());
								if (sE1Logger.isDebug())
								{
									StringBuffer theBuf = new StringBuffer(286);
									theBuf.append("Callback failed: ");
									theBuf.append(theNewEvent.getType());
									theBuf.append(" ");
									theBuf.append(theNewEvent.getEnviron());
									sE1Logger.debug(13,
											theBuf.toString(),
											null, null, e);

								}    				
								try 
								{
									// A plain listener whose callback throws is removed the same
									// way a counted one is.
									m_theSrc.removeListener((EventListener)theList[i]);
								}
								catch (SystemException ex)
								{
									if (sE1Logger.isDebug())
									{
										sE1Logger.debug(13,
											"Failed to remove listener " + ex,
											null, null, ex);

									}  				
								}
							}
						}
	
					}
                }
            }
        }
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(13,
                            "Exiting MessageHandler thread.",
                            null, null, null);
        }
    }

    /**
     * Builds an event from a "type:environ" packet followed by a
     * name-value data packet.
     */
    private EventObject createEventObject()
    {
        EventObject theNewEvent = null;
        // A negative index means the receiver found no usable packet, so no event is built.
        int iFirstPacket = ReliableProtocolReceiver.getReliableProtocolReceiver().getFirstUsableMessagePacket(m_theMsg);

        // Error check
        if (iFirstPacket < 0)
        {
            return null;
        }

        // The only excpetion: below is 2, but message was 2 + acknowledgement protocol messages so 
        // it can be bigger, but still correct
        if (PACKET_COUNT == (m_theMsg.getNumPackets() - iFirstPacket))
        {
            // Obtain message components.
            JdeUnicodePacket thePacket0 = (JdeUnicodePacket)m_theMsg.getPacket(iFirstPacket);
            String strRaw = thePacket0.getString();

            // The raw string consists of type/environ separated by ':'
            int iSeparator = strRaw.indexOf(':');
            if (iSeparator < 0)
            {
                // If JDE is not sending properly formatted messages, it might
                // be useful to debug some of them, so they are logged.
                if (sE1Logger.isDebug())
                {
                    StringBuffer theBuf = new StringBuffer(286);
                    theBuf.append("Invalid JDE event message format inside ");
                    theBuf.append("createEventObject");
                    theBuf.append(" method of MessageHandler class ");
                    theBuf.append(" of Java Connector.");
                    sE1Logger.debug(13,
                                    theBuf.toString(),
                                    null, null, null);
                }
                return null;
            }
            // The raw string is split at the first ':' only, e.g. "X:Y:Z" gives type "X" and
            // environ "Y:Z".
            String strType = strRaw.substring(0, iSeparator);
            String strEnviron = strRaw.substring(iSeparator+1);
            // The second usable packet carries the name-value pairs as UTF-8 bytes.
            JdeDataPacket thePacket1 = (JdeDataPacket)m_theMsg.getPacket(iFirstPacket+1);
            byte[] bytes = thePacket1.getData();
            String strNVPs = null;
            // Any exception here returns null, including an empty data packet, where substring(0,
            // -1) throws before an event is built.
            try
            {
                strNVPs = new String(bytes, "UTF8");
                // The name-value pair string ends with a terminator
                // character which we must remove
                strNVPs = strNVPs.substring(0, strNVPs.length() - 1);
            }
            catch (Exception e)
            {
                if (sE1Logger.isDebug())
                {
                    StringBuffer theBuf = new StringBuffer(286);
                    theBuf.append("Invalid encoding inside ");
                    theBuf.append("createEventObject");
                    theBuf.append(" method of MessageHandler class ");
                    theBuf.append(" of Java Connector.");
                    sE1Logger.debug(13,
                                    theBuf.toString(),
                                    null, null, e);
                }
                return null;
            }

            theNewEvent = new EventObject(strType, strEnviron, strNVPs);
        }
        else
        {
            if (sE1Logger.isDebug())
            {
                StringBuffer theBuf = new StringBuffer(286);
                theBuf.append("Invalid JDE event message format inside ");
                theBuf.append("createEventObject");
                theBuf.append(" method of MessageHandler class ");
                theBuf.append(" of Java Connector.");
                sE1Logger.debug(13,
                                theBuf.toString(),
                                null, null, null);
            }
            theNewEvent = null;
        }
        return theNewEvent;
    }

    /**
     * Builds an event through the reliable three-way protocol receiver.
     */
    private EventObject createThreeWayEventObject()
    {
		EventObject theNewEvent = null;
		
		// All decoding is handed to the receiver from its static accessor, and its result, null
		// included, goes back to run unchanged.
		ReliableThreeWayProtocolReceiver theReliableThreeWayReceiver = ReliableThreeWayProtocolReceiver.getReliableThreeWayProtocolReceiver();
		
        theNewEvent = theReliableThreeWayReceiver.receiveThreeWayMessage(m_theMsg);
		
		return theNewEvent;
    }

    ////////////////////////////////////////////////////////////////////
    // Core members
    ////////////////////////////////////////////////////////////////////
    JdeMsg m_theMsg;
    /**
     * The message to decode and the source whose listener registry is used for lookup, session
     * updates and removal; both are set only in the constructor.
     */
    EventSource m_theSrc;

    ////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////
    private static final int PACKET_COUNT = 2;
}
