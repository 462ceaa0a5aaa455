package com.brivoza.system.connector.dynamic.callmethod;

/**
 * Thrown when a String value is longer than the parameter's declared length allows.
 */
public class InvalidDataRangeException
	extends InvalidBSFNMethodArgumentException
{
	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataRangeException(String message, String parameter)
	{
		super(message, parameter);
	}

	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataRangeException(String message)
	{
		super(message);
	}

}
