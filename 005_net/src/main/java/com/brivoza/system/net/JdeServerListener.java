package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.Queue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

// /////////////////////////////////////////////////////////////////////////////
//
// Class: JdeServerListener
//
// Representation of an incoming listener.
//
// /////////////////////////////////////////////////////////////////////////////

public class JdeServerListener {

	private int port;

	// connection control variable
	private int maxConnection = 0;
	private int	maxQueueEntry = 0;
	private int connectionCount = 0;


	// state variable
	private boolean bListening = false;

	JdeServerListenerThread sl = null;

	private static E1Logger sE1Logger = JdeLog
			.getE1Logger(JdeServerListener.class.getName());

	Queue reqQueue;
	/**
	 * Holds inclusive bounds in pairs: element 2k is a lower bound and element 2k+1 its upper
	 * bound. An empty vector means every message type is accepted.
	 */
	Vector ranges; 
	Vector soc; //vector to record sockets so that we can shutdown them properly
	
	// /////////////////////////////////////////////////////////////////////////
	// Constructors
	// /////////////////////////////////////////////////////////////////////////

	ThreadGroup threadGroup =
		new ThreadGroup("JDE_SERVER_LISTENER");


	public JdeServerListener(int port) throws IOException {
		// The defaults are 30 connections and 30 queue entries.
		this(port, 30, 30);
	}

	public JdeServerListener(int port, InetAddress hostAddr)
		throws IOException {
		this(port, 30, 30, hostAddr);
	}

	public JdeServerListener(
		int port,
		int maxConnection,
		int maxQueueEntry)
		throws JdeNetException {

		this(port, maxConnection, maxQueueEntry, null);

	}

	public JdeServerListener(
		int port,
		int maxConnection,
		int maxQueueEntry,
		InetAddress hostAddr)
		throws JdeNetException {

		this.port = port;

		this.maxConnection = maxConnection;
		this.maxQueueEntry = maxQueueEntry;


		this.reqQueue = new Queue(maxQueueEntry);

		ranges = new Vector();

		this.soc = new Vector();

		// The listener thread constructor binds the server socket. A port that cannot be bound
		// therefore fails this constructor with JdeNetException, and no log line is written.
		if (hostAddr != null) {
			sl = new JdeServerListenerThread(this, this.port, hostAddr);

			sE1Logger.mandatory(
				2,
				"Created new JdeServerListener, port="
					+ this.port
					+ ", maxConn="
					+ maxConnection
					+ ", maxQueue="
					+ maxQueueEntry
					+ ", addr="
					+ hostAddr.getHostAddress(),
				null,
				null,
				null);

		} else {
			sl = new JdeServerListenerThread(this, this.port);

			sE1Logger.mandatory(
				2,
				"Created new JdeServerListener, port="
					+ this.port
					+ ", maxConn="
					+ maxConnection
					+ ", maxQueue="
					+ maxQueueEntry,
				null,
				null,
				null);
		}

	}

	// /////////////////////////////////////////////////////////////////////////
	// Public Methods
	// /////////////////////////////////////////////////////////////////////////

	// Method: startListening
	//
	// The calling of this method is suggested to be implemented in the main()
	// method of the driver (service) but it is not mandatory that it should be
	// done that way.
	//
	public void startListening() {

		sl.setDaemon(true); // end this thread when all other user threads
							// terminated.
		sl.start();
		// The flag is set after the thread starts. From here on, setVaildMessageRange refuses new
		// ranges.
		bListening=true;

	}

	public void stopListening() {
		sE1Logger.debug(2, "Stopping jdeServerListener", null, null, null);
		// A single try covers the whole loop. The first close that throws ends the loop, and
		// bListening is still set false afterwards.
		int sz = soc.size();
		Object s;
		try {
			for (int i = 0; i < sz; i++) {
				s = soc.elementAt(i);
				// Closing the ServerSocket makes accept() in the listener thread throw. That
				// thread then sees isClosed() and leaves its loop.
				if (s instanceof ServerSocket)
					( (ServerSocket)	s).close();
				else if (s instanceof Socket)
					( (Socket)s ).close();
				else
					sE1Logger.severe(2, "Unknow object in sockets", null, null, null);
			}
		} catch (Exception e) {
			sE1Logger.severe(2, "Exception closing socket " + e.getMessage(), null, null, e);
		}
		bListening=false;
	}

	public boolean isListening(){
		return bListening;
	}

	// Method addSocket records a socket so it can be closed by stopListening
	protected void addSocket(Object s){
		soc.addElement(s);
	}

	protected ThreadGroup getThreadGroup(){
		return threadGroup;
	}
	
	/**
	 * Each call appends another inclusive range; ranges may overlap and are never removed. For
	 * example, (100, 199) followed by (300, 300) accepts types 100 to 199 and 300. Only a negative
	 * upper bound is rejected, so (-5, 10) is stored as is.
	 */
	public void setVaildMessageRange(int fromMessage, int toMessage)
	throws JdeNetException {

		if (fromMessage > toMessage)
			throw new JdeNetException("Invalid range: From is greater than To value");

		if (toMessage < 0 )
			throw new JdeNetException("Invalid range: negative value");

		if (isListening() ){
			throw new JdeNetException("Set range not allowed when listening");
		}
		ranges.addElement(new Integer(fromMessage));
		ranges.addElement(new Integer(toMessage));
	}




	public boolean isMessageValid(JdeMsg msg){

		// if no ranges, then all messages are valid.
		int szRanges = ranges.size();
		if (szRanges == 0)
			return true;

		boolean ret = false;
		int msgType = msg.getMsgHdr().getMsgType();

		// Steps over the pairs two elements at a time and stops at the first range that contains
		// the type.
		for (int i = 0; i< szRanges; i+=2){
			Integer frI = (Integer) ranges.elementAt(i);
			Integer toI = (Integer) ranges.elementAt(i+1);
			if (msgType >= frI.intValue() && msgType <= toI.intValue()){
				ret = true;
				break;
			}
		}

		return ret;
	}
	/**
	 * Method: putMsg: put a msg in the internal request queue so we could
	 * use this method in your JdeServerListener
	 * @param msg a JdeMsg to be putted into the queue
	 */
	protected void putMsg(JdeMsg msg, int timeout)
		throws JdeNetException {

		// An InterruptedException from the queue is reported as a timeout and rethrown as
		// JdeNetException.
		try {
			this.reqQueue.put(msg, timeout);
		} catch (InterruptedException ie) {
			sE1Logger.severe(2, "putMsg time out after " + timeout + " millisecond.", null, null, ie);
			throw new JdeNetException("putMsg time out");
		}
		sE1Logger.debug(2,  "putMsg done", null, null, null);

	} // putMsg(...)

	protected void putMsg(JdeMsg msg)
	throws JdeNetException {

		putMsg(msg, 0);
	}

	/**
	 * Method: putQueue
	 */
	public void putQueue(JdeMsg msg)
		throws JdeNetException {
		// Sends the response straight back on the socket the request arrived on. The request queue
		// is not used here.
		if (msg.getJdeSocket() == null) {
			sE1Logger.debug(2, "Not a valid response message :" + msg, null, null, null);
			throw new JdeNetException("Not a valid response message");
		}
		if (msg.expectResponse() == false) {
			sE1Logger.debug(2, "Corresponding incoming message does not expect response :" + msg, null, null, null);
			throw new JdeNetException("Corresponding incoming message does not expect response");
		}
		try {
			// get the socket from the request message
			JdeSocket jdeSock = msg.getJdeSocket();
			// The response is tagged with the local port of the request's socket, which is what
			// getUniqueID returns.
			msg.setResNet(jdeSock.getUniqueID());
			// set response flag
			msg.setResponseFlag();

			// send the response back
			msg.send(jdeSock);
		} catch (IOException ie) {
			sE1Logger.severe(2, "Error when sending message response : " + ie.getMessage(), null, null, ie);
			throw new JdeNetException("Error when sending message response");
		}

	}

	/**
	 * Method: getQueue: get message from the internal queue, in case you use
	 * this JdeServerListener
	 *
	 * @return a request message from the internal queue
	 */
	public JdeMsg getQueue(int timeout)
		throws JdeNetException {

		JdeMsg m;
		try {
			m = (JdeMsg) reqQueue.get(timeout);
		} catch (InterruptedException e) {
			sE1Logger.severe(2, "getQueue time out after " + timeout + " millisecond.", null, null, e);
			throw new JdeNetException("getQueue time out");
		}
		sE1Logger.debug(2, "getQueue done", null, null, null);
		return m;
	} // getQueue(timeout)

	// Method: getQueue: get message from the internal queue.
	//
	public JdeMsg getQueue()
		throws JdeNetException {

		return getQueue(0);
	} // getQueue()

	public int getMaxConnection() {
		return this.maxConnection;
	}

	/**
	 * The listener thread reads this on every accepted connection, so a new limit applies to the
	 * next connection.
	 */
	public void setMaxConnection(int maxConnection) {
		this.maxConnection = maxConnection;
	}

	public int getActiveConnectionCount(){
		return connectionCount;
	}

	/**
	 * Runs under the instance lock so that concurrent connection threads do not lose increments or
	 * decrements.
	 */
	protected synchronized void updateConnectionCount(boolean isIncrement){
		if (isIncrement)
			connectionCount++;
		else
			connectionCount--;
	}
	public int getMaxQueueEntry() {
		return maxQueueEntry;
	}


}
