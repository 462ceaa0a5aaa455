/*
 * Decides how each inbound reliable-out message is handled by reading the protocol id in packet 0,
 * and returns either the packet index where payload processing should start or -1 to drop the
 * message. Messages of other types pass through with index 0. Synchronous acknowledge requests are
 * answered on the socket they arrived on, and reply messages update per-sender session and window
 * state. Requests are acknowledged, and a session is requested if needed, before being checked for
 * duplicates. One shared ProtocolDuplicateList holds the per-sender state, and every access to it
 * is made while holding the list's own monitor.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSessionEvent;
import com.brivoza.system.connector.dynamic.UserSessionListener;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.IOException;

/** This class will process the data transmitted by the reliable protocol on inbound messages.
 * 
 */
public class ReliableProtocolReceiver implements UserSessionListener{
	
	// Thread safety: this class is a singleton. Access to the duplicate list is
	// synchronized on the list itself.
	
	private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");
	/**
	 * Splits the sender packet into host and port, so a sender of the form "hostA:6015" gives host
	 * "hostA" and port 6015.
	 */
	private char SENDER_HOST_PORT_SEPARATOR = ':';
	/**
	 * Per-sender state shared by all callers: acknowledge windows, received counts, sequence
	 * numbers and established sessions. Lock it before any use.
	 */
	private ProtocolDuplicateList duplicateList = null;
	private final String DUPLICATES_FILENAME =  "duplicates";
	/**
	 * An acknowledge is sent once the per-sender count reaches this value, so with 1 every
	 * accepted request is acknowledged.
	 */
	private final int     ACKNOWLEDGE_PER_MESSAGE = 1;
	private static final String RELIABLE_PROTOCOL_ID = "FFR";
	private static final String UNRELIABLE_PROTOCOL_ID = "UNR";
	private static final String SYNCHRONOUS_ACKNOWLEDGE_REQUEST = "FRS";
	/**
	 * With the UNR protocol id, payload starts at packet index 8.
	 */
	private static final int UNRELIABLE_PACKETS_MIN = 8;
	private static final int SYNCHRONOUS_ACKNOWLEDGE_HOST = 3;
	/**
	 * The constants below are packet indexes into an incoming message; the request indexes assume
	 * at least REQUEST_PACKETS_MIN packets.
	 */
	private static final int PACKET_PROTOCOL_ID = 0;
	private static final int PACKET_PROTOCOL_MUID = 1;
	private static final int PACKET_CREATION_TIME = 2;
	private static final int PACKET_NUMBER_ADDITIONAL = 3;
	private static final int REQUEST_MESSAGE_ORDER_HIGH = 7;
	private static final int REQUEST_MESSAGE_ORDER_HIGH_SIZE = 10;
	private static final int REQUEST_MESSAGE_ORDER_LOW = 8;
	private static final int REQUEST_MESSAGE_ORDER_LOW_SIZE = 10;
	private static final int REQUEST_PACKET_SENDER = 9;
	private static final int REQUEST_PACKET_SENDER_SIZE = 40;
	private static final int REQUEST_PACKET_RECEIVER = 10;
	private static final int REQUEST_PACKET_MESSAGE_TYPE = 11;
	private static final int REQUEST_PACKET_PACKED = 12;
	private static final int REQUEST_PACKETS_MIN = 13;
	private final String PACKETS_IN_MESSAGE_PACKED = "0";
	private static final String REQUEST_ADDITIONAL_PACKETS_VALUE = "7";
	private static final String REQUEST_PROTOCOL_ID_VALUE = "FRQ";
	private static final String REPLY_PROTOCOL_ID_VALUE = "FRP";
	private static final String REPLY_ADDITIONAL_PACKETS = "7";
	private static final int REPLY_STATUS_PACKET = 4;
	private static final int REPLY_NUMBER_HIGH_PACKET = 5;
	private static final int REPLY_NUMBER_LOW_PACKET = 6;
	private static final int REPLY_SENDER_PACKET = 7;
	private static final int REPLY_TYPE_PACKET = 8;
	private static final int REPLY_SENT_BY = 9;
	private static final int REPLY_PACKET_MAX_USED = 10;
	private static final String REPLY_VALUE_POSITIVE_ACK = "P";
	private static final String REPLY_VALUE_RETRANSMIT_FROM_ACK = "N";
	private static final String REPLY_VALUE_FIRST_ESTABLISH_SESSION = "E";
	private static final String REPLY_VALUE_REQUEST_SESSION = "S";
	private static final String REPLY_VALUE_SEQUENCE_SET_TO = "R";
	private static final int IE_MSG_RELIABLE_OUT = 13519;
	private static final int RESULT_REJECT_MESSAGE = -1;
	private static final String DEFAULT_TIMEOUT = "600000";
	/**
	 * Holds the default until the constructor replaces it with the configured value. It is used
	 * both to check out a socket and as that socket's timeout.
	 */
	private long timeout = Integer.parseInt(DEFAULT_TIMEOUT);
	private static ReliableProtocolReceiver singletonInstance = null;
	
	/** 
	 * A constructor.  Protected; use getReliableProtocolReceiver() to obtain the instance.
	 */
	protected ReliableProtocolReceiver() {
		// Reads key enterpriseServerTimeout in section JDENET and falls back to the default when
		// it is absent. A non-numeric value throws NumberFormatException, so building the
		// singleton fails.
		this.timeout = Integer.parseInt(JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", DEFAULT_TIMEOUT));
		duplicateList = new ProtocolDuplicateList();
		// Registers the new instance so that session events reach onUserSessionEvent.
		Connector.getInstance().addUserSessionListener(this);
	}
	
	/** Get the ReliableProtocolReceiver, which is a singleton object.  If
	 * a ReliableProtocolReceiver does not exist, create it and return it.
	 * @return The ReliableProtocolReceiver object 
	 */
	public static ReliableProtocolReceiver getReliableProtocolReceiver() {
		
		// The check outside the lock skips locking once the instance exists. The second check
		// inside the lock stops two racing threads from each building an instance.
		if(singletonInstance == null) {		
			synchronized (ReliableProtocolReceiver.class) {
				if(singletonInstance == null) {
					singletonInstance = new ReliableProtocolReceiver();
				}
			}
		}
		return singletonInstance;
	}
	
	
	/** Initialize the receiver.
	 * 
	 */
	
	public void init() {	
	}
	
	/** Called for shutdown.
	 * 
	 */
	public void shutdown() {
	}
	
	/** Get the index of the first relevant message packet.
	 * If the message received is not a reliable-out message, return 0.
	 * If the message is not to be processed, return RESULT_REJECT_MESSAGE to indicate that 
	 * the message is to be ignored. If the message received is a message requesting
	 * an acknowledge, send the acknowledgement and return 
	 * RESULT_REJECT_MESSAGE to indicate that the message is to be ignored. 
	 * @param msg The message to be processed
	 * @return The packet index to be processed next, or RESULT_REJECT_MESSAGE to indicate that 
	 * 	the message is to be ignored
	 */
	
	public int getFirstUsableMessagePacket(JdeMsg msg) {
		int packetNumber = 0;
		
		try {
			// Messages that are not reliable-out type 13519 return 0, so the caller processes them
			// from their first packet.
			if(msg.getMsgHdr().getMsgType() != IE_MSG_RELIABLE_OUT) {
				return packetNumber;
			}
			
			if (sE1Logger.isDebug())
				sE1Logger.debug(13, "Entering getFirstUsableMessagePacket", null, null, null);
			 
			String reliableOut = ((JdeUnicodePacket) msg.getPacket(PACKET_PROTOCOL_ID)).getString();
			
			if (sE1Logger.isDebug())
				sE1Logger.debug(13, "Protocol ID is " + reliableOut, null, null, null);
	
			/* Check to see if the message is unreliable and must be processed 
			 * with any additional packets owned by the message
			 */
			if (reliableOut.equals(UNRELIABLE_PROTOCOL_ID)) {			
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Exiting getFirstUsableMessagePacket with accept", null, null, null);
				// Accepts only when there is payload past the header. With 10 packets this returns
				// 8; with exactly 8 it returns -1.
				return msg.getNumPackets() > UNRELIABLE_PACKETS_MIN ? UNRELIABLE_PACKETS_MIN : RESULT_REJECT_MESSAGE;
			}
			else if (reliableOut.equals(SYNCHRONOUS_ACKNOWLEDGE_REQUEST)){
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Received synchronous request", null, null, null);
				
				/* The message minimum is the stem and the sending host */
				if (msg.getNumPackets() < SYNCHRONOUS_ACKNOWLEDGE_HOST) {
					if (sE1Logger.isDebug())
						sE1Logger.debug(13, "Rejecting sync ack request message", null, null, null);
					return RESULT_REJECT_MESSAGE;
				}
							
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "complete 1", null, null, null);
					sE1Logger.debug(13, "numpackets = " + msg.getNumPackets(), null, null, null);
				}				
			
				// Per the comment above, this packet names the sending host. It is used as the key
				// for the acknowledge values.
				String senderhost = ((JdeUnicodePacket) msg.getPacket(SYNCHRONOUS_ACKNOWLEDGE_HOST)).getString();
				
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "complete 2", null, null, null);
					sE1Logger.debug(13, "senderhost:" + senderhost, null, null, null);					
				}				

				int lowNumber = 0;
				int highNumber = 0;
			
				// Both values are read under one lock so they form a consistent pair even if
				// another thread updates the same sender.
				synchronized (duplicateList) {
					
					lowNumber = duplicateList.getLowAcknowledgeValue(senderhost);
					highNumber = duplicateList.getHighAcknowledgeValue(senderhost);
				}
				
				String sLowNumber = Integer.toString(lowNumber);
				String sHighNumber = Integer.toString(highNumber);

				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Sending SYNCHRONOUS_ACKNOWLEDGE High:" + sHighNumber, null, null, null);
					sE1Logger.debug(13, "Sending SYNCHRONOUS_ACKNOWLEDGE Low:" + sLowNumber, null, null, null);
					sE1Logger.debug(13, "complete 3", null, null, null);
				}

				// Overwrites this message's packets with the reply. The message is therefore no
				// longer usable as input, and -1 is returned below.
				sendSyncAckReply(msg,sHighNumber,sLowNumber);

				if (sE1Logger.isDebug()) 
					sE1Logger.debug(13, "complete 4", null, null, null);

				return RESULT_REJECT_MESSAGE;
			}
			else if (reliableOut.equals(REPLY_PROTOCOL_ID_VALUE)) {
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Received reply", null, null, null);
								
				if (msg.getNumPackets() < REPLY_STATUS_PACKET) {
					if (sE1Logger.isDebug())
						sE1Logger.debug(13, "Rejecting message", null, null, null);				
					return RESULT_REJECT_MESSAGE;
				}
								
				// Any packet that is missing or not numeric throws here, and the outer catch turns
				// that into a reject.
				int msgHigh = Integer.parseInt(((JdeUnicodePacket) msg.getPacket(REPLY_NUMBER_HIGH_PACKET)).getString());
				int msgLow = Integer.parseInt(((JdeUnicodePacket) msg.getPacket(REPLY_NUMBER_LOW_PACKET)).getString());				
				String dupKey = ((JdeUnicodePacket) msg.getPacket(REPLY_SENDER_PACKET)).getString();
				String sentBy = ((JdeUnicodePacket) msg.getPacket(REPLY_SENT_BY)).getString();
				String status = ((JdeUnicodePacket) msg.getPacket(REPLY_STATUS_PACKET)).getString();					
				
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Got reply with the value " + status, null, null, null);				
				
				// Status S only marks the session for the sentBy host as established and leaves
				// the sequence window untouched.
				if (status.equals(REPLY_VALUE_REQUEST_SESSION)){
					synchronized (duplicateList) {
						if (sE1Logger.isDebug())
							sE1Logger.debug(13, "Session established with " + sentBy, null, null, null);
						duplicateList.establishSession(sentBy);
						return RESULT_REJECT_MESSAGE;
					}
				}
					
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Reseting duplicate list", null, null, null);
					sE1Logger.debug(13, "High value " + msgHigh, null, null, null);
					sE1Logger.debug(13, "Low value " + msgLow, null, null, null);
				}
				synchronized (duplicateList) {
					// Any other status resets the window start for the sender key to the high/low
					// pair carried in packets 5 and 6.
					duplicateList.setWindowStart(dupKey, msgHigh, msgLow);
				}
	
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Exiting getFirstUsableMessagePacket with reject", null, null, null);

				return RESULT_REJECT_MESSAGE;
			} 
			else if (msg.getNumPackets() < REQUEST_PACKETS_MIN){
				return RESULT_REJECT_MESSAGE;
			} 
			else if ( (((JdeUnicodePacket) msg.getPacket(REQUEST_PACKET_PACKED)).getString()).equals(PACKETS_IN_MESSAGE_PACKED) ){
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Packed reliable message received", null, null, null);			
					sE1Logger.debug(13, "Currently, Java Connector does not support unpacking", null, null, null);										
				}
				return RESULT_REJECT_MESSAGE;
			} 
			else {
				String senderString = ((JdeUnicodePacket) msg.getPacket(REQUEST_PACKET_SENDER)).getString(); 
				
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "senderString is " + senderString, null, null, null);
				
				String highstr = ((JdeUnicodePacket) msg.getPacket(REQUEST_MESSAGE_ORDER_HIGH)).getString();
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "High sequence number is " + highstr, null, null, null);
				int high = Integer.parseInt(highstr);
				int low = Integer.parseInt(((JdeUnicodePacket) msg.getPacket(REQUEST_MESSAGE_ORDER_LOW)).getString());	
				if (sE1Logger.isDebug())		
					sE1Logger.debug(13, "Low value sequence number " + low, null, null, null);
				
				// A sender without ':' gives -1 here, so the substring throws and the message is
				// rejected by the outer catch.
				int i = senderString.indexOf(SENDER_HOST_PORT_SEPARATOR);
				String host = senderString.substring(0, i);
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Got message from " + host, null, null, null);
		
				String portStr = senderString.substring(i + 1);
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "port is " + portStr, null, null, null);
				
				int port = Integer.parseInt(portStr);
				
				String receiver = ((JdeUnicodePacket) msg.getPacket(REQUEST_PACKET_RECEIVER)).getString();
				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Receiver value is " + receiver, null, null, null);
				 
				// The reply is sent back with the message type that the request names in packet
				// 11.
				int reqMsgType = Integer.parseInt(((JdeUnicodePacket) msg.getPacket(REQUEST_PACKET_MESSAGE_TYPE)).getString());

				// Its string form, "13519", is written into the reply as the message-type packet.
				Integer newMessageId = new Integer(IE_MSG_RELIABLE_OUT);
				
				synchronized (duplicateList) {
					// The count is incremented before it is read, so the first request from a
					// sender already reaches ACKNOWLEDGE_PER_MESSAGE.
					duplicateList.newMessageReceived(senderString);
					int numMsgRecvd = duplicateList.getNumMessagesReceived(senderString);

					/* Acknowledge once every ACKNOWLEDGE_PER_MESSAGE messages */				
					if (numMsgRecvd >= ACKNOWLEDGE_PER_MESSAGE) {						
						// Resetting the count right away starts the next acknowledge interval.
						duplicateList.resetNumReceived(senderString);						
						int replyHigh = 0;
						int replyLow = 0;
						
						replyLow = duplicateList.getLowAcknowledgeValue(senderString);
						replyHigh = duplicateList.getHighAcknowledgeValue(senderString);
						boolean sendPositiveAck = true;
						// Chooses P (positive) or N (retransmit from) based on the list's view of
						// this sender's sequence.
						sendPositiveAck = duplicateList.isPositiveAcknowledge(senderString);
						
						
						String sReplyHigh = Integer.toString(replyHigh);
						String sReplyLow = Integer.toString(replyLow);
						
						if (sendPositiveAck) {
							if (sE1Logger.isDebug())
								sE1Logger.debug(13, "Sending positive acknowledge to host " + host, null, null, null);
						}
						else {
							if (sE1Logger.isDebug())
								sE1Logger.debug(13, "Sending negative acknowledge to host " + host, null, null, null);
						}

						if (sE1Logger.isDebug()) {							
							sE1Logger.debug(13, "High acknowledge value is " + sReplyHigh, null, null, null);
							sE1Logger.debug(13, "Low acknowledge value is " + sReplyLow, null, null, null);					
							sE1Logger.debug(13, "Sending reply to host " + host, null, null, null);
						}	
						
						// The reply holds 10 strings: id FRP, two blank fields, "7", then status,
						// high and low at indexes 4, 5 and 6, then receiver, message type and
						// sender. These positions match the REPLY_ index constants that are read
						// from incoming replies.
						sendReplyMessage(host, port, reqMsgType, 
								new String[] {REPLY_PROTOCOL_ID_VALUE,"  ","  ", REPLY_ADDITIONAL_PACKETS,
											(sendPositiveAck)? REPLY_VALUE_POSITIVE_ACK : REPLY_VALUE_RETRANSMIT_FROM_ACK,
													sReplyHigh, sReplyLow, receiver, newMessageId.toString(), senderString});
					} 
					/*	Send establish session 
					*/	
					if (!duplicateList.isSessionEstablished(senderString)) {
						if (sE1Logger.isDebug()){
						    sE1Logger.debug(13, "Sending request to establish session to " + host, null, null, null);
						    sE1Logger.debug(13, "Sending host is " + senderString, null, null, null);
						    sE1Logger.debug(13, "Reply type is " + newMessageId, null, null, null);
						}
						// The E status carries zeros for both window values.
						sendReplyMessage(host, port, reqMsgType,
								new String[]{REPLY_PROTOCOL_ID_VALUE, "  ", "  ", REPLY_ADDITIONAL_PACKETS,
		                               REPLY_VALUE_FIRST_ESTABLISH_SESSION, "0", "0", receiver, newMessageId.toString(), senderString});
					}
					/* Reject a message that was already received */
					if (duplicateList.isMessageAlreadyReceived(senderString, high, low)) {
						if (sE1Logger.isDebug()) {
							sE1Logger.debug(13,"Message already received", null, null, null);
							sE1Logger.debug(13, "Exiting getFirstUsableMessagePacket with reject", null, null, null);
						}
						return RESULT_REJECT_MESSAGE;
					}
					
					/* add the sequence value to the list */
					if (!duplicateList.addMessageSequenceNumbers(senderString, high, low)) {
						return RESULT_REJECT_MESSAGE;
					}
					if (sE1Logger.isDebug())
						sE1Logger.debug(13, "Sequence numbers added to duplicate list", null, null, null);
				
				}

				if (sE1Logger.isDebug())
					sE1Logger.debug(13, "Exiting getFirstUsableMessagePacket with accept", null, null, null);
				
				// The payload starts after the 13 header packets.
				return REQUEST_PACKETS_MIN;
			}

		}	
		catch (Throwable e) {
			sE1Logger.severe(13, "Reliable packet receieved was corrupted, ignoring it", null, null, e);
			return RESULT_REJECT_MESSAGE;			
		}		
	}
	
	/** Actually send the reply message from the message object
	 * @param host The host to send to
	 * @param port The port on the host to send to
	 * @param reqMsgType The message type of the reply
	 * @param reliableApplMsg The data to send
	 */
	private void sendReplyMessage(String host, int port, int reqMsgType, String[] reliableApplMsg ) {
		
		JdeSocket socket = null;
		boolean goodConnection = true;

		// A new message with no packets is built; each string then becomes one Unicode packet, in
		// array order.
		JdeMsg replyMsg = new JdeMsg(reqMsgType,0,0);
		
		// A null array sends a message with no packets.
		if (null != reliableApplMsg){ 
			for(int i=0; i< reliableApplMsg.length; i++){
				replyMsg.addUnicodeData(reliableApplMsg[i]);
			}
		}

		try {
			// Takes a pooled connection to the sender's host and port. If checkout throws, socket
			// stays null and nothing is returned to the pool.
			socket = JdeConnectionManager.getManager().checkout(host, port, timeout);
			socket.setTimeout(timeout);
			replyMsg.send(socket);
		} catch (JdeNetConnectionClosedException ncce) {
			// A closed connection or I/O failure returns the socket through checkinBad. A timeout
			// leaves goodConnection true, so that socket goes back through normal checkin.
			goodConnection = false;
		} catch (JdeNetTimeoutException nte) {
		} catch (IOException ioe) {
			goodConnection = false;
		} finally {
			// Send failures are not reported to the caller. Exceptions other than the three caught
			// here propagate after the socket is checked in, and getFirstUsableMessagePacket's
			// catch then rejects the message.
			if (socket!=null) {
				if (goodConnection)
					JdeConnectionManager.getManager().checkin(socket);
				else
					JdeConnectionManager.getManager().checkinBad(socket);
			}
		}
		return;
	}
	
	/** Called on user session events.
	 * On inbound termination the reliable protocol receiver will shut down.
	 */
	@Override
	public void onUserSessionEvent(UserSessionEvent event) {
		// Only inbound termination is acted on; all other event types are ignored.
		if (event.getEventType() == UserSessionEvent.EventType.INBOUND_TERMINATE) {
			getReliableProtocolReceiver().shutdown();
		}
	}
	
	/** Send a synchronous acknowledge reply
	 * @param originalMsg The original message that was sent to initiate this request
	 * @param replyHigh The high acknowledge value
	 * @param replyLow The low acknowledge value
	 * @return boolean True if the reply was sent successfully
	 */
	private boolean sendSyncAckReply(JdeMsg originalMsg, String replyHigh, String replyLow) {
		try {
			// Reuses the incoming message and its socket: its packets are replaced by the high
			// value and then the low value, and the message is flagged as a response before it is
			// sent back to the requester.
			originalMsg.clearPackets();
			originalMsg.addData(replyHigh);
			originalMsg.addData(replyLow);
			originalMsg.setResponseFlag(); 
			originalMsg.send(originalMsg.getJdeSocket());	
		} catch (Throwable t) {
			if (sE1Logger.isDebug())
				sE1Logger.debug(13, "Unchecked exception caught", null, null, t);
			t.printStackTrace();
			return false;
		}
		return true;
	}
}
