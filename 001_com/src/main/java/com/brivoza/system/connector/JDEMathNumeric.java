/*
 * Wraps a BigDecimal value with currency code, currency decimals, edit code and precision, and
 * gives the value out as text through tagMathNumeric.
 */
package com.brivoza.system.connector;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.lib.MathNumeric;

import java.math.BigDecimal;

public class JDEMathNumeric implements MathNumeric {
  private BigDecimal value;
  private byte editCode;
  private String currencyCode;
  private int currencyDecimals;
  private int precision;
  
  public JDEMathNumeric(BigDecimal v)
  {
    value = v;
  }
  /**
   * new BigDecimal(double) keeps the exact binary value, so 0.1 becomes
   * 0.1000000000000000055511151231257827021181583404541015625 and getDecimalPosition then returns
   * 55.
   */
  public JDEMathNumeric(double v)
  {
    value = new BigDecimal(v);
  }
  public JDEMathNumeric()
  {
    value = new BigDecimal(0);
  }  
  public String getValue() {
    return tagMathNumeric.bigDecimalToString(value);
  }
  /**
   * The scale follows the string, so "12.50" gives decimal position 2; an unparseable string
   * throws NumberFormatException.
   */
  public void setValue(String v) {
    value=new BigDecimal(v);
  }
  public int getCurrencyDecimals() {
    return currencyDecimals;
  }
  public void setCurrencyDecimals(int currencyDecimals) {
    this.currencyDecimals=currencyDecimals;
  }
  public String getCurrencyCode() {
    return currencyCode;
  }
  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }
  
  /**
   * This is the BigDecimal scale and can be negative, for example -3 for a value parsed from
   * "1E+3".
   */
  public int getDecimalPosition() {
    return value.scale();
  }
  public boolean isNegative() {
    return (value.signum()<0);
  }
  public BigDecimal asBigDecimal() {
    return value;
  }
  /**
   * Resets the value to 0 with scale 0 and clears every other field; currencyCode becomes null,
   * not empty.
   */
  public void reset() {
    value = new BigDecimal(0);
    editCode = 0;
    currencyCode = null;
    currencyDecimals = 0;
    precision = 0;
  }
  public String toString() {
    return tagMathNumeric.bigDecimalToString(value); 
  }

}
