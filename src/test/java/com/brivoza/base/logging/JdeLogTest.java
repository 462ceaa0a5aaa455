/*
 * Checks that JdeLog sends each logger's output to the file and level of the jdelog.properties
 * section that matches its class. The test writes the settings into a temporary directory and
 * points default_path at it. It then loads JdeLog through a fresh class loader, so the settings
 * are read at that point, and calls the loggers by reflection. Finally it reads both log files
 * back.
 */
package com.brivoza.base.logging;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun.FreshLoader;

/**
 * Loggers write what the level of jdelog.properties (found under -Ddefault_path) lets through.
 */
class JdeLogTest {
    @TempDir
    Path dir;

    @Test
    void writesTheLevelsTheSettingsGive() throws Exception {
        // Two sections: E1LOG writes WARN and above to logs/jas.log, and CONNECTOR writes DEBUG to
        // logs/connector.log for classes under com.brivoza.system.connector. The files land under
        // dir, where they are read below.
        Files.writeString(dir.resolve("jdelog.properties"),
            "[E1LOG]\nFILE=logs/jas.log\nLEVEL=WARN\n\n[CONNECTOR]\nFILE=logs/connector.log\nLEVEL=DEBUG\nCOMPONENT=com.brivoza.system.connector\n");
        // Saved so that the finally block can restore the value, or clear it, for later tests in
        // the same JVM.
        String old = System.getProperty("default_path");
        System.setProperty("default_path", dir.toString());
        try {
            // The loaded class is not the one the test was compiled against, so every call below
            // goes through reflection.
            Class<?> jdeLog = new FreshLoader("com.brivoza.base.logging.").loadClass("com.brivoza.base.logging.JdeLog");
            Method get = jdeLog.getMethod("getE1Logger", String.class);
            // JDESignon is outside the connector package, so it takes the E1LOG settings;
            // Connector takes the CONNECTOR ones.
            Object web = get.invoke(null, "com.brivoza.jas.JDESignon");
            Object connector = get.invoke(null, "com.brivoza.system.connector.Connector");
            Class<?> logger = web.getClass();
            // Parameter types of the five-argument level methods: an int, the message, two further
            // objects and a throwable.
            Class<?>[] five = {int.class, String.class, Object.class, Object.class, Throwable.class};

            assertFalse((Boolean) logger.getMethod("isDebug").invoke(web));
            assertTrue((Boolean) logger.getMethod("isDebug").invoke(connector));
            logger.getMethod("debug", five).invoke(web, 7, "debug of the web client", null, null, null);
            // The third argument follows the message after " | ", as asserted on the written line
            // below.
            logger.getMethod("warn", five).invoke(web, 7, "warning of the web client", "check jas.ini", null, null);
            logger.getMethod("severe", five).invoke(web, 7, "failure of the web client", null, null, new IllegalStateException("boom"));
            logger.getMethod("debug", five).invoke(connector, 13, "debug of the connector", null, null, null);

            String jas = Files.readString(dir.resolve("logs/jas.log"));
            String con = Files.readString(dir.resolve("logs/connector.log"));
            assertFalse(jas.contains("debug of the web client"));
            assertTrue(jas.contains("[WARN]") && jas.contains("warning of the web client | check jas.ini"));
            assertTrue(jas.contains("failure of the web client") && jas.contains("IllegalStateException: boom"));
            // Each logger writes only to its own section's file.
            assertFalse(jas.contains("debug of the connector"));
            assertTrue(con.contains("[DEBUG]") && con.contains("debug of the connector"));
            assertFalse(con.contains("web client"));
        } finally {
            if (old == null) {
                System.clearProperty("default_path");
            } else {
                System.setProperty("default_path", old);
            }
        }
    }
}
