package com.brivoza.base.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The texts of the numbered error messages (security server statuses, password policy rules,
 * approvals), read from Errors.properties beside this class.
 */
public final class Errors {
    /**
     * Read once, when the class is initialized, and never read again.
     */
    private static final Properties messages = new Properties();

    static {
        InputStream in = Errors.class.getResourceAsStream("Errors.properties");
        // Without the file, every number gets the text "Error n".
        if (in != null) {
            try {
                messages.load(in);
            } catch (IOException e) {
                System.err.println("Unable to read the error messages: " + e);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    private Errors() {
    }

    /** The text of the message, or "Error n" for a number without text. */
    public static String get(int messageID) {
        // The key is the decimal number: 1234 looks up "1234", else the result is "Error 1234".
        return messages.getProperty(Integer.toString(messageID), "Error " + messageID);
    }
}
