package com.brivoza.system.connector;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.lib.MathNumeric;

import java.math.BigDecimal;

/*
  JDEMathNumeric
  BEGIN_CLASS_INFO
  Set Package=com.brivoza.system.connector
  END_CLASS_INFO
*/
/**
* JDEMathNumeric is a wrapper class that provides a BigDecimal as the
* value of a math numeric field datatype.  For example:
* 
* <P>
* JDEMathNumeric mnQuantity = new JDEMathNumeric();
* mnQuantity.setValue("100");
* <P>
*/
public class JDEMathNumeric implements MathNumeric{
    
  private BigDecimal value;
  private byte editCode;
  private String currencyCode;
  private int currencyDecimals;
  private int precision;

  
  
  /**
   * Constructs a new JDEMathNumeric from the supplied inputs
   *
   * @param value
   *            The numeric value.
   */
  public JDEMathNumeric(BigDecimal value)
  {
    this.value = value;

  }
  
  /**
   * Constructs a new JDEMathNumeric from the supplied inputs
   *
   * @param value
   *            The numeric value.
   */
  public JDEMathNumeric(double value)
  {
    // The double constructor keeps the binary value exactly, so 0.1 becomes a long fraction
    // instead of 0.1; the String setter avoids that.
    this.value = new BigDecimal(value);

  }
  
  public JDEMathNumeric()
  {
    // Zero built from a double has scale 0, so getDecimalPosition returns 0 for a new or reset
    // numeric.
    value = new BigDecimal((double)0);
   
  }
  
	/**
	 * Gets the value of the math numeric.
	 *
	 * @return The mathnumeric's value.
	 */
	public String getValue() {
		return tagMathNumeric.bigDecimalToString(value);
  }
	
	/**
	 * Sets the value of the math numeric.
	 *
	 * @param value The mathnumeric's new value.
	 */
	public void setValue(String value) {
		// Throws NumberFormatException for text that is not a decimal number and replaces only the
		// value, leaving currency fields as they were.
		this.value = new BigDecimal(value);
	}

	/**
	 * Gets the number of decimal places used by currency values.
	 *
	 * @return The value of the native decimal places field.
	 */
	public int getCurrencyDecimals(){
		return currencyDecimals;
	}

	public void setCurrencyDecimals(int decimals){
		currencyDecimals = decimals;
	}

  	/**
     * Gets the currency code.
	 *
	 * @return The currency code.
	 */
	public String getCurrencyCode(){
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode=currencyCode;
	}

  	/**
     * Gets the number of decimal places in the numeric.
     *
     * @return The number of decimal places.
     */
  public int getDecimalPosition() {
    // Scale follows how the value was written, so "100.50" gives 2 and "100.5" gives 1.
    return value.scale();
  }

  	/**
     * Determines if the value of the math numeric is negative.
     *
     * @return <i><b>true</b></i> for a negative number.
     */
	public boolean isNegative(){
		return value.signum()<0;
	}

  
  	/**
	* Returns the value of this JDEMathNumeric as a BigDecimal.	 
	* @return The value of this mathnumeric.
	*/
	public BigDecimal asBigDecimal(){
		// The stored BigDecimal is returned directly; it is immutable, so callers cannot change
		// this numeric through it.
		return value;
	}

  /** Reset the numeric type to initial conditions
   */
  public void reset()
  {
    value = new BigDecimal((double)0);
    editCode = 0;
	currencyCode=null;
	currencyDecimals=0;
	precision=0;
  }
  public String toString()
  {
  	return tagMathNumeric.bigDecimalToString(value);
  }
}
