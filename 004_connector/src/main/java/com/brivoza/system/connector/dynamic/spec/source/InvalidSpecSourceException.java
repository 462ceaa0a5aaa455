package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.system.connector.dynamic.spec.InvalidSpecException;

/**
 * <code>InvalidSpecSourceException</code> represents an exception that
 * related with a SpecSource is invalid
 */

public class InvalidSpecSourceException extends InvalidSpecException {

	/**
	 * Base for spec source failures such as a missing BSFN spec.
	 */
	public InvalidSpecSourceException(String message) {
		super(message);
	}

}
