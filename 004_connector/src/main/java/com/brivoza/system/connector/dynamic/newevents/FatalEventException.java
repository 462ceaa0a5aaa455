/*
 * Checked SystemException declared by the EventService calls for event failures, carrying a
 * message and optional cause.
 */
package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

public class FatalEventException extends SystemException {

	public FatalEventException(String message) {
		super(message);
	}

	public FatalEventException(String message, Exception cause) {
		super(message, cause);
	}

}
