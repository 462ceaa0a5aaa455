package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;

/**
 * Typed view of the D4803400 data structure. Every property is a String, including
 * mnWorkOrderNumber, even though its mn prefix is used elsewhere for MathNumeric fields.
 */
public interface D4803400
	extends DataObject, DataStructure
{
		
	/**
	 * Returns the value of szCompany.
	 * @return the value of szCompany
	 */
	public String getSzCompany();
	
	/**
	 * Sets the value of szCompany.
	 * @param szCompany the new value for szCompany
	 */
	public void setSzCompany(String szCompany);
	
	/**
	 * Returns the value of cSuppressErrorMessages.
	 * @return the value of cSuppressErrorMessages
	 */
	public String getCSuppressErrorMessages();
	
	/**
	 * Sets the value of cSuppressErrorMessages.
	 * @param cSuppressErrorMessages the new value for cSuppressErrorMessages
	 */
	public void setCSuppressErrorMessages(String cSuppressErrorMessages);
	
	/**
	 * Returns the value of cErrorCode.
	 * @return the value of cErrorCode
	 */
	public String getCErrorCode();
	
	/**
	 * Sets the value of cErrorCode.
	 * @param cErrorCode the new value for cErrorCode
	 */
	public void setCErrorCode(String cErrorCode);
	
	/**
	 * Returns the value of szErrorMessageID.
	 * @return the value of szErrorMessageID
	 */
	public String getSzErrorMessageID();
	
	/**
	 * Sets the value of szErrorMessageID.
	 * @param szErrorMessageID the new value for szErrorMessageID
	 */
	public void setSzErrorMessageID(String szErrorMessageID);
	
	/**
	 * Returns the value of mnWorkOrderNumber.
	 * @return the value of mnWorkOrderNumber.
	 */
	public String getMnWorkOrderNumber();
	
	/**
	 * Sets the value of mnWorkOrderNumber.
	 * @param mnWorkOrderNumber the new value for mnWorkOrderNumber
	 */
	public void setMnWorkOrderNumber(String mnWorkOrderNumber);
	
}
