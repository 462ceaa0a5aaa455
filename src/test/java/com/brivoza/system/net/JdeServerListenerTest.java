package com.brivoza.system.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brivoza.system.lib.JdeUtil;

import standin.enterprise.FreshRun;

/**
 * A JdeServerListener serving a ProcessKernel through the JdeNetMessageDispatcher: a client
 * message crosses the JDENET framing and comes back answered; a message no kernel serves is
 * refused. A client told to reconnect over SSL (port negotiation type 9) gets through.
 */
class JdeServerListenerTest {
	@TempDir
	Path dir;

	@Test
	void kernelAnswersAndUnservedTypeIsRefused() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[JDENET]\nmaxPoolSize=5\n", "");
		Object answer = FreshRun.call(ini, ListenerScenario.class.getName(), "run", port,
				new String[] { "abc", "Grüße" });
		assertEquals("eßürG|cba JdeNetInvalidRequestException", answer);
	}

	/** A destination file packet names its file NUL-terminated, as JdeFilePacket.write sends it. */
	@Test
	void destinationFilePacketWritesTheNamedFile() throws Exception {
		Path target = dir.resolve("report.txt");
		receiveDestinationFile(target.toString());
		assertEquals("abc", Files.readString(target));
	}

	/** A destination file named without a folder is written in the temporary file directory. */
	@Test
	void destinationFileWithoutFolderIsWrittenInTheTempFileDir() throws Exception {
		String name = "report-" + System.nanoTime() + ".txt";
		Path target = Path.of(JdeUtil.gettempFileDir(), name);
		try {
			assertEquals(target.toString(), receiveDestinationFile(name).getDiskFileName());
			assertEquals("abc", Files.readString(target));
		} finally {
			Files.deleteIfExists(target);
			Files.deleteIfExists(Path.of(name));
		}
	}

	/** Receives a file packet that names the destination file and holds "abc". */
	static JdeFilePacket receiveDestinationFile(String file) throws Exception {
		byte[] name = (file + "\0").getBytes("UTF-16LE");
		JdeNetOutputStream os = new JdeNetOutputStream();
		new JdePacketHdr(name.length, (short) 1, (byte) 2, (byte) 0x12).write(os);
		os.write(name);
		new JdePacketHdr(3, (short) 1, (byte) 2, (byte) 4).write(os);
		os.write("abc".getBytes("UTF-8"));
		new JdePacketHdr(0, (short) 1, (byte) 2, (byte) 8).write(os);
		JdeNetInputStream in = new JdeNetInputStream(os.getBytes());
		return new JdeFilePacket(in, new JdePacketHdr(in));
	}

	/** A thread waiting on a full pool wakes when a bad socket frees the slot. */
	@Test
	void checkinBadWakesAWaitingCheckout() throws Exception {
		JdeConnectionPool pool = new JdeConnectionPool("localhost", FreshRun.freePort(), 1);
		try (ServerSocket server = new ServerSocket(0); Socket client = new Socket("localhost", server.getLocalPort())) {
			JdeSocket bad = new JdeSocket(client);
			pool.connections[0] = bad;
			Thread waiter = new Thread(() -> {
				try {
					pool.checkout(0);
				} catch (Exception e) {
					// nothing listens on the pool's port: the waiter woke and tried it
				}
			});
			waiter.setDaemon(true);
			waiter.start();
			while (pool.getNumOfThreadsWaiting() == 0) {
				Thread.sleep(10);
			}
			pool.checkinBad(bad);
			waiter.join(5000);
			assertFalse(waiter.isAlive());
		}
	}

	/** A server that answers the port negotiation with type 9 is reached again over SSL. */
	@Test
	void sslReconnectCarriesMessages() throws Exception {
		String keys = dir.resolve("keys.p12").toString();
		new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
				"-keystore", keys, "-storepass", "secret", "-keyalg", "RSA", "-dname", "CN=localhost").start().waitFor();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(KeyStore.getInstance(new java.io.File(keys), "secret".toCharArray()), "secret".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		try (ServerSocket plain = new ServerSocket(0); ServerSocket ssl = tls.getServerSocketFactory().createServerSocket(0)) {
			Thread server = new Thread(() -> {
				try (Socket s = plain.accept()) {
					JdeMsg port = new JdeMsg(9, 0, 0);
					port.addUnicodeData(Integer.toString(ssl.getLocalPort()));
					port.addData(new byte[0]);
					port.send(new JdeSocket(s));
					try (Socket t = ssl.accept()) {
						JdeMsg answer = new JdeMsg(7000, 0, 0);
						answer.addUnicodeData("ok");
						answer.send(new JdeSocket(t));
					}
				} catch (Exception e) {
					// the client sees the failure
				}
			});
			server.start();
			System.setProperty("javax.net.ssl.trustStore", keys);
			System.setProperty("javax.net.ssl.trustStorePassword", "secret");
			JdeSocket client = new JdeSocket("localhost", plain.getLocalPort());
			client.connect();
			assertEquals("ok", ((JdeUnicodePacket) new JdeMsg(client).getPacket(0)).getString());
		} finally {
			System.clearProperty("javax.net.ssl.trustStore");
			System.clearProperty("javax.net.ssl.trustStorePassword");
		}
	}
}
