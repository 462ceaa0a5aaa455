package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlElement;

/**
 * The columns a list request asks for; none for all the template's columns.
 */
public class ColumnSelection {

	private java.util.List columns;

	/**
	 * Written as repeated <column> elements with no wrapper; a null list writes none.
	 */
	@XmlElement(name = "column", type = Column.class)
	public java.util.List getColumns() {
		return columns;
	}

	public void setColumns(java.util.List columns) {
		this.columns = columns;
	}
}
