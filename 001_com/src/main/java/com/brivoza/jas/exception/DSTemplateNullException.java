package com.brivoza.jas.exception;

import com.brivoza.jas.JASException;

/**
 * The data structure template of a business function could not be found.
 */
public class DSTemplateNullException extends JASException {
    /**
     * Passes the message id and level through unchanged; the subclass lets callers catch this case
     * on its own.
     */
    public DSTemplateNullException(String messageID, int errorLevel) {
        super(messageID, errorLevel);
    }
}
