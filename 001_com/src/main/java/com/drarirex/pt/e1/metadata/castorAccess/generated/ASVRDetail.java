/*
 * Holds three strings and one boolean for a detail record and converts them to and from XML
 * through Castor's marshaller and unmarshaller. The boolean has its own presence flag, so an
 * explicit false can be told apart from a value that was never set; setIsEntryPoint raises the
 * flag and deleteIsEntryPoint lowers it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class ASVRDetail implements java.io.Serializable {

	// field
	private String formName;

	private boolean isEntryPoint = false;

	private boolean _hasisEntryPoint;

	private String applicationName;

	private String formInterconnectTemplateName;

	// constructor
	public ASVRDetail() {
		super();
	}

	// method
	public void deleteIsEntryPoint() {
		// Clears only the flag: after setIsEntryPoint(true) and then this call, hasIsEntryPoint is
		// false but getIsEntryPoint still returns true.
		this._hasisEntryPoint = false;
	}

	public String getApplicationName() {
		return this.applicationName;
	}

	public String getFormInterconnectTemplateName() {
		return this.formInterconnectTemplateName;
	}

	public String getFormName() {
		return this.formName;
	}

	/**
	 * Returns the stored value, false by default, whatever hasIsEntryPoint says; isIsEntryPoint
	 * gives the same result.
	 */
	public boolean getIsEntryPoint() {
		return this.isEntryPoint;
	}

	/**
	 * Method hasIsEntryPoint.
	 * 
	 * @return true if IsEntryPoint has been set
	 */
	public boolean hasIsEntryPoint() {
		return this._hasisEntryPoint;
	}

	/**
	 * Returns the value of field 'isEntryPoint'.
	 * 
	 * @return the value of field 'IsEntryPoint'.
	 */
	public boolean isIsEntryPoint() {
		return this.isEntryPoint;
	}

	public boolean isValid() {
		// Only a ValidationException becomes false; any other exception from validate reaches the
		// caller.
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

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setFormInterconnectTemplateName(String formInterconnectTemplateName) {
		this.formInterconnectTemplateName = formInterconnectTemplateName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	/**
	 * Sets the value of field 'isEntryPoint'.
	 * 
	 * @param isEntryPoint
	 *            the value of field 'isEntryPoint'.
	 */
	public void setIsEntryPoint(boolean isEntryPoint) {
		this.isEntryPoint = isEntryPoint;
		// Raised even when the value passed is false, which is how hasIsEntryPoint reports an
		// explicit false.
		this._hasisEntryPoint = true;
	}

	public static com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor creates a new ASVRDetail from the XML in reader; passing the class in is what
		// makes the cast hold.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.ASVRDetail.class,
						reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
