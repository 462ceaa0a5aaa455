package com.brivoza.jas.exception;

import com.brivoza.jas.JASException;

/**
 * A media object request failed.
 */
public class JASMOException extends JASException {
    /**
     * Passes the message id and level through unchanged; the subclass lets callers catch this case
     * on its own.
     */
    public JASMOException(String messageID, int errorLevel) {
        super(messageID, errorLevel);
    }
}
