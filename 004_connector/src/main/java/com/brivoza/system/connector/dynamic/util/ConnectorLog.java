/*
 * Static helpers that send connector log messages to one shared E1 logger, passing the same
 * numeric first argument and null for the two middle arguments on every call.
 */
package com.brivoza.system.connector.dynamic.util;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * Static logging helpers for the connector, delegating to the E1 logger.
 */

public class ConnectorLog {
	private static E1Logger            sE1Logger           = JdeLog.getE1Logger("com.brivoza.system.connector");

	/**
	 * Debug and info first check whether their level is enabled, so disabled messages are dropped
	 * before the logger call.
	 */
	public static void debug(Object message) {
		if (sE1Logger.isDebug())
			sE1Logger.debug(13, null, null, message, null);		
	}

	public static void info(Object message) {
		if (sE1Logger.isApp())
			sE1Logger.app(13, null, null, message, null);
	}

	/**
	 * Warn, error and fatal log without checking the level, and error and fatal both map to the
	 * severe level.
	 */
	public static void warn(Object message) {
		sE1Logger.warn(13, null, null, message, null);		
	}

	public static void warn(Object message, Throwable t) {
		sE1Logger.warn(13, null, null, message, t);
	}

	public static void error(Object message, Throwable t) {
			sE1Logger.severe(13, null, null, message, t);		
		}

	public static void error(Object message) {
		sE1Logger.severe(13, null, null, message, null);		
	}

	public static void fatal(Object message) {
		sE1Logger.severe(13, null, null, message, null);		
	}

	public static void fatal(Object message, Throwable t) {
			sE1Logger.severe(13, null, null, message, t);		
		}
}
