package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Bob_Join.
 */
@SuppressWarnings("serial")

public class Bob_Join implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field idFInstance
	 */
	private long idFInstance = 0;

	/**
	 * keeps track of state for field: idFInstance
	 */
	private boolean _hasidFInstance;

	/**
	 * Field idPInstance
	 */
	private long idPInstance = 0;

	/**
	 * keeps track of state for field: idPInstance
	 */
	private boolean _hasidPInstance;

	/**
	 * Field chOperator
	 */
	private short chOperator = 0;

	/**
	 * keeps track of state for field: chOperator
	 */
	private boolean _haschOperator;

	/**
	 * Field chType
	 */
	private short chType = 0;

	/**
	 * keeps track of state for field: chType
	 */
	private boolean _haschType;

	/**
	 * Field szFTable
	 */
	private java.lang.String szFTable;

	/**
	 * Field szFDict
	 */
	private java.lang.String szFDict;

	/**
	 * Field szPTable
	 */
	private java.lang.String szPTable;

	/**
	 * Field szPDict
	 */
	private java.lang.String szPDict;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Bob_Join() {
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	public void deleteChOperator() {
		// Clears only the flag; getChOperator still returns the last value set, so callers must
		// check hasChOperator first.
		this._haschOperator = false;
	}

	public void deleteChType() {
		this._haschType = false;
	}

	public void deleteIdFInstance() {
		// Clears only the flag; getIdFInstance still returns the old value until a setter runs
		// again.
		this._hasidFInstance = false;
	}

	public void deleteIdPInstance() {
		this._hasidPInstance = false;
	}

	/**
	 * Returns the value of field 'chOperator'.
	 * 
	 * @return the value of field 'chOperator'.
	 */
	public short getChOperator() {
		return this.chOperator;
	}

	/**
	 * Returns the value of field 'chType'.
	 * 
	 * @return the value of field 'chType'.
	 */
	public short getChType() {
		return this.chType;
	}

	/**
	 * Returns the value of field 'idFInstance'.
	 * 
	 * @return the value of field 'idFInstance'.
	 */
	public long getIdFInstance() {
		// Returns 0 when the field was never set, the same as a value explicitly set to 0;
		// hasIdFInstance tells them apart.
		return this.idFInstance;
	}

	/**
	 * Returns the value of field 'idPInstance'.
	 * 
	 * @return the value of field 'idPInstance'.
	 */
	public long getIdPInstance() {
		return this.idPInstance;
	}

	/**
	 * Returns the value of field 'szFDict'.
	 * 
	 * @return the value of field 'szFDict'.
	 */
	public java.lang.String getSzFDict() {
		return this.szFDict;
	}

	/**
	 * Returns the value of field 'szFTable'.
	 * 
	 * @return the value of field 'szFTable'.
	 */
	public java.lang.String getSzFTable() {
		return this.szFTable;
	}

	/**
	 * Returns the value of field 'szPDict'.
	 * 
	 * @return the value of field 'szPDict'.
	 */
	public java.lang.String getSzPDict() {
		return this.szPDict;
	}

	/**
	 * Returns the value of field 'szPTable'.
	 * 
	 * @return the value of field 'szPTable'.
	 */
	public java.lang.String getSzPTable() {
		return this.szPTable;
	}

	/**
	 * Method hasChOperator
	 */
	public boolean hasChOperator() {
		// True only after setChOperator has run and deleteChOperator has not run since.
		return this._haschOperator;
	}

	/**
	 * Method hasChType
	 */
	public boolean hasChType() {
		return this._haschType;
	}

	/**
	 * Method hasIdFInstance
	 */
	public boolean hasIdFInstance() {
		return this._hasidFInstance;
	}

	/**
	 * Method hasIdPInstance
	 */
	public boolean hasIdPInstance() {
		return this._hasidPInstance;
	}

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			// Any validation failure is turned into false; the exception is dropped.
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
	 * Sets the value of field 'chOperator'.
	 * 
	 * @param chOperator
	 *            the value of field 'chOperator'.
	 */
	public void setChOperator(final short chOperator) {
		this.chOperator = chOperator;
		// The flag is raised on every set, including a value of 0, so "set to 0" differs from
		// "never set".
		this._haschOperator = true;
	}

	/**
	 * Sets the value of field 'chType'.
	 * 
	 * @param chType
	 *            the value of field 'chType'.
	 */
	public void setChType(final short chType) {
		this.chType = chType;
		this._haschType = true;
	}

	/**
	 * Sets the value of field 'idFInstance'.
	 * 
	 * @param idFInstance
	 *            the value of field 'idFInstance'.
	 */
	public void setIdFInstance(final long idFInstance) {
		this.idFInstance = idFInstance;
		// Marks the field present even when the value equals the default 0.
		this._hasidFInstance = true;
	}

	/**
	 * Sets the value of field 'idPInstance'.
	 * 
	 * @param idPInstance
	 *            the value of field 'idPInstance'.
	 */
	public void setIdPInstance(final long idPInstance) {
		this.idPInstance = idPInstance;
		this._hasidPInstance = true;
	}

	/**
	 * Sets the value of field 'szFDict'.
	 * 
	 * @param szFDict
	 *            the value of field 'szFDict'.
	 */
	public void setSzFDict(final java.lang.String szFDict) {
		// The string fields carry no presence flag; null stands for "not set".
		this.szFDict = szFDict;
	}

	/**
	 * Sets the value of field 'szFTable'.
	 * 
	 * @param szFTable
	 *            the value of field 'szFTable'.
	 */
	public void setSzFTable(final java.lang.String szFTable) {
		this.szFTable = szFTable;
	}

	/**
	 * Sets the value of field 'szPDict'.
	 * 
	 * @param szPDict
	 *            the value of field 'szPDict'.
	 */
	public void setSzPDict(final java.lang.String szPDict) {
		this.szPDict = szPDict;
	}

	/**
	 * Sets the value of field 'szPTable'.
	 * 
	 * @param szPTable
	 *            the value of field 'szPTable'.
	 */
	public void setSzPTable(final java.lang.String szPTable) {
		this.szPTable = szPTable;
	}

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Join.class,
						reader);
	}

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
