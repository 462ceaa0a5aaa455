/*
 * Pairs a report name and version string with one RDARecord, and Castor turns the whole object to
 * and from XML. All three fields are plain references with no presence flags, so null marks any
 * that were never set. Marshal writes the object out, unmarshal reads one back from a reader, and
 * isValid reports whether validate completes without a ValidationException.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDASPEC implements java.io.Serializable {
	private java.lang.String report;

	private java.lang.String version;

	private RDARecord RDARecord;

	public RDASPEC() {
		super();
	}

	public RDARecord getRDARecord() {
		return this.RDARecord;
	}

	public java.lang.String getReport() {
		return this.report;
	}

	public java.lang.String getVersion() {
		return this.version;
	}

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
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
	org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Stores the record reference as given, including null, with no flag to track it.
	 */
	public void setRDARecord(RDARecord RDARecord) {
		this.RDARecord = RDARecord;
	}

	public void setReport(java.lang.String report) {
		this.report = report;
	}

	public void setVersion(java.lang.String version) {
		this.version = version;
	}

	public static RDASPEC unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		// Castor builds the object from the reader's XML; the cast matches RDASPEC.class.
		return (RDASPEC) org.exolab.castor.xml.Unmarshaller.unmarshal(RDASPEC.class, reader);
	}

	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
