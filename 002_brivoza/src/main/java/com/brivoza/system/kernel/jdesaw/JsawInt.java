package com.brivoza.system.kernel.jdesaw;

/**
 * An integer field of a server administration answer.
 */
public class JsawInt {

	/**
	 * Public, so callers read it directly as well as through getIValue; toString gives the number
	 * in decimal.
	 */
	public int ivalue;

	public JsawInt(int ivalue) {
		this.ivalue = ivalue;
	}

	public int getIValue() {
		return ivalue;
	}

	@Override
	public String toString() {
		return Integer.toString(ivalue);
	}
}
