package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class GBRRecord.
 */
public class GBRRecord implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _choiceValue
	 */
	private java.lang.Object _choiceValue;

	/**
	 * Field GBRSLBF
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF GBRSLBF;

	/**
	 * Field GBRElse
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse GBRElse;

	/**
	 * Field GBREndIf
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf GBREndIf;

	/**
	 * Field GBREndWhile
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile GBREndWhile;

	/**
	 * Field GBREvent
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent GBREvent;

	/**
	 * Field GBRBF
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF GBRBF;

	/**
	 * Field GBRCRIT
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT GBRCRIT;

	/**
	 * Field GBRVAR
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR GBRVAR;

	/**
	 * Field GBROPTIONS
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS GBROPTIONS;

	/**
	 * Field GBRINTERFACEVAR
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR GBRINTERFACEVAR;

	/**
	 * Field GBRINVOKE
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE GBRINVOKE;

	/**
	 * Field GBRFI
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI GBRFI;

	/**
	 * Field GBRRI
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI GBRRI;

	/**
	 * Field GBRASSIGN
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN GBRASSIGN;

	/**
	 * Field GBRCOMMENT
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT GBRCOMMENT;

	/**
	 * Field GBRCOMEvent
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent GBRCOMEvent;

	/**
	 * Field GBRFileIOOp
	 */
	private com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp GBRFileIOOp;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRRecord()
	{
		// This class holds a choice. Each setter stores its argument in its own field and also in
		// _choiceValue. Setters do not clear the other fields, so after two different setters both
		// getters return non-null while the choice value holds only the last one.
		super();
	}

	/**
	 * Returns the value of field '_choiceValue'. The field
	 * '_choiceValue' has the following description: internal choice
	 * value storage
	 * 
	 * @return the value of field '_choiceValue'.
	 */
	public java.lang.Object getChoiceValue()
	{
		// Returns the argument of the most recent setter, or null if no setter ran or the last one
		// was given null. When it is non-null, its runtime type shows which branch was set last.
		return this._choiceValue;
	}

	/**
	 * Returns the value of field 'GBRASSIGN'.
	 * 
	 * @return the value of field 'GBRASSIGN'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN getGBRASSIGN()
	{
		// Returns this field alone; it may be non-null even when a later setter made another
		// branch the choice value.
		return this.GBRASSIGN;
	}

	/**
	 * Returns the value of field 'GBRBF'.
	 * 
	 * @return the value of field 'GBRBF'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF getGBRBF()
	{
		return this.GBRBF;
	}

	/**
	 * Returns the value of field 'GBRCOMEvent'.
	 * 
	 * @return the value of field 'GBRCOMEvent'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent getGBRCOMEvent()
	{
		return this.GBRCOMEvent;
	}

	/**
	 * Returns the value of field 'GBRCOMMENT'.
	 * 
	 * @return the value of field 'GBRCOMMENT'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT getGBRCOMMENT()
	{
		return this.GBRCOMMENT;
	}

	/**
	 * Returns the value of field 'GBRCRIT'.
	 * 
	 * @return the value of field 'GBRCRIT'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT getGBRCRIT()
	{
		return this.GBRCRIT;
	}

	/**
	 * Returns the value of field 'GBRElse'.
	 * 
	 * @return the value of field 'GBRElse'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse getGBRElse()
	{
		return this.GBRElse;
	}

	/**
	 * Returns the value of field 'GBREndIf'.
	 * 
	 * @return the value of field 'GBREndIf'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf getGBREndIf()
	{
		return this.GBREndIf;
	}

	/**
	 * Returns the value of field 'GBREndWhile'.
	 * 
	 * @return the value of field 'GBREndWhile'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile getGBREndWhile()
	{
		return this.GBREndWhile;
	}

	/**
	 * Returns the value of field 'GBREvent'.
	 * 
	 * @return the value of field 'GBREvent'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent getGBREvent()
	{
		return this.GBREvent;
	}

	/**
	 * Returns the value of field 'GBRFI'.
	 * 
	 * @return the value of field 'GBRFI'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI getGBRFI()
	{
		return this.GBRFI;
	}

	/**
	 * Returns the value of field 'GBRFileIOOp'.
	 * 
	 * @return the value of field 'GBRFileIOOp'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp getGBRFileIOOp()
	{
		return this.GBRFileIOOp;
	}

	/**
	 * Returns the value of field 'GBRINTERFACEVAR'.
	 * 
	 * @return the value of field 'GBRINTERFACEVAR'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR getGBRINTERFACEVAR()
	{
		return this.GBRINTERFACEVAR;
	}

	/**
	 * Returns the value of field 'GBRINVOKE'.
	 * 
	 * @return the value of field 'GBRINVOKE'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE getGBRINVOKE()
	{
		return this.GBRINVOKE;
	}

	/**
	 * Returns the value of field 'GBROPTIONS'.
	 * 
	 * @return the value of field 'GBROPTIONS'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS getGBROPTIONS()
	{
		return this.GBROPTIONS;
	}

	/**
	 * Returns the value of field 'GBRRI'.
	 * 
	 * @return the value of field 'GBRRI'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI getGBRRI()
	{
		return this.GBRRI;
	}

	/**
	 * Returns the value of field 'GBRSLBF'.
	 * 
	 * @return the value of field 'GBRSLBF'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF getGBRSLBF()
	{
		return this.GBRSLBF;
	}

	/**
	 * Returns the value of field 'GBRVAR'.
	 * 
	 * @return the value of field 'GBRVAR'.
	 */
	public com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR getGBRVAR()
	{
		return this.GBRVAR;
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
			// validate() reports any failure as a ValidationException; here it becomes false.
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
		// Castor's Marshaller validates by default before writing, so a record that fails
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
		// Works like the Writer form, but emits SAX events to the handler.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'GBRASSIGN'.
	 * 
	 * @param GBRASSIGN
	 *            the value of field 'GBRASSIGN'.
	 */
	public void setGBRASSIGN(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRASSIGN GBRASSIGN)
	{
		this.GBRASSIGN = GBRASSIGN;
		// Keeps the choice value in step with the branch just set. Passing null clears the choice
		// value but leaves the other branch fields as they are.
		this._choiceValue = GBRASSIGN;
	}

	/**
	 * Sets the value of field 'GBRBF'.
	 * 
	 * @param GBRBF
	 *            the value of field 'GBRBF'.
	 */
	public void setGBRBF(final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRBF GBRBF)
	{
		this.GBRBF = GBRBF;
		// Follows the setGBRASSIGN pattern: both the field and the choice value take the argument.
		this._choiceValue = GBRBF;
	}

	/**
	 * Sets the value of field 'GBRCOMEvent'.
	 * 
	 * @param GBRCOMEvent
	 *            the value of field 'GBRCOMEvent'.
	 */
	public void setGBRCOMEvent(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMEvent GBRCOMEvent)
	{
		this.GBRCOMEvent = GBRCOMEvent;
		this._choiceValue = GBRCOMEvent;
	}

	/**
	 * Sets the value of field 'GBRCOMMENT'.
	 * 
	 * @param GBRCOMMENT
	 *            the value of field 'GBRCOMMENT'.
	 */
	public void setGBRCOMMENT(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT GBRCOMMENT)
	{
		this.GBRCOMMENT = GBRCOMMENT;
		this._choiceValue = GBRCOMMENT;
	}

	/**
	 * Sets the value of field 'GBRCRIT'.
	 * 
	 * @param GBRCRIT
	 *            the value of field 'GBRCRIT'.
	 */
	public void setGBRCRIT(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT GBRCRIT)
	{
		this.GBRCRIT = GBRCRIT;
		this._choiceValue = GBRCRIT;
	}

	/**
	 * Sets the value of field 'GBRElse'.
	 * 
	 * @param GBRElse
	 *            the value of field 'GBRElse'.
	 */
	public void setGBRElse(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRElse GBRElse)
	{
		this.GBRElse = GBRElse;
		// Follows the same pattern; a GBRElse set here stays the choice value until another setter
		// runs.
		this._choiceValue = GBRElse;
	}

	/**
	 * Sets the value of field 'GBREndIf'.
	 * 
	 * @param GBREndIf
	 *            the value of field 'GBREndIf'.
	 */
	public void setGBREndIf(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndIf GBREndIf)
	{
		this.GBREndIf = GBREndIf;
		this._choiceValue = GBREndIf;
	}

	/**
	 * Sets the value of field 'GBREndWhile'.
	 * 
	 * @param GBREndWhile
	 *            the value of field 'GBREndWhile'.
	 */
	public void setGBREndWhile(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBREndWhile GBREndWhile)
	{
		this.GBREndWhile = GBREndWhile;
		this._choiceValue = GBREndWhile;
	}

	/**
	 * Sets the value of field 'GBREvent'.
	 * 
	 * @param GBREvent
	 *            the value of field 'GBREvent'.
	 */
	public void setGBREvent(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBREvent GBREvent)
	{
		this.GBREvent = GBREvent;
		this._choiceValue = GBREvent;
	}

	/**
	 * Sets the value of field 'GBRFI'.
	 * 
	 * @param GBRFI
	 *            the value of field 'GBRFI'.
	 */
	public void setGBRFI(final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI GBRFI)
	{
		this.GBRFI = GBRFI;
		this._choiceValue = GBRFI;
	}

	/**
	 * Sets the value of field 'GBRFileIOOp'.
	 * 
	 * @param GBRFileIOOp
	 *            the value of field 'GBRFileIOOp'.
	 */
	public void setGBRFileIOOp(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp GBRFileIOOp)
	{
		this.GBRFileIOOp = GBRFileIOOp;
		this._choiceValue = GBRFileIOOp;
	}

	/**
	 * Sets the value of field 'GBRINTERFACEVAR'.
	 * 
	 * @param GBRINTERFACEVAR
	 *            the value of field 'GBRINTERFACEVAR'.
	 */
	public void setGBRINTERFACEVAR(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINTERFACEVAR GBRINTERFACEVAR)
	{
		this.GBRINTERFACEVAR = GBRINTERFACEVAR;
		this._choiceValue = GBRINTERFACEVAR;
	}

	/**
	 * Sets the value of field 'GBRINVOKE'.
	 * 
	 * @param GBRINVOKE
	 *            the value of field 'GBRINVOKE'.
	 */
	public void setGBRINVOKE(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRINVOKE GBRINVOKE)
	{
		this.GBRINVOKE = GBRINVOKE;
		this._choiceValue = GBRINVOKE;
	}

	/**
	 * Sets the value of field 'GBROPTIONS'.
	 * 
	 * @param GBROPTIONS
	 *            the value of field 'GBROPTIONS'.
	 */
	public void setGBROPTIONS(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBROPTIONS GBROPTIONS)
	{
		this.GBROPTIONS = GBROPTIONS;
		this._choiceValue = GBROPTIONS;
	}

	/**
	 * Sets the value of field 'GBRRI'.
	 * 
	 * @param GBRRI
	 *            the value of field 'GBRRI'.
	 */
	public void setGBRRI(final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI GBRRI)
	{
		this.GBRRI = GBRRI;
		// Follows the same pattern; getChoiceValue returns this GBRRI until another setter runs.
		this._choiceValue = GBRRI;
	}

	/**
	 * Sets the value of field 'GBRSLBF'.
	 * 
	 * @param GBRSLBF
	 *            the value of field 'GBRSLBF'.
	 */
	public void setGBRSLBF(
			final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRSLBF GBRSLBF)
	{
		this.GBRSLBF = GBRSLBF;
		// Follows the same pattern; the GBRSLBF field and the choice value both take the argument.
		this._choiceValue = GBRSLBF;
	}

	/**
	 * Sets the value of field 'GBRVAR'.
	 * 
	 * @param GBRVAR
	 *            the value of field 'GBRVAR'.
	 */
	public void setGBRVAR(final com.drarirex.pt.e1.metadata.castorAccess.generated.GBRVAR GBRVAR)
	{
		this.GBRVAR = GBRVAR;
		this._choiceValue = GBRVAR;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.drarirex.pt.e1.metadata.castorAccess.generated
	 *         .GBRRecord
	 */
	public static com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException
	{
		// Unmarshaller returns Object; the cast holds because this class is the one requested.
		return (com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord) Unmarshaller
				.unmarshal(
						com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException
	{
		// A new Validator is built on every call, so the record keeps no validation state.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
