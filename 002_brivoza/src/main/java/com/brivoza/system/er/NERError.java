package com.brivoza.system.er;

import com.brivoza.base.ErrorItem;

/**
 * An error a named event rule raised, for the caller to put on the object the rule's parameter
 * is bound to.
 */
public class NERError {

	/**
	 * Null for errors recorded through NERModel.setNERError.
	 */
	private final Object objectID;

	private final ErrorItem errorItem;

	private final String errorString;

	public NERError(Object objectID, ErrorItem errorItem, String errorString) {
		this.objectID = objectID;
		this.errorItem = errorItem;
		this.errorString = errorString;
	}

	/** The data item id (Long) of the parameter the error is on. */
	public Object getObjectID() {
		return objectID;
	}

	public ErrorItem getErrorItem() {
		return errorItem;
	}

	public String getErrorString() {
		return errorString;
	}
}
