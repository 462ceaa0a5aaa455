package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

/**
 * <p>
 * Data structure D0100080
 */
public interface D0100080 extends DataObject, DataStructure {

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

    /**
     * Returns the value of property szAddressBookDescription.
     *
     * @return the value of property szAddressBookDescription
     */
    String getSzAddressBookDescription();

    /**
     * Sets the value of property szAddressBookDescription.
     *
     * @param szAddressBookDescription
     *    the new value of property szAddressBookDescription
     */
    void setSzAddressBookDescription(final String szAddressBookDescription);
}
