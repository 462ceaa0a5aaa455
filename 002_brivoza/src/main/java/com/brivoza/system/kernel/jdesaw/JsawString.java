package com.brivoza.system.kernel.jdesaw;

/**
 * A text field of a server administration answer.
 */
public class JsawString {

	/**
	 * Public, read directly by callers; toString returns it as is, null included.
	 */
	public String svalue;

	public JsawString(String svalue) {
		this.svalue = svalue;
	}

	@Override
	public String toString() {
		return svalue;
	}
}
