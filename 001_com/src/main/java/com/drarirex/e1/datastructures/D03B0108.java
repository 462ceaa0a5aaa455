package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * <p>
 * Data structure D03B0108
 */
public interface D03B0108 extends DataObject, DataStructure {

    /**
     * Returns the value of property szDescription02.
     *
     * @return the value of property szDescription02
     */
    String getSzDescription02();

    /**
     * Sets the value of property szDescription02.
     *
     * @param szDescription02
     *    the new value of property szDescription02
     */
    void setSzDescription02(final String szDescription02);

    /**
     * Returns the value of property mnAddressNumber.
     *
     * @return the value of property mnAddressNumber
     */
    MathNumeric getMnAddressNumber();

    /**
     * Sets the value of property mnAddressNumber.
     *
     * @param mnAddressNumber
     *    the new value of property mnAddressNumber
     */
    void setMnAddressNumber(final MathNumeric mnAddressNumber);
}
