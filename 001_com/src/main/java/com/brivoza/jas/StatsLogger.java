package com.brivoza.jas;

/**
 * Marks when the servlet proxy started serving, for its statistics.
 */
public class StatsLogger {
    private static long sStartTime = -1;

    private StatsLogger() {
    }

    /**
     * Calling it again resets the start time to now.
     */
    public static synchronized void init() {
        sStartTime = System.currentTimeMillis();
    }
}
