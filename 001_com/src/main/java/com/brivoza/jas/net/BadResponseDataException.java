package com.brivoza.jas.net;

/**
 * A JAS response that does not hold the data the caller expects.
 */
public class BadResponseDataException extends Exception {
    /**
     * The message tells what the response held; no error item is attached.
     */
    public BadResponseDataException(String message) {
        super(message);
    }
}
