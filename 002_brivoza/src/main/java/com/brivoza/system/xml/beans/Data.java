package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * One sort key of a list request: its columns and the direction (ASCENDING, DESCENDING).
 */
public class Data {

	private java.util.List columns;

	private String sort;

	/**
	 * Repeated <column> elements with no wrapper; their order in the list is their order in the
	 * XML.
	 */
	@XmlElement(name = "column", type = Column.class)
	public java.util.List getColumns() {
		return columns;
	}

	public void setColumns(java.util.List columns) {
		this.columns = columns;
	}

	/**
	 * Kept as the attribute text.
	 */
	@XmlAttribute(name = "sort")
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
