package com.brivoza.jas.exception;

import com.brivoza.jas.JASException;

/**
 * A database request of the client failed.
 */
public class JASDBException extends JASException {
    /**
     * Passes the message id and level through unchanged; the subclass lets callers catch this case
     * on its own.
     */
    public JASDBException(String messageID, int errorLevel) {
        super(messageID, errorLevel);
    }
}
