package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Class GBRParam.
 */
public class GBRParam implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field idEVDT
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT;

	/**
	 * Field paramDesc
	 */
	private java.lang.String paramDesc;

	/**
	 * Field DSItem
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem DSItem;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRParam()
	{
		// All fields start null, and there are no presence flags, so an unset field looks the same
		// as one set to null.
		super();
	}

	/**
	 * Returns the value of field 'DSItem'.
	 * 
	 * @return the value of field 'DSItem'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem getDSItem()
	{
		return this.DSItem;
	}

	/**
	 * Returns the value of field 'idEVDT'.
	 * 
	 * @return the value of field 'IdEVDT'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT getIdEVDT()
	{
		return this.idEVDT;
	}

	/**
	 * Returns the value of field 'paramDesc'.
	 * 
	 * @return the value of field 'ParamDesc'.
	 */
	public java.lang.String getParamDesc()
	{
		return this.paramDesc;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid()
	{
		try
		{
			// validate() reports any failure as a ValidationException; here it becomes false and
			// the failure message is dropped.
			validate();
		}
		catch (ValidationException vex)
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
		// Castor's Marshaller validates by default before writing, so an object that fails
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
		// Works like the Writer form, but emits SAX events to the handler instead of text.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'DSItem'.
	 * 
	 * @param DSItem
	 *            the value of field 'DSItem'.
	 */
	public void setDSItem(final com.drarirex.pt.e1.metadata.castorAccess.generated.DSItem DSItem)
	{
		this.DSItem = DSItem;
	}

	/**
	 * Sets the value of field 'idEVDT'.
	 * 
	 * @param idEVDT
	 *            the value of field 'IdEVDT'.
	 */
	public void setIdEVDT(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT idEVDT)
	{
		this.idEVDT = idEVDT;
	}

	/**
	 * Sets the value of field 'paramDesc'.
	 * 
	 * @param paramDesc
	 *            the value of field 'ParamDesc'.
	 */
	public void setParamDesc(final java.lang.String paramDesc)
	{
		this.paramDesc = paramDesc;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRParam
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Unmarshaller returns Object; the cast holds because this class is the one requested.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is built on every call, so the object keeps no validation state between
		// calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
