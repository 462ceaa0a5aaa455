package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound business function record; wOrdinal carries a presence flag because an int field
 * cannot be null.
 */
public class BSFN implements java.io.Serializable {

	// field
	private String szFcnName;

	private String szSourceFileName;

	/**
	 * Starts from the type value "2"; the constructor sets the same value again.
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType cSibflocn = com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType
			.fromValue("2");

	private String szAuthor;

	private String szFcnBriefDesc;

	private String systemCode;

	private String catObject;

	private String catEvent;

	private String szDsTmplName;

	private int wOrdinal;

	/**
	 * Tells an explicitly set wOrdinal apart from the default 0.
	 */
	private boolean _haswOrdinal;

	// constructor
	public BSFN() {
		super();
		// Repeats the field initialiser, so a new instance holds value "2" no matter which path is
		// read.
		setCSibflocn(com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType
				.fromValue("2"));
	}

	// method
	public void deleteWOrdinal() {
		// Clears only the flag; getWOrdinal still returns the last stored number.
		this._haswOrdinal = false;
	}

	/**
	 * Returns the value of field 'CSibflocn'.
	 * 
	 * @return the value of field 'CSibflocn'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType getCSibflocn() {
		return this.cSibflocn;
	}

	/**
	 * Returns the value of field 'catEvent'.
	 * 
	 * @return the value of field 'catEvent'.
	 */
	public String getCatEvent() {
		return this.catEvent;
	}

	/**
	 * Returns the value of field 'catObject'.
	 * 
	 * @return the value of field 'catObject'.
	 */
	public String getCatObject() {
		return this.catObject;
	}

	/**
	 * Returns the value of field 'systemCode'.
	 * 
	 * @return the value of field 'systemCode'.
	 */
	public String getSystemCode() {
		return this.systemCode;
	}

	/**
	 * Returns the value of field 'szAuthor'.
	 * 
	 * @return the value of field 'szAuthor'.
	 */
	public String getSzAuthor() {
		return this.szAuthor;
	}

	/**
	 * Returns the value of field 'szDsTmplName'.
	 * 
	 * @return the value of field 'szDsTmplName'.
	 */
	public String getSzDsTmplName() {
		return this.szDsTmplName;
	}

	/**
	 * Returns the value of field 'szFcnBriefDesc'.
	 * 
	 * @return the value of field 'szFcnBriefDesc'.
	 */
	public String getSzFcnBriefDesc() {
		return this.szFcnBriefDesc;
	}

	/**
	 * Returns the value of field 'szFcnName'.
	 * 
	 * @return the value of field 'szFcnName'.
	 */
	public String getSzFcnName() {
		return this.szFcnName;
	}

	/**
	 * Returns the value of field 'szSourceFileName'.
	 * 
	 * @return the value of field 'szSourceFileName'.
	 */
	public String getSzSourceFileName() {
		return this.szSourceFileName;
	}

	/**
	 * Returns the value of field 'wOrdinal'.
	 * 
	 * @return the value of field 'wOrdinal'.
	 */
	public int getWOrdinal() {
		return this.wOrdinal;
	}

	/**
	 * Method hasWOrdinal.
	 * 
	 * @return true if WOrdinal has been set
	 */
	public boolean hasWOrdinal() {
		return this._haswOrdinal;
	}

	/**
	 * Any ValidationException means false; call validate directly to see the cause.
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
	 * Sets the value of field 'CSibflocn'.
	 * 
	 * @param CSibflocn
	 *            the value of field 'CSibflocn'.
	 */
	public void setCSibflocn(
			com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType CSibflocn) {
		this.cSibflocn = CSibflocn;
	}

	/**
	 * Sets the value of field 'catEvent'.
	 * 
	 * @param catEvent
	 *            the value of field 'catEvent'.
	 */
	public void setCatEvent(String catEvent) {
		this.catEvent = catEvent;
	}

	/**
	 * Sets the value of field 'catObject'.
	 * 
	 * @param catObject
	 *            the value of field 'catObject'.
	 */
	public void setCatObject(String catObject) {
		this.catObject = catObject;
	}

	/**
	 * Sets the value of field 'systemCode'.
	 * 
	 * @param systemCode
	 *            the value of field 'systemCode'.
	 */
	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	/**
	 * Sets the value of field 'szAuthor'.
	 * 
	 * @param szAuthor
	 *            the value of field 'szAuthor'.
	 */
	public void setSzAuthor(String szAuthor) {
		this.szAuthor = szAuthor;
	}

	/**
	 * Sets the value of field 'szDsTmplName'.
	 * 
	 * @param szDsTmplName
	 *            the value of field 'szDsTmplName'.
	 */
	public void setSzDsTmplName(String szDsTmplName) {
		this.szDsTmplName = szDsTmplName;
	}

	/**
	 * Sets the value of field 'szFcnBriefDesc'.
	 * 
	 * @param szFcnBriefDesc
	 *            the value of field 'szFcnBriefDesc'.
	 */
	public void setSzFcnBriefDesc(String szFcnBriefDesc) {
		this.szFcnBriefDesc = szFcnBriefDesc;
	}

	/**
	 * Sets the value of field 'szFcnName'.
	 * 
	 * @param szFcnName
	 *            the value of field 'szFcnName'.
	 */
	public void setSzFcnName(String szFcnName) {
		this.szFcnName = szFcnName;
	}

	/**
	 * Sets the value of field 'szSourceFileName'.
	 * 
	 * @param szSourceFileName
	 *            the value of field 'szSourceFileName'.
	 */
	public void setSzSourceFileName(String szSourceFileName) {
		this.szSourceFileName = szSourceFileName;
	}

	/**
	 * Sets the value of field 'wOrdinal'.
	 * 
	 * @param wOrdinal
	 *            the value of field 'wOrdinal'.
	 */
	public void setWOrdinal(int wOrdinal) {
		this.wOrdinal = wOrdinal;
		// Marks wOrdinal present on every call, including when the value is 0.
		this._haswOrdinal = true;
	}

	/**
	 * Reads XML into a new BSFN; the field defaults are applied first and then overwritten by the
	 * elements found in the XML.
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
