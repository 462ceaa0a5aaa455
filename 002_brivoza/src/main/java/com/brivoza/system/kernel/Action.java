package com.brivoza.system.kernel;

import java.util.ArrayList;
import java.util.List;

/**
 * A user interface action a business function asked for: the action type, the control it
 * applies to and its parameters.
 */
public class Action {

	private int type;

	private Long controlId;

	private List parameters;

	public Action() {
		// No type, no control and an empty parameter list.
		this(0, null, new ArrayList());
	}

	public Action(int type, Long controlId, List parameters) {
		this.type = type;
		this.controlId = controlId;
		// A null list becomes an empty one, so parameters is never null. A given list is kept, not
		// copied.
		this.parameters = (parameters == null) ? new ArrayList() : parameters;
	}

	@Override
	public String toString() {
		return "Action[type " + type + ", control " + controlId + ", " + parameters + "]";
	}
}
