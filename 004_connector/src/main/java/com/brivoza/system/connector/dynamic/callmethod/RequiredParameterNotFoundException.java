package com.brivoza.system.connector.dynamic.callmethod;

/**
 * Subclass of the argument exception; it names a required parameter that has no value.
 */
public class RequiredParameterNotFoundException
	extends InvalidBSFNMethodArgumentException
{
	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public RequiredParameterNotFoundException(
		String message,
		String parameter)
	{
		super(message, parameter);
	}

	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public RequiredParameterNotFoundException(String message)
	{
		super(message);
	}
}
