package com.brivoza.application.interop.testlib;

/**
 * A generated interoperability wrapper as CheckVer finds it in a library jar: one business
 * function, Add, with its parameter set.
 */
public class Wrapper {

	/**
	 * Every call returns a new, empty parameter set.
	 */
	public AddParams CreateAddParameterSet() {
		return new AddParams();
	}
}
