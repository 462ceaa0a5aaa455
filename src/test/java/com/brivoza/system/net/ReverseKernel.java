package com.brivoza.system.net;

import java.util.ArrayList;
import java.util.List;

/**
 * A process kernel for the listener test: answers every message with its unicode packets
 * reversed, last packet first and each string backwards.
 */
public class ReverseKernel extends ProcessKernel {

	private JdeServerListener listener;

	public void initialize(ListenerContext lc) {
		listener = lc.getServerListener();
	}

	public void process(JdeMsg msg) throws ProcessKernelException {
		// The strings are copied out first because clearPackets discards the packets being read.
		List reversed = new ArrayList();
		for (int i = msg.getNumPackets() - 1; i >= 0; i--) {
			reversed.add(new StringBuilder(((JdeUnicodePacket) msg.getPacket(i)).getString()).reverse().toString());
		}
		msg.clearPackets();
		for (int i = 0; i < reversed.size(); i++) {
			msg.addUnicodeData((String) reversed.get(i));
		}
		try {
			// The reply goes back through the listener's queue, and a failure there surfaces as a
			// ProcessKernelException.
			listener.putQueue(msg);
		} catch (JdeNetException e) {
			throw new ProcessKernelException("reply failed", e);
		}
	}

	public void shutdown() {
	}
}
