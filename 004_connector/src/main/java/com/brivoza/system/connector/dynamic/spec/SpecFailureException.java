package com.brivoza.system.connector.dynamic.spec;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * This exception indicates a failure of spec processing.
 */
public class SpecFailureException extends SystemException{
	
	/**
	 * SpecFailureException constructor
	 * @param message       Message describing the exception.
	 */
	public SpecFailureException(String message){
		// Use this form when spec processing fails without an underlying exception to chain.
		super(message);
	}
	
	/**
	 * SpecFailureException constructor
	 * 
	 * @param message       Message describing the exception.
	 * @param exception     The source exception.
	 */
	public SpecFailureException(String message, Exception exception){
		// Keeps the source exception as the cause so the original stack trace is not lost.
		super(message, exception);
	}
	
}
