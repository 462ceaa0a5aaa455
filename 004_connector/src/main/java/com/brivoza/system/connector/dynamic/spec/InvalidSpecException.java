package com.brivoza.system.connector.dynamic.spec;

import com.brivoza.system.connector.dynamic.ApplicationException;

/**
 * This exception means the related Spec has invalid formatting.
 */
public class InvalidSpecException extends ApplicationException{
    /**
     * Carries only a message; there is no constructor that wraps a cause.
     */
    public InvalidSpecException(String message) {
		super(message);
	}
}
