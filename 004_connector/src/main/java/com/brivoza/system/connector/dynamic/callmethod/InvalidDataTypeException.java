package com.brivoza.system.connector.dynamic.callmethod;

/**
 * Thrown when a value's class is not assignable to the parameter's Java class.
 */
public class InvalidDataTypeException
	extends InvalidBSFNMethodArgumentException
{
	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataTypeException(String message, String parameter)
	{
		super(message, parameter);
	}

	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public InvalidDataTypeException(String message)
	{
		super(message);
	}

}
