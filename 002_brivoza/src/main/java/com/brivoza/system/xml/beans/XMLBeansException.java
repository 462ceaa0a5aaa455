package com.brivoza.system.xml.beans;

/**
 * An XML request or response bean could not be written or read.
 */
public class XMLBeansException extends Exception {

	/**
	 * Keeps the JAXBException as the cause.
	 */
	public XMLBeansException(String message, Throwable cause) {
		super(message, cause);
	}
}
