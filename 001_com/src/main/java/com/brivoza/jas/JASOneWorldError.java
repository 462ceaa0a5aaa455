package com.brivoza.jas;

import com.brivoza.base.ErrorItem;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Builds the error items that the web server returns to its clients, with the text of the message
 * id in the user's resource bundle. A message id that the bundle does not hold is shown as the id
 * itself.
 */
public class JASOneWorldError {
    private JASOneWorldError() {
    }

    public static ErrorItem getErrorItem(String messageID, ResourceBundle bundle) {
        ErrorItem errorItem = new ErrorItem();
        errorItem.setSZError(messageID);
        errorItem.setAlphaDescriptionTemplate(getText(messageID, bundle));
        return errorItem;
    }

    /**
     * The error item of the message id with its {0} filled with the substitution text.
     */
    public static ErrorItem getErrorItem(String messageID, String subText, ResourceBundle bundle) {
        // Builds the plain item first, then replaces its description with the filled text.
        ErrorItem errorItem = getErrorItem(messageID, bundle);
        String text = getText(messageID, bundle);
        // A null substitution leaves the bundle text unchanged.
        if (subText != null) {
            // MessageFormat is used only when the text has {0}; otherwise the substitution is
            // appended after a space. For example, "Invalid value" and "AN8" give "Invalid value
            // AN8". MessageFormat treats single quotes as quoting.
            if (text.indexOf("{0}") != -1) {
                text = MessageFormat.format(text, new Object[] { subText });
            } else {
                text = text + " " + subText;
            }
        }
        errorItem.setAlphaDescriptionTemplate(text);
        return errorItem;
    }

    /**
     * The error item of the message id, with the failure's text as its glossary.
     */
    public static ErrorItem getErrorItem(String messageID, Throwable cause, ResourceBundle bundle) {
        ErrorItem errorItem = getErrorItem(messageID, bundle);
        if (cause != null) {
            errorItem.setGlossaryTextTemplate(cause.toString());
        }
        return errorItem;
    }

    private static String getText(String messageID, ResourceBundle bundle) {
        // With no bundle, the id itself is the text; a null id gives null.
        if (bundle == null || messageID == null) {
            return messageID;
        }
        try {
            return bundle.getString(messageID);
        } catch (MissingResourceException e) {
            return messageID;
        }
    }
}
