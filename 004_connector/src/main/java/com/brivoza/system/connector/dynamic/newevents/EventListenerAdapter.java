package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.lib.JdeProperty;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is an event listener that will handle incoming events and
 * subscribe to the OneWorld Event Service on behalf of a O/S user.   
 * @see com.brivoza.system.connector.dynamic.events.EventListener
 * @see com.brivoza.system.connector.dynamic.events.EventErrorListener
 */

public final class EventListenerAdapter implements EventErrorListener {
											 
	/**
	 * Creates an instance of EventListenerAdapter.
	 * 
	 */
	public EventListenerAdapter(String userName) {
		// create a new List instance
		mSessionList = new LinkedList(); 
		// set user name for which this event listener will subscribe on
		// behalf of
		mUsername = userName;
		// must set null
		mAsyncSession = null; 
		// create the Map that holds the mappings between EventListener 
		// combination environment and type, and their callbacks.
		mListenerMap = new HashMap();
	}
	// private class constant for size of logging buffer
	private static final int BUFFER_SIZE = 286; 

	// private class constant for maximum number of retry attempts to 
	//create an asynchronous event session
	private static final int MAX_RETRY_ATTEMPTS = JdeProperty.getProperty(
		"EVENTS", "MaxConnectRetry", 3);  

	// private class constant for the amount of time to wait before attempting
	// another connection to JES.   Value is in milliseconds.
	private static final long RETRY_WAIT_TIME = JdeProperty.getProperty(
		"EVENTS", 
		"RetryWaitInterval", 60000); 

	// the singleton Connector instance; essentially all the main methods 
	// call to the Connector
	private static Connector sCon = Connector.getInstance();

	// instance of an E1Logger Singleton
	private static E1Logger sE1Logger = JdeLog.getE1Logger(
		EventListenerAdapter.class.getName());
  
	// instance of the EventService Singleton
	private static EventService sEventService =
		EventService.getInstance();
  
	/**
	 * Keys listeners by environment plus event type; equals and hashCode must both use the same
	 * two fields, and a null field makes either one throw.
	 */
	private class ListenerKey {
		@Override
		public boolean equals(Object o) {
			if (o == null) 
				// if the passed object is null, return 
				return false;
			boolean ret = false;
			if (o instanceof ListenerKey) {
				ListenerKey key = (ListenerKey) o;
				ret = mEnvironment.equals(key.mEnvironment) &&
					mEventType.equals(key.mEventType);
			}
			return ret;
		}

		@Override
		public int hashCode() {
			// For example, with an environment hash of 1 and an event type hash of 2, the result
			// is (637+1)*37+2 = 23608.
			int hash = 637 + mEnvironment.hashCode();
			hash = 37*hash + mEventType.hashCode();
			return hash;
		}

		private String mEnvironment = null;
		private String mEventType = null;

		public ListenerKey(String environment, String type) {
			mEnvironment = environment;
			mEventType = type;
		}
	}

	private List mSessionList;
	private String mUsername;
	private AsyncEventSession mAsyncSession; 
	private Map mListenerMap; 
	  
	/**
	 * Adds an event listener to this adapter with an underlying Transaction 
	 * Server session id and the eventlistener instance.  The Connector must
	 * already be logged in to the underlying Transaction Server.  If no
	 * asynchronous event session exists yet, one is created and 
	 * <CODE>this</CODE> instance is registered as its event callback.
	 * 
	 * @param 	listener	event listener 
	 * @param	sessionId	transaction server session id
	 * @throws 	com.brivoza.system.connector.dynamic.SystemException
	 * @see com.brivoza.system.connector.dynamic.events.EventListener
	 * @see com.brivoza.system.lib.JdeProperty
	 */
	public void addListener(
		com.brivoza.system.connector.dynamic.events.EventListener listener, 
		int sessionId) 
		throws com.brivoza.system.connector.dynamic.SystemException { 
		// add the sessionId to the list which holds all the session ids
		mSessionList.add(new Integer(sessionId));  
		  
		// put the listener into a HashMap with the key being the combo of
		// environment and event type
		
		// create a key to the listener and event type 
		ListenerKey key = new ListenerKey(
			sCon.getUserSession(sessionId).getUserEnvironment( ),
			listener.getEventType( ));
		  
		  // check if map already contains key
		  if (mListenerMap.containsKey(key))
		  	// warn caller that listener is being 
		  	// replaced for given key
			if (sE1Logger.isApp()) {
				// BUFFER_SIZE is only the starting capacity; a longer message grows the buffer.
				StringBuffer sb = new StringBuffer(BUFFER_SIZE);
				sb.append("Event Listener for user: ");
				sb.append(mUsername);
				sb.append(", environment: ");
				sb.append(sCon.getUserSession( sessionId).getUserEnvironment( ));
				sb.append(", and event type: ");
				sb.append(listener.getEventType( ));
				sb.append(" already exists.  Overwriting with new listener.");
				sE1Logger.app(
					13,
					sb.toString(), 
					null,
					null, 
					null );
			}  
		 
		 // map the environment and event type as the key to the passed in
		 // listener as the value
		 mListenerMap.put(key, listener);
		
		 /* 
		  * if there is no underlying asynchronous event session, try to create 
		  * one, else > 1, do nothing.
		 */  
		 if (mAsyncSession == null)
		 	// make the async event session
		 	createAsyncSession( );
   } 
  
	/**
	 * Starts the underlying asnchronous event session. 
	 * @throw com.brivoza.system.connector.dynamic.SystemException
	 */
	public void start( ) throws SystemException {  

	 try {
		 
		 mAsyncSession.start( );
		 
	 } catch (Exception e1) {
		 // if an exception occurs while starting the underlying event session,
		 // it may be owing to the session not being available.  so try again, this
		 // time creating a new one and trying to start it again.
		 try {
		 	
		 	// make a new event session 
			AsyncEventSession aes = createAsyncSession( );
  
			// start the asynchronous event session
			aes.start( );	
		 } catch (Exception toThrow) {
			// if an exception is thrown, then need to pass the exception up to 
			// the caller
		 	throw new SystemException("Could not start asynchronous Event "
				+ "Session.", toThrow);
	 }
   }
  
 }
  
	/**
		* Stops the adapter, clearing all mappings between events and their 
		* callbacks.  Calls to the underlying, singular asynchronous event 
		* session will be closed, no longer relieving event notifications to
		* users. 
		* 
		*/
	public void stop( ) { 
	 
		 // logic to stop the event service	 
		 try {
		 
			// close event subscription for each O/S user
			mAsyncSession.stop( );
		 
		 } catch (Exception e) {
			 
			// log exception if an exception occurs
			sE1Logger.severe(13,
				"Could not stop asynchronous event session for user: " + 
				mUsername, 
				null, null, e);
		 
		 }
  
		 try {
		 	
			// close the asynchronous event session	 
			mAsyncSession.close( );
		 
		 } catch (Exception e) {
		 	
			// log exception if an exception occurs
			sE1Logger.severe(13,
				"Could not close asynchronous event session for user: " + 
				mUsername, 
				null, null, e);
	   }
  
	 // clear the list	 
	 mSessionList.clear( );
	 // clear the listener map	 
	 mListenerMap.clear( );
	 // reset some state
	 mAsyncSession = null;
	 mUsername = null;
	}
  
	/** 
	 * The underlying asynchronous session will pass an event object to this 
	 * listener when an event occurs.  If there is no mapping for the event, 
	 * log a warning to the logs.  Otherwise, just get a reference to the 
	 * callback (a <CODE>com.brivoza.system.connector.dynamic.events.EventListener</CODE>) and call its 
	 * <CODE>onOneWorldEvent</CODE> method, passing in the event object.
	 * 
	 * @param event	An object representation an event.
	 * @see com.brivoza.system.connector.dynamic.events.EventObject
	 * @see com.brivoza.system.connector.dynamic.events.EventListener
	 */
	public void onEvent(EventObject event) {
	 // create a ListenerKey instance that is used to check the Listener Map	 
	 ListenerKey key = new ListenerKey(event.getEnvironment( ), event.getType( ));
	  
	 // check the event lookup table; if there is a mapping availabe for an 
	 // event type and user, call the method
	 if (mListenerMap.containsKey(key)) { 
		// get the callback 
		com.brivoza.system.connector.dynamic.events.EventListener listener = 
			 (com.brivoza.system.connector.dynamic.events.EventListener)mListenerMap.get(key);
	
		 // Each event is wrapped in the older events EventObject type, which is what the
		 // registered callbacks expect.
		 listener.onOneWorldEvent(
		   new com.brivoza.system.connector.dynamic.events.EventObject(
			 event));
	 }  else { 
		// log a warning message to the log files if listener object does not
		// exist for some reason
		  StringBuffer sb = new StringBuffer( BUFFER_SIZE );
		 
		  // Events with no matching key are logged and dropped and are never passed to any
		  // listener.
		  sb.append(event.getType( ));
		  sb.append(" event received for user: ");
		  sb.append(mUsername);
		  sb.append(" and ");
		  sb.append("environment: ");
		  sb.append(event.getEnvironment( ));
		  sb.append(".  However, no listeners are ");
		  sb.append("registered for this combination of user, event type, "); 
		  sb.append("and environment, so event will be discarded.");
		 
		  sE1Logger.warn(
			13, 
			sb.toString( ),
			null, 
			null, 
			null );
			 
	  }
  }
  
  /**
   * This method called from underlying event session when an error occurs. 
   * All mapped objects will get their own <CODE>onError()</CODE> invoked.
   *
   * @param message a description of the error
   * @param cause an exception raised within the event session
   */
	public void onError(String message, Throwable cause) {
	 // visit all mapped objects (i.e., callbacks) and check to see if they are 
	 // an instance of <CODE>com.brivoza.system.connector.dynamic.events.EventErrorListener</CODE>.  
	 // If they 
	 // are, then invoke their <CODE>onError()</CODE> methods. 
	 Iterator i = mListenerMap.values( ).iterator( );
  
	 // Only callbacks that also implement the older EventErrorListener are notified; the others
	 // are skipped.
	 while (i.hasNext( )) {
	 	
		Object o = i.next( );
  
		if (o instanceof com.brivoza.system.connector.dynamic.events.EventErrorListener)
			((com.brivoza.system.connector.dynamic.events.EventErrorListener)o).onError(
		 	message, cause);			 
			  
	 }  
	 
  }
  
	/**
	 * Cycles through the known session ids and makes at most MAX_RETRY_ATTEMPTS+1 attempts,
	 * waiting RETRY_WAIT_TIME after each failure; the defaults give 4 attempts at 60 s each.
	 */
	private AsyncEventSession createAsyncSession( ) 
	 throws SystemException { 
	 // create iterator	 
	 WrappingIterator i = new WrappingIterator(mSessionList); 
	 Exception toThrow = null; 
	 
	 // current session id
	 int sessionId = 0;
	 // number of retry attempts made so far
	 int maxRetry = 0;
	 
	 // once the maximum number of attempts to create an asynchronous
	 // event session is exceeded, stop and notify the user
	 while (maxRetry <= MAX_RETRY_ATTEMPTS) {
	 	// get the next id in the list of session ids
	 	sessionId = ((Integer)i.next( )).intValue( ); 
		
		try {
			// obtain the asynchronous session
		 	mAsyncSession = sEventService.getAsyncEventSession(sessionId, 
				EventSession.CLIENT_ACKNOWLEDGE); 
				
			 // register as listener
			 mAsyncSession.registerListener(this); 

			 // return the result	 
			 return mAsyncSession;
		 }
		 catch (Exception e) {
			 // if there was an exception, maybe owing to a timeout error issue
			 // set the toThrow exception to the exception caught; the exception,
			 // if caught will be thrown to the caller
			 toThrow = e;
			 				
			 // This text is fixed and does not track the configured retry count or wait interval.
			 sE1Logger.warn(
				13, 
				"Could not connect to Transaction Server to create asynchronous event " +
				"session.  Retrying for up to 30 minutes.",  
				null, 
				null,
				e );
				
			 // put a sleep in to allow the TS to release the session and be
			 // available again
			 try {
			 	// An interrupt only cuts the wait short; the loop then goes on to the next
			 	// attempt.
			 	Thread.sleep( RETRY_WAIT_TIME );
			 }
			 catch (InterruptedException ie) {}
			 
			 // The counter rises only on failure; a success returns straight away.
			 maxRetry++; // add one to the amount of retry attempts 
		 }
	 }
	 	 
	 // create exception message
	 String message = 	 
		"Could not connect to Transaction Server to create an " +
		"asynchronous event session.  " +
		"Maximum number of retry attempts has been reached.";
	 
	 // throw the exception up to the caller
	 throw new SystemException(message, toThrow);
  }
}
