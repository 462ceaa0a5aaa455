package com.brivoza.system.kernel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Watches the business function calls of this process: it registers with CallObject, which
 * notifies it when a call starts and when it completes, and keeps the calls still running.
 */
public class CallObjectMonitor implements Observer {

	private static CallObjectMonitor current;

	/**
	 * Keyed by identity so two calls that compare equal still get their own entries. Synchronized
	 * because update and toString may run on different threads.
	 */
	private final Map running = Collections.synchronizedMap(new IdentityHashMap());

	private CallObjectMonitor() {
		CallObject.addObserver(this);
	}

	/**
	 * Returns the monitor of this process, creating and registering it on first use.
	 */
	public static synchronized CallObjectMonitor getCurrent() {
		if (current == null) {
			current = new CallObjectMonitor();
		}
		return current;
	}

	public void update(Observable o, Object arg) {
		// Notifications that carry anything but a CallObject are ignored.
		if (!(arg instanceof CallObject)) {
			return;
		}
		CallObject call = (CallObject) arg;
		// Any state other than complete records the call again. The map keeps one entry per call
		// however often it is notified.
		if (call.getCurrentState() == CallObject.STATE_COMPLETE) {
			running.remove(call);
		} else {
			running.put(call, call.getFunctionName());
		}
	}

	@Override
	public String toString() {
		return "CallObjectMonitor: " + running.size() + " running " + running.values();
	}
}
