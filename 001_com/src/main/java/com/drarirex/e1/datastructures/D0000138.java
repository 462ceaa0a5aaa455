package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * <p>
 * Data structure D0000138
 */
public interface D0000138 extends DataObject, DataStructure {

    /**
     * Returns the value of property mnAmountField.
     *
     * @return the value of property mnAmountField
     */
    MathNumeric getMnAmountField();

    /**
     * Sets the value of property mnAmountField.
     *
     * @param mnAmountField
     *    the new value of property mnAmountField
     */
    void setMnAmountField(final MathNumeric mnAmountField);

    /**
     * Returns the value of property mnTotalAmountField.
     *
     * @return the value of property mnTotalAmountField
     */
    MathNumeric getMnTotalAmountField();

    /**
     * Sets the value of property mnTotalAmountField.
     *
     * @param mnTotalAmountField
     *    the new value of property mnTotalAmountField
     */
    void setMnTotalAmountField(final MathNumeric mnTotalAmountField);
}
