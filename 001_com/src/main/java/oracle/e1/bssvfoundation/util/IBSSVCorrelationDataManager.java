package oracle.e1.bssvfoundation.util;

import java.util.Map;

import oracle.e1.bssvfoundation.exception.BSSVCorrelationDataException;

/**
 *         <br><br>
 *         IBSSVCorrelationDataManager<br>
 *         <br>
 *         Description - This file provides constants and methods for business service callback correlation data
 */

public interface IBSSVCorrelationDataManager {
	
	/**
	 * USE_SECURE_MODE this flag if set to true uses https URL
	 */
	static boolean USE_SECURE_MODE = true;
	
	/**
	 * USE_NON_SECURE_MODE this flag if set to false uses http URL
	 */
	static boolean USE_NON_SECURE_MODE = false;
	
	/**
	 * This method enables the BSSV to set a Named callback BSFN.
	 * 
	 * @param bsfnName
	 */
	public void setXAPICallbackBSFN(String bsfnName);
		
	/**
	 * Obtains the XAPI Client ID
	 * @return xapiClientID
	 */
	public int getXAPIClientID();
	
	/**
	 * Obtains the XAPI Client Port
	 * @return xapiClientPort
	 */
	public int getXAPIClientPort();
	
	/**
	 * Obtains the XAPI Client Magic Number
	 * @return xapiMagicNumber
	 */
	public int getXAPIMagicNumber();
	

	/**
	 * 
	 * Returns the named callback BSFN, if so set by BSSV
	 * 
	 * @return xapiCallbackBSFN
	 */
	public String getXAPICallbackBSFN();
	
	/**
	 * 
	 * This method can be used by BSSV to set the BSSV callback name
	 * @param String callbackBSSVName
	 */
	public void setCallbackBSSVName(String callbackBSSVName);
	
	/**
	 * 
	 * This method can be used by BSSV to set the BSSV callback Method name
	 * @param String callbackBSSVMethod
	 */
	public void setCallbackBSSVMethod(String callbackBSSVMethod);
	
	/**
	 * 
	 * This method can be used by BSSV to get the callback URL
	 * @param boolean secureMode (set to true if secure call is required - uses HTTPS URL, otherwise HTTP URL is used)
	 * @return String callbackURL
	 * @throws BSSVCorrelationDataException
	 */
	public String getCallbackURL(boolean secureMode) throws BSSVCorrelationDataException;
	
	/**
	 * 
	 * This method can be used by BSSV to get the callback Map of HTTP header parameters
	 * @param boolean secureMode (set to true if secure call is required - uses HTTPS URL, otherwise HTTP URL is used)
	 * @return Map HTTPHeaderMap
	 * @throws BSSVCorrelationDataException
	 */
	public Map getHTTPHeaderParameterSet(boolean secureMode) throws BSSVCorrelationDataException;

}
