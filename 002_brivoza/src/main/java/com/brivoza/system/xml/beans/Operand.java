package com.brivoza.system.xml.beans;

/**
 * The right side of a where clause: a literal, another column, a range or a list of values.
 */
public class Operand {

	/**
	 * Nothing here enforces a single kind of operand; each non-null field is written as its own
	 * element.
	 */
	private ValueHolder literal;

	private Column column;

	private Range range;

	private List list;

	public ValueHolder getLiteral() {
		return literal;
	}

	public void setLiteral(ValueHolder literal) {
		this.literal = literal;
	}

	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	public Range getRange() {
		return range;
	}

	public void setRange(Range range) {
		this.range = range;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
