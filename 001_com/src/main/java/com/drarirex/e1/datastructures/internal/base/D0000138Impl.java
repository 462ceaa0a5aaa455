package com.drarirex.e1.datastructures.internal.base;

import com.drarirex.e1.appsdk.bsfn.CanonicalDataStructure;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;
import com.drarirex.e1.datastructures.D0000138;
import com.drarirex.e1.datastructures.D0000138Factory;
import com.drarirex.e1.datastructures.D0000138Metadata;

/**
 * Class that defines the base behavior for property access in RTN DS D0000138
 */
public class D0000138Impl extends CanonicalDataStructure implements D0000138 {

    /**
     *Default constructor
     *
     */

    public D0000138Impl()  {
        // Both slots of this structure hold MathNumeric values.
        super(D0000138Metadata.getInstance(), D0000138Factory.getInstance());
    }

    /**
     *  The property mnAmountField
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnAmountField() {
        return (MathNumeric) getPropertyValue(0);
    }

    /**
     * No range or null check here; whatever MathNumeric is passed, including null, is stored in
     * slot 0.
     */
    public void setMnAmountField(MathNumeric val) {
        setPropertyValue(0, val);
    }

    /**
     *  Total Amount The property mnTotalAmountField
     * maps to the canonical mathematical numeric data type.
     */

    public MathNumeric getMnTotalAmountField() {
        return (MathNumeric) getPropertyValue(1);
    }

    /**
     * Stored in slot 1 with no check relating it to the amount in slot 0.
     */
    public void setMnTotalAmountField(MathNumeric val) {
        setPropertyValue(1, val);
    }
}
