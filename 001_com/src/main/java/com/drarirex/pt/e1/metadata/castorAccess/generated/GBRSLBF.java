package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRSLBF.
 */
public class GBRSLBF extends GBRRecordBase implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * EFuncType of this function.
	 */
	private short eFuncType;

	/**
	 * keeps track of state for field: eFuncType
	 */
	private boolean _haseFuncType;

	/**
	 * Function summary text.
	 */
	private java.lang.String summary_text;

	/**
	 * Field DSOBJCollection
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection DSOBJCollection;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRSLBF()
	{
		// eFuncType starts at 0 and unset; summary_text and DSOBJCollection start null.
		super();
	}

	/**
	 * Marks field 'eFuncType' as not set.
	 */
	public void deleteEFuncType()
	{
		// Only the presence flag is cleared; getEFuncType still returns the last value, or 0 if
		// none was set.
		this._haseFuncType = false;
	}

	/**
	 * Returns the value of field 'DSOBJCollection'.
	 * 
	 * @return the value of field 'DSOBJCollection'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection getDSOBJCollection()
	{
		return this.DSOBJCollection;
	}

	/**
	 * Returns the value of field 'eFuncType'. The field 'eFuncType'
	 * has the following description: EFuncType of this function.
	 * 
	 * @return the value of field 'EFuncType'.
	 */
	public short getEFuncType()
	{
		// Returns 0 when never set; hasEFuncType tells that apart from a set 0.
		return this.eFuncType;
	}

	/**
	 * Returns the value of field 'summary_text'. The field
	 * 'summary_text' has the following description: Function
	 * summary text.
	 * 
	 * @return the value of field 'Summary_text'.
	 */
	public java.lang.String getSummary_text()
	{
		return this.summary_text;
	}

	/**
	 * Method hasEFuncType.
	 * 
	 * @return true if EFuncType has been set
	 */
	public boolean hasEFuncType()
	{
		return this._haseFuncType;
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
			// Runs this class's validate(), which overrides the base class's; any
			// ValidationException becomes false.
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
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'DSOBJCollection'.
	 * 
	 * @param DSOBJCollection
	 *            the value of field 'DSOBJCollection'.
	 */
	public void setDSOBJCollection(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCollection DSOBJCollection)
	{
		// Stored as given; null is accepted.
		this.DSOBJCollection = DSOBJCollection;
	}

	/**
	 * Sets the value of field 'eFuncType'. The field 'eFuncType'
	 * has the following description: EFuncType of this function.
	 * 
	 * @param eFuncType
	 *            the value of field 'eFuncType'.
	 */
	public void setEFuncType(final short eFuncType)
	{
		this.eFuncType = eFuncType;
		// Marks eFuncType as present, even for 0.
		this._haseFuncType = true;
	}

	/**
	 * Sets the value of field 'summary_text'. The field
	 * 'summary_text' has the following description: Function
	 * summary text.
	 * 
	 * @param summary_text
	 *            the value of field 'summary_text'.
	 */
	public void setSummary_text(final java.lang.String summary_text)
	{
		this.summary_text = summary_text;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRSLBF
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Unmarshaller returns Object; the cast holds because this class is the one requested.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF.class,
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
