package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound column entry; each numeric field pairs with a flag that tells an explicit value
 * from its default of 0.
 */
public class Bob_Column implements java.io.Serializable {

	// field
	private long idInstance = 0;

	private boolean _hasidInstance;

	/**
	 * bRequired is stored as an int, not a boolean, with its own presence flag.
	 */
	private int bRequired = 0;

	private boolean _hasbRequired;

	private int iFlags = 0;

	private boolean _hasiFlags;

	private String szTable;

	private String szDict;

	/**
	 * nSeq has no initialiser but still defaults to 0; only _hasnSeq shows whether it was set.
	 */
	private int nSeq;

	private boolean _hasnSeq;

	// constructor
	public Bob_Column() {
		super();
	}

	// method
	public void deleteBRequired() {
		// The delete methods reset only the presence flag, and the getters still return the stored
		// number.
		this._hasbRequired = false;
	}

	public void deleteIFlags() {
		this._hasiFlags = false;
	}

	public void deleteIdInstance() {
		this._hasidInstance = false;
	}

	public void deleteNSeq() {
		this._hasnSeq = false;
	}

	/**
	 * Returns the value of field 'bRequired'.
	 * 
	 * @return the value of field 'bRequired'.
	 */
	public int getBRequired() {
		return this.bRequired;
	}

	/**
	 * Returns the value of field 'iFlags'.
	 * 
	 * @return the value of field 'iFlags'.
	 */
	public int getIFlags() {
		return this.iFlags;
	}

	/**
	 * Returns the value of field 'idInstance'.
	 * 
	 * @return the value of field 'idInstance'.
	 */
	public long getIdInstance() {
		return this.idInstance;
	}

	/**
	 * Returns the value of field 'nSeq'.
	 * 
	 * @return the value of field 'nSeq'.
	 */
	public int getNSeq() {
		return this.nSeq;
	}

	/**
	 * Returns the value of field 'szDict'.
	 * 
	 * @return the value of field 'szDict'.
	 */
	public String getSzDict() {
		return this.szDict;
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
	 * Method hasBRequired.
	 * 
	 * @return true if BRequired has been set
	 */
	public boolean hasBRequired() {
		return this._hasbRequired;
	}

	/**
	 * Method hasIFlags.
	 * 
	 * @return true if IFlags has been set
	 */
	public boolean hasIFlags() {
		return this._hasiFlags;
	}

	/**
	 * Method hasIdInstance.
	 * 
	 * @return true if IdInstance has been set
	 */
	public boolean hasIdInstance() {
		return this._hasidInstance;
	}

	/**
	 * Method hasNSeq.
	 * 
	 * @return true if NSeq has been set
	 */
	public boolean hasNSeq() {
		return this._hasnSeq;
	}

	/**
	 * A ValidationException becomes false, so the cause of the failure is not reported.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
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
	 * Sets the value of field 'bRequired'.
	 * 
	 * @param bRequired
	 *            the value of field 'bRequired'.
	 */
	public void setBRequired(int bRequired) {
		this.bRequired = bRequired;
		// Setting the value marks it present even when the value is 0.
		this._hasbRequired = true;
	}

	/**
	 * Sets the value of field 'iFlags'.
	 * 
	 * @param iFlags
	 *            the value of field 'iFlags'.
	 */
	public void setIFlags(int iFlags) {
		this.iFlags = iFlags;
		this._hasiFlags = true;
	}

	/**
	 * Sets the value of field 'idInstance'.
	 * 
	 * @param idInstance
	 *            the value of field 'idInstance'.
	 */
	public void setIdInstance(long idInstance) {
		this.idInstance = idInstance;
		// The long idInstance follows the same rule: any explicit set, 0 included, marks it
		// present.
		this._hasidInstance = true;
	}

	/**
	 * Sets the value of field 'nSeq'.
	 * 
	 * @param nSeq
	 *            the value of field 'nSeq'.
	 */
	public void setNSeq(int nSeq) {
		this.nSeq = nSeq;
		this._hasnSeq = true;
	}

	/**
	 * Sets the value of field 'szDict'.
	 * 
	 * @param szDict
	 *            the value of field 'szDict'.
	 */
	public void setSzDict(String szDict) {
		this.szDict = szDict;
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

	public static com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.Bob_Column.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
