package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0100080;
import com.drarirex.e1.datastructures.D0100080Factory;
import com.drarirex.e1.datastructures.D0100080Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0100080
 */
public class D0100080Impl extends CanonicalDataStructure implements D0100080 {

    /**
     *Default constructor
     *
     */

    public D0100080Impl()  {
        // Slot 0 is the address number, slot 1 its description.
        super(D0100080Metadata.getInstance(), D0100080Factory.getInstance());
    }

    /**
     *  The property mnAddressNumber
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnAddressNumber() {
        return (MathNumeric) getPropertyValue(0);
    }

    /**
     * No check on the value; null is stored as is.
     */
    public void setMnAddressNumber(MathNumeric obj) {
        setPropertyValue(0, obj );
    }

    /**
     *  The property szAddressBookDescription
     * maps to the canonical string data type.
     *sMaximum length = 41
     */

    public String getSzAddressBookDescription() {
        return (String) getPropertyValue(1);
    }

    /**
     * Unlike the description setter in D0100039Impl, an over-long value here throws instead of
     * being shortened; 42 characters throws.
     */
    public void setSzAddressBookDescription(String obj) {
        if( obj != null && obj.length() > 41 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szAddressBookDescription property value cannot exceed 41 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }
}
