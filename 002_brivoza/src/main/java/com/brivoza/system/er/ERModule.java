/*
 * Keeps, for an object's event rules, the statement of each control and event pair and runs the
 * one a call names. Both setEventRules and executeEventRules build the key as "controlId:event",
 * so control 12 and event 3 share the key "12:3". Setting a pair again replaces its earlier
 * statement.
 */
package com.brivoza.system.er;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.StopProcessingException;
import com.brivoza.system.er.interfaces.IERModule;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Event rules generated for an object: for each control and event, the statement (usually a
 * block of statements) that runs.
 */
public class ERModule implements IERModule, Serializable {

	private final Map rules = new HashMap();

	public ERModule() {
	}

	public void setEventRules(Long controlId, int event, ERStatement statement) {
		rules.put(controlId + ":" + event, statement);
	}

	public void executeEventRules(IERStateBase state, Long controlId, int event, int row)
			throws ERException, StopProcessingException {
		ERStatement statement = (ERStatement) rules.get(controlId + ":" + event);
		// A pair with no statement runs nothing and returns without error.
		if (statement != null) {
			statement.execute(state, null, controlId.intValue(), row);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(200);
		for (Object key : rules.keySet()) {
			sb.append(key).append('\n').append(((ERStatement) rules.get(key)).print(1)).append('\n');
		}
		return sb.toString();
	}
}
