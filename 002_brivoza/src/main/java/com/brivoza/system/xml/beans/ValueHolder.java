package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlValue;

/**
 * An element whose text is one value of an XML request (a table name, a literal ...).
 */
public class ValueHolder {

	private String value;

	public ValueHolder() {
	}

	public ValueHolder(String value) {
		this.value = value;
	}

	/**
	 * Stored as decimal text, for example 100 becomes "100".
	 */
	public ValueHolder(int value) {
		this.value = Integer.toString(value);
	}

	/**
	 * The value is the element's text; toString returns it, null included.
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
