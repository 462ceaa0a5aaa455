package com.drarirex.e1.appsdk.bizmethod;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/**
 * The UserPreference structure provides the formatting and language
 * preferences of a user to the business logic.
 */

public interface UserPreference extends Serializable
{
	/**
	 * Returns the Date format.
	 *
	 * @return the user's Date format
	 */
	public SimpleDateFormat getSimpleDateFormat();
	
	/**
	 * Returns the Decimal format.
	 *
	 * @return the user's Decimal format
	 */
	public String getDecimalFormat();

	/**
	 * Returns the language preference for the user.
	 *
	 * @return The language preference for the user.
	 */
	public String getLanguage();
	
	/**
     * Returns the user's decimal separator.
     *
     * @return the decimal separator
     */
	public  int getDecimalSeparator();
	
}
