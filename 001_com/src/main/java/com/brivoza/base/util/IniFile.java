package com.brivoza.base.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * An ini file read into memory: <tt>[SECTION]</tt> headers followed by <tt>key=value</tt> lines.
 * Section and key names are matched without regard to case; values are trimmed. Lines starting
 * with ';' or '#' are comments. When a section or key stands twice, the first one counts.
 */
public class IniFile {
    private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

    public IniFile(Reader reader) throws IOException {
        BufferedReader br = (reader instanceof BufferedReader) ? (BufferedReader) reader : new BufferedReader(reader);
        Map<String, String> section = null;
        String line;
        while ((line = br.readLine()) != null) {
            // Lines are trimmed first, so indented headers, keys and comments are still
            // recognised.
            line = line.trim();
            if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                int end = line.indexOf(']');
                // '[' sits at index 0, so end > 0 just means a ']' was found. "[main" without one
                // still names section MAIN.
                String name = (end > 0 ? line.substring(1, end) : line.substring(1)).trim().toUpperCase();
                // A header seen again reopens the same section, so its keys merge with the earlier
                // ones.
                section = sections.get(name);
                if (section == null) {
                    section = new HashMap<String, String>();
                    sections.put(name, section);
                }
                continue;
            }
            int eq = line.indexOf('=');
            // Keys before the first header, and lines with no key before '=', are dropped.
            if (section == null || eq <= 0) {
                continue;
            }
            // Only the first '=' splits, so "a=b=c" gives key A and value "b=c".
            String key = line.substring(0, eq).trim().toUpperCase();
            if (!section.containsKey(key)) {
                section.put(key, line.substring(eq + 1).trim());
            }
        }
    }

    /** The value of the key, or null when the section or the key is missing. */
    public String getValue(String section, String key) {
        Map<String, String> s = sections.get(strip(section));
        // Section and key are upper-cased the same way as when the file was read.
        return s == null || key == null ? null : s.get(key.trim().toUpperCase());
    }

    /** The value of the key, or the default when the section or key is missing or the value empty. */
    public String getValue(String section, String key, String defaultValue) {
        String v = getValue(section, key);
        return v == null || v.length() == 0 ? defaultValue : v;
    }

    /**
     * @throws NumberFormatException when the key is missing or not a number
     */
    public int getIntValue(String section, String key) {
        String v = getValue(section, key);
        if (v == null) {
            throw new NumberFormatException("No value for [" + section + "] " + key);
        }
        // An empty value also throws here, because parseInt rejects it.
        return Integer.parseInt(v.trim());
    }

    public int getIntValue(String section, String key, int defaultValue) {
        String v = getValue(section, key);
        if (v == null || v.length() == 0) {
            return defaultValue;
        }
        try {
            // Values were trimmed when read, so no trim is needed here.
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** TRUE/FALSE (any case) or 1/0; anything else gives the default. */
    public boolean getBooleanValue(String section, String key, boolean defaultValue) {
        String v = getValue(section, key);
        // An empty value matches none of the tests below and also gives the default.
        if (v == null) {
            return defaultValue;
        }
        if (v.equalsIgnoreCase("true") || v.equals("1")) {
            return true;
        }
        if (v.equalsIgnoreCase("false") || v.equals("0")) {
            return false;
        }
        return defaultValue;
    }

    /** The keys (upper case) and values of a section, or null when the section is missing. */
    public Map<String, String> getSection(String section) {
        Map<String, String> s = sections.get(strip(section));
        // A copy, so changes to it do not reach the file's values.
        return s == null ? null : new HashMap<String, String>(s);
    }

    /**
     * Accepts "[Main]" and "main" alike; both look up MAIN.
     */
    private static String strip(String section) {
        if (section == null) {
            return "";
        }
        String s = section.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1).trim();
        }
        return s.toUpperCase();
    }
}
