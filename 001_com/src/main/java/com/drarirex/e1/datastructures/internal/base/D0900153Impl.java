package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.datastructures.D0900153;
import com.drarirex.e1.datastructures.D0900153Factory;
import com.drarirex.e1.datastructures.D0900153Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0900153
 */
public class D0900153Impl extends CanonicalDataStructure implements D0900153 {

    /**
     *Default constructor
     *
     */

    public D0900153Impl()  {
        // Two object and subsidiary pairs sit in slots 1 to 4, after the company in slot 0.
        super(D0900153Metadata.getInstance(), D0900153Factory.getInstance());
    }

    /**
     *  The property szCompany
     * maps to the canonical string data type.
     *Maximum length = 6
     */

    public String getSzCompany() {
        return (String) getPropertyValue(0);
    }

    /**
     * Null is allowed; a 7-character company throws before storing.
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
     *  The property szObject1
     * maps to the canonical string data type.
     *sMaximum length = 7
     */

    public String getSzObject1() {
        return (String) getPropertyValue(1);
    }

    /**
     * First object, limit 7 characters, same as szObject in D0000034Impl.
     */
    public void setSzObject1(String obj) {
        if( obj != null && obj.length() > 7 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szObject1 property value cannot exceed 7 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property szSubsidiary1
     * maps to the canonical string data type.
     *sMaximum length = 9
     */

    public String getSzSubsidiary1() {
        return (String) getPropertyValue(2);
    }

    /**
     * First subsidiary, limit 9 characters; a longer value throws and slot 2 is unchanged.
     */
    public void setSzSubsidiary1(String obj) {
        if( obj != null && obj.length() > 9 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szSubsidiary1 property value cannot exceed 9 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(2, obj );
    }

    /**
     *  The property szObject2
     * maps to the canonical string data type.
     *sMaximum length = 7
     */

    public String getSzObject2() {
        return (String) getPropertyValue(3);
    }

    /**
     * Second object uses slot 3 with the same 7-character limit as the first.
     */
    public void setSzObject2(String obj) {
        if( obj != null && obj.length() > 7 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szObject2 property value cannot exceed 7 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(3, obj );
    }

    /**
     *  The property szSubsidiary2
     * maps to the canonical string data type.
     *sMaximum length = 9
     */

    public String getSzSubsidiary2() {
        return (String) getPropertyValue(4);
    }

    /**
     * Second subsidiary uses slot 4 with the same 9-character limit as the first.
     */
    public void setSzSubsidiary2(String obj) {
        if( obj != null && obj.length() > 9 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szSubsidiary2 property value cannot exceed 9 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(4, obj );
    }
}
