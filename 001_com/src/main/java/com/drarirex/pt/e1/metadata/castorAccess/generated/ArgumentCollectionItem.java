package com.drarirex.pt.e1.metadata.castorAccess.generated;

/**
 * Wrapper holding one DSOBJCalcArgument, used as an element of ArgumentCollection; the field
 * starts null until the setter is called.
 */
public class ArgumentCollectionItem implements java.io.Serializable {

	// field
	private DSOBJCalcArgument DSOBJCalcArgument;

	// constructor
	public ArgumentCollectionItem() {
		super();
	}

	// method
	/**
	 * Returns the value of field 'DSOBJCalcArgument'.
	 * 
	 * @return the value of field 'DSOBJCalcArgument'.
	 */
	public DSOBJCalcArgument getDSOBJCalcArgument() {
		return this.DSOBJCalcArgument;
	}

	/**
	 * Sets the value of field 'DSOBJCalcArgument'.
	 * 
	 * @param DSOBJCalcArgument
	 *            the value of field 'DSOBJCalcArgument'.
	 */
	public void setDSOBJCalcArgument(DSOBJCalcArgument DSOBJCalcArgument) {
		this.DSOBJCalcArgument = DSOBJCalcArgument;
	}
}
