package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Wraps one JDENET connection. It is either accepted by the listener (inConnection true) or
 * outgoing, where connect() negotiates the port.
 */
public class JdeSocket {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeSocket.class
			.getName());

	static final int SETUP_CONNECTION_TIMEOUT = 15000;

	private String objectName = null;

	static final int BUFFER_SIZE = 4096;

	// Static Variables

	static Object oneConnectAtATime = new Object();

	String hostname;

	int port;

	int connectPort;

	private Socket socket;

	boolean used;

	long msgsRead;

	long msgsWritten;

	private static final String sslConnectMethod = "TLS";

	/**
	 * Only TLS 1.2 is enabled on SSL sockets.
	 */
	private static final String[] sslProtocolList = { "TLSv1.2" };

	// ssl socket factory
	private static SSLContext sslClientContext = null;

	private static TrustManager[] jdeTrustManagerArray = null;

	private static SSLSocketFactory sslClientSocketFactory = null;

	boolean inConnection;

	long checkoutTime;

	JdeNetOutputStream outStream;

	JdeNetInputStream inStream;

	public long getBytesRead() {
		if (inStream == null) {
			return 0;
		}
		return inStream.getBytesRead();
	}

	public long getBytesWritten() {
		if (outStream == null) {
			return 0;
		}
		return outStream.getBytesWritten();
	}

	public long getMsgsRead() {
		return msgsRead;
	}

	public long getCheckoutTime() {
		return checkoutTime;
	}

	void setCheckoutTime(long time) {
		checkoutTime = time;
	}

	/**
	 * Saturates at Long.MAX_VALUE instead of wrapping to a negative count.
	 */
	void incrementMsgsRead() {
		long result;

		result = msgsRead + 1;
		if (result < 0) { // on overflow
			result = Long.MAX_VALUE;
		} // end of if ()

		msgsRead = result;
	}

	public long getMsgsWritten() {
		return msgsWritten;
	}

	void incrementMsgsWritten() {
		long result;

		result = msgsWritten + 1;
		if (result < 0) { // on overflow
			result = Long.MAX_VALUE;
		} // end of if ()

		msgsWritten = result;
	}

	public boolean getInConnection() {
		return inConnection;
	}

	// JdeSocket(Socket s) constructs the JdeSocket class; used by server
	// listener when a new connection is initiated towards JDE
	public JdeSocket(Socket s) {
		inConnection = true;
		used = true;

		socket = s;

		// On IOException this constructor only logs, so the streams may stay null. getBytesRead
		// and getBytesWritten then report 0.
		try {

			this.inStream = new JdeNetInputStream(new BufferedInputStream(
					socket.getInputStream(), BUFFER_SIZE));
			inStream.setByteOrder(1);

			outStream = new JdeNetOutputStream(new BufferedOutputStream(socket
					.getOutputStream(), BUFFER_SIZE));
			outStream.setByteOrder(1);

			// for an incoming connection
			connectPort = socket.getPort();
			// For an accepted socket, port is the local port and connectPort is the peer's port.
			// The hostname is the literal "LOCAL".
			port = socket.getLocalPort();
			hostname = "LOCAL";

		} catch (IOException io) {
			sE1Logger.severe(2, "JdeSocket Exception: " + io.getMessage(),
					null, null, io);
		} // end of try-catch

	}

	/**
	 * Nothing is opened until connect(). port starts equal to connectPort and may change during
	 * negotiation.
	 */
	public JdeSocket(String host, int connectPort) {
		inConnection = false;
		this.hostname = host;
		this.port = connectPort;
		this.connectPort = connectPort;

		if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
			// If running within SCF create the JMX object
			String stringBuffer = Double.toString(Math.random())
					.substring(3);
			Hashtable props = new Hashtable();
			props.put("hostName", host);
			props.put("hostPort", Integer.toString(connectPort));
			props.put("uniqueId", stringBuffer);
			objectName = Server.getServer().registerRuntimeMetric(this, props,
					"connection_pool_socket");
		}
	}

	public JdeInputStream getInputStream() throws IOException {
		return inStream;
	}

	public JdeOutputStream getOutputStream() throws IOException {
		return outStream;
	}

	public String getHostname() {
		return hostname;
	}

	// Get the port number of local port
	public int getPort() {
		return port;
	}

	// Get the connect port number (could be redirect setting)
	public int getConnectPort() {
		return connectPort;
	}

	public Socket getSocket() {
		return socket;
	}

	/**
	 * The local port serves as the socket id, and 0 is returned before a socket exists.
	 */
	public int getUniqueID() {
		if (socket == null) {
			return 0;
		}
		return socket.getLocalPort();
	}

	public boolean getUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	// method added to verify that the Socket is connected to its' destination
	// and is good.
	public boolean isSocketGood() {

		boolean socketGood;
		Socket s;
		InputStream stream;
		int timeOut = 0;
		int value;

		s = socket;
		if (s == null) {
			return false;
		} // end of if ()

		socketGood = false;

		try {

			// The caller's timeout is saved here and restored below, even when the probe fails.
			timeOut = s.getSoTimeout();

			// set read timeout to 1 ms
			s.setSoTimeout(1);

			stream = s.getInputStream();
			value = stream.read();
			if (value != -1) {
				socketGood = true;
			} // end of if ()

		}
		// Socket is still good
		catch (InterruptedIOException ii) {
			// There was no data in the buffer so execution will
			// cause a timeout (InterruptedIOException) which will
			// be caught and the socket will never be closed on return

			socketGood = true; // this is ok because the socket was in this
			// state because of the timeout not the read
			// operation

		}
		// EOF or Exception returned
		catch (IOException io) {
		} // end of try-catch

		// restore original timeout
		try {
			s.setSoTimeout(timeOut);

		} catch (IOException io) {
		} // end of try-catch

		return socketGood;

	}

	public void disconnect() throws JdeNetException {
		JdeNetUtil.traceLog("Disconnecting from host: " + this.getFormatName());
		try {
			socket.close();
		} catch (IOException io) {
			throw new JdeNetException(io.getMessage());
		}
	}

	// Connect the Socket. JDENET answers with the port number to use; if it
	// differs from the requested one, the socket is reconnected on that port,
	// as a plain socket for message type 8 and as an SSL socket for type 9.
	public void connect() throws IOException, JdeNetConnectFailedException,
			JdeNetHostException {

		JdeMsgHdr jdeMsgHdr;
		JdePacketHdr jdePacketHdr;

		int msgType = 0;
		int newPort = 0;
		int bytesRead = 0;
		byte[] inBuff = new byte[256];

		JdeNetUtil.traceLog("Connecting to host: " + hostname + ":" + port);

		socket = createSocket();

		// Set timeout value used when communicating with JDENET
		// to determine redirect port
		socket.setSoTimeout(SETUP_CONNECTION_TIMEOUT);

		// This has to be in a try block because it is reading from a new socket
		// if we continue normal exception processing the socket might stay open
		// and cause problems
		try {
			// Get the msgType of the incoming packet.
			jdeMsgHdr = new JdeMsgHdr(inStream);
			msgType = jdeMsgHdr.getMsgType();
		} catch (IOException x) {
			throw new JdeNetConnectFailedException(
					"Error in JDENET port negotiation: " + x.getMessage());
		}
		// Get the length of the packet to expect
		jdePacketHdr = new JdePacketHdr(inStream);

		// Read port number
		try {
			// Reads up to nBytes into the 256-byte buffer. The count actually read is only logged.
			bytesRead = inStream.read(inBuff, 0, jdePacketHdr.nBytes);

			JdeNetUtil.traceLog("Read connect port, bytes read: " + bytesRead);
		} catch (IOException x) {
			throw new JdeNetConnectFailedException(
					"Unable to get port number information for jdeNet");
		}

		String portNum = null;

		try {
			// Minus two here because the JDENET socket has a trailing null
			// character.
			portNum = new String(inBuff, 0, (jdePacketHdr.nBytes - 2),
					"UTF-16LE");
		} catch (Exception e) {
			// ignore.
		}

		// If decoding failed, portNum is still null, and parseInt throws NumberFormatException,
		// which is not among the declared exceptions.
		newPort = Integer.parseInt(portNum);

		// For example, -1536 + 65536 = 64000.
		if (newPort < 0) {
			// the port may have been sent as a signed 16-bit value
			newPort += 65536;
		}

		JdeNetUtil.traceLog("Connect port: " + newPort);

		// Read garbage data, not needed.
		jdePacketHdr = new JdePacketHdr(inStream);

		// If the ports don't match then reconnect.
		if (newPort != port) {
			// Close old socket
			socket.close();

			port = newPort;

			switch (msgType) {
			case InConnection.PORT_NEGOTIATION_MSG:
				socket = createSocket();
				break;
			case 9:
				socket = createSSLSocket();
				break;
			default:
				throw new JdeNetConnectFailedException(
						"Unrecognized msgType: " + msgType);
			}
		}

		// Set timeout to regular value used when communicating with JDENET
		socket.setSoTimeout(0);
	}

	/**
	 * A SocketException is rethrown as an Error rather than a checked exception.
	 */
	public void setTimeout(long timeout) {
		try {
			socket.setSoTimeout((int) timeout);
		}
		catch (SocketException se) {
			throw new Error("JdeSocket: Set timeout failed");
		} // end of try-catch
	}

	public long getTimeout() {
		if (socket == null) {
			return (long) 0;
		}
		try {
			return socket.getSoTimeout(); // interger result
		} catch (SocketException se) {
			throw new Error("JdeSocket: Get timeout failed");
		} // end of try-catch
	}

	/**
	 * Side effect: replaces inStream and outStream with streams over the new socket. On failure
	 * the socket is closed and both are set to null.
	 */
	private Socket createSocket() throws JdeNetException, JdeNetHostException {

		Socket s;
		
		s = null;

		try {
			synchronized (oneConnectAtATime) {
				s = new Socket(hostname, port);

				this.inStream = new JdeNetInputStream(new BufferedInputStream(
						s.getInputStream(), BUFFER_SIZE));

				inStream.setByteOrder(1);

				this.outStream = new JdeNetOutputStream(
						new BufferedOutputStream(s.getOutputStream(),
								BUFFER_SIZE));
				outStream.setByteOrder(1);
			}
			return s;
		} catch (UnknownHostException uh) {
			throw new JdeNetHostException("Unknown Host: " + hostname);
		} catch (IOException io) {
			// Try to close socket if it was actually opened
			try {
				if (s != null) {
					s.close();
				}
			} catch (IOException e2) {
			} // end of try-catch

			// Close streams
			inStream = null;
			outStream = null;
			throw new JdeNetException(
					"Error creating input or output stream for socket: "
							+ io.getMessage());
		} // end of try-catch

	}

	// create the ssl socket, same logic with createSocket()
	private Socket createSSLSocket() throws JdeNetException, JdeNetHostException {

		SSLSocket s;
		
		s = null;

		try {
			synchronized (oneConnectAtATime) {

				try {

					// The factory is built once and shared by all instances. The check runs inside
					// the lock, so only one thread builds it.
					if (sslClientSocketFactory == null) {
						sslClientContext = SSLContext.getInstance("TLS");
						jdeTrustManagerArray = new TrustManager[] { new JdeTrustManager() };
						sslClientContext.init(null, jdeTrustManagerArray, null);

						sslClientSocketFactory = sslClientContext
								.getSocketFactory();

					}

					s = (SSLSocket)sslClientSocketFactory.createSocket(hostname, port);
					// restrict the socket to the supported protocols
					s.setEnabledProtocols(sslProtocolList);

				} catch (Exception e) {
					// ssl error
					throw new JdeNetException("SSL socket error:"
							+ e.getMessage());
				}

				// Buffer sizes follow the socket's receive and send buffer sizes instead of
				// BUFFER_SIZE.
				this.inStream = new JdeNetInputStream(new BufferedInputStream(
						s.getInputStream(), s.getReceiveBufferSize()));

				inStream.setByteOrder(1);

				this.outStream = new JdeNetOutputStream(
						new BufferedOutputStream(s.getOutputStream(), s
								.getSendBufferSize()));
				outStream.setByteOrder(1);

				// The handshake runs explicitly, so certificate or protocol failures surface here
				// as IOException and the socket is closed.
				s.startHandshake();
				
				return s;

			}
		} catch (UnknownHostException uh) {
			throw new JdeNetHostException("Unknown Host: " + hostname);
		} catch (IOException io) {
			// Try to close socket if it was actually opened
			try {
				if (s != null) {
					s.close();
				}
			} catch (IOException e2) {
			} // end of try-catch

			// Close streams
			inStream = null;
			outStream = null;
			throw new JdeNetException(
					"Error creating input or output stream for socket: "
							+ io.getMessage());
		} // end of try-catch
	}

	/**
	 * Produces, for example, "host:6015(6020) SocID:51234": the requested port first, the
	 * negotiated port in parentheses, then the local port.
	 */
	public String getFormatName() {

		StringBuffer buffer;

		buffer = new StringBuffer(40);

		buffer.append(hostname);

		buffer.append(':');
		buffer.append(connectPort);
		buffer.append('(');
		buffer.append(port);
		buffer.append(')');

		buffer.append(" SocID:");
		buffer.append(getUniqueID());

		return buffer.toString();
	}

	@Override
	public String toString() {
		StringBuffer buffer;

		buffer = new StringBuffer(75);

		buffer.append(this.getFormatName());

		buffer.append(" InUse:");
		buffer.append(used);

		buffer.append(" Bw:");
		buffer.append(this.getBytesWritten());

		buffer.append(" Br:");
		buffer.append(this.getBytesRead());

		buffer.append(" Mw:");
		buffer.append(this.getMsgsWritten());

		buffer.append(" Mr:");
		buffer.append(this.getMsgsRead());

		return buffer.toString();
	}

	// trust manager that validates certificates against the platform's
	// default trust store
	private class JdeTrustManager implements X509TrustManager {
		private final X509TrustManager defaultTrustManager;

		/**
		 * If the default factory offers no X509TrustManager, a KeyStoreException is thrown.
		 * createSSLSocket reports that as an SSL socket error.
		 */
		JdeTrustManager() throws GeneralSecurityException {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			X509TrustManager found = null;
			TrustManager[] managers = tmf.getTrustManagers();
			for (int i = 0; i < managers.length; i++) {
				if (managers[i] instanceof X509TrustManager) {
					found = (X509TrustManager) managers[i];
					break;
				}
			}
			if (found == null) {
				throw new KeyStoreException("No X509TrustManager available");
			}
			defaultTrustManager = found;
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return defaultTrustManager.getAcceptedIssuers();
		}

		@Override
		public void checkClientTrusted(
				X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultTrustManager.checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(
				X509Certificate[] chain, String authType)
				throws CertificateException {
			defaultTrustManager.checkServerTrusted(chain, authType);
		}
	}

	
}
