package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0200098;
import com.drarirex.e1.datastructures.D0200098Factory;
import com.drarirex.e1.datastructures.D0200098Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0200098
 */
public class D0200098Impl extends CanonicalDataStructure implements D0200098 {

    public D0200098Impl()  {
        // Every instance shares the single metadata and factory objects.
        super(D0200098Metadata.getInstance(), D0200098Factory.getInstance());
    }

    /**
     *  The property szUserId
     * maps to the canonical string data type.
     *sMaximum length = 10
     */

    public String getSzUserId() {
        // Index 0 is SZ_USER_ID_PROPERTY_INDEX. The cast fails if a non-String was stored through
        // setPropertyValue.
        return (String) getPropertyValue(0);
    }

    public void setSzUserId(String obj) {
        // Null passes. Up to 10 chars are accepted; 11 throws, and the old value stays.
        if( obj != null && obj.length() > 10 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szUserId property value cannot exceed 10 characters.");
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

    /**
     *  The property cSuppressErrorMessage
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCSuppressErrorMessage() {
        return (String) getPropertyValue(2);
    }

    public void setCSuppressErrorMessage(String obj) {
        // At most one char: "" and "Y" pass, "YN" throws.
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cSuppressErrorMessage property value cannot exceed 1 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(2, obj );
    }

    /**
     *  The property szErrorMessageId
     * maps to the canonical string data type.
     *sMaximum length = 10
     */

    public String getSzErrorMessageId() {
        return (String) getPropertyValue(3);
    }

    public void setSzErrorMessageId(String obj) {
        // Same 10-char limit as szUserId; nothing is stored on failure.
        if( obj != null && obj.length() > 10 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szErrorMessageId property value cannot exceed 10 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(3, obj );
    }
}
