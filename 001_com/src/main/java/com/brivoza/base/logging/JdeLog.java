package com.brivoza.base.logging;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hands out the named <tt>E1Logger</tt>s and holds the log settings read from jdelog.properties.
 * <p>
 * The file is looked up like the other configuration files: in the folder named by the
 * <tt>default_path</tt> system property, else in the working directory, else on the classpath.
 * Each <tt>[SECTION]</tt> of the file is one log: <tt>FILE</tt> (relative names are placed under
 * default_path or the working directory; no FILE writes to the console), <tt>LEVEL</tt>
 * (SEVERE, WARN, APP or DEBUG, each including the ones before it), <tt>COMPONENT</tt> (ALL, or a
 * comma separated list of logger name prefixes) and <tt>APPEND</tt>.
 * Without the file, SEVERE and WARN messages go to the console.
 */
public final class JdeLog {
    static final String LOG_PROPERTIES = "jdelog.properties";
    private static final String DEFAULT_PATH_PROPERTY = "default_path";

    /** Levels in the order of growing detail; a log at one level writes all levels before it. */
    static final int SEVERE = 1;
    static final int WARN = 2;
    static final int APP = 3;
    static final int DEBUG = 4;
    /**
     * Below every level a log can be given, so mandatory messages pass the check of every log.
     */
    static final int MANDATORY = 0;

    /**
     * Lock order: loggers first, then writers or the class lock. write takes only writers.
     */
    private static final Map<String, E1Logger> loggers = new HashMap<String, E1Logger>();
    private static final Map<String, PrintWriter> writers = new HashMap<String, PrintWriter>();
    /**
     * Null until first read; reload sets it back to null so the next targetsFor reads the file
     * again.
     */
    private static List<Target> targets = null;
    private static volatile Locale locale = Locale.getDefault();

    private JdeLog() {
    }

    public static E1Logger getE1Logger(String name) {
        // Held while the logger is created, so two threads asking for one name get the same
        // logger. Its constructor then takes the class lock through targetsFor.
        synchronized (loggers) {
            E1Logger logger = loggers.get(name);
            if (logger == null) {
                logger = new E1Logger(name);
                loggers.put(name, logger);
            }
            return logger;
        }
    }

    public static E1Logger getE1Logger(Class c) {
        return getE1Logger(c.getName());
    }

    /** The locale log entries are written in (for example the names in their dates). */
    public static void setLocale(Locale newLocale) {
        if (newLocale != null) {
            locale = newLocale;
        }
    }

    static Locale getLocale() {
        return locale;
    }

    /** Reads jdelog.properties again; the loggers already handed out follow the new settings. */
    public static void reload() {
        synchronized (loggers) {
            synchronized (writers) {
                // Writers are keyed by file name, so without closing and clearing them a log would
                // keep its old file handle and ignore a changed APPEND.
                for (PrintWriter w : writers.values()) {
                    w.close();
                }
                writers.clear();
            }
            targets = null;
            // The first configure reads the file again, because targets is now null.
            for (E1Logger l : loggers.values()) {
                l.configure();
            }
        }
    }

    /** The logs that take messages of this logger, read from the settings on first use. */
    static synchronized List<Target> targetsFor(String loggerName) {
        if (targets == null) {
            targets = readSettings();
        }
        // A new list for each call, so each logger holds its own copy of the logs that take it.
        List<Target> result = new ArrayList<Target>();
        for (Target t : targets) {
            if (t.takesLogger(loggerName)) {
                result.add(t);
            }
        }
        return result;
    }

    private static List<Target> readSettings() {
        List<Target> list = new ArrayList<Target>();
        Map<String, Map<String, String>> sections = new LinkedHashMap<String, Map<String, String>>();
        try {
            InputStream in = open();
            if (in != null) {
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                try {
                    Map<String, String> section = null;
                    String line;
                    while ((line = br.readLine()) != null) {
                        line = line.trim();
                        // Blank lines and lines starting with # or ; are skipped.
                        if (line.length() == 0 || line.startsWith("#") || line.startsWith(";")) {
                            continue;
                        }
                        // A repeated section name replaces the earlier section's keys entirely,
                        // keeping its place in the order.
                        if (line.startsWith("[") && line.endsWith("]")) {
                            section = new HashMap<String, String>();
                            sections.put(line.substring(1, line.length() - 1).trim(), section);
                            continue;
                        }
                        int eq = line.indexOf('=');
                        // Lines without '=' or with nothing before it are ignored. The value is
                        // everything after the first '=', so it may itself contain '='.
                        if (eq <= 0) {
                            continue;
                        }
                        // Keys that come before any header form a section named E1LOG.
                        if (section == null) {
                            section = new HashMap<String, String>();
                            sections.put("E1LOG", section);
                        }
                        // Keys are upper-cased so they match in any case; values are kept as
                        // written apart from trimming.
                        section.put(line.substring(0, eq).trim().toUpperCase(), line.substring(eq + 1).trim());
                    }
                } finally {
                    br.close();
                }
            }
        } catch (IOException e) {
            // Sections read before the error are kept and used.
            System.err.println("Unable to read " + LOG_PROPERTIES + ": " + e);
        }
        // With no file, or no key and no header in it, there is one console log at WARN for all
        // loggers.
        if (sections.isEmpty()) {
            list.add(new Target(null, WARN, null));
            return list;
        }
        for (Map.Entry<String, Map<String, String>> e : sections.entrySet()) {
            Map<String, String> s = e.getValue();
            int level = parseLevel(s.get("LEVEL"));
            String file = s.get("FILE");
            String component = s.get("COMPONENT");
            // An empty FILE writes to the console. A COMPONENT such as "com.brivoza.base,
            // com.brivoza.app" becomes prefixes, which takesLogger trims.
            Target t = new Target(file == null || file.length() == 0 ? null : file, level,
                                  component == null || component.trim().equalsIgnoreCase("ALL") ? null : component.split(","));
            // APPEND defaults to true; only FALSE, in any case, makes the file start empty when it
            // is opened.
            t.append = !"FALSE".equalsIgnoreCase(s.get("APPEND"));
            list.add(t);
        }
        return list;
    }

    private static int parseLevel(String s) {
        if (s == null) {
            return WARN;
        }
        s = s.trim().toUpperCase();
        if (s.equals("SEVERE")) return SEVERE;
        if (s.equals("WARN") || s.equals("WARNING")) return WARN;
        if (s.equals("APP")) return APP;
        if (s.equals("DEBUG")) return DEBUG;
        // An unknown level counts as WARN, the same as no LEVEL at all.
        return WARN;
    }

    private static InputStream open() throws IOException {
        String path = System.getProperty(DEFAULT_PATH_PROPERTY);
        // A blank default_path means the working directory. A file found there is used before the
        // classpath.
        File f = (path == null || path.trim().length() == 0) ? new File(LOG_PROPERTIES) : new File(path.trim(), LOG_PROPERTIES);
        if (f.isFile()) {
            return new java.io.FileInputStream(f);
        }
        ClassLoader cl = JdeLog.class.getClassLoader();
        // A null class loader means the bootstrap loader, so the system loader is asked instead.
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }
        URL url = cl.getResource(LOG_PROPERTIES);
        return url == null ? null : url.openStream();
    }

    private static PrintWriter writerFor(Target t) {
        if (t.file == null) {
            return null;
        }
        synchronized (writers) {
            // Two sections with the same FILE text share one writer, opened with the APPEND of
            // whichever is written first.
            PrintWriter w = writers.get(t.file);
            if (w == null) {
                File f = new File(t.file);
                if (!f.isAbsolute()) {
                    String path = System.getProperty(DEFAULT_PATH_PROPERTY);
                    if (path != null && path.trim().length() > 0) {
                        f = new File(path.trim(), t.file);
                    }
                }
                try {
                    // Missing folders are created. If that fails, opening the file fails and is
                    // reported below.
                    File dir = f.getAbsoluteFile().getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // Autoflush is on and the file is written in UTF-8 whatever the platform
                    // charset.
                    w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f, t.append), "UTF-8"), true);
                } catch (IOException e) {
                    System.err.println("Unable to open the log file " + f + ": " + e);
                    // A failure is not remembered, so each later write tries again, prints this
                    // error again, and sends the entry to the console.
                    return null;
                }
                writers.put(t.file, w);
            }
            return w;
        }
    }

    /** Writes one finished entry to a log, or to the console when the log names no file. */
    static void write(Target t, String text) {
        PrintWriter w = writerFor(t);
        if (w != null) {
            // The lock keeps entries from different threads from mixing within one file.
            synchronized (w) {
                w.print(text);
                w.flush();
            }
        } else {
            System.err.print(text);
            System.err.flush();
        }
    }

    /** One log of the settings: where it writes, up to which level, for which components. */
    static final class Target {
        final String file;
        final int level;
        final String[] components;
        /**
         * Set by readSettings after construction, from APPEND.
         */
        boolean append = true;

        Target(String file, int level, String[] components) {
            this.file = file;
            this.level = level;
            this.components = components;
        }

        boolean takesLogger(String loggerName) {
            if (components == null) {
                return true;
            }
            for (String c : components) {
                String s = c.trim();
                // Prefix match: "com.brivoza.base" takes "com.brivoza.base.logging.JdeLog". Empty
                // entries, as from ",,", match nothing, so a list of only empty entries takes no
                // logger.
                if (s.length() > 0 && loggerName != null && loggerName.startsWith(s)) {
                    return true;
                }
            }
            return false;
        }
    }
}
