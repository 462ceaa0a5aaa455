/*
 * Reads kernel definitions from a JdeNetConfig, and for each one creates a ProcessKernel by
 * reflection, initializes it with a ListenerContext, then starts it. The run loop takes messages
 * from the listener's queue and routes each by message type to one kernel's request queue. A type
 * that no range covers is logged, and if the sender waits, it is sent back rejected. shutdown
 * stops the loop, stops every kernel and wakes the loop if it is blocked on the queue.
 */
package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * Takes the messages a JdeServerListener has received and hands each to the ProcessKernel whose
 * message range holds its type. The kernels are the classes the JdeNetConfig names; each is
 * created, initialized and started here.
 */
public class JdeNetMessageDispatcher extends Thread {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetMessageDispatcher.class.getName());

	private final JdeServerListener listener;

	private final JdeNetConfig.KernelDef[] kernelDefs;

	/**
	 * kernels[i] is built from kernelDefs[i], so the two arrays share indexes.
	 */
	private final ProcessKernel[] kernels;

	/**
	 * Volatile so the loop thread sees the false that shutdown writes from another thread.
	 */
	private volatile boolean running = true;

	public JdeNetMessageDispatcher(JdeServerListener listener, JdeNetConfig config) throws JdeNetException {
		super("JdeNetMessageDispatcher");
		this.listener = listener;
		this.kernelDefs = config.getKernelDefs();
		this.kernels = new ProcessKernel[kernelDefs.length];
		for (int i = 0; i < kernelDefs.length; i++) {
			kernels[i] = createKernel(kernelDefs[i], new ListenerContext(listener, config, kernelDefs[i]));
		}
	}

	private static ProcessKernel createKernel(JdeNetConfig.KernelDef def, ListenerContext context)
			throws JdeNetException {
		ProcessKernel kernel;
		try {
			// The named class needs a public no-argument constructor and must be a ProcessKernel;
			// any failure here or in initialize becomes a JdeNetException that aborts the
			// dispatcher constructor.
			kernel = (ProcessKernel) Class.forName(def.getProcessClassName()).getDeclaredConstructor().newInstance();
			kernel.initialize(context);
		} catch (ProcessKernelException e) {
			throw new JdeNetException("Kernel " + def.getName() + " failed to initialize: " + e.getMessage());
		} catch (Exception e) {
			throw new JdeNetException("Kernel " + def.getName() + " can not be created: " + e);
		}
		// Name and daemon flag must be set before start, since Thread rejects setDaemon on a
		// started thread.
		kernel.setName(def.getName());
		kernel.setDaemon(true);
		kernel.start();
		sE1Logger.debug(2, "Started kernel " + def, null, null, null);
		return kernel;
	}

	@Override
	public void run() {
		while (running) {
			JdeMsg msg;
			try {
				msg = listener.getQueue();
			} catch (JdeNetException e) {
				continue;
			}
			// running is checked again because shutdown may be what ended the wait.
			if (msg == null || !running) {
				// the request queue was shut down
				break;
			}
			dispatch(msg);
		}
	}

	void dispatch(JdeMsg msg) {
		int msgType = msg.getMsgHdr().getMsgType();
		// The first matching definition wins: with ranges 16201-16202 and 16200-16300, type 16201
		// goes to the first kernel only.
		for (int i = 0; i < kernelDefs.length; i++) {
			if (kernelDefs[i].handles(msgType)) {
				try {
					kernels[i].getReqQueue().put(msg, 0);
				} catch (InterruptedException e) {
					sE1Logger.severe(2, "Kernel queue of " + kernelDefs[i].getName() + " refused message " + msgType,
							null, null, e);
				}
				return;
			}
		}
		sE1Logger.severe(2, "No kernel is defined for message type " + msgType, null, null, null);
		// The request itself becomes the rejection, with its packets cleared and
		// RC_INVALID_REQUEST set, and it is handed back to the listener; a one-way message is only
		// logged.
		if (msg.expectResponse()) {
			msg.clearPackets();
			msg.setReturnCode(JdeMsgHdr.RC_INVALID_REQUEST);
			try {
				listener.putQueue(msg);
			} catch (JdeNetException e) {
				sE1Logger.severe(2, "Unable to reject message type " + msgType, null, null, e);
			}
		}
	}

	/**
	 * Stops dispatching and shuts the kernels down.
	 */
	public void shutdown() {
		running = false;
		for (int i = 0; i < kernels.length; i++) {
			try {
				kernels[i].shutdown();
			} catch (ProcessKernelException e) {
				sE1Logger.severe(2, "Kernel " + kernelDefs[i].getName() + " shutdown: " + e.getMessage(), null, null, e);
			}
			kernels[i].terminate();
		}
		// Waking the waiters on the request queue lets a run loop blocked in getQueue return and
		// end.
		Object sem = listener.reqQueue.retrieveGetSemaphore();
		synchronized (sem) {
			sem.notifyAll();
		}
	}
}
