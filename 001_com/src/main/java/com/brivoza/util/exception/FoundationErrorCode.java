package com.brivoza.util.exception;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * An error code of the foundation layers: its name and the message text it has in its resource
 * bundle. Subclasses declare the codes as constants.
 */
public abstract class FoundationErrorCode implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    /**
     * Transient: after deserialization the bundle is null, and getMessage returns the name.
     */
    private final transient ResourceBundle bundle;
    private final String messageKey;

    protected FoundationErrorCode(String name, ResourceBundle bundle, String messageKey) {
        this.name = name;
        this.bundle = bundle;
        this.messageKey = messageKey;
    }

    public String getName() {
        return name;
    }

    /** The message text of the code, or its name when the bundle has no text for it. */
    public String getMessage() {
        if (bundle == null) {
            return name;
        }
        try {
            return bundle.getString(messageKey);
        } catch (MissingResourceException e) {
            return name;
        }
    }

    /** The message text with the arguments put in its {0}, {1} ... places. */
    public String getMessage(Object[] arguments) {
        String text = getMessage();
        // With no arguments the text is returned as is, so its braces and quotes are not
        // interpreted.
        if (arguments == null || arguments.length == 0) {
            return text;
        }
        try {
            // Single quotes in the text act as MessageFormat escapes. A malformed pattern falls
            // back to the unformatted text.
            return MessageFormat.format(text, arguments);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
