package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D4000880;
import com.drarirex.e1.datastructures.D4000880Factory;
import com.drarirex.e1.datastructures.D4000880Metadata;

import java.util.Date;

/**
 * Class that defines the base behavior for property access in RTN DS D4000880
 */
public class D4000880Impl extends CanonicalDataStructure implements D4000880 {

    /**
     *Default constructor
     *
     */

    public D4000880Impl()  {
        // Eighteen slots, 0 to 17; each accessor pair must keep its index, as the metadata orders
        // properties by position.
        super(D4000880Metadata.getInstance(), D4000880Factory.getInstance());
    }

    /**
     *  The property mnAddressNumber
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnAddressNumber() {
        return (MathNumeric) getPropertyValue(0);
    }

    /**
     * No check; null is stored as is.
     */
    public void setMnAddressNumber(MathNumeric obj) {
        setPropertyValue(0, obj );
    }

    /**
     *  The property szAlphaName
     * maps to the canonical string data type.
     *sMaximum length = 41
     */

    public String getSzAlphaName() {
        return (String) getPropertyValue(1);
    }

    /**
     * Null is allowed; 42 or more characters throws before storing.
     */
    public void setSzAlphaName(String obj) {
        if( obj != null && obj.length() > 41 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szAlphaName property value cannot exceed 41 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(1, obj );
    }

    /**
     *  The property jdAddressEffectiveDate
     * maps to the canonical date data type.
     */

    public Date getJdAddressEffectiveDate() {
        // The cast assumes slot 2 holds a Date written by the setter below.
        return (Date) getPropertyValue(2);
    }

    /**
     * No check on the date; null is stored as is.
     */
    public void setJdAddressEffectiveDate(Date obj) {
        setPropertyValue(2, obj );
    }

    /**
     *  The property szTaxCertificate
     * maps to the canonical string data type.
     *sMaximum length = 21
     */

    public String getSzTaxCertificate() {
        return (String) getPropertyValue(3);
    }

    /**
     * Tax certificate and tax id in slot 15 share the same 21-character limit but are separate
     * slots.
     */
    public void setSzTaxCertificate(String obj) {
        if( obj != null && obj.length() > 21 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szTaxCertificate property value cannot exceed 21 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(3, obj );
    }

    /**
     *  The property szCreditMessage
     * maps to the canonical string data type.
     *sMaximum length = 3
     */

    public String getSzCreditMessage() {
        return (String) getPropertyValue(4);
    }

    /**
     * A value over 3 characters throws and slot 4 keeps its previous value.
     */
    public void setSzCreditMessage(String obj) {
        if( obj != null && obj.length() > 3 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szCreditMessage property value cannot exceed 3 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(4, obj );
    }

    /**
     *  The property mnRelatedAddress1
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress1() {
        // Related addresses 1 to 6 take consecutive slots 5 to 10; an index is always the address
        // number plus 4.
        return (MathNumeric) getPropertyValue(5);
    }

    /**
     * No check on related address values; null is allowed in each of slots 5 to 10.
     */
    public void setMnRelatedAddress1(MathNumeric obj) {
        setPropertyValue(5, obj );
    }

    /**
     *  The property mnRelatedAddress2
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress2() {
        return (MathNumeric) getPropertyValue(6);
    }

    public void setMnRelatedAddress2(MathNumeric obj) {
        setPropertyValue(6, obj );
    }

    /**
     *  The property mnRelatedAddress3
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress3() {
        return (MathNumeric) getPropertyValue(7);
    }

    public void setMnRelatedAddress3(MathNumeric obj) {
        setPropertyValue(7, obj );
    }

    /**
     *  The property mnRelatedAddress4
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress4() {
        return (MathNumeric) getPropertyValue(8);
    }

    public void setMnRelatedAddress4(MathNumeric obj) {
        setPropertyValue(8, obj );
    }

    /**
     *  The property mnRelatedAddress5
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress5() {
        return (MathNumeric) getPropertyValue(9);
    }

    public void setMnRelatedAddress5(MathNumeric obj) {
        setPropertyValue(9, obj );
    }

    /**
     *  The property mnRelatedAddress6
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnRelatedAddress6() {
        return (MathNumeric) getPropertyValue(10);
    }

    public void setMnRelatedAddress6(MathNumeric obj) {
        setPropertyValue(10, obj );
    }

    /**
     *  The property szBranchPlant
     * maps to the canonical string data type.
     *sMaximum length = 13
     */

    public String getSzBranchPlant() {
        return (String) getPropertyValue(11);
    }

    /**
     * Same 13-character limit as the branch plant in D4100270Impl.
     */
    public void setSzBranchPlant(String obj) {
        if( obj != null && obj.length() > 13 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szBranchPlant property value cannot exceed 13 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(11, obj );
    }

    /**
     *  The property szLanguagePreference
     * maps to the canonical string data type.
     *sMaximum length = 3
     */

    public String getSzLanguagePreference() {
        return (String) getPropertyValue(12);
    }

    /**
     * Language preference is in slot 12 here but slot 0 in D0000118Impl; indexes are per
     * structure.
     */
    public void setSzLanguagePreference(String obj) {
        if( obj != null && obj.length() > 3 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szLanguagePreference property value cannot exceed 3 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(12, obj );
    }

    /**
     *  The property szErrorMessage
     * maps to the canonical string data type.
     *sMaximum length = 11
     */

    public String getSzErrorMessage() {
        return (String) getPropertyValue(13);
    }

    /**
     * The error message is limited to 11 characters; a longer value throws.
     */
    public void setSzErrorMessage(String obj) {
        if( obj != null && obj.length() > 11 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szErrorMessage property value cannot exceed 11 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(13, obj );
    }

    /**
     *  The property cSuppressError
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCSuppressError() {
        return (String) getPropertyValue(14);
    }

    /**
     * Only length is checked; any single character or empty string is accepted.
     */
    public void setCSuppressError(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cSuppressError property value cannot exceed 1 character.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(14, obj );
    }

    /**
     *  The property szTaxID
     * maps to the canonical string data type.
     *sMaximum length = 21
     */

    public String getSzTaxID() {
        return (String) getPropertyValue(15);
    }

    /**
     * Separate slot from the tax certificate in slot 3, with the same 21-character limit.
     */
    public void setSzTaxID(String obj) {
        if( obj != null && obj.length() > 21 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("szTaxID property value cannot exceed 21 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(15, obj );
    }

    /**
     *  The property cPersonCorporationCode
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCPersonCorporationCode() {
        return (String) getPropertyValue(16);
    }

    /**
     * Null or one character is accepted; longer throws.
     */
    public void setCPersonCorporationCode(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cPersonCorporationCode property value cannot exceed 1 character.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(16, obj );
    }

    /**
     *  The property mnSynchronizationStatus
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnSynchronizationStatus() {
        return (MathNumeric) getPropertyValue(17);
    }

    /**
     * Last slot, 17; no check on the value.
     */
    public void setMnSynchronizationStatus(MathNumeric obj) {
        setPropertyValue(17, obj );
    }
}
