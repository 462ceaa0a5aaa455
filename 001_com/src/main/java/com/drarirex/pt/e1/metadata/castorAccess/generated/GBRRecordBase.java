package com.drarirex.pt.e1.metadata.castorAccess.generated;

import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class GBRRecordBase.
 */
public abstract class GBRRecordBase implements java.io.Serializable
{

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field disabled
	 */
	private boolean disabled = false;

	/**
	 * keeps track of state for field: disabled
	 */
	private boolean _hasdisabled;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public GBRRecordBase()
	{
		// This is the abstract base for the record types. disabled starts false and unset, and
		// only setDisabled marks it as present.
		super();

	}

	/**
	 * Marks field 'disabled' as not set.
	 */
	public void deleteDisabled()
	{
		// Only the presence flag is cleared; getDisabled and isDisabled still return the last
		// value.
		this._hasdisabled = false;
	}

	/**
	 * Returns the value of field 'disabled'.
	 * 
	 * @return the value of field 'Disabled'.
	 */
	public boolean getDisabled()
	{
		return this.disabled;
	}

	/**
	 * Method hasDisabled.
	 * 
	 * @return true if Disabled has been set
	 */
	public boolean hasDisabled()
	{
		return this._hasdisabled;
	}

	/**
	 * Returns the value of field 'disabled'.
	 * 
	 * @return the value of field 'Disabled'.
	 */
	public boolean isDisabled()
	{
		// Reads the same field as getDisabled; both accessors exist side by side.
		return this.disabled;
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
			this.validate();
		}
		catch (ValidationException vex)
		{
			return false;
		}
		return true;
	}

	/**
	 * Sets the value of field 'disabled'.
	 * 
	 * @param disabled
	 *            the value of field 'disabled'.
	 */
	public void setDisabled(final boolean disabled)
	{
		this.disabled = disabled;
		// Marks disabled as present, even when it is set to false.
		this._hasdisabled = true;
	}

	/**
	 * Method validate.
	 */
	public void validate() throws ValidationException
	{
		Validator validator = new Validator();
		validator.validate(this);
	}

}
