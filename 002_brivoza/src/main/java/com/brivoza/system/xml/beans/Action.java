/*
 * JAXB binds this bean to the action element of both a request and a response. The type attribute
 * is written on the element itself, and the other properties become child elements in the
 * propOrder sequence. A request usually fills the table and runtime options, while a response
 * fills columns or formats. Every property may stay null.
 */
package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * The action of an XML list request (GetTemplate, FetchRecords ...) with the table it works on,
 * and in the response the template's columns or the rows (formats) found.
 */
@XmlType(propOrder = { "tableName", "tableType", "listType", "maxRows", "runtimeOptions", "columns", "formats" })
public class Action {

	// Written as an attribute, so it stays out of propOrder, which orders only child elements.
	private String type;

	private ValueHolder tableName;

	private ValueHolder tableType;

	private ValueHolder listType;

	private ValueHolder maxRows;

	private RuntimeOptions runtimeOptions;

	// A raw list, and only Column beans belong in it, because the XmlElement type on the getter is
	// what JAXB writes and reads.
	private java.util.List columns;

	// A raw list holding Format beans, one for each result row.
	private java.util.List formats;

	@XmlAttribute(name = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ValueHolder getTableName() {
		return tableName;
	}

	public void setTableName(ValueHolder tableName) {
		this.tableName = tableName;
	}

	public ValueHolder getTableType() {
		return tableType;
	}

	public void setTableType(ValueHolder tableType) {
		this.tableType = tableType;
	}

	public ValueHolder getListType() {
		return listType;
	}

	public void setListType(ValueHolder listType) {
		this.listType = listType;
	}

	public ValueHolder getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(ValueHolder maxRows) {
		this.maxRows = maxRows;
	}

	public RuntimeOptions getRuntimeOptions() {
		return runtimeOptions;
	}

	public void setRuntimeOptions(RuntimeOptions runtimeOptions) {
		this.runtimeOptions = runtimeOptions;
	}

	// Each Column is written as column inside a single columns wrapper, so a null list writes no
	// wrapper at all.
	@XmlElementWrapper(name = "columns")
	@XmlElement(name = "column", type = Column.class)
	public java.util.List getColumns() {
		return columns;
	}

	public void setColumns(java.util.List columns) {
		this.columns = columns;
	}

	// Formats are wrapped the same way, as format elements inside one formats wrapper.
	@XmlElementWrapper(name = "formats")
	@XmlElement(name = "format", type = Format.class)
	public java.util.List getFormats() {
		return formats;
	}

	public void setFormats(java.util.List formats) {
		this.formats = formats;
	}
}
