package com.brivoza.base.util;

import com.brivoza.system.lib.JdeProperty;

/**
 * Media object helpers.
 */
public final class MOUtil {
    private static final String DEFAULT_INVALID_EXTENSIONS = ".exe, .bat, .jsp";

    private MOUtil() {
    }

    /**
     * Whether the file has an extension that media objects may not carry: [MEDIAOBJECT]
     * InvalidMOExtensions, a comma separated list (default .exe, .bat, .jsp).
     */
    public static boolean isInvalidMOExtensions(String fileName) {
        // A null name is never invalid.
        if (fileName == null) {
            return false;
        }
        String list = JdeProperty.getProperty("MEDIAOBJECT", "InvalidMOExtensions", DEFAULT_INVALID_EXTENSIONS);
        String name = fileName.trim().toLowerCase();
        // Case is ignored, empty entries are skipped, and a missing dot is added, so "EXE" matches
        // "setup.exe".
        for (String ext : list.split(",")) {
            String e = ext.trim().toLowerCase();
            if (e.length() == 0) {
                continue;
            }
            if (!e.startsWith(".")) {
                e = "." + e;
            }
            if (name.endsWith(e)) {
                return true;
            }
        }
        return false;
    }
}
