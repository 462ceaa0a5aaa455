package com.brivoza.jas.exception;

import com.brivoza.jas.JASException;

/**
 * The business logic container spec of a business function could not be found.
 */
public class BLCSpecNullException extends JASException {
    /**
     * Passes the message id and level through unchanged; the subclass lets callers catch this case
     * on its own.
     */
    public BLCSpecNullException(String messageID, int errorLevel) {
        super(messageID, errorLevel);
    }
}
