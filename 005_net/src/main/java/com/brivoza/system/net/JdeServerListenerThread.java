/*
 * Accepts incoming TCP connections for a JdeServerListener on its own thread. The constructor
 * binds the server socket with a backlog of 100 and registers it with the listener. run then
 * accepts in a loop and gives each admitted socket to a new daemon InConnection thread. The loop
 * ends once an accept failure finds the server socket closed.
 */
package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

class JdeServerListenerThread extends Thread {

	JdeServerListener jdeServerListener;
	int port;
	String hostAddr;

	private static E1Logger sE1Logger = JdeLog
			.getE1Logger(JdeServerListenerThread.class.getName());

	private ServerSocket ss = null;

	public JdeServerListenerThread(JdeServerListener jdeServerListener,
			int port) throws JdeNetException {
		this(jdeServerListener, port, null);
	}

	public JdeServerListenerThread(JdeServerListener jdeServerListener,
			int port, InetAddress hostAddr) throws JdeNetException {

		// Joins the listener's thread group. The socket is bound here in the constructor, so a
		// bind failure surfaces as JdeNetException before start is ever called.
		super(jdeServerListener.getThreadGroup(), "Jde_Server_Listener_Thread");
		this.jdeServerListener = jdeServerListener;
		this.port = port;

		if (hostAddr != null)
			this.hostAddr = hostAddr.getHostAddress();
		else
			this.hostAddr = "Not Set";

		//
		// start listening.
		//
		try {
			if (hostAddr != null) {
				// only listen on the specified address
				ss = new ServerSocket(this.port, 100, hostAddr);

			} else {
				// listen on any address
				ss = new ServerSocket(this.port, 100);
			}

			// Recording the server socket lets stopListening close it, which makes the blocked
			// accept in run fail and the loop end.
			this.jdeServerListener.addSocket(ss);
		} catch (IOException ioe) {
			sE1Logger.severe(2, "JdeServerListener can not listen on port="
			+ this.port + ",hostAddr=" + this.hostAddr, null, null, ioe);
			throw (new JdeNetException("Cannot' listen on the port :"
					+ this.port + ",hostAddr=" + this.hostAddr));
		}
		sE1Logger.mandatory(
				2,
				"Created new JdeServerListenerThread, port=" + this.port
						+ ",hostAddr=" + this.hostAddr, null, null, null);
	}

	@Override
	public void run() {
		boolean bRun = true;

		sE1Logger.debug(2, "JdeServerListener on host " + hostAddr
				+ " and on port " + port + " start listening", null, null, null);
		try {
			while (bRun) {

				Socket s = null;
				try {
					s = ss.accept();
					// The test is strictly greater, so with a maximum of 30 a new connection is
					// still admitted while 30 are counted active. The count itself is kept through
					// the listener's updateConnectionCount.
					if (jdeServerListener.getActiveConnectionCount() > jdeServerListener.getMaxConnection() ) {
						sE1Logger.severe(2, "ServerListener maximum connections "
								+ jdeServerListener.getMaxConnection() + " exceed!",
								null, null, null);
						try {
							s.close();
						}catch ( IOException ioe){
						}
					} else {
						// Registered before the handler thread starts, so stopListening closes
						// this client socket too.
						jdeServerListener.addSocket(s);
						InConnection inConn = new InConnection(s,
								jdeServerListener);
						inConn.setDaemon(true); // end this thread when all other user threads
						// terminated.
						inConn.start();
					}
				} catch (Exception e) {
					sE1Logger.severe(2, "ServerListener Exception: " + e.getMessage(),
							null, null, e);
					if (s != null) {
						try {
							s.close();
						} catch (IOException ioe) {
						}
					}
					// An error on a still-open server socket is logged and accepting goes on; only
					// a closed server socket stops the loop.
					if (ss.isClosed()) {
						bRun = false;
					}
				}

			}
		} catch (Exception e) {
			sE1Logger.severe(2, "ServerListener Exception: " + e.getMessage(),
					null, null, e);

		} finally {
			sE1Logger.debug(2, "JdeServerListener on host " + hostAddr
					+ " and on port " + port + " stopped", null, null, null);
		}
	}

}
