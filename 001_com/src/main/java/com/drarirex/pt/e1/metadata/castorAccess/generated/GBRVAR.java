package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRVAR.
 */
public class GBRVAR extends com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase
		implements
			java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field szVariableName
	 */
	private java.lang.String szVariableName;

	/**
	 * Field DSOBJ
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ DSOBJ;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRVAR()
	{
		// Both fields start null and have no presence flags; disabled comes from GBRRecordBase.
		super();
	}

	/**
	 * Returns the value of field 'DSOBJ'.
	 * 
	 * @return the value of field 'DSOBJ'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ getDSOBJ()
	{
		return this.DSOBJ;
	}

	/**
	 * Returns the value of field 'szVariableName'.
	 * 
	 * @return the value of field 'SzVariableName'.
	 */
	public java.lang.String getSzVariableName()
	{
		return this.szVariableName;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	@Override
	public boolean isValid()
	{
		try
		{
			// Runs this class's validate(); any ValidationException becomes false.
			this.validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex)
		{
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Castor's Marshaller validates by default before writing, so a GBRVAR that fails
		// validate() raises ValidationException here.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'DSOBJ'.
	 * 
	 * @param DSOBJ
	 *            the value of field 'DSOBJ'.
	 */
	public void setDSOBJ(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ DSOBJ)
	{
		// Stored as given; passing null clears the DSOBJ.
		this.DSOBJ = DSOBJ;
	}

	/**
	 * Sets the value of field 'szVariableName'.
	 * 
	 * @param szVariableName
	 *            the value of field 'szVariableName'.
	 */
	public void setSzVariableName(final java.lang.String szVariableName)
	{
		this.szVariableName = szVariableName;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRVAR
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Unmarshaller returns Object; the cast holds because this class is the one requested.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	@Override
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		// Overrides GBRRecordBase.validate() with the same body; a new Validator is built on every
		// call.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
