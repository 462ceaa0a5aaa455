package com.brivoza.system.connector.dynamic.callmethod;

/**
 * Thrown when a value cannot be parsed, or when setValues gets a map whose keys are not Strings.
 */
public class InvalidDataFormatException
	extends InvalidBSFNMethodArgumentException
{
	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataFormatException(String message, String parameter)
	{
		super(message, parameter);
	}

	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataFormatException(String message)
	{
		super(message);
	}

}
