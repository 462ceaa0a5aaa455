package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlElement;

/**
 * The values of an IN or NOT IN comparison.
 */
public class List {

	/**
	 * Repeated <literal> elements read as strings, in list order.
	 */
	private java.util.List literals;

	@XmlElement(name = "literal", type = String.class)
	public java.util.List getLiterals() {
		return literals;
	}

	public void setLiterals(java.util.List literals) {
		this.literals = literals;
	}
}
