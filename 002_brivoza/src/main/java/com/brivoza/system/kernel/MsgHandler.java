package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetAssociatedKernelException;
import com.brivoza.system.net.JdeNetConnectFailedException;
import com.brivoza.system.net.JdeNetConnectionClosedException;
import com.brivoza.system.net.JdeNetHostException;
import com.brivoza.system.net.JdeNetInvalidRequestException;
import com.brivoza.system.net.JdeNetTimeoutException;
import com.brivoza.system.net.JdeSocket;

import java.io.IOException;

/**
 * Sends the kernel's requests to an enterprise server over a pooled JDENET connection and turns
 * network failures into CallObjectSystemException codes:
 * 1000 timeout, 1002 associated kernel lost, 1004 other I/O error, 1015 connection closed,
 * 1016 request not supported, 1017 no connection.
 */
class MsgHandler {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(MsgHandler.class.getName());

	private MsgHandler() {
	}

	/**
	 * Sends the request to the server of the remote environment and waits for the reply, which
	 * replaces the packets of msg.
	 */
	static void executeCallObject(RemoteEnv env, JdeMsg msg, long timeout) throws CallObjectSystemException {
		executeCallObject(msg, env.getHost(), env.getPort(), timeout);
	}

	/**
	 * Sends the request to the host and waits for the reply, which replaces the packets of msg.
	 */
	static void executeCallObject(JdeMsg msg, String host, int port, long timeout) throws CallObjectSystemException {
		transmit(msg, host, port, timeout, true);
	}

	/**
	 * Sends the request to the server of the remote environment without waiting for a reply.
	 */
	static void sendCallObject(RemoteEnv env, JdeMsg msg, long timeout) throws CallObjectSystemException {
		transmit(msg, env.getHost(), env.getPort(), timeout, false);
	}

	private static void transmit(JdeMsg msg, String host, int port, long timeout, boolean waitForReply)
			throws CallObjectSystemException {
		JdeConnectionManager manager = JdeConnectionManager.getManager();
		JdeSocket socket;
		try {
			// A failed checkout holds no socket, so these catches return nothing to the pool. The
			// same timeout bounds both the wait for a connection and the exchange.
			socket = manager.checkout(host, port, timeout);
		} catch (JdeNetTimeoutException e) {
			throw new CallObjectTimeoutException("no connection to " + host + ":" + port + " within " + timeout + "ms");
		} catch (JdeNetConnectFailedException e) {
			throw new CallObjectSystemException(CallObjectSystemException.CONNECT_FAILED, host + ":" + port + " " + e.getMessage());
		} catch (JdeNetHostException e) {
			throw new CallObjectSystemException(CallObjectSystemException.CONNECT_FAILED, e.getMessage());
		}

		// Stays false unless a handler below sets it. Any exception not listed, runtime exceptions
		// included, returns the socket as bad.
		boolean goodSocket = false;
		try {
			socket.setTimeout(timeout);
			if (waitForReply) {
				msg.execute(socket);
			} else {
				msg.send(socket);
			}
			// Set only after the exchange has completed without an exception.
			goodSocket = true;
		} catch (JdeNetTimeoutException e) {
			// the reply may still come; the socket skips it on its next use
			goodSocket = true;
			throw new CallObjectTimeoutException(describe(msg, host, port));
		} catch (JdeNetAssociatedKernelException e) {
			// The connection itself still works, so the socket goes back to the pool as good.
			goodSocket = true;
			throw new CallObjectSystemException(CallObjectSystemException.ASSOCIATED_KERNEL_LOST, e.getMessage());
		} catch (JdeNetInvalidRequestException e) {
			goodSocket = true;
			throw new CallObjectSystemException(CallObjectSystemException.REQUEST_NOT_SUPPORTED, e.getMessage());
		} catch (JdeNetConnectionClosedException e) {
			// goodSocket stays false, so a closed connection is checked in as bad and not handed
			// out again.
			throw new CallObjectSystemException(CallObjectSystemException.CONNECTION_CLOSED, describe(msg, host, port));
		} catch (IOException e) {
			sE1Logger.severe(3, "MsgHandler: " + describe(msg, host, port), null, null, e);
			throw new CallObjectSystemException(CallObjectSystemException.NET_ERROR, e.getMessage());
		} finally {
			if (goodSocket) {
				manager.checkin(socket);
			} else {
				manager.checkinBad(socket);
			}
		}
	}

	private static String describe(JdeMsg msg, String host, int port) {
		return "message type " + msg.getMsgHdr().getMsgType() + " to " + host + ":" + port;
	}
}
