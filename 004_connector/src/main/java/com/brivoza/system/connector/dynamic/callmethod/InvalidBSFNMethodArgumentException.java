package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.system.connector.dynamic.ApplicationException;

/**
 *
 * This is the exception class which is used to process
 * the illegal parameters.
 *
 */
public class InvalidBSFNMethodArgumentException
	extends ApplicationException
{

	/**
	 * Stays null when the message-only constructor is used.
	 */
	private String paramName;

	/**
	 * Constructor.
	 *
	 * @param errorMsg The exception message
	 * @param paramName The name of the parameter concerned
	 */
	public InvalidBSFNMethodArgumentException(
		String errorMsg,
		String paramName)
	{
		super(errorMsg);
		this.paramName = paramName;
	}

	/**
	 * Constructor.
	 *
	 * @param errorMsg The exception message
	 */
	public InvalidBSFNMethodArgumentException(String errorMsg)
	{
		super(errorMsg);
	}

	public String getParamName() {
		return paramName;
	}
}
