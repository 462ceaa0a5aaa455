/*
 * Abstract worker thread that drains its own request queue and hands each message to the
 * subclass's process method. Subclasses supply initialize, process and shutdown. The loop ends
 * only when the queue's get semaphore reports its shutdown flag.
 */
package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.Queue;

public abstract class ProcessKernel extends Thread {

	public Queue reqQueue;

	private static E1Logger sE1Logger = JdeLog
			.getE1Logger(ProcessKernel.class.getName());

	public ProcessKernel() {

		this.reqQueue = new Queue(100, 20);
	}

	public Queue getReqQueue() {
		return reqQueue;
	}

	public abstract void initialize( ListenerContext lc) throws ProcessKernelException;

	public abstract void process(JdeMsg msg) throws ProcessKernelException;

	public abstract void shutdown() throws ProcessKernelException;

	public void terminate() {
		// Only wakes threads waiting on the get semaphore and does not set the shutdown flag, so
		// run stops only if that flag is already set.
		Object sem = reqQueue.retrieveGetSemaphore();
		synchronized (sem) {
			sem.notifyAll();
		}
	}

	@Override
	public void run() {

		boolean bRun = true;

		while (bRun) {

			try {
				JdeNetUtil.traceLog("ProcessKernel entering getQueue");
				JdeMsg msg = (JdeMsg) reqQueue.get();

				// a missing message is only expected on a shutdown
				if (msg == null && !reqQueue.retrieveGetSemaphore().getShutDownFlag()) {
					throw new Exception ("Queue empty!!");
				}


				JdeNetUtil.traceLog("ProcessKernel exit getQueue. " + msg);

				// quit if it is a shutdown!
				if (!reqQueue.retrieveGetSemaphore().getShutDownFlag()){
					process(msg);
				}else{
					bRun = false;
				}
			} catch (Exception e) {
				// Exceptions from process, or an unexpected null message, are logged and the loop
				// goes on to the next message.
				sE1Logger.severe(2, "ProcessKernel Exception "
						+ e.getMessage(), null, null, e);
			}
		}
		JdeNetUtil.traceLog("ProcessKernel stopped");
	}

}
