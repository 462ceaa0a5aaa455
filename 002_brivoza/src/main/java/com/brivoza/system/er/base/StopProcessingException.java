package com.brivoza.system.er.base;

/**
 * Thrown by an event rule statement to end the processing of the event rules it belongs to.
 */
public class StopProcessingException extends Exception {

	/**
	 * Callers treat this as a normal end. EventRulesService still writes the rule's values back.
	 */
	public StopProcessingException(String message) {
		super(message);
	}
}
