package com.brivoza.system.kernel;

/**
 * One finished call, as counted by CallObjectStatsManager: where it ran, what ran, how long it
 * took and its error code (0 success, 1000 timeout).
 */
class CallObjectEvent {

	final String host;

	final int port;

	final String bsfnName;

	/**
	 * Stored as given; nothing is checked or converted.
	 */
	final long executionTime;

	final int errorNum;

	CallObjectEvent(String host, int port, String bsfnName, long executionTime, int errorNum) {
		this.host = host;
		this.port = port;
		this.bsfnName = bsfnName;
		this.executionTime = executionTime;
		this.errorNum = errorNum;
	}
}
