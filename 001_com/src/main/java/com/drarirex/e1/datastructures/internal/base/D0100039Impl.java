package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0100039;
import com.drarirex.e1.datastructures.D0100039Factory;
import com.drarirex.e1.datastructures.D0100039Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0100039
 */
public class D0100039Impl extends CanonicalDataStructure implements D0100039 {

    /**
     *Default constructor
     *
     */

    public D0100039Impl()  {
        // Slots 0 to 3 hold error id, edit string, description and address number.
        super(D0100039Metadata.getInstance(), D0100039Factory.getInstance());
    }

    /**
     *  The property idBhvrErrorId
     * maps to the canonical integer data type.
     */

    public Integer getIdBhvrErrorId() {
        return (Integer) getPropertyValue(0);
    }

    /**
     * No range check; null is stored as is.
     */
    public void setIdBhvrErrorId(Integer obj) {
        setPropertyValue(0, obj );
    }

    /**
     *  The property szBehaviorEditString
     * maps to the canonical string data type.
     *sMaximum length = 51
     */

    public String getSzBehaviorEditString() {
        return (String) getPropertyValue(1);
    }

    /**
     * Limit is 51 characters; a longer value throws and slot 1 is unchanged.
     */
    public void setSzBehaviorEditString(String obj) {
        if( obj != null && obj.length() > 51 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szBehaviorEditString property value cannot exceed 51 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property szDescription
     * maps to the canonical string data type.
     *sMaximum length = 41
     */

    public String getSzDescription() {
        return (String) getPropertyValue(2);
    }

    public void setSzDescription(String obj) {
	   
        // Values of 31 to 41 characters are cut to their first 30, so a 35-character value is
        // stored as 30 characters and the 41 limit below is only reached for longer input.
        if( obj != null &&  (obj.length() > 30 && obj.length() < 42) )  {
        	obj = obj.substring(0, 30);
        }
        // Only values of 42 or more characters reach this throw, because lengths 31 to 41 were
        // already shortened above.
        if (obj != null && obj.length() > 41)  {	
        	StringBuilder sb = new StringBuilder();
            sb.append("szDescription property value cannot exceed 41 characters.");
            throw new IllegalArgumentException(sb.toString());		
        }
        
        setPropertyValue(2, obj );
    }

    /**
     *  The property mnAddressNumber
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnAddressNumber() {
        return (MathNumeric) getPropertyValue(3);
    }

    /**
     * Stored in slot 3 with no check; null is allowed.
     */
    public void setMnAddressNumber(MathNumeric obj) {
        setPropertyValue(3, obj );
    }
}
