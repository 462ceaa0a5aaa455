package com.brivoza.base.util;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without its trailing white space; null stays null. */
    public static String rtrim(String s) {
        if (s == null) {
            return null;
        }
        int end = s.length();
        // Only the end is trimmed, by Character.isWhitespace: "ab \t" becomes "ab", and all blanks
        // become "".
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    /** The text with its ending replaced, when it ends so; else the text as it is. */
    public static String replaceTail(String s, String tail, String replacement) {
        if (s == null || tail == null || !s.endsWith(tail)) {
            return s;
        }
        // Only an ending occurrence is replaced: ("a.txt", ".txt", ".bak") gives "a.bak".
        return s.substring(0, s.length() - tail.length()) + replacement;
    }
}
