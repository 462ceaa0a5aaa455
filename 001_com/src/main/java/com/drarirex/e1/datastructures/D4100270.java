/*
 * Declares the typed get/set pairs for the D4100270 data structure on top of DataObject and
 * DataStructure. The properties appear in the same order and under the same names as the index
 * constants in D4100270Metadata, and D4100270Factory creates the instances.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

public interface D4100270
	extends DataObject, DataStructure
{
		
	public MathNumeric getMnShortItemNumber();
	public void setMnShortItemNumber(MathNumeric mnShortItemNumber);
	public String getSzBranchPlant();
	public void setSzBranchPlant(String szBranchPlant);
	public String getCSuppressErrorMessage();
	public void setCSuppressErrorMessage(String cSuppressErrorMessage);
	public String getCQuantitiesZeroFlag();	
	public void setCQuantitiesZeroFlag(String cQuantitiesZeroFlag);
	public String getSzErrorMessageID();
	public void setSzErrorMessageID(String szErrorMessageID);
	/**
	 * This is the second MathNumeric property, at index 5 in D4100270Metadata.
	 */
	public MathNumeric getMnQuantityOnOrder();
	public void setMnQuantityOnOrder(MathNumeric mnQuantityOnOrder);
	public String getSzLotNumber();
	public void setSzLotNumber(String szLotNumber);
	public String getSzLocation();
	public void setSzLocation(String szLocation);
	
}
