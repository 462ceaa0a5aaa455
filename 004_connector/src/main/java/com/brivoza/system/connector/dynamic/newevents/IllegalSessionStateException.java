/*
 * SystemException declared by registerListener and acknowledge for session-state failures,
 * carrying a message and optional cause.
 */
package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

public class IllegalSessionStateException extends SystemException {

	public IllegalSessionStateException(String message) {
		super(message);
	}

	public IllegalSessionStateException(String message, Exception cause) {
		super(message, cause);
	}
}
