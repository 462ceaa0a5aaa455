package oracle.e1.bssvfoundation.util;

import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;

/**
 *         <br><br>
 *         IBSSVDataFormatter<br>
 *         <br>
 *         Description - This interface defines the format API which accepts a value object of any type and a format and returns a string representing the value object 
 *                     in the provided format   
 */

public interface IBSSVDataFormatter {
	
	/**
	 * Format method
	 * @param Object value
	 * @param String format
	 * @return String - value object as a string in the provided format
	 * @throws BSSVDataFormatterException
	 */
	
	public String format(Object value, String format) throws BSSVDataFormatterException;

}
