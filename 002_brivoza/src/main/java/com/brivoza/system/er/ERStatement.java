package com.brivoza.system.er;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.io.Serializable;

/**
 * One statement of event rules, at its line of the rules.
 */
public abstract class ERStatement implements Serializable {

	protected int erLineNumber;

	/**
	 * Runs the statement for the row and returns the row processing continues with.
	 */
	public abstract int execute(IERStateBase state, Object obj, int control, int row)
			throws ERException, StopProcessingException;

	/**
	 * The statement as text, indented by level tabs.
	 */
	public abstract String print(int level);

	/**
	 * True when the statement's work belongs to the transaction of the rules that run it.
	 */
	public boolean isIncludedInTransaction() {
		// Statements are outside the transaction unless a subclass overrides this.
		return false;
	}
}
