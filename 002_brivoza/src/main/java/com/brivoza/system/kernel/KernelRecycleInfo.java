package com.brivoza.system.kernel;

/**
 * A kernel process of an enterprise server that is due to be recycled: from the recycling start
 * time no new work should go to it, and after the forced exit interval it is stopped.
 */
public class KernelRecycleInfo {

	private final String host;

	private final int port;

	private final long pid;

	private final long recyclingStartTime;

	private final long forcedExitInterval;

	/**
	 * @param recyclingStart recycling start time, in seconds since 1970
	 * @param forcedExitInterval seconds from the start to the forced exit; 0 for none
	 */
	public KernelRecycleInfo(String host, int port, long pid, long recyclingStart, long forcedExitInterval) {
		this.host = host;
		this.port = port;
		this.pid = pid;
		// Seconds are converted to milliseconds here: an interval of 60 is stored as 60000.
		this.recyclingStartTime = recyclingStart * 1000L;
		this.forcedExitInterval = forcedExitInterval * 1000L;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public long getPID() {
		return pid;
	}

	/** Milliseconds since 1970. */
	public long getRecyclingStartTime() {
		return recyclingStartTime;
	}

	/** Milliseconds. */
	public long getForcedExitInterval() {
		return forcedExitInterval;
	}

	/** Milliseconds since 1970. */
	public long getForcedExitTime() {
		// With an interval of 0 this equals the recycling start time.
		return recyclingStartTime + forcedExitInterval;
	}

	/**
	 * Host, port and process id, as "Host: h Port: p PID: n ".
	 */
	public String toHAPPString() {
		return "Host: " + host + " Port: " + port + " PID: " + pid + " ";
	}

	@Override
	public String toString() {
		return toHAPPString() + "Start: " + recyclingStartTime + " ForcedExitInterval: " + forcedExitInterval;
	}
}
