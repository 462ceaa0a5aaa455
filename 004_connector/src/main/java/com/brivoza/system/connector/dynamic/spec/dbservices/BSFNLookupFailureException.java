package com.brivoza.system.connector.dynamic.spec.dbservices;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * This exception means the exception happens when looking up BSFN in the database service system.
 */
public class BSFNLookupFailureException extends SystemException{

    /**
     * BSFNLookupFailureException constructor
     * 
     * @param message Message describing the exception.
     *
     */
    public BSFNLookupFailureException(String message) {
    	// Use when the lookup fails without an underlying exception to wrap.
    	super(message);
    }

    /**
     * BSFNLookupFailureException constructor
     * @param message      Message describing the exception, describing
     *                     why the exception has been thrown.
     * @param exception    The underlying exception to be wrapped.
     *
     */
    public BSFNLookupFailureException(String message, Exception exception) {
    	// Wraps the underlying failure so its cause is kept for diagnosis.
    	super(message, exception);
    }
}
