package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One clause of a data selection: its type (WHERE, AND, OR, KEYWORDS), the column, the
 * comparison and the operand; text searches (KEYWORDS) say whether case matters and whether
 * similar words count.
 */
@XmlType(propOrder = { "column", "operator", "operand" })
public class Clause {

	// Unannotated getters below are mapped as child elements named after the property.
	private String type;

	// Kept as the attribute text, not parsed to a boolean; null when the attribute is absent.
	private String caseSensitive;

	private String incSimilar;

	private Column column;

	private Operator operator;

	private Operand operand;

	@XmlAttribute(name = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlAttribute(name = "caseSensitive")
	public String getCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(String caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	@XmlAttribute(name = "incSimilar")
	public String getIncSimilar() {
		return incSimilar;
	}

	public void setIncSimilar(String incSimilar) {
		this.incSimilar = incSimilar;
	}

	// Column, operator and operand are written as child elements in this order.
	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public Operand getOperand() {
		return operand;
	}

	public void setOperand(Operand operand) {
		this.operand = operand;
	}
}
