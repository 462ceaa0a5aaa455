/*
 * Parameter set returned by Wrapper.CreateAddParameterSet; its only content is the format string,
 * so it reports the shape of Add's parameters and holds no values.
 */
package com.brivoza.application.interop.testlib;

import com.brivoza.system.kernel.DSInterface;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

/**
 * The parameter set of Wrapper.Add: three math numerics.
 */
public class AddParams implements DSInterface {

	public void flatten(JdeOutputStream out) {
	}

	public void inflate(JdeInputStream in) {
	}

	public String getFormatString() {
		// One character per parameter, so the set describes three items.
		return "mmm";
	}

	public void setItem(int index, Object value) {
	}

	public Object getItem(int index) {
		return null;
	}

	public void setItemWithID(int id, Object value) {
	}

	public Object getItemWithID(int id) {
		return null;
	}
}
