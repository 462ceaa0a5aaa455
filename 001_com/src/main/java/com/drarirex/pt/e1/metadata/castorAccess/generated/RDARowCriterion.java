/*
 * Extends RDACriterion with a row ID and its presence flag, following the same pattern as the row
 * bean. setRowID stores the value and raises the flag, and deleteRowID lowers the flag but keeps
 * the value. The overridden marshal, validate and isValid pass this subclass instance to Castor,
 * and unmarshal reads XML into an RDARowCriterion.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

public class RDARowCriterion extends RDACriterion implements java.io.Serializable {
	private long rowID;

	private boolean _hasrowID;

	public RDARowCriterion() {
		super();
	}

	public void deleteRowID() {
		this._hasrowID = false;
	}

	public long getRowID() {
		return this.rowID;
	}

	public boolean hasRowID() {
		return this._hasrowID;
	}

	/**
	 * Converts a ValidationException from validate into false; a clean run returns true.
	 */
	@Override
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	@Override
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	@Override
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
	org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void setRowID(long rowID) {
		this.rowID = rowID;
		this._hasrowID = true;
	}

	public static RDARowCriterion unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException,
	org.exolab.castor.xml.ValidationException {
		// The cast is safe for the class Castor is asked to build.
		return (RDARowCriterion) org.exolab.castor.xml.Unmarshaller.unmarshal(RDARowCriterion.class, reader);
	}

	@Override
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
