package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D0000034;
import com.drarirex.e1.datastructures.D0000034Factory;
import com.drarirex.e1.datastructures.D0000034Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0000034
 */
public class D0000034Impl extends CanonicalDataStructure implements D0000034 {

    /**
     *Default constructor
     *
     */

    public D0000034Impl()  {
        // Binds this structure to its shared metadata and factory instances, which define the
        // property slots that the indexes below address.
        super(D0000034Metadata.getInstance(), D0000034Factory.getInstance());
    }

    /**
     *  The property szObject
     * maps to the canonical string data type.
     *sMaximum length = 7
     */

    public String getSzObject() {
        // Slot 0 holds szObject; the cast assumes only the setter below writes this slot.
        return (String) getPropertyValue(0);
    }

    public void setSzObject(String obj) {
        // Null passes and is stored as is; only length is checked, so "1234567" is accepted and
        // "12345678" throws before anything is stored.
        if( obj != null && obj.length() > 7 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szObject property value cannot exceed 7 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(0, obj );
    }

    /**
     *  The property szSubsidiary
     * maps to the canonical string data type.
     *sMaximum length = 9
     */

    public String getSzSubsidiary() {
        return (String) getPropertyValue(1);
    }

    /**
     * A value over 9 characters throws and leaves slot 1 unchanged.
     */
    public void setSzSubsidiary(String obj) {
        if( obj != null && obj.length() > 9 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szSubsidiary property value cannot exceed 9 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property szObjectSubsidiary
     * maps to the canonical string data type.
     *sMaximum length = 15
     */

    public String getSzObjectSubsidiary() {
        return (String) getPropertyValue(2);
    }

    /**
     * Limit is 15 characters, longer than object plus subsidiary; a 16-character value throws.
     */
    public void setSzObjectSubsidiary(String obj) {
        if( obj != null && obj.length() > 15 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szObjectSubsidiary property value cannot exceed 15 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(2, obj );
    }
}
