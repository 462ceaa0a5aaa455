package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound business view holding table, column, join and reference collections plus a GT
 * string list; idStyle and nType each have presence flags.
 */
public class BSVW implements java.io.Serializable {

	// field
	private int idStyle = 0;

	/**
	 * Separates an explicit idStyle of 0 from the default 0.
	 */
	private boolean _hasidStyle;

	private String szView;

	private short nType = 0;

	/**
	 * Presence flag for nType, which also defaults to 0.
	 */
	private boolean _hasnType;

	private String szTable;

	private String szDescription;

	private String szSystemCode;

	private String szBusinessViewUse;

	/**
	 * These collection fields stay null until they are set, unlike GTList, which is created in the
	 * constructor.
	 */
	private Bob_TableCollection bob_TableCollection;

	private DbrefCollection dbrefCollection;

	private Bob_ColumnCollection bob_ColumnCollection;

	private Bob_JoinCollection bob_JoinCollection;

	private java.util.List<String> GTList;

	// constructor
	public BSVW() {
		super();
		// GTList starts empty, so the GT count and iterators work right after construction.
		GTList = new java.util.ArrayList<String>();
	}

	// method
	/**
	 * Method addGT.
	 * 
	 * @param vGT
	 */
	public void addGT(String vGT) throws IndexOutOfBoundsException {
		GTList.add(vGT);
	}

	/**
	 * Method addGT.
	 * 
	 * @param index
	 * @param vGT
	 */
	public void addGT(int index, String vGT) throws IndexOutOfBoundsException {
		// An index equal to the size appends; a negative index or one above the size throws.
		GTList.add(index, vGT);
	}

	public void deleteIdStyle() {
		// Only resets the flag; idStyle keeps its value.
		this._hasidStyle = false;
	}

	public void deleteNType() {
		this._hasnType = false;
	}

	/**
	 * Method enumerateGT.
	 * 
	 * @return Enumeration
	 */
	public java.util.Enumeration<? extends String> enumerateGT() {
		return java.util.Collections.enumeration(GTList);
	}

	/**
	 * Returns the value of field 'bob_ColumnCollection'.
	 * 
	 * @return the value of field 'Bob_ColumnCollection'.
	 */
	public Bob_ColumnCollection getBob_ColumnCollection() {
		return this.bob_ColumnCollection;
	}

	/**
	 * Returns the value of field 'bob_JoinCollection'.
	 * 
	 * @return the value of field 'Bob_JoinCollection'.
	 */
	public Bob_JoinCollection getBob_JoinCollection() {
		return this.bob_JoinCollection;
	}

	/**
	 * Returns the value of field 'bob_TableCollection'.
	 * 
	 * @return the value of field 'Bob_TableCollection'.
	 */
	public Bob_TableCollection getBob_TableCollection() {
		return this.bob_TableCollection;
	}

	/**
	 * Returns the value of field 'dbrefCollection'.
	 * 
	 * @return the value of field 'DbrefCollection'.
	 */
	public DbrefCollection getDbrefCollection() {
		return this.dbrefCollection;
	}

	/**
	 * Method getGT.
	 * 
	 * @param index
	 * @return String
	 */
	public String getGT(int index) throws IndexOutOfBoundsException {
		// When the list is empty the message shows the range "[0..-1]".
		if (index < 0 || index >= GTList.size()) {
			throw new IndexOutOfBoundsException("getGT: Index value '" + index
					+ "' not in range [0.." + (GTList.size() - 1) + "]");
		}

		return GTList.get(index);
	}

	/**
	 * Method getGT.Returns the contents of the collection in an Array.
	 * 
	 * @return String
	 */
	public String[] getGT() {
		String[] array = new String[0];
		// Copies into a new array, leaving GTList unaffected by changes to it.
		return this.GTList.toArray(array);
	}

	/**
	 * Method getGTAsReference.Returns a reference to 'GTList'.
	 * 
	 * @return List
	 */
	public java.util.List<String> getGTAsReference() {
		// Live list: changes made through it change this view.
		return GTList;
	}

	/**
	 * Method getGTCount.
	 * 
	 * @return int
	 */
	public int getGTCount() {
		return GTList.size();
	}

	/**
	 * Returns the value of field 'idStyle'.
	 * 
	 * @return the value of field 'idStyle'.
	 */
	public int getIdStyle() {
		return this.idStyle;
	}

	/**
	 * Returns the value of field 'nType'.
	 * 
	 * @return the value of field 'nType'.
	 */
	public short getNType() {
		return this.nType;
	}

	/**
	 * Returns the value of field 'szBusinessViewUse'.
	 * 
	 * @return the value of field 'szBusinessViewUse'.
	 */
	public String getSzBusinessViewUse() {
		return this.szBusinessViewUse;
	}

	/**
	 * Returns the value of field 'szDescription'.
	 * 
	 * @return the value of field 'szDescription'.
	 */
	public String getSzDescription() {
		return this.szDescription;
	}

	/**
	 * Returns the value of field 'szSystemCode'.
	 * 
	 * @return the value of field 'szSystemCode'.
	 */
	public String getSzSystemCode() {
		return this.szSystemCode;
	}

	/**
	 * Returns the value of field 'szTable'.
	 * 
	 * @return the value of field 'szTable'.
	 */
	public String getSzTable() {
		return this.szTable;
	}

	/**
	 * Returns the value of field 'szView'.
	 * 
	 * @return the value of field 'szView'.
	 */
	public String getSzView() {
		return this.szView;
	}

	/**
	 * Method hasIdStyle.
	 * 
	 * @return true if IdStyle has been set
	 */
	public boolean hasIdStyle() {
		return this._hasidStyle;
	}

	/**
	 * Method hasNType.
	 * 
	 * @return true if NType has been set
	 */
	public boolean hasNType() {
		return this._hasnType;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateGT.
	 * 
	 * @return Iterator
	 */
	public java.util.Iterator<? extends String> iterateGT() {
		return GTList.iterator();
	}

	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeAllGT.
	 */
	public void removeAllGT() {
		GTList.clear();
	}

	/**
	 * Method removeGT.
	 * 
	 * @param vGT
	 * @return boolean
	 */
	public boolean removeGT(String vGT) {
		// Removes only the first entry equal to the argument; returns false if there is none.
		boolean removed = GTList.remove(vGT);
		return removed;
	}

	/**
	 * Method removeGTAt.
	 * 
	 * @param index
	 * @return String
	 */
	public String removeGTAt(int index) {
		// Relies on List.remove for bounds, so the error message differs from getGT's.
		Object obj = GTList.remove(index);
		return (String) obj;
	}

	/**
	 * Sets the value of field 'bob_ColumnCollection'.
	 * 
	 * @param bob_ColumnCollection
	 *            the value of field 'bob_ColumnCollection'.
	 */
	public void setBob_ColumnCollection(Bob_ColumnCollection bob_ColumnCollection) {
		this.bob_ColumnCollection = bob_ColumnCollection;
	}

	/**
	 * Sets the value of field 'bob_JoinCollection'.
	 * 
	 * @param bob_JoinCollection
	 *            the value of field 'bob_JoinCollection'.
	 */
	public void setBob_JoinCollection(Bob_JoinCollection bob_JoinCollection) {
		this.bob_JoinCollection = bob_JoinCollection;
	}

	/**
	 * Sets the value of field 'bob_TableCollection'.
	 * 
	 * @param bob_TableCollection
	 *            the value of field 'bob_TableCollection'.
	 */
	public void setBob_TableCollection(Bob_TableCollection bob_TableCollection) {
		this.bob_TableCollection = bob_TableCollection;
	}

	/**
	 * Sets the value of field 'dbrefCollection'.
	 * 
	 * @param dbrefCollection
	 *            the value of field 'dbrefCollection'.
	 */
	public void setDbrefCollection(DbrefCollection dbrefCollection) {
		this.dbrefCollection = dbrefCollection;
	}

	/**
	 * Method setGT.
	 * 
	 * @param index
	 * @param vGT
	 */
	public void setGT(int index, String vGT) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= GTList.size()) {
			throw new IndexOutOfBoundsException("setGT: Index value '" + index
					+ "' not in range [0.." + (GTList.size() - 1) + "]");
		}

		GTList.set(index, vGT);
	}

	public void setGT(String[] vGTArray) {
		// -- copy array
		GTList.clear();

		for (int i = 0; i < vGTArray.length; i++) {
			GTList.add(vGTArray[i]);
		}
	}

	public void setGT(java.util.List<String> vGTList) {
		// copy list
		GTList.clear();

		// Copies the elements; a null list throws after GTList has already been cleared.
		GTList.addAll(vGTList);
	}

	public void setGTAsReference(java.util.List<String> vectorGT) {
		// Shares the caller's list; passing null makes later GT calls throw NullPointerException.
		this.GTList = vectorGT;
	}

	/**
	 * Sets the value of field 'idStyle'.
	 * 
	 * @param idStyle
	 *            the value of field 'idStyle'.
	 */
	public void setIdStyle(int idStyle) {
		this.idStyle = idStyle;
		// Any explicit set, including 0, marks the value present.
		this._hasidStyle = true;
	}

	/**
	 * Sets the value of field 'nType'.
	 * 
	 * @param nType
	 *            the value of field 'nType'.
	 */
	public void setNType(short nType) {
		this.nType = nType;
		// Same rule for nType: setting it, even to 0, marks it present.
		this._hasnType = true;
	}

	/**
	 * Sets the value of field 'szBusinessViewUse'.
	 * 
	 * @param szBusinessViewUse
	 *            the value of field 'szBusinessViewUse'.
	 */
	public void setSzBusinessViewUse(String szBusinessViewUse) {
		this.szBusinessViewUse = szBusinessViewUse;
	}

	/**
	 * Sets the value of field 'szDescription'.
	 * 
	 * @param szDescription
	 *            the value of field 'szDescription'.
	 */
	public void setSzDescription(String szDescription) {
		this.szDescription = szDescription;
	}

	/**
	 * Sets the value of field 'szSystemCode'.
	 * 
	 * @param szSystemCode
	 *            the value of field 'szSystemCode'.
	 */
	public void setSzSystemCode(String szSystemCode) {
		this.szSystemCode = szSystemCode;
	}

	/**
	 * Sets the value of field 'szTable'.
	 * 
	 * @param szTable
	 *            the value of field 'szTable'.
	 */
	public void setSzTable(String szTable) {
		this.szTable = szTable;
	}

	/**
	 * Sets the value of field 'szView'.
	 * 
	 * @param szView
	 *            the value of field 'szView'.
	 */
	public void setSzView(String szView) {
		this.szView = szView;
	}

	public static com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
