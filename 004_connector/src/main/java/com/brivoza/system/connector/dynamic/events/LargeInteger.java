package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a counter made of a high and a low part; the low part rolls over
 * into the high part at DEFAULT_MESSAGE_FLIP.
 */
class LargeInteger implements Serializable, Cloneable {
	//***********************************************************************************
	private static final E1Logger sE1Logger =
		JdeLog.getE1Logger("com.brivoza.system.connector");

	private int lowValue = 0;
	private int highValue = 0;
	/**
	 * The low part counts from 0 to 999999; reaching 1000000 resets it to 0 and adds one to the
	 * high part.
	 */
	private static final int DEFAULT_MESSAGE_FLIP = 1000000;

	//***********************************************************************************
	/**
	 *	Class Constructor
	 */
	public LargeInteger(int high, int low) {
		lowValue = low;
		highValue = high;
	}
	//***********************************************************************************
	/**
	 *	Class Constructor
	 */
	public LargeInteger() {
	}
	//***********************************************************************************
	/**
	 *	Get the low value of the Large Integer
	 */
	public int getLowValue() {
		return lowValue;
	}
	//***********************************************************************************
	/**
	 *	Clones with a deep copy 
	 */
	@Override
	public Object clone() {
		try {
			// The result of super.clone() is discarded; a new instance is built from the two
			// fields instead.
			super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		return new LargeInteger(highValue, lowValue);
	}
	//***********************************************************************************
	/**
	 *	Get the high value of the Large Integer
	 */
	public int getHighValue() {
		return highValue;
	}

	//***********************************************************************************
	/**
	 *	Get the difference between this and another value
	 */
	public int getDifference(LargeInteger other) {
		int diff = this.getLowValue() - other.getLowValue();
		// Treats the pair as high * 1000000 + low, for example 3.5 minus 2.999999 gives 5 - 999999
		// + 1000000 = 6. A high-part gap above about 2147 overflows an int.
		diff += (this.getHighValue() - other.getHighValue()) * DEFAULT_MESSAGE_FLIP;
		return diff;
	}
	//***********************************************************************************
	/**
	 *	Tests if this object is equals to the Object. 
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LargeInteger)) {
			return false;
		}
		LargeInteger other = (LargeInteger) obj;
		return ((this.getHighValue() == other.getHighValue())
			&& (this.getLowValue() == other.getLowValue()));
	}
	//***********************************************************************************
	/**
	 *	Return the Hash code
	 */
	@Override
	public int hashCode() {
		Integer high = new Integer(this.getHighValue());
		Integer low = new Integer(this.getLowValue());
		// Consistent with equals, since both depend only on the high and low parts.
		return 7 * high.hashCode() + 13 * low.hashCode();
	}
	//***********************************************************************************
	/**
	 *	Return the LargeInteger as String
	 */
	@Override
	public String toString() {
		Integer high = new Integer(this.getHighValue());
		Integer low = new Integer(this.getLowValue());
		// Printed as "high.low" without padding, so 1.5 and 1.000005 are different values that
		// look alike only in digit count.
		return high.toString() + "." + low.toString();
	}

	//***********************************************************************************
	/**
	 *	Read the streamed object from buffer
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException {
		try {
			in.defaultReadObject();
			// Reads high before low, matching the order the values are written.
			Integer high = (Integer) in.readObject();
			Integer low = (Integer) in.readObject();
			this.highValue = high.intValue();
			this.lowValue = low.intValue();
		}
		catch (ClassNotFoundException e) {
			//If cant read object ,  just use default.
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(
					13,
					"Not able to read LargeInteger",
					null,
					null,
					e);
			}
		}
	}
	//***********************************************************************************
	/**
	 *	Write the streamed object to buffer
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		try {
			out.defaultWriteObject();
			Integer low = new Integer(this.getLowValue());
			out.writeObject(new Integer(this.getHighValue()));
			out.writeObject(low);
		}
		catch(IOException e) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(
					13,
					"Not able to write LargeInteger",
					null,
					null,
					e);
			}			
		}
	}
	//***********************************************************************************
	/**
	 *	Tests if this value is smaller then the other 
	 */
	public boolean isLessThen(LargeInteger other) {
		//this < other
		if (this.getHighValue() < other.getHighValue()) {
			// Compares the high part first, then the low part, matching the high * 1000000 + low
			// ordering.
			return true;
		}
		else if (this.getHighValue() > other.getHighValue()) {
			return false;
		}
		else { //if same highValue then check low value.
			return this.getLowValue() < other.getLowValue();
		}

	}
	//***********************************************************************************
	/**
	 *	Increment this value 
	 */
	public void increment() {

		this.lowValue++;
		// For example 4.999999 becomes 5.0 after an increment.
		if (this.lowValue >= DEFAULT_MESSAGE_FLIP) {
			//Reset value
			this.lowValue = 0;
			this.highValue++;
		}
	}
	//***********************************************************************************
	/**
	 *	Tests if another LargeInteger is next to this value 
	 */
	public boolean isNext(LargeInteger other) {
		// Works on a copy so this value is not changed by the test.
		LargeInteger next = (LargeInteger) this.clone();
		next.increment();
		boolean result;
		// 1.999999 is next to 2.0, because increment rolls the low part over.
		return (result = next.equals(other));
	}
	//***********************************************************************************
	/**
	 *	returns true if the difference between the other value and this one is at
	 *	least the value passed 
	 */
	public boolean differenceBetweenGreaterThen(LargeInteger other, int maxDiff) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(
				13,
				"LargeInteger.differenceBetweeenGreaterThan called",
				null,
				null,
				null);
			sE1Logger.debug(
				13,
				"Max difference is " + maxDiff,
				null,
				null,
				null);
			sE1Logger.debug(
				13,
				"Difference is " + other.getDifference(this),
				null,
				null,
				null);

		}
		// True when other minus this is at least maxDiff; a negative difference, with other behind
		// this, returns false for any positive maxDiff.
		return maxDiff <= other.getDifference(this);
	}
}
