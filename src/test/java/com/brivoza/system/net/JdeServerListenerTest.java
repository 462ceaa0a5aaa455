package com.brivoza.system.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * A JdeServerListener serving a ProcessKernel through the JdeNetMessageDispatcher: a client
 * message crosses the JDENET framing and comes back answered; a message no kernel serves is
 * refused.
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
		byte[] name = (target + "\0").getBytes("UTF-16LE");
		JdeNetOutputStream os = new JdeNetOutputStream();
		new JdePacketHdr(name.length, (short) 1, (byte) 2, (byte) 0x12).write(os);
		os.write(name);
		new JdePacketHdr(3, (short) 1, (byte) 2, (byte) 4).write(os);
		os.write("abc".getBytes("UTF-8"));
		new JdePacketHdr(0, (short) 1, (byte) 2, (byte) 8).write(os);
		JdeNetInputStream in = new JdeNetInputStream(os.getBytes());
		new JdeFilePacket(in, new JdePacketHdr(in));
		assertEquals("abc", Files.readString(target));
	}
}
