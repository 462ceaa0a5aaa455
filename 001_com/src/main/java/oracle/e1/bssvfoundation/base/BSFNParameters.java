package oracle.e1.bssvfoundation.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameter values of one business function call, by data structure member name: set before
 * the call, read back after it with the values the function returned.
 */
public class BSFNParameters {

	private HashMap mValues = new HashMap();

	/**
	 * Stays 0 unless setReturnCode is called; BSFNService sets it only when the call returns an
	 * error list.
	 */
	private int mReturnCode = 0;

	public BSFNParameters() {
	}

	public void setValue(String name, Object value) {
		mValues.put(name, value);
	}

	public Object getValue(String name) {
		return mValues.get(name);
	}

	/**
	 * @return the values by member name; the map is the one held here
	 */
	public Map getValues() {
		return mValues;
	}

	/**
	 * Replaces the values with those the business function returned.
	 */
	public void setValues(Map values) {
		// Copies the map, so later changes to the argument do not reach these values; a null map
		// throws NullPointerException.
		mValues = new HashMap(values);
	}

	/**
	 * @return the code the business function returned, 0 for success
	 */
	public int getReturnCode() {
		return mReturnCode;
	}

	public void setReturnCode(int returnCode) {
		mReturnCode = returnCode;
	}
}
