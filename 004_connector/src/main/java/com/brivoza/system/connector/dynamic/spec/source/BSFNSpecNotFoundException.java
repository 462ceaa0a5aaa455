package com.brivoza.system.connector.dynamic.spec.source;

/**
 * <code>BSFNSpecNotFoundException</code> represents an exception that
 * related with no BSFN Spec can be found in the Source
 */

public class BSFNSpecNotFoundException extends InvalidSpecSourceException {

	/**
	 * Raised when a named BSFN has no entry in a spec source.
	 */
	public BSFNSpecNotFoundException(String message) {
		super(message);
	}

}
