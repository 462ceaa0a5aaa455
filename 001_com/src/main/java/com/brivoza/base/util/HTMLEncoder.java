/*
 * Replaces the five HTML-significant characters, one at a time, with entity or character
 * references.
 */
package com.brivoza.base.util;

/**
 * Encodes text for use inside HTML: &amp;, &lt;, &gt; and the quotes become character references.
 */
public final class HTMLEncoder {
    private HTMLEncoder() {
    }

    public static String encode(String text) {
        if (text == null) {
            // Null passes through as null.
            return null;
        }
        // The extra 16 leaves room for a few references before the builder grows.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The apostrophe uses a numeric reference.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
