package com.brivoza.system.kernel;

/**
 * What an ICallObjectService returns: the errors and the actions of the call.
 */
public class CallObjectResponse {

	private final CallObjectErrorList errorList;

	private final CallObjectActionList actionList;

	public CallObjectResponse(CallObjectErrorList errorList, CallObjectActionList actionList) {
		// A null error list becomes an empty one, so hasError can be called without a null check.
		// The action list may still be null.
		this.errorList = (errorList == null) ? new CallObjectErrorList() : errorList;
		this.actionList = actionList;
	}

	public CallObjectErrorList getErrorList() {
		return errorList;
	}

	public CallObjectActionList getActionList() {
		return actionList;
	}
}
