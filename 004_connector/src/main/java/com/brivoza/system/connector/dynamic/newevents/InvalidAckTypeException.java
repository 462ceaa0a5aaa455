/*
 * Thrown by EventService.checkAckType when the mode is neither AUTO_ACKNOWLEDGE (1) nor
 * CLIENT_ACKNOWLEDGE (2).
 */
package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

public class InvalidAckTypeException extends SystemException {

	public InvalidAckTypeException(String message) {
		super(message);
	}

	public InvalidAckTypeException(String message, Exception cause) {
		super(message, cause);
	}
}
