/*
 * Stores each console user's favorite log files in one properties file. Every call reads the file
 * again, and add and remove rewrite it with that user's value changed; all three are synchronized
 * on the manager, so calls through one instance never interleave. The files are joined with
 * File.pathSeparator, which is ":" on Unix and ";" on Windows.
 */
package com.brivoza.mgmt.targets.mgmtconsole;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TreeSet;

/**
 * The log files the console users marked as favorites in the log viewer, kept in
 * log-favorites.properties in the console's directory (one entry per user: the file names
 * separated by the path separator).
 */
public class LogViewerFavoritesManager {

    private final File store;

    public LogViewerFavoritesManager(ManagementConsole console) {
        this.store = new File(console.getScfTargetDir(), "log-favorites.properties");
    }

    public synchronized String[] getFavorites(String user) throws IOException {
        String value = load().getProperty(user);
        // A missing or empty value gives an empty array.
        return value == null || value.length() == 0 ? new String[0] : value.split(File.pathSeparator);
    }

    public synchronized void addFavorite(String user, String logFile) throws IOException {
        // The TreeSet drops duplicates and sorts, so adding a file that is already listed leaves
        // the value the same, although the file is still rewritten.
        TreeSet files = new TreeSet(java.util.Arrays.asList(getFavorites(user)));
        files.add(logFile);
        save(user, files);
    }

    public synchronized void removeFavorite(String user, String logFile) throws IOException {
        TreeSet files = new TreeSet(java.util.Arrays.asList(getFavorites(user)));
        files.remove(logFile);
        save(user, files);
    }

    private Properties load() throws IOException {
        Properties p = new Properties();
        if (store.exists()) {
            InputStream in = new FileInputStream(store);
            try {
                p.load(in);
            } finally {
                in.close();
            }
        }
        return p;
    }

    private void save(String user, TreeSet files) throws IOException {
        // The file is loaded again here, so entries of other users that were written since the
        // last read are kept.
        Properties p = load();
        if (files.isEmpty()) {
            // An empty set removes the user's key rather than storing an empty value, which
            // getFavorites would read back as no favorites anyway.
            p.remove(user);
        } else {
            // Example: {b.log, a.log} is stored as a.log:b.log on Unix.
            p.setProperty(user, String.join(File.pathSeparator, files));
        }
        OutputStream out = new FileOutputStream(store);
        try {
            p.store(out, "Log viewer favorites");
        } finally {
            out.close();
        }
    }
}
