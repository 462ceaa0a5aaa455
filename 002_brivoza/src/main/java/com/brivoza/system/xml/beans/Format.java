package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One row of a list result: its columns with their values, and for a text search its score and
 * summary.
 */
@XmlType(propOrder = { "columns", "score", "summary" })
public class Format {

	// Repeated <column> elements; score and summary follow them in propOrder and are written only
	// when not null.
	private java.util.List columns;

	private String score;

	private String summary;

	@XmlElement(name = "column", type = Column.class)
	public java.util.List getColumns() {
		return columns;
	}

	public void setColumns(java.util.List columns) {
		this.columns = columns;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
