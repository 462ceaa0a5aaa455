package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;

import java.util.Vector;

/**
 * A JAS call that failed, with the error items the server returned and its error code.
 */
public class JASServiceException extends Exception {
    private Vector errors = new Vector();
    private int errorCode = 0;

    public JASServiceException(String message) {
        super(message);
    }

    public JASServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public void setErrors(Vector errors) {
        // A null list becomes an empty one, so getErrorItems never fails on it. A non-null vector
        // is kept as given, not copied.
        this.errors = (errors == null) ? new Vector() : errors;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** @return the exception that made the call fail, or null. */
    public Throwable getException() {
        return getCause();
    }

    public ErrorItem[] getErrorItems() {
        ErrorItem[] items = new ErrorItem[errors.size()];
        // copyInto needs an array at least as long as the vector. Sized from the vector, this one
        // is exactly that long.
        errors.copyInto(items);
        return items;
    }
}
