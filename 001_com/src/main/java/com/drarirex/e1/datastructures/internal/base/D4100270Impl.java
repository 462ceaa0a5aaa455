package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D4100270;
import com.drarirex.e1.datastructures.D4100270Factory;
import com.drarirex.e1.datastructures.D4100270Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D4100270
 */
public class D4100270Impl extends CanonicalDataStructure implements D4100270 {

    /**
     *Default constructor
     *
     */

    public D4100270Impl()  {
        // Slots 0 to 7 hold item, branch, two flags, message id, quantity, lot and location.
        super(D4100270Metadata.getInstance(), D4100270Factory.getInstance());
    }

    /**
     *  The property mnShortItemNumber
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnShortItemNumber() {
        return (MathNumeric) getPropertyValue(0);
    }

    /**
     * No check; null is stored as is.
     */
    public void setMnShortItemNumber(MathNumeric obj) {
        setPropertyValue(0, obj );
    }

    /**
     *  The property szBranchPlant
     * maps to the canonical string data type.
     *sMaximum length = 13
     */

    public String getSzBranchPlant() {
        return (String) getPropertyValue(1);
    }

    /**
     * A 14-character branch plant throws and slot 1 is unchanged.
     */
    public void setSzBranchPlant(String obj) {
        if( obj != null && obj.length() > 13 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szBranchPlant property value cannot exceed 13 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property cSuppressErrorMessage
     * maps to the canonical string data type.
     */

    public String getCSuppressErrorMessage() {
        return (String) getPropertyValue(2);
    }

    /**
     * Unlike the other flag setters, this one has no length check, so strings of any length are
     * stored.
     */
    public void setCSuppressErrorMessage(String obj) {
        setPropertyValue(2, obj );
    }

    /**
     *  The property cQuantitiesZeroFlag
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCQuantitiesZeroFlag() {
        return (String) getPropertyValue(3);
    }

    /**
     * Limited to one character, unlike the suppress flag in slot 2.
     */
    public void setCQuantitiesZeroFlag(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cQuantitiesZeroFlag property value cannot exceed 1 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(3, obj );
    }

    /**
     *  The property szErrorMessageID
     * maps to the canonical string data type.
     *sMaximum length = 11
     */

    public String getSzErrorMessageID() {
        return (String) getPropertyValue(4);
    }

    /**
     * Eleven-character limit, the same as szErrorMessage in D4000880Impl.
     */
    public void setSzErrorMessageID(String obj) {
        if( obj != null && obj.length() > 11 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szErrorMessageID property value cannot exceed 11 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(4, obj );
    }

    /**
     *  The property mnQuantityOnOrder
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnQuantityOnOrder() {
        return (MathNumeric) getPropertyValue(5);
    }

    /**
     * No check on the quantity; null and negative values are stored as is.
     */
    public void setMnQuantityOnOrder(MathNumeric obj) {
        setPropertyValue(5, obj );
    }

    /**
     *  The property szLotNumber
     * maps to the canonical string data type.
     *sMaximum length = 31
     */

    public String getSzLotNumber() {
        return (String) getPropertyValue(6);
    }

    /**
     * A lot number over 31 characters throws before storing.
     */
    public void setSzLotNumber(String obj) {
        if( obj != null && obj.length() > 31 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szLotNumber property value cannot exceed 31 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(6, obj );
    }

    /**
     *  The property szLocation
     * maps to the canonical string data type.
     *sMaximum length = 21
     */

    public String getSzLocation() {
        return (String) getPropertyValue(7);
    }

    /**
     * A location over 21 characters throws before storing.
     */
    public void setSzLocation(String obj) {
        if( obj != null && obj.length() > 21 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szLocation property value cannot exceed 21 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(7, obj );
    }
}
