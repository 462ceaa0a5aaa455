package com.brivoza.system.connector.events;

import java.io.Serializable;

/**
 * The ProtocolDuplicateList keeps track of messages received in a session over the network.
 * It is used to prevent sending duplicate messages to event listeners.
 *
 */
public class ProtocolDuplicateList
    implements Serializable
{
	/**
	 * The Connector API-based <code>ProtocolDuplicateList</code> adaptee.
	 */
	private com.brivoza.system.connector.dynamic.events.ProtocolDuplicateList adaptee;

	/**
	 * Constructor
	 */
	public ProtocolDuplicateList() {
		// All state lives in this adaptee; every method here synchronizes on this wrapper before
		// delegating to it.
		adaptee = new com.brivoza.system.connector.dynamic.events.ProtocolDuplicateList();
	}

	/*
	 * Adds a session with its set of messages to this list.
	 * @param sessionKey A unique key for this session
	 * @param lowMessageSequenceNumber the lowest number for this set of sequential messages
	 * @param highMessageSequenceNumber the highest number for this set of sequential messages
	 */
	public synchronized void addMessageSequenceNumbers(
		String sessionKey,
		int lowMessageSequenceNumber,
		int highMessageSequenceNumber) {
		// Each call locks this wrapper, but a check-then-update built from two calls is not
		// atomic; callers needing that must hold the lock across both.
		adaptee.addMessageSequenceNumbers(sessionKey,lowMessageSequenceNumber,highMessageSequenceNumber);
	}

	/**
	 * Method to check if a given message is a duplicate message.
	 * @param sessionKey unique identifier for session
	 * @param numAcknowlegedPackets number of packets acknowledged
	 * @param highPacketSequenceNumber highest packet number received
	 * @return true if a duplicate message
	 */
	public synchronized boolean isMessageAlreadyReceived(
		String sessionKey,
		int numAcknowlegedPackets,
		int highPacketSequenceNumber) {

		// Duplicate detection is decided entirely by the adaptee from the session's recorded
		// sequence numbers.
		return adaptee.isMessageAlreadyReceived(sessionKey,numAcknowlegedPackets,highPacketSequenceNumber);
	}

	/**
	 * @param sessionKey
	 * @return int
	 */
	public synchronized int getHighAcknowledgeValue(String sessionKey) {
		return adaptee.getHighAcknowledgeValue(sessionKey);
	}

	/**
	 * @param sessionKey
	 * @return int
	 */
	public synchronized int getLowAcknowledgeValue(String sessionKey) {
		return adaptee.getLowAcknowledgeValue(sessionKey);
	}

	/**
	 * Get notification that a new message was received, update
	 * the session values accordingly.
         * @param sessionKey the unique session
	 */
	public synchronized void newMessageReceived(String sessionKey) {
		adaptee.newMessageReceived(sessionKey);
	}

	/**
	 * Gets the number of messages received for the input session key.
         * @param sessionKey the unique session
	 */
	public synchronized int getNumMessagesReceived(String sessionKey) {
		return adaptee.getNumMessagesReceived(sessionKey);
	}

	/**
	 * @param sessionKey
	 */
	public synchronized void resetNumReceived(String sessionKey) {
		adaptee.resetNumReceived(sessionKey);
	}

	/**
	 * Updates the window start for this session.
	 * @param sessionKey The session key to update.
	 * @param windowStart The start of the new window of packets
	 * @param packetNumber The packet number
	 */
	public synchronized void setWindowStart(String sessionKey, int windowStart, int packetNumber) {
		// windowStart and packetNumber are passed through unchecked.
		adaptee.setWindowStart(sessionKey,windowStart,packetNumber);
	}

	/**
	 * Returns whether the acknowledge is positive or negative.
         * @param sessionKey the session key
         * @return true if packet has been positively acknowledged
	 */
	public synchronized boolean isPositiveAcknowledge(String sessionKey) {
		return adaptee.isPositiveAcknowledge( sessionKey );
	}

	/**
	 * This indicates a session has been established.
         * @param sessionKey the session that needs to be established.
	 */
	public synchronized void establishSession(String sessionKey) {
		adaptee.establishSession(sessionKey);
	}

	/**
	 * This indicates if a session has been established.
          @param sessionKey
	 * @return boolean
	 */
	public synchronized boolean isSessionEstablished(String sessionKey) {
		return adaptee.isSessionEstablished(sessionKey);
	}
	
	
	
}
