package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A column of an XML list request: its name, the table (and table instance) it belongs to, its
 * type and length as the template gives them, and in a result row its value. Two columns are
 * equal when they name the same column of the same table instance.
 */
public class Column {

	/**
	 * All fields are plain text; length is not parsed to a number.
	 */
	private String name;

	private String table;

	private String instance;

	private String type;

	private String length;

	private String value;

	public Column() {
	}

	@XmlAttribute(name = "name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlAttribute(name = "table")
	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	@XmlAttribute(name = "instance")
	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	@XmlAttribute(name = "type")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@XmlAttribute(name = "length")
	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	/**
	 * The value is the element's text; all other fields are attributes.
	 */
	@XmlValue
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Column)) {
			return false;
		}
		Column c = (Column) o;
		// type, length and value are not compared.
		return same(name, c.name) && same(table, c.table) && same(instance, c.instance);
	}

	private static boolean same(String a, String b) {
		// Case is ignored, and null matches null or empty: same(null, "") and same("f0101",
		// "F0101") are both true.
		return (a == null) ? (b == null || b.length() == 0) : a.equalsIgnoreCase(b == null ? "" : b);
	}

	@Override
	public int hashCode() {
		// instance is left out and null and empty both hash to 0, which keeps this consistent with
		// equals.
		return ((name == null) ? 0 : name.toUpperCase().hashCode()) * 31
				+ ((table == null) ? 0 : table.toUpperCase().hashCode());
	}

	@Override
	public String toString() {
		// For example "F0101.AN8"; without a table only the name, and a null name prints as
		// "null".
		return (table == null ? "" : table + ".") + name;
	}
}
