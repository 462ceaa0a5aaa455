package com.brivoza.system.connector.dynamic.events;

public class EventException extends Exception
{
	/**
	 * Constructor.
	 *
	 * @param anErrMsg The exception message
	 */
	public EventException(String anErrMsg, Throwable theThrowable)
	{
		// The throwable argument is not stored, so the cause is not attached to this exception.
		super(anErrMsg);
	}

	/**
	 * Constructor.
	 *
	 * @param anErrMsg The exception message
	 */
	public EventException(String anErrMsg)
	{
		super(anErrMsg);
	}
}
