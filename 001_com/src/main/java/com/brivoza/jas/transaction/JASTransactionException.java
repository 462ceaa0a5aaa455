package com.brivoza.jas.transaction;

/**
 * A transaction of the web server could not be created, found or ended.
 */
public class JASTransactionException extends Exception {
    public JASTransactionException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the failing service or database error is reported along with the
     * message.
     */
    public JASTransactionException(String message, Throwable cause) {
        super(message, cause);
    }
}
