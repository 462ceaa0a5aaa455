/*
 * Each logger caches the logs JdeLog assigns to its name and the highest level among them, and
 * configure refreshes both when the logger is built and again on each JdeLog.reload. Every log
 * call compares its level with that cached maximum and returns before formatting when no log wants
 * it. Otherwise it formats one entry and passes it to JdeLog.write for each log whose level
 * reaches the message.
 */
package com.brivoza.base.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A named logger. Every message carries the number of the component that logs it, the message,
 * a detail (what to check, or the method), a context object and an optional throwable. Messages
 * go to each log of jdelog.properties whose level takes them; mandatory messages go to every log
 * of the logger regardless of level.
 */
public class E1Logger {
    private final String name;
    /**
     * Replaced as a whole by configure and volatile, so a reload done on another thread is seen by
     * later log calls without locking.
     */
    private volatile List<JdeLog.Target> targets;
    private volatile int maxLevel;

    E1Logger(String name) {
        this.name = name;
        configure();
    }

    /** Picks up the logs of the current settings. */
    void configure() {
        List<JdeLog.Target> t = JdeLog.targetsFor(name);
        // Starting at MANDATORY (0) means a logger with no logs still lets mandatory messages past
        // the check in log, where the empty list then writes nothing.
        int max = JdeLog.MANDATORY;
        for (JdeLog.Target target : t) {
            max = Math.max(max, target.level);
        }
        targets = t;
        maxLevel = max;
    }

    /**
     * Lets callers skip building costly debug text: true only when at least one log of this logger
     * is set to DEBUG.
     */
    public boolean isDebug() {
        return maxLevel >= JdeLog.DEBUG;
    }

    public boolean isApp() {
        return maxLevel >= JdeLog.APP;
    }

    public void severe(int component, String message, Object detail, Object context, Throwable t) {
        log(JdeLog.SEVERE, "SEVERE", component, message, detail, context, t);
    }

    public void severe(int component, String message, Object detail, Throwable t) {
        log(JdeLog.SEVERE, "SEVERE", component, message, detail, null, t);
    }

    public void warn(int component, String message, Object detail, Object context, Throwable t) {
        log(JdeLog.WARN, "WARN", component, message, detail, context, t);
    }

    public void warn(int component, String message, Object detail, Throwable t) {
        log(JdeLog.WARN, "WARN", component, message, detail, null, t);
    }

    public void app(int component, String message, Object detail, Object context, Throwable t) {
        log(JdeLog.APP, "APP", component, message, detail, context, t);
    }

    public void app(int component, String message, Object detail, Throwable t) {
        log(JdeLog.APP, "APP", component, message, detail, null, t);
    }

    public void debug(int component, String message, Object detail, Object context, Throwable t) {
        log(JdeLog.DEBUG, "DEBUG", component, message, detail, context, t);
    }

    public void debug(int component, String message, Object detail, Throwable t) {
        log(JdeLog.DEBUG, "DEBUG", component, message, detail, null, t);
    }

    public void mandatory(int component, String message, Object detail, Object context, Throwable t) {
        log(JdeLog.MANDATORY, "MANDATORY", component, message, detail, context, t);
    }

    private void log(int level, String levelName, int component, String message, Object detail,
                     Object context, Throwable t) {
        // Example: logs at WARN (2) and DEBUG (4) give maxLevel 4, so an APP (3) message passes
        // here and reaches only the DEBUG log below, while a MANDATORY (0) message reaches both.
        if (level > maxLevel) {
            return;
        }
        String text = format(levelName, component, message, detail, context, t);
        for (JdeLog.Target target : targets) {
            if (level <= target.level) {
                JdeLog.write(target, text);
            }
        }
    }

    private String format(String levelName, int component, String message, Object detail,
                          Object context, Throwable t) {
        StringBuilder sb = new StringBuilder(128);
        // A new SimpleDateFormat is built for each entry because that class must not be shared
        // between threads; the JdeLog locale decides the month name that MMM prints.
        sb.append(new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS", JdeLog.getLocale()).format(new Date()));
        sb.append(" [").append(levelName).append("] ");
        sb.append('[').append(Thread.currentThread().getName()).append("] ");
        sb.append(component).append(' ').append(name).append(" - ");
        sb.append(message);
        // An empty detail string adds nothing, but a context is appended whenever it is non-null.
        if (detail != null && !"".equals(detail)) {
            sb.append(" | ").append(text(detail));
        }
        if (context != null) {
            sb.append(" | ").append(text(context));
        }
        sb.append(System.lineSeparator());
        if (t != null) {
            StringWriter sw = new StringWriter();
            // The stack trace comes after the line separator, so it starts on its own line below
            // the entry.
            t.printStackTrace(new PrintWriter(sw));
            sb.append(sw);
        }
        return sb.toString();
    }

    private static String text(Object o) {
        // Arrays print element by element, nested arrays included, instead of as a type name and
        // hash.
        if (o instanceof Object[]) {
            return java.util.Arrays.deepToString((Object[]) o);
        }
        return String.valueOf(o);
    }
}
