package com.brivoza.system.connector.dynamic.newevents.impl.mock;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.JDECalendarException;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventObject;

import java.util.Calendar;

/**
 * This class implements EventObject interface. It represents a synthetic event
 */
class EventObjectMockImpl extends AbstractEventObject
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(EventObjectMockImpl.class.getName());

    /** Counter that makes synthetic payload more informative */ 
    private static int sCounter = 1;

	/**
	 * constructor called by EventTransport when an event is received
	 * @param aEventSession
	 */
    public EventObjectMockImpl(EventSession aEventSession)
    {
		super(aEventSession);
		
		// Generate synthetic sequence number and payload
        setSequenceNumber(sCounter++);
        // The payload is built from the number just set, for example sequence 3 gives
        // "debugPayload3".
        setPayload("debugPayload" + getSequenceNumber());
        
        // Generate synthetic DateTime field
		Calendar curDate  = Calendar.getInstance(); 
		int year          = curDate.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero (January is 0); the value goes to JDECalendar as it is.
		int month         = curDate.get(Calendar.MONTH);
		int day           = curDate.get(Calendar.DAY_OF_MONTH);
		int hour          = curDate.get(Calendar.HOUR_OF_DAY);
		int minute        = curDate.get(Calendar.MINUTE);
		int second        = curDate.get(Calendar.SECOND);
		
		try 
		{
			// If JDECalendar rejects the values, the event is still delivered, only without a date
			// and time.
			setDateTime(new JDECalendar(year,month, day, hour, minute, second));
		}
		catch (JDECalendarException bExc) 
		{
			// leave the date time unset and continue
		}		
    }

	/**
	 * acknowledges an event to the Event Repository
	 *
	 * @throws SystemException 
	 * 		thrown if there is an unknown failure related to the connection
     * @throws IllegalSessionStateException 
     *          thrown if session state limits method call
	 */
	protected void acknowledgeInternal() throws IllegalSessionStateException, SystemException 
	{
	    // Acknowledgement only logs, at debug level; no repository is contacted.
	    if (sE1Logger.isDebug())
	  		sE1Logger.debug(13, "EventObjectMockImpl acknowledge", null, null, null);
	}
}
