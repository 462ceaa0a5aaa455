package com.brivoza.system.connector.dynamic.callmethod;

/**
 * Subclass of the argument exception, so setValues' reset-and-rethrow handling covers it as well.
 */
public class NoSuchParameterException
	extends InvalidBSFNMethodArgumentException
{
	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public NoSuchParameterException(String message, String parameter)
	{
		super(message, parameter);
	}

	/**
	 * Constructor.
	 *
	 * @param message The exception message
	 */
	public NoSuchParameterException(String message)
	{
		super(message);
	}

}
