package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlElement;

/**
 * The where clauses of a list request, in order.
 */
public class DataSelection {

	private java.util.List clauses;

	/**
	 * Repeated <clause> elements in list order, with no wrapper.
	 */
	@XmlElement(name = "clause", type = Clause.class)
	public java.util.List getClauses() {
		return clauses;
	}

	public void setClauses(java.util.List clauses) {
		this.clauses = clauses;
	}
}
