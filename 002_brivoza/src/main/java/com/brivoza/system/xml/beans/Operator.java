package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlValue;

/**
 * The comparison of a where clause: EQ, NE, LT, LE, GT, GE, LIKE, BW (between), NB (not
 * between), IN, NI (not in).
 */
public class Operator {

	private String value;

	public Operator() {
	}

	public Operator(String value) {
		this.value = value;
	}

	/**
	 * The operator is the element's text; toString returns it, null included.
	 */
	@XmlValue
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
