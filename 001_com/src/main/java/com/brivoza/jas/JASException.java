package com.brivoza.jas;

import com.brivoza.base.ErrorItem;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ResourceBundle;

/**
 * A failure in the web server that carries the id of the message that tells of it and its error
 * level.
 */
public class JASException extends Exception {
    private String messageID;
    private int errorLevel;

    public JASException(String messageID, int errorLevel) {
        // The message id is also the exception's message, so logs show the id.
        super(messageID);
        this.messageID = messageID;
        this.errorLevel = errorLevel;
    }

    public String getMessageID() {
        return messageID;
    }

    public int getErrorLevel() {
        return errorLevel;
    }

    /**
     * The error item of this exception's message, in the given bundle.
     */
    public ErrorItem getErrorItem(ResourceBundle bundle) {
        // The text is looked up in the bundle at each call, so one exception can give text in each
        // user's language.
        return JASOneWorldError.getErrorItem(messageID, bundle);
    }

    /**
     * The stack trace of a throwable as text.
     */
    public static String getStackTrace(Throwable t) {
        // Captures the full trace, causes included, as text.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Flushes before the buffer is read, so no text is left inside the PrintWriter.
        pw.flush();
        return sw.toString();
    }
}
