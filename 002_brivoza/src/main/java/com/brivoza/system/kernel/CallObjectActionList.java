package com.brivoza.system.kernel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user interface actions a business function call returned, in order.
 */
public class CallObjectActionList {

	/**
	 * Returns the live list, not a copy: anything added or removed through it changes this list.
	 */
	private final List actions = new ArrayList();

	public CallObjectActionList() {
	}

	public void addItem(Action action) {
		actions.add(action);
	}

	public int length() {
		return actions.size();
	}

	public List getActions() {
		return actions;
	}
}
