package com.brivoza.system.er.interfaces;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;

/**
 * A module of event rules (of a form, a named event rule or a table event rule): runs the rules
 * of a control and event.
 */
public interface IERModule {

	/**
	 * Both exceptions leave the method. Callers treat StopProcessingException as a normal end and
	 * ERException as a failure.
	 */
	public void executeEventRules(IERStateBase state, Long controlId, int event, int row)
			throws ERException, StopProcessingException;
}
