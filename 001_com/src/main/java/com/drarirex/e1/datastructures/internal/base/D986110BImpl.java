/*
 * Exposes two indexed properties of the base-class store through typed accessors. Slot 0 holds a
 * MathNumeric, and slot 1 holds a String capped at 8 characters. Getters cast the stored object to
 * the declared type, so a mismatched type in a slot throws ClassCastException on read.
 */
package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D986110B;
import com.drarirex.e1.datastructures.D986110BFactory;
import com.drarirex.e1.datastructures.D986110BMetadata;

public class D986110BImpl extends CanonicalDataStructure implements D986110B {
    public D986110BImpl()
    {
    	super(D986110BMetadata.getInstance(), D986110BFactory.getInstance());
    }
    
    
    /**
     *  D986110B.mnTimePassedIn Property (Get)
	 *
	 * @return value
     */
    public MathNumeric getMnTimePassedIn()    
    {
        return (MathNumeric) getPropertyValue(0);
    }

    /**
     *  D986110B.mnTimePassedIn Property (Set)
	 *
	 * @param value
     */
    public void setMnTimePassedIn(MathNumeric value)    
    {
        // There is no validation, and null is passed straight to the store.
        setPropertyValue(0, value);
    }    

    /**
     *  D986110B.szFormattedTime Property (Get)
	 *
	 * @return value
     */
    public String getSzFormattedTime()    
    {
        return (String) getPropertyValue(1);
    }

    /**
     *  D986110B.szFormattedTime Property (Set)
	 *
	 * @param value
     */
    public void setSzFormattedTime(String value)    
    {
    	// "ABCDEFGH" (8 chars) is accepted, while a 9-character string throws and the slot keeps
    	// its previous value.
    	if(value != null && value.length() > 8)
    		throw new IllegalArgumentException("szFormattedTime property value cannot exceed 8 characters.");
        setPropertyValue(1, value);
    }    
}
