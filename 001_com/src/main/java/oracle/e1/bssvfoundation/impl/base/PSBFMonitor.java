/*
 * Holds a static map from method name to PSBFMethodMonitor, plus instance methods that combine
 * figures across every registered monitor. initMethodMonitor adds a monitor only when the name has
 * none. getMethodMonitor returns null for an unregistered name. clearPSBFMethodStatistics replaces
 * the map with an empty one, so monitors already handed out no longer count toward the totals.
 */
package oracle.e1.bssvfoundation.impl.base;

import java.util.HashMap;
import java.util.Iterator;

public class PSBFMonitor {
	private static HashMap psbfMethodMonitors = new HashMap();

	/**
	 * Calling this again for the same name keeps the existing monitor and its statistics.
	 */
	public static synchronized void initMethodMonitor(String methodName) {

		PSBFMethodMonitor monitor = (PSBFMethodMonitor) psbfMethodMonitors.get(methodName);

		if (monitor == null) {
			monitor = new PSBFMethodMonitor(methodName);
			psbfMethodMonitors.put(methodName, monitor);
		}
	}

	public static PSBFMethodMonitor getMethodMonitor(String methodName) {
		PSBFMethodMonitor monitor = (PSBFMethodMonitor) psbfMethodMonitors.get(methodName);
		return (monitor);
	}

	
	public static void clearPSBFMethodStatistics() {
		synchronized (psbfMethodMonitors) {
			psbfMethodMonitors = new HashMap();
		}
	}
	
	public int getServicesUsed() {
		return (psbfMethodMonitors.size());
	}
	
	/**
	 * Weighted over all methods: total cumulative time divided by total successful calls. Method A
	 * with cum 300 over 3 calls and B with 100 over 1 gives 400 / 4 = 100.
	 */
	public long getAvgTime() {

		int numCalls = 0;
		long cumTime = 0;

		Iterator iter = psbfMethodMonitors.values().iterator();

		while (iter.hasNext()) {
			PSBFMethodMonitor monitor = (PSBFMethodMonitor) iter.next();
			numCalls += monitor.getSuccessfulCalls();
			cumTime += monitor.getCumTime();
		}

		return (cumTime / numCalls);
	}

	public int getLastFiveCount() {
		int total = 0;

		Iterator iter = psbfMethodMonitors.values().iterator();

		while (iter.hasNext()) {
			PSBFMethodMonitor monitor = (PSBFMethodMonitor) iter.next();
			total += monitor.getLastFiveCount();
		}
		return (total);
	}

	/**
	 * Same weighting over the five-minute windows: total window time of all monitors divided by
	 * their total window entry count.
	 */
	public long getLastFiveAvg() {
		int numCalls = 0;
		long cumTime = 0;

		Iterator iter = psbfMethodMonitors.values().iterator();

		while (iter.hasNext()) {
			PSBFMethodMonitor monitor = (PSBFMethodMonitor) iter.next();
			numCalls += monitor.getLastFiveCount();
			cumTime += monitor.getLastFiveCum();
		}

		return (cumTime / numCalls);
	}

}
