package com.brivoza.system.connector.dynamic.spec.dictionary;

/**
 * This exception is thrown when one context is not found.
 */
public class ContextNotFoundException extends InvalidSpecDictionaryException{

	/**
	 * Constructor
	 * 
	 * @param message Message describing the exception, describing
	 *                why the exception has been thrown.
	 *
	 */
	public ContextNotFoundException(String message) {
		// Thrown when a named context exists neither in the cache nor in the source.
		super(message);
	}
}
