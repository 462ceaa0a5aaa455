package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * Typed view of the D986110B data structure, with a MathNumeric input time and a String formatted
 * time.
 */
public interface D986110B
	extends DataObject, DataStructure
{
		
	/**
	 * Returns the value of mnTimePassedIn.
	 * @return the value of mnTimePassedIn
	 */
	public MathNumeric getMnTimePassedIn();
	
	/**
	 * Sets the value of mnTimePassedIn.
	 * @param mnTimePassedIn the new value for mnTimePassedIn
	 */
	public void setMnTimePassedIn(MathNumeric mnTimePassedIn);
	
	/**
	 * Returns the value of szFormattedTime.
	 * @return the value of szFormattedTime
	 */
	public String getSzFormattedTime();
	
	/**
	 * Sets the value of szFormattedTime.
	 * @param szFormattedTime the new value for szFormattedTime
	 */
	public void setSzFormattedTime(String szFormattedTime);
	
}
