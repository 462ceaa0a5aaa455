/*
 * Holds the alias, long description, numeric data type code and length of one attribute, and turns
 * the type code into a display label.
 */
package com.brivoza.system.connector.dynamic.spec.source;

public class MOAttributeInfo {

	private String alias;
	private String longDescription;
	private int dataType;
	private int length;

	public MOAttributeInfo(String alias, String longDescription, int dataType,
			int length) {
		this.alias = alias;
		this.longDescription = longDescription;
		this.dataType = dataType;
		this.length = length;
	}

	public String getAlias() {
		return alias;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public int getDataType() {
		return dataType;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Several codes share a label: 3 and 4 give Short, 5 and 6 give Long, 2, 21, 22 and 54 give
	 * String, and 18 and 19 give Binary (blob). A code with no case of its own, such as 8, gives
	 * Object. Case 55 still matches 55 even though it follows default, because the position of a
	 * case inside a switch does not change which case is chosen.
	 */
	public String getDataTypeString() {
		String dataTypeString = null;
		switch (dataType) {
		case 1:
			dataTypeString = "Character";
			break;

		case 2:
			dataTypeString = "String";
			break;

		case 3:
			dataTypeString = "Short";
			break;

		case 4:
			dataTypeString = "Short";
			break;

		case 5:
			dataTypeString = "Long";
			break;

		case 6:
			dataTypeString = "Long";
			break;

		case 7:
			dataTypeString = "Identifier (ID)";
			break;

		case 9:
			dataTypeString = "Numeric";
			break;

		case 11:
			dataTypeString = "Date";
			break;

		case 15:
			dataTypeString = "Integer";
			break;

		case 13:
			dataTypeString = "Byte";
			break;

		case 17:
			dataTypeString = "Character (Blob)";
			break;

		case 14:
			dataTypeString = "Boolean";
			break;

		case 18:
			dataTypeString = "Binary (blob)";
			break;

		case 21:
			dataTypeString = "String";
			break;

		case 20:
			dataTypeString = "Variable String";
			break;

		case 19:
			dataTypeString = "Binary (blob)";
			break;

		case 22:
			dataTypeString = "String";
			break;

		case 54:
			dataTypeString = "String";
			break;

		default:
			dataTypeString = "Object";
			break;

		case 55:
			dataTypeString = "JDE UTime";
		}
		return dataTypeString;
	}
}
