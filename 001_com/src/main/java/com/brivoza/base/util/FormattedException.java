/*
 * Builds its message from a resource bundle pattern and MessageFormat arguments, and falls back to
 * less formatted text rather than failing.
 */
package com.brivoza.base.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An exception whose message is the text of a resource bundle key, formatted with arguments.
 */
public class FormattedException extends Exception {
    private static final long serialVersionUID = 1L;

    public FormattedException(ResourceBundle bundle, String key) {
        this(bundle, key, null);
    }

    public FormattedException(ResourceBundle bundle, String key, Object[] arguments) {
        super(format(bundle, key, arguments));
    }

    private static String format(ResourceBundle bundle, String key, Object[] arguments) {
        String pattern;
        try {
            // A null bundle or a missing key makes the key itself the pattern.
            pattern = bundle == null ? key : bundle.getString(key);
        } catch (MissingResourceException e) {
            pattern = key;
        }
        // Without arguments the pattern is returned unformatted, so braces and quotes stay as
        // written.
        if (arguments == null || arguments.length == 0) {
            return pattern;
        }
        try {
            // For example "File {0} missing" with "a.txt" gives "File a.txt missing".
            return MessageFormat.format(pattern, arguments);
        } catch (IllegalArgumentException e) {
            // A malformed pattern yields the raw pattern instead.
            return pattern;
        }
    }
}
