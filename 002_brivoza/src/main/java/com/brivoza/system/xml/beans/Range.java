/*
 * The two bounds of a between comparison, each written as its own child element.
 */
package com.brivoza.system.xml.beans;

/**
 * The bounds of a between comparison.
 */
public class Range {

	/**
	 * The lower bound, written as literalFrom.
	 */
	private ValueHolder literalFrom;

	/**
	 * The upper bound, written as literalTo.
	 */
	private ValueHolder literalTo;

	public ValueHolder getLiteralFrom() {
		return literalFrom;
	}

	public void setLiteralFrom(ValueHolder literalFrom) {
		this.literalFrom = literalFrom;
	}

	public ValueHolder getLiteralTo() {
		return literalTo;
	}

	public void setLiteralTo(ValueHolder literalTo) {
		this.literalTo = literalTo;
	}
}
