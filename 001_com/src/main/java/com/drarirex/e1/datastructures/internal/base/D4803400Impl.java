/*
 * Wraps an indexed property store inherited from the base class and exposes five string properties
 * through typed getters and setters, each bound to a fixed slot from 0 to 4. Getters cast the
 * stored object to String. The setters for slots 0 to 3 check the length first and throw
 * IllegalArgumentException, so an oversized value never reaches the store. The slot 4 setter
 * stores any value unchecked.
 */
package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D4803400;
import com.drarirex.e1.datastructures.D4803400Factory;
import com.drarirex.e1.datastructures.D4803400Metadata;

public class D4803400Impl extends CanonicalDataStructure implements D4803400 {
    public D4803400Impl()
    {
    	// The superclass receives the shared metadata and factory instances. Each getter below
    	// reads the same index its matching setter writes, so the two must keep the same number.
    	super(D4803400Metadata.getInstance(), D4803400Factory.getInstance());
    }
    
    
    /**
     *  D4803400.szCompany Property (Get)
	 *
	 * @return value
     */
    public String getSzCompany()    
    {
        // A non-String object stored at index 0 would make this cast throw ClassCastException.
        return (String) getPropertyValue(0);
    }

    /**
     *  D4803400.szCompany Property (Set)
	 *
	 * @param value
     */
    public void setSzCompany(String value)    
    {
    	// Null skips the check and is stored as is. "ABCDEF" (6 chars) is accepted, while
    	// "ABCDEFG" (7) throws and leaves the previous value in place.
    	if(value != null && value.length() > 6)
    		throw new IllegalArgumentException("szCompany property value cannot exceed 6 characters.");
        setPropertyValue(0, value);
    }    

    /**
     *  D4803400.cSuppressErrorMessages Property (Get)
	 *
	 * @return value
     */
    public String getCSuppressErrorMessages()    
    {
        return (String) getPropertyValue(1);
    }

    /**
     *  D4803400.cSuppressErrorMessages Property (Set)
	 *
	 * @param value
     */
    public void setCSuppressErrorMessages(String value)    
    {
    	// With a limit of 1, "Y" and "" pass but "YN" throws.
    	if(value != null && value.length() > 1)
    		throw new IllegalArgumentException("cSuppressErrorMessages property value cannot exceed 1 characters.");
        setPropertyValue(1, value);
    }    

    /**
     *  D4803400.cErrorCode Property (Get)
	 *
	 * @return value
     */
    public String getCErrorCode()    
    {
        return (String) getPropertyValue(2);
    }

    /**
     *  D4803400.cErrorCode Property (Set)
	 *
	 * @param value
     */
    public void setCErrorCode(String value)    
    {
    	if(value != null && value.length() > 1)
    		throw new IllegalArgumentException("cErrorCode property value cannot exceed 1 characters.");
        setPropertyValue(2, value);
    }    

    /**
     *  D4803400.szErrorMessageID Property (Get)
	 *
	 * @return value
     */
    public String getSzErrorMessageID()    
    {
        return (String) getPropertyValue(3);
    }

    /**
     *  D4803400.szErrorMessageID Property (Set)
	 *
	 * @param value
     */
    public void setSzErrorMessageID(String value)    
    {
    	// The limit is 11 characters: a 12-character string throws before anything is stored.
    	if(value != null && value.length() > 11)
    		throw new IllegalArgumentException("szErrorMessageID property value cannot exceed 11 characters.");
        setPropertyValue(3, value);
    }    

    /**
     *  D4803400.mnWorkOrderNumber Property (Get)
	 *
	 * @return value
     */
    public String getMnWorkOrderNumber()    
    {
        return (String) getPropertyValue(4);
    }

    /**
     *  D4803400.mnWorkOrderNumber Property (Set)
	 *
	 * @param value
     */
    public void setMnWorkOrderNumber(String value)    
    {
        // Unlike the other setters, there is no length check, so any string or null is stored
        // unchanged.
        setPropertyValue(4, value);
    }    
}
