package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D0000118;
import com.drarirex.e1.datastructures.D0000118Factory;
import com.drarirex.e1.datastructures.D0000118Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0000118
 */
public class D0000118Impl extends CanonicalDataStructure implements D0000118 {

    /**
     *Default constructor
     *
     */

    public D0000118Impl()  {
        // Slots 0 to 2 map to language preference, account id and description, in that order.
        super(D0000118Metadata.getInstance(), D0000118Factory.getInstance());
    }

    /**
     *  The property szLanguagePreference
     * maps to the canonical string data type.
     *sMaximum length = 3
     */

    public String getSzLanguagePreference() {
        return (String) getPropertyValue(0);
    }

    /**
     * Null is allowed; more than 3 characters throws without storing.
     */
    public void setSzLanguagePreference(String obj) {
        if( obj != null && obj.length() > 3 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szLanguagePreference property value cannot exceed 3 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(0, obj );
    }

    /**
     *  The property szAccountId
     * maps to the canonical string data type.
     *sMaximum length = 9
     */

    public String getSzAccountId() {
        return (String) getPropertyValue(1);
    }

    /**
     * The exception text names setSzAccountId, not the property, unlike the other setters.
     */
    public void setSzAccountId(String obj) {
        if( obj != null && obj.length() > 9 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("setSzAccountId property value cannot exceed 9 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property szDescription001
     * maps to the canonical string data type.
     *sMaximum length = 31
     */

    public String getSzDescription001() {
        return (String) getPropertyValue(2);
    }

    /**
     * Up to 31 characters are stored; a 32-character value throws and the previous value stays.
     */
    public void setSzDescription001(String obj) {
        if( obj != null && obj.length() > 31 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szDescription001 property value cannot exceed 31 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(2, obj );
    }
}
