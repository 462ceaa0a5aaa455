package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D0900242;
import com.drarirex.e1.datastructures.D0900242Factory;
import com.drarirex.e1.datastructures.D0900242Metadata;

import java.util.Date;

/**
 * Class that defines the base behavior for property access in RTN DS D0900242
 */
public class D0900242Impl extends CanonicalDataStructure implements D0900242 {

    /**
     *Default constructor
     *
     */

    public D0900242Impl()  {
        // Slot 0 is a string, slot 1 a Date.
        super(D0900242Metadata.getInstance(), D0900242Factory.getInstance());
    }

    /**
     *  The property szCompany
     * maps to the canonical string data type.
     *sMaximum length = 6
     */

    public String getSzCompany() {
        return (String) getPropertyValue(0);
    }

    /**
     * Null is allowed; more than 6 characters throws.
     */
    public void setSzCompany(String obj) {
        if( obj != null && obj.length() > 6 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szCompany property value cannot exceed 6 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(0, obj );
    }

    /**
     *  The property jdCurrentDate
     * maps to the canonical date data type.
     */

    public Date getJdCurrentDate() {
        // The cast assumes slot 1 holds a Date, as only the setter below stores one.
        return (Date) getPropertyValue(1);
    }

    /**
     * No check on the date; null is stored as is.
     */
    public void setJdCurrentDate(Date obj) {
        setPropertyValue(1, obj );
    }
}
