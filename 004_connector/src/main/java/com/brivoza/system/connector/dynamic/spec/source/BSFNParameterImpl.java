/*
 * Carries one parameter's item ID, name, data dictionary text, data type, length, I/O type and
 * required type. Constructors that take int codes pass them through the lookups in BSFNParameter,
 * so unknown codes become DEFAULT. Equality, hashing and ordering ignore the name and rest on the
 * item ID, with data type and length added for equality. Package-private setters let code in this
 * package fill in type details after construction.
 */
package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.system.lib.JdeUtil;

public class BSFNParameterImpl implements BSFNParameter, Comparable {

	/**
	 * Stays -1 unless a constructor supplies an ID; compareTo and BSFNMethodImpl.getParameters
	 * both order parameters by it.
	 */
	private int itemID = -1;

	private String name = "";

	private String ddict = "";

	/**
	 * Left null by the first three constructors until setDataType fills it in; hashCode skips it
	 * while it is null.
	 */
	private BSFNDataType dataType = null;

	private int length = 0;

	private BSFNParameter.IOType ioType = BSFNParameter.IOType.DEFAULT;

	private BSFNParameter.RequiredType requiredType = BSFNParameter.RequiredType.DEFAULT;
	
	/**
	 * Read only by setDataType, so it has to be set before setDataType runs to affect the resolved
	 * type.
	 */
	private boolean sbfConnectorMode = false;

	public BSFNParameterImpl(int itemID, String name) {
		this.itemID = itemID;
		this.name = name;
	}

	public BSFNParameterImpl(int itemID, String name, String ddict) {
		this.itemID = itemID;
		this.name = name;
		this.ddict = ddict;
	}

	public BSFNParameterImpl(int itemID, String name, String ddict, boolean sbfConnectorMode) {
		this.itemID = itemID;
		this.name = name;
		this.ddict = ddict;
		this.sbfConnectorMode = sbfConnectorMode;
	}
	
	public BSFNParameterImpl(int itemID, String name, int dataType,
			int length, int ioTypevalue, int requireType) {
		this.itemID = itemID;
		this.name = name;
		this.dataType = BSFNDataType.getDataType(dataType);
		this.length = length;
		this.ioType = BSFNParameter.IOType.getIOType(ioTypevalue);
		this.requiredType = BSFNParameter.RequiredType
				.getRequireType(requireType);
	}

	public BSFNParameterImpl(int itemID, String name, String dataTypeString,
			int length, int ioTypevalue, int requireType) {
		this.itemID = itemID;
		this.name = name;
		this.dataType = BSFNDataType.getDataType(dataTypeString);
		this.length = length;
		this.ioType = BSFNParameter.IOType.getIOType(ioTypevalue);
		this.requiredType = BSFNParameter.RequiredType
				.getRequireType(requireType);
	}

	public BSFNParameterImpl(int itemID, String name, int dataType, int length) {
		this(itemID, name, dataType, length,
				BSFNParameter.IOType.DEFAULT.getValue(),
				BSFNParameter.RequiredType.DEFAULT.getValue());
	}

	public BSFNParameterImpl(int itemID, String name, String dataTypeString,
			int length) {
		this(itemID, name, dataTypeString, length,
				BSFNParameter.IOType.DEFAULT.getValue(),
				BSFNParameter.RequiredType.DEFAULT.getValue());
	}

	public int getItemID() {
		return itemID;
	}

	public String getName() {
		return name;
	}

	public BSFNDataType getDataType() {
		return dataType;
	}

	public int getLength() {
		return length;
	}

	public BSFNParameter.IOType getIOType() {
		return ioType;
	}

	public BSFNParameter.RequiredType getRequiredType() {
		return requiredType;
	}
	
	public String getDDict() {
		return ddict;
	}

	public boolean equals(Object obj) {

		if (this == obj)
			return true;

		if (!(obj instanceof BSFNParameter))
			return false;

		if (obj == null)
			return false;

		BSFNParameter otherParam = (BSFNParameter) obj;

		// Name, I/O type and required type take no part, so two parameters with different names
		// but the same data type, item ID and length are equal.
		return (getDataType().equals(otherParam.getDataType())
				&& (getItemID() == otherParam.getItemID()) && (getLength() == otherParam
				.getLength()));
	}

	public int hashCode() {

		int hashCode = 17;

		if (getDataType() != null)
			hashCode = hashCode * 37 + getDataType().hashCode();

		// Mixes in the same three fields that equals compares, so equal parameters get equal hash
		// codes.
		hashCode = hashCode * 37 + getItemID();
		hashCode = hashCode * 37 + getLength();

		return hashCode;
	}

	public String toString() {

		StringBuffer description = new StringBuffer(50);
		// Builds one line from item ID, name, data type and length, passing fixed widths of 3, 30,
		// 12 and 4 to JdeUtil.padString.
		JdeUtil.padString(description, Integer.toString(getItemID()), 3);
		description.append(" ");
		JdeUtil.padString(description, getName(), 30);
		description.append('(');
		JdeUtil.padString(description, getDataType().toString(), 12);
		description.append(", length:");
		JdeUtil.padString(description, Integer.toString(getLength()), 4);
		description.append(')');

		return description.toString();
	}

	protected Object clone() {

		try {
			super.clone();
		}
		catch (CloneNotSupportedException ne) {
			// Not Cloneable; the copy is built explicitly below
		}

		// The copy is rebuilt from the type name and the I/O and required codes, going back
		// through the same lookups that the string-type constructor uses.
		return new BSFNParameterImpl(itemID, name, dataType.getTypeName(),
				length, ioType.getValue(), requiredType.getValue());
	}

	public int compareTo(Object obj) {

		// Orders by item ID alone; the argument must be a BSFNParameter or the cast throws
		// ClassCastException.
		if (this.getItemID() > ((BSFNParameter) obj).getItemID())
			return 1;

		if (this.getItemID() < ((BSFNParameter) obj).getItemID())
			return -1;

		return 0;
	}

	/**
	 * Resolves the type using the current sbfConnectorMode, while the constructors use the lookup
	 * without that flag.
	 */
	void setDataType(String dataTypeString) {
		this.dataType = BSFNDataType.getDataType(dataTypeString, this.sbfConnectorMode);
	}

	void setLength(int length) {
		this.length = length;
	}

	void setIOType(int IOTypeValue) {
		this.ioType = BSFNParameter.IOType.getIOType(IOTypeValue);
	}

	void setRequiredType(int requiredTypeValue) {
		this.requiredType = BSFNParameter.RequiredType
				.getRequireType(requiredTypeValue);
	}

	public void setSbfConnectorMode(boolean sbfConnectorMode) {
		this.sbfConnectorMode = sbfConnectorMode;
	}

	public boolean isSbfConnectorMode() {
		return sbfConnectorMode;
	}

}
