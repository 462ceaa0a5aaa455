package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D4101540;
import com.drarirex.e1.datastructures.D4101540Factory;
import com.drarirex.e1.datastructures.D4101540Metadata;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class that defines the base behavior for property access in RTN DS D4101540
 */
public class D4101540Impl extends CanonicalDataStructure implements D4101540 {

    /**
     *Default constructor
     *
     */

    public D4101540Impl()  {
        // Three date slots 0 to 2, then two numerics and an error flag.
        super(D4101540Metadata.getInstance(), D4101540Factory.getInstance());
    }

    /**
     *  The property jdExpirationDate
     * maps to the canonical date data type.
     */

    public Date getJdExpirationDate(SimpleDateFormat dateFormat) {
        // Stays null when the stored text cannot be parsed, so callers get null both for no date
        // and for bad text.
        Date jdExpirationDate = null;
        try {
            // Reads the slot as a String and parses it with the caller's format; if the setter
            // stored a Date, this cast throws ClassCastException instead of being caught below.
            jdExpirationDate = dateFormat.parse((String) getPropertyValue(0));
        } catch (ParseException dateParseException) {
            // Do Nothing
        }
        return jdExpirationDate;
    }

    /**
     * Stores a Date, while the getter above expects the slot to hold text to parse.
     */
    public void setJdExpirationDate(Date obj) {
        setPropertyValue(0, obj );
    }

    /**
     *  The property jdBasedOnDate
     * maps to the canonical date data type.
     */

    public Date getJdBasedOnDate(SimpleDateFormat dateFormat) {
        // Null is returned on a parse failure; the exception is dropped.
        Date jdBasedOnDate = null;
        try {
            // A null format argument, or slot text that does not match the format, leads to an
            // exception or null rather than a date.
            jdBasedOnDate = dateFormat.parse((String) getPropertyValue(1));
        } catch (ParseException dateParseException) {
            // Do Nothing
        }
        return jdBasedOnDate;
    }

    /**
     * Stores a Date object in slot 1; the getter reads the same slot as a String.
     */
    public void setJdBasedOnDate(Date obj) {
        setPropertyValue(1, obj );
    }

    /**
     *  The property jdCalculationDate
     * maps to the canonical date data type.
     */

    public Date getJdCalculationDate(SimpleDateFormat dateFormat) {
        // Null results from a ParseException, which is ignored.
        Date jdCalculationDate = null;
        try {
            // Same parse pattern as the two dates above, reading slot 2.
            jdCalculationDate = dateFormat.parse((String) getPropertyValue(2));
        } catch (ParseException dateParseException) {
            // Do Nothing
        }
        return jdCalculationDate;
    }

    public void setJdCalculationDate(Date obj) {
        setPropertyValue(2, obj );
    }

    /**
     *  The property mnPercentOfLifeRemaining
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnPercentOfLifeRemaining() {
        return (MathNumeric) getPropertyValue(3);
    }

    /**
     * No range check, so values above 100 or below 0 are stored as is.
     */
    public void setMnPercentOfLifeRemaining(MathNumeric obj) {
        setPropertyValue(3, obj );
    }

    /**
     *  The property mnNumberOfDaysRemaining
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnNumberOfDaysRemaining() {
        return (MathNumeric) getPropertyValue(4);
    }

    public void setMnNumberOfDaysRemaining(MathNumeric obj) {
        setPropertyValue(4, obj );
    }

    /**
     *  The property cErrorCode
     * maps to the canonical string data type.
     *sMaximum length = 1
     */

    public String getCErrorCode() {
        return (String) getPropertyValue(5);
    }

    /**
     * Null or one character is accepted; a longer value throws.
     */
    public void setCErrorCode(String obj) {
        if( obj != null && obj.length() > 1 ) {
            StringBuilder sb = new StringBuilder();
            sb.append("cErrorCode property value cannot exceed 1 characters.");
            throw new IllegalArgumentException(sb.toString());
        }
        setPropertyValue(5, obj );
    }
}
