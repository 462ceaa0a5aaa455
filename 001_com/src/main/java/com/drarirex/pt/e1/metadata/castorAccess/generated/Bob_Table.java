package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Bob_Table.
 */
@SuppressWarnings("serial")

public class Bob_Table implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field idPrimaryIndex
	 */
	private long idPrimaryIndex = 0;

	/**
	 * keeps track of state for field: idPrimaryIndex
	 */
	private boolean _hasidPrimaryIndex;

	/**
	 * Field szTable
	 */
	private java.lang.String szTable;

	/**
	 * Field nNumInstances
	 */
	private int nNumInstances = 1;

	/**
	 * keeps track of state for field: nNumInstances
	 */
	private boolean _hasnNumInstances;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Bob_Table() {
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	public void deleteIdPrimaryIndex() {
		// Clears only the flag; getIdPrimaryIndex still returns the last value.
		this._hasidPrimaryIndex = false;
	}

	public void deleteNNumInstances() {
		// Clears only the flag; getNNumInstances keeps returning the last value, or 1 if never
		// set.
		this._hasnNumInstances = false;
	}

	/**
	 * Returns the value of field 'idPrimaryIndex'.
	 * 
	 * @return the value of field 'idPrimaryIndex'.
	 */
	public long getIdPrimaryIndex() {
		return this.idPrimaryIndex;
	}

	/**
	 * Returns the value of field 'nNumInstances'.
	 * 
	 * @return the value of field 'nNumInstances'.
	 */
	public int getNNumInstances() {
		// Defaults to 1, not 0, before any set; hasNNumInstances stays false until
		// setNNumInstances runs.
		return this.nNumInstances;
	}

	/**
	 * Returns the value of field 'szTable'.
	 * 
	 * @return the value of field 'szTable'.
	 */
	public java.lang.String getSzTable() {
		return this.szTable;
	}

	/**
	 * Method hasIdPrimaryIndex
	 */
	public boolean hasIdPrimaryIndex() {
		return this._hasidPrimaryIndex;
	}

	/**
	 * Method hasNNumInstances
	 */
	public boolean hasNNumInstances() {
		return this._hasnNumInstances;
	}

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'idPrimaryIndex'.
	 * 
	 * @param idPrimaryIndex
	 *            the value of field 'idPrimaryIndex'.
	 */
	public void setIdPrimaryIndex(final long idPrimaryIndex) {
		this.idPrimaryIndex = idPrimaryIndex;
		this._hasidPrimaryIndex = true;
	}

	/**
	 * Sets the value of field 'nNumInstances'.
	 * 
	 * @param nNumInstances
	 *            the value of field 'nNumInstances'.
	 */
	public void setNNumInstances(final int nNumInstances) {
		this.nNumInstances = nNumInstances;
		// The flag is raised even when the value equals the default 1.
		this._hasnNumInstances = true;
	}

	/**
	 * Sets the value of field 'szTable'.
	 * 
	 * @param szTable
	 *            the value of field 'szTable'.
	 */
	public void setSzTable(final java.lang.String szTable) {
		this.szTable = szTable;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static Bob_Table unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (Bob_Table) Unmarshaller.unmarshal(Bob_Table.class, reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
