package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

/**
 * ReliableThreeWayProtocolReceiver - The main Event Handler class for the Reliable Subscriber that uses
 * the Reliable Three way protocol.
 * This class receives the incoming message, extracts the event from it, handles acknowledge packets
 * and sends a reply back for three way requests unless replies are disabled.
 *
 */

public class ReliableThreeWayProtocolReceiver {
  
  /**
   * sE1Logger - uses the logging framework.
   */
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(ReliableThreeWayProtocolReceiver.class.getName());

  /**
   * UNRELIABLE_PROTOCOL_ID - a tag that equals "UNR", denotes the JdeMsg is unreliable.
   */
  private static final String UNRELIABLE_PROTOCOL_ID = "UNR";
  
  /**
   * UNRELIABLE_PACKETS_MIN - Indicates the minimum number of packets to receive for process unreliable jdenet messages.
   */
  private static final int UNRELIABLE_PACKETS_MIN = 8;

  /**
   * IE_MSG_RELIABLE_OUT - A constant that denotes event message.
   */
  private static final int IE_MSG_RELIABLE_OUT = 0x34CF;


  /**
   * PACKET_PROTOCOL_ID - The index of jdenet message reliable protocol id packet.
   */
  private static final int PACKET_PROTOCOL_ID = 0;
  
  /**
   * PACKET_PROTOCOL_MUID - The index of jdenet message reliable protocol MUID packet.
   */
  private static final int PACKET_PROTOCOL_MUID = 1;
  
  /**
   * PACKET_CREATION_TIME - The index of jdenet message reliable protocol creation time packet.
   */
  private static final int PACKET_CREATION_TIME = 2;
  
  /**
   * PACKET_NUMBER_ADDITIONAL - The index of jdenet message reliable protocol number of additional packets packet.
   */
  private static final int PACKET_NUMBER_ADDITIONAL = 3;
  
  /**
   * PACKETS_IN_MESSAGE_PACKED - Indicates the message is packed.
   */
  private static final String PACKETS_IN_MESSAGE_PACKED = "0";
  
  /**
   * SENDER_DEFAULT_TIMEOUT - The default timeout value of sender protocol.
   */
  private static final String SENDER_DEFAULT_TIMEOUT = "600000";  
  
  /**
   * SENDER_MINIMUM_TIMEOUT - The minmum timeout value of sender protocol, not used by the receiver.
   */
  private static final String SENDER_MINIMUM_TIMEOUT = "3000"; 
  
  /**
   * DEFAULT_RECOVERY_RATIO - The default Ratio between total recovery thread time and total online processing time.
   */
  private static final String DEFAULT_RECOVERY_RATIO = "4"; 

  /**
   * EVENT_ENV_SEPERATOR - The separator used between event and environment in the EventStack table
   */
  private static final String EVENT_ENV_SEPERATOR = "_||_";


  
  /**
   * ACKNOWLEDGE_PROTOCOL_MUID - Constant. The three way protocol specific MUID.
   */
  private static final int ACKNOWLEDGE_PROTOCOL_MUID = 1;
  
  /**
   * REQUEST_PACKET_SENDER_OSTYPE - Constant. The three way protocol specific os type.
   */
  private static final int REQUEST_PACKET_SENDER_OSTYPE = 4;
  
  /**
   * REQUEST_PACKET_SENDER_CODEPAGE - Constant. The three way protocol specific jde_code_page type.
   */
  private static final int REQUEST_PACKET_SENDER_CODEPAGE = 5;
  
  /**
   * REQUEST_PACKET_SENDER_SCHEME - Constant. The three way protocol specific sender scheme.
   */
  private static final int REQUEST_PACKET_SENDER_SCHEME = 6;

  /**
   * REQUEST_PACKET_SENDER_TIMEOUT - Constant. The three way protocol specific sender timeout.
   */
  private static final int REQUEST_PACKET_SENDER_TIMEOUT = 7;

  /**
   * REQUEST_PACKET_FORMAT - Constant. The three way protocol specific packet format. 
   */
  private static final int REQUEST_PACKET_FORMAT = 8;

  /**
   * THREE_WAY_REQUEST_PACKETS_MIN - Constant. The minimum number of packets
   * for the three way protocol: 9.
   */
  private static final int THREE_WAY_REQUEST_PACKETS_MIN = 9;
  
  /**
   * THREE_WAY_REQUEST_PACKET_PACKED - Constant. The three way protocol specific packet format: 8.
   */
  private static final int THREE_WAY_REQUEST_PACKET_PACKED = 8;

  /**
   * PACKET_COUNT = the number of packets to send in a three way 
   * message reply.
   */
  private static final int PACKET_COUNT = 2;

  /**
   * ACKNOWLEDGE_PROTOCOL_ID_VALUE - Constant. The acknowledge packet of the protocol; on receipt
   * the MUID of the event is removed from the acknowledge buffer. must be "3AC" three word.
   */
  private static final String ACKNOWLEDGE_PROTOCOL_ID_VALUE = "3AC";

  /**
   * THREE_WAY_REPLY_PROTOCOL_ID_VALUE - Constant, must be "3RP" three word.
   */
  private static final String THREE_WAY_REPLY_PROTOCOL_ID_VALUE =
    "3RP";


  /**
   * THREE_WAY_PROTOCOL_TYPE - The three way protocol specific protocol type should be 3074, the listening port is appended
   * to it to make the protocol type unique for a certain port. must be "3074" four word.
   */
  private static final String THREE_WAY_PROTOCOL_TYPE =
    "3074";


  /**
   * m_hostname - the client hostname
   */
  private String m_hostname = null;

  /**
   * m_destination - the EnterpriseOne client system destination.
   */
  private String m_destination = null;


  /**
   * m_listeningPort - the client listening port
   */
  private int m_listeningPort = 0;

  /**
   * m_protocolType - the EnterpriseOne client three way protocol tpe
   */
  private int m_protocolType = 0;
  
  /**
   * m_senderTimeout - the sender timeout
   */
  private int m_senderTimeout = Integer.parseInt(SENDER_DEFAULT_TIMEOUT);
  
  /**
   * m_recoveryTimeRatio - the Ratio between total recovery thread time and total online processing time
   */
  private int m_recoveryTimeRatio = 0;
  
  /**
   * m_startTime - the recovery thread start time
   */
  private long m_startTime = 0;
  
  /**
   * m_processingTime - the totail online message processing time
   */
  private long m_processingTime = 0;
  
  /**
   * m_DisableReply - whether to disable ACK from Receiver to Sender.
   */
  private boolean m_DisableReply = false;  
  
  /**
   * m_Acknowledgebuffer - store the silent three way event MUIDs receive from the event sender
   */
  private ThreeWayAcknowledge m_Acknowledgebuffer = null;  
  
  /**
   * m_JDBHandler - handler to connect to database.
   */
  private EventJDBJHandler m_JDBHandler = null;



  /**
   * singletonInstance - Singleton Instance of this class.
   */
  private static ReliableThreeWayProtocolReceiver singletonInstance = null;

  /**
   * initializeJDBHandler - connect to db and cache the connection.
   *
   * @throws EventException - on a connection error.
   */
  private void initializeJDBHandler() throws EventException {
    m_JDBHandler = new EventJDBJHandler();
  }

  /**
   * ReliableThreeWayProtocolReceiver() - Constructor.
   * Executes once when the class is instantiated.
   * Initializes the instance variables used in the Singleton pattern implementation.
   * Initializes the JDBJHandler class (creates the connection, used for some scenarios).
   *
   * @throws EventException - if there is a failure to initialize the JDBJHandler class.
   */
  private ReliableThreeWayProtocolReceiver() throws EventException {

    // Runs first, so a connection failure leaves the constructor before any other field is set.
    // getReliableThreeWayProtocolReceiver then keeps the singleton null and tries again on the
    // next call.
    initializeJDBHandler();
    
    // With both timers at zero, the first toInitiateRecovery compares the current epoch time with
    // zero processing time, so the first recovery attempt always proceeds.
    m_startTime = 0;
    m_processingTime = 0;
    m_Acknowledgebuffer = new ThreeWayAcknowledge();
    
    // Sets how much idle time must follow a recovery pass. With ratio 4 and 2000 ms spent in the
    // last pass, more than 8000 ms must pass since that pass began before another starts.
    m_recoveryTimeRatio = Integer.parseInt(JdeProperty.getProperty("INTEROP", "ProcessingVsRecoveryRatio", DEFAULT_RECOVERY_RATIO));  
    
    String disableReply = JdeProperty.getProperty("INTEROP", "DisableReply", "FALSE");
    // Only the text TRUE, in any case, turns replies off. Any other value keeps them on.
    m_DisableReply = disableReply.equalsIgnoreCase("TRUE");

    m_listeningPort = Integer.parseInt(JdeProperty.getProperty("EVENTS", "port", "0"));
    if (m_listeningPort == 0) {
      if (sE1Logger.isDebug())
        sE1Logger.debug(13, "Could not find port under events section in jdeinterop.ini", null, null, null);
    }
    try {
      m_hostname = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
  	  if (sE1Logger.isDebug())
  		sE1Logger.debug(13, "Invalid JDE event message format inside database" , null, null, e);
    }
    // Destination and protocol type together select this receiver's rows in the database. If the
    // host lookup failed, the hostname part is the text "null".
    m_destination = m_hostname + ":"+ m_listeningPort;
    // The port's digits are appended to 3074, not added. Port 6002 gives protocol type 30746002,
    // and port 65535 gives 307465535, which still fits in an int.
    m_protocolType = Integer.parseInt(THREE_WAY_PROTOCOL_TYPE + m_listeningPort);
  }

  /**
   * This static method returns Singleton instance of 
   * the ReliableThreeWayProtocolReceiver class.
   * Using the Singleton Pattern since there should 
   * only be one Reliable Subscriber instance.
   *
   * @return instance 
   */
  public static ReliableThreeWayProtocolReceiver getReliableThreeWayProtocolReceiver() {
    // double-checked locking
    if (singletonInstance == null) {
      // Locking on the class object makes sure only one thread runs the constructor.
      synchronized (ReliableThreeWayProtocolReceiver.class) {
        if (singletonInstance == null) {
          try {
            singletonInstance = new ReliableThreeWayProtocolReceiver();
          } catch (EventException e) {
            // On failure the instance stays null and this method returns null, so callers must
            // check for it.
            e.printStackTrace();
   		    if (sE1Logger.isDebug()) {
   		      sE1Logger.debug(13, "Failed to connect with error: " + e.getMessage(), null, null, e);
   		    }
          }
        }
      }
    }
    return singletonInstance;
  }



  /**
   * Initialize - no Implementation.
   *
   */
  public void init() {
  }
  
  /**
   * Shutdown - no Implementation.
   *
   */
  public void shutdown() {
  }
  
  
  /**
   * receiveThreeWayMessage() method
   * Listens to the incoming notifications and is responsible for handling the three way protocol.
   * Extracts the event information from the JdeMsg.
   *
   * @param  msg	- JdeMsg of type IE_MSG_RELIABLE_OUT.
   * @return EventObject with the received notifications (can be null)
   */
  public EventObject receiveThreeWayMessage(JdeMsg msg) {

    EventObject event = null;
    
    // Only event messages are handled. Any other message type returns null without touching the
    // acknowledge buffer.
    if (msg.getMsgHdr().getMsgType() != IE_MSG_RELIABLE_OUT ) {
      return event;
    }

    if (sE1Logger.isDebug())
      sE1Logger.debug(13, "Entering getFirstUsableMessagePacket", null, null, null);

    // get protocol id from first packet
    String protocolId = ((JdeUnicodePacket)msg.getPacket(PACKET_PROTOCOL_ID)).getString();
    
    
    if (sE1Logger.isDebug())
      sE1Logger.debug(13, "Protocol ID is " + protocolId, null, null, null);
    
    // unreliable message
    if (protocolId.equals(UNRELIABLE_PROTOCOL_ID)) {
      if (msg.getNumPackets() > UNRELIABLE_PACKETS_MIN) {
        // Unreliable layout: the environment string sits at packet index 8 and the UTF-8 event
        // bytes at index 9.
        String environment = ((JdeUnicodePacket)msg.getPacket(UNRELIABLE_PACKETS_MIN)).getString();
        if (sE1Logger.isDebug())
          sE1Logger.debug(13, "Environment is " + environment, null, null, null);        
        
        String eventString = null;
        byte[] byteArray = ((JdeDataPacket)msg.getPacket(UNRELIABLE_PACKETS_MIN +1)).getData();
        try {
          // The net library appends a terminating zero, and the substring below removes that last
          // character.
          eventString = new String(byteArray, "UTF8");
          // the additional 0 from NET Lib needs to be removed;
          eventString = eventString.substring(0, eventString.length() - 1); 
        } catch (UnsupportedEncodingException uee) {
          if (sE1Logger.isDebug())
        	sE1Logger.debug(13, "Failed to create UTF8 encoded string : " + uee.getMessage(), null, null, null);
          return event;
        }
        event = createEventObject(environment, eventString);
      } else {
	    if (sE1Logger.isDebug())
          sE1Logger.debug(13, "Exiting getFirstUsableMessagePacket with reject : jdenet num packets is not greater than UNRELIABLE_PACKETS_MIN", null, null, null);
		  // Too few packets gives null and no reply for unreliable messages.
		  return event;
	  }
    } else if (protocolId.equals(ACKNOWLEDGE_PROTOCOL_ID_VALUE)) {
      // process three way acknowledge packet
      String muid = ((JdeUnicodePacket)msg.getPacket(PACKET_PROTOCOL_MUID)).getString();
      
      // An acknowledgement yields no event. It only drops the MUID so the next recovery pass does
      // not write it as processed.
      if (sE1Logger.isDebug())
        sE1Logger.debug(13, "MUID is " + muid, null, null, null);  
      
      // remove MUID from the silent three way processed event
      m_Acknowledgebuffer.removeID(muid);      
    } else if (msg.getNumPackets() >= THREE_WAY_REQUEST_PACKETS_MIN) {
      // Three-way request layout: packet 8 is the format flag, 9 the environment and 10 the event
      // bytes. Format "0" means packed; it is only logged, and null is returned with no reply.
      String packed = ((JdeUnicodePacket)msg.getPacket(REQUEST_PACKET_FORMAT)).getString();
      if (packed.equals(PACKETS_IN_MESSAGE_PACKED)) {
        if (sE1Logger.isDebug()) {
          sE1Logger.debug(13, "Packed reliable message received", null, null, null);
          sE1Logger.debug(13, "Currently, Java Connector does not support unpacking", null, null, null);
        }            
      } else {
        // The timeout is parsed but only logged. A non-numeric packet throws NumberFormatException
        // out of this method.
        int timeout = Integer.parseInt(((JdeUnicodePacket)msg.getPacket(REQUEST_PACKET_SENDER_TIMEOUT)).getString());
      
        if (sE1Logger.isDebug())
          sE1Logger.debug(13, "Sender timeout is " + timeout, null, null, null);
  	        
        // The MUID is buffered before the reply is sent. If no 3AC acknowledgement removes it
        // first, the next recovery pass writes it to the database as processed.
        String muid = ((JdeUnicodePacket)msg.getPacket(PACKET_PROTOCOL_MUID)).getString();
    	      
    	if (sE1Logger.isDebug())
          sE1Logger.debug(13, "MUID is " + muid, null, null, null);   
    	      
    	// add MUID in the silent three way processed events
    	m_Acknowledgebuffer.addID(muid);
    	
        String environment = ((JdeUnicodePacket)msg.getPacket(THREE_WAY_REQUEST_PACKETS_MIN)).getString();
        String eventString = null;
        byte[] byteArray = ((JdeDataPacket)msg.getPacket(THREE_WAY_REQUEST_PACKETS_MIN + 1)).getData();
        try {
          eventString = new String(byteArray, "UTF8");
          // the additional 0 from NET Lib needs to be removed;
          eventString = eventString.substring(0, eventString.length() - 1); 
        } catch (UnsupportedEncodingException uee) {
          if (sE1Logger.isDebug())
            sE1Logger.debug(13, "Failed to create UTF8 encoded string : " + uee.getMessage(), null, null, null);
          return event;
        }
        
        // The reply is sent even when createEventObject returns null because the name has no
        // colon.
        event = createEventObject(environment, eventString);
        // send ack packet back to the event server
        if (!sendThreeWayReply(msg, THREE_WAY_REPLY_PROTOCOL_ID_VALUE, muid)) {
          // A failed reply discards the event even though it was parsed. The MUID stays in the
          // acknowledge buffer.
          return null;
        } 
      }      
    } else {
      return event;
    }


    return event;
  }



  /**
   * recoverThreewayMessage() method
   * When the ratio between recovery time and processing time allows it, writes the processed
   * silent three way MUIDs to the database, then reads one stored event for this protocol type
   * and destination, builds an EventObject from it and deletes its entries from the database.
   *
   * @return EventObject with the recovered event (can be null)
   */
  public EventObject recoverThreewayMessage() {

    EventObject event = null;
    String eventName = null;
    String environment = null;

    Integer subsequenceId = null;
    SqlDate inTimeStamp = null;
    Integer retries = null;
    Integer status = null;
    String shortText = null;
    boolean orderByTimeStamp = true;
    String eventString = null;

    // in case the database is not instantiated successfully at first place
    // then return without doing anything
    if (m_JDBHandler == null) {
      stopRecoveryTiming();
      return event;
    }
    
    // Throttles recovery so that database work stays within the configured share of time.
    if (!toInitiateRecovery()) {
      return event;
    }
    
    // Resets the accumulated time so the next throttle check weighs only this pass.
    clearRecoveryTime();
    startRecoveryTiming();
    
    // update DB for processed silent three way messages
    if (!updateProcessedIDs(m_protocolType, m_destination)) {
      // updateProcessedIDs currently always returns true, so this exit is not taken.
      stopRecoveryTiming();
      return event;
    }
    
    try {
      // The null and default arguments are passed as placeholders; only eventString is used
      // afterwards.
      eventString = m_JDBHandler.readProtocolFromDatabase(m_protocolType, m_destination, eventName, subsequenceId,
        inTimeStamp, retries, status, shortText, orderByTimeStamp);
    
      // nothing to recover
      if (eventString == null) {
        stopRecoveryTiming();
        return event;
      }

      // Retrieve the event structure
      String contract = m_JDBHandler.retrieveContract(eventString);
      if (contract == null) {
        stopRecoveryTiming();
        return event;
      }
      
      // The stored contract has the form "type:subtype_||_environment". For example, "A:B_||_ENV"
      // splits into "A:B" and "ENV".
      int index = contract.indexOf(EVENT_ENV_SEPERATOR);
      if ( index < 0) {
        if (sE1Logger.isDebug())
          sE1Logger.debug(13, "Invalid JDE event message format inside database" , null, null, null);
        stopRecoveryTiming();
        return event;
      }
      eventName = new String (contract.substring(0, index));
      environment = new String (contract.substring(index + EVENT_ENV_SEPERATOR.length()));
      event = createEventObject(eventName, environment);
    
      // when successfully recovery event from database, delete all duplicated entries from database
      if (event != null) {
        // Rows are deleted only once a usable event exists. A failed delete returns null, so the
        // same event can be read again on a later pass.
        if (!m_JDBHandler.deleteKeyFromTables(eventString)) {
          stopRecoveryTiming();
          return null;
        }
      }
    } catch (EventException ee) {
      ee.printStackTrace();
   	  if (sE1Logger.isDebug())
   		sE1Logger.debug(13, "Failed to recover threeway event : " + ee.getMessage(), null, null, ee);
   	  stopRecoveryTiming();
   	  return event;
    }
    // Every exit after startRecoveryTiming stops the timer, so each pass adds its duration to
    // m_processingTime.
    stopRecoveryTiming();
    return event;
  }


  /**
   * This is just a helper method to create an EventObject from a eventName and eventString.
   *
   * @param eventName
   * @param eventString
   * @return EventObject
   */
  private EventObject createEventObject(String eventName, String eventString) {
    EventObject retObj = null;
    // Splits at the first colon. "A:B:C" gives type "A" and subtype "B:C", and a name with no
    // colon gives null.
    int index = eventName.indexOf(':');
    if (index < 0) {
      if (sE1Logger.isDebug())
        sE1Logger.debug(13, "Invalid JDE event message format" + eventName, null, null, null);
      return retObj;
    }
    String typeName = eventName.substring(0, index );
    String subTypeName = eventName.substring(index + 1);
    retObj = new EventObject(typeName, subTypeName, eventString);
    return retObj;
  }
  
  /**
   * sendThreeWayReply() method
   * Responds to event message with a reply.
   * Builds a JdeMsg, creates string packets and sends the data out to the server port.
   *
   * @param msg
   * @param protocolIdentifier
   * @param muid
   * @return false if sending the reply failed
   */
  private boolean  sendThreeWayReply(JdeMsg msg, String protocolIdentifier,  String muid) {
    boolean success = true;	
    // A disabled reply counts as success, so the caller keeps the event.
    if (m_DisableReply) {
      return success;
    }

    try {
      // The incoming message and its socket are reused. Clearing first leaves exactly the two
      // reply packets, the protocol id and the MUID.
      msg.clearPackets();
      // add three way protocol id tag
      msg.addUnicodeData(protocolIdentifier);

      // add MUID
      msg.addUnicodeData(muid);

      // set reply flag to let the enterpriseOne server knows the message is a reply
      msg.setResponseFlag();

      // write back.
      msg.send(msg.getJdeSocket());
    } catch (Exception e) {
      sE1Logger.severe(13, "Unchecked exception caught " + e.getMessage(), null, null, e);
      e.printStackTrace();
      success = false;
    }
    return success;
  }
  

  /**
   * Set the recovery time before the total recovery thread time
   *
   */  
  private void startRecoveryTiming() {
	m_startTime = System.currentTimeMillis();    
  }

  /**
   * Set the recovery time after the total recovery thread time
   *
   */
  private void stopRecoveryTiming() {
	long endTime = System.currentTimeMillis();
	// Adds to the running total. Calling it more than once in one pass counts the time from start
	// again.
	m_processingTime = m_processingTime + (endTime - m_startTime);  
  }
  
  /**
   * Clear the total online processing time
   *
   */  
  private void clearRecoveryTime() {
	m_processingTime = 0;    
  } 
  
  /**
   * Decide whether to start recovery
   * @return boolean
   */ 
  private boolean toInitiateRecovery() {
    boolean ret = false;
    long previousRecoveryTime = System.currentTimeMillis() - m_startTime;
    // Example: with ratio 4, 1000 ms of processing, and the last start 5000 ms ago, the difference
    // is 5000 - 4000 = 1000 > 0, so recovery starts. A difference of 0 does not.
    long timeDiff = previousRecoveryTime - m_recoveryTimeRatio * m_processingTime ;
    if (timeDiff > 0) {
      ret = true;
    }
    return ret;
  }
  
	
  /**
   * Update DB with processed silent three way messages
   * @return boolean
   */   
  private boolean updateProcessedIDs(int protocolType, String destination) {
    
    // Drains the buffer, so each MUID is written at most once, even if its update fails.
    Vector acknowledgedList = m_Acknowledgebuffer.buildProcessedList();
    
    for (int idx = 0; idx < acknowledgedList.size(); idx++)
    {

      String processedMessageId = ((ThreeWayAcknowledgeEntry)acknowledgedList.elementAt(idx)).getID();

      try {
        
        // A failed update is logged and the loop goes on with the next MUID, so one bad write does
        // not stop the rest.
        m_JDBHandler.updateProtocolToDatabase(protocolType, destination, processedMessageId, (int)System.currentTimeMillis());
        
      } catch (EventException ee) {
      	ee.printStackTrace();
        if (sE1Logger.isDebug())
        	sE1Logger.debug(13, "Failed to update processed events" + ee.getMessage(), null, null, ee);
      }
    }
    
    acknowledgedList.removeAllElements();
    
    return true;
  }  
}
