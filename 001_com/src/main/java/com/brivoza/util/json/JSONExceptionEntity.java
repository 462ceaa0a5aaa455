/*
 * Captures an exception's class name and message once, at construction. The getters let a JSON
 * mapper write them, and the message may be null.
 */
package com.brivoza.util.json;

/**
 * An exception as JSON reports it: {"exception":"<class name>","message":"<message>"}.
 */
public class JSONExceptionEntity {

	private final String mException;

	private final String mMessage;

	public JSONExceptionEntity(Exception e) {
		mException = e.getClass().getName();
		mMessage = e.getMessage();
	}

	public String getException() {
		return mException;
	}

	public String getMessage() {
		return mMessage;
	}
}
