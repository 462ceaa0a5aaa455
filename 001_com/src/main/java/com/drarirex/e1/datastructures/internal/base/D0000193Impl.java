package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D0000193;
import com.drarirex.e1.datastructures.D0000193Factory;
import com.drarirex.e1.datastructures.D0000193Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0000193
 */
public class D0000193Impl extends CanonicalDataStructure implements D0000193 {

    /**
     *Default constructor
     *
     */

    public D0000193Impl()  {
        // Slot 1 is an Integer between two single-character string slots.
        super(D0000193Metadata.getInstance(), D0000193Factory.getInstance());
    }

    /**
     *  The property cNumericCharacter
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCNumericCharacter() {
        return (String) getPropertyValue(0);
    }

    /**
     * Null or an empty string passes; any value of 2 or more characters throws.
     */
    public void setCNumericCharacter(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cNumericCharacter property value cannot exceed 1 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(0, obj );
    }

    /**
     *  The property nIntegerValueToUse
     * maps to the canonical integer data type.
     */

    public Integer getNIntegerValueToUse() {
        return (Integer) getPropertyValue(1);
    }

    /**
     * No range check; null is stored as is.
     */
    public void setNIntegerValueToUse(Integer obj) {
        setPropertyValue(1, obj );
    }

    /**
     *  The property cIncrementDecrementFlag
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCIncrementDecrementFlag() {
        return (String) getPropertyValue(2);
    }

    /**
     * Only length is checked, so any single character is accepted, not just a specific set of flag
     * values.
     */
    public void setCIncrementDecrementFlag(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cIncrementDecrementFlag property value cannot exceed 1 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(2, obj );
    }
}
