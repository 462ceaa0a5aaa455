/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * Base of the stand-in's kernel processes: built on the project's ProcessKernel, they take the
 * messages the JdeNetMessageDispatcher hands them and answer through the listener. Each kernel
 * process has a process id; a message associated with another (older) kernel process is
 * answered with JdeMsgHdr.RC_NO_ASSOCIATED_KERNEL, like a recycled kernel.
 */
package standin.enterprise;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdePacket;
import com.brivoza.system.net.JdeServerListener;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.net.ListenerContext;
import com.brivoza.system.net.ProcessKernel;
import com.brivoza.system.net.ProcessKernelException;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class StandInKernel extends ProcessKernel {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(StandInKernel.class.getName());

	private static final AtomicInteger nextPid = new AtomicInteger(4100);

	protected final int pid = nextPid.incrementAndGet();

	private JdeServerListener listener;

	protected StandInDirectory directory;

	public void initialize(ListenerContext lc) throws ProcessKernelException {
		listener = lc.getServerListener();
		directory = StandInDirectory.getCurrent();
		if (directory == null) {
			throw new ProcessKernelException("The stand-in directory is not loaded");
		}
	}

	public void shutdown() {
	}

	public void process(JdeMsg msg) throws ProcessKernelException {
		if (msg.getKernelPID() != 0 && msg.getKernelPID() != pid && checksAssociation()) {
			msg.clearPackets();
			msg.setReturnCode(JdeMsgHdr.RC_NO_ASSOCIATED_KERNEL);
			reply(msg);
			return;
		}
		try {
			if (!handle(msg)) {
				msg.clearPackets();
				msg.setReturnCode(JdeMsgHdr.RC_INVALID_REQUEST);
			}
		} catch (Exception e) {
			sE1Logger.severe(2, getName() + ": message " + msg.getMsgHdr().getMsgType() + " failed: " + e, null, null, e);
			msg.clearPackets();
			msg.setReturnCode(JdeMsgHdr.RC_INVALID_REQUEST);
		}
		msg.setKernelPID(pid);
		reply(msg);
	}

	/**
	 * Whether messages bound to another kernel process are refused.
	 */
	protected boolean checksAssociation() {
		return true;
	}

	/**
	 * Handles the request; the reply is built in msg. Returns false for a request type the
	 * kernel does not serve.
	 */
	protected abstract boolean handle(JdeMsg msg) throws Exception;

	protected void reply(JdeMsg msg) {
		if (!msg.expectResponse()) {
			return;
		}
		try {
			listener.putQueue(msg);
		} catch (JdeNetException e) {
			sE1Logger.severe(2, getName() + ": reply failed: " + e.getMessage(), null, null, e);
		}
	}

	// ------------------------------------------------------------------ packet helpers

	protected static String unicode(JdeMsg msg, int i) {
		if (i >= msg.getNumPackets()) {
			return "";
		}
		JdePacket p = msg.getPacket(i);
		if (p instanceof JdeUnicodePacket) {
			return ((JdeUnicodePacket) p).getString();
		}
		if (p instanceof JdeDataPacket) {
			return text(((JdeDataPacket) p).getData());
		}
		return "";
	}

	protected static byte[] data(JdeMsg msg, int i) {
		if (i >= msg.getNumPackets() || !(msg.getPacket(i) instanceof JdeDataPacket)) {
			return new byte[0];
		}
		return ((JdeDataPacket) msg.getPacket(i)).getData();
	}

	/** A null terminated UTF-8 string of a data packet. */
	protected static String text(byte[] b) {
		int n = 0;
		while (n < b.length && b[n] != 0) {
			n++;
		}
		return new String(b, 0, n, StandardCharsets.UTF_8);
	}

	/** A scrambled UTF-16LE string (a token or password) of a data packet. */
	protected static String unscramble(byte[] scrambled) {
		byte[] b = scrambled.clone();
		JdeNetUtil.encrypt(b);
		String s = new String(b, StandardCharsets.UTF_16LE);
		int end = s.indexOf(0);
		return (end >= 0) ? s.substring(0, end) : s;
	}

	protected static byte[] scramble(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_16LE);
		JdeNetUtil.encrypt(b);
		return b;
	}

	/** A kernel handle as the client holds it: the handle's characters as bytes. */
	protected static String handle(byte[] b) {
		return text(b);
	}

	protected static byte[] handleBytes(String handle) {
		return handle.getBytes(StandardCharsets.US_ASCII);
	}
}
