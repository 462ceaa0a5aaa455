package com.brivoza.base.logging.saw;

import com.brivoza.base.logging.JdeLog;

/**
 * The management view of this server's logging: the management agent calls
 * reloadJdelogProperties after it changed jdelog.properties.
 */
public class JdeSawManager {
    /**
     * One shared instance, created when the class loads.
     */
    private static final JdeSawManager instance = new JdeSawManager();

    private JdeSawManager() {
    }

    public static JdeSawManager getInstance() {
        return instance;
    }

    /** Reads jdelog.properties again; the loggers in use follow the new settings. */
    public void reloadJdelogProperties() {
        // Loggers already handed out follow the new settings.
        JdeLog.reload();
    }
}
