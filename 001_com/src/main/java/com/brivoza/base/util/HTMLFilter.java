package com.brivoza.base.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds markup in request input that would run script in a page: script, iframe, object, embed and
 * similar tags, event handler attributes (onload=, onclick= ...) and javascript:/vbscript: links.
 */
public final class HTMLFilter {
    /**
     * Case-insensitive, so "<ScRiPt" matches. Spaces are allowed after '<' and before '=' or '('.
     * Any word starting with "on" followed by '=' counts, e.g. "online=1".
     */
    private static final Pattern DANGEROUS = Pattern.compile(
        "<\\s*/?\\s*(script|iframe|frame|frameset|object|embed|applet|meta|link|style|base|form|svg)\\b"
        + "|\\bon[a-z]+\\s*="
        + "|(java|vb)script\\s*:"
        + "|expression\\s*\\(",
        Pattern.CASE_INSENSITIVE);

    private HTMLFilter() {
    }

    /** The position of the first dangerous markup in the input, or -1 when there is none. */
    public static int processInput(String input) {
        if (input == null) {
            return -1;
        }
        Matcher m = DANGEROUS.matcher(input);
        // Only the first match is reported.
        return m.find() ? m.start() : -1;
    }
}
