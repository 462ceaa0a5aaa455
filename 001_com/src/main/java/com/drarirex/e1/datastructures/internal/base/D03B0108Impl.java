package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D03B0108;
import com.drarirex.e1.datastructures.D03B0108Factory;
import com.drarirex.e1.datastructures.D03B0108Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D03B0108
 */
public class D03B0108Impl extends CanonicalDataStructure implements D03B0108 {

    public D03B0108Impl()  {
        // Every instance shares the single metadata and factory objects.
        super(D03B0108Metadata.getInstance(), D03B0108Factory.getInstance());
    }

    /**
     *  The property szDescription02
     * maps to the canonical string data type.
     *sMaximum length = 30
     */

    public String getSzDescription02() {
        return (String) getPropertyValue(0);
    }

    public void setSzDescription02(String obj) {
        // Null passes. Up to 30 chars are accepted; 31 throws, and the old value stays.
        if( obj != null && obj.length() > 30 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szDescription02 property value cannot exceed 30 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(0, obj );
    }

    /**
     *  The property mnAddressNumber
     * maps to the canonical MathNumeric data type.
     */

    public MathNumeric getMnAddressNumber() {
        return (MathNumeric) getPropertyValue(1);
    }

    public void setMnAddressNumber(MathNumeric obj) {
        // No check is made, so null is accepted.
        setPropertyValue(1, obj );
    }
}
